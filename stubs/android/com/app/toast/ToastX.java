// Stand-in for a third-party styled-toast library that no registry here serves: a small replacement written from
// this project's callers. show() puts a rounded, coloured TextView in a PopupWindow over the activity for
// `duration` ms; position 0 shows it at the top, any other value at the bottom, `offset` px from that edge.
// backgroundColor and textColor take colour resource ids.
package com.app.toast;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builder-style toast: each setter stores one field and returns this, and each show() call builds
 * a new TextView and PopupWindow. Colours apply only for non-zero resource ids. The popup sits
 * offset plus the vertical margin from its edge. It is shown on a later decor-view post only while
 * the window is still attached, then dismissed after duration.
 */
public class ToastX {
    private final Activity activity;
    private CharSequence text = "";
    private int backgroundColorRes, textColorRes, animationMode, position, textGravity = Gravity.CENTER;
    private long duration = 2000;
    private float textSize = 14f, radius;
    private int paddingH, paddingV, marginH, marginV, offset;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;

    private ToastX(Activity activity) {
        this.activity = activity;
    }

    public static ToastX with(Activity activity) {
        return new ToastX(activity);
    }

    public ToastX text(CharSequence text) { this.text = text; return this; }

    public ToastX backgroundColor(int colorRes) { backgroundColorRes = colorRes; return this; }

    public ToastX textColor(int colorRes) { textColorRes = colorRes; return this; }

    public ToastX animationMode(int mode) { animationMode = mode; return this; }

    public ToastX position(int position) { this.position = position; return this; }

    public ToastX textGravity(int gravity) { textGravity = gravity; return this; }

    public ToastX duration(long millis) { duration = millis; return this; }

    public ToastX textSize(float sp) { textSize = sp; return this; }

    public ToastX padding(int horizontal, int vertical) { paddingH = horizontal; paddingV = vertical; return this; }

    public ToastX margin(int horizontal, int vertical) { marginH = horizontal; marginV = vertical; return this; }

    public ToastX width(int px) { width = px; return this; }

    public ToastX height(int px) { height = px; return this; }

    public ToastX radius(float px) { radius = px; return this; }

    public ToastX offset(int px) { offset = px; return this; }

    public void show() {
        if (activity.isFinishing()) return;
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(textSize);
        view.setGravity(textGravity);
        view.setPadding(paddingH, paddingV, paddingH, paddingV);
        if (textColorRes != 0) view.setTextColor(ContextCompat.getColor(activity, textColorRes));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        if (backgroundColorRes != 0) background.setColor(ContextCompat.getColor(activity, backgroundColorRes));
        view.setBackground(background);
        PopupWindow popup = new PopupWindow(view, width, height, false);
        View root = activity.getWindow().getDecorView();
        int gravity = (position == 0 ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
        root.post(() -> {
            if (activity.isFinishing() || root.getWindowToken() == null) return;
            popup.showAtLocation(root, gravity, 0, offset + marginV);
            new Handler(Looper.getMainLooper()).postDelayed(popup::dismiss, duration);
        });
    }
}

// Stand-in for a third-party tooltip library that no registry here serves: a small replacement written from
// this project's callers. show() puts the content layout (or the text) in a PopupWindow beside the anchor, on
// the side the gravity names; a touch outside (or inside, if asked) dismisses it. No arrow, overlay or animation.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    public interface OnShowListener {
        void onShow(SimpleTooltip tooltip);
    }

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final Builder builder;
    private PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Builder b = builder;
        View content = b.contentLayout != 0 ? LayoutInflater.from(b.context).inflate(b.contentLayout, null) : new TextView(b.context);
        View textView = content.findViewById(android.R.id.text1);
        if (textView == null) textView = content;
        if (b.text != null && textView instanceof TextView) ((TextView) textView).setText(b.text);
        if (b.dismissOnInsideTouch) content.setOnClickListener(v -> dismiss());
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, b.focusable);
        // An unset background color stays 0, which gives a fully transparent ColorDrawable, so the
        // content shows with no backdrop; the library's build() instead falls back to its own
        // default tooltip color.
        popup.setBackgroundDrawable(new ColorDrawable(b.backgroundColor));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            if (b.onDismissListener != null) b.onDismissListener.onDismiss(this);
        });
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int aw = b.anchor.getWidth(), ah = b.anchor.getHeight(), m = (int) b.margin;
        int x = (aw - w) / 2, y = m;
        switch (b.gravity) {
            case Gravity.TOP: y = -(ah + h + m); break;
            case Gravity.START: case Gravity.LEFT: x = -(w + m); y = -(ah + h) / 2; break;
            case Gravity.END: case Gravity.RIGHT: x = aw + m; y = -(ah + h) / 2; break;
            default: break;
        }
        popup.showAsDropDown(b.anchor, x, y);
        if (b.onShowListener != null) b.onShowListener.onShow(this);
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (isShowing()) popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private CharSequence text;
        private int contentLayout;
        private int gravity = Gravity.BOTTOM;
        private int backgroundColor;
        private int arrowColor;
        /**
         * Arrow sizes, overlay offset, highlight shape and the overlay and animation flags are
         * stored but never read in this stub, so their setters change nothing; margin is the only
         * one of these fields that show() uses.
         */
        private float arrowHeight, arrowWidth, margin, overlayOffset;
        private int highlightShape;
        private boolean ignoreOverlay, animated, focusable, transparentOverlay = true, dismissOnInsideTouch;
        private OnShowListener onShowListener;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchor) { this.anchor = anchor; return this; }

        public Builder text(CharSequence text) { this.text = text; return this; }

        public Builder contentView(int layoutRes) { contentLayout = layoutRes; return this; }

        public Builder gravity(int gravity) { this.gravity = gravity; return this; }

        public Builder arrowColor(int color) { arrowColor = color; return this; }

        public Builder arrowHeight(float height) { arrowHeight = height; return this; }

        public Builder arrowWidth(float width) { arrowWidth = width; return this; }

        public Builder margin(float margin) { this.margin = margin; return this; }

        public Builder overlayOffset(float offset) { overlayOffset = offset; return this; }

        public Builder highlightShape(int shape) { highlightShape = shape; return this; }

        public Builder ignoreOverlay(boolean ignore) { ignoreOverlay = ignore; return this; }

        public Builder animated(boolean animated) { this.animated = animated; return this; }

        public Builder focusable(boolean focusable) { this.focusable = focusable; return this; }

        public Builder transparentOverlay(boolean transparent) { transparentOverlay = transparent; return this; }

        public Builder backgroundColor(int color) { backgroundColor = color; return this; }

        public Builder dismissOnInsideTouch(boolean dismiss) { dismissOnInsideTouch = dismiss; return this; }

        public Builder onShowListener(OnShowListener listener) { onShowListener = listener; return this; }

        public Builder onDismissListener(OnDismissListener listener) { onDismissListener = listener; return this; }

        public SimpleTooltip build() {
            if (anchor == null) throw new IllegalArgumentException("anchorView is required");
            return new SimpleTooltip(this);
        }
    }
}

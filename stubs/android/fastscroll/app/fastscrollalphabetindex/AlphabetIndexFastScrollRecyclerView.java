// Stand-in for the alphabet fast-scroll RecyclerView of a third-party library not served here: a plain
// RecyclerView whose index-bar setters only store their values (no index bar is drawn).
// Written from this project's callers.
package fastscroll.app.fastscrollalphabetindex;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AlphabetIndexFastScrollRecyclerView extends RecyclerView {
    private int indexTextSize;
    private int indexBarTextColorRes;
    private String indexBarColor;
    private float indexbarMargin;
    private float indexbarWidth;
    private int indexBarCornerRadius;
    private boolean indexBarHighLateTextVisibility;
    private int previewPadding;
    private float indexBarTransparentValue;
    private Typeface typeface;

    public AlphabetIndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndexTextSize(int size) { indexTextSize = size; }

    public void setIndexBarTextColor(int colorRes) { indexBarTextColorRes = colorRes; }

    /**
     * This stub only stores the color string. The library parses it with Color.parseColor, which
     * throws on a malformed value, so a bad color that passes here would fail there.
     */
    public void setIndexBarColor(String color) { indexBarColor = color; }

    public void setIndexbarMargin(float margin) { indexbarMargin = margin; }

    public void setIndexbarWidth(float width) { indexbarWidth = width; }

    public void setIndexBarCornerRadius(int radius) { indexBarCornerRadius = radius; }

    public void setIndexBarHighLateTextVisibility(boolean visible) { indexBarHighLateTextVisibility = visible; }

    public void setPreviewPadding(int padding) { previewPadding = padding; }

    public void setIndexBarTransparentValue(float value) { indexBarTransparentValue = value; }

    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
}

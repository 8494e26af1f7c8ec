// Stand-in for the overlay of a third-party tooltip library that no registry here serves (see SimpleTooltip):
// only the highlight-shape constants the callers pass.
package io.github.douglasjunior.androidSimpleTooltip;

public final class OverlayView {
    public static final int HIGHLIGHT_SHAPE_OVAL = 0;
    public static final int HIGHLIGHT_SHAPE_RECTANGULAR = 1;

    private OverlayView() {
    }
}

/*
 * The questions a side sheet asks about the edge it sits on: the bounds of its travel, the edges
 * of the sheet and its parent, reads and writes of margins, the slide offset and the hide
 * decision. A subclass answers each one for its own side.
 */
package sheetdelegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Edge geometry of a side sheet; material's own SheetDelegate is not visible outside its package.
 */
public abstract class SheetEdgeDelegate {
    public SheetEdgeDelegate(int kind) {
    }

    public abstract int getMaxPosition();

    public abstract int getMinPosition();

    public abstract int getOuterEdge(View view);

    public abstract int getParentEdge(CoordinatorLayout coordinatorLayout);

    public abstract int getEdgeSide();

    /**
     * Which sign of xVelocity counts as outward is up to the subclass and its edge.
     */
    public abstract boolean isMovingOutward(float xVelocity);

    public abstract boolean isReleasedNearInnerEdge(View view);

    public abstract boolean isSignificantSwipe(float xVelocity, float yVelocity);

    public abstract int getLeadingMargin(ViewGroup.MarginLayoutParams params);

    /**
     * Maps the sheet's left coordinate to a slide fraction on a scale the subclass picks.
     */
    public abstract float calculateSlideOffset(int left);

    /**
     * Weighs the view's position together with horizontal velocity to give a single hide decision.
     */
    public abstract boolean shouldHide(View view, float xVelocity);

    public abstract void setAdjacentMargin(ViewGroup.MarginLayoutParams params, int margin);

    public abstract void updateSiblingMargin(ViewGroup.MarginLayoutParams params, int left, int margin);

    public abstract int getAdjacentMargin(ViewGroup.MarginLayoutParams params);

    public abstract int getExpandedOffset();

    public abstract int getHiddenOffset();
}

/*
 * Supplies side-dependent geometry for a SideSheetBehavior: each override switches on edge and
 * reads the behavior's fields n, o, p and q to produce offsets, drag bounds, margins and release
 * tests. getHiddenOffset and getExpandedOffset are the anchors most of the others build on, such
 * as calculateSlideOffset, isReleasedNearInnerEdge and getMinPosition.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sheetdelegate.SheetEdgeDelegate;
import sheetdelegate.SideSheetBehavior;

/**
 * Edge-specific sheet geometry: edge 0 handles a left-anchored sheet, any other value a right-anchored one.
 */
public final class SideSheetDragCallback extends SheetEdgeDelegate {

    public final int edge;
    public final SideSheetBehavior sheet;

    public SideSheetDragCallback(SideSheetBehavior behavior, int edge) {
        super(0);
        this.edge = edge;
        this.sheet = behavior;
    }

    @Override
    public final int getMaxPosition() {
        // Upper drag bound: q for a left sheet, o for a right one.
        switch (this.edge) {
            case 0:
                return this.sheet.q;
            default:
                return this.sheet.o;
        }
    }

    @Override
    public final int getMinPosition() {
        // Lower drag bound: -n on the left; on the right it is the expanded offset, so a right
        // sheet's range runs from there up to o.
        switch (this.edge) {
            case 0:
                return -this.sheet.n;
            default:
                return getExpandedOffset();
        }
    }

    @Override
    public final int getOuterEdge(View view) {
        // The outer edge is pushed out by q: right edge plus q on the left side, left edge minus q
        // on the right side.
        switch (this.edge) {
            case 0:
                return view.getRight() + this.sheet.q;
            default:
                return view.getLeft() - this.sheet.q;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.edge) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int getEdgeSide() {
        switch (this.edge) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isMovingOutward(float xVelocity) {
        // Outward means away from the anchored parent edge: rightward (positive) for edge 0,
        // leftward (negative) otherwise.
        switch (this.edge) {
            case 0:
                return xVelocity > 0.0f;
            default:
                return xVelocity < 0.0f;
        }
    }

    @Override
    public final boolean isReleasedNearInnerEdge(View view) {
        switch (this.edge) {
            case 0:
                // Left sheet: true when the right edge is below half of (expanded minus hidden);
                // with n=300, q=0, p=0 that is (0 + 300) / 2 = 150. Right sheet: true when the
                // left edge lies past the midpoint of expanded offset and o; with o=1080, expanded
                // 780 that is 930.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                return view.getLeft() > (getExpandedOffset() + this.sheet.o) / 2;
        }
    }

    @Override
    public final boolean isSignificantSwipe(float xVelocity, float yVelocity) {
        switch (this.edge) {
            case 0:
                // Both sides use the same test: the swipe must be mostly horizontal and faster
                // than 500, so (-800, 200) qualifies while (400, 100) and (600, 900) do not.
                if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    this.sheet.getClass();
                    if (Math.abs(xVelocity) > 500) {
                        return true;
                    }
                }
                return false;
            default:
                if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    this.sheet.getClass();
                    if (Math.abs(xVelocity) > 500) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final int getLeadingMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        ViewGroup.MarginLayoutParams params = marginLayoutParams;
        int i = this.edge;
        if (i == 0) {
            return params.leftMargin;
        }
        return params.rightMargin;
    }

    @Override
    public final float calculateSlideOffset(int parentWidthPx) {
        switch (this.edge) {
            case 0: {
                float hiddenOffset = getHiddenOffset();
                // Maps a position to 0 at the hidden offset and 1 at the expanded one; with hidden
                // -300 and expanded 0, -150 gives 150 / 300 = 0.5.
                return (parentWidthPx - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
            }
            default: {
                float parentWidth = this.sheet.o;
                // Mirrored for the right side: with o=1080 and expanded 780, a position of 930
                // gives 150 / 300 = 0.5, and 780 gives 1.
                return (parentWidth - parentWidthPx) / (parentWidth - getExpandedOffset());
            }
        }
    }

    @Override
    public final boolean shouldHide(View view, float xVelocity) {
        switch (this.edge) {
            case 0:
                this.sheet.getClass();
                return Math.abs(((float) view.getLeft()) + (this.sheet.getHideFriction() * xVelocity)) > ((float) 0.5f);
            default:
                this.sheet.getClass();
                return Math.abs(((float) view.getRight()) + (this.sheet.getHideFriction() * xVelocity)) > ((float) 0.5f);
        }
    }

    @Override
    public final void setAdjacentMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int maxMarginPx) {
        ViewGroup.MarginLayoutParams params = marginLayoutParams;
        int i = this.edge;
        if (i == 0) {
            // Writes the same side that getLeadingMargin and getAdjacentMargin read, keeping set
            // and get symmetric for each edge.
            params.leftMargin = maxMarginPx;
        } else {
            params.rightMargin = maxMarginPx;
        }
    }

    @Override
    public final void updateSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int hiddenVisibleLimitPx, int maxMarginPx) {
        ViewGroup.MarginLayoutParams params = marginLayoutParams;
        int i = this.edge;
        if (i == 0) {
            // The left branch uses hiddenVisibleLimitPx only as a gate against o and writes
            // maxMarginPx; the right branch derives the margin as o minus the limit, e.g. 1080 -
            // 900 = 180. Above o, neither branch changes anything.
            if (hiddenVisibleLimitPx <= this.sheet.o) {
                params.leftMargin = maxMarginPx;
            }
        } else {
            int limit = this.sheet.o;
            if (hiddenVisibleLimitPx <= limit) {
                params.rightMargin = limit - hiddenVisibleLimitPx;
            }
        }
    }

    @Override
    public final int getAdjacentMargin(ViewGroup.MarginLayoutParams p) {
        int i = this.edge;
        if (i == 0) {
            return p.leftMargin;
        }
        return p.rightMargin;
    }

    @Override
    public final int getExpandedOffset() {
        SideSheetBehavior behavior = this.sheet;
        int i = this.edge;
        if (i == 0) {
            // Left sheet: p + q, never below 0.
            return Math.max(0, behavior.p + behavior.q);
        }
        // Right sheet: o - n - q, clamped at 0; with o=1080, n=300, q=0 this gives 780.
        return Math.max(0, (behavior.o - behavior.n) - behavior.q);
    }

    @Override
    public final int getHiddenOffset() {
        SideSheetBehavior behavior = this.sheet;
        int i = this.edge;
        if (i == 0) {
            // Left sheet: -n - q, the mirror of getOuterEdge pushing out by q; right sheet: o,
            // which is also getMaxPosition's right bound.
            return -behavior.n - behavior.q;
        }
        return behavior.o;
    }
}

/*
 * Animation update listener that shrinks a margin from startMargin to zero as a ValueAnimator
 * runs. It writes the margin through the edge delegate taken from the behavior, so the same
 * listener works for either sheet side.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;

import sheetdelegate.SheetEdgeDelegate;
import sheetdelegate.SideSheetBehavior;

public final class SheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheet;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public SheetMarginAnimator(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startMargin, View view) {
        this.sheet = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        SheetEdgeDelegate delegate = this.sheet.c;
        // Interpolates toward 0 by the animated fraction, e.g. startMargin 120 at fraction 0.25
        // gives 90, and fraction 1 gives 0.
        int targetMargin = AnimationUtils.lerp(this.startMargin, 0, animator.getAnimatedFraction());
        delegate.setAdjacentMargin(this.params, targetMargin);
        // Changing the layout params alone does not move the view; requestLayout makes the new
        // margin take effect on the next pass.
        this.view.requestLayout();
    }
}

/*
 * Animator listener whose only action is removing its image view from the parent when the
 * animation finishes.
 */
package app.handlers;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class RemoveViewOnEndListener implements Animator.AnimatorListener {
    /**
     * The parent and view come from the constructor and never change.
     */
    public final ViewGroup parent;
    public final ImageView view;

    public RemoveViewOnEndListener(ViewGroup viewGroup, ImageView imageView) {
        this.parent = viewGroup;
        this.view = imageView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // An Animator that is cancelled still calls its end callback, so the view goes away in
        // that case too.
        this.parent.removeView(this.view);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}

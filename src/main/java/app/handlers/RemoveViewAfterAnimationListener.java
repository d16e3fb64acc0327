/*
 * Animator listener that removes one image view from its parent when the animation ends and
 * ignores every other event.
 */
package app.handlers;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class RemoveViewAfterAnimationListener implements Animator.AnimatorListener {
    /**
     * Parent and view are fixed at construction, and removal acts on exactly this pair.
     */
    public final ViewGroup parent;
    public final ImageView view;

    public RemoveViewAfterAnimationListener(ViewGroup viewGroup, ImageView imageView) {
        this.parent = viewGroup;
        this.view = imageView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A cancelled Animator also reports its end, so the view is removed after a cancel as
        // well.
        this.parent.removeView(this.view);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}

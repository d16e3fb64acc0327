/*
 * Animator listener that takes one image view out of its parent at animation end; start, repeat
 * and cancel do nothing.
 */
package app.handlers;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class RemoveViewAnimatorListener implements Animator.AnimatorListener {
    /**
     * Both references are set once, so each instance serves a single view.
     */
    public final ViewGroup parent;
    public final ImageView view;

    public RemoveViewAnimatorListener(ViewGroup viewGroup, ImageView imageView) {
        this.parent = viewGroup;
        this.view = imageView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Cancelling an Animator also triggers its end callback, so a cancel removes the view too.
        this.parent.removeView(this.view);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}

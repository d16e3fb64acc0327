/*
 * Runnable that starts a stored view animation on a TextView and makes the view fully opaque.
 */
package app.handlers;

import android.view.animation.Animation;
import android.widget.TextView;

public final class AnimationStarter implements Runnable {
    public final int mode;
    public final TextView view;
    public final Animation animation;

    public AnimationStarter(TextView textView, Animation animation, int i) {
        this.mode = i;
        this.view = textView;
        this.animation = animation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Animation animation = this.animation;
        TextView textView = this.view;
        // Both branches run the same steps, so mode does not change the result; the view's own
        // alpha of 1 still holds after the animation ends.
        switch (this.mode) {
            case 0:
                textView.startAnimation(animation);
                textView.setAlpha(1.0f);
                break;
            default:
                textView.startAnimation(animation);
                textView.setAlpha(1.0f);
                break;
        }
    }
}

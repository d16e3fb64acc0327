/*
 * Click listener for Frontpage menu cards that plays an animation on the clicked view and runs the
 * card's action once the animation's duration has passed.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;

import com.example.myapplication.Frontpage;

import helpers.PendingAction;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Animation animation;
    public final Frontpage frontpage;
    public final Object target;

    public DialogClickListener(Animation animation, Frontpage frontpage, Object obj, int i) {
        this.mode = i;
        this.animation = animation;
        this.frontpage = frontpage;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        Frontpage frontpage = this.frontpage;
        Animation animation = this.animation;
        switch (this.mode) {
            // Modes map to DialogActionRunnable modes shifted by one: 0 runs 1 (store page), 1
            // runs 2 (share), 2 runs 0 (course link); FrontpageSetupTask gives the rate card 0,
            // the share card 1 and the link card 2.
            case 0:
                view.startAnimation(animation);
                view.postDelayed(new DialogActionRunnable(frontpage, (Dialog) target, 1), animation.getDuration());
                break;
            case 1:
                view.startAnimation(animation);
                view.postDelayed(new DialogActionRunnable(frontpage, (Dialog) target, 2), animation.getDuration());
                break;
            case 2:
                view.startAnimation(animation);
                view.postDelayed(new DialogActionRunnable(frontpage, (Dialog) target, 0), animation.getDuration());
                break;
            default:
                view.startAnimation(animation);
                // Here target is a Class rather than a dialog and goes to PendingAction unchanged.
                view.postDelayed(new PendingAction(3, frontpage, (Class) target), animation.getDuration());
                break;
        }
    }
}

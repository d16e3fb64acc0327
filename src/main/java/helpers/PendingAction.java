package helpers;

import android.content.Intent;

import com.example.myapplication.Frontpage;

/**
 * Mode 3 opens the given activity from the home screen once the click animation has played.
 */
public final class PendingAction implements Runnable {
    public final int mode;
    public final Frontpage frontpage;
    public final Class<?> activityClass;

    public PendingAction(int mode, Frontpage frontpage, Class<?> activityClass) {
        this.mode = mode;
        this.frontpage = frontpage;
        this.activityClass = activityClass;
    }

    @Override // java.lang.Runnable
    public final void run() {
        frontpage.startActivity(new Intent(frontpage, activityClass));
    }
}

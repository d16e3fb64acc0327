package actions;

import android.content.Intent;

import com.example.myapplication.Frontpage;
import com.example.myapplication.MainActivity;

/**
 * Mode 2 ends the splash: opens the home screen and finishes the splash.
 */
public final class ActivityAction implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public ActivityAction(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.startActivity(new Intent(activity, Frontpage.class));
        activity.finish();
    }
}

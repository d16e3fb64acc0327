package runnables;

import android.view.View;

/** Work posted to a view, as TypedHolder.requestFocusOnView posts it. */
public class ViewRunnable implements Runnable {
    public ViewRunnable(View view, int kind) {
    }

    @Override
    public void run() {
    }
}

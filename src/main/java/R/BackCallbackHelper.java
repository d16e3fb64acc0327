/*
 * Casts an object to a platform back callback and registers it on a dispatcher with a fixed
 * priority; a non-callback object throws ClassCastException.
 */
package R;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackHelper {
    public static OnBackInvokedCallback asCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static void registerCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}

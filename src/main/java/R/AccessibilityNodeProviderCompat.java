/*
 * Holds the provider object the framework sees; the no-argument constructor builds it around this
 * instance so platform calls come back to the three hooks, whose base versions return null or
 * false until a subclass overrides them.
 */
package R;

import android.os.Build;
import android.os.Bundle;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityNodeProviderCompat {
    public final Object provider;

    public AccessibilityNodeProviderCompat() {
        // On API 26 and up a different wrapper class is used, and both receive this.
        if (Build.VERSION.SDK_INT >= 26) {
            this.provider = new AccessibilityNodeProviderApi26(this);
        } else {
            this.provider = new AccessibilityNodeProviderAdapter(this);
        }
    }

    public AccessibilityNodeInfoCompat createAccessibilityNode(int i) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocusNode(int i) {
        return null;
    }

    public boolean performNodeAction(int i, int i2, Bundle bundle) {
        return false;
    }

    public AccessibilityNodeProviderCompat(Object obj) {
        this.provider = obj;
    }
}

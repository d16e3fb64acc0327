/*
 * Platform AccessibilityNodeProvider that forwards each request to an
 * AccessibilityNodeProviderCompat and turns compat node wrappers back into platform nodes with
 * unwrap. A null from the compat side passes through as null.
 */
package R;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

public class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat compat;

    public AccessibilityNodeProviderAdapter(AccessibilityNodeProviderCompat accessibilityNodeProviderCompat) {
        this.compat = accessibilityNodeProviderCompat;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        // Node creation and focus lookup share one rule: null stays null, otherwise the wrapped
        // platform node is returned.
        AccessibilityNodeInfoCompat accessibilityNodeWrapperCreateAccessibilityNode = this.compat.createAccessibilityNode(i);
        if (accessibilityNodeWrapperCreateAccessibilityNode == null) {
            return null;
        }
        return accessibilityNodeWrapperCreateAccessibilityNode.unwrap();
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // getClass only dereferences compat, so a null compat throws here; no text search is made
        // and every query returns null.
        this.compat.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        AccessibilityNodeInfoCompat accessibilityNodeWrapperFindFocusNode = this.compat.findFocusNode(i);
        if (accessibilityNodeWrapperFindFocusNode == null) {
            return null;
        }
        return accessibilityNodeWrapperFindFocusNode.unwrap();
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.compat.performNodeAction(i, i2, bundle);
    }
}

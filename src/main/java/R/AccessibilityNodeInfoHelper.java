/*
 * Static bridges from AndroidX-facing code to AccessibilityNodeInfo and CollectionItemInfo
 * methods, with no SDK-level check anywhere in the class, so each call reaches the platform method
 * directly. Node results come back wrapped in AccessibilityNodeInfoCompat and item info in
 * CollectionItemWrapper, while getters taking Object cast it back to the platform type.
 */
package R;

import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class AccessibilityNodeInfoHelper {
    /**
     * Arguments map in order: z heading, i column index, i2 row index, i3 column span, i4 row
     * span, z2 selected, str row title, str2 column title; e.g. (false, 2, 0, 1, 1, true, ...)
     * describes a selected single cell in row 0, column 2.
     */
    public static CollectionItemWrapper createCollectionItem(boolean z, int i, int i2, int i3, int i4, boolean z2, String str, String str2) {
        return new CollectionItemWrapper(new AccessibilityNodeInfo.CollectionItemInfo.Builder().setHeading(z).setColumnIndex(i).setRowIndex(i2).setColumnSpan(i3).setRowSpan(i4).setSelected(z2).setRowTitle(str).setColumnTitle(str2).build());
    }

    public static AccessibilityNodeInfoCompat getChildNode(AccessibilityNodeInfo accessibilityNodeInfo, int i, int i2) {
        // Returns null rather than an empty wrapper when the platform has no child at that index,
        // and getParentNode does the same for a missing parent.
        AccessibilityNodeInfo child = accessibilityNodeInfo.getChild(i, i2);
        if (child != null) {
            return new AccessibilityNodeInfoCompat((Object) child);
        }
        return null;
    }

    /**
     * Throws ClassCastException unless obj is a platform CollectionItemInfo, as does getRowTitle2.
     */
    public static String getColumnTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getColumnTitle();
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }

    public static AccessibilityNodeInfoCompat getParentNode(AccessibilityNodeInfo accessibilityNodeInfo, int i) {
        AccessibilityNodeInfo parent = accessibilityNodeInfo.getParent(i);
        if (parent != null) {
            return new AccessibilityNodeInfoCompat((Object) parent);
        }
        return null;
    }

    public static String getRowTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getRowTitle();
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void setTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setTextSelectable(z);
    }

    public static void setUniqueId(AccessibilityNodeInfo accessibilityNodeInfo, String str) {
        accessibilityNodeInfo.setUniqueId(str);
    }
}

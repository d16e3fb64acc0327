package R;

/**
 * The provider AccessibilityNodeProviderCompat builds from API 26 on.
 */
public class AccessibilityNodeProviderApi26 extends AccessibilityNodeProviderAdapter {
    public AccessibilityNodeProviderApi26(AccessibilityNodeProviderCompat compat) {
        super(compat);
    }
}

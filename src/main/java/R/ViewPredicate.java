/*
 * One-method test on a View, so it can be written as a lambda.
 */
package R;

import android.view.View;

public interface ViewPredicate {
    boolean matches(View view);
}

package transitions

import android.view.View

/** A fade of one view. */
class FadeTransition(val view: View)

package widgets

import android.view.View

/** A bar shown inside its view. */
class InnerBar(val view: View)

/*
 * Hides the footer and lifts the content above the soft keyboard by watching global layout passes.
 * The visible window frame is compared with the root view's height.
 */
package app.handlers

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class KeyboardLayoutListener(
    private val rootView: View,
    private val footerView: View,
    private val contentView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)

        // Example: root height 2000 and visible bottom 1200 give a difference of 800. That is
        // above the threshold of 300, so the keyboard is taken as shown.
        val heightDiff = rootView.height - r.bottom
        // A gap of less than 15% of the root height is treated as screen decoration rather than a
        // keyboard.
        val threshold = rootView.height * 0.15

        if (heightDiff > threshold) {
            footerView.visibility = View.GONE
            val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
            // Setting unchanged params would request another layout and so loop through this listener.
            if (params.bottomMargin == heightDiff) return
            params.bottomMargin = heightDiff
            contentView.layoutParams = params
        } else {
            // When the keyboard is gone, the footer comes back and the margin is reset to 0, again
            // only if it changed.
            footerView.visibility = View.VISIBLE
            val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
            if (params.bottomMargin == 0) return
            params.bottomMargin = 0
            contentView.layoutParams = params
        }
    }
}

/*
 * Runs when a rewarded ad finishes loading after a tap: if the dialog is still open, it restores
 * the button, shows the ad with an unlock callback and closes the dialog.
 */
package app.handlers

import android.content.Context
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.example.myapplication.AdActivity
import kotlin.jvm.internal.Ref

class AdLoadCallback(
    private val adapter: CourseAdapter,
    private val item: CourseItem,
    private val context: Context,
    private val positiveButton: Button,
    private val activity: AdActivity,
    private val dialog: AlertDialog,
    private val dismissedFlag: Ref.BooleanRef
) : Function0<Any> {
    override fun invoke(): Any {
        // A dismissed dialog makes a late load do nothing, so no ad appears after the dialog is
        // gone.
        val shouldRun: Boolean = !dismissedFlag.element
        if (shouldRun) {
            positiveButton.isEnabled = true
            positiveButton.text = "Watch Ad"
            val showCallback: () -> Any = AdResultCallback(adapter, item, context, 1)
            activity.showRewardedAd { showCallback() }
            dialog.dismiss()
        }
        return Unit
    }
}

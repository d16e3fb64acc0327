/*
 * Once the ad dialog is on screen, resets the shared dismissed flag and replaces the positive
 * button's click handler with one that runs the ad flow for this course item.
 */
package app.handlers

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.example.myapplication.AdActivity
import kotlin.jvm.internal.Ref

class AdDialogShowListener(
    private val dialog: AlertDialog,
    private val dismissedFlag: Ref.BooleanRef,
    private val adapter: CourseAdapter,
    private val item: CourseItem,
    private val activity: AdActivity,
    private val context: Context
) : DialogInterface.OnShowListener {
    override fun onShow(dg: DialogInterface) {
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        dismissedFlag.element = false
        // Setting the listener on the button after show replaces the dialog's default handler, so
        // a tap no longer closes the dialog by itself.
        positiveButton.setOnClickListener(
            AdWatchClickListener(
                adapter = adapter,
                item = item,
                context = context,
                positiveButton = positiveButton,
                activity = activity,
                dialog = dialog,
                dismissedFlag = dismissedFlag
            )
        )
    }
}

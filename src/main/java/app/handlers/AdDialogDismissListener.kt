/*
 * Marks the shared flag when the ad dialog closes, so pending load callbacks do nothing.
 */
package app.handlers

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class AdDialogDismissListener(
    private val dismissedFlag: Ref.BooleanRef
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dg: DialogInterface) {
        dismissedFlag.element = true
    }
}

/*
 * Handles a tap on the dialog's Watch Ad button, choosing between a direct unlock, showing a ready
 * rewarded ad, or starting a load whose outcome is routed through callbacks set on the activity.
 */
package app.handlers

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.example.myapplication.AdActivity
import kotlin.jvm.internal.Ref

class AdWatchClickListener(
    private val adapter: CourseAdapter,
    private val item: CourseItem,
    private val context: Context,
    private val positiveButton: Button,
    private val activity: AdActivity,
    private val dialog: AlertDialog,
    private val dismissedFlag: Ref.BooleanRef
) : View.OnClickListener {
    override fun onClick(view: View) {
        val adsRemoved = adapter.run {
            prefs.getBoolean("ads_removed", false)
        }
        // With ads removed, the item unlocks at once and no ad is involved.
        if (adsRemoved) {
            adapter.run {
                unlockItem(item)
            }
            dialog.dismiss()
            return
        }
        if (activity.rewardedReady) {
            val unlock = AdResultCallback(adapter, item, context, 0)
            activity.showRewardedAd { unlock() }
            dialog.dismiss()
        } else {
            positiveButton.isEnabled = false
            positiveButton.text = "Loading…"
            // Both callbacks share the dialog's flag, so each does nothing if the dialog was
            // dismissed before the load finished.
            activity.onRewardedLoaded = AdLoadCallback(adapter, item, context, positiveButton, activity, dialog, dismissedFlag)
            activity.onRewardedLoadFailed = AdResultCallback(dismissedFlag, positiveButton, context, 2)
            activity.loadRewardedAd()
        }
    }
}

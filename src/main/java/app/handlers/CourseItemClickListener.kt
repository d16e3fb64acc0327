/*
 * Handles a tap on a course row: open items launch their chapter, while locked ones need an
 * AdActivity host and a network connection and then get a dialog offering a rewarded ad to unlock.
 * The dialog's show and dismiss listeners share one flag that the later ad callbacks read.
 */
package app.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.example.myapplication.AdActivity
import kotlin.jvm.internal.Ref

class CourseItemClickListener(
    private val adsRemoved: Boolean,
    private val adapter: CourseAdapter,
    private val item: CourseItem,
    private val holder: CourseAdapter.CourseViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adsRemoved) {
            CourseAdapter.openChapter(view.context, item)
        } else {
            // The lock test repeats the adapter's bind rule but reads prefs again, so an unlock
            // made since binding takes effect.
            val threshold = adapter.run { allItems.size } / 2
            val unlockedItems = adapter.run {
                prefs.getStringSet("unlocked_items", mutableSetOf<String>()) ?: mutableSetOf<String>()
            }
            val shouldLock = item.order > threshold && !unlockedItems.contains(item.title)
            if (!shouldLock) {
                CourseAdapter.openChapter(view.context, item)
            } else {
                // A host that is not an AdActivity makes the tap do nothing.
                val activity = holder.itemView.context as? AdActivity ?: return
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                val isConnected = networkInfo != null && networkInfo.isConnected
                if (!isConnected) {
                    Toast.makeText(activity, "No internet connection!", Toast.LENGTH_SHORT).show()
                    return
                }
                // Starts loading in the background while the dialog is up, unless a load is
                // already running.
                if (!activity.rewardedLoading.get()) {
                    activity.loadRewardedAd()
                }
                val builder = AlertDialog.Builder(activity).apply {
                    setTitle("Keep Going!")
                    setMessage("Just 30 seconds to unlock greatness! Watch a quick ad to access this module.")
                    setNegativeButton("Cancel", null)
                    // Null handlers here; the positive button gets its real listener once the
                    // dialog is shown.
                    setPositiveButton("Watch Ad", null)
                }
                val dialog = builder.create()
                val dismissedFlag = Ref.BooleanRef()
                dialog.setOnShowListener(AdDialogShowListener(dialog, dismissedFlag, adapter, item, activity, activity))
                dialog.setOnDismissListener(AdDialogDismissListener(dismissedFlag))
                dialog.show()
            }
        }
    }
}

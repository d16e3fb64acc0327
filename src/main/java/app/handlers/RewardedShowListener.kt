/*
 * Forwards Unity rewarded-ad show events to the activity. Start and click are only logged, and the
 * reward is given only after a fully completed view. After any completion, the activity's ready
 * flag is cleared and a new ad is loaded. On failure, an AdRunnable of kind 3 is posted to the UI
 * thread and the flag is cleared.
 */
package app.handlers

import android.util.Log
import com.example.myapplication.AdActivity
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class RewardedShowListener(
    val rewardCallback: () -> Unit,
    val activity: AdActivity
) : IUnityAdsShowListener {

    override fun onUnityAdsShowClick(placementId: String) {
        Log.d("UnityRewardedAd", "Ad clicked")
    }

    override fun onUnityAdsShowComplete(
        placementId: String,
        state: UnityAds.UnityAdsShowCompletionState
    ) {
        Log.d("UnityRewardedAd", "Ad completed: $state")
        when (state) {
            // Skipped views also reach this method but give no reward.
            UnityAds.UnityAdsShowCompletionState.COMPLETED -> rewardCallback()
            else -> {}
        }
        activity.apply {
            rewardedReady = false
            loadRewardedAd()
        }
    }

    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        Log.e("UnityRewardedAd", "Show failed: $message")
        activity.runOnUiThread(AdRunnable(activity, 3))
        activity.rewardedReady = false
    }

    override fun onUnityAdsShowStart(placementId: String) {
        Log.d("UnityRewardedAd", "Ad started")
    }
}

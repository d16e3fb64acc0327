/*
 * Tracks rewarded ad load results from Unity Ads. Each callback sets the ready and loading state,
 * then posts an AdRunnable to the UI thread to run the waiting callback.
 */
package app.handlers

import android.util.Log
import com.example.myapplication.AdActivity
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

class RewardedAdLoadListener(
    private val activity: AdActivity
) : IUnityAdsLoadListener {

    override fun onUnityAdsAdLoaded(placementId: String) {
        activity.rewardedReady = true
        // State is updated before posting, so the runnable and later load requests see the
        // finished load.
        activity.rewardedLoading.set(false)
        Log.d("UnityRewardedAd", "Loaded: $placementId")
        activity.runOnUiThread(AdRunnable(activity, 1))
    }

    override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
        Log.e("UnityRewardedAd", "Load failed: $error \u2013 $message")
        activity.rewardedReady = false
        activity.rewardedLoading.set(false)
        // Action 2 shows an offline toast if needed and runs the failure callback.
        activity.runOnUiThread(AdRunnable(activity, 2))
    }
}

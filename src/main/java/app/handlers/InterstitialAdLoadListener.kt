/*
 * Tracks interstitial load results from Unity Ads by setting the activity's loaded and loading
 * flags.
 */
package app.handlers

import android.util.Log
import com.example.myapplication.AdActivity
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

class InterstitialAdLoadListener(
    private val activity: AdActivity
) : IUnityAdsLoadListener {

    override fun onUnityAdsAdLoaded(placementId: String) {
        Log.d("UnityInterstitialAd", "Ad loaded: $placementId")
        activity.interstitialLoaded = true
        activity.isAdLoading = false
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String,
        error: UnityAds.UnityAdsLoadError,
        message: String
    ) {
        Log.e("UnityInterstitialAd", "Failed to load ad: $error - $message")
        activity.interstitialLoaded = false
        // Loading is cleared on failure too; otherwise action 0 of AdRunnable would never try to
        // load again.
        activity.isAdLoading = false
    }
}

/*
 * Handles the show callbacks of one interstitial for an AdActivity. The start and both outcomes
 * stamp the shared lastInterstitialTime, so the cooldown counts from the most recent of them.
 * Completion raises the shared show count, runs the action only for COMPLETED, and queues the next
 * load after the cooldown. Failure instead retries after growing delays. Both outcomes clear
 * isInterstitialShowing and finish the activity.
 */
package com.example.myapplication

import android.util.Log
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState
import com.unity3d.ads.UnityAds.UnityAdsShowError

class InterstitialShowListener(
    private val onCompleteAction: () -> Unit,
    private val activity: AdActivity,
) : IUnityAdsShowListener {

    override fun onUnityAdsShowClick(placementId: String) {
        Log.d("UnityInterstitialAd", "Ad clicked")
    }

    override fun onUnityAdsShowComplete(placementId: String, state: UnityAdsShowCompletionState) {
        Log.d("UnityInterstitialAd", "Ad completed: $state")
        // Counted for every completion state, including a skipped ad, so skipping still uses one
        // of the two allowed shows.
        AdActivity.interstitialShowCount++
        if (state == UnityAdsShowCompletionState.COMPLETED) {
            onCompleteAction.invoke()
        }

        activity.isInterstitialShowing = false
        AdActivity.lastInterstitialTime = System.currentTimeMillis()
        // The reload waits exactly the cooldown, so the time check in loadInterstitialAd passes
        // when it runs, unless the cap has been reached.
        activity.window.decorView.postDelayed(
            {
                activity.loadInterstitialAd()
            },
            activity.interstitialCooldownMillis
        )
        activity.finish()
    }

    override fun onUnityAdsShowFailure(
        placementId: String,
        error: UnityAdsShowError,
        message: String
    ) {
        Log.e("UnityInterstitialAd", "Show failed: $message")
        activity.isInterstitialShowing = false
        AdActivity.lastInterstitialTime = System.currentTimeMillis()
        // exponential backoff retry
        val delays = listOf(15_000L, 30_000L, 60_000L)
        // A retry count of 0 waits 15 s, 1 waits 30 s and 2 waits 60 s; at 3, no retry is
        // scheduled.
        if (activity.interstitialRetryCount >= delays.size) {
            Log.d("UnityInterstitialAd", "Max retry attempts reached after failure")
        } else {

            val delay = delays[activity.interstitialRetryCount]
            activity.interstitialRetryCount++
            Log.d("UnityInterstitialAd", "Retrying interstitial ad in ${delay / 1000} sec")
            activity.window.decorView.postDelayed({ activity.loadInterstitialAd() }, delay)
        }
        activity.finish()
    }

    override fun onUnityAdsShowStart(placementId: String) {
        Log.d("UnityInterstitialAd", "Ad started")
        AdActivity.lastInterstitialTime = System.currentTimeMillis()
    }
}

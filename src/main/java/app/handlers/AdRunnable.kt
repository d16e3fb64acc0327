/*
 * Carries out one ad step on behalf of AdActivity, chosen by an integer action code given at
 * construction. Ad load listeners post it with runOnUiThread, so it runs on the UI thread. Codes 0
 * and any unknown value ask the activity to load an interstitial; 1 and 2 run and then clear the
 * one-shot rewarded callbacks; 3 only shows a toast.
 */
package app.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import com.example.myapplication.AdActivity

class AdRunnable(
    private val activity: AdActivity,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> { // Load the interstitial unless it is already loaded or loading
                if (!activity.interstitialLoaded && !activity.isAdLoading) {
                    activity.loadInterstitialAd()
                }
            }
            1 -> { // Rewarded ad loaded
                activity.onRewardedLoaded?.invoke()
                // Clearing after invoking means each registered callback runs at most once, even
                // if another load event arrives.
                activity.onRewardedLoaded = null
            }
            2 -> { // Rewarded ad failed to load
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo

                // A null active network is treated as offline.
                val isConnected = networkInfo != null && networkInfo.isConnected

                if (!isConnected) {
                    Toast.makeText(activity, "Oops! The ad didn't load. Please check your connection and try again.", Toast.LENGTH_SHORT).show()
                }
                // The failure callback runs whether or not the device is offline; the toast is
                // shown only when offline.
                activity.onRewardedLoadFailed?.invoke()
                activity.onRewardedLoadFailed = null
            }
            3 -> {
                Toast.makeText(activity, "Ad failed to show. Please try again.", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Unlike action 0, this branch does not check the loaded or loading flags first.
                activity.loadInterstitialAd()
            }
        }
    }
}

/*
 * Click listener whose kind picks the action: kinds 0 and 1 play an animation and post a Frontpage
 * task once it ends, while other kinds may show a Unity interstitial, then close the ad activity
 * when no ad is shown and dismiss the owning dialog.
 */
package app.handlers

import android.util.Log
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AlertDialog
import com.example.myapplication.AdActivity
import com.example.myapplication.Frontpage
import com.example.myapplication.InterstitialShowListener
import com.example.myapplication.R
import com.unity3d.ads.UnityAds

class MultiActionClickListener(
    private val kind: Int,
    private val target: Any,
    private val owner: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val animation = target as Animation
                view.startAnimation(animation)
                val action = FrontpageSetupTask(owner as Frontpage, 0)
                // Delaying by the animation's duration lets the animation finish before the task
                // runs.
                view.postDelayed(action, animation.duration)
            }
            1 -> {
                val animation = target as Animation
                view.startAnimation(animation)
                val action = FrontpageSetupTask(owner as Frontpage, 1)
                view.postDelayed(action, animation.duration)
            }
            else -> {
                val callback = AdOutcome()
                val adActivity = target as AdActivity
                val currentTime = System.currentTimeMillis()
                // All three gates must pass; for example, with a 60000 ms cooldown and the last
                // interstitial 30000 ms ago, no ad is shown and the activity finishes.
                val showAd = adActivity.shouldShowAds() && AdActivity.interstitialShowCount < adActivity.maxInterstitialsPerSession && currentTime - AdActivity.lastInterstitialTime >= adActivity.interstitialCooldownMillis
                if (showAd) {
                    val interstitialId = adActivity.getString(R.string.unity_interstitial_ad_unit_id)
                    if (!adActivity.isInterstitialShowing && adActivity.interstitialLoaded) {
                        // Marking the ad as showing before the call stops a repeated tap from
                        // starting a second show.
                        adActivity.isInterstitialShowing = true
                        UnityAds.show(adActivity, interstitialId, InterstitialShowListener(callback, adActivity))
                    } else {
                        Log.d("UnityInterstitialAd", "Ad not available or already showing")
                        // Without a loaded ad, a load starts if none is running, and the activity
                        // still finishes.
                        if (!adActivity.interstitialLoaded && !adActivity.isAdLoading) {
                            adActivity.loadInterstitialAd()
                        }
                        adActivity.finish()
                    }
                } else {
                    adActivity.finish()
                }
                (owner as AlertDialog).dismiss()
            }
        }
    }
}

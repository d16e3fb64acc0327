package app.handlers

import android.util.Log
import android.widget.FrameLayout
import com.example.myapplication.AdActivity
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

// Unity Ads initialization
class UnityInitListener(
    val activity: AdActivity,
    val container: FrameLayout?
) : IUnityAdsInitializationListener {

    /**
     * Ads load only when shouldShowAds() allows, but the banner is always shown, so container must
     * be non-null here or this throws.
     */
    override fun onInitializationComplete() {
        Log.d("UnityAds", "Initialization complete")
        with(AdActivity) {
            activity.apply {
                if (shouldShowAds()) loadInterstitialAd()
                showBanner(activity, container!!)
            }
        }
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError,
        message: String
    ) {
        Log.e("UnityAds", "Initialization failed: $error - $message")
    }
}

package app.handlers

import android.util.Log
import android.widget.FrameLayout
import com.example.myapplication.AdActivity
import com.example.myapplication.R
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

// Unity Ads initialization
class UnityInitListener(
    val activity: AdActivity,
    val container: FrameLayout?
) : IUnityAdsInitializationListener {

    /**
     * Ads load only when shouldShowAds() allows, but showBanner always runs. The container is looked
     * up here when none was given, since onCreate runs before the screen sets its content view.
     */
    override fun onInitializationComplete() {
        Log.d("UnityAds", "Initialization complete")
        with(AdActivity) {
            activity.apply {
                if (shouldShowAds()) loadInterstitialAd()
                showBanner(activity, container ?: findViewById<FrameLayout>(R.id.banner_container)!!)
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

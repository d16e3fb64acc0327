/*
 * Base screen that runs Unity ads and Play Billing for its subclasses. onCreate starts the ad SDK
 * only when the stored ads-removed flag is false, and it always builds and connects the billing
 * client that verifyPurchase later uses to acknowledge a signature-checked purchase. Interstitial
 * and rewarded loads are blocked while a load is in flight. Interstitials are also limited by a
 * show count and a cooldown that live in the companion object and that InterstitialShowListener
 * updates. The same shared-preferences flag and lists of ad-free screen classes decide whether
 * banners or ads appear at all.
 */
package com.example.myapplication

import android.app.Activity
import android.os.Bundle
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import app.handlers.BackPressHandler
import app.handlers.BannerLoadListener
import app.handlers.BillingResponseHandler
import app.handlers.TypedHolder
import app.handlers.UnityInitListener
import app.handlers.InterstitialAdLoadListener
import app.handlers.HomeworkProgressUpdater
import app.handlers.RewardedAdLoadListener
import app.handlers.RewardedShowListener
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdActivity : AppCompatActivity() {
    lateinit var billingClient: BillingClient
    var isInterstitialShowing = false
    var rewardedReady = false
    var onRewardedLoadFailed: (() -> Any)? = null
    var onRewardedLoaded: (() -> Any)? = null

    var bannerView: BannerView? = null // UnityAds banner view
    /**
     * loadInterstitialAd sets this before each request and never clears it, so while it stays true
     * every further call returns early.
     */
    var isAdLoading = false
    var interstitialLoaded = false
    /**
     * Indexes the backoff delay list in InterstitialShowListener, and each failed show moves it
     * one step further.
     */
    var interstitialRetryCount = 0

    val prefsName: String = "app_prefs"
    val adsRemovedKey: String = "ads_removed"
    /**
     * Resolved on first use in verifyPurchase and then cached for the activity's lifetime; it must
     * be a Base64 X.509 RSA key, or verifySignature returns false.
     */
    val publicKey: String by lazy { HomeworkProgressUpdater(this, 0).invoke() as String }
    /**
     * Atomic, so the check-and-claim in loadRewardedAd happens in one step and two callers cannot
     * both start a load.
     */
    val rewardedLoading = AtomicBoolean(false)

    /**
     * Acts only on a purchase that includes the product id from the note string resource, is in
     * the PURCHASED state and is not yet acknowledged; pending or already acknowledged purchases
     * have no effect here.
     */
    fun verifyPurchase(purchase: Purchase) {
        val skus = purchase.products

        if (skus.contains(getString(R.string.main_page_note_id))) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged) {
                    // The acknowledgement is sent only if the signed JSON matches its signature
                    // under publicKey, and a failed check only logs.
                    val verified = verifySignature(
                        publicKey,
                        purchase.originalJson,
                        purchase.signature
                    )

                    if (verified) {
                        val purchaseToken = purchase.purchaseToken

                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build()
                        // BillingResponseHandler receives the acknowledgement outcome; this method
                        // returns without waiting for it.
                        billingClient.acknowledgePurchase(params, BillingResponseHandler(this))
                    } else {
                        Log.e("Billing", "Purchase signature verification FAILED! Possible fraud.")
                    }
                }
            }
        }
    }

    /** Checks the purchase data against its RSA signature using the given public key. */
    private fun verifySignature(base64PublicKey: String, signedData: String, signature: String?): Boolean {
        // Starts false, so an empty signature or any thrown exception, such as a malformed key or
        // bad Base64, yields false.
        var verified = false
        try {
            if (!signature.isNullOrEmpty()) {
                val key = KeyFactory.getInstance("RSA")
                    .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
                // The signature is checked with SHA-1 and RSA over the exact bytes of the JSON
                // string.
                val verifier = Signature.getInstance("SHA1withRSA")
                verifier.initVerify(key)
                verifier.update(signedData.toByteArray())
                verified = verifier.verify(Base64.decode(signature, Base64.DEFAULT))
                Log.d("Security", "Purchase verification result: $verified")
            } else {
                Log.e("Security", "Signature is empty or null")
            }
        } catch (e: Exception) {
            Log.e("Security", "Error verifying purchase: " + (e.message ?: "No error message"))
        }
        return verified
    }

    fun loadInterstitialAd() {
        val currentTime: Long = System.currentTimeMillis()

        // interstitialShowCount lives in the companion object, so the cap of 2 counts shows across
        // every AdActivity subclass in the process, not per screen.
        if (interstitialShowCount >= maxInterstitialsPerSession) {
            Log.d("UnityInterstitialAd", "Max interstitials shown, skipping ad load")
            return
        }
        // lastInterstitialTime starts at 0, so the first call passes; after a time stamped at T,
        // any call before T + 210000 ms returns here.
        if (currentTime - lastInterstitialTime < interstitialCooldownMillis) {
            Log.d("UnityInterstitialAd", "In cooldown period, skipping ad load")
            return
        }

        // Prevent multiple simultaneous load attempts
        if (isAdLoading) return

        isAdLoading = true
        // Cleared so that a previous load is not taken as ready for this new request.
        interstitialLoaded = false
        val interstitialAdUnitId: String = getString(R.string.interstitial_ad_unit_id) ?: return
        UnityAds.load(interstitialAdUnitId, InterstitialAdLoadListener(this))
    }

    /** Loads the rewarded ad unless ads were removed */
    fun loadRewardedAd() {
        // Checked before the in-flight flag, so a user who removed ads never claims that flag.
        val prefs = getSharedPreferences(prefsName, MODE_PRIVATE)
        val removed = prefs.getBoolean(adsRemovedKey, false)
        if (removed) return

        // Skip if a load is already in progress
        if (rewardedLoading.getAndSet(true)) {
            Log.d("UnityRewardedAd", "Ad is already loading")

            return
        }
        // Reset so that showRewardedAd will not show until the new ad is marked ready again.
        rewardedReady = false
        val rewardedAdUnitId = getString(R.string.rewarded_ad_unit_id)
        UnityAds.load(rewardedAdUnitId, RewardedAdLoadListener(this))
    }

    /**
     * Hides the container instead of loading when the given activity is one of the listed classes
     * or ads were removed; the class check uses the activity argument, not this.
     */
    fun showBanner(activity: Activity, adContainer: FrameLayout) {
        // Check if current page should show ads
        val adFreeScreens = listOf<Class<*>>(
            Frontpage::class.java,
            CourseIndexActivity::class.java,
            NotesActivity::class.java,
            SavedNotesActivity::class.java,
            HomeworkActivity::class.java
        )
        if (adFreeScreens.contains(activity.javaClass) || getSharedPreferences(
                prefsName,
                MODE_PRIVATE
            ).getBoolean(adsRemovedKey, false)
        ) {
            adContainer.visibility = View.GONE
            return
        }

        // Destroy existing banner if any
        bannerView?.let {
            adContainer.removeView(it)
            it.destroy()
        }

        // Calculate adaptive banner size
        val metrics: DisplayMetrics = activity.resources.displayMetrics
        // Converts the screen width to dp and truncates it; a 1080 px screen at density 2.75 gives
        // 392, so the banner requests 392 by 50.
        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        val size = UnityBannerSize(widthDp, 50)

        val bannerId = activity.getString(R.string.banner_ad_unit_id)
        bannerView = BannerView(activity, bannerId, size)
        bannerView!!.setListener(BannerLoadListener(adContainer))

        // Clears any other children, so the container holds only the new banner before its load
        // starts.
        adContainer.removeAllViews()
        adContainer.addView(bannerView)
        bannerView?.load()
    }

    /**
     * Judges by this activity's own class, using a list that also includes RoadmapActivity, and
     * then by the stored ads-removed flag.
     */
    fun shouldShowAds(): Boolean {
        // Skip ads on the ad-free screens
        val adFreeScreens = listOf(
            CourseIndexActivity::class.java,
            Frontpage::class.java,
            NotesActivity::class.java,
            SavedNotesActivity::class.java,
            HomeworkActivity::class.java,
            RoadmapActivity::class.java
        )
        if (this.javaClass in adFreeScreens) return false

        // Skip if ads are removed
        val prefs = getSharedPreferences(prefsName, MODE_PRIVATE)
        return !prefs.getBoolean(adsRemovedKey, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefs = getSharedPreferences(prefsName, MODE_PRIVATE)
        // The ad SDK is initialized only when ads have not been removed, and the banner container
        // found here is handed to the init listener.
        if (!prefs.getBoolean(adsRemovedKey, false)) {
            // Initialize UnityAds
            val adContainer = findViewById<FrameLayout>(R.id.banner_container)
            val gameId = getString(R.string.game_id)
            UnityAds.initialize(this, gameId, false, UnityInitListener(this, adContainer))
        }

        // Billing setup
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .setListener(BillingResponseHandler(this))
            .build().also {
                // The billing client is built on every create, whatever the ads flag says;
                // TypedHolder is the listener passed to startConnection.
                it.startConnection(TypedHolder(this, 0))
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the connection opened in onCreate; billingClient is lateinit, so this relies on
        // onCreate having assigned it.
        billingClient.endConnection()
        this.bannerView?.destroy()
        // Set to null after destroy, so a later showBanner does not remove and destroy the same
        // view a second time.
        this.bannerView = null
    }

    /**
     * Final, so subclasses cannot skip the back-press registration below.
     */
    final override fun onStart() {
        super.onStart()
        // The registration of the previous start is removed first, so one start adds one observer.
        backPressCallback.remove()
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    /**
     * One handler object exists per activity, so the remove in onStart detaches exactly the
     * instance added on the previous start.
     */
    val backPressCallback = BackPressHandler(this)

    fun showRewardedAd(onComplete: () -> Unit) {
        val rewardedAdUnitId = getString(R.string.rewarded_ad_unit_id) ?: return
        // Shows only when rewardedReady is set, and RewardedShowListener carries onComplete to the
        // show callbacks.
        if (rewardedReady) {
            UnityAds.show(
                this,
                rewardedAdUnitId,
                UnityAdsShowOptions(),
                RewardedShowListener(onComplete, this)
            )
        } else {
            Toast.makeText(this, "Ad is still loading...", Toast.LENGTH_SHORT).show()
            // Starts a load only if none is in flight, so repeated taps while waiting produce a
            // single request.
            if (!rewardedLoading.get()) loadRewardedAd()
        }
    }

    /**
     * Together with the companion counters, these allow at most two interstitials per process and
     * at least 210 seconds after the last stamped show time.
     */
    val maxInterstitialsPerSession = 2
    val interstitialCooldownMillis = 210_000L

    companion object {
        /**
         * Static fields shared by every AdActivity instance; they are not tied to any one activity
         * and start at 0 when the process starts.
         */
        @JvmField var interstitialShowCount = 0
        @JvmField var lastInterstitialTime = 0L
    }
}

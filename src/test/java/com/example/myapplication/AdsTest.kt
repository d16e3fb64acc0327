package com.example.myapplication

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.startup.InitializationProvider
import com.unity3d.ads.UnityAds
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private fun reader() = Robolectric.buildActivity(HtmlViewActivity::class.java,
        Intent(app, HtmlViewActivity::class.java).putExtra("HTML_FILE_NAME", "coursechap1.html")).setup().also { looper.idle() }

    // Back on the screen, then a tap on one of the exit dialog's buttons (376 leave, 375 stay).
    private fun backThen(a: AdActivity, button: Int) = ShadowDialog.getLatestDialog().let {
        a.onBackPressedDispatcher.onBackPressed()
        val d = ShadowDialog.getLatestDialog()
        assertNotSame(it, d)
        assertTrue(d.isShowing)
        d.findViewById<Button>(button).performClick()
        looper.idle()
        d
    }

    @Before
    fun reset() {
        AdActivity.interstitialShowCount = 0
        AdActivity.lastInterstitialTime = 0
        // The stand-in remembers initialisation in a static; each test starts uninitialised.
        UnityAds::class.java.getDeclaredField("initialized").run { isAccessible = true; setBoolean(null, false) }
    }

    @Test
    fun exitDialogStayAndLeave() {
        // Ads removed: Unity Ads is not initialised, no banner, and back leaves at once.
        val prefs = app.getSharedPreferences("app_prefs", 0)
        prefs.edit().putBoolean("ads_removed", true).commit()
        val plain = reader().get()
        assertFalse(UnityAds.isInitialized())
        assertNull(plain.bannerView)
        assertEquals(View.GONE, plain.findViewById<FrameLayout>(R.id.banner_container).visibility)
        plain.onBackPressedDispatcher.onBackPressed()
        assertTrue(plain.isFinishing)
        prefs.edit().clear().commit()
        // Home shows no ads: back finishes it without a dialog.
        val home = Robolectric.buildActivity(Frontpage::class.java).setup().get()
        looper.idle()
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())

        val a = reader().get()
        assertTrue(UnityAds.isInitialized())
        assertTrue(a.interstitialLoaded)
        val stay = backThen(a, 2131296375)
        assertFalse(stay.isShowing)
        assertFalse(a.isFinishing)
        val leave = backThen(a, 2131296376)
        assertFalse(leave.isShowing)
        assertEquals(1, AdActivity.interstitialShowCount)
        assertTrue(AdActivity.lastInterstitialTime > 0)
        assertFalse(a.isInterstitialShowing)
        assertTrue(a.isFinishing)
    }

    @Test
    fun capAndCooldown() {
        backThen(reader().get(), 2131296376)
        assertEquals(1, AdActivity.interstitialShowCount)
        // Within 210 s of that show: the next screen loads none, and leaving shows none.
        val b = reader().get()
        assertFalse(b.interstitialLoaded)
        assertFalse(b.isAdLoading)
        backThen(b, 2131296376)
        assertEquals(1, AdActivity.interstitialShowCount)
        // 211 s later (the app reads the wall clock, so the last show is moved back) a second one loads and shows.
        AdActivity.lastInterstitialTime -= 211_000
        val c = reader().get()
        assertTrue(c.interstitialLoaded)
        backThen(c, 2131296376)
        assertEquals(2, AdActivity.interstitialShowCount)
        // A third in the same session is not loaded, even after the cooldown.
        AdActivity.lastInterstitialTime -= 211_000
        val d = reader().get()
        assertFalse(d.interstitialLoaded)
        d.loadInterstitialAd()
        looper.idle()
        assertFalse(d.interstitialLoaded)
        assertFalse(d.isAdLoading)
    }

    @Test
    fun countersResetWhenProcessStartsAgain() {
        // As Android does at process start, the manifest's androidx.startup provider starts first.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.myapplication.androidx-startup")
        val screen = reader()
        AdActivity.interstitialShowCount = 2
        AdActivity.lastInterstitialTime = System.currentTimeMillis()
        // The only screen goes to the background: the process lifecycle stops, counters are kept.
        screen.pause().stop()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(2, AdActivity.interstitialShowCount)
        // Back to the foreground: the process lifecycle starts again and both counters are 0.
        screen.restart().resume()
        looper.idle()
        assertEquals(0, AdActivity.interstitialShowCount)
        assertEquals(0L, AdActivity.lastInterstitialTime)
        screen.get().loadInterstitialAd()
        looper.idle()
        assertTrue(screen.get().interstitialLoaded)
    }

    @Test
    fun showFailureRetriesAndFinishes() {
        val a = reader().get()
        InterstitialShowListener({}, a).onUnityAdsShowFailure("x", UnityAds.UnityAdsShowError.INTERNAL_ERROR, "failed")
        assertTrue(a.isFinishing)
        assertFalse(a.isInterstitialShowing)
        assertEquals(0, AdActivity.interstitialShowCount)
        // A reload is scheduled 15 s on (the first step of 15, 30, 60 s).
        assertEquals(1, a.interstitialRetryCount)
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 15_000), looper.nextScheduledTaskTime)
    }
}

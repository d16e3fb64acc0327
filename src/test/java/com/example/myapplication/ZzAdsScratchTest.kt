package com.example.myapplication

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.unity3d.ads.UnityAds
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ZzAdsScratchTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun reader() = Robolectric.buildActivity(HtmlViewActivity::class.java,
        Intent(app, HtmlViewActivity::class.java).putExtra("HTML_FILE_NAME", "coursechap2.html")).setup().also { idle() }

    @Test
    fun exitDialog() {
        AdActivity.interstitialShowCount = 0; AdActivity.lastInterstitialTime = 0
        val c = reader(); val a = c.get()
        println("init=" + UnityAds.isInitialized() + " loaded=" + a.interstitialLoadFailed + " banner=" + a.findViewById<View>(R.id.banner_container).visibility)
        a.onBackPressedDispatcher.onBackPressed()
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        d.findViewById<Button>(2131296375).performClick()
        assertFalse(d.isShowing); assertFalse(a.isFinishing)
        a.onBackPressedDispatcher.onBackPressed()
        val d2 = ShadowDialog.getLatestDialog()
        d2.findViewById<Button>(2131296376).performClick()
        idle()
        println("count=" + AdActivity.interstitialShowCount + " finishing=" + a.isFinishing + " last=" + AdActivity.lastInterstitialTime)
        assertEquals(1, AdActivity.interstitialShowCount); assertTrue(a.isFinishing)
        val r = ProcessLifecycleOwner.get().lifecycle
        println("proc state=" + r.currentState)
    }

    @Test
    fun frontNoDialog() {
        val a = Robolectric.buildActivity(Frontpage::class.java).setup().get(); idle()
        println("front banner=" + a.findViewById<View>(R.id.banner_container).visibility + " app=" + app.javaClass + " proc=" + ProcessLifecycleOwner.get().lifecycle.currentState)
        AdActivity.interstitialShowCount = 2
        Robolectric.buildActivity(Frontpage::class.java).setup().pause().stop(); idle()
        val pm = app.packageManager
        val pi = try { pm.getProviderInfo(android.content.ComponentName(app.packageName, "androidx.startup.InitializationProvider"), android.content.pm.PackageManager.GET_META_DATA) } catch (e: Exception) { println("no provider: $e"); null }
        println("pi=" + pi + " meta=" + pi?.metaData?.keySet() + " eager=" + androidx.startup.AppInitializer.getInstance(app).isEagerlyInitialized(androidx.lifecycle.ProcessLifecycleInitializer::class.java))
        println("after stop proc=" + ProcessLifecycleOwner.get().lifecycle.currentState)
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
    }
}

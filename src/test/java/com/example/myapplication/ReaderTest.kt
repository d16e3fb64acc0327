/*
 * Tests the chapter reader, HtmlViewActivity, opened with the asset name coursechap2.html in its
 * intent. Each test that touches a or web builds its own activity on first use, after idling the
 * looper. The tests check the loaded asset URL and the title, the last-read chapter saved in
 * course_prefs, two JavaScript bridges for theme, scroll position and speech, and the banner
 * container's visibility as its banner fails and then loads.
 */
package com.example.myapplication

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.FrameLayout
import app.handlers.BannerLoadListener
import com.unity3d.services.banners.BannerErrorInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * by lazy builds the activity on first use inside the test method, once the Robolectric
     * application is ready.
     */
    private val a by lazy {
        val intent = Intent(app, HtmlViewActivity::class.java).putExtra("HTML_FILE_NAME", "coursechap2.html")
        Robolectric.buildActivity(HtmlViewActivity::class.java, intent).setup().get().also { idle() }
    }
    private val web get() = shadowOf(a.webView)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadAndLastRead() {
        assertEquals("file:///android_asset/coursechap2.html", web.lastLoadedUrl)
        assertEquals("Module 2", a.supportActionBar!!.title)
        assertEquals("coursechap2.html", app.getSharedPreferences("course_prefs", 0).getString("last_read_chapter", null))
    }

    @Test
    fun themeAndScrollOnPageFinish() {
        val bridge = web.getJavascriptInterface("Android") as HtmlViewActivity.PrefsBridge
        assertEquals("light", bridge.getSavedTheme())
        bridge.saveTheme("dark")
        assertEquals("dark", bridge.getSavedTheme())
        // Calling onPageFinished directly runs the client's page-finished step, which evaluates a
        // call with the saved theme.
        web.webViewClient.onPageFinished(a.webView, web.lastLoadedUrl)
        assertEquals("applySavedTheme('dark');", web.lastEvaluatedJavascript)
        bridge.saveScrollPosition("coursechap2.html", 300)
        // Once a scroll position is saved for this file, the last script evaluated is the scroll
        // to 300, so it runs after the theme call.
        web.webViewClient.onPageFinished(a.webView, web.lastLoadedUrl)
        assertEquals("window.scrollTo(0, 300);", web.lastEvaluatedJavascript)
    }

    @Test
    fun speechWaitsForTts() {
        val bridge = web.getJavascriptInterface("AndroidInterface")
        // The page calls the bridge by name, as JavaScript does.
        val speak = bridge.javaClass.getMethod("speakText", String::class.java).apply { isAccessible = true }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        speak.invoke(bridge, "Tokens")
        // Nothing is spoken before init succeeds, and that earlier request is not replayed after
        // init.
        assertNull(tts.lastSpokenText)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        speak.invoke(bridge, "   ")
        // Text made only of whitespace is skipped.
        assertNull(tts.lastSpokenText)
        speak.invoke(bridge, "Tokens")
        assertEquals("Tokens", tts.lastSpokenText)
    }

    @Test
    fun banner() {
        val box = a.findViewById<FrameLayout>(R.id.banner_container)
        assertEquals(a.bannerView, box.getChildAt(0))
        // A failure reported to the listener hides the container; loading the banner again shows
        // it.
        BannerLoadListener(box).onBannerFailedToLoad(a.bannerView, BannerErrorInfo())
        assertEquals(View.GONE, box.visibility)
        a.bannerView!!.load()
        idle()
        assertEquals(View.VISIBLE, box.visibility)
    }
}

/*
 * Tests RoadmapActivity, which loads the roadmap HTML asset into a WebView and sets the title to
 * Roadmap. A JavaScript bridge named AndroidTheme reads and writes the theme in ThemePrefs, kept
 * apart from course_prefs. Back presses walk the WebView history before closing the screen. Each
 * test builds the activity on first use, after idling the main looper.
 */
package com.example.myapplication

import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoadmapTest {
    private val url = "file:///android_asset/roadmapFile.html"
    private val a by lazy {
        Robolectric.buildActivity(RoadmapActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }
    private val web get() = shadowOf(a.findViewById<WebView>(R.id.webview))

    @Test
    fun loads() {
        assertEquals(url, web.lastLoadedUrl)
        assertEquals("Roadmap", a.supportActionBar!!.title)
    }

    @Test
    fun themeBridge() {
        val bridge = web.getJavascriptInterface("AndroidTheme") as RoadmapActivity.ThemeBridge
        assertEquals("light", bridge.getTheme())
        bridge.setTheme("dark")
        assertEquals("dark", bridge.getTheme())
        val app = RuntimeEnvironment.getApplication()
        assertEquals("dark", app.getSharedPreferences("ThemePrefs", 0).getString("theme", null))
        // The theme is stored only in ThemePrefs; course_prefs gets no theme key.
        assertNull(app.getSharedPreferences("course_prefs", 0).getString("theme", null))
    }

    @Test
    fun backWalksHistory() {
        // The user followed a link from the roadmap to a second page.
        web.pushEntryToHistory(url)
        web.pushEntryToHistory("file:///android_asset/coursechap1.html")
        // With two history entries, the first back press goes back one page and leaves the
        // activity open.
        a.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        // goBackInvocations stays at 1, so the second press did not go back in history and
        // finished the activity instead.
        assertEquals(1, web.goBackInvocations)
        assertTrue(a.isFinishing)
    }
}

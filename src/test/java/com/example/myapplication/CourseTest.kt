/*
 * Robolectric tests of the course index screen: listing, locking past half the modules, opening
 * chapters, reordering on a tick, resuming the last read chapter and unlocking by a rewarded ad.
 * Each test builds CourseIndexActivity through open(), which drains the main looper so that work
 * posted during setup has run. Rows are reached by scrolling the RecyclerView and laying it out
 * again, so off-screen positions get holders. opened() takes the next started intent and reads its
 * HTML file extra, giving null when nothing was started.
 */
package com.example.myapplication

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.handlers.RewardedAdLoadListener
import com.unity3d.ads.UnityAds
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CourseTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Parsed from a string resource, so every loop bound follows the module count the app ships.
     */
    private val n get() = app.getString(R.string.module_count).toInt()
    private lateinit var a: CourseIndexActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun open() { a = Robolectric.buildActivity(CourseIndexActivity::class.java).setup().get(); idle() }

    // Row i, scrolled into view as a user would.
    private fun row(i: Int): View {
        val rv = a.findViewById<RecyclerView>(R.id.rvModules)
        rv.scrollToPosition(i)
        idle()
        // Laying out again after the scroll binds a holder at position i; without it the lookup
        // can return null and the !! throws.
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun locked(i: Int) = row(i).findViewById<View>(R.id.lockOverlay).visibility == View.VISIBLE
    private fun tap(i: Int) = row(i).performClick().also { idle() }
    /**
     * nextStartedActivity removes the intent it returns, so a second call with no new start gives
     * null.
     */
    private fun opened() = shadowOf(a).nextStartedActivity?.getStringExtra("HTML_FILE_NAME")
    /**
     * The positive button of the latest dialog, the one a tap on a locked row shows.
     */
    private fun watchAd() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
    private fun lastReadBtn() = a.findViewById<View>(R.id.lastReadBtn).performClick()

    @Test
    fun listAndLock() {
        open()
        val topics = a.resources.getStringArray(R.array.module_topics)
        assertEquals(n, a.findViewById<RecyclerView>(R.id.rvModules).adapter!!.itemCount)
        for (i in 0 until n) {
            assertEquals("Module ${i + 1}" to topics[i], text(row(i), R.id.title) to text(row(i), R.id.subtitle))
            // With n = 10, indices 5 and up give i + 1 > 5, so modules 6 to 10 are locked; integer
            // division makes an odd count lock the larger half.
            assertEquals(i + 1 > n / 2, locked(i))
        }
        // n / 2 is the first locked index, so this tap must start no chapter.
        tap(n / 2)
        assertNull(opened())
    }

    @Test
    fun openModule() {
        open()
        tap(1)
        // Index 1 is Module 2, and the file number is the index plus one.
        assertEquals("coursechap2.html", opened())
    }

    @Test
    fun tickReorders() {
        open()
        row(0).findViewById<CheckBox>(R.id.checkBox).performClick()
        // The second pass reopens the screen, so the order must outlast a new activity.
        repeat(2) { rebuilt ->
            if (rebuilt > 0) open()
            assertEquals("Module 2", text(row(0), R.id.title))
            assertEquals("Module 1", text(row(n - 1), R.id.title))
            assertTrue(row(n - 1).findViewById<CheckBox>(R.id.checkBox).isChecked)
        }
    }

    @Test
    fun lastRead() {
        open()
        lastReadBtn()
        // Until a chapter saves a position, the button only shows a toast.
        assertEquals("No last read chapter found", ShadowToast.getTextOfLatestToast())
        assertNull(opened())
        tap(2)
        // Builds the reader from the intent the tap produced, which names coursechap3.html.
        val reader = Robolectric.buildActivity(HtmlViewActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        // The page saves its scroll position through the Android bridge.
        (shadowOf(reader.webView).getJavascriptInterface("Android") as HtmlViewActivity.PrefsBridge)
            .saveScrollPosition("coursechap3.html", 120)
        lastReadBtn()
        val again = shadowOf(a).nextStartedActivity
        assertEquals("coursechap3.html" to 120, again.getStringExtra("HTML_FILE_NAME") to again.getIntExtra("SCROLL_POSITION", 0))
    }

    @Test
    fun unlockByAd() {
        open()
        // Index 5 (module 6) is locked for any n up to 11, so this tap shows the ad dialog.
        tap(5)
        watchAd().performClick()
        idle()
        assertEquals("Module 6 unlocked!", ShadowToast.getTextOfLatestToast())
        assertFalse(locked(5))
        tap(5)
        assertEquals("coursechap6.html", opened())
    }

    @Test
    fun adFailsToLoad() {
        open()
        tap(5)
        // The stand-in always loads, so the network's failure goes through the app's listener.
        val fail = { RewardedAdLoadListener(a).onUnityAdsFailedToLoad("r", UnityAds.UnityAdsLoadError.NO_FILL, "") }
        // The first failure comes before the click, so the click retries and shows Loading…; the
        // second failure then offers Try Again.
        fail()
        val button = watchAd()
        button.performClick()
        assertEquals("Loading…", button.text.toString())
        fail()
        assertEquals("Try Again", button.text.toString())
        assertTrue(button.isEnabled)
        assertEquals("Ad failed to load.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun adsRemoved() {
        open()
        row(0).findViewById<CheckBox>(R.id.checkBox).performClick()
        // Where the remove-ads purchase saves it (AdActivity.prefsName).
        val prefs = app.getSharedPreferences("app_prefs", 0)
        prefs.edit().putBoolean("ads_removed", true).commit()
        open()
        // With ads removed no row is locked, whatever n is.
        for (i in 0 until n) assertFalse(locked(i))
        // A tick made before stays shown and saved alongside the next one.
        assertTrue(row(0).findViewById<CheckBox>(R.id.checkBox).isChecked)
        row(1).findViewById<CheckBox>(R.id.checkBox).performClick()
        assertEquals(setOf("Module 1", "Module 2"), prefs.getStringSet("checked_items", null))
        // The last module, locked otherwise, now opens directly.
        tap(n - 1)
        assertEquals("coursechap$n.html", opened())
    }
}

/*
 * Drives the home activity, Frontpage, through Robolectric to check three behaviours. The progress
 * bar and percent label follow the integer stored under "progress" in HomeworkPrefs, and the same
 * activity reads it again when it comes back to the foreground. Each of four tiles starts its own
 * activity once the main looper has run for a second. Floating icons are capped at ten, and a
 * tapped icon is replaced and followed by eight short-lived views.
 */
package com.example.myapplication

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * commit writes synchronously, so the value is stored before the activity next reads it.
     */
    private fun progress(value: Int) = RuntimeEnvironment.getApplication()
        .getSharedPreferences("HomeworkPrefs", Context.MODE_PRIVATE).edit().putInt("progress", value).commit()

    @Test
    fun progressIsShownAndReadAgainOnResume() {
        progress(40)
        val controller = Robolectric.buildActivity(Frontpage::class.java).setup()
        val home = controller.get()
        assertEquals(40, home.findViewById<ProgressBar>(R.id.pb_progressBar).progress)
        assertEquals("40%", home.findViewById<TextView>(R.id.tv_progress).text.toString())
        // Stopping and restarting the same instance, rather than building a new one, shows that a
        // lifecycle callback reads the value again: 40 before, 70 after.
        controller.pause().stop()
        progress(70)
        controller.restart().start().resume()
        assertEquals(70, home.findViewById<ProgressBar>(R.id.pb_progressBar).progress)
        assertEquals("70%", home.findViewById<TextView>(R.id.tv_progress).text.toString())
    }

    @Test
    fun eachTileOpensItsScreenAfterTheClickAnimation() {
        val home = Robolectric.buildActivity(Frontpage::class.java).setup().get()
        val tiles = mapOf(
            R.id.course_layout to CourseIndexActivity::class.java,
            R.id.btn_homeWorkIndex to HomeworkActivity::class.java,
            R.id.btn_notesFrp to NotesActivity::class.java,
            R.id.btn_roadmapFrp to RoadmapActivity::class.java
        )
        for ((id, screen) in tiles) {
            home.findViewById<View>(id).performClick()
            // Each click runs an animation first, so the looper runs for a second before the
            // started intent is read. nextStartedActivity takes the intent off the queue, so each
            // pass through the loop sees only its own tile's launch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun iconsStopAtTenAndATappedIconBurstsAndIsReplaced() {
        val home = Robolectric.buildActivity(Frontpage::class.java).setup().get()
        // Idling lets posted work add the floating icons before they are counted.
        shadowOf(Looper.getMainLooper()).idle()
        val root = home.findViewById<RelativeLayout>(R.id.root_layout)
        assertEquals(10, home.iconCount)
        val children = root.childCount
        // Adding one more icon at the cap must change neither the count nor the number of
        // children.
        home.addFloatingIcon(root, home.getDrawable(R.drawable.ic_float_1))
        assertEquals(10, home.iconCount)
        assertEquals(children, root.childCount)

        // Takes the first ImageView that has a click listener as a floating icon.
        val icon = (0 until root.childCount).map { root.getChildAt(it) }.first { it is ImageView && it.hasOnClickListeners() }
        icon.performClick()
        assertEquals(-1, root.indexOfChild(icon))
        assertEquals(10, home.iconCount)
        // The tapped icon gave way to a new one and to eight particles, which leave after 700 ms.
        assertEquals(children + 8, root.childCount)
        // After 800 ms, which is past the particles' lifetime, the root is back to its earlier
        // child count: the replacement icon stands where the tapped one was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(children, root.childCount)
    }
}

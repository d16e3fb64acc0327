/*
 * Tests the homework checklist screen, a RecyclerView of 100 titled quizzes whose checkboxes drive
 * a percent label, a progress bar and a message. The state is saved in HomeworkPrefs as a JSON
 * array under "homework_list" and an integer under "progress". Rows are always reached through
 * row, which scrolls first, because only rows near the viewport have view holders. With exactly
 * 100 items, the number of ticks equals the percent.
 */
package com.example.myapplication

import android.content.Context
import android.os.Looper
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeworkTest {
    /**
     * A getter looks the file up from the running application on every use.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("HomeworkPrefs", Context.MODE_PRIVATE)

    private fun open() = Robolectric.buildActivity(HomeworkActivity::class.java).setup()

    // Scrolls row i into view, as a user would, and returns its checkbox and title.
    private fun row(a: HomeworkActivity, i: Int): Pair<CheckBox, TextView> {
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        rv.scrollToPosition(i)
        // Idling lets the scroll lay out the row before its view holder is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val v = rv.findViewHolderForAdapterPosition(i)!!.itemView
        return v.findViewById<CheckBox>(R.id.checkBox) to v.findViewById<TextView>(R.id.titleTextView)
    }

    /**
     * Each click toggles, so ticking a range that is already ticked would clear it.
     */
    private fun tick(a: HomeworkActivity, range: IntRange) = range.forEach { row(a, it).first.performClick() }

    private fun views(a: HomeworkActivity) = Triple(
        a.findViewById<TextView>(R.id.tv_percent).text.toString(),
        a.findViewById<ProgressBar>(R.id.homework_progress).progress,
        a.findViewById<TextView>(R.id.tv_message).text.toString())

    private fun assertDefaults(a: HomeworkActivity) {
        assertEquals(100, a.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // The first, middle and last rows each need their own scroll, so checking them also
        // exercises binding far down the list.
        for ((i, id) in listOf(0 to R.string.quiz1, 49 to R.string.quiz50, 99 to R.string.quiz100)) {
            val (box, title) = row(a, i)
            assertEquals(a.getString(id), title.text.toString())
            assertFalse(box.isChecked)
        }
    }

    @Test
    fun tickSavesListAndProgressAndUpdatesViews() {
        val a = open().get()
        assertDefaults(a)
        tick(a, 0..2)
        assertEquals(Triple("3%", 3, "Let's get started!"), views(a))
        assertEquals(3, prefs.getInt("progress", -1))
        val saved = JSONArray(prefs.getString("homework_list", null))
        assertEquals(100, saved.length())
        assertEquals(a.getString(R.string.quiz1), saved.getJSONObject(0).getString("title"))
        // isDone is saved per row in list order: rows 0 to 2 are ticked and row 3 is not.
        assertEquals(listOf(true, true, true, false), (0..3).map { saved.getJSONObject(it).getBoolean("isDone") })
        // A second click on row 1 unticks it: three ticks become two, and its saved flag goes back
        // to false.
        row(a, 1).first.performClick()
        assertEquals(Triple("2%", 2, "Let's get started!"), views(a))
        assertFalse(JSONArray(prefs.getString("homework_list", null)).getJSONObject(1).getBoolean("isDone"))
    }

    @Test
    fun reopenedScreenShowsTheSavedTicks() {
        val first = open()
        tick(first.get(), 10..14)
        // Destroying the first instance before opening a second shows that the ticks come back
        // from storage.
        first.pause().stop().destroy()
        val a = open().get()
        // Rows 8, 9, 15 and 16 sit on both sides of the ticked run 10 to 14, so an off-by-one in
        // restoring would show.
        for (i in 8..16) assertEquals(i in 10..14, row(a, i).first.isChecked)
        assertEquals(a.getString(R.string.quiz11), row(a, 10).second.text.toString())
        row(a, 15).first.performClick()
        // Five restored ticks plus row 15 make 6.
        assertEquals(6, prefs.getInt("progress", -1))
    }

    @Test
    fun malformedSavedListFallsBackToDefaults() {
        // Truncated JSON; the screen must ignore it and show the 100 unticked defaults.
        prefs.edit().putString("homework_list", "[{\"title\": oops").commit()
        assertDefaults(open().get())
    }

    @Test
    fun messageFollowsThresholds() {
        val a = open().get()
        // mapOf keeps insertion order, so n only grows. Each pair checks a value just below a
        // threshold and one at it: 24 still gets the first message, and 25 gets the next.
        val expected = mapOf(
            24 to "Let's get started!", 25 to "Good start! Keep going.", 49 to "Good start! Keep going.",
            50 to "You're halfway there!", 74 to "You're halfway there!", 75 to "Almost there! Keep it up.",
            99 to "Almost there! Keep it up.", 100 to "Amazing! All tasks completed.")
        var done = 0
        for ((n, message) in expected) {
            // Ticks only the rows from the previous count up to n, so the total rises to exactly n
            // without unticking earlier rows.
            tick(a, done until n)
            done = n
            assertEquals(Triple("$n%", n, message), views(a))
        }
        assertEquals(100, prefs.getInt("progress", -1))
    }
}

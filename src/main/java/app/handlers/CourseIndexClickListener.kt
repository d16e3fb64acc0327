/*
 * Handles clicks on a course index screen: kind 0 goes back, and any other kind reopens the last
 * read chapter. The chapter name and its saved scroll position come from the activity's
 * preferences and reach the HTML viewer as intent extras.
 */
package app.handlers

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import com.example.myapplication.CourseIndexActivity
import com.example.myapplication.HtmlViewActivity

class CourseIndexClickListener(
    val activity: CourseIndexActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            else -> {
                val lastReadChapter = activity.sharedPreferences.getString(
                    "last_read_chapter",
                    null
                )
                // The key is built before the null check, so with no chapter it reads
                // "scroll_position_null". That value goes unused, because the empty branch below
                // only shows a toast.
                val scrollPosition = activity.sharedPreferences.getInt(
                    "scroll_position_$lastReadChapter",
                    0
                )
                when {
                    lastReadChapter.isNullOrEmpty() -> {
                        Toast.makeText(
                            activity,
                            "No last read chapter found",
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.e("DEBUG", "No Last Read Found!")
                    }
                    else -> {
                        Log.d(
                            "DEBUG",
                            "Opening Last Read: $lastReadChapter at position $scrollPosition"
                        )
                        Intent(activity, HtmlViewActivity::class.java).apply {
                            putExtra("HTML_FILE_NAME", lastReadChapter)
                            putExtra("SCROLL_POSITION", scrollPosition)
                            activity.startActivity(this)
                        }
                    }
                }
            }
        }
    }
}

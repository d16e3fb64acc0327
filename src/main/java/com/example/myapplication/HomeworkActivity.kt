/*
 * Shows a checklist of homework items in a RecyclerView. onCreate makes the window draw behind a
 * transparent status bar and pads the toolbar by the status bar height. It then reads a
 * Gson-encoded list from the homework_list key of the HomeworkPrefs file. A non-empty saved list
 * fills homeworkItems; otherwise one unchecked item is made per quiz string, quiz1 to quiz100. The
 * filled list and two HomeworkProgressUpdater instances then go to a HomeworkAdapter.
 */
package com.example.myapplication

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.Homework
import app.handlers.HomeworkAdapter
import app.handlers.HomeworkProgressUpdater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class HomeworkActivity : AppCompatActivity() {

    /**
     * Exposed as a plain Java field; filled only in onCreate, before the adapter is built, and
     * passed to it.
     */
    @JvmField val homeworkItems = arrayListOf<Homework>()
    private lateinit var adapter: HomeworkAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acres)

        // Set up window for edge-to-edge
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
        // Replaces the flags set just above; the window ends up laid out behind the status bar
        // with a stable layout and dark status icons.
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        decor.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )

        // Apply insets to toolbar
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.toolbar)) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Top padding becomes the status bar height rather than growing with each pass, and
            // the insets go on to other views unconsumed.
            view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, view.paddingBottom)
            insets
        }
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.title = "Tasks"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        // Initialize RecyclerView
        val rv: RecyclerView = findViewById(R.id.recyclerView)

        // Initialize SharedPreferences
        val sharedPreferences = getSharedPreferences("HomeworkPrefs", MODE_PRIVATE)

        // Load saved homework items from SharedPreferences
        val gson = Gson()
        // Null when nothing has been saved under this key, which leads to the default list below.
        val json = sharedPreferences.getString("homework_list", null)
        // Any parse failure, such as malformed JSON or fields of the wrong type, is logged and
        // treated as an empty list, so the defaults are rebuilt instead of the activity crashing.
        val loadedList: List<Homework> = try {
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // otherwise lose, so Gson builds Homework objects rather than maps.
            val type: Type = object : TypeToken<MutableList<Homework>>() {}.type
            if (json != null) gson.fromJson(json, type) else mutableListOf()
        } catch (e: Exception) {
            Log.e("LoadHomeworkState", "Error parsing homework list JSON", e)
            mutableListOf<Homework>()
        }

        // If a loaded list exists, use it; otherwise, start with the 100 default unchecked items
        if (loadedList.isNotEmpty()) {
            homeworkItems.addAll(loadedList)
        } else {
            // Build the default items from the quiz titles, all unchecked
            val quizTitles = listOf(
                getString(R.string.quiz1), getString(R.string.quiz2), getString(R.string.quiz3),
                getString(R.string.quiz4), getString(R.string.quiz5), getString(R.string.quiz6),
                getString(R.string.quiz7), getString(R.string.quiz8), getString(R.string.quiz9),
                getString(R.string.quiz10), getString(R.string.quiz11), getString(R.string.quiz12),
                getString(R.string.quiz13), getString(R.string.quiz14), getString(R.string.quiz15),
                getString(R.string.quiz16), getString(R.string.quiz17), getString(R.string.quiz18),
                getString(R.string.quiz19), getString(R.string.quiz20), getString(R.string.quiz21),
                getString(R.string.quiz22), getString(R.string.quiz23), getString(R.string.quiz24),
                getString(R.string.quiz25), getString(R.string.quiz26), getString(R.string.quiz27),
                getString(R.string.quiz28), getString(R.string.quiz29), getString(R.string.quiz30),
                getString(R.string.quiz31), getString(R.string.quiz32), getString(R.string.quiz33),
                getString(R.string.quiz34), getString(R.string.quiz35), getString(R.string.quiz36),
                getString(R.string.quiz37), getString(R.string.quiz38), getString(R.string.quiz39),
                getString(R.string.quiz40), getString(R.string.quiz41), getString(R.string.quiz42),
                getString(R.string.quiz43), getString(R.string.quiz44), getString(R.string.quiz45),
                getString(R.string.quiz46), getString(R.string.quiz47), getString(R.string.quiz48),
                getString(R.string.quiz49), getString(R.string.quiz50), getString(R.string.quiz51),
                getString(R.string.quiz52), getString(R.string.quiz53), getString(R.string.quiz54),
                getString(R.string.quiz55), getString(R.string.quiz56), getString(R.string.quiz57),
                getString(R.string.quiz58), getString(R.string.quiz59), getString(R.string.quiz60),
                getString(R.string.quiz61), getString(R.string.quiz62), getString(R.string.quiz63),
                getString(R.string.quiz64), getString(R.string.quiz65), getString(R.string.quiz66),
                getString(R.string.quiz67), getString(R.string.quiz68), getString(R.string.quiz69),
                getString(R.string.quiz70), getString(R.string.quiz71), getString(R.string.quiz72),
                getString(R.string.quiz73), getString(R.string.quiz74), getString(R.string.quiz75),
                getString(R.string.quiz76), getString(R.string.quiz77), getString(R.string.quiz78),
                getString(R.string.quiz79), getString(R.string.quiz80), getString(R.string.quiz81),
                getString(R.string.quiz82), getString(R.string.quiz83), getString(R.string.quiz84),
                getString(R.string.quiz85), getString(R.string.quiz86), getString(R.string.quiz87),
                getString(R.string.quiz88), getString(R.string.quiz89), getString(R.string.quiz90),
                getString(R.string.quiz91), getString(R.string.quiz92), getString(R.string.quiz93),
                getString(R.string.quiz94), getString(R.string.quiz95), getString(R.string.quiz96),
                getString(R.string.quiz97), getString(R.string.quiz98), getString(R.string.quiz99),
                getString(R.string.quiz100)
            )

            // Order is kept, so position 0 holds quiz1's title and position 99 holds quiz100's.
            for (title in quizTitles) {
                homeworkItems.add(
                    Homework(
                        title = title,
                        isDone = false
                    )
                )
            }
        }

        // Set up adapter
        adapter = HomeworkAdapter(
            homeworkItems,
            HomeworkProgressUpdater(this),
            HomeworkProgressUpdater(this)
        )

        // Set RecyclerView properties
        rv.layoutManager = LinearLayoutManager(this)
        // The adapter is attached only after homeworkItems is filled, so the first layout already
        // shows the full list.
        rv.adapter = adapter
    }
}

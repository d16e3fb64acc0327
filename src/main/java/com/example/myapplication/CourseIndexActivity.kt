/*
 * Shows the course's modules as a scrolling list. onCreate draws the window behind a transparent
 * status bar and pads the toolbar down by the status bar height. It builds one CourseItem per
 * module from the module_count string and the module_topics array, and hands them to a
 * CourseAdapter in a RecyclerView. The toolbar's back arrow and the home button both close the
 * activity.
 */
package com.example.myapplication

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.CourseAdapter
import app.handlers.CourseIndexClickListener
import app.handlers.CourseItem

class CourseIndexActivity : AdActivity() {

    /**
     * Bound to the "course_prefs" file in onCreate; the adapter gets a separate prefs object
     * opened by prefsName, not this field.
     */
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc)

        sharedPreferences = getSharedPreferences("course_prefs", Context.MODE_PRIVATE)

        // Edge-to-edge for this activity
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
        // This assignment replaces the flags set just above, so the window ends up laid out full
        // screen behind the status bar, with a stable layout and dark status icons.
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        decor.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )

        // Toolbar insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.toolbar)) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Top padding is set to the status bar height rather than added to it, so repeated
            // inset passes don't stack; the insets are returned unconsumed.
            view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, view.paddingBottom)
            insets
        }
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.title = "Course"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        // RecyclerView setup
        val rv: RecyclerView = findViewById(R.id.rvModules)
        val topicsArray = resources.getStringArray(R.array.module_topics)
        val topicsList: List<String> = topicsArray.toList()

        // The count is stored as a string and parsed here; a non-numeric value throws and stops
        // onCreate, while 0 gives an empty list since 1..0 is empty.
        val totalCount = resources.getString(R.string.module_count).toInt()
        // Topics match modules by position: with a count of 3 and topics [A, B], Module 3 gets an
        // empty subtitle, and any extra topics are ignored.
        val modules = (1..totalCount).map { i ->
            CourseItem(
                title = "Module $i",
                subtitle = topicsList.getOrElse(i - 1) { "" },
                order = i
            )
        }.toMutableList()

        rv.layoutManager = LinearLayoutManager(this)
        // The adapter gets the app's prefs, where the remove-ads purchase saves ads_removed; its
        // checked and unlocked titles are kept there too.
        rv.adapter = CourseAdapter(modules, getSharedPreferences(prefsName, Context.MODE_PRIVATE))
        rv.itemAnimator = DefaultItemAnimator().apply {
            addDuration = 400
            removeDuration = 400
        }

        // Initialize Home button
        val homeBtn = findViewById<LinearLayout>(R.id.homeBtn)
        homeBtn.setOnClickListener { finish() }
        findViewById<View>(R.id.lastReadBtn).setOnClickListener(CourseIndexClickListener(this, 1))
    }
}

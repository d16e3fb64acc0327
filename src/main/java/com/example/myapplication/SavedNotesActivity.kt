/*
 * Lists the saved notes from the "NotesApp" preferences store, with each string entry becoming a
 * key and value pair. onCreate sets up the status bar, toolbar insets and back navigation, then
 * reads the store once. It copies the string entries into the public notes list and hands that
 * list and this activity to a NotesAdapter. When there are no string entries, it shows the empty
 * message instead and never creates the adapter.
 */
package com.example.myapplication

import app.handlers.NotesAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SavedNotesActivity : AdActivity() {
    lateinit var savedNotesRecyclerView: RecyclerView
    lateinit var emptyMessage: TextView
    private lateinit var adapter: NotesAdapter
    /**
     * The adapter is only assigned when at least one note exists, so reading notesAdapter on an
     * empty store throws UninitializedPropertyAccessException.
     */
    val notesAdapter: NotesAdapter get() = adapter
    /**
     * This list is filled once in onCreate and passed to the adapter as it is, not as a copy.
     */
    val notes = mutableListOf<Pair<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_notes)

        // Transparent status bar laid out behind the content, with dark icons
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        val toolbarView = findViewById<View>(R.id.tool_bar)

        ViewCompat.setOnApplyWindowInsetsListener(toolbarView) { v, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(0, statusBar.top, 0, 0)
            insets
        }

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)

        supportActionBar?.title = "Saved Notes"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        savedNotesRecyclerView = findViewById(R.id.savedNotesRecyclerView)
        emptyMessage = findViewById(R.id.emptyMessage)

        val prefs = getSharedPreferences("NotesApp", Context.MODE_PRIVATE)
        // prefs.all returns every entry in the store. Entries whose values are not strings, such
        // as ints or booleans, are skipped, and the map sets no order, so the notes are not
        // sorted.
        val allEntries = prefs.all

        val notesList = mutableListOf<Pair<String, String>>()
        for ((key, value) in allEntries) {
            if (value is String) {
                notesList.add(Pair(key, value))
            }
        }

        // Example: a store holding only an int entry gives an empty list, so the message is shown,
        // the list view is hidden and no adapter is created.
        if (notesList.isEmpty()) {
            emptyMessage.visibility = View.VISIBLE
            savedNotesRecyclerView.visibility = View.GONE
        } else {
            notes.addAll(notesList)
            emptyMessage.visibility = View.GONE
            savedNotesRecyclerView.visibility = View.VISIBLE
            savedNotesRecyclerView.layoutManager = LinearLayoutManager(this)
            adapter = NotesAdapter(notes, this)
            savedNotesRecyclerView.adapter = adapter
        }
    }
}

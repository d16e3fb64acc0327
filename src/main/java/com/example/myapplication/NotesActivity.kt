/*
 * Hosts a note editor with a title field, a body field and four footer cards that act on the note.
 * onCreate sets up the edge-to-edge status bar and toolbar and registers a KeyboardLayoutListener
 * on the root view's layout passes, passing it the footer and content views. It then binds the
 * fields and gives each card its own NoteToolbarClickListener, built with this activity and an
 * action number. noteTitle and noteContent expose the two private fields outside the class.
 */
package com.example.myapplication

import app.handlers.KeyboardLayoutListener
import app.handlers.NoteToolbarClickListener
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class NotesActivity : AdActivity() {
    private lateinit var titleField: EditText
    private lateinit var bodyField: EditText
    /**
     * These are read-only getters over the lateinit fields; reading either one before onCreate
     * assigns the fields throws UninitializedPropertyAccessException.
     */
    val noteTitle: EditText get() = titleField
    val noteContent: EditText get() = bodyField

    private lateinit var boldCard: CardView
    private lateinit var headingCard: CardView



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notes)

        // Transparent status bar laid out behind the content, with dark icons
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        val toolbarView = findViewById<View>(R.id.tool_bar)

        // The toolbar is padded by the status bar height because the layout flags place content
        // behind the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(toolbarView) { v, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(0, statusBar.top, 0, 0)
            insets
        }

        val root = findViewById<View>(R.id.RootView)
        findViewById<CardView>(R.id.boldCard)
        findViewById<CardView>(R.id.headingCard)
        findViewById<CardView>(R.id.listCard)
        findViewById<CardView>(R.id.bulletCard)
        val bottomCardContainer = findViewById<View>(R.id.footer)
        val contentLayout = findViewById<View>(R.id.contentLayout)

        // This listener runs on every global layout pass of the root's view tree and is never
        // removed, so it stays active for the life of the view tree.
        root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(root, bottomCardContainer, contentLayout)
        )



        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Notes"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The fields are assigned here, after the toolbar setup, so the getters above only work
        // once onCreate has reached this point.
        titleField = findViewById(R.id.titleField)
        bodyField = findViewById(R.id.bodyField)
        boldCard = findViewById(R.id.boldCard)
        headingCard = findViewById(R.id.headingCard)
        val listCard = findViewById<View>(R.id.listCard)
        val bulletCard = findViewById<View>(R.id.bulletCard)



        // The number tells the shared listener which action a card stands for: 1 bold, 2
        // heading, 3 save, 4 open the saved notes.
        boldCard.setOnClickListener(NoteToolbarClickListener(this, 1))
        headingCard.setOnClickListener(NoteToolbarClickListener(this, 2))
        listCard.setOnClickListener(NoteToolbarClickListener(this, 3))
        bulletCard.setOnClickListener(NoteToolbarClickListener(this, 4))


    }
}

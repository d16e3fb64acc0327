/*
 * Tests two note screens that share the NotesApp preference file, where each note is one string
 * entry keyed by its title, with its body stored as HTML. NotesActivity is the editor: bold and
 * heading cards style the selected text, listCard saves and clears the fields, bulletCard opens
 * SavedNotesActivity, and a global-layout listener hides the footer while the keyboard is up.
 * SavedNotesActivity lists the stored notes, or shows an empty message, and lets each row be
 * deleted, copied as plain text or edited through a dialog, which may rename the key. Both screens
 * refuse blank fields and a title that another note already has.
 */
package com.example.myapplication

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Looper
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    /**
     * A getter looks the file up from the running application on every use; both screens read and
     * write it.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("NotesApp", Context.MODE_PRIVATE)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun editor(title: String, body: String): NotesActivity {
        val a = Robolectric.buildActivity(NotesActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.titleField).setText(title)
        // Selecting the whole body makes the style cards act on all of it, offsets 0 to 5 for
        // "Lexer".
        a.findViewById<EditText>(R.id.bodyField).apply { setText(body); setSelection(0, body.length) }
        return a
    }

    /**
     * Idling after the click finishes posted work, such as toasts and activity starts, before the
     * assertions run.
     */
    private fun click(a: android.app.Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }

    @Test
    fun boldStylesTheSelection() {
        val a = editor("Lexing", "Lexer")
        click(a, R.id.boldCard)
        val body = a.findViewById<EditText>(R.id.bodyField)
        // single fails if more than one StyleSpan covers the text, so bold is applied only once.
        val span = body.text.getSpans(0, 5, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, span.style)
        assertEquals(0 to 5, body.text.getSpanStart(span) to body.text.getSpanEnd(span))
        // The selection still covers the whole body after styling.
        assertEquals(0 to 5, body.selectionStart to body.selectionEnd)
    }

    @Test
    fun headingTogglesOnAndOff() {
        val a = editor("Lexing", "Lexer")
        val body = a.findViewById<EditText>(R.id.bodyField)
        click(a, R.id.headingCard)
        assertEquals(1, body.text.getSpans(0, 5, RelativeSizeSpan::class.java).size)
        assertEquals("Heading style applied!", ShadowToast.getTextOfLatestToast())
        // A second tap on the same selection removes the size span instead of adding another.
        click(a, R.id.headingCard)
        assertEquals(0, body.text.getSpans(0, 5, RelativeSizeSpan::class.java).size)
        assertEquals("Heading style removed!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun saveStoresHtmlUnderTitleAndFourthCardOpensSavedNotes() {
        val a = editor("Lexing", "Lexer")
        click(a, R.id.boldCard)
        click(a, R.id.listCard)
        // The bold span is written out as <b> tags, and the entry's key is the title.
        assertEquals("<b>Lexer</b>", prefs.getString("Lexing", null))
        assertEquals("Note saved successfully!", ShadowToast.getTextOfLatestToast())
        // Both fields are cleared after a successful save.
        assertEquals("", a.findViewById<EditText>(R.id.titleField).text.toString())
        assertEquals("", a.findViewById<EditText>(R.id.bodyField).text.toString())
        click(a, R.id.bulletCard)
        assertEquals(SavedNotesActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyFieldsStoreNothing() {
        // A title of spaces and an empty body are each refused, so the title is checked after
        // trimming, since "  " is not empty.
        for ((title, body) in listOf("  " to "Lexer", "Lexing" to "")) {
            click(editor(title, body), R.id.listCard)
            assertEquals("Please fill out all fields!", ShadowToast.getTextOfLatestToast())
            // An empty file shows that nothing at all was written for the refused note.
            assertTrue(prefs.all.isEmpty())
        }
    }

    @Test
    fun keyboardHidesFooterAndLiftsContent() {
        val a = editor("", "")
        val root = a.findViewById<View>(R.id.RootView)
        val footer = a.findViewById<View>(R.id.footer)
        val content = a.findViewById<View>(R.id.contentLayout)
        val frame = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        // The keyboard covers the lower half: the root reaches twice as far as the visible frame.
        root.layout(0, 0, root.width, frame.bottom * 2)
        // Dispatching by hand runs the listener without a real layout pass.
        root.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(View.GONE, footer.visibility)
        assertEquals(View.VISIBLE, content.visibility)
        // The margin equals the hidden height, the root's bottom minus the frame's bottom: for a
        // frame ending at 470, a 940 root leaves 470.
        assertEquals(frame.bottom, (content.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        // A root that ends where the frame does means no keyboard: the footer comes back and the
        // margin returns to 0.
        root.layout(0, 0, root.width, frame.bottom)
        root.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(View.VISIBLE, footer.visibility)
        assertEquals(0, (content.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }

    private fun savedNotes(vararg notes: Pair<String, String>): SavedNotesActivity {
        // commit writes the entries before the activity is built and reads them.
        prefs.edit().apply { notes.forEach { putString(it.first, it.second) } }.commit()
        return Robolectric.buildActivity(SavedNotesActivity::class.java).setup().get().also { idle() }
    }

    private fun row(a: SavedNotesActivity, pos: Int = 0) =
        a.findViewById<RecyclerView>(R.id.savedNotesRecyclerView).findViewHolderForAdapterPosition(pos)!!.itemView

    @Test
    fun listShowsNotesOrEmptyMessage() {
        val empty = savedNotes()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.emptyMessage).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.savedNotesRecyclerView).visibility)

        // A non-string entry sits beside the notes. The list still counts 2, so the int is not
        // shown as a note.
        prefs.edit().putInt("count", 3).commit()
        val a = savedNotes("Lexing" to "<b>Lexer</b>", "Parsing" to "Parser")
        assertEquals(View.GONE, a.findViewById<View>(R.id.emptyMessage).visibility)
        assertEquals(2, a.findViewById<RecyclerView>(R.id.savedNotesRecyclerView).adapter!!.itemCount)
        // Rows are keyed by title because the order in which preference entries come back is not
        // fixed.
        val rows = (0..1).associate { i ->
            row(a, i).findViewById<TextView>(R.id.note_title).text.toString() to row(a, i).findViewById<TextView>(R.id.note_content).text
        }
        assertEquals(setOf("Lexing", "Parsing"), rows.keys)
        assertEquals("Lexer", rows["Lexing"].toString())
        // The stored HTML is shown as styled text: the <b> tags become a bold span over 0 to 5 and
        // are not visible.
        val bold = (rows["Lexing"] as android.text.Spanned).getSpans(0, 5, StyleSpan::class.java)
        assertEquals(Typeface.BOLD, bold.single().style)
    }

    @Test
    fun deleteRemovesNoteFromListAndStorage() {
        val a = savedNotes("Lexing" to "<b>Lexer</b>")
        row(a).findViewById<View>(R.id.btnDelete).performClick()
        idle()
        // Delete removes the stored key and the adapter row; with no rows left, the empty message
        // comes back.
        assertNull(prefs.getString("Lexing", null))
        assertEquals(0, a.findViewById<RecyclerView>(R.id.savedNotesRecyclerView).adapter!!.itemCount)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.emptyMessage).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.savedNotesRecyclerView).visibility)
        assertEquals("Note deleted successfully!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun copyPutsPlainTextOnClipboard() {
        val a = savedNotes("Lexing" to "<b>Lexer</b> &amp; parser")
        row(a).findViewById<View>(R.id.btnCopy).performClick()
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Copying drops the tags and decodes &amp;, so the clip holds the text as shown rather
        // than the stored HTML.
        assertEquals("Lexer & parser", clip.getItemAt(0).text.toString())
    }

    private fun edit(a: SavedNotesActivity, title: String, content: String, pos: Int = 0) {
        row(a, pos).findViewById<View>(R.id.btnEdit).performClick()
        idle()
        // The edit dialog is an AlertDialog, fetched as the latest dialog once the looper is idle.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_note_title)!!.setText(title)
        dialog.findViewById<EditText>(R.id.edit_note_content)!!.setText(content)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun editWithNewTitleRenamesNote() {
        val a = savedNotes("Lexing" to "<b>Lexer</b>")
        edit(a, "Scanning", "<b>Scanner</b>")
        // A new title removes the old key and stores the body under the new one; the row shows the
        // body with its tags rendered.
        assertNull(prefs.getString("Lexing", null))
        assertEquals("<b>Scanner</b>", prefs.getString("Scanning", null))
        assertEquals("Scanning", row(a).findViewById<TextView>(R.id.note_title).text.toString())
        assertEquals("Scanner", row(a).findViewById<TextView>(R.id.note_content).text.toString())
    }

    @Test
    fun markupCharactersInTheBodyComeBackAsTyped() {
        // After saving and reopening the list, the shown text equals what was typed, so <, > and &
        // must survive the round trip through HTML.
        click(editor("Grammar", "a<b && c>d"), R.id.listCard)
        assertEquals("a<b && c>d", row(savedNotes()).findViewById<TextView>(R.id.note_content).text.toString())
    }

    @Test
    fun aTitleThatAnotherNoteHasIsRefused() {
        val notes = mapOf("Lexing" to "<b>Lexer</b>", "Parsing" to "Parser")
        val a = savedNotes(*notes.toList().toTypedArray())
        click(editor("Parsing", "Other"), R.id.listCard)
        assertEquals("A note with this title already exists!", ShadowToast.getTextOfLatestToast())
        // The Lexing row is found by its index in a.notes, because row order is not fixed;
        // renaming it to the taken title is refused.
        edit(a, "Parsing", "Scanner", a.notes.indexOfFirst { it.first == "Lexing" })
        assertEquals("A note with this title already exists!", ShadowToast.getTextOfLatestToast())
        // Both refusals leave storage and the in-memory list exactly as they were seeded.
        assertEquals(notes, prefs.all)
        assertEquals(notes, a.notes.toMap())
    }

    @Test
    fun editWithBlankFieldChangesNothing() {
        val a = savedNotes("Lexing" to "<b>Lexer</b>")
        // A blank title and content of one space are both refused, so the dialog trims both
        // fields.
        for ((title, content) in listOf("  " to "x", "Scanning" to " ")) {
            edit(a, title, content)
            assertEquals("Both fields must be filled!", ShadowToast.getTextOfLatestToast())
            assertEquals(mapOf("Lexing" to "<b>Lexer</b>"), prefs.all)
            assertEquals("Lexing", row(a).findViewById<TextView>(R.id.note_title).text.toString())
        }
    }
}

/*
 * Handles the delete and copy buttons on a saved-note row. Action 0 treats text as the note title
 * and removes the note from the "NotesApp" preferences, from the activity's list and from the
 * display. Any other action treats text as the note's stored HTML and copies it to the clipboard
 * as plain text.
 */
package app.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.Toast

class NoteItemClickListener(
    private val adapter: NotesAdapter,
    private val text: String,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> { // Delete
                val title = text
                val activity = adapter.context

                // This is the same store NoteToolbarClickListener saves into, where the title is
                // the key.
                val sharedPreferences = activity.getSharedPreferences("NotesApp", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.remove(title)
                editor.apply()

                val notesList = activity.notes
                val iterator = notesList.iterator()
                while (iterator.hasNext()) {
                    val note = iterator.next()
                    // Titles are unique preference keys, so stopping at the first match removes
                    // the note's only list entry.
                    if (note.first == title) {
                        iterator.remove()
                        break
                    }
                }

                // A full refresh is used because the removed index is not tracked.
                activity.notesAdapter.notifyDataSetChanged()
                Toast.makeText(activity, "Note deleted successfully!", Toast.LENGTH_SHORT).show()

                // When the last note is removed, the list is swapped for the empty-state message.
                if (notesList.isEmpty()) {
                    activity.emptyMessage.visibility = View.VISIBLE
                    activity.savedNotesRecyclerView.visibility = View.GONE
                }
            }

            else -> { // Copy to Clipboard
                val context: Context = adapter.context
                var content = text

                // Flag 0 is FROM_HTML_MODE_LEGACY. Parsing the HTML and taking the string drops
                // the tags and keeps the text, e.g. "<b>Hi</b>" becomes "Hi".
                content = Html.fromHtml(content, 0).toString()

                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Note Content", content)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(context, "Note copied to clipboard!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

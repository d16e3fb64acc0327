/*
 * Saves the edit dialog's input back to preferences and to the activity's list, refusing blank
 * fields or a title that another note already has. The dialog was filled with the stored HTML
 * string, so newContent is that markup as edited. It is trimmed and stored as is.
 */
package app.handlers

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import com.example.myapplication.SavedNotesActivity

class SaveEditedNoteListener(
    private val titleInput: EditText,
    private val contentInput: EditText,
    private val activity: SavedNotesActivity,
    private val originalTitle: String,
    private val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val newTitle = titleInput.text.toString().trim()
        val newContent = contentInput.text.toString().trim()

        // Trimmed values are checked, so input of only whitespace counts as empty.
        if (!newTitle.isBlank() && !newContent.isBlank()) {
            val sharedPreferences = activity.getSharedPreferences("NotesApp", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            // If the title is unchanged, the existing key is simply overwritten below.
            if (originalTitle != newTitle) {
                // A new title that another note already has is refused, so that note is kept.
                if (sharedPreferences.contains(newTitle)) {
                    Toast.makeText(activity, "A note with this title already exists!", Toast.LENGTH_SHORT).show()
                    return
                }
                // The removal and the new put share one editor, so both take effect together on
                // apply().
                editor.remove(originalTitle)
            }
            editor.putString(newTitle, newContent)
            editor.apply()

            val notesList = activity.notes
            val updatedNote = Pair(newTitle, newContent)
            // The entry is replaced in place at the position captured when the row was bound, so
            // the activity's list must be mutable.
            notesList[position] = updatedNote

            // Only this row is rebound, which also attaches listeners carrying the new title and
            // content.
            activity.notesAdapter.notifyItemChanged(position)
            Toast.makeText(activity, "Note updated successfully!", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "Both fields must be filled!", Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Opens a dialog for editing a saved note when its edit button is tapped. The dialog's two fields
 * are pre-filled with the title and stored content that NotesAdapter captured at bind time. Saving
 * is handed to SaveEditedNoteListener.
 */
package app.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.example.myapplication.R

class EditNoteClickListener(
    private val adapter: NotesAdapter,
    private val title: String,
    private val content: String,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = adapter.context

        // With a null parent, the layout's root layout params are ignored, and AlertDialog sizes
        // the view itself.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_note, null)
        val titleEditText = dialogView.findViewById<EditText>(R.id.edit_note_title)
        val contentEditText = dialogView.findViewById<EditText>(R.id.edit_note_content)

        titleEditText.setText(title)
        contentEditText.setText(content)

        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Edit Note")
        builder.setView(dialogView)
        // The original title and the list position are passed on, so that the save handler can
        // drop the old preference key and replace the right list entry.
        builder.setPositiveButton("Save", SaveEditedNoteListener(titleEditText, contentEditText, activity, title, position))
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton("Cancel", null)
        builder.create().show()
    }
}

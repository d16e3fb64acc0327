/*
 * Binds the saved notes, as pairs of title and stored HTML, to rows in SavedNotesActivity's
 * RecyclerView. Each bind renders the HTML and attaches new click listeners that hold this
 * adapter. Those listeners reach back through context to the activity's list, preferences and
 * views to delete, copy or edit the note.
 */
package app.handlers

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.R
import com.example.myapplication.SavedNotesActivity

class NotesAdapter(
    val notes: List<Pair<String, String>>,
    val context: SavedNotesActivity
) : RecyclerView.Adapter<NotesAdapter.NoteViewHolder>() {

    /**
     * Holds each row's views, so they are looked up once per inflated row rather than on every
     * bind.
     */
    class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.note_title)
        val contentView: TextView = itemView.findViewById(R.id.note_content)
        val deleteCard: CardView = itemView.findViewById(R.id.btnDelete)
        val copyCard: CardView = itemView.findViewById(R.id.btnCopy)
        val editCard: CardView = itemView.findViewById(R.id.btnEdit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_note, parent, false)
        return NoteViewHolder(view)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val note = notes[position]
        val title = note.first
        val content = note.second

        holder.titleView.text = title

        // Content is the HTML made when the note was saved, and it is rendered here with its bold
        // and heading styles.
        val spanned = Html.fromHtml(content, 0)
        holder.contentView.text = spanned

        // Listeners are made anew on each bind, so a recycled row acts on the note now shown in
        // it. Delete gets the title key, copy gets the raw HTML, and edit gets both plus the
        // position.
        holder.deleteCard.setOnClickListener(NoteItemClickListener(this, title, 0))
        holder.copyCard.setOnClickListener(NoteItemClickListener(this, content, 1))
        holder.editCard.setOnClickListener(EditNoteClickListener(this, title, content, position))
    }

    override fun getItemCount(): Int {
        return notes.size
    }
}

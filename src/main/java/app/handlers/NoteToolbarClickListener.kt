/*
 * Runs the note editor's toolbar buttons, chosen by an integer action code. The bold and heading
 * actions style the selected range of the content field with spans. Save turns the spans into HTML
 * and stores it in the "NotesApp" preferences under the trimmed title. The remaining codes go back
 * or open SavedNotesActivity. Saved HTML is later read back by NotesAdapter through Html.fromHtml.
 */
package app.handlers

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import com.example.myapplication.NotesActivity
import com.example.myapplication.SavedNotesActivity

class NoteToolbarClickListener(
    private val activity: NotesActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.onBackPressed() // Return

            1 -> { // Bold
                val start = activity.noteContent.selectionStart
                val end = activity.noteContent.selectionEnd
                // An empty selection (start equal to end) has nothing to style and shows a hint
                // instead.
                if (start < end) {
                    val text = activity.noteContent.text
                    // The text is copied along with its existing spans and then set back. Setting
                    // it resets the selection, so the selection is restored afterwards, letting
                    // another button act on the same range.
                    val spannable = SpannableStringBuilder(text)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    spannable.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    activity.noteContent.setText(spannable)
                    activity.noteContent.setSelection(start, end)
                } else {
                    Toast.makeText(activity, "Please select text to bold", Toast.LENGTH_SHORT).show()
                }
            }

            2 -> { // Heading
                val start = activity.noteContent.selectionStart
                val end = activity.noteContent.selectionEnd
                if (start < end) {
                    // Here spans are changed in place on the field's own text, with no setText, so
                    // the selection is kept.
                    val text = activity.noteContent.text as Spannable
                    // Any size span that overlaps the selection turns heading off, and the whole
                    // span is removed, including any part outside the selection.
                    val spans = text.getSpans(start, end, RelativeSizeSpan::class.java)
                    if (spans.isNotEmpty()) {
                        for (span in spans) {
                            text.removeSpan(span)
                        }
                        Toast.makeText(activity, "Heading style removed!", Toast.LENGTH_SHORT).show()
                    } else {
                        // Scale 1.5 is above the 1.4 cut-off that save uses to emit <h1>.
                        val headingSpan = RelativeSizeSpan(1.5f)
                        text.setSpan(headingSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        Toast.makeText(activity, "Heading style applied!", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "Please select text to make a heading", Toast.LENGTH_SHORT).show()
                }
            }

            3 -> { // Save
                val title = activity.noteTitle.text.toString().trim()
                val bodyText = activity.noteContent.text as Spannable

                // Only the title is trimmed, so a body of only spaces still passes this check.
                if (title.length == 0 || bodyText.length == 0) {
                    Toast.makeText(activity, "Please fill out all fields!", Toast.LENGTH_SHORT).show()
                } else if (activity.getSharedPreferences("NotesApp", Context.MODE_PRIVATE).contains(title)) {
                    // The title is the preference key, so a title that a saved note has is refused
                    // rather than overwriting that note.
                    Toast.makeText(activity, "A note with this title already exists!", Toast.LENGTH_SHORT).show()
                } else {
                    // Convert the styled text to HTML, one span run at a time
                    val htmlContent = StringBuilder()
                    // Walks the text one run at a time, where each run has no span starting or
                    // ending inside it. Example: "Hello world" with bold on 0–5 gives run 0–5 as
                    // "<b>Hello</b>" and then run 5–11 as " world".
                    var i = 0
                    while (i < bodyText.length) {
                        // Asking for Any span type stops at every span edge, including spans that
                        // aren't emitted, such as editor spans; those runs just produce extra
                        // plain segments.
                        val nextChange = bodyText.nextSpanTransition(i, bodyText.length, Any::class.java)
                        val spans = bodyText.getSpans(i, nextChange, Any::class.java)
                        var openTags = ""
                        var closeTags = ""

                        for (span in spans) {
                            when (span) {
                                is StyleSpan -> {
                                    if (span.style == Typeface.BOLD) {
                                        // Open tags are appended and close tags are prepended, so
                                        // the tags nest in reverse order, e.g. "<b><h1…>" …
                                        // "</h1></b>".
                                        openTags = openTags + "<b>"
                                        closeTags = "</b>" + closeTags
                                    }
                                }
                                is RelativeSizeSpan -> {
                                    // Only size spans above 1.4 count as headings; smaller scales
                                    // are saved as plain text.
                                    if (span.sizeChange > 1.4f) {
                                        openTags = openTags + "<h1 style=\"margin:0; padding:0; font-size:1.5em;\">"
                                        closeTags = "</h1>" + closeTags
                                    }
                                }
                            }
                        }

                        var segment = bodyText.subSequence(i, nextChange).toString()
                        // Segment text is HTML-escaped, then newlines become <br>.
                        segment = TextUtils.htmlEncode(segment).replace("\n", "<br>")
                        htmlContent.append(openTags).append(segment).append(closeTags)
                        i = nextChange
                    }

                    val finalHtml = htmlContent.toString()
                    val sharedPreferences = activity.getSharedPreferences("NotesApp", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    // The title is the key and the HTML is the value.
                    editor.putString(title, finalHtml)
                    editor.apply()

                    Toast.makeText(activity, "Note saved successfully!", Toast.LENGTH_SHORT).show()
                    // Both fields are cleared only after a successful save; rejected input stays
                    // for editing.
                    activity.noteTitle.text.clear()
                    activity.noteContent.text.clear()
                }
            }

            else -> { // Open saved notes
                // The intent is built from the application context but started from the activity,
                // so the new screen opens in the activity's task.
                val appContext = activity.applicationContext
                val showNotesIntent = Intent(appContext, SavedNotesActivity::class.java)
                activity.startActivity(showNotesIntent)
            }
        }
    }
}

/*
 * Handles checkbox toggles for two lists, and kind decides how the untyped first, second and third
 * arguments are cast. Kind 0 updates a course adapter's checked items, saves their titles to
 * preferences, merges them into the unlocked titles and reorders the list. Any other kind marks a
 * homework item done or not done, but only while its holder has a valid position in the
 * RecyclerView's own adapter.
 */
package app.handlers

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView

// Checkbox listeners
class CheckedChangeListener(
    val first: RecyclerView.ViewHolder,
    val second: Any,
    val third: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                (first as CourseAdapter.CourseViewHolder).checkBox.apply {
                    isEnabled = false // Disable clicks temporarily

                    val courseItem = third as CourseItem
                    val courseAdapter = second as CourseAdapter

                    if (isChecked) {
                        courseAdapter.checkedItems.add(courseItem)
                    } else {
                        courseAdapter.checkedItems.remove(courseItem)
                    }

                    val prefs = courseAdapter.prefs
                    prefs.edit().apply {
                        // Items are saved by title, so two checked items that share a title become
                        // one entry.
                        val newCheckedSet =
                            courseAdapter.checkedItems.map { it.title }.toSet()
                        putStringSet("checked_items", newCheckedSet)

                        // The stored set is copied before it is changed, since a set returned by
                        // getStringSet must not be modified. Unlocked titles only grow here, so
                        // unchecking a course never removes its title.
                        val currentUnlocked = prefs.getStringSet(
                            "unlocked_items",
                            mutableSetOf()
                        )!!.toMutableSet()
                        currentUnlocked.addAll(newCheckedSet)
                        putStringSet("unlocked_items", currentUnlocked)

                        apply()
                    }

                    courseAdapter.reorderItems()
                    isEnabled = true // Re-enable clicks
                }
            }
            else -> {
                val holder = first as HomeworkAdapter.HomeworkViewHolder
                // Position of the holder within its bound adapter
                var position = RecyclerView.NO_POSITION
                val boundAdapter = holder.bindingAdapter
                val owner = holder.itemView.parent as? RecyclerView
                // Example: when the holder is bound inside an adapter nested in another, such as a
                // ConcatAdapter, bindingAdapter differs from the RecyclerView's adapter. Position
                // then goes back to NO_POSITION and the toggle is ignored.
                if (boundAdapter != null && owner != null) {
                    val adapter = owner.adapter
                    if (adapter != null) {
                        position = holder.bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION && boundAdapter !== adapter) {
                            position = RecyclerView.NO_POSITION
                        }
                    }
                }
                if (position != RecyclerView.NO_POSITION) {
                    val homework = second as Homework
                    homework.isDone = isChecked
                    (third as HomeworkAdapter).apply {
                        onCheckboxClicked(homework)
                        saveProgress()
                    }
                }
            }
        }
    }
}

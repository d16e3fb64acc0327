/*
 * Shows Homework items in a RecyclerView, one inflated homework_item row per entry, with the title
 * in a TextView and isDone in a CheckBox. Each bind sets the checkbox state and then installs a
 * CheckedChangeListener built from the holder, the item and this adapter, whose public
 * onCheckboxClicked and saveProgress are the callbacks supplied by the owner.
 */
package app.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.R

class HomeworkAdapter(val homeworkList: List<Homework>, val onCheckboxClicked: (Homework) -> Any?, val saveProgress: () -> Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    public inner class HomeworkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val checkBox: CheckBox

        init {
            titleView = itemView.findViewById(R.id.titleTextView)
            checkBox = itemView.findViewById(R.id.checkBox)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.homework_item, parent, false)
        return HomeworkViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return homeworkList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from onCreateViewHolder.
        val viewHolder = holder as HomeworkViewHolder

        // Access the item at the specified position
        val homework: Homework = homeworkList[position]
        viewHolder.titleView.text = homework.title

        // Detach the listener so rebinding does not report a change
        val checkBox = viewHolder.checkBox
        checkBox.setOnCheckedChangeListener(null)

        checkBox.isChecked = homework.isDone

        // A new listener with kind 1 is created on every bind, so it always refers to the item now
        // in this row.
        checkBox.setOnCheckedChangeListener(CheckedChangeListener(viewHolder, homework, this, 1))
    }
}

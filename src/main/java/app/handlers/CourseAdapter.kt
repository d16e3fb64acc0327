/*
 * Shows course chapters in a RecyclerView, locking items in the upper half of the order until
 * their title is unlocked or ads are removed. Unlocked titles, checked titles and the ads flag
 * live in SharedPreferences; binding and reordering read them, and unlockItem and unlockAll write
 * them and then refresh the list. courseItems holds the displayed order, which reorderItems
 * rewrites, while allItems keeps the order given at construction.
 */
package app.handlers

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.HtmlViewActivity
import com.example.myapplication.R

class CourseAdapter(
    val courseItems: MutableList<CourseItem>,
    val prefs: SharedPreferences
) : RecyclerView.Adapter<CourseAdapter.CourseViewHolder>() {

    /**
     * A separate copy of the starting list, so reordering courseItems never changes the threshold
     * or the reorder source.
     */
    val allItems = courseItems.map { it }
    val checkedItems = mutableSetOf<CourseItem>()

    companion object {
        fun openChapter(context: Context, item: CourseItem) {
            val intent = Intent(context, HtmlViewActivity::class.java).apply {
                // The chapter file name comes from the item's order, so order 3 opens
                // coursechap3.html.
                putExtra("HTML_FILE_NAME", "coursechap${item.order}.html")
            }
            context.startActivity(intent)
        }
    }

    init {
        setHasStableIds(true)
        val adsRemoved = prefs.getBoolean("ads_removed", false)
        // Saved checks are matched by title; saved titles missing from the current list are
        // ignored.
        val checkedTitles = prefs.getStringSet("checked_items", emptySet()) ?: emptySet()
        checkedItems.addAll(courseItems.filter { checkedTitles.contains(it.title) })
        if (adsRemoved) {
            unlockAll()
        } else {
            reorderItems()
        }
    }

    class CourseViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val titleView: TextView = v.findViewById(R.id.title)
        val subtitleView: TextView = v.findViewById(R.id.subtitle)
        val checkBox: CheckBox = v.findViewById(R.id.checkBox)
        val lockOverlay: FrameLayout = v.findViewById(R.id.lockOverlay)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.course_item, parent, false)
        return CourseViewHolder(view)
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val item = courseItems[position]
        holder.titleView.text = item.title
        holder.subtitleView.text = item.subtitle
        // Clearing the listener first keeps a recycled row's previous listener from firing while
        // the checkbox is set for this item.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = checkedItems.contains(item)
        holder.checkBox.setOnCheckedChangeListener(CheckedChangeListener(holder, this, item, 0))
        val adsRemoved = prefs.getBoolean("ads_removed", false)
        val lockOverlay = holder.lockOverlay
        val itemView = holder.itemView

        if (adsRemoved) {
            itemView.setBackgroundResource(R.drawable.bg_item)
            lockOverlay.visibility = View.GONE
            itemView.isClickable = true
            holder.checkBox.isEnabled = true
        } else {
            // Items past the first half stay locked until unlocked individually
            val threshold = allItems.size / 2
            val unlockedItems = prefs.getStringSet("unlocked_items", mutableSetOf<String>()) ?: mutableSetOf<String>()
            // Integer division: with 7 items the threshold is 3, so orders 4 to 7 are locked
            // unless their title is in the unlocked set.
            val shouldLock = item.order > threshold && !unlockedItems.contains(item.title)
            if (shouldLock) {
                val grayColor = Color.parseColor("#BDBDBD")
                itemView.setBackgroundColor(grayColor)
                lockOverlay.visibility = View.VISIBLE
                lockOverlay.setBackgroundColor(Color.parseColor("#80000000"))
                itemView.isClickable = false
                holder.checkBox.isEnabled = false
            } else {
                itemView.setBackgroundResource(R.drawable.bg_item)
                lockOverlay.visibility = View.GONE
                itemView.isClickable = true
                holder.checkBox.isEnabled = true
            }
        }
        // The listener captures adsRemoved as read for this bind.
        itemView.setOnClickListener(CourseItemClickListener(adsRemoved, this, item, holder))
    }

    override fun getItemCount(): Int = courseItems.size

    /**
     * Ids come from the title hash, so rows keep their identity across reorders; equal titles give
     * equal ids.
     */
    override fun getItemId(position: Int): Long = courseItems[position].title.hashCode().toLong()

    /**
     * Rebuilds the displayed order from allItems, or unlocks everything instead when ads are
     * removed.
     */
    fun reorderItems() {
        if (prefs.getBoolean("ads_removed", false)) {
            unlockAll()
            return
        }
        val threshold = allItems.size / 2
        val unlockedItems = prefs.getStringSet("unlocked_items", mutableSetOf<String>()) ?: mutableSetOf<String>()

        // Order: open unchecked items, then locked items, then open checked items
        val firstHalf = allItems.filter { it.order <= threshold || unlockedItems.contains(it.title) }
        val secondHalf = allItems.filter { it.order > threshold && !unlockedItems.contains(it.title) }
        val firstHalfUnchecked = firstHalf.filterNot { checkedItems.contains(it) }
        val firstHalfChecked = firstHalf.filter { checkedItems.contains(it) }
        // For example, with items 1 to 4, item 1 checked and none unlocked, threshold 2 gives the
        // order 2, 3, 4, 1.
        val newOrder = firstHalfUnchecked + secondHalf + firstHalfChecked
        courseItems.clear()
        courseItems.addAll(newOrder)
        notifyDataSetChanged()
    }

    /**
     * Stores every title as unlocked and redraws; it does not change the current order.
     */
    fun unlockAll() {
        val allTitles = allItems.map { it.title }.toSet()
        prefs.edit().putStringSet("unlocked_items", allTitles).apply()
        notifyDataSetChanged()
    }

    fun unlockItem(item: CourseItem) {
        // Copies the stored set before adding, since a set returned by SharedPreferences must not
        // be modified in place; the unlocked item keeps its position until reorderItems runs.
        val unlockedItems = LinkedHashSet<String>(prefs.getStringSet("unlocked_items", LinkedHashSet<String>())!!)
        unlockedItems.add(item.title)
        prefs.edit().putStringSet("unlocked_items", unlockedItems).apply()
        notifyDataSetChanged()
    }
}

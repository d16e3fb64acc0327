/*
 * Callback whose action is picked by kind: kinds 0 and 1 unlock the course item through the
 * adapter and show a toast, while any other kind reads its arguments as the dismissed flag and the
 * positive button and resets that button after a failed ad load.
 */
package app.handlers

import android.content.Context
import android.widget.Button
import android.widget.Toast
import kotlin.jvm.internal.Ref

class AdResultCallback(
    private val primary: Any,
    private val secondary: Any,
    private val context: Context,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val courseAdapter = primary as CourseAdapter
                val courseItem = secondary as CourseItem
                courseAdapter.run { unlockItem(courseItem) }
                Toast.makeText(context, "${courseItem.title} unlocked!", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val courseAdapter = primary as CourseAdapter
                val courseItem = secondary as CourseItem
                courseAdapter.run { unlockItem(courseItem) }
                Toast.makeText(context, "${courseItem.title} unlocked!", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // In the failure case nothing changes once the dialog is dismissed, so no toast or
                // button change happens for a closed dialog.
                val flag = primary as Ref.BooleanRef
                if (!flag.element) {
                    val button = secondary as Button
                    button.isEnabled = true
                    button.text = "Try Again"
                    Toast.makeText(context, "Ad failed to load.", Toast.LENGTH_SHORT).show()
                }
            }
        }
        return Unit
    }
}

/*
 * One update listener serves several animations: the integer type picks a branch that casts the
 * stored target to the class that branch expects and pushes the animator's current value into it.
 * Every branch except type 1 reads the animated value as a Float, so the animator must produce
 * floats. A target whose class does not match its type fails with a ClassCastException on the
 * first frame.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import com.google.android.material.internal.ClippableRoundedCornerLayout
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable as ProgressDrawable
import effects.AnimatedValueTarget
import handlers.BarController
import transitions.FadeTransition
import widgets.InnerBar

class SwitchingAnimatorUpdateListener(
    val target: Any,
    val type: Int,
) : ValueAnimator.AnimatorUpdateListener {
    // The view argument is accepted but not kept; this form always uses type 1.
    constructor(controller: BarController, view: View) : this(controller, 1)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The local copy of the property lets the cast on a branch's first use smart-cast target
        // for later lines, such as the fadeFraction assignment.
        val target = target
        when (type) {
            0 -> {
                // The fraction is scaled to the 0–255 alpha range and truncated, so 0.5 gives
                // 127.5, stored as 127; the raw fraction is kept as well.
                val floatValue = animator.animatedValue as Float
                (target as AccessibilityContainerLayout).fadeDrawable.setAlpha((floatValue * 255.0f).toInt())
                target.fadeFraction = floatValue
            }

            // Ignores the animated value and only invalidates the parent of the bar's view, so
            // that parent redraws on each frame.
            1 -> {
                (((target as BarController).bar as InnerBar).view.parent as View).invalidate()
            }

            2 -> {
                val floatValue = animator.animatedValue as Float
                (target as ImageView).translationY = floatValue
            }

            3 -> {
                val floatValue = animator.animatedValue as Float
                val layout = target as ClippableRoundedCornerLayout
                // The clip stays at the layout's current bounds while only the corner radius
                // follows the animation.
                layout.updateClipBoundsAndCornerRadius(
                    layout.left.toFloat(),
                    layout.top.toFloat(),
                    layout.right.toFloat(),
                    layout.bottom.toFloat(),
                    floatValue,
                )
            }

            4 -> {
                val floatValue = animator.animatedValue as Float
                val drawable = target as ProgressDrawable
                // Skips both the assignment and the invalidation when progress already equals the
                // value, which avoids a redundant redraw.
                if (drawable.progress != floatValue) {
                    drawable.progress = floatValue
                    drawable.invalidateSelf()
                }
            }

            5 -> {
                val floatValue = animator.animatedValue as Float
                (target as AnimatedValueTarget).update(floatValue)
            }

            else -> {
                val floatValue = animator.animatedValue as Float
                (target as FadeTransition).view.setAlpha(floatValue)
            }
        }
    }
}

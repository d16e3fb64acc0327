/*
 * Moves a particle in a straight line from its start point by deltaX and deltaY as the animator
 * advances. At fraction 0.5, a start of (122, 80) with deltas (-40, 60) puts it at (102, 110).
 * Kinds 0 and 1 apply the same formula, and any other kind leaves the particle where it is.
 */
package app.handlers

import android.animation.ValueAnimator
import android.widget.ImageView

class ParticleMoveListener(val particle: ImageView, val startX: Float, val deltaX: Int, val startY: Float, val deltaY: Int, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(anim: ValueAnimator) {
    val particle = this.particle

    when (kind) {
      1 -> {
        val fraction = anim.animatedFraction
        particle.setTranslationX(deltaX * fraction + startX)
        particle.setTranslationY(fraction * deltaY + startY)
      }
      0 -> {
        val fraction = anim.animatedFraction

        particle.setTranslationX(deltaX * fraction + startX)
        particle.setTranslationY(fraction * deltaY + startY)
      }
    }
  }
}

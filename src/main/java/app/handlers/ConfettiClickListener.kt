/*
 * Turns a tap on an ImageView into a burst of eight small, semi-transparent confetti particles
 * that fly out from the view's center. The constructor chosen sets kind. With kind 1, built with a
 * MainActivity, the click cancels a running ValueAnimator and plays one-second particle
 * animations. With kind 0, built with a Frontpage, it decrements the activity's iconCount, plays
 * 700 ms animations and may add a new floating icon. Each particle's animator gets a
 * ParticleMoveListener to move it and a second listener built from the container and the particle.
 */
package app.handlers

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.example.myapplication.Frontpage
import com.example.myapplication.MainActivity
import com.example.myapplication.R
import kotlin.random.Random

class ConfettiClickListener : View.OnClickListener {

    /**
     * context and extra change meaning with kind: for kind 1 they are the animator and the
     * MainActivity, and for kind 0 they are the Frontpage and the drawable.
     */
    val kind: Int
    val container: ViewGroup
    val view: ImageView
    val context: Any?
    val extra: Any?

    constructor(animator: ValueAnimator, container: ViewGroup, view: ImageView, activity: MainActivity) {
        this.kind = 1
        this.context = animator
        this.container = container
        this.view = view
        this.extra = activity
    }

    constructor(container: ViewGroup, view: ImageView, frontpage: Frontpage, drawable: Drawable?) {
        this.kind = 0
        this.container = container
        this.view = view
        this.context = frontpage
        this.extra = drawable
    }

    override fun onClick(v: View?) {
        val container = container
        val view = view
        val context = context
        val extra = extra
        when (kind) {
            1 -> {
                (context as ValueAnimator).cancel()
                container.removeView(view)

                // Particles start from the center of the removed view
                val centerX = view.x + view.width / 2
                val centerY = view.y + view.height / 2

                val activity = extra as MainActivity
                val drawable: Drawable = activity.resources.getDrawable(R.drawable.confetti_circle, null)

                // 0..7 is inclusive, giving eight particles.
                for (i in 0..7) {
                    val particle = ImageView(activity)
                    particle.setImageDrawable(drawable)

                    // nextDouble(0.5) yields an alpha from 0 up to but not including 0.5.
                    particle.setAlpha(Random.nextDouble(0.5).toFloat())

                    val random = Random
                    // nextInt(5, 15) picks 5 to 14 dp, which is converted to pixels and truncated:
                    // 10 dp at density 2 gives 20 px.
                    val size = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        random.nextInt(5, 15).toFloat(),
                        particle.resources.displayMetrics
                    ).toInt()

                    particle.setLayoutParams(ViewGroup.LayoutParams(size, size))

                    particle.setTranslationX(centerX)
                    particle.setTranslationY(centerY)
                    container.addView(particle)

                    // Each offset is -100 to 99 pixels and is the particle's total travel by the
                    // end of the animation.
                    val deltaX = random.nextInt(-100, 100)
                    val deltaY = random.nextInt(-100, 100)

                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(1000)

                    animator.setInterpolator(LinearInterpolator())
                    animator.addUpdateListener(ParticleMoveListener(particle, centerX, deltaX, centerY, deltaY, 1))

                    animator.addListener(RemoveViewAfterAnimationListener(container, particle))

                    animator.start()
                }
            }
            0 -> {
                container.removeView(view)

                val frontpage = context as Frontpage
                // The count drops before the check below, so removing an icon makes room for its
                // replacement.
                frontpage.iconCount--

                // Particles start from the center of the removed view
                val centerX = view.x + view.width / 2
                val centerY = view.y + view.height / 2

                val drawable: Drawable = frontpage.resources.getDrawable(R.drawable.confetti_circle, null)

                for (i in 0..7) {
                    val particle = ImageView(frontpage)
                    particle.setImageDrawable(drawable)

                    particle.setAlpha(Random.nextDouble(0.5).toFloat())

                    val random = Random
                    val size = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        random.nextInt(5, 15).toFloat(),
                        particle.resources.displayMetrics
                    ).toInt()

                    particle.setLayoutParams(ViewGroup.LayoutParams(size, size))

                    particle.setTranslationX(centerX)
                    particle.setTranslationY(centerY)
                    container.addView(particle)

                    val deltaX = random.nextInt(-100, 100)
                    val deltaY = random.nextInt(-100, 100)

                    // Particles in this branch animate for 700 ms, against 1000 ms in the
                    // MainActivity branch.
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(700)

                    animator.setInterpolator(LinearInterpolator())
                    animator.addUpdateListener(ParticleMoveListener(particle, centerX, deltaX, centerY, deltaY, 0))

                    animator.addListener(RemoveViewOnEndListener(container, particle))

                    animator.start()
                }

                // With maxIcons 5 and iconCount 5, a tap lowers the count to 4 and adds one icon.
                // extra must be a non-null Drawable here, or the cast throws.
                if (frontpage.iconCount < frontpage.maxIcons) {
                    frontpage.addFloatingIcon(container, extra as Drawable)
                }
            }
        }
    }
}

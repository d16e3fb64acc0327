package app.animation

import android.graphics.drawable.Drawable

/** A layout that fades a drawable in and out; it keeps the drawable and the fraction shown. */
class AccessibilityContainerLayout(val fadeDrawable: Drawable) {
    var fadeFraction = 0f
}

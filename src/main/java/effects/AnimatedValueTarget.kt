package effects

/** Takes each value of a running animation. */
interface AnimatedValueTarget {
    fun update(value: Float)
}

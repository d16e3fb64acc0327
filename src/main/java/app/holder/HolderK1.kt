/*
 * Wraps one HolderK1Value and exposes current, which is its current() result cast to
 * HolderK1Current.
 */
package app.holder

class HolderK1(val value: HolderK1Value) {
    companion object

    val current: HolderK1Current
        get() = value.current() as HolderK1Current
}

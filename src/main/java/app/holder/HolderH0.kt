/*
 * Wraps one HolderH0Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderH0(val value: HolderH0Value) {
    companion object
}

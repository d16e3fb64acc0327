/*
 * Wraps one HolderO0Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderO0(val value: HolderO0Value) {
    companion object
}

/*
 * Wraps one HolderT0Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderT0(val value: HolderT0Value) {
    companion object
}

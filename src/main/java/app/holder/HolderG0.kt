/*
 * Wraps one HolderG0Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderG0(val value: HolderG0Value) {
    companion object
}

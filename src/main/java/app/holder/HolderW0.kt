/*
 * Wraps one HolderW0Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderW0(val value: HolderW0Value) {
    companion object
}

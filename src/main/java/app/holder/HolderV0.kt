/*
 * Wraps one HolderV0Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderV0(val value: HolderV0Value) {
    companion object
}

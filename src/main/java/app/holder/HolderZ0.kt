/*
 * Wraps one HolderZ0Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderZ0(val value: HolderZ0Value) {
    companion object
}

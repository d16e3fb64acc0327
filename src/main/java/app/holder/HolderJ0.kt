/*
 * Wraps one HolderJ0Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderJ0(val value: HolderJ0Value) {
    companion object
}

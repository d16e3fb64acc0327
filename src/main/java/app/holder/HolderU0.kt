/*
 * Wraps one HolderU0Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderU0(val value: HolderU0Value) {
    companion object
}

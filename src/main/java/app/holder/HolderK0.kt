/*
 * Wraps one HolderK0Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderK0(val value: HolderK0Value) {
    companion object
}

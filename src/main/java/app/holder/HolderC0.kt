/*
 * Wraps one HolderC0Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderC0(val value: HolderC0Value) {
    companion object
}

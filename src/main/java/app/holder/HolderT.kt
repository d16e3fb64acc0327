/*
 * Wraps one HolderTValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderT(val value: HolderTValue) {
    companion object
}

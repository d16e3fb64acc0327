/*
 * Wraps one HolderT0bValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderT0b(val value: HolderT0bValue) {
    companion object
}

/*
 * Wraps one HolderG0bValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderG0b(val value: HolderG0bValue) {
    companion object
}

/*
 * Wraps one HolderKkValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderKk(val value: HolderKkValue) {
    companion object
}

/*
 * Wraps one HolderKValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderK(val value: HolderKValue) {
    companion object
}

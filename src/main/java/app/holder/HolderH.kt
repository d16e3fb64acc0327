/*
 * Wraps one HolderHValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderH(val value: HolderHValue) {
    companion object
}

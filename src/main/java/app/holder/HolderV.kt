/*
 * Wraps one HolderVValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderV(val value: HolderVValue) {
    companion object
}

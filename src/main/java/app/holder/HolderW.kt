/*
 * Wraps one HolderWValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderW(val value: HolderWValue) {
    companion object
}

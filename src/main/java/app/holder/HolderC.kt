/*
 * Wraps one HolderCValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderC(val value: HolderCValue) {
    companion object
}

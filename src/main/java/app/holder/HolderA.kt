/*
 * Wraps one HolderAValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderA(val value: HolderAValue) {
    companion object
}

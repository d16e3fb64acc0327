/*
 * Wraps one HolderL1Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderL1(val value: HolderL1Value) {
    companion object
}

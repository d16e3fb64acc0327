/*
 * Wraps one HolderA1Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderA1(val value: HolderA1Value) {
    companion object
}

/*
 * Wraps one HolderS1Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderS1(val value: HolderS1Value) {
    companion object
}

/*
 * Wraps one HolderJ1Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderJ1(val value: HolderJ1Value) {
    companion object
}

/*
 * Wraps one HolderG1Value in a read-only property, with an empty companion.
 */
package app.holder

class HolderG1(val value: HolderG1Value) {
    companion object
}

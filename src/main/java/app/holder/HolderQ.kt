/*
 * Wraps one HolderQValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderQ(val value: HolderQValue) {
    companion object
}

/*
 * Wraps one HolderRValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderR(val value: HolderRValue) {
    companion object
}

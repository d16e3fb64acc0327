/*
 * Wraps one HolderBValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderB(val value: HolderBValue) {
    companion object
}

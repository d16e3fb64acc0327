/*
 * Wraps one HolderNValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderN(val value: HolderNValue) {
    companion object
}

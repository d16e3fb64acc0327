/*
 * Wraps one HolderJValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderJ(val value: HolderJValue) {
    companion object
}

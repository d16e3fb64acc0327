/*
 * Wraps one HolderUValue in a read-only property, with an empty companion.
 */
package app.holder

class HolderU(val value: HolderUValue) {
    companion object
}

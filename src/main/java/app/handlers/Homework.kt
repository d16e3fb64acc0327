/*
 * Pairs a fixed homework title with a mutable done flag.
 */
package app.handlers

data class Homework(
    val title: String,
    var isDone: Boolean
)

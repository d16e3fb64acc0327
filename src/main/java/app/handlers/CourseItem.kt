/*
 * Immutable course entry; order decides lock status and the chapter file.
 */
package app.handlers

data class CourseItem(val title: String, val subtitle: String, val order: Int)

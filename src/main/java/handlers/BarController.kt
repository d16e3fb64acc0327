package handlers

/** Controls a bar; bar is the bar it shows. */
class BarController(val bar: Any?)

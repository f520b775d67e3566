/*
 * Holds a border's color and width as an immutable value.
 */
package app.border

data class BorderStyle(val color: Int, val width: Int)

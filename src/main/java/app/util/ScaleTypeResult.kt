package app.util

/**
 * Every field defaults to 0, so ScaleTypeResult() means a zero-sized view with no offsets.
 */
data class ScaleTypeResult(
    val width: Int = 0, // target view width
    val height: Int = 0, // target view height
    val leftOffset: Int = 0, // target view size reduce width of left size
    val topOffset: Int = 0 // target view size reduce width of top size
) {
}

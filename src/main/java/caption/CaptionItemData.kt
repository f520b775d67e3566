/*
 * Immutable state for one caption row in a list, compared by value.
 */
package caption

data class CaptionItemData(
    val position: Long = 0,
    val duration: Long = 0L,
    val isEmpty: Boolean = false,
    val content: String = "",
    val isMultipleMode: Boolean = false,
    val isSelected: Boolean = false,
)

/*
 * Pairs a MediaData with its selection state; copy it to change a field.
 */
package app.res4

data class MediaDataWrapper(
    val data: MediaData,
    val isSelected: Boolean = false,
    val selectText: String = "",
    val isSelectable: Boolean = true,
    val selectIndex: Int = -1,
) {
}

package shared.core.ui.listener

import app.core.ui.model.FontItemInfo

/**
 * What a font or text template grid reports: a tap, a selection (a tap on a ready item), an
 * unselection, a long press (a template list toggles the item's collection) and the end of an
 * item's download.
 */
interface FontItemListener {
    fun onItemSelected(item: FontItemInfo, position: Int)
    fun onItemClicked(item: FontItemInfo, position: Int) {}
    fun onItemUnselected(item: FontItemInfo, position: Int) {}
    fun onItemLongClicked(item: FontItemInfo, position: Int) {}
    fun onItemDownloaded(item: FontItemInfo, position: Int) {}
}

/*
 * Selection callbacks that pass each item's info and its position.
 */
package app.loading.listener

import app.loading.model.LoadingItemInfo

interface LoadingSelectionListener {
    /**
     * Has an empty default body, so implementers need only override unchecked and long press.
     */
    fun onItemChecked(info: LoadingItemInfo, position: Int) {}
    fun onItemUnchecked(info: LoadingItemInfo, position: Int)
    fun onItemLongPress(info: LoadingItemInfo, position: Int)
}

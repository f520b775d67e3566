/*
 * Binds a loading item's info at a position, with an optional listener.
 */
package ui.iconlist.factory

import app.loading.listener.LoadingListener
import app.loading.model.LoadingItemInfo

interface ItemBinder {
    fun bind(info: LoadingItemInfo, position: Int, listener: LoadingListener?)
}

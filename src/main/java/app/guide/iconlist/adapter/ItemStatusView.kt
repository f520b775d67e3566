/*
 * Declares how a list row shows an item: its bound data, and its loading, completed (with a
 * selection flag), uncompleted and failed states.
 */
package app.guide.iconlist.adapter

import app.loading.model.LoadingItemInfo

/**
 * 〈元素的状态能力〉
 *
 */
interface ItemStatusView {
    fun showLoading(state: LoadingItemInfo)
    fun showCompleted(state: LoadingItemInfo, selected: Boolean)
    fun bindData(data: LoadingItemInfo)
    fun showUncompleted(data: LoadingItemInfo)
    fun showFailed(data: LoadingItemInfo)
}

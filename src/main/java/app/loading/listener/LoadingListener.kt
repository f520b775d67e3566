/*
 * Callback contract for item events: click, progress updates, failure with message and error code,
 * and removal.
 */
package app.loading.listener

import app.loading.model.LoadingItemInfo

interface LoadingListener {
    fun onItemClick(info: LoadingItemInfo)
    fun onItemProgress(info: LoadingItemInfo, progress: Int)
    fun onItemFailed(info: LoadingItemInfo, message: String, errorCode: Int)
    fun onItemRemoved(info: LoadingItemInfo)
}

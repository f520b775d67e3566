/*
 * Reports a click on an item's view, with its info and position.
 */
package app.loading.listener

import android.view.View
import app.loading.model.LoadingItemInfo

interface LoadingViewListener {
    fun onItemViewClick(view: View, info: LoadingItemInfo, position: Int)
}

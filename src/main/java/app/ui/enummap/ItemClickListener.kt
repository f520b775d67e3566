/*
 * Receives an item click with its view, possibly null data, and position.
 */
package app.ui.enummap

import android.view.View

/**
 * 接口点击回调
 */
interface ItemClickListener<T> {

    fun onItemClick(view: View, data: T?, position: Int)
}

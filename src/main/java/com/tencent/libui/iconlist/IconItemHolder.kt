/*
 * Binds one DataHolder item view into a RecyclerView row and sends throttled clicks to a listener,
 * together with the item's current data and adapter position.
 */
package com.tencent.libui.iconlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.enummap.DataHolder
import app.ui.enummap.ItemClickListener
import app.util.ClickThrottleListener

/**
 * ITEM_TYPE must also be a View, because it is cast to one for the superclass.
 */
class IconItemHolder<DATA_TYPE, ITEM_TYPE : DataHolder<DATA_TYPE>>(
    private val mItemView: ITEM_TYPE,
    private var mCallback: ItemClickListener<DATA_TYPE>,
    animate: Boolean,
    enabled: Boolean,
) : RecyclerView.ViewHolder(mItemView as View) {

    companion object

    /**
     * Throttled by ClickThrottleListener with an interval of 350. The data and the position are
     * read when the click happens, so they reflect the latest bind.
     */
    private val clickListener =
        ClickThrottleListener(350, enabled) { view ->
            if (view != null) {
                mCallback.onItemClick(view, mItemView.data, layoutPosition)
            }
        }.also {
            it.setAnimate(animate)
        }

    init {
        itemView.setOnClickListener(clickListener)
    }

    fun bind(data: DATA_TYPE, reportCallback: ((View) -> Unit)?) {
        // Cancels any running click animation before the row takes on new data.
        clickListener.cancelAnimation()
        mItemView.data = data
        reportCallback?.invoke(itemView)
    }

    fun setSelectedState(selected: Boolean) {
        itemView.isSelected = selected
    }

    fun setHorizontalMargins(leftMargin: Int, rightMargin: Int) {
        val lp = itemView.layoutParams
        // Reuses the existing RecyclerView params if there are any, otherwise creates wrap-content
        // ones. Assigning them back requests a new layout.
        val number = lp as? RecyclerView.LayoutParams ?: RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        number.leftMargin = leftMargin
        number.rightMargin = rightMargin
        itemView.layoutParams = number
    }

}

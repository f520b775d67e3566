/*
 * Shows a horizontal, scrollable row of entrance items backed by a RecyclerView and an
 * EntranceAdapter that is created with the view. submitData first rebuilds the item spacing from
 * the number of items and then hands the list to the adapter. The bind and click listener
 * properties only forward to the adapter, so they can be set before or after data arrives.
 */
package com.tencent.videocut.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import base.common.app.databinding.ViewEntranceListBinding
import base.common.app.home.entrance.EntranceModel
import base.common.app.home.entrance.adapter.EntranceAdapter
import base.common.app.home.entrance.adapter.OnItemBindListener
import base.common.app.home.entrance.adapter.OnItemClickListener
import base.common.app.home.entrance.util.EntranceSpacing
import base.common.ui.decoration.ItemSpaceDecoration

class EntranceListView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attr, defStyle) {

    /**
     * Passing this as the parent attaches the inflated layout directly under this
     * ConstraintLayout.
     */
    private val viewBinding: ViewEntranceListBinding =
            ViewEntranceListBinding.inflate(LayoutInflater.from(context), this)

    private val adapter: EntranceAdapter = EntranceAdapter()

    init {
        // The adapter is attached once, here, so every later submitData call updates the same
        // adapter instance.
        viewBinding.rvEntrance.adapter = adapter
        viewBinding.rvEntrance.layoutManager =
                LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                )
    }

    // Replace the existing spacing decoration with one sized for the item count
    fun submitData(dataList: List<EntranceModel>) {
        val count = viewBinding.rvEntrance.itemDecorationCount
        for (i in 0 until count) {
            viewBinding.rvEntrance.removeItemDecorationAt(i)
        }
        // The spacing depends only on the list size, so an empty list still gets a decoration,
        // computed for a count of zero.
        viewBinding.rvEntrance.addItemDecoration(
                ItemSpaceDecoration(
                        0,
                        0,
                        EntranceSpacing.calculateSpacing(dataList.size)
                )
        )
        // The data goes to the adapter after the decoration swap, so the spacing matches this list
        // rather than the previous one.
        adapter.submitData(dataList)
    }

    /**
     * The view keeps no copy of the listener, so the getter returns whatever the adapter currently
     * holds.
     */
    var onItemBindListener: OnItemBindListener?
        get() = adapter.onItemBindListener
        set(value) {
            adapter.onItemBindListener = value
        }

    var onItemClickListener: OnItemClickListener?
        get() = adapter.onItemClickListener
        set(value) {
            adapter.onItemClickListener = value
        }
}

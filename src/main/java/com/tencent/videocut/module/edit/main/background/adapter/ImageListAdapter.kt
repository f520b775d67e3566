/*
 * Drives the horizontal list of background images, turning each resource into an icon item and
 * binding it with its selection state, edge gaps and report data. setData is the entry point. It
 * replaces the items and then either dispatches a DiffUtil diff or a full refresh, and re-notifies
 * the selected row. Selection is kept as a resource id rather than a position, so it survives list
 * changes. Callers get the row's index back from selectRes or getSelectedPosition. Clicks go
 * straight to the OnIconClickListener given at construction.
 */
package com.tencent.videocut.module.edit.main.background.adapter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.background.adapter.IconItemViewHolder
import app.background.adapter.OnIconClickListener
import app.background.model.BackgroundIconItem
import app.background.model.toBackgroundIconItem
import app.download.ResourceHelper
import app.edit.core.EditDimenIds
import app.report7.ElementReporter
import app.ui.enummap.ItemClickListener
import app.util.ScreenUtils
import com.tencent.libui.iconlist.ItemGapManager
import com.tencent.libui.iconlist.online.OnlineIconItem
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum
import com.tencent.videocut.module.edit.main.background.model.BackgroundResData
import video.report.api.ClickTracker

class ImageListAdapter(
    private val itemClickListener: OnIconClickListener
) : RecyclerView.Adapter<IconItemViewHolder>() {

    private val itemSize = ResourceHelper.getDimensionPixelSize(EditDimenIds.background_image_item_size)
    private val headerGap = ResourceHelper.getDimensionPixelSize(EditDimenIds.background_image_item_header_gap)
    private val itemGap = ResourceHelper.getDimensionPixelSize(EditDimenIds.background_image_item_gap)
    /**
     * Gaps are computed once, from the screen width at first access, and fall back to a default
     * ItemGapInfo when computeGap returns null.
     */
    private val itemGaps by lazy {
        ItemGapManager(itemGap, ItemGapManager.ItemLayoutType.FIXED_FULL, itemSize, headerGap, headerGap)
            .computeGap(ScreenUtils.getScreenWidth()) ?: ItemGapManager.ItemGapInfo()
    }
    /**
     * resList and items run in parallel: the same index refers to the same resource in both.
     */
    private var resList: List<BackgroundResData> = emptyList()
    private var items: List<BackgroundIconItem> = emptyList()
    private var lifecycleOwner: LifecycleOwner? = null
    private var selectedResId = ""
    private var pendingFullRefresh = false  // 新的封面列表到达时无论是否变更都要刷新全部

    override fun getItemCount(): Int = items.size

    /**
     * Rows count as the same item when their ids match. They need no rebind only if name, cover,
     * category and download state also match. materialEntity and savePath are not compared.
     */
    class DiffCallback(
        private val oldList: List<BackgroundResData>,
        private val newList: List<BackgroundResData>
    ) : DiffUtil.Callback() {
        override fun getNewListSize(): Int = newList.size

        override fun getOldListSize(): Int = oldList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldData = oldList[oldItemPosition]
            val newData = newList[newItemPosition]
            return oldData.id == newData.id
                    && oldData.name == newData.name
                    && oldData.cover == newData.cover
                    && oldData.categoryId == newData.categoryId
                    && oldData.downloadState == newData.downloadState
        }
    }

    override fun onBindViewHolder(holder: IconItemViewHolder, position: Int) {
        // A position past the end of items binds nothing, but the click tracker below still runs.
        items.getOrNull(position)?.let { item ->
            ElementReporter.reportElement(
                holder.itemView,
                "bg_id",
                item.label,
                mapOf(
                    "num" to ElementReporter.formatNum(position),
                    "bg_id" to item.label,
                    "bg_type" to (item.backgroundResData?.categoryId ?: "")
                )
            )
            holder.data = item
            // The selected state comes from the item's label matching selectedResId.
            holder.setSelected(item.label == selectedResId)

            applyGaps(holder, position)
        }
        ClickTracker.getInstance().track(holder, position, getItemId(position))
    }

    private fun applyGaps(viewHolder: IconItemViewHolder, position: Int) {
        // A one-item list matches position 0 first, so that item gets first and rightHalf, not
        // last.
        val (start, end) = when (position) {
            0 -> itemGaps.first to itemGaps.rightHalf
            items.size - 1 -> itemGaps.leftHalf to itemGaps.last
            else -> itemGaps.leftHalf to itemGaps.rightHalf
        }
        viewHolder.setHorizontalMargins(start, end)
    }

    /**
     * selectedResId is kept, so a later setData can restore the highlight when the same id comes
     * back.
     */
    fun clear() {
        resList = emptyList()
        items = emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconItemViewHolder {
        return OnlineIconItem(parent.context).apply {
            // The owner is read at creation time, so holders made before the first setData keep a
            // null owner.
            mLifecycleOwner = lifecycleOwner
            layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
        }.let {
            IconItemViewHolder(it, object : ItemClickListener<BackgroundIconItem> {
                override fun onItemClick(view: View, item: BackgroundIconItem?, index: Int) {
                    itemClickListener.onIconClick(item)
                }
            })
        }
    }

    /**
     * An empty id returns -1 and notifies nothing. An id that isn't in resList also returns -1.
     */
    private fun refreshSelection(resId: String): Int {
        if (resId.isEmpty()) return -1
        indexOfRes(resId).let {
            if (it >= 0) notifyItemChanged(it)
            return it
        }
    }

    fun clearSelection() {
        val oldId = selectedResId
        // The id is cleared before the rebind, so the old row binds as unselected.
        selectedResId = ""
        refreshSelection(oldId)
    }

    /**
     * The order matters. The old row is rebound unselected, then the new id is stored and its row
     * rebound selected. For example, moving from "a" at index 2 to "b" at index 5 notifies 2, then
     * 5, and returns 5.
     */
    fun selectRes(resId: String): Int {
        clearSelection()
        selectedResId = resId
        return refreshSelection(resId)
    }

    fun setData(lifecycleOwner: LifecycleOwner?, data: List<BackgroundResData>, pendingFullRefresh: Boolean) {
        this.lifecycleOwner = lifecycleOwner
        // The flag must be stored before diffAndUpdate, which reads it.
        this.pendingFullRefresh = pendingFullRefresh
        // items is replaced before the diff is dispatched, so rows rebound during dispatch read
        // the new items.
        items = data.map { it.toBackgroundIconItem() }
        diffAndUpdate(resList, data)
        // resList is assigned only after the diff, so the diff still sees the old list. The
        // selection lookup that follows then searches the new list.
        resList = data
        refreshSelection(selectedResId)  // 刷新选中状态
    }

    private fun indexOfRes(resId: String): Int {
        return resList.indexOfFirst { it.id == resId }
    }

    /**
     * 更新单项下载状态
     */
    fun updateStatus(resId: String, status: OnlineItemStatusEnum) {
        indexOfRes(resId).let { index ->
            items.getOrNull(index)?.let {
                // The status is changed in place on the existing item, and only that row is
                // rebound.
                it.status = status
                notifyItemChanged(index)
            }
        }
    }

    private fun diffAndUpdate(oldData: List<BackgroundResData>, newData: List<BackgroundResData>) {
        if (pendingFullRefresh) {
            // The flag is reset here, so later setData calls diff again unless they ask for a full
            // refresh.
            pendingFullRefresh = false
            notifyDataSetChanged()
            return
        }
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                oldData,
                newData
            )
        )
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Returns -1 when nothing is selected or the selected id is not in the current list.
     */
    fun getSelectedPosition() = indexOfRes(selectedResId)
}

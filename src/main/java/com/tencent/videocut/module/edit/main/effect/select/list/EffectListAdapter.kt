/*
 * EffectListAdapter shows EffectAdapterItem rows in a RecyclerView, keeps its own copy of the
 * items and remembers the index of the selected row. replaceData swaps in a whole new list.
 * updateSelection and updateDownloadState find rows by materialId, change the item in place and
 * redraw only the rows they touch. A tap on the row at selectedPosition goes to
 * onSelectedItemClick, and any other tap goes to onItemClick, so selectedPosition must stay in
 * step with the items' selected flags.
 */
package com.tencent.videocut.module.edit.main.effect.select.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.report3.EffectReporter
import app.ui.binding4.EffectListItemBinding
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.SelectedItem
import video.report.api.ClickTracker

class EffectListAdapter : RecyclerView.Adapter<EffectListAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: EffectAdapterItem)
        fun onSelectedItemClick(position: Int, item: EffectAdapterItem)
    }

    var listener: OnItemClickListener? = null

    private val dataList: ArrayList<EffectAdapterItem> by lazy { arrayListOf() }

    /**
     * -1 means no row is selected; getItem(-1) returns null through getOrNull, so the clearing
     * steps below skip it.
     */
    var selectedPosition = -1
        private set

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(EffectListItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data, position)
        ClickTracker.getInstance().trackBind(holder, position, getItemId(position))
    }

    /**
     * Copies the given items into the adapter's own list and redraws every row; selectedPosition
     * is left unchanged here.
     */
    fun replaceData(data: List<EffectAdapterItem>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Null only clears the current selection. Otherwise the old row is cleared first, then the row
     * with a matching materialId is marked. Example: selectedPosition 2 and a match at index 5
     * redraw row 2 unselected and row 5 selected, leaving selectedPosition at 5.
     */
    fun updateSelection(item: SelectedItem?) {
        if (item == null) {
            getItem(selectedPosition)?.apply {
                selected = false
                notifyItemChanged(selectedPosition)
                selectedPosition = -1
            }
            return
        }
        getItem(selectedPosition)?.apply {
            selected = false
            notifyItemChanged(selectedPosition)
            selectedPosition = -1
        }
        val position = dataList.indexOfFirst { it.materialId == item.materialId }
        getItem(position)?.apply {
            selected = true
            selectedPosition = position
        }
        notifyItemChanged(position)
    }

    /**
     * If the state is unchanged, the return inside apply leaves the whole method, so no redraw
     * happens; an item not in the list gives index -1 and nothing changes.
     */
    fun updateDownloadState(item: EffectAdapterItem, state: StickerEntry.DownloadState) {
        val position = dataList.indexOfFirst { it.materialId == item.materialId }
        getItem(position)?.apply {
            if (downloadState == state) return
            downloadState = state
            notifyItemChanged(position)
        }
    }

    fun getItem(position: Int) = dataList.getOrNull(position)

    /**
     * Position of [item] (matched by materialId) in this list; -1 when it is null or absent.
     */
    fun getDesirePosition(item: EffectAdapterItem?): Int =
        if (item == null) -1 else dataList.indexOfFirst { it.materialId == item.materialId }

    inner class ViewHolder(val binding: EffectListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The position is read when the click happens, so it matches the row's current
                // place; a negative value means the holder is no longer bound, and only the click
                // tracking runs.
                val position = adapterPosition
                if (position >= 0) {
                    if (position == selectedPosition) {
                        listener?.onSelectedItemClick(position, dataList[position])
                    } else {
                        listener?.onItemClick(position, dataList[position])
                    }
                }
                ClickTracker.getInstance().trackClick(it)
            }
        }

        fun bind(data: EffectAdapterItem, position: Int) {
            binding.apply {
                thumbView.loadThumbnail(data.icon ?: "")
                nameView.text = data.name
                // A new StickerEntry is built from the stored download state on each bind, so the
                // thumbnail shows the latest state set by updateDownloadState.
                val stickerEntry = StickerEntry(data.downloadState)
                thumbView.bindState(stickerEntry, position)
                thumbView.isSelected = data.selected

                // Runs on every bind, including rebinds after notifyItemChanged, not only when a
                // row is tapped.
                EffectReporter.reportEffectSelected(root, data.categoryId, data.materialId, position)
            }
        }
    }

    companion object
}

/*
 * Shows a horizontal list of voice options and sends the user's choices to a PanelCallback. The
 * owner pushes the list with setData, marks the selected and loading items by materialId, and
 * switches between the list and the no-network view. The inner adapter turns those ids into
 * positions in voiceList with -1 meaning none, and it rebinds only the rows whose state changed.
 * Tapping an item calls onVoiceApplied when isItemClickEnabled allows it and shows a toast when it
 * does not. The apply-to-all button sends the selected item to onVoiceSelected, and the other
 * button calls onApplyVolume.
 */
package com.tencent.videocut.base.edit.voice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.edit.core.DimenRes
import app.edit.common.Drawables
import app.edit.common.StringRes2
import app.ui.binding2.VoiceChangePanelBinding as LayoutVoiceChangePanelBinding
import voiceitem.VoiceItemData
import app.util.DensityUtils
import app.util.NetworkUtil
import video.report.api.ClickTracker
import app.ui.spacing.HorizontalSpacingDecoration
import app.ui.ToastUtils
import com.tencent.libui.iconlist.CenterLayoutManager
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.VoiceKindView

/**
 * 变声面板，展示可选音色列表
 */
class VoiceChangePanelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Default bodies mean an implementer must supply only onVoiceApplied and onApplyVolume.
     */
    interface PanelCallback {
        fun onVoiceSelected(data: VoiceItemData) {}
        fun onVoiceApplied(data: VoiceItemData)
        fun onApplyVolume()
        fun onBindItem(view: View, itemData: VoiceItemData, index: Int) {}
        /**
         * Returning false blocks onVoiceApplied for item taps and shows a toast instead.
         */
        fun isItemClickEnabled(): Boolean = true
    }

    /**
     * Declared before the init block, so the binding and the adapter exist by the time initView
     * runs.
     */
    private val viewBinding = LayoutVoiceChangePanelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The adapter reads this list directly for its count and its rows, so replacing it needs the
     * notify that setData makes.
     */
    private var voiceList: List<VoiceItemData> = arrayListOf()
    private val adapter = VoiceKindAdapter()
    /**
     * The id is kept, not the position, so setData can find the selection again in a new list.
     */
    private var selectedId: String? = null
    /**
     * Stays null until setPageCallback is called, and until then clicks are only tracked.
     */
    private var callback: PanelCallback? = null

    fun getApplyView(): View = viewBinding.applyVolume

    init {
        initView()
    }

    private fun initView() {
        setBackgroundResource(Drawables.bg_function_panel)
        setPadding(0, 0, 0, resources.getDimensionPixelSize(DimenRes.bottom_panel_bottom_padding))
        // A clickable root takes in touches, so they do not reach the views under the panel.
        isClickable = true

        viewBinding.voiceKindList.apply {
            // With no animator, notifyItemChanged rebinds a row without a change animation.
            itemAnimator = null
            layoutManager =
                CenterLayoutManager(this@VoiceChangePanelLayout.context)
            // The same 10dp value is passed for all three spacing arguments.
            val margin = DensityUtils.dpToPx(10f)
            addItemDecoration(
                HorizontalSpacingDecoration(
                    margin,
                    margin,
                    margin,
                ),
            )
            adapter = this@VoiceChangePanelLayout.adapter
        }
        viewBinding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )

        viewBinding.applyVolumeAll.setOnClickListener {
            // A selected position of -1 or one out of range gives null, so no callback is made,
            // but the click is still tracked.
            getVoiceItem(adapter.getSelectedPosition())?.let { data ->
                callback?.onVoiceSelected(data)
            }
            ClickTracker.getInstance().trackClick(it)
        }

        viewBinding.applyVolume.setOnClickListener {
            callback?.onApplyVolume()
            ClickTracker.getInstance().trackClick(it)
        }

        context?.let {
            // Shows the no-network view and hides the list if there is no connection when the
            // panel is built.
            showNoNetwork(!NetworkUtil.isNetworkConnected(it))
        }
    }

    fun setPageCallback(callback: PanelCallback) {
        this.callback = callback
    }

    /**
     * A null id, or one not in the list, clears the selection.
     */
    fun setItemSelected(id: String?) {
        selectedId = id
        refreshSelection()
    }

    /**
     * If the id is not in the list it resolves to -1, so only the row that was loading before is
     * refreshed.
     */
    fun setLoading(id: String?) {
        if (id != null) {
            adapter.setLoadingById(id)
        } else {
            adapter.clearLoading()
        }
    }

    /**
     * Clears the loading state of the no-network view, swaps in the list, rebinds every row and
     * then finds the stored selection in the new data.
     */
    fun setData(data: List<VoiceItemData>) {
        viewBinding.noNetLayout.setLoadingState(false)
        voiceList = data
        adapter.notifyDataSetChanged()
        refreshSelection()
        // The no-network view is hidden only when there are two or more items, so with zero or one
        // item it stays as it was.
        if (voiceList.size > 1) {
            showNoNetwork(false)
        }
    }

    fun showApplyVolumeAll() {
        viewBinding.applyVolumeAll.visibility = View.VISIBLE
    }

    fun hideApplyVolumeAll() {
        viewBinding.applyVolumeAll.visibility = View.GONE
    }

    fun getNetWorkStateView(): NetWorkStateView {
        return viewBinding.noNetLayout
    }

    fun clearLoading() {
        setLoading(null)
    }

    private fun refreshSelection() {
        adapter.selectById(selectedId)
    }

    /**
     * 无网络时显示无网络布局并隐藏音色列表，否则反之
     */
    fun showNoNetwork(noNetwork: Boolean) {
        viewBinding.noNetLayout.visibility =
            if (noNetwork) View.VISIBLE else View.GONE
        viewBinding.voiceKindList.visibility =
            if (noNetwork) View.GONE else View.VISIBLE
    }

    /**
     * getOrNull gives null for -1 or any index past the end, so callers need no bounds check.
     */
    private fun getVoiceItem(position: Int): VoiceItemData? {
        return voiceList.getOrNull(position)
    }

    private inner class VoiceKindAdapter : RecyclerView.Adapter<VoiceKindViewHolder>() {

        /**
         * Both are indices into voiceList, and -1 means no row.
         */
        private var selectedPosition = -1
        private var loadingPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceKindViewHolder {
            val context = parent.context
            val itemView =
                VoiceKindView(context)
            return VoiceKindViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return voiceList.size
        }

        override fun onBindViewHolder(holder: VoiceKindViewHolder, position: Int) {
            val itemView = holder.itemView as VoiceKindView
            val voiceItem = voiceList[position]
            itemView.tag = voiceItem.materialId
            itemView.setVoiceKind(voiceItem.name)
            itemView.setVoiceIcon(voiceItem.cover)
            itemView.isSelected = selectedPosition == position

            if (loadingPosition == position) {
                itemView.showLoading()
            } else {
                itemView.hideLoading()
            }

            // The listener keeps the position from bind time, and getVoiceItem guards against it
            // being out of range.
            itemView.setOnClickListener {
                // With no callback set the tap only reaches the click tracker.
                callback?.let { cb ->
                    if (cb.isItemClickEnabled()) {
                        getVoiceItem(position)?.let {
                            callback?.onVoiceApplied(it)
                        }
                    } else {
                        ToastUtils.instance.showToastWithDuration(
                            context,
                            resources.getString(StringRes2.text_adjust_clip_forbidden),
                            0,
                        )
                    }
                }

                ClickTracker.getInstance().trackClick(it)
            }

            // Called after the default binding, so the owner can change how the row looks.
            callback?.onBindItem(itemView, voiceItem, position)
            ClickTracker.getInstance().trackItemBind(holder, position, getItemId(position))
        }

        fun getSelectedPosition(): Int {
            return selectedPosition
        }

        fun selectById(id: String?) {
            setSelectedPosition(indexOfId(id))
        }

        fun setLoadingById(id: String) {
            setLoadingPosition(indexOfId(id))
        }

        fun clearLoading() {
            setLoadingPosition(-1)
        }

        /**
         * Notifies both the old and the new row: moving from 2 to 5 rebinds 2 to hide its spinner
         * and 5 to show it.
         */
        private fun setLoadingPosition(position: Int) {
            val original = loadingPosition
            loadingPosition = position
            if (original > -1) {
                notifyItemChanged(original)
            }
            if (position > -1) {
                notifyItemChanged(position)
            }
        }

        /**
         * Works like the loading update, and also scrolls only when the new position is a real
         * row.
         */
        private fun setSelectedPosition(position: Int) {
            val original = selectedPosition
            selectedPosition = position
            if (original > -1) {
                notifyItemChanged(original)
            }
            if (position > -1) {
                notifyItemChanged(position)
                // 滑动到选中位置
                viewBinding.voiceKindList.smoothScrollToPosition(position)
            }
        }

        private fun indexOfId(id: String?): Int {
            if (id == null) {
                return -1
            }
            // Returns the first match when ids repeat, and -1 when there is none.
            return voiceList.indexOfFirst { it.materialId == id }
        }
    }

    private class VoiceKindViewHolder(itemView: VoiceKindView) :
        RecyclerView.ViewHolder(itemView)
}

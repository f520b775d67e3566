/*
 * Renders one material clip cell in a three-column grid. bind sets it up in order: it reports the
 * select view's state, maps status and type onto overlay visibility, shows the selection badge,
 * rounds and loads the thumbnail, sets duration and title, then installs click handlers. The
 * handlers read the settable listener only when a click fires, so the listener may be assigned
 * after binding.
 */
package com.tencent.videocut.picker.txvideo.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import app.res5.ColorRes
import app.res4.MediaFileChecker
import app.res4.StringResources
import app.picker.binding.MaterialClipItemBinding
import download.switchmap.toVisibility
import app.picker.material.adapter.MaterialClipWrapper
import app.material.ui.HotMaterialReporter
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.ScreenUtils
import app.util.TimeUtil2
import com.tencent.videocut.picker.txvideo.model.Type

class CommonMaterialViewHolder(
    val viewBinding: MaterialClipItemBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Cell width in px is the screen width less 16 dp side margins and two 8 dp gaps, split over
     * three columns. At 1080 px and density 3 this is (1080 - 96 - 48) / 3 = 312.
     */
    val itemWidth =
        (ScreenUtils.screenWidth() - DensityUtils.DpConverter.dpToPx(16F) * 2 - DensityUtils.DpConverter.dpToPx(8F) * 2) / 3

    /**
     * The corner radius is 4/109 of the cell width, so a 312 px cell gives about 11 px.
     */
    val cornerRadius = itemWidth * 4 / 109 * 1f

    var listener: OnItemActionListener? = null

    enum class Status {
        DEFAULT, GENERATING, GENERATE_FAILED,
    }

    fun isVideo(data: MaterialClipWrapper) = data.materialClipModel.type == Type.VIDEO
    fun bindSelectState(data: MaterialClipWrapper) {
        HotMaterialReporter.reportMaterial(viewBinding.tvSelect, data.materialClipModel.id, if (viewBinding.tvSelect.isSelected) "1" else "0")
    }

    /**
     * Each status sets all six overlay views, so a recycled cell keeps nothing from its last item.
     * In DEFAULT the mask shows only for unselectable clips and the duration only for videos. The
     * other two states hide the select control and show a tip, and the failed state also shows the
     * refresh button.
     */
    fun applyStatus(status: Status, type: Type, isSelectable: Boolean) {
        when (status) {
            Status.DEFAULT -> {
                viewBinding.llSelect.isVisible = true
                viewBinding.ivMask.visibility = (!isSelectable).toVisibility()
                viewBinding.tvTips.isVisible = false
                viewBinding.ivRefresh.isVisible = false
                viewBinding.tvDuration.isVisible = type == Type.VIDEO
                viewBinding.ivBottomMask.isVisible = true
            }

            Status.GENERATING -> {
                viewBinding.llSelect.isVisible = false
                viewBinding.ivMask.isVisible = true
                viewBinding.tvTips.isVisible = true
                viewBinding.tvTips.text = viewBinding.root.context.getString(StringResources.material_clip_generating)
                viewBinding.ivRefresh.isVisible = false
                viewBinding.tvDuration.isVisible = false
                viewBinding.ivBottomMask.isVisible = false
            }

            Status.GENERATE_FAILED -> {
                viewBinding.llSelect.isVisible = false
                viewBinding.ivMask.isVisible = true
                viewBinding.tvTips.isVisible = true
                viewBinding.tvTips.text = viewBinding.root.context.getString(StringResources.material_clip_generate_fail)
                viewBinding.ivRefresh.isVisible = true
                viewBinding.tvDuration.isVisible = false
                viewBinding.ivBottomMask.isVisible = false
            }
        }
    }

    fun bindClicks(data: MaterialClipWrapper) {
        viewBinding.root.setOnClickListener(ClickThrottleListener(clickAction = {
            listener?.onItemClick(data)
        }))
        // Select taps go to onSelectClick in DEFAULT and to onRetryClick in GENERATE_FAILED. In
        // GENERATING nothing is forwarded, but the delayed report still runs.
        viewBinding.llSelect.setOnClickListener(ClickThrottleListener(clickAction = {
            when (data.status) {
                Status.DEFAULT -> listener?.onSelectClick(data)
                Status.GENERATE_FAILED -> listener?.onRetryClick(data)
                else -> {}
            }

            updateSelectDelayed(data)
        }))
        viewBinding.ivRefresh.setOnClickListener(ClickThrottleListener(clickAction = {
            listener?.onRetryClick(data)
        }))
        // Swallow clicks on the mask
        viewBinding.ivMask.setOnClickListener { }
    }

    companion object

    /**
     * The runnable reads tvSelect.isSelected when it runs, 100 ms after the click, not at click
     * time.
     */
    private fun updateSelectDelayed(data: MaterialClipWrapper) {
        // Report the selection state after a short delay
        viewBinding.tvSelect.postDelayed({
            HotMaterialReporter.reportMaterialClick(viewBinding.tvSelect, data.materialClipModel.id, if (viewBinding.tvSelect.isSelected) "1" else "0")
        }, 100)
    }

    fun bind(data: MaterialClipWrapper) {
        // Reads tvSelect's selected flag as it stands, before applySelection below sets it for
        // this item.
        bindSelectState(data)
        applyStatus(data.status, data.materialClipModel.type, data.isSelectable)
        applySelection(data)
        viewBinding.ivThumbnail.setRadii(cornerRadius, 0f)
        viewBinding.ivMask.setRadii(cornerRadius, 0f)
        ImageLoader2.load(viewBinding.root.context, data.materialClipModel.coverUrl)
            .placeholder(ColorRes.white_alpha_05)
            .into(viewBinding.ivThumbnail)
        if (isVideo(data)) {
            // The duration is stored in milliseconds and converted to microseconds before
            // formatting. For non-video clips the text is left unchanged, and applyStatus keeps
            // the view hidden in every status.
            viewBinding.tvDuration.text = MediaFileChecker.formatDuration(TimeUtil2.millisToMicros(data.materialClipModel.durationMs))
        }

        viewBinding.tvTitle.text = data.materialClipModel.desc

        bindClicks(data)
    }

    fun applySelection(data: MaterialClipWrapper) {
        viewBinding.tvSelect.isSelected = data.isSelected

        if (data.isSelected) {
            viewBinding.tvSelect.setText(data.selectIndex)
        } else {
            viewBinding.tvSelect.setText("")
        }
    }

    /**
     * Only onSelectClick must be implemented; item and retry clicks default to doing nothing.
     */
    interface OnItemActionListener {
        fun onItemClick(data: MaterialClipWrapper) {}
        fun onSelectClick(data: MaterialClipWrapper)
        fun onRetryClick(data: MaterialClipWrapper) {}
    }
}

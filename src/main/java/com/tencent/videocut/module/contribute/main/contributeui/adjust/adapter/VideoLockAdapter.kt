/*
 * Shows template materials as rounded video thumbnails in a RecyclerView, marks each as locked,
 * previewing, both or neither, and forwards taps to an ItemSelectListener. setMaterials diffs the
 * new list against the held one with ClipDiffCallback, replaces the contents and dispatches the
 * changes. onCreateViewHolder hands the current listener to each new holder, and onBindViewHolder
 * binds the model and reports the binding to ClickTracker. The holder draws the frame at the
 * material's start time and picks the mask and lock icon from isLocked and isPreviewing. It sends
 * a thumbnail tap to onItemSelected and a lock tap to onItemDeselected.
 */
package com.tencent.videocut.module.contribute.main.contributeui.adjust.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import app.res.anim2.DrawableIds
import videocut.contribute.binding.VideoLockItemBinding
import app.diff.ClipDiffCallback
import video.export.listener.ItemSelectListener
import app.contribute.model.TemplateMaterialModel
import app.util.ClickThrottleListener
import app.util.DensityUtils
import video.report.api.ClickTracker
import app.ui.OutlineHelper

class VideoLockAdapter : RecyclerView.Adapter<VideoLockAdapter.VideoThumbnailViewHolder>() {

    /**
     * Owned by the adapter; setMaterials changes this list in place, so the reference never
     * changes.
     */
    private var materials: MutableList<TemplateMaterialModel> = mutableListOf()
    private var itemSelectListener: ItemSelectListener? = null

    fun setListener(listener: ItemSelectListener?) {
        this.itemSelectListener = listener
    }

    fun setMaterials(data: List<TemplateMaterialModel>) {
        // The diff is calculated before the list is cleared because ClipDiffCallback is given this
        // same list object; mutating it first would make the old and new contents identical, so no
        // change would reach the RecyclerView.
        val diff = DiffUtil.calculateDiff(
            ClipDiffCallback(
                this.materials,
                data,
            ),
        )
        this.materials.clear()
        this.materials.addAll(data)
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoThumbnailViewHolder {
        // The listener is captured when the holder is created, so a later setListener call reaches
        // only holders created afterwards.
        return VideoThumbnailViewHolder(
            binding = VideoLockItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = itemSelectListener,
        )
    }

    override fun onBindViewHolder(holder: VideoThumbnailViewHolder, position: Int) {
        holder.bind(materials[position])
        // getItemId is not overridden, so RecyclerView's default NO_ID is passed here.
        ClickTracker.getInstance().onBindViewHolder(
            holder,
            position,
            getItemId(position),
        )
    }

    override fun getItemCount() = materials.size

    class VideoThumbnailViewHolder(
        private val binding: VideoLockItemBinding,
        private val listener: ItemSelectListener?,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(materialModel: TemplateMaterialModel) {
            bindThumbnail(materialModel)
            initListener(materialModel)
        }

        private fun bindThumbnail(materialModel: TemplateMaterialModel) {
            OutlineHelper.setRoundedOutline(
                binding.ivVideoThumbnail,
                DensityUtils.DpConverter.dpToPx(5f).toFloat(),
            )

            // A null content is passed to getFrame as an empty string.
            binding.ivVideoThumbnail.setImageBitmap(
                ThumbnailProviderManager.getFrame(
                    materialModel.startTimeInPath,
                    "TemplateThumbnail",
                    materialModel.content.orEmpty(),
                ),
            )

            // The mask is only shown for locked or previewing items
            binding.viewVideoThumbnailMask.visibility = if (materialModel.isLocked || materialModel.isPreviewing) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            // Locked and previewing together gives the combined drawable, locked alone gives the
            // locked one, and every other case gives the preview one; an item that is neither
            // locked nor previewing gets that background under an invisible mask.
            binding.viewVideoThumbnailMask.setBackgroundResource(
                if (materialModel.isLocked && materialModel.isPreviewing) {
                    DrawableIds.bg_video_preview_and_locked
                } else if (materialModel.isLocked) {
                    DrawableIds.bg_video_locked
                } else {
                    DrawableIds.bg_video_preview
                },
            )

            binding.ivLock.setImageResource(if (materialModel.isLocked) DrawableIds.icon_contribute_locked else DrawableIds.icon_contribute_unlocked)
        }

        private fun initListener(materialModel: TemplateMaterialModel) {
            // Click listeners are set again on each bind because holders are recycled; the lambdas
            // capture the model bound now, so a tap reports the item currently shown.
            binding.ivLock.setOnClickListener(ClickThrottleListener {
                listener?.onItemDeselected(materialModel)
            })
            binding.ivVideoThumbnail.setOnClickListener(ClickThrottleListener {
                listener?.onItemSelected(materialModel)
            })
        }
    }
}

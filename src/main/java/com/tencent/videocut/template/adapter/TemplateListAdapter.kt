/*
 * A RecyclerView adapter lists template previews, showing a cover for each item except the
 * selected one, whose video plays in its TextureView. Playback itself is left to holderListener
 * via onStartPlay, onPausePlay and onResumePlay. The adapter only tracks one state for the whole
 * list, plus the holder that is playing. Selection changes go through DiffUtil with the old and
 * new selected ids. When the selected item is rebound, onBindViewHolder resets its holder and
 * calls playVideo. Clicks on the selected item cycle that state between playing, paused and
 * restarted.
 */
package com.tencent.videocut.template.adapter

import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.videocut.entity.MaterialEntity
import lib.core.common.material.videoPath
import lib.core.common.template.databinding.ItemTavcutTemplatePreviewBinding
import lib.core.common.template.diff.MaterialDiffCallback
import lib.core.common.template.holder.TemplateHolder
import lib.core.common.template.listener.SurfaceTextureAvailableListener
import lib.core.common.template.listener.TemplateItemListener
import lib.core.common.ui.DebouncedClickListener
import com.tencent.report.sdk.event.collect.ClickReporter as EventReporter

class TemplateListAdapter : RecyclerView.Adapter<TemplateHolder>() {
    private var items: List<MaterialEntity> = emptyList()
    private var selectedItem: MaterialEntity? = null
    /**
     * A single state for the whole adapter, meaningful only for playingHolder; Idle means not
     * started or reset after a detach.
     */
    private var state: HolderState = HolderState.Idle
    private var playingHolder: TemplateHolder? = null
    private var holderListener: TemplateItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateHolder {
        val binding =
            ItemTavcutTemplatePreviewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        return TemplateHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TemplateHolder, position: Int) {
        holder.bindData(items[position]) // 每次进入都更新本地的viewHolder数据MaterialEntity
        val holderData = items[position]
        // Listeners are replaced on each bind and capture this position's item, so a recycled
        // holder acts on its current data.
        holder.binding.btnUse.setOnClickListener(DebouncedClickListener {
            holderListener?.onUseClick(holderData)
        })
        holder.itemView.setOnClickListener(
            DebouncedClickListener {
                // 保存当前选中的模板
                if ((holderData.id != selectedItem?.id)) {
                    // The new item starts playing only when it is rebound and reaches the selected
                    // branch below.
                    updateSelection(holderData)
                } else {
                    // 暂停/播放正常操作
                    when (state) {
                        HolderState.Paused -> {
                            state = HolderState.Playing
                            holderListener?.onResumePlay()
                            holder.binding.btnCtrl.visibility = View.GONE
                        }
                        HolderState.Playing -> {
                            state = HolderState.Paused
                            holderListener?.onPausePlay()
                            holder.binding.btnCtrl.visibility = View.VISIBLE
                        }
                        // Reached after the playing holder was detached and reset; playVideo
                        // restarts it from the start and sets Playing.
                        HolderState.Idle -> {
                            holder.binding.btnCtrl.visibility = View.GONE
                            playVideo(holderData.videoPath(), holder)
                        }
                    }
                }
            }
        )

        if (holderData.id == selectedItem?.id) { // 更新已选择的模板
            // Each rebind of the selected item restarts its playback, even if it was paused.
            holder.reset()
            playVideo(holderData.videoPath(), holder)
        } else {
            holder.showCover(holderData)
        }
        EventReporter.getInstance().onBindViewHolder(holder, position, getItemId(position))
    }

    override fun onViewDetachedFromWindow(holder: TemplateHolder) {
        // Only the playing holder is reset, so scrolling other items out of view leaves playback
        // alone.
        if (holder == playingHolder) {
            resetHolder(holder)
            playingHolder = null
        }
    }

    private fun resetHolder(holder: TemplateHolder) {
        holder.reset()
        // 重置状态到一进入界面的状态
        state = HolderState.Idle
        holderListener?.onPausePlay()
        // The control button is shown, as in the paused look, so the user can tap to start again.
        holder.binding.btnCtrl.visibility = View.VISIBLE
    }

    fun pausePlayback() {
        // Moves to Paused rather than Idle, so a later click on the item resumes instead of
        // restarting.
        if (state == HolderState.Playing && playingHolder != null) {
            pauseHolder(playingHolder!!)
        }
    }

    private fun pauseHolder(holder: TemplateHolder) {
        holder.reset()
        state = HolderState.Paused
        holderListener?.onPausePlay()
        holder.binding.btnCtrl.visibility = View.VISIBLE
    }

    private fun playVideo(
        path: String?,
        holder: TemplateHolder
    ) {
        // The holder and state are recorded before the path check, so an empty path starts
        // nothing.
        playingHolder = holder
        state = HolderState.Playing

        if (path.isNullOrEmpty()) return

        // If the surface already exists playback starts at once; otherwise it waits for the
        // surface to become available.
        holder.binding.videoView.surfaceTexture.also {
            if (it != null) {
                holderListener?.onStartPlay(path, it)
            } else {
                // Start playback once the texture view has a surface
                holder.binding.videoView.setSurfaceTextureListener(
                    object : SurfaceTextureAvailableListener() {
                        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                            // The listener removes itself so playback starts only on the first
                            // available surface.
                            holder.binding.videoView.setSurfaceTextureListener(null)
                            holderListener?.onStartPlay(path, surface)
                        }
                    }
                )
            }
        }
    }

    fun setHolderListener(listener: TemplateItemListener) {
        this.holderListener = listener
    }

    fun setItems(items: List<MaterialEntity>) {
        // Uses the same selected id on both sides, so only list changes are diffed; items is
        // swapped before dispatch so rebinds read the new list.
        val diffCallback = MaterialDiffCallback(this.items, items, oldSelectId = selectedItem?.id, newSelectId = selectedItem?.id)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.items = items
        diffResult.dispatchUpdatesTo(this)
    }

    fun selectPosition(position: Int) {
        // With a selection already made, position is ignored and the selected video is restarted
        // on the playing holder, if there is one.
        if (selectedItem != null) {
            if (playingHolder != null) {
                playingHolder!!.reset()
                playVideo(selectedItem?.videoPath(), playingHolder!!)
            }
        } else if (items.size > position) {
            updateSelection(items[position])
        }
    }

    private fun updateSelection(item: MaterialEntity?) {
        // Compares the list with itself, so only the old and new selected ids differ; a null item
        // clears the selection.
        val diffCallback = MaterialDiffCallback(this.items, this.items, oldSelectId = selectedItem?.id, newSelectId = item?.id)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Set before dispatch so the rebinds it triggers see the new selection.
        this.selectedItem = item
        diffResult.dispatchUpdatesTo(this)
    }
}

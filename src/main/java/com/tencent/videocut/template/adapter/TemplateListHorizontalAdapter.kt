/*
 * Drives a horizontal list of template preview cards where at most one card is selected and plays
 * its preview video, with the playback itself delegated to a PreviewCallback. Selecting a card
 * runs a same-list diff, and its payload rebinds play the card whose id matches the first payload
 * while resetting the others to their usage state. A single adapter-wide HolderState plus
 * currentHolder track the playing card, and they are shared by the tap handlers, pauseCurrent and
 * detach. playVideo either hands a ready SurfaceTexture to the listener or waits until one becomes
 * available.
 */
package com.tencent.videocut.template.adapter

import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.videocut.entity.MaterialEntity
import app.holder.TemplateCardViewHolder
import app.media.previewVideoUrl
import app.preview.PreviewCallback
import app.preview.SurfaceTextureListenerAdapter
import app.report2.TemplateReporter
import app.template.ui.binding.TemplatePreviewItemBinding as ItemTavcutTemplatePreviewBinding
import app.util.ClickThrottleListener
import template.diff.MaterialPayloadDiffCallback
import video.report.api.ClickTracker

class TemplateListHorizontalAdapter : RecyclerView.Adapter<TemplateCardViewHolder>() {

    /**
     * Current list, replaced only through updateItems.
     */
    private var items: List<MaterialEntity> = emptyList()
    /**
     * One playback state for the whole adapter rather than per holder, so it describes whichever
     * card currentHolder points at.
     */
    private var state: HolderState = HolderState.Idle
    /**
     * Selected material, compared only by id, so an entity with an equal id in a new list stays
     * selected.
     */
    private var selectedEntity: MaterialEntity? = null
    /**
     * Time of the last playVideo call in epoch milliseconds; it can be read from outside but is
     * set only here, and it starts at construction time.
     */
    var lastPlayTime = System.currentTimeMillis()
        private set
    private var listener: PreviewCallback? = null
    /**
     * Card that last started playing; it is cleared when that card is detached from the window.
     */
    private var currentHolder: TemplateCardViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateCardViewHolder {
        val binding = ItemTavcutTemplatePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TemplateCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TemplateCardViewHolder, position: Int) {
        val item = items[position]
        holder.bindMaterial(item)
        reportCard(holder, item, position)

        // The use button forwards the item to the listener whatever the selection is.
        holder.binding.btnUse.setOnClickListener(ClickThrottleListener {
            listener?.onMaterialClick(item)
        })

        // Tapping an unselected card selects it; tapping the selected card returns early so its
        // playback is not restarted.
        holder.itemView.setOnClickListener(ClickThrottleListener {
            if (item.id == selectedEntity?.id) {
                return@ClickThrottleListener
            }
            this.selectEntity(item)
        })

        // 播放控制，分别是点击视频和点击播放按钮
        holder.binding.videoView.setOnClickListener(ClickThrottleListener {
            // Tapping the video pauses only while Playing; in Idle or Paused it does nothing,
            // which leaves btnCtrl as the way to resume or start.
            when (state) {
                HolderState.Playing -> {
                    state = HolderState.Paused
                    listener?.onPreviewStop()
                    holder.binding.btnCtrl.visibility = View.VISIBLE
                }

                else -> {}
            }
        })

        holder.binding.btnCtrl.setOnClickListener(ClickThrottleListener {
            // Paused resumes and hides the button; Idle starts this item's video from scratch;
            // Playing is ignored.
            when (state) {
                HolderState.Paused -> {
                    state = HolderState.Playing
                    listener?.onPreviewPause()
                    holder.binding.btnCtrl.visibility = View.GONE
                }

                HolderState.Idle -> {
                    holder.binding.btnCtrl.visibility = View.GONE
                    playVideo(item.previewVideoUrl(), holder)
                }

                else -> {}
            }
        })

        // A full rebind of the selected card starts its playback again; every other card shows its
        // usage state.
        if (item.id == selectedEntity?.id) {
            holder.showVideoPreview()
            playVideo(item.previewVideoUrl(), holder)
        } else {
            holder.bindUsageState(item)
        }

        ClickTracker.getInstance().trackBind(holder, position, getItemId(position))
    }

    override fun onBindViewHolder(
        holder: TemplateCardViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        // No payload means a full bind. With payloads, only the first is read: if it equals this
        // item's id the card became selected and plays, and anything else resets the card to its
        // usage state.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (item.id == payloads[0]) {
            holder.showVideoPreview()
            playVideo(item.previewVideoUrl(), holder)
        } else {
            holder.bindUsageState(item)
        }

        ClickTracker.getInstance().trackBind(holder, position, payloads, getItemId(position))
    }

    fun reportCard(holder: TemplateCardViewHolder,
                   item: MaterialEntity,
                   position: Int) {
        // Attaches the use, show and play reports to the three controls with this item and
        // position; this is redone on each full bind because holders are recycled.
        TemplateReporter.reportCardUse(holder.binding.btnUse, item, position)
        TemplateReporter.reportCardShow(holder.binding.videoView, item, position)
        TemplateReporter.reportCardPlay(holder.binding.btnCtrl, item, position)
    }

    private fun playVideo(url: String?, holder: TemplateCardViewHolder) {
        // lastPlayTime, currentHolder and state are set before the url is checked, so even a card
        // without a video counts as Playing.
        lastPlayTime = System.currentTimeMillis()
        currentHolder = holder
        state = HolderState.Playing

        // 无视频地址时直接通知开始预览
        if (url.isNullOrEmpty()) {
            listener?.onPreviewStart()
            return
        }
        // 有视频地址时在videoView的surface上播放
        val videoView = holder.binding.videoView
        // If the view already has a surface texture it is passed on at once; otherwise a one-shot
        // listener waits for it and removes itself before notifying, so a later surface creation
        // does not trigger playback again.
        if (videoView.surfaceTexture != null) {
            listener?.onSurfaceReady(url, videoView.surfaceTexture, videoView)
        } else {
            videoView.surfaceTextureListener = object : SurfaceTextureListenerAdapter() {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    videoView.surfaceTextureListener = null
                    listener?.onSurfaceReady(url, surface, videoView)
                }
            }
        }
    }

    private fun pauseHolder(holder: TemplateCardViewHolder) {
        // Differs from stopHolder only in the state it leaves behind: Paused lets btnCtrl resume
        // playback, while Idle makes btnCtrl start the video again.
        holder.showVideoPreview()
        state = HolderState.Paused
        listener?.onPreviewStop()
        holder.binding.btnCtrl.visibility = View.VISIBLE
    }

    private fun stopHolder(holder: TemplateCardViewHolder) {
        holder.showVideoPreview()
        state = HolderState.Idle
        listener?.onPreviewStop()
        holder.binding.btnCtrl.visibility = View.VISIBLE
    }

    fun pauseCurrent() {
        // Pauses only while Playing and only when a current card is recorded; in any other state
        // nothing changes.
        when (state) {
            HolderState.Playing -> {
                currentHolder?.run {
                    pauseHolder(this)
                }
            }

            else -> {}
        }
    }

    override fun onViewDetachedFromWindow(holder: TemplateCardViewHolder) {
        // When the playing card leaves the window it is stopped to Idle and forgotten, so the
        // adapter keeps no reference to a holder that may be recycled.
        if (holder == currentHolder) {
            stopHolder(holder)
            currentHolder = null
        }
    }

    fun updateItems(data: List<MaterialEntity>) {
        // The selected id is passed as both old and new, so the diff reflects list changes only;
        // it is computed before items is reassigned.
        val diffCallback = MaterialPayloadDiffCallback(items, data, selectedEntity?.id, selectedEntity?.id)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items = data
        diffResult.dispatchUpdatesTo(this)
    }

    fun setListener(holderListener: PreviewCallback) {
        this.listener = holderListener
    }

    private fun selectEntity(entity: MaterialEntity?) {
        // Same list on both sides with the old and new ids, so only the selection change drives
        // payload rebinds; selectedEntity is set before dispatch so those binds see the new
        // selection.
        val diffCallback = MaterialPayloadDiffCallback(items, items, selectedEntity?.id, entity?.id)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        selectedEntity = entity
        diffResult.dispatchUpdatesTo(this)
    }

    fun selectAt(index: Int) {
        // When a selection already exists, index is ignored and the selection is replayed on
        // currentHolder, or nothing happens if no holder is recorded; otherwise items[index] is
        // selected when index is below the list size, so index 3 with 3 items does nothing.
        if (selectedEntity != null) {
            currentHolder?.run {
                showVideoPreview()
                playVideo(selectedEntity?.previewVideoUrl(), this)
            }
        } else if (items.size > index) {
            selectEntity(items[index])
        }
    }
}

/*
 * Shows template materials as full-size preview cards with one extra footer row, and plays the
 * preview video of whichever material is selected. The selection lives in selectedEntity and is
 * changed through DiffUtil, so only the old and new selected rows are rebound through the payload
 * path. That path either starts playback or turns a card back to its usage view. A single state
 * value and playingHolder describe the one playing card and are shared by every click handler.
 * Playback itself is left to a PreviewCallback, which playVideo hands a ready SurfaceTexture.
 */
package com.tencent.videocut.template.adapter

import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ClickTracker
import app.media.previewVideoUrl
import app.template.ui.binding.VerticalPreviewItemBinding
import template.diff.MaterialPayloadDiffCallback
import app.holder.TemplateUsageViewHolder
import app.preview.PreviewCallback
import app.preview.SurfaceTextureListenerAdapter
import app.report2.TemplateReporter
import app.util.ClickThrottleListener
import com.tencent.videocut.entity.MaterialEntity

/**
 * 模板列表adapter
 * 最后一个item是页面footer，只展示底部文字
 */
class TemplateListVerticalAdapter : RecyclerView.Adapter<TemplateUsageViewHolder>() {

    private var items: List<MaterialEntity> = emptyList()

    private var holderListener: PreviewCallback? = null
    /**
     * One playback state for the whole adapter rather than per holder; every card's controls read
     * and write it.
     */
    private var state: HolderState = HolderState.Idle

    private var selectedEntity: MaterialEntity? = null
    /**
     * Kept apart from items so it can count the footer: it is items.size + 1 once submitList has
     * run, and zero before that.
     */
    private var itemCount: Int = 0

    private var playingHolder: TemplateUsageViewHolder? = null
    /**
     * Updated each time playVideo starts a card; read through getLastPlayTime.
     */
    private var lastPlayTime = System.currentTimeMillis()

    fun getLastPlayTime() = lastPlayTime

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateUsageViewHolder {
        val binding =
            VerticalPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TemplateUsageViewHolder(binding)
    }

    /**
     * If something is already selected, replays it on the playing holder, returning quietly when
     * there is none. Otherwise it selects the item at position, and the resulting rebind starts
     * playback. Out-of-range positions such as the footer are ignored.
     */
    fun refreshAt(position: Int) {
        holderListener?.onPreviewStart()
        selectedEntity?.let {
            playingHolder?.showVideoPreview(it)
            playVideo(selectedEntity?.previewVideoUrl(), playingHolder ?: return)
        } ?: run {
            if (items.size > position) {
                setSelectedEntity(items[position])
            }
        }
    }

    override fun getItemCount() = itemCount

    fun pausePlaying() {
        playingHolder?.let {
            if (state == HolderState.Playing) {
                pauseHolder(it)
            }
        }
    }

    /**
     * Detaching the playing card stops it and drops the reference, so a recycled view is never
     * treated as playing.
     */
    override fun onViewDetachedFromWindow(holder: TemplateUsageViewHolder) {
        if (holder == playingHolder) {
            stopHolder(holder)
            playingHolder = null
        }
    }

    /**
     * The selected id is passed as both old and new selection, so only content changes between the
     * two lists are dispatched.
     */
    fun submitList(data: List<MaterialEntity>) {
        val diff = DiffUtil.calculateDiff(
            MaterialPayloadDiffCallback(
                items,
                data,
                selectedEntity?.id,
                selectedEntity?.id,
            )
        )
        items = data
        diff.dispatchUpdatesTo(this)
        // Counts the footer row: three materials give four rows, and position 3 is the footer.
        itemCount = items.size + 1
    }

    /**
     * The listeners capture item and holder at bind time, so they are reset on every full bind.
     */
    fun bindPlayControls(holder: TemplateUsageViewHolder, item: MaterialEntity) {
        holder.binding.imageCover.setOnClickListener(ClickThrottleListener{
            if (item.id != selectedEntity?.id) {
                setSelectedEntity(item)
            }
        })
        // 设备点击屏幕
        holder.binding.videoView.setOnClickListener(ClickThrottleListener{
            // 暂停
            if (state == HolderState.Playing) {
                state = HolderState.Paused
                holderListener?.onPreviewStop()
                holder.binding.btnCtrl.visibility = View.VISIBLE
            }
        })
        // Resumes from Paused or starts playback from Idle; a click while Playing does nothing.
        holder.binding.btnCtrl.setOnClickListener(ClickThrottleListener{
            when (state) {
                HolderState.Paused -> {
                    state = HolderState.Playing
                    holderListener?.onPreviewPause()
                    holder.binding.btnCtrl.visibility = View.GONE
                }

                HolderState.Idle -> {
                    holder.binding.btnCtrl.visibility = View.GONE
                    playVideo(item.previewVideoUrl(), holder)
                }

                else -> {}
            }
        })
    }

    fun setHolderListener(holderListener: PreviewCallback) {
        this.holderListener = holderListener
    }

    /**
     * Leaves the cover showing the selected entity and shows the control button so the user can
     * resume.
     */
    fun pauseHolder(holder: TemplateUsageViewHolder) {
        holder.showVideoPreview(selectedEntity)
        state = HolderState.Paused
        holderListener?.onPreviewStop()
        holder.binding.btnCtrl.visibility = View.VISIBLE
    }

    /**
     * Diffs the unchanged list against the old and new selected ids, so DiffUtil reports changes
     * only for those rows; their partial bind then plays or resets them. Passing null clears the
     * selection.
     */
    fun setSelectedEntity(entity: MaterialEntity?) {
        val diff = DiffUtil.calculateDiff(
            MaterialPayloadDiffCallback(
                items,
                items,
                selectedEntity?.id,
                entity?.id
            )
        )
        selectedEntity = entity
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Full bind, used only for material rows; the payload overload keeps footer rows away from it
     * because items[position] would be out of range there.
     */
    override fun onBindViewHolder(holder: TemplateUsageViewHolder, position: Int) {
        val item = items[position]
        bindReport(holder, item, position)
        bindItem(holder, item)
        ClickTracker.getInstance().reportBind(holder, position, getItemId(position))
    }

    protected fun bindItem(holder: TemplateUsageViewHolder, item: MaterialEntity) {
        holder.let {
            it.bindMaterial(item)
            it.binding.btnUse.setOnClickListener(ClickThrottleListener{
                holderListener?.onMaterialClick(item)
            })
            bindPlayControls(it, item)
            // The selected card starts playing as soon as it is bound, so scrolling the selection
            // back into view restarts it.
            if (item.id == selectedEntity?.id) {
                it.showVideoPreview(selectedEntity)
                playVideo(item.previewVideoUrl(), it)
            } else {
                it.bindUsageOnly(item)
            }
        }
    }

    override fun onBindViewHolder(
        holder: TemplateUsageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Footer rows get only their footer layout and skip all material binding.
        val needFull = bindFooterState(position, holder)

        if (!needFull) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                val item = items[position]
                // A payload equal to this row's id marks the row as newly selected; any other
                // payload means it lost the selection.
                if (item.id == payloads.first()) {
                    holder.showVideoPreview(selectedEntity)
                    playVideo(item.previewVideoUrl(), holder)
                } else {
                    holder.bindUsageOnly(item)
                }
            }
        }
        // Reported for footer rows too.
        ClickTracker.getInstance().reportPartialBind(holder, position, payloads, getItemId(position))
    }

    /**
     * Returns true for the footer row, meaning any position at or past the last material, after
     * hiding the cover and disabling clicks. Material rows get the opposite settings, so a
     * recycled footer view is restored.
     */
    fun bindFooterState(position: Int, holder: TemplateUsageViewHolder): Boolean {
        if (position >= items.size) {
            holder.binding.footView.visibility = View.VISIBLE
            holder.binding.noMoreText.visibility = View.VISIBLE
            holder.binding.imageCover.visibility = View.INVISIBLE
            holder.binding.btnUse.isClickable = false
            holder.binding.imageCover.isClickable = false
            holder.itemView.clipToOutline = false
            return true
        } else {
            holder.binding.footView.visibility = View.GONE
            holder.binding.noMoreText.visibility = View.GONE
            holder.binding.imageCover.visibility = View.VISIBLE
            holder.binding.btnUse.isClickable = true
            holder.binding.imageCover.isClickable = true
        }
        return false
    }

    /**
     * Unlike pauseHolder, resets state to Idle, so the control button's next click calls playVideo
     * again instead of resuming.
     */
    fun stopHolder(holder: TemplateUsageViewHolder) {
        holder.showVideoPreview(selectedEntity)
        state = HolderState.Idle
        holderListener?.onPreviewStop()
        holder.binding.btnCtrl.visibility = View.VISIBLE
    }

    /**
     * Marks the holder as the playing one before any surface exists. A null or empty URL only
     * notifies onPreviewStart. Otherwise the listener gets the surface now, or once the
     * TextureView creates it.
     */
    private fun playVideo(videoUrl: String?, holder: TemplateUsageViewHolder) {
        lastPlayTime = System.currentTimeMillis()
        playingHolder = holder
        state = HolderState.Playing
        if (videoUrl.isNullOrEmpty()) {
            holderListener?.onPreviewStart()
        } else {
            val videoView = holder.binding.videoView
            if (videoView.surfaceTexture != null) {
                holderListener?.onSurfaceReady(videoUrl, videoView.surfaceTexture, videoView)
            } else {
                videoView.surfaceTextureListener = object : SurfaceTextureListenerAdapter() {
                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        // The one-shot listener removes itself, so a later surface recreation is
                        // not reported again.
                        holder.binding.videoView.surfaceTextureListener = null
                        holderListener?.onSurfaceReady(
                            videoUrl,
                            surface,
                            holder.binding.videoView
                        )
                    }
                }
            }
        }
    }

    /**
     * Ignores the footer position and reselection of the current item, which avoids a needless
     * diff and restart.
     */
    fun selectItemAt(position: Int) {
        if (position >= items.size) return
        val item = items[position]
        if (item.id != selectedEntity?.id) {
            setSelectedEntity(item)
        }
    }


    /**
     * Attaches report hooks to this card's use button, video view and control button.
     */
    protected fun bindReport(holder: TemplateUsageViewHolder, item: MaterialEntity, position: Int) {
        TemplateReporter.reportCardUse(holder.binding.btnUse, item, position)
        TemplateReporter.reportCardShow(holder.binding.videoView, item, position)
        TemplateReporter.reportCardPlay(holder.binding.btnCtrl, item, position)
    }

    companion object
}

/*
 * Shows a list of media previews, video or picture, each row with a cover image, loading and
 * download-failure overlays, a play indicator, an optional bar marking the selected time span and
 * a watermark. Items arrive through ListAdapter's submitted list, diffed by TrackDiffCallback.
 * onBindViewHolder hands each row the item, its position, the click listener and the download
 * callable. PreviewViewHolder.bind then runs a fixed series of bind steps that set sizes, overlays
 * and listeners from the item's fields. The adapter keeps the listener and the callable and passes
 * them on at bind time. Callers also use the holder's surface and adjustVideoSize to attach a
 * player and fit its output to the video.
 */
package com.tencent.videocut.picker.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.clip.convert.getColor
import app.image.ImageLoader2 as ImageLoader
import app.image.request.ImageRequestListener
import app.image.request.RequestWrapper
import app.video.core.preview.AttrRes
import app.res5.ColorRes
import app.res4.IdRes
import app.res4.MediaFileChecker
import app.res4.StringResources
import app.picker.binding.PreviewVideoItemBinding
import media.diff.TrackDiffCallback
import app.preview.model.PreviewListData
import app.util.DensityUtils
import app.util.ThemeUtil
import video.report.api.ClickTracker
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.picker.preview.PlayBufferState
import com.tencent.videocut.picker.preview.PlayDownloadMode
import androidx.recyclerview.widget.ListAdapter
import kotlin.math.round

/**
 * partBarColor goes to getColor the same way as a color resource, and tints the bar marking the
 * selected span in rows that show video details.
 */
class MediaListAdapter(private val partBarColor: Int) : ListAdapter<PreviewListData, MediaListAdapter.PreviewViewHolder>(
    TrackDiffCallback()
) {
    /**
     * Stays null until setOnPreviewItemClickListener runs; a tap on the video container then does
     * nothing, because the call is made with a safe call.
     */
    private var previewItemClickListener: OnPreviewItemClickListener? = null
    /**
     * Starts as a no-op, so automatic download requests and retry taps do nothing until
     * setDownloadCallable is called.
     */
    private var downloadCallable: (PreviewListData, Int) -> Unit = { _, _ -> }
    /**
     * Binds the row, then reports it to the click tracker with its position and item id.
     */
    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        holder.bind(getItem(position), previewItemClickListener, position, downloadCallable)
        ClickTracker.getInstance().trackItemBind(holder, position, getItemId(position))
    }

    /**
     * A range check so callers get null instead of an exception from getItem. For example, with 5
     * items, positions -1 and 5 both give null.
     */
    fun getItemOrNull(position: Int): PreviewListData? {
        val itemCount = itemCount
        return if (position in 0 until itemCount) {
            getItem(position)
        } else {
            null
        }
    }

    /**
     * Returns the item's uuid when the position is in range and an empty string otherwise.
     */
    fun getItemTitle(position: Int): String {
        val itemCount = itemCount
        return if (position in 0 until itemCount) {
            getItem(position).uuid
        } else {
            ""
        }
    }

    /**
     * Like getItemTitle but returns mediaPath, and an empty string when the position is out of
     * range.
     */
    fun getItemPath(position: Int): String {
        val itemCount = itemCount
        return if (position in 0 until itemCount) {
            getItem(position).mediaPath
        } else {
            ""
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val itemBinding: PreviewVideoItemBinding =
            PreviewVideoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PreviewViewHolder(itemBinding, partBarColor)
    }

    /**
     * Rows receive the listener only when they are bound, so rows already on screen keep the old
     * one until they are bound again.
     */
    fun setOnPreviewItemClickListener(listener: OnPreviewItemClickListener) {
        this.previewItemClickListener = listener
    }

    /**
     * Same as the listener: the callable is captured at each bind, both for automatic downloads
     * and for the retry button.
     */
    fun setDownloadCallable(callable: (PreviewListData, Int) -> Unit) {
        this.downloadCallable = callable
    }

    class PreviewViewHolder(private val binding: PreviewVideoItemBinding, private val partBarColor: Int) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, not per bind. Each group gets the ids of the views it controls, so
         * setting a group's visibility later shows or hides all of those views together.
         */
        init {
            binding.pagLoading.setAssetsPath(
                ThemeUtil.getThemeAttrString(AttrRes.te_edit_item_loadingIcon_pag_path, itemView.context)
            )
            binding.pagLoading.setRepeatCount(-1)
            binding.groupLoading.setReferencedIds(
                intArrayOf(
                    IdRes.iv_loading_mask,
                    IdRes.pag_loading
                )
            )
            binding.downloadFailGroup.setReferencedIds(
                intArrayOf(
                    IdRes.download_fail_mask,
                    IdRes.download_fail_tips,
                    IdRes.retry_download
                )
            )
            binding.groupVideoDetailContainer.setReferencedIds(
                intArrayOf(
                    IdRes.tv_video_detail_title,
                    IdRes.tv_video_detail_part_des,
                    IdRes.v_video_detail_full_bar,
                    IdRes.v_video_detail_part_bar,
                    IdRes.tv_video_detail_part_time_duration_title
                )
            )
        }

        /**
         * Returns null while the container has no surface texture. Otherwise each call wraps the
         * texture in a new Surface object.
         */
        fun getVideoSurface(): Surface? {
            return binding.videoContainer.surfaceTexture?.let { Surface(it) }
        }

        /**
         * Zero sizes return early, which also keeps the division below from using a zero width.
         */
        fun adjustVideoSize(videoWidth: Int, videoHeight: Int) {
            if (videoWidth == 0 || videoHeight == 0) {
                return
            }
            // If the container is not in a ConstraintLayout, the method returns without resizing
            // anything.
            val coverLayoutParams =
                binding.videoContainer.layoutParams as? ConstraintLayout.LayoutParams ?: return
            val coverWidth = binding.ivCover.measuredWidth
            val coverHeight = binding.ivCover.measuredHeight

            // For a portrait 1080x1920 video the scale is about 1.78, so a cover 1600 px tall
            // gives width round(1600/1.78)=900 with height MATCH_PARENT. For a landscape 1920x1080
            // video the scale is 0.5625, so a cover 1080 px wide gives height round(607.5)=608.
            // Both cases read the cover's measured size, which is 0 before the first layout pass.
            val scaleFactor = videoHeight.toFloat() / videoWidth
            if (scaleFactor > 1) {
                coverLayoutParams.width = round(coverHeight / scaleFactor).toInt()
                coverLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                coverLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                coverLayoutParams.height = round(coverWidth * scaleFactor).toInt()
            }
            binding.videoContainer.layoutParams = coverLayoutParams
        }

        /**
         * Runs on every bind, including when a recycled holder gets new data. Sizes are set first,
         * then downloading and image loading, then the overlays, the detail bar, the watermark and
         * the click listeners.
         */
        fun bind(data: PreviewListData, listener: OnPreviewItemClickListener?, position: Int, downloadCallable: (PreviewListData, Int) -> Unit) {
            bindBottomMargins(data)
            bindCoverSize(data)
            triggerDownloadIfNeeded(data, downloadCallable, position)
            // An empty coverPath falls back to the media file itself as the image source.
            loadImage(data.isVideo, data.coverPath.ifEmpty { data.mediaPath })
            bindVisibility(data.isVideo, data.isFirstRenderStart)
            bindDownloadStatus(data)
            bindPlayerStatus(data)
            bindVideoDetail(data)
            bindWatermark(data)
            bindClickListeners(listener, data, position, downloadCallable)
        }

        /**
         * Both listeners are replaced on each bind and capture this bind's data and position.
         */
        private fun bindClickListeners(
            listener: OnPreviewItemClickListener?,
            data: PreviewListData,
            position: Int,
            callable: (PreviewListData, Int) -> Unit
        ) {
            binding.videoContainer.setOnClickListener {
                listener?.onItemClick(data.mediaPath, position)
                ClickTracker.getInstance().trackClick(it)
            }
            binding.retryDownload.setOnClickListener {
                callable.invoke(data, position)
                ClickTracker.getInstance().trackClick(it)
            }
        }

        /**
         * True for an item that is not playing and either has no material entity or has finished
         * downloading.
         */
        private fun isReadyToPlay(data: PreviewListData): Boolean {
            return (!data.isPlaying) && (
                (data.materialEntity != null &&
                    data.downloadStatus == DownloadStatus.COMPLETE) ||
                    (data.materialEntity == null)
                )
        }

        /**
         * In play-while-downloading mode, the play indicator may show unless buffering has just
         * started.
         */
        private fun isPlayableWhileDownloading(data: PreviewListData): Boolean {
            return data.playDownloadMode == PlayDownloadMode.PlayWhileDownloading &&
                !data.isPlaying &&
                (data.playDownloadState != PlayBufferState.BufferingStart)
        }

        /**
         * An aspect ratio of 0 leaves the cover's layout params unchanged. At ratio 1.78 on a 1080
         * px screen the cover becomes 1080x606. At ratio 0.5625 the full-width height would be
         * 1920; if the parent is 1700 px tall that is too tall, so the cover becomes 956x1700. If
         * the parent were 2000 px tall, the cover would fill the screen width and the parent's
         * height.
         */
        private fun bindCoverSize(data: PreviewListData) {
            if (data.aspectRatio != 0f) {
                val windowManager = binding.ivCover.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                val display = windowManager.defaultDisplay
                display.getSize(size)
                val screenWidth = size.x
                val layoutParams = binding.ivCover.layoutParams
                if (data.aspectRatio >= 1) {
                    layoutParams.width = screenWidth
                    layoutParams.height = (screenWidth / data.aspectRatio).toInt()
                } else {
                    val parentHeight = binding.clContainer.measuredHeight
                    if ((screenWidth / data.aspectRatio).toInt() > parentHeight) {
                        layoutParams.width = (parentHeight * data.aspectRatio).toInt()
                        layoutParams.height = parentHeight
                    } else {
                        layoutParams.width = screenWidth
                        layoutParams.height = parentHeight
                    }
                }
            }
        }

        /**
         * Items without a material entity never show loading or failure overlays.
         */
        private fun bindDownloadStatus(data: PreviewListData) {
            if (data.materialEntity == null) {
                binding.groupLoading.visibility = View.GONE
                binding.downloadFailGroup.visibility = View.GONE
                return
            }
            when (data.downloadStatus) {
                // In the other download mode, NOT_STARTED changes nothing here;
                // triggerDownloadIfNeeded has already asked for the download.
                DownloadStatus.NOT_STARTED -> {
                    if (data.playDownloadMode == PlayDownloadMode.PlayWhileDownloading) {
                        binding.groupLoading.visibility = View.VISIBLE
                        binding.downloadFailGroup.visibility = View.GONE
                        // The check keeps the animation from restarting when the row is bound
                        // again.
                        if (!binding.pagLoading.isPlaying) {
                            binding.pagLoading.play()
                        }
                    }
                }
                // In play-while-downloading mode the overlay follows the buffer state instead of
                // the download itself.
                DownloadStatus.DOWNLOADING -> {
                    if (data.playDownloadMode == PlayDownloadMode.PlayWhileDownloading) {
                        bindBufferState(data)
                    } else {
                        binding.groupLoading.visibility = View.VISIBLE
                        binding.pagLoading.play()
                        binding.downloadFailGroup.visibility = View.GONE
                    }
                }
                // COMPLETE and FAILED stop the loading animation. FAILED also shows the retry
                // group, whose button calls the download callable again.
                DownloadStatus.COMPLETE -> {
                    binding.pagLoading.stop()
                    binding.groupLoading.visibility = View.GONE
                    binding.downloadFailGroup.visibility = View.GONE
                }
                DownloadStatus.FAILED -> {
                    binding.pagLoading.stop()
                    binding.groupLoading.visibility = View.GONE
                    binding.downloadFailGroup.visibility = View.VISIBLE
                }
                else -> {
                    // do nothing
                }
            }
        }

        /**
         * Buffer states other than BufferingStart and BufferingEnd leave the overlays as they
         * were.
         */
        private fun bindBufferState(data: PreviewListData) {
            if (data.playDownloadState == PlayBufferState.BufferingStart) {
                binding.groupLoading.visibility = View.VISIBLE
                if (!binding.pagLoading.isPlaying) {
                    binding.pagLoading.play()
                }
                binding.downloadFailGroup.visibility = View.GONE
            } else if (data.playDownloadState == PlayBufferState.BufferingEnd) {
                binding.groupLoading.visibility = View.GONE
                binding.pagLoading.stop()
                binding.downloadFailGroup.visibility = View.GONE
            }
        }

        /**
         * The play indicator appears only on video items that are ready to play or can play while
         * downloading.
         */
        private fun bindPlayerStatus(data: PreviewListData) {
            if (!data.isVideo) {
                binding.playerStatus.visibility = View.GONE
                return
            }
            if (isReadyToPlay(data) || isPlayableWhileDownloading(data)) {
                binding.playerStatus.visibility = View.VISIBLE
            } else {
                binding.playerStatus.visibility = View.GONE
            }
        }

        /**
         * Each cast throws if a view is not inside a ConstraintLayout. The same 20 dp margin lifts
         * the cover and its overlays to leave room for the detail bar.
         */
        private fun bindBottomMargins(data: PreviewListData) {
            val coverLayoutParams = binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
            val loadingLayoutParams = binding.ivLoadingMask.layoutParams as ConstraintLayout.LayoutParams
            val pagLoadingLayoutParams = binding.pagLoading.layoutParams as ConstraintLayout.LayoutParams
            val playerStatusLayoutParams = binding.playerStatus.layoutParams as ConstraintLayout.LayoutParams
            val downloadFailMaskLayoutParams = binding.downloadFailMask.layoutParams as ConstraintLayout.LayoutParams
            val downloadFailTipsLayoutParams = binding.downloadFailTips.layoutParams as ConstraintLayout.LayoutParams
            val middleGuideLayoutParams = binding.middleGuide.layoutParams as ConstraintLayout.LayoutParams

            val bottomMargin = if (data.isShowHorizontalVideoDetailInfo) DensityUtils.dp2px(20.0f) else 0
            coverLayoutParams.bottomMargin = bottomMargin
            loadingLayoutParams.bottomMargin = bottomMargin
            pagLoadingLayoutParams.bottomMargin = bottomMargin
            playerStatusLayoutParams.bottomMargin = bottomMargin
            downloadFailMaskLayoutParams.bottomMargin = bottomMargin
            middleGuideLayoutParams.bottomMargin = bottomMargin
            downloadFailTipsLayoutParams.bottomMargin = bottomMargin
        }

        /**
         * A full bar with measured width 0 has not been laid out yet. Both bars are then made
         * transparent, because the widths computed below would be 0.
         */
        private fun bindVideoDetail(data: PreviewListData) {
            if (!data.isShowHorizontalVideoDetailInfo) {
                binding.groupVideoDetailContainer.visibility = View.GONE
                return
            }

            if (binding.vVideoDetailFullBar.measuredWidth == 0) {
                binding.vVideoDetailFullBar.setBackgroundColor(Color.TRANSPARENT)
                binding.vVideoDetailPartBar.setBackgroundColor(Color.TRANSPARENT)
            } else {
                binding.vVideoDetailFullBar.setBackgroundColor(
                    getColor(
                        binding.vVideoDetailFullBar.context,
                        ColorRes.bg_video_bar_alpha_93
                    )
                )
                binding.vVideoDetailPartBar.setBackgroundColor(getColor(binding.vVideoDetailPartBar.context, partBarColor))
            }

            // Shows the selected span as two formatted times: from selectedStartOfOrigin to
            // selectedStartOfOrigin plus duration.
            binding.tvVideoDetailPartTimeDurationTitle.text = binding.tvVideoDetailPartTimeDurationTitle.context.getString(
                StringResources.preview_video_detail_select_time_interval,
                MediaFileChecker.formatDuration(
                    data.selectedStartOfOrigin,
                    0L
                ),
                MediaFileChecker.formatDuration(
                    data.selectedStartOfOrigin + data.duration,
                    0L
                )
            )

            binding.tvVideoDetailTitle.text =
                String.format(
                    binding.tvVideoDetailTitle.context.getString(StringResources.preview_video_detail_title),
                    data.videoTitleOfOrigin
                )

            // The part bar's width and offset are the span's share of the full bar. For example,
            // durationOfOrigin 60000, duration 15000, start 30000 and a 800 px bar give a 200 px
            // bar starting at 400 px. A durationOfOrigin of 0 gives non-finite floats, which toInt
            // turns into 0 or Int.MAX_VALUE.
            val fullBarWidth = binding.vVideoDetailFullBar.measuredWidth
            val partBarWidth = data.duration.toFloat() / data.durationOfOrigin * fullBarWidth
            val partBarStartMargin =
                data.selectedStartOfOrigin.toFloat() / data.durationOfOrigin * fullBarWidth
            val layoutParams =
                binding.vVideoDetailPartBar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = partBarWidth.toInt()
            layoutParams.setMarginStart(partBarStartMargin.toInt())
            binding.vVideoDetailPartBar.layoutParams = layoutParams
            binding.groupVideoDetailContainer.visibility = View.VISIBLE
        }

        /**
         * The text and background are updated only when the text has changed, so rebinding the
         * same item skips updateBackground.
         */
        private fun bindWatermark(data: PreviewListData) {
            binding.watermarkViewVideoMask.visibility =
                if (data.watermarkText.isEmpty()) View.GONE else View.VISIBLE
            if (data.watermarkText.isNotEmpty() &&
                binding.watermarkViewVideoMask.text != data.watermarkText
            ) {
                binding.watermarkViewVideoMask.setText(data.watermarkText)
                binding.watermarkViewVideoMask.updateBackground()
            }
        }

        /**
         * Requests a download only for items that have a material entity, have not started
         * downloading and are not in play-while-downloading mode. A rebind while the status is
         * still NOT_STARTED calls the callable again.
         */
        private fun triggerDownloadIfNeeded(data: PreviewListData, downloadCallable: (PreviewListData, Int) -> Unit, position: Int) {
            if (data.playDownloadMode == PlayDownloadMode.PlayWhileDownloading) {
                return
            }

            // 资源不为空且状态是未下载的需要触发下载。
            if (data.materialEntity == null) {
                return
            }
            val needDownload = data.downloadStatus == DownloadStatus.NOT_STARTED
            if (needDownload) {
                downloadCallable(data, position)
            }
        }

        /**
         * The cover uses INVISIBLE rather than GONE once the first frame has rendered, so it keeps
         * its layout space. Picture items also get an invisible cover and show ivPic instead.
         */
        private fun bindVisibility(isVideo: Boolean, isCoverHidden: Boolean) {
            binding.videoContainer.visibility = if (isVideo) View.VISIBLE else View.GONE
            binding.ivCover.visibility = if (isVideo && !isCoverHidden) View.VISIBLE else View.INVISIBLE
            binding.ivPic.visibility = if (isVideo) View.GONE else View.VISIBLE
        }

        /**
         * Videos load the image into the cover and listen for the result to size the overlays;
         * pictures load straight into ivPic.
         */
        private fun loadImage(isVideo: Boolean, path: String) {
            if (isVideo) {
                val request: RequestWrapper<Drawable> = ImageLoader.loadWithListener(
                    binding.ivCover.context,
                    path,
                    object : ImageRequestListener<Bitmap> {
                        override fun onResourceReady(
                            resource: Bitmap?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Both masks are set to the bitmap's height plus 3 px. With no bitmap,
                            // the loading mask's current height plus 3 is used, so each such
                            // callback makes them 3 px taller.
                            val coverHeight = resource?.height
                            val resultHeight = (coverHeight ?: binding.ivLoadingMask.layoutParams.height) + 3
                            binding.ivLoadingMask.layoutParams.height = resultHeight
                            binding.downloadFailMask.layoutParams.height = resultHeight
                            return false
                        }

                        override fun onLoadFailed(isFirstResource: Boolean): Boolean {
                            return false
                        }
                    }
                )
                request.fitCenter()
                request.into(binding.ivCover)
            } else {
                val request: RequestWrapper<Drawable> = ImageLoader.load(binding.ivPic.context, path)
                request.fitCenter()
                request.into(binding.ivPic)
            }
        }
    }

    /**
     * The adapter passes the row's bind-time position as role.
     */
    interface OnPreviewItemClickListener {
        fun onItemClick(path: String, role: Int)
    }

    companion object
}

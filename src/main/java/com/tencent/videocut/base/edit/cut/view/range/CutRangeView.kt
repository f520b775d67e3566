/*
 * A video-clip picker: a thumbnail strip of one video scrolls under a fixed-width frame, and the
 * frame always covers a range of fixed length. loadVideo sets the timeline scale so that length
 * fills the frame, builds one track for the whole video, and scrolls to the range start once
 * layout is done. When the user scrolls, the panel sends SeekEvents that move the range start,
 * pause the player and seek it. Progress callbacks from the player move the pointer. refreshShade
 * shades everything outside the frame, limited to the video's on-screen extent.
 */
package com.tencent.videocut.base.edit.cut.view.range

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackContainerView
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.utils.VideoUtils
import com.tencent.videocut.base.edit.R
import app.ui.binding2.CutRangeBinding as RangeCutSliderBinding
import app.cut.player.PlayerControl as EditPlayer
import app.cut.player.PlayerProgressListener as PlayerListener
import app.edit.preview.ThumbnailBridge
import app.util.DensityUtils
import app.util.ScreenUtils
import app.util.ClickThrottleListener as ThrottleClickListener
import com.tencent.tavcut.timeline.widget.config.TimelinePanelConfig
import com.tencent.tavcut.timeline.widget.event.type.PlayStartEvent
import com.tencent.tavcut.timeline.widget.event.type.SeekEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEventListener
import app.timeline.model.TagData
import app.util.TimeUtil2
import app.timeline.model.ClipRange as TrackTimes
import app.timeline.model.VideoTrackController
import app.timeline.model.ClipModel as VideoTrackData

class CutRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TimelineEventListener {

    private val panelController: TimelinePanelViewController by lazy {
        TimelinePanelViewController()
    }
    /**
     * Same unit as range.duration, which the 1_000_000 factor in loadVideo treats as microseconds.
     */
    private var videoDuration = 0L
    private val videoTrackController: VideoTrackController by lazy {
        VideoTrackController(ThumbnailBridge)
    }

    private val startMargin by lazy {
        DensityUtils.dp2px(58f)
    }
    private val frameWidth by lazy {
        // The frame is the screen width minus startMargin on both sides.
        ScreenUtils.screenWidth() - startMargin * 2
    }
    private val viewBinding = RangeCutSliderBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.cut_range, this)
    )

    private var player: EditPlayer? = null
    /**
     * Its duration is fixed by loadVideo, and user seeks only change start, so the selected length
     * stays constant.
     */
    private var range = TimeRange()
    /**
     * This block must come after viewBinding, because property initializers and init blocks run in
     * the order they are declared and initView uses the binding.
     */
    init {
        initView()
    }

    private val playerListener = object : PlayerListener {
        override fun onProgressChanged(time: Long) {
            updatePointerPosition(time)
        }

        override fun onPositionReady(position: Long) {
            updatePointerPosition(position)
        }

        override fun onPlayingChanged(isPlaying: Boolean) {
            updatePlayIcon(isPlaying)
        }
    }

    /**
     * Both values are converted at the same scale, so the pointer moves by their pixel difference.
     * At 200 px/s, a time of 3 s with a scroll time of 2 s gives 600 − 400 = 200 px.
     */
    fun updatePointerPosition(time: Long) {
        val panel = panelController.timeline
        val offset = panel.timeToPosition(time)
        val scrollX = panel.timeToPosition(panelController.currentTime)
        val translationX = offset - scrollX
        viewBinding.pointerView.translationX = translationX.toFloat()
    }

    fun setPlayer(player: EditPlayer) {
        // The old player's listener is cleared first, so a replaced player can no longer move this
        // view's pointer or icon.
        this.player?.setListener(null)
        this.player = player
        this.player?.setListener(playerListener)
    }

    override fun onEvent(event: TimelineEvent) {
        when (event) {
            is SeekEvent -> {
                // This runs for every seek, including programmatic ones, because scrolling shifts
                // the video's rectangle under the shade.
                refreshShade()
                // Only user scrolls change the range or drive the player.
                if (!event.fromUser) return
                player?.let { player ->
                    player.pause()
                    player.seekTo(event.time)
                    // copy keeps the duration, so the window slides without being resized.
                    range = range.copy(start = event.time)
                    player.setTimeRange(range)
                }
            }
            is PlayStartEvent -> {
                player?.start()
            }
        }
    }

    fun loadVideo(path: String, range: TimeRange) {
        this.range = range
        videoDuration = VideoUtils.getDuration(path)
        viewBinding.frameView.also {
            val panel = panelController.timeline
            panel.duration = videoDuration
            // The panel and its config cover the whole file, not only the selected range.
            panelController.config = TimelinePanelConfig(timeRange = TimelinePanelConfig.TimeRange(videoDuration))
            // This is pixels per second, so that the whole selected range exactly spans frameWidth.
            // The only scale is this one, so the range always fills the frame.
            panel.pxPerSecond = frameWidth * 1_000_000f / range.duration.coerceAtLeast(1L)
            // The frame view is forced to frameWidth so it matches the px-per-second scale set
            // just above.
            val layoutParams = it.layoutParams as LayoutParams
            layoutParams.width = frameWidth
            it.layoutParams = layoutParams
        }

        //video
        val track = VideoTrackData(
            hashCode().toString(),
            0,
            path,
            TrackTimes(
                0,
                videoDuration,
                videoDuration,
                videoDuration,
                0,
                videoDuration,
                0,
            )
        )
        // There is exactly one track, and it spans the whole video from 0 to videoDuration.
        videoTrackController.setTracks(listOf(track))

        //thumbnail
        val tagData = TagData(TimeUtil2.formatDuration(range.duration))
        // The tag shows the selected length, formatted from range.duration.
        viewBinding.tagView.addAll(listOf(tagData))

        //video
        player?.setTimeRange(range)
        viewBinding.frameList.also {
            // This one-shot listener removes itself, so the scroll to range.start runs only after
            // frameList's first layout.
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    panelController.also { panelController ->
                        panelController.setOffset(panelController.timeline.timeToPosition(range.start))
                    }
                }
            })
        }
    }

    fun updatePlayIcon(isPlaying: Boolean) {
        val icon = if (isPlaying) {
            R.drawable.icon_edit_player_pause_normal
        } else {
            R.drawable.icon_edit_player_play_normal
        }
        viewBinding.playerController.setImageResource(icon)
    }

    /**
     * The range is clamped so it does not end past the video. For example, with a 10 s video and a
     * range of start 8 s, duration 5 s, the end is 13 s, so the returned start is 5 s. The stored
     * range is not changed.
     */
    fun getClipRange(): TimeRange {
        val endTime = range.start + range.duration
        if (endTime > videoDuration) {
            return range.copy(start = videoDuration - range.duration)
        }
        return range
    }

    fun initPanelController() {
        val videoTrackContainer = viewBinding.frameList
        panelController.also { panel ->
            panel.attachTo(videoTrackController)
            // The panel is attached to frameList, the same container that loadVideo waits on for
            // layout.
            panel.attachPanel(videoTrackContainer)
            // Only PlayStartEvent and SeekEvent reach onEvent.
            panel.eventHandler.registerObserver(this) {
                it is PlayStartEvent || it is SeekEvent
            }
        }

        // video track container
        VideoTrackContainerView(context).also {
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // leadingSpace equals the margin subtracted on each side of frameWidth.
            it.leadingSpace = startMargin
            videoTrackController.attachContainer(it)
        }
    }

    fun initView() {
        initPanelController()
        viewBinding.also { binding ->
            binding.playerController.setOnClickListener(ThrottleClickListener {
                player?.togglePlayback()
            })
            // This listener is never removed, so the shade is recomputed on every layout pass of
            // frameView.
            binding.frameView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    refreshShade()
                }
            })
        }
    }

    fun refreshShade() {
        val left = viewBinding.frameView.left
        val right = viewBinding.frameView.right
        val bottom = viewBinding.frameView.bottom
        // videoRect stays null when the track controller has no container view yet.
        val videoRect = videoTrackController.containerView()?.let {
            val videoTrackOffset = it.getRealScrollX()
            val videoWidth = panelController.timeline.timeToPosition(videoDuration)
            // The video's left edge is the frame's left minus the track scroll. With left = 174,
            // scroll = 400 and width = 2000, the video spans −226 to 1774.
            val videoLeft = left - videoTrackOffset
            val videoRight = videoLeft + videoWidth
            RectF(videoLeft.toFloat(), 0f, videoRight.toFloat(), bottom.toFloat())
        }
        val selectRect = RectF(left.toFloat(), 0f, right.toFloat(), bottom.toFloat())
        viewBinding.shadeView.setHollowRect(selectRect, videoRect)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This re-registers the listener that onDetachedFromWindow clears, so a reattached view
        // follows the player again.
        player?.setListener(playerListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.setListener(null)
        // The track controller is released here, and no method shown sets it up again.
        videoTrackController.release()
    }
}

package com.tencent.videocut.base.edit.cover.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.tencent.logger.Logger
import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackContainerView
import video.report.api.ui.base.BaseFragment
import com.tencent.tavcut.timeline.widget.config.TimelinePanelConfig
import com.tencent.tavcut.timeline.widget.event.type.ClickEvent
import com.tencent.tavcut.timeline.widget.event.type.SeekEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEventListener
import app.timeline.model.ClipModel
import app.timeline.model.VideoTrackController
import app.edit.common.CutLayoutIds
import app.shared.videocut.base.ui.databinding.FragmentCoverFrameSelectBinding
import app.edit.preview.ThumbnailBridge
import app.base.module.arch.viewmodel.BaseViewModel
import app.util.DensityUtils

/**
 * Shows a read-only timeline for picking a cover frame. The timeline spans all the given clips,
 * and a video track below it displays their thumbnails. After the view is created, the track
 * controller is attached to the panel, the panel is bound to the layout and configured, and then
 * the track view is filled with clips. Manual dragging is disabled, and seek events are only
 * logged.
 */
class CoverFrameSelectFragment(
    viewModel: BaseViewModel<*, *>,
    val clipModels: List<ClipModel>
) : BaseFragment(CutLayoutIds.fragment_cover_frame_select),
    TimelineEventListener {

    /**
     * Assigned in onViewCreated; initPanelView reads it, so nothing may use it before the view
     * exists.
     */
    lateinit var viewBinding: FragmentCoverFrameSelectBinding

    val panelController: TimelinePanelViewController by lazy {
        TimelinePanelViewController()
    }

    val videoTrackController: VideoTrackController by lazy {
        VideoTrackController(ThumbnailBridge)
    }

    companion object {}

    /**
     * Only seeks are handled, by logging the time and whether the user caused the seek. Clicks are
     * accepted but nothing is done with them.
     */
    override fun onEvent(event: TimelineEvent) {
        if (event is SeekEvent) {
            logFrameChange(event.time, event.fromUser)
        } else if (event is ClickEvent) {
        }
    }

    /**
     * 绑定轨道数据到时间轴
     */
    fun bindTrackToPanel() {
        panelController.apply {
            //把轨道数据添加到时间轴上
            attachTo(videoTrackController)

            //设置无法手动拖动
            isTimelineEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentCoverFrameSelectBinding.bind(view)
        initViews()
    }

    fun initPanelView() {
        panelController.apply {
            //绑定时间轴控件
            attachPanel(viewBinding.viewScaleLayout)

            //启动时间轴：时长为全部片段之和
            config = TimelinePanelConfig(
                timeRange = TimelinePanelConfig.TimeRange(clipModels.sumOf { it.timeData.duration })
            )
            // Must run after config is set so that the timeline uses the summed duration: for
            // example, clips of 2000 and 3000 give a range of 5000.
            refreshTimeline()

            // The filter lets through only ClickEvent and SeekEvent, so onEvent never gets any
            // other event type.
            eventHandler.registerObserver(this@CoverFrameSelectFragment) { event ->
                event is ClickEvent || event is SeekEvent
            }
        }
    }

    /**
     * The order matters: the track controller is attached before the panel is configured, and the
     * clips are set last.
     */
    fun initViews() {

        bindTrackToPanel()

        initPanelView()

        val context = viewBinding.root.context

        addVideoTrack(context)
    }

    fun logFrameChange(time: Long, fromUser: Boolean) {
        Logger.d("CoverTimeLine", "$time $fromUser")
    }

    /**
     * 添加视频轨
     */
    fun addVideoTrack(context: Context) {
        // The track view is 70dp tall, fills the parent's width and has an 8dp top margin; the
        // values are converted to pixels for the current screen density.
        val trackView = VideoTrackContainerView(context).apply {
            val height: Int = DensityUtils.dp2px(70F)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height
            ).apply {
                topMargin = DensityUtils.dp2px(8F)
            }
        }

        videoTrackController.apply {
            attachContainer(trackView)
            // Every clip passed to the constructor becomes a track segment, the same list whose
            // durations set the timeline length.
            setTracks(clipModels)
        }
    }

}

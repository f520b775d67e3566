/*
 * Lets the user pick the cover frame by dragging a timeline panel over the video's clip
 * thumbnails. Setup runs in order: the panel is attached to the track controller, bound to its
 * layout and given the player's duration, then the track container is built. LiveData from the
 * shared CoverViewModel then drives the panel: seekProgress scrolls it, clip changes reach the
 * track controller and duration changes resize its range. In the other direction, user SeekEvents
 * are written into seekProgress, so a drag updates shared state and comes back as a scroll.
 */
package com.tencent.videocut.module.cover.operator

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import video.report.api.ui.base.BaseFragment
import com.tencent.logger.Logger
import com.tencent.tavcut.timeline.widget.config.TimelinePanelConfig
import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.tavcut.timeline.widget.event.type.SeekEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEventListener
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackContainerView
import app.timeline.model.VideoTrackController
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.R
import com.tencent.videocut.module.cover.databinding.CoverFragmentFrameSelectBinding
import com.tencent.videocut.module.cover.report.CoverReporter
import app.edit.preview.ThumbnailBridge as ThumbnailLoader
import app.util.DensityUtils

class CoverFrameSelectFragment : BaseFragment(R.layout.cover_fragment_frame_select),TimelineEventListener {

    private val viewModel: CoverViewModel by activityViewModels()

    /**
     * Both controllers are created lazily on first use, which is initPanelController during
     * onViewCreated.
     */
    private val panelController by lazy {
        TimelinePanelViewController()
    }
    private val videoTrackController by lazy {
        VideoTrackController(ThumbnailLoader)
    }


    private lateinit var viewBinding: CoverFragmentFrameSelectBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = CoverFragmentFrameSelectBinding.bind(view)
        setupViews()
        observeData()
        reportDragExposure()
    }

    private fun initPanelController() {
        // The track controller is added and scaling is disabled before attachPanel and setupPanel
        // run in initPanelView.
        // The panel has one fixed zoom: it scrolls and never scales.
        panelController.attachTo(videoTrackController)
    }

    private fun observeData() {
        // 在 viewLifecycleOwner 作用域中观察 playerRepository 的数据
        viewModel.playerRepository.seekProgress.observe(viewLifecycleOwner) {
            panelController.scrollToTime(it)
        }
        // selectLiveData narrows the state to the clip list, and each new list is passed to
        // setTracks.
        viewModel.selectLiveData { it.timeline.videoTrack.clips }.observe(viewLifecycleOwner) {
            videoTrackController.setTracks(it)
        }
        viewModel.selectLiveData { it.timeline.duration }.observe(viewLifecycleOwner) {
            setPanelDuration(it)
        }
    }

    private fun initPanelView() {
        panelController.attachPanel(viewBinding.viewScaleLayout)
        panelController.refreshTimeline()
        // The filter delivers only SeekEvent, which is the only case onEvent handles.
        panelController.eventHandler.registerObserver(this) {
            it is SeekEvent
        }
        // Sets a first range from the live player before the duration LiveData emits; with no
        // player or no duration this is skipped and the observer alone sets the range.
        viewModel.session.player?.duration?.let {
            setPanelDuration(it)
        }
    }

    /** The panel spans [duration] and can be dragged over all of it. */
    private fun setPanelDuration(duration: Long) {
        // The config is replaced with a copy, not mutated; for example, a duration of 5000000
        // gives TimeRange(5000000), and then the same value is set as the timeline time before the
        // panel is refreshed.
        panelController.config = panelController.config.copy(timeRange = TimelinePanelConfig.TimeRange(duration))
        panelController.setTimelineTime(duration)
        panelController.refreshTimeline()
    }

    private fun reportDragExposure() {
        CoverReporter.reportDragExposure(viewBinding.viewScaleLayout, "cover_drag")
    }

    private fun addVideoTrackLayout() {
        // 获取根容器
        val rootContainer = viewBinding.root

        val context = rootContainer.context
        val inflatedVideoTrackLayout =
            VideoTrackContainerView(context)

        val scrollParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(72f)
        )
        scrollParam.topMargin = DensityUtils.dp2px(7f)


        inflatedVideoTrackLayout.setLayoutParams(scrollParam)

        // Links the new view to the same controller that receives clip lists in observeData.
        videoTrackController.attachContainer(inflatedVideoTrackLayout)
    }

    private fun setupViews() {
        initPanelController()
        initPanelView()
        addVideoTrackLayout()
    }

    /**
     * Called when an event is received from inside the timeline panel.
     */
    override fun onEvent(event: TimelineEvent) {
        when (event) {
            is SeekEvent -> {
                onFrameSelected(event.time, event.fromUser)
            }
        }
    }

    /**
     * autoPlay receives SeekEvent.fromUser, so true means the user moved the panel.
     */
    private fun onFrameSelected(timeUs: Long, autoPlay: Boolean) {
        Logger.d(TAG, "$timeUs, $autoPlay")
        // Only the user's drags choose the cover frame; scrolls that follow the player are just logged.
        if (autoPlay) {
            // Writing seekProgress also fires the observer in observeData, which scrolls the panel
            // to this same time.
            viewModel.playerRepository.seekProgress.value = timeUs
        }
    }

    companion object {
        private const val TAG = "CoverFrameSelectFragment"
    }
}

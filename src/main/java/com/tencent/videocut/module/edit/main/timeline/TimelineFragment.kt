/*
 * Builds and drives the editing timeline screen: it lays out a time bar, time marks, a video
 * track, an audio wave row and a drag-and-drop track area under one TimelinePanelViewController,
 * then keeps them in step with the edit store. Store changes reach the views through
 * selectLiveData observers, while touch and panel events come back through onEvent and become
 * store dispatches or player seeks. Seeks flow through the shared playerRepo: a posted seekTime
 * scrolls the panel, and playback progress scrolls it only while playing or at the end.
 * onViewCreated must bind the layout first, because timelineContext and most lazy helpers read
 * timelineBinding. Clip reordering keeps a PendingSeek between the long-press start, the drop and
 * the next clip-list update.
 */
package com.tencent.videocut.module.edit.main.timeline

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.util.Range
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import video.report.api.ui.base.BaseFragment
import com.tencent.guide.Guide
import com.tencent.libui.utils.FontUtils
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tavcut.timeline.reorder.OnItemLongClickListener
import com.tencent.tavcut.timeline.reorder.ReorderAnimatorHelper
import com.tencent.tavcut.timeline.reorder.ReorderListener
import app.timeline.timebar.TimeBarScrollAdapter as TimeBarViewController
import com.tencent.tavcut.timeline.widget.config.TimelinePanelConfig as PanelConfig
import com.tencent.tavcut.timeline.widget.config.TrackConfig
import com.tencent.tavcut.timeline.widget.config.TransitionIconConfig
import com.tencent.tavcut.timeline.widget.drag.DragDropMargin
import timeline.drag.DragModel
import timeline.drag.TimelineDragController
import com.tencent.tavcut.timeline.widget.dragdrop.DragDropScrollView
import com.tencent.tavcut.timeline.widget.event.type.ClickEvent as BlankClickEvent
import com.tencent.tavcut.timeline.widget.event.type.PanelTouchEvent
import com.tencent.tavcut.timeline.widget.event.type.ScaleChangeEvent
import com.tencent.tavcut.timeline.widget.event.type.ScaleEndEvent
import com.tencent.tavcut.timeline.widget.event.type.SeekEvent as TimeChangeEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEventListener
import com.tencent.tavcut.timeline.widget.event.type.TimelineScrollEvent
import com.tencent.tavcut.timeline.widget.event.type.TrackActiveEvent
import com.tencent.tavcut.timeline.widget.event.type.TrackUnselectEvent
import com.tencent.tavcut.timeline.widget.event.type.TransitionClickEvent
import com.tencent.tavcut.timeline.widget.event.type.VerticalScrollEvent
import com.tencent.tavcut.timeline.widget.event.type.VideoTrackCutEvent
import com.tencent.tavcut.timeline.widget.event.type.VideoTrackSelectEvent
import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.tavcut.timeline.widget.timebar.TimeBarView
import com.tencent.tavcut.timeline.widget.scale.TimeScaleListener
import com.tencent.tavcut.timeline.widget.timeline.TimelineView
import app.timeline.model.ClipModel as VideoClipModel
import app.timeline.model.VideoTrackController
import app.timeline.model.VideoTrackFactory
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackContainerView
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackTimelineView
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import app.clip.convert.color as colorRes
import app.clip.convert.getDimenInt as dp
import app.clip.convert.isVoiceChange
import app.cover.pager.page.CoverEditFragment as CoverSelectFragment
import com.tencent.videocut.common.edit.reorder.ReorderStyle
import app.util.TimeUtil2 as TimeUtils
import com.tencent.videocut.common.edit.timeline.ScaleTimelineAction
import app.edit.action2.ChangePlayerStatusAction as UpdatePlayingAction
import app.device.service.PermissionService
import com.tencent.videocut.data.exts.getMediaPaths
import app.res4.MediaData
import com.tencent.videocut.lib.once.Once
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.AudioPoint
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.TimeMarkType
import com.tencent.videocut.module.edit.R
import app.ui.binding4.TimelineBinding as FragmentTimelineBinding
import app.guide.beginner.BeginnerGuideHelper as EditGuideHelper
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.AudioPointFragment
import com.tencent.videocut.module.edit.main.audio.timeline.AudioWaveTrackScrollView
import com.tencent.videocut.module.edit.main.audio.view.AudioPointContentView
import com.tencent.videocut.module.edit.main.audio.volume.AudioFadeVolumeFragment
import com.tencent.videocut.module.edit.main.cut.addClipActionCreator as createAddClipsAction
import com.tencent.videocut.module.edit.main.cut.changeClipTimeRange as createCutClipAction
import com.tencent.videocut.module.edit.main.cut.changeClipOrder as createMoveClipAction
import com.tencent.videocut.module.edit.main.cut.createToggleMuteAction
import com.tencent.videocut.module.edit.main.cut.voice.VoiceChangeDialog
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.SelectedItem
import com.tencent.videocut.module.edit.main.effectgroup.timemark.TimeMarkScrollerView
import com.tencent.videocut.module.edit.main.timeline.view.ExtendRelativeLayout
import com.tencent.videocut.module.edit.main.transition.openTransitionPanelActionCreator as createRefreshTransitionAction
import com.tencent.videocut.module.edit.main.transition.transitionClickActionCreator as createSetTransitionAction
import video.cut.audio.voice.AudioPointForDraw as AudioPointItem
import video.cut.audio.voice.getPointId
import video.cut.audio.voice.getPointRealTimeInTimeline
import galtavia.toAudioWaveTrackModel
import g.i.y.v.c.t.k.radius.RadiusScale as AudioPointDataProvider
import app.edit.galtavia.AudioWaveScrollController as AudioWaveViewController
import app.report.util.isAllResourceMute
import com.tencent.videocut.module.edit.panel.report.TimelineReporter
import app.filter.model.FilterSelectedData
import timemark.model.TimeMarkScrollController as TimeMarkViewController
import com.tencent.videocut.module.edit.main.effectgroup.timemark.DefaultTimeMarkViewFactory as TimeMarkAdapter
import timemark.model.toTimeMarkModelList
import com.tencent.videocut.module.edit.panel.track.AddClipBtnStyle
import app.edit.sticker.mapping.AudioTrackPresenter as AudioTrackController
import app.edit.sticker.mapping.TimelineTrackController as BaseTrackController
import app.edit.sticker.mapping.EffectGroupTrackPresenter as EffectGroupTrackController
import app.edit.sticker.mapping.SpecialEffectTrackAdapter as EffectTrackController
import com.tencent.videocut.module.edit.panel.track.FadeVolumeHelper
import app.edit.sticker.mapping.FilterTrackAdapter as FilterTrackController
import app.edit.sticker.mapping.PipTrackAdapter as PipTrackController
import app.edit.sticker.mapping.ResourceLookup
import app.edit.sticker.mapping.StickerTrackAdapter as StickerTrackController
import app.edit.sticker.mapping.TextTrackStrategy as TextTrackController
import app.edit.sticker.mapping.TrackSceneUtils
import app.edit.action3.AddClipAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.OpenDialogDetailAction
import app.edit.action3.ResetAction
import app.edit.action3.SelectItem
import app.edit.action3.TimelineTimeRange
import app.edit.action3.UpdateTimelineActive
import app.edit.action3.UpdateTimelineTrackScene
import app.edit.state.editScene as toEditUIScene
import app.edit.state.findEditScene
import app.edit.viewmodel.PlayerViewModelFactory as StoreViewModelFactory
import app.edit.material.LocalMaterialHelper as VoiceMaterialHelper
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.utils.DebounceClickListener
import app.util.ClickThrottleListener
import app.util.DensityUtils
import androidx.core.content.ContextCompat
import app.util.ScreenUtils
import com.tencent.videocut.utils.thread.ThreadUtils

/**
 * The fragment registers itself as the panel's event observer in initPanelView, so every timeline
 * event reaches onEvent.
 */
class TimelineFragment : BaseFragment(R.layout.fragment_timeline), TimelineEventListener {

    /**
     * Only the type 4 branch of handleTimelineState assigns this. showMoveGuide checks
     * isInitialized before reading it, so until such a selection happens it returns early.
     */
    private lateinit var guidePair: Pair<String, Guide>
    /**
     * Set in onViewCreated. timelineContext and every lazy helper that uses it read this, so
     * touching them earlier throws.
     */
    private lateinit var timelineBinding: FragmentTimelineBinding
    /**
     * Created in initExtendLayout. addExtendView attaches it at most once, because it returns as
     * soon as the layout already has a parent.
     */
    private var extendLayout: ExtendRelativeLayout? = null
    /**
     * Set in onReorderStart. It is cleared either in onReorderEnd when the clip did not move, or
     * in processPendingSeek once the seek is posted.
     */
    private var pendingSeek: PendingSeek? = null
    private val editViewModel by activityViewModels<EditViewModel>()
    /**
     * Fragment-scoped, but its factory gets the activity-scoped EditViewModel's tavSession and
     * store.
     */
    private val timelineViewModel by viewModels<TimelineViewModel> {
        StoreViewModelFactory(editViewModel.tavSession, editViewModel.store)
    }
    /**
     * Every view controller below is lazy. initPanelControllers attaches them to this panel
     * controller before any view is bound to them.
     */
    private val panelController by lazy { TimelinePanelViewController() }
    private val videoTrackController by lazy(VideoTrackControllerFactory)
    private val dragDropScrollViewController by lazy { TimelineDragController() }
    private val timeBarViewController by lazy { TimeBarViewController() }
    private val audioWaveViewController by lazy { AudioWaveViewController() }
    private val timeMarkViewController by lazy { TimeMarkViewController() }
    /**
     * The Range has the d02 dimension as both its lower and upper bound, and the second argument
     * is half the screen width. Its padding is added to each point's x in updateAudioPoints. It
     * reads timelineContext, so first use must come after binding.
     */
    private val audioPointDataProvider by lazy {
        AudioPointDataProvider(
            Range(
                timelineContext.dp(R.dimen.d02).toFloat(),
                timelineContext.dp(R.dimen.d02).toFloat()
            ),
            ScreenUtils.getScreenWidth() / 2
        )
    }
    /**
     * Added to the audio wave container by addAudioPointView. updateAudioPointWidth later copies
     * the container width into it.
     */
    private val pointView by lazy {
        AudioPointContentView(timelineContext).apply {
            setAudioPointDataProvider(this@TimelineFragment.audioPointDataProvider)
        }
    }
    /**
     * The first access calls getTrackMap, so the effect-group flag is read once and the track set
     * stays fixed for the fragment's life.
     */
    private val trackManager by lazy {
        TrackUIManager(
            timelineContext, timelineViewModel.store,
            dragDropScrollViewController,
            getTrackMap()
        )
    }
    /**
     * The host gives the helper live reads of the clip list, the selected item, the clip views and
     * the end x of the time bar. updateAddClipPosition uses the helper to place and scale the add
     * button.
     */
    private val addClipBtnHelper by lazy {
        AddClipBtnHelper(requireContext(), object : AddClipBtnHelper.TimelineHost {
            override fun getClips(): List<MediaClip> {
                return timelineViewModel.queryState(MediaClipsSelector)
            }

            // Example: on a 1080 px screen with totalPixels 3000 and currentOffset 500, the result
            // is 540 + 3000 - 500 = 3040.
            override fun getFooterWidth(): Int {
                // Screen x where the time bar ends; the playhead (currentOffset) sits at the
                // screen centre.
                return ScreenUtils.getScreenWidth() / 2 + panelController.totalPixels - panelController.currentOffset
            }

            // Returns null when the container is not bound yet or no track view has that uuid.
            override fun getClipView(clipId: String): TimelineView? =
                videoTrackContainer?.getVideoTrackViews()?.firstOrNull { it.uuid == clipId }

            override fun getSelectedItem(): SelectItem<*>? {
                return timelineViewModel.queryState { it.timeLineState.selectedItem }
            }
        })
    }
    /**
     * fromIndex carries the start index from onReorderStart to onReorderEnd. It stays -1 when
     * startDrag could not find the track.
     */
    private val reorderListener = object : ReorderListener {
        private var fromIndex = -1

        override fun onReorderStart(trackId: String, touchPoint: Point) {
            // Nothing below runs when startDrag returns -1, so a failed start leaves every view as
            // it was.
            fromIndex = this@TimelineFragment.timelineBinding.reorderClipList.startDrag(trackId, touchPoint)
            if (fromIndex != -1) {
                val duration = 200L
                val videoTrackViews = (videoTrackController.getView() as VideoTrackContainerView).getVideoTrackViews()
                // The animator moves the track views toward the touch point: 25 dp left of the
                // finger's x, at a fixed y of 81 dp.
                val animator = ReorderAnimatorHelper.createReorderAnimator(
                    views = videoTrackViews,
                    index = fromIndex,
                    dragX = touchPoint.x - DensityUtils.dp2px(25F),
                    dragY = DensityUtils.dp2px(81F)
                )
                animator.duration = duration
                // The container is prepared before the animation starts, so it is ready when the
                // reorder list takes over at the end.
                videoTrackContainer?.prepareReorder()
                // The 200 ms timeShift is also the length of the scroll animation in
                // processPendingSeek. The fixed 33333 is added to the moved clip's start once the
                // ClipListSelector observer sees the new order.
                pendingSeek = PendingSeek(trackId, 33333L, duration)
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // the finger was released before the animation finished
                        if (videoTrackContainer?.isTouchUp() == true) {
                            ReorderAnimatorHelper.resetReorder(videoTrackViews)
                            return
                        }
                        // From here on the reorder list replaces the normal views: the track
                        // container, drag area, icons, time bar, wave, course view and time marks
                        // are hidden. onReorderEnd restores each of them.
                        this@TimelineFragment.timelineBinding.reorderClipList.visibility = View.VISIBLE
                        this@TimelineFragment.timelineBinding.reorderClipList.setDragIndex(fromIndex)
                        videoTrackContainer?.setVisibility(View.INVISIBLE)
                        dragDropScrollView?.setVisibility(View.INVISIBLE)

                        // The reorder list becomes the container's handle view, and onReorderEnd
                        // sets it back to null.
                        videoTrackContainer?.setHandleView(this@TimelineFragment.timelineBinding.reorderClipList)
                        this@TimelineFragment.timelineBinding.trackIconContainer.visibility = View.INVISIBLE
                        timeBarView?.setVisibility(View.INVISIBLE)
                        audioWaveView?.setVisibility(View.INVISIBLE)
                        this@TimelineFragment.timelineBinding.timelinePanel.setCourseViewVisible(false)
                        timeMarkViewController.setVisible(false)
                    }

                })
                animator.start()
            }
        }

        // Restores every view hidden at the end of the start animation. The wave row goes through
        // showWaveAfterReorder, so it stays hidden when the current scene does not show it.
        override fun onReorderEnd(trackId: String, toIndex: Int) {
            this@TimelineFragment.timelineBinding.reorderClipList.visibility = View.INVISIBLE
            videoTrackContainer?.setVisibility(View.VISIBLE)
            videoTrackContainer?.let { ReorderAnimatorHelper.resetReorder(it.getVideoTrackViews()) }
            dragDropScrollView?.setVisibility(View.VISIBLE)
            this@TimelineFragment.timelineBinding.trackIconContainer.visibility = View.VISIBLE
            timeBarView?.setVisibility(View.VISIBLE)
            showWaveAfterReorder()
            this@TimelineFragment.timelineBinding.timelinePanel.setCourseViewVisible(true)
            videoTrackContainer?.setHandleView(null)
            timeMarkViewController.setVisible(true)
            // A move is dispatched only when the index changed and is valid. Example: dragging
            // from 2 and dropping at 2 dispatches nothing and drops pendingSeek, so later
            // clip-list updates do not seek.
            if (fromIndex != toIndex && toIndex >= 0) {
                timelineViewModel.dispatch(createMoveClipAction(trackId, toIndex))
                EditGuideHelper.resetGuideRecord("has_show_drag_to_sort_clip")
                // The transition guide is delayed 300 ms. showAddTransitionGuide then checks the
                // playback progress at that moment.
                this@TimelineFragment.timelineBinding.root.postDelayed({ showAddTransitionGuide() }, 300L)
            } else {
                pendingSeek = null
            }
        }
    }

    /**
     * trackId is matched against ClipListSelector uuids. seekTime is added to that clip's start
     * time, and timeShift is the scroll animation length; zero or less means an immediate seek.
     */
    inner class PendingSeek(
        val trackId: String,
        val seekTime: Long,
        val timeShift: Long
    )

    /**
     * The previous clip list, kept only for shouldAnimateClipChange, which replaces it on every
     * call.
     */
    private var clips: List<VideoClipModel> = emptyList()

    /**
     * Read once when the fragment is constructed. In addExtendView it decides both the extra cover
     * width and whether the cover image and its click action are set.
     */
    private val enableEditCoverSelect = Router
        .getService(PermissionService::class.java)
        .hasFlag("enable_edit_cover_select")

    /**
     * Each of these getters returns null until its controller has a view bound.
     */
    private val videoTrackContainer: VideoTrackContainerView?
        get() = videoTrackController.getView()

    private val dragDropScrollView: DragDropScrollView?
        get() = dragDropScrollViewController.getView()
    private val timeBarView: TimeBarView?
        get() = timeBarViewController.getView()
    private val audioWaveView: AudioWaveTrackScrollView?
        get() = audioWaveViewController.getView()

    private val timelineContext: Context
        get() = timelineBinding.root.context

    /**
     * Keys 2 to 7 are always present. Key 1 is added only when the "enable_effect_group" flag is
     * set. Every controller shares the store, the PlayerProgressRepository instance and the
     * drag-drop controller.
     */
    private fun getTrackMap(): Map<Int, BaseTrackController<*>> {
        val trackMap = mutableMapOf<Int, BaseTrackController<*>>(
            4 to TextTrackController(timelineViewModel.store, PlayerProgressRepository.getInstance(), dragDropScrollViewController),
            5 to StickerTrackController(timelineViewModel.store, PlayerProgressRepository.getInstance(), dragDropScrollViewController),
            6 to FilterTrackController(timelineViewModel.store, PlayerProgressRepository.getInstance(), dragDropScrollViewController),
            3 to AudioTrackController(timelineViewModel.store, PlayerProgressRepository.getInstance(), dragDropScrollViewController),
            7 to EffectTrackController(timelineViewModel.store, PlayerProgressRepository.getInstance(), dragDropScrollViewController),
            2 to PipTrackController(timelineViewModel.store, PlayerProgressRepository.getInstance(), dragDropScrollViewController)
        )
        if (Router.getService(PermissionService::class.java).hasFlag("enable_effect_group")) {
            trackMap[1] = EffectGroupTrackController(
                timelineViewModel.store, PlayerProgressRepository.getInstance(), dragDropScrollViewController
            )
        }

        return trackMap
    }

    /**
     * Returns the middle of the overlap between clip index and clip index + 1. Returns 0 when
     * either clip is missing.
     */
    private fun getTransitionCenterTime(index: Int): Long {
        val videos = timelineViewModel.queryState(TransitionVideosSelector)
        val startTime = videos.getOrNull(index)?.timeData
        val endTime = videos.getOrNull(index + 1)?.timeData
        if (startTime != null && endTime != null) {
            // The infix shr binds more loosely than + and -, so the whole overlap is halved.
            // Example: the first clip starts at 0 and lasts 5000, and the next starts at 4000. The
            // overlap is 1000, so the result is 4000 + 500 = 4500.
            return endTime.startTime + (startTime.startTime + startTime.duration - endTime.startTime shr 1)
        }
        return 0L
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored before the request code is even checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Request code 2 is the one initAddClipView passes to navigate for the picker.
        if (requestCode == 2 && data != null) {
            handleAddClipResult(data)
        }
    }

    private fun handleAddClipResult(data: Intent) {
        // Returns silently when the result has no "media_list" extra.
        val mediaData = data.getParcelableArrayListExtra<MediaData>("media_list") ?: return
        timelineViewModel.dispatch(createAddClipsAction(mediaData)) { _, action ->
            val addAction = (action as? AddClipAction) ?: return@dispatch
            // The seek is chosen after the add action completes. At index 0 it goes to the start;
            // otherwise it goes just past the end of the clip before the inserted one.
            if (addAction.index == 0) {
                timelineViewModel.playerRepo.seekTime.postValue(0L)
            } else {
                val preClip = timelineViewModel.queryState(ClipListSelector)[addAction.index - 1]
                // Example: a previous clip starting at 2000000 with a duration of 3000000 gives a
                // seek to 5033333. This assumes index - 1 is inside the clip list read here.
                val seekPosition = preClip.timeData.startTime + preClip.timeData.duration + 33333L
                timelineViewModel.playerRepo.seekTime.postValue(seekPosition)
            }
            val selectedType = timelineViewModel.queryState { it.timeLineState.selectedItem?.type }
            // A selected item of type 1 is cleared after the add, so no earlier clip selection
            // stays active.
            if (selectedType == 1) {
                timelineViewModel.dispatch(unSelectTimeline())
            }
        }
    }

    /**
     * Falls back to 0 when the session has no player.
     */
    private fun getPlayerPosition() = timelineViewModel.tavSession.player?.currentPosition ?: 0L

    private fun getTargetVideoView(): VideoTrackTimelineView? {
        val selectItemId = timelineViewModel.queryState { it.timeLineState.selectedItem?.id }
        // Uses the view of the selected item, or the last track view when no view matches the
        // selection.
        return videoTrackContainer?.getVideoTrackViews()?.firstOrNull { it.uuid == selectItemId } ?: videoTrackContainer?.getVideoTrackViews()?.lastOrNull()
    }

    private fun updateAddClipOffset(scrollX: Int) {
        // Clamped at 0, so scrolling past the icons never gives a negative offset. Example: margin
        // 400, scrollX 300 and d05 20 give 120, while scrollX 500 gives 0.
        val offset = (computeTrackLeftMargin() - scrollX + timelineContext.dp(R.dimen.d05)).coerceAtLeast(0)
        trackManager.updateEmptyTimelines(offset)
    }

    private fun updateAddClipPosition() {
        // The button is repositioned only once the panel offset is larger than one screen width.
        if (isDetached || panelController.currentOffset <= ScreenUtils.getScreenWidth()) {
            return
        }
        val buttonLayout = timelineBinding.addClipButton.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val targetIndex = addClipBtnHelper.getTrackEndX()
        val scale = addClipBtnHelper.computeScale(targetIndex)
        buttonLayout.marginEnd = addClipBtnHelper.getAddBtnX(targetIndex)
        // Changed margins take effect only when the params are assigned back to the view.
        timelineBinding.addClipButton.layoutParams = buttonLayout
        timelineBinding.addClipButton.apply {
            // The pivot is the left edge at half the height, so scaling keeps the button's left
            // side in place.
            pivotX = 0f
            pivotY = height / 2f
            scaleX = scale
            scaleY = scale
        }
    }

    private fun scrollTimelineTo(viewX: Int) {
        // -1 and -2 are special positions handled by the controller itself
        if (viewX == -1 || viewX == -2) {
            dragDropScrollViewController.scrollTo(viewX)
        } else {
            // Every other value is mirrored from the maximum scroll. Example: a max of 800 and a
            // viewX of 200 scroll to 600.
            dragDropScrollViewController.scrollTo(dragDropScrollViewController.getMaxScroll() - viewX)
        }
    }

    /**
     * trackType is the type in effect before the scene change. Leaving the default type slides the
     * container margin from d04 to 0, and returning to it slides from 0 to d04.
     */
    private fun updateTrackMarginInternal(trackType: Int) {
        if (isTrackMarginAnimationSkipped(trackType)) {
            return
        }
        val scrollView = dragDropScrollView ?: return
        val transY = scrollView.context.dp(R.dimen.d04)
        if (TrackSceneUtils.isDefaultTrackType(timelineViewModel.store.state.timeLineState.currentTrackType)) {
            TrackAnimator.doTrackContainerTopMarginAnimation(dragDropScrollViewController, 0, transY)
        } else {
            TrackAnimator.doTrackContainerTopMarginAnimation(dragDropScrollViewController, transY, 0)
        }
    }

    /**
     * Returns true only for a track scene whose type differs from the stored one. The result is
     * computed before the dispatch replaces that stored type.
     */
    private fun updateTrackMarginCheck(scene: EditUIScene): Boolean {
        var result = false
        if (TrackSceneUtils.isTrackScene(scene)) {
            val trackType = with(TrackSceneUtils) { scene.toTrackType() }
            result = trackType != timelineViewModel.store.state.timeLineState.currentTrackType
            timelineViewModel.dispatch(UpdateTimelineTrackScene(with(TrackSceneUtils) { scene.toTrackType() }))
            // Resets the icon container's vertical scroll to 0 while keeping its horizontal
            // scroll.
            this.timelineBinding.trackIconContainer.scrollTo(this.timelineBinding.trackIconContainer.scrollX, 0)
        }
        return result
    }

    /**
     * No animation runs when there are no media clips, or when the change is between types 3 and 0
     * in either direction.
     */
    private fun isTrackMarginAnimationSkipped(trackType: Int): Boolean {
        val trackTypeState = timelineViewModel.store.state.timeLineState.currentTrackType
        val trackTypes = editViewModel.queryState { it.mediaModel.mediaClips }
        return (trackTypes.isNullOrEmpty())
                || (trackTypeState == 3 && trackType == 0)
                || (trackTypeState == 0 && trackType == 3)
    }

    private fun handleSelectEvent(selectEvent: VideoTrackSelectEvent) {
        // A select event of type 1 clears the selection instead of selecting.
        if (selectEvent.type == 1) {
            timelineViewModel.dispatch(unSelectTimeline())
            return
        }
        val clip = selectEvent.clip
        // A select event without a clip still selects, with a zero start and duration.
        val timeRange = if (clip != null) {
            TimelineTimeRange(clip.timeData.startTime, clip.timeData.duration)
        } else {
            TimelineTimeRange(0L, 0L)
        }
        val selectItem = SelectItem(selectEvent.uuid, 1, timeRange, 1)
        timelineViewModel.dispatch(selectTimelineActionCreator(selectItem))
    }

    private fun handleCutEvent(cutEvent: VideoTrackCutEvent) {
        val videoTrackModel = cutEvent.clip
        if (videoTrackModel != null) {
            val selectDuration = videoTrackModel.timeData.selectDuration
            // The cut is dispatched with the clip's select start, select duration, scale duration
            // and cut side. The seek to startTime + cutTime is posted only in the completion
            // callback.
            timelineViewModel.dispatch(
                createCutClipAction(
                    videoTrackModel.uuid,
                    videoTrackModel.timeData.selectStartTime,
                    selectDuration,
                    videoTrackModel.timeData.scaleDuration,
                    cutEvent.isStartCut
                )
            ) { _, _ ->
                timelineViewModel.playerRepo.seekTime.postValue(
                    videoTrackModel.timeData.startTime + cutEvent.cutTime
                )
            }
        }
        // Runs outside the callback and even when the event has no clip, so the dialog check
        // happens on every cut event.
        showVoiceChangeDialogIfNeed()
    }

    /**
     * Opens the voice change dialog only when a resource is found, its voice material id is not a
     * local one, and it has a voice change.
     */
    private fun showVoiceChangeDialogIfNeed() {
        val model = ResourceLookup.findResource(timelineViewModel) ?: return
        if (VoiceMaterialHelper.isLocalId(model.voiceMaterialId)) {
            return
        }
        if (model.isVoiceChange()) {
            timelineViewModel.dispatch(OpenDialogDetailAction(VoiceChangeDialog::class.java))
        }
    }

    private fun initPanelCallback() {
        // Both observers call showMoveGuide only when the bottom panel is hidden and the preview
        // is not full screen. Each reads the other value from the current state, so a change in
        // either one triggers the check.
        timelineViewModel.selectLiveData { it.detailFragmentState.bottom.isShow }.observe(this.viewLifecycleOwner) { isShowPanel ->
            val isFullScreen = timelineViewModel.queryState { it.previewState.isFullScreen }
            if (!isShowPanel && !isFullScreen) {
                showMoveGuide()
            }
        }

        timelineViewModel.selectLiveData { it.previewState.isFullScreen }.observe(this.viewLifecycleOwner) { isFullScreen ->
            val isShowPanel = timelineViewModel.queryState { it.detailFragmentState.bottom.isShow }
            if (!isShowPanel && !isFullScreen) {
                showMoveGuide()
            }
        }

        initGuideObserve()
    }


    /**
     * Every observer is bound to viewLifecycleOwner, so all of them stop when the view is
     * destroyed.
     */
    private fun initObserver() {
        timelineViewModel.selectLiveData { it.timeLineState.totalTimeline.isNotEmpty() }.observe(this.viewLifecycleOwner) { enableTimeline ->
            if (!enableTimeline) {
                // An empty timeline resets the panel scroll to the start.
                panelController.setOffset(0)
            }
        }
        timelineViewModel.selectLiveData { it.menuState }.observe(this.viewLifecycleOwner) { menuState ->
            menuState.toEditUIScene()?.let { scene ->
                val lastTrackType = timelineViewModel.store.state.timeLineState.currentTrackType
                val shouldDoAnimation = updateTrackMarginCheck(scene)
                trackManager.render(scene)
                if (shouldDoAnimation) {
                    refreshTrackIcon()
                    updateTrackMarginInternal(lastTrackType)
                    // Posted so the offset is computed after the layout changes from render have
                    // been applied.
                    timelineBinding.root.post {
                        updateAddClipOffset(panelController.currentOffset)
                    }
                }
                updateWaveView(scene)
            }
        }

        timelineViewModel.selectLiveData { it.mediaModel }.observe(this.viewLifecycleOwner) { mediaModel ->
            trackManager.applyModel(mediaModel)
            updateTrackIcon()
            videoTrackController.refresh()
        }

        timelineViewModel.selectLiveData { it.mediaModel.audios }.observe(this.viewLifecycleOwner) { audioList ->
            updateWaveTrack(audioList)
            updateAudioPoints(audioList)
        }

        // The trackContainerHeight value is passed as the scroll position, so -1 and -2 reach the
        // controller unchanged.
        timelineViewModel.selectLiveData { it.timeLineState.trackContainerHeight }.observe(this.viewLifecycleOwner) { scrollX ->
            scrollTimelineTo(scrollX)
        }

        // A second mediaModel observer. Marks are shown, and the icon margin recomputed, only when
        // the pair's first value is positive; otherwise the marks already shown stay.
        timelineViewModel.selectLiveData { it.mediaModel }.observe(this.viewLifecycleOwner) { mediaModel ->
            val list = mediaModel.toTimeMarkModelList(TimeMarkType.FRAGMENTANCHORTYPE_KILL)
            val timeMarkList = list.second
            if (list.first > 0) {
                timeMarkViewController.showTimeMarks(timeMarkList)
                updateTrackLeftMargin()
            }
        }

        // Every posted seek time scrolls the panel, including seeks the fragment posts itself from
        // reorder, cut, add and transition clicks.
        timelineViewModel.playerRepo.seekTime.observe(this.viewLifecycleOwner) { timeMs ->
            panelController.scrollToTime(timeMs)
        }

        timelineViewModel.selectLiveData { it.isGroupAnchorPointPanel }.observe(this.viewLifecycleOwner) { show ->
            if (show) {
                this.panelController.stopAutoScroll()
            }
        }

        // A null bottom fragment class is handled too; it re-enables auto scroll in
        // handleBottomFragment.
        timelineViewModel.selectLiveData { BottomFragmentClassSelector(it) }.observe(this.viewLifecycleOwner) { fragmentClass ->
            handleBottomFragment(fragmentClass)
        }

        timelineViewModel.playerRepo.progress.observe(this.viewLifecycleOwner) { timeMs ->
            scrollTimelineWhenPlaying(timeMs)
        }

        // A duration change reapplies the whole media model and sets the panel length. The add
        // button is placed after a post, once the new length has been laid out.
        timelineViewModel.selectLiveData(TotalDurationSelector).observe(this.viewLifecycleOwner) { duration ->
            trackManager.applyModel(this.timelineViewModel.store.getState().mediaModel)
            updateTrackIcon()
            this.panelController.setTimelineTime(duration)
            this.timelineBinding.root.post { updateAddClipPosition() }
        }

        timelineViewModel.selectLiveData(VideoTrackSelector).observe(this.viewLifecycleOwner) { updateInfo ->
            videoTrackController.setNeedAnimation(shouldAnimateClipChange(updateInfo.videoTrackModelList))
            videoTrackController.setClips(updateInfo.videoTrackModelList, updateInfo.transitionModelList)
            timelineBinding.reorderClipList.setClips(updateInfo.videoTrackModelList)
            // addExtendView attaches only on the first call that finds a parent layout, so
            // repeated clip updates add no duplicates.
            addExtendView()
            timelineBinding.root.postDelayed({ showFirstClipGuide() }, 300L)
        }

        timelineViewModel.selectLiveData { it.guideState.hasInitClips }.observe(this.viewLifecycleOwner) { }

        timelineViewModel.selectLiveData(TimelineListSelector).observe(this.viewLifecycleOwner) {
            applyPendingSeekTime()
        }

        // A clip-list change after a drop finishes the reorder seek. If the clip is not found,
        // processPendingSeek treats its start as 0.
        timelineViewModel.selectLiveData(ClipListSelector).observe(this.viewLifecycleOwner) { trackList ->
            if (pendingSeek != null) {
                val clip = trackList.firstOrNull { it.uuid == pendingSeek?.trackId }
                processPendingSeek(clip)
            }
        }

        timelineViewModel.selectLiveData(VolumeOffFlagSelector).observe(this.viewLifecycleOwner) {
            // Both volume and path changes dispatch ResetAction through the EditViewModel; only
            // the volume and pip changes refresh the mute icon.
            resetState()
            updateMuteState()
        }

        timelineViewModel.selectLiveData(TrackPathsSelector).observe(this.viewLifecycleOwner) {
            resetState()
        }

        timelineViewModel.selectLiveData { it.mediaModel.pips }.observe(this.viewLifecycleOwner) {
            updateMuteState()
        }

        timelineViewModel.selectLiveData { it.timeLineState.trackSwitchAnimationCount }.observe(this.viewLifecycleOwner) { count ->
            if (count > 0) {
                showWaveView()
            }
        }

        timelineViewModel.selectLiveData { it.timeLineState.waveShow }.observe(this.viewLifecycleOwner) { isShow ->
            if (isShow) {
                showWaveView()
            } else {
                // When the wave is switched off, updateWaveView hides it unless the current scene
                // still needs it.
                timelineViewModel.queryState { it.menuState.toEditUIScene() }?.let {
                    updateWaveView(it)
                }
            }
        }

        timelineViewModel.selectLiveData { it.timeLineState.selectedItem }.observe(this.viewLifecycleOwner) { selectedItem ->
            handleTimelineState(selectedItem)
        }

        initPanelCallback()
    }


    /**
     * A null item, a null type or types 1 and 2 deselect. Types 3 to 8 select, and any other type
     * leaves the tracks unchanged.
     */
    private fun handleTimelineState(selectedItem: SelectItem<*>?) {
        val type = selectedItem?.type
        if (selectedItem == null || type == null || type == 2 || type == 1) {
            trackManager.setTrackSelected(selectedItem?.id, false)
            updateAddClipPosition()
            return
        }
        when (type) {
            5 -> {
                // Type 5 is shown as selected only when its extra is FilterSelectedData.
                trackManager.setTrackSelected(selectedItem.id, selectedItem.extra is FilterSelectedData)
            }
            6 -> {
                // Type 6 selects and shows the move guide right away on the UI thread. Type 4 only
                // stores its guide in guidePair for showMoveGuide.
                ThreadUtils.runOnUiThread {
                    trackManager.setTrackSelected(selectedItem.id, true)
                    activity?.let {
                        trackManager.generateMoveGuide(selectedItem.id)?.show(it)
                    }
                }
            }
            3 -> {
                // Type 3 is selected only when its extra is a SelectedItem with isSelected true.
                trackManager.setTrackSelected(selectedItem.id, (selectedItem.extra as? SelectedItem)?.isSelected ?: false)
            }
            4 -> {
                trackManager.setTrackSelected(selectedItem.id, true)
                ThreadUtils.runOnUiThread {
                    trackManager.generateMoveGuide(selectedItem.id)?.let {
                        guidePair = selectedItem.id to it
                    }
                }
            }
            7 -> {
                trackManager.setTrackSelected(selectedItem.id, true)
            }

            8 -> {
                trackManager.setTrackSelected(selectedItem.id, true)
            }
        }
    }

    /**
     * Scrolls from the current progress to clip start + seekTime over timeShift ms, moving the
     * panel on every frame. The seek is posted, and pendingSeek cleared, only when the animation
     * ends. Example: a clip start of 4000000 with seekTime 33333 lands at 4033333.
     */
    private fun processPendingSeek(clip: VideoClipModel?) {
        val clipStartTime = clip?.timeData?.startTime ?: 0L
        val playerEndMs = clipStartTime + (pendingSeek?.seekTime ?: 0L)
        val duration = pendingSeek?.timeShift ?: 0L
        // With no PendingSeek the duration is 0, so this branch seeks straight to the clip start.
        if (duration > 0L) {
            val valueAnimator = ValueAnimator.ofFloat(
                (timelineViewModel.playerRepo.progress.value ?: 0L).toFloat(),
                playerEndMs.toFloat()
            ).apply {
                addUpdateListener { va -> panelController.scrollToTime((va.animatedValue as Float).toLong()) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        timelineViewModel.playerRepo.seekTime.postValue(playerEndMs)
                        pendingSeek = null
                    }
                })
                this.duration = duration
            }
            valueAnimator.start()
        } else {
            timelineViewModel.playerRepo.seekTime.postValue(playerEndMs)
            pendingSeek = null
        }
    }

    private fun showFirstClipGuide() {
        // Runs 300 ms after a clip update, so the fragment may have been detached in between.
        if (isAdded) {
            val view = videoTrackContainer?.getVideoTrackViews()?.lastOrNull() ?: return
            val activity = activity ?: return
            EditGuideHelper.showSelectClipGuide(view, activity)
        }
    }

    private fun showTrimGuide() {
        val activity = activity ?: return
        // Called from the hasSelectedClip observer; it shows the drag-to-cut guide on the selected
        // or last clip view.
        EditGuideHelper.showDragToCutGuide(getTargetVideoView(), activity)
    }

    private fun showCopyGuide() {
        val activity = activity ?: return
        // Called from the hasCutClip observer; it shows the scale-timeline guide on the whole
        // video track container.
        EditGuideHelper.showScaleTimelineGuide(videoTrackController.getView(), activity)
    }

    private fun showCutGuide() {
        val activity = activity ?: return
        // Called from the hasAddedClip observer; it shows the drag-to-sort guide on the selected
        // or last clip view.
        EditGuideHelper.showDragToSortClipGuide(getTargetVideoView(), activity)
    }

    private fun updateWaveTrack(audioList: List<AudioModel>?) {
        // An empty or null list does not clear the wave data. The visibility check below hides the
        // row instead, because needShowWaveTrack needs audio in the store.
        if (audioList?.isNotEmpty() == true) {
            val audioWaveTrackModelList = audioList.map {
                it.toAudioWaveTrackModel()
            }
            audioWaveView?.setWaveData(audioWaveTrackModelList)
        }

        val sceneState = timelineViewModel.queryState { it.menuState }.toEditUIScene()
        if (sceneState != null) {
            updateWaveView(sceneState)
        }
    }

    /**
     * Builds both the drawn points and the set of timeline times that dragged items are pulled
     * toward. A null list clears both.
     */
    private fun updateAudioPoints(audioList: List<AudioModel>?) {
        val audioPointItemList = mutableListOf<AudioPointItem>()
        val userPointTimeUsSet = mutableSetOf<Long>()
        audioList?.forEach { audioModel: AudioModel ->
            // 按照播放时间过滤对应的打点信息
            val audioStartTimeUs = audioModel.selectStartTime
            val audioEndTimeUs = audioStartTimeUs + audioModel.selectDuration
            audioModel.audioPointList.filter {
                val timeUs = it.timeUs
                // Both bounds are inclusive. Example: selectStartTime 1000 and selectDuration 2000
                // keep points at 1000 and 3000 but drop 3001.
                !(audioStartTimeUs > timeUs || audioEndTimeUs < timeUs)
            }.forEach { audioPoint: AudioPoint ->
                val audioPointDragId = audioPoint.getPointRealTimeInTimeline(audioModel)
                // Points at the same timeline time collapse into one attract time but stay as
                // separate drawn items.
                userPointTimeUsSet.add(audioPointDragId)
                val userPointList = AudioPointItem(
                    audioPoint.getPointId(),
                    panelController.timeline.timeToPosition(audioPointDragId) + audioPointDataProvider.padding
                )
                audioPointItemList.add(userPointList)
            }
        }

        dragDropScrollViewController.setAttractPointTimes(userPointTimeUsSet)
        audioPointDataProvider.items = audioPointItemList
    }

    private fun updateMuteState() {
        // The voice icon is on unless every resource in the media model is muted.
        extendLayout?.setVoiceState(!timelineViewModel.queryState { it.mediaModel }.isAllResourceMute())
    }

    private fun initExtendLayout(context: Context) {
        extendLayout = ExtendRelativeLayout(context).also { ext ->
            ext.setMuteClick(DebounceClickListener {
                timelineViewModel.dispatch(createToggleMuteAction())
            })
        }
    }

    private fun showWaveView() {
        // Made visible first, but updateWaveView then hides it again when the current scene does
        // not need the wave.
        audioWaveView?.setVisibility(View.VISIBLE)
        val scene = timelineViewModel.queryState { it.menuState.toEditUIScene() }
        if (scene != null) {
            updateWaveView(scene)
        }
        // The drag area margin is set to 0 on top and 8 at the bottom whenever the wave is shown.
        dragDropScrollViewController.setMargin(DragDropMargin(top = 0F, bottom = 8F))
    }

    private fun showWaveAfterReorder() {
        val scene = timelineViewModel.queryState { it.menuState.toEditUIScene() } ?: return
        val wave = audioWaveView ?: return
        if (needShowWaveTrack(scene)) {
            wave.setVisibility(View.VISIBLE)
        } else {
            wave.setVisibility(View.GONE)
        }
    }

    private fun updateWaveView(scene: EditUIScene) {
        val wave = audioWaveView ?: return
        if (!needShowWaveTrack(scene)) {
            wave.setVisibility(View.GONE)
            return
        }
        // Posted so the point view width and the refresh use the container's laid-out width.
        wave.post {
            updateAudioPointWidth()
            audioWaveViewController.refresh()
        }
    }

    private fun needShowWaveTrack(scene: EditUIScene): Boolean {
        val menuState = timelineViewModel.queryState { it.menuState }
        // The wave is shown only in the default scene, taken from either the given scene or the
        // menu state, and only when the store has audio.
        val isTimelineState = scene == EditUIScene.DEFAULT || findEditScene(menuState) == EditUIScene.DEFAULT
        return when {
            isTimelineState -> timelineViewModel.queryState { it.mediaModel.audios }.isNotEmpty()
            else -> false
        }
    }

    private fun updateTrackIcon() {
        timelineBinding.trackIconContainer.setTrackIconResource(trackManager.getIconPositions())
    }

    private fun refreshTrackIcon() {
        val trackIconContainer = timelineBinding.trackIconContainer
        // Back in the default type, the icons are refreshed and faded in. Any other type first
        // hides them with alpha 0, so the new icons stay invisible.
        if (TrackSceneUtils.isDefaultTrackType(timelineViewModel.store.state.timeLineState.currentTrackType)) {
            updateTrackIcon()
            TrackAnimator.doIconShowAnimation(trackIconContainer)
        } else {
            trackIconContainer.alpha = 0F
            updateTrackIcon()
        }
    }

    private fun initVideoTrack(context: Context) {
        val videoTrackContainerView = VideoTrackContainerView(context).apply {
            setViewFactory(object : VideoTrackFactory {
                override fun createView(context: Context, dragModel: DragModel): VideoTrackTimelineView {
                    // Every clip view reads the store directly through
                    // VideoTrackStoreTimelineView.
                    return VideoTrackStoreTimelineView(context, dragModel, timelineViewModel.store)
                }
            })
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.dp(R.dimen.d60)
            ).apply {
                // The negative top margin pulls the track up by d02 onto the view above it.
                topMargin = -context.dp(R.dimen.d02)
                bottomMargin = context.dp(R.dimen.d05)
            }
        }
        videoTrackController.attachContainer(videoTrackContainerView)
        videoTrackContainerView.setItemOnLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(trackId: String, touchPoint: Point) {
                // A long press pauses playback before the reorder drag starts.
                timelineViewModel.dispatch(UpdatePlayingAction(false))
                reorderListener.onReorderStart(trackId, touchPoint)
            }
        })
    }

    private fun initTimeMarkScroller(context: Context) {
        timeMarkViewController.bindView(TimeMarkScrollerView(
            context = context,
            timeMarkViewFactory = TimeMarkAdapter()
        ).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.dp(R.dimen.d11P5),
            )
            // The time mark row starts hidden.
            visibility = View.GONE
        })
        panelController.attachChildView(timeMarkViewController)
    }

    private fun initAudioWave(context: Context) {
        audioWaveViewController.bindView(AudioWaveTrackScrollView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.dp(R.dimen.d08),
            ).apply {
                bottomMargin = context.dp(R.dimen.d05)
            }
        })
        panelController.attachChildView(audioWaveViewController)
        // Must follow bindView, because the container comes from the bound view. addAudioPointView
        // does nothing while no container exists.
        addAudioPointView()
    }

    private fun addAudioPointView() {
        val contentContainer = audioWaveViewController.getContainer() ?: return
        contentContainer.addView(
            pointView,
            RelativeLayout.LayoutParams(
                contentContainer.width,
                timelineContext.dp(R.dimen.d04)
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        )
    }

    private fun addExtendView() {
        val extendLayout = extendLayout ?: return
        if (extendLayout.parent != null) return
        videoTrackContainer?.getVideoTrackViews()?.lastOrNull()?.let {
            val parentRelativeLayout = it.parent as? RelativeLayout ?: return
            // With the cover flag, the layout moves left by d52 plus twice d12 to fit the cover.
            val coverWidth = if (enableEditCoverSelect) {
                extendLayout.context.dp(R.dimen.d52) + extendLayout.context.dp(R.dimen.d12) * 2
            } else 0
            parentRelativeLayout.addView(
                extendLayout,
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    val dstStartMargin = (ScreenUtils.getScreenWidth() / 2 - extendLayout.context.dp(R.dimen.d09))
                    // Example on a 1080 px screen with d09 = 27, d32 = 96 and no cover: 540 - 27 -
                    // 96 = 417.
                    leftMargin = dstStartMargin - extendLayout.context.dp(R.dimen.d32) - coverWidth
                }
            )
        }
        // The cover setup runs on every call that reaches here, even when no track view was found
        // to attach the layout to.
        if (enableEditCoverSelect) {
            val coverInfo = timelineViewModel.queryState { it.mediaModel }.coverInfo
            coverInfo?.path?.let {
                extendLayout.loadFileCover(it)
            }
            extendLayout.setCoverClickListener(ClickThrottleListener {
                timelineViewModel.dispatch(OpenBottomDetailAction(CoverSelectFragment::class.java))
            })
        }
    }

    private fun updateAudioPointWidth() {
        val layoutParams = pointView.layoutParams
        audioWaveViewController.getContainer()?.let {
            layoutParams.width = it.width
            pointView.layoutParams = layoutParams
        }
    }

    private fun updateTrackLeftMargin() {
        this.timelineBinding.trackIconContainer.apply {
            setTrackLeftMargin(computeTrackLeftMargin())
            // Relayout is requested after a post, so it happens after the new margin is set.
            post { requestLayout() }
        }
    }

    private fun computeTrackLeftMargin(): Int {
        // Example: on a 1080 px screen with a 200 px icon container and 6 dp = 18 px, the margin
        // is 540 - 200 - 18 = 322.
        return ScreenUtils.getScreenWidth() / 2 -
                timelineBinding.trackIconContainer.iconContainerWidth -
                DensityUtils.dp2px(6F)
    }

    private fun initReorderList() {
        this.timelineBinding.reorderClipList.setStyle(ReorderStyle.DEFAULT)
        this.timelineBinding.reorderClipList.setReorderListener(reorderListener)
    }

    private fun initAddClipButton() {
        AddClipBtnStyle.applyTo(this.timelineBinding.addClipButton)
    }

    private fun initAddClipView() {
        // Pauses playback, then opens the picker with request code 2 and the current media paths.
        // The selection comes back through onActivityResult and handleAddClipResult.
        this.timelineBinding.addClipButton.setOnClickListener(DebounceClickListener {
            activity?.let {
                timelineViewModel.dispatch(UpdatePlayingAction(false))
                Router.build(UriBuilder.scheme("tvc").host("picker").build()).withAll(Bundle().apply {
                    putSerializable("pickers_from_scene", PickersFromScence.ADD_FROM_EDIT)
                    putStringArrayList("media_list", editViewModel.queryState { state -> state.mediaModel }.getMediaPaths())
                }).navigate(it, 2)
            }
        })
    }

    private fun initGuideObserve() {
        // Each guide flag shows its guide 300 ms after it becomes true. A false value does
        // nothing.
        timelineViewModel.selectLiveData { it.guideState.hasAddedClip }.observe(this.viewLifecycleOwner) {
            if (it) {
                this.timelineBinding.root.postDelayed({
                    showCutGuide()
                }, 300)
            }
        }
        timelineViewModel.selectLiveData { it.guideState.hasSelectedClip }.observe(this.viewLifecycleOwner) {
            if (it) {
                this.timelineBinding.root.postDelayed({
                    showTrimGuide()
                }, 300)
            }
        }
        timelineViewModel.selectLiveData { it.guideState.hasCutClip }.observe(this.viewLifecycleOwner) {
            if (it) {
                this.timelineBinding.root.postDelayed({
                    showCopyGuide()
                }, 300)
            }
        }
    }

    private fun initDragDropScroll(context: Context) {
        dragDropScrollViewController.bindView(
            DragDropScrollView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )
        panelController.attachChildView(dragDropScrollViewController)
    }

    private fun initTimeBar(context: Context) {
        val timeBar = TimeBarView(context)
        timeBar.setTextColor(context.colorRes(R.color.white_alpha_40))
        timeBar.setTextPadding(context.dp(R.dimen.d01), context.dp(R.dimen.d04), context.dp(R.dimen.d01))
        timeBar.setTextTypeface(FontUtils.loadTypeface(context))
        timeBar.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.dp(R.dimen.d20)
        ).apply {
            topMargin = context.dp(R.dimen.d13)
        }
        timeBarViewController.bindView(timeBar)
        panelController.attachChildView(timeBarViewController)
    }

    private fun showAddTransitionGuide() {
        val currentTime = (timelineViewModel.playerRepo.progress.value ?: 0L)
        // The transition guide is skipped while progress is at or below 33333.
        if (currentTime <= 33333L) {
            return
        }
        activity?.let {
            EditGuideHelper.showAddTransitionGuide(videoTrackController.getView(), it)
        }
    }

    private fun showMoveGuide() {
        val forceShowGuide = { false }
        // Nothing happens until handleTimelineState has stored a guide for a type 4 selection.
        if (!::guidePair.isInitialized) return
        val stickerId = guidePair.first
        val guide = guidePair.second

        if (Once.shouldShow(1, "has_show_move_guide") || forceShowGuide()) {
            // The guide is shown only while a sticker with the stored id still exists and Once
            // allows it.
            timelineViewModel.queryState { it.mediaModel.stickers }.find { it.uuid == stickerId }?.let {
                activity?.let { activity ->
                    ThreadUtils.runOnUiThread {
                        guide.show(activity)
                    }
                }
            }
        }
    }

    private fun handleBottomFragment(fragmentClass: Class<out Fragment>?) {
        when (fragmentClass) {
            AudioPointFragment::class.java -> {
                panelController.stopAutoScroll()
            }
            AudioFadeVolumeFragment::class.java -> {
                val selectedItem = timelineViewModel.queryState { it.timeLineState.selectedItem }
                // The view scrolls to the selection only when the selected item is of type 6.
                if (selectedItem != null && selectedItem.type == 6) {
                    FadeVolumeHelper.scrollToSelected(selectedItem, panelController, dragDropScrollViewController)
                }
            }
            else -> {
                // Closing the bottom panel calls scrollTimelineTo(-1) and turns auto scroll back
                // on. Other fragment classes do nothing.
                if (fragmentClass == null) {
                    scrollTimelineTo(-1)
                    dragDropScrollViewController.setAutoScroll(true)
                }
            }
        }
    }

    private fun scrollTimelineWhenPlaying(time: Long) {
        val isPlaying = timelineViewModel.queryState { it.previewState.isPlaying }
        val totalDuration = timelineViewModel.queryState { it.timeLineState.duration }
        val isReachEnd = TimeUtils.isReachEnd(time, totalDuration)
        // While playing, the panel follows progress. When paused at the end, it snaps to the total
        // duration. Otherwise progress does not move it.
        if (isPlaying) {
            panelController.scrollToTime(time)
        } else if (isReachEnd) {
            panelController.scrollToTime(totalDuration)
        }
    }

    private fun onTimeChange(time: Long, fromUser: Boolean) {
        if (fromUser) {
            // User scrolling pauses playback. A seek is posted only when the time differs from the
            // player position, so a scroll that ends on the current frame does not seek.
            if (timelineViewModel.queryState { it.previewState.isPlaying }) {
                timelineViewModel.dispatch(UpdatePlayingAction(false))
            }
            if (time != getPlayerPosition()) {
                timelineViewModel.playerRepo.seekTime.value = time
            }
        }
        // Icons, the add button offset and its position follow the scroll whether or not the user
        // caused it.
        val scrollX = panelController.currentOffset
        timelineBinding.trackIconContainer.handleScrollPosition(scrollX)
        updateAddClipOffset(scrollX)
        updateAddClipPosition()
        TimelineReporter.reportScroll()
    }

    // Returns true when the clip list only changed in a way that should be animated
    private fun shouldAnimateClipChange(clips: List<VideoClipModel>): Boolean {
        // Compares against the previous list and stores the new one. The first call returns false.
        // Example: 3 clips of 9 s becoming 3 clips of 9 s returns true; becoming 4 clips of 12 s
        // returns true; becoming 4 clips of 9 s returns false.
        val lastClips = this.clips
        this.clips = clips
        if (lastClips.isEmpty()) {
            return false
        }
        var newDuration = 0L
        var lastDuration = 0L
        for (clip in lastClips) {
            lastDuration += clip.timeData.selectDuration
        }
        for (clip in clips) {
            newDuration += clip.timeData.selectDuration
        }
        if (lastClips.size == clips.size && lastDuration == newDuration) {
            return true
        }
        if (lastClips.size + 1 == clips.size) {
            if (lastDuration < newDuration) {
                return true
            }
        } else if (lastClips.size == clips.size + 1 && lastDuration > newDuration) {
            return true
        }
        return false
    }

    private fun applyPendingSeekTime() {
        // -1 means no pending seek. Resetting it right after use makes each stored time apply
        // once.
        if (timelineViewModel.playerRepo.pendingSeekTime > -1L) {
            timelineViewModel.playerRepo.seekTime.value = timelineViewModel.playerRepo.pendingSeekTime
            timelineViewModel.playerRepo.pendingSeekTime = -1L
        }
    }

    private fun initPanelControllers() {
        panelController.apply {
            // Attached before initPanelView and the init calls that bind views to these
            // controllers.
            attachTo(timeBarViewController)
            attachTo(timeMarkViewController)
            attachTo(videoTrackController)
            attachTo(audioWaveViewController)
            attachTo(dragDropScrollViewController)
        }
    }

    override fun onEvent(event: TimelineEvent) {
        when {
            event is TimeChangeEvent -> {
                onTimeChange(event.time, event.fromUser)
            }
            event is TransitionClickEvent -> {
                // The player seeks only to a center time above 0, so a missing clip pair causes no
                // seek.
                getTransitionCenterTime(event.index).let { centerTime ->
                    if (centerTime > 0) {
                        ThreadUtils.runOnUiThread {
                            timelineViewModel.playerRepo.seekTime.postValue(centerTime)
                        }
                    }
                }
                // The transition panel refresh is dispatched only after the set-transition action
                // completes.
                timelineViewModel.dispatch(createSetTransitionAction(event.transition, event.index)) { _, _ ->
                    timelineViewModel.dispatch(createRefreshTransitionAction())
                }
                TimelineReporter.reportTransitionClick(event.transitionId, event.index)
            }
            event is VideoTrackSelectEvent -> {
                handleSelectEvent(event)
            }
            event is VideoTrackCutEvent -> {
                handleCutEvent(event)
            }
            // Blank clicks, track unselects and panel touches all clear the selection.
            event is BlankClickEvent || event is TrackUnselectEvent || event is PanelTouchEvent -> {
                timelineViewModel.dispatch(unSelectTimeline())
            }
            event is TrackActiveEvent -> {
                timelineViewModel.dispatch(UpdateTimelineActive(event.isActive))
            }
            event is TimelineScrollEvent -> {
                timelineViewModel.dispatch(UpdatePlayingAction(false))
            }
            event is VerticalScrollEvent -> {
                val trackIconContainer = timelineBinding.trackIconContainer
                // Vertical track scrolling is mirrored into the icon column, keeping its
                // horizontal scroll.
                trackIconContainer.scrollTo(trackIconContainer.scrollX, event.scrollY)
            }
            event is ScaleChangeEvent -> {
                TimelineReporter.reportScale(event.scale)
            }
            event is ScaleEndEvent -> {
                // After a scale gesture, the wave width, point width and add button position are
                // recomputed for the new scale.
                editViewModel.dispatch(ScaleTimelineAction())
                updateWaveView(editViewModel.queryState { findEditScene(it.menuState) })
                updateAudioPointWidth()
                EditGuideHelper.resetGuideRecord("has_show_scale_timeline")
                updateAddClipPosition()
            }
        }
    }

    private fun initScaleListener() {
        panelController.timeline.scaleListener = TimeScaleListener()
    }

    private fun initPanelView() {
        panelController.apply {
            attachPanel(timelineBinding.timelinePanel)
            val transitionIconConfig = TransitionIconConfig(
                noneSelectedIcon = ContextCompat.getDrawable(timelineContext, R.drawable.te_edit_timeline_videoline_transitions_none_pre_icon),
                noneNormalIcon = ContextCompat.getDrawable(timelineContext, R.drawable.te_edit_timeline_videoline_transitions_none_normal_icon),
                dissolveSelectedIcon = ContextCompat.getDrawable(timelineContext, R.drawable.te_edit_timeline_videoline_transitions_dissolve_pre_icon),
                dissolveNormalIcon = ContextCompat.getDrawable(timelineContext, R.drawable.te_edit_timeline_videoline_transitions_dissolve_normal_icon)
            )
            // Every track item is 29 px high, and the transition icons use the four drawables
            // above.
            config = (
                PanelConfig(
                    trackConfig = TrackConfig(itemHeight = 29.0F),
                    transitionIconConfig = transitionIconConfig
                )
            )
            refreshTimeline()
            // The filter always returns true, so every event reaches onEvent.
            eventHandler.registerObserver(this@TimelineFragment) { true }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below reads timelineBinding, so binding must come first.
        timelineBinding = FragmentTimelineBinding.bind(view)
        initPanelControllers()
        val context = view.context
        initPanelView()
        initTimeBar(context)
        initTimeMarkScroller(context)
        initVideoTrack(context)
        initAudioWave(context)
        initDragDropScroll(context)
        initScaleListener()
        initReorderList()
        // Needs the bound icon container, so it follows the view setup.
        updateTrackLeftMargin()
        initAddClipView()
        initExtendLayout(context)
        // Observers start after every view and controller exists, because the first emitted values
        // already drive them.
        initObserver()
        initAddClipButton()
    }

    private fun resetState() {
        // Dispatched to the EditViewModel, not to timelineViewModel.
        editViewModel.dispatch(ResetAction())
    }

    companion object
}

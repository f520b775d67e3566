/*
 * Hosts the video preview of the editor: it creates the player, binds it to the shared tavSession,
 * and keeps the player and the store in step in both directions. Observers registered in
 * onViewCreated turn store state into player calls: play or pause, play ranges, seeks, refreshes
 * and full-screen changes. playerListener and renderListener send player progress, durations,
 * timelines and the draft cover back into playerRepo and the store. EditUIManager and
 * EditViewContext draw the on-screen editing overlays, and their scene and selection follow the
 * menu, the selected timeline item and the open bottom panel. Full screen animates the player
 * container into the activity's preview_container and attaches a control bar that hides itself
 * after 3000 ms.
 */
package com.tencent.videocut.module.edit.main.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.tencent.libui.widget.TouchDelegateView
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.draft.DraftCoverSaver
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.main.mask.MaskPanelFragment
import com.tencent.videocut.module.edit.main.uimanager.EditUIManager
import com.tencent.videocut.module.edit.quaverio.middleware.findClipAt as findTimelineItem
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime as getCurrentPlayerTime
import com.tencent.videocut.render.ComposeRenderLayer
import video.report.api.ui.base.BaseFragment
import video.report.api.ClickTracker
import app.core.render.RenderHelper
import app.session.RenderDataListener
import app.config2.AppConfigStore
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.PlayerTimeChangedAction
import app.edit.action2.ChangePlayerTimeRangeAction
import lib.shared.editor.ui.edit.listener.EditViewListener
import app.mask.MaskEffectConverter
import app.draft.media.material.getRenderSize
import app.util.DensityUtils
import app.util.HapticUtil
import app.thread.MainThreadDispatcher
import shared.lib.cut.module.edit.R
import app.ui.binding4.EditPreviewBinding as FragmentPreviewBinding
import app.edit.viewmodel.PlayerViewModelFactory
import app.edit.state.MenuState
import app.edit.state.findEditScene
import app.edit.state.getCurSelPip
import app.edit.state.getCurSelTimeline
import app.edit.action3.NoOpAction
import app.edit.action3.FilterDisableAction
import app.edit.action3.FlagAction
import app.edit.action3.UnSelectTimelineAction
import app.edit.action3.UpdateTotalTimelineAction
import app.edit.action3.UpdateDraftCoverAction
import app.edit.action3.UpdateDraftDurationAction
import app.edit.action3.UpdateWatermarkAction
import app.clip.convert.isDurationValid
import app.sticker.switchmap.PlayerScaleHelper
import app.clip.convert.getResId
import app.clip.convert.getMaskModelAt
import app.clip.convert.getTransformAt
import app.clip.convert.getSizeInfo
import app.clip.convert.toEditViewTransform
import app.clip.convert.toKeyFrameTime
import app.render.transform.EditViewTransform
import kotlin.math.min

/**
 * Most state this fragment reads comes from previewViewModel.store, and the fragment mostly
 * changes that state by dispatching actions. The fields below mainly cache view objects, layout
 * params and a few flags that live for one view lifetime.
 */
class PreviewFragment: BaseFragment(R.layout.fragment_preview) {

    /**
     * Activity-scoped, so it is the same instance other edit fragments use; its tavSession and
     * store seed previewViewModel below.
     */
    private val editViewModel by activityViewModels<EditViewModel>()
    /**
     * The owner producer is requireActivity(), so this view model lives with the activity rather
     * than the fragment view. It is built over editViewModel's session and store, so actions
     * dispatched here and through editViewModel reach the same state.
     */
    private val previewViewModel by viewModels<PreviewViewModel>(
        { requireActivity() },
        {
            PlayerViewModelFactory(
                editViewModel.tavSession,
                editViewModel.store
            )
        }
    )
    /**
     * Only passed to DraftCoverSaver when the first draft cover is generated.
     */
    private val cacheService by lazy(CacheServiceProvider)

    private lateinit var previewBinding: FragmentPreviewBinding
    /**
     * The first access also stores the context on previewViewModel, so whichever code touches it
     * first publishes it. It needs an attached activity.
     */
    private val editViewContext by lazy {
        EditViewContext(requireActivity()).also {
            previewViewModel.editViewContext = it
        }
    }
    /**
     * Creating the manager also forces editViewContext into existence, because it is built over
     * that context and previewViewModel's store.
     */
    private val editUIManager by lazy {
        EditUIManager(editViewContext, previewViewModel.store)
    }

    /**
     * Stays null until full screen is first entered, and only if the activity has a
     * preview_container FragmentContainerView.
     */
    private var ctrlView: EditPreviewCtrlView? = null
    /**
     * Holds flPlayer's layout params from before full screen so they can be restored on exit.
     * While it is still null, exiting leaves the layout params unchanged.
     */
    private var flPlayerParams: LayoutParams? = null
    /**
     * Set together with ctrlView in createCtrlView and used each time the control bar is attached
     * to the root.
     */
    private var ctrlLayoutParams: LayoutParams? = null
    /**
     * Play state remembered on entering full screen and on play clicks, so onSeekEnd knows whether
     * to resume after a drag on the seek bar.
     */
    private var isPlaying = false
    /**
     * Keeps the cover logic in onRenderDataApplied to the first callback of this fragment
     * instance.
     */
    private var coverHandled = false
    /**
     * Used for hit testing taps and sizing text layers, and it receives the current MediaModel.
     */
    private val renderLayer by lazy {
        ComposeRenderLayer(previewViewModel.tavSession)
    }
    /**
     * Posted on flPlayer with a 3000 ms delay by the full-screen timers, and cancelled before each
     * new post so that only one is pending.
     */
    private val hideCtrlRunnable = Runnable {
        ctrlView?.visibility = View.GONE
    }
    /**
     * Assigned in initPlayer at the end of onViewCreated. The observers above it touch it only
     * when LiveData delivers values, which happens once the view lifecycle is started.
     */
    private lateinit var moviePlayer: IPlayer
    private val playerListener = object : IPlayer.PlayerListener {

        // A newly ready source re-applies the store's play state and attaches the control bar if
        // the store is already in full screen.
        override fun onPlayerSourceReady(iPlayer: IPlayer) {
            super.onPlayerSourceReady(iPlayer)
            val needPlay = previewViewModel.select { it.previewState.isPlaying }
            setCtrlViewAttached(previewViewModel.select { it.previewState.isFullScreen })
            if (needPlay) {
                iPlayer.play()
            } else {
                iPlayer.pause()
            }
        }

        // This can run off the main thread. The progress LiveData is set directly on the main
        // thread and posted otherwise, and it is skipped when unchanged, so progress observers do
        // not fire for repeated times.
        override fun onPositionChanged(time: Long, duration: Long) {
            val currentTime = previewViewModel.playerRepo.progress.value
            if (currentTime == null || time != currentTime) {
                if (MainThreadDispatcher.isMainThread()) {
                    previewViewModel.playerRepo.progress.value = time
                } else {
                    previewViewModel.playerRepo.progress.postValue(time)
                }
            }

            // 更新播放进度
            previewViewModel.store.getState().previewState.currentPlayerProgress = time

            // 更新播放时长
            if (previewViewModel.store.getState().previewState.playerTotalTime != duration) {
                // Dispatched only when the reported duration differs, so the steady flow of
                // position callbacks does not flood the store.
                previewViewModel.dispatch(PlayerTimeChangedAction(duration))
            }

            // A non-null play range limits the end point checked below.
            val range = previewViewModel.select { it.previewState.playTimeRange }

            // The end is the range's end when a range is set, otherwise the whole duration. For
            // example, start 2000 and duration 3000 give 5000 however long the video is.
            val totalDuration = range?.let {
                it.startTime + it.duration
            } ?: duration

            // At the end the player is paused through the store, which also ends looped playback.
            // Otherwise the player is only made to match the store.
            if (isNearPlayerEnd(time, totalDuration)) {
                // 播放结束，定格在最后一帧
                fixPlayDuration(totalDuration)
                // 播完停留时间
                val endStayOffset = previewViewModel.select { it.previewState.playEndStayOffset }
                // A negative offset, or no range, leaves the player where it stopped. Otherwise
                // the target is the range start plus the offset, capped at the range end. With
                // start 2000, duration 3000 and offset 500 it is min(2500, 5000) = 2500; with
                // offset 4000 it is 5000.
                if (endStayOffset >= 0 && range != null) {
                    val endSeekTime =
                        min(endStayOffset + range.startTime, range.duration + range.startTime)
                    if (endSeekTime != time) {
                        // Goes through seekTime, whose observer in onViewCreated calls
                        // moviePlayer.seekTo. It is skipped when the player is already at that
                        // time.
                        previewViewModel.playerRepo.seekTime.postValue(endSeekTime)
                    }
                }
                // In full screen, reaching the end shows the controls again and restarts their
                // 3000 ms hide timer.
                if (previewViewModel.select { it.previewState.isFullScreen }) {
                    ctrlView?.visibility = View.VISIBLE
                    previewBinding.flPlayer.removeCallbacks(hideCtrlRunnable)
                    previewBinding.flPlayer.postDelayed(hideCtrlRunnable, 3000)
                }
            } else {
                // The store is the source of truth for play state. Any mismatch with the player is
                // corrected on every position update while the end has not been reached.
                val shouldPlay = previewViewModel.select { it.previewState.isPlaying }
                if (shouldPlay != moviePlayer.isPlaying) {
                    if (shouldPlay) {
                        moviePlayer.play()
                    } else {
                        moviePlayer.pause()
                    }
                }
            }
        }

        override fun onStatusChanged(state: IPlayer.PlayerStatus?, iPlayer: IPlayer) {
        }
    }

    private val renderListener = object : RenderDataListener {

        // Last timelines and duration sent to the store. onRenderDataChanged uses them to skip
        // dispatches when nothing changed.
        private var timeLinesCache: List<Timeline>? = null
        private var timeCache: Long = 0L

        // Runs after the session applies new render data. It realigns the edit view model, resizes
        // text layers, hands the manager the current MediaModel and then syncs the overlays with
        // the paused time.
        override fun onRenderDataApplied() {
            editViewModel.changeAlignData()
            previewViewModel.updateTextLayerSize(renderLayer)
            editUIManager.updateMediaModel(previewViewModel.store.getState().mediaModel)
            // A draft that already has a cover path returns early. That return also skips
            // syncEditUIWithTime for this one callback.
            if (!coverHandled) {
                coverHandled = true
                val coverPath = previewViewModel.select { it.mediaModel }.coverInfo?.path

                // 已经有封面时不再生成
                if (!coverPath.isNullOrBlank()) {
                    return
                }
                // Evaluates to null when the session has no render model, and then an empty path
                // is dispatched as the draft cover.
                val savedCoverPath = previewViewModel.tavSession.renderModel?.let { renderModel ->
                    DraftCoverSaver.launchSaveCover(
                        cacheService,
                        lifecycleScope,
                        requireContext(),
                        renderModel,
                        previewViewModel.select { it.mediaModel },
                        ::renameCoverDraft
                    )
                }

                // 更新封面路径
                previewViewModel.dispatch(UpdateDraftCoverAction(savedCoverPath ?: ""))
            }
            // Keeps overlays at the playhead position after render data changes while paused.
            syncEditUIWithTime()
        }

        override fun onRenderDataChanged(
            renderModel: RenderModel,
            duration: Long
        ) {
            Logger.i(TAG, "onRenderDataChanged renderModel = ${renderModel.timeLines}")
            // Uses equals on the timeline list, so a new list with equal content does not trigger
            // the two dispatches.
            if (timeLinesCache != renderModel.timeLines || duration != timeCache) {
                timeLinesCache = renderModel.timeLines
                timeCache = duration
                previewViewModel.dispatch(
                    UpdateTotalTimelineAction(
                        renderModel.timeLines,
                        duration
                    )
                )
                previewViewModel.dispatch(UpdateDraftDurationAction(duration))
            }
        }
    }

    /**
     * Observers are registered first and initPlayer runs afterwards. LiveData delivers values only
     * once the view lifecycle is started, and by then moviePlayer is assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewBinding = FragmentPreviewBinding.bind(view)

        // seekStartTimeIfNeed gives a negative value when no seek is wanted, so the player only
        // seeks for a time of zero or more before playing.
        previewViewModel.selectLiveData { it.previewState.isPlaying }.observe(viewLifecycleOwner) { isPlay ->
            if (isPlay) {
                val seekTime = seekStartTimeIfNeed(previewViewModel, moviePlayer)
                seekTime.takeIf { it >= 0 }?.let { moviePlayer.seekTo(it) }
                moviePlayer.play()
            } else {
                moviePlayer.pause()
            }
        }

        // Routes the selected timeline item to an overlay selection. Which views can be selected,
        // and whether they resign outside bounds, depends on the item type.
        previewViewModel.selectLiveData { it.timeLineState.selectedItem }.observe(viewLifecycleOwner) { item ->
            val itemId = item?.id
            // A missing item or an empty id selects "invalidViewId", the same id used for
            // unhandled types and when leaving the background scene.
            if (item == null || itemId.isNullOrEmpty()) {
                editUIManager.selectView("invalidViewId")
            } else {
                when (item.type) {
                    1 -> editUIManager.selectView(itemId)
                    // 贴纸
                    4 -> {
                        // Text and text-template stickers follow the stickerState flag. Every
                        // other sticker type always resigns when moved out of bounds.
                        val resignWhenOutBounds = previewViewModel.select { it.stickerState.resignWhenOutOfBounds }
                        when (previewViewModel.select { it.stickerState.type }) {
                            StickerModel.Type.TEXT, StickerModel.Type.TEXT_TEMPLATE -> {
                                if (resignWhenOutBounds) {
                                    editViewContext.setResignWhenOutOfBounds(true)
                                } else {
                                    editViewContext.setResignWhenOutOfBounds(false)
                                }
                            }
                            else -> {
                                editViewContext.setResignWhenOutOfBounds(true)
                            }
                        }
                        editUIManager.selectView(itemId)
                    }
                    // Type 7 selects its view and always resigns out of bounds, like the non-text
                    // stickers.
                    7 -> {
                        editViewContext.setResignWhenOutOfBounds(true)
                        editUIManager.selectView(itemId)
                    }
                    else -> {
                        editViewContext.setResignWhenOutOfBounds(true)
                        editUIManager.selectView("invalidViewId")
                    }
                }
            }
        }

        // A null range clears the player's play range; otherwise the player plays only from the
        // range start for the range duration.
        previewViewModel.selectLiveData { it.previewState.playTimeRange }.observe(viewLifecycleOwner) {
            seekToRange(it)
        }

        // Gets seek times posted from onPositionChanged and from the full-screen seek bar.
        previewViewModel.playerRepo.seekTime.observe(viewLifecycleOwner) {
            moviePlayer.seekTo(it)
        }

        // Null requests are ignored; otherwise the request's own callback runs when the player
        // finishes the seek.
        previewViewModel.playerRepo.seekRequest.observe(viewLifecycleOwner) { request ->
            request ?: return@observe
            moviePlayer.seekTo(request.position) { request.onSeekFinished() }
        }
        // Deferred with view.post because the full-screen path reads flPlayer's measured width and
        // height and the activity's preview_container.
        previewViewModel.selectLiveData { it.previewState.isFullScreen }.observe(viewLifecycleOwner) { fullScreen ->
            view.post {
                setFullScreen(fullScreen)
            }
        }
        // Controls the small-screen full-screen button. setFullScreen also changes this button's
        // visibility.
        previewViewModel.selectLiveData { it.previewState.isFullScreenVisible }.observe(viewLifecycleOwner) {
            previewBinding.fullScreenBtn.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Handles progress only while paused, such as from scrubbing or seeking. In the background
        // scene the clip under the playhead becomes the selected overlay, and then the overlays
        // are moved to that time.
        previewViewModel.playerRepo.progress.observe(viewLifecycleOwner) { time ->
            if (!previewViewModel.store.getState().previewState.isPlaying) {
                val editState = previewViewModel.select { it }
                if (isBackgroundSceneOf(editState.menuState.findEditScene())) {
                    findTimelineItem(time, editState.timeLineState.videoTrackData.videoTrackModelList)?.let {
                        editUIManager.selectView(it.uuid)
                    }
                }
                syncEditUIWithTime()
            }
        }
        // Forwards each MediaModel change to the render layer. Changes made during recording are
        // ignored there.
        previewViewModel.selectLiveData { it.mediaModel }.observe(viewLifecycleOwner) {
            updateMediaModel(it)
        }
        // Resizes the background overlay to the player container only when a background render
        // size exists.
        previewViewModel.selectLiveData { it.mediaModel.backgroundModel?.renderSize }.observe(viewLifecycleOwner) {
            if (it != null) {
                editUIManager.updateBackground(it, previewBinding.flPlayer)
            }
        }

        // lastScene lives in this observer, so the UI scene, clipping and selection change only
        // when the scene derived from the menu state actually changes.
        previewViewModel.selectLiveData { it.menuState }.observe(viewLifecycleOwner, object : Observer<MenuState> {
            private var lastScene: EditUIScene? = null

            override fun onChanged(menuState: MenuState) {
                val scene = menuState.findEditScene()
                if (lastScene == scene) return
                editUIManager.setUIScene(scene)
                updateClipChildren(scene)
                // Entering the background scene selects the clip at the current progress. Leaving
                // it resets resign behaviour and selects "invalidViewId", which is not done for
                // changes between other scenes.
                if (isBackgroundSceneOf(scene)) {
                    val editState = previewViewModel.select { it }
                    findTimelineItem(editState.previewState.currentPlayerProgress, editState.timeLineState.videoTrackData.videoTrackModelList)?.let {
                        editUIManager.selectView(it.uuid)
                    }
                } else if (isBackgroundSceneOf(lastScene)) {
                    editViewContext.setResignWhenOutOfBounds(true)
                    editUIManager.selectView("invalidViewId")
                }
                lastScene = scene
            }
        })

        // While the filter panel is open, a long press runs longClickCallback. Any other panel
        // dispatches FilterDisableAction(false) and removes the callback.
        previewViewModel.selectLiveData { it.detailFragmentState.bottom.fragmentClass }.observe(viewLifecycleOwner) {
            if (it == FilterPanelFragment::class.java) {
                previewBinding.touchDelegateView.setOnLongClickCallback(longClickCallback)
            } else {
                previewViewModel.dispatch(FilterDisableAction(false))
                previewBinding.touchDelegateView.setOnLongClickCallback(null)
            }
        }
        // The counter's value is ignored; any change forces the player to re-render the current
        // frame.
        previewViewModel.selectLiveData { it.previewState.requestRenderCounts }.observe(viewLifecycleOwner) {
            moviePlayer.refresh()
        }

        // The watermark observer is registered before initPlayer dispatches the initial watermark
        // text.
        initWatermarkObserver()
        initPlayer(arguments?.getString("key_template_path"))
        // Touches on touchDelegateView are passed to previewRoot, and editUIManager uses the same
        // root for its overlays.
        previewBinding.touchDelegateView.setDelegateView(previewBinding.previewRoot)
        editUIManager.setDelegateView(previewBinding.previewRoot)
        // Hit testing on the render layer uses the current player time, so only content visible at
        // the playhead can be hit.
        editUIManager.setFindHitTarget { x, y ->
            renderLayer.hitTest(
                x,
                y,
                getCurrentPlayerTime()
            )
        }
        // These three run after initPlayer, so moviePlayer and the bindings already exist when
        // their listeners are attached.
        initEditViewListener()
        initFullScreenButton()
        initMaskPanelObserver()
    }

    /**
     * Shows the live rotation angle while an overlay is rotated and gives haptic feedback at zero
     * degrees. Every other EditViewListener callback is a no-op.
     */
    private fun initEditViewListener() {
        editViewContext.addObserver(object : EditViewListener {
            private var lastUuid = ""
            private var lastRotation = 0f
            private var degree = 0f

            override fun select(uuid: String) {}
            override fun deselect(uuid: String) {}
            override fun show(uuid: String) {}
            override fun hide(uuid: String) {}
            override fun setTransform(uuid: String) {}
            override fun clear() {}
            override fun rename(uuid: String) {}

            // The first transform of a new uuid only records its rotation as the baseline, so
            // selecting an item never shows the angle. After that, each rotation change shows the
            // negated angle: rotation 30 shows -30. The haptic fires when the truncated value is
            // 0, such as -0.4.
            override fun setCurrentTransform(uuid: String, transform: EditViewTransform) {
                if (lastUuid != uuid) {
                    lastUuid = uuid
                    lastRotation = transform.rotation
                    degree = -lastRotation
                }

                if (lastRotation != transform.rotation) {
                    degree = -transform.rotation
                    previewBinding.previewDegree.visibility = View.VISIBLE
                    previewBinding.previewDegree.text = getString(R.string.edit_show_degree, degree.toInt())
                    lastRotation = transform.rotation
                    if (degree.toInt() == 0) {
                        this@PreviewFragment.view?.let {
                            HapticUtil.performHapticHeavy(it)
                        }
                    }
                }
            }

            // Committing a transform hides the angle label until rotation changes again.
            override fun commitTransform(uuid: String, transform: EditViewTransform) {
                previewBinding.previewDegree.visibility = View.GONE
            }
        }, 0L)
    }

    /**
     * Unselects an active sticker first, then dispatches FlagAction(true). Both exit controls
     * dispatch FlagAction(false).
     */
    private fun initFullScreenButton() {
        previewBinding.fullScreenBtn.setOnClickListener {
            unSelectActiveSticker()
            editViewModel.dispatch(FlagAction(true))
            ClickTracker.getInstance().report(it)
        }
    }

    /**
     * Also observes the bottom panel class, alongside the filter observer. Both branches return
     * early when there is no target clip.
     */
    private fun initMaskPanelObserver() {
        previewViewModel.selectLiveData { it.detailFragmentState.bottom.fragmentClass }.observe(viewLifecycleOwner) {
            if (it == MaskPanelFragment::class.java) {
                val firstClip = previewViewModel.findTargetClip() ?: return@observe
                editViewContext.clearSelection()
                editUIManager.setUIScene(EditUIScene.MASK)
                editViewContext.setResignWhenOutOfBounds(false)
                val editState = previewViewModel.select { it }
                // The key-frame time comes from KeyFrameOpsRule when the target clip type is 1.
                // Otherwise it comes from the selected picture-in-picture item, and it is null
                // when none is selected.
                val keyFrameTime = if (previewViewModel.getTargetClipType() == 1) {
                    KeyFrameOpsRule.getKeyFrameTime(
                        editState,
                        firstClip.getResId(),
                        1,
                        getCurrentPlayerTime()
                    )
                } else {
                    val pip = editState.getCurSelPip()
                    pip?.toKeyFrameTime(getCurrentPlayerTime())
                }
                // The mask overlay is shown only when the clip has a mask model at that key-frame
                // time. It is placed from the clip's transform and size and the render size.
                firstClip.getMaskModelAt(keyFrameTime)?.let { maskModel ->
                    editViewContext.showMask(maskModel.type)
                    val size = editState.mediaModel.getRenderSize()
                    editViewContext.updateMask(
                        maskModel.uuid,
                        MaskEffectConverter.toMaskEffect(
                            maskModel,
                            firstClip.getTransformAt(keyFrameTime),
                            firstClip.getSizeInfo().first,
                            size
                        )
                    )
                    editViewContext.setSelectedId(editState.getCurSelTimeline()?.id)
                }
            } else if (editViewContext.editScene == EditViewContext.EditScene.MASK) {
                val firstClip = previewViewModel.findTargetClip() ?: return@observe
                editViewContext.clearSelection()
                editUIManager.setUIScene(
                    if (previewViewModel.getTargetClipType() == 1) EditUIScene.MULTIMEDIA else EditUIScene.PIP
                )
                editViewContext.setResignWhenOutOfBounds(true)
                editViewContext.clearMask()
                val editState = previewViewModel.select { it }
                val transform = firstClip.toEditViewTransform(
                    editState.mediaModel.backgroundModel?.renderSize,
                    KeyFrameOpsRule.getKeyFrameTime(
                        editState,
                        firstClip.getResId(),
                        previewViewModel.getTargetClipType(),
                        getCurrentPlayerTime()
                    )
                )
                // A null transform, such as one from a missing background render size, leaves the
                // overlay and the selection unchanged.
                transform?.let { transform ->
                    editViewContext.updateItem(
                        firstClip.getResId(),
                        transform
                    )
                    editViewContext.setSelectedId(editState.getCurSelTimeline()?.id)
                }
            }
        }
    }

    /**
     * An empty watermark text hides the container entirely. Any other text is set and the
     * watermark background is redrawn to fit it.
     */
    private fun initWatermarkObserver() {
        previewViewModel.selectLiveData { it.previewState.watermarkText }.observe(viewLifecycleOwner) { text ->
            if (text.isEmpty()) {
                previewBinding.flWatermarkContainer.visibility = View.GONE
            } else {
                previewBinding.flWatermarkContainer.visibility = View.VISIBLE
                previewBinding.watermarkView.let {
                    it.setText(text)
                    it.updateBackground()
                }
            }
        }
    }

    /**
     * Taps on the player toggle the control bar. Hiding cancels the pending hide, and showing
     * restarts the 3000 ms countdown. The timer is also started right away.
     */
    private fun startAutoHideTimer() {
        previewBinding.flPlayer.setOnClickListener {
            if (ctrlView != null && ctrlView?.visibility == View.VISIBLE) {
                ctrlView?.visibility = View.GONE
                it.removeCallbacks(hideCtrlRunnable)
            } else {
                ctrlView?.visibility = View.VISIBLE
                it.removeCallbacks(hideCtrlRunnable)
                it.postDelayed(hideCtrlRunnable, 3000)
            }
            ClickTracker.getInstance().report(it)
        }
        previewBinding.flPlayer.postDelayed(hideCtrlRunnable, 3000)
    }

    /**
     * Used during seek drags and when the control bar is detached, so the bar does not vanish
     * mid-drag and taps no longer toggle it.
     */
    private fun stopAutoHideTimer() {
        previewBinding.flPlayer.setOnClickListener(null)
        previewBinding.flPlayer.removeCallbacks(hideCtrlRunnable)
    }

    /**
     * Only a selected sticker is unselected here; other selected items stay selected when full
     * screen is entered.
     */
    private fun unSelectActiveSticker() {
        val activeItem = editViewModel.select { it.timeLineState.selectedItem }
        // 4: 贴纸
        if (activeItem != null && activeItem.type == 4) {
            editViewModel.dispatch(UnSelectTimelineAction(activeItem))
        }
    }

    /**
     * While the filter panel is open, pressing disables the filter for comparison and releasing
     * enables it again. The press is ignored when long click is disabled in the store.
     */
    private val longClickCallback = object : TouchDelegateView.LongClickCallback {
        override fun onLongClickEnd() {
            previewViewModel.dispatch(FilterDisableAction(false))
        }

        override fun onLongClick() {
            if (previewViewModel.select { !it.previewState.isLongClickEnabled }) {
                return
            }
            previewViewModel.dispatch(FilterDisableAction(true))
        }
    }

    /**
     * The render listener is removed before the player is released, and the hide callback is
     * removed, so no callback reaches the released player or the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 移除自动隐藏回调，防止在 View 销毁后访问过时的视图
        previewBinding.flPlayer.removeCallbacks(hideCtrlRunnable)

        // 清理资源
        previewViewModel.tavSession.removeRenderDataListener(renderListener)
        editUIManager.clearViews()
        moviePlayer.release() // 释放当前的播放器实例
        editUIManager.release()
    }


    /**
     * A cancelled result or missing data only closes the submenu for request code 3. Successful
     * results are handled on the main thread by the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (requestCode == 3) {
                previewViewModel.closeSubMenuIfNeed()
            }
            return
        }
        MainThreadDispatcher.postToMainThread {
            previewViewModel.handleActivityResult(requestCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        editUIManager.onResume()
    }

    /**
     * Pauses through the store rather than the player, so the store's play state stays in step and
     * playback does not resume by itself on return.
     */
    override fun onPause() {
        super.onPause()
        previewViewModel.dispatch(ChangePlayerStatusAction(false))
    }

    /**
     * Overlays follow the playhead only while paused; while playing they are not seeked here.
     */
    private fun syncEditUIWithTime() {
        if (!previewViewModel.store.getState().previewState.isPlaying) {
            previewViewModel.playerRepo.progress.value?.let {
                editUIManager.seekTo(it)
            }
        }
    }

    /**
     * Creates the control bar once, because setFullScreen calls this only while ctrlView is null.
     * Its observers are tied to the view lifecycle. Without a preview_container, ctrlView and its
     * layout params stay null.
     */
    private fun createCtrlView() {
        (activity?.findViewById<View>(R.id.preview_container) as? FragmentContainerView)?.let { containerView ->
            ctrlView = EditPreviewCtrlView(containerView.context)
            previewViewModel.selectLiveData { it.previewState.playerTotalTime }.observe(viewLifecycleOwner) { time ->
                ctrlView?.setTotalTime(time)
            }

            previewViewModel.selectLiveData { it.previewState.isPlaying }.observe(viewLifecycleOwner) { playing ->
                ctrlView?.updatePlayState(playing)
            }
            // Progress updates the bar only while playing. A paused position is pushed in
            // setFullScreen instead.
            previewViewModel.playerRepo.progress.observe(viewLifecycleOwner) { time ->
                val isPlaying = previewViewModel.select { it.previewState.isPlaying }
                if (isPlaying) {
                    ctrlView?.updateProgress(time)
                }
            }
            ctrlView?.setCtrlListener(object : EditPreviewCtrlView.CtrlListener {
                // Toggles play through the store and remembers the new state for onSeekEnd.
                override fun onPlayClick() {
                    val isPlaying = previewViewModel.select { it.previewState.isPlaying }
                    previewViewModel.dispatch(ChangePlayerStatusAction(!isPlaying))
                    this@PreviewFragment.isPlaying = !isPlaying
                }

                override fun onExitClick() {
                    previewViewModel.dispatch(FlagAction(false))
                }

                // Dragging stops the hide timer and pauses. Positions during the drag go through
                // seekTime.
                override fun onSeekStart() {
                    stopAutoHideTimer()
                    previewViewModel.dispatch(ChangePlayerStatusAction(false))
                }

                override fun onSeek(time: Long) {
                    previewViewModel.playerRepo.seekTime.postValue(time)
                }

                // Playback resumes only if it was playing before the drag, and the hide timer is
                // restarted.
                override fun onSeekEnd() {
                    if (this@PreviewFragment.isPlaying) {
                        previewViewModel.dispatch(ChangePlayerStatusAction(true))
                    }
                    startAutoHideTimer()
                }
            })

            // The bar is full width, 48 dp tall and 7 dp above the bottom of the root
            // ConstraintLayout.
            ctrlLayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(48f)
            ).apply {
                bottomToBottom = LayoutParams.PARENT_ID
                bottomMargin = DensityUtils.dp2px(7f)
                endToEnd = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
            }
        }
    }

    private fun isBackgroundSceneOf(editScene: EditUIScene?) = editScene == EditUIScene.BACKGROUND

    private fun seekToRange(range: TimeRange?) {
        if (range == null) {
            moviePlayer.clearPlayRange()
        } else {
            moviePlayer.setPlayRange(range.startTime, range.duration)
        }
    }

    /**
     * Progress is snapped to the end only when not recording and every clip has a valid duration.
     * The player is paused through the store in every case.
     */
    private fun fixPlayDuration(duration: Long) {
        if (!previewViewModel.select { it.recordState.isRecording }
            && previewViewModel.select { it.mediaModel }.mediaClips.all { it.isDurationValid() }) {
            previewViewModel.playerRepo.progress.postValue(duration)
            previewViewModel.store.getState().previewState.currentPlayerProgress = duration
        }
        previewViewModel.dispatch(ChangePlayerStatusAction(false))
    }

    /**
     * The player listener is set before the player is bound to the session. The template's render
     * model, if one is created, is set before the render-data listener is added, followed by the
     * initial watermark text.
     */
    private fun initPlayer(templatePath: String?) {

        // After the first layout, a NoOpAction is dispatched when the media model still has no
        // background model.
        previewBinding.flPlayer.post {
            if (previewViewModel.store.getState().mediaModel.backgroundModel == null) {
                previewViewModel.store.dispatch(NoOpAction())
            }
        }
        moviePlayer = RenderHelper.createPlayer(previewBinding.flPlayer)
        context?.let {
            moviePlayer.setBackgroundColor(ContextCompat.getColor(it, R.color.main_color_c3))
        }
        moviePlayer.setLoop(true)
        moviePlayer.setListener(playerListener)
        previewViewModel.tavSession.bindPlayer(moviePlayer)
        RenderHelper.createRenderModel(templatePath)?.let {
            previewViewModel.tavSession.setRenderModel(it)
        }
        previewViewModel.tavSession.addRenderDataListener(renderListener)
        previewViewModel.dispatch(UpdateWatermarkAction(AppConfigStore.watermarkText))
    }

    /**
     * A null model is only logged. During recording the render layer keeps its current model.
     */
    private fun updateMediaModel(mediaModel: MediaModel?) {
        if (mediaModel == null) {
            Logger.e(TAG, "mediaModel = null mediaModel can not be null")
            return
        }

        if (previewViewModel.select { it.recordState.isRecording }) {
            return
        }

        renderLayer.setMediaModel(mediaModel)
    }

    /**
     * In full screen the overlays are hidden and ignore touches.
     */
    private fun updateEditViewEnable(isFullScreen: Boolean) {
        editViewContext.setVisible(!isFullScreen)
        editViewContext.setTouchEnable(!isFullScreen)
    }

    /**
     * Full screen disables long press and hides the button. The play state is captured before the
     * control bar may be created, and a paused position is shown on the bar. Without a background
     * render size, 720 by 1280 is used.
     */
    private fun setFullScreen(isFullScreen: Boolean) {
        previewBinding.touchDelegateView.setLongClickEnable(!isFullScreen)
        previewBinding.fullScreenBtn.visibility = if (isFullScreen) View.GONE else View.VISIBLE
        if (isFullScreen) {
            this.isPlaying = previewViewModel.select { it.previewState.isPlaying }
            if (ctrlView == null) {
                createCtrlView()
                previewBinding.imgExitFullScreen.setOnClickListener {
                    previewViewModel.dispatch(FlagAction(false))
                    ClickTracker.getInstance().report(it)
                }
            }

            if (!this.isPlaying) {
                previewViewModel.playerRepo.progress.value?.let {
                    ctrlView?.updateProgress(it)
                }
            }
        }

        updateFullScreenSize(isFullScreen, SizeF(editViewModel.select { it.mediaModel.backgroundModel?.renderSize?.width }
            ?: 720f, editViewModel.select { it.mediaModel.backgroundModel?.renderSize?.height } ?: 1280f))
    }

    /**
     * Entering saves flPlayer's params and pins it at its current pixel size, centred in the
     * parent. Exiting restores the saved params if there are any.
     */
    private fun updatePlayerLayoutParams(isFullScreen: Boolean) {
        val layoutParams = if (isFullScreen) {
            flPlayerParams = previewBinding.flPlayer.layoutParams as LayoutParams
            LayoutParams(
                previewBinding.flPlayer.width,
                previewBinding.flPlayer.height
            ).apply {
                bottomToBottom = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
            }
        } else {
            flPlayerParams
        }
        layoutParams?.let {
            previewBinding.flPlayer.layoutParams = it
        }
    }

    /**
     * Scales to the fit size computed from the render size and flPlayer, updates the overlays and
     * play range, then syncs the overlays.
     */
    private fun updateFullScreenSize(isFullScreen: Boolean, size: SizeF) {
        updateFullScreenSizeInternal(
            isFullScreen,
            editUIManager.calcFitScale(size, previewBinding.flPlayer)
        )
        updateEditViewEnable(isFullScreen)
        clearPlayTimeRange(isFullScreen)
        syncEditUIWithTime()
    }

    /**
     * Only runs when the activity has a preview_container. Entering uses a 10 dp exit-button
     * margin when the rotated frame is landscape and 0 otherwise. Layout params change as the
     * animation starts and the bar attaches when it finishes; exiting does the reverse.
     */
    private fun updateFullScreenSizeInternal(isFullScreen: Boolean, size: SizeF) {
        val rotatedFrame = activity?.findViewById<View>(R.id.preview_container) as? FragmentContainerView
        rotatedFrame?.apply {
            if (isFullScreen) {
                (previewBinding.imgExitFullScreen.layoutParams as LayoutParams).apply {
                    if (PlayerScaleHelper.isLandscapeRotated(size, rotatedFrame.rotation)) {
                        marginStart = DensityUtils.dp2px(10f)
                        ctrlView?.updateMargins(true)
                    } else {
                        marginStart = DensityUtils.dp2px(0f)
                        ctrlView?.updateMargins(false)
                    }
                }
                PlayerScaleHelper.animateFit(
                    previewBinding.flPlayer,
                    rotatedFrame,
                    size,
                    object : PlayerScaleHelper.AnimationCallback {
                        override fun finish() {
                            setCtrlViewAttached(isFullScreen)
                        }

                        override fun start() {
                            updatePlayerLayoutParams(isFullScreen)
                        }
                    })
            } else {
                PlayerScaleHelper.animateRestore(
                    previewBinding.flPlayer,
                    rotatedFrame,
                    size,
                    object : PlayerScaleHelper.AnimationCallback {
                        override fun finish() {
                            updatePlayerLayoutParams(isFullScreen)
                        }

                        override fun start() {
                            setCtrlViewAttached(isFullScreen)
                        }
                    })
            }
        }

    }

    /**
     * Returns without effect when the fragment view is not a ConstraintLayout. Attaching shows the
     * bar and the exit button and starts the hide timer; detaching stops the timer first.
     */
    private fun setCtrlViewAttached(attached: Boolean) {
        val rootView = view as? ConstraintLayout ?: return
        if (attached) {
            rootView.addView(ctrlView, ctrlLayoutParams)
            previewBinding.imgExitFullScreen.visibility = View.VISIBLE
            ctrlView?.visibility = View.VISIBLE
            startAutoHideTimer()
        } else {
            stopAutoHideTimer()
            rootView.removeView(ctrlView)
            previewBinding.imgExitFullScreen.visibility = View.GONE
        }
    }

    /**
     * Only entering full screen clears the play range, so the whole video plays there.
     */
    private fun clearPlayTimeRange(isFullScreen: Boolean) {
        if (isFullScreen) {
            previewViewModel.dispatch(ChangePlayerTimeRangeAction(null))
        }
    }

    /**
     * In the picture-in-picture, multimedia and mask scenes, clipping is off on both roots, so
     * children can draw outside their parents' bounds.
     */
    private fun updateClipChildren(scene: EditUIScene?) {
        val clipChildren = when (scene) {
            EditUIScene.PIP, EditUIScene.MULTIMEDIA, EditUIScene.MASK -> false
            else -> true
        }
        previewBinding.root.clipChildren = clipChildren
        previewBinding.previewRoot.clipChildren = clipChildren
    }

    companion object {
        private const val TAG = "PreviewFragment"
    }
}

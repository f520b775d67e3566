/*
 * Runs the voice-over recording panel for a template preview, limited to the record time range
 * held in the shared preview store. A tap on the record icon asks for the microphone permission.
 * On grant, a one-shot count-down animation plays, and when it ends either recording starts or the
 * UI rolls back. While recording, a CountDownTimer for the time left in the range ends the take,
 * unless a tap, back press or pause stops it first. Confirming may run a voice change, then
 * caption recognition, then dialogs that lead to edit mode. The preview, record and voice-change
 * view models all share one store, and the timeline panel, video track and RecordRegionView are
 * kept laid out from its time range and duration.
 */
package com.tencent.videocut.template.edit.main.record

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import app.ui.dialog.BaseDialog
import app.ui.dialog.LoadingDialog
import com.tencent.libui.dialog.TwoButtonDialog
import app.ui.ToastUtils
import com.tencent.logger.Logger
import com.tencent.report.sdk.event.collect.ClickReporter as EventCollector
import video.report.api.ui.base.BaseFragment
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.timeline.widget.config.ScaleConfig
import com.tencent.tavcut.timeline.widget.config.TimelinePanelConfig
import com.tencent.tavcut.timeline.widget.config.TrackStyle
import com.tencent.tavcut.timeline.widget.event.type.ScaleEvent as GestureEvent
import com.tencent.tavcut.timeline.widget.event.type.SeekEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEventListener
import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.tavcut.timeline.widget.scale.TimeScaleListener
import com.tencent.tavcut.timeline.widget.videotrack.TrackRange
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackContainerView
import app.timeline.model.VideoTrackController
import app.edit.preview.ThumbnailBridge
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackModel
import com.tencent.videocut.BackPressHandler
import app.page.PageSource
import galtavia.toAudioWaveTrackModel
import app.caption.download.CaptionData
import com.tencent.videocut.base.edit.caption.callback.CaptionCallback
import app.edit.action2.ChangePlayerStatusAction
import com.tencent.videocut.base.edit.utils.MicHelper
import com.tencent.videocut.base.edit.wave.WavePathProvider
import app.device.service.ConfigService
import app.device.service.PermissionService
import app.clip.convert.getCurRes as toSelectRangeRes
import com.tencent.videocut.lib.once.Once
import com.tencent.videocut.model.AudioModel
import app.report7.ReportListener as ElementParamsProvider
import app.report7.ElementReporter
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.template.edit.R
import app.template.ui.binding2.RecordPanelBinding as FragmentRecordBinding
import com.tencent.videocut.template.edit.main.preview.TemplatePreviewViewModel
import app.template.edit.scenemap.TemplateEditReporter
import app.edit.action.ApplyCloudVoiceChangeAction
import app.edit.action.ApplyLocalVoiceChangeAction
import app.edit.action.EmptyAction as CancelBorderAction
import app.edit.action.ChangeEditFlagAction as HidePlayControlAction
import app.edit.action.OpenBottomDetailAction as OpenFragmentAction
import app.edit.action.ChangeEditFlagAction as ShowPlayControlAction
import app.edit.action.SetEditFlagAction as ShowVolumePanelAction
import com.tencent.videocut.template.edit.quaverio.actioncreator.recordCaptionAddStickerActionCreator as addCaptionStickersAction
import com.tencent.videocut.template.edit.quaverio.actioncreator.jumpEditTextActionCreator as confirmCaptionAction
import com.tencent.videocut.template.edit.quaverio.actioncreator.delRecordActionCreator as deleteRecordAudioAction
import com.tencent.videocut.template.edit.quaverio.actioncreator.revertRecordActionCreator as restoreRecordAudioAction
import app.template.viewmodel.StoreViewModelFactory as RecordViewModelFactory
import app.template.viewmodel.StoreViewModelFactory as VoiceChangeViewModelFactory
import app.util.ClickThrottleListener
import app.util.DensityUtils
import com.tencent.cosupload.util.Md5Utils
import app.util.ScreenUtils
import app.util.TimeUtil2 as TimeUtil
import app.util.getThemeAttrString as getAttrString
import com.tencent.videocut.utils.thread.ThreadUtils

import org.libpag.PAGFont
import org.libpag.PAGView

import java.util.concurrent.atomic.AtomicInteger

/**
 * Receives timeline seek and scale events through onEvent, can consume back presses, and supplies
 * a page id and params for reporting.
 */
class RecordFragment : BaseFragment(R.layout.fragment_record), TimelineEventListener, BackPressHandler, PageSource {

    private lateinit var binding: FragmentRecordBinding
    /**
     * Set in onPause and cleared in onResume; when the count-down ends while this is true,
     * recording does not start.
     */
    private var paused = false
    /**
     * True from startCountDown until the count-down animation ends; onBackPressed uses it to tell
     * a count-down from idle.
     */
    private var countingDown = false
    /**
     * Set by a back press during the count-down so that countDownEndListener rolls back instead of
     * recording; the listener clears it again.
     */
    private var stopPending = false
    /**
     * A new timer is made for each take; it is cancelled in both stop paths and in onDestroyView
     * so onFinish cannot fire afterwards.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Microseconds from the playhead to the end of the record range, never below zero;
     * startCountDown does nothing at zero and startRecording sizes its timer from it.
     */
    private var remainingTime = 0L
    /**
     * Timeline duration in microseconds; layoutRecordRegion and zoomToFitRecord read this field
     * instead of the store.
     */
    private var totalDuration = 0L
    /**
     * Registered in onViewCreated and launched by the idle record icon; the grant callback is what
     * starts the count-down.
     */
    internal lateinit var permission: ActivityResultLauncher<String>
    /**
     * Stays null until layoutRecordRegion first creates it, so every use goes through a null-safe
     * call.
     */
    internal var regionView: RecordRegionView? = null
    /**
     * Dimmed views drawn over the parts of the track before and after the record range; created
     * once and then only re-laid out.
     */
    private var unavailableViewStart: View? = null
    private var unavailableViewEnd: View? = null
    /**
     * Playhead saved when a re-record begins, so that abandoning the re-record can seek back to
     * it.
     */
    private var lastPlayerPosition = 0L
    /**
     * One recognition dialog is reused; it is set back to null whenever it is dismissed so the
     * next show builds a fresh one.
     */
    private var recognizingDialog: LoadingDialog? = null
    internal var micHelper: MicHelper? = null
    /**
     * Scoped to the activity, so its store is the one the player and other panels use; the two
     * fragment-scoped view models below are built on that same store.
     */
    internal val previewViewModel: TemplatePreviewViewModel by activityViewModels()
    private val recordViewModel: RecordViewModel by viewModels {
        RecordViewModelFactory(previewViewModel.getStore())
    }
    private val voiceChangeViewModel: VoiceChangeViewModel by viewModels {
        VoiceChangeViewModelFactory(previewViewModel.getStore())
    }
    /**
     * Handles the end of the one-shot count-down animation, the point where the UI either starts
     * recording or goes back to idle.
     */
    private val countDownEndListener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(view: PAGView?) {
        }

        override fun onAnimationEnd(view: PAGView?) {
            countingDown = false
            // A back press, a pause or a hidden fragment during the count-down all undo the
            // count-down UI, remove this listener, restore play controls and the idle icon, and
            // clear stopPending.
            if (paused || stopPending || !isVisible) {
                view?.removeListener(this)
                setButtonsVisible(true)
                setTitleVisible(true)
                hideRecordMask()
                previewViewModel.dispatch(ShowPlayControlAction(true))
                initRecordIcon()
                stopPending = false
            } else {
                startRecording()
            }
        }

        override fun onAnimationCancel(view: PAGView?) {
        }

        override fun onAnimationRepeat(view: PAGView?) {
        }
    }
    /**
     * Runs after the end animation of a user-stopped take; initRecordIcon removes this listener,
     * so it fires only once.
     */
    private val resetListener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(view: PAGView?) {
        }

        override fun onAnimationEnd(view: PAGView?) {
            initRecordIcon()
            hideRecordMask()
        }

        override fun onAnimationCancel(view: PAGView?) {
        }

        override fun onAnimationRepeat(view: PAGView?) {
        }
    }
    /**
     * Runs after the end animation of a take the timer ended; it removes itself before restoring
     * the idle icon.
     */
    private val recordOverListener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(view: PAGView?) {
        }

        override fun onAnimationEnd(view: PAGView?) {
            view?.removeListener(this)
            initRecordIcon()
            hideRecordMask()
        }

        override fun onAnimationCancel(view: PAGView?) {
        }

        override fun onAnimationRepeat(view: PAGView?) {
        }
    }
    /**
     * Start and duration are in the player's microsecond units; observeTimeRange replaces it
     * whenever the store's record range changes.
     */
    internal var timeRange = TimeRange()
    private val preferenceService by lazy { PreferenceServiceFactory() }
    internal val panelController by lazy { TimelinePanelViewController() }
    /**
     * Drives the thumbnail track below the panel; its container must exist before
     * layoutRecordRegion, which looks up the container's first child.
     */
    private val videoTrackController by lazy { VideoTrackController(ThumbnailBridge) }

    // Audios recorded before the current re-record, restored when the user abandons it
    private val audioModels: MutableList<AudioModel> = ArrayList()

    /**
     * Leaving the screen mid-take stops the recording the same way a tap does, and the paused flag
     * keeps a running count-down from starting a take.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        if (isRecording) stopRecordingAndReset()
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    /**
     * Order matters: the binding comes before anything that touches views, the paths load before
     * observers call initRecordIcon, and the track container is added before observers lay out the
     * record region.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the font file from assets so that PAG animations which use that font can
        // render it.
        PAGFont.RegisterFont(view.context.assets, "fonts/bebas_neue_regular.otf")
        binding = FragmentRecordBinding.bind(view)
        micHelper = MicHelper(view.context)
        loadPaths()
        registerPermissionLauncher()
        bindTimelineController()
        initPanelView()
        addTrackContainer(view.context)
        initTimelineScale()
        initEvents()
        initObservers()
        registerReportElements()
        registerExposureReports()
    }

    /**
     * Links the panel to the video track controller and turns isTimelineEnabled off; initPanelView
     * configures the panel afterwards.
     */
    private fun bindTimelineController() {
        with(panelController) {
            attachTo(videoTrackController)
            isTimelineEnabled = false
        }
    }

    /**
     * Close and confirm both branch on partUseService with the saved audios: when it returns true,
     * close asks to abandon and confirm runs voice change and captions; otherwise both simply
     * enter edit mode.
     */
    private fun initEvents() {
        binding.recordClose.setOnClickListener(ClickThrottleListener {
            if (recordViewModel.partUseService(audioModels)) {
                showAbandonDialog()
            } else {
                enterEditMode()
            }
        })
        binding.recordConfirm.setOnClickListener(ClickThrottleListener {
            if (recordViewModel.partUseService(audioModels)) {
                confirmRecordCaption()
            } else {
                enterEditMode()
            }
        })
        binding.recordEditVoice.setOnClickListener(ClickThrottleListener {
            previewViewModel.dispatch(OpenFragmentAction(VoiceChangeFragment::class.java))
        })
        binding.recordEditVolume.setOnClickListener(ClickThrottleListener {
            previewViewModel.dispatch(ShowVolumePanelAction(true))
        })
        binding.recordEditDel.setOnClickListener(ClickThrottleListener {
            showDeleteDialog()
        })
        // Re-record goes back from edit mode to the record icon and snapshots the current audios
        // and playhead, which showAbandonDialog needs in order to restore them.
        binding.recordEditRe.setOnClickListener(ClickThrottleListener {
            binding.recordEditLayout.visibility = View.GONE
            binding.recordIcon.visibility = View.VISIBLE
            previewViewModel.dispatch(HidePlayControlAction())
            setButtonsVisible(true)
            setTitleVisible(false)
            saveAudioModels()
            regionView?.setFullMask(false)
        })
    }

    /**
     * Observers run in this order, and the range observer inside observeTimeRange comes first so
     * that timeRange is set before duration-driven layout uses it.
     */
    private fun initObservers() {
        observeTimeRange()
        previewViewModel.observeByStateFlow {
            it.timelineState.duration
        }.observe(viewLifecycleOwner) {
            // The field is assigned before the calls below, because layoutRecordRegion reads it to
            // size the trailing dimmed view.
            totalDuration = it
            updateVideoTrack(it)
            layoutRecordRegion()
            showRecordTrackGuide()
            refreshAudioModels()
            stopAndSeekToStart()
            scrollTimelineToStart()
        }
        // When playback stops, any scroll the panel still has queued is dropped so the timeline
        // stays where playback ended.
        previewViewModel.observeByStateFlow(PlayingSelector).observe(viewLifecycleOwner) { isPlaying ->
            if (!isPlaying) panelController.cancelPendingScroll()
        }
        previewViewModel.observeByStateFlow {
            it.timelineState.duration
        }.observe(viewLifecycleOwner) { duration ->
            binding.totalTime.text = TimeUtil.formatDuration(duration)
        }
        previewViewModel.playerRepo.progressUs.observe(viewLifecycleOwner) {
            binding.currentProgress.text = TimeUtil.formatDuration(it)
            // While recording, only playing time moves the timeline, and the icon keeps its
            // recording animation; outside recording, the seek observer moves both.
            if (previewViewModel.getState(IsRecordingSelector)) {
                panelController.scrollToTime(it)
                updateRecordIconState(it)
                updateRemainingTime(it)
            }
        }
        // A seek always moves the timeline and refreshes remainingTime, so a count-down started
        // after a seek uses the new position; the icon state is left alone while a take is
        // running.
        previewViewModel.playerRepo.seekData.observe(viewLifecycleOwner) { seekData ->
            val timeUs = seekData.timeUs
            binding.currentProgress.text = TimeUtil.formatDuration(timeUs)
            panelController.scrollToTime(timeUs)
            if (!isRecording) {
                updateRecordIconState(timeUs)
            }
            updateRemainingTime(timeUs)
            cancelBorderViewIfNeed()
        }
        // Fires when the store names the audio being recorded; an id that matches no audio in the
        // store is ignored.
        previewViewModel.observeByStateFlow(RecordPathSelector).observe(viewLifecycleOwner) { audioId ->
            val audios = previewViewModel.getState(AudiosSelector)
            val audioModel = audios.firstOrNull { m -> m.uuid == audioId } ?: return@observe
            initWavePathProvider()
            // The wave starts at the playhead's offset inside the range, converted to pixels at
            // the current scale.
            val x = panelController.timeline.timeToPosition(getPlayerPosition() - timeRange.start)
            val audioWaveTrackModel = audioModel.toAudioWaveTrackModel()
            // The sample count covers the whole range, for example a 5 000 000 µs range at 40
            // samples per second gives 5 × 40 = 200.
            regionView?.setTotalSampleCount((TimeUtil.microsToSecondsF(timeRange.duration.toFloat()) * audioWaveTrackModel.perSecondSampleCnt).toInt())
            regionView?.setAudioModel(audioModel, x)
        }
        // Changes to main clips or picture-in-picture clips rebuild the thumbnail track, since its
        // cache key depends on them.
        previewViewModel.observeByStateFlow(MediaClipsSelector).observe(viewLifecycleOwner) {
            updateVideoTrack(previewViewModel.getState<Number> { state -> state.timelineState.duration }.toLong())
        }
        previewViewModel.observeByStateFlow(PipsSelector).observe(viewLifecycleOwner) {
            updateVideoTrack(previewViewModel.getState<Number> { state -> state.timelineState.duration }.toLong())
        }
        observeVoiceChange()
    }

    /**
     * Replaces the companion's default animation paths with theme values; the companion fields are
     * static, so the values stay set for later instances too. Without a context the defaults
     * remain.
     */
    private fun loadPaths() {
        val context = context ?: return
        normalPath = getAttrString(R.attr.path_record_normal, context)
        countDownPath = getAttrString(R.attr.path_record_start_count_down, context)
        recordingPath = getAttrString(R.attr.path_recording, context)
        recordOverPath = getAttrString(R.attr.path_record_over, context)
        replacePath = getAttrString(R.attr.path_record_replace, context)
    }

    /**
     * Gives the panel a 1680dp minimum width and square track corners, then registers this
     * fragment for timeline events.
     */
    private fun initPanelView() {
        with(panelController) {
            attachPanel(binding.viewScaleLayout)
            config = (
                TimelinePanelConfig(
                    trackStyle = TrackStyle(cornerRadius = 0f),
                    layoutAttr = ScaleConfig(minWidth = DensityUtils.dp2px(1680f))
                )
            )
            refreshTimeline()
            eventHandler.registerObserver(this@RecordFragment) {
                // Only scale gestures and seeks are accepted, the two cases onEvent handles; a
                // seek made by the user also offers the one-time record button guide.
                when (it) {
                    is GestureEvent -> true
                    is SeekEvent -> {
                        if (it.fromUser) showRecordButtonGuide()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Puts the icon back into its idle state: resetListener is removed so a stale reset callback
     * cannot fire, and the normal animation starts from frame zero.
     */
    private fun initRecordIcon() {
        with(binding.recordIcon) {
            removeListener(resetListener)
            stop()
            setPath(normalPath)
            setProgress(0.0)
            // The icon becomes clickable and starts animating only when the range has a length;
            // with a zero duration it stays stopped on the first frame and no new click listener
            // is set.
            if (timeRange.duration > 0) {
                // A repeat count of -1 is used for the idle and recording states, and 1 for the
                // one-shot count-down and end animations.
                binding.recordIcon.setRepeatCount(-1)
                setOnClickListener(ClickThrottleListener {
                    // The launcher's callback starts the count-down on grant, so a click never
                    // starts recording directly.
                    permission.launch("android.permission.RECORD_AUDIO")
                })
                play()
            }
        }
    }

    /**
     * A null range is ignored; every new range resets the icon, which also decides whether the
     * icon is clickable.
     */
    private fun observeTimeRange() {
        previewViewModel.observeByStateFlow(RecordTimeRangeSelector).observe(viewLifecycleOwner) {
            it ?: return@observe
            timeRange = it
            initRecordIcon()
        }
    }

    /**
     * Binds each control to a mode action name and the template id for exposure reporting; confirm
     * and close also pass an extra fixed code.
     */
    private fun registerExposureReports() {
        TemplateEditReporter.reportModeAction(
            binding.recordEditVoice,
            getTemplateId(),
            "mode_record_effect"
        )
        TemplateEditReporter.reportModeAction(
            binding.recordEditDel,
            getTemplateId(),
            "mode_record_delete"
        )
        TemplateEditReporter.reportModeAction(
            binding.recordEditVolume,
            getTemplateId(),
            "mode_record_voice"
        )
        TemplateEditReporter.reportModeAction(
            binding.recordEditRe,
            getTemplateId(),
            "mode_record_again"
        )
        TemplateEditReporter.reportModeAction(binding.recordConfirm, getTemplateId(), "mode_record_sure", "1000002")
        TemplateEditReporter.reportModeAction(
            binding.recordIcon,
            getTemplateId(),
            "mode_record_button"
        )
        TemplateEditReporter.reportModeAction(
            binding.recordClose,
            getTemplateId(),
            "mode_record_cancel",
            "1000002"
        )
    }

    /**
     * Every scale change is reported as a zoom click with empty ids and zero duration.
     */
    private fun initTimelineScale() {
        panelController.timeline.scaleListener = (object : TimeScaleListener() {
            override fun reportTimeScale(scale: Float) {
                super.reportTimeScale(scale)

                ModeRecordReporter.reportZoomClick(
                    clipId = "",
                    materialId = "",
                    zoom = scale.toDouble(),
                    duration = 0L
                )
            }
        })
        // This 24dp start offset is also the left margin that layoutRecordRegion adds to every
        // overlay view.
        panelController.timeline.startOffset = (
            DensityUtils.dp2px(24f)
        )
    }

    /**
     * Status 2 is tested before isDone and isLoading, so it counts as a failure whatever the other
     * checks would return.
     */
    private fun observeVoiceChange() {
        voiceChangeViewModel.getVoiceChangeProgress().observe(viewLifecycleOwner) {
            when {
                it.status == 2 -> onVoiceChangeResult(false)
                it.isDone() -> onVoiceChangeResult(true)
                it.isLoading() -> showVoiceChangeLoading()
            }
        }
        voiceChangeViewModel.getVoiceChangeResult().observe(
            viewLifecycleOwner,
            Observer { voiceChangeResult ->
                with(voiceChangeViewModel) {
                    val newName = voiceMaterialId ?: ""
                    // A cached voice is applied locally to the new recordings; otherwise the cloud
                    // action needs non-empty timbre items, a non-empty result and a non-blank
                    // material id, and nothing is dispatched if any of these is missing.
                    if (isCurrentVoiceCached()) {
                        val timbreType = getNewRecordAudioModels().toMutableList()
                        voiceChangeViewModel.dispatch(ApplyLocalVoiceChangeAction(newName, timbreType))
                    } else {
                        val state = timbreItems
                        val result = state?.takeIf {
                            state.isNotEmpty() && voiceChangeResult.isNotEmpty() && newName.isNotBlank()
                        } ?: return@Observer
                        voiceChangeViewModel.dispatch(
                            ApplyCloudVoiceChangeAction(
                                newName,
                                voiceChangeResult.toMutableMap(),
                                result.toMutableMap()
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * The wave path provider is created only once for each region view; it uses an 8dp value and
     * the panel's timeline.
     */
    internal fun initWavePathProvider() {
        if (regionView?.getWavePathProvider() == null) {
            regionView?.setWavePathProvider(
                WavePathProvider(
                    DensityUtils.dp2px(8f),
                    panelController.timeline
                )
            )
        }
    }

    /**
     * Shows every recorded audio as a background wave under a full mask. Each x is the audio's
     * start relative to the range start, for example a range starting at 2 s, an audio at 3 s and
     * 100 px/s give x = 100.
     */
    private fun showEditWaveMask() {
        val emptyWaves = mutableListOf<Pair<Int, AudioModel>>()
        recordViewModel.audioModelToRecord.forEach {
            val x = panelController.timeline.timeToPosition(it.startTimeInTimeline - timeRange.start)
            emptyWaves.add(Pair(x, it))
        }
        regionView?.clearAudios()
        regionView?.setFullMask(true)
        regionView?.setBgWaveAudioModels(emptyWaves)
    }

    /**
     * Called from the recognition callback, so the dialog and the toast are posted to the UI
     * thread.
     */
    private fun showCaptionError() {
        ThreadUtils.runOnUiThread(
            Runnable {
                recognizingDialog?.dismiss()
                recognizingDialog = null
                ToastUtils.showIconToast(
                    context,
                    getString(R.string.text_sticker_process_error),
                    ResourcesCompat.getDrawable(resources, R.drawable.icon_text_recognition_failure, null),
                    0
                )
            }
        )
    }

    /**
     * Returns true to consume the back press. During a take it stops the take; during the
     * count-down it marks a stop and halts the animation, and countDownEndListener then rolls
     * back.
     */
    override fun onBackPressed(): Boolean {
        return when {
            isRecording -> {
                stopRecordingAndReset()
                true
            }
            countingDown -> {
                stopPending = true
                binding.recordIcon.stop()
                true
            }
            else -> false
        }
    }

    /**
     * Runs on seeks; the border is cleared only while this panel is visible and the store's border
     * condition is false.
     */
    private fun cancelBorderViewIfNeed() {
        if (!isVisible) return
        if (!previewViewModel.getState(BorderVisibleCondition)) {
            previewViewModel.dispatch(CancelBorderAction())
        }
    }

    /**
     * If the whole timeline already fits in half the screen, pxPerSecond is taken from the current
     * scale; otherwise it is set so the timeline fills half the screen, for example 540 px / 20 s
     * = 27 px per second.
     */
    private fun zoomToFitRecord() {
        val recordWidth = panelController.timeline.timeToPosition(totalDuration)
        val halfScreenWidth = ScreenUtils.getScreenWidth() shr 1
        if (recordWidth <= halfScreenWidth) {
            val current = panelController.timeline.scale
            panelController.timeline.pxPerSecond = current
        } else {
            val newScale = halfScreenWidth / TimeUtil.microsToSecondsF(totalDuration.toFloat())
            panelController.timeline.pxPerSecond = newScale
        }
        scrollTimelineToStart()
    }

    /**
     * When recognition is not needed, it skips straight to edit mode and rewinds to the range
     * start; without a context, nothing happens after the dialog is shown.
     */
    private fun startCaptionRecognition() {
        if (recordViewModel.shouldCaptionRecognize()) {
            showRecognizingDialog()
            context?.let {
                recordViewModel.doRecognition(it, object : CaptionCallback {
                    override fun onSuccess(caption: List<CaptionData>) {
                        onCaptionsRecognized(caption)
                    }

                    override fun onStart() {
                    }

                    override fun onFailed(errCode: Int, errMsg: String) {
                        Logger.e(
                            "RecordFragment",
                            "template edit record caption failed!!! errCode:$errCode, errMsg:$errMsg"
                        )
                        showCaptionError()
                    }

                    override fun onProgress(percent: Int) {
                    }
                })
            }
        } else {
            enterEditMode()
            stopAndSeekToStart()
        }
    }

    /**
     * Covers the panel during the count-down and the take: the player loses its click listener and
     * the progress bar is hidden.
     */
    private fun showRecordMask() {
        (activity?.findViewById<View>(R.id.fl_player))?.setOnClickListener(null)
        (activity?.findViewById<View>(R.id.progress_container))?.visibility = View.GONE
        binding.recordMask.visibility = View.VISIBLE
    }

    /**
     * Shows the progress bar again and hides the mask; it does not set a click listener back on
     * the player view.
     */
    internal fun hideRecordMask() {
        (activity?.findViewById<View>(R.id.progress_container))?.visibility = View.VISIBLE
        binding.recordMask.visibility = View.GONE
    }

    private fun getPlayerPosition(): Long {
        return previewViewModel.getState(PlayerPositionSelector)
    }

    fun getTemplateId(): String = previewViewModel.getState { it.templateModel.materialId }

    /**
     * The icon is enabled only while the playhead lies inside the range, ends included. For start
     * 2 s and duration 5 s, 7 s is enabled and 7.001 s is not; a zero duration always disables it.
     */
    private fun updateRecordIconState(seekPosition: Long) {
        // During recording the icon keeps its recording animation.
        if (isRecording) return
        if (seekPosition < timeRange.start ||
            timeRange.duration == 0L ||
            seekPosition > timeRange.start + timeRange.duration
        ) {
            binding.recordIcon.apply {
                if (isPlaying) {
                    stop()
                    setProgress(0.0)
                }
                isEnabled = false
                alpha = 0.3f
            }
        } else {
            binding.recordIcon.apply {
                isEnabled = true
                alpha = 1f
                // Positions in the replace list show the replace animation instead of the normal
                // one, which the report params check later.
                setPath(if (recordViewModel.isReplaceList(seekPosition)) replacePath else normalPath)
                setRepeatCount(-1)
                if (!isPlaying) play()
            }
        }
    }

    /**
     * For example, start 2 000 000, duration 5 000 000 and playhead 4 000 000 give 3 000 000 µs; a
     * playhead past the end gives 0.
     */
    private fun updateRemainingTime(seekPosition: Long) {
        remainingTime =
            (timeRange.start + timeRange.duration - seekPosition).coerceAtLeast(
                0L
            )
    }

    /**
     * Callers pass the timeline duration, so the single track model spans from 0 to that time,
     * with its select, visible and view ranges all equal to it.
     */
    private fun updateVideoTrack(seekPosition: Long) {
        panelController.setTimelineTime(seekPosition)
        val videos = previewViewModel.getState(MediaClipsSelector)
        val pips = previewViewModel.getState(PipsSelector)
        // The cache key is derived from the sources and start offsets of all clips on the track
        val key = (
            pips.map { it.mediaClip?.resource?.toSelectRangeRes()?.path to it.mediaClip?.resource?.toSelectRangeRes()?.selectStart } +
                videos.map { it.resource?.toSelectRangeRes()?.path to it.resource?.toSelectRangeRes()?.selectStart }
            ).toString()
        // The MD5 of the picture-in-picture and main clip path and start pairs serves as the
        // thumbnail cache key; if MD5 returns null, a fixed key is used instead.
        val cacheKey = Md5Utils.md5(key) ?: "RecordFragment"
        videoTrackController.adapter(
            listOf(
                VideoTrackModel(
                    startTime = 0,
                    cacheKey = cacheKey,
                    trackRange = TrackRange(
                        selectStartTime = 0L,
                        selectEndTime = seekPosition,
                        duration = seekPosition,
                        viewTotalDuration = seekPosition,
                        viewScrollStart = 0L,
                        visibleMinDuration = seekPosition,
                        visibleOffsetStart = 0L
                    )
                )
            )
        )
    }

    /**
     * The title bar belongs to the activity, so it is looked up there and skipped when the
     * fragment has no activity.
     */
    private fun setTitleVisible(isVisible: Boolean) {
        val titleContainer =
            activity?.findViewById<View>(R.id.title_container)
        titleContainer?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The container fills the width (-1) at 54dp tall, the same height layoutRecordRegion gives
     * its overlay views.
     */
    private fun addTrackContainer(context: Context) {
        val trackContainer = VideoTrackContainerView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                -1,
                DensityUtils.dp2px(54f)
            ).apply {
                topMargin = DensityUtils.dp2px(8f)
            }
        }
        videoTrackController.attachContainer(trackContainer)
    }

    /**
     * A scale gesture pauses playback, re-lays out the region at the new scale and then adjusts
     * the zoom.
     */
    override fun onEvent(event: TimelineEvent) {
        when (event) {
            is SeekEvent -> onTimeChange(event.time, event.fromUser)
            is GestureEvent -> {
                previewViewModel.dispatch(ChangePlayerStatusAction(false))
                layoutRecordRegion()
                zoomToFitRecord()
            }
        }
    }

    /**
     * Only user seeks are acted on; playback is paused first, and the seek is written only when it
     * differs from the player position, so the seek observer is not fed a repeat.
     */
    private fun onTimeChange(realTime: Long, fromUser: Boolean) {
        if (!fromUser) return
        if (previewViewModel.getState(PlayingSelector)) previewViewModel.dispatch(
            ChangePlayerStatusAction(false)
        )
        if (realTime != getPlayerPosition()) previewViewModel.playerRepo.seekData.value = PreviewProgressRepository.SeekData(realTime)
    }

    private fun setButtonsVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.recordClose.visibility = visibility
        binding.recordConfirm.visibility = visibility
    }

    /**
     * Binds the dialog page for reporting and reports its text view as the cancel action.
     */
    private fun styleDialog(loadingDialog: LoadingDialog) {
        loadingDialog.dialog?.let {
            ElementReporter.bindDialogPage(it)
        }
        loadingDialog.getTextView()?.let {
            TemplateEditReporter.reportModeAction(
                it,
                getTemplateId(),
                "mode_record_end_cancel"
            )
        }
    }

    /**
     * A null or empty result shows the no-voice dialog; otherwise the captions become subtitle
     * models, with failed conversions dropped, and are added before the edit-caption dialog opens.
     * Dialog work is posted to the UI thread.
     */
    private fun onCaptionsRecognized(captions: List<CaptionData>?) {
        if (captions.isNullOrEmpty()) {
            ThreadUtils.runOnUiThread(
                Runnable {
                    recognizingDialog?.dismiss()
                    recognizingDialog = null
                    showNoVoiceDialog()
                }
            )
            return
        }
        recordViewModel.dispatch(
            addCaptionStickersAction(
                captions.mapNotNull {
                    recordViewModel.toSubTitleModel(it)
                }
            )
        )
        ThreadUtils.runOnUiThread(
            Runnable {
                recognizingDialog?.dismiss()
                recognizingDialog = null
                showEditCaptionDialog()
            }
        )
    }

    /**
     * On failure a toast is shown; on success the flow goes on to caption recognition. In both
     * cases the loading dialog is closed if it is showing.
     */
    private fun onVoiceChangeResult(result: Boolean) {
        if (!result) {
            ToastUtils.showToastRes(requireContext(), R.string.timbre_change_failed)
        } else {
            startCaptionRecognition()
        }
        if (voiceChangeLoadingDialog.isShowing()) voiceChangeLoadingDialog.dismiss()
    }

    /**
     * Built on first use. Its button clears the pending voice change and takes the failure path.
     */
    private val voiceChangeLoadingDialog by lazy {
        LoadingDialog(
            context
        ).apply {
            createDialog()
            setButtonClickListener(View.OnClickListener { view ->
                voiceChangeViewModel.clearVoiceChange()
                onVoiceChangeResult(false)
                EventCollector.getInstance().onViewClicked(view)
            })
            setMessage(getString(R.string.timbre_changing))
        }
    }

    override fun getPageId(): String = "10100010"

    override fun getPageParams(): Map<String, String> {
        return mapOf(
            "mode_id" to getTemplateId()
        )
    }

    /**
     * Cancelling here keeps onFinish from calling stopRecording after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
    }

    /**
     * With no timbre chosen, it goes straight to captions; otherwise applyVoice runs, and its
     * progress observer later calls onVoiceChangeResult, which starts recognition on success.
     */
    private fun confirmRecordCaption() {
        val timbreId = voiceChangeViewModel.getFirstVoiceMaterialId()
        if (timbreId.isBlank()) {
            startCaptionRecognition()
        } else {
            voiceChangeViewModel.applyVoice(timbreId, true)
        }
    }

    /**
     * Does nothing when the playhead is at or past the range end. The icon click is cleared so
     * taps do nothing during the count-down, and recordOverListener is removed in case an earlier
     * end animation left it attached.
     */
    internal fun startCountDown() {
        if (remainingTime <= 0L) return
        countingDown = true
        setButtonsVisible(false)
        setTitleVisible(false)
        showRecordMask()
        with(binding.recordIcon) {
            stop()
            removeListener(recordOverListener)
            setOnClickListener(null)
            setPath(countDownPath)
            setProgress(0.0)
            setRepeatCount(1)
            addListener(countDownEndListener)
            play()
        }
        previewViewModel.dispatch(HidePlayControlAction())
    }

    /**
     * Timer-driven end of a take: it plays the end animation once, and recordOverListener then
     * restores the idle icon.
     */
    private fun stopRecording() {
        countDownTimer?.cancel()
        with(binding.recordIcon) {
            stop()
            setPath(recordOverPath)
            setProgress(0.0)
            setRepeatCount(1)
            addListener(recordOverListener)
            play()
        }
        setButtonsVisible(true)
        recordViewModel.stopRecord()
    }

    /**
     * User-driven end of a take: the icon click is cleared so further taps during the end
     * animation do nothing, and resetListener restores the idle icon afterwards.
     */
    private fun stopRecordingAndReset() {
        countDownTimer?.cancel()
        with(binding.recordIcon) {
            stop()
            setOnClickListener(null)
            setPath(recordOverPath)
            setProgress(0.0)
            setRepeatCount(1)
            addListener(resetListener)
            play()
        }
        setButtonsVisible(true)
        recordViewModel.stopRecord()
    }

    private fun startRecording() {
        countDownTimer?.cancel()
        // Stops the recording once the remaining part of the record range has elapsed
        countDownTimer = object : CountDownTimer(TimeUtil.microsToMillis(remainingTime), 16L) {
            override fun onFinish() {
                stopRecording()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        with(binding.recordIcon) {
            removeListener(countDownEndListener)
            stop()
            setPath(recordingPath)
            setProgress(0.0)
            setRepeatCount(-1)
            // While recording, a tap on the icon ends the take through the reset path.
            setOnClickListener(ClickThrottleListener {
                stopRecordingAndReset()
            })
            play()
        }
        // Recording starts before the timer does, so the timer's finish always finds a take to
        // stop.
        recordViewModel.startRecord()
        countDownTimer?.start()
    }

    /**
     * With recorded audios present, it shows a loading dialog while a background thread walks the
     * list; the counter reaches zero on the last item, and the dismiss is posted to the UI thread.
     * An empty list shows nothing.
     */
    private fun refreshAudioModels() {
        val audios = recordViewModel.audioModelToRecord
        if (audios.isNotEmpty()) {
            val loadingDialog = LoadingDialog(context)
            loadingDialog.createDialog()
            loadingDialog.setTextVisibility(View.GONE)
            loadingDialog.setMessage(getString(R.string.template_record_recover))
            loadingDialog.show()
            val counter = AtomicInteger(audios.size)
            val recovered = ArrayList<AudioModel>()
            ThreadUtils.runInBackground(Runnable {
                audios.forEach { audio ->
                    recovered.add(audio)
                    if (counter.decrementAndGet() == 0) {
                        ThreadUtils.runOnUiThread(Runnable { loadingDialog.dismiss() })
                    }
                }
            })
        }
    }

    /**
     * On denial a toast is shown, and when no rationale should be shown the denial is stored as a
     * preference flag.
     */
    private fun registerPermissionLauncher() {
        permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) {
                startCountDown()
            } else {
                ToastUtils.showToastRes(binding.root.context, R.string.record_permission_failed_tips)
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.RECORD_AUDIO")) {
                    preferenceService.setBoolean("record_permission", "record_permission_key", true)
                }
            }
        }
    }

    /**
     * The params are computed at report time: is_voice_replace is "1" when the icon shows the
     * replace animation, and the action id depends on whether a take is running or any audio has
     * been recorded.
     */
    private fun registerReportElements() {
        ElementReporter.bindElement(binding.recordIcon, "mode_record_button")
        ElementReporter.bindParamProvider(binding.recordIcon, object : ElementParamsProvider {
            override fun getParam(): Map<String, Any> {
                val isVoiceReplace = if (binding.recordIcon.getPath() == getReplacePath()) "1" else "0"
                val actionId = when {
                    isRecording -> "1006002"
                    recordViewModel.audioModelToRecord.isEmpty() -> "1006001"
                    else -> "1006003"
                }
                return mapOf("is_voice_replace" to isVoiceReplace, "action_id" to actionId)
            }
        })
    }

    /**
     * The seek is posted, so it arrives after the current main-thread work; the seek observer then
     * moves the timeline and refreshes the icon and remaining time.
     */
    internal fun stopAndSeekToStart() {
        previewViewModel.dispatch(ChangePlayerStatusAction(false))
        previewViewModel.playerRepo.seekData.postValue(PreviewProgressRepository.SeekData(timeRange.start))
    }

    /**
     * Abandoning with no saved audios deletes the new recording and returns to the record screen.
     * With saved audios, it restores them, shows them as background waves and seeks back to the
     * saved playhead.
     */
    private fun showAbandonDialog() {
        val dialog = TwoButtonDialog(context)
        dialog.createDialog()
        dialog.setTitleResId(R.string.record_abandon)
        dialog.setNegativeTextResId(R.string.cancel)
        dialog.setPositiveTextResId(R.string.abandon_confirm)
        dialog.applyRedStyle()
        dialog.setListener(object : TwoButtonDialog.ButtonClickAdapter() {
            override fun onPositiveClick(dialog: BaseDialog<*>?) {
                if (audioModels.isEmpty()) {
                    setButtonsVisible(false)
                    setTitleVisible(true)
                    previewViewModel.dispatch(ShowPlayControlAction(true))
                    recordViewModel.dispatch(deleteRecordAudioAction())
                    regionView?.clearAudios()
                    stopAndSeekToStart()
                } else {
                    enterEditMode()
                    val waves = mutableListOf<Pair<Int, AudioModel>>()
                    for (model in audioModels) {
                        val x = panelController.timeline.timeToPosition(model.startTimeInTimeline - timeRange.start)
                        waves.add(Pair(x, model))
                    }
                    recordViewModel.dispatch(restoreRecordAudioAction(audioModels))
                    regionView?.clearAudios()
                    regionView?.setBgWaveAudioModels(waves)
                    previewViewModel.playerRepo.seekData.postValue(PreviewProgressRepository.SeekData(lastPlayerPosition))
                }
            }
        })
        dialog.show()
    }

    /**
     * Shown once through Once, or every time when the guide flag is set; it is posted so the icon
     * has been laid out before the guide anchors to it.
     */
    private fun showRecordButtonGuide() {
        val showAlways = Router.getService(PermissionService::class.java).hasFlag("show_guide_always")
        if (Once.shouldShow(1, "has_show_record_button_guide") || showAlways) {
            val icon = binding.recordIcon
            icon.post { RecordGuideHelper.showButtonGuide(icon, this) }
            Once.recordTimes(1, "has_show_record_button_guide")
        }
    }

    /**
     * Creates the dialog only when none exists; its button closes it and clears the field so a
     * later call builds a new one.
     */
    private fun showRecognizingDialog() {
        if (recognizingDialog == null) {
            val dialog = LoadingDialog(context)
            dialog.createDialog()
            styleDialog(dialog)
            dialog.setButtonClickListener(View.OnClickListener {
                dialog.dismiss()
                recognizingDialog = null
            })
            dialog.setMessage(getString(R.string.text_sticker_recognizing))
            recognizingDialog = dialog
        }
        recognizingDialog?.show()
    }

    /**
     * Deleting returns to the idle record icon at the range start and clears the saved audios, so
     * a later abandon treats the next take as the first one.
     */
    private fun showDeleteDialog() {
        previewViewModel.dispatch(CancelBorderAction())
        val dialog = TwoButtonDialog(context)
        dialog.createDialog()
        dialog.setTitleResId(R.string.record_delete)
        dialog.setNegativeTextResId(R.string.cancel)
        dialog.setPositiveTextResId(R.string.delete)
        dialog.applyRedStyle()
        dialog.setListener(object : TwoButtonDialog.ButtonClickAdapter() {
            override fun onPositiveClick(dialog: BaseDialog<*>?) {
                previewViewModel.dispatch(deleteRecordAudioAction())
                binding.recordEditLayout.visibility = View.GONE
                binding.recordIcon.visibility = View.VISIBLE
                initRecordIcon()
                stopAndSeekToStart()
                regionView?.setFullMask(false)
                regionView?.clearAudios()
                audioModels.clear()
            }
        })
        dialog.show()
    }

    /**
     * Both buttons enter edit mode. The positive one also dispatches the caption-confirm action;
     * the negative one rewinds to the range start only when no earlier audios were saved.
     */
    private fun showEditCaptionDialog() {
        val dialog = TwoButtonDialog(context)
        dialog.createDialog()
        context?.let {
            dialog.setTitleText(getAttrString(R.attr.record_fragment_edit_caption_dialog_title, it))
            dialog.setNegativeText(getAttrString(R.attr.record_fragment_edit_caption_dialog_negative_btn_name, it))
            dialog.setPositiveText(getAttrString(R.attr.record_fragment_edit_caption_dialog_positive_btn_name, it))
        }
        dialog.setListener(object : TwoButtonDialog.ButtonClickAdapter() {
            override fun onNegativeClick(dialog: BaseDialog<*>?) {
                enterEditMode()
                if (audioModels.isEmpty()) {
                    stopAndSeekToStart()
                }
            }

            override fun onPositiveClick(dialog: BaseDialog<*>?) {
                enterEditMode()
                previewViewModel.dispatch(confirmCaptionAction())
            }
        })
        dialog.show()
    }

    /**
     * Shown once or always, like the button guide, and delayed 150 ms so that the region view has
     * been laid out.
     */
    private fun showRecordTrackGuide() {
        val showAlways = Router.getService(PermissionService::class.java).hasFlag("show_guide_always")
        if (Once.shouldShow(1, "has_show_record_track_guide") || showAlways) {
            regionView?.let { region ->
                region.postDelayed({ RecordGuideHelper.showTrackGuide(region, this) }, 150L)
            }
            Once.recordTimes(1, "has_show_record_track_guide")
        }
    }

    private fun showNoVoiceDialog() {
        val dialog = TwoButtonDialog(context)
        dialog.createDialog()
        context?.let {
            dialog.setTitleText(getAttrString(R.attr.record_fragment_edit_no_voice_dialog_title, it))
            dialog.setNegativeText(getAttrString(R.attr.record_fragment_edit_no_voice_dialog_negative_btn_name, it))
            dialog.setPositiveText(getAttrString(R.attr.record_fragment_edit_no_voice_dialog_positive_btn_name, it))
        }
        dialog.setListener(object : TwoButtonDialog.ButtonClickAdapter() {
            override fun onPositiveClick(dialog: BaseDialog<*>?) {
                enterEditMode()
                stopAndSeekToStart()
            }
        })
        dialog.show()
    }

    /**
     * Shows play controls and the title, swaps the record icon for the edit buttons, and redraws
     * the recorded audios as background waves.
     */
    internal fun enterEditMode() {
        previewViewModel.dispatch(ShowPlayControlAction(true))
        setButtonsVisible(false)
        setTitleVisible(true)
        binding.recordIcon.visibility = View.GONE
        binding.recordEditLayout.visibility = View.VISIBLE
        showEditWaveMask()
    }

    private fun showVoiceChangeLoading() {
        if (!voiceChangeLoadingDialog.isShowing()) {
            voiceChangeLoadingDialog.show()
        }
    }

    private fun scrollTimelineToStart() {
        panelController.scrollToTime(timeRange.start)
    }

    /**
     * Keeps the live wave aligned with the start of the current recording after the scale changes;
     * it does nothing if no audio matches the current record id.
     */
    private fun updateCurRecordLeftOffset() {
        val curRecordId = previewViewModel.getState(RecordPathSelector)
        val curRecord = previewViewModel.getState(AudiosSelector).firstOrNull { it.uuid == curRecordId }
        if (curRecord != null) {
            val x = panelController.timeline.timeToPosition(curRecord.startTimeInTimeline - timeRange.start)
            regionView?.setLeftOffset(x)
        }
    }

    /**
     * Splits the track into a dimmed view before the range, the region view and a dimmed view
     * after it, each offset by the start offset. With a 72 px offset, start 2 s, length 5 s, total
     * 10 s and 100 px/s: widths 200, 500 and 300 at lefts 72, 272 and 772.
     */
    private fun layoutRecordRegion() {
        val container = videoTrackController.containerView()
        // Returns without layout unless the container's first child is a RelativeLayout.
        val layout = container?.getChildAt(0) as? RelativeLayout ?: return
        val startPadding = panelController.timeline.startOffset
        val startWidth = panelController.timeline.timeToPosition(timeRange.start)
        val startParams = RelativeLayout.LayoutParams(startWidth, DensityUtils.dp2px(54f))
        startParams.leftMargin = startPadding
        val recordWidth = panelController.timeline.timeToPosition(timeRange.duration)
        val regionParams = RelativeLayout.LayoutParams(recordWidth, DensityUtils.dp2px(54f))
        regionParams.leftMargin = panelController.timeline.startOffset + startWidth
        val endStart = startWidth + recordWidth
        val endWidth = panelController.timeline.timeToPosition(totalDuration) - endStart
        val endParams = RelativeLayout.LayoutParams(endWidth, DensityUtils.dp2px(54f))
        endParams.leftMargin = endStart + panelController.timeline.startOffset
        if (unavailableViewStart == null) {
            unavailableViewStart = View(context)
            unavailableViewStart?.id = View.generateViewId()
            unavailableViewStart?.setBackgroundResource(R.drawable.bg_record_unavaliable)
            layout.addView(unavailableViewStart, startParams)
        } else {
            unavailableViewStart?.layoutParams = startParams
        }
        if (unavailableViewEnd == null) {
            unavailableViewEnd = View(context)
            unavailableViewEnd?.id = View.generateViewId()
            unavailableViewEnd?.setBackgroundResource(R.drawable.bg_record_unavaliable)
            layout.addView(unavailableViewEnd, endParams)
        } else {
            unavailableViewEnd?.layoutParams = endParams
        }
        if (regionView == null) {
            context?.let { ctx ->
                regionView = RecordRegionView(ctx)
                layout.addView(regionView, regionParams)
            }
        } else {
            regionView?.layoutParams = regionParams
        }
        updateCurRecordLeftOffset()
    }

    /**
     * Copies the current audios and playhead, the snapshot that showAbandonDialog restores and
     * partUseService checks.
     */
    private fun saveAudioModels() {
        audioModels.clear()
        for (model in recordViewModel.audioModelToRecord) {
            audioModels.add(model)
        }
        lastPlayerPosition = getPlayerPosition()
    }

    /**
     * Read from the store on each access, so it reflects the recording flag held there rather than
     * any state in this fragment.
     */
    private val isRecording: Boolean
        get() = previewViewModel.getState(IsRecordingSelector)

    /**
     * Default animation asset paths, which loadPaths overwrites with theme values; getReplacePath
     * lets the report params compare against the current replace path.
     */
    companion object {
        @JvmField
        var normalPath: String = "assets://record_normal.pag"

        @JvmField
        var countDownPath: String = "assets://record_start_count_down.pag"

        @JvmField
        var recordingPath: String = "assets://recording.pag"

        @JvmField
        var recordOverPath: String = "assets://record_over.pag"

        @JvmField
        var replacePath: String = "assets://record_replace.pag"

        @JvmStatic
        fun getReplacePath() = replacePath
    }
}

/*
 * Lets the user edit beat points on the audio track selected in the timeline. A panel controller
 * drives a time bar and a waveform track, and a custom view drawn over the waveform shows the
 * points. The panel runs on the audio's own time, where 0 is the audio's start, so every exchange
 * with the player adds or subtracts the audio's startTimeInTimeline. Edits go out as actions to
 * the shared edit store. Changes to the audio list come back through an observer that re-lays out
 * the points. Seek and scale events from the panel, and taps on a point, come back into this
 * fragment through its two listener interfaces.
 */
package com.tencent.videocut.module.edit.main.audio

import android.content.Context
import android.os.Bundle
import android.util.Range
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.clip.convert.getDimenInt
import app.clip.convert.AudioDurationUtils
import app.core.editor.module.edit.R
import app.core.editor.module.edit.databinding.FragmentAudioPointBinding
import video.cut.audio.voice.AudioPointDataModel
import video.cut.audio.voice.AudioPointForDraw
import video.cut.audio.voice.getPointRealTimeInTimeline
import video.cut.audio.voice.getPointId
import g.i.y.v.c.t.k.radius.TextCallback as AudioPointClickListener
import g.i.y.v.c.t.k.radius.RadiusScale
import app.edit.galtavia.AudioWaveScrollController
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.viewmodel.ReducerViewModelFactory
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import galtavia.toAudioWaveTrackModel
import app.util.ClickThrottleListener
import app.util.JsonUtils
import app.util.ScreenUtils
import app.util.ThemeUtil
import com.tencent.tavcut.timeline.widget.config.TimelinePanelConfig
import com.tencent.tavcut.timeline.widget.event.type.ScaleEvent
import com.tencent.tavcut.timeline.widget.event.type.SeekEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEvent
import com.tencent.tavcut.timeline.widget.event.type.TimelineEventListener
import app.timeline.timebar.TimeBarScrollAdapter as TimeBarViewController
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.tavcut.timeline.widget.timebar.TimeBarView
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.AudioPoint
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.timeline.AudioWaveTrackScrollView
import com.tencent.videocut.module.edit.main.audio.view.AudioPointContentView
import com.tencent.videocut.module.edit.main.menubar.menu.addAudioPoint
import com.tencent.videocut.module.edit.main.menubar.menu.removeAudioPoint
import com.tencent.videocut.utils.FileUtils

class AudioPointFragment : BaseFragment(R.layout.fragment_audio_point),
    TimelineEventListener,
    AudioPointClickListener {

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Scoped to this fragment but built on the edit view model's store, so its actions go through
     * the same store as editViewModel's.
     */
    private val musicViewModel: AudioPointViewModel by viewModels {
        ReducerViewModelFactory(editViewModel.getStore())
    }
    // 控制整个时间面板
    private val panelController: TimelinePanelViewController by lazy { TimelinePanelViewController() }
    // 时间面板上的时间条
    private val timeBarViewController: TimeBarViewController by lazy { TimeBarViewController() }
    // 时间面板上的音频波形图
    private val audioWaveViewController: AudioWaveScrollController by lazy { AudioWaveScrollController() }
    private lateinit var audioPointBinding: FragmentAudioPointBinding
    // 音频点
    private var contentView: AudioPointContentView? = null
    // 音频点信息
    private val audioPointDataProvider: RadiusScale by lazy {
        val normalRadius = bindingContext.getDimenInt(R.dimen.d03P5).toFloat()
        val selectedRadius = bindingContext.getDimenInt(R.dimen.d05P5).toFloat()

        RadiusScale(
            Range(normalRadius, selectedRadius),
            ScreenUtils.getScreenWidth() / 2
        )
    }
    /**
     * Filled once from the auto point file by getSlowRhythmPoints. It is never cleared here, so a
     * file that yields no points is read again on every call.
     */
    private val slowRhythmPoints = mutableListOf<AudioPoint>()

    // 初始化时间轴滚动组件控制器
    private fun addTrackViews() {
        // Both controllers join the panel before their views exist; each view is bound by
        // addTimeBarView or addAudioWaveView just before being attached as a child.
        panelController.attachTo(timeBarViewController)
        panelController.attachTo(audioWaveViewController)

        addTimeBarView(bindingContext)
        panelController.attachChildView(timeBarViewController)
        addAudioWaveView(bindingContext)
        panelController.attachChildView(audioWaveViewController)
    }

    private fun initClickListeners() {
        audioPointBinding.apply {
            ivMusicPointConfirm.setOnClickListener(ClickThrottleListener {
                // Confirming navigates away from this fragment's class and pauses the player;
                // onDestroyView then clears the time range.
                editViewModel.dispatch(FragmentNavAction(AudioPointFragment::class.java))
                editViewModel.dispatch(ChangePlayerStatusAction(false))
            })

            ivMusicPointChange.setOnClickListener(ClickThrottleListener {
                toggleAudioPoint()
            })
            // Fires only on user or later programmatic changes: updateAutoPointUi sets the initial
            // checked state before this listener is installed.
            cbUseAutoPoint.setOnCheckedChangeListener { button, isChecked ->
                applyAutoPointState(isChecked)
                ClickTracker.getInstance().track(button, isChecked)
            }
        }
    }

    // 初始化监听
    private fun initObservers() {
        editViewModel.selectLiveData { it.previewState.isPlaying }.observe(viewLifecycleOwner) { isPlaying ->
            if (!isPlaying) {
                // Once playback stops, a scroll the panel still has pending is dropped so the
                // track stops at the paused time.
                panelController.cancelPendingScroll()
            }
        }
        // 如果正在播放,同步播放进度到轨道上
        PlayerProgressRepository.getInstance().progress.observe(viewLifecycleOwner) {
            if (editViewModel.currentValue { viewModel -> viewModel.previewState.isPlaying }) {
                // Progress is timeline time, clamped to the audio's span and then made
                // audio-local. With start 2_000_000, duration 5_000_000 and progress 9_000_000,
                // the clamp gives 7_000_000 and the panel scrolls to 5_000_000.
                panelController.scrollToTime(clampTime(it) - startTimeInTimeline)
            }
            // 刷新音频点位置
            refreshContentView()
        }
        // 当发生seek时, 立即滚动到新的进度上
        PlayerProgressRepository.getInstance().seekTime.observe(viewLifecycleOwner) {
            // Posted to the root view's queue, so the offset is applied in a later main-thread
            // pass rather than inside the observer callback.
            audioPointBinding.root.post {
                panelController.setOffset(panelController.timeline.timeToPosition(clampTime(it) - startTimeInTimeline))
                // 刷新音频点位置
                refreshContentView()
            }
        }
        // 监听音频列表变化
        editViewModel.selectLiveData { it.mediaModel.audios }.observe(viewLifecycleOwner) {
            reloadAudioPoints()
        }
    }

    // 初始化时间面板
    private fun initPanel() {
        panelController.attachPanel(audioPointBinding.viewScaleLayout)
        // The panel runs on the audio's own time (0 = its start); the time bar keeps its default look.
        panelController.config = TimelinePanelConfig()
        panelController.refreshTimeline()
        // The filter lets only SeekEvent and ScaleEvent reach onEvent.
        panelController.eventHandler.registerObserver(this) {
            it is SeekEvent || it is ScaleEvent
        }
    }

    // 时间轴缩放倍率变化
    private fun onScaleChanged() {
        // 更新音频点容器宽度
        updateContentWidth()
        // 更新音频点坐标
        audioPointDataProvider.scrollOffset = panelController.currentOffset + audioPointDataProvider.padding
        // Zoom changes every point's x position, so they are recomputed from times rather than
        // just redrawn. The player is then paused.
        reloadAudioPoints()
        editViewModel.dispatch(ChangePlayerStatusAction(false))
    }

    // 添加或者删除音乐点
    private fun toggleAudioPoint() {
        // A non-empty label deletes the point with that id. Otherwise a user point is added at
        // select start plus the cursor's media time, capped at selectDuration. With selectStart
        // 1_000_000, speed 2, cursor 1_500_000 and selectDuration 2_500_000, the offset 3_000_000
        // caps to 2_500_000, giving timeUs 3_500_000. The index is one past the last user point,
        // or 1 if there is none.
        if (audioPointDataProvider.getLabel().isNotEmpty()) {
            getCurrentAudio()?.audioPointList?.find {
                it.getPointId() == audioPointDataProvider.getLabel()
            }?.let {
                editViewModel.dispatch(removeAudioPoint(listOf(it)))
            }
        } else {
            val index = getLastUserPointIndex() + 1
            val time = getSelectStartTime() + getMaxSelectDuration()
            val newPoint = AudioPoint(type = "addByUser", timeUs = time, index = index)
            editViewModel.dispatch(addAudioPoint(listOf(newPoint)))
        }
    }

    // 更新音频点位置
    private fun refreshContentView() {
        audioPointDataProvider.scrollOffset = panelController.currentOffset + audioPointDataProvider.padding
        contentView?.invalidate()
        updateAddIcon()
    }

    // 重新布局当前音频点
    private fun reloadAudioPoints() {
        // After the first call this is a no-op. If the waveform container does not exist yet,
        // contentView stays null and the later ?. calls skip drawing.
        createContentView()
        val currentAudio = getCurrentAudio()
        audioPointDataProvider.items = currentAudio?.let { audio ->
            audio.audioPointList.filter {
                // Only points whose media time lies within the selected window, both ends
                // included, are drawn. Each x is the panel position of the point's audio-local
                // time plus the provider's padding.
                it.timeUs in audio.selectStartTime..(audio.selectStartTime + audio.selectDuration)
            }.map {
                AudioPointForDraw(
                    id = it.getPointId(),
                    xOffset = panelController.timeline.timeToPosition(it.getPointRealTimeInTimeline(audio) - startTimeInTimeline) +
                        audioPointDataProvider.padding
                )
            }
        }
        contentView?.invalidate()
        updateAddIcon()
    }

    // 更新自动点UI
    private fun updateAutoPointUi() {
        // Returns early with no selected audio, leaving the timeline length and checkbox
        // untouched.
        val currentAudio = getCurrentAudio() ?: return
        // 设置轨道长度
        panelController.setTimelineTime(AudioDurationUtils.getDuration(currentAudio))
        // 是否显示自动踩点UI
        audioPointBinding.groupAutoPoint.visibility = when (currentAudio.musicPointPath.isEmpty()) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        // 设置自动踩点状态: 存在非用户添加的音频点时勾选
        audioPointBinding.cbUseAutoPoint.isChecked = currentAudio.audioPointList.any {
            it.type != "addByUser"
        }
        audioWaveViewController.getView()?.models = listOf(
            currentAudio.toAudioWaveTrackModel().copy(startTimeInTimeline = 0L)
        )
    }

    // 更新当前时间
    private fun updateCurrentTime() {
        // Paired with restoreVolumes in onDestroyView.
        musicViewModel.muteOtherAudio()
        // 使用视频播放进度的时间
        val currentTime = editViewModel.currentValue { it.previewState.currentPlayerProgress }
        val duration = getCurrentAudio()?.let { AudioDurationUtils.getDuration(it) } ?: 0L
        val startTime = startTimeInTimeline
        // Limits the player to this audio's span until onDestroyView dispatches a null range.
        editViewModel.dispatch(
            ChangePlayerTimeRangeAction(timeRange = TimeRange(startTime, duration))
        )
        // 如果播放进度不在音频时间范围内, 需要使用音频起始时间来刷新画面
        val adjustTime = if (startTime > currentTime || startTime + duration < currentTime) {
            startTime
        } else {
            currentTime
        }
        PlayerProgressRepository.getInstance().seekTime.value = adjustTime
    }

    // 根据是否选中音频点切换添加/删除图标
    private fun updateAddIcon() {
        val changeButton = audioPointBinding.ivMusicPointChange
        // Posted so the icon follows the provider state after the current work on the view's
        // queue.
        changeButton.post {
            val iconRes = if (audioPointDataProvider.getLabel().isEmpty()) {
                ThemeUtil.getThemeAttrResourceId(R.attr.te_edit_audio_point_add_icon_image, changeButton.context)
            } else {
                ThemeUtil.getThemeAttrResourceId(R.attr.te_edit_audio_point_delete_icon_image, changeButton.context)
            }
            changeButton.setImageResource(iconRes)
        }
    }

    // 更新音频点 contentView 的宽度
    private fun updateContentWidth() {
        contentView?.let {
            val params = it.layoutParams
            val rightPadding = ScreenUtils.getScreenWidth()
            // Width is timeline width minus panel totalPixels plus one screen width. It must match
            // the formula in createContentView.
            params.width = panelController.timeline.totalWidth -
                panelController.totalPixels + rightPadding
            it.layoutParams = params
        }
    }

    // 创建音频点容器
    private fun createContentView() {
        // Guard that keeps a single overlay per view. contentView is not reset here when the view
        // is destroyed.
        if (contentView != null) {
            return
        }
        val container = audioWaveViewController.getContainer() ?: return
        contentView = AudioPointContentView(bindingContext).apply {
            audioPointClickListener = this@AudioPointFragment
            setAudioPointDataProvider(audioPointDataProvider)
            val contentWidth = panelController.timeline.totalWidth -
                panelController.totalPixels + ScreenUtils.getScreenWidth()
            val params = RelativeLayout.LayoutParams(contentWidth, bindingContext.getDimenInt(R.dimen.d11))
            // Height d11 with top margin d93 places the overlay inside the waveform container set
            // up in addAudioWaveView.
            params.topMargin = bindingContext.getDimenInt(R.dimen.d93)
            container.addView(this, params)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tear-down undoes this fragment's setup: volumes changed by muteOtherAudio are restored,
        // a toast message is dispatched, and the player time range is removed.
        musicViewModel.restoreVolumes()
        // 退出前弹出提示 Toast
        editViewModel.dispatch(MessageAction(getString(R.string.music_point_toast)))
        // 取消时间范围限制
        editViewModel.dispatch(ChangePlayerTimeRangeAction(timeRange = null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        audioPointBinding = FragmentAudioPointBinding.bind(view)
        audioPointBinding.groupAutoPoint.apply {
            // Binding both the tip text and the checkbox to the group lets updateAutoPointUi show
            // or hide them together.
            referencedIds = intArrayOf(R.id.tv_tips_music_point, R.id.cb_use_auto_point)
        }
        // The panel is attached and configured before the track views join it. Timeline length and
        // checkbox state are set before listeners and observers are installed, so the initial
        // checkbox value dispatches nothing.
        initPanel()
        addTrackViews()
        updateAutoPointUi()
        initClickListeners()
        initObservers()

        // 每次进入都要刷新
        updateCurrentTime()
    }

    /**
     * Called when a drawn point is tapped. The panel animates to that point's audio-local time,
     * with 100L as the duration argument. Unknown ids are ignored.
     */
    override fun onSelected(id: String) {
        val currentAudio = getCurrentAudio() ?: return
        val item = currentAudio.audioPointList.find {
            it.getPointId() == id
        }
        if (item != null) {
            panelController.animateToTime(item.getPointRealTimeInTimeline(currentAudio) - startTimeInTimeline, 100L)
        }
    }

    /**
     * Reads the selected audio's auto point JSON and keeps only points typed "SlowRhythm". A null
     * path or a JSON result of null leaves the list empty. The returned list is the cached mutable
     * list itself.
     */
    fun getSlowRhythmPoints(): List<AudioPoint> {
        // 读取自动踩点文件
        if (slowRhythmPoints.isEmpty()) {
            val currentAudio = getCurrentAudio()

            val musicPointPath = currentAudio?.musicPointPath
            if (musicPointPath != null) {
                val json = FileUtils.readText(musicPointPath)
                val audioPointDataModel = JsonUtils.fromJson(json, AudioPointDataModel::class.java)
                audioPointDataModel?.apply {
                    for (audioPoint in audioPointDataModel.getAudioPoints()) {
                        if (audioPoint.type == "SlowRhythm") {
                            slowRhythmPoints.add(audioPoint)
                        }
                    }
                }
            }
        }
        return slowRhythmPoints
    }

    fun getCurrentAudio(): AudioModel? {
        // Returns null when nothing is selected or no audio has the selected id. Callers here
        // invoke it repeatedly, and each call looks the audio up again from the store.
        val selectId = editViewModel.currentValue { it.timeLineState.selectedItem }?.id ?: return null
        return editViewModel.currentValue { it.mediaModel.audios }.find { it.uuid == selectId }
    }

    fun getSelectStartTime() = getCurrentAudio()?.selectStartTime ?: 0L

    private val startTimeInTimeline: Long
        get() = getCurrentAudio()?.startTimeInTimeline ?: 0L

    /**
     * Panel time is audio-local playback time. Multiplying by speed converts it to media time
     * within the selection, capped at selectDuration. Without a selected audio the result is 0.
     */
    fun getMaxSelectDuration(): Long {
        val speed = getCurrentAudio()?.speed ?: return 0L
        val selectDuration = getCurrentAudio()?.selectDuration ?: return 0L
        // 当前时间轴位置对应的媒体时间
        val offsetTime = (panelController.currentTime * speed).toLong()
        return if (offsetTime > selectDuration) selectDuration else offsetTime
    }

    /**
     * Matches by id text containing "addByUser". Returns 0 when no such point exists, so the first
     * user point gets index 1.
     */
    fun getLastUserPointIndex(): Int {
        return getCurrentAudio()?.audioPointList?.findLast {
            it.getPointId().contains("addByUser")
        }?.index ?: 0
    }

    private val bindingContext: Context
        get() = audioPointBinding.root.context

    // 如果播放时间不在音频时间范围内, 需要修正时间
    private fun clampTime(time: Long): Long {
        // With start 2_000_000 and duration 5_000_000, a time of 1_000_000 becomes 2_000_000 and a
        // time of 9_000_000 becomes 7_000_000. Without a selected audio, the time is returned
        // unchanged.
        getCurrentAudio()?.let {
            val endTime = AudioDurationUtils.getDuration(it) + startTimeInTimeline
            return when {
                time > endTime -> endTime
                time < startTimeInTimeline -> startTimeInTimeline
                else -> time
            }
        }
        return time
    }

    // 切换自动踩点
    private fun applyAutoPointState(use: Boolean) {
        // Checking adds every cached slow-rhythm point and unchecking removes them all, along with
        // swapping the checkbox icon. User points are not touched.
        if (use) {
            audioPointBinding.cbUseAutoPoint.setButtonDrawable(
                ThemeUtil.getThemeAttrResourceId(R.attr.te_edit_audio_point_toggle_open_icon_image, audioPointBinding.cbUseAutoPoint.context)
            )
            editViewModel.dispatch(addAudioPoint(getSlowRhythmPoints()))
        } else {
            audioPointBinding.cbUseAutoPoint.setButtonDrawable(
                ThemeUtil.getThemeAttrResourceId(R.attr.te_edit_audio_point_toggle_shut_icon_image, audioPointBinding.cbUseAutoPoint.context)
            )
            editViewModel.dispatch(removeAudioPoint(getSlowRhythmPoints()))
        }
    }

    // 添加轨道时间条
    private fun addTimeBarView(context: Context) {
        timeBarViewController.bindView(
            TimeBarView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getDimenInt(R.dimen.d10)
                ).apply { topMargin = context.getDimenInt(R.dimen.d05) }
            }
        )
    }

    // 添加轨道音频波形图
    private fun addAudioWaveView(context: Context) {
        audioWaveViewController.bindView(AudioWaveTrackScrollView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        })
        // These content offsets define the waveform area, and the overlay's d93 top margin is laid
        // out within it.
        audioWaveViewController.setContentMarginTop(context.getDimenInt(R.dimen.d35))
        audioWaveViewController.setContentHeight(context.getDimenInt(R.dimen.d55))
        audioWaveViewController.setContentBackgroundRes(ThemeUtil.getThemeAttrResourceId(
            R.attr.tavcut_edit_timeline_music_point_backgroundIcon, context
        ))
    }

    // 滚动组件的回调
    override fun onEvent(event: TimelineEvent) {
        // Only the two event types allowed by the filter in initPanel are handled; any other type
        // falls through.
        when (event) {
            is SeekEvent -> onTimeChanged(event.time, event.fromUser)
            is ScaleEvent -> onScaleChanged()
        }
    }

    // 用户搓动时间条的回调
    private fun onTimeChanged(time: Long, fromUser: Boolean) {
        // Panel events that are not from the user are ignored. As a result, scrollToTime and
        // setOffset calls made by this fragment do not post a seek back to the player.
        if (!fromUser) {
            return
        }
        if (editViewModel.currentValue { it.previewState.isPlaying }) {
            // Scrubbing pauses playback first, so the progress observer stops scrolling the panel
            // against the user.
            editViewModel.dispatch(ChangePlayerStatusAction(false))
        }
        // Converts audio-local time back to timeline time. It uses postValue, so the update is
        // delivered asynchronously, unlike the direct assignment in updateCurrentTime.
        PlayerProgressRepository.getInstance().seekTime.postValue(
            time + startTimeInTimeline
        )
    }
}

/*
 * Shows one audio clip as a draggable timeline item and writes its changes back to the edit store.
 * The clip's AudioModel is found in store state by the drag model's id. Its start time, select
 * range and speed bound how far the item can be dragged, and a finished drag or a selection change
 * dispatches actions built from the drag model. Content is an AudioContentView built in
 * createContentView, with an AudioPointContentView strip along its bottom fed by a shared
 * BaseRadiusScale. updateAudioPoints recomputes that strip on layout, zoom and content refreshes,
 * and the main-track flag decides which audios' points are drawn and which labels show.
 */
package com.tencent.videocut.module.edit.main.audio.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Range
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import galtavia.GaltaViaModel
import app.edit.core.EditDimenIds
import video.cut.audio.voice.AudioPointForDraw
import video.cut.audio.voice.getPointId
import video.cut.audio.voice.getPointRealTimeInTimeline
import video.cut.audio.voice.getTimeAfterSpeed
import g.i.y.v.c.t.k.radius.BaseRadiusScale
import app.edit.sticker.mapping.TrackSceneUtils
import app.edit.action3.ChangeAudioTimeRangeAction
import app.edit.action3.EmptyAction
import app.edit.action3.SelectItem
import app.clip.convert.getDimenFloat
import app.clip.convert.getDimenInt
import app.util.DensityUtils
import video.report.api.ClickTracker
import timeline.drag.DragModel
import timeline.widget.scale.ScaleCalculator
import com.tencent.videocut.base.edit.wave.WavePathProvider
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.menubar.menu.changeAudioTimeRange
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator as createSelectItemCreator
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectTimeline
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView

/**
 * 音频轨道上的时间轴视图
 */
@SuppressLint("ViewConstructor")
class GaltaViaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    dragModel: DragModel,
) : StoreTimelineView(context, attrs, defStyle, dragModel) {
    companion object

    /**
     * This one provider instance is shared with audioPointContentView in init: updateAudioPoints
     * replaces its items and the strip reads them on draw. Both ends of the Range are the same
     * dimension.
     */
    private val audioPointDataProvider = BaseRadiusScale(
        Range(
            context.getDimenFloat(EditDimenIds.d02),
            context.getDimenFloat(EditDimenIds.d02),
        )
    )

    /**
     * 是否显示在主轨上面
     */
    private var showingInMainTrack = false

    override fun getContentPadding() = 0

    /**
     * updateSubTrackState compares the store's current track type with this same value.
     */
    override fun getTrackType(): Int {
        return 3
    }

    override fun getTrackReportId(): String {
        return "video_track_music"
    }

    override fun getMaxEndTime(): Long {
        getAudioModel()?.let {
            // The latest end reachable by dragging is the rest of the source after
            // selectStartTime, scaled by speed. For example, start 1_000_000, source 10_000_000,
            // select start 2_000_000 and speed 2 give 1_000_000 + 4_000_000 = 5_000_000.
            return it.startTimeInTimeline + ((it.sourceDuration - it.selectStartTime) / it.speed).toLong()
        }
        return super.getMaxEndTime()
    }

    override fun getMinStartTime(): Long {
        getAudioModel()?.let {
            if (it.speed <= 0) {
                return 0
            }
            // The earliest reachable start is the current start minus the trimmed head scaled by
            // speed, floored at 0. For example, start 5_000_000, select start 4_000_000 and speed
            // 2 give 3_000_000; with start 1_000_000 the result, -1_000_000, becomes 0.
            return (it.startTimeInTimeline - (it.selectStartTime / it.speed).toLong()).coerceAtLeast(0)
        }
        return 0L
    }

    override fun getMaxEndTimeForDrag(): Long {
        return -1
    }

    private fun getAudioModel(): AudioModel? {
        // Returns null when no store is bound or no audio's uuid matches this item's id, and most
        // callers then skip their work.
        return store?.state?.mediaModel?.audios?.find { dragViewModel.id == it.uuid }
    }

    fun isShowingInMainTrack(): Boolean {
        return showingInMainTrack
    }

    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        store?.let {
            // changeAudioTimeRange returns a function of state and store. It may produce no
            // action, and then nothing is dispatched.
            val action = changeAudioTimeRange(
                selected,
                dragViewModel.toDragModel()
            )(it.state, it)
            action?.let(it::dispatch)
        }
    }

    override fun invalidateContent() {
        updateContentVisibility()
        audioContentView?.invalidate()
    }

    fun updateContentVisibility() {
        scaleCalculator?.let {
            updateAudioPoints(it)
        }
        audioPointContentView.invalidate()
        val contentView = audioContentView ?: return
        // On the main track the title, speed and icon views are all hidden. Otherwise the title
        // shows, and the speed and icon views appear only when isSpeedAdjusted or isTtsAudio
        // returns true.
        if (isShowingInMainTrack()) {
            contentView.textView?.visibility = View.GONE
            contentView.speedTv?.visibility = View.GONE
            contentView.iconIv?.visibility = View.GONE
            return
        }

        contentView.textView?.visibility = View.VISIBLE
        contentView.speedTv?.visibility =
            if (contentView.isSpeedAdjusted()) View.VISIBLE else View.GONE

        contentView.iconIv?.visibility =
            if (contentView.isTtsAudio()) View.VISIBLE else View.GONE
    }

    fun updateSubTrackState() {
        audioContentView?.isInSubTrack = store?.state?.timeLineState?.currentTrackType == 3
    }

    fun toggleSelection() {
        store?.let {
            // The base class's selection state decides the flip. A selected item is unselected
            // through the store; otherwise a SelectItem with this item's id is dispatched.
            if (super.isSelected()) {
                it.dispatchUnSelectTimeline()
            } else {
                it.dispatch(createSelectItemCreator(
                    SelectItem<Any>(dragViewModel.id, 6, extra = null)
                ))
            }
        }
    }

    fun handleTap() {
        store?.let {
            // When the timeline is on its default track type, a tap clears the selection and
            // dispatches EmptyAction instead of selecting this clip.
            if (TrackSceneUtils.isDefaultTrackType(it.state.timeLineState.currentTrackType)) {
                it.dispatchUnSelectTimeline()
                it.dispatch(EmptyAction())
            } else {
                toggleSelection()
            }
        }
    }

    fun refreshAudioModels() {
        val store = store ?: return
        audioContentView?.run {
            allAudioModels = store.state.mediaModel.audios
        }
    }

    /**
     * 提交音频片段的时间范围修改，修改 startTimeInTimeline
     */
    fun addAudioClip(dragEntity: DragModel) {
        getAudioModel()?.let { audioModel ->
            store?.let {

                // Only the start time and track index come from the drag. The model's select start
                // and duration are resent unchanged, so this commit moves the clip without
                // trimming it.
                val selectDuration = audioModel.selectDuration
                val selectStartTime = audioModel.selectStartTime
                val startTimeInTimeline = dragEntity.startTime


                val action = ChangeAudioTimeRangeAction(
                    audioId = dragEntity.id,
                    startTimeInTimeLine = startTimeInTimeline,
                    selectStartTime = selectStartTime,
                    selectDuration = selectDuration,
                    trackIndex = dragEntity.trackIndex,
                )
                it.dispatch(action)
            }
        }
    }

    override fun onScaleChanged(zoom: Float) {
        super.onScaleChanged(zoom)
        audioContentView?.run {
            // This is the pixel distance from the earliest reachable start to the current start.
            // For example, a start at 300px and a minimum start at 120px give 180px; with no
            // calculator it equals the start position.
            maxLeftPositionPx = dragViewModel.startPosition -
                (this@GaltaViaView.scaleCalculator?.timeToPosition(getMinStartTime()) ?: 0)
            // Inside run, scaleCalculator names the content view's copy, which createContentView
            // and updateTimelineModel set from this view's own calculator.
            scaleCalculator?.let {
                updateAudioPoints(it)
            }
        }
    }

    override fun onDragFinished() {
        super.onDragFinished()
        // A drag is committed to the store only when shouldDispatchUpdate allows it.
        if (shouldDispatchUpdate()) {
            addAudioClip(dragViewModel.toDragModel())
        }
    }


    // ==== 内容 View ====
    private val audioPointContentView: AudioPointContentView
    // 音频内容 View
    private var audioContentView: AudioContentView? = null

    init {
        audioPointContentView = AudioPointContentView(context)
        // The strip is added to the content view in createContentView, which runs on attach; the
        // provider is set here, so drawPoints always has a source.
        audioPointContentView.setAudioPointDataProvider(audioPointDataProvider)
    }

    fun getSliderWidth(): Int {
        // Content padding is 0 in this class, so the width is the d24 dimension alone.
        return resources.getDimensionPixelOffset(EditDimenIds.d24) + getContentPadding()
    }

    /**
     * View尺寸调整后, 刷新音频点数据
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        scaleCalculator?.let {
            updateAudioPoints(it)
        }
    }

    /**
     * 设置内容背景透明度
     */
    fun setContentBackgroundAlpha(alpha: Float) {
        audioContentView?.setContentBackgroundAlpha(alpha)
    }

    fun setContentVisibility(visibility: Int) {
        audioContentView?.run {
            textView?.setVisibility(visibility)
        }
    }

    override fun setLeftNeedRadius(needRadius: Boolean) {
        audioContentView?.run {
            leftNeedRadius = needRadius
        }
    }

    override fun setRightNeedRadius(needRadius: Boolean) {
        audioContentView?.run {
            rightNeedRadius = needRadius
        }
    }

    override fun setShowingInMainTrack(showingInMainTrack: Boolean) {
        super.setShowingInMainTrack(showingInMainTrack)
        audioContentView?.run {
            this.showingInMainTrack = showingInMainTrack
        }
        refreshAudioModels()

        // The own flag is written last, so isShowingInMainTrack still returns the old value while
        // the content view's flag and model list are updated.
        this.showingInMainTrack = showingInMainTrack
    }

    fun setWavePadding(vipWavePadding: Int) {
        audioContentView?.run {
            wavePathProvider?.setWaveHeight(vipWavePadding)
        }
    }


    override fun initClickListener() {
        setOnClickListener {
            handleTap()
            ClickTracker.getInstance().track(it)
        }
    }

    override fun createContentView(contentId: Int): ViewGroup {
        return AudioContentView(context).apply {
            id = contentId
            // Keeping this reference lets the setters above reach the content; before this runs
            // they do nothing.
            audioContentView = this
            // Adds the point strip across the full width, pinned to the bottom of the content's
            // relative layout.
            relativeLayout.addView(
                audioPointContentView,
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    context.getDimenInt(EditDimenIds.d04)
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    bottomMargin = context.getDimenInt(EditDimenIds.d02)
                })
            // The content view gets this view's scale calculator, and the wave provider is created
            // only when both the calculator and the store are present. updateTimelineModel repeats
            // both steps for a view built earlier.
            scaleCalculator = this@GaltaViaView.scaleCalculator
            ensureWavePathProvider(this)
        }
    }

    fun ensureWavePathProvider(contentView: AudioContentView) {
        val scaleCalculator = scaleCalculator ?: return
        if (store == null) {
            return
        }
        // An existing provider is kept, so a later scale calculator is not passed to it here.
        if (contentView.wavePathProvider == null) {
            contentView.wavePathProvider =
                WavePathProvider(DensityUtils.dp2px(8.0F), scaleCalculator)
        }
    }

    fun onOffsetChanged(offset: Float) {
    }

    fun updateTimelineModel(timelineModel: GaltaViaModel) {
        audioContentView?.run {
            ensureWavePathProvider(this)
            scaleCalculator = this@GaltaViaView.scaleCalculator
            // Rebinding and redrawing happen only when the model differs by equality, but text and
            // visibility are refreshed on every call.
            if (timelineModel != this.galtaViaModel) {
                // 更新当前音频模型及全部音频模型
                val store = store
                if (store != null) {
                    val currentModel =
                        store.state.mediaModel.audios.find { dragViewModel.id == it.uuid } ?: AudioModel()
                    setCurrentAndAllModels(
                        currentModel,
                        store.state.mediaModel.audios
                    )
                }
                bindTimelineModel(timelineModel)
                invalidate()
            }
            setText(timelineModel)
            updateContentVisibility()
        }
    }

    /**
     * 根据 [ScaleCalculator] 计算音频点的绘制位置
     */
    fun updateAudioPoints(scaleCalculator: ScaleCalculator) {
        // With no matching model, the provider keeps its previous items.
        val model = getAudioModel() ?: return
        val list: MutableList<AudioPointForDraw> = mutableListOf()
        // In the main track, points from every audio are drawn in this one view. Each is placed
        // relative to this model's startTimeInTimeline. Otherwise only this model's points are
        // drawn, using time after speed and shifted by the content padding.
        if (isShowingInMainTrack()) {


            store?.state?.mediaModel?.audios?.forEach { audio ->

                val correctTimeLineAudioPoint =
                    audio.audioPointList.filter { point ->

                        val endTime = audio.selectStartTime + audio.selectDuration
                        // The select window is inclusive at both ends. With select start 1_000_000
                        // and duration 2_000_000, points at 1_000_000 through 3_000_000 are kept
                        // and all others dropped.
                        !(audio.selectStartTime > point.timeUs || endTime < point.timeUs)

                    }.map {

                        // For example, a point at real timeline time 4_000_000, with this clip
                        // starting at 1_000_000, is drawn at timeToPosition(3_000_000).
                        AudioPointForDraw(
                            id = it.getPointId(),
                            xOffset = scaleCalculator.timeToPosition(
                                it.getPointRealTimeInTimeline(audio) -
                                    model.startTimeInTimeline
                            )
                        )
                    }

                list.addAll(correctTimeLineAudioPoint)

            }

            audioPointDataProvider.items = list
        } else {

            val pointsInRange =
                model.audioPointList.filter { point ->

                    val endTime = model.selectStartTime + model.selectDuration
                    !(model.selectStartTime > point.timeUs || endTime < point.timeUs)

                }.map { audioPoint ->

                    AudioPointForDraw(
                        id = audioPoint.getPointId(),
                        xOffset = scaleCalculator.timeToPosition(audioPoint.getTimeAfterSpeed(model)) - getContentPadding()
                    )
                }


            // Unlike the main-track branch, this branch invalidates the strip right away.
            audioPointDataProvider.items = pointsInRange
            audioPointContentView.invalidate()
        }
    }
}

package com.tencent.tavcut.timeline.widget.videotrack

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.timeline.model.ClipModel
import app.util.DensityUtils
import com.tencent.tavcut.timeline.widget.config.TrackConfig
import com.tencent.tavcut.timeline.widget.timeline.TimelineView
import timeline.drag.DragModel
import timeline.drag.DragTrackView
import timeline.drag.DragViewModel
import timeline.widget.scale.ScaleCalculator

/**
 * One clip of a video track, laid over the frames that [VideoTrackContainerView] draws. Its drag
 * model holds the clip's time on the timeline and, as id, the clip's uuid; [scaleCalculator] turns
 * them into its place. While selected it shows the trim sliders of [TimelineView].
 */
open class VideoTrackTimelineView(
    context: Context,
    attrs: AttributeSet? = null,
    dragModel: DragModel
) : TimelineView(context, attrs), DragTrackView {

    private var dragModel: DragModel = dragModel

    private var dragging = false

    /** Screen x where the slider drag began, and the last one it moved to. */
    private var downX = 0f
    private var lastX = 0f

    /** The clip shown, as last bound. */
    var clip: ClipModel? = null
        private set

    /** Told the trimmed clip, and whether its start moved, when a slider is let go after moving. */
    var trimListener: ((ClipModel, Boolean) -> Unit)? = null

    override var dragViewModel: DragViewModel = dragModel.toDragViewModel(null)
        set(value) {
            field = value
            requestLayout()
        }

    override var scaleCalculator: ScaleCalculator? = null
        set(value) {
            val oldScale = field?.pxPerSecond
            field = value
            dragViewModel = dragModel.toDragViewModel(value)
            if (value != null && oldScale != null && oldScale > 0f && oldScale != value.pxPerSecond) {
                onScale(value.pxPerSecond / oldScale)
            }
        }

    /** The uuid of the clip shown. */
    val uuid: String get() = dragModel.id

    /** Left edge (px) of the clip on the track. */
    val startPosition: Int get() = dragViewModel.startPosition

    /** Width (px) of the clip on the track. */
    val clipWidth: Int get() = dragViewModel.endPosition - dragViewModel.startPosition

    override fun getTrackType(): Int = 0

    /**
     * Makes the layer over the content into which the clip's own views go ([index] is the clip's
     * place on the track); called once, after the view is built.
     */
    open fun createClipLayer(index: Int): ViewGroup = RelativeLayout(context).also {
        contentView?.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Shows [model]: its time on the timeline and its uuid. A drag in progress ends without effect.
     * [trackConfig] gives the height of the frame strip; the view keeps its height without it.
     * [isScrollToCenter] and [willAutoBorder] are taken for the callers and change nothing here.
     */
    open fun bindData(model: ClipModel, isScrollToCenter: Boolean, willAutoBorder: Boolean, trackConfig: TrackConfig?) {
        cancelDrag()
        clip = model
        // Select status 1 is the selected clip: it shows the trim sliders.
        isSelected = model.drawData.selectStatus == 1
        dragModel = dragModel.copy(
            startTime = model.timeData.startTime,
            endTime = model.timeData.startTime + model.timeData.duration,
            id = model.uuid
        )
        dragViewModel = dragModel.toDragViewModel(scaleCalculator)
        trackConfig?.let { frameHeight = DensityUtils.dp2px(it.itemHeight) }
    }

    /** The zoom changed by [scaleFactor] (new / old); the clip is laid out again. */
    open fun onScale(scaleFactor: Float) {
        requestLayout()
    }

    /** A slider drag began at [startX]. */
    open fun onDragStart(startX: Float) = Unit

    /** A slider drag ended; [shouldEmit] when its result is to be applied. */
    open fun onDragEnd(shouldEmit: Boolean) = Unit

    /** Forgets a slider drag in progress. */
    open fun cancelDrag() {
        dragging = false
    }

    override fun notifyMove(newStart: Float) {
        super.notifyMove(newStart)
        if (!dragging) {
            dragging = true
            downX = newStart
            lastX = newStart
            onDragStart(newStart)
        }
    }

    override fun notifyLeftSlide(newStart: Float) {
        super.notifyLeftSlide(newStart)
        slideTo(newStart, true)
    }

    override fun notifyRightSlide(newEnd: Float) {
        super.notifyRightSlide(newEnd)
        slideTo(newEnd, false)
    }

    /** Moves the dragged edge with the finger until the clip is bound again. */
    private fun slideTo(x: Float, left: Boolean) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val step = (x - lastX).toInt()
        lastX = x
        if (left) params.leftMargin += step
        params.width += if (left) -step else step
        layoutParams = params
    }

    override fun notifyDragEnd(left: Boolean) {
        super.notifyDragEnd(left)
        if (dragging) {
            dragging = false
            onDragEnd(true)
            trimmed(left)?.let { trimListener?.invoke(it, left) }
        }
    }

    /**
     * The clip with the edge moved by the drag: its time on the timeline changes by the distance
     * dragged, its selected part of the source by that times the speed. The selection stays within
     * the source and at least [MIN_TRIM_DURATION] long. Null when nothing moved.
     */
    private fun trimmed(left: Boolean): ClipModel? {
        val model = clip ?: return null
        val scale = scaleCalculator ?: return null
        val data = model.timeData
        val speed = if (data.scaleDuration > 0) data.selectDuration.toDouble() / data.scaleDuration else 1.0
        val delta = (scale.positionToTime((lastX - downX).toInt()) * speed).toLong()
        val selectEnd = data.selectStartTime + data.selectDuration
        val (start, end) = if (left) {
            data.selectStartTime + delta to selectEnd
        } else {
            data.selectStartTime to selectEnd + delta
        }
        val sourceEnd = data.sourceStartTime + data.sourceDuration
        val newStart = if (left) minOf(maxOf(start, data.sourceStartTime), end - MIN_TRIM_DURATION) else start
        val newEnd = if (left) end else maxOf(minOf(end, sourceEnd), start + MIN_TRIM_DURATION)
        val selectDuration = newEnd - newStart
        if (selectDuration == data.selectDuration) return null
        val scaleDuration = (selectDuration / speed).toLong()
        return model.copy(
            timeData = data.copy(
                duration = data.duration + scaleDuration - data.scaleDuration,
                scaleDuration = scaleDuration,
                selectDuration = selectDuration,
                selectStartTime = newStart
            )
        )
    }

    companion object {
        /** The shortest part of a source a trim leaves (us): one frame at 30 fps. */
        const val MIN_TRIM_DURATION = 33_333L
    }
}

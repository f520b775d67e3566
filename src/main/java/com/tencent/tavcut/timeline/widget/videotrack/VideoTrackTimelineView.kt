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
            onDragStart(newStart)
        }
    }

    override fun notifyDragEnd(left: Boolean) {
        super.notifyDragEnd(left)
        if (dragging) {
            dragging = false
            onDragEnd(true)
        }
    }
}

/*
 * Shows one filter clip as a non-draggable track on the edit timeline, and turns its clicks,
 * selection changes and time-range refreshes into actions on the shared store. The
 * FilterContentView built in createContentView is the only drawing target. Invalidation, corner
 * radii and the bound filter model are forwarded to it, so these calls do nothing until that
 * method has run. Every update sends the id, start, end and track index taken from dragViewModel,
 * with a hint string chosen by whether the change came from a drag.
 */
package com.tencent.videocut.module.edit.main.filter.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectTimeline
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView
import app.edit.core.StringResources
import edit.filter.getTitle
import app.edit.state.EditState
import app.edit.action3.FilterMenuClickAction
import app.edit.action3.UpdateFilterActionModel
import app.edit.action3.UpdateFilterWithRecordAction
import app.edit.sticker.mapping.TrackSceneUtils
import app.edit.sticker.mapping.selectFilterTrack
import video.report.api.ClickTracker
import timeline.drag.DragModel

@SuppressLint("ViewConstructor")
class FilterTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    dragModel: DragModel
) : StoreTimelineView(context, attrs, defStyleAttr, dragModel) {

    private var contentView: FilterContentView? = null

    override fun invalidateContent() {
        contentView?.invalidate()
    }

    /**
     * Range refreshes pass true and get the drag tip. Selection changes use the default false and
     * get the filter edit text.
     */
    fun getEditHintRes(isDragging: Boolean) = if (isDragging) StringResources.tip_drag else StringResources.filter_edit

    override fun canDrag() = false

    override fun refreshTimeRange() {
        super.refreshTimeRange()
        dispatchFilterUpdate(dragViewModel.toDragModel(), true)
    }

    override fun getTrackType(): Int = 6

    override fun getTrackReportId() = "video_track_filter"

    override fun createContentView(id: Int): ViewGroup? {
        return FilterContentView(context).apply {
            this.id = id
            contentView = this
        }
    }

    override fun getMaxEndTime(): Long {
        // Falls back to -1 when the store or its state is missing.
        return store?.state?.timeLineState?.videoSourceDuration ?: -1
    }

    override fun setLeftNeedRadius(needRadius: Boolean) {
        contentView?.leftNeedRadius = needRadius
    }

    override fun setRightNeedRadius(needRadius: Boolean) {
        contentView?.rightNeedRadius = needRadius
    }

    override fun initClickListener() {
        setOnClickListener {
            store?.let {
                // On a default track type, a click clears the selection and opens the filter menu
                // instead of selecting this clip.
                if (TrackSceneUtils.isDefaultTrackType(it.state.timeLineState.currentTrackType)) {
                    it.dispatchUnSelectTimeline()
                    it.dispatch(FilterMenuClickAction())
                } else {
                    selectFilterTrack(it, dragViewModel.id, isSelected)
                }
            }

            // Runs on every click, even when store is null.
            ClickTracker.getInstance().trackClick(it)
        }
    }

    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)

        // The inherited shouldDispatchUpdate check decides whether a selection change is written
        // back.
        if (shouldDispatchUpdate()) {
            dispatchFilterUpdate(dragViewModel.toDragModel())
        }
    }

    fun dispatchFilterUpdate(dragModel: DragModel, isDraging: Boolean = false) {
        store?.dispatch(
            UpdateFilterWithRecordAction(
                UpdateFilterActionModel(
                    id = dragModel.id,
                    startTimeUs = dragModel.startTime,
                    endTimeUs = dragModel.endTime,
                    trackIndex = dragModel.trackIndex
                ),
                toastMsgId = getEditHintRes(isDraging)
            )
        )
    }


    fun bindFilterModel(model: FilterModel) {
        contentView?.setText(model.getTitle())
        contentView?.filterModel = model
    }
}

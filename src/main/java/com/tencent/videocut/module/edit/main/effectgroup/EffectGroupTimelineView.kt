/*
 * Shows one effect group as a clip on the edit timeline and turns taps and drags on it into store
 * actions. The content view is created in createContentView and kept here; until then, every text,
 * tag and corner update is skipped. A click switches the selection based on what the store
 * currently has selected. A finished drag is sent as a time-range change carrying the item's id,
 * start, end and track index.
 */
package com.tencent.videocut.module.edit.main.effectgroup

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import video.report.api.ClickTracker
import timeline.drag.DragModel
import app.base.video.module.edit.main.timeline.isEmptySelection
import app.edit.action3.ChangeEffectGroupTimeRangeAction
import app.edit.action3.EffectGroupMenuClickAction
import app.edit.action3.SelectItem
import app.edit.action3.UpdateEffectGroupActionModel
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectTimeline
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView

/**
 * TimelineView of EffectGroup
 */
internal class EffectGroupTimelineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    dragModel: DragModel,
) :
    StoreTimelineView(context, attrs, defStyleAttr, dragModel) {

    /**
     * Null until createContentView runs. Every update goes through null-checked calls, so updates
     * do nothing before then.
     */
    private var contentView: EffectGroupContentView? = null

    /**
     * Reloads tag visibility and text layout from the store before redrawing, so a selection
     * change shows on the next invalidate.
     */
    override fun invalidateContent() {
        updateViewState()
        contentView?.invalidate()
    }

    fun updateViewState() {
        val s = store ?: return
        // The tag and the text layout both follow whether any timeline item is selected, not
        // whether this item is.
        contentView?.setTagVisible(!isEmptySelection(s.state.timeLineState.selectedItem))
        contentView?.updateTextLayout(!isEmptySelection(s.state.timeLineState.selectedItem))
    }

    override fun initClickListener() {
        setOnClickListener { view ->
            handleSelectionClick()
            // The click is reported only after the selection change has been dispatched.
            ClickTracker.getInstance().onViewClicked(view)
        }
    }

    override fun getTrackType(): Int = 1

    override fun createContentView(id: Int): ViewGroup {
        val view = EffectGroupContentView(context)
        view.id = id
        this.contentView = view
        return view
    }

    override fun getTrackReportId(): String = ""

    fun bindModel(model: EffectGroupModel) {
        contentView?.setText(model.name)
        contentView?.setTagText(model.tagName)
    }

    /**
     * If nothing is selected, the click clears the selection and opens the menu. If this item is
     * selected, it is unselected. Otherwise this item becomes selected.
     */
    private fun handleSelectionClick() {
        val s = store ?: return
        when {
            isEmptySelection(s.state.timeLineState.selectedItem) -> {
                s.dispatchUnSelectTimeline()
                s.dispatch(EffectGroupMenuClickAction())
            }

            isSelected -> {
                s.dispatchUnSelectTimeline()
            }

            else -> {
                // Builds the selection from the drag model's id, so the selection refers to this
                // clip.
                s.dispatch(
                    selectTimelineActionCreator(
                        SelectItem<Any>(
                            dragViewModel.id,
                            8,
                            extra = null
                        )
                    )
                )
            }
        }
    }

    fun onDragStateChanged(isDragging: Boolean) {
        // The isDragging flag is not read; whether an update is sent depends only on
        // shouldDispatchUpdate.
        if (shouldDispatchUpdate()) {
            dispatchTimelineUpdate(dragViewModel.toDragModel())
        }
    }

    override fun onDragFinished() {
        // The base class handles the drag end first. Then, unlike onDragStateChanged, the final
        // range is always dispatched, as long as a store is attached.
        super.onDragFinished()
        dispatchTimelineUpdate(dragViewModel.toDragModel())
    }

    override fun setLeftNeedRadius(needRadius: Boolean) {
        contentView?.leftNeedRadius = needRadius
    }

    override fun setRightNeedRadius(needRadius: Boolean) {
        contentView?.rightNeedRadius = needRadius
    }

    private fun dispatchTimelineUpdate(dragModel: DragModel) {
        val s = store ?: return
        s.dispatch(
            ChangeEffectGroupTimeRangeAction(
                UpdateEffectGroupActionModel(
                    id = dragModel.id,
                    startTimeUs = dragModel.startTime,
                    endTimeUs = dragModel.endTime,
                    trackIndex = dragModel.trackIndex,
                )
            )
        )
    }

}

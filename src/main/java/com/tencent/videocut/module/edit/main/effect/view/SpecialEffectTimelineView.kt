/*
 * Timeline clip view for one special effect, backed by the store held by StoreTimelineView. It
 * creates a SpecialEffectContentView and keeps a reference to it so that the corner setters,
 * bindModel and invalidateContent can reach it. A click either clears the selection or selects
 * this effect, depending on the current track type. Selection and time-range changes are written
 * back as an UpdateEffectAction carrying the drag model's id, times and track index.
 */
package com.tencent.videocut.module.edit.main.effect.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.edit.action3.BundleAction
import app.edit.core.StringResources
import app.edit.action3.UpdateEffectAction
import app.edit.sticker.mapping.TrackSceneUtils
import app.edit.sticker.mapping.selectSpecialEffect
import video.report.api.ClickTracker
import timeline.drag.DragModel
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectTimeline
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView

@SuppressLint("ViewConstructor")
class SpecialEffectTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    dragModel: DragModel
) : StoreTimelineView(context, attrs, defStyleAttr, dragModel) {

    /**
     * Set only inside createContentView; until then the radius setters, bindModel and
     * invalidateContent do nothing.
     */
    private var contentView: SpecialEffectContentView? = null

    override fun getMaxEndTime(): Long {
        // Falls back to -1 when no store or state is present.
        return store?.state?.timeLineState?.videoSourceDuration ?: -1L
    }

    override fun createContentView(viewId: Int): ViewGroup {
        return SpecialEffectContentView(context).apply {
            id = viewId
            contentView = this
        }
    }

    override fun setLeftNeedRadius(needRadius: Boolean) {
        contentView?.leftNeedRadius = needRadius
    }

    override fun setRightNeedRadius(needRadius: Boolean) {
        contentView?.rightNeedRadius = needRadius
    }

    override fun initClickListener() {
        setOnClickListener { view ->
            val store = store
            if (store != null) {
                // On a default track type the click clears the timeline selection and dispatches a
                // BundleAction instead of selecting; otherwise selectSpecialEffect gets the
                // current selected flag.
                if (TrackSceneUtils.isDefaultTrackType(store.state.timeLineState.currentTrackType)) {
                    store.dispatchUnSelectTimeline()
                    store.dispatch(BundleAction())
                } else {
                    selectSpecialEffect(store, dragViewModel.id, isSelected)
                }
            }
            // Tracked on every click, even when no store is attached.
            ClickTracker.getInstance().track(view)
        }
    }

    override fun getTrackType(): Int {
        return 7
    }

    override fun getTrackReportId(): String {
        return "video_track_effect"
    }

    fun isMenuEnabled(): Boolean {
        return false
    }

    fun bindModel(model: SpecialEffectModel) {
        contentView?.setText(model.name)
    }

    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        // Reads the view's isSelected, not the parameter, after the base has handled the change;
        // deselection dispatches nothing.
        if (isSelected) {
            updateEffect(dragViewModel.toDragModel())
        }
    }

    override fun invalidateContent() {
        contentView?.invalidate()
    }

    override fun refreshTimeRange() {
        super.refreshTimeRange()
        // Passing forceUpdate true makes the toast tip_drag; the selection path passes false and
        // gets menu_text_effect.
        updateEffect(dragViewModel.toDragModel(), true)
    }

    fun updateEffect(dragModel: DragModel, forceUpdate: Boolean = false) {
        store?.run {
            dispatch(
                UpdateEffectAction(
                    id = dragModel.id,
                    startTimeUs = dragModel.startTime,
                    endTimeUs = dragModel.endTime,
                    trackIndex = dragModel.trackIndex,
                    toastMsgId = toastMsgIdFor(forceUpdate)
                )
            )
        }
    }

    private fun toastMsgIdFor(forceUpdate: Boolean) =
        if (forceUpdate) StringResources.tip_drag else StringResources.menu_text_effect

}

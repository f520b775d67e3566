package com.tencent.videocut.module.edit.main.filter.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.edit.action3.FilterMenuClickAction
import app.edit.core.StringResources
import app.edit.core2.Action
import com.tencent.videocut.module.edit.main.timeline.view.EmptyTimelineView
import timeline.drag.DragModel

/**
 * The filter track while it holds no filter: a tap opens the filter menu, as a tap on a filter of
 * the default track does.
 */
@SuppressLint("ViewConstructor")
class FilterEmptyTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    dragModel: DragModel
) : EmptyTimelineView(context, attrs, defStyleAttr, dragModel) {

    /**
     * The same track type as FilterTimelineView.
     */
    override fun getTrackType(): Int = 6

    override fun getEmptyText(): String = context.getString(StringResources.empty_track_filter)

    override fun getEmptyClickAction(): Action = FilterMenuClickAction()
}

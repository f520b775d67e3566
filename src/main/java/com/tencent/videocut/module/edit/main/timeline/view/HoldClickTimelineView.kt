package com.tencent.videocut.module.edit.main.timeline.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.edit.action3.UpdateTimelineTrackScene
import timeline.drag.DragModel

/**
 * The covered part of a fixed track in the main view (from the start to the playhead): it can't be
 * dragged, and a tap opens that track's own scene.
 */
@SuppressLint("ViewConstructor")
class HoldClickTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    dragModel: DragModel
) : StoreTimelineView(context, attrs, defStyleAttr, dragModel) {

    private var mainTrackType = 0

    init {
        setOnClickListener { store?.dispatch(UpdateTimelineTrackScene(mainTrackType)) }
    }

    fun setMainTrackType(trackType: Int) {
        mainTrackType = trackType
    }

    override fun getTrackType(): Int = mainTrackType

    override fun canDrag(): Boolean = false
}

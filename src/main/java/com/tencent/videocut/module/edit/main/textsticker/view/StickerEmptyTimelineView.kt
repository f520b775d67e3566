/*
 * Placeholder for the sticker track when it has no clips. It reports its own track type, shows a
 * prompt to add a sticker, and supplies an action that opens StickerFragment. The bundle it passes
 * marks the panel as opened from the main screen.
 */
package com.tencent.videocut.module.edit.main.textsticker.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.tencent.videocut.module.edit.main.sticker.StickerFragment
import com.tencent.videocut.module.edit.main.timeline.view.EmptyTimelineView

import app.edit.action3.OpenFragmentAction
import app.edit.core.StringResources
import app.edit.core2.Action
import timeline.drag.DragModel

@SuppressLint("ViewConstructor")
class StickerEmptyTimelineView : EmptyTimelineView {
    /**
     * Uses no attributes and a default style of 0.
     */
    constructor(context: Context, dragModel: DragModel) : this(context, null, 0, dragModel)
    constructor(context: Context, attrs: AttributeSet?, dragModel: DragModel) : this(
        context,
        attrs,
        0,
        dragModel
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, dragModel: DragModel) : super(context, attrs, defStyleAttr, dragModel)

    override fun getTrackType(): Int = 5

    override fun getEmptyText(): String = context.getString(
        StringResources.text_sticker_track_add)

    /**
     * Builds a fresh Bundle on each call, with the flag set to true, for the fragment being
     * opened.
     */
    override fun getEmptyClickAction(): Action = OpenFragmentAction(Bundle().apply {
        putBoolean("sticker_panel_open_from_main", true)
    }, StickerFragment::class.java)
}

/*
 * Placeholder for the empty text track: it uses track type 4 like TextTimelineView, shows the
 * add-text string and hands back NoneAction as its click action.
 */
package com.tencent.videocut.module.edit.main.textsticker.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.base.editor.module.main.R
import app.edit.action3.NoneAction
import app.edit.core2.Action
import timeline.drag.DragModel
import com.tencent.videocut.module.edit.main.timeline.view.EmptyTimelineView

@SuppressLint("ViewConstructor")
class TextEmptyTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    dragModel: DragModel
) : EmptyTimelineView(context, attrs, defStyleAttr, dragModel) {
    override fun getTrackType() = 4
    override fun getEmptyText() = context.getString(R.string.text_text_track_add)
    override fun getEmptyClickAction(): Action = NoneAction()
}

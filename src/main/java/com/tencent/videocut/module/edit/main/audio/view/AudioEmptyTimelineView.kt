package com.tencent.videocut.module.edit.main.audio.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.edit.action3.EmptyAction
import app.edit.core.StringResources
import app.edit.core2.Action
import com.tencent.videocut.module.edit.main.timeline.view.EmptyTimelineView
import timeline.drag.DragModel

/**
 * The audio track while it holds no audio: a tap opens the audio menu (MenuMiddleware turns
 * EmptyAction into the audio sub menu).
 */
@SuppressLint("ViewConstructor")
class AudioEmptyTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    dragModel: DragModel
) : EmptyTimelineView(context, attrs, defStyleAttr, dragModel) {

    /**
     * The same track type as GaltaViaView.
     */
    override fun getTrackType(): Int = 3

    override fun getEmptyText(): String = context.getString(StringResources.text_audio_track_add)

    override fun getEmptyClickAction(): Action = EmptyAction()
}

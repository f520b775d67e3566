/*
 * Supplies the empty placeholder for the effect-group timeline track: the base EmptyTimelineView
 * receives the localized add-effect-group text, an EffectGroupMenuClickAction to dispatch when
 * tapped, and track type 1.
 */
package com.tencent.videocut.module.edit.main.effectgroup

import android.content.Context
import android.util.AttributeSet
import app.edit.core.StringResources
import app.edit.action3.EffectGroupMenuClickAction
import app.edit.core2.Action
import timeline.drag.DragModel
import com.tencent.videocut.module.edit.main.timeline.view.EmptyTimelineView

class EffectGroupEmptyTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    dragModel: DragModel
) : EmptyTimelineView(context, attrs, defStyle, dragModel) {

    override fun getEmptyText(): String {
        return context.getString(StringResources.text_effect_group_track_add)
    }

    override fun getEmptyClickAction(): Action {
        // A new action instance is built on each call.
        return EffectGroupMenuClickAction()
    }

    override fun getTrackType(): Int {
        return 1
    }

}

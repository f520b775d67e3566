/*
 * Placeholder shown on the special-effect track when it holds no clips: it gives the base
 * EmptyTimelineView the track type, the localized add prompt, and the action to dispatch when the
 * placeholder is clicked.
 */
package com.tencent.videocut.module.edit.main.effect.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.edit.core2.Action
import app.edit.core.StringResources
import app.edit.action3.BundleAction
import timeline.drag.DragModel
import com.tencent.videocut.module.edit.main.timeline.view.EmptyTimelineView

@SuppressLint("ViewConstructor")
class SpecialEffectEmptyTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    dragModel: DragModel
) : EmptyTimelineView(context, attrs, defStyleAttr, dragModel) {

    /**
     * Same value that SpecialEffectTimelineView.getTrackType returns.
     */
    override fun getTrackType(): Int {
        return 7
    }

    override fun getEmptyText(): String {
        return context.getString(StringResources.text_effect_track_add)
    }

    override fun getEmptyClickAction(): Action {
        return BundleAction()
    }
}

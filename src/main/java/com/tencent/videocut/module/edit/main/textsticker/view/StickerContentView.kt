/*
 * Timeline content for a sticker clip: a vertical layout, centred vertically, whose background
 * colour comes from the theme. Animation loop progress, range and the auto-scale flag are all
 * passed straight to a TimelineAnimWidget. That widget is created on first use with this view as
 * its host and is asked to refresh its visibility whenever layout bounds change.
 */
package com.tencent.videocut.module.edit.main.textsticker.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import com.tencent.videocut.module.edit.main.timeline.view.ImageContentView

import app.caption.switchmap.AnimLoopListener
import app.edit.core.EditColorIds
import app.util.ThemeUtil

class StickerContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageContentView(context, attrs, defStyle), AnimLoopListener {

    /**
     * Built the first time any setter or onLayout reaches it, not at construction.
     */
    private val animWidget by lazy { TimelineAnimWidget(context, this) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = VERTICAL
    }

    override val contentBackgroundColor: Int
        get() {
            // The theme attribute is resolved again each time the colour is read, so it follows
            // the current context theme.
            val colorId = ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_timeline_sticker_backgroundColor, context)
            return resources.getColor(colorId)
        }

    override fun setAnimLoopProgress(progress: Float) {
        animWidget.setAnimLoopProgress(progress)
    }

    override fun setAnimRange(min: Float, max: Float) {
        animWidget.setAnimRange(min, max)
    }

    fun setAutoScaleProgress(isAutoScaleProgress: Boolean) {
        animWidget.setAutoScaleProgress(isAutoScaleProgress)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Visibility is refreshed only when the bounds actually changed, not on every layout pass.
        if (changed) {
            animWidget.updateVisibility()
        }
    }
}

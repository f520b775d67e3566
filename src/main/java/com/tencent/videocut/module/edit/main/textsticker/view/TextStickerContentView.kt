/*
 * Text content for a timeline item that also takes animation marks, forwarding each to a
 * TimelineAnimWidget that adds its indicator as a child of this vertical layout. Layout changes
 * re-check whether that indicator still fits.
 */
package com.tencent.videocut.module.edit.main.textsticker.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import app.caption.switchmap.AnimLoopListener
import com.tencent.videocut.module.edit.main.timeline.view.TextRelativeLayoutContentView as TextContentView

class TextStickerContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextContentView(context, attrs, defStyleAttr),
    AnimLoopListener {

    /**
     * Lazy, so the indicator child is added to this layout only when first needed.
     */
    private val animWidget by lazy { TimelineAnimWidget(context, this) }

    init {
        // Children stack vertically and sit centred, which the widget's fit check measures.
        gravity = Gravity.CENTER_VERTICAL
        orientation = VERTICAL
    }

    override fun setAnimRange(enterProgress: Float, exitProgress: Float) {
        animWidget.setAnimRange(enterProgress, exitProgress)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Visibility depends on measured heights, so it is re-checked only when the bounds
        // actually changed.
        if (changed) {
            animWidget.updateVisibility()
        }
    }

    override fun setAnimLoopProgress(loopProgress: Float) {
        animWidget.setAnimLoopProgress(loopProgress)
    }

    fun setAutoScaleProgress(currentAutoScale: Boolean) {
        animWidget.setAutoScaleProgress(currentAutoScale)
    }
}

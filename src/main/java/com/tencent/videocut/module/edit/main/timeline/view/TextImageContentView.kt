/*
 * Adds an icon slot in front of the inherited text inside the parent's relative layout, and
 * forwards animation loop progress and range to a TimelineAnimWidget that is made on first use.
 * After any layout that changes this view's bounds, the widget is told to recheck whether it
 * should show.
 */
package com.tencent.videocut.module.edit.main.timeline.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.caption.switchmap.AnimLoopListener
import app.util.DensityUtils
import com.tencent.videocut.module.edit.main.textsticker.view.TimelineAnimWidget

/**
 * Text track content with an icon before the text (an auto caption's source), and the animation
 * indicator of a text track below them.
 */
open class TextImageContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextRelativeLayoutContentView(context, attrs, defStyleAttr), AnimLoopListener {

    /**
     * The icon gets a generated id so the text can be placed to its right. It stays hidden until
     * setTrackIcon gives it a drawable.
     */
    private val iconView = ImageView(context).apply {
        id = generateViewId()
        isVisible = false
    }

    /**
     * Made on first use, by the first animation call or the first layout that changed the bounds,
     * and built with this view.
     */
    private val animWidget by lazy { TimelineAnimWidget(context, this) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = VERTICAL
        // The icon takes the same size and left margin as ImageContentView's image, so both kinds
        // of content place their picture alike.
        val size = DensityUtils.dp2px(ImageContentView.IMAGE_SIZE_DP)
        getRelativeLayout().addView(iconView, RelativeLayout.LayoutParams(size, size).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            leftMargin = DensityUtils.dp2px(ImageContentView.IMAGE_LEFT_MARGIN_DP)
        })
        (textView?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.RIGHT_OF, iconView.id)
    }

    /** Shows the drawable [resId] before the text. */
    fun setTrackIcon(resId: Int) {
        // Once set, the icon stays visible: no method here hides it again.
        iconView.setImageResource(resId)
        iconView.isVisible = true
    }

    override fun setAnimLoopProgress(progress: Float) {
        animWidget.setAnimLoopProgress(progress)
    }

    override fun setAnimRange(min: Float, max: Float) {
        animWidget.setAnimRange(min, max)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A layout that leaves the bounds unchanged skips the check, so the widget's visibility
        // follows only size or place changes.
        if (changed) {
            animWidget.updateVisibility()
        }
    }
}

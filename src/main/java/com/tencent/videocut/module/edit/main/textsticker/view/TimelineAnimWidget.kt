/*
 * Shows an animation marker inside a text timeline item in one of two modes: a loop fraction, or
 * an enter and exit range. Whichever setter ran last picks the mode, and the marker shows only
 * when that mode has a value of at least 0 and the parent's children, margins included, fit in its
 * measured height.
 */
package com.tencent.videocut.module.edit.main.textsticker.view

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.caption.switchmap.AnimLoopListener
import app.guide.api.childViews
internal class TimelineAnimWidget(val context: Context, val parent: LinearLayout) : AnimLoopListener {
    private val widgetView by lazy {
        AnimTimelineSubView(context).also {
            it.isVisible = false
            parent.addView(it)
        }
    }

    private var loopProgress = -1f
    /**
     * True after setAnimLoopProgress, false after setAnimRange; decides which values
     * updateVisibility checks.
     */
    private var hasLoopProgress = false

    private var enterProgress = -1f
    private var exitProgress = -1f

    /**
     * Includes the marker itself once added. Children of 40 plus a 4 margin and 20 in a 60-high
     * parent sum to 64, so the marker stays hidden.
     */
    private val fitsParent: Boolean
        get() {
            val contentHeight = parent.childViews().sumOf {
                val contentHeight = it.measuredHeight
                val topMargin = (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val bottomMargin = (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                contentHeight + topMargin + bottomMargin
            }
            return contentHeight <= parent.measuredHeight
        }

    internal fun updateVisibility() {
        // Hidden first so every early return below leaves the marker hidden.
        widgetView.isVisible = false
        if (hasLoopProgress) {
            if (loopProgress < 0) {
                return
            }
        } else {
            if (enterProgress < 0 && exitProgress < 0) {
                return
            }
        }

        widgetView.isVisible = fitsParent
    }

    override fun setAnimLoopProgress(loopProgress: Float) {
        this.loopProgress = loopProgress
        widgetView.setProgress(loopProgress)

        hasLoopProgress = true
        updateVisibility()
    }

    fun setAutoScaleProgress(currentAutoScale: Boolean) {
        widgetView.setAutoScaleProgress(currentAutoScale)
    }

    override fun setAnimRange(enterProgress: Float, exitProgress: Float) {
        this.enterProgress = enterProgress
        this.exitProgress = exitProgress
        widgetView.setRange(enterProgress, exitProgress)

        hasLoopProgress = false
        updateVisibility()
    }
}

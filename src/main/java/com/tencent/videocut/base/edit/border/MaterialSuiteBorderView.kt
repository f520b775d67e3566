/*
 * Draws one border per transform passed to setTransforms, rebuilding the item list and redrawing
 * each time, while single-transform updates through onTransformChanged are ignored.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import lib.video.editor.engine.transform.BorderTransform

class MaterialSuiteBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BorderView(context, attrs) {

    private var borderItems: List<BorderView.BorderItem> = listOf()

    override fun onTransformChanged(transform: BorderTransform) {
        // do nothing
    }

    override fun drawBorders(canvas: Canvas) {
        borderItems.forEach {
            drawBorder(canvas, it)
        }
    }

    /**
     * Each call replaces the whole list, and an empty list leaves no borders drawn.
     */
    override fun setTransforms(transformList: List<BorderTransform>) {
        borderItems = transformList.map {
            createBorderItem(it)
        }
        invalidate()
    }
}

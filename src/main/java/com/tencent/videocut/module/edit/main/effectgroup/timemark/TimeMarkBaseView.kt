/*
 * Base view for time-mark rendering. onDraw hands the canvas to the subclass's drawContent, and
 * updateModels stores the clip models and schedules a redraw. The owning scroller assigns
 * scaleCalculator for subclasses to read while drawing.
 */
package com.tencent.videocut.module.edit.main.effectgroup.timemark

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import timeline.widget.scale.ScaleCalculator
import timemark.model.TimeMarkMediaClipModel

/**
 * 时间标记效果渲染基类
 */
abstract class TimeMarkBaseView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    open var models: List<TimeMarkMediaClipModel>? = null
        set(models) {
            field = models
        }

    var scaleCalculator: ScaleCalculator? = null

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawContent(canvas)
    }

    /**
     * update models
     */
    fun updateModels(models: List<TimeMarkMediaClipModel>) {
        this.models = models
        // Assigning models alone does not redraw; invalidate schedules onDraw, so drawContent sees
        // the new list on the next frame.
        invalidate()
    }

    /**
     * 具体效果绘制
     * @param canvas
     */
    abstract fun drawContent(canvas: Canvas?)
}

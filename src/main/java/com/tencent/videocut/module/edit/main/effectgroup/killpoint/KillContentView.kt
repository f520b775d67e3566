/*
 * Draws a row of downward-pointing triangles with a text tag for each time mark of each media clip
 * model on the timeline. drawKillPoints walks the models and keeps a running x offset. For each
 * mark, drawSegment places a triangle, then builds a KillSegment that points at the following
 * mark, either in the same clip or in the next clip. drawText uses that segment to draw the tag
 * only when it fits before the following mark. The x positions depend on the scaleCalculator from
 * TimeMarkBaseView.
 */
package com.tencent.videocut.module.edit.main.effectgroup.killpoint

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import app.media.editor.module.edit.R
import timemark.model.TimeMarkMediaClipModel
import app.clip.convert.getDimenFloat
import app.clip.convert.getDimenInt
import app.media.editor.utils.resource.getResColor
import app.clip.convert.getResString
import timeline.widget.scale.ScaleCalculator
import com.tencent.logger.Logger
import com.tencent.videocut.model.TimeMark
import com.tencent.videocut.module.edit.main.effectgroup.timemark.TimeMarkBaseView

class KillContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TimeMarkBaseView(context, attrs, defStyleAttr) {

    /**
     * The triangle's width and height; half of it is taken with integer division in drawTriangle.
     */
    private val pointSize = context.getDimenInt(R.dimen.d11P5)
    /**
     * Gap between the triangle's right edge and the tag text.
     */
    private val textMargin = context.getDimenInt(R.dimen.d03P5)

    private val tagText = context.getResString(R.string.effect_group_kill_tag)

    private val paintForText by lazy {
        Paint().apply {
            color = context.getResColor(R.color.timeline_black_alpha_60)
            isAntiAlias = true
            textSize = context.getDimenFloat(R.dimen.d09)
        }
    }
    private val paintForView by lazy {
        Paint().apply {
            color = context.getResColor(R.color.effect_group_kill_point)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    /**
     * One Path reused for every triangle; drawTriangle resets it before each use.
     */
    private val path = Path()

    override fun drawContent(canvas: Canvas) {
        drawKillPoints(canvas)
    }

    fun drawKillPoints(canvas: Canvas) {
        // Nothing is drawn when there are no models.
        val models = models ?: return
        var startX = 0f
        models.forEachIndexed { i, model ->
            val nextModel =
                if (i + 1 < models.size) models[i + 1] else null
            scaleCalculator?.let {
                drawSegment(model, startX, nextModel, canvas, it)
                // Moves the offset past this clip, using the clip's pixel value divided by its
                // duration. Nothing is drawn or advanced while scaleCalculator is null.
                startX += (it.timeToPixels(model.startTime) / model.duration)
            }
        }
    }

    fun drawSegment(
        model: TimeMarkMediaClipModel,
        startX: Float,
        nextModel: TimeMarkMediaClipModel?,
        canvas: Canvas?,
        scaleCalculator: ScaleCalculator
    ) {
        val timeMarks = model.timeMarkList
        timeMarks.forEachIndexed { index, timeMark ->
            val killSegment = createSegment(index, timeMarks, startX, scaleCalculator, model, nextModel)
            // The mark's x is the clip offset plus the mark timestamp in pixels, divided by the
            // clip duration.
            val pointXCenter = timeToX(startX, model.duration, timeMark)
            val startTextX = drawTriangle(canvas, pointXCenter)
            drawText(canvas, startTextX, killSegment)
        }
    }

    fun drawText(canvas: Canvas?, startTextX: Float, killSegment: KillSegment?) {
        // The right edge the tag would reach. For example, with startTextX 106, margin 4,
        // fontSpacing 12 and text width 30, this is 152.
        val endTextX = textMargin + startTextX + paintForText.fontSpacing + paintForText.measureText(tagText)
        // Without a segment the limit equals endTextX, so the tag for the last mark of the last
        // clip is always drawn.
        val maxEndTextX = if (killSegment != null) timeToX(
            killSegment.startX,
            killSegment.scale,
            killSegment.mark,
            killSegment.startX + killSegment.width
        ) else endTextX
        // With the example above and a following mark at x 150, 152 > 150, so the tag is skipped
        // to avoid overlapping.
        if (endTextX <= maxEndTextX) {
            // Centres the text vertically in the view's measured height.
            val baseLight = (measuredHeight + paintForText.textSize) / 2 - paintForText.fontMetrics.descent
            canvas?.drawText(tagText, startTextX + textMargin, baseLight, paintForText)
        }
    }

    fun drawTriangle(
        canvas: Canvas?,
        pointXCenter: Float,
    ): Float {
        path.reset()
        // For example, with pointSize 12 and a centre of 100, the base runs from 94 to 106 at the
        // top and the tip sits at (100, 12).
        val pointWidth = pointSize / 2
        val startX = pointXCenter - pointWidth
        val endX = pointXCenter + pointWidth
        val startY = 0f
        val endY = pointSize.toFloat()
        Logger.d.c(
            "KillContentView",
            "startX:$startX, endX:$endX, startY:$startY, endY:$endY, pointXCenter:$pointXCenter"
        )

        path.moveTo(startX, startY)
        path.lineTo(endX, startY)
        path.lineTo(pointXCenter, endY)
        path.lineTo(startX, startY)
        canvas?.drawPath(path, paintForView)
        // The right edge of the base is where the tag text starts.
        return endX
    }

    fun createSegment(
        index: Int,
        timeMarks: List<TimeMark>,
        startX: Float,
        scaleCalculator: ScaleCalculator,
        model: TimeMarkMediaClipModel,
        nextModel: TimeMarkMediaClipModel?,
    ): KillSegment? {
        var killSegment: KillSegment? = null
        // If another mark follows in this clip, the segment keeps the same offset and scale and
        // targets that mark.
        if (index + 1 < timeMarks.size) {
            killSegment = KillSegment(
                startX,
                scaleCalculator.timeToPixels(model.startTime) / model.duration,
                model.duration,
                timeMarks[index + 1],
            )
        } else {
            // For the last mark of a clip, the segment starts at the next clip's offset and
            // targets that clip's first mark, or null if it has none. For the last clip, no
            // segment is made.
            nextModel?.let {
                killSegment = KillSegment(
                    startX + scaleCalculator.timeToPixels(model.startTime) / model.duration,
                    scaleCalculator.timeToPixels(nextModel.startTime) / nextModel.duration,
                    nextModel.duration,
                    if (nextModel.timeMarkList.isNotEmpty()) nextModel.timeMarkList[0] else null
                )
            }
        }
        return killSegment
    }

    fun timeToX(startX: Float, scale: Float, mark//时间
                        : TimeMark?, maxX: Float = startX): Float {//最大值
        // With no mark, maxX is returned. drawText passes the segment's end, so a next clip
        // without marks limits the text to that clip's width.
        mark ?: return maxX
        if (scaleCalculator != null) {
            return startX + scaleCalculator!!.timeToPixels(mark.timestamp) / scale
        } else {
            // Without a scale calculator every position falls back to 0.
            return 0f
        }
    }

    inner class KillSegment(
        val startX: Float,
        val width: Float,
        val scale: Float,
        val mark: TimeMark?,
    )
}

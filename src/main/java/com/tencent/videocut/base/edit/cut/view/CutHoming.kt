/*
 * Animates the crop editor back into a valid layout: the content picture and the crop frame are
 * scaled about a pivot and translated from their current place to a target. Both entry points
 * build a start and end HomingValue and hand them to runHoming, which drives one shared
 * ValueAnimator through HomingEvaluator. On each frame the listener composes the view transform
 * captured at start with the interpolated scale and offset, and pushes a preview to the editor
 * view and the crop window. Only when the animation ends is the computed matrix written into the
 * caller's RectData, so those rectangles are mutated in place.
 */
package com.tencent.videocut.base.edit.cut.view

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.RectF
import app.cut.info.CutTransformListener
import app.cut.rect.RectTransform
import app.video.editor.util.rect.RectFScaler
import edit.cut.window.CutWindowView
import com.tencent.videocut.base.edit.cut.view.util.Rectangle
import kotlin.math.max

class CutHoming {
    /**
     * One lazily created animator serves every call, so only one homing can run at a time;
     * isAnimating() is the guard both entry points check first.
     */
    private val animator by lazy { ValueAnimator() }
    private val evaluator by lazy { HomingEvaluator() }

    fun isAnimating() = animator.isRunning

    /**
     * Mutable geometry owned by the caller; the end callbacks overwrite contentRect,
     * scaleContentRect and, in startHoming, cutRect.
     */
    data class RectData(
        val visibleRect: RectF,
        val contentRect: Rectangle,
        val cutRect: RectF,
        val scaleContentRect: RectF,
        val rotate: Float,
    )

    /**
     * 回正到新的裁剪框
     */
    fun startHoming(rd: RectData, newCutRect: RectF, cutWindow: CutWindowView, view: CutTransformListener, useCutRect: Boolean = false) {
        if (isAnimating()) return

        /**
         * Scratch rectangle reused on every frame; it is reset from rd.contentRect before each
         * transform, so frames never compound.
         */
        val recorderRectangle = Rectangle()
        val endRectF = RectF(newCutRect).apply {
            RectFScaler.scaleToFit(this, rd.visibleRect)
        }
        val fromRectF = if (useCutRect) RectF(rd.cutRect) else RectF(newCutRect)
        /**
         * Snapshot of the editor transform at start; each frame applies the animated delta to this
         * copy instead of to the live, already-moved transform.
         */
        val recorderMatrix = Matrix().apply {
            view.transform(this)
        }
        val originalCutRect = RectF(newCutRect)
        /**
         * Uniform zoom from the requested frame to its fitted size, e.g. a 200-wide newCutRect
         * fitted to 300 wide gives 1.5.
         */
        val totalRatio = endRectF.width() / originalCutRect.width()

        runHoming(
            start = HomingValue(
                translateX = originalCutRect.centerX(), translateY = originalCutRect.centerY(),
                scale = 1f, rotate = 0f,
                scaleX = 1f, scaleY = 1f,
            )
            ,
            end = HomingValue(
                translateX = endRectF.centerX(), translateY = endRectF.centerY(),
                scale = totalRatio, rotate = 0f,
                scaleX = endRectF.width() / rd.cutRect.width(),
                scaleY = endRectF.height() / rd.cutRect.height(),
            ),
            listener = object : HomingListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val v = animation.animatedValue as HomingValue
                    // 更新editor的显示
                    val finalMatrix = Matrix().apply {
                        set(recorderMatrix)
                        // Scale is pivoted on the original frame centre, then the evaluator's
                        // offset (end centre minus start centre, times fraction) moves that centre
                        // toward endRectF's centre.
                        postScale(v.scale, v.scale, originalCutRect.centerX(), originalCutRect.centerY())
                        postTranslate(v.translateX, v.translateY)
                    }
                    view.updateTransform(finalMatrix)

                    // 更新裁剪框显示
                    val matrix = Matrix().apply {
                        setScale(v.scale, v.scale, originalCutRect.centerX(), originalCutRect.centerY())
                        postTranslate(v.translateX, v.translateY)
                    }
                    recorderRectangle.setFrom(rd.contentRect)
                    recorderRectangle.transform(matrix)
                    // With useCutRect the previewed frame grows from the old cutRect about its own
                    // centre with separate x and y factors and no translation; otherwise
                    // newCutRect follows the same scale-and-offset matrix as the content.
                    if (useCutRect) {
                        fromRectF.set(rd.cutRect)
                        matrix.setScale(v.scaleX, v.scaleY, rd.cutRect.centerX(), rd.cutRect.centerY())
                        matrix.mapRect(fromRectF)
                    } else {
                        fromRectF.set(originalCutRect)
                        matrix.setScale(v.scale, v.scale, originalCutRect.centerX(), originalCutRect.centerY())
                        matrix.postTranslate(v.translateX, v.translateY)
                        matrix.mapRect(fromRectF)
                    }
                    cutWindow.updateRect(rd.visibleRect, recorderRectangle, fromRectF)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    val v = (animation as ValueAnimator).animatedValue as HomingValue
                    val matrix = Matrix().apply {
                        postScale(v.scale, v.scale, originalCutRect.centerX(), originalCutRect.centerY())
                        postTranslate(v.translateX, v.translateY)
                    }


                    // 更新数据
                    rd.contentRect.transform(matrix)

                    // Stores the axis-aligned bounds of the moved content measured after undoing
                    // the rotation, so later checks compare in unrotated space.
                    rd.scaleContentRect.set(rd.contentRect.getBounds(-rd.rotate))
                    // The final cut frame is newCutRect mapped by the end matrix, which lands it
                    // on endRectF's centre at totalRatio times its size.
                    rd.cutRect.set(originalCutRect)
                    matrix.mapRect(rd.cutRect)
                    cutWindow.updateRect(rd.visibleRect, rd.contentRect, rd.cutRect)
                }
            }
        )
    }

    /**
     * 按比例回正
     * @param cutWindow 裁剪框
     * @param view 编辑视图
     */
    fun homeWithRatio(rd: RectData, ratio: Float, cutWindow: CutWindowView, view: CutTransformListener) {
        if (isAnimating()) {
            return
        }
        // Exits early when the check finds nothing to correct, so no animation or data change
        // happens.
        if (!needsHoming(rd.contentRect, ratio, rd.cutRect)) {
            return
        }
        val cx: Float
        val cy: Float
        val endCx: Float
        val endCy: Float
        val endScale: Float
        // A ratio of 0 is free cropping: the content's bounds are enlarged and shifted by
        // fitRectInside until they cover the crop frame; other ratios get scale and offset from
        // RectTransform.
        if (0f == ratio) {
            val startRect = rd.contentRect.getBounds()
            val finalBounds = fitRectInside(startRect, rd.cutRect)
            val centerRectF = RectF(startRect)
            cx = centerRectF.centerX()
            cy = centerRectF.centerY()
            endCx = finalBounds.centerX()
            endCy = finalBounds.centerY()
            // Example: 100-wide bounds fitted to 150 wide give endScale 1.5.
            endScale = finalBounds.width() / centerRectF.width()
        } else {
            val (scale, dx, dy) = RectTransform.computeCutTransform(rd.cutRect, rd.contentRect, ratio, 0f, rd.scaleContentRect)
            endScale = scale
            cx = rd.contentRect.centerX
            cy = rd.contentRect.centerY
            endCy = cy + dy
            // computeCutTransform returns an offset, so the target centre is the current content
            // centre plus (dx, dy).
            endCx = dx + cx
        }
        val recorderRectangle = Rectangle()
        val recorderMatrix = Matrix().apply {
            view.transform(this)
        }
        runHoming(
            start = HomingValue(translateX = cx, translateY = cy, scale = 1f, rotate = 0f)
            ,
            end = HomingValue(translateX = endCx, translateY = endCy, scale = endScale, rotate = 0f),
            listener = object : HomingListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val v = animation.animatedValue as HomingValue
                    // 更新editor的显示
                    val finalMatrix = Matrix().apply {
                        set(recorderMatrix)
                        postScale(v.scale, v.scale, cx, cy)
                        postTranslate(v.translateX, v.translateY)
                    }
                    view.updateTransform(finalMatrix)

                    // 更新裁剪框显示
                    val matrix = Matrix().apply {
                        setScale(v.scale, v.scale, cx, cy)
                        postTranslate(v.translateX, v.translateY)
                    }
                    recorderRectangle.setFrom(rd.contentRect)
                    recorderRectangle.transform(matrix)
                    // Only the content moves in this mode; the crop frame stays at rd.cutRect for
                    // every frame.
                    cutWindow.updateRect(rd.visibleRect, recorderRectangle, rd.cutRect)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    val v = (animation as ValueAnimator).animatedValue as HomingValue

                    // 更新数据
                    val matrix = Matrix().apply {
                        postScale(v.scale, v.scale, cx, cy)
                        postTranslate(v.translateX, v.translateY)
                    }
                    rd.contentRect.transform(matrix)
                    rd.scaleContentRect.set(rd.contentRect.getBounds(-rd.rotate))

                    cutWindow.updateRect(rd.visibleRect, rd.contentRect, rd.cutRect)
                }
            }
        )
    }

    /**
     * 判断是否需要回正
     */
    private fun needsHoming(rectangle: Rectangle, ratio: Float, cutRect: RectF) =
        if (0f == ratio) {
            // For free ratio, homing is needed when RectFScaler.isInside(bounds, cutRect) is
            // false; for a fixed ratio, when rectangle.isOutsideRectF(cutRect) is false.
            val bounds = rectangle.getBounds()
            !RectFScaler.isInside(bounds, cutRect)
        } else {
            !rectangle.isOutsideRectF(cutRect)
        }

    private fun fitRectInside(inRectF: RectF, outRectF: RectF): RectF {
        // 内rectF满足宽或高能够在外rect中时，将inRectF放大到同比例kxTimes时scale = k
        var scale = 1f
        // Factors by which inRectF must grow to match outRectF's width and height; a factor above
        // 1 means inRectF is shorter on that axis.
        val kxTimes = outRectF.width() / inRectF.width()
        val kyTimes = outRectF.height() / inRectF.height()
        val matrix = Matrix()
        if (kxTimes > 1f || kyTimes > 1f) {
            // The larger factor is used so both axes reach outRectF, e.g. in 100x200 and out
            // 150x150 give 1.5 and 0.75, so scale 1.5 turns in into 150x300.
            scale = max(kxTimes, kyTimes)
            matrix.postScale(scale, scale, inRectF.centerX(), inRectF.centerY())
        }
        val mapRect = RectF(inRectF)
        matrix.mapRect(mapRect)
        if (RectFScaler.isInside(mapRect, outRectF)) {
            return mapRect
        }
        // 平移
        var dx = 0f
        var dy = 0f
        // An edge that has moved inward past outRectF's matching edge is pushed back onto it, e.g.
        // mapRect 10..160 against 0..150 gets dx = -10 and becomes 0..150.
        if (mapRect.left > outRectF.left) {
            dx = outRectF.left - mapRect.left
        } else if (mapRect.right < outRectF.right) {
            dx = outRectF.right - mapRect.right
        }
        if (mapRect.top > outRectF.top) {
            dy = outRectF.top - mapRect.top
        } else if (mapRect.bottom < outRectF.bottom) {
            dy = outRectF.bottom - mapRect.bottom
        }
        // setTranslate replaces the earlier scale, which is correct because mapRect already holds
        // the scaled rectangle.
        matrix.setTranslate(dx, dy)
        matrix.mapRect(mapRect)
        return mapRect
    }

    private fun runHoming(start: HomingValue, end: HomingValue, listener: HomingListener) {
        // No duration or interpolator is set, so the ValueAnimator defaults apply.
        animator.setObjectValues(start, end)
        animator.setEvaluator(evaluator)
        animator.addUpdateListener {
            listener.onAnimationUpdate(it)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
            // Cancel only clears the listeners here; it does not itself call
            // listener.onAnimationEnd.
            override fun onAnimationCancel(animation: Animator?) {
                clearListeners()
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Listeners are removed before the end callback runs, so the next runHoming on the
                // shared animator starts with only its own listeners.
                clearListeners()
                listener.onAnimationEnd(animation)
            }

            private fun clearListeners() {
                animator.removeAllListeners()
                animator.removeAllUpdateListeners()
            }
        })
        animator.start()
    }

    /**
     * scale is applied to both axes, while scaleX and scaleY are read only by startHoming's
     * useCutRect preview of the frame.
     */
    data class HomingValue(
        val translateX: Float = 0f,
        val translateY: Float = 0f,
        val scale: Float = 1f, // 统一值
        val rotate: Float = 0f,
        val scaleX: Float = 1f, // 以x、Y分别的值
        val scaleY: Float = 1f,
    )

    /**
     * Interpolates each HomingValue field linearly between start and end.
     */
    private class HomingEvaluator : TypeEvaluator<HomingValue> {
        /**
         * Example: translateX going from 100 to 160 at fraction 0.5 gives 30, the amount
         * postTranslate moves the pivot at that moment, and 0 at fraction 0.
         */
        override fun evaluate(fraction: Float, startValue: HomingValue, endValue: HomingValue): HomingValue {
            // 平移量为相对起点的偏移
            val translateX = fraction * (endValue.translateX - startValue.translateX)
            val translateY = fraction * (endValue.translateY - startValue.translateY)
            // Example: scale going from 1 to 2 at fraction 0.5 gives 1.5.
            val scale = startValue.scale + (endValue.scale - startValue.scale) * fraction
            val rotate = startValue.rotate + (endValue.rotate - startValue.rotate) * fraction
            val scaleX = startValue.scaleX + (endValue.scaleX - startValue.scaleX) * fraction
            val scaleY = startValue.scaleY + (endValue.scaleY - startValue.scaleY) * fraction
            return HomingValue(translateX, translateY, scale, rotate, scaleX, scaleY)
        }
    }

    /**
     * Callbacks that runHoming forwards from its own animator listeners.
     */
    private interface HomingListener {
        /**
         * 动画更新
         */
        fun onAnimationUpdate(animation: ValueAnimator)

        /**
         * 动画结束
         */
        fun onAnimationEnd(animation: Animator?)
    }
}

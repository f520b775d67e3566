/*
 * Works out where the content rect should sit so that it fully covers the crop rect, then animates
 * the render's matrix there. startHoming reads the render's current matrix once and drives one
 * shared ValueAnimator from HomingValue(start center, scale 1) to HomingValue(target center,
 * target scale). HomingEvaluator interpolates the values, and HomingUpdateListener builds a matrix
 * for each frame from the saved base. When the animation ends, the caller's contentRect is moved
 * in place to match.
 */
package com.tencent.videocut.base.edit.cut.view

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.RectF
import com.editor.app.base.edit.cut.core.CropRender
import com.editor.app.common.utils.RectUtils
import kotlin.math.max

class CropHoming {

    /**
     * One animator serves every run. startHoming adds fresh listeners to it each time, and these
     * are removed on end or cancel, so isAnimating is what keeps runs from overlapping.
     */
    private val animator: ValueAnimator by lazy { ValueAnimator() }
    private val evaluator: HomingEvaluator by lazy { HomingEvaluator() }

    /**
     * 计算复位View矩形
     */
    fun computeHomingRect(contentRect: RectF, cropRect: RectF): RectF {
        val scaleWidth = cropRect.width() / contentRect.width()
        val scaleHeight = cropRect.height() / contentRect.height()
        val matrix =  Matrix()
        // Scaling only ever grows, using the larger ratio around the content center. For example,
        // content (0,0,100,100) with crop (0,0,200,150) gives ratios 2 and 1.5, so scale 2 makes
        // (-50,-50,150,150).
        if (scaleWidth > 1 || scaleHeight > 1) {
            val scale = max(scaleWidth, scaleHeight)
            matrix.postScale(scale, scale, contentRect.centerX(), contentRect.centerY())
        }
        val viewRect = RectF(contentRect)
        matrix.mapRect(viewRect)
        if (RectUtils.contains(viewRect, cropRect)) {
            return viewRect
        }
        // Each axis shifts toward only one edge, with left or top checked first. Continuing the
        // example, right 150 < 200 gives translateX 50 and translateY 0, so the result is
        // (0,-50,200,150).
        val translateX = (if (viewRect.left > cropRect.left) cropRect.left - viewRect.left
        else if (viewRect.right < cropRect.right) cropRect.right - viewRect.right
        else 0f)
        val translateY = (if (viewRect.top > cropRect.top) cropRect.top - viewRect.top
        else if (viewRect.bottom < cropRect.bottom) cropRect.bottom - viewRect.bottom
        else 0f)
        matrix.setTranslate(translateX, translateY)
        matrix.mapRect(viewRect)
        return viewRect
    }

    /**
     * 开始复位
     */
    fun startHoming(contentRect: RectF, cropRect: RectF, view: CropRender) {
        if (isAnimating() || !needsHoming(contentRect, cropRect)) return
        val targetRect = computeHomingRect(contentRect, cropRect)
        val startRect = RectF(contentRect)
        // A single width ratio serves as the scale, since computeHomingRect scales both axes
        // equally.
        val scale = targetRect.width() / startRect.width()
        val startValue = HomingValue(startRect.centerX(), startRect.centerY(), 1F)
        val endValue = HomingValue(targetRect.centerX(), targetRect.centerY(), scale)
        val baseMatrix =  Matrix()
        // The matrix is captured once, and every frame builds on this copy rather than on the
        // previous frame's matrix.
        view.getRenderMatrix(baseMatrix)
        animator.setObjectValues(startValue, endValue)
        animator.setEvaluator(evaluator)
        animator.addUpdateListener(HomingUpdateListener(baseMatrix, startRect, view))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // The final value is applied to the caller's contentRect in place, so later
            // needsHoming checks see the homed rect.
            override fun onAnimationEnd(animation: Animator?) {
                removeListeners()
                val value = (animation as ValueAnimator).animatedValue as HomingValue
                val homingMatrix =  Matrix()
                homingMatrix.postScale(value.scale, value.scale, startRect.centerX(), startRect.centerY())
                homingMatrix.postTranslate(value.translateX, value.translateY)
                homingMatrix.mapRect(contentRect)
            }

            override fun onAnimationCancel(animation: Animator?) {
                removeListeners()
            }

            override fun onAnimationStart(animation: Animator?) {

            }

            private fun removeListeners() {
                animator.removeAllListeners()
                animator.removeAllUpdateListeners()
            }
        })
        animator.start()
    }

    fun needsHoming(contentRect: RectF, cropRect: RectF): Boolean {
        return !RectUtils.contains(contentRect, cropRect)
    }

    fun isAnimating(): Boolean {
        return animator.isRunning
    }

    data class HomingValue(
        val translateX: Float = 0F,
        val translateY: Float = 0F,
        val scale: Float = 1F,
        val rotate: Float = 0F
    )

    class HomingUpdateListener(
        private val baseMatrix: Matrix,
        private val startRect: RectF,
        private val view: CropRender
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as HomingValue
            val matrix =  Matrix()
            matrix.set(baseMatrix)
            matrix.postScale(value.scale, value.scale, startRect.centerX(), startRect.centerY())
            matrix.postTranslate(value.translateX, value.translateY)
            view.setRenderMatrix(matrix)
        }
    }

    class HomingEvaluator : TypeEvaluator<HomingValue> {
        override fun evaluate(fraction: Float, startValue: HomingValue, endValue: HomingValue): HomingValue {
            // Translation is a delta from the start center, not an absolute position. It is 0 at
            // fraction 0 and reaches the target center at fraction 1, while the scale runs
            // linearly from 1 to the end scale.
            val translationX = (endValue.translateX - startValue.translateX) * fraction
            val translationY = (endValue.translateY - startValue.translateY) * fraction
            val scale = startValue.scale + fraction * (endValue.scale - startValue.scale)
            val rotate = startValue.rotate + fraction * (endValue.rotate - startValue.rotate)
            return HomingValue(translationX, translationY, scale, rotate)
        }
    }


}

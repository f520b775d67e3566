/*
 * Draws a shimmer: a band of white gradient stripes that sweeps diagonally across the view and
 * then starts over. An infinite animator, started on attach, only invalidates the view. Each
 * onDraw moves the band by a fixed step, so the sweep speed follows the frame rate, not the
 * 2-second duration. onLayout measures the diagonal angle and the progress at which the band
 * wraps. onDraw rebuilds the gradient at the current band position, draws the band rotated by that
 * angle and then advances progress. Detaching cancels the animator, and the next attach starts a
 * new one.
 */
package com.tencent.libui.widget.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import app.base.res.CommonColorRes
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.sqrt

class FlashLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    companion object {
        /**
         * This only sets the animator's cycle length. Each cycle just invalidates, so it does not
         * set how fast the band moves.
         */
        private const val ANIMATIONTIME: Long = 2000
        /**
         * Marks angle as not yet computed. updateDimensions therefore measures the angle only on
         * the first layout, and later size changes do not update it.
         */
        private const val ANGLE_NOT_END = -1.0
    }

    // 整个动画进行的程度
    private var progress = 0F

    // 条纹的高度
    private var stripeHeight = 0

    // 每次更新的步进progress
    private var progressStep = 0F

    private val paint: Paint = Paint()
    // 衔接动画
    private var animator: ValueAnimator? = null

    // 绘制的梯度颜色
    private var gradientColors: IntArray

    // 反斜直线与水平方向的角度
    private var angle = ANGLE_NOT_END

    // 正斜直线的进度
    private var maxProgress = 1.0

    // 这里线性梯度需要的一些基数
    private var offsetY = 0F
    private var offsetX = 0F

    init {
        // Thirteen colors, symmetric around 50% white. With null positions they are spread evenly
        // across the band, so the band is brightest in its middle and fades toward both edges.
        gradientColors = intArrayOf(
            ContextCompat.getColor(context, CommonColorRes.white_alpha_03),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_08),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_20),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_30),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_40),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_45),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_50),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_45),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_40),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_30),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_20),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_08),
            ContextCompat.getColor(context, CommonColorRes.white_alpha_03)
        )
        // Thickness of the band in pixels.
        stripeHeight = DensityUtils.dp2px(70f)
        // 0.015 of the view height per frame. At 60 frames per second the band crosses one view
        // height in about 1.1 s.
        progressStep = 0.015F
        initPaint()
    }

    fun initPaint() {
        paint.color = Color.WHITE
        paint.isAntiAlias = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    /**
     * Cancelling stops the redraws, so progress freezes where it is. A later attach resumes from
     * that value.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateDimensions()
    }

    /**
     * The shader has to be built for the current progress before drawing, and progress advances
     * only after the band is drawn.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        updateOffsets()
        updateShader()
        drawStripe(canvas)
        advanceProgress()
    }

    fun startAnimation() {
        animator = ObjectAnimator.ofFloat(0f, 1f).apply {
            // 动画持续时间
            duration = ANIMATIONTIME
            // 无限重复
            repeatCount = ObjectAnimator.INFINITE
            // 动画模式：REVERSE（往复），RESTART（重新开始）
            repeatMode = ObjectAnimator.RESTART
            // 设置动画更新监听器
            addUpdateListener {
                invalidate() // 请求重绘视图
            }
            // 开始动画
            start()
        }
    }

    /**
     * angle is the diagonal's angle in degrees, and maxProgress is the diagonal divided by the
     * height. For example, 400x300 gives 36.87 degrees and 500/300 ≈ 1.67, so the band keeps
     * moving past the bottom edge before it wraps.
     */
    fun updateDimensions() {
        // 反斜直线与水平方向的角度
        if (angle == ANGLE_NOT_END) {
            angle = 180 * atan2(measuredHeight.toDouble(), measuredWidth.toDouble()) / PI
        }
        // 正斜直线的进度
        maxProgress = sqrt(measuredWidth * measuredWidth.toDouble() + measuredHeight * measuredHeight.toDouble()) / measuredHeight
    }

    fun updateOffsets() {
        offsetY = measuredHeight * progress
        offsetX = measuredWidth * progress
    }

    /**
     * The gradient runs vertically over the same span as the rectangle, in the unrotated local
     * coordinates, so it turns together with the band.
     */
    fun updateShader() {
        paint.shader = LinearGradient(
            0f,
            measuredHeight * progress,
            0f,
            measuredHeight * progress + stripeHeight,
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Rotates the canvas about its top-left corner by minus angle. It then draws a rectangle four
     * widths long so the tilted band still spans the whole view. save and restore keep the
     * rotation from affecting later drawing.
     */
    fun drawStripe(canvas: Canvas?) {
        canvas?.save()
        canvas?.rotate(-angle.toFloat())
        canvas?.drawRect(
            -measuredWidth * 2F,
            measuredHeight * progress,
            measuredWidth * 2F,
            measuredHeight * progress + stripeHeight,
            paint
        )
        canvas?.restore()
    }

    /**
     * progress wraps to 0 once it passes maxProgress. With 1.67 that happens after 112 steps.
     */
    fun advanceProgress() {
        progress += progressStep
        if (progress > maxProgress) {
            progress = 0F
        }
    }
}

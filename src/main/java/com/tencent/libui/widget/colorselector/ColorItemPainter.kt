/*
 * Paints one swatch of a colour selector onto a host canvas and animates it growing when selected.
 * The host calls draw with an ItemRect that gives the item's centre and size. MIDDLE items fill a
 * plain rectangle, while HEADER and TAIL items fill a path rounded on one side. select, deselect
 * and highlight all go through animateTo, whose ValueAnimator writes the current scale into a
 * field. Every drawing step multiplies its size by that scale, and each animation frame asks the
 * host to redraw through the Invalidator.
 */
package com.tencent.libui.widget.colorselector

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.util.ThemeUtil
import app.thread.MainThreadDispatcher
import app.res5.ColorRes
import app.edit.core.DimenRes

/**
 * One painter serves one swatch. The colour, type and callback are fixed at construction, while
 * scale, selected, highlighted and showDot change over its life.
 */
class ColorItemPainter(
    private val context: Context,
    private val color: Int,
    private val type: ItemType,
    private val callback: Invalidator
) {
    enum class ItemType {
        HEADER, MIDDLE, TAIL
    }

    interface Invalidator {
        fun invalidate()
    }

    /**
     * item 的选中显示刷新
     */


    private var selected: Boolean = false

    // item 点击后会有一个动画，点中标记
    // 这里即每个 item 的状态
    private var highlighted: Boolean = false

    // 是否绘制原点
    private var showDot = false
    // 原点半径和间距
    private val radius: Int = context.resources.getDimensionPixelOffset(
        ThemeUtil.getThemeAttrResourceId(ColorRes.te_edit_text_colorSelect_item_radium, context))
    /**
     * These pixel sizes are used only by drawDot.
     */
    private val dotRadius: Int = context.resources.getDimensionPixelOffset(DimenRes.colorselector_item_select_dot_radius)
    private val dotMarginTop: Int = context.resources.getDimensionPixelOffset(DimenRes.colorselector_item_select_dot_margin_top)

    // 选中点中动画
    private val animator: ValueAnimator = ValueAnimator()
    // 动画缩放系数
    private var scale = 1f
    /**
     * One Paint is shared by the fill and the white dot, so each draw method sets its colour right
     * before drawing.
     */
    private val paint = Paint()
    private val pathHolder: Path by lazy {
        Path()
    }
    private val rect = RectF()
    /**
     * @result arrayOf(top_left, top_left,
     *                 top_right, top_right,
     *                 bottom_right, bottom_right,
     *                 bottom_left, bottom_left)
     */
    private val cornerRadiiHolder: FloatArray by lazy {
        // Radii come in x/y pairs per corner, clockwise from top-left. TAIL rounds its two right
        // corners and HEADER its two left ones, so neighbouring swatches meet on flat edges. The
        // array is built once, on first use.
        when (type) {
            ItemType.TAIL -> {
                floatArrayOf(0f, 0f, radius.toFloat(), radius.toFloat(),
                    radius.toFloat(), radius.toFloat(), 0f, 0f)
            }
            ItemType.HEADER -> {
                floatArrayOf(radius.toFloat(), radius.toFloat(), 0f, 0f,
                    0f, 0f, radius.toFloat(), radius.toFloat())
            }
            else -> floatArrayOf()
        }
    }

    init {
        initAnimator()
    }

    fun initAnimator() {
        animator.run {
            // Each run lasts 100 ms, and a highlight takes two runs: out and back.
            duration = 100
            addUpdateListener {
                (it.animatedValue as? Float)?.let {
                    // A value that is not a Float leaves the scale unchanged but still triggers a
                    // redraw.
                    scale = it
                }
                callback.invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The shrink-back runs on a later main-thread pass, not inside the end
                    // callback itself.
                    MainThreadDispatcher.postToMainThread {
                        // 动画完成后，已经选中的 item 选中状态复原
                        if (highlighted) {
                            highlighted = false
                            animateTo(false)
                        }
                    }
                }
            })
        }

        paint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * 默认点中时的动画
     */
    fun select() {
        // Clearing highlighted makes the grown size stay after the run ends.
        highlighted = false
        animateTo(true)
    }

    /**
     * 取消选中效果
     */
    fun deselect() {
        highlighted = false
        animateTo(false)
    }

    /**
     * 高亮动画点中
     */
    fun highlight() {
        // After growing to 1.3, the end listener sees this flag and shrinks the item back to 1.
        highlighted = true
        animateTo(true)
    }

    fun drawMiddle(c: Canvas, data: ItemRect) {
        updateRect(data)
        paint.color = color
        c.drawRect(rect, paint)
    }

    fun drawRounded(c: Canvas, data: ItemRect) {
        updateRect(data)
        // The shared path is cleared before each draw so that earlier shapes do not pile up in it.
        getPath().reset()
        getPath().addRoundRect(rect, getCornerRadii(), Path.Direction.CW)
        paint.color = color
        c.drawPath(getPath(), paint)
    }

    fun setShowDot(show: Boolean) {
        // This call only requests a redraw; the dot appears when draw next runs with the flag set.
        showDot = show
        callback.invalidate()
    }

    fun animateTo(alpha: Boolean) {
        // selected holds the target, not the drawn size, so repeated calls with the same target do
        // nothing.
        if (selected == alpha) return
        selected = alpha
        if (animator.isRunning()) {
            // If the target changes mid-run, the animation plays backwards from the current scale
            // instead of restarting, so the size never jumps.
            animator.reverse()
        } else {
            if (alpha) {
                // Grows from 1 to 1.3, which is 1 plus sDefaultSelectedScale.
                animator.setFloatValues(1f, (1f + sDefaultSelectedScale))
            } else {
                animator.setFloatValues((1f + sDefaultSelectedScale), 1f)
            }
            animator.start()
        }
    }
    fun draw(c: Canvas, data: ItemRect) {
        // A zero or negative size draws nothing, not even the dot.
        if (data.width <= 0 || data.height <= 0) {
            return
        }
        // draw color
        if (type == ItemType.MIDDLE) {
            drawMiddle(c, data)
        } else {
            drawRounded(c, data)
        }

        // draw dot
        if (showDot) {
            drawDot(c, data)
        }
    }

    fun drawDot(c: Canvas, data: ItemRect) {
        paint.color = Color.WHITE
        val cx = data.centerX.toFloat()
        // The dot sits below the scaled bottom edge. For height 20 at scale 1.3 that edge is
        // centerY + 13; the margin and one dotRadius are then added so the dot's top touches the
        // margin. shr 1 halves in integers, so an odd height of 21 also gives 10.
        val cy = (data.centerY + (data.height shr 1) * scale + dotMarginTop).toFloat() + dotRadius
        c.drawCircle(cx, cy, dotRadius.toFloat(), paint)
    }

    fun updateRect(data: ItemRect) {
        // Scales around the centre. With centre (100, 50) and size 40x20 at scale 1.3, the size
        // becomes 52x26 and the rect spans (74, 37) to (126, 63).
        val scaledWidth = data.width * scale
        val scaledHeight = data.height * scale
        rect.left = data.centerX - scaledWidth / 2
        rect.top = data.centerY - scaledHeight / 2
        rect.right = rect.left + scaledWidth
        rect.bottom = rect.top + scaledHeight
    }

    // 直接从 end 结束掉
    fun cancelAnimation() {
        if (animator.isRunning()) {
            // end() jumps to the final scale and still fires onAnimationEnd, so a highlighted item
            // still posts its shrink-back.
            animator.end()
        }
    }

    fun getPath(): Path {
        return pathHolder
    }

    fun getCornerRadii(): FloatArray {
        return cornerRadiiHolder
    }

    class ItemRect {
        var centerX: Int = 0
        var centerY: Int = 0
        var width: Int = 0
        var height: Int = 0
    }

    companion object {
        /**
         * Added to 1 to give the selected scale of 1.3.
         */
        private const val sDefaultSelectedScale = 0.3f
    }
}

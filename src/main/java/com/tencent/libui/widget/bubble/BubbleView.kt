/*
 * Shows a text bubble with a small triangle pointer, inflated from a binding layout into this
 * ConstraintLayout. Both setters move the triangle by rewriting its constraint layout params
 * relative to the content text. One picks the horizontal anchor; the other picks the arrow image
 * and the vertical side. Each setter first clears the constraints it owns, so the calls can be
 * repeated or made in either order.
 */
package com.tencent.libui.widget.bubble

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.DrawableRes
import app.res4.IdRes
import app.ui.binding.BubbleBinding as LayoutBubbleBinding
import app.util.DensityUtils

class BubbleView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = LayoutBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    enum class TriangleFitType {
        FIT_CENTER, // 居中
        FIT_START,  // 向左对齐
        FIT_END     // 向右对齐
    }

    enum class TrianglePositionType {
        TOP,        // 三角形顶部在气泡上方
        BOTTOM,     // 三角形顶部在气泡下方
        START,
        END
    }

    fun setBubbleContent(content: String) {
        viewBinding.tvContent.text = content
    }

    /**
     * Horizontal anchors and margins are reset before the chosen case is applied, so a FIT_START
     * margin does not linger after switching to FIT_END. FIT_CENTER pins both edges to the
     * content, which centers the triangle on it. The other two types pin one edge with a 5dp
     * inset. Nothing changes if the params are not ConstraintLayout params.
     */
    fun setTriangleFitType(type: TriangleFitType) {
        val ivTriangle = viewBinding.ivTriangle
        val layoutParams = ivTriangle.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.apply {
            startToStart = LayoutParams.UNSET
            endToEnd = LayoutParams.UNSET
            marginStart = 0
            marginEnd = 0
            when (type) {
                TriangleFitType.FIT_CENTER -> {
                    startToStart = viewBinding.tvContent.id
                    endToEnd = viewBinding.tvContent.id
                }
                TriangleFitType.FIT_START -> {
                    startToStart = viewBinding.tvContent.id
                    marginStart = DensityUtils.DpConverter.dpToPx(5f)
                }
                TriangleFitType.FIT_END -> {
                    endToEnd = viewBinding.tvContent.id
                    marginEnd = DensityUtils.DpConverter.dpToPx(5f)
                }
            }
            ivTriangle.layoutParams = this
        }
    }

    /**
     * TOP uses the upward arrow and sits above the content; BOTTOM uses the other arrow and sits
     * below. START and END also get the other arrow, but they only have their vertical constraints
     * cleared, with no new anchor set.
     */
    fun setTrianglePositionType(type: TrianglePositionType) {
        val ivTriangle = viewBinding.ivTriangle
        ivTriangle.setImageResource(
            when (type) {
                TrianglePositionType.TOP -> DrawableRes.icon_guide_bubble_arrow_up
                else -> DrawableRes.icon_guide_bubble_arrow
            }
        )
        val layoutParams = ivTriangle.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.apply {
            topToBottom = LayoutParams.UNSET
            bottomToTop = LayoutParams.UNSET
            when (type) {
                TrianglePositionType.BOTTOM -> {
                    topToBottom = IdRes.tv_content
                }
                TrianglePositionType.TOP -> {
                    bottomToTop = IdRes.tv_content
                }
                else -> {}
            }
            ivTriangle.layoutParams = this
        }
        viewBinding.ivTriangle.requestLayout()
    }

}

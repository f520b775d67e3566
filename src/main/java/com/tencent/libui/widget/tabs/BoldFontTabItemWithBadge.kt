/*
 * Wraps a BoldFontTabItem in a constraint layout with a badge image pinned to the label's
 * top-right corner and pushed outward by fixed dp offsets. bindTab adds the label and the badge.
 * It then turns off clipping on this layout, on the tab's view and on the tab layout's sliding
 * indicator, so the badge can draw outside their bounds. setTabMarginEnd separately adds spacing
 * after a tab.
 */
package com.tencent.libui.widget.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DensityUtils

class BoldFontTabItemWithBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Badge size, horizontal shift and top margin, all in dp. The negative top margin lifts
         * the badge above the label's top edge.
         */
        private const val DEFAULT_HEIGHT_DP = 14f
        private const val DEFAULT_WIDTH_DP = 21f
        private const val DEFAULT_OFFSET_DP = 17f
        private const val DEFAULT_MARGIN_TOP_DP = -7f
    }

    var boldFontTabItem: BoldFontTabItem? = null
    /**
     * No drawable is set on the badge in this class.
     */
    val redBadgeView: ImageView = ImageView(context)

    /**
     * 如果是BoldFontTabItem的父布局要禁止剪切，否则红点可能显示不出来
     */
    private fun setClipFlag(group: ViewGroup) {
        group.clipChildren = false
        group.clipToPadding = false
    }

    fun bindTab(view: BoldFontTabItem, tabLayout: InternalTabLayout, tabView: InternalTabLayout.Tab) {

        boldFontTabItem = view

        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        })
        // Starting unselected also applies the default color and normal weight through
        // setSelected.
        view.isSelected = false

        // The badge's right edge is constrained to the label's right edge and then shifted 17 dp
        // further right. With a 21 dp width, 17 dp overhang the label and 4 dp stay over it.
        redBadgeView.translationX = DensityUtils.dp2px(DEFAULT_OFFSET_DP).toFloat()
        addView(
            redBadgeView,
            LayoutParams(
                DensityUtils.dp2px(DEFAULT_WIDTH_DP),
                DensityUtils.dp2px(DEFAULT_HEIGHT_DP)
            ).apply {
                // Anchors by the label's id, which BoldFontTabItem always sets to
                // android.R.id.text1.
                rightToRight = view.id
                topToTop = view.id
                topMargin = DensityUtils.dp2px(DEFAULT_MARGIN_TOP_DP)
            }
        )
        // 开启 clipChildren 的话 view 无法超出父布局进行展示，所以这里要关闭
        setClipFlag(this)
        val tabView = tabView.view
        // Both the tab's own view and the sliding indicator that holds the tabs must stop
        // clipping. Otherwise the overhanging badge is cut at their bounds.
        setClipFlag(tabView)
        val slidingTabIndicator = tabLayout.slidingTabIndicator
        setClipFlag(slidingTabIndicator)
    }

    /**
     * 设置item的marginEnd
     */
    fun setTabMarginEnd(show: Boolean, item: InternalTabLayout.Tab) {
        // This only adds the margin. Passing false leaves any earlier 8 dp margin in place. The
        // cast requires the tab's view to sit in a LinearLayout.
        if (show) {
            (item.customView ?: item.view).let { view ->
                ((view.layoutParams) as LinearLayout.LayoutParams).apply {
                    marginEnd = DensityUtils.dp2px(8f)
                }.run {
                    view.layoutParams = this
                }
            }
        }
    }

}

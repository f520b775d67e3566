/*
 * Extends InternalTabLayout with a selected-tab indicator built in code: a one-layer LayerDrawable
 * around a rectangle. The rectangle's width, height, gravity and bottom inset are kept in fields.
 * Each setter that changes one of them calls updateIndicator, which rebuilds the drawable and
 * hands it to setSelectedTabIndicator. Setting indicatorWidth switches the indicator from filling
 * the width to a fixed, horizontally centered bar at the bottom. tabEnable gates all touch input
 * to the layout.
 */
package com.tencent.libui.widget.tabs

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import kotlin.math.roundToInt

open class TavTabLayout : InternalTabLayout {

    /**
     * Each constructor sets a default height of 2 dp (6 px at density 3) but does not build the
     * indicator. The indicator is only built once a setter calls updateIndicator.
     */
    constructor(ctx: Context) : super(ctx) {
        indicatorHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2F,
            resources.displayMetrics
        ).roundToInt()
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        indicatorHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2F,
            resources.displayMetrics
        ).roundToInt()
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(ctx, attrs, defStyleAttr) {
        indicatorHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2F,
            resources.displayMetrics
        ).roundToInt()
    }

    companion object {

        /**
         * The rectangle gets an intrinsic size and is placed inside the layer by gravity and
         * bottom inset. Below API 23 (M) those two layer calls are skipped, so neither the gravity
         * nor the inset is applied.
         */
        fun createIndicatorDrawable(
            width: Int,
            height: Int,
            radius: Float,
            gravity: Int,
            bottomInset: Int
        ): Drawable {
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius
                setSize(width, height)
            }.let {
                LayerDrawable(arrayOf(it)).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setLayerGravity(0, gravity)
                        setLayerInsetBottom(0, bottomInset)
                    }
                }
            }
        }
    }

    /**
     * Set only by the indicatorWidth setter and never cleared.
     */
    private var useIndicatorWidth = false
    private var indicatorGravity = Gravity.FILL_HORIZONTAL or Gravity.BOTTOM
    private var indicatorHeight: Int = 1
    /**
     * The default gravity fills the width. The width value matters only after this setter has run
     * and switched the gravity to centered.
     */
    var indicatorWidth: Int = 1
        set(value) {
            // 如果设置了indicatorWidth那么横向就应该吸底
            useIndicatorWidth = true
            indicatorGravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            field = value
            updateIndicator()
        }

    /**
     * Passed as the layer's bottom inset, which lifts the indicator that many pixels off the
     * bottom edge on API 23 and above.
     */
    var indicatorBottomMargin = 0
        set(value) {
            field = value
            updateIndicator()
        }

    /**
     * 是否可点击 tab
     */
    var tabEnable = true

    fun setIndicatorHeight(height: Int) {
        indicatorHeight = height
        updateIndicator()
    }

    fun updateIndicator() {
        val drawable = createIndicatorDrawable(
            indicatorWidth,
            indicatorHeight,
            0f,
            indicatorGravity,
            indicatorBottomMargin
        )
        // The corner radius is always 0, so the indicator is a square-cornered bar.
        this.setSelectedTabIndicator(drawable)
    }

    fun setTabPaddingTop(tabPaddingTop: Int) {
        this.tabPaddingTop = tabPaddingTop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return tabEnable && super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While tabEnable is false this returns false before super runs, so no child or tab sees
        // the event and taps and swipes are ignored. onInterceptTouchEvent is gated the same way.
        return tabEnable && super.dispatchTouchEvent(ev)
    }

    /**
     * Resets the gravity to fill the width. The indicator is rebuilt only on API 23 and above and
     * only if indicatorWidth was set earlier. Otherwise the new gravity waits for the next
     * updateIndicator call.
     */
    override fun setTabIndicatorFullWidth(tabIndicatorFullWidth: Boolean) {
        super.setTabIndicatorFullWidth(tabIndicatorFullWidth)
        indicatorGravity = Gravity.FILL_HORIZONTAL or Gravity.BOTTOM
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && useIndicatorWidth) {
            updateIndicator()
        }
    }
}

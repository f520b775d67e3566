/*
 * Horizontal scroller that places a time-mark content view, built by the factory, inside a
 * RelativeLayout. The content is padded by half the screen width on each side, so when the
 * scroller spans the screen, offset 0 puts the track start at its center. Every scroll change is
 * reported to the TimeMarkScrollController. Flings go to the controller's scaleAnimator, which
 * moves the view through scrollListener. setController must run before the track is added, or the
 * content view never gets the controller's scaleCalculator.
 */
package com.tencent.videocut.module.edit.main.effectgroup.timemark

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import timeline.BaseTimeBarAdapter
import timeline.ControllableView
import timemark.model.TimeMarkMediaClipModel
import timemark.model.TimeMarkScrollController
import timemark.model.TimeMarkViewFactory

/**
 * 时间标记效果内容与滚动器
 */
class TimeMarkScrollerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    private val timeMarkViewFactory: TimeMarkViewFactory = DefaultTimeMarkViewFactory()
) : HorizontalScrollView(context, attributeSet, defStyle), ControllableView {

    private var controller: TimeMarkScrollController? = null

    private val rootView by lazy {
        RelativeLayout(context)
    }

    private val contentView by lazy {
        // Created once, on first access; the factory decides what gets drawn.
        timeMarkViewFactory.createView(context)
    }
    private val trackLeftMargin: Int

    /**
     * 惯性滚动监听
     */
    private val scrollListener = object : DynamicAnimation.OnAnimationUpdateListener {
        override fun onAnimationUpdate(animation: DynamicAnimation<*>?, value: Float, velocity: Float) {
            // Each animation frame moves the view to the animated x position and keeps the current
            // vertical scroll.
            scrollTo(value.toInt(), scrollY)
        }
    }

    init {
        // Example: on a 1080px-wide screen this gives 540px of padding at each end of the track.
        trackLeftMargin = (getScreenWidth() * 0.5f).toInt()
        addView(
            rootView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun setController(controller: BaseTimeBarAdapter<*>) {
        // The cast throws ClassCastException for any adapter that is not a
        // TimeMarkScrollController.
        this.controller = controller as TimeMarkScrollController
    }

    fun setModels(models: List<TimeMarkMediaClipModel>) {
        contentView.updateModels(models)
    }

    /**
     * 添加内容
     * @param width
     */
    fun addTrackView(width: Int) {
        val params =
            FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        params.leftMargin = trackLeftMargin
        params.rightMargin = trackLeftMargin
        // Adding a view that already has a parent throws, which is why setContentWidth checks the
        // parent before calling this.
        rootView.addView(contentView, params)
        // The calculator is copied only here, so a controller set after the track is added never
        // reaches the content view.
        contentView.scaleCalculator = controller?.scaleCalculator
    }

    fun setContentWidth(width: Int) {
        if (contentView.parent == null) {
            addTrackView(width)
        }
        val rootLayoutParams = rootView.layoutParams
        // Root width includes both margins, e.g. a 2000px track with 540px margins gives 3080px.
        rootLayoutParams.width = width + trackLeftMargin * 2
        rootView.layoutParams = rootLayoutParams

        // The params are changed in place without being reassigned, so the new width depends on
        // the layout pass requested by the rootView update above.
        contentView.layoutParams.width = width
    }

    override fun fling(velocityX: Int) {
        // Replaces the scroller's own fling. The animator gets the velocity, the current offset
        // and the full padded root width, and scrollListener applies its frames.
        controller?.scaleAnimator?.animateTo(
            velocityX.toFloat(), scrollX.toFloat(), rootView.measuredWidth.toFloat(), scrollListener
        )
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val res = super.onTouchEvent(ev)
        // A consumed drag cancels any running fling animation, so the finger and the animator
        // never move the view at the same time.
        if (res && ev?.action == MotionEvent.ACTION_MOVE) {
            controller?.scaleAnimator?.cancel()
        }
        return res
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Only the horizontal offset is forwarded, and the superclass callback is not invoked.
        controller?.scrollToOffset(l)
    }

    private fun getScreenWidth(): Int {
        val dm = context.resources.displayMetrics
        return dm.widthPixels
    }

    companion object
}

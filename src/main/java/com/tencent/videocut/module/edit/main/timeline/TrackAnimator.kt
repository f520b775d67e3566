/*
 * Builds the property animations used when timeline tracks are switched, added, removed, scrolled
 * or pushed to the top. Each ObjectAnimator names a property, and the animator resolves that name
 * to a setter on its target: View's own y/alpha, or one of the small wrapper classes here that
 * turn a number into layout-param, controller or player-progress updates. TrackViewWrapper
 * interpolates top margin, height and frame height from values captured when it is built toward
 * the values in a TrackAnimationModel. AnimatorListenerImpl passes the view back through
 * ViewCallback when an animation ends, and puts the view on the model's final margin and height if
 * it was cancelled.
 */
package com.tencent.videocut.module.edit.main.timeline

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.edit.sticker.mapping.TrackAnimationModel
import app.edit.sticker.mapping.TrackAnimationListener as ViewCallback
import app.util.DensityUtils
import com.tencent.logger.Logger
import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.module.edit.main.audio.view.GaltaViaView
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView
import timeline.drag.DragTrackView
import timeline.drag.TimelineConfig
import timeline.drag.TimelineDragController

/**
 * 轨道动画
 */
object TrackAnimator {

    const val TAG = "TrackAnimator"
    const val PROPERTY_NAME_Y = "y"
    const val PROPERTY_NAME_MARGIN_TOP = "marginTop"
    const val PROPERTY_NAME_Y_OFF = "YOff"
    const val PROPERTY_NAME_X_OFF = "XOff"
    const val PROPERTY_CONTENT_WAVE_PADDING = "wavePadding"
    const val PROPERTY_CONTENT_BACKGROUND_ALPHA = "contentBackgroundAlpha"
    const val PROPERTY_NAME_ALPHA = "alpha"
    const val PROPERTY_NAME_PROGRESS = "progress"
    const val ANIMATION_VALUE_ZERO = 0.0f
    const val ANIMATION_VALUE_ONE = 1.0f
    const val ANIMATION_DURATION = 190L
    const val AUDIO_REMOVE_ALPHA_ANIMATION_DURATION = 100L
    const val ANIMATION_TOP_START_DURATION = 300L

    /**
     * 轨道切换动画
     */
    fun createSwitchAnimation(trackView: StoreTimelineView, trackAnimationModel: TrackAnimationModel, callback: ViewCallback): ObjectAnimator {
        // The wrapper records the view's current margin, height and frame height here, so those
        // are the start values of the switch.
        val wrapper = TrackViewWrapper(trackView, trackAnimationModel)
        // Returned without being started, so the caller decides when it runs; animating progress
        // from 0 to 1 calls TrackViewWrapper.setProgress on each frame.
        return ObjectAnimator.ofFloat(wrapper, PROPERTY_NAME_PROGRESS, ANIMATION_VALUE_ZERO, ANIMATION_VALUE_ONE).apply {
            // Only this animation hands its wrapper to the listener, so only a cancelled switch
            // snaps the view to the model's end margin and height.
            addListener(AnimatorListenerImpl(callback, trackView).apply { trackViewWrapper = wrapper })
            duration = ANIMATION_DURATION
        }
    }


    /**
     * 添加音频轨道动画
     */
    fun doAddAudioTrackAnimation(trackView: GaltaViaView, trackIndex: Int, callback: ViewCallback) {
        // The view is first collapsed to 8dp at zero top margin and made opaque. This must happen
        // before the wrapper is built, because the wrapper reads these values as its start state.
        val layoutParams = trackView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = DensityUtils.dpToPx(8f)
        layoutParams.topMargin = 0
        trackView.alpha = 1f
        val wrapper = TrackViewWrapper(
            trackView,
            TrackAnimationModel(trackIndex, 0)
        )

        val set = AnimatorSet().apply {
            addListener(AnimatorListenerImpl(callback, trackView))
        }
        val animator1 = ObjectAnimator.ofFloat(
            trackView,
            PROPERTY_CONTENT_BACKGROUND_ALPHA,
            ANIMATION_VALUE_ZERO,
            ANIMATION_VALUE_ONE
        )
        val animator2 = ObjectAnimator.ofFloat(wrapper, PROPERTY_NAME_PROGRESS, ANIMATION_VALUE_ZERO, ANIMATION_VALUE_ONE)
        // The background fade and the progress-driven layout change share one AnimatorSet, and the
        // 190ms duration on the set applies to both children.
        set.playTogether(animator1, animator2)
        set.duration = ANIMATION_DURATION
        set.start()
    }

    /**
     * 添加素材动画
     */
    fun doAddModelAnimation(trackView: View, trackIndex: Int, callback: ViewCallback, trackType: Int = (trackView as? DragTrackView)?.getTrackType() ?: 0) {
        // Int.compareTo gives -1, 0 or 1. For example, trackType 2 and trackIndex 1 give 1, so the
        // view starts 24dp below its place; equal values give 0, so the view only fades in without
        // moving.
        val direction = trackType.compareTo(trackIndex)
        val animTop = DensityUtils.dpToPx(24f) * direction
        val set = AnimatorSet().apply {
            addListener(AnimatorListenerImpl(callback, trackView))
        }
        // The view slides from the offset position back to its current y while alpha goes from 0
        // to 1.
        val animator1 = ObjectAnimator.ofFloat(trackView, PROPERTY_NAME_Y, trackView.y + animTop, trackView.y)
        val animator2 = ObjectAnimator.ofFloat(trackView, PROPERTY_NAME_ALPHA, ANIMATION_VALUE_ZERO, ANIMATION_VALUE_ONE)
        set.playTogether(animator1, animator2)
        set.duration = ANIMATION_DURATION
        set.start()
    }

    /**
     * 轨道icon隐藏动画
     */
    fun doIconHideAnimation(iconView: View, callback: ViewCallback) {
        // Only the hide animation reports back through the callback; the show animation below has
        // no listener.
        val animator = ObjectAnimator.ofFloat(iconView, PROPERTY_NAME_ALPHA, ANIMATION_VALUE_ONE, ANIMATION_VALUE_ZERO).apply {
            addListener(AnimatorListenerImpl(callback, iconView))
            duration = ANIMATION_DURATION
        }
        animator.start()
    }

    /**
     * 轨道icon显示动画
     */
    fun doIconShowAnimation(iconView: View) {
        val animator = ObjectAnimator.ofFloat(iconView, PROPERTY_NAME_ALPHA, ANIMATION_VALUE_ZERO, ANIMATION_VALUE_ONE).apply {
            duration = ANIMATION_DURATION
        }
        animator.start()
    }

    /**
     * 所有轨道容器的上边距属性包装
     */
    class TrackContainerWrapper(private val dragDropScrollViewController: TimelineDragController) {

        /**
         * The animator calls setMarginTop by reflection through the property name "marginTop", so
         * renaming this method stops the container animation.
         */
        @SuppressLint("AnimatorKeep")
        fun setMarginTop(marginTop: Int) {
            dragDropScrollViewController.setContentTopMargin(marginTop)
        }
    }

    /**
     * 删除动画
     */
    fun doRemoveAnimation(trackView: View, trackIndex: Int, callback: ViewCallback, trackType: Int = (trackView as? DragTrackView)?.getTrackType() ?: 0) {
        // Same direction rule as adding, but reversed: the view moves away from its current y by
        // ±24dp while fading out.
        val direction = trackType.compareTo(trackIndex)
        val animTop = DensityUtils.dpToPx(24f) * direction

        val set = AnimatorSet().apply {
            addListener(AnimatorListenerImpl(callback, trackView))
        }
        val animator1 = ObjectAnimator.ofFloat(trackView, PROPERTY_NAME_Y, trackView.y, trackView.y + animTop)
        val animator2 = ObjectAnimator.ofFloat(trackView, PROPERTY_NAME_ALPHA, ANIMATION_VALUE_ONE, ANIMATION_VALUE_ZERO)
        set.playTogether(animator1, animator2)
        set.duration = ANIMATION_DURATION
        set.start()
    }

    /**
     * 删除动画
     */
    fun doRemoveAudioTrackAnimation(trackView: GaltaViaView, callback: ViewCallback) {
        // The wrapper is built from the view's current layout, so the view animates from wherever
        // it now is toward this fixed model.
        val wrapper = TrackViewWrapper(
            trackView,
            TrackAnimationModel(0, 0, false, TimelineConfig(),
                0, DensityUtils.dpToPx(8f))
        )
        val set = AnimatorSet().apply {
            addListener(AnimatorListenerImpl(callback, trackView))
        }
        // Background alpha and wave padding each last 100ms, so the content fades before the 190ms
        // layout change finishes.
        val animator1 = ObjectAnimator.ofFloat(
            trackView,
            PROPERTY_CONTENT_BACKGROUND_ALPHA,
            ANIMATION_VALUE_ONE,
            ANIMATION_VALUE_ZERO
        ).apply {
            duration = AUDIO_REMOVE_ALPHA_ANIMATION_DURATION
        }

        val animator2 = ObjectAnimator.ofInt(trackView, PROPERTY_CONTENT_WAVE_PADDING, DensityUtils.dpToPx(8f), 0).apply {
            duration = AUDIO_REMOVE_ALPHA_ANIMATION_DURATION
        }

        val animator3 = ObjectAnimator.ofFloat(wrapper, PROPERTY_NAME_PROGRESS, ANIMATION_VALUE_ZERO, ANIMATION_VALUE_ONE).apply {
            duration = ANIMATION_DURATION
        }
        // No duration is set on the set, so each child keeps its own. The set, and with it the
        // callback, ends when the 190ms progress animator ends.
        set.playTogether(animator1, animator2, animator3)
        set.start()
    }

    /**
     * 横向滚动轨道到指定偏移的动画
     */
    fun doScrollTrackStartAnimation(
        trackView: StoreTimelineView,
        callback: ViewCallback,
        controller: TimelinePanelViewController,
        endX: Int
    ) {
        val wrapper = ScrollableTrackViewWrapper(
            trackView,
            TrackAnimationModel(0, 0, false, TimelineConfig(),
                0, DensityUtils.dpToPx(8f)),
            controller
        )
        val set = AnimatorSet().apply {
            addListener(AnimatorListenerImpl(callback, trackView))
        }
        // Animates the panel's horizontal offset from its current value to endX over 300ms; each
        // step goes through ScrollableTrackViewWrapper.setXOff.
        val animator1 = ObjectAnimator.ofInt(wrapper, PROPERTY_NAME_X_OFF, controller.currentOffset, endX).apply {
            duration = ANIMATION_TOP_START_DURATION
        }
        set.playTogether(animator1)
        set.start()
    }

    /**
     * 素材列表置顶动画
     */
    fun doScrollTrackTopAnimation(
        trackView: StoreTimelineView,
        callback: ViewCallback,
        controller: TimelineDragController,
        height: Int,
        topMargin: Int
    ) {
        // For example, topMargin 100 and height 300 give endYOff -200, so the value passed to
        // setYOff runs from 100 down to -200.
        val endYOff = topMargin - height
        val wrapper = DragDropViewWrapper(
            trackView,
            TrackAnimationModel(0, 0, false, TimelineConfig(),
                0, DensityUtils.dpToPx(8f)),
            controller
        )
        val set = AnimatorSet().apply {
            addListener(AnimatorListenerImpl(callback, trackView))
        }
        val animator1 = ObjectAnimator.ofInt(wrapper, PROPERTY_NAME_Y_OFF, topMargin, endYOff).apply {
            duration = ANIMATION_TOP_START_DURATION
        }
        set.playTogether(animator1)
        set.start()
    }

    /**
     * 修改所有轨道容器marign
     */
    fun doTrackContainerTopMarginAnimation(
        dragDropScrollViewController: TimelineDragController,
        startTopMargin: Int,
        endTopMargin: Int
    ): ObjectAnimator {
        // Starts at once and also returns the animator, so callers can cancel or observe it.
        val wrapper = TrackContainerWrapper(dragDropScrollViewController)
        return ObjectAnimator.ofInt(wrapper, PROPERTY_NAME_MARGIN_TOP, startTopMargin, endTopMargin).apply {
            // This listener applies endTopMargin again when the animation ends, so the container
            // settles exactly on the target value.
            addListener(TrackContainerAnimatorListener(wrapper, endTopMargin))
            duration = ANIMATION_DURATION
            start()
        }
    }

    /**
     * 所有素材轨道container的下拉置顶动画
     */
    class DragDropViewWrapper(
        private val view: StoreTimelineView,
        val model: TrackAnimationModel,
        val controller: TimelineDragController
    ) {

        /**
         * Precondition: the view passed to doScrollTrackTopAnimation must be a DragTrackView,
         * because every frame casts it and reattaches it to the controller after changing the
         * height.
         */
        @SuppressLint("AnimatorKeep")
        fun setYOff(yOff: Int) {
            controller.setHeight(yOff)
            controller.attachDragView(view as DragTrackView)
        }
    }

    /**
     * 滚动素材列表起始时间为当前时间动画
     */
    class ScrollableTrackViewWrapper(
        private val view: StoreTimelineView,
        val model: TrackAnimationModel,
        val controller: TimelinePanelViewController
    ) {

        @SuppressLint("AnimatorKeep")
        fun setXOff(xOff: Int) {
            // After moving the offset, the controller's current time is written to
            // PlayerProgressRepository, so the player progress follows the scroll on each frame.
            controller.setOffset(xOff)
            PlayerProgressRepository.getInstance().progress.value = controller.currentTime
        }
    }

    /**
     * 素材或音频动画
     */
    class TrackViewWrapper(
        private val view: StoreTimelineView,
        val model: TrackAnimationModel
    ) {
        /**
         * Start values are captured once, at construction; later changes to the view's layout do
         * not change where the interpolation begins.
         */
        private val startY = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        private val startHeight = view.layoutParams.height
        private val startFrameHeight = view.frameHeight

        @SuppressLint("AnimatorKeep")
        fun setProgress(progress: Float) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // Each property moves linearly. For example, startY 0, endY 120 and progress 0.5 give
            // topMargin 60.
            val yAnimation = model.endY - startY
            val heightAnimation = model.endHeight - startHeight
            val frameHeightAnimation = model.endFrameHeight - startFrameHeight
            layoutParams.topMargin = (startY + progress * yAnimation).toInt()
            layoutParams.height = (startHeight + progress * heightAnimation).toInt()
            view.frameHeight = (startFrameHeight + progress * frameHeightAnimation).toInt()
            // The layout params are assigned back to the view so it lays itself out again with the
            // new margin and height.
            view.layoutParams = layoutParams
        }
    }

    /**
     * 轨道容器动画监听
     */
    class TrackContainerAnimatorListener(
        private val wrapper: TrackContainerWrapper,
        private val endTopMargin: Int
    ) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator?) {}

        /**
         * Android also calls onAnimationEnd after a cancel, so a cancelled container animation
         * still jumps to endTopMargin.
         */
        override fun onAnimationEnd(animation: Animator?) {
            wrapper.setMarginTop(endTopMargin)
        }

        override fun onAnimationCancel(animation: Animator?) {}

        override fun onAnimationStart(animation: Animator?) {}
    }

    /**
     * 动画结束时通知回调，取消时将视图恢复到目标位置和高度
     */
    class AnimatorListenerImpl(private val listener: ViewCallback, private val view: View) : Animator.AnimatorListener {
        /**
         * Stays null unless set by the caller; in this object only createSwitchAnimation sets it.
         */
        var trackViewWrapper: TrackViewWrapper? = null
        override fun onAnimationRepeat(animation: Animator?) {}

        override fun onAnimationEnd(animation: Animator?) {
            listener.onAnimationEnd(view)
        }

        /**
         * When there is a wrapper, top margin and height go to the model's end values. Frame
         * height is not restored here, and the callback still fires because onAnimationEnd follows
         * the cancel.
         */
        override fun onAnimationCancel(animation: Animator?) {
            Logger.log(TAG, "onAnimationCancel model : ${trackViewWrapper?.model}")
            trackViewWrapper?.let {
                val model = it.model
                val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.topMargin = model.endY
                layoutParams?.height = model.endHeight
                view.layoutParams = layoutParams
            }
        }

        override fun onAnimationStart(animation: Animator?) {}
    }
}

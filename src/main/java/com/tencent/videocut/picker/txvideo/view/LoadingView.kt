/*
 * Shows a centered, theme-chosen loading animation on a transparent background and starts or stops
 * it as the view's visibility changes. isPlaying makes play() and stop() reach pagView only when
 * the state actually changes. autoPlay records a manual pause(): while it is false, becoming
 * visible no longer restarts playback, and only startWhenVisible() sets it back. Detaching from
 * the window always stops the animation.
 */
package com.tencent.videocut.picker.txvideo.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.tencent.libui.R
import com.tencent.libui.pag.TavPAGView
import app.util.ThemeUtil

/**
 * 加载动效组件
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * pag loading View
     */
    private val pagView: TavPAGView
    /**
     * Tracks whether pagView was last told to play, so repeated play() or stop() calls are not
     * forwarded twice.
     */
    private var isPlaying = false
    /**
     * Cleared only by pause() and set again only by startWhenVisible().
     */
    private var autoPlay = true

    init {
        // Must be created before initView() adds it as a child and configures it.
        pagView = TavPAGView(context)
        initView()
    }

    private fun initView() {
        background = ResourcesCompat.getDrawable(resources, R.color.transparent, context.theme)
        val layoutParams = LayoutParams(
            resources.getDimensionPixelOffset(R.dimen.iconlist_online_loading_width),
            resources.getDimensionPixelOffset(R.dimen.iconlist_online_loading_height)
        )
        layoutParams.gravity = Gravity.CENTER
        addView(pagView, layoutParams)
        // The asset path comes from the current theme attribute, so each theme can supply its own
        // animation.
        val path = ThemeUtil.getThemeAttrString(R.attr.te_tx_video_picker_loading_pag_path, context)
        pagView.setAssetsPath(path)
        pagView.setRepeatCount(-1)
    }

    /**
     * 当加载界面可见时播放动画，并忽略之前设置的暂停
     */
    fun startWhenVisible() {
        autoPlay = true
        // Both the view's own visibility and its window's visibility must be VISIBLE. Otherwise
        // only autoPlay is set, and playback waits for onVisibilityAggregated.
        if (visibility == View.VISIBLE && windowVisibility == View.VISIBLE) {
            play()
        }
    }

    /**
     * 播放动画
     */
    fun play() {
        if (isPlaying.not()) {
            isPlaying = true
            pagView.play()
        }
    }

    /**
     * 暂停动画
     */
    fun pause() {
        // autoPlay is cleared before stopping so that a later visibility change cannot restart the
        // animation.
        autoPlay = false
        stop()
    }

    /**
     * 停止动画
     */
    fun stop() {
        if (isPlaying) {
            isPlaying = false
            pagView.stop()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // stop() also resets isPlaying, so the view can play again if it is re-attached.
        stop()
    }

    /**
     * Hiding always stops the animation. Showing it plays only when no pause() is pending.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            if (autoPlay) {
                play()
            }
        } else {
            stop()
        }
    }

    fun setLoadingBackGround(backgroundDrawable: Drawable?) {
        setBackground(backgroundDrawable)
    }
}

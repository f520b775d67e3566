/*
 * An overlay that draws a background drawable and centres a fixed-size looping animation view.
 * playing tracks whether the animation is running, so play and stop act only when the state
 * changes. shouldPlay records whether the animation is wanted: pause clears it and resume sets it.
 * onVisibilityAggregated starts the animation when the view becomes visible and shouldPlay is set,
 * and stops it when the view is hidden.
 */
package com.tencent.libui.iconlist.online

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import app.util.ThemeUtil
import app.video.core.preview.AttrRes
import app.edit.core.DimenRes
import app.res.DrawableRes
import com.tencent.libui.pag.TavPAGView

class LoadingView : FrameLayout {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    /**
     * Must be declared above the init block, since property initializers and init blocks run in
     * source order and initView uses it.
     */
    private val pagView = TavPAGView(context)
    private var playing = false
    var shouldPlay = true

    init {
        initView()
    }

    fun initView() {
        background = ResourcesCompat.getDrawable(resources, DrawableRes.loading_background, context.theme)
        val params = LayoutParams(
            resources.getDimensionPixelOffset(DimenRes.iconlist_online_loading_width),
            resources.getDimensionPixelOffset(DimenRes.iconlist_online_loading_height)
        )
        params.gravity = Gravity.CENTER
        addView(pagView, params)
        pagView.setAssetsPath(ThemeUtil.getThemeAttrString(AttrRes.te_edit_item_loadingIcon_pag_path, context))
        // Loop the animation indefinitely
        pagView.setRepeatCount(-1)
    }

    fun resume() {
        shouldPlay = true
        // Both the view and its window must be visible; otherwise the animation waits for
        // onVisibilityAggregated.
        if (visibility == VISIBLE && windowVisibility == VISIBLE) {
            play()
        }
    }

    fun play() {
        if (!playing) {
            playing = true
            pagView.play()
        }
    }

    fun pause() {
        shouldPlay = false
        stop()
    }

    fun stop() {
        if (playing) {
            playing = false
            pagView.stop()
        }
    }

    /**
     * Uses stop, not pause, so shouldPlay stays set and the animation can restart when the view
     * becomes visible again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            if (shouldPlay) {
                play()
            }
        } else {
            stop()
        }
    }

    fun setLoadingBackGround(drawable: Drawable?) {
        background = drawable
    }
}

/*
 * Lays out a column of track icons in a fixed-width container, with a shadow strip beside it, both
 * placed at the track's left margin, and pins that column at the left edge while the timeline
 * scrolls. setTrackLeftMargin must come before the first setTrackIconResource, because the
 * container and shadow read the margin only when they are created. Later resource maps only
 * rebuild the icons inside the container. handleScrollPosition moves this layout's own scroll and
 * toggles the shadow according to the timeline's horizontal offset.
 */
package com.tencent.videocut.module.edit.main.timeline.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import app.download.ui.DrawableIds
import app.edit.core.StyleableIds
import app.util.DensityUtils
import com.tencent.logger.Logger

/**
 * 编辑轨道Item图标布局
 */
open class TrackIconRelativeLayout : RelativeLayout {
    companion object {
        private const val DEFAULT_ICON_SIZE_DP = 24
    }

    private var shadowView: View? = null

    private var trackLeftMargin = 0

    /**
     * Maps each icon's top margin in pixels to its drawable resource id, so there is one icon per
     * distinct offset, added in insertion order.
     */
    private val trackIconResources = mutableMapOf<Int, Int>()

    private var iconContainer: FrameLayout? = null
    /**
     * -1 means not yet computed; the getters below fill in 24dp converted to pixels on their first
     * call.
     */
    private var iconWidth = -1
    private var iconHeight = -1

    /**
     * iconContainer宽度，容器高度为MATCH_PARENT
     */
    val iconContainerWidth: Int
    /**
     * iconContainer背景色值
     */
    private val iconContainerBackgroundColor: Int

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Missing attributes fall back to 0, giving a zero-width container and a transparent
        // background; the typed array is recycled even if reading throws.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.TrackIconRelativeLayout)

        try {
            iconContainerWidth = typedArray.getDimensionPixelSize(
                StyleableIds.TrackIconRelativeLayout_iconContainerWidth,
                0
            )
            iconContainerBackgroundColor = typedArray.getColor(
                StyleableIds.TrackIconRelativeLayout_iconContainerBackgroundColor,
                0
            )
        } finally {
            typedArray.recycle()
        }
    }

    private fun getIconHeight(): Int {
        if (iconHeight == -1) {
            iconHeight = DensityUtils.dp2px(DEFAULT_ICON_SIZE_DP.toFloat())
        }
        return iconHeight
    }

    private fun getIconWidth(): Int {
        if (iconWidth == -1) {
            iconWidth = DensityUtils.dp2px(DEFAULT_ICON_SIZE_DP.toFloat())
        }
        return iconWidth
    }

    private fun refreshIcons() {
        // Each refresh rebuilds the icons from scratch, so icons from an earlier map never remain.
        iconContainer?.removeAllViews()

        for (entry in trackIconResources.entries.iterator()) {
            val imageView = ImageView(context)
            imageView.setImageResource(entry.value)

            val layoutParams = FrameLayout.LayoutParams(getIconWidth(), getIconHeight())
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams.topMargin = entry.key

            iconContainer?.addView(imageView, layoutParams)
        }
    }

    /**
     * 添加图标容器
     */
    private fun addIconContainer() {
        if (iconContainer != null) {
            return
        }

        val iconContainer = FrameLayout(context)
        iconContainer.setBackgroundColor(iconContainerBackgroundColor)

        val layoutParams =
            LayoutParams(this.iconContainerWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.leftMargin = trackLeftMargin

        addView(iconContainer, layoutParams)

        this.iconContainer = iconContainer
    }

    private fun addShadowView() {
        if (shadowView != null) {
            return
        }

        val shadowView = View(context)
        shadowView.setBackgroundResource(DrawableIds.bg_shadow_track)

        val layoutParams =
            LayoutParams(iconContainerWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        // The shadow starts just right of the container, e.g. a margin of 40 and a width of 60
        // place it from x 100 to 160, and it stays hidden until scrolling shows it.
        layoutParams.leftMargin = trackLeftMargin + iconContainerWidth
        shadowView.visibility = View.GONE

        addView(shadowView, layoutParams)

        this.shadowView = shadowView
    }

    fun setTrackIconResource(resourceMap: Map<Int, Int>) {
        // A map with the same keys and values changes nothing, so the views are not rebuilt.
        if (!updateIconResources(resourceMap)) {
            return
        }

        addIconContainer()
        addShadowView()

        refreshIcons()
    }

    fun setTrackIconVisibility(visibility: Int) {
        this.iconContainer?.visibility = visibility
    }

    fun setTrackLeftMargin(trackLeftMargin: Int) {
        this.trackLeftMargin = trackLeftMargin
    }

    private fun updateIconResources(iconResources: Map<Int, Int>): Boolean {
        if (iconResources == this.trackIconResources) {
            return false
        }

        this.trackIconResources.clear()
        this.trackIconResources.putAll(iconResources)

        return true
    }

    fun handleScrollPosition(scrollX: Int) {
        // Example with trackLeftMargin 100: a scrollX of 30 scrolls this layout to 30 and hides
        // the shadow. A scrollX of 250 shows the shadow and, if this layout is still left of 100,
        // jumps it to 100, so the icons stop there instead of following the timeline.
        if (scrollX < trackLeftMargin) {
            scrollTo(scrollX, scrollY)
            shadowView?.visibility = View.GONE
        } else {
            shadowView?.visibility = View.VISIBLE

            if (this.scrollX < trackLeftMargin) {
                Logger.i(
                    "TrackIconRelativeLayout",
                    "iconContainer touch fling"
                )
                scrollTo(trackLeftMargin, scrollY)
            }
        }
    }
}

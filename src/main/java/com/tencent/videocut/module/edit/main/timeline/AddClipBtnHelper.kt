/*
 * Works out screen x positions for placing the add-clip button beside the timeline. It asks the
 * TimelineHost for clip views, the clip list, the current selection and the footer width, measures
 * views on screen, and combines these into item, last-clip and track end positions. Dimensions
 * load lazily from resources on first use, and every measurement overwrites one shared location
 * array.
 */
package com.tencent.videocut.module.edit.main.timeline

import android.content.Context
import app.clip.convert.getResId
import app.edit.core.EditDimenIds
import app.edit.action3.TimelineItem
import app.util.DensityUtils
import app.util.ScreenUtils
import com.tencent.tavcut.timeline.widget.timeline.TimelineView
import com.tencent.videocut.model.MediaClip
import kotlin.math.max

class AddClipBtnHelper(private val ctx: Context, private val callback: TimelineHost) {

    private val addClipBtnMinRightMargin by lazy {
        ctx.resources.getDimensionPixelOffset(EditDimenIds.timeline_add_clip_btn_min_right_margin)
    }
    private val addClipBtnSize by lazy {
        ctx.resources.getDimensionPixelOffset(EditDimenIds.timeline_add_clip_btn_size)
    }
    private val addClipBtnToVideoTrackMargin by lazy {
        ctx.resources.getDimensionPixelOffset(EditDimenIds.timeline_add_clip_btn_left_margin)
    }
    private val slideWidth by lazy { DensityUtils.DpConverter.dp2px(25f) }
    /**
     * Scratch buffer for getLocationOnScreen that each getViewRightX call overwrites.
     */
    private val location = IntArray(2)

    interface TimelineHost {
        fun getClipView(clipId: String): TimelineView?
        fun getClips(): List<MediaClip>
        fun getSelectedItem(): TimelineItem<*>?
        fun getFooterWidth(): Int
    }

    /**
     * 添加按钮的缩放比例
     */
    fun computeScale(addBtnWidth: Int): Float {
        // Room left after the button, its right margin and its gap to the track, e.g. width 1080,
        // button 200, margins 40 and 20 give 820.
        val availableWidth = ScreenUtils.getScreenWidth() - addBtnWidth - addClipBtnMinRightMargin - addClipBtnToVideoTrackMargin
        if (availableWidth <= 0) return 1f
        val scale = availableWidth.toFloat() / addClipBtnSize
        // The ratio is clamped to 1..1.3, so 820 over a 600 size (about 1.37) becomes 1.3; room of
        // zero or less returns 1 early.
        return when {
            scale < 1f -> 1f
            scale > 1.3f -> 1.3f
            else -> scale
        }
    }

    /**
     * 返回item在屏幕上的右边坐标
     */
    fun getClipEndX(clipId: String, isClip: Boolean): Int {
        // Non-clip items end slideWidth (25dp) before their view's right edge.
        return getViewRightX(clipId) - if (isClip) 0 else slideWidth
    }

    fun getViewRightX(clipId: String): Int {
        val view: TimelineView? = callback.getClipView(clipId)
        // Left screen x plus measured width; a missing view yields 0.
        return view?.run {
            getLocationOnScreen(location)
            location[0] + measuredWidth
        } ?: 0
    }

    /**
     * (最后一个item的真实结束位置 不带空白轨)
     */
    fun getLastClipEndX(): Int {
        val clip = callback.getClips().lastOrNull()
        if (clip != null) {
            return getClipEndX(clip.getResId(), false)
        }
        return 0
    }

    /**
     * (轨道的真实结束位置 带空白轨)
     */
    fun getTrackEndX(): Int {
        val clips = callback.getClips()
        val selectedItem = callback.getSelectedItem()
        var dataId = ""
        var isClip = false
        if (selectedItem != null) {
            // Only a selection matching a clip's resource id counts; other selected items fall
            // back to the last clip and footer.
            val selectedClip = clips.firstOrNull { it.getResId() == selectedItem.id }
            selectedClip?.let {
                dataId = it.getResId()
                isClip = true
            }
        }
        val footerWidth = callback.getFooterWidth()
        if (dataId.isBlank()) {
            return max(getLastClipEndX(), footerWidth)
        }

        val selectedEndX = getClipEndX(dataId, isClip)
        // Furthest of the selected clip's end, the last clip's end and the footer width.
        return max(selectedEndX, max(getLastClipEndX(), footerWidth))
    }

    /**
     * 返回添加按钮左侧坐标
     */
    fun getAddBtnX(addBtnWidth: Int): Int {
        val tempX: Int = (ScreenUtils.getScreenWidth() - addBtnWidth - addClipBtnMinRightMargin - addClipBtnSize)
        // The left x never drops below the minimum right margin, even on narrow screens.
        return if (tempX < addClipBtnMinRightMargin) addClipBtnMinRightMargin else tempX
    }

    companion object
}

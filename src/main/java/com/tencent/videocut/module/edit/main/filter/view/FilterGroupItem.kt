/*
 * Builds a horizontal strip with rounded corners: one theme view followed by a reusable pool of
 * filter views, one for each entry in the theme's group. setData stores the theme, computes the
 * expanded target width and, unless the theme is unchanged, rebinds the pool through refreshItems.
 * updateWidth then sets the visible width between one item and the target, attaching the filter
 * views only while that width exceeds one item. onMeasure forces that width, so updateWidth must
 * run before any expansion shows. Selection is kept as an id and mirrored on the theme view and
 * the matching filter view, and clicks go to the LutSelectListener.
 */
package com.tencent.videocut.module.edit.main.filter.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import video.report.api.ClickTracker
import app.edit.core.EditColorIds
import app.background.model.toOnlineItemStatus
import app.filter.model.FilterThemeData
import app.edit.filter.tab.LutSelectListener
import app.util.ThemeUtil
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum
import kotlin.math.roundToInt

/**
 * 滤镜分组项：主题项加可展开的组内滤镜项
 */
class FilterGroupItem: LinearLayout {
    private val itemWidth = GroupItemSizeTool.defaultItemWidth
    private val itemHeight = GroupItemSizeTool.defaultItemHeight
    /**
     * Corner radius read from a theme attribute; the outline provider uses it to clip the whole
     * strip.
     */
    private val radius = resources.getDimensionPixelOffset(
        ThemeUtil.getThemeAttrResourceId(
        EditColorIds.te_edit_filter_item_radium,
        context
    )).toFloat()

    private var data: FilterThemeData? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Id of the selected group entry. Empty means nothing is selected, and indexOfId treats an
     * empty id as no match.
     */
    private var selectedId = ""

    /**
     * 点中态缩放后的宽度
     */
    private var targetWidth = itemWidth

    /**
     * 用户最终看到的宽度
     */
    private var curGroupWidth = itemWidth

    private val themeItem = FilterThemeItem(context)
    /**
     * Pool of filter views that only grows. Entries past the current group size keep null data and
     * are never attached.
     */
    private val filterItems: MutableList<FilterItem> = mutableListOf()
    /**
     * True while the filter views are children of this layout; it stops them from being added or
     * removed twice.
     */
    private var itemsAttached = false

    private var filterClickListener: LutSelectListener? = null

    private val themeClickListener = ThemeItemClickListener()
    private val filterItemClickListener = FilterItemClickListener()

    constructor(ctx: Context) : super(ctx) {
        initView()
    }
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        initView()
    }
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        orientation = HORIZONTAL
        clipToOutline = true
        // Clipping to the round-rect outline trims every child to the rounded corners.
        outlineProvider = createOutlineProvider(radius)

        // The theme view is always the first child; filter views are added after it.
        addView(themeItem, LayoutParams(itemWidth, itemHeight))
        themeItem.setOnClickListener(themeClickListener)
    }

    fun removeItemViews() {
        if (itemsAttached) {
            filterItems.forEach { removeView(it) }
            itemsAttached = false
        }
    }

    fun refreshItems() {
        // Detaches first, so a later attachItems adds back exactly the current group's count.
        removeItemViews()

        themeItem.setData(data)
        data?.let { theme ->
            // 先补足滤镜项
            while (filterItems.size < theme.groupRes.size) {
                val item = FilterItem(context).apply {
                    lifecycleOwner = this@FilterGroupItem.lifecycleOwner
                    setOnClickListener(filterItemClickListener)
                }
                filterItems.add(item)
            }
            // Clears surplus pooled views. They stay detached because attachItems adds only the
            // first groupRes.size items.
            for (index in theme.groupRes.size until filterItems.size) {
                filterItems[index].data = null
            }

            // 再设置数据
            for ((index, lut) in theme.groupRes.withIndex()) {
                filterItems[index].apply {
                    data = lut
                    // Restores the highlight from selectedId after rebinding.
                    isSelected = lut.id == selectedId
                }
            }
        }

        updateThemeStatus()
    }

    @Suppress("MagicNumber")
    fun updateWidth(isBlur: Boolean, alpha: Float, scale: Float) {
        // 计算宽度
        val widthDiff = targetWidth - itemWidth
        // With itemWidth 100, targetWidth 400 and scale 0.5, the scaled difference is 150, so the
        // width becomes 250 and the filter views are attached. A scale of 0 gives 0, which
        // detaches them and leaves only the theme view's width.
        val scaleWidthDiff = (widthDiff * scale).roundToInt()
        if (scaleWidthDiff > 0) {
            attachItems()
        } else {
            removeItemViews()
        }
        curGroupWidth = itemWidth + scaleWidthDiff

        // 更新子组件
        themeItem.updateBlurState(isBlur, alpha)
        // Needed so that onMeasure picks up the new curGroupWidth.
        requestLayout()
    }

    fun updateThemeStatus() {
        data?.let {
            themeItem.setStatus(it.downloadState.toOnlineItemStatus())
        }
    }

    fun getCurGroupWidth() = curGroupWidth

    fun getData() = data

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is forced to curGroupWidth whatever the parent asks for, so attached filter views
        // past that width lie outside the bounds.
        val widthSpec = MeasureSpec.makeMeasureSpec(curGroupWidth, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthSpec, heightSpec)
    }

    /**
     * 设置数据
     */
    fun setData(data: FilterThemeData) {
        // When there is no previous data the theme counts as different, so the first setData
        // always rebuilds.
        val isSameTheme = this.data?.isSameTheme(data) ?: false
        this.data = data
        targetWidth = GroupItemSizeTool.getGroupWidth(data)
        // For the same theme only the download status is refreshed; the bound views and the
        // selection stay as they are.
        refreshData(isSameTheme)
    }

    fun setLifecycleOwner(lifecycle: LifecycleOwner?) {
        lifecycleOwner = lifecycle
        themeItem.lifecycleOwner = lifecycle
        // Views created later get the owner in refreshItems.
        filterItems.forEach { it.lifecycleOwner = lifecycle }
    }

    fun setOnFilterItemClickListener(lst: LutSelectListener) {
        filterClickListener = lst
    }

    /**
     * 通过滤镜ID设置选中UI
     */
    fun setSelectedById(id: String) {
        // If the id is not in the group, nothing ends up selected and selectedId stays empty.
        clearSelection()
        findItemById(id)?.let {
            selectedId = id
            themeItem.setSelected(true)
            it.setSelected(true)
        }
    }

    fun setStatus(status: OnlineItemStatusEnum) {
        themeItem.setStatus(status)
    }

    fun refreshData(isSameTheme: Boolean) {
        if (isSameTheme) {
            updateThemeStatus()
            return
        }
        refreshItems()
    }

    fun indexOfId(id: String): Int {
        // Gives the position in groupRes, or -1 for an empty id, missing data or no match.
        return if (id.isEmpty()) -1 else data?.groupRes?.indexOfFirst { it.id == id } ?: -1
    }

    fun findItemById(id: String): FilterItem? {
        // Group entry i is bound to pooled view i, so the group index doubles as the pool index;
        // getOrNull turns -1 into null.
        return filterItems.getOrNull(indexOfId(id))
    }

    @Suppress("MagicNumber")
    fun attachItems() {
        // Requires the pool to already hold groupRes.size views, which refreshItems ensures. The
        // flag is set even when data is null.
        if (!itemsAttached) {
            data?.let { theme ->
                repeat(theme.groupRes.size) {
                    addView(filterItems[it], LayoutParams(itemWidth, itemHeight))
                }
            }
            itemsAttached = true
        }
    }

    fun clearSelection() {
        themeItem.setSelected(false)
        // Must run before selectedId is cleared, because the lookup uses the old id.
        findItemById(selectedId)?.setSelected(false)
        selectedId = ""
    }

    private inner class ThemeItemClickListener : OnClickListener {
        override fun onClick(v: View?) {
            // A theme click reports the theme with a null filter.
            data?.let { data ->
                filterClickListener?.onLutSelected(data, null)
            }
            ClickTracker.getInstance().onViewClick(v)
        }
    }

    private inner class FilterItemClickListener : OnClickListener {
        override fun onClick(v: View?) {
            data?.let { data ->
                filterClickListener?.let { listener ->
                    (v as? FilterItem)?.let {
                        // Passes the clicked view's own entry. Clicks are tracked even when data
                        // or the listener is missing.
                        listener.onLutSelected(data, it.data)
                    }
                }
            }
            ClickTracker.getInstance().onViewClick(v)
        }
    }

    companion object {
        private fun createOutlineProvider(radius: Float): ViewOutlineProvider {
            return RoundRectOutlineProvider(radius)
        }

        private class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Built from the view's current size, so the corners follow width changes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }
}

/*
 * Shows one level of the edit toolbar: a back button, a split line and a horizontal icon list fed
 * by IconAdapter with MenuItemView holders. Callers pass listeners through setListeners, and a
 * menu level plus its items through setMenuItems. setMenuItems restyles the toolbar for the level,
 * then recomputes the item gaps and rebinds the adapter. currentIndex and currentItems hold the
 * last request, so a repeated identical call does nothing. layoutState saves and restores the
 * list's layout state.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.clip.convert.getDimenInt
import app.edit.core.EditColorIds
import app.edit.core.EditDimenIds
import app.edit.menu.scene.MenuItemInfo
import app.ui.binding4.LayoutMenuBinding
import app.ui.enummap.IconAdapter
import app.ui.enummap.IconDataModelFactory
import app.ui.enummap.ItemClickListener
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.ScreenUtils
import app.util.ThemeUtil
import com.tencent.libui.iconlist.CenterLayoutManager
import com.tencent.libui.iconlist.ItemGapManager
import com.tencent.videocut.module.edit.quaverio.EMenuIndex
import kotlin.math.ceil

class MenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The adapter's forwarding listener reads this on every click, so it may be set after
     * construction. Clicks that arrive before setListeners are dropped.
     */
    private var menuClickListener: ItemClickListener<MenuItemInfo>? = null
    private var backClickListener: OnClickListener? = null

    private val viewBinding = LayoutMenuBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, but init first touches it through initData, so it exists once construction ends.
     */
    private val adapter by lazy {
        IconAdapter(
            MenuItemViewFactory(), object : ItemClickListener<MenuItemInfo> {
                override fun onItemClick(view: View, data: MenuItemInfo?, position: Int) {
                    menuClickListener?.onItemClick(view, data, position)
                }
            }, clickable = true
        )
    }

    /**
     * The last level and list applied by setMenuItems; both stay null until the first call.
     */
    private var currentIndex: EMenuIndex? = null
    private var currentItems: List<MenuItemInfo>? = null

    init {
        initData()
    }

    private fun initData() {
        viewBinding.menuList.adapter = adapter
        viewBinding.backBtn.setOnClickListener(ClickThrottleListener(isGlobal = true) {
            backClickListener?.onClick(it)
        })
        val hPadding = 0
        val vPadding = 0
        // The sides and top get no padding; only the bottom uses the panel padding dimension.
        val bottomPadding = resources.getDimensionPixelOffset(EditDimenIds.bottom_panel_bottom_padding)
        setPadding(hPadding, vPadding, hPadding, bottomPadding)
    }

    /**
     * Width reserved left of the list: 57dp when the split line shows, otherwise 45dp. It
     * therefore reflects the latest updateToolbarStyle call.
     */
    private fun getBackAreaWidth(): Int {
        val needCompatMode = viewBinding.splitLine.visibility == View.VISIBLE
        return DensityUtils.dpToPx(if (needCompatMode) 57f else 45f)
    }

    fun setListeners(back: OnClickListener, menuClick: ItemClickListener<MenuItemInfo>) {
        backClickListener = back
        menuClickListener = menuClick
    }

    /**
     * Returns the first value of the gap pair that ItemGapManager computes for this item width
     * across the full screen, or 0 when it yields null.
     */
    private fun calcItemWidth(itemWidth: Int): Int {
        val realHalfGapInfo = ItemGapManager(
            0, ItemGapManager.ItemLayoutType.REAL_HALF_AVERAGE, itemWidth
        ).computeGap(ScreenUtils.getScreenWidth())
        return realHalfGapInfo?.first ?: 0
    }

    /**
     * 1. 非主菜单且菜单总宽度(item数量 * 宽度)不超过可显示宽度时, 计算item之间的间距使其均匀分布
     * 2. 否则主菜单及超过6项的菜单使用首尾半间距布局, 其余按可显示数量计算间距
     */
    private fun updateMenuItems(index: EMenuIndex, list: MutableList<MenuItemInfo>) {
        // With no items, the adapter is cleared and notified at once, and gap setup and scrolling
        // are skipped.
        if (list.isEmpty()) {
            val report = ArrayList<(View) -> Unit>(list.size)

            list.forEach {
                report.add(it.report ?: {})
            }

            this.adapter.setData(IconDataModelFactory.create(list, report))

            adapter.notifyDataSetChanged()

            return
        }
        // Example at density 3: items are 162px, the screen is 1080px and the back area is 135px,
        // so totalWidth is 945px.
        val itemWidth = DensityUtils.dpToPx(54f)
        val viewWidth = ScreenUtils.getScreenWidth()

        val totalWidth = viewWidth - getBackAreaWidth()
        val listSize = list.size
        val listTotalWidth = listSize * itemWidth
        // The main menu always takes this branch; other levels take it only when their items
        // overflow the space right of the back area.
        if (index == EMenuIndex.MAIN_MENU || listTotalWidth > totalWidth) {
            if (index == EMenuIndex.MAIN_MENU) {
                val startGap = 0
                val endGap = getDimenInt(context, EditDimenIds.d10)
                val tailStartGap = getDimenInt(context, EditDimenIds.d06)
                val tailEndGap = itemWidth
                viewBinding.menuList.setRealHalfHeaderTailGap(startGap, tailEndGap, endGap, tailStartGap)
            } else {
                val startGap = 0
                val endGap = getDimenInt(context, EditDimenIds.d10)
                val calcItemWidth = calcItemWidth(itemWidth)
                // Integer division happens first, then the float offsets apply. If calcItemWidth
                // gave 30, then 1080 / 192 = 5, so showCount is 4.5 and eachGap is (945 - 729) / 5
                // = 43.2, truncated to 43.
                val showCount = viewWidth / (itemWidth + calcItemWidth) + 0.5f - 1
                val eachGap = (totalWidth - showCount * itemWidth) / ceil(showCount).toFloat()
                val tailStartGap = eachGap.toInt()
                val tailEndGap = itemWidth

                // Six or more items match the split-line rule in updateToolbarStyle. Fewer
                // overflowing items use the visible-count gap instead.
                if (listSize >= 6) {
                    viewBinding.menuList.setRealHalfHeaderTailGap(startGap, tailEndGap, endGap, 0)
                } else {
                    viewBinding.menuList.setItemGap(tailStartGap)
                }
            }
        } else {
            // When the items fit, five 162px items give (945 - 810) / 6 = 22px per gap. A single
            // item is centred against the full screen width: (1080 - 162) / 2 = 459px.
            val gap = if (listSize == 1) {
                (viewWidth - itemWidth) / 2
            } else {
                (totalWidth - listTotalWidth) / (listSize + 1)
            }
            viewBinding.menuList.setItemGap(gap)
        }

        // Each item gets one report callback, a no-op where the item has none, so both lists stay
        // the same length for IconDataModelFactory.
        val report = ArrayList<(View) -> Unit>(list.size)

        list.forEach {
            report.add(it.report ?: {})
        }

        adapter.setData(IconDataModelFactory.create(list, report))

        // The notification is posted so it runs after the new gap settings, while the scroll to
        // the first item happens right away.
        post {
            adapter.notifyDataSetChanged()
        }

        viewBinding.menuList.scrollToPosition(0)

    }

    /**
     * The getter returns saved state only when the list uses a CenterLayoutManager, otherwise
     * null. Setting a non-null value installs a fresh CenterLayoutManager and restores into it;
     * null is ignored.
     */
    var layoutState: Parcelable?
        get() {
            val layout = viewBinding.menuList.layoutManager
            return (layout as? CenterLayoutManager)?.onSaveInstanceState()
        }
        set(value) {
            if (value != null) {
                val menuList = viewBinding.menuList
                menuList.layoutManager = CenterLayoutManager(menuList.context)
                (menuList.layoutManager as? CenterLayoutManager)?.onRestoreInstanceState(value)
            }
        }

    /**
     * Applies a level and item list unless both equal the last ones. Lists compare by content, so
     * an equal list is skipped even when it is a new object.
     */
    fun setMenuItems(index: EMenuIndex, items: MutableList<MenuItemInfo>) {
        // 处理嵌套菜单重复赋值
        if (index != currentIndex || items != currentItems) {
            currentIndex = index
            currentItems = items
            // This must run before updateMenuItems, because the split line it sets changes
            // getBackAreaWidth.
            updateToolbarStyle(index,items.size)
            updateMenuItems(index, items)
        }
    }

    private fun updateToolbarStyle(index: EMenuIndex,menuSize:Int) {
        // The split line never shows on the main menu; other levels need at least six items.
        val showSplitLine = index != EMenuIndex.MAIN_MENU && menuSize >= 6
        val splitLineVisibility = if (showSplitLine) VISIBLE else GONE
        // Only the sub and third levels set the back icon and background from the theme. The main
        // menu hides the back button and leaves the background unchanged, and any other level
        // changes nothing.
        when (index) {
            EMenuIndex.MAIN_MENU -> {
                viewBinding.backBtn.visibility = GONE
                viewBinding.splitLine.visibility = splitLineVisibility
            }

            EMenuIndex.SUB_MENU -> {
                viewBinding.backBtn.visibility = VISIBLE
                viewBinding.backBtn.setImageResource(
                    ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_toolbar_subMenu_backIcon_image, context)
                )
                viewBinding.splitLine.visibility = splitLineVisibility
                setBackgroundColor(ResourcesCompat.getColor(resources, ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_toolbar_subMenu_bg_color, context), null))
            }

            EMenuIndex.THIRD_MENU -> {
                viewBinding.backBtn.visibility = VISIBLE
                viewBinding.backBtn.setImageResource(
                    ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_toolbar_thirdMenu_backIcon_image, context))
                viewBinding.splitLine.visibility = splitLineVisibility
                setBackgroundColor(ResourcesCompat.getColor(resources, ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_toolbar_thirdMenu_bg_color, context), null))
            }

            else -> {}
        }
    }
}

/*
 * Builds the top tab row of the media picker: a recent tab that shows the chosen album name with
 * an indicator arrow, and, when asked for, a material library tab with a badge. bind must run
 * first, because it stores the context, the AlbumOperator and the list views that every later step
 * reads. Tab clicks update the view model's tab state, swap the tab colors and tell the
 * AlbumOperator which side is active. A click on the recent tab while it is already active opens
 * or closes the album panel with an animation. The expanded and recentTabSelected flags hold the
 * shared state between these steps.
 */
package com.tencent.videocut.picker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import base.modules.app.MaterialCategoryService
import base.modules.app.image.glide.GlideApp
import base.modules.app.picker.R
import base.modules.app.picker.adapter.AlbumAdapter
import base.modules.app.picker.data.AlbumData
import base.modules.app.picker.operator.AlbumOperator
import base.modules.app.picker.report.TabReporter
import base.modules.app.picker.widget.tab.TabStyleReporter
import app.guide.iconlist.adapter.SpaceItemDecoration as SpacingItemDecoration

/**
 * 媒体拾取器顶部视图帮助类
 * 负责管理相册选择和素材库切换的顶部UI
 */
class MediaTopViewHelper : AlbumOperator {
    /**
     * 相册数据适配器
     */
    private val albumAdapter = AlbumAdapter()

    /**
     * 相册列表容器
     */
    private var listContainer: LinearLayout? = null

    /**
     * 相册列表视图
     */
    private var albumList: RecyclerView? = null

    /**
     * 相册选择指示器
     */
    private var indicatorView: ImageView? = null

    /**
     * 当前选中相册名称文本视图
     */
    private var selectedAlbumText: TextView? = null

    /**
     * 素材库文本视图
     */
    private var materialLibraryText: TextView? = null

    /**
     * 最近 tab 是否选中
     */
    private var recentTabSelected = true

    private var redBadge: View? = null

    private var context: Context? = null

    private var albumOperator: AlbumOperator? = null

    /**
     * 是否显示相册
     */
    private var expanded = false

    /**
     * Only calls the interface's default; this helper reports tab switches to the bound
     * albumOperator, not to itself.
     */
    override fun onRecentTabSelected() {
        super.onRecentTabSelected()
    }


    /**
     * Takes the back press only while the album panel is open, closing it; otherwise returns false
     * so the caller goes on with its normal back handling.
     */
    override fun handleBackPressed(): Boolean {
        return if (expanded) {
            collapse()
            true
        } else {
            false
        }
    }

    /**
     * The guard stops the open animation from replaying when the panel is already open; collapse
     * below works the same way.
     */
    private fun expand() {
        if (!expanded) {
            expanded = true
            animatePanel(true)
        }
    }

    private fun collapse() {
        if (expanded) {
            expanded = false
            animatePanel(false)
        }
    }

    /**
     * 绑定UI到TabLayout
     */
    fun bind(
        tabLayout: TabLayout,
        showMaterialLibrary: Boolean,
        rvAlbumList: RecyclerView,
        listContainer: LinearLayout,
        albumOperator: AlbumOperator,
        pickerViewModel: MediaPickerViewModel
    ) {
        // Inflation, animations and colors all use this context, so calls made before bind find it
        // null.
        context = tabLayout.context
        this.albumOperator = albumOperator
        rvAlbumList.layoutManager = LinearLayoutManager(context)
        rvAlbumList.adapter = albumAdapter
        rvAlbumList.addItemDecoration(SpacingItemDecoration(15f))
        // Picking an album selects its id in the view model, shows its name and stores it in the
        // album state, with a null album giving empty values.
        albumAdapter.setOnAlbumClickListener(object : AlbumAdapter.OnAlbumSelectedListener {
            override fun onAlbumSelected(albumData: AlbumData?) {
                pickerViewModel.selectAlbum(albumData?.id.orEmpty())
                selectedAlbumText?.text = albumData?.name
                pickerViewModel.updateAlbumState {
                    it.copy(albumName = albumData?.name.orEmpty())
                }
                // 切换相册列表的展开状态
                if (expanded) {
                    collapse()
                } else {
                    expand()
                }
            }
        })
        albumList = rvAlbumList
        this.listContainer = listContainer
        // Runs last, because the tab listeners and animations need albumList and listContainer to
        // be stored already.
        setupTabs(pickerViewModel, tabLayout, showMaterialLibrary)
    }

    /**
     * 设置tab
     */
    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    private fun setupTabs(
        model: MediaPickerViewModel,
        layout: TabLayout,
        showMaterialLibrary: Boolean
    ) {
        val inflater =
            LayoutInflater.from(context)
        val tab = layout.newTab()

        val view =
            inflater.inflate(R.layout.picker_tab_layout, null)
        indicatorView = view.findViewById(R.id.iv_album_indicator)
        selectedAlbumText = view.findViewById(R.id.tv_album_selected)
        tab.customView = view
        // Id 1 matches ALBUM_TAB_ID; the listeners below send clicks by this id.
        tab.id = 1
        layout.addTab(tab)
        TabReporter.reportTabExpose(tab.view, "recent_tab")
        // Created before the listener so the listener can restyle its view, even when
        // showMaterialLibrary is false and this tab is never added.
        val materialTab = layout.newTab()
        // Added after the first tab, so TabLayout's automatic selection of that first tab fires no
        // callback here and neither reports a click nor opens the panel.
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    TabStyleReporter.applyTabStyle(materialTab.view, tab.position)
                    // Any tab whose id is not 1 is handled as the material library tab.
                    if (tab.id == 1) {
                        doOnAlbumClick(model, tab)
                    } else {
                        doOnMaterialLibraryClick(model, tab)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting is handled like selecting, so tapping the active recent tab again opens
            // or closes the album panel.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.id == 1) {
                        doOnAlbumClick(model, tab)
                    } else {
                        doOnMaterialLibraryClick(model, tab)
                    }
                }
            }

        })
        // With only one tab, the selection underline is hidden and updateTabColors is skipped, so
        // the label keeps the colors from its layout.
        if (!showMaterialLibrary) {
            updateSelectedTitle(model)
            layout.setSelectedTabIndicatorHeight(0)
            return
        }
        setupMaterialTab(inflater, materialTab)
        layout.addTab(materialTab)
        TabReporter.reportTabExpose(materialTab.view, "material_tab")
        updateTabColors()
        updateSelectedTitle(model)
    }

    /**
     * 设置素材库标签
     */
    private fun setupMaterialTab(
        inflater: LayoutInflater,
        tab: TabLayout.Tab
    ) {
        val view =
            inflater.inflate(R.layout.material_tab_layout, null)
        materialLibraryText = view.findViewById(R.id.tv_material_library)
        val badge: ImageView = view.findViewById(R.id.red_badge)
        redBadge = badge
        // A null source from the service hides the badge; otherwise Glide loads the source's url
        // into it.
        var materialSource = Router.getService(MaterialCategoryService::class.java)
            .getMaterialSource("tvc_album_material_library")
        if (materialSource == null) {
            badge.visibility = View.GONE
        } else {
            badge.visibility = View.VISIBLE
            GlideApp.with(badge).load(materialSource.url).into(badge)
        }
        tab.customView = view
        // Id 2 matches MATERIAL_TAB_ID and sends this tab's clicks to doOnMaterialLibraryClick.
        tab.id = 2
    }

    /**
     * 执行相册面板动画
     */
    private fun animatePanel(show: Boolean) {
        val anim: Animation
        if (show) {
            // The views are made visible before the open animation starts so that it can be seen.
            albumList?.visibility = View.VISIBLE
            listContainer?.visibility = View.VISIBLE
            anim = AnimationUtils.loadAnimation(context, R.anim.album_open_animation)
        } else {
            anim = AnimationUtils.loadAnimation(context, R.anim.album_close_animation)
        }
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // On close, the views stay visible until the animation ends; hiding them earlier
                // would cut the close animation off.
                if (!show) {
                    albumList?.visibility = View.GONE
                    listContainer?.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        });
        // Only the list is animated; the container is just shown or hidden.
        albumList?.startAnimation(anim)
        // albumOperator is set only in bind, so the arrow turns only once the helper is bound.
        if (albumOperator != null) {
            val indicatorAnim =
                if (show) AnimationUtils.loadAnimation(context, R.anim.indicator_rotate_animation) else AnimationUtils.loadAnimation(
                    context,
                    R.anim.indicator_reset_animation
                )
            indicatorView?.startAnimation(indicatorAnim)
        }
    }

    /**
     * 提交相册列表数据
     */
    fun submitAlbums(list: List<AlbumData?>) {
        // Hands the list to the adapter as given; null entries reach the click listener as a null
        // album.
        albumAdapter.submitList(list)
    }

    private fun updateTabColors() {
        // Does nothing before bind, because the colors need a context.
        val ctx = context ?: return
        // The active tab's label is white and the other one black_99; the arrow fades to 0.3 alpha
        // while the material tab is active.
        if (recentTabSelected) {
            selectedAlbumText?.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            indicatorView?.alpha = 1f
            materialLibraryText?.setTextColor(ContextCompat.getColor(ctx, R.color.black_99))
        } else {
            selectedAlbumText?.setTextColor(ContextCompat.getColor(ctx, R.color.black_99))
            indicatorView?.alpha = 0.3f
            materialLibraryText?.setTextColor(ContextCompat.getColor(ctx, R.color.white))
        }
    }

    fun updateSelectedTitle(model: MediaPickerViewModel) {
        var name =
            model.albumStore().state().albumName
        // An empty stored name leaves the label as it was.
        if (name.isNotEmpty()) {
            selectedAlbumText?.text = name
        }
    }

    private fun doOnAlbumClick(model: MediaPickerViewModel, tab: TabLayout.Tab) {
        // Runs on every click, so the view model's album flag and tab id of "1" are set even when
        // the tab was already active.
        model.setAlbumTabSelected(true)
        model.updateTabState {
            it.copy(
                currentTabId = ALBUM_TAB_ID.toString()
            )
        }
        TabReporter.reportTabClick(tab.view, "recent_tab")
        // Coming back from the material tab only switches tabs and colors, leaving the panel
        // closed; a second click is needed to open it.
        if (!recentTabSelected) {
            recentTabSelected = true
            albumOperator?.onRecentTabSelected()
            updateTabColors()
        } else {
            if (expanded) {
                collapse()
            } else {
                expand()
            }
        }

    }

    private fun doOnMaterialLibraryClick(model: MediaPickerViewModel, tab: TabLayout.Tab) {
        model.updateTabState {
            it.copy(
                currentTabId = MATERIAL_TAB_ID.toString()
            )
        }
        TabReporter.reportTabClick(tab.view, "material_tab")
        Router.getService(MaterialCategoryService::class.java).reportCategoryClick("tvc_album_material_library")
        // Every click reports the category and hides the badge, even when the tab was already
        // active.
        redBadge?.visibility = View.GONE
        // Only a real switch from the recent tab closes the panel, tells the operator and swaps
        // the colors, so repeat clicks only report again.
        if (recentTabSelected) {
            recentTabSelected = false
            collapse()
            albumOperator?.onMaterialLibrarySelected()
            updateTabColors()
        }
    }

    /**
     * The tab state stores these ids as strings, "1" and "2"; they must stay equal to the ids
     * given to the tabs in setupTabs.
     */
    companion object {
        private const val ALBUM_TAB_ID = 1
        private const val MATERIAL_TAB_ID = 2
    }
}

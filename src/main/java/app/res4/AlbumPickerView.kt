/*
 * Drives a picker header of one or two tabs: a recent tab whose custom view shows the chosen album
 * name and an indicator, and, when enabled, a material-library tab with an optional red badge.
 * setup wires the album RecyclerView, its click handling and the tabs, and must run before the
 * other methods, because they read the views and context it stores. Selecting a tab flips
 * recentSelected, which sets the tab colors and whether albumOperator is told to show or hide.
 * Tapping the recent tab again toggles albumExpanded, which opens or closes the album list with an
 * animation, and isActive lets the host handle a back action by closing an open list.
 */
package app.res4

import android.annotation.SuppressLint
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
import app.config.RedBadgeService
import app.guide.iconlist.adapter.SpaceItemDecoration
import app.image.ImageLoader2
import app.picker.adapter.AlbumAdapter
import app.picker.callback.PickerListener
import app.preview.model.AlbumData
import app.report4.MaterialReporter
import app.res4.stat.report.MaterialStatReporter
import com.google.android.material.tabs.TabLayout
import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel

class AlbumPickerView : PickerListener {
    private var albumList: RecyclerView? = null
    private var listContainer: LinearLayout? = null
    private var indicatorView: ImageView? = null
    private var selectedText: TextView? = null
    private var materialTabText: TextView? = null
    private var redBadge: View? = null
    private val albumAdapter = AlbumAdapter()
    private var context: android.content.Context? = null
    /**
     * Gets onShow when the material tab takes over and onHide when the recent tab returns; if it
     * is null, animateAlbum also skips the indicator rotation.
     */
    private var albumOperator: PickerListener? = null
    /**
     * True while the album list is shown or opening. Only openAlbum and closeAlbum change it, so
     * each animation runs once per real change of state.
     */
    private var albumExpanded = false
    /**
     * Starts true because the recent tab is added first. The two select methods switch tabs only
     * when this flag changes.
     */
    private var recentSelected = true

    /**
     * When the list is expanded, closes it and returns true so the caller can treat the event as
     * handled; otherwise returns false and changes nothing.
     */
    override fun isActive(): Boolean {
        if (albumExpanded) {
            closeAlbum()
            return true
        }
        return false
    }

    fun setup(
        tabLayout: TabLayout,
        showMaterialEntry: Boolean,
        rvAlbumList: RecyclerView,
        listContainer: LinearLayout,
        albumOperator: PickerListener,
        pickerViewModel: MediaPickerViewModel
    ) {
        context = tabLayout.context
        this.albumOperator = albumOperator
        rvAlbumList.layoutManager = LinearLayoutManager(tabLayout.context)
        rvAlbumList.adapter = albumAdapter
        rvAlbumList.addItemDecoration(
            SpaceItemDecoration(
                15f
            )
        )
        // A null album or album id reaches selectAlbum as an empty string. The display name is
        // shown and applied as the keyword even when it is null.
        albumAdapter.setListener(object : AlbumAdapter.OnAlbumClickListener {
            override fun onAlbumClick(album: AlbumData?) {
                val albumId = album?.albumId ?: ""
                pickerViewModel.selectAlbum(albumId)
                selectedText?.text = album?.displayName
                pickerViewModel.applyMediaKeyword(album?.displayName)
                // Toggles the list instead of always closing it, using the same open/close path as
                // a repeat tap on the recent tab.
                if (albumExpanded) {
                    closeAlbum()
                } else {
                    openAlbum()
                }
            }
        })
        this.albumList = rvAlbumList
        this.listContainer = listContainer
        // The list views are stored before the tabs exist, so any later tab event that animates
        // the list finds them.
        setupTabs(pickerViewModel, tabLayout, showMaterialEntry)
    }

    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    private fun setupTabs(viewModel: MediaPickerViewModel, albumTabs: TabLayout, showMaterial: Boolean) {
        val inflater = LayoutInflater.from(context!!)

        // 分类 tab（可展开的相册列表）
        var tab = albumTabs.newTab()
        val customView = inflater.inflate(R.layout.picker_tab_layout, null)
        indicatorView = customView.findViewById(R.id.iv_album_indicator)
        selectedText = customView.findViewById(R.id.tv_album_selected)
        tab.customView = customView
        // Id 1 marks the recent tab. Both selection callbacks branch on it, and any other id is
        // routed to the material tab.
        tab.id = 1
        albumTabs.addTab(tab)
        MaterialReporter.reportElementClick(tab.view, "recent_tab", !showMaterial)

        // 素材库 tab
        val nextTab = albumTabs.newTab()
        // Registered after the recent tab is added, so that first tab's automatic selection
        // doesn't reach this listener; only later selections and reselections do.
        albumTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Recorded against the material tab's view on every selection, with the
                    // position of the tab just selected.
                    MaterialStatReporter.recordNextTab(nextTab.view, tab.position)
                    if (tab.id == 1) {
                        selectRecentTab(viewModel, tab)
                    } else {
                        selectMaterialTab(viewModel, tab)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Uses the same routing as selection. Reselecting the recent tab therefore toggles the
            // album list, while reselecting the material tab only reapplies the sort and badge
            // handling.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.id == 1) {
                        selectRecentTab(viewModel, tab)
                    } else {
                        selectMaterialTab(viewModel, tab)
                    }
                }
            }
        })

        // 不显示素材库时只有一个tab
        if (!showMaterial) {
            updateSelectedText(viewModel)
            // With a single tab, a zero indicator height hides the underline. updateTabColors is
            // not called on this path, so the layout's own text colors remain.
            albumTabs.setSelectedTabIndicatorHeight(0)
            return
        }

        // 显示素材库时使用两个tab
        createMaterialTab(inflater, nextTab)
        albumTabs.addTab(nextTab)
        MaterialReporter.reportElementClick(nextTab.view, "material_tab", true)
        // Runs once both custom views exist, so materialTabText is already set.
        updateTabColors()
        
        // 设置初始文本
        updateSelectedText(viewModel)
    }

    private fun createMaterialTab(inflater: LayoutInflater, tab: TabLayout.Tab) {
        val customView = inflater.inflate(R.layout.material_tab_layout, null)
        materialTabText = customView.findViewById(R.id.tv_material_library)
        val redBadge: ImageView = customView.findViewById(R.id.red_badge)
        this.redBadge = redBadge
        val service = Router.getService(RedBadgeService::class.java)
        // A null result leaves the badge hidden. Otherwise its image loads from thumbURL until
        // selectMaterialTab consumes the badge and hides it.
        val badgeInfo = service.queryBadge("tvc_album_material_library")
        if (badgeInfo == null) {
            redBadge.visibility = View.GONE
        } else {
            redBadge.visibility = View.VISIBLE
            ImageLoader2.with(redBadge)
                .load(badgeInfo.thumbURL)
                .into(redBadge)

        }
        tab.customView = customView
        tab.id = 2
    }

    /**
     * A null or empty stored name leaves the current label unchanged.
     */
    fun updateSelectedText(viewModel: MediaPickerViewModel) {
        val text = viewModel.getMediaConfig().lastAlbumName
        if (!text.isNullOrEmpty()) {
            selectedText?.text = text
        }
    }

    /**
     * Applies the sort on every call. Coming from the material tab, it only switches back, calls
     * onHide and recolors; the list opens or closes only on a repeat tap.
     */
    private fun selectRecentTab(viewModel: MediaPickerViewModel, recentTab: TabLayout.Tab) {
        viewModel.applyMediaSort(1)
        MaterialReporter.reportElementExpose(recentTab.view, "recent_tab")
        if (!recentSelected) {
            recentSelected = true
            albumOperator?.onHide()
            updateTabColors()
        } else {
            if (albumExpanded) {
                closeAlbum()
            } else {
                openAlbum()
            }
        }
    }

    /**
     * Consumes and hides the badge on every selection. Leaving the recent tab closes the list
     * first, so the recent tab is collapsed on return, then calls onShow.
     */
    private fun selectMaterialTab(viewModel: MediaPickerViewModel, materialTab: TabLayout.Tab) {
        viewModel.applyMediaSort(2)
        MaterialReporter.reportElementExpose(materialTab.view, "material_tab")
        val service = Router.getService(RedBadgeService::class.java)
        service.consumeBadge("tvc_album_material_library")
        redBadge?.visibility = View.GONE
        if (recentSelected) {
            recentSelected = false
            closeAlbum()
            albumOperator?.onShow()
            updateTabColors()
        }
    }

    /**
     * The active tab gets white text and the other gets black_99. The indicator is fully opaque
     * only while the recent tab is active. Does nothing while context is still null.
     */
    fun updateTabColors() {
        context?.let { ctx ->
            if (recentSelected) {
                selectedText?.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                indicatorView?.alpha = 1.0f
                materialTabText?.setTextColor(ContextCompat.getColor(ctx, R.color.black_99))
            } else {
                selectedText?.setTextColor(ContextCompat.getColor(ctx, R.color.black_99))
                indicatorView?.alpha = 0.3f
                materialTabText?.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            }
        }
    }

    fun setAlbums(list: List<AlbumData>) {
        albumAdapter.setAlbums(list)
    }

    /**
     * The guard keeps a repeated open from replaying the animation; closeAlbum mirrors it.
     */
    private fun openAlbum() {
        if (!albumExpanded) {
            albumExpanded = true
            animateAlbum(true)
        }
    }

    private fun closeAlbum() {
        if (albumExpanded) {
            albumExpanded = false
            animateAlbum(false)
        }
    }

    /**
     * Opening makes both views visible before the animation starts. Closing hides them only in
     * onAnimationEnd, so the close animation stays visible. Only albumList is animated;
     * listContainer just follows its visibility.
     */
    private fun animateAlbum(expand: Boolean) {
        if (expand) {
            albumList?.visibility = View.VISIBLE
            listContainer?.visibility = View.VISIBLE
        }
        val animationId = if (expand) R.anim.album_open_animation else R.anim.album_close_animation
        val animation = AnimationUtils.loadAnimation(context!!, animationId)
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                if (!expand) {
                    albumList?.visibility = View.GONE
                    listContainer?.visibility = View.GONE
                }
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        albumList?.startAnimation(animation)
        if (albumOperator != null) {
            val rotateAnimationId = if (expand) R.anim.indicator_rotate_animation else R.anim.indicator_reset_animation
            indicatorView?.startAnimation(AnimationUtils.loadAnimation(context!!, rotateAnimationId))
        }
    }
}

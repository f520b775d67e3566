/*
 * Hosts the material picker's category tabs: a TabLayout paired with a ViewPager whose pages are
 * built from category data supplied by an activity-scoped view model. When new category data
 * differs from the held list, the fragment rebuilds the page list, rebinds the pager, recreates
 * the tabs and then restores the saved tab, in that order, because the tabs are made from the page
 * list and the restore looks tabs up by category index. Tab selection moves the pager and saves
 * the category id, while page swipes select the matching tab. An authorization child fragment is
 * added or removed following the shared loading flag, which an auth success clears.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tencent.logger.Logger
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.picker.material.model.MaterialViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialAuthViewModel
import video.report.api.ui.base.BaseFragment
import app.page.PageSource
import app.editor.picker.media.R
import app.picker.binding.AuthPageBinding as FragmentTxVideoMediaMaterialBinding
import app.picker.binding.MaterialMainTabBinding as MaterialMainTabLayoutBinding
import app.picker.callback.PickerListener
import app.material.ui.HotMaterialReporter
import app.picker.material2.MaterialMainViewModel
import app.util.DensityUtils

/**
 * Desc: 素材主页fragment
 */
internal class MaterialMainFragment :
    BaseFragment(R.layout.fragment_tx_video_media_material),
    PickerListener, PageSource {

    private lateinit var viewBinding: FragmentTxVideoMediaMaterialBinding
    /**
     * Cached auth page; it is null whenever no auth page has been added, so the hide branch can
     * skip removal.
     */
    private var authFragment: MaterialAuthFragment? = null

    private val pagerAdapter by lazy {
        CategoryPagerAdapter(childFragmentManager)
    }

    private val materialViewModel: MaterialViewModel by activityViewModels()
    private val categoryViewModel: MaterialMainViewModel by activityViewModels()
    private val authViewModel: MaterialAuthViewModel by activityViewModels()

    private val categories: MutableList<CategoryEntity> = mutableListOf()
    /**
     * Kept index-aligned with categories; the pager adapter reads titles and page fragments
     * straight from this list.
     */
    private val pagerItems: MutableList<Pair<String, Fragment>> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentTxVideoMediaMaterialBinding.bind(view)
        observeMaterialState()
        observeCategoryState()
    }

    private fun observeMaterialState() {
        // Every category update is routed to onCategoryDataChanged, which decides whether a
        // rebuild is needed.
        materialViewModel.getCategoryLiveData(true).observe(viewLifecycleOwner, ::onCategoryDataChanged)
    }

    private fun observeCategoryState() {
        categoryViewModel.loading.observe(viewLifecycleOwner, ::updateAuthPage)
        // Only a SUCCEED result clears the loading flag; that change then reaches updateAuthPage,
        // which removes the auth page.
        authViewModel.getAuthResultLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                LoadStatus.SUCCEED -> {
                    categoryViewModel.setLoading(false)
                }
                else -> {}
            }
        }
    }

    private fun setupTabs() {
        val tabLayout = viewBinding.tabLayout
        // Tabs and listeners are cleared first so that repeated rebuilds neither duplicate tabs
        // nor stack selection listeners.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    bindTabSelected(tab)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                viewBinding.viewPager.setCurrentItem(tab?.position ?: 0, true)
                if (tab != null) {
                    bindTabSelected(tab)
                    // 存储当前选中的二级分类
                    categories.getOrNull(tab.position)?.id?.let {
                        categoryViewModel.saveLastSelectedTab(it)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        pagerItems.forEachIndexed { index, pair ->
            val view = createTabView(tabLayout, pair.first, index)
            // The view model decides each tab's initial selected state; indexes past the category
            // list pass a null id.
            tabLayout.addTab(view, categoryViewModel.isSelectTab(categories.getOrNull(index)?.id))
            bindTabContent(view, index)
        }
    }

    private fun setupViewPager() {
        val viewPager = viewBinding.viewPager
        viewPager.adapter = pagerAdapter
        // Up to three pages on each side of the current one stay alive.
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                viewBinding.tabLayout.getTabAt(position)?.let {
                    // Selecting a tab fires onTabSelected, which sets the pager item again;
                    // returning for an already selected tab stops this from looping.
                    if (it.isSelected) {
                        return
                    }
                    it.select()
                }
            }
        })
    }

    /**
     * 选中本地存储的子面板标签
     */
    private fun selectSubPanel() {
        val tabId = categoryViewModel.getLastSelectedTabId()
        if (tabId.isNullOrBlank()) {
            Logger.d(TAG, "[selectedSubPanel] local sub tab id is null")
            return
        }

        // Stays -1 when no category matches; getTabAt(-1) returns null and the method returns at
        // the next step.
        var selectIndex = -1
        run loop@{
            categories.forEachIndexed { index, categoryEntity ->
                if (categoryEntity.id == tabId) {
                    selectIndex = index
                    return@loop
                }
            }
        }

        val tab = viewBinding.tabLayout.getTabAt(selectIndex) ?: return
        // Posting defers the select to a later message-queue pass, after the tabs just added have
        // been handed to the layout.
        viewBinding.tabLayout.post(SelectTabRunnable(tab))
    }

    private fun onCategoryDataChanged(loadInfo: MaterialViewModel.LoadCategoryInfo) {
        // Updates with status 1 are ignored, and the loading view stays visible.
        if (loadInfo.status == 1) return
        viewBinding.lvPageLoading.visibility = View.INVISIBLE
        val data = loadInfo.data
        if (null != data) {
            // Unchanged data returns early, so the existing page fragments and the current
            // selection are kept.
            if (!categoryViewModel.hasCategoryChanged(categories, data)) {
                Logger.i(TAG, "[onCategoryDataChanged] category data is not change.")
                return
            }
            categories.clear()
            // Categories must be replaced before the pages and tabs are built, since tab setup and
            // restore read this list by index.
            categories.addAll(data)
            buildPagerItems(data)
            setupViewPager()
            setupTabs()
            selectSubPanel()
        }
    }

    private fun updateAuthPage(needShowAuth: Boolean) {
        // When this cache flag is set, the auth page is never shown or removed from here.
        if (categoryViewModel.tabCache.isTxVideoOpenSubMaterial) {
            return
        }

        if (needShowAuth) {
            val fragment = authFragment ?: MaterialAuthFragment().also { authFragment = it }
            // The isAdded guard stops the same fragment from being added to the container twice.
            if (fragment.isAdded) return
            childFragmentManager.beginTransaction().run {
                add(R.id.fl_auth_page_container, fragment)
                commit()
            }
        } else {
            authFragment?.let {
                childFragmentManager.beginTransaction().run {
                    remove(it)
                    commit()
                }

                // Dropping the reference means the next show creates a new auth fragment.
                authFragment = null
            }
        }
    }

    private fun buildPagerItems(categories: kotlin.collections.List<CategoryEntity>) {
        pagerItems.clear()
        pagerItems.addAll(
            categories.map {
                // Two literal ids get dedicated pages; any other id gets a CommonMaterialFragment
                // configured with that category id.
                when (it.id) {
                    "CLIP_MATERIAL_CATEGORY_ID" -> Pair(it.name, MaterialListFragment())
                    "MY_MATERIAL_CATEGORY_ID" -> Pair(it.name, MyMaterialGroupFragment())
                    else -> {
                        Pair(it.name, CommonMaterialFragment().apply { this.setCategoryId(it.id) })
                    }
                }
            }
        )
    }

    private fun createTabView(tabLayout: TabLayout, title: String, index: Int): TabLayout.Tab {
        val tab = tabLayout.newTab()
        val view = MaterialMainTabLayoutBinding.inflate(layoutInflater)
        view.tvTitle.text = title
        tab.customView = view.root

        // The first tab gets 16dp of left padding and the last gets 16dp of right padding; with a
        // single tab, the else-if gives it left padding only.
        if (index == 0) {
            tab.view.updatePadding(left = DensityUtils.dp2px(16f))
        } else if (index == pagerItems.lastIndex) {
            tab.view.updatePadding(right = DensityUtils.dp2px(16f))
        }

        return tab
    }

    /**
     * Called after addTab, so tab.position here already equals index.
     */
    private fun bindTabContent(tab: TabLayout.Tab, index: Int) {
        HotMaterialReporter.reportSubTab(
            tab.view,
            getTabTrackName(tab.position),
            index,
        )
    }

    private fun bindTabSelected(tab: TabLayout.Tab) {
        HotMaterialReporter.reportSubTabClick(
            tab.view,
            getTabTrackName(tab.position),
            tab.position,
        )
    }

    /**
     * Tracking names depend only on position: 0 and 1 have their own names, and every later
     * position shares one name, whatever the category ids are.
     */
    private fun getTabTrackName(position: Int): String {
        return when (position) {
            0 -> "my_material"
            1 -> "snippet_material"
            else -> "universal_material"
        }
    }

    override fun getPageId(): String = "page_material_list"

    override fun isActive(): Boolean {
        // Delegates to the current page when it is a PickerListener; otherwise, or with no pages,
        // the result is false.
        return (pagerItems.getOrNull(viewBinding.viewPager.currentItem)?.second as? PickerListener)?.isActive() ?: false
    }

    private inner class CategoryPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return pagerItems[position].second
        }

        override fun getCount(): Int {
            return pagerItems.size
        }

        /**
         * FragmentPagerAdapter tags and finds its fragments by this id, which comes from the
         * pair's hashCode rather than the position.
         */
        override fun getItemId(position: Int): Long {
            return pagerItems[position].hashCode().toLong()
        }
    }

    /**
     * Holds the tab that is selected when the posted runnable runs.
     */
    private class SelectTabRunnable(private val tab: TabLayout.Tab) : Runnable {
        override fun run() {
            tab.select()
        }
    }

    companion object {
        private const val TAG = "MaterialMainFragment"
    }
}

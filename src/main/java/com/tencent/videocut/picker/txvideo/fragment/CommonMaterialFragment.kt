/*
 * Shows the child categories of one category as a row of tabs above a ViewPager, with one
 * CommonMaterialSubFragment per category, and a search box that asks the shared selection view
 * model to switch tabs. setCategoryId must be called before the view is created, because
 * onViewCreated reads categoryId to fill the categories list. That list is shared state: tab
 * creation, the pager adapter and the reporting helpers all index into it by position. Tab
 * selection and page selection drive each other, so tapping a tab moves the pager and swiping the
 * pager selects the matching tab.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.video.editor.picker.R
import app.material.ui.HotMaterialReporter
import app.picker.material2.MaterialMainViewModel
import app.picker.binding.CommonMaterialSubTabLayoutBinding
import app.picker.binding.MaterialSearchBinding
import app.util.DensityUtils
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.libui.widget.tabs.TavTabLayout
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.picker.material.model.MaterialViewModel

class CommonMaterialFragment : BaseFragment(R.layout.common_material_fragment) {
    private val materialViewModel: MaterialViewModel by activityViewModels()
    private val selectionViewModel: MaterialMainViewModel by activityViewModels()
    private var binding: MaterialSearchBinding? = null
    private val categories = mutableListOf<CategoryEntity>()
    private val adapter: FragmentAdapter by lazy {
        FragmentAdapter(childFragmentManager)
    }

    /**
     * Categories are loaded before the tabs and pager are set up, because both read the categories
     * list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = MaterialSearchBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        loadCategories()
        setupTabsAndPager()
        setupSearch()
        applySearchStyle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means later binding?.apply calls do nothing instead of reaching a
        // destroyed view.
        binding = null
    }

    private fun loadCategories() {
        categories.clear()
        categories.addAll(materialViewModel.getChildCategories(categoryId))
    }

    /**
     * The pager gets its adapter before any tabs exist, so the tab listener's setCurrentItem
     * always has an adapter to act on.
     */
    private fun setupTabsAndPager() {
        setupViewPager()
        setupTabs()
    }

    private fun setupSearch() {
        binding?.apply {
            tvSearch.setOnClickListener {
                // Besides asking the shared view model to switch tabs, the search tap is recorded
                // by the click tracker.
                selectionViewModel.postTabSwitch(true, 3)
                ClickTracker.getInstance().trackClick(it)
            }
        }
    }

    private fun applySearchStyle() {
        binding?.apply {
            HotMaterialReporter.reportSearchBoxExpose(tvSearch)
        }
    }

    private fun setupTabs() = binding?.apply {
        subCategories.apply {
            removeAllTabs()
            categories.forEachIndexed { index, _ ->
                createTab(this, index).also {
                    addTab(it)
                    bindTabName(it, index)
                }
            }
            addOnTabSelectedListener(object : InternalTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: InternalTabLayout.Tab?) {
                    // A null tab falls back to page 0.
                    materialList.setCurrentItem(tab?.position ?: 0, true)
                    tab?.apply {
                        applyTabName(this)
                    }
                }

                override fun onTabReselected(tab: InternalTabLayout.Tab?) {
                    tab?.apply {
                        applyTabName(this)
                    }
                }

                override fun onTabUnselected(tab: InternalTabLayout.Tab?) {

                }

            })
            // With a single category the tab strip is hidden, and only its one page shows.
            if (categories.size == 1) {
                visibility = View.GONE
            }
        }
    }

    private fun setupViewPager() = binding?.apply {
        materialList.also { viewPager ->
            viewPager.adapter = adapter
            // Up to 10 pages on each side of the current one are kept alive instead of being
            // destroyed while swiping.
            viewPager.offscreenPageLimit = 10
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    subCategories.getTabAt(position)?.apply {
                        // An already selected tab is skipped. Otherwise a tab tap that moved the
                        // pager would select the same tab again; select() fires the tab listener,
                        // which reports a click.
                        if (isSelected) {
                            return@apply
                        }
                        select()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /**
     * This holds the parent category whose children are loaded in loadCategories. It must be set
     * through setCategoryId before onViewCreated runs.
     */
    private var categoryId: String = ""
    fun setCategoryId(id: String) {
        categoryId = id
    }

    /**
     * The first tab gets 15dp left padding and the last tab gets 15dp right padding. With one
     * category, position 0 is also the last, but only the first branch runs, so only the left
     * padding is set.
     */
    private fun createTab(tabLayout: TavTabLayout, position: Int): InternalTabLayout.Tab {
        val newTab = tabLayout.newTab()
        val tabBinding = CommonMaterialSubTabLayoutBinding.inflate(layoutInflater)
        newTab.setCustomView(tabBinding.root)
        newTab.setText(categories[position].name);
        if (position == 0) {
            newTab.view.apply {
                setPadding(
                    DensityUtils.dp2px(15.0f),
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
            }
        } else if (position == categories.size - 1) {
            newTab.view.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    DensityUtils.dp2px(15.0f),
                    paddingBottom
                )
            }
        }
        return newTab
    }

    /**
     * Reports the tab's exposure with its category name, or an empty name when the position is
     * outside categories.
     */
    private fun bindTabName(tab: InternalTabLayout.Tab, position: Int) = tab.apply {
        HotMaterialReporter.reportThreeTab(
            view = view,
            threeTabId = categories.getOrNull(position)?.name ?: "",
            i = position
        )
    }

    /**
     * Reports a tab click, using the same name lookup as the exposure report.
     */
    private fun applyTabName(tab: InternalTabLayout.Tab) =
        HotMaterialReporter.reportThreeTabClick(
            view = tab.view,
            threeTabId = categories.getOrNull(tab.position)?.name ?: "",
            i = tab.position
        )

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other
     * pages stay at most started.
     */
    inner class FragmentAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // One sub-fragment per category is created when the adapter is constructed. That happens
        // on first access of the lazy adapter in setupViewPager, after loadCategories.
        private val fragments: MutableList<CommonMaterialSubFragment> = mutableListOf<CommonMaterialSubFragment>().apply {
            categories.forEach {
                add(CommonMaterialSubFragment().apply {
                    setCategory(it)
                })
            }
        }

        override fun getItem(position: Int): Fragment  {
            return fragments[position]
        }

        override fun getCount(): Int {
            return categories.size
        }
    }
}

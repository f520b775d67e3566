/*
 * Shows the child categories of one parent category as a row of tabs above a ViewPager, with one
 * MaterialListFragment page per child. onViewCreated loads the children for categoryId from the
 * activity-scoped MaterialViewModel, then builds the adapter and tabs from that same list, so
 * setCategoryId must run before the view is created. Selecting a tab moves the pager, and swiping
 * the pager selects the matching tab, so the two stay in step. Each tab is reported through
 * MaterialReporter when it is added and again whenever it is selected or reselected.
 */
package com.tencent.videocut.picker.material

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import video.report.api.ui.base.BaseFragment
import app.video.editor.picker.R
import app.picker.binding.MaterialSubCategoriesBinding
import app.picker.binding.SubTabBinding
import app.report4.MaterialReporter
import app.util.DensityUtils
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.picker.material.model.MaterialViewModel
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MaterialCategoryFragment : BaseFragment(R.layout.material_category_fragment) {
    /**
     * Shared with the host activity, so every category page reads from the same model.
     */
    private val viewModel: MaterialViewModel by activityViewModels()

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null while no view exists.
     */
    private var binding: MaterialSubCategoriesBinding? = null
    private val categories: MutableList<CategoryEntity> = ArrayList()

    private var categoryId: String = ""
    private var pagerAdapter: CategoryPagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = MaterialSubCategoriesBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

        loadCategories()
        setupTabs()
    }

    fun setCategoryId(id: String) {
        this.categoryId = id
    }

    private fun loadCategories() {
        categories.clear()
        // Replaces the list on each view creation; an empty result leaves no tabs and a pager with
        // zero pages.
        categories.addAll(viewModel.getChildCategories(categoryId))
    }

    private fun setupTabs() {
        binding?.apply {
            // The adapter copies categories in its init, so it has to be built after
            // loadCategories.
            pagerAdapter = CategoryPagerAdapter(childFragmentManager)
            materialList.adapter = pagerAdapter
            // Keeps up to 10 pages on each side of the current one alive instead of recreating
            // them.
            materialList.offscreenPageLimit = 10
            subCategories.apply {
                removeAllTabs()
                for (i in categories.indices) {
                    val tab = newTab()
                    val tabView = SubTabBinding.inflate(layoutInflater)
                    tab.setCustomView(tabView.root)
                    tab.setText(categories[i].name)
                    // extra padding on the outer edge of the first and the last tab
                    if (i == 0) {
                        tab.view.setPadding(DensityUtils.dp2px(15f), tab.view.paddingTop, tab.view.paddingRight, tab.view.paddingBottom)
                    } else if (i == categories.size - 1) {
                        tab.view.setPadding(tab.view.paddingLeft, tab.view.paddingTop, DensityUtils.dp2px(15f), tab.view.paddingBottom)
                    }

                    addTab(tab)
                    reportTabAt(tab, i)
                }
                addOnTabSelectedListener(object : InternalTabLayout.OnTabSelectedListener {
                    override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
                    }

                    override fun onTabSelected(tab: InternalTabLayout.Tab?) {
                        // A null tab falls back to page 0.
                        materialList.setCurrentItem(tab?.getPosition() ?: 0, true)
                        tab?.let { reportTab(it) }
                    }

                    override fun onTabReselected(tab: InternalTabLayout.Tab?) {
                        tab?.let { reportTab(it) }
                    }
                })
            }

            materialList.addOnPageChangeListener(PageChangeListener(this))
            // singleTab
            if (categories.size == 1) {
                // One category needs no tab row, so the strip is hidden.
                subCategories.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    class PageChangeListener(private val binding: MaterialSubCategoriesBinding) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            binding.subCategories.getTabAt(position)?.apply {
                // Returning early avoids selecting a tab that is already current, such as one the
                // user just tapped, which would report it a second time.
                if (isSelected()) {
                    return
                }
                select()
            }
        }
    }

    inner class CategoryPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val fragments: MutableList<MaterialListFragment> = ArrayList()

        init {
            // One page fragment is created per category, up front, in the same order as the tabs.
            categories.forEach {
                fragments.add(MaterialListFragment().apply {
                    setCategory(it)
                })
            }
        }

        override fun getCount(): Int {
            return categories.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Passes the same position to every page, not only the visible one.
         */
        fun setCurrentPosition(position: Int) {
            fragments.forEach {
                it.setListPadding(position)
            }
        }
    }

    /**
     * Does nothing until setupTabs has created the adapter.
     */
    fun setSelectedPage(position: Int) {
        pagerAdapter?.setCurrentPosition(position)
    }

    private fun reportTabAt(tab: InternalTabLayout.Tab, position: Int) {
        // getOrNull falls back to an empty id, and the last argument is true only for the final
        // tab.
        MaterialReporter.reportSubTabClick(tab.view,
            categories.getOrNull(position)?.id ?: "",
            categoryId,
            position,
            position == categories.size - 1)
    }

    private fun reportTab(tab: InternalTabLayout.Tab) {
        // Tab positions index categories directly because tabs were added in list order.
        MaterialReporter.reportSubTabExpose(tab.view,
            categories[tab.getPosition()].id,
            categoryId,
            tab.getPosition())
    }
}

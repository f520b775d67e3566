/*
 * Shows material categories as a row of tabs over a ViewPager, with one MaterialCategoryFragment
 * page per category. Categories arrive through LiveData on an activity-scoped view model.
 * applyCategories diffs each delivery against the held list and, only when something changed,
 * replaces the list and rebuilds tabs, adapter and listeners in setupViewPager. Tabs and pager
 * keep each other in step through two listeners. An index passed to onIndex is stored in
 * selectedPosition and pushed to every page fragment. The adapter builds its pages from the shared
 * category list and takes its page count from that list, so the list must be filled before
 * setupViewPager runs.
 */
package com.tencent.videocut.picker.material

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.picker.R
import app.picker.category.CategoryDiffCallback
import app.picker.binding.MaterialCategoryTabLayoutBinding
import app.picker.binding.MaterialPagerBinding as MaterialPickerFragmentBinding
import app.picker.IndexListener
import com.tencent.videocut.picker.material.model.MaterialViewModel
import app.report4.MaterialReporter
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.thread.MainThreadDispatcher
import app.ui.ToastUtils
import video.report.api.ui.base.BaseFragment

class MaterialPickerFragment : BaseFragment(R.layout.material_picker_fragment), IndexListener {

    private lateinit var binding: MaterialPickerFragmentBinding

    /**
     * Last index received through onIndex; it is kept even before the view exists so that
     * onViewCreated can pass it on.
     */
    private var selectedPosition = 0


    private var pagerAdapter: CategoryPagerAdapter? = null

    /**
     * Scoped to the host activity, so other fragments of the same activity share this model and
     * its category data.
     */
    private val viewModel by activityViewModels<MaterialViewModel>()

    /**
     * Copy of the categories now on screen; tabs, reports and the pager adapter all index into it,
     * so it changes only in applyCategories, right before a rebuild.
     */
    private val categories = arrayListOf<CategoryEntity>()
    /**
     * Id of a tab to select once categories arrive; it is cleared after one attempt, whether or
     * not a match is found.
     */
    private var pendingCategoryId: String = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = MaterialPickerFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

        // Passes on any index that was stored before the view existed.
        setViewPagersMargin(selectedPosition)

        // Retry hides its own button, shows the progress bar and subscribes to the category data
        // again.
        binding.retryBtn.root.setOnClickListener(ClickThrottleListener {
            binding.retryBtn.root.visibility = View.GONE
            loadCategories()
            binding.progressBar.visibility = View.VISIBLE
        })

        binding.progressBar.setLoadingBackGround(null)

        loadCategories()
    }

    /**
     * 显示无网络提示
     */
    private fun showNoNetwork() {
        // Once categories have been shown, a later failure leaves them on screen with no toast and
        // no retry button.
        if (categories.isNotEmpty()) {
            return
        }
        ToastUtils.showCenterToast(context, R.string.picker_no_network)
        binding.retryBtn.root.visibility = View.VISIBLE
    }


    private fun loadCategories() {
        // Status 0 or 3 applies the delivered list, but status 3 with a null or empty list is
        // ignored, so the progress bar keeps spinning. Status 2 shows the no-network prompt after
        // 3000 ms, and that prompt does nothing if categories have loaded in the meantime. Other
        // statuses do nothing.
        viewModel.getCategoryLiveData().observe(viewLifecycleOwner, Observer { info ->
            when (info.status) {
                0, 3 -> {
                    if (info.status != 3 || !info.data.isNullOrEmpty()) {
                        binding.progressBar.visibility = View.GONE
                        info.data?.let {
                            applyCategories(it)
                            selectPendingTab()
                        }
                    }
                }

                2 -> {
                    MainThreadDispatcher.postToMainThreadDelayed({
                        showNoNetwork()
                    }, 3000)
                }
                else -> return@Observer
            }
        })
    }

    private fun selectPendingTab() {
        val pending = pendingCategoryId
        if (pending.isEmpty()) return
        pendingCategoryId = ""
        // If no category has that id, indexOfFirst gives -1, getTabAt returns null and nothing is
        // selected.
        val targetIndex = categories.indexOfFirst { it.id == pending }
        val tab = binding.tlMaterialCategories.getTabAt(targetIndex)
        if (tab != null && !tab.isSelected) {
            tab.select()
        }
    }

    private fun setupViewPager() {
        pagerAdapter = CategoryPagerAdapter(childFragmentManager)

        binding.vpCategories.adapter = pagerAdapter
        // Keeps up to 10 pages on each side of the current one alive, so switching among nearby
        // categories does not recreate their fragments.
        binding.vpCategories.offscreenPageLimit = 10
        val tabLayout = binding.tlMaterialCategories
        // Listeners and tabs are cleared first, so a rebuild after a category change does not
        // stack duplicate listeners or tabs.
        tabLayout.clearOnTabSelectedListeners()
        binding.vpCategories.clearOnPageChangeListeners()
        tabLayout.removeAllTabs()

        categories.indices.forEach {
            val tab = tabLayout.newTab()

            // 使用 ViewBinding 创建 TabLayout 自定义 Item
            val categoryTabLayoutBinding = MaterialCategoryTabLayoutBinding.inflate(layoutInflater)
            categoryTabLayoutBinding.categoryName.text = categories[it].name
            tab.customView = categoryTabLayoutBinding.root
            // The first tab gets a 15 dp left inset and the last tab a 15 dp right inset; with a
            // single category the 0 branch matches first, so that tab gets only the left inset.
            when (it) {
                0 -> tab.view.apply {
                    setPadding(
                        DensityUtils.dp2pxInt(15f),
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                }
                categories.size - 1 -> tab.view.apply {
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        DensityUtils.dp2pxInt(15f),
                        paddingBottom
                    )
                }
            }

            tabLayout.addTab(tab)
            // 上报tab曝光
            reportTabExposure(tab, it)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                binding.vpCategories.setCurrentItem((tab?.position ?: 0), true)
                tab?.let {
                    reportTabSelected(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting a tab reports it again but does not move the pager.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    reportTabSelected(it)
                }
            }
        })
        binding.vpCategories.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                val tab = binding.tlMaterialCategories.getTabAt(position)
                // Selecting only a tab that is not already selected stops the tab and pager
                // listeners from calling each other in a loop.
                if (tab != null && !tab.isSelected) {
                    tab.select()
                }
            }

        })
    }

    private fun reportTabSelected(tab: TabLayout.Tab) {
        val index = tab.position
        MaterialReporter.reportTabExpose(tab.view, categories[index].id, index)
    }

    private fun reportTabExposure(tab: TabLayout.Tab, index: Int) {
        val tabView = tab.view
        // True only for the last tab, and passed to the reporter as its final argument.
        val reverse = index == categories.size - 1
        MaterialReporter.reportTabClick(tabView, categories.getOrNull(index)?.id ?: "", index, reverse)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyCategories(newCategories: List<CategoryEntity>) {
        var contentChanged = false
        // With move detection off, onMoved is never called, so a reorder shows up as removals and
        // inserts. Example: old [A, B] and new [A, B, C] give onInserted(2, 1), which sets the
        // flag; an identical list gives no callbacks, and the current tabs and pages stay as they
        // are.
        val result =
            DiffUtil.calculateDiff(CategoryDiffCallback(categories, newCategories), false)
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                contentChanged = true
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {

            }

            override fun onInserted(position: Int, count: Int) {
                contentChanged = true
            }

            override fun onRemoved(position: Int, count: Int) {
                contentChanged = true
            }
        })

        // 仅当内容有变化时才刷新 UI
        if (contentChanged) {
            categories.clear()
            categories.addAll(newCategories)
            setupViewPager()
        }
    }

    override fun onIndex(index: Int) = setViewPagersMargin(index)

    fun setViewPagersMargin(index: Int) {
        // Stored first so that a call made before the binding exists is not lost.
        selectedPosition = index
        if (!::binding.isInitialized) {
            return
        }
        // Null until the first setupViewPager, in which case the index is only stored.
        pagerAdapter?.notifyPageSelected(index)
    }

    /**
     * Only the current page is resumed; other attached pages stay at most started.
     */
    private inner class CategoryPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Built once from the category list when the adapter is created; setupViewPager creates a
         * new adapter after each change, so this list matches the categories.
         */
        val fragments = categories.map { category ->
            MaterialCategoryFragment().apply {
                setCategoryId(category.id)
            }
        }.toMutableList()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            // The manager may hand back a fragment it already holds under this item id, so the
            // list keeps the instance that is actually shown.
            (fragment as? MaterialCategoryFragment)?.let { fragments[position] = it }
            return fragment
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return categories.size
        }

        override fun getItemId(position: Int): Long {
            // The item id follows the entity's hashCode, and the fragment manager looks up cached
            // page fragments by it, so an equal entity can get back the fragment it had before.
            return categories[position].hashCode().toLong()
        }

        fun notifyPageSelected(index: Int) {
            // Every page, shown or not, receives the same index.
            fragments.forEach { it.setSelectedPage(index) }
        }

    }

}

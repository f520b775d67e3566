/*
 * Shows the sub-categories of one template category as a swipeable pager with a matching tab
 * strip. onViewCreated binds the layout, gives the pager an adapter holding a placeholder page,
 * then observes the shared view model's sub-category list for this fragment's category id. A
 * non-empty list that differs from the cached copy rebuilds the tabs, fills the adapter, may jump
 * to a tab named in the host activity's intent, and attaches the preloader. preload, isAtFirstPage
 * and isAtLastPage can be called by the host and do nothing, or return false, until the view is
 * bound.
 */
package com.tencent.videocut.module.community.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import com.tencent.logger.Logger
import com.tencent.videocut.entity.template.TemplateCategoryEntity
import com.tencent.videocut.module.community.R
import app.template.adapter.TemplatePageAdapter
import app.template.databinding.TabPagerBinding as FragmentTemplateSubCategoryBinding
import app.template.databinding.TabItemBinding as TagCustomViewBinding
import app.share.switchmap.applyDensity
import app.template.ui.PageDataPreLoader
import app.template.ui.WindowPreloadStrategy
import app.template.ui.Preloadable
import app.analytics.TemplateReporter
import com.tencent.videocut.module.community.viewmodel.CommunityTemplateViewModel
import app.report7.ReportListener
import app.util.DisplayUtils
import app.util.getThemeAttrResourceId
import com.tencent.libui.widget.tabs.TabLayoutMediator

/**
 * 视频模板子分类
 */
class TemplateSubCategoryFragment: BaseFragment(R.layout.fragment_template_sub_category), Preloadable {

    override fun preload() {
        // preload can be called before onViewCreated has bound the view; until then there is no
        // pager position to preload around, so the call does nothing.
        if (!this::binding.isInitialized) return
        val currentPosition = binding.templateViewPager.currentItem
        preLoader.preloadAround(currentPosition, childFragmentManager)
    }

    companion object

    /**
     * Read once from the fragment arguments on first use; a missing argument falls back to an
     * empty string, which is still passed to getSubCategories.
     */
    private val categoryId by lazy { arguments?.getString("community_template_cate_id") ?: "" }

    /**
     * Scoped to the host activity, so the sub-category data is shared with it rather than owned by
     * this fragment.
     */
    private val viewModel: CommunityTemplateViewModel by activityViewModels()
    private lateinit var binding: FragmentTemplateSubCategoryBinding
    private lateinit var pagerAdapter: TemplatePageAdapter

    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Copy of the last list that was applied, compared against each new emission so an unchanged
     * list does not rebuild tabs and pages.
     */
    private val categories = mutableListOf<TemplateCategoryEntity>()

    /**
     * Lazy, so it is created on the first preload call or the first successful load, whichever
     * comes first.
     */
    val preLoader by lazy {
        PageDataPreLoader(WindowPreloadStrategy(1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTemplateSubCategoryBinding.bind(view)
        setupViewPager()
        observeCategories()
    }

    private fun observeCategories() {
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and a fresh one is
        // registered when the view is recreated.
        viewModel.getSubCategories(categoryId).observe(viewLifecycleOwner) {
            onCategoriesLoaded(it)
        }
    }

    private fun setupTabs() {
        // Clearing old tabs and detaching the previous mediator before creating a new one keeps
        // repeated loads from leaving two mediators syncing the same pager.
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.setSelectedTabIndicator(null)
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.templateViewPager,
            true,
            true
        ) { tab, position ->
            val tabBinding = TagCustomViewBinding.inflate(layoutInflater)
            tabBinding.text1.setColors(
                getThemeAttrResourceId(R.attr.common_assist_c2, requireContext()),
                getThemeAttrResourceId(R.attr.template_tag_text_color, requireContext()))
            tabBinding.text1.setSize(resources.getDimension(R.dimen.d15))

            val root = tabBinding.root
            val leftAndRightPadding = resources.getDimensionPixelSize(R.dimen.tag_right_and_left_padding)
            // Per-position padding: with 3 tabs, position 0 gets the wider start padding, position
            // 2 gets the end padding, and position 1 gets symmetric padding. With a single tab,
            // position 0 matches the first branch, so the end padding is not applied.
            if (position == 0) {
                root.setPadding(
                    resources.getDimensionPixelSize(R.dimen.tag_first_start_padding),
                    root.paddingTop,
                    leftAndRightPadding,
                    root.paddingBottom
                )
            } else if (position == pagerAdapter.itemCount - 1) {
                val endPadding = resources.getDimensionPixelSize(R.dimen.tag_first_end_padding)
                root.setPadding(
                    leftAndRightPadding,
                    root.paddingTop,
                    endPadding,
                    root.paddingBottom
                )
            } else {
                root.setPadding(
                    leftAndRightPadding,
                    root.paddingTop,
                    leftAndRightPadding,
                    root.paddingBottom
                )
            }
            tab.setCustomView(root)
            root.applyDensity(
                DisplayUtils.getFloat(
                    resources,
                    R.dimen.template_tab_density
                )
            )

            // The category is captured per tab, so the click and exposure reports below carry that
            // tab's own ids.
            val category = pagerAdapter.getCategory(position)
            tab.text = category.name
            tab.tag = category.categoryId

            tab.view.setOnTabClickListener {
                TemplateReporter.reportSubCategoryClick(it, category.parentCategoryId, category.categoryId)
                ClickTracker.getInstance().trackClick(it)
            }
            TemplateReporter.reportSubCategoryExpose(tab.view, category.categoryId, object : ReportListener {
                override fun getParam(): Map<String, Any> = mapOf(
                    "mode_sub_cate_id" to category.categoryId,
                    "mode_cate_id" to category.parentCategoryId,
                    "action_id" to "1000001"
                )
            })
        }
        tabLayoutMediator?.attach()
        binding.tabLayout.tabEnable = true
    }

    private fun setupViewPager() {
        pagerAdapter = TemplatePageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.templateViewPager.adapter = pagerAdapter
        // Gives the pager a page to show before any sub-categories arrive.
        pagerAdapter.insertPlaceholder()
    }

    fun isAtFirstPage(): Boolean {
        if (!this::binding.isInitialized) return false
        return binding.templateViewPager.currentItem == 0
    }

    fun isAtLastPage(): Boolean {
        if (!this::binding.isInitialized) return false
        // Converts the 0-based index to 1-based and compares it with the view model's current
        // list, not the cached copy. With 4 categories, item 3 gives 4 == 4, so true. A null list
        // counts as 0, which never matches.
        val currentPos = binding.templateViewPager.currentItem + 1
        val categoryCount = viewModel.getSubCategories(categoryId).value?.size ?: 0
        val isLast = currentPos == categoryCount
        return isLast
    }

    open fun onEmptyCategories() {}

    open fun onCategoriesLoaded(categories: List<TemplateCategoryEntity>?) {
        // A null or empty list only fires the hook and logs, leaving any tabs and pages already
        // shown in place.
        if (categories.isNullOrEmpty()) {
            onEmptyCategories()
            Logger.i("TemplateSubCategoryFragment", "onCategoriesLoadSuccess network empty")
            return
        }
        val changed = viewModel.isCategoryDataChanged(this.categories, categories)
        if (!changed) return

        this.categories.clear()
        this.categories.addAll(categories)
        setupTabs()
        //offscreenPageLimit最小为1
        binding.templateViewPager.offscreenPageLimit = (categories.size - 1).coerceAtLeast(1)
        pagerAdapter.setCategories(categories)
        // The sub-category id defaults to the host activity intent's "sub_tab_id" extra, read at
        // the moment of the call; a context that is not an Activity yields an empty id, so nothing
        // is selected.
        selectTabById(categories = categories)
        preLoader.attach(binding.templateViewPager, childFragmentManager)
        // A lone sub-category hides the tab strip.
        binding.tabLayout.visibility = if (categories.size <= 1) View.GONE else View.VISIBLE
    }

    private fun selectTabById(
        subCategoryId: String = (binding.root.context as? Activity)?.intent?.getStringExtra("sub_tab_id") ?: "",
        categories: List<TemplateCategoryEntity>
    ) {
        if (subCategoryId.isEmpty()) {
            return
        }
        val index = categories.indexOfFirst { template ->
            subCategoryId == template.categoryId
        }
        if (index >= 0) {
            // Jumps without animation; an id with no match leaves the pager where it was.
            binding.templateViewPager.setCurrentItem(index, false)
        }
    }

}

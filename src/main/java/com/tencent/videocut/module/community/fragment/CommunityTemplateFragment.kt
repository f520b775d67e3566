/*
 * Shows template categories as tabs over a ViewPager, fed by the activity-scoped
 * CommunityTemplateViewModel. Until data arrives, setupCategoryTabs fills the strip with blank
 * tabs sized to the screen width. Each category result goes to onCategoriesLoaded, which rebuilds
 * the tabs and the pager adapter only when the list changed, then may jump to the category named
 * by the "sub_tab_id" intent extra. Tab taps move the pager, and pager scrolls move the tab
 * indicator through TabPageChangeListener, which also triggers neighbour preloading. Login
 * callbacks and the card dispatcher are registered in onViewCreated and released in onDestroyView.
 */
package com.tencent.videocut.module.community.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.SCROLL_STATE_DRAGGING
import androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE
import androidx.viewpager.widget.ViewPager.SCROLL_STATE_SETTLING
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.draft.fragment.DraftViewModel
import com.tencent.videocut.base.login.LoginType
import com.tencent.videocut.entity.template.TemplateCategoryEntity
import com.tencent.videocut.module.community.viewmodel.CommunityTemplateViewModel
import video.report.api.ui.base.BaseFragment
import app.template.R
import app.callback2.TabDoubleTapListener
import app.analytics.TemplateReporter
import app.config.BannerObserver
import app.device.service.LoginManager
import app.login.listener.AccountListener
import app.login.model.UserAccount
import app.page.PageSource
import app.policy.PolicyManager
import app.template.adapter.TemplateCategoryPagerAdapter
import app.template.databinding.CategoryTabBinding
import app.template.databinding.TemplateBannerBinding
import app.template.ui.DraftEntranceController
import app.template.ui.PageDataPreLoader
import app.template.ui.PreloadStrategy
import app.template.ui.TemplateCardDispatcherRegistry
import app.ui.ToastUtils
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.ScreenUtils
import app.report7.ReportListener
import java.lang.ref.WeakReference

class CommunityTemplateFragment : BaseFragment(R.layout.fragment_community_template), PageSource, TabDoubleTapListener {

    /**
     * Assigned in onViewCreated; any use before that throws, so every view access runs after that
     * point.
     */
    private lateinit var binding: TemplateBannerBinding
    /**
     * Scoped to the host activity, so category results and signals are shared with other fragments
     * of that activity and outlive this fragment's view.
     */
    private val communityViewModel: CommunityTemplateViewModel by activityViewModels()
    private val draftViewModel: DraftViewModel by activityViewModels()
    /**
     * Last category list applied to the tabs and adapter; new results are compared against it so
     * unchanged data causes no rebuild.
     */
    private val categoryList = mutableListOf<TemplateCategoryEntity>()
    /**
     * Preloads a neighbour only when the current child sits at an edge. For index 2 of 5 children,
     * a child at its first page yields [1], at its last page [3], at both [1, 3]. If no
     * TemplateSubCategoryFragment exists at that index, nothing is preloaded.
     */
    private val preLoader by lazy {
        PageDataPreLoader(object : PreloadStrategy {
            override fun computeIndices(currentIndex: Int, count: Int): List<Int> {
                val result = mutableListOf<Int>()
                val fragments =
                    childFragmentManager.fragments.filterIsInstance<TemplateSubCategoryFragment>()
                val currentFragment = fragments.getOrNull(currentIndex) ?: return emptyList()
                if (currentFragment.isAtFirstPage() && currentIndex >= 1) {
                    result.add(currentIndex - 1)
                }
                if (currentFragment.isAtLastPage() && currentIndex + 1 < fragments.size) {
                    result.add(currentIndex + 1)
                }
                return result
            }
        })
    }
    /**
     * Built on childFragmentManager, so the category pages are child fragments, which
     * onTabDoubleTap and the preloader look up by index.
     */
    private val pagerAdapter by lazy { TemplateCategoryPagerAdapter(childFragmentManager) }

    private val loginService by lazy {
        Router.getService(LoginManager::class.java)
    }

    /**
     * Both a login start and an account removal fetch the category list again; results arrive
     * through the observer set in observeViewModel.
     */
    private val loginListener = object : AccountListener {
        override fun onLoginStarted(type: LoginType) {
            communityViewModel.loadCategories()
        }

        override fun onAccountRemoved(type: LoginType, userAccount: UserAccount) {
            communityViewModel.loadCategories()
        }
    }

    private lateinit var draftEntranceAnimHelper: DraftEntranceController

    /**
     * Kept so bindTabListeners can remove the previous pair before adding new ones; otherwise each
     * category rebuild would stack another set of listeners.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun getPageId(): String {
        return "10100001"
    }

    /**
     * binding must be set first because the controller, initViews and the observers all read it;
     * initViews attaches the adapter and placeholder tabs before loadCategories asks for data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TemplateBannerBinding.bind(view)
        draftEntranceAnimHelper = DraftEntranceController(binding)
        TemplateCardDispatcherRegistry.getDispatcher(requireActivity())
        loginService.addLoginCallback(loginListener)
        initViews()
        observeViewModel()
        loadCategories()
    }

    /**
     * Undoes the dispatcher and login registrations from onViewCreated and cancels any pending
     * work of the draft entrance controller.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TemplateCardDispatcherRegistry.removeDispatcher(requireActivity())
        loginService.removeLoginCallback(loginListener)
        draftEntranceAnimHelper.cancelPending()
    }

    override fun onTabDoubleTap() {
        // Forwards only while the fragment is attached. The target is the child fragment at the
        // current pager position, when it implements TabDoubleTapListener.
        if (isDetached || !isAdded) return
        childFragmentManager.fragments.getOrNull(binding.templateViewPager.currentItem)
            ?.let { it as? TabDoubleTapListener }
            ?.onTabDoubleTap()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && !isDetached
            && requestCode == 1003
        ) {
            ToastUtils.showToastRes(context, R.string.template_delete_success)
        }
    }

    private fun observeViewModel() {
        // Statuses 0 and 3 both reach onCategoriesLoaded, which only treats them differently when
        // the list is empty; status 2 goes to showEmptyView, and any other status is ignored.
        communityViewModel.getCategoriesResult().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                0,
                3,
                    -> onCategoriesLoaded(resource.status, resource.data)

                2 -> showEmptyView()

                else -> {}
            }
        }
        TemplateCardDispatcherRegistry.observe(requireActivity(), viewLifecycleOwner) {
            communityViewModel.updateTemplateCard(it)
        }
        // The callback receives a Boolean; only true moves the tab strip down through
        // adjustTabLayoutMargin.
        Router.getService(BannerObserver::class.java).observeBannerData(
            viewLifecycleOwner,
            childFragmentManager,
            R.id.bannerContainer,
            1
        ) {
            if (it)
                adjustTabLayoutMargin()
        }
        // Each tab selection posts signal 0 here, which the draft entrance controller receives as
        // a state change.
        communityViewModel.getUpdateSignal().observe(viewLifecycleOwner) {
            draftEntranceAnimHelper.onStateChanged(it)
        }
        // The entrance style depends only on whether the "template" scene has any drafts.
        draftViewModel.getDraftListByScene("template").observe(viewLifecycleOwner) {
            draftEntranceAnimHelper.updateStyle(it.isNotEmpty())
        }
    }

    private fun initViews() {
        binding.templateViewPager.adapter = pagerAdapter
        pagerAdapter.insertPlaceholder()
        TemplateReporter.reportDraftClick(binding.templateDraftEntrance)
        // A true result from PolicyManager.showPolicy stops the click before the edit panel opens.
        binding.templateDraftEntrance.setOnClickListener(ClickThrottleListener {
            if (PolicyManager.showPolicy(activity as Activity)) return@ClickThrottleListener
            draftViewModel.setEditPanelShowing(true)
        })
        setupCategoryTabs()
    }

    private fun loadCategories() {
        communityViewModel.loadCategories()
    }

    /**
     * Empty results with status 0 show the empty view; with status 3 they are only logged and the
     * current tabs stay.
     */
    private fun onCategoriesLoaded(status: Int, categories: List<TemplateCategoryEntity>?) {
        if (categories.isNullOrEmpty()) {
            if (status == 0) {
                showEmptyView()
                Logger.log(TAG, "onCategoriesLoadSuccess network empty")
            } else {
                Logger.log(TAG, "onCategoriesLoadSuccess cache empty")
            }
            return
        }
        if (!communityViewModel.isCategoryDataChanged(categoryList, categories)) return
        categoryList.clear()
        categoryList.addAll(categories)
        // setupTabs clears the placeholder tabs before the adapter gets the same list, so tab
        // positions and page positions line up.
        setupTabs(categories)
        // Keeps every page alive: 5 categories give a limit of 4, while 1 category still gives 1,
        // the minimum.
        binding.templateViewPager.offscreenPageLimit = maxOf(categories.size - 1, 1)
        pagerAdapter.setCategories(categories)
        selectTabById(list = categories)
    }

    private fun showEmptyView() {

    }

    /**
     * The TabLayout listener added here stays after setupTabs replaces the tabs, because
     * removeAllTabs removes tabs but not listeners, so every later selection still posts signal 0.
     */
    private fun setupCategoryTabs() {
        binding.tabLayout.apply {
            removeAllTabs()
            val visibleCount = calculateVisibleTabCount(context)

            repeat(visibleCount) { i ->
                val tab = newTab()
                val tabBinding = CategoryTabBinding.inflate(layoutInflater)
                val tabView = tabBinding.root

                if (i == 0) {
                    tabView.setPadding(
                        resources.getDimensionPixelSize(R.dimen.tag_first_start_padding),
                        tabView.paddingTop,
                        tabView.paddingRight,
                        tabView.paddingBottom
                    )
                }
                // With a single visible tab, both the start and end paddings apply to the same
                // view.
                if (i == visibleCount - 1) {
                    val padding = resources.getDimensionPixelSize(R.dimen.tag_first_end_padding)
                    tabView.setPadding(
                        tabView.paddingLeft,
                        tabView.paddingTop,
                        padding,
                        tabView.paddingBottom
                    )
                }

                tab.customView = tabView
                tab.text = ""
                addTab(tab)
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    communityViewModel.postUpdateSignal(0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
        }
    }

    // Number of default-width tabs that fit into the screen width
    private fun calculateVisibleTabCount(context: Context): Int {
        val gap = resources.getDimensionPixelSize(R.dimen.tag_center_distance_half) * 2
        val tabWidth = resources.getDimensionPixelSize(R.dimen.tag_default_width)
        var width = resources.getDimensionPixelSize(R.dimen.tag_first_start_padding) + tabWidth
        var count = 1
        // Counts the tab that crosses the screen edge. With start padding 16, tab width 60, gap 20
        // and screen width 200: 76 fits, giving 156 and count 2; 156 fits, giving 236 and count 3;
        // 236 does not fit, so 3 is returned. The result is never below 1.
        while (width <= ScreenUtils.getScreenWidth(context)) {
            width += gap + tabWidth
            count++
        }
        return count
    }

    private fun setupTabs(list: List<TemplateCategoryEntity>) {
        binding.tabLayout.apply {
            removeAllTabs()

            for (index in list.indices) {
                val tab = newTab()
                val item = CategoryTabBinding.inflate(layoutInflater)
                item.categoryName.apply {
                    text = list[index].name
                }
                tab.customView = item.root

                // when takes the first matching branch, so a single category gets only the start
                // padding. Padding here goes on tab.view, not on the custom view as in the
                // placeholders.
                when (index) {
                    0 -> tab.view.setPadding(DensityUtils.DpConverter.dp2px(15f), tab.view.paddingTop, tab.view.paddingRight, tab.view.paddingBottom)
                    list.size - 1 -> tab.view.setPadding(tab.view.paddingLeft, tab.view.paddingTop, DensityUtils.DpConverter.dp2px(15f), tab.view.paddingBottom)
                }

                addTab(tab)
                // Reports the click with the category id; the report runs through
                // ClickThrottleListener.
                tab.view.setOnClickListener(ClickThrottleListener {
                    TemplateReporter.reportCategoryClick(tab.view, list[index].categoryId)
                })
                // The provider holds the list and index and reads the category id only when the
                // report asks for parameters.
                TemplateReporter.reportCategoryExpose(
                    tab.view,
                    list[index].categoryId,
                    CategoryParamProvider(index, list)
                )
            }

            setTabIndicatorFullWidth(false)
            setSelectedTabIndicator(R.drawable.tab_selected_indicator_bg)
            setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.common_theme_c1))
            bindTabListeners()
        }
    }

    /**
     * Links the two controls in both directions: a selected tab moves the pager with animation,
     * and a null tab maps to page 0. Page scrolls move the tab strip through
     * TabPageChangeListener.
     */
    private fun bindTabListeners() {
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        pageChangeListener?.let { binding.templateViewPager.removeOnPageChangeListener(it) }
        val tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.templateViewPager.setCurrentItem(tab?.position ?: 0, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        }
        binding.tabLayout.addOnTabSelectedListener(tabListener)
        tabSelectedListener = tabListener

        val pageListener = TabPageChangeListener(binding.tabLayout)
        binding.templateViewPager.addOnPageChangeListener(pageListener)
        pageChangeListener = pageListener
    }

    /**
     * By default the id comes from the hosting activity's intent. A missing or empty id, or one
     * that matches no category, leaves the pager unchanged. A match jumps without animation, and
     * the page listener then selects the tab.
     */
    private fun selectTabById(
        subTabId: String = (binding.root.context as? Activity)?.intent
            ?.getStringExtra("sub_tab_id")
            ?: "",
        list: List<TemplateCategoryEntity>
    ) {
        if (subTabId.isEmpty()) return
        val targetIndex = list.indexOfFirst { it.categoryId == subTabId }
        if (targetIndex >= 0) {
            binding.templateViewPager.setCurrentItem(targetIndex, false)
        }
    }

    /**
     * Only AppBarLayout.LayoutParams are changed; assigning the params back applies the new top
     * margin.
     */
    private fun adjustTabLayoutMargin() {
        val layoutParams = binding.tabLayout.layoutParams
        if (layoutParams is AppBarLayout.LayoutParams) {
            layoutParams.topMargin = DensityUtils.DpConverter.dp2px(12f)
            binding.tabLayout.layoutParams = layoutParams
        }
    }

    /**
     * Uses the view model's latest result rather than categoryList. Nothing happens without a
     * "sub_tab_id" extra or when no non-empty result exists yet.
     */
    fun selectTabFromIntent(intent: Intent?) {
        if (isDetached || !isAdded || intent == null) return
        val targetTabId = intent.getStringExtra("sub_tab_id")
        if (targetTabId != null) {
            communityViewModel.getCategoriesResult().value?.data
                ?.takeIf { it.isNotEmpty() }
                ?.let { selectTabById(targetTabId, it) }
        }
    }

    /**
     * An inner class so it can reach preLoader and childFragmentManager; it holds the TabLayout
     * only weakly.
     */
    private inner class TabPageChangeListener(tabLayout: TabLayout) : ViewPager.OnPageChangeListener {

        private val tabLayoutRef: WeakReference<TabLayout> = WeakReference(tabLayout)
        private var previousScrollState = SCROLL_STATE_IDLE
        private var scrollState = SCROLL_STATE_IDLE

        /**
         * Keeps the last two states, which tell a user drag apart from a programmatic jump that
         * settles straight from idle.
         */
        override fun onPageScrollStateChanged(state: Int) {
            previousScrollState = scrollState
            scrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Settling after a drag updates both the text and the indicator. Settling from idle,
            // as after setCurrentItem, updates neither. Settling after settling updates only the
            // indicator.
            val updateText = scrollState != SCROLL_STATE_SETTLING || previousScrollState == SCROLL_STATE_DRAGGING
            val updateIndicator = scrollState != SCROLL_STATE_SETTLING || previousScrollState != SCROLL_STATE_IDLE
            tabLayoutRef.get()?.setScrollPosition(position, positionOffset, updateText, updateIndicator)
        }

        override fun onPageSelected(position: Int) {
            val tabLayout = tabLayoutRef.get()
            // Skips positions already selected or beyond the tab count. The indicator is moved
            // here only when idle or settling from idle, the cases where onPageScrolled left it in
            // place.
            if (tabLayout != null && tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) {
                val updateIndicator = scrollState == SCROLL_STATE_IDLE ||
                    (scrollState == SCROLL_STATE_SETTLING && previousScrollState == SCROLL_STATE_IDLE)
                tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator)
            }
            // Runs on every page selection, even when the tab was already selected.
            preLoader.preloadAround(position, childFragmentManager)
        }
    }

    private class CategoryParamProvider(
        private val position: Int,
        private val categories: List<TemplateCategoryEntity>
    ) : ReportListener {
        override fun getParam(): Map<String, Any> {
            // Reads the category id at report time from the shared list, under the key
            // "mode_cate_id".
            return mapOf("mode_cate_id" to categories[position].categoryId)
        }
    }

    companion object {
        private const val TAG = "CommunityTemplateFragment"
    }
}

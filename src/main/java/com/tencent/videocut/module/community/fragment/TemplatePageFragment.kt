/*
 * Shows one category's template cards in a two-column staggered grid with pull-to-refresh and
 * load-more, switching between a placeholder grid, the real list and an error panel. Data comes
 * from activity-scoped view models keyed by categoryId. The observers set up in observeViewModels
 * send each TemplateRequestResult to onTemplateLoadSuccess or updateLoadState, which set the
 * refresh and load-more state, the footer and which panel is visible. Loading starts only through
 * preload, which waits until the fragment is visible and then requests data for the category just
 * once. Tapping a card opens the detail page through Router and then scrolls that card into view.
 */
package com.tencent.videocut.module.community.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import video.report.api.ui.base.BaseFragment
import app.guide.iconlist.adapter.HeaderFooterAdapter
import app.ui.binding.LoadingComponentBinding as LoadingCustomComponentBinding
import app.ui.spacing.StaggeredGridDecoration
import com.tencent.libui.smartrefresh.PagRefreshFooterWrapper
import com.tencent.libui.smartrefresh.PagRefreshHeaderWrapper
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplatePageResult
import com.tencent.videocut.module.community.R
import com.tencent.videocut.module.community.adapter.CommunityTemplateListAdapter
import com.tencent.videocut.module.community.adapter.CommunityTemplateListAdapter.TemplateCardViewHolder
import app.template.adapter.TemplateCardAdapter
import app.callback2.TabDoubleTapListener
import app.template.databinding.ErrorListBinding as FragmentTemplatePageBinding
import app.template.databinding.TemplateFooterLayoutBinding
import app.template.databinding.TemplateFooterPlaceHolderLayoutBinding
import app.share.switchmap.isRefreshOperation
import app.share.switchmap.isShowingLoadLoading
import app.share.switchmap.isShowingRefreshLoading
import com.tencent.videocut.module.community.model.LoadErrorType
import app.template.ui.Preloadable
import com.tencent.videocut.module.community.viewmodel.CommunityTemplateViewModel
import app.download.switchmap2.PageViewModel
import app.download.switchmap2.TemplateRequestResult
import app.util.ClickThrottleListener

/**
 * Receives card clicks from CommunityTemplateListAdapter, tab double-taps and preload requests
 * from its host, all of which need binding to exist first.
 */
class TemplatePageFragment : BaseFragment(R.layout.fragment_template_page),
    CommunityTemplateListAdapter.OnItemClickListener, TabDoubleTapListener, Preloadable {
    /**
     * Read once from the fragment arguments; a missing argument gives an empty id rather than
     * null.
     */
    private val categoryId by lazy { arguments?.getString(KEY_CATEGORY_ID).orEmpty() }
    /**
     * Shared with the activity, so every category page reads the same view model and filters it
     * through categoryId.
     */
    private val viewModel: CommunityTemplateViewModel by activityViewModels()
    private val templateAdapter by lazy {
        CommunityTemplateListAdapter(
            requireContext(),
            this
        )
    }
    /**
     * Wraps the real card adapter so a single footer view can be swapped in below the cards.
     */
    private val wrapperAdapter by lazy {
        HeaderFooterAdapter<CommunityTemplateListAdapter, TemplateCardViewHolder>(templateAdapter)
    }
    /**
     * Shown before the first successful load; its adapter is replaced by wrapperAdapter in
     * showTemplateList.
     */
    private val placeholderAdapter by lazy { TemplateCardAdapter(requireContext()) }
    /**
     * Two footer bindings are inflated lazily and kept, so isFooterView can compare by instance
     * and avoid re-adding the same view.
     */
    private val footerLayoutBinding: TemplateFooterLayoutBinding by lazy { TemplateFooterLayoutBinding.inflate(layoutInflater) }
    private val footerDefaultBinding: TemplateFooterPlaceHolderLayoutBinding by lazy { TemplateFooterPlaceHolderLayoutBinding.inflate(layoutInflater) }

    /**
     * Assigned in onViewCreated; onTabDoubleTap and every other view callback assume this has
     * already happened.
     */
    private lateinit var binding: FragmentTemplatePageBinding
    /**
     * Supplies the RecyclerView pool shared with sibling pages in the same activity.
     */
    private val sharedViewModel: PageViewModel by activityViewModels()
    /**
     * Set once preload has issued its request, so later onResume calls do not request again; it
     * also gates the reload in the loading-state observer.
     */
    private var dataRequested = false
    /**
     * Set when preload arrives while the fragment is not visible; onViewCreated checks it and
     * retries.
     */
    private var pendingLoad = false
    /**
     * Last measured height of the parent fragment's view; 0 means not measured yet.
     */
    private var layoutHeight = 0
    /**
     * Set when the parent layout height changes; the next card tap then opens the detail page
     * without the shared-element transition and clears this flag.
     */
    private var skipAnimation = false

    /**
     * Forwards every scroll-state change to the view model as an update signal.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            viewModel.postUpdateSignal(newState)
        }
    }

    override fun onTabDoubleTap() {
        // Guards against taps that arrive after the fragment has been removed.
        if (!isAdded) {
            return
        }
        binding.templateList.smoothScrollToPosition(0)
    }

    /**
     * Runs on every resume and from the host; only the first call made while visible does any
     * work.
     */
    override fun preload() {
        if (!isVisible) {
            pendingLoad = true
            return
        }
        if (dataRequested) {
            return
        }
        viewModel.getTemplateInfoByCategory(categoryId)
        // A null or true flag counts as having more pages, so the observer is attached; once the
        // flag turns false, the category is reloaded.
        if (viewModel.getLoadMoreFlag().value != false) {
            viewModel.getLoadMoreFlag().observe(viewLifecycleOwner) { hasMore ->
                if (!hasMore) {
                    viewModel.reloadTemplateInfoByCategory(categoryId)
                }
            }
        }
        // Set after the request is issued, so a repeated preload in the same view does nothing.
        dataRequested = true
    }

    override fun onResume() {
        super.onResume()
        //若fragment处于可见状态时，加载数据
        preload()
    }

    /**
     * The view is bound and wired before any deferred preload runs, because preload uses
     * viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTemplatePageBinding.bind(view)
        initRefreshLayout()
        observeViewModels()
        if (pendingLoad) {
            preload()
        }
    }

    /**
     * Registers all observers against viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observeViewModels() {
        viewModel.getTemplateInfoLiveData(categoryId).observe(viewLifecycleOwner) { requestResult ->
            Logger.d(TAG, "$this status: ${requestResult.result.status}")
            // status 0 and 3 are handled as loaded, 2 as failed
            when (requestResult.result.status) {
                0, 3 -> onTemplateLoadSuccess(requestResult)
                2 -> updateLoadState(requestResult)
            }
        }

        // When the categories request reports status 2, the pull spinner is stopped as failed and
        // the page falls back to the empty or list state.
        viewModel.getCategoriesResult().observe(viewLifecycleOwner) { result ->
            if (result.status == 2) {
                binding.refreshLayout.finishRefresh(false)
                updateEmptyState(viewModel.getCardsByCategory(categoryId))
            }
        }

        // A loading signal for this category only acts after preload has run; it turns refresh on,
        // shows the header spinner and reloads.
        viewModel.getLoadingState(categoryId).observe(viewLifecycleOwner) { isLoading ->
            if (isLoading && dataRequested) {
                binding.refreshLayout.setEnableRefresh(true)
                binding.refreshLayout.autoRefresh()
                viewModel.reloadTemplateInfoByCategory(categoryId)
            }
        }

        // Tracks the parent view's height. The first layout only records it; any later change
        // marks skipAnimation.
        parentFragment?.view?.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            if (layoutHeight == 0) {
                layoutHeight = view.height
            }
            if (layoutHeight != view.height) {
                skipAnimation = true
                layoutHeight = view.height
            }
        }
    }

    /**
     * Both pull gestures start disabled and are turned on later by the load handlers once data or
     * errors arrive.
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            setOverScrollMode(View.OVER_SCROLL_NEVER)
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setEnableHeaderTranslationContent(true)
            setEnableFooterTranslationContent(true)
            setRefreshHeader(
                PagRefreshHeaderWrapper(LoadingCustomComponentBinding.inflate(layoutInflater)),
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.template_header_height)
            )
            // The footer reuses the loading component with extra bottom padding and a Translate
            // spinner, so it moves with the content.
            setRefreshFooter(
                PagRefreshFooterWrapper(LoadingCustomComponentBinding.inflate(layoutInflater).apply {
                    root.setPadding(
                        root.paddingLeft,
                        root.paddingTop,
                        root.paddingRight,
                        root.resources.getDimensionPixelSize(R.dimen.d28)
                    )
                }).apply {
                    setSpinnerStyle(SpinnerStyle.Translate)
                },
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.footer_height)
            )
            // Pull-down passes true to the view model's request for this category, which is
            // presumably a forced refresh.
            setOnRefreshListener {
                viewModel.getTemplateInfoByCategory(categoryId, true)
            }
            // Pull-up calls reloadTemplateInfoByCategory, the same call used by the retry button.
            setOnLoadMoreListener {
                viewModel.reloadTemplateInfoByCategory(categoryId)
            }
        }

        binding.templateList.apply {
            val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            layoutManager = manager
            // GAP_HANDLING_NONE stops the grid from moving items between columns to fill gaps
            // after scrolling.
            manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            addItemDecoration(
                StaggeredGridDecoration(
                    Rect(
                        resources.getDimensionPixelSize(R.dimen.template_card_bound_distance),
                        resources.getDimensionPixelSize(R.dimen.template_card_top_bound_distance),
                        resources.getDimensionPixelSize(R.dimen.template_card_bound_distance),
                        0
                    ),
                    resources.getDimensionPixelSize(R.dimen.template_card_row_distance),
                    resources.getDimensionPixelSize(R.dimen.template_card_col_distance)
                )
            )
            // The placeholder grid is attached before any data arrives, and it cannot scroll.
            showPlaceholderList()
            needFixScrollConflict = true
            // Item animations are off, so appended or replaced cards appear without animation.
            itemAnimator = null
        }
        // The retry click is throttled; it hides the error panel, shows the list area and reloads
        // the category.
        binding.errorTry.setOnClickListener(ClickThrottleListener {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.noNetLayout.visibility = View.GONE
            viewModel.reloadTemplateInfoByCategory(categoryId)
        })
        binding.templateList.addOnScrollListener(scrollListener)
    }

    /**
     * Switches to the real adapter only if it is not already attached, so scroll position and view
     * holders survive repeated successes.
     */
    private fun showTemplateList() {
        binding.noNetLayout.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
        // The shared pool is set on each call, before the adapter swap.
        binding.templateList.setRecycledViewPool(sharedViewModel.recycledPool)
        if (binding.templateList.adapter != wrapperAdapter) {
            binding.templateList.adapter = wrapperAdapter
            binding.templateList.canScrollVertically = true
        }
    }

    /**
     * The two footer helpers differ only in which view they install. Each clears the old footers
     * and adds its own, unless that view is already the footer.
     */
    private fun updateDefaultFooter() {
        val footerView = footerDefaultBinding.root
        if (wrapperAdapter.isFooterView(footerView)) {
            return
        }
        wrapperAdapter.removeFooters()
        wrapperAdapter.addFooter(footerView)
    }

    private fun updateLoadingFooter() {
        val footerView = footerLayoutBinding.root
        if (wrapperAdapter.isFooterView(footerView)) {
            return
        }
        wrapperAdapter.removeFooters()
        wrapperAdapter.addFooter(footerView)
    }

    /**
     * The same check keeps repeated calls from resetting the placeholder items.
     */
    private fun showPlaceholderList() {
        binding.noNetLayout.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE

        if (binding.templateList.adapter != placeholderAdapter) {
            binding.templateList.adapter = placeholderAdapter
            placeholderAdapter.resetItems(2)
            binding.templateList.canScrollVertically = false
        }
    }

    /**
     * Handles status 2 and empty results. It stops any running spinner as failed, then sets the
     * gestures and footer according to whether the request was a load-more.
     */
    private fun updateLoadState(requestResult: TemplateRequestResult) {
        val templateCards = viewModel.getCardsByCategory(categoryId)

        if (binding.refreshLayout.isShowingLoadLoading()) {
            binding.refreshLayout.finishLoadMore(false)
        }
        if (binding.refreshLayout.isShowingRefreshLoading()) {
            binding.refreshLayout.finishRefresh(false)
        }
        // A failed load-more leaves both gestures enabled and clears no-more-data, so the user can
        // pull up again.
        if (requestResult.isLoadMore) {
            setLoadMoreEnabled(true)
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.setNoMoreData(false)
        } else {
            // Any other failure allows pull-to-refresh only when cards are already cached, and
            // marks no more data.
            binding.refreshLayout.setEnableRefresh(templateCards.isNotEmpty())
            setLoadMoreEnabled(false)
            binding.refreshLayout.setNoMoreData(true)
        }
        // The session-expired check is made first, so an expired session shows the network panel
        // whatever the status is.
        val errorState = when {
            requestResult.result.isSessionExpired() -> LoadErrorType.ERROR_NETWORK
            requestResult.result.status == 3 -> LoadErrorType.ERROR_EMPTY
            requestResult.result.status == 0 -> LoadErrorType.ERROR_EMPTY
            else -> LoadErrorType.ERROR_SERVER
        }
        updateEmptyState(templateCards, errorState)
    }

    /**
     * Picks how the adapter changes: replace all cards in place for an update, append only the new
     * page's cards for a load-more, or otherwise set the full list.
     */
    private fun updateTemplateList(
        requestResult: TemplateRequestResult,
        templateCards: List<TemplateCardEntity>,
        noMore: Boolean
    ) {
        if (requestResult.isUpdate) {
            templateAdapter.updateTemplates(templateCards)
        } else if (requestResult.isLoadMore) {
            val updateTemplates = {
                val resultData = requestResult.result.data as? TemplatePageResult
                val templates = resultData?.templateCardList
                if (templates != null) {
                    templateAdapter.appendTemplates(templates)
                }
            }
            // The last page is appended at once. Otherwise the append waits 400 ms after the
            // footer spinner finishes.
            if (noMore) {
                updateTemplates.invoke()
            } else {
                binding.templateList.postDelayed({ updateTemplates.invoke() }, 400L)
            }
        } else {
            templateAdapter.setTemplates(templateCards)
        }
    }

    /**
     * Handles status 0 and 3. If nothing is cached and the view model is idle, it starts an
     * automatic refresh before updating the UI.
     */
    private fun onTemplateLoadSuccess(requestResult: TemplateRequestResult) {
        val templateCards = viewModel.getCardsByCategory(categoryId)
        val cachedCard = viewModel.hasCachedCards(categoryId)
        if (!cachedCard && !viewModel.isLoading()) {
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.autoRefresh()
        }
        // An empty list with a cache is treated as a failure. Without a cache, the network panel
        // is shown only if the categories request has also failed.
        if (templateCards.isEmpty()) {
            if (cachedCard) {
                updateLoadState(requestResult)
                Logger.d(TAG, "onTemplateLoadSuccess network empty")
            } else {
                viewModel.getCategoriesResult().value?.takeIf {
                    it.status == 2
                }?.let {
                    updateEmptyState(templateCards, LoadErrorType.ERROR_NETWORK)
                }
                Logger.d(TAG, "onTemplateLoadSuccess cache empty")
            }
        } else {
            val loadResult = requestResult.result.data as? TemplatePageResult
            // Without page data, noMore is true. For example, isFinish = false gives noMore =
            // false, which turns load-more on.
            val noMore = loadResult == null || loadResult.isFinish
            binding.refreshLayout.apply {
                if (cachedCard) {
                    // Only a page shown from cache closes the spinners here. A user-started
                    // refresh closes after a 1000 ms delay and passes noMore, while any other
                    // refresh closes at once.
                    if (binding.refreshLayout.isShowingRefreshLoading()) {
                        if (binding.refreshLayout.isRefreshOperation()) {
                            finishRefresh(1000, true, noMore)
                        } else {
                            finishRefresh()
                        }
                        // The jump to the top is posted 10 ms later, so it runs after the refresh
                        // has finished settling.
                        binding.templateList.postDelayed({
                            binding.templateList.scrollToPosition(0)
                        }, 10L)
                    }
                    if (isShowingLoadLoading()) {
                        finishLoadMore()
                    }
                    setNoMoreData(noMore)
                    setLoadMoreEnabled(!noMore)
                }
                // Refresh is always re-enabled, and the list is attached before it is filled.
                setEnableRefresh(true)
                showTemplateList()
                updateTemplateList(requestResult, templateCards, noMore)
            }
        }
    }

    /**
     * Looks up the card by adapter position in the view model's list for this category; an
     * out-of-range position does nothing.
     */
    override fun onItemClick(holder: TemplateCardViewHolder, position: Int) {
        val cardData = viewModel.getCardsByCategory(categoryId).getOrNull(position)
        cardData?.let {
            if (skipAnimation) {
                openDetail(cardData)
                skipAnimation = false
            } else {
                openDetailWithTransition(holder, cardData)
            }
            // The scroll 300 ms later runs only if the fragment is still attached.
            binding.templateList.postDelayed({
                if (!isAdded) {
                    return@postDelayed
                }
                scrollToCard(holder, position)
            }, 300L)
        }
    }

    /**
     * Uses the card image as the shared element, under the transition name from resources, and
     * sends the card to the detail route with request code 1003.
     */
    private fun openDetailWithTransition(holder: TemplateCardViewHolder, cardData: TemplateCardEntity) {
        val composition = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            holder.binding.templateCardImage,
            getString(R.string.template_detail_translation)
        )
        Router.build(
            UriBuilder
                .scheme("tvc")
                .host("template/detail")
                .build()
        )
            .withParcelable("key_template_card", cardData)
            .withBoolean("key_has_shared_animation", true)
            .withString("page_from", "home_detail_export")
            .withOptionsCompat(composition)
            .navigate(requireContext(), 1003)
    }

    /**
     * Same route, card and source as the transition variant, but without the shared-element flag
     * or options.
     */
    private fun openDetail(cardData: TemplateCardEntity) {
        Router.build(
            UriBuilder
                .scheme("tvc")
                .host("template/detail")
                .build()
        )
            .withParcelable("key_template_card", cardData)
            .withString("page_from", "home_detail_export")
            .navigate(requireContext(), 1003)
    }

    /**
     * The lowest visible edge allowed is the list height minus the d38 dimension. For example,
     * with a height of 1800 px and a d38 of 100 px, a card whose bottom is at 1900 px scrolls up
     * by 200 px; otherwise the list scrolls to the card's position.
     */
    private fun scrollToCard(holder: TemplateCardViewHolder, position: Int) {
        binding.templateList.layoutManager?.let {
            if (it is StaggeredGridLayoutManager) {
                val maxBottom = binding.templateList.height -
                        resources.getDimensionPixelSize(R.dimen.d38)
                val view = holder.binding.root
                if (view.bottom > maxBottom) {
                    binding.templateList.scrollBy(0, view.bottom - maxBottom)
                } else {
                    binding.templateList.scrollToPosition(position)
                }
            }
        }
    }

    /**
     * Enabling load-more installs the placeholder footer, and disabling it installs the other
     * footer layout.
     */
    private fun setLoadMoreEnabled(enabled: Boolean) {
        binding.refreshLayout.setEnableLoadMore(enabled)
        if (enabled) {
            updateDefaultFooter()
        } else {
            updateLoadingFooter()
        }
    }

    /**
     * Each error type sets its own title, message, button text and image. Every call, including
     * any other type, then shows the error panel and hides the list.
     */
    private fun showErrorState(loadErrorType: LoadErrorType) {
        when (loadErrorType) {
            LoadErrorType.ERROR_EMPTY -> {
                binding.errorTitle.text = resources.getString(R.string.template_empty_tip)
                binding.errorContent.text = resources.getString(R.string.template_empty_tip_try_again)
                binding.errorTry.text = resources.getString(R.string.template_click_to_retry)
                binding.imgNoNetwork.setImageResource(R.drawable.icon_stencil_tips_no_network)
            }
            LoadErrorType.ERROR_SERVER -> {
                binding.errorTitle.text = resources.getString(R.string.template_server_error)
                binding.errorContent.text = resources.getString(R.string.template_server_error_try_again)
                binding.errorTry.text = resources.getString(R.string.template_click_to_retry)
                binding.imgNoNetwork.setImageResource(R.drawable.icon_stencil_tips_server_error)
            }
            LoadErrorType.ERROR_NETWORK -> {
                binding.errorTitle.text = resources.getString(R.string.network_error)
                binding.errorContent.text = resources.getString(R.string.template_network_error_try_again)
                binding.errorTry.text = resources.getString(R.string.refresh)
                binding.imgNoNetwork.setImageResource(R.drawable.icon_stencil_tips_no_content)
            }
            else -> {}
        }
        binding.noNetLayout.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
    }

    /**
     * With no explicit error type, an empty list shows the network error.
     */
    private fun updateEmptyState(
        templateCards: List<TemplateCardEntity>,
        loadErrorType: LoadErrorType = LoadErrorType.ERROR_NETWORK
    ) {
        // A missing result counts as status 1, and status 1 leaves the panels unchanged.
        val status =
            viewModel.getTemplateInfoLiveData(categoryId).value?.result?.status ?: 1
        if (status == 1) {
            return
        }
        if (templateCards.isEmpty()) {
            showErrorState(loadErrorType)
        } else {
            showTemplateList()
        }
    }

    /**
     * KEY_CATEGORY_ID must match the key the host uses when it puts the category id into the
     * fragment arguments.
     */
    companion object {
        private const val TAG = "TemplatePageFragment"
        private const val KEY_CATEGORY_ID = "key_category_id"
    }
}

/*
 * Shows the effect picker panel: a tab row whose first tab is a reset button followed by one tab
 * per effect category, above a ViewPager2 holding one EffectListFragment per category.
 * onViewCreated wires the views, then observeCategories subscribes to the category LiveData. Each
 * delivery passes through CategoryListObserver, which refills CategoryPagerAdapter, rebuilds the
 * tabs in setupTabs and may jump to a sub-panel tab or to the last used category. Tab positions
 * are one ahead of pager and list indices because of the reset tab. The binding exists only
 * between onCreateView and onDestroyView, so helpers return early when it is null.
 */
package com.tencent.videocut.module.edit.main.effect.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.tabs.BoldFontTabItemWithBadge
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.libui.widget.tabs.TavTabLayout
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.effect.select.list.EffectListFragment
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.EffectViewModel

import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

import app.config.RedBadgeService
import app.edit.common.Checkable
import app.livedata.Resource as Resource2
import app.util.DensityUtils
import app.util.NetworkUtil
import app.thread.MainThreadDispatcher
import app.ui.binding4.EffectSelectionBinding
import app.ui.binding4.PanelResetItemBinding
import app.report3.EffectReporter
import app.edit.scene.mapping.OffsetCallback
import app.edit.scene.mapping.TopBarMiniBarLinker
import app.playback.sync.TabViewPagerSync
import app.edit.viewmodel.StoreViewModelFactory
import app.edit.action3.EffectTabSelectAction
import app.edit.action3.IdleAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EffectSelectionFragment : BaseFragment(), Checkable {
    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * The factory takes editViewModel's store, so the activity-scoped view model is resolved when
     * effectViewModel is first touched.
     */
    private val effectViewModel: EffectViewModel by viewModels {
        StoreViewModelFactory(editViewModel.getStore())
    }
    /**
     * Built on first access, in initView. Creating it reports the no-effect exposure once, and a
     * click clears the selected effect. The same instance is placed in tab 0 on every rebuild.
     */
    private val resetViewLazy = lazy {
        PanelResetItemBinding.inflate(layoutInflater).resetView.also {
            EffectReporter.reportEffectNone(it)
            it.setOnClickListener { view ->
                onResetClick()
                ClickTracker.getInstance().onViewClicked(view)
            }
        }
    }
    private val resetView by resetViewLazy

    private var binding: EffectSelectionBinding? = null
    /**
     * One-shot flag: only the first category delivery moves the pager to the last used category,
     * so later rebuilds keep the user's page.
     */
    private var needSelectLastTab = true
    /**
     * The tab listener and tab-pager sync of the last setupTabs, removed when the tabs are rebuilt.
     */
    private var tabSelectedListener: InternalTabLayout.OnTabSelectedListener? = null
    private var tabPagerSync: TabViewPagerSync? = null
    @JvmField
    @RouterParam(key = "sub_panel_id")
    var subPanelId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before any category delivery, so selectTabForSubPanel sees the routed value.
        Router.inject(this)
        binding = EffectSelectionBinding.inflate(inflater, container, false)
        return binding!!.root.also {
            FragmentViewHelper.attach(this, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after onDestroyView, so only the view model is touched: it is released, the store
        // returns to idle and the player time range is cleared.
        effectViewModel.release()
        effectViewModel.dispatch(IdleAction())
        effectViewModel.changePlayerTimeRange(null, false, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks see null here and return early instead of touching detached views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindRetryListener()
        bindDefiniteIcon()
    }

    private fun bindRetryListener() {
        binding?.noNetLayout?.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                // A retry registers a new category observer on whatever LiveData getCategories
                // returns.
                observeCategories()
            }

        })
    }

    private fun bindDefiniteIcon() {
        val binding = binding ?: return
        val selectedEffect = effectViewModel.selectedEffect
        // Missing selection ids are reported as empty strings.
        EffectReporter.reportEffectAddSure(
            binding.definite,
            selectedEffect?.categoryId ?: "",
            selectedEffect?.materialId ?: ""
        )
    }

    private fun initView() {
        val binding = binding ?: return
        TopBarMiniBarLinker.bindMiniBar(binding.topBar, binding.ivMiniBar, binding.initTopMarginListener())
        binding.definite.setOnClickListener {
            // Confirming ends effect editing through onExit, the same call isChecked makes.
            resetEffects()
            ClickTracker.getInstance().onViewClicked(it)
        }
        val adapter = CategoryPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // Page positions index the adapter's category list directly, with no reset offset. A page
        // change both posts the id to selectIdLiveData and dispatches the tab-select action to the
        // store.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adapter.getCategory(position)?.let {
                    effectViewModel.selectIdLiveData.postValue(it.id)
                    effectViewModel.dispatch(EffectTabSelectAction(it.id))
                }
            }
        })
        effectViewModel.onEnter()
        observeCategories()
        // Reset starts disabled and is enabled only while the timeline's selected item has type 3;
        // a null selection keeps it disabled.
        resetView.isEnabled = false
        effectViewModel.selectLiveData { it.timeLineState.selectedItem }
            .observe(viewLifecycleOwner, Observer {
                resetView.isEnabled = it?.type == 3
            })
        context?.let {
            val isNetAvailable = NetworkUtil.isNetworkConnected(it)
            // Only this initial check hides the pager; a later non-empty category list turns the
            // no-net layout off again.
            setNoNetState(!isNetAvailable)
        }
    }

    private fun resetEffects() {
        effectViewModel.onExit()
    }

    private fun EffectSelectionBinding.initTopMarginListener() = object : OffsetCallback {
        override fun onProgress(offset: Float) {
            this@initTopMarginListener.definite.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Follows the mini bar's progress. For example, at density 3 the 10dp becomes 30
                // px, and an offset of 0.5 gives a 15 px top margin.
                topMargin = (DensityUtils.dp2px(10.0f) * offset).toInt()
            }
        }
    }

    private fun onResetClick() {
        // Passing null to selectEffect removes the current effect; the call is launched on the
        // Main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            effectViewModel.selectEffect(null)
        }
    }

    // 监听页签数据
    private fun observeCategories() {
        val binding = binding ?: return
        // Each call adds a new CategoryListObserver bound to the current binding and the view
        // lifecycle.
        effectViewModel.getCategories().observe(viewLifecycleOwner, CategoryListObserver(binding, this))
    }

    // 按照二级面板效果key按需切换到指定tab
    private fun selectTabForSubPanel(list: List<CategoryEntity>) {
        if (subPanelId.isEmpty() || list.isEmpty()) {
            return
        }
        // The result is -1 when no category matches. The runnable adds 1 for the reset tab, so
        // list index 2 selects tab 3.
        val pageIndex = list.indexOfFirst { it.id == subPanelId }
        // Cleared before the binding check, so the jump is attempted for only one non-empty list.
        subPanelId = ""
        val binding = binding ?: return
        // Posted to the tab layout's queue, so it runs after the current onChanged has finished
        // rebuilding the tabs.
        binding.categoryTab?.post(
            TabSelectRunnable(
                binding.categoryTab,
                pageIndex
            )
        )
    }

    private fun setupTabs(
        binding: EffectSelectionBinding,
        list: List<CategoryEntity>
    ) {
        val tabLayout = binding.categoryTab
        tabLayout.setSelectedTabIndicator(null)
        // Clears old tabs and their listeners so that each category update rebuilds the full set.
        tabLayout.removeAllTabs()
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabPagerSync?.let {
            tabLayout.removeOnTabSelectedListener(it)
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        // The range is inclusive, so it builds list.size + 1 tabs: tab 0 is the reset view and tab
        // i shows list[i - 1]. With 3 categories the tabs are 0..3.
        for (index in 0..list.size) {
            val tab = tabLayout.newTab()
            if (index == 0) {
                tab.setCustomView(resetView)
                tabLayout.addTab(tab)
            } else {
                val realIndex = index - 1
                val category = list[realIndex]
                val tabItem = BoldFontTabItemFollowTheme(tabLayout.context).apply {
                    tabType = TabType.TEXT_TAB
                }
                val tabItemWithBadge = BoldFontTabItemWithBadge(tabLayout.context).apply {
                    bindTab(tabItem, binding.categoryTab, tab)
                }
                // When the badge service has an entry for this category, Glide loads its thumbnail
                // into the tab's badge view.
                Router.getService(RedBadgeService::class.java).queryBadge(
                    "tvc_material_category",
                    category.id
                )?.also {
                    Glide.with(tabItemWithBadge.redBadgeView)
                        .load(it.thumbURL)
                        .into(tabItemWithBadge.redBadgeView)
                }
                tab.setCustomView(tabItemWithBadge)
                tab.setText(category.name)
                tabLayout.addTab(tab)
                // Only the last category tab gets true for the end-margin flag.
                tabItemWithBadge.setTabMarginEnd(index == list.size, tab)
                EffectReporter.reportEffectCategory(tabItem, category.id, realIndex)
                // The flush happens once, after the last category tab; with an empty list only the
                // reset tab is built and nothing is flushed.
                if (index == list.size) {
                    EffectReporter.flush()
                }
            }
        }
        tabSelectedListener = object : InternalTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: InternalTabLayout.Tab?) {
                // 第 0 个页签是重置按钮，不对应分类
                val selectedTab = tab?.takeIf { it.position in 1..list.size } ?: return
                val index = selectedTab.position - 1
                EffectReporter.reportEffectCategory(
                    selectedTab.customView ?: selectedTab.view,
                    list[index].id,
                    index
                )
                // Selecting a badged tab consumes its badge in the service and hides the badge
                // view locally.
                if (selectedTab.customView is BoldFontTabItemWithBadge) {
                    Router.getService(RedBadgeService::class.java).consumeBadge(
                        "tvc_material_category",
                        list[index].id
                    )
                    (selectedTab.customView as BoldFontTabItemWithBadge).redBadgeView.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: InternalTabLayout.Tab?) {
            }
        }.also { tabLayout.addOnTabSelectedListener(it) }
        // Kept in a field so the next rebuild can remove it from both the tab layout and the pager
        // before binding a fresh one.
        tabPagerSync = TabViewPagerSync(tabLayout, binding.viewPager, 1).also { it.bind() }
        selectLastCategoryTab(list, binding)
    }

    private fun selectLastCategoryTab(
        list: List<CategoryEntity>,
        binding: EffectSelectionBinding
    ) {
        if (!needSelectLastTab) return
        needSelectLastTab = false
        val selected = effectViewModel.selectedEffect
        // The category is chosen in this order: the selected effect's category, then the store's
        // lastTabCategoryId, then the first category whose materials contain the selected material
        // id. With no selection, that last step searches for "".
        var lastTabCategoryId = selected?.categoryId ?: effectViewModel.getStateValue {
            it.lastTabCategoryId
        }
        if (lastTabCategoryId.isNullOrEmpty()) {
            lastTabCategoryId = list.firstOrNull {
                it.materials.contains(selected?.materialId ?: "")
            }?.id
        }
        if (lastTabCategoryId != null) {
            val selectIndex = list.indexOfFirst { it.id == lastTabCategoryId }
            // An id that is not in the current list leaves the pager where it is.
            if (selectIndex < 0) return
            // Posted rather than run inline, so setCurrentItem runs after the current observer
            // callback has returned.
            MainThreadDispatcher.postToMainThread(PagerSelectRunnable(selectIndex, list, binding))
        }
    }

    private fun setNoNetState(noNet: Boolean) {
        binding?.run {
            viewPager.visibility = if (noNet) View.GONE else View.VISIBLE
            noNetLayout.visibility = if (noNet) View.VISIBLE else View.GONE
        }
    }

    private class PagerSelectRunnable(
        private val index: Int,
        list: List<CategoryEntity>,
        private val binding: EffectSelectionBinding
    ) : Runnable {
        override fun run() {
            // Jumps without smooth scrolling; the pager's page callback then selects the category
            // in the view model.
            binding.viewPager.setCurrentItem(index, false)
        }
    }

    override fun isChecked(): Boolean {
        // Leaving the panel always ends effect editing and always returns true.
        effectViewModel.onExit()
        return true
    }

    private class CategoryListObserver(
        private val binding: EffectSelectionBinding,
        private val fragment: EffectSelectionFragment
    ) : Observer<Resource2<List<CategoryEntity>>> {
        override fun onChanged(resource: Resource2<List<CategoryEntity>>) {
            // 只有状态 0 和 3 带有可展示的数据
            if (resource.status != 0 && resource.status != 3) {
                // Other statuses only stop the loading state; the pager and tabs keep their
                // previous content.
                binding.noNetLayout.setLoadingState(false)
            } else {
                resource.data?.also {
                    (binding.viewPager.adapter as? CategoryPagerAdapter)?.setCategories(it)
                    fragment.setupTabs(binding, it)
                    // An empty list leaves the no-net state unchanged.
                    if (it.isNotEmpty()) {
                        fragment.setNoNetState(noNet = false)
                    }
                    fragment.selectTabForSubPanel(it)
                }
            }
        }
    }

    class CategoryPagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {

        private val categories = mutableListOf<CategoryEntity>()

        override fun getItemCount(): Int {
            return categories.size
        }

        /**
         * Each page gets a new EffectListFragment whose only argument is its category id.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = EffectListFragment()
            val bundle = Bundle()
            bundle.putString("categoryId", categories[position].id)
            fragment.arguments = bundle
            return fragment
        }

        fun getCategory(position: Int): CategoryEntity? {
            return categories.getOrNull(position)
        }

        fun setCategories(data: List<CategoryEntity>) {
            categories.clear()
            categories.addAll(data)
            // Any change replaces the whole list and refreshes every page.
            notifyDataSetChanged()
        }
    }

    /**
     * The position is a list index; run adds 1 to skip the reset tab.
     */
    private class TabSelectRunnable(
        private val layout: TavTabLayout,
        private val position: Int
    ): Runnable {
        override fun run() {
            layout.getTabAt(position + 1)?.also {
                // Tabs that are already selected are left alone, so no reselect callback fires.
                if (!it.isSelected) {
                    it.select()
                }
            }
        }

    }

}

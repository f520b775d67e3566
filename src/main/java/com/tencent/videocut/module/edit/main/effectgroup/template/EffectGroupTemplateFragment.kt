/*
 * Shows the effect-group editing panel as category tabs over a ViewPager2, with a no-network view
 * and a reset button. Categories from the view model are diffed into the local `categories` list,
 * which both the pager adapter and the tab mediator read by position. onCreateView inflates the
 * binding, then onViewCreated injects the router argument and sets up views, listeners and
 * observers. The binding is cleared in onDestroyView, so every access goes through `binding?`. A
 * `sub_panel_id` argument selects one tab the first time categories arrive.
 */
package com.tencent.videocut.module.edit.main.effectgroup.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action3.FragmentNavAction
import app.edit.scene.mapping.TopBarMiniBarLinker
import app.download.CategoryDiffCallback
import app.ui.binding4.EffectGroupTemplateBinding
import app.util.ClickThrottleListener
import app.util.NetworkUtil
import app.edit.viewmodel.StoreViewModelFactory
import com.tencent.libui.widget.tabs.TabLayoutMediator
import com.tencent.libui.widget.tabs.BoldFontTabItemWithBadge
import com.tencent.libui.widget.tabs.TavTabLayout
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.effectgroup.template.subpage.EffectGroupListFragment
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

/**
 * 组合特效编辑主页
 */
class EffectGroupTemplateFragment : BaseFragment() {

    /**
     * Built from the activity-scoped EditViewModel's store, so this fragment-scoped view model
     * dispatches into the same store that the edit screen uses.
     */
    private val effectGroupViewModel by viewModels<EffectGroupTemplateViewModel> {
        StoreViewModelFactory(editViewModel.store)
    }

    private val editViewModel by activityViewModels<EditViewModel>()

    /**
     * The single source for page count, tab titles and page ids; only submitCategories replaces
     * its contents.
     */
    private val categories = mutableListOf<CategoryEntity>()

    /**
     * Filled from the fragment arguments by Router.inject and cleared by selectSubPanel after its
     * first use.
     */
    @JvmField
    @RouterParam(key = "sub_panel_id")
    var subPanelId: String = ""

    private var binding: EffectGroupTemplateBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the category observer starts, so subPanelId already holds the argument when
        // the first categories arrive.
        Router.inject(this)
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        observeCategories()
        observeResetState()
    }

    private fun observeResetState() {
        effectGroupViewModel.selectLiveData { it.timeLineState.selectedItem }.observe(viewLifecycleOwner) {
            // 记录类型为 8 时才可重置
            binding?.resetView?.isEnabled = it != null && it.type == 8
        }
    }

    /**
     * Does nothing if the binding is null, so it must run after onCreateView.
     */
    private fun initViews() = binding?.apply {
        TopBarMiniBarLinker.bindMiniBar(topBar, ivMiniBar)

        ivEffectStoreConfirm.setOnClickListener {
            effectGroupViewModel.store.dispatch(FragmentNavAction(EffectGroupTemplateFragment::class.java))
            ClickTracker.getInstance().onViewClicked(it)
        }

        // Starts disabled; observeResetState enables it only while a qualifying item is selected.
        resetView.isEnabled = false

        effectGroupVp.adapter = EffectGroupPagerAdapter(this@EffectGroupTemplateFragment)

        // The callback indexes categories by position, so it depends on the adapter's item count
        // equalling categories.size. The last tab gets an end margin.
        TabLayoutMediator(effectTabLayout, effectGroupVp) { tab, position ->
            tab.text = categories[position].name
            val theme = BoldFontTabItemFollowTheme(effectTabLayout.context).apply {
                tabType = TabType.TEXT_TAB
            }
            val customView =
                BoldFontTabItemWithBadge(effectTabLayout.context).apply {
                    bindTab(theme, effectTabLayout, tab)
                }
            tab.customView = customView
            if (position == categories.lastIndex) {
                customView.setTabMarginEnd(true, tab)
            }
        }.attach()

        // Only tabs that exist at this point get the end margin; tabs built after categories
        // arrive get it in the callback above.
        effectTabLayout.getTabAt(categories.lastIndex)?.let {
            (it.customView as? BoldFontTabItemWithBadge)?.setTabMarginEnd(true, it)
        }

        // Shows the no-network view at start if there is no connection; a later non-empty load
        // hides it again.
        context?.let { setNoNetVisibility(!NetworkUtil.isNetworkConnected(it)) }
    }

    private fun initListeners() = binding?.let { viewBinding ->
        viewBinding.noNetLayout.rootView.setOnClickListener(ClickThrottleListener {
            // A retry tap starts another loadCategories call and attaches one more observer to the
            // result.
            observeCategories()
        })

        viewBinding.resetView.setOnClickListener(ClickThrottleListener {
            // Disabled at once so repeated taps cannot start a second restore; the selected-item
            // observer turns it back on.
            it?.isEnabled = false
            effectGroupViewModel.restoreSelection(editViewModel)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EffectGroupTemplateBinding.inflate(inflater, container, false)
        val root = binding?.root
        FragmentViewHelper.attach(this, root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        effectGroupViewModel.onExit()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        effectGroupViewModel.store.dispatch(ChangePlayerStatusAction(false))
    }

    private fun observeCategories() {
        // Results whose data is null are ignored, so the list, the pages and the no-network view
        // stay as they are.
        effectGroupViewModel.loadCategories().observe(viewLifecycleOwner) {
            it.data?.let { newCategories ->
                submitCategories(newCategories)
                selectSubPanel(newCategories)
                // An empty list still goes through submitCategories, but it leaves the no-network
                // view as it was.
                if (newCategories.isNotEmpty()) {
                    setNoNetVisibility(false)
                }
            }
        }
    }

    private fun submitCategories(newCategories: List<CategoryEntity>) {
        var needRefresh = false
        // Any insert, remove or change sets needRefresh, and moves never do. For example, old
        // [a,b] and new [a,b] produce no callbacks and nothing changes, while new [a,c] reports a
        // change and the list is replaced.
        val result = DiffUtil.calculateDiff(CategoryDiffCallback(categories, newCategories), false)
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                needRefresh = true
            }

            override fun onRemoved(position: Int, count: Int) {
                needRefresh = true
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                // do nothing
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                needRefresh = true
            }
        })
        // The list is replaced only after the dispatch, so the diff compares against the old
        // contents. notifyDataSetChanged then rebuilds the pages, and the mediator rebuilds the
        // tabs.
        if (needRefresh) {
            categories.clear()
            categories.addAll(newCategories)
            binding?.effectGroupVp?.adapter?.notifyDataSetChanged()
        }
    }

    private fun selectSubPanel(newCategories: List<CategoryEntity>) {
        if (subPanelId.isNotEmpty() && newCategories.isNotEmpty()) {
            // Gives -1 when no category has the requested id.
            val index = newCategories.indexOfFirst { it.id == subPanelId }
            // 只使用一次
            subPanelId = ""
            // Posted to the tab layout's message queue so the selection runs later, after the
            // current update has been handled.
            binding?.let { viewBinding ->
                viewBinding.effectTabLayout.post(TabScrollRunnable(viewBinding.effectTabLayout, index))
            }
        }
    }

    /**
     * Selects the tab only if it exists and is not already selected.
     */
    private class TabScrollRunnable(private val layout: TavTabLayout, private val index: Int) : Runnable {
        override fun run() {
            layout.getTabAt(index)?.let { tab ->
                if (!tab.isSelected) {
                    tab.select()
                }
            }
        }
    }

    private inner class EffectGroupPagerAdapter(frag: Fragment) : FragmentStateAdapter(frag) {

        override fun createFragment(position: Int): Fragment {
            return EffectGroupListFragment(categories[position].id)
        }

        override fun getItemCount(): Int {
            return categories.size
        }

        /**
         * Ids come from the hash of the category id, so a category keeps its page id across
         * refreshes. containsItem must use the same mapping so that FragmentStateAdapter knows
         * which saved fragments are still valid.
         */
        override fun getItemId(position: Int): Long = categories[position].id.hashCode().toLong()

        override fun containsItem(itemId: Long): Boolean =
            categories.any { it.id.hashCode().toLong() == itemId }
    }

    /**
     * The pager and the no-network layout are always toggled in opposite directions.
     */
    private fun setNoNetVisibility(showNoNet: Boolean) {
        binding?.let { viewBinding ->
            viewBinding.noNetLayout.rootView.visibility = if (showNoNet) View.VISIBLE else View.GONE
            viewBinding.effectGroupVp.visibility = if (showNoNet) View.GONE else View.VISIBLE
        }
    }
}

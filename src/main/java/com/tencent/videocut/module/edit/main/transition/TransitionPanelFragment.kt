/*
 * Runs the transition editing panel: category tabs over a non-swipeable ViewPager2 of per-category
 * pages, a duration seek bar, and none, apply-to-all and confirm buttons that hand edits to
 * TransitionPanelViewModel. That view model is built from the activity-wide EditViewModel's
 * session and store. Category results fill the shared categories list and the pager's id list
 * together, so tab positions and page positions stay aligned. Changes to transitions or to the
 * timeline selection go through updateTransitionSelection. It syncs the seek bar and control state
 * and can post a tab selection for the selected transition's category or for the routed
 * subPanelId. On destroy it dispatches a null player time range.
 */
package com.tencent.videocut.module.edit.main.transition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.tencent.libui.utils.FontUtils
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.tabs.BoldFontTabItemWithBadge
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.libui.widget.tabs.TavTabLayout
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.reduxcore.Store
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import app.config.RedBadgeService
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.common.editor.module.edit.databinding.FragmentTransitionPanelBinding
import app.guide.beginner.BeginnerGuideHelper
import app.edit.player.mapping.TransitionGroupResData
import app.edit.player.mapping.TransitionReporter
import app.edit.viewmodel.PlayerViewModelFactory
import app.util.NetworkUtil
import app.util.TimeUtil2 as TimeUtils
import com.tencent.libui.widget.tabs.TabLayoutMediator as TavTabLayoutMediator

class TransitionPanelFragment : BaseFragment() {
    private val editViewModelDelegate = activityViewModels<EditViewModel>()
    /**
     * The factory lambda reads editViewModel, which is declared later; this works because the
     * lambda runs only on the first access to transitionViewModel, not at construction.
     */
    private val transitionViewModelDelegate = viewModels<TransitionPanelViewModel> {
        PlayerViewModelFactory(
            editViewModel.tavSession,
            editViewModel.store,
        )
    }
    private lateinit var binding: FragmentTransitionPanelBinding
    /**
     * Created in initPager from viewLifecycleOwner, so anything that submits ids must run after
     * onViewCreated.
     */
    private lateinit var pagerAdapter: PagerAdapter

    /**
     * Reads categories by tab position, which relies on the tabs being built from the same list
     * that was submitted to the pager.
     */
    private val tabListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: InternalTabLayout.Tab) {
            tab.customView?.let { item ->
                TransitionReporter.reportTabExposure(item, categories[tab.position].groupId, transitionViewModel)
                if (item is BoldFontTabItemWithBadge) {
                    Router.getService(RedBadgeService::class.java).consumeBadge(
                        "tvc_material_category",
                        categories[tab.position].groupId,
                    )
                    // Hides the dot right after consuming the badge, so the tab updates without
                    // being rebound.
                    item.redBadgeView.visibility = View.GONE
                }
            }
        }
        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {
        }
    }

    /**
     * The label shows only while dragging. The duration is applied once on release rather than on
     * every progress tick.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Skips programmatic updates, such as the progress set in updateTransitionSelection,
            // so the label does not flash.
            if (fromUser) {
                updateSeekValueLabel(View.VISIBLE)
            }
        }

        override fun onStartTrackingTouch(seek: SeekBar) {
            updateSeekValueLabel(View.VISIBLE)
        }

        override fun onStopTrackingTouch(seek: SeekBar) {
            updateSeekValueLabel(View.GONE)
            // Converts the percent progress back into a time before applying it, the inverse of
            // timeToPercent used when the bar is filled.
            transitionViewModel.applyPosition(transitionViewModel.percentToTime(seek.progress))
            ClickTracker.getInstance().trackClick(seek)
        }
    }

    /**
     * Mirrors the last category result and is indexed by tab position from the listener, the
     * mediator and scrollToCategory.
     */
    private val categories = mutableListOf<TransitionGroupResData>()

    /**
     * Category id to open once; updateTransitionSelection clears it after a successful selection
     * so later refreshes don't jump back to it.
     */
    @RouterParam(key = ROUTE_PARAM_ID)
    var subPanelId = ""

    private val editViewModel by editViewModelDelegate

    private val transitionViewModel by transitionViewModelDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTransitionPanelBinding.inflate(inflater, container, false)
        FragmentViewHelper.attach(this, binding.root)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        transitionViewModel.showTransitionName()
        transitionViewModel.dispatch(ChangePlayerTimeRangeAction(null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called before initObserver, whose callbacks read subPanelId.
        Router.inject(this)
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTransitionPanelBinding.bind(view)
        initViews()
        initObserver()
        initRetryListener()
        transitionViewModel.dispatch(ChangePlayerStatusAction(false))
        BeginnerGuideHelper.resetGuideRecord("has_show_add_transition_guide")
        binding.seekbarValue.typeface = FontUtils.loadTypeface(view.context)
    }

    private fun initRetryListener() {
        // A retry registers observeCategories again, and the next emission hides the loading
        // state.
        binding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                observeCategories()
            }
        })
    }

    private fun initObserver() {
        observeCategories()
        // The new transition list is passed without shouldSelect, so the seek bar and enabled
        // state refresh but the tab does not move.
        transitionViewModel.selectLiveData { it.mediaModel.transitions }.observe(
            viewLifecycleOwner,
            Observer { updateTransitionSelection(it) },
        )
        transitionViewModel.selectLiveData { it.timeLineState.selectedItem }.observe(
            viewLifecycleOwner,
            Observer {
                // The emitted value is unused; the selected index is read back through
                // getCurrentSelectIndex and its category tab is scrolled to.
                updateTransitionSelection(shouldSelect = true)
            },
        )
    }

    private fun initViews() {
        // The pager gets its adapter first, so it already has one when the mediator attaches
        // below.
        initPager()
        binding.categoryList.addOnTabSelectedListener(tabListener)
        // The mediator configures each tab. It reuses an existing BoldFontTabItemWithBadge or
        // builds one, loads a badge thumbnail when queryBadge returns one, and then sets the name
        // and end margin.
        TavTabLayoutMediator(binding.categoryList, binding.viewPager) { tab, position ->
            val category = categories.getOrNull(position) ?: return@TavTabLayoutMediator
            val item = tab.customView as? BoldFontTabItemWithBadge ?: run {
                BoldFontTabItemWithBadge(binding.categoryList.context).apply {
                    bindTab(
                        BoldFontTabItemFollowTheme(binding.categoryList.context).apply {
                            tabType = TabType.TEXT_TAB
                        },
                        binding.categoryList,
                        tab,
                    )
                    Router.getService(RedBadgeService::class.java)
                        .queryBadge(
                            "tvc_material_category",
                            category.groupId,
                        )?.let {
                            Glide.with(this.redBadgeView).load(it.thumbURL).into(this.redBadgeView)
                        }
                    tab.setCustomView(this)
                }
            }
            tab.setText(category.name)
            // Flags only the last tab; with 5 categories, position 4 gets true.
            item.setTabMarginEnd(categories.lastIndex == position, tab)
            item.boldFontTabItem?.let { boldFontTabItem ->
                TransitionReporter.reportTabClick(boldFontTabItem, category.groupId, transitionViewModel)
            }
        }.attach()

        TransitionReporter.reportNoneClick(binding.noneBtn, transitionViewModel)
        binding.noneBtn.setOnClickListener {
            transitionViewModel.applyTransition(null)
            ClickTracker.getInstance().trackClick(it)
        }

        // A click listener makes the root clickable, so it consumes taps instead of letting them
        // reach views beneath the panel.
        binding.root.setOnClickListener(NoOpClickListener)
        binding.seekbar.setOnSeekBarChangeListener(seekBarListener)

        TransitionReporter.reportAllClick(binding.applyAllBtn, transitionViewModel)
        binding.applyAllBtn.setOnClickListener {
            transitionViewModel.updateSelection()
            transitionViewModel.applyToAllClips()
            ClickTracker.getInstance().trackClick(it)
        }

        TransitionReporter.reportAllClick(binding.globalApplyBtn, transitionViewModel)
        binding.globalApplyBtn.setOnClickListener {
            transitionViewModel.updateSelection()
            transitionViewModel.applyToAllClips()
            ClickTracker.getInstance().trackClick(it)
        }

        TransitionReporter.reportSureClick(binding.okBtn, transitionViewModel)
        binding.okBtn.setOnClickListener {
            transitionViewModel.updateSelection()
            transitionViewModel.openTransitionPanel()
            ClickTracker.getInstance().trackClick(it)
        }

        // The no-network layout is shown up front when offline; a later non-empty category result
        // hides it.
        context?.let {
            applyNoNetVisibility(!NetworkUtil.isNetworkConnected(it))
        }
    }

    private fun initPager() {
        pagerAdapter = PagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = pagerAdapter
        // Pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun observeCategories() {
        transitionViewModel.getCategoryLiveData().observe(
            viewLifecycleOwner,
            Observer { result ->
                binding.noNetLayout.setLoadingState(false)
                // Every emission clears the loading state, but a list equal element by element to
                // the current one skips the rebuild.
                if (categories == result) return@Observer

                categories.clear()
                categories.addAll(result)
                pagerAdapter.submitIds(result.map { it.groupId })
                // The selection is re-run now that categories exist, which lets a pending
                // subPanelId resolve.
                updateTransitionSelection(shouldSelect = true)

                // An empty result leaves the no-network layout as it was.
                if (result.isNotEmpty()) {
                    applyNoNetVisibility(false)
                }
            },
        )
    }

    /**
     * Both observers and the category loader call this. An index of -1 returns early, leaving the
     * seek bar and controls untouched. Otherwise the transition at that position sets the
     * progress, or 0 when there is none, and controls are enabled only if one exists.
     */
    fun updateTransitionSelection(
        list: List<TransitionModel> = transitionViewModel.allTransitions,
        shouldSelect: Boolean = false,
    ) {
        val selectIndex = transitionViewModel.getCurrentSelectIndex()
        if (selectIndex == -1) return
        val selectTransition = list.find { it.position == selectIndex }

        transitionViewModel.updateTransitionDurationRange()
        binding.seekbar.progress = selectTransition?.let {
            transitionViewModel.timeToPercent(it.duration.toFloat())
        } ?: 0

        setControlsEnabled(selectTransition != null)
        if (!shouldSelect) return

        // An existing transition's category takes priority over subPanelId.
        if (selectTransition != null) {
            selectMaterial(selectTransition.categoryId, selectTransition.materialId)
            return
        }

        // subPanelId is kept when its category isn't loaded yet, so the next category emission
        // retries it.
        if (subPanelId.isNotBlank() && selectMaterial(subPanelId, "")) {
            subPanelId = ""
        }
    }

    /**
     * Returns true as soon as the category is found, although the tab is selected later on the
     * view's message queue. Posting lets the tabs rebuilt by submitIds settle first.
     */
    private fun scrollToCategory(categoryId: String): Boolean {
        val index = categories.indexOfFirst {
            it.groupId == categoryId
        }
        if (index >= 0) {
            binding.categoryList.post(
                TabSelectRunnable(binding.categoryList, index),
            )
            return true
        }
        return false
    }

    private fun updateSeekValueLabel(visibility: Int) {
        val label = binding.seekbarValue
        label.visibility = visibility

        val seekBar = binding.seekbar
        // percentToTime yields microseconds; for example, 1,500,000 becomes 1.5, shown as "1.5s".
        val seconds = TimeUtils.microsToSecondsF(transitionViewModel.percentToTime(seekBar.progress).toFloat())
        val value = String.format("%.1fs", seconds)
        label.text = value

        // update label pos
        val params = label.layoutParams as ConstraintLayout.LayoutParams
        val offsetX = seekBar.thumb.bounds.left
        // Centers the label over the thumb: with thumb left 100, seek bar left 20, padding 16 and
        // label width 60, the margin is 100+20+16−30 = 106.
        params.marginStart = offsetX + seekBar.left + seekBar.paddingLeft - (label.width shr 1)
        label.layoutParams = params
    }

    private fun selectMaterial(categoryId: String, materialId: String): Boolean {
        // only has materials
        if (categoryId.isEmpty()) {
            // With no category id, this picks the first category listing the material and returns
            // false when none does.
            return categories.find { materialId in it.materials }
                ?.let { scrollToCategory(it.groupId) } ?: false
        }

        return scrollToCategory(categoryId)
    }

    private fun setControlsEnabled(enabled: Boolean) {
        binding.noneBtn.isEnabled = enabled
        binding.noneLayout.isEnabled = enabled
        binding.seekbar.isEnabled = enabled
        binding.seekbarValue.isEnabled = enabled
    }

    private fun applyNoNetVisibility(visible: Boolean) {
        binding.noNetLayout.visibility = if (visible) View.VISIBLE else View.GONE
        // The no-network layout and the seek bar are shown one at a time, never together.
        binding.seekbar.visibility = if (visible) View.GONE else View.VISIBLE
    }

    private class TabSelectRunnable(
        private val layout: TavTabLayout,
        private val index: Int,
    ) : Runnable {
        override fun run() {
            // Does nothing if the index no longer matches a tab when the post runs.
            layout.getTabAt(index)?.select()
        }
    }

    /**
     * Gives each group id a stable item id, so FragmentStateAdapter keeps a category's page
     * fragment across resubmits and drops the fragments of removed groups.
     */
    private class PagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
        private val itemIds = mutableListOf<String>()
        private val stableIds = mutableMapOf<String, Long>()

        fun submitIds(ids: List<String>) {
            // An equal list skips notifyDataSetChanged and keeps the existing pages.
            if (itemIds == ids) {
                return
            }

            itemIds.clear()
            itemIds.addAll(ids)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return itemIds.size
        }

        override fun getItemId(position: Int): Long {
            // Ids are handed out in first-seen order and never reused: "a"→0, "b"→1, and a later
            // new "c"→2 even if "a" is gone.
            return stableIds.getOrPut(itemIds[position]) { stableIds.size.toLong() }
        }

        override fun containsItem(itemId: Long): Boolean {
            // Ids not yet assigned by getItemId never match.
            return itemIds.any { stableIds[it] == itemId }
        }

        override fun createFragment(position: Int): Fragment {
            return TransitionSingleCategoryFragment.newInstance(itemIds[position])
        }
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) = Unit
    }

    companion object {
        private const val ROUTE_PARAM_ID = "sub_panel_id"
    }
}

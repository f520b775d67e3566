/*
 * Shows the sticker panel, with one tab per sticker category over a ViewPager2 that holds a list
 * page for each category. On view creation it injects router parameters and works out which
 * category to open, from the router's sub-panel id or else from the active sticker. It then binds
 * the top bar, pager and tab mediator, observes the category LiveData and the active sticker, and
 * records the original stickers; onDestroyView restores them. The shared `categories` list feeds
 * the pager adapter, the tab configuration callback and the tab-selection listener, so it is only
 * ever replaced in place.
 */
package com.tencent.videocut.module.edit.main.sticker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.tabs.BoldFontTabItemWithBadge
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.EditViewModel
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import app.config.RedBadgeService
import app.edit.common.Checkable
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangeStickerPanelStatusAction
import app.ui.binding4.StickerPanelBinding
import app.download.CategoryDiffCallback
import app.report3.StickerReporter
import app.edit.scene.mapping.OffsetCallback
import app.edit.scene.mapping.TopBarMiniBarLinker
import app.edit.action3.FragmentNavAction
import app.edit.viewmodel.ReducerViewModelFactory
import app.report7.ReportListener
import app.util.DensityUtils
import app.util.NetworkUtil
import com.tencent.libui.widget.tabs.TabLayoutMediator

/**
 * Checkable hook that is answered by running the same back handling as the confirm button.
 */
class StickerFragment : BaseFragment(), Checkable {

    private var _binding: StickerPanelBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifetime callbacks
     * may use it.
     */
    private val binding get() = _binding!!

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Scoped to this fragment but built on the activity-scoped EditViewModel's store, so both view
     * models dispatch into the same store.
     */
    private val stickerViewModel: StickerViewModel by viewModels { ReducerViewModelFactory(editViewModel.store) }

    /**
     * Single list object read by the pager adapter, the mediator callback and the tab listener;
     * applyCategoryDiff refills it rather than reassigning it.
     */
    private val categories = mutableListOf<CategoryEntity>()

    @JvmField
    @Autowired(key = "sticker_panel_open_from_main")
    var panelOpenFromMain = false

    /**
     * Injected by Router; when empty, resolveSubPanelIds fills it from the active sticker, and
     * scrollToSelectedCategory clears it after use.
     */
    @JvmField
    @RouterParam(key = "sub_panel_id")
    var subPanelId: String = ""

    /**
     * Id of the tab selected most recently, sent with the confirm-button report.
     */
    private var stickerCategoryId = ""
    private var selectedMaterialId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = StickerPanelBinding.inflate(inflater, container!!, false)
        return binding.rootView.also { FragmentViewHelper.attach(this, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with recordOriginalSticker at the end of onViewCreated, so it runs once per view
        // lifetime.
        stickerViewModel.restoreOriginalStickers()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Every resume dispatches a pause for the player.
        stickerViewModel.store.dispatch(ChangePlayerStatusAction(isPlaying = false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first, because resolveSubPanelIds and the confirm click read the injected
        // fields.
        Router.inject(this)
        super.onViewCreated(view, savedInstanceState)

        // Has to run before the categories are observed, since the first emission reads subPanelId
        // and selectedMaterialId to pick the starting tab.
        resolveSubPanelIds()

        // The adapter and mediator must exist before categories arrive, because applyCategoryDiff
        // notifies the adapter.
        setupTopBarAndPager()

        observeSelectedSticker()
        setupRetryListener()
        setupStickerReport()

        stickerViewModel.dispatch(ChangeStickerPanelStatusAction(true))
        stickerViewModel.recordOriginalSticker()
    }

    private fun resolveSubPanelIds() {
        if (subPanelId.isEmpty()) {
            // If no sticker is active or none has a matching uuid, both ids stay empty and no tab
            // is preselected.
            val selectedUuid = stickerViewModel.selectState { it.stickerState.activeId } ?: ""
            val selectedSticker = stickerViewModel.selectState { it.mediaModel.stickers }
                .find { it.uuid == selectedUuid }
            subPanelId = selectedSticker?.categoryId ?: ""
            selectedMaterialId = selectedSticker?.materialId ?: ""
        }
    }

    private fun setupRetryListener() {
        binding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                // Calls getCategories again and attaches one more observer to whatever it returns.
                observeCategories()
            }
        })
    }

    private fun observeSelectedSticker() {
        observeCategories()
        // Fires for each change of the active sticker id: the player seeks to that sticker, and if
        // the sticker's type is not DEFAULT a navigation action naming this fragment class is
        // dispatched.
        stickerViewModel.selectLiveData { it.stickerState.activeId }.observe(viewLifecycleOwner, Observer {
            stickerViewModel.seekToSticker(it)
            if (stickerViewModel.selectState { it.stickerState.type } != StickerModel.Type.DEFAULT) {
                stickerViewModel.dispatch(FragmentNavAction(StickerFragment::class.java))
            }
        })
    }

    private fun setupStickerReport() {
        // Parameters are computed when the report is made, so they reflect the current active
        // sticker; sticker_id is empty when no sticker matches.
        StickerReporter.reportStickerIdSure(binding.ivStickerStoreConfirm, object : ReportListener {
            override fun getParam(): Map<String, Any> {
                val selectedUuid = stickerViewModel.selectState { it.stickerState.activeId }
                val selectedMaterialId = stickerViewModel.selectState { state ->
                    state.mediaModel.stickers.firstOrNull { it.uuid == selectedUuid }
                }?.materialId
                return mapOf(
                        "action_id" to "1000001",
                        "sticker_cate_id" to stickerCategoryId,
                        "sticker_id" to (selectedMaterialId ?: "")
                )
            }
        })

        binding.stickerTabLayout.addOnTabSelectedListener(object : InternalTabLayout.OnTabSelectedListener {
            @SuppressLint("CheckResult")
            override fun onTabSelected(tab: InternalTabLayout.Tab?) {
                tab ?: return
                // tab.position indexes categories directly, which relies on the tabs mirroring the
                // list one to one.
                StickerReporter.reportStickerCategoryQuiet(tab.view, categories[tab.position].id, tab.position)
                stickerCategoryId = categories[tab.position].id
                val customView = tab.customView
                if (customView is BoldFontTabItemWithBadge) {
                    // Consumes the category's badge in the badge service and hides it locally.
                    Router.getService(RedBadgeService::class.java).consumeBadge(
                            "tvc_material_category", stickerCategoryId
                    )
                    customView.redBadgeView.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: InternalTabLayout.Tab?) {
            }

        })
    }

    private fun setupTopBarAndPager() {
        TopBarMiniBarLinker.bindMiniBar(binding.topBar, binding.ivMiniBar, object : OffsetCallback {
            override fun onProgress(progress: Float) {
                binding.ivStickerStoreConfirm.run {
                    // 根据偏移比例调整确认按钮的顶部间距
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Margin scales linearly with progress; if dp2px(10f) gives 30 px, a
                        // progress of 0.5 sets topMargin to 15.
                        topMargin = (DensityUtils.dp2px(10f) * progress).toInt()
                    }
                }
            }
        })

        binding.ivStickerStoreConfirm.setOnClickListener {
            // Same call as isChecked, so a tap and a back press behave the same way.
            stickerViewModel.handlerBack(panelOpenFromMain)
            ClickTracker.getInstance().onViewClicked(it)
        }

        binding.stickerViewPager.adapter = StickerPagerAdapter(this)
        // The mediator asks for one tab per adapter item; since getItemCount is categories.size,
        // every position passed here is a valid index.
        TabLayoutMediator(binding.stickerTabLayout, binding.stickerViewPager, callback = object : TabLayoutMediator.OnConfigureTabCallback {
            @SuppressLint("CheckResult")
            override fun onConfigureTab(tab: InternalTabLayout.Tab, position: Int) {
                tab.setText(categories[position].name)
                val context = binding.stickerTabLayout.context
                val tabTheme = BoldFontTabItemFollowTheme(context).apply {
                    tabType = TabType.TEXT_TAB
                }
                val customView = BoldFontTabItemWithBadge(binding.stickerTabLayout.context).apply {
                    bindTab(
                            view = tabTheme,
                            tabLayout = binding.stickerTabLayout,
                            tabView = tab
                    )
                }

                // 设置红点标记
                Router.getService(RedBadgeService::class.java).queryBadge(
                        "tvc_material_category", categories[position].id
                )?.let {
                    // Only when the service returns a badge for this category is its thumbnail
                    // loaded into the badge view.
                    Glide.with(customView.redBadgeView).load(it.thumbURL).into(customView.redBadgeView)
                }

                tab.setCustomView(customView)
                // Only the final tab gets an end margin; with 5 categories that is position 4.
                if (position == categories.lastIndex) {
                    customView.setTabMarginEnd(true, tab)
                }
                StickerReporter.reportStickerCategory(
                        tab.view,
                        categories[position].id,
                        position,
                        position == categories.size - 1
                )
            }
        }).attach()
        // Gives the last tab an end margin. Categories may still be empty here; tabs built after
        // categories arrive get it in the callback above.
        binding.stickerTabLayout.getTabAt(categories.lastIndex)?.let {
            (it.customView as? BoldFontTabItemWithBadge)?.setTabMarginEnd(true, it)
        }
        // Initial check: when offline, the error layout is shown and the pager is hidden.
        context?.let { setNetworkErrorVisible(!NetworkUtil.isNetworkConnected(it)) }
    }

    private fun observeCategories() {
        stickerViewModel.getCategories()
                .observe(viewLifecycleOwner,
                        Observer {
                            // 状态 0、3 时使用返回的分类数据，其余状态结束加载
                            when (it.status) {
                                0, 3 -> {
                                    it.data?.let {
                                        // An empty list still goes through the diff and can clear
                                        // existing tabs, but it leaves the error layout as it is.
                                        applyCategoryDiff(it)
                                        scrollToSelectedCategory(it)
                                        if (it.isNotEmpty()) {
                                            setNetworkErrorVisible(false)
                                        }
                                    }
                                }
                                else -> {
                                    // Ends the loading indicator without changing visibility.
                                    binding.noNetLayout.setLoadingState(false)
                                }
                            }
                        }
                )
    }

    override fun isChecked(): Boolean {
        // Always reports handled (true) after starting back handling.
        stickerViewModel.handlerBack(panelOpenFromMain)
        return true
    }

    private fun applyCategoryDiff(categories: List<CategoryEntity>) {
        var hasChanged = false
        // Moves are not detected, so onMoved is never reached and a reordering shows up as
        // removals plus insertions, which still set hasChanged.
        val result = DiffUtil.calculateDiff(CategoryDiffCallback(
                this.categories, categories
        ), false)
        result.dispatchUpdatesTo(
                object : ListUpdateCallback {
                    override fun onRemoved(position: Int, count: Int) {
                        hasChanged = true
                    }

                    override fun onInserted(position: Int, count: Int) {
                        hasChanged = true
                    }

                    override fun onMoved(
                            fromPosition: Int,
                            toPosition: Int
                    ) {
                    }

                    override fun onChanged(
                            position: Int,
                            count: Int,
                            payload: Any?
                    ) {
                        hasChanged = true
                    }
                }
        )
        // An identical list skips notifyDataSetChanged, keeping the current pages and tabs
        // untouched.
        if (!hasChanged) {
            return
        }

        // Filled in place so the adapter and callbacks, which hold this same list, see the new
        // data.
        this.categories.clear()
        this.categories.addAll(categories)
        // FragmentStateAdapter uses getItemId and containsItem to decide which existing page
        // fragments to keep after this.
        binding.stickerViewPager.adapter?.notifyDataSetChanged()
    }

    private fun scrollToSelectedCategory(categories: List<CategoryEntity>) {
        if (categories.isEmpty()) {
            return
        }
        // Local copy, so the field can be cleared below while the target id is still used.
        var subPanelId = subPanelId
        if (subPanelId.isEmpty()) {
            if (selectedMaterialId.length <= 0) {
                return
            }
            // Falls back to the first category whose materials contain the selected material; if
            // none does, it returns without clearing, so a later emission can try again.
            subPanelId = categories.find { it.materials.contains(selectedMaterialId) }?.id ?: return
        }

        // Clearing both ids makes preselection one-shot, so later emissions do not jump back to
        // this tab.
        this@StickerFragment.subPanelId = ""

        selectedMaterialId = ""

        // Evaluates to -1 when no category has this id.
        val indexOfFirst = categories
                .indexOfFirst { it.id == subPanelId }
        val tabLayout = binding.stickerTabLayout
        // Posted so that selection runs after the current update has been processed by the tab
        // layout.
        tabLayout.post {
            val tabAt = tabLayout.getTabAt(indexOfFirst) ?: return@post
            // Skips select when the tab is already selected, which avoids a reselect callback.
            if (!tabAt.isSelected) {
                tabAt.select()
            }
        }
    }

    private fun setNetworkErrorVisible(visible: Boolean) {
        binding.noNetLayout.isVisible = visible
        binding.stickerViewPager.isVisible = !visible
    }

    inner class StickerPagerAdapter(frag: Fragment) : FragmentStateAdapter(frag) {
        override fun createFragment(position: Int): Fragment {
            // Each page gets the id of its category at that position.
            return StickerListFragment(categories[position].id)
        }

        override fun getItemCount(): Int {
            return categories.size
        }

        /**
         * Ids come from the category id's hash, so a category keeps its page fragment when the
         * list is refilled; containsItem must use the same mapping so fragments of removed
         * categories are dropped.
         */
        override fun getItemId(position: Int): Long = categories[position].id.hashCode().toLong()

        override fun containsItem(itemId: Long): Boolean =
            categories.any { it.id.hashCode().toLong() == itemId }
    }
}

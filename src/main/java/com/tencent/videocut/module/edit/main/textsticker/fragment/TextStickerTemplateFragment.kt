/*
 * Shows the text-sticker template panel, with one ViewPager2 page per category and a tab strip
 * linked to the pager. onViewCreated binds the layout, builds the pager and tabs, and finds the
 * category to open from the route parameter or the active sticker. It then observes the category
 * list and the active sticker id. A category update is diffed against the held list, and only a
 * real change copies the list, refreshes the adapter and scrolls once to the target category.
 * Closing the panel goes through FragmentNavAction, and onDestroyView calls
 * restoreOriginalStickers, which pairs with recordOriginalSticker at creation.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.RedBadgeService
import app.edit.common.Checkable
import app.edit.action2.ChangeStickerPanelStatusAction
import app.shared.base.module.edit.R
import app.shared.base.module.edit.databinding.FragmentTextStickerTemplateBinding
import app.download.CategoryDiffCallback
import app.edit.action3.FragmentNavAction
import app.text.report.TextModeTracker
import app.edit.scene.mapping.OffsetCallback
import app.edit.scene.mapping.TopBarMiniBarLinker
import app.edit.viewmodel.ReducerViewModelFactory
import app.edit.viewmodel.StoreViewModelFactory
import app.report7.ReportListener
import app.util.DensityUtils
import app.util.NetworkUtil
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import com.tencent.libui.widget.tabs.TabLayoutMediator
import com.bumptech.glide.Glide
import com.tencent.libui.widget.tabs.BoldFontTabItemWithBadge
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.sticker.StickerViewModel
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerTemplateListViewModel
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerTemplateViewModel

/**
 * Checkable is answered in isChecked by dispatching the back navigation and returning true.
 */
class TextStickerTemplateFragment : BaseFragment(R.layout.fragment_text_sticker_template), Checkable {

    // 当前的二级分类id
    @JvmField
    @RouterParam(key = "sub_panel_id")
    var subPanelId: String = ""

    // 选中的具体素材id
    private var materialId: String = ""

    /**
     * Set only between onViewCreated and onDestroyView, so callbacks reach views through safe
     * calls.
     */
    private var binding: FragmentTextStickerTemplateBinding? = null
    private var confirmButton: ImageView? = null
    /**
     * The one list behind the adapter, the tab mediator and the tab listener; it is cleared and
     * refilled in place so all three read the same instance.
     */
    private val categories = mutableListOf<CategoryEntity>()
    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * These view models are built on the activity-scoped EditViewModel's store, so they share
     * editor state.
     */
    private val stickerViewModel: StickerViewModel by viewModels { ReducerViewModelFactory(editViewModel.store) }
    private val textTemplateViewModel: TextStickerTemplateViewModel by viewModels { ReducerViewModelFactory(editViewModel.store) }
    private val templateListViewModel: TextStickerTemplateListViewModel by viewModels { StoreViewModelFactory(editViewModel.store) }
    /**
     * Set in initData before registerObserver's observer can compare against it.
     */
    private lateinit var stickerId: String

    /**
     * Assigned in initPager before observeCategories can call notifyDataSetChanged on it.
     */
    private lateinit var pageAdapter: FragmentStateAdapter

    override fun onDestroyView() {
        stickerViewModel.restoreOriginalStickers()
        // The listener is removed while the binding still exists, because the binding is dropped
        // on the next line.
        binding?.stickerTemplateTabLayout?.removeOnTabSelectedListener(tabSelectedListener)
        binding = null
        templateListViewModel.setLoading(false)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills subPanelId from the route parameters before initData reads it.
        Router.inject(this)
        val binding = FragmentTextStickerTemplateBinding.bind(view)
        this.binding = binding
        initPager(binding)
        TopBarMiniBarLinker.bindMiniBar(binding.topBar, binding.ivMiniBar, object : OffsetCallback {
            override fun onProgress(offset: Float) {
                (binding.ivStickerTemplateConfirm.layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.topMargin =
                        (DensityUtils.dp2pxf(10f) * offset)
                            .toInt()
                    binding.ivStickerTemplateConfirm.layoutParams = it
                }
            }
        })
        // Order matters: initPager sets pageAdapter, and initData sets subPanelId and materialId,
        // before registerObserver subscribes and may scroll.
        initConfirmButton()
        loadTemplates()
        initData()
        registerObserver()

        textTemplateViewModel.dispatch(ChangeStickerPanelStatusAction(true))
        stickerViewModel.recordOriginalSticker(true)

        //无网络相关
        context?.let { setNoNetVisible(!NetworkUtil.isNetworkConnected(it)) }
        binding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                // Retry subscribes to getCategories again, which hides the no-network view once a
                // non-empty list arrives.
                observeCategories()
            }
        })
    }

    private fun navigateBack() {
        textTemplateViewModel.dispatch(FragmentNavAction(TextStickerTemplateFragment::class.java))
    }

    override fun isChecked(): Boolean {
        navigateBack()
        return true
    }

    /**
     * 初始化确定按钮
     */
    private fun initConfirmButton() {
        confirmButton = binding?.ivStickerTemplateConfirm
        confirmButton?.let {
            // Params are built when the report asks for them, so they describe the sticker active
            // at that moment, with empty strings when none matches.
            TextModeTracker.reportElementProvider(
                it,
                "text_mode_sure",
                object : ReportListener {
                    override fun getParam(): Map<String, Any> {
                        val stickerId = textTemplateViewModel.selectState { it.stickerState.activeId }
                        val stickerModel = textTemplateViewModel.selectState { it.mediaModel.stickers }
                            .find { it.uuid == stickerId }
                        return mutableMapOf<String, Any>().apply {
                            put("action_id", "1000001")
                            put("text_mode_id", stickerModel?.materialId ?: "")
                            put("text_mode_cate_id", stickerModel?.categoryId ?: "")
                        }
                    }
                })
        }
        confirmButton?.setOnClickListener {
            navigateBack()
            ClickTracker.getInstance().onViewClicked(it)
        }
    }

    private fun initData() {
        // An absent active id becomes "", which no sticker uuid is expected to match.
        stickerId = textTemplateViewModel.selectState { it.stickerState.activeId } ?: ""
        // A sub panel id from the route wins. Otherwise the category and material come from the
        // active sticker, and if no sticker matches both stay empty and no scroll happens.
        if (subPanelId.isEmpty()) {
            val stickerModel = textTemplateViewModel.selectState { it.mediaModel.stickers }
                .find { it.uuid == stickerId }
            subPanelId = stickerModel?.categoryId ?: ""
            materialId = stickerModel?.materialId ?: ""
        }
    }

    /**
     * Does nothing; categories load when observeCategories subscribes.
     */
    private fun loadTemplates() {
        //二级分类：observeCategories 订阅 getCategories 时加载
    }

    private fun registerObserver() {
        observeCategories()

        // Selecting a sticker that is not a text template closes this panel (with nothing selected,
        // as when opened from the menu, it stays); otherwise a new non-empty sticker id replaces
        // the tracked one.
        textTemplateViewModel.selectLiveData { it.stickerState.activeId }.observe(viewLifecycleOwner) { showPanelId ->
            if (!showPanelId.isNullOrEmpty() &&
                textTemplateViewModel.selectState { it.stickerState.type } != StickerModel.Type.TEXT_TEMPLATE) {
                navigateBack()
            } else if (showPanelId != null && stickerId != showPanelId && showPanelId.isNotEmpty()) {
                stickerId = showPanelId
            }
        }
    }

    private fun observeCategories() {
        // Emissions whose data is null are ignored entirely, including the loading state.
        textTemplateViewModel.getCategories().observe(viewLifecycleOwner) { categoriesResource ->
            categoriesResource.data?.let { newCategories ->
                var hasChanged = false
                // With move detection off, a reordered list is reported as removals plus
                // insertions, so a pure reorder still sets hasChanged even though onMoved is
                // empty.
                DiffUtil.calculateDiff(CategoryDiffCallback(categories, newCategories), false)
                    .dispatchUpdatesTo(object : ListUpdateCallback {
                        override fun onInserted(position: Int, count: Int) {
                            hasChanged = true
                        }

                        override fun onMoved(fromPosition: Int, toPosition: Int) {}

                        override fun onRemoved(position: Int, count: Int) {
                            hasChanged = true
                        }

                        override fun onChanged(position: Int, count: Int, payload: Any?) {
                            hasChanged = true
                        }
                    })
                Logger.i("TextStickerTemplateFragment", "Category list size: ${newCategories.size}")
                // The first non-empty list always differs from the empty starting list, so the
                // initial scroll happens on that emission.
                if (hasChanged) {
                    categories.clear()
                    categories.addAll(newCategories)
                    pageAdapter.notifyDataSetChanged()
                    scrollToCategory(categories)
                }
                //加载数据后关闭loading
                binding?.noNetLayout?.setLoadingState(false)

                // An empty list leaves the no-network view as it was.
                if (categories.isNotEmpty()) {
                    setNoNetVisible(false)
                }
            }
        }

    }

    /**
     * 滚动到对应的二级分类
     */
    private fun scrollToCategory(categories: List<CategoryEntity>) {
        // Picks the target category: subPanelId if set, else the first category whose materials
        // contain materialId, else returns. Example: subPanelId "" and materialId "m1" listed in
        // category "c2" gives categoryId "c2".
        val categoryId = subPanelId.takeIf { it.isNotEmpty() } ?: let {
            materialId.takeIf { it.isNotEmpty() }?.let {
                categories.find { category ->
                    category.materials.contains(materialId)
                }?.id
            } ?: return
        }

        // Cleared so later category updates do not jump the pager again.
        subPanelId = ""
        materialId = ""

        val position = categories.indexOfFirst { it.id == categoryId }

        binding?.stickerTemplateVp?.let {
            // Posted so the page change runs after the adapter refresh from the same update has
            // been handled.
            it.post {
                it.setCurrentItem(position, false)
            }
        }
    }

    private fun initPager(binding: FragmentTextStickerTemplateBinding) {
        pageAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return categories.size
            }

            override fun createFragment(position: Int): Fragment {
                val fragment = TextStickerTemplateListFragment()
                val args = Bundle()
                args.putString("categoryId", categories[position].id)
                fragment.arguments = args
                return fragment
            }

            // Item ids come from the category id's hash, and containsItem uses the same rule, so
            // FragmentStateAdapter keeps each page's fragment tied to its category across list
            // changes.
            override fun getItemId(position: Int): Long = categories[position].id.hashCode().toLong()

            override fun containsItem(itemId: Long): Boolean =
                categories.any { it.id.hashCode().toLong() == itemId }
        }

        binding.stickerTemplateVp.adapter = pageAdapter
        binding.stickerTemplateTabLayout.addOnTabSelectedListener(tabSelectedListener)

        // The mediator calls onConfigureTab for each page to build that tab's custom view from
        // categories.
        TabLayoutMediator(
            binding.stickerTemplateTabLayout,
            binding.stickerTemplateVp,
            callback = object : TabLayoutMediator.OnConfigureTabCallback {
                override fun onConfigureTab(tab: InternalTabLayout.Tab, position: Int) {
                    val entity = categories[position]
                    tab.setText(entity.name)
                    val tabItem =
                        BoldFontTabItemFollowTheme(binding.stickerTemplateTabLayout.context).apply {
                            tabType = TabType.TEXT_TAB
                        }
                    val tabView = BoldFontTabItemWithBadge(tabItem.context)
                    tabView.bindTab(tabItem, binding.stickerTemplateTabLayout, tab)
                    // A badge entry for this category loads its thumbnail into the tab's red badge
                    // view.
                    Router.getService(RedBadgeService::class.java)
                        .queryBadge("tvc_material_category", entity.id)?.let {
                            Glide.with(tabView.redBadgeView)
                                .load(it.thumbURL)
                                .into(tabView.redBadgeView)

                        }
                    tab.setCustomView(tabView)
                    // Only the last tab gets the end margin.
                    if (position == categories.lastIndex) {
                        tabView.setTabMarginEnd(true, tab)
                    }
                    TextModeTracker.reportTextModeNum(tab.view, entity.id, position)
                }
            }).attach()
        // Applies the end margin to whichever tab is last when the pager is first set up.
        binding.stickerTemplateTabLayout.getTabAt(categories.lastIndex)?.let {
            (it.customView as? BoldFontTabItemWithBadge)?.setTabMarginEnd(true, it)
        }
    }


    private val tabSelectedListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            if (tab == null) return
            // The tab position indexes categories directly, relying on tabs matching the list
            // built by the mediator.
            val entity = categories[tab.position]
            TextModeTracker.reportTextModeCateNum(
                tab.view,
                entity.id,
                tab.position.toString()
            )
            val tabItem = tab.customView
            // Selecting a tab consumes its category badge in the service and hides the badge view.
            if (tabItem is BoldFontTabItemWithBadge) {
                Router.getService(RedBadgeService::class.java)
                    .consumeBadge("tvc_material_category", entity.id)
                tabItem.redBadgeView.visibility = View.GONE
            }
        }

        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {}

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {}
    }

    /**
     * The no-network view and the pager are shown one at a time; without a binding nothing
     * changes.
     */
    private fun setNoNetVisible(isVisible: Boolean) {
        binding?.let {
            it.noNetLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            it.stickerTemplateVp.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }
}

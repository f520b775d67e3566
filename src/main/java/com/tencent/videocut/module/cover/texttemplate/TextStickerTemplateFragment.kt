/*
 * A bottom panel that lists text-template sticker categories as tabs over a ViewPager2, with one
 * TextStickerTemplateListFragment page per category. onViewCreated first wires the tabs, the
 * collapsing top bar and the confirm button. It then reads the store to choose the starting
 * category, from the router arguments or from the active sticker, and starts observing the
 * category and collection LiveData. Each category update replaces the shared categories list,
 * which the adapter, the tab mediator and the tab listener all index by position, and then tries
 * the initial tab selection. Confirm, back, or a change to a non-template sticker type all
 * dispatch ClosePanelAction.
 */
package com.tencent.videocut.module.cover.texttemplate

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.tabs.BoldFontTabItemWithBadge
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.text.sub.TextStickerCommonListFragment
import com.tencent.videocut.module.cover.texttemplate.sub.TextStickerTemplateListFragment
import com.tencent.videocut.module.cover.texttemplate.viewmodel.TextStickerTemplateViewModel
import com.tencent.videocut.BackPressHandler
import app.config.RedBadgeService as MaterialCategoryService
import app.report7.ReportListener as ClickParamProvider
import app.common.video.base.edit.CollectionListener as ISwitchFavoriteBtn
import shared.core.app.material.helper.report.TabStyleHelper
import app.edit.scene.mapping.TopBarMiniBarLinker as ToolbarCollapseHelper
import app.edit.scene.mapping.OffsetCallback as ToolbarOffsetListener
import app.util.DisplayUtils
import app.util.NetworkUtil as NetworkUtils
import com.tencent.videocut.module.cover.R
import app.shared.base.module.edit.databinding.FragmentTextStickerTemplateBinding as CoverFragmentTextStickerTemplateBinding
import shared.core.app.module.cover.viewmodel.FontStyleViewModelFactory
import com.tencent.videocut.module.cover.state.action.ClosePanelAction
import app.edit.action2.ChangeStickerPanelStatusAction as PanelVisibilityAction
import com.tencent.videocut.module.cover.state.helper.TextStickerStoreHelper
import app.download.CategoryDiffCallback
import lib.core.app.module.shared.pag.anim.PagAnimationHelper
import com.tencent.libui.widget.tabs.TabLayoutMediator as TavTabLayoutMediator
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment

class TextStickerTemplateFragment : BaseFragment(R.layout.cover_fragment_text_sticker_template),
    BackPressHandler {

    /**
     * Set in initData and kept up to date by the activeStickerId observer. It is reset to "" when
     * the active sticker is not a text template.
     */
    private lateinit var stickerId: String  // 当前选中的贴纸id

    private val coverViewModel by activityViewModels<CoverViewModel>()

    /**
     * The view model is built on the activity-scoped CoverViewModel's store, so every select and
     * dispatch here acts on the cover screen's shared state.
     */
    private val textTemplateViewModel by viewModels<TextStickerTemplateViewModel> {
        FontStyleViewModelFactory(coverViewModel.store)
    }

    companion object{

    }

    private lateinit var viewBinding: CoverFragmentTextStickerTemplateBinding

    private var confirmView: ImageView? = null

    /**
     * Backing list for the adapter, the tab mediator and the tab listener. observeData changes it
     * in place, so the list object these closures captured stays current.
     */
    private val categories = mutableListOf<CategoryEntity>()
    private lateinit var pageAdapter: FragmentStateAdapter
    /**
     * Category to open, filled by Router injection or derived in initData. selectInitialTab clears
     * it after its one use.
     */
    @Autowired(key = "sub_panel_id")
    var subPanelId: String = ""

    /**
     * Given only to the first page created for the router's category, then cleared in
     * createFragment.
     */
    @Autowired(key = "material_id")
    var materialId: String = ""

    /**
     * Material of the active sticker, used only when no subPanelId was given. selectInitialTab
     * maps it to the first category whose materials contain it.
     */
    private var pendingMaterialId: String = ""

    /**
     * Makes the fallback jump to page 1 happen at most once. It is also turned off once a
     * subPanelId has been applied.
     */
    private var needsInitialSelect: Boolean = true

    private val tabListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            tab?.let {
                // Tab positions index straight into categories, so tabs and categories must stay
                // in the same order.
                val category = categories[it.position]
                TabStyleHelper.reportTabClick(it.view, category.id, it.position.toString())
                (it.customView as? BoldFontTabItemWithBadge)?.let { tab ->
                    Router.getService(MaterialCategoryService::class.java).consumeBadge("tvc_material_category", category.id)
                    // Selecting a badged tab consumes that category's badge in the
                    // "tvc_material_category" service and hides the dot at once.
                    tab.redBadgeView.isVisible = false
                }
            }
        }

        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {

        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {

        }
    }

    /**
     * The store cleanup and the hidden-panel dispatch run before super, while viewBinding is still
     * usable.
     */
    override fun onDestroyView() {
        //关闭界面重置贴纸选中状态
        TextStickerStoreHelper.clearStickerSelection(textTemplateViewModel.store)
        textTemplateViewModel.dispatch(PanelVisibilityAction(false))
        viewBinding.stickerTemplateTabLayout.removeOnTabSelectedListener(tabListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before initTabs and initData, because both read subPanelId and
        // materialId.
        Router.inject(this)
        viewBinding = CoverFragmentTextStickerTemplateBinding.bind(view)
        // initTabs sets pageAdapter before any category observer can dispatch a diff to it.
        initTabs()

        ToolbarCollapseHelper.bindMiniBar(viewBinding.topBar, viewBinding.ivMiniBar,
            object: ToolbarOffsetListener {
                override fun onProgress(offset: Float) {
                    // 随折叠进度调整确认按钮的上边距
                    viewBinding.ivStickerTemplateConfirm.let {
                        val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                        // The margin scales linearly with collapse progress: offset 0 gives 0, and
                        // offset 0.5 gives half of dp2px(10).
                        layoutParams.topMargin = (DisplayUtils.dp2px(10.0f) * offset).toInt()
                        it.layoutParams = layoutParams
                    }
                }
            })
        initConfirm()
        initData()
        registerObservers()
        // Paired with PanelVisibilityAction(false) in onDestroyView.
        textTemplateViewModel.dispatch(PanelVisibilityAction(true))

        // 处理无网络布局
        context?.let { showNoNetLayout(!NetworkUtils.isNetworkConnected(it)) }
        // Retry runs observeData again, which re-attaches observers to the category and collection
        // LiveData.
        viewBinding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                // 点击重试加载
                observeData()
            }
        })
    }

    private fun initConfirm() {
        confirmView = viewBinding.ivStickerTemplateConfirm
        confirmView?.let {
            TabStyleHelper.bindReportElement(it, "text_mode_sure", object : ClickParamProvider {
                override fun getParam(): Map<String, Any> {
                    // The report params are read at click time. Active sticker id leads to the
                    // sticker, then to its material and category ids; with no matching sticker,
                    // both are "". is_collection is checked against the category id.
                    val id = textTemplateViewModel.select { it.textLayerState.activeStickerId }
                    val textTemplate = textTemplateViewModel.select { it.mediaModel.stickers }.find { it.uuid == id }
                    return mapOf(
                        "action_id" to "1000001",
                        "text_mode_id" to (textTemplate?.materialId ?: ""),
                        "text_mode_cate_id" to (textTemplate?.categoryId ?: ""),
                        "is_collection" to if (textTemplateViewModel.isCollected(textTemplate?.categoryId ?: "")) "1" else "0"
                    )
                }
            })
        }
        // The panel closes first, then the click is reported.
        confirmView?.setOnClickListener {
            //点击确定关闭界面
            dispatchClosePanel()
            ClickReporter.getInstance().report(it)
        }
    }

    /**
     * Example: if the active sticker is a non-template sticker, the selection is cleared and
     * stickerId becomes "". With no router category, the category and material come from the
     * active template sticker, or are "" if there is none.
     */
    private fun initData() {
        stickerId = textTemplateViewModel.select { it.textLayerState.activeStickerId } ?: ""
        val sticker = textTemplateViewModel.select { it.mediaModel.stickers }.find { it.uuid == stickerId }
        if (sticker != null && sticker.type != StickerModel.Type.TEXT_TEMPLATE) {
            TextStickerStoreHelper.clearStickerSelection(textTemplateViewModel.store)
            stickerId = ""
        }
        if (subPanelId.isEmpty()) {
            //根据当前贴纸确定分类和素材
            val selectedSticker = textTemplateViewModel.select { it.mediaModel.stickers }.find { it.uuid == stickerId }
            subPanelId = selectedSticker?.categoryId ?: ""
            pendingMaterialId = selectedSticker?.materialId ?: ""
        }
    }


    private fun initTabs() {
        // Pages call this, and the flag expands or collapses the top bar.
        val scrollListener = object : TextStickerCommonListFragment.ScrollListener {
            override fun setScrollEnabled(enabled: Boolean) {
                viewBinding.topBar.setExpanded(enabled)
            }
        }
        pageAdapter = object : FragmentStateAdapter(this) {
            private var panelId: String = ""

            init {
                // Read once from the arguments when the adapter is built. Clearing subPanelId
                // later in selectInitialTab therefore does not change which page receives
                // materialId.
                panelId = this@TextStickerTemplateFragment.arguments?.getString("sub_panel_id") ?: ""
            }

            // Example: categories [a, b], panelId "b", materialId "m1". Page b created for the
            // first time gets "m1" and materialId becomes "". If b is recreated, it gets "".
            override fun createFragment(position: Int): Fragment {
                val fragment = TextStickerTemplateListFragment()
                fragment.arguments = Bundle().apply {
                    putString("categoryId", categories[position].id)
                    // 只有第一次选中时传递materialId，后续不传递以避免重复select
                    val targetMaterialId = if (categories[position].id == panelId) {
                        val currentMaterialId = materialId
                        materialId = "" // 使用后立即清空，避免后续重复使用
                        currentMaterialId
                    } else {
                        ""
                    }
                    putString("material_id", targetMaterialId)
                }
                fragment.setScrollHandler(scrollListener)
                return fragment
            }

            override fun getItemCount(): Int {
                return categories.size
            }

            // Ids come from the category id's hash, so pages stay matched to categories across
            // diff updates. containsItem must use the same hash.
            override fun getItemId(position: Int): Long {
                return categories[position].id.hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return categories.any { it.id.hashCode().toLong() == itemId }
            }
        }
        viewBinding.stickerTemplateVp.adapter = pageAdapter
        viewBinding.stickerTemplateTabLayout.addOnTabSelectedListener(tabListener)
        // Builds a themed custom tab view with a badge for each position.
        val mediator = TavTabLayoutMediator(
            viewBinding.stickerTemplateTabLayout, viewBinding.stickerTemplateVp
        ) { tab, position ->
            val category = categories[position]
            tab.text = category.name
            val context = viewBinding.stickerTemplateTabLayout.context
            val theme = BoldFontTabItemFollowTheme(context).apply { tabType = TabType.TEXT_TAB }
            val tabItem = BoldFontTabItemWithBadge(theme.context).apply {
                bindTab(theme, viewBinding.stickerTemplateTabLayout, tab)
            }

            // If the badge service has an entry for this category, its thumbnail is loaded into
            // the badge view.
            Router.getService(MaterialCategoryService::class.java).queryBadge("tvc_material_category", category.id)?.let {
                Glide.with(tabItem.redBadgeView).load(it.thumbURL).into(tabItem.redBadgeView)
            }
            tab.customView = tabItem
            // Only the last tab gets the end margin.
            if (position == categories.lastIndex) {
                tabItem.setTabMarginEnd(true, tab)
            }
            TabStyleHelper.reportTabExpose(tab.view, category.id, position)
        }
        mediator.attach()

        viewBinding.stickerTemplateTabLayout.getTabAt(categories.lastIndex)?.let {
            (it.customView as? BoldFontTabItemWithBadge)?.setTabMarginEnd(true, it)
        }
    }

    private fun registerObservers() {
        observeData()
        // If the store's sticker type stops being TEXT_TEMPLATE, the panel closes. Otherwise, a
        // new non-empty uuid replaces stickerId.
        textTemplateViewModel.selectAsLiveData { it.textLayerState.activeStickerId }.observe(viewLifecycleOwner) { curUUID ->
            if(textTemplateViewModel.select { it.textLayerState.type } != StickerModel.Type.TEXT_TEMPLATE){
                //stickerState.type不是TEXT_TEMPLATE，关闭当前界面
                dispatchClosePanel()
            }  else if (curUUID != null && stickerId != curUUID && curUUID.isNotEmpty()) {
                // 选中的贴纸变化时更新当前贴纸id
                stickerId = curUUID
            }
        }

        // Only the first component is used; true plays the animation on tab 0.
        textTemplateViewModel.getAnimationResLiveData().observe(viewLifecycleOwner) { (hasPlan, _) ->
            if (hasPlan) {
                playFirstTabAnimation()
            }
        }
    }

    private fun observeData() {
        textTemplateViewModel.getCategoryLiveData().observe(viewLifecycleOwner) { pagedCategories ->
            // 1. 处理加载状态
            if (pagedCategories.status != 0 && pagedCategories.status != 3) {
                viewBinding.noNetLayout.setLoadingState(false)
                return@observe
            }
        
            // 2. 获取分类数据
            val newCategories = pagedCategories.data ?: return@observe

            // 3. 比较新旧分类数据
            val diffCallback = CategoryDiffCallback(categories, newCategories)
            // false turns off move detection, so reordered categories show up as removals and
            // insertions.
            val diffResult = DiffUtil.calculateDiff(diffCallback, false)

            // 4. 更新数据并通知适配器
            categories.clear()
            // The list must hold the new data before dispatchUpdatesTo, because the adapter's
            // callbacks read categories.
            categories.addAll(newCategories)
            diffResult.dispatchUpdatesTo(pageAdapter)

            // 5. 选择初始 tab
            selectInitialTab(categories)

            // 6. 隐藏加载状态
            viewBinding.noNetLayout.setLoadingState(false)

            // 7. 有数据时隐藏无网络布局
            if (categories.isNotEmpty()) {
                // An empty list leaves the no-network layout as it was.
                showNoNetLayout(false)
            }
        }

        // Non-null collection id lists are forwarded to the child pages; null is ignored.
        textTemplateViewModel.getCollectionIdList().observe(viewLifecycleOwner){
            Logger.d("TextStickerTemplateFragment", "贴纸收藏列表：$it")
            (it ?: return@observe).let{
                updateChildFavorites(it)
            }
        }
    }

    /**
     * Plays the PAG animation on the first tab's custom view, if that tab and view exist.
     */
    private fun playFirstTabAnimation() {
        viewBinding.stickerTemplateTabLayout.getTabAt(0)?.let {
            (it.customView as? BoldFontTabItemWithBadge)?.let { tabItem ->
                PagAnimationHelper.play(tabItem, it.view.context)
            }
        }
    }

    /**
     * Example: categories [c1, c2, c3] with subPanelId "c2" gives index 1. If subPanelId is not
     * found, the index is -1 and needsInitialSelect is already false, so no page change happens.
     * Without a subPanelId, the first category whose materials contain pendingMaterialId wins. If
     * neither value is set, selectPage(1) runs once, and only if collections are enabled.
     */
    private fun selectInitialTab(categories: List<CategoryEntity>) {
        // 优先处理subPanelId，然后处理pendingMaterialId
        val targetIndex = when {
            subPanelId.isNotEmpty() -> {
                val subPanelIndex = categories.indexOfFirst { it.id == subPanelId }
                subPanelId = "" // 使用后立即清空，避免后续重复选择
                needsInitialSelect = false
                subPanelIndex
            }
            else -> {
                val materialIndex = if (pendingMaterialId.isNotEmpty()) {
                    // 根据materialId找到对应的categoryId，然后查找该分类在categories中的index
                    val targetCategoryId = categories.find { category ->
                        category.materials.contains(pendingMaterialId)
                    }?.id
                    val materialIndex = if (targetCategoryId.isNullOrEmpty()) {
                        -1
                    } else {
                        categories.indexOfFirst { it.id == targetCategoryId }
                    }
                    pendingMaterialId = "" // 使用后立即清空，避免后续重复选择
                    materialIndex
                } else {
                    -1 // 没有subPanelId或materialId
                }
                materialIndex
            }
        }

        if (targetIndex >= 0) {
            selectPage(targetIndex)
        } else if (needsInitialSelect && textTemplateViewModel.isCollectionEnabled()) {
            // 没有找到目标分类，默认选择收藏列表
            selectPage(1)
            needsInitialSelect = false
        }
    }

    /**
     * The no-network layout and the pager are shown in turn, never both.
     */
    private fun showNoNetLayout(isNoNet: Boolean) {
        viewBinding.noNetLayout.isVisible = isNoNet
        viewBinding.stickerTemplateVp.isGone = isNoNet
    }

    /**
     * Back is always consumed and always closes the panel.
     */
    override fun onBackPressed(): Boolean {
        dispatchClosePanel()
        return true
    }

    /**
     * Posting defers setCurrentItem until the current observer callback, including its diff
     * dispatch, has returned.
     */
    private fun selectPage(index: Int) {
        // 更新viewpager的位置
        viewBinding.stickerTemplateVp.post(PageSelectRunnable(viewBinding.stickerTemplateVp, index))
    }

    /**
     * Only added children that implement ISwitchFavoriteBtn receive the new list.
     */
    private fun updateChildFavorites(favoriteList: List<String>) {
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is ISwitchFavoriteBtn && fragment.isAdded) {
                fragment.onCollectionIdsChanged(favoriteList)
            }
        }
    }

    private fun dispatchClosePanel() {
        // The action carries this fragment's class to say which panel should close.
        textTemplateViewModel.dispatch(ClosePanelAction(TextStickerTemplateFragment::class.java))
    }

    /**
     * Jumps straight to the page, with no smooth scroll.
     */
    private class PageSelectRunnable(private val pager: ViewPager2, private val index: Int) :
        Runnable {
        override fun run() {
            pager.setCurrentItem(index, false)
        }
    }

}

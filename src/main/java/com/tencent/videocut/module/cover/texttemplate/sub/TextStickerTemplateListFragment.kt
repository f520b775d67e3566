/*
 * Shows one category of text-template stickers in a list, with a special "textsticker_collection"
 * category that lists the signed-in user's saved templates and needs login. Data comes from the
 * inherited templateListViewModel's LiveData, while saved ids and add/remove events come from a
 * TextStickerTemplateViewModel shared with the parent fragment. Each list load reapplies the saved
 * flags from the latest id list and then reselects the material of the sticker whose uuid is
 * selectedUuid. Picking an item either adds a new full-length text-template sticker or replaces
 * the selected one, by dispatching actions into the cover editing state.
 */
package com.tencent.videocut.module.cover.texttemplate.sub

import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import app.core.ui.model.FontItemInfo
import app.feedback.util.ToastUtil
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import app.edit.action3.SelectItem
import shared.core.app.material.helper.report.TabStyleHelper
import app.edit.effect.StickerUtils as StickerLayoutHelper
import com.tencent.videocut.base.login.LoginType
import app.login.listener.AccountListener as LoginStateListener
import app.login.model.UserAccount
import shared.app.editor.base.login.LoginProvider
import app.device.service.LoginManager as LoginService
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.cover.R
import com.tencent.videocut.module.cover.databinding.FooterLayoutBinding
import com.tencent.videocut.module.cover.state.action.UpsertStickerAction as StickerUpdateAction
import com.tencent.videocut.module.cover.state.actioncreator.replaceStickerActionCreator
import com.tencent.videocut.module.cover.state.actioncreator.selectTimelineActionCreator
import com.tencent.videocut.module.cover.text.sub.TextStickerCommonListFragment
import com.tencent.videocut.module.cover.texttemplate.viewmodel.TextStickerTemplateViewModel
import app.report7.ElementReporter as ReportHelper
import app.core.editor.module.cover.state.CoverOperatorState
import com.tencent.videocut.utils.DebounceClickListener
import app.util.NetworkUtil as NetworkUtils

class TextStickerTemplateListFragment : TextStickerCommonListFragment() {

    // ========== ViewModel ==========
    
    private val textTemplateViewModel by viewModels<TextStickerTemplateViewModel>({ requireParentFragment() })

    // ========== UI组件 ==========
    
    private val footerLayoutBinding: FooterLayoutBinding by lazy {
        // Inflated once and reused, so updateFooterTips can check whether this exact root is
        // already attached as a footer.
        FooterLayoutBinding.inflate(layoutInflater)
    }

    // ========== 服务与监听器 ==========
    
    private val loginService: LoginService by lazy {
        Router.getService(LoginService::class.java)
    }
    
    /**
     * Reloads the saved list when the account changes, such as after login returns from the login
     * page.
     */
    private val loginListener = object : LoginStateListener {
        override fun onAccountUpdated(type: LoginType, account: UserAccount) {
            showCollectionContent()
        }
    }

    /**
     * The Boolean is true for an add and false for a removal. The collection page edits its rows
     * to match. Other pages only react to an add, by marking the matching row as saved and
     * selected.
     */
    private val collectionObserver = object : Observer<Pair<Boolean, FontItemInfo>> {
        override fun onChanged(value: Pair<Boolean, FontItemInfo>) {
            if (isCollectionMode) {
                applyCollectionChange(value)
            } else {
                if (value.first) {
                    updateItemSelectionState(value.second)
                }
            }
        }
    }

    // ========== 初始化 ==========
    
    init {
        decorationEnabled = false
    }

    /**
     * The login callback is only registered on the collection page, since only that page depends
     * on login state.
     */
    override fun onObserversRegistered() {
        if (isCollectionMode) {
            loginService.addLoginCallback(loginListener)
        }
        // 收藏变化绑定到父 Fragment 的视图生命周期
        val parentViewLifecycleOwner = parentFragment?.viewLifecycleOwner ?: return
        // Bound to the parent's view lifecycle, not this fragment's, so onDestroyView removes it
        // by hand to stop events from reaching a destroyed binding. If there is no parent, nothing
        // is observed.
        textTemplateViewModel.collectionChangeResult.observe(parentViewLifecycleOwner, collectionObserver)
    }

    // ========== 抽象方法实现 ==========

    override fun requestData() {
        // Both branches end the same way: stop the loading state, set the items, reapply saved
        // flags, then select the current sticker's material, or the fragment's materialId if there
        // is no selected sticker.
        if (isCollectionMode) {
            templateListViewModel.getCollectionTemplateListLiveData(categoryId).observe(viewLifecycleOwner, object : Observer<List<FontItemInfo>> {
                override fun onChanged(value: List<FontItemInfo>) {
                    binding.noNetLayout.setLoadingState(false)
                    adapter.setItems(value, true)

                    // An empty saved list shows the empty page only while the network is up.
                    // Offline, the no-network view is left as it is.
                    if (value.isEmpty()) {
                        context?.let {
                            if (NetworkUtils.isNetworkConnected(it)) {
                                showCollectionEmpty()
                            }
                        }
                    } else {
                        setNoNetVisible(false)
                        
                        // setItems builds fresh rows without saved flags, so they are recomputed
                        // from the last known ids, or treated as none if no ids have loaded yet.
                        val ids = textTemplateViewModel.collectionIds.value ?: emptyList()
                        onCollectionIdsChanged(ids)
                        val stickerModel = templateListViewModel.getState { it.mediaModel.stickers.find { model -> model.uuid == selectedUuid } }
                        stickerModel?.run {
                            selectMaterialId(this.materialId)
                        } ?: selectMaterialId(materialId)
                    }
                }
            })
        } else {
            templateListViewModel.getTemplateListByCategoryLiveData(requireContext(), categoryId, supportNull)
                .observe(viewLifecycleOwner, object : Observer<List<FontItemInfo>> {
                    override fun onChanged(value: List<FontItemInfo>) {
                        Logger.d("TextStickerTemplateListFragment", "CategoryId: $categoryId list size: ${value.size}")
                        binding.noNetLayout.setLoadingState(false)
                        val displayItems = value.toMutableList()
                        // With supportNull true, the no-network view is hidden only from two items
                        // up. For example, one item keeps it shown and two items hide it. With
                        // supportNull false, any single item hides it.
                        if (displayItems.size > (if (supportNull) 1 else 0)) {
                            setNoNetVisible(false)
                        }

                        adapter.setItems(displayItems, true)

                        val ids = textTemplateViewModel.collectionIds.value ?: emptyList()
                        onCollectionIdsChanged(ids)
                        val stickerModel = templateListViewModel.getState { it.mediaModel.stickers.find { model -> model.uuid == selectedUuid } }
                        stickerModel?.run {
                            selectMaterialId(this.materialId)
                        } ?: selectMaterialId(materialId)
                    }
                })
        }
    }

    /**
     * The collection page shows the login layout instead of loading when signed out. Other
     * categories request data straight away.
     */
    override fun loadData() {
        adapter.setLoading(true)
        if (isCollectionMode) {
            val isLogined = Router.getService(LoginProvider::class.java).isLogin()
            if (isLogined) {
                showCollectionContent()
            } else {
                binding.textStickerRv.visibility = View.GONE
                binding.loginBtnLay.visibility = View.VISIBLE
            }
        } else {
            requestData()
        }

    }

    /**
     * The collection page is chosen only by this exact category id.
     */
    private val isCollectionMode: Boolean
        get() {
            return categoryId == "textsticker_collection"
        }

    // ========== 收藏功能相关 ==========

    /**
     * 显示收藏模式的内容
     */
    private fun showCollectionContent() {
        // The list data and the saved-id list are loaded separately. The ids are applied through
        // onCollectionIdsChanged when a list arrives.
        requestData()
        textTemplateViewModel.getCollectionIdList() // 加载收藏列表
        updateFooterTips()
        binding.textStickerRv.visibility = View.VISIBLE
        binding.loginBtnLay.visibility = View.GONE
    }

    /**
     * 显示收藏为空的页面
     */
    private fun showCollectionEmpty() {
        // Plays the empty-state animation once and hides the list and the no-network view.
        binding.noNetLayout.visibility = View.GONE
        binding.textStickerRv.visibility = View.GONE
        binding.collectionTips.visibility = View.VISIBLE
        binding.emptyPag.visibility = View.VISIBLE
        binding.emptyPag.setAssetsPath("ui_resource/material_collection_empty.pag")
        binding.emptyPag.setRepeatCount(1)
        binding.emptyPag.play()
    }

    /**
     * 更新页脚提示信息
     */
    private fun updateFooterTips() {
        footerLayoutBinding.tipsText.setText(R.string.textsticker_collection_tips)

        // Keeps a single copy of this footer: if it is already attached, nothing changes,
        // otherwise any other footer is removed first.
        if (footerWrapperAdapter.isFooterView(footerLayoutBinding.root)) {
            return
        } else {
            footerWrapperAdapter.removeFooters()
            footerWrapperAdapter.addFooter(footerLayoutBinding.root)
        }
    }

    /**
     * 显示RecyclerView (隐藏收藏提示)
     */
    private fun showRecyclerView() {
        binding.textStickerRv.visibility = View.VISIBLE
        binding.collectionTips.visibility = View.GONE
    }

    /**
     * Both removals are needed because neither registration is tied to this fragment's view
     * lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        textTemplateViewModel.collectionChangeResult.removeObserver(collectionObserver)
        loginService.removeLoginCallback(loginListener)
    }

    /**
     * 应用收藏状态变化到列表（添加或删除）。
     */
    private fun applyCollectionChange(change: Pair<Boolean, FontItemInfo>) {
        val isAdd = change.first
        val item = change.second
        // Items are matched by material id, so a change event carrying a different object for the
        // same material still finds its row.
        val targetItem = adapter.getItems().find { it.material.id == item.material.id }

        val itemList = adapter.getItems().toMutableList()
        if (isAdd) {
            // A duplicate add, where the id is already listed, is ignored. A new item is marked
            // saved and placed first.
            if (targetItem == null) {
                item.isCollected = true
                itemList.add(0, item)
                adapter.setItems(itemList)
                // 添加后确保列表可见
                showRecyclerView()
            }
        } else {
            if (targetItem != null) {
                val itemIndex = adapter.getItems().indexOf(targetItem)

                // Selection is cleared before removal so the adapter's selected position does not
                // point at the row that slides into the removed index.
                if (itemIndex == adapter.selectedPosition) {
                    adapter.clearSelection()
                }
                itemList.removeAt(itemIndex)
                adapter.setItems(itemList)

                // 删除后如果列表为空，显示收藏为空页面
                if (itemList.size == 0) {
                    showCollectionEmpty()
                }
            }
        }
    }

    // ========== 视图配置重写 ==========

    override fun getItemSpacing(): Int {
        // The collection page uses a different item spacing from the category pages.
        return if (isCollectionMode) {
            resources.getDimensionPixelOffset(R.dimen.d09)
        } else {
            resources.getDimensionPixelOffset(R.dimen.d30)
        }
    }

    /**
     * On retry, only the login button gets a debounced handler that opens the login page.
     */
    override fun onRetryRequested() {
        binding.loginButton.setOnClickListener(DebounceClickListener { showLoginPrompt() })
    }

    // ========== 选择处理 ==========

    override fun onStickerSelected(stickerModel: StickerModel, itemInfo: FontItemInfo) {
        // If there is no background model, renderSize is null and the sticker keeps its own scale.
        val renderSize = templateListViewModel.getState { it.mediaModel.backgroundModel?.renderSize }
        val totalDuration = templateListViewModel.getState { it.timeline.duration }
        var desModel = stickerModel
        renderSize?.run {
            desModel = StickerLayoutHelper.fitStickerScale(stickerModel, this)
        }
        // 调整贴纸时长为视频时长
        desModel = desModel.copy(duration = totalDuration, isFullDuration = true)

        // An empty selectedUuid means no sticker is being edited, so a new one is added. Otherwise
        // the selected sticker is replaced in place.
        if (selectedUuid.isEmpty()) {
            addTextTemplateSticker(desModel, itemInfo)
        } else {
            replaceTextTemplateSticker(itemInfo, desModel)
        }
    }

    // ========== 收藏操作 ==========

    /**
     * 切换收藏状态
     */
    private fun toggleCollection(itemInfo: FontItemInfo) {
        // Flips the saved state of the item. The result comes back through collectionChangeResult,
        // not by editing the row here.
        if (itemInfo.isCollected) {
            textTemplateViewModel.removeMaterialCollection(itemInfo)
        } else {
            textTemplateViewModel.addMaterialCollection(itemInfo)
        }
    }

    override fun onBindItemView(view: View, itemInfo: FontItemInfo, categoryId: String, index: Int) {
        ReportHelper.bindView(view)
        TabStyleHelper.bindItem(view, itemInfo.material.id, index, categoryId, itemInfo.isCollected)
    }

    /**
     * Toggles the saved state when signed in. When signed out it shows a toast and opens login.
     */
    override fun onItemBound(info: FontItemInfo, index: Int) {
        val isLogined = Router.getService(LoginProvider::class.java).isLogin()
        if (isLogined) {
            toggleCollection(info)
        } else {
            showLoginPrompt(showToast = true)
        }
    }

    /**
     * 按收藏 id 列表刷新各项的收藏状态
     */
    override fun onCollectionIdsChanged(collectionIds: List<String>) {
        // Builds new copies of the rows rather than editing them. For example, ids ["a"] with rows
        // a and b give a saved and b not saved.
        val itemList = adapter.getItems().map {
            it.copy(isCollected = collectionIds.contains(it.material.id))
        }
        adapter.setItems(itemList)
    }

    // ========== 贴纸管理 ==========
    
    /**
     * 添加文本模板贴纸
     */
    private fun addTextTemplateSticker(model: StickerModel, itemInfo: FontItemInfo) {
        // Starts at time zero and records the template path and material id, so later list loads
        // can reselect this material.
        val desModel = model.copy(
            startTime = 0L,
            templateId = itemInfo.material.path,
            type = StickerModel.Type.TEXT_TEMPLATE,
            materialId = itemInfo.material.id
        )
        templateListViewModel.dispatch(StickerUpdateAction(desModel))

        // Selects the new sticker on the timeline by the same uuid the upsert used.
        val param = SelectItem(model.uuid, 4, extra = StickerModel.Type.TEXT_TEMPLATE)

        templateListViewModel.dispatch(selectTimelineActionCreator<CoverOperatorState>(param))
    }

    /**
     * 更新Item的选中状态
     */
    private fun updateItemSelectionState(itemInfo: FontItemInfo) {
        // Edits the row objects in place and refreshes only that row, keeping the rest of the list
        // as it is.
        val index = adapter.getItems().indexOfFirst {
            it.material.id == itemInfo.material.id
        }
        if (index != -1) {
            adapter.getItems()[index].isCollected = true
            adapter.getItems()[index].isSelected = true
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * 显示登录提示
     */
    private fun showLoginPrompt(showToast: Boolean = false) {
        if (showToast) {
            ToastUtil.showToast(context, R.string.conllection_text_sticker_login_title)
        }
        // Opens the login route through the router and starts it from the hosting activity with
        // request code 20001.
        Router.build(UriBuilder.scheme("tvc").host("login").query("login_source", "6").buildStr())
            .navigate(requireActivity(), 20001)
    }

    // ========== 贴纸更新 ==========
    
    /**
     * 替换文本模板贴纸
     */
    private fun replaceTextTemplateSticker(itemInfo: FontItemInfo, model: StickerModel) {
        // If the selected uuid no longer matches a sticker in state, the replace does nothing.
        val currentStickerModel = templateListViewModel.getState { it.mediaModel.stickers.find { desModel -> desModel.uuid == selectedUuid } } ?: return
        // Starts from the current sticker, so its uuid, start time and other fields not listed
        // here are kept. It takes the content, size, scale and template fields from the newly
        // chosen model.
        val action = replaceStickerActionCreator<CoverOperatorState>(selectedUuid, currentStickerModel.copy(
            filePath = model.filePath,
            duration = 4000000L,
            rotate = model.rotate,
            width = model.width,
            height = model.height,
            textItems = model.textItems,
            templateId = itemInfo.material.path,
            animationMode = model.animationMode,
            materialId = itemInfo.material.id,
            actionType = model.actionType,
            bgConfig = model.bgConfig,
            bgPath = model.bgPath,
            configType = model.configType,
            scaleX = model.scaleX,
            scaleY = model.scaleY,
            categoryId = model.categoryId
        ), { it.mediaModel }, { it.textLayerState })
        templateListViewModel.dispatch(action)
    }

    companion object
}

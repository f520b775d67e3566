/*
 * Shows one category's text-sticker templates in a four-column grid, keeps the grid's highlighted
 * item in step with the sticker selected in the editor store, and builds and applies a sticker
 * when an item is selected. onCreateView inflates the binding. onViewCreated then reads the
 * arguments, sets up the grid, registers the store observers and the retry listener, and shows the
 * no-network view when offline. The highlight is set from the template load, from changes to the
 * selected sticker uuid, and from changes to that sticker's material id; all of these share
 * selectedUuid and selectedMaterialId. Subclasses supply item binding and what to do with a built
 * sticker, and can hook in after the observers or the retry listener are set up.
 */
package com.tencent.videocut.base.edit.textsticker.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.logger.Logger
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.videocut.base.edit.textsticker.DownloadTextTemplateHandler
import com.tencent.videocut.base.edit.textsticker.viewmodel.TextStickerTemplateListViewModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import com.app.editor.base.edit.R
import com.app.editor.base.edit.TextStickerCallback
import com.app.editor.base.edit.databinding.FragmentPickerPreviewBinding
import com.app.editor.base.edit.sticker.SelectMaterialAction
import shared.core.app.edit.base.state.StickerIdProvider
import com.app.editor.base.edit.sticker.factory.TextStickerTemplateListViewModelFactory
import com.app.editor.base.edit.template.TextTemplateUtils
import app.util.NetworkUtil as NetworkUtils
import app.edit.state.EditState
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import com.app.ui.adapter.FontItemAdapter
import com.app.ui.adapter.FontItemHolder
import com.app.ui.adapter.FooterWrapperAdapter
import com.app.ui.config.DefaultAdapterConfig
import app.core.widget.decoration.FontGridSpacingDecoration
import com.app.ui.listener.FontItemCallback
import com.app.ui.listener.FontItemListener
import app.core.ui.model.FontItemInfo

/**
 * 贴纸带字的 Fragment 的父类 用于管理共用的方法
 **/
internal abstract class TextStickerCommonListFragment(
    store: Store,
    val mediaModelTransform: (EditState) -> MediaModel,
    val stickerStateTransform: (EditState) -> StickerIdProvider
) : BaseFragment(R.layout.fragment_text_sticker_template_list),
    TextStickerCallback {

    /**
     * Holds the binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentPickerPreviewBinding? = null

    /**
     * Throws when read while the view is gone, which is why the posted scroll in scrollToItem
     * reads _binding instead.
     */
    val binding: FragmentPickerPreviewBinding
        get() = _binding!!

    /**
     * Comes from the "supportNull" argument; when true the loaded list holds one extra entry, so
     * at least two items are needed before the no-network view is hidden.
     */
    var isSupportNull: Boolean = false

    /**
     * Called just before scrollToItem jumps the grid, always with needAnimate set to false.
     */
    var handler: ScrollHandler? = null
        private set

    /**
     * The factory wraps the constructor's store, so every selectState, selectLiveData and dispatch
     * below goes to that store.
     */
    val viewModel by viewModels<TextStickerTemplateListViewModel> { TextStickerTemplateListViewModelFactory(store) }
    internal var categoryId = ""
    internal var materialId = ""
    /**
     * Uuid of the sticker selected in the editor; an empty string means no sticker is selected.
     */
    internal var selectedUuid = ""
    /**
     * Last material id marked as selected in the grid.
     */
    private var selectedMaterialId = ""

    /**
     * This adapter is wrapped by footerWrapperAdapter; data and selection changes go through it,
     * not the wrapper.
     */
    protected val adapter: FontItemAdapter by lazy { FontItemAdapter(DefaultAdapterConfig) }

    protected var autoScroll = true

    open val itemSpacing: Int
        get() = resources.getDimensionPixelOffset(R.dimen.d30)

    /**
     * 在 RecyclerView 底部或者头部出现类似 loading 的视图时 更改这个派生 Adapter
     * **/
    private val footerWrapperAdapter by lazy { FooterWrapperAdapter<FontItemAdapter, FontItemHolder>(adapter) }

    fun setScrollHandler(handler: ScrollHandler) {
        this.handler = handler
    }

    private fun initRecyclerView() {
        binding.textStickerRv.let {
            it.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
            // The third argument is true only when autoScroll is on and the selected sticker has
            // no captionInfo, or no sticker matches selectedUuid; it is evaluated once, here.
            val itemDecoration = FontGridSpacingDecoration(
                resources.getDimensionPixelOffset(R.dimen.d09),
                resources.getDimensionPixelOffset(R.dimen.d09),
                autoScroll && viewModel.selectState { state ->
                    mediaModelTransform(state).stickers.firstOrNull { sticker -> sticker.uuid == selectedUuid }?.captionInfo
                } == null,
                4,
                itemSpacing
            )
            it.addItemDecoration(itemDecoration)
            it.adapter = footerWrapperAdapter
            // With no item animator, selection and loading-status updates redraw without
            // animation.
            it.itemAnimator = null
        }
        refreshData()

        adapter.setDownloadHandler(
            DownloadTextTemplateHandler(viewLifecycleOwner)
        )
        adapter.setFontItemListener(object : FontItemListener {
            override fun onItemChosen(loadingItemInfo: FontItemInfo, previousIndex: Int) {
                super.onItemChosen(loadingItemInfo, previousIndex)
                // Choosing an item sends its material id to the store as a SelectMaterialAction.
                viewModel.dispatch(SelectMaterialAction(loadingItemInfo.material.id))
            }

            override fun onItemSelected(loadingItemInfo: FontItemInfo, previousIndex: Int) {
                val stickerModel = viewModel.selectState { state ->
                    mediaModelTransform(state).stickers.firstOrNull { it.uuid == selectedUuid }
                }
                // If the selected sticker already uses this template's file, the template is not
                // rebuilt and the sticker is only re-applied. Otherwise the template is built, and
                // applySticker still receives the sticker that was looked up before.
                if (stickerModel?.filePath == TextTemplateUtils.getFilePath(loadingItemInfo.material.path)) {
                    applySticker(stickerModel)
                } else {
                    // 进行特效文字的应用
                    applyTemplate(loadingItemInfo)
                    applySticker(stickerModel)
                }
            }

            override fun onItemClick(loadingItemInfo: FontItemInfo, previousIndex: Int) {
                onTemplateClick(loadingItemInfo, previousIndex)
            }

            override fun onItemShow(loadingItemInfo: FontItemInfo, previousIndex: Int) {
            }
        })

        adapter.setFontItemCallback(object : FontItemCallback {
            override fun onBindView(itemView: View, loadingItemInfo: FontItemInfo, position: Int) {
                bindItemView(itemView, loadingItemInfo, categoryId, position)
            }
        })
        adapter.setUseCache(true)
    }

    private fun registerObserver() {
        // Reacts to the store's selected-sticker uuid.
        viewModel.selectLiveData { stickerStateTransform(it).selectedStickerUuid }.observe(
            viewLifecycleOwner, Observer { uuid ->
            if (selectedUuid == uuid) {
                viewModel.updateSelectedUuid(selectedUuid)
                return@Observer
            }
            // A null uuid is stored as empty, which clears the highlight.
            selectedUuid = uuid ?: ""
            if (selectedUuid.isEmpty()) {
                adapter.clearSelectedStatus()
                return@Observer
            }
            val stickerModel = viewModel.selectState { state ->
                mediaModelTransform(state).stickers.firstOrNull { it.uuid == selectedUuid }
            }
            // When no sticker matches the uuid, the highlight is left unchanged, and applySticker
            // does nothing with null.
            if (stickerModel != null) {
                selectedMaterialId = stickerModel.materialId
                adapter.updateSelectedStatus(selectedMaterialId)
            }
            viewModel.updateSelectedUuid(selectedUuid)
            applySticker(stickerModel)
        })


        // Follows the material id of whichever sticker selectedUuid names when the state changes.
        // If the id is not in this category's list, for example a template from another category,
        // the highlight is cleared.
        viewModel.selectLiveData { state ->
            mediaModelTransform(state).stickers.firstOrNull { it.uuid == selectedUuid }?.materialId
        }.observe(
            viewLifecycleOwner,
            Observer { materialId ->
                if (materialId == null) {
                    adapter.clearSelectedStatus()
                    return@Observer
                }
                val item = adapter.getDataList().firstOrNull {
                    it.material.id == materialId
                }
                if (item == null) {
                    adapter.clearSelectedStatus()
                } else {
                    adapter.updateSelectedStatus(materialId)
                }
            })

        viewModel.selectLiveData { stickerStateTransform(it).applyStickerId }.observe(viewLifecycleOwner, Observer { urlStamp ->
            adapter.updateLoadingStatus(urlStamp)
        })
        // Runs after all three observers are registered.
        onObserversRegistered()
    }

    protected open fun onObserversRegistered() {
    }

    abstract fun bindItemView(itemView: View, loadingItemInfo: FontItemInfo, categoryId: String, position: Int)

    protected open fun requestData() {
        // Each call, including every retry, attaches a new observer to the LiveData returned by
        // loadTemplates.
        viewModel.loadTemplates(requireContext(), categoryId, isSupportNull).observe(viewLifecycleOwner,
            Observer { items ->
                Logger.d(TAG, "CategoryId: $categoryId list size: ${items.size}")
                binding.noNetLayout.setLoadingState(false)
                val ownerList = items.toMutableList()
                // With isSupportNull true, a one-item list leaves the no-network view as it is and
                // a two-item list hides it.
                val limit = if (isSupportNull) 1 else 0
                if (ownerList.size > limit) {
                    showNoNetLayout(false)
                }
                adapter.replaceAllData(ownerList, true)

                viewModel.selectState { state -> mediaModelTransform(state).stickers.firstOrNull { it.uuid == selectedUuid } }
                    .let {
                        if (it != null) {
                            // For a "default_material" sticker, a non-empty argument materialId
                            // wins; for example, an argument of "m1" selects "m1". Otherwise
                            // "default_material" is kept.
                            selectedMaterialId = if (it.materialId == "default_material") {
                                materialId.takeIf { materialId -> materialId.isNotEmpty() }
                                    ?: it.materialId
                            } else {
                                it.materialId
                            }
                            selectMaterial(selectedMaterialId)
                        } else {
                            // With no selected sticker, the argument materialId is used if it is
                            // set.
                            if (materialId.isNotEmpty()) {
                                selectMaterial(materialId)
                            }
                        }
                    }
            })
    }

    protected open fun refreshData() {
        requestData()
    }

    /**
     * Empty ids are ignored. indexOfFirst gives -1 for a missing id, and scrolling needs an index
     * above 0, so neither a missing item nor the first item scrolls; the highlight is still
     * updated.
     */
    fun selectMaterial(materialId: String) {
        if (materialId.isNotEmpty()) {
            selectedMaterialId = materialId
            adapter.getDataList().indexOfFirst {
                it.material.id == materialId
            }.let {
                if (it > 0) {
                    scrollToItem(it)
                }
            }
            adapter.updateSelectedStatus(materialId)
        }
    }

    /**
     * Exactly one of the no-network view and the grid is visible at a time.
     */
    fun showNoNetLayout(isShow: Boolean) {
        binding.noNetLayout.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.textStickerRv.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transform is handed to the view model before any state is read. initData must run
        // before initRecyclerView because the decoration and requestData use selectedUuid,
        // categoryId and isSupportNull.
        viewModel.setMediaModelTransform(mediaModelTransform)
        initData()
        initRecyclerView()
        registerObserver()
        initRetry()
        // When there is no context, the offline check is skipped.
        context?.let {
            showNoNetLayout(!NetworkUtils.isNetworkConnected(it))
        }
    }
    override fun onCollectionIdsChanged(collectionIds: List<String>) {

    }

    private fun initData() {
        // Missing arguments become empty strings or false.
        categoryId = arguments?.getString("categoryId") ?: ""
        materialId = arguments?.getString("material_id") ?: ""
        isSupportNull = arguments?.getBoolean("supportNull") ?: false
        // selectedUuid must be set first because the selectedMaterialId lookup uses it.
        selectedUuid = viewModel.selectState { stickerStateTransform(it).selectedStickerUuid } ?: ""
        selectedMaterialId = viewModel.selectState { state ->
            mediaModelTransform(state).stickers.firstOrNull { it.uuid == selectedUuid }
        }?.materialId.orEmpty()
    }

    private fun initRetry() {
        // Retry calls requestData directly, so a subclass override of refreshData is not used on
        // retry.
        binding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                requestData()
            }
        })
        onRetryConfigured()
    }

    protected open fun onRetryConfigured() {
    }

    protected open fun onTemplateClick(info: FontItemInfo, position: Int) {
    }

    /**
     * A "default_material" item is parsed from its path, its texts are blanked, and it is forced
     * to a TEXT sticker with fixed 1.4 ratios and "default_category_id". Otherwise a StickerModel
     * in extra is copied with this fragment's categoryId. In any other case nothing is applied.
     */
    private fun applyTemplate(loadingItemInfo: FontItemInfo) {
        var item: StickerModel? = null
        if (loadingItemInfo.material.id == "default_material") {
            item = TextTemplateUtils.parseStickerModel(loadingItemInfo.material.path)
            item?.let {
                val ownList = it.textItems.map { textItem ->
                    textItem.copy(text = "", defaultText = "")
                }
                item = it.copy(
                    textItems = ownList,
                    type = StickerModel.Type.TEXT,
                    materialId = "default_material",
                    fitType = "text_fit",
                    widthRatio = 1.4f,
                    heightRatio = 1.4f,
                    categoryId = "default_category_id"
                )
            }
        } else if (loadingItemInfo.material.extra is StickerModel) {
            item = (loadingItemInfo.material.extra as StickerModel).copy(categoryId = categoryId)
        }
        item?.let { onStickerApplied(it, loadingItemInfo) }
    }

    abstract fun onStickerApplied(stickerModel: StickerModel, loadingItemInfo: FontItemInfo)

    /**
     * Posted so that it runs after layout; by then the view may be destroyed, so the null-safe
     * _binding is used.
     */
    private fun scrollToItem(position: Int) {
        // 处理滚动
        binding.textStickerRv.post {
            (_binding?.textStickerRv?.layoutManager as? GridLayoutManager)?.let { layoutManager ->
                if (isItemNotFullyVisible(layoutManager, position)
                    || position > layoutManager.findLastCompletelyVisibleItemPosition()
                ) {
                    handler?.onScrollRequested(false)
                    layoutManager.scrollToPosition(position)
                }
            }

        }
    }

    /**
     * Only a sticker the view model accepts is applied: playback seeks to its start time and
     * editing mode is turned on.
     */
    private fun applySticker(loadingItem: StickerModel?) {
        loadingItem?.takeIf { viewModel.canApply(it) }?.let {
            viewModel.seekTo(it.startTime)
            viewModel.setEditing(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPickerPreviewBinding.inflate(inflater, container, false)
        val root = binding.root
        FragmentViewHelper.attach(this, root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view.
        _binding = null
    }

    /**
     * An item counts as clipped when its on-screen rectangle differs in height or width from the
     * view itself. An item with no attached view, or one entirely off screen, returns false.
     */
    private fun isItemNotFullyVisible(layoutManager: LinearLayoutManager, position: Int): Boolean {
        val itemView = layoutManager.findViewByPosition(position)
        return itemView?.let {
            val rect = Rect()
            if (it.getGlobalVisibleRect(rect)) {
                it.height != rect.height() || it.width != rect.width()
            } else {
                false
            }
        } ?: false
    }

    interface ScrollHandler {
        fun onScrollRequested(needAnimate: Boolean)
    }

    companion object {
        private const val TAG = "TextStickerCommonListFragment"
    }
}

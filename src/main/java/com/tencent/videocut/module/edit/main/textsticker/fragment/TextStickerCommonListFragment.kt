/*
 * Shows a four-column grid of text sticker templates for one category and keeps the grid's
 * selection in step with the edit store's active sticker. onViewCreated reads the arguments and
 * the active sticker, builds the adapter, subscribes to store LiveData and then requests the
 * category list. selectedStickerUuid and selectedMaterialId are shared state, written by initData,
 * the list observer and the activeId observer. Unchecking an item turns it into a StickerModel
 * that is handed to the subclass through onStickerSelected. For text templates, applyStickerModel
 * seeks the player to the sticker's start time and turns loading on.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.libui.model.LoadingItemType
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.EditResourceImporter
import com.tencent.videocut.base.edit.textsticker.DownloadTextTemplateHandler
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerTemplateListViewModel
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import app.edit.effect.PagStickerLoader
import lib.core.cut.module.edit.R
import app.ui.binding4.TextStickerTemplateListBinding as FragmentTextStickerTemplateListBinding
import app.edit.viewmodel.StoreViewModelFactory
import app.edit.action3.UpdateLastClickMaterialIdAction
import app.util.NetworkUtil
import app.util.ThemeUtil
import app.guide.iconlist.adapter.IconListAdapter
import app.ui.spacing.GridSpacingDecoration
import ui.iconlist.factory.DefaultIconItemFactory
import app.loading.listener.LoadingSelectionListener
import app.loading.listener.LoadingViewListener
import app.loading.model.LoadingItemData
import app.loading.model.LoadingItemInfo
import java.io.File

abstract class TextStickerCommonListFragment : BaseFragment(R.layout.fragment_text_sticker_template_list) {

    companion object {
        /**
         * Used as the filePath of the synthetic "default_material" item, so that
         * onStickerInfoSelected loads its model from this directory.
         */
        private val stickerResDir = "${EditResourceImporter.getResourceDir()}${File.separator}sticker_res"
    }

    private var _binding: FragmentTextStickerTemplateListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws. The
     * observers use viewLifecycleOwner, so they stop before _binding is cleared.
     */
    val binding: FragmentTextStickerTemplateListBinding get() = _binding!!

    private val editViewModel by activityViewModels<EditViewModel>()
    /**
     * The ViewModel is scoped to this fragment, but its factory wraps the activity-scoped
     * EditViewModel store, so selects and dispatches act on the shared edit state.
     */
    val templateListViewModel by viewModels<TextStickerTemplateListViewModel> {
        StoreViewModelFactory(editViewModel.store)
    }

    /**
     * Comes from the "categoryId" argument and is empty when that argument is missing.
     */
    var categoryId = ""
        private set
    /**
     * When true, every list emission gets a reset entry with id "default_material" at position 0.
     */
    private var supportNull = false
    /**
     * Holds the uuid of the sticker whose material should show as selected; empty means none.
     */
    var selectedStickerUuid = ""
    private var selectedMaterialId = ""
    lateinit var adapter: IconListAdapter
    /**
     * Read only in initRecyclerView, where together with the sticker's caption info it decides
     * whether the grid spacing includes outer edges.
     */
    var firstLoad: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTextStickerTemplateListBinding.inflateWithAttach(inflater, container, false)
        return binding.root.also {
            FragmentViewHelper.attach(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept past the view
        // lifecycle.
        _binding = null
    }

    /**
     * Hook for subclasses, called for item view clicks together with this fragment's categoryId.
     */
    abstract fun onItemClicked(itemView: View, info: LoadingItemInfo, categoryId: String, index: Int)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: initData sets categoryId and selectedStickerUuid before
        // initRecyclerView requests the list, and the adapter must exist before the observers in
        // registerObserver use it.
        initData()
        initRecyclerView()
        registerObserver()
        bindRetryListener()

        //首次进入时也要检查网络状态
        context?.let { updateNetworkLayout(!NetworkUtil.isNetworkConnected(it)) }
    }

    private fun initData() {
        categoryId = arguments?.getString("categoryId") ?: ""
        supportNull = arguments?.getBoolean("supportNull") ?: false

        // 从StickerState取默认选中数据
        selectedStickerUuid = templateListViewModel.select { it.stickerState.activeId } ?: ""
        // If no sticker in the media model has the active uuid, the material id falls back to "".
        selectedMaterialId = templateListViewModel.select { state ->
            state.mediaModel.stickers.find { it.uuid == selectedStickerUuid }
        }?.materialId ?: ""
    }

    private fun bindRetryListener() {
        // Retry calls requestData again, which observes the category list anew.
        binding.noNetView.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                requestData()
            }
        })
    }

    private fun initRecyclerView() {
        adapter = IconListAdapter(DefaultIconItemFactory)
        binding.textStickerRv.let {
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            // Must match the 4 columns given to GridLayoutManager so the spacing lines up with the
            // columns.
            val spanCount = 4
            val edge = resources.getDimensionPixelOffset(R.dimen.d09)
            val bottom = resources.getDimensionPixelOffset(R.dimen.d30)
            val currentCaption = templateListViewModel.select { state ->
                state.mediaModel.stickers.find { it.uuid == selectedStickerUuid }?.captionInfo
            }
            // For example, on first load with no active sticker, or one without captionInfo, this
            // is true; if the active sticker has captionInfo, it is false.
            val includeEdge = firstLoad && currentCaption == null
            it.addItemDecoration(GridSpacingDecoration(edge, edge, includeEdge, spanCount, bottom))
            requestData()
        }

        adapter.setDownloader(DownloadTextTemplateHandler(viewLifecycleOwner))
        adapter.setItemListener(object : LoadingSelectionListener {
            // The body is empty; all model building happens in onItemUnchecked.
            override fun onItemChecked(item: LoadingItemInfo, position: Int) {
            }

            override fun onItemUnchecked(item: LoadingItemInfo, position: Int) {
                // Looked up before onStickerInfoSelected runs, so applyStickerModel below gets the
                // previously tracked sticker.
                val selectedSticker = templateListViewModel.select { state ->
                    state.mediaModel.stickers.find { it.uuid == selectedStickerUuid }
                }
                val selectedMainPagFile = PagStickerLoader.findMainPagFile(item.data.filePath)
                // The tracked sticker already uses this item's main PAG file, so no new model is
                // built; the only step left is seeking the player.
                if (selectedSticker?.filePath == selectedMainPagFile) {
                    applyStickerModel(selectedSticker)
                    return
                }
                onStickerInfoSelected(item)
                applyStickerModel(selectedSticker)
            }

            override fun onItemLongPress(item: LoadingItemInfo, position: Int) {
                // Stores the material id in the store; the lastClickMaterialId observer then
                // passes it to adapter.setPendingId.
                templateListViewModel.dispatch(UpdateLastClickMaterialIdAction(item.data.id))
            }
        })
        adapter.setViewBinder(object : LoadingViewListener {
            override fun onItemViewClick(itemView: View, item: LoadingItemInfo, index: Int) {
                onItemClicked(itemView, item, categoryId, index)
            }
        })
        adapter.setAlwaysDownload(true)
    }

    private fun requestData() {
        templateListViewModel.getTemplateListByCategoryLiveData(categoryId).observe(
            viewLifecycleOwner, Observer<List<LoadingItemInfo>> {
                Logger.d("TextStickerCommonListFragment", "CategoryId: $categoryId list size: ${it.size}")
                // Every emission ends the loading state, even for an empty list.
                binding.noNetView.setLoadingState(false)
                val list = it.toMutableList()
                // Only a non-empty list switches back to the grid; an empty one leaves the current
                // layout as it is.
                if (list.size > 0) {
                    updateNetworkLayout(false)
                }
                if (supportNull) {
                    val defaultItem = LoadingItemInfo(
                        LoadingItemData(
                            id = "default_material",
                            defaultCoverId = ThemeUtil.getThemeAttrResourceId(
                                R.attr.te_edit_text_resetBtn_icon, requireContext()),
                            filePath = stickerResDir,
                            type = LoadingItemType.LOCAL
                        ),
                        1
                    )
                    // Inserted after the size check, so with supportNull on, an empty category
                    // still does not change the network layout.
                    list.add(0, defaultItem)
                }
                adapter.setData(list, true)

                val selectedSticker = templateListViewModel.select { state ->
                    state.mediaModel.stickers.find { it.uuid == selectedStickerUuid }
                }
                // 设置贴纸选中的item
                if (selectedSticker != null) {
                    selectedMaterialId = selectedSticker.materialId
                    // Selection is reapplied after the data is replaced; if the tracked sticker is
                    // missing, the adapter keeps whatever selection setData left.
                    adapter.selectItemById(selectedMaterialId)
                }
            }
        )
    }

    private fun registerObserver() {
        templateListViewModel.selectLiveData { it.stickerState.activeId }.observe(
            viewLifecycleOwner, Observer<String?> {
                // Same uuid as already tracked: the grid selection stays and only selectSticker is
                // notified again.
                if (selectedStickerUuid == it) {
                    templateListViewModel.selectSticker(selectedStickerUuid)
                    return@Observer
                }
                // A null active id is stored as "".
                selectedStickerUuid = it ?: ""
                if (selectedStickerUuid.isEmpty()) {
                    // With no active sticker, selection is cleared and both selectSticker and
                    // applyStickerModel are skipped.
                    adapter.clearSelection()
                    return@Observer
                }
                val sticker = templateListViewModel.select { state ->
                    state.mediaModel.stickers.find { it.uuid == selectedStickerUuid }
                }

                // If the uuid is not found in the media model, the grid keeps its selection, and
                // applyStickerModel(null) below does nothing.
                if (sticker != null) {
                    selectedMaterialId = sticker.materialId
                    adapter.selectItemById(selectedMaterialId)
                }
                templateListViewModel.selectSticker(selectedStickerUuid)
                applyStickerModel(sticker)
            }
        )

        // The selector reads selectedStickerUuid when it is evaluated, so it follows the field as
        // the activeId observer changes it; it emits null when no sticker matches.
        templateListViewModel.selectLiveData { state ->
            state.mediaModel.stickers.find { it.uuid == selectedStickerUuid }?.materialId
        }.observe(
            viewLifecycleOwner, Observer<String?> {
                if (it == null) {
                    adapter.clearSelection()
                    return@Observer
                }
                val selectItem = adapter.getItemsCopy().find { item -> item.data.id == it }
                // A material id that is not in this category's list, such as one from another
                // category, clears the selection.
                if (selectItem == null) {
                    adapter.clearSelection()
                } else {
                    adapter.selectItemById(it)
                }
            }
        )

        templateListViewModel.selectLiveData { it.stickerState.lastClickMaterialId }.observe(
            viewLifecycleOwner, Observer<String>{
                adapter.setPendingId(it)
            }
        )
    }

    private fun updateNetworkLayout(isOffline: Boolean) {
        binding.apply {
            // The offline view and the grid are always shown one at a time.
            noNetView.isVisible = isOffline
            textStickerRv.isGone = isOffline
        }
    }

    private fun applyStickerModel(sticker: StickerModel?) {
        // Null stickers and ones that isTextTemplate rejects are ignored.
        sticker?.takeIf { templateListViewModel.isTextTemplate(it) }?.let {
            templateListViewModel.setPlayerProgress(it.startTime)
            templateListViewModel.setLoading(true)
        }
    }

    /**
     * 根据选中的item生成StickerModel并交给onStickerSelected处理
     */
    private fun onStickerInfoSelected(itemInfo: LoadingItemInfo) {
        // The default item loads the model from stickerResDir, blanks text and fontPath on every
        // text item, and fixes type, material id, text_fit layout, maxScale 2.0 and category; if
        // loading returns null, nothing is selected. Items whose businessData is a StickerModel
        // are copied with this fragment's categoryId, and any other item yields null.
        val sticker = when {
            // 取消选中状态对应当前pag的可编辑数据
            itemInfo.data.id == "default_material" ->
                PagStickerLoader.loadStickerModel(itemInfo.data.filePath)?.let { pagInfo ->
                    pagInfo.copy(
                        textItems = pagInfo.textItems.map { it.copy(text = "", fontPath = "") },
                        type = StickerModel.Type.TEXT,
                        materialId = itemInfo.data.id,
                        layoutMode = "text_fit",
                        maxScale = 2.0f,
                        categoryId = "default_category_id"
                    )
                }
            // 选中了某个具体的pag文件
            itemInfo.data.businessData is StickerModel -> {
                val pagInfo = itemInfo.data.businessData as StickerModel
                pagInfo.copy(categoryId = categoryId)
            }

            else -> null
        }?.apply {
            // Reached only with a non-null model, so the subclass never gets null.
            onStickerSelected(this, itemInfo)
        }
    }

    /**
     * Receives the built model together with the item it came from.
     */
    abstract fun onStickerSelected(sticker: StickerModel, itemInfo: LoadingItemInfo)

}

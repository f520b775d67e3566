/*
 * Shows a three-column grid of fonts for the active text sticker and sends the chosen font to the
 * edit store. When the view is created, the fragment reads the active sticker, builds the adapter,
 * and then observes two sources. The font list arrives with a local default item added in front.
 * The active sticker id is the other source: its text items decide which cell is highlighted.
 * Picking a cell resolves the font path and dispatches an update action, and the resulting store
 * change comes back through the text-items observer to move the highlight.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ui.base.BaseFragment
import app.caption.download.MaterialDownloader
import edit.overlay.OnlineIconHolderFactory
import app.download.ui.DrawableIds
import app.edit.core.EditDimenIds
import app.resources.LayoutIds
import app.ui.binding4.FontListBinding
import app.report7.ElementReporter
import app.edit.viewmodel.ReducerViewModelFactory
import app.util.NetworkUtil
import app.guide.iconlist.adapter.IconListAdapter
import app.ui.spacing.GridSpacingDecoration
import app.loading.listener.LoadingSelectionListener
import app.loading.listener.LoadingViewListener
import app.loading.model.LoadingItemData
import app.loading.model.LoadingItemInfo
import com.tencent.libui.model.LoadingItemStatus
import com.tencent.libui.utils.FontUtils
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.textsticker.createFontUpdateAction
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerFontViewModel

class TextStickerFontFragment : BaseFragment(LayoutIds.fragment_text_sticker_font) {
    private lateinit var binding: FontListBinding
    private lateinit var adapter: IconListAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Read again each time the font list or the active id changes, so it follows the store rather
     * than keeping the value from view creation.
     */
    private var stickerModel: StickerModel? = null
    private lateinit var stickerId: String
    private val editViewModel: EditViewModel by activityViewModels()
    private val fontViewModel: TextStickerFontViewModel by viewModels { ReducerViewModelFactory(editViewModel.store) }
    private val fontItems = mutableListOf<LoadingItemInfo>()
    /**
     * Kept so the previous sticker's text-items observer can be removed when the active sticker
     * changes.
     */
    private var textItemsLiveData: LiveData<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FontListBinding.bind(view)
        // Order matters: initRecyclerView needs stickerId from initData for its top-spacing check,
        // and loadData and registerObserver call into the adapter that initRecyclerView creates.
        initData()
        initRecyclerView()
        initRetryListener()
        loadData()
        registerObserver()
        // With no context attached, the no-network state is left as it is.
        context?.let {
            val isNetworkConnected = NetworkUtil.isNetworkConnected(it)
            updateNoNetState(!isNetworkConnected)
        }
    }

    private fun initData() {
        // Falls back to an empty id when no sticker is active, so stickerModel is then null unless
        // a sticker's uuid matches it.
        stickerId = fontViewModel.select { it.stickerState.activeId } ?: ""
        stickerModel = fontViewModel.select { it.mediaModel.stickers.firstOrNull { sticker -> sticker.uuid == stickerId } }
    }

    private fun createDefaultFontItem(): LoadingItemInfo {
        val data = LoadingItemData().apply {
            id = DEFAULT_FONT_ID
            defaultCoverId = DrawableIds.icon_text_font_default
        }
        // Marked SUCCEED so the adapter shows it as ready; the ITEM_LOCAL type separates it from
        // online entries.
        return LoadingItemInfo(data, ITEM_LOCAL, LoadingItemStatus.SUCCEED)
    }

    private fun loadData() {
        fontViewModel.getFontListLiveData().observe(viewLifecycleOwner) {
            stickerModel = fontViewModel.select { it.mediaModel.stickers.firstOrNull { sticker -> sticker.uuid == stickerId } }
            fontItems.clear()
            fontItems.addAll(it)
            // The default entry is added after the online list, at index 0, so it is always the
            // first cell.
            fontItems.add(0, createDefaultFontItem())
            adapter.setData(fontItems)
            updateFontSelection(stickerModel?.textItems)
            binding.noNetLayout.setLoadingState(false)
            // A size of 1 means only the default entry is present, for example when the list comes
            // back empty; in that case the no-network state is not cleared.
            if (fontItems.size > 1) {
                updateNoNetState(false)
            }
        }
    }

    private fun initRetryListener() {
        binding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                loadData()
            }
        })
    }

    private fun initRecyclerView() {
        recyclerView = binding.rvFontList
        adapter = IconListAdapter(OnlineIconHolderFactory)
        adapter.setViewBinder(FontItemListener())
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        val lastRowSpacing = resources.getDimensionPixelOffset(EditDimenIds.d30)
        // Stickers without caption info get extra spacing at the top of the grid
        val needTopSpace = fontViewModel.select { it.mediaModel.stickers.firstOrNull { sticker -> sticker.uuid == stickerId }?.captionInfo } == null
        val spacingHorizontal = resources.getDimensionPixelOffset(EditDimenIds.d09)
        val spacingVertical = resources.getDimensionPixelOffset(EditDimenIds.d09)
        val itemDecoration = GridSpacingDecoration(spacingHorizontal, spacingVertical, needTopSpace, 3, lastRowSpacing)
        recyclerView.addItemDecoration(itemDecoration)
        adapter.setDownloader(MaterialDownloader(viewLifecycleOwner))
        // Only the unchecked callback acts; checked and long-press events are ignored.
        adapter.setItemListener(object : LoadingSelectionListener {
            // IconListAdapter reports a selection through onItemUnchecked (as its other lists read it).
            override fun onItemUnchecked(info: LoadingItemInfo, position: Int) {
                // The resolved path is written back onto the item data before the action uses it,
                // so the action and the item carry the same path.
                info.data.filePath =
                    FontUtils.getFontPath(info.data.name, "", info.data.filePath)
                // Uses the view model's active id rather than the stickerId field.
                fontViewModel.dispatch(createFontUpdateAction(
                    fontViewModel.getActiveStickerId(),
                    info.data.filePath,
                    info.data.name,
                    info.data.id
                ))
            }

            override fun onItemChecked(info: LoadingItemInfo, position: Int) {
            }

            override fun onItemLongPress(info: LoadingItemInfo, position: Int) {
            }
        })
    }

    private fun registerObserver() {
        // Each change of active sticker reselects the model and rebinds the text-items observer.
        fontViewModel.selectLiveData { it.stickerState.activeId }.observe(viewLifecycleOwner) { id ->
            stickerId = id ?: ""
            stickerModel = fontViewModel.select { it.mediaModel.stickers.firstOrNull { sticker -> sticker.uuid == id } }
            // Without this, text-item changes on a previously active sticker would keep moving the
            // highlight.
            textItemsLiveData?.removeObservers(viewLifecycleOwner)
            // The selector reads the stickerId field that was just set from id.
            textItemsLiveData = fontViewModel.selectLiveData { it.mediaModel.stickers.firstOrNull { sticker -> sticker.uuid == stickerId }?.textItems }.also { liveData ->
                liveData.observe(viewLifecycleOwner) {
                    updateFontSelection(it)
                }
            }
        }
    }

    /**
     * Only the first text item decides the selection. For example, empty fontMaterialId and
     * fontFamily give DEFAULT_FONT_ID, which selects cell 0. A material id absent from fontItems
     * clears the selection.
     */
    private fun updateFontSelection(textItems: List<TextItem>?) {
        val textItem = textItems?.firstOrNull()
        val materialId = textItem?.fontMaterialId ?: ""
        val fontPath = textItem?.fontFamily ?: ""
        // No font set, or the system font, selects the default item
        val fontResId =
            if (materialId.isBlank() && fontPath.isBlank() || materialId == "Noto Sans S Chinese") {
                DEFAULT_FONT_ID
            } else {
                materialId
            }
        // Before the font list has loaded, fontItems is empty and nothing can be selected.
        if (fontItems.isNotEmpty()) {
            val index = fontItems.indexOfFirst { it.data.id == fontResId }
            if (index == -1) {
                adapter.clearSelection()
                return
            } else {
                adapter.selectItemById(fontResId)
                // Scrolls so the highlighted cell is visible, using the position the adapter
                // settled on.
                recyclerView.scrollToPosition(adapter.selectedPosition)
            }
        } else {
            adapter.clearSelection()
        }
    }

    private fun updateNoNetState(isShow: Boolean) {
        // The two views are always toggled in opposite directions, so exactly one of them is
        // visible.
        binding.noNetLayout.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.rvFontList.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    /**
     * Handles only the click reporting: the default entry reports under "text_font_none", and
     * every other font reports its id as font_id.
     */
    class FontItemListener : LoadingViewListener {
        override fun onItemViewClick(itemView: View, loadingItemInfo: LoadingItemInfo, position: Int) {
            ElementReporter.refreshView(itemView)
            if (loadingItemInfo.data.id == DEFAULT_FONT_ID) {
                ElementReporter.report(
                    itemView,
                    "text_font_none",
                    loadingItemInfo.data.id
                )
            } else {
                ElementReporter.report(
                    itemView,
                    "text_font_id",
                    loadingItemInfo.data.id,
                    mapOf("font_id" to loadingItemInfo.data.id)
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_FONT_ID = "default_id"
        private const val ITEM_LOCAL = 4096
    }
}

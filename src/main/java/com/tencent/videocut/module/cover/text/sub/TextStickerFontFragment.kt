/*
 * Shows a three-column grid of fonts for the cover editor's active text sticker. It highlights the
 * font used by that sticker's first text item, and dispatches a font-change action when the user
 * selects a font. onViewCreated runs setup in a fixed order: read the active sticker id, build the
 * grid, start loading fonts, then watch for sticker changes. Each fetched list gets a synthetic
 * default item prepended. A no-network view replaces the grid when the device is offline or the
 * fetched list is empty.
 */
package com.tencent.videocut.module.cover.text.sub

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.libui.model.LoadingItemStatus
import com.tencent.libui.utils.FontUtils
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.state.actioncreator.updateTextStickerFontActionCreator
import com.tencent.videocut.module.cover.text.sub.viewmodel.TextStickerFontViewModel
import app.report7.ElementReporter as ReportHelper
import shared.core.app.material.helper.font.FontResourceProvider
import shared.core.app.material.helper.report.ItemLifecycleBinder
import shared.core.app.material.helper.report.TabStyleHelper
import com.tencent.videocut.module.cover.R
import app.ui.binding4.FontListBinding as CoverFragmentTextStickerFontBinding
import shared.core.app.module.cover.viewmodel.FontStyleViewModelFactory
import app.util.NetworkUtil as NetworkUtils
import video.report.api.ui.base.BaseFragment
import shared.core.ui.adapter.FontItemAdapter
import app.core.widget.decoration.FontGridSpacingDecoration
import shared.core.ui.listener.FontItemCallback
import shared.core.ui.listener.FontItemListener as FontItemSelectListener
import app.core.ui.model.FontItemInfo
import shared.core.ui.model.MaterialInfo

class TextStickerFontFragment : BaseFragment(R.layout.cover_fragment_text_sticker_font) {

    private val coverViewModelLazy = activityViewModels<CoverViewModel>()
    /**
     * The factory gets the activity-scoped CoverViewModel's store, so this view model reads and
     * dispatches into the same state as the rest of the cover screen.
     */
    private val fontViewModelLazy = viewModels<TextStickerFontViewModel>(factoryProducer = {
        FontStyleViewModelFactory(store = coverViewModel.store)
    })

    /**
     * Adapter data: empty until the first list emission, then the default item at index 0 followed
     * by the fetched fonts.
     */
    private val fontList = ArrayList<FontItemInfo>()

    /**
     * Cached lookup of the active sticker, refreshed on init, on every list emission and on every
     * active-id change; null when no sticker has that uuid.
     */
    private var stickerModel: StickerModel? = null
    private lateinit var adapter: FontItemAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var binding: CoverFragmentTextStickerFontBinding
    private lateinit var stickerId: String
    /**
     * The current per-sticker text-items selector, kept so its observers can be detached when the
     * active sticker changes.
     */
    private var textItemsLiveData: LiveData<*>? = null

    /**
     * initData must run before initRecyclerView and the observers, because they read the lateinit
     * stickerId; the adapter must exist before loadData's observer calls setData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CoverFragmentTextStickerFontBinding.bind(view)
        initData()
        initRecyclerView()
        initRetryListener()
        loadData()
        registerObserver()
        // Sets the initial state from connectivity; a later list emission can show or hide the
        // no-network view again.
        context?.let {
            showNoNetLayout(!NetworkUtils.isNetworkConnected(it))
        }
    }

    /**
     * Builds a new default entry on each call; its id "default_id" is what onTextItemsChanged maps
     * unset fonts to, and what onBindView reports as the "none" element.
     */
    private fun creatDefaultFontItem(): FontItemInfo {
        val material = MaterialInfo().apply {
            id = "default_id"
            iconRes = R.drawable.icon_text_font_default
        }
        return FontItemInfo(material, 4096, LoadingItemStatus.SUCCEED)
    }

    private fun loadData() {
        // Each emission rebuilds fontList and re-applies the highlight; retry calls this method
        // again to observe the same LiveData.
        fontViewModel.fontListLiveData.observe(viewLifecycleOwner, Observer {
            stickerModel = fontViewModel.getState { state -> state.mediaModel.stickers.firstOrNull { sticker -> sticker.uuid == stickerId } }
            fontList.clear()
            fontList.addAll(it)
            // Inserted after addAll so the default stays first, e.g. 5 fetched fonts become 6
            // items with the default at position 0.
            fontList.add(0, creatDefaultFontItem())
            adapter.setData(fontList)
            // setData replaces the items, so the selection is recomputed from the sticker's
            // current text items.
            onTextItemsChanged(stickerModel?.textItems)
            binding.noNetLayout.setLoadingState(false)

            // 只有默认字体，也就是接口没数据也显示无网络界面
            showNoNetLayout(fontList.size <= 1)
        })
    }

    private val coverViewModel: CoverViewModel
        get() = coverViewModelLazy.value

    private val fontViewModel: TextStickerFontViewModel
        get() = fontViewModelLazy.value

    private fun initData() {
        // A missing active id is stored as an empty string so the lateinit field is always
        // initialized.
        stickerId = fontViewModel.getState { it.textLayerState.activeStickerId } ?: ""
        stickerModel = fontViewModel.getState { state -> state.mediaModel.stickers.firstOrNull { it.uuid == stickerId } }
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
        adapter = FontItemAdapter(FontResourceProvider)
        adapter.setItemViewCallback(FontItemListener())
        // With no animator, selection changes redraw items without change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        // 列表顶部间距
        val spaceTopPixel = resources.getDimensionPixelOffset(R.dimen.d30)
        // Top space is added only when the active sticker is missing or has no captionInfo; the
        // decoration's column count 3 matches the grid span.
        val needTopSpace = fontViewModel.getState { state -> state.mediaModel.stickers.firstOrNull { it.uuid == stickerId }?.captionInfo } == null
        val padding = resources.getDimensionPixelOffset(R.dimen.d09)
        val decoration = FontGridSpacingDecoration(padding, padding, needTopSpace, 3, spaceTopPixel)
        recyclerView.addItemDecoration(decoration)

        adapter.addLifecycleBinder(ItemLifecycleBinder(viewLifecycleOwner))
        adapter.setItemListener(object : FontItemSelectListener {
            // Resolves the typeface from the font path and family, then dispatches with the view
            // model's activeStickerId plus path, family and material id; if the store updates the
            // sticker's text items, the selector in registerObserver re-runs onTextItemsChanged.
            override fun onItemSelected(item: FontItemInfo, position: Int) {
                val info = item
                // info is the same object as item, so this sets the typeface on the adapter's own
                // entry.
                info.material.typeface = FontUtils.getTypeface(info.material.fontPath, "", info.material.fontFamily)
                fontViewModel.dispatch(
                    updateTextStickerFontActionCreator(
                        fontViewModel.activeStickerId,
                        info.material.fontPath,
                        info.material.fontFamily,
                        info.material.id,
                        { it.mediaModel },
                        { it.textLayerState }
                    )
                )
            }

            override fun onItemClicked(item: FontItemInfo, position: Int) {
            }

            override fun onItemUnselected(item: FontItemInfo, position: Int) {
            }
        })
    }

    private fun registerObserver() {
        // Fires on every active-sticker change and re-points both the cached sticker and the
        // text-items selector to the new sticker.
        fontViewModel.selectLiveData { state -> state.textLayerState.activeStickerId }
            .observe(viewLifecycleOwner, Observer { newStickerId ->
                stickerId = newStickerId ?: ""
                stickerModel =
                    fontViewModel.getState { state -> state.mediaModel.stickers.firstOrNull { s -> s.uuid == newStickerId } }

                // Detaches the previous sticker's selector; without this, emissions for a sticker
                // that is no longer active would still move the highlight.
                textItemsLiveData?.removeObservers(viewLifecycleOwner)
                // The lambda reads the stickerId field at evaluation time, which was just set from
                // newStickerId.
                val itemsLiveData = fontViewModel.selectLiveData { state ->
                    state.mediaModel.stickers
                        .firstOrNull { sticker -> sticker.uuid == stickerId }
                        ?.textItems
                }
                textItemsLiveData = itemsLiveData
                itemsLiveData.observe(viewLifecycleOwner, Observer {
                    onTextItemsChanged(it)
                })
            })
    }

    /**
     * Only the first text item decides the highlight. Example: an empty material id and family
     * become "default_id", found at index 0, so the default is selected and the list scrolls to 0.
     * An unknown id, or an empty list before the first load, clears the selection.
     */
    private fun onTextItemsChanged(items: List<TextItem>?) {
        val textItem = items?.firstOrNull()
        var font = textItem?.fontMaterialId ?: ""
        val fontFamily = textItem?.fontFamily ?: ""
        // 未设置字体或为 Noto Sans S Chinese 时视为默认字体
        if ((font.isBlank() && fontFamily.isBlank()) || font == "Noto Sans S Chinese") {
            font = "default_id"
        }
        if (fontList.isNotEmpty()) {
            val fontIndex = fontList.indexOfFirst {
                (it.material.id == font)
            }
            if (fontIndex != -1) {
                // Selects by material id, then scrolls to the position the adapter resolved for
                // that id.
                adapter.select(font)
                // 定位当前字体
                recyclerView.scrollToPosition(adapter.selectedPosition)
                return
            }
        }
        adapter.clearSelection()
    }

    /**
     * A nested class, not an inner one, so it holds no fragment reference. It only attaches
     * reporting info to each bound item view.
     */
    class FontItemListener : FontItemCallback {

        override fun onBindView(itemView: View, loadingItemInfo: FontItemInfo, position: Int) {
            ReportHelper.bindView(itemView)
            // The default item is reported as the "text_font_none" element; every other font is
            // reported as "text_font_id", using its material id as both the resource id and the
            // trace id.
            if (loadingItemInfo.material.id == "default_id") {
                TabStyleHelper.setElementInfo(
                    itemView = itemView,
                    elementId = "text_font_none",
                    resId = loadingItemInfo.material.id
                )
            } else {
                TabStyleHelper.setElementInfoWithParams(
                    itemView = itemView,
                    elementId = "text_font_id",
                    subElementType = "font_id",
                    resId = loadingItemInfo.material.id,
                    traceId = loadingItemInfo.material.id
                )
            }
        }
    }

    /**
     * The no-network view and the grid are always toggled opposite each other.
     */
    private fun showNoNetLayout(show: Boolean) {
        binding.noNetLayout.isVisible = show
        binding.rvFontList.isVisible = !show
    }
}

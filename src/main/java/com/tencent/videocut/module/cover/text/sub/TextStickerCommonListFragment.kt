/*
 * Shows a four-column grid of text-sticker templates for one category and keeps its selection in
 * step with the sticker active in the shared cover state. onViewCreated reads the arguments and
 * the active sticker, sets up the grid with a footer-wrapping adapter and starts loading, then
 * registers observers and the retry handler. Loaded lists, changes of the active sticker id and of
 * that sticker's material id all update the adapter's selected id, while the last clicked material
 * drives its highlight. Subclasses decide what picking a template does and how each cell is drawn,
 * and may replace loading, spacing and hook methods.
 */
package com.tencent.videocut.module.cover.text.sub

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.textsticker.DownloadTextTemplateHandler
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.text.sub.viewmodel.TextStickerTemplateListViewModel
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import shared.core.ui.adapter.FontItemAdapter
import shared.core.ui.adapter.FontItemViewHolder
import app.guide.iconlist.adapter.HeaderFooterAdapter as FooterWrapperAdapter
import app.core.widget.decoration.FontGridSpacingDecoration
import shared.core.ui.diff.FontItemDiffCallback
import shared.core.ui.listener.FontItemCallback
import shared.core.ui.listener.FontItemListener
import app.core.ui.model.FontItemInfo
import app.common.video.base.edit.CollectionListener
import app.edit.action3.UpdateLastClickMaterialIdAction as SelectMaterialAction
import app.edit.effect.StickerUtils
import app.edit.effect.PagStickerLoader
import com.tencent.videocut.module.cover.R
import com.tencent.videocut.module.cover.databinding.CoverFragmentTextStickerTemplateListBinding
import shared.core.app.module.cover.viewmodel.FontStyleViewModelFactory
import app.util.NetworkUtil as NetworkUtils

abstract class TextStickerCommonListFragment : BaseFragment(R.layout.cover_fragment_text_sticker_template_list),
    CollectionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window, so
     * deferred callbacks must read _binding instead, as scrollToItem does.
     */
    private var _binding: CoverFragmentTextStickerTemplateListBinding? = null
    val binding: CoverFragmentTextStickerTemplateListBinding
        get() = _binding!!

    private val coverViewModel by activityViewModels<CoverViewModel>()
    /**
     * Fragment-scoped, but built from the activity-scoped CoverViewModel's store, so its
     * selectValue and selectLiveData read the same state the cover screen edits.
     */
    val templateListViewModel by viewModels<TextStickerTemplateListViewModel> { FontStyleViewModelFactory(coverViewModel.store) }

    /**
     * categoryId, materialId and supportNull are filled from the arguments in initData; an empty
     * string means none was given.
     */
    var categoryId: String = ""
        private set
    var materialId: String = ""
        private set
    var selectedUuid: String = ""
    /**
     * Material id of the sticker currently selected; written by initData, the active-sticker
     * observer, requestData and selectMaterialId.
     */
    private var currentMaterialId: String = ""
    var supportNull: Boolean = false
        private set

    val adapter: FontItemAdapter by lazy {
        FontItemAdapter(FontItemDiffCallback)
    }

    /**
     * Read only once in initRecyclerView, so a subclass must set it before onViewCreated runs.
     */
    var decorationEnabled: Boolean = true

    val footerWrapperAdapter: FooterWrapperAdapter<FontItemAdapter, FontItemViewHolder> by lazy {
        FooterWrapperAdapter<FontItemAdapter, FontItemViewHolder>(adapter)
    }

    var scrollListener: ScrollListener? = null
        private set

    fun setScrollHandler(handler: ScrollListener) {
        scrollListener = handler
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CoverFragmentTextStickerTemplateListBinding.inflate(inflater, container, false)
        return binding.root.also {
            FragmentViewHelper.attach(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initData fills categoryId and selectedUuid before initRecyclerView calls
        // loadData, and the observers compare new ids against selectedUuid.
        initData()
        initRecyclerView()
        registerObservers()
        initNetRetry()

        // Shows the no-network view up front when offline; requestData hides it again once a large
        // enough list arrives.
        context?.let {
            val isNetConnected = NetworkUtils.isNetworkConnected(it)
            setNoNetVisible(!isNetConnected)
        }
    }

    fun initData() {
        categoryId = arguments?.getString("categoryId") ?: ""
        materialId = arguments?.getString("material_id") ?: ""
        supportNull = arguments?.getBoolean("supportNull") ?: false
        // With no active sticker selectedUuid is "", no sticker matches, and currentMaterialId is
        // "" as well.
        selectedUuid = templateListViewModel.selectValue { it.textLayerState.activeStickerId } ?: ""
        currentMaterialId = templateListViewModel.selectValue {
            it.mediaModel.stickers.firstOrNull { item -> item.uuid == selectedUuid }
        }?.materialId ?: ""
    }

    open fun loadData() {
        requestData()
    }

    fun initRecyclerView() {
        val rv = binding.textStickerRv
        rv.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        val offset = resources.getDimensionPixelOffset(R.dimen.d09)
        val itemPadding = getItemSpacing()
        // True when no sticker matches selectedUuid or the match has no captionInfo; spacing
        // decoration is then on only if decorationEnabled is also true.
        val hasCommonStickerInTimeline: Boolean =
            templateListViewModel.selectValue {
                it.mediaModel.stickers.firstOrNull { item ->
                    item.uuid == selectedUuid
                }?.captionInfo
            } == null
        val enableItemDecoration = decorationEnabled && hasCommonStickerInTimeline
        rv.addItemDecoration(
            FontGridSpacingDecoration(
                offset,
                offset,
                enableItemDecoration,
                4,
                itemPadding
            )
        )
        rv.adapter = footerWrapperAdapter
        rv.itemAnimator = null
        loadData()
        adapter.setDownloadHandler(DownloadTextTemplateHandler(viewLifecycleOwner))

        adapter.setItemListener(object : FontItemListener {
            override fun onItemClicked(item: FontItemInfo, position: Int) {
            }

            override fun onItemSelected(item: FontItemInfo, position: Int) {
                val selectedSticker =
                    templateListViewModel.selectValue {
                        it.mediaModel.stickers.find { item -> item.uuid == selectedUuid }
                    }
                // Skips reapplying the template already in use: if the active sticker's filePath
                // equals the sticker json found under the item's path, nothing happens.
                if (selectedSticker?.filePath == StickerUtils.findStickerJson(item.material.path)) return

                selectItem(item)
            }

            override fun onItemLongClicked(item: FontItemInfo, position: Int) {
                // Long clicks are forwarded to the onItemBound hook.
                this@TextStickerCommonListFragment.onItemBound(item, position)
            }

            override fun onItemDownloaded(item: FontItemInfo, position: Int) {
                super.onItemDownloaded(item, position)
                // Records the downloaded item as the last clicked material; the observer on
                // lastClickMaterialId turns that into the adapter highlight.
                templateListViewModel.dispatch(SelectMaterialAction(item.material.id))
            }
        })

        adapter.setItemViewCallback(object : FontItemCallback {
            override fun onBindView(itemView: View, item: FontItemInfo, position: Int) {
                onBindItemView(itemView, item, categoryId, position)
            }
        })
        adapter.setEnabled(true)
    }

    fun registerObservers() {
        templateListViewModel.selectLiveData { it.textLayerState.activeStickerId }.observe(viewLifecycleOwner, Observer { uuid ->
            if (selectedUuid == uuid) return@Observer
            selectedUuid = uuid ?: ""
            if (selectedUuid.isEmpty()) {
                adapter.clearSelection()
                return@Observer
            }
            val sticker =
                templateListViewModel.selectValue {
                    it.mediaModel.stickers.firstOrNull { item -> item.uuid == selectedUuid }
                }
            if (sticker != null) {
                currentMaterialId = sticker.materialId
                adapter.setSelectedId(currentMaterialId)
            }
        })
        // The lambda reads the selectedUuid field each time it runs, so it follows the id written
        // by the observer above rather than a value captured here.
        templateListViewModel.selectLiveData {
            it.mediaModel.stickers.firstOrNull { item -> item.uuid == selectedUuid }?.materialId
        }.observe(viewLifecycleOwner, Observer { stickerMaterialId ->
            if (stickerMaterialId == null) {
                adapter.clearSelection()
                return@Observer
            }
            // A material missing from the loaded list clears the selection instead of selecting an
            // id the grid cannot show.
            if (adapter.getItems().firstOrNull { it.material.id == stickerMaterialId } == null) {
                adapter.clearSelection()
            } else {
                adapter.setSelectedId(stickerMaterialId)
            }
        })
        templateListViewModel.selectLiveData { it.textLayerState.lastClickMaterialId }.observe(viewLifecycleOwner, Observer {
            adapter.setHighlightId(it)
        })
        onObserversRegistered()
    }

    open fun requestData() {
        // Each call attaches another observer to the returned LiveData, and a retry calls it
        // again.
        templateListViewModel.getTemplateListByCategoryLiveData(
            requireContext(),
            categoryId,
            supportNull
        ).observe(
            viewLifecycleOwner,
            object : Observer<List<FontItemInfo>> {
                override fun onChanged(fontList: List<FontItemInfo>) {
                    Logger.log(TAG, "CategoryId: $categoryId list size: ${fontList.size}")
                    binding.noNetLayout.setLoadingState(false)
                    val list = fontList.toMutableList()
                    // With supportNull a list of one item does not count, so size 1 keeps the
                    // no-network view shown; without it any item hides it. An empty list never
                    // shows it here.
                    if (list.size > (if (supportNull) 1 else 0)) {
                        setNoNetVisible(false)
                    }

                    this@TextStickerCommonListFragment.adapter.setItems(list, true)

                    val sticker =
                        templateListViewModel.selectValue {
                            it.mediaModel.stickers.find { item -> item.uuid == selectedUuid }
                        }

                    if (sticker != null) {
                        // A sticker on "default_material" defers to the argument materialId when
                        // one was given: for argument "abc" the grid selects "abc", otherwise the
                        // sticker's own id.
                        val selectedId = if (sticker.materialId == "default_material" && materialId.isNotEmpty()) {
                            this@TextStickerCommonListFragment.materialId
                        } else {
                            sticker.materialId
                        }

                        this@TextStickerCommonListFragment.currentMaterialId = selectedId
                        selectMaterialId(currentMaterialId)
                    } else if (materialId.isNotEmpty()) {
                        selectMaterialId(materialId)
                    }
                }
            })
    }

    fun setNoNetVisible(visible: Boolean) {
        binding.run {
            noNetLayout.isVisible = visible
            textStickerRv.isVisible = !visible
        }
    }

    fun initNetRetry() {
        binding.run {
            noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
                override fun onRetry() {
                    requestData()
                }
            })
        }
        // Hook called once during setup after the retry listener is attached; the retry itself
        // only calls requestData.
        onRetryRequested()
    }

    open fun onRetryRequested() {}

    fun scrollToItem(position: Int) {
        // Posted so the grid has laid out first; the view may be gone by then, hence the _binding
        // check.
        binding.textStickerRv.post {
            val rv = _binding?.textStickerRv ?: return@post
            val layoutManager = rv.layoutManager as? GridLayoutManager
            layoutManager?.run {
                // Scrolls only when the target is clipped on screen or lies past the last fully
                // visible item; an item entirely above the visible area yields false and is not
                // scrolled to.
                val shouldScroll =
                    isItemPartiallyVisible(this, position) || position > findLastCompletelyVisibleItemPosition()

                if (shouldScroll) {
                    // Tells the host to stop its own scrolling before the jump; this is the only
                    // call to the listener and always passes false.
                    scrollListener?.setScrollEnabled(false)
                    scrollToPosition(position)
                }
            }
        }
    }

    fun selectMaterialId(materialId: String) {
        if (materialId.isNotEmpty()) {
            currentMaterialId = materialId

            // takeIf(it > 0) skips scrolling for index 0 and for -1 (not found); the selected id
            // is set in both cases.
            adapter.getItems().indexOfFirst { it.material.id == materialId }.takeIf { it > 0 }
                ?.let {
                    scrollToItem(it)
                }
            this.adapter.setSelectedId(materialId)
        }
    }

    override fun onCollectionIdsChanged(collectionIds: List<String>) {
    }


    open fun onObserversRegistered() {
    }


    private fun selectItem(item: FontItemInfo) {
        // For the default material the PAG sticker model is loaded and every text item's text and
        // font are blanked, with type TEXT, fixed ids, text_fit and 1.4 scale; a null load selects
        // nothing. Other items need StickerModel data, copied with this list's categoryId;
        // anything else is ignored.
        val materialInfo = if (item.material.id == "default_material") {
            val comp = PagStickerLoader.loadStickerModel(item.material.path)

            comp?.copy(
                textItems = comp.textItems.map { textItem ->
                    textItem.copy(text = "", fontPath = "")
                },
                type = StickerModel.Type.TEXT,
                materialId = "default_material",
                layoutMode = "text_fit",
                scaleX = 1.4f,
                scaleY = 1.4f,
                categoryId = "default_category_id"
            )

        } else if (item.material.data is StickerModel) {
            (item.material.data as StickerModel).copy(categoryId = categoryId)
        } else {
            null
        }
        materialInfo?.let {
            onStickerSelected(it, item)
        }
    }

    open fun onItemBound(item: FontItemInfo, position: Int) {
    }

    /**
     * Partially visible means attached at that position with an on-screen rect smaller than the
     * view in height or width: a 200px view with 120px showing gives true. No view at the position
     * gives false.
     */
    private fun isItemPartiallyVisible(layoutManager: LinearLayoutManager, position: Int): Boolean {
        val view = layoutManager.findViewByPosition(position)
        return if (view != null) {
            val rect = Rect()
            val visibleOnScreen = view.getGlobalVisibleRect(rect)
            visibleOnScreen && (view.height != rect.height() || view.width != rect.width())
        } else {
            false
        }
    }

    /**
     * Default spacing handed to FontGridSpacingDecoration as item padding; subclasses may return
     * another size.
     */
    open fun getItemSpacing(): Int {
        return resources.getDimensionPixelOffset(R.dimen.d30)
    }

    /**
     * Receives the prepared model from selectItem together with the grid item it came from.
     */
    abstract fun onStickerSelected(materialInfo: StickerModel, fontItemInfo: FontItemInfo)

    abstract fun onBindItemView(itemView: View, item: FontItemInfo, categoryId: String, itemPosition: Int)

    /**
     * Implemented by the host so this list can disable its scrolling before jumping to an item.
     */
    interface ScrollListener {
        fun setScrollEnabled(enabled: Boolean)
    }

    companion object {
        private const val TAG = "TextStickerCommonListFragment"
    }
}

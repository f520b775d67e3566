/*
 * Runs a material search screen. Typing and the keyboard's search action feed a shared
 * MaterialSearchViewModel, and a three-column grid shows the results with load-more paging. Two
 * child fragments, one for word suggestions and one for results, are added and removed as the
 * ipLoading and commonLoading flags change. Results come back as pairs from videoSearchResult or
 * materialSearchResult and go into the adapter. Selection changes from MediaSelectViewModel are
 * copied into the grid items. The view models are activity scoped, so their state outlives this
 * view, and onDestroyView calls clearSearchState.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.download.stretch.toMaterialEntity as toMaterialData
import app.page.PageSource
import app.res4.IdRes
import app.res4.LayoutRes
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.picker.binding.SearchBinding as FragmentMaterialSearchBinding
import app.picker.callback.PickerListener
import app.picker.material.adapter.MaterialClipWrapper
import app.picker.grid.GridSpacingDecoration
import app.material.ui.HotMaterialReporter
import app.material.ui.MaterialPreviewLauncher
import ip.video.clip.mapper.toMaterialClipModel
import app.material.model.toMaterialClipWrapper
import app.material.model.toMediaData
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import app.picker.material2.MaterialMainViewModel
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.TimeUtil2
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.ui.binding.LoadingComponentBinding as LoadingCustomComponentBinding
import com.tencent.libui.smartrefresh.PagRefreshFooterWrapper
import com.tencent.libui.widget.CompoundDrawableEditText
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.MaterialType
import com.tencent.videocut.picker.txvideo.adapter.CommonMaterialViewHolder
import com.tencent.videocut.picker.txvideo.adapter.MaterialSearchAdapter
import com.tencent.videocut.picker.txvideo.model.Type
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialSearchViewModel
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

/**
 * searchType is passed to the view model and to the adapter's mode. In IP clicks, 1 calls
 * selectFilm, 2 calls postFilmSelection, and any other value does nothing.
 */
public class MaterialSearchFragment(private val searchType: Int) : BaseFragment(LayoutRes.fragment_material_search), PickerListener, PageSource {
    private lateinit var binding: FragmentMaterialSearchBinding
    /**
     * activityViewModels ties these to the hosting activity, so other fragments in the same
     * activity see the same instances and values.
     */
    private val searchViewModel by activityViewModels<MaterialSearchViewModel>()
    private val searchSelectViewModel by activityViewModels<MaterialMainViewModel>()
    private val mediaSelectViewModel by activityViewModels<MediaSelectViewModel>()
    private val mediaPickerViewModel by activityViewModels<MediaPickerViewModel>()
    /**
     * Each holds the child fragment instance so it can be reused. It is set back to null when its
     * page is closed, so the next open builds a new one.
     */
    private var wordFragment: MaterialSearchWordFragment? = null
    private var resultFragment: MaterialSearchResultFragment? = null
    /**
     * lazy delays building the adapter, and reading mediaPickerViewModel, until initRecyclerView
     * first uses it in onViewCreated, when the fragment is attached.
     */
    private val materialSearchAdapter: MaterialSearchAdapter by lazy { MaterialSearchAdapter(mediaPickerViewModel.pickersConfig) }

    override fun getPageId(): String = "page_search_result_sec"


    /**
     * The view models outlive this view, so the search state is cleared here so the next view does
     * not start with the old search.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchViewModel.clearSearchState()
    }

    /**
     * Hides the soft keyboard whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        setKeyboardVisible(false)
    }

    /**
     * binding must be set before any init call uses it. initSearchHint runs after the observers
     * are registered, and the ipLoading value it sets is delivered to them, which opens the word
     * page and keyboard.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentMaterialSearchBinding.bind(view)

        initClickListeners()
        observeViewModels()
        initSearchHint()

        HotMaterialReporter.reportSearchBox(binding.etMaterialSearch)
    }

    /**
     * Does nothing when no result page is open. The reference is cleared last, so a later
     * openResultPage creates a fresh fragment.
     */
    private fun closeResultPage() {
        resultFragment?.let { result ->
            childFragmentManager.beginTransaction().apply {
                remove(result)
            }.commit()
            searchViewModel.commonLoading.value = false
            resultFragment = null
        }
    }

    private fun closeWordPage() {
        wordFragment?.let {
            childFragmentManager.beginTransaction().apply {
                remove(it)
            }.commit()
            wordFragment = null
        }
    }

    /**
     * Setting ipLoading to true goes through its observer, which opens the suggestion page and
     * shows the keyboard on entry.
     */
    private fun initSearchHint() {
        searchViewModel.searchType = searchType

        searchViewModel.ipLoading.value = true
        binding.etMaterialSearch.hint = searchViewModel.getSearchTips(binding.etMaterialSearch.context)
    }

    private fun initRecyclerView() {
        // Three columns. Items whose view type is 2 take one column, so three fit in a row. Every
        // other type spans all three columns and fills the row alone.
        binding.resultRecycler.layoutManager = GridLayoutManager(binding.resultRecycler.context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (materialSearchAdapter.getItemViewType(position) == 2) {
                        1
                    } else {
                        3
                    }
                }
            }
        }
        // In dp, item spacing is 8 and the outer offset is 16. The rect puts half the spacing, 4
        // dp, on each horizontal side.
        val itemSize = DensityUtils.dp2px(8.0f)
        val offsetX = DensityUtils.dp2px(16.0f)
        val rect = Rect(itemSize / 2, 0, itemSize / 2, 0)
        binding.resultRecycler.addItemDecoration(GridSpacingDecoration(offsetX, itemSize, itemSize, rect))
        materialSearchAdapter.mode = searchType
        materialSearchAdapter.clickListener = (object : MaterialSearchAdapter.OnMaterialClickListener {
            override fun onIpClicked(ipModel: ipVideoClip.IP) {
                when (searchType) {
                    1 -> searchSelectViewModel.selectFilm(true, ipModel)
                    2 -> searchSelectViewModel.postFilmSelection(true, ipModel)
                }
            }

            // Setting commonLoading to true opens the result page through its observer.
            override fun onTotalClicked() {
                searchViewModel.commonLoading.value = true
            }
        })
        materialSearchAdapter.materialListener = (object : CommonMaterialViewHolder.OnItemActionListener {
            override fun onItemClick(data: MaterialClipWrapper) {
                // Tapping a clip opens a preview that starts at this clip's uuid.
                submitSearch(data.materialClipModel.uuid)
            }

            override fun onSelectClick(data: MaterialClipWrapper) {
                // Converts the clip to media data tagged "search" and IP_MATERIAL, then passes it
                // to the selection view model.
                mediaSelectViewModel.canSelect(data.materialClipModel.toMediaData("search", MaterialType.IP_MATERIAL))
            }
        })
        binding.resultRecycler.adapter = materialSearchAdapter
        // With no item animator, notifyItemChanged calls from updateSelection redraw the item
        // without the default change fade.
        binding.resultRecycler.itemAnimator = null
        binding.refreshLayout.apply {
            // Only load-more is used. Reaching the end asks for the next page of the current
            // keyword, using an empty string when the keyword is null.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setRefreshFooter(PagRefreshFooterWrapper(LoadingCustomComponentBinding.inflate(layoutInflater)).apply {
                setSpinnerStyle(SpinnerStyle.Translate)
                setLoadingAnimPag("ui_res/icon_tx_video_loading.pag")
            })
            setOnLoadMoreListener {
                searchViewModel.search(searchViewModel.keyword.value ?: "", true)
            }
        }
    }

    private fun initEditText() {
        val editText = binding.etMaterialSearch
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // ipLoading is set only when no word page exists, so typing into an open suggestion
            // page does not reopen it. Every edit, including setText from the keyword observer and
            // the clear button, asks for associative words and hides the clear icon when the text
            // is empty.
            override fun afterTextChanged(editable: Editable?) {
                if (wordFragment == null) {
                    searchViewModel.ipLoading.value = true
                }
                editable?.let {
                    searchViewModel.searchAssociativeWords(it.toString())
                    binding.ivClearText.visibility = if (editable.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        })

        editText.setOnClickListener(ClickThrottleListener {
            searchViewModel.ipLoading.value = true
        })

        // Only a non-empty query is searched. postValue(false) then closes the word page and
        // keyboard on a later main-thread pass. Returning false leaves the editor's default action
        // handling in place.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.text?.toString()?.let { text ->
                    if (text.isNotEmpty()) {
                        searchViewModel.search(text)
                        searchViewModel.ipLoading.postValue(false)
                    }
                }
            }
            ClickTracker.getInstance().onEditorAction(v, actionId, event)
            false
        }
        binding.ivClearText.setOnClickListener(SearchClearClickListener(editText, this))
    }

    private fun initClickListeners() {
        // The back button and the cancel text act the same: each posts a tab switch with false and
        // records the click.
        binding.backButton.setOnClickListener { view ->
            searchSelectViewModel.postTabSwitch(false)
            ClickTracker.getInstance().onViewClicked(view)
        }

        binding.searchCancelText.setOnClickListener { view ->
            searchSelectViewModel.postTabSwitch(false)
            ClickTracker.getInstance().onViewClicked(view)
        }

        // The grid and text box are set up before observeViewModels, so the first values delivered
        // find the adapter and listeners ready.
        initRecyclerView()
        initEditText()
    }

    private fun observeViewModels() {
        // finishLoadMore runs first, so the footer stops even when the pair or its first value is
        // null and nothing else happens. The empty view shows only when clips plus lists is zero.
        // For example, 0 clips and 3 lists still fills the grid.
        searchViewModel.videoSearchResult.observe(viewLifecycleOwner) { pair ->
            binding.refreshLayout.finishLoadMore()
            pair?.first?.let {
                if (it.ipClipsCount + it.ipListCount == 0) {
                    setEmptyVisible(true)
                } else {
                    setEmptyVisible(false)
                    materialSearchAdapter.updateSearch(it, pair.second, mediaSelectViewModel.selectedList)
                }
            }
        }

        // Load-more is turned off when the view model reports no next page.
        searchViewModel.hasNextPage.observe(viewLifecycleOwner) { hasMore ->
            binding.refreshLayout.setEnableLoadMore(hasMore)
        }

        // Material results are first converted with their current selection state, then appended
        // with addItems. Video results go through updateSearch instead.
        searchViewModel.materialSearchResult.observe(viewLifecycleOwner) { pair ->
            binding.refreshLayout.finishLoadMore()
            pair?.first?.let {
                if (it.materialsCount == 0) {
                    setEmptyVisible(true)
                } else {
                    setEmptyVisible(false)
                    materialSearchAdapter.addItems(convertToMaterialItems(it), pair.second)
                }
            }
        }

        // This flag controls the suggestion page and the keyboard together: true shows both, false
        // hides both.
        searchViewModel.ipLoading.observe(viewLifecycleOwner) {
            if (it) {
                openWordPage()
                setKeyboardVisible(true)
            } else {
                setKeyboardVisible(false)
                closeWordPage()
            }
        }

        searchViewModel.commonLoading.observe(viewLifecycleOwner) {
            when (it) {
                true -> openResultPage()
                else -> closeResultPage()
            }
        }

        // Closing the tab hides the keyboard. The second value of the pair is ignored.
        searchSelectViewModel.tabSwitch.observe(viewLifecycleOwner) { (isOpen, _) ->
            if (!isOpen) {
                setKeyboardVisible(false)
            }
        }

        // An error hides the empty view and shows the view model's errorMessage.
        searchViewModel.noResult.observe(viewLifecycleOwner) { isError ->
            setNetErrorVisible(isError)
        }

        // The start of a new search clears the grid and reports the keyword. The spinner follows
        // the flag either way.
        searchViewModel.searchLoading.observe(viewLifecycleOwner) {
            if (it) {
                materialSearchAdapter.clearItems()

                HotMaterialReporter.reportSearchQuery(binding.etMaterialSearch, searchViewModel.keyword.value ?: "")
            }
            setLoadingVisible(it)
        }

        // setText runs only when the text differs. Each setText fires afterTextChanged and another
        // suggestion request, so an echo of the user's own typing is skipped.
        searchViewModel.keyword.observe(viewLifecycleOwner) {
            it?.let {
                binding.etMaterialSearch.apply {
                    if (text.toString() != it) {
                        setText(it)
                    }
                }
            }
        }
        // The tab index value is used as the bottom margin in pixels.
        searchSelectViewModel.tabIndex.observe(viewLifecycleOwner) { index ->
            setRefreshBottomMargin(index)
        }
        mediaSelectViewModel.selectMediaLiveData.observe(viewLifecycleOwner) {
            updateSelection(it)
        }
    }

    /**
     * Reuses the held fragment or creates one, then replaces the container's content. The
     * transaction is committed on every call, even when the page is already shown.
     */
    private fun openWordPage() {
        val target = wordFragment ?: MaterialSearchWordFragment().also {
            wordFragment = it
        }
        childFragmentManager.beginTransaction().apply {
            replace(IdRes.fl_search_word, target)
        }.commit()
    }

    private fun openResultPage() {
        val target = resultFragment ?: MaterialSearchResultFragment().also {
            resultFragment = it
        }

        childFragmentManager.beginTransaction().apply {
            replace(IdRes.fl_search_result, target)
        }.commit()
    }

    /**
     * Returns true in every case. If the result page handles it, nothing else happens. Otherwise a
     * tab switch with false is posted.
     */
    override fun isActive(): Boolean {
        resultFragment?.let { result ->
            val handled = result.isActive()
            if (handled) {
                return true
            }
            handled
        }
        searchSelectViewModel.postTabSwitch(false)
        return true
    }


    /**
     * Without an activity, nothing happens. Only clips with DEFAULT status from the current grid
     * are passed to the preview.
     */
    private fun submitSearch(id: String) {
        val fragmentManager = activity?.supportFragmentManager ?: return
        val currentItems = materialSearchAdapter.items.filterIsInstance<MaterialClipWrapper>()
        val normalItems = currentItems.filter { it.status == CommonMaterialViewHolder.Status.DEFAULT }
        MaterialPreviewLauncher.openPreview(id, normalItems, fragmentManager, "search", MaterialType.IP_MATERIAL)
    }

    /**
     * A material counts as selected when some selected entry's materialId equals the item id. Its
     * select text is taken from that entry, or is empty. canSelect checks the duration, converted
     * from milliseconds to microseconds, and whether it is an image, against the picker config.
     */
    private fun convertToMaterialItems(rsp: materialSearch.SearchMaterialRsp): List<MaterialClipWrapper> {
        return rsp.materialsList.map { item ->
            val materialClip = item.toMaterialData().toMaterialClipModel()
            val selectedMedia = mediaSelectViewModel.selectedList.find { it.data.materialId == item.id }
            val isSelected = selectedMedia != null
            val selectText = selectedMedia?.selectText ?: ""
            val canSelect = MediaFileChecker.isWithinRange(
                mediaPickerViewModel.pickersConfig,
                TimeUtil2.millisToMicros(materialClip.durationMs),
                materialClip.type == Type.IMAGE
            )

            return@map materialClip.toMaterialClipWrapper(isSelected, selectText, canSelect)
        }
    }

    /**
     * Items are matched to the selected list by uuid. Only items whose selected flag or select
     * text changed are replaced with a copy and redrawn. return@forEachIndexed only ends this
     * item's lambda, like continue, so later items are still checked.
     */
    private fun updateSelection(selectedList: List<MediaDataWrapper>) {
        val adapter = materialSearchAdapter
        adapter.items.forEachIndexed { index, item ->
            if (item is MaterialClipWrapper) {
                val selectedMedia = selectedList.find { item.materialClipModel.uuid == it.data.materialId }
                val isSelected = selectedMedia != null
                val selectText = selectedMedia?.selectText ?: ""
                if (isSelected != item.isSelected || selectText != item.selectIndex) {
                    adapter.items[index] = item.copy(isSelected = isSelected, selectIndex = selectText)
                    adapter.notifyItemChanged(index)
                    return@forEachIndexed
                }
            }
        }
    }

    private fun setRefreshBottomMargin(bottomMargin: Int) {
        // The changed params are assigned back so the layout picks up the new margin.
        val params = binding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin
        binding.refreshLayout.layoutParams = params
    }

    /**
     * The loading view is shown and played together, and hidden and stopped together, so it never
     * keeps animating while gone.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.loading.visibility = View.VISIBLE
            binding.loading.play()
        } else {
            binding.loading.visibility = View.GONE
            binding.loading.stop()
        }
    }

    private fun setEmptyVisible(isVisible: Boolean) {
        binding.flEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setNetErrorVisible(isError: Boolean) {
        if (isError) {
            setEmptyVisible(false)
            binding.llNetError.visibility = View.VISIBLE
            binding.tvNetworkError.text = searchViewModel.errorMessage
        } else {
            binding.llNetError.visibility = View.GONE
        }
    }

    /**
     * Returns quietly if the input method service is missing. Showing first requests focus for the
     * text box. Hiding clears focus and uses the box's window token.
     */
    private fun setKeyboardVisible(visible: Boolean) {
        val searchEt = binding.etMaterialSearch
        val imm = searchEt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        if (visible) {
            searchEt.requestFocus()
            imm.showSoftInput(searchEt, InputMethodManager.SHOW_IMPLICIT)
        } else {
            searchEt.clearFocus()
            imm.hideSoftInputFromWindow(searchEt.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Clears the text, which hides the clear icon through the text watcher, and posts an empty
     * keyword. Being nested in the fragment gives it access to the private searchViewModel.
     */
    private class SearchClearClickListener(
        private val text: CompoundDrawableEditText?,
        private val fragment: MaterialSearchFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            text?.setText("")
            fragment.searchViewModel.keyword.postValue("")
            ClickTracker.getInstance().onViewClicked(v)
        }
    }
}

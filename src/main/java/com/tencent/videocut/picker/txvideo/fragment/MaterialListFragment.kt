/*
 * Shows a three-column grid of hot material clips below a header with recommended IPs and clip
 * collections, and a footer loader for paging. onViewCreated builds the RecyclerView first, then
 * attaches listeners and observers, then starts both loads. Whole-page state comes from
 * CategoryLoadViewModel, which merges the list load status with the hot refresh status and
 * switches between the loading, content and error views. The current selection from
 * MediaSelectViewModel is merged into every clip item before it reaches the adapter. This happens
 * whenever the hot items change or the selection changes.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ui.base.BaseFragment
import video.report.api.ClickTracker
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.kit.picker.media.R
import app.picker.binding.ErrorPageBinding as FragmentMaterialListBinding
import app.material.ui.HotMaterialReporter
import app.material.ui.MaterialPreviewLauncher
import app.picker.material.adapter.MaterialAdapter
import app.picker.material.adapter.MaterialClipWrapper
import ip.video.clip.mapper.toIp
import app.material.model.MaterialClipCollectionModel
import app.material.model.RecommendIpModel
import app.material.model.toMediaData
import com.tencent.videocut.draft.ClipInfoManager
import app.picker.material2.CategoryLoadViewModel
import app.picker.material2.LoadResult
import app.picker.material2.MaterialMainViewModel
import app.util.DensityUtils
import app.util.TimeUtil2
import app.guide.iconlist.adapter.HeaderFooterAdapter
import app.ui.spacing.GridSpacingDecoration
import com.tencent.videocut.picker.MaterialType
import com.tencent.videocut.picker.txvideo.adapter.CommonMaterialViewHolder
import com.tencent.videocut.picker.txvideo.adapter.MaterialCollectionAdapter
import com.tencent.videocut.picker.txvideo.adapter.RecommendIpAdapter
import com.tencent.videocut.picker.txvideo.view.LoadingView
import com.tencent.videocut.picker.txvideo.view.MaterialHomeHeaderView
import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialAuthViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialHotViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialListViewModel
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class MaterialListFragment : BaseFragment(R.layout.fragment_material_list) {
    private lateinit var viewBinding: FragmentMaterialListBinding
    /**
     * These hold views or adapters tied to the current view, so onDestroyView sets them back to
     * null; each use goes through a safe call.
     */
    private var materialAdapter: MaterialAdapter? = null
    private var concatAdapter: HeaderFooterAdapter<MaterialAdapter, CommonMaterialViewHolder>? =
        null
    private var headerView: MaterialHomeHeaderView? = null
    private var loadingView: LoadingView? = null

    /**
     * Activity-scoped, so these instances are shared with the host activity and any other fragment
     * in it.
     */
    private val selectViewModel: MaterialMainViewModel by activityViewModels()
    private val authViewModel: MaterialAuthViewModel by activityViewModels()
    private val mediaSelectViewModel: MediaSelectViewModel by activityViewModels()
    private val mediaPickerViewModel: MediaPickerViewModel by activityViewModels()

    /**
     * Fragment-scoped, so their data outlives a recreated view but not the fragment.
     */
    private val hotViewModel: MaterialHotViewModel by viewModels()
    private val listViewModel: MaterialListViewModel by viewModels()
    private val combinedViewModel: CategoryLoadViewModel by viewModels()

    /**
     * The latest hot clip list, or an empty list before the first value is posted; used by
     * selection rebinding and the preview.
     */
    private val materialList: List<MaterialClipWrapper>
        get() = hotViewModel.hotClipItemsLiveData.value ?: emptyList()

    override fun onDestroyView() {
        super.onDestroyView()
        materialAdapter = null
        concatAdapter = null
        headerView = null
        loadingView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The steps run in order: initRecyclerView creates materialAdapter and headerView, and
        // initReport and bindListeners set listeners on them through safe calls that would do
        // nothing if run earlier. Observers are registered before loadData so its results are
        // seen.
        viewBinding = FragmentMaterialListBinding.bind(view)
        initRecyclerView()
        initReport()
        bindListeners()
        observeViewModels()
        loadData()
    }

    private fun initRecyclerView() {
        with(viewBinding.rvClip) {
            val clipAdapter = MaterialAdapter()
            materialAdapter = clipAdapter
            concatAdapter = HeaderFooterAdapter(clipAdapter)
            headerView = MaterialHomeHeaderView(requireContext())
            // The footer loader stays hidden until a load-more request reports LOADING.
            loadingView = LoadingView(requireContext()).apply { visibility = View.GONE }

            concatAdapter?.run {
                headerView?.let { addHeader(it) }
                loadingView?.let { addFooter(it) }
            }

            // Item animations are off, so lists resubmitted on each selection change update
            // without animating.
            itemAnimator = null
            layoutManager = GridLayoutManager(context, 3)
            adapter = concatAdapter
            // The decoration is given the same column count of 3 as the GridLayoutManager.
            addItemDecoration(
                GridSpacingDecoration(
                    DensityUtils.dpToPx(8f),
                    DensityUtils.dpToPx(20f),
                    false,
                    3
                )
            )
        }
    }

    /**
     * Only the page loader stays visible; content, header and error views are hidden.
     */
    private fun showLoading() {
        viewBinding.apply {
            lvPageLoading.visibility = View.VISIBLE
            clError.visibility = View.GONE
            appBarLayout.visibility = View.GONE
            headerView?.visibility = View.GONE
            rvClip.visibility = View.GONE
        }
    }

    private fun showContent() {
        viewBinding.apply {
            lvPageLoading.visibility = View.GONE
            appBarLayout.visibility = View.VISIBLE
            headerView?.visibility = View.VISIBLE
            rvClip.visibility = View.VISIBLE

            // The header's clip section is shown only when the hot refresh itself reports SUCCEED,
            // not just the merged state.
            if (hotViewModel.refreshStatusLiveData.value?.status == LoadStatus.SUCCEED) {
                headerView?.setClipLayoutVisibility(View.VISIBLE)
            }
        }
    }

    private fun showErrorView(errorCode: Int, errorMessage: String) {
        viewBinding.apply {
            clError.visibility = View.VISIBLE
            // The error message and the code as text fill the two arguments of
            // network_error_display.
            tvSecondErrorMsg.text = getString(
                R.string.network_error_display,
                errorMessage,
                errorCode.toString()
            )
            appBarLayout.visibility = View.GONE
            headerView?.visibility = View.GONE
            rvClip.visibility = View.GONE
            lvPageLoading.visibility = View.GONE
        }
    }

    /**
     * Starts the collection/IP load and the first hot clip page; runs again whenever authorization
     * succeeds.
     */
    private fun loadData() {
        listViewModel.load()
        hotViewModel.loadHotClipData()
    }

    private fun bindListeners() {
        viewBinding.tvSearch.setOnClickListener {
            selectViewModel.postTabSwitch(true)
            ClickTracker.getInstance().track(it)
        }

        // onScrolled fires on every scroll step, so this check can run many times while at the
        // bottom. canScrollVertically(1) being false means the bottom is reached, and
        // hotViewModel.canLoadMore decides whether the paging call (with true, unlike loadData)
        // goes out.
        viewBinding.rvClip.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(1) && hotViewModel.canLoadMore()) {
                    hotViewModel.loadHotClipData(true)
                }
            }
        })

        // Tapping an item opens the preview. The select button converts the clip to media data and
        // asks mediaSelectViewModel.canSelect; any change to the selection comes back through the
        // selectMediaLiveData observer.
        materialAdapter?.itemClickListener = (object : CommonMaterialViewHolder.OnItemActionListener {
            override fun onItemClick(data: MaterialClipWrapper) {
                openSearch(data.materialClipModel.id)
            }

            override fun onSelectClick(data: MaterialClipWrapper) {
                val mediaData = data.materialClipModel.toMediaData(
                    "snippet",
                    MaterialType.IP_MATERIAL
                )
                mediaSelectViewModel.canSelect(mediaData)
            }
        })

        // Both header lists turn their item into an IP with toIp and pass it to selectFilm(true,
        // ...).
        headerView?.let { view ->
            view.setOnGuessItemClickListener(object : RecommendIpAdapter.OnIpClickListener {
                override fun onIpClicked(data: RecommendIpModel) {
                    selectViewModel.selectFilm(true, data.toIp())
                }
            })

            view.setOnCollectionItemClickListener(object :
                MaterialCollectionAdapter.OnItemClickListener {
                override fun onItemClick(data: MaterialClipCollectionModel) {
                    selectViewModel.selectFilm(true, data.toIp())
                }
            })
        }
    }

    private fun observeViewModels() {

        // New hot items are merged with the current selection before they are shown.
        hotViewModel.hotClipItemsLiveData.observe(
            viewLifecycleOwner,
            Observer { dataList -> bindSelectedState(dataList, mediaSelectViewModel.selectedList) })

        hotViewModel.loadMoreStatusLiveData.observe(viewLifecycleOwner, Observer { handleLoadingView(it) })

        // A section is shown only for a non-empty list; an empty list leaves the section's
        // visibility as it was.
        listViewModel.clipCollectionModels.observe(viewLifecycleOwner, Observer {
            headerView?.apply {
                if (it.isNotEmpty()) {
                    setCollectionModels(it)
                    setClipCollectionLayoutVisibility(View.VISIBLE)
                }
            }
        })

        listViewModel.ipModels.observe(viewLifecycleOwner, Observer {
            headerView?.apply {
                if (it.isNotEmpty()) {
                    setRecommendIpModels(it)
                    setGuessLayoutVisibility(View.VISIBLE)
                }
            }
        })

        // Only SUCCEED reloads the data; every other auth status is ignored.
        authViewModel.getAuthResultLiveData().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                LoadStatus.SUCCEED -> loadData()
                else -> Unit
            }
        })

        // The merged result of the list load status and the hot refresh status drives the
        // page-level views through handleLoadState.
        combinedViewModel.run {
            setDataSources(listOf(listViewModel.loadStatus, hotViewModel.refreshStatusLiveData))
            result.observe(viewLifecycleOwner, Observer { handleLoadState(it) })
        }

        // A selection change rebinds the current hot items so their selected marks and indexes
        // update.
        mediaSelectViewModel.selectMediaLiveData.observe(viewLifecycleOwner, Observer { mediaData ->
            bindSelectedState(materialList, mediaData)
        })

        // The tab index value is used directly as the bottom padding in pixels.
        selectViewModel.tabIndex.observe(viewLifecycleOwner, Observer {
            setBottomPadding(it)
        })
    }

    private fun initReport() {
        // Reports each item's select state as "1" or "0", along with the cid that ClipInfoManager
        // returns for the clip id.
        materialAdapter?.selectListener = { holder, data ->
            HotMaterialReporter.reportHotMaterial(
                holder.itemView, ClipInfoManager.getCid(data.materialClipModel.id),
                if (data.isSelected) "1" else "0"
            )
        }
        HotMaterialReporter.reportSearchBoxExpose(viewBinding.tvSearch)
    }

    /**
     * 处理视图加载逻辑
     */
    private fun handleLoadState(loadResult: LoadResult) {
        // Statuses other than these three leave the views as they are.
        when (loadResult.status) {
            LoadStatus.LOADING -> showLoading()
            LoadStatus.SUCCEED -> showContent()
            LoadStatus.FAILED -> {
                handleError(loadResult)
            }

            else -> Unit
        }
    }

    private fun handleError(loadResult: LoadResult) {
        // This one error code sets loading on selectViewModel instead of showing the error page,
        // and the page views are left unchanged.
        if (loadResult.errorCode == 11102004) {
            selectViewModel.setLoading(true)
        } else {
            showErrorView(loadResult.errorCode, loadResult.errorMsg)
        }
    }

    private fun handleLoadingView(it: LoadResult) {
        // The footer follows only the load-more status, not the page-level status.
        if (it.status == LoadStatus.LOADING) {
            loadingView?.visibility = View.VISIBLE
        } else {
            loadingView?.visibility = View.GONE
        }
    }

    /**
     * Keeps the other paddings and sets the bottom to the given value plus 32dp; for example, 100
     * plus dpToPx(32), which is 96 at density 3, gives 196.
     */
    private fun setBottomPadding(padding: Int) {
        viewBinding.rvClip.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                padding.plus(DensityUtils.dpToPx(32f))
            )
        }
    }

    /**
     * Each clip takes the first selection entry whose materialId equals the clip id, so later
     * duplicates are ignored. For example, an entry for "a" with selectText "2" gives clip "a"
     * that entry's isSelected and the index "2", while clip "b" with no entry gets false and "".
     * New copies are submitted rather than changing the old items in place.
     */
    private fun bindSelectedState(
        list: List<MaterialClipWrapper>,
        material: List<MediaDataWrapper>,
    ) {
        val updatedItems = list.map { clipItem ->
            val selections = material.firstOrNull { it.data.materialId == clipItem.materialClipModel.id }
            val (isSelected, selectIndex) = selections?.let { it.isSelected to it.selectText } ?: (false to null)

            clipItem.copy(
                isSelected = isSelected,
                selectIndex = selectIndex ?: "",
                isSelectable = isMaterialSelected(clipItem),
            )
        }
        materialAdapter?.submitList(updatedItems)
    }

    /**
     * The result feeds isSelectable: it is whether the clip's duration, converted by
     * TimeUtil2.millisToMicros, lies within the range set by pickersConfig.
     */
    private fun isMaterialSelected(data: MaterialClipWrapper): Boolean {
        return MediaFileChecker.isWithinRange(
            mediaPickerViewModel.pickersConfig,
            TimeUtil2.millisToMicros(data.materialClipModel.durationMs),
        )
    }

    /**
     * Does nothing when the fragment has no activity. The whole current hot list is passed along
     * with the chosen id.
     */
    private fun openSearch(materialId: String) {
        activity?.supportFragmentManager?.let {
            MaterialPreviewLauncher.openPreview(
                materialId,
                materialList,
                it,
                "snippet",
                MaterialType.IP_MATERIAL,
            )
        }
    }
}

/*
 * Shows one material category as a three-column grid with a loading footer, opens a full preview
 * on tap and forwards select taps for checking. onResume runs initialize once per view; it builds
 * the adapters, then wires click and scroll listeners, then observes page loads, the selection
 * list and the tab index. All materials are read from the activity-scoped view model by category
 * id, and every list update rebuilds the item wrappers by matching those materials against the
 * current selection. setCategory has to run before initialize, since the id is read when loading
 * starts and on each scroll.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfigStore
import app.guide.iconlist.adapter.HeaderFooterAdapter
import app.livedata.Resource as Resource2
import download.switchmap.toMediaData
import app.material.ui.MaterialPreviewLauncher
import app.picker.binding.MaterialNetErrorBinding
import app.picker.material.adapter.MaterialAdapter
import app.picker.material.adapter.MaterialClipWrapper
import app.picker.material2.MaterialMainViewModel
import app.preview.model.PreviewMediaData
import core.kit.app.picker.R
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.ui.spacing.GridSpacingDecoration
import app.util.DensityUtils
import app.util.TimeUtil2
import com.tencent.logger.Logger
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.getOnlineMediaExtra
import com.tencent.videocut.picker.MaterialType
import com.tencent.videocut.picker.material.model.MaterialViewModel
import com.tencent.videocut.picker.material.model.MaterialViewModel.MaterialPageInfo
import com.tencent.videocut.picker.preview.MediaPreviewFragment
import com.tencent.videocut.picker.preview.PlayDownloadMode
import com.tencent.videocut.picker.txvideo.adapter.CommonMaterialViewHolder
import com.tencent.videocut.picker.txvideo.view.LoadingView
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import download.switchmap.toMediaData as toMediaDataOfEntity
import app.material.model.toMediaData
import download.switchmap.toVisibility
import ip.video.clip.mapper.toMaterialClipModel
import video.report.api.ui.base.BaseFragment

class CommonMaterialSubFragment : BaseFragment(R.layout.common_material_sub_fragment) {
    // viewBinding
    var binding: MaterialNetErrorBinding? = null

    // adapter
    var adapter: MaterialAdapter? = null
    /**
     * Wraps adapter so the loading view can be added as a footer; this wrapper, not adapter, is
     * what the RecyclerView uses.
     */
    var recyclerAdapter: HeaderFooterAdapter<MaterialAdapter, CommonMaterialViewHolder>? = null

    /**
     * While null, every view-model call uses an empty id.
     */
    private var category: CategoryEntity? = null

    // LoadingView view
    var loadingView: LoadingView? = null

    // 是否已经初始化
    var loaded: Boolean = false

    // viewModel
    private val materialViewModel by activityViewModels<MaterialViewModel>()
    /**
     * These view models are activity-scoped, so selection, tab and picker state are shared with
     * other fragments of the same activity.
     */
    private val mediaSelectViewModel by activityViewModels<MediaSelectViewModel>()
    private val stateViewModel by activityViewModels<MaterialMainViewModel>()
    private val pickerViewModel by activityViewModels<MediaPickerViewModel>()

    /**
     * Clears every view-bound reference and resets loaded, so the next onResume after the view is
     * recreated rebuilds the list and re-observes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        loaded = false
        adapter = null
        recyclerAdapter = null
        loadingView = null
    }

    /**
     * Setup waits for the page to be resumed and then runs once per view, guarded by loaded.
     */
    override fun onResume() {
        super.onResume()
        if (!loaded) {
            initialize()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every later view access goes through this binding; if it is null, setup silently skips
        // the list.
        binding = MaterialNetErrorBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Adds the loading view as a footer only when it is not one already, so repeated first-page
     * results don't duplicate it; does nothing before setupRecyclerView creates loadingView.
     */
    private fun removeLoadingFromAdapter() {
        recyclerAdapter?.let { rAdapter ->
            val lView = loadingView ?: return
            if (!rAdapter.isFooterView(lView)) {
                rAdapter.addFooter(lView)
            }
        }
    }

    /**
     * Read from the view model on each call rather than cached here.
     */
    private fun getMaterials(): List<MaterialEntity> {
        return materialViewModel.getMaterials(category?.id ?: "")
    }

    /**
     * Keeps getMaterials order, so the index that openPreview finds points at the same item in
     * this list.
     */
    private fun toPreviewItems(): List<PreviewMediaData> {
        return getMaterials().map { material ->
            PreviewMediaData(
                mediaData = material.toMediaDataOfEntity(),
                materialEntity = material,
                playDownloadMode = PlayDownloadMode.PlayWhileDownloading
            )
        }
    }

    /**
     * The order matters: the adapter must exist before bindListeners sets its click listener and
     * before observers submit lists into it.
     */
    private fun initialize() {
        loaded = true
        setupRecyclerView()
        bindListeners()
        observeData()
    }

    private fun bindListeners() {
        // 设置项点击监听
        adapter?.itemClickListener = (object : CommonMaterialViewHolder.OnItemActionListener {
            override fun onItemClick(data: MaterialClipWrapper) {
                openPreview(data.materialClipModel.id)
            }

            // Select taps are passed to canSelect as media data tagged "universal" and
            // COMMON_MATERIAL; the selection observer refreshes the items afterwards.
            override fun onSelectClick(data: MaterialClipWrapper) {
                mediaSelectViewModel.canSelect(
                    data.materialClipModel.toMediaData("universal", MaterialType.COMMON_MATERIAL)
                )
            }

        })

        // 列表滚动监听（滚动到底时加载更多）
        binding?.materialList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list can't scroll further down; the
                // true argument requests a further page.
                if (!recyclerView.canScrollVertically(1) && !isLoading()) {
                    materialViewModel.loadSubCategoryData(category?.id ?: "", true)
                }
            }
        })
    }

    /**
     * The full-page loader is shown only when no materials are held yet; for example, reopening a
     * category that already has items keeps it hidden.
     */
    private fun updateLoadingView() {
        binding?.lvPageLoading?.apply {
            setLoadingBackGround(null)
            visibility = getMaterials().isEmpty().toVisibility()
        }
    }

    private fun observeData() {
        // 监听素材加载结果
        materialViewModel.loadSubCategoryData(category?.id ?: "", false).observe(
            viewLifecycleOwner,
            object : Observer<Resource2<MaterialPageInfo>> {
                override fun onChanged(t: Resource2<MaterialPageInfo>) {
                    when (t.status) {
                        // Status 2 goes to handleLoadState, while 0 and 3 go to handleLoadSuccess;
                        // any other status is ignored.
                        2 -> {
                            handleLoadState(t)
                        }
                        0, 3 -> {
                            handleLoadSuccess(t)
                        }
                    }
                }

            })

        // 选中列表变化时更新item的选中状态
        mediaSelectViewModel.selectMediaLiveData.observe(
            viewLifecycleOwner,
            object : Observer<List<MediaDataWrapper>> {
                override fun onChanged(t: List<MediaDataWrapper>) {
                    // Every selection change rebuilds the whole list so that selected flags and
                    // order labels stay in sync.
                    updateItems(getMaterials(), t)
                }

            })

        stateViewModel.tabIndex.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int) {
                // The tab index value is used directly as the extra bottom padding height.
                setBottomPadding(t)
            }
        })
    }

    private fun setupRecyclerView() {
        // Runs before the adapters exist because it only touches lvPageLoading.
        updateLoadingView()
        loadingView = LoadingView(requireContext())
        binding?.materialList?.apply {
            val materialAdapter = MaterialAdapter()
            this@CommonMaterialSubFragment.adapter = materialAdapter

            recyclerAdapter = HeaderFooterAdapter(materialAdapter)

            // A span count of 3 matches the GridLayoutManager below, with 8dp between columns,
            // 20dp between rows and no outer edge spacing.
            addItemDecoration(
                GridSpacingDecoration(
                    horizontalSpacing = DensityUtils.DpConverter.dpToPx(8f),
                    verticalSpacing = DensityUtils.DpConverter.dpToPx(20f),
                    includeEdge = false,
                    spanCount = 3
                )
            )

            layoutManager = GridLayoutManager(context, 3)
            this.adapter = recyclerAdapter
            // Turning off the item animator keeps the full-list resubmits on selection changes
            // from animating.
            this.itemAnimator = null
        }
    }

    private fun isLoading() = materialViewModel.isCategoryFinished(category?.id ?: "")

    /**
     * Only stores the category; nothing reloads if it is changed after initialize.
     */
    fun setCategory(item: CategoryEntity) {
        category = item
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadingView?.visibility = View.GONE
        } else {
            loadingView?.visibility = View.VISIBLE
        }
    }

    // 根据选中列表刷新items
    private fun updateItems(materials: List<MaterialEntity>, selectList: List<MediaDataWrapper>) {
        // 整个列表的刷新，按照当前item在选择列表中的顺序，用来确定是否被选中，并刷新选中状态
        val clips = materials.map { material ->
            val mediaData = selectList.find { it.data.materialId == material.id }
            // A material that isn't in the selection gets an empty label and isSelected false. The
            // first wrapper whose materialId matches wins; e.g. "a" selected with label "2" gives
            // "a" index "2".
            val selectText = mediaData?.selectText ?: ""
            MaterialClipWrapper(
                materialClipModel = material.toMaterialClipModel(),
                isSelected = mediaData?.isSelected ?: false,
                selectIndex = selectText,
                isSelectable = canPlayMaterial(material)
            )
        }
        adapter?.submitList(clips)
    }

    /**
     * Only a first-page result hides the page loader and shows the error, leaving the list alone
     * for load-more; with null data, isLoadMore == false is false, so no error is shown.
     */
    private fun handleLoadState(it: Resource2<MaterialPageInfo>) {
        setLoadingVisible(isLoading())
        if (it.data?.isLoadMore == false) {
            binding?.lvPageLoading?.visibility = View.GONE
            showNetworkError(it)
        }
    }

    private fun handleLoadSuccess(it: Resource2<MaterialPageInfo>) {
        setLoadingVisible(isLoading())
        binding?.lvPageLoading?.visibility = View.GONE
        // Null materials skip the item update but still reach the footer step; an empty list
        // returns early and also skips the footer step.
        val materialInfo = it.data?.result?.materials
        if (materialInfo != null) {
            if (materialInfo.isEmpty()) {
                Logger.i(
                    "CommonMaterialSubFm",
                    "[handleLoadSuccess] materials is empty."
                )
                return
            } else {
                // Rebuilds from every material held for the category, not just this page, using
                // the current selection.
                updateItems(getMaterials(), mediaSelectViewModel.selectedList)
            }
        }

        if (it.data?.isLoadMore == false) {
            removeLoadingFromAdapter()
        }
    }

    // 显示网络错误信息
    private fun showNetworkError(it: Resource2<MaterialPageInfo>) {
        val binding = binding ?: return
        binding.llNetError.visibility = View.VISIBLE
        // A missing error code is shown as -1 and a missing message as an empty string.
        val errorCode = it.errorCode ?: -1
        binding.tvNetworkError.text = getString(
            R.string.network_error_display,
            it.message ?: "",
            errorCode.toString()
        )
    }

    private fun canPlayMaterial(material: MaterialEntity): Boolean {
        val config = pickerViewModel.pickersConfig
        // A missing duration counts as 0; milliseconds become microseconds (1500 ms gives
        // 1,500,000 µs) before the picker config range check. Out-of-range materials are marked
        // not selectable.
        val onlineMediaExtra = material.getOnlineMediaExtra()
        return MediaFileChecker.isWithinRange(
            config,
            TimeUtil2.millisToMicros(onlineMediaExtra?.duration ?: 0L)
        )
    }

    private fun openPreview(id: String) {
        val activity = activity ?: return
        val fm = activity.supportFragmentManager ?: return
        // A stale id that isn't found returns without opening the preview.
        val index = getMaterials().indexOfFirst { it.id == id }
        if (index < 0) return
        MediaPreviewFragment.show(
            R.id.fl_preview_container,
            fm,
            toPreviewItems(),
            0,
            startPosition = index,
            config = if (AppConfigStore.isTxVideoScene) {
                MaterialPreviewLauncher.buildPreviewConfig()
            } else {
                MediaPreviewFragment.MediaPreviewConfig(fragmentBgColor = R.color.main_color_c3)
            }
        )
    }

    private fun setBottomPadding(bottomHeight: Int) {
        binding?.materialList?.apply {
            // Bottom padding is the tab value plus 32dp in pixels, e.g. 100 plus dpToPx(32f).
            setPadding(
                this.paddingLeft,
                this.paddingTop,
                this.paddingRight,
                bottomHeight + DensityUtils.DpConverter.dpToPx(32f)
            )
        }
    }

    companion object
}

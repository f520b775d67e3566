/*
 * Shows one category's online materials as a three-column staggered grid that pages in more
 * results, tracks download progress and mirrors the current media selection, using three
 * activity-scoped view models. Setup waits for the first onResume, where loadContent builds the
 * views and adapter and then registers the observers, and setCategory must come before that
 * because every query is keyed by the category id, with an empty string as fallback. Page results,
 * selection changes, an empty show list and download updates all end in updateDataList or addData.
 * Both build OnlineMediaWrapper items on a background dispatcher and pass them to the adapter on
 * the main thread. listJob chains these builds so that setData and appendItems run in the order
 * they were requested.
 */
package com.tencent.videocut.picker.material

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import video.report.api.ui.base.BaseFragment
import app.guide.iconlist.adapter.IconListAdapter
import app.guide.iconlist.adapter.ItemViewHolder
import ui.iconlist.factory.IconItemFactory
import app.loading.listener.LoadingSelectionListener
import app.loading.listener.LoadingViewListener
import app.loading.model.LoadingConfig
import app.loading.model.LoadingItemInfo
import app.ui.ToastUtils
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import app.res5.ColorRes
import app.res4.IdRes
import app.res4.LayoutRes
import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.res4.PickersConfig
import com.tencent.videocut.picker.PickersFromScence
import app.res4.StringResources
import app.preview.model.OnlineMediaWrapper
import app.preview.model.PreviewMediaData
import app.picker.binding.MaterialListLoadingBinding
import app.picker.MediaPickerFilter
import com.tencent.videocut.picker.material.model.MaterialViewModel
import download.switchmap.MaterialDownloadLoader
import download.switchmap.toLoadingItemInfo
import download.switchmap.toLoadingItemStatus
import download.switchmap.toMediaData
import download.switchmap.toVisibility
import app.picker.category.item.OnlineItemViewHolder
import com.tencent.videocut.picker.preview.MediaPreviewFragment
import app.report4.MaterialReporter
import com.tencent.videocut.picker.view.MediaOnlineItem
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import app.livedata.Resource as Resource2
import app.util.ClickThrottleListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MaterialListFragment : BaseFragment(LayoutRes.material_list_fragment) {
    private val materialViewModel: MaterialViewModel by activityViewModels()
    private val mediaSelectViewModel: MediaSelectViewModel by activityViewModels()
    private val mediaPickerViewModel: MediaPickerViewModel by activityViewModels()

    /**
     * Stays null until setupAdapter runs inside loadContent, so readers such as collectMediaItems
     * must cope with null.
     */
    private val adapter: IconListAdapter?
        get() = _adapter
    private var category: CategoryEntity? = null
    private var _adapter: IconListAdapter? = null
    /**
     * Set in loadContent and cleared in onDestroyView, so setup runs once for each view instance.
     */
    private var dataLoaded = false
    /**
     * Holds the most recent list-building coroutine; every new build joins it before it starts its
     * own work.
     */
    private var listJob: Job? = null

    private var binding: MaterialListLoadingBinding? = null

    /**
     * Shared by every OnlineItemViewHolder that the adapter creates.
     */
    private val itemListener = object : MediaOnlineItem.ItemClickListener {
        override fun onPreviewClick(item: OnlineMediaWrapper?, view: View) {
            showPreview(view)
        }

        override fun onMaskClick(item: OnlineMediaWrapper?, view: View) {
            // With maxTotalNum 9 and 9 items already selected, the max-count warning appears;
            // otherwise the template_apply_time_not_enough string is shown as a centred toast.
            if (mediaSelectViewModel.getSelectedList().size >= mediaPickerViewModel.pickersConfig.maxTotalNum) {
                ToastUtils.showToastRes(context, StringResources.tavcut_picker_max_select_count_warn)
            } else {
                ToastUtils.showCenterToast(view.context, view.context.getString(StringResources.template_apply_time_not_enough))
            }
        }
    }

    /**
     * Lazy, so it is only created when setupAdapter first runs, once the fragment has an activity
     * and view models.
     */
    private val downloadHandler by lazy { MaterialDownloadLoader(this@MaterialListFragment, materialViewModel) }

    /**
     * Built once from the picker scene and the paths in the activity intent, and shared by all
     * item holders.
     */
    private val iconShowHelper by lazy {
        MediaPickerFilter(
            mediaPickerViewModel.pickersFromScence, readIntentMediaList()
        )
    }

    private fun readIntentMediaList(): Set<String> {
        // A missing activity, intent, extras or key gives an empty set, and duplicate paths
        // collapse into one.
        return activity?.intent?.extras?.getStringArrayList("media_list")?.toSet() ?: setOf()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag makes the next onResume run setup again and register its observers
        // against the new viewLifecycleOwner.
        dataLoaded = false
        binding = null
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            loadContent()
        }
        // The category is reported on every resume, not only on the first load.
        category?.let { materialViewModel.reportCategory(it) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound here and released in onDestroyView; every use is null-safe, so calls made outside
        // that window do nothing.
        binding = MaterialListLoadingBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Every item comes from updateDataList or addData, so each customMaterialData is cast to
     * OnlineMediaWrapper; the result is empty before the adapter exists.
     */
    fun collectMediaItems(): List<PreviewMediaData> {
        return adapter?.getItemsCopy()?.map {
            with(it.data.customMaterialData as OnlineMediaWrapper) {
                PreviewMediaData(mediaData = mediaData, materialEntity = data)
            }
        } ?: listOf()
    }

    private fun loadContent() {
        // Set first, so a resume that happens while setup is still running does not start it a
        // second time.
        dataLoaded = true
        // The views and adapter must exist before the observers run, because the observers push
        // their data straight into the adapter.
        setupViews()
        observeViewModels()
    }

    private fun setupAdapter() {
        // Every view type gets the same OnlineItemViewHolder, wired to itemListener and
        // iconShowHelper.
        _adapter = IconListAdapter(object : IconItemFactory {
            override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemViewHolder {
                return OnlineItemViewHolder(parent, itemListener, iconHelper = iconShowHelper)
            }
        }).apply {
            setDownloader(downloadHandler)
            setItemListener(object : LoadingSelectionListener {
                override fun onItemChecked(info: LoadingItemInfo, position: Int) {}
                override fun onItemLongPress(info: LoadingItemInfo, position: Int) {}
                // On uncheck the item's id is stored as the last id in iconShowHelper, the root
                // view goes through MediaFileChecker.applyEffect, and the max-count toast appears
                // when the selection model rejects the media.
                override fun onItemUnchecked(info: LoadingItemInfo, position: Int) {
                    info.data.customMaterialData.let {
                        if (it is OnlineMediaWrapper) {
                            iconShowHelper.setLastId(it.data.id)
                            binding?.root?.let { root ->
                                MediaFileChecker.applyEffect(root)
                            }
                            if (!mediaSelectViewModel.canSelect(it.mediaData)) {
                                ToastUtils.showToastRes(context, StringResources.tavcut_picker_max_select_count_warn)
                            }
                        }
                    }
                }
            })

            // Clicks are reported only when the picker was opened with REPLACE_FROM_EDIT; repeat
            // selection is always allowed.
            setConfig(
                LoadingConfig(
                    allowRepeatSelect = true,
                    shouldNotifyClick = mediaPickerViewModel.pickersFromScence == PickersFromScence.REPLACE_FROM_EDIT,
                    alwaysSelectDownloadData = false
                )
            )

            setViewBinder(object : LoadingViewListener {
                override fun onItemViewClick(
                    itemView: View, loadingItemInfo: LoadingItemInfo, position: Int
                ) {
                    (loadingItemInfo.data.customMaterialData as? OnlineMediaWrapper)?.let {
                        // With no category set, the report uses empty strings for both the
                        // category id and parentSubId.
                        it.data?.let { entity ->
                            MaterialReporter.reportMaterialSelect(
                                itemView, entity.id, category?.id ?: "", category?.parentSubId ?: ""
                            )
                        }
                    }
                }
            })
        }
    }

    private fun observeViewModels() {
        // The first request passes false; later pages come from the scroll listener with true, and
        // retry uses the default argument.
        materialViewModel.loadSubCategoryData(category?.id ?: "", false)
            .observe(viewLifecycleOwner,
                object : Observer<Resource2<MaterialViewModel.MaterialPageInfo>> {
                    override fun onChanged(resource: Resource2<MaterialViewModel.MaterialPageInfo>) {
                        // Statuses 0 and 3 carry page data; status 2 shows the retry view when nothing is loaded
                        when (resource.status) {
                            0, 3 -> handleMaterialResult(
                                resource
                            )

                            // On status 2 the retry button is shown only when the cache for this
                            // category is empty, so a list that is already on screen stays in
                            // place.
                            2 -> {
                                binding?.retryButton?.root?.visibility =
                                    materialViewModel.getMaterials(category?.id ?: "").isEmpty().toVisibility()
                            }

                            else -> {}
                        }
                    }
                })

        mediaSelectViewModel.selectMediaLiveData.observe(
            viewLifecycleOwner,
            object : Observer<List<MediaDataWrapper>> {
                override fun onChanged(list: List<MediaDataWrapper>) {
                    // A change in selection rebuilds every item from the cached materials so that
                    // the select index and text stay current.
                    updateDataList(selectedMedia = list)
                }
            }
        )
        mediaPickerViewModel.showDataLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Pair<List<MediaData>, Int>> {
                override fun onChanged(pair: Pair<List<MediaData>, Int>) {
                    // Only an empty media list triggers a rebuild; the Int in the pair is ignored.
                    if (pair.first.isEmpty()) {
                        updateDataList()
                    }
                }
            }
        )
        materialViewModel.downloadStatusLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Map<String, DownloadStatus>> {
                override fun onChanged(map: Map<String, DownloadStatus>) {
                    // The map value is not used; updateDataList reads the status map itself
                    // through getDownloadStatusMap.
                    updateDataList()
                }
            }
        )
    }

    private fun setupViews() {
        // The spinner shows only when nothing is cached for this category yet.
        binding?.loading?.apply {
            setLoadingBackGround(null)
            visibility =
                materialViewModel.getMaterials(category?.id ?: "").isEmpty().toVisibility()
        }
        // Retry hides the button, asks for the category again and shows the spinner until the next
        // result hides it.
        binding?.retryButton?.root?.setOnClickListener(
            ClickThrottleListener(
                clickAction = {
                    binding?.retryButton?.root?.visibility = View.GONE
                    materialViewModel.loadSubCategoryData(category?.id ?: "")
                    binding?.loading?.visibility = View.VISIBLE
                })
        )
        setupAdapter()
        binding?.materialList?.apply {
            // With GAP_HANDLING_NONE the layout manager does not move items between the three
            // spans to fill gaps.
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL).apply {
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                }
            adapter = this@MaterialListFragment.adapter
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // When scrolling down is no longer possible, the list is at its bottom and
                        // the next page is requested; this can fire on several scroll events in a
                        // row.
                        if (!recyclerView.canScrollVertically(1)) {
                            materialViewModel.loadSubCategoryData(category?.id ?: "", true)
                        }
                    }
                })
            // No item animations run when setData replaces the whole list.
            itemAnimator = null
        }
    }

    fun setListPadding(bottom: Int) {
        binding?.materialList?.setPadding(0, 0, 0, bottom)
    }

    private fun showPreview(view: View) {
        // This is the adapter position of the clicked item view, or 0 once the binding is gone; it
        // becomes the start index into collectMediaItems.
        val clickPosition = binding?.materialList?.getChildAdapterPosition(view) ?: 0
        activity?.let { activity ->
            val secondFragmentManager = activity.supportFragmentManager
            val containerId = IdRes.fl_preview_container
            val viewPagerStartPos = 0

            // Opens the preview in the activity's preview container with every item now in the
            // adapter.
            MediaPreviewFragment.show(containerId,
                secondFragmentManager,
                collectMediaItems(),
                viewPagerStartPos,
                clickPosition,
                MediaPreviewFragment.MediaPreviewConfig(ColorRes.main_color_c3))

        }
    }

    /**
     * Must be called before the first onResume, because loadContent and every query read this
     * value.
     */
    fun setCategory(category: CategoryEntity) {
        this.category = category
    }

    /**
     * The defaults are read again on every call, so callers that pass no arguments always get the
     * current cache and selection.
     */
    private fun updateDataList(
        originData: List<MaterialEntity> = materialViewModel.getMaterials(category?.id ?: ""),
        selectedMedia: List<MediaDataWrapper> = mediaSelectViewModel.getSelectedList()
    ) {
        val previous = listJob
        // Items are mapped off the main thread; joining the previous job first stops an older
        // build from landing after a newer one.
        listJob = lifecycleScope.launch(Dispatchers.Default) {
            previous?.join()
            val downloadMap = materialViewModel.getDownloadStatusMap()

            val items = originData.toMutableList().map { materialEntity ->
                val mediaData = materialEntity.toMediaData()
                // Items are matched to the selection by mediaPath; an item with no match gets
                // selectIndex -1, empty text and isSelected false.
                val indexInMediaList = selectedMedia.find { it.data.mediaPath == mediaData.mediaPath }
                val selectIndex = indexInMediaList?.selectIndex ?: -1
                val downloadStatus = downloadMap[materialEntity.id].toLoadingItemStatus()
                val canSelectItem = canSelectItem(mediaPickerViewModel.pickersConfig, mediaData)
                val selectText = indexInMediaList?.selectText ?: ""
                val isSelected = indexInMediaList?.isSelected ?: false
                OnlineMediaWrapper(
                    materialEntity, mediaData, downloadStatus, isSelected, selectText, canSelectItem, selectIndex
                ).apply { label = materialEntity.id }.toLoadingItemInfo(1)
            }
            // The adapter is touched only on the main thread.
            withContext(Dispatchers.Main) {
                adapter?.setData(items)
            }
        }
    }

    /**
     * Items from a new page are always built unselected, whatever the current selection holds.
     */
    private fun addData(materials: List<MaterialEntity>) {
        val previous = listJob
        listJob = lifecycleScope.launch(Dispatchers.Default) {
            previous?.join()
            val downloadMap = materialViewModel.getDownloadStatusMap()

            val info = materials.toMutableList().map { materialEntity ->
                val mediaData = materialEntity.toMediaData()
                val downloadStatus = downloadMap[materialEntity.id].toLoadingItemStatus()
                val canSelectItem = canSelectItem(mediaPickerViewModel.pickersConfig, mediaData)
                OnlineMediaWrapper(
                    materialEntity, mediaData, downloadStatus, isSelectable = canSelectItem, selectIndex = -1
                ).apply { label = materialEntity.id }.toLoadingItemInfo(1)
            }
            withContext(Dispatchers.Main) {
                adapter?.appendItems(info, 3)
            }
        }
    }

    private fun handleMaterialResult(
        resource: Resource2<MaterialViewModel.MaterialPageInfo>
    ) {
        // The spinner hides for both data statuses, even when the page turns out to be empty.
        binding?.loading?.visibility = View.GONE
        resource.data?.result?.materials?.let { materials ->
            if (materials.isEmpty()) {
                // An empty page leaves the current list unchanged.
                return
            }
            if (resource.data?.isLoadMore == true) {
                addData(materials)
            } else {
                // On a first or refreshed page the whole list is rebuilt from the cache, not just
                // from the page that arrived.
                updateDataList(materialViewModel.getMaterials(category?.id ?: ""))
            }
        }
    }

    // Type 0 media must also fit the configured duration range
    private fun canSelectItem(pickersConfig: PickersConfig, mediaData: MediaData): Boolean {
        return when {
            // Once the selected total equals the maximum, for example 5 of 5, every item is marked
            // as not selectable.
            pickersConfig.selectTotalNumber == pickersConfig.maxTotalNum -> false
            mediaData.type == 0 -> {
                // Both bounds are inclusive: with a minimum of 3000 and a maximum of 60000, a
                // duration of 2000 fails and a duration of 3000 passes.
                mediaData.duration >= pickersConfig.minDuration && mediaData.duration <= pickersConfig.maxDuration
            }

            else -> true
        }
    }

    companion object
}

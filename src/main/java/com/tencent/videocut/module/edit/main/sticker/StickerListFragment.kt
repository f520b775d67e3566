/*
 * Shows one sticker category as a four-column grid, fills it from the sticker view model's list
 * LiveData, and keeps the grid's selection matched to the store's active sticker. The binding
 * exists only between onCreateView and onDestroyView. onViewCreated sets up the grid, starts the
 * observers and wires the retry button inside that window. When the adapter asks for a download,
 * the material download service's LiveData is observed and each status is passed on to the
 * adapter's loading listener. A no-network panel is shown at setup when offline and hidden once a
 * non-empty list arrives.
 */
package com.tencent.videocut.module.edit.main.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import app.ui.spacing.GridSpacingDecoration
import ui.iconlist.factory.DefaultIconItemFactory
import ui.iconlist.factory.ItemBinder
import app.loading.listener.LoadingListener
import app.loading.listener.LoadingSelectionListener
import app.loading.model.LoadingItemInfo
import app.ui.ToastUtils
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.R
import app.ui.binding4.StickerListBinding
import app.edit.viewmodel.ReducerViewModelFactory
import app.edit.viewmodel.StoreViewModelFactory
import app.edit.action3.UpdateLastClickMaterialIdAction
import app.download.switchmap3.CategoryAdapter
import download.core.DownloadInfo
import app.media2.MaterialDownloadService
import app.util.NetworkUtil

/**
 * categoryId picks which list the view model returns and is also handed to the adapter.
 */
class StickerListFragment(
    private val categoryId: String = ""
) : BaseFragment() {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * tree after its view is gone.
     */
    private var binding: StickerListBinding? = null
    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Both view models are scoped to this fragment but built over the activity-scoped edit store,
     * so their state is shared with the rest of the editor.
     */
    private val stickerViewModel: StickerViewModel by viewModels { ReducerViewModelFactory(editViewModel.store) }
    private val stickerListViewModel: StickerListViewModel by viewModels { StoreViewModelFactory(editViewModel.store) }
    private val adapter: CategoryAdapter by lazy {
        CategoryAdapter(categoryId, DefaultIconItemFactory)
    }

    /**
     * Routes the adapter's download requests to downloadMaterial. With a null listener there is
     * nowhere to report progress, so the request is dropped.
     */
    private val downloadHandler: ItemBinder by lazy {
        object : ItemBinder {
            override fun bind(info: LoadingItemInfo, position: Int, loadListener: LoadingListener?) {
                downloadMaterial(info, loadListener ?: return)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StickerListBinding.inflate(inflater, container, false)
        return requireBinding().root.also {
            FragmentViewHelper.attach(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initObserver()
        bindEvent()
    }

    /**
     * Throws NullPointerException outside the view lifecycle, for example from a callback that
     * arrives after onDestroyView.
     */
    private fun requireBinding() = binding!!

    private fun bindEvent() {
        requireBinding().noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                updateDataSource()
            }
        })
    }

    private fun initObserver() {
        updateDataSource()
        // The emitted id is ignored. selectItemByActiveSticker queries the store again for the
        // current state.
        stickerViewModel.selectLiveData { state -> state.stickerState.activeId }.observe(viewLifecycleOwner, object :
            Observer<String?> {
            override fun onChanged(activeStickerId: String?) {
                selectItemByActiveSticker()
            }
        })
        // Keep the adapter selection in sync with the material of the active sticker
        stickerViewModel.selectLiveData { state ->
            state.mediaModel.stickers.find { it.uuid == state.stickerState.activeId }?.materialId
        }.observe(viewLifecycleOwner, object : Observer<String?> {
            // A blank material id, or one not among the adapter's current items, clears the
            // selection. For example, an active sticker from another category leaves nothing
            // selected in this grid.
            override fun onChanged(materialId: String?) {
                if (materialId.isNullOrBlank()) {
                    adapter.clearSelection()
                    return
                }

                val selectedItem = adapter.getItemsCopy().find { it.data.id == materialId }
                if (selectedItem == null) {
                    adapter.clearSelection()
                } else {
                    adapter.selectItemById(materialId)
                }
            }
        })
    }

    private fun initRecyclerView() {
        requireBinding().stickerRv.apply {
            // A null item animator turns off the default change animations when items are rebound
            // for progress and selection.
            setItemAnimator(null)
            adapter = this@StickerListFragment.adapter
            // The span count of 4 matches the column count given to the spacing decoration below.
            layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            val lastRowExtraSpace =
                this@StickerListFragment.resources.getDimensionPixelOffset(R.dimen.d30)
            addItemDecoration(
                GridSpacingDecoration(
                    this@StickerListFragment.resources.getDimensionPixelOffset(R.dimen.d09),
                    this@StickerListFragment.resources.getDimensionPixelOffset(R.dimen.d09),
                    false,
                    4,
                    lastRowExtraSpace
                )
            )
        }
        adapter.setDownloader(downloadHandler)
        // Checking an item does nothing here. The unchecked callback hands the item to
        // stickerListViewModel, and a long press records its material id in the store.
        adapter.setItemListener(object : LoadingSelectionListener {
            override fun onItemChecked(info: LoadingItemInfo, position: Int) {
            }

            override fun onItemUnchecked(info: LoadingItemInfo, position: Int) {
                stickerListViewModel.onItemSelected(info)
            }

            override fun onItemLongPress(info: LoadingItemInfo, position: Int) {
                stickerViewModel.dispatch(UpdateLastClickMaterialIdAction(info.data.id))
            }
        })

        // Connectivity is checked only once, at setup. After that the panel is hidden only by a
        // non-empty list.
        context?.let {
            setNoNetLayoutVisibility(!NetworkUtil.isNetworkConnected(it))
        }
    }

    /**
     * Each call registers another observer on the category list, bound to the view lifecycle. Each
     * emission replaces the adapter data and re-applies the selection, since new data carries
     * none. An empty list leaves the panel's visibility as it was.
     */
    private fun updateDataSource() {
        stickerViewModel.getStickerListLiveData(categoryId).observe(viewLifecycleOwner, object :
            Observer<List<LoadingItemInfo>> {
            override fun onChanged(items: List<LoadingItemInfo>) {
                adapter.setData(items)
                selectItemByActiveSticker()
                requireBinding().noNetLayout.setLoadingState(false)
                if (items.isNotEmpty()) {
                    setNoNetLayoutVisibility(false)
                }
            }
        })
        stickerListViewModel.activeStickerId = categoryId
    }

    /**
     * Reads a snapshot of the store. If an active id is set but no sticker has that uuid, the
     * current selection is left as it is rather than cleared.
     */
    private fun selectItemByActiveSticker() {
        val activeId = stickerViewModel.query { it.stickerState.activeId }
        if (activeId.isNullOrEmpty()) {
            adapter.clearSelection()
            return
        }

        val activeSticker = stickerViewModel.query { state -> state.mediaModel.stickers.find { it.uuid == activeId } }
        activeSticker?.let {
            adapter.selectItemById(it.materialId)
        }
    }

    private fun downloadMaterial(itemInfo: LoadingItemInfo, loadListener: LoadingListener) {
        val service = Router.getService(MaterialDownloadService::class.java)
        // The cast throws ClassCastException if customMaterialData is not a MaterialEntity.
        // Because the observer is bound to viewLifecycleOwner, updates stop once the view is
        // destroyed.
        service.downloadMaterial(itemInfo.data.customMaterialData as MaterialEntity).observe(viewLifecycleOwner, object :
            Observer<DownloadInfo<MaterialEntity>> {
            override fun onChanged(downloadInfo: DownloadInfo<MaterialEntity>) {
                handleDownloadStatus(downloadInfo, itemInfo, loadListener)
            }
        })
    }

    private fun handleDownloadStatus(it: DownloadInfo<MaterialEntity>, itemInfo: LoadingItemInfo, loadListener: LoadingListener) {
        when (it.status) {
            // savePath is written to the item before onItemClick, so the listener already sees the
            // local file.
            DownloadStatus.COMPLETE -> {
                itemInfo.data.filePath = it.savePath
                loadListener.onItemClick(itemInfo)
            }

            DownloadStatus.DOWNLOADING -> {
                loadListener.onItemProgress(itemInfo, it.progress)
            }
            DownloadStatus.FAILED -> {
                ToastUtils.showCenterToast(
                    context,
                    R.string.network_error_try_again
                )
                // With no error info, the message falls back to the default tip and the code falls
                // back to -1.
                val errorInfo = it.error
                val errorMsg = errorInfo?.errorMsg ?: getString(R.string.default_download_error_tip)
                loadListener.onItemFailed(itemInfo, errorMsg, errorInfo?.errorCode ?: -1)
            }
            // These states report the item as removed to the listener. Any other status is
            // ignored.
            DownloadStatus.NOT_STARTED, DownloadStatus.PENDING, DownloadStatus.STARTED -> {
                loadListener.onItemRemoved(itemInfo)
            }
            else -> Unit
        }
    }

    private fun setNoNetLayoutVisibility(isVisible: Boolean) {
        // GONE takes the panel out of layout instead of only hiding it.
        requireBinding().noNetLayout.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

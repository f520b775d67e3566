/*
 * Shows one category of effects as a four-column grid, downloads an effect's material when it is
 * tapped, and selects the effect once it is ready. The category id comes from the fragment
 * arguments. The list view model is scoped to the parent fragment and built over the edit view
 * model's store, so sibling list fragments share selection and download state. The effect list
 * live data fills the adapter, and its first delivery attaches observers on selection and download
 * state that push later changes into the adapter.
 */
package com.tencent.videocut.module.edit.main.effect.select.list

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
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.sticker.StickerEntry.DownloadState
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.utils.SpecialEffectConfig
import app.download.stretch.toEntryState
import com.tencent.videocut.module.edit.R
import app.ui.binding4.EffectListBinding
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.EffectViewModel
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.DownloadItem
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.SelectedItem
import app.edit.action3.DesireAction
import app.edit.state.EffectSelectionState
import app.edit.viewmodel.StoreViewModelFactory
import download.material.isZip
import app.media2.MaterialDownloadService
import app.util.NetworkUtil
import app.ui.spacing.GridSpacingDecoration
import app.ui.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EffectListFragment : BaseFragment(), EffectListAdapter.OnItemClickListener {
    private var binding: EffectListBinding? = null

    /**
     * Makes requestData attach the two state observers only once per view, even when a retry calls
     * it again; onDestroyView clears it so a recreated view gets its own observers.
     */
    private var stateObserversAttached = false

    /**
     * A missing argument gives an empty id, which matches no real category and is not the effect
     * tab.
     */
    private val categoryId by lazy {
        arguments?.getString(ARG_CATEGORY_ID).orEmpty()
    }

    private val listAdapter by lazy { EffectListAdapter() }

    private val editViewModel: EditViewModel by activityViewModels()

    private val effectViewModel by viewModels<EffectViewModel> (
        { requireParentFragment() },
        { StoreViewModelFactory(editViewModel.store) }
    )

    private val resDownloadService by lazy { Router.getService(MaterialDownloadService::class.java) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = EffectListBinding.inflate(inflater, container, false)
        return binding?.root.also {
            FragmentViewHelper.attach(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        stateObserversAttached = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupRetry()
    }

    private fun setupRetry() {
        binding?.noNetLayout?.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                requestData()
            }
        })
    }

    private fun setupList() {
        val binding = binding ?: return
        listAdapter.listener = this
        val layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.effectListView.apply {
            this.layoutManager = layoutManager
            // Horizontal and vertical spacing share one dimension, and the span count of 4 must
            // match the layout manager's, or the edge spacing is computed for the wrong column
            // count.
            addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimensionPixelOffset(R.dimen.d09),
                    resources.getDimensionPixelOffset(R.dimen.d09),
                    false,
                    4
                )
            )
            adapter = listAdapter
        }
        // The parent publishes the id of the selected tab, and only the fragment whose category
        // matches scrolls, so hidden tabs keep their position.
        effectViewModel.selectIdLiveData.observe(viewLifecycleOwner) { tabId ->
            if (tabId == this@EffectListFragment.categoryId) {
                scrollToDesire()
            }
        }
        // The offline layout is shown up front when there is no network; requestData hides it
        // again only once a non-empty list arrives.
        context?.let {
            setNoNetVisible(!NetworkUtil.isNetworkConnected(it))
        }
        requestData()
    }

    fun scrollToDesire() {
        scrollToDesirePosition()
    }

    private fun isEffectTab(id: String) = TAB_EFFECT == id

    /**
     * 滚动到期望的position;
     */
    private fun scrollToDesirePosition() {
        // A result of -1 means there is no desired item or it is not in this list, so nothing
        // scrolls; otherwise offset 0 puts the item's row at the top.
        val position = listAdapter.getDesirePosition(getDesireItem())
        if (position != -1) {
            (binding?.effectListView?.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(
                position,
                0
            )
        }
    }

    /**
     * 获取期望列表项
     */
    fun getDesireItem(): EffectAdapterItem? {
        // Returns null when no desired state has been stored.
        return effectViewModel.getStateValue { it.desiredItemState?.desiredItem }
    }

    override fun onSelectedItemClick(position: Int, data: EffectAdapterItem) {
        // Tapping the already selected item turns it off by clearing both the desired item and the
        // selection.
        CoroutineScope(Dispatchers.Main).launch {
            effectViewModel.dispatch(DesireAction(null))
            effectViewModel.selectEffect(null)
        }
    }

    override fun onItemClick(position: Int, data: EffectAdapterItem) {
        // The desire is recorded first so that a download finishing later can check whether the
        // user still wants it. For example, tap A (not downloaded), then tap B (downloaded): B is
        // selected and becomes desired, so when A finishes its ids do not match and A stays
        // unselected.
        effectViewModel.dispatch(DesireAction(data))
        when (data.downloadState) {
            DownloadState.DOWNLOAD_NOT_STARTED, DownloadState.DOWNLOADED_ERROR -> {
                // Every status update is turned into an entry state and stored in the shared
                // state, which reaches all list fragments through handleDownloadState.
                resDownloadService.downloadMaterial(data.materialEntity).observe(viewLifecycleOwner, Observer { downloadInfo ->
                    val nextState = downloadInfo.status.toEntryState()
                    effectViewModel.updateDownloadState(data, nextState)
                    if (DownloadState.DOWNLOADED == nextState) {
                        CoroutineScope(Dispatchers.Main).launch {
                            // The effect config is parsed from the saved file before selection, so
                            // the selected item already carries it.
                            data.setConfig(SpecialEffectConfig.parse(data.materialEntity.isZip(), downloadInfo.savePath))
                            val desireItem = getDesireItem() ?: return@launch
                            if (desireItem.categoryId == data.categoryId && desireItem.materialId == data.materialId) {
                                effectViewModel.selectEffect(data)
                            }
                        }
                    }
                })
            }
            DownloadState.DOWNLOADED -> {
                CoroutineScope(Dispatchers.Main).launch {
                    effectViewModel.selectEffect(data)
                }
            }
            else -> {}
        }
    }

    private fun applySelection(
        selectedItem: SelectedItem?
    ) {
        // The adapter highlights the new item, or clears the highlight when it is null, and the
        // list then scrolls to the desired item.
        listAdapter.updateSelection(selectedItem)
        scrollToDesirePosition()
    }

    private fun handleDownloadState(
        downloadItem: DownloadItem
    ) {
        val target = downloadItem.item
        val state = downloadItem.downloadState
        val targetCategoryId = target.categoryId
        // tab_effect 会展示所有下载状态变更
        // 如果是其他tab，只有本tab对应的category才刷新
        if (isEffectTab(targetCategoryId) || isEffectTab(categoryId) || targetCategoryId == categoryId) {
            // A failure toast appears only for changes that pass the category filter above.
            if (state == DownloadState.DOWNLOADED_ERROR) {
                ToastUtils.showToastRes(context, R.string.network_error_try_again)
            }
            listAdapter.updateDownloadState(target, state)
        }
    }

    fun setNoNetVisible(visible: Boolean) {
        binding?.noNetLayout?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun requestData() {
        // Each emission replaces the adapter's whole data set.
        effectViewModel.getEffectListLiveData(categoryId).observe(viewLifecycleOwner, Observer {
            listAdapter.replaceData(it)
            if (!stateObserversAttached) {
                stateObserversAttached = true
                // A null state or a null current item clears the selection in the adapter.
                effectViewModel.getState { state: EffectSelectionState -> state.selectedItemState }.observe(viewLifecycleOwner) { selected ->
                    applySelection(selected?.curItem)
                }
                effectViewModel.getState { state: EffectSelectionState -> state.downloadItemState }.observe(viewLifecycleOwner) {
                    // Download state stays null until a download has been reported, and nothing is
                    // done then.
                    val data = it ?: return@observe
                    handleDownloadState(data.downloadItem)
                }
            }
            // Loading stops on every delivery, but an empty list leaves the offline layout in
            // place so the user can retry.
            binding?.noNetLayout?.setLoadingState(false)
            if (it.isNotEmpty()) {
                setNoNetVisible(false)
            }
        })
    }

    companion object {
        private const val ARG_CATEGORY_ID = "categoryId"

        /**
         * The list with this category id receives download changes from every category.
         */
        private const val TAB_EFFECT = "tab_effect"
    }
}

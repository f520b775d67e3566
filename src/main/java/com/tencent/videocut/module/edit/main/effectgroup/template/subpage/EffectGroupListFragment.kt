/*
 * Shows one sub-category's effect-group templates in a three-column grid and turns taps into
 * edit-store actions. The list view model is scoped to the parent fragment and built from the
 * activity's EditViewModel store, so sibling pages share its selectedMaterialId and materialMap.
 * loadTemplateList feeds the adapter; the adapter's downloader fetches a material, caches it and
 * reports back, and the selection listener then dispatches the add action with the cached material
 * and the previous id. When the store's selected timeline item becomes null, the observer removes
 * the grid's selected group from the edit and clears the grid selection.
 */
package com.tencent.videocut.module.edit.main.effectgroup.template.subpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import app.guide.iconlist.adapter.IconListAdapter
import app.guide.iconlist.adapter.ItemViewHolder
import app.ui.spacing.GridSpacingDecoration
import ui.iconlist.factory.IconItemFactory
import ui.iconlist.factory.ItemBinder
import app.loading.listener.LoadingListener
import app.loading.listener.LoadingSelectionListener
import app.loading.model.LoadingItemInfo
import app.ui.ToastUtils
import app.core.video.module.edit.R
import app.ui.binding4.MagicTemplateListBinding
import app.iconlist.online.EffectGroupViewHolder
import app.iconlist.online.setSelected
import app.edit.viewmodel.StoreViewModelFactory
import app.util.ClickThrottleListener
import app.util.NetworkUtil
import com.tencent.logger.Logger
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupOperationHelper

/**
 * subCategoryId defaults to an empty string and is passed to every list, download and preview
 * call.
 */
class EffectGroupListFragment(private val subCategoryId: String = "") : BaseFragment() {

    companion object {
        private const val TAG = "EffectGroupListFragment"
    }

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * ownerProducer ties the instance to the parent fragment, so it outlives this page's view and
     * is shared with sibling list pages.
     */
    private val templateViewModel: EffectGroupTemplateListViewModel by viewModels(ownerProducer = { requireParentFragment() }) {
        StoreViewModelFactory(editViewModel.store)
    }

    private val adapter: IconListAdapter by lazy {
        IconListAdapter(createItemFactory())
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through safe calls, so
     * late callbacks do nothing.
     */
    private var binding: MagicTemplateListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MagicTemplateListBinding.inflate(inflater, container, false)
        val root = binding?.root
        FragmentViewHelper.attach(this, root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Runs on the shared view model each time this page's view goes away, after the binding is
        // dropped.
        templateViewModel.onAddEffectGroup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter, its downloader and its listener are attached before
        // loadTemplateList delivers data, and initObserver reads the adapter's selection.
        initRecyclerView()
        initLayoutClick()
        loadTemplateList()
        initObserver()
    }

    private fun createItemFactory(): IconItemFactory {
        return object : IconItemFactory {
            override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemViewHolder {
                // Tapping a card opens a preview with this page's sub-category id; a null info is
                // ignored.
                return EffectGroupViewHolder(parent, object : EffectGroupOnlineItem.OnEffectGroupClickListener {
                    override fun onEffectGroupClick(info: LoadingItemInfo?, view: View) {
                        info?.let {
                            templateViewModel.openPreview(subCategoryId, it)
                        }
                    }
                })
            }
        }
    }

    private fun initLayoutClick() {
        // Tapping the no-network layout retries the load through a ClickThrottleListener.
        binding?.noNetLayout?.rootView?.setOnClickListener(ClickThrottleListener {
            loadTemplateList()
        })
    }

    private fun initObserver() {
        templateViewModel.selectLiveData { it.timeLineState.selectedItem }.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                // -1 means nothing is selected in the grid, and then only clearSelection runs.
                // Example: with position 4 selected and the timeline selection cleared, item 4 is
                // unmarked, its effect group is removed by id, and the grid selection is cleared.
                adapter.selectedPosition.run {
                    if (this != -1) {
                        val loadingItemInfo = adapter.getItemsCopy().get(this) as LoadingItemInfo
                        loadingItemInfo.setSelected(false)
                        EffectGroupOperationHelper.dispatchRemoveEffectGroups(editViewModel, loadingItemInfo.data.id)
                    }
                }
                adapter.clearSelection()
            }
        })
    }

    private fun initRecyclerView() {
        binding?.magicRv?.let {
            // With no item animator, notifyItemChanged on selection redraws the cell without a
            // change animation.
            it.itemAnimator = null
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
            val spacingTop = resources.getDimensionPixelOffset(R.dimen.d30)
            // The span count 3 given to the decoration matches the GridLayoutManager above;
            // spacingTop is passed as its last argument.
            it.addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimensionPixelOffset(R.dimen.d04P6),
                    resources.getDimensionPixelOffset(R.dimen.d04P6),
                    false,
                    3,
                    spacingTop
                )
            )
        }

        adapter.setDownloader(downloadHandler)

        adapter.setItemListener(object : LoadingSelectionListener {
            // IconListAdapter reports a selection through onItemUnchecked (as its other lists read it).
            override fun onItemUnchecked(info: LoadingItemInfo, pos: Int) {
                Logger.d(TAG, "onItemSelected info.data.id:${info.data.id}")
                // The previous id is read before it is overwritten, so the add action gets both
                // the new material and the id it replaces; the material comes from materialMap,
                // which cacheMaterial fills when a download finishes.
                val lastMaterialId = templateViewModel.selectedMaterialId
                templateViewModel.selectedMaterialId = info.data.id
                info.setSelected(true)
                adapter.notifyItemChanged(pos)
                EffectGroupOperationHelper.dispatchAddEffectGroupModelAction(
                    editViewModel, templateViewModel.playerRepo, templateViewModel.materialMap[info.data.id], lastMaterialId
                )
            }

            override fun onItemChecked(info: LoadingItemInfo, pos: Int) {
                Logger.d(TAG, "onItemUnSelected")
            }

            override fun onItemLongPress(info: LoadingItemInfo, position: Int) {
                Logger.d(TAG, "onItemClicked")
                // Unmarks the previously selected item only when it differs from the pressed
                // position; -1 means no selection.
                adapter.selectedPosition.takeIf { p -> p != -1 && p != position }?.let {
                    (adapter.getItemsCopy()[it] as LoadingItemInfo).run { setSelected(false) }
                }
            }
        })

        context?.let {
            // The no-network layout is shown up front when offline and hidden again only once a
            // non-empty list arrives.
            setLayoutVisible(!NetworkUtil.isNetworkConnected(it))
        }
    }

    private val downloadHandler: ItemBinder by lazy {
        object :
            ItemBinder {
            /**
             * onItemRemoved is called on the listener before the download starts. Status 0 caches
             * the result and reports through onItemClick; status 2 shows a toast and reports
             * failure, falling back to an empty message and code -1; other statuses are ignored.
             * The observer is bound to viewLifecycleOwner, so it stops with the view.
             */
            override fun bind(info: LoadingItemInfo, position: Int, loadListener: LoadingListener?) {
                loadListener?.onItemRemoved(info)
                templateViewModel.downloadMaterial(subCategoryId, info).observe(viewLifecycleOwner, Observer {
                    when (it.status) {
                        0 -> {
                            templateViewModel.cacheMaterial(info, it.data)
                            loadListener?.onItemClick(info)
                        }
                        2 -> {
                            ToastUtils.instance.showToastRes(context, R.string.download_effect_group_failed)
                            loadListener?.onItemFailed(info, it.message ?: "", it.errorCode ?: -1)
                        }
                    }
                })
                templateViewModel.downloadMaterial(subCategoryId, info)
            }
        }
    }

    private fun loadTemplateList() {
        // Each emission replaces the adapter's data; an empty list leaves the no-network layout as
        // it was.
        templateViewModel.getTemplateList(subCategoryId, false).observe(viewLifecycleOwner, Observer {
            Logger.d(TAG, "requestTemplateList result:${it.size}")
            adapter.setData(it)
            if (it.isNotEmpty()) {
                setLayoutVisible(false)
            }
        })
    }

    private fun setLayoutVisible(visible: Boolean) {
        binding?.noNetLayout?.rootView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/*
 * Shows one tag's clips in a three-column grid and keeps them in step with the actors chosen for
 * that tag. The tag comes from the arguments that newInstance sets and is kept in the fragment's
 * own view model. The actor choice, the IP and the selection live in activity-scoped view models
 * that this fragment shares with the group page. Each load passes the tag, its selected actors and
 * the IP's cid and lid to the clip view model, and the adapter shows the clip list that model
 * publishes. Tapping a clip opens a preview over all loaded clips; its select button goes through
 * the selection view model.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.material.model.toMediaData
import app.material.ui.MaterialPreviewLauncher
import app.picker.material.adapter.MaterialAdapter
import app.picker.material.adapter.MaterialClipWrapper
import com.tencent.vcut.R
import com.tencent.videocut.picker.MaterialType
import com.tencent.videocut.picker.txvideo.adapter.CommonMaterialViewHolder
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialGroupClipListViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialGroupViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import video.report.api.ui.base.BaseFragment

/**
 * Clips of one tag of the IP group page, filtered by the actors chosen for that tag; more pages
 * load when the list reaches its end.
 */
class MaterialGroupClipListFragment : BaseFragment(R.layout.fragment_material_group_clip_list) {
    private val clipListViewModel by viewModels<MaterialGroupClipListViewModel>()
    private val groupViewModel by activityViewModels<MaterialGroupViewModel>()
    private val mediaSelectViewModel by activityViewModels<MediaSelectViewModel>()
    private val adapter = MaterialAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment built without newInstance gets an empty tag rather than failing.
        clipListViewModel.setTag(arguments?.getString(KEY_TAG).orEmpty())
        view.findViewById<RecyclerView>(R.id.rv_material_group_clip).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@MaterialGroupClipListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Each scroll event that leaves the list unable to scroll further down asks
                    // for the next page.
                    if (!recyclerView.canScrollVertically(1)) loadClips(true)
                }
            })
        }
        adapter.itemClickListener = object : CommonMaterialViewHolder.OnItemActionListener {
            override fun onItemClick(data: MaterialClipWrapper) {
                // Without an activity there is no fragment manager to host the preview, so the tap
                // is dropped.
                val fm = activity?.supportFragmentManager ?: return
                MaterialPreviewLauncher.openPreview(
                    data.materialClipModel.uuid, clipListViewModel.getClipItems(), fm, SOURCE, MaterialType.IP_MATERIAL
                )
            }

            override fun onSelectClick(data: MaterialClipWrapper) {
                mediaSelectViewModel.canSelect(data.materialClipModel.toMediaData(SOURCE, MaterialType.IP_MATERIAL))
            }
        }
        clipListViewModel.clipItemLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Done in the actor list republishes the tag's actors; the list reloads from page 1.
        groupViewModel.tagActors.observe(viewLifecycleOwner) {
            // Every tag page observes the same tagActors; comparing the pair's first value makes
            // only the page of the changed tag reload.
            if (it.first == clipListViewModel.getTag()) loadClips(false)
        }
        loadClips(false)
    }

    private fun loadClips(isMore: Boolean) {
        val tag = clipListViewModel.getTag()
        val ip = groupViewModel.ip
        // With no IP set, the request carries empty cid and lid instead of failing.
        clipListViewModel.loadClipData(tag, groupViewModel.getSelectedActors(tag), isMore, ip?.cid.orEmpty(), ip?.lid.orEmpty())
    }

    companion object {
        private const val KEY_TAG = "material_group_tag"
        /**
         * Source recorded with previews and selections made from this page.
         */
        private const val SOURCE = "snippet"

        fun newInstance(tag: String) = MaterialGroupClipListFragment().apply {
            arguments = Bundle().apply { putString(KEY_TAG, tag) }
        }
    }
}

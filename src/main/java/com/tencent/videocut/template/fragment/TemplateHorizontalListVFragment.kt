/*
 * Shows one template sub-category as a horizontal list, sharing three activity-scoped view models
 * with other screens. newInstance stores the sub-category id and index in the arguments, and lazy
 * fields read them back once the view exists. onViewCreated sets up the adapter and sends item
 * clicks to the list view model. It then observes two streams: the sub-category's template list,
 * which fills the adapter, and the player's template model, which sets the highlighted item.
 */
package com.tencent.videocut.template.fragment

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.TextureView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preview.PreviewCallback
import app.template.ui.binding.RecyclerBinding as FragmentTavcutTemplateListBinding
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.template.R
import com.tencent.videocut.template.TemplateListDataViewModel
import com.tencent.videocut.template.TemplatePlayerViewModel
import com.tencent.videocut.template.TemplatePreviewViewModel
import com.tencent.videocut.template.adapter.TemplateHorizontalListAdapter
import video.report.api.ui.base.BaseFragment

class TemplateHorizontalListVFragment : BaseFragment(R.layout.fragment_panel_template_list) {

    private val listDataViewModel by activityViewModels<TemplateListDataViewModel>()
    private val playerViewModel by activityViewModels<TemplatePlayerViewModel>()
    private val previewViewModel by activityViewModels<TemplatePreviewViewModel>()

    private val adapter by lazy { TemplateHorizontalListAdapter() }

    /**
     * Without the argument the id falls back to an empty string, which is still passed to the list
     * query.
     */
    private val subCategoryId: String by lazy {
        arguments?.getString(EXTRA_SUB_CATEGORY_ID) ?: ""
    }

    //判断当前是否是第一个子分类
    private val categoryIndex: Int? by lazy {
        // A missing key reads as 0, but with no arguments bundle at all the value is null, so the
        // check below fails.
        arguments?.getInt(EXTRA_INDEX, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTavcutTemplateListBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        adapter.setListener(object : PreviewCallback {
            override fun onMaterialClick(materialEntity: MaterialEntity) {
                listDataViewModel.onSelectTemplate(materialEntity)
            }

            override fun onPreviewStart() {
            }

            override fun onSurfaceReady(videoUrl: String, texture: SurfaceTexture?, videoView: TextureView) {
            }

            override fun onPreviewPause() {
            }

            override fun onPreviewStop() {
            }

        })
        binding.recyclerView.addItemDecoration(HorizontalSpaceDecoration(resources.getDimensionPixelSize(R.dimen.d16)))
        listDataViewModel.getTemplateBySubCategory(subCategoryId)
                .observe(viewLifecycleOwner) {
                    // A result with no data is skipped, leaving the adapter's current items in
                    // place.
                    val list = it.data ?: return@observe
                    val initialMaterialEntity = previewViewModel.getInitialMaterialEntity()
                    // For index 0 with an initial material, that material goes first and any
                    // fetched item with its id is dropped, so initial B and fetched [A, B, C] give
                    // [B, A, C].
                    if (categoryIndex == 0 && initialMaterialEntity != null) {
                        val newList = mutableListOf<MaterialEntity>(initialMaterialEntity).apply {
                            addAll(list.filter { it.id != initialMaterialEntity.id })
                        }
                        adapter.updateItems(newList)
                    } else {
                        adapter.updateItems(list)
                    }
                }

        playerViewModel.getTemplateModel().observe(viewLifecycleOwner) {
            if (it != null) {
                // A null model leaves the previous highlight unchanged.
                adapter.setSelectedId(it.materialId)
            }
        }
    }

    override fun onDestroyView() {
        // The fragment's lazy adapter outlives the view, so it is detached from the old
        // RecyclerView here; bind is called again on the view only to reach that RecyclerView.
        view?.let { FragmentTavcutTemplateListBinding.bind(it).recyclerView.adapter = null }
        super.onDestroyView()
    }

    class HorizontalSpaceDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the right edge gets spacing, so every item, the last included, has a gap after
            // it and none before it.
            outRect.right = spacing
        }
    }

    companion object {
        /**
         * Both values go in the arguments bundle so the fragment can read them again when the
         * system re-creates it.
         */
        fun newInstance(index: Int, subCategoryId: String): Fragment = TemplateHorizontalListVFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_SUB_CATEGORY_ID, subCategoryId)
                putInt(EXTRA_INDEX, index)
            }
        }

        private const val EXTRA_SUB_CATEGORY_ID = "extra_sub_category_id"
        private const val EXTRA_INDEX = "extra_index"
    }
}

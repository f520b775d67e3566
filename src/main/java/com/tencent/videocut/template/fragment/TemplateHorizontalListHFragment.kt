/*
 * Shows one sub-category's templates as a horizontal list and sends taps to view models shared
 * with the activity. When the view is created, it binds the list, loads that sub-category's
 * templates and, in the category at index 0, moves the preview's initial template to the front. It
 * then keeps the highlighted item matched to the player's current template model. Preview
 * callbacks other than a tap do nothing here.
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
import video.report.api.ui.base.BaseFragment
import app.template.ui.binding.RecyclerBinding as FragmentTavcutTemplateListBinding
import app.preview.PreviewCallback
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.template.R
import com.tencent.videocut.template.TemplateListDataViewModel
import com.tencent.videocut.template.TemplatePlayerViewModel
import com.tencent.videocut.template.TemplatePreviewViewModel
import com.tencent.videocut.template.adapter.TemplateVerticalListAdapter

class TemplateHorizontalListHFragment : BaseFragment(R.layout.fragment_panel_template_list) {

    /**
     * All three view models are scoped to the activity, so their state is shared with the host
     * activity and its other fragments.
     */
    private val listDataViewModel by activityViewModels<TemplateListDataViewModel>()
    private val playerViewModel by activityViewModels<TemplatePlayerViewModel>()
    private val previewViewModel by activityViewModels<TemplatePreviewViewModel>()
    private val adapter by lazy { TemplateVerticalListAdapter() }
    private val subCategoryId: String by lazy {
        arguments?.getString(EXTRA_SUB_CATEGORY) ?: ""
    }
    /**
     * Null when the fragment has no arguments. Null is not equal to 0, so in that case the list is
     * shown without reordering.
     */
    private val categoryIndex: Int? by lazy { arguments?.getInt(EXTRA_INDEX, 0) }

    companion object {
        const val EXTRA_SUB_CATEGORY = "extra_sub_category_id"
        const val EXTRA_INDEX = "extra_index"
        /**
         * The id and index go into the arguments Bundle, which the framework restores when it
         * re-creates the fragment, so both values survive re-creation.
         */
        fun createFragment(index: Int, subCategoryId: String): Fragment {
            return TemplateHorizontalListHFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SUB_CATEGORY, subCategoryId)
                    putInt(EXTRA_INDEX, index)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTavcutTemplateListBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        adapter.setListener(object : PreviewCallback {
            override fun onMaterialClick(materialEntity: MaterialEntity) {
                // A tap does not change the highlight here. The highlight follows the player model
                // observed below.
                listDataViewModel.onSelectTemplate.invoke(materialEntity)
            }

            override fun onSurfaceReady(
                videoUrl: String,
                texture: SurfaceTexture?,
                videoView: TextureView
            ) {
            }

            override fun onPreviewStart() {
            }

            override fun onPreviewPause() {
            }

            override fun onPreviewStop() {
            }
        })

        val spacing = resources.getDimensionPixelSize(R.dimen.d16)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing))

        listDataViewModel.getTemplateBySubCategory(subCategoryId).observe(viewLifecycleOwner) {
            it.data?.let { list ->
                val initialMaterialEntity = previewViewModel.getInitialMaterialEntity()
                // For example, at index 0 with initial template X and loaded list [A, X, B], the
                // adapter gets [X, A, B]. At any other index, or with no initial template, the
                // list is shown as loaded.
                if (categoryIndex != 0 || initialMaterialEntity == null) {
                    adapter.submitList(list)
                } else {
                    // In the first category the initial template goes first, without a duplicate further down
                    adapter.submitList(mutableListOf<MaterialEntity>().apply {
                        add(initialMaterialEntity)
                        list.filter {
                            it.id != initialMaterialEntity.id
                        }.let {
                            addAll(it)
                        }
                    })
                }
            }
        }
        playerViewModel.getTemplateModel().observe(viewLifecycleOwner) {
            // A null template model leaves the current highlight as it is.
            it?.let {
                adapter.setSelectedId(it.materialId)
            }
        }
    }

    class SpacingItemDecoration(
        val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the right edge is offset, so each item, including the last, gets a gap after it
            // and none before it.
            outRect.right = spacing
        }
    }
}

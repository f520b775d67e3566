/*
 * Shows one sub-category's templates in a horizontal list, using view models shared with the host
 * activity. newInstance writes the sub-category id and index into the arguments bundle, and the
 * lazy fields read them back. The list data view model supplies the items and receives taps. The
 * player view model's template state drives the highlighted id. For index 0, the preview's initial
 * material is moved to the front of the list. The adapter is detached from the RecyclerView when
 * the view is destroyed.
 */
package com.tencent.videocut.template.fragment

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.editor.template.databinding.TemplateListBinding
import app.common.editor.template.listener.TemplateItemListener
import video.report.api.ui.base.BaseFragment
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.template.R
import com.tencent.videocut.template.TemplateListDataViewModel
import com.tencent.videocut.template.TemplatePlayerViewModel
import com.tencent.videocut.template.TemplatePreviewViewModel
import com.tencent.videocut.template.adapter.TemplateHorizontalListAdapter

class TemplateHorizontalListFragment : BaseFragment(R.layout.fragment_panel_template_list) {

    private val listDataViewModel by activityViewModels<TemplateListDataViewModel>()
    private val playerViewModel by activityViewModels<TemplatePlayerViewModel>()
    private val previewViewModel by activityViewModels<TemplatePreviewViewModel>()

    /**
     * Lazy and owned by the fragment, so one adapter instance survives view recreation;
     * onDestroyView detaches it, which unregisters the old RecyclerView from it.
     */
    private val adapter: TemplateHorizontalListAdapter by lazy { TemplateHorizontalListAdapter() }

    private val subCategoryId: String by lazy {
        arguments?.getString(EXTRA_SUB_CATEGORY_ID).orEmpty()
    }
    /**
     * Null only when there are no arguments; a bundle without the index reads as 0.
     */
    private val categoryIndex: Int? by lazy {
        arguments?.getInt(EXTRA_INDEX, 0)
    }

    override fun onDestroyView() {
        view?.let { TemplateListBinding.bind(it).recyclerView.adapter = null }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = TemplateListBinding.bind(view)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = this@TemplateHorizontalListFragment.adapter
            this@TemplateHorizontalListFragment.adapter.setItemListener(object : TemplateItemListener {

                override fun onSelect(templateEntity: MaterialEntity) {
                    listDataViewModel.onSelectTemplate(templateEntity)
                }

                // The preview callbacks are left empty here; only selection is acted on.
                override fun onSurfaceTextureAvailable(url: String, surface: SurfaceTexture) {
                }

                override fun onPreviewStart() {
                }

                override fun onPreviewStop() {
                }
            })
            // Adds the spacing to the right of every item, the last one included.
            addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.d16)))

        }
        listDataViewModel.getTemplateBySubCategory(subCategoryId).observe(viewLifecycleOwner) { result ->
            result.data?.let { data ->
                val initialTemplateEntity = previewViewModel.initialMaterialEntity
                // For example, data [A, B, C] with initial material B gives [B, A, C], and an
                // initial X not in the data gives [X, A, B, C].
                if (categoryIndex == 0 && initialTemplateEntity != null) {
                    val newData =
                        mutableListOf(initialTemplateEntity).apply { addAll(data.filter { it.id != initialTemplateEntity.id }) }
                    adapter.setData(newData)
                } else {
                    adapter.setData(data)
                }
            }
        }

        playerViewModel.templateModel.observe(viewLifecycleOwner) { templateState ->
            // 监听模板选中项的变化
            templateState ?: return@observe
            adapter.setSelectedId(templateState.materialId)
        }
    }

    companion object {
        private const val EXTRA_SUB_CATEGORY_ID = "extra_sub_category_id"
        private const val EXTRA_INDEX = "extra_index"

        fun newInstance(index: Int, subCategoryId: String): Fragment {

            return TemplateHorizontalListFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SUB_CATEGORY_ID, subCategoryId)
                    putInt(EXTRA_INDEX, index)
                }
            }
        }
    }

    class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.right = spacing
        }
    }
}

/*
 * Shows recommended IP items as wrapping chips and turns a tap into a search selection.
 * onViewCreated binds the view, sets up the list and its click listener, starts observing
 * recommendations, then asks the fragment-scoped view model for data. A tap clears the shared
 * search focus flag and posts a SearchCondition built from the item's type, fieldTag and text to
 * the activity-scoped main view model. The title stays hidden until a non-empty list arrives.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.tencent.videocut.picker.txvideo.adapter.RecommendIpAdapter
import com.tencent.videocut.picker.txvideo.viewmodel.IPRecommendViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialMainViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialSearchViewModel
import lib.videocut.module.picker.R
import lib.videocut.module.picker.data.model.RecommendIpItem
import lib.videocut.module.picker.data.model.SearchCondition
import lib.videocut.module.picker.databinding.FragmentIpRecommendBinding
import app.core.editor.report.page.PageParamsHost
import video.report.api.ui.base.BaseFragment

class IPRecommendFragment : BaseFragment(R.layout.fragment_ip_recommend), PageParamsHost {

    /**
     * Scoped to this fragment, so its data does not outlive the fragment, while requestData runs
     * again each time the view is recreated.
     */
    private val recommendViewModel by viewModels<IPRecommendViewModel>()

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentIpRecommendBinding

    private val adapter by lazy { RecommendIpAdapter() }

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity that
     * ask for it.
     */
    private val materialMainViewModel by activityViewModels<MaterialMainViewModel>()

    private val materialSearchViewModel by activityViewModels<MaterialSearchViewModel>()

    override fun getPageId(): String {
        return "page_search_home_sec"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = FragmentIpRecommendBinding.bind(view)

        setupRecyclerView()

        setupClickListener()

        observeRecommendations()

        loadRecommendations()
    }

    private fun loadRecommendations() {
        recommendViewModel.requestData()
    }

    private fun setupClickListener() {
        adapter.setClickListener(object : RecommendIpAdapter.ItemClickListener {
            override fun onItemClick(item: RecommendIpItem) {
                materialSearchViewModel.focusChanged.value = false
                materialMainViewModel.postFilmSelect(
                    true,
                    SearchCondition(
                        item.type,
                        item.fieldTag,
                        item.text
                    )
                )
            }
        })
    }

    private fun observeRecommendations() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed while
        // the fragment lives on.
        recommendViewModel.recommendations.observe(viewLifecycleOwner, Observer { list ->
            // The title is only shown once there is something to recommend
            if (list.isNotEmpty()) {
                viewBinding.tvTitle.visibility = View.VISIBLE
                // An empty list changes nothing, so earlier items and the title stay as they were.
                adapter.updateRecommendations(list)
            }
        })
    }

    private fun setupRecyclerView() {
        viewBinding.rvRecommends.let {
            // Lays items out in rows that wrap when the width runs out.
            it.layoutManager =
                FlexboxLayoutManager(requireContext())
            it.adapter = adapter
            it.addItemDecoration(FlexboxItemDecoration(requireContext()).apply {
                setOrientation(FlexboxItemDecoration.HORIZONTAL)
                setDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.drawable_recommend_ip_item_space))
            })
        }
    }
}

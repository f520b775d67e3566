/*
 * Shows the suggested search words for the keyword being typed and starts a search when one is
 * tapped. It uses the activity-scoped MaterialSearchViewModel, so it works with the same keyword
 * and search state as other fragments in the activity that get it the same way. The searchWords
 * list is passed to the adapter, and each keyword change is copied into the adapter.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.txvideo.adapter.MaterialSearchWordAdapter
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialSearchViewModel
import app.page.PageSource
import app.picker.R
import app.picker.binding.SearchWordBinding as FragmentMaterialSearchWordBinding
import video.report.api.ui.base.BaseFragment

class MaterialSearchWordFragment : BaseFragment(R.layout.fragment_material_search_word), PageSource {
    private val searchViewModel: MaterialSearchViewModel by activityViewModels()
    private lateinit var binding: FragmentMaterialSearchWordBinding
    /**
     * The adapter is created lazily on first use, which is the assignment in initViews.
     */
    private val adapter by lazy { MaterialSearchWordAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMaterialSearchWordBinding.bind(view)
        // The views are set up before the observers, so the adapter is attached and has its click
        // listener before the first list is submitted.
        initViews()
        observeSearchData()
    }

    private fun observeSearchData() {
        // LiveData sends the current value to a new observer right away, so existing suggestions
        // appear without waiting for a new search.
        searchViewModel.searchWords.observe(viewLifecycleOwner, Observer { searchWords ->
            adapter.submitList(searchWords)
        })
        // The adapter only gets the keyword; it does not filter the list here.
        searchViewModel.keyword.observe(viewLifecycleOwner, Observer { keyword ->
            adapter.keyword = keyword
        })
    }

    private fun initViews() {
        binding.rvMaterialSearchWord.apply {
            layoutManager = LinearLayoutManager(this@MaterialSearchWordFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@MaterialSearchWordFragment.adapter
        }

        adapter.clickListener = (object : MaterialSearchWordAdapter.OnWordClickListener {
            override fun onWordClicked(searchWordModel: ipVideoClip.SearchAssociativeUnit) {
                // A tap searches with the tapped entry's keyword, then posts false to ipLoading.
                searchViewModel.search(searchWordModel.keyword)
                searchViewModel.ipLoading.postValue(false)
            }
        })
    }

    override fun getPageId(): String = "page_search_home_sec"
}

/*
 * Shows the material search results for the current keyword in a vertical list that loads more
 * pages as the user scrolls. On view creation it binds the layout and sets up the list, footer and
 * click handlers, then starts a search with the keyword from the activity-scoped
 * MaterialSearchViewModel. It then observes MaterialSearchResultViewModel for results, paging,
 * loading and error state. Tapping an IP entry passes it to the shared MaterialMainViewModel, and
 * the back button posts false to commonLoading.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.libui.smartrefresh.PagRefreshFooterWrapper
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.txvideo.adapter.MaterialSearchAdapter
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialSearchResultViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialSearchViewModel
import app.picker.R
import app.picker.binding.NetworkResultBinding as FragmentMaterialSearchResultBinding
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import app.picker.callback.PickerListener
import app.picker.material.adapter.MaterialGroupAdapter
import app.picker.material2.MaterialMainViewModel
import app.page.PageSource
import app.ui.binding.LoadingComponentBinding as LoadingCustomComponentBinding
import app.util.ClickThrottleListener
import video.report.api.ui.base.BaseFragment

class MaterialSearchResultFragment : BaseFragment(R.layout.fragment_material_search_result), PickerListener,
    PageSource {
    /**
     * Both activity-scoped models are the same instances that other fragments in this activity get
     * with activityViewModels, so keyword and tab state are shared with them.
     */
    private val searchViewModel: MaterialSearchViewModel by activityViewModels()
    private val sharedViewModel: MaterialMainViewModel by activityViewModels()
    /**
     * Fragment-scoped, so the result list and paging state exist only as long as this fragment.
     */
    private val resultViewModel: MaterialSearchResultViewModel by viewModels()

    private lateinit var binding: FragmentMaterialSearchResultBinding

    private val adapter = MaterialGroupAdapter()

    /**
     * initUI must run before bindObservers, because the observers use the adapter and refresh
     * layout that initUI sets up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentMaterialSearchResultBinding.bind(view)
        initUI()
        bindObservers()
    }

    private fun bindObservers() {
        // A null keyword becomes an empty string, so a search is still started and the title is
        // still set.
        resultViewModel.search(searchViewModel.keyword.value ?: "")
        binding.titleBar.setTitleText(searchViewModel.keyword.value ?: "")

        // Ending the load-more state before submitting the list means the footer stops spinning on
        // every result delivery, both first page and later pages.
        resultViewModel.searchResults.observe(viewLifecycleOwner, Observer { res ->
            binding.refreshLayout.finishLoadMore()
            adapter.submitList(res)
        })

        // The observed flag is passed to setEnableLoadMore without change.
        resultViewModel.finished.observe(viewLifecycleOwner, Observer { it ->
            binding.refreshLayout.setEnableLoadMore(it)
        })

        resultViewModel.loading.observe(viewLifecycleOwner, Observer {
            showLoading(it)
        })

        resultViewModel.errorState.observe(viewLifecycleOwner, Observer {
            showNetError(it)
        })

        // The tabIndex value is written directly as the bottom margin of the refresh layout.
        sharedViewModel.tabIndex.observe(viewLifecycleOwner, Observer {
            setRefreshBottomMargin(it)
        })
    }

    private fun initUI() {
        binding.rvMaterialSearchResult.apply {
            layoutManager = LinearLayoutManager(this@MaterialSearchResultFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@MaterialSearchResultFragment.adapter
        }

        binding.titleBar.setLeftBtnClickListener(ClickThrottleListener {
            searchViewModel.commonLoading.postValue(false)
        })

        binding.refreshLayout.apply {
            // Pull-to-refresh is off, so the only paging gesture is load more at the bottom.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setRefreshFooter(
                PagRefreshFooterWrapper(LoadingCustomComponentBinding.inflate(layoutInflater)).apply {
                    setSpinnerStyle(SpinnerStyle.Translate)
                    setLoadingAnimPag("ui_res/icon_tx_video_loading.pag")
                }
            )
            setOnLoadMoreListener {
                // Each load more repeats the search with the current keyword and true as the
                // second argument, unlike the first call in bindObservers.
                resultViewModel.search(searchViewModel.keyword.value ?: "", true)
            }
        }
        adapter.clickListener = (object : MaterialSearchAdapter.OnMaterialClickListener {
            override fun onIpClicked(ipModel: ipVideoClip.IP) {
                sharedViewModel.selectFilm(true, ipModel)
            }

            // A tap on the total entry does nothing here.
            override fun onTotalClicked() {}
        })
    }

    /**
     * Every call also posts false to commonLoading; it always returns true.
     */
    override fun isActive(): Boolean {
        searchViewModel.commonLoading.postValue(false)
        return true
    }

    private fun showLoading(isLoading: Boolean) {
        // The loading view is both hidden and stopped, so its animation does not keep running
        // while it is not shown.
        if (isLoading) {
            binding.loading.visibility = View.VISIBLE
            binding.loading.play()
        } else {
            binding.loading.visibility = View.GONE
            binding.loading.stop()
        }
    }

    private fun setRefreshBottomMargin(bottomMargin: Int) {
        // The cast requires the refresh layout's parent to supply MarginLayoutParams; otherwise it
        // throws ClassCastException.
        val params = (binding.refreshLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.bottomMargin = bottomMargin
        }
        // Setting layoutParams again makes the view request a new layout, so the changed margin
        // takes effect.
        binding.refreshLayout.layoutParams = params
    }

    private fun showNetError(isNetError: Boolean) {
        if (isNetError) {
            binding.llNetError.visibility = View.VISIBLE
            // errorMessage is read when the error flag turns true, so it shows the message present
            // at that moment.
            binding.tvNetworkError.text = resultViewModel.errorMessage
        } else {
            binding.llNetError.visibility = View.GONE
        }
    }

    override fun getPageId(): String = "page_result_sec"
}

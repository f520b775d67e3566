/*
 * Wraps a music search screen's view binding and wires its controls to MusicLibraryViewModel. The
 * load-more footer, retry button and history tags are set up once in initSearchView, and each of
 * them leads back to viewModel.search. Results, play state and entity updates reach the list
 * through a single MusicAdapter that is created lazily. The caller switches between the history,
 * no-network, no-result and result views with the visibility setters. The result list is built the
 * first time its refresh layout is made visible.
 */
package com.tencent.videocut.module.music

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.spacing.ListSpacingDecoration
import app.tagview.TextTag
import app.suite.video.module.music.R
import app.music.list.MusicAdapter
import app.music.binding.MusicSearchBinding
import app.music.playitem.PlayConfig
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.TagView
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.module.music.history.SearchHistoryEntity
import com.tencent.videocut.module.music.viewModel.MusicLibraryViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class SearchHelper(
    private val activity: MusicLibraryActivity,
    private val binding: MusicSearchBinding,
    private val viewModel: MusicLibraryViewModel,
) {
    /**
     * Load-more starts disabled and only enableLoadMore turns it on, so pulling up calls
     * search(isLoadMore = true) only after the caller allows it. Retry calls search() with its
     * defaults.
     */
    fun initSearchView(tagListener: TagView.TagClickListener) {
        binding.searchRefreshLayout.let {
            it.setOverScrollMode(View.OVER_SCROLL_NEVER)
            it.setEnableRefresh(false)
            it.setEnableLoadMore(false)

            val footer = ClassicsFooter(it.context)
            footer.setSpinnerStyle(SpinnerStyle.Translate)
            it.setRefreshFooter(footer)

            it.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.search(isLoadMore = true)
                }
            })
        }

        // Clearing only empties the stored history; the tags on screen change only when
        // showSearchHistory is called again.
        binding.deleteRecent.setOnClickListener(SearchClearClickListener)

        binding.tagView.tagClickListener = tagListener

        binding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                viewModel.search()
            }
        })
    }

    /**
     * The adapter check makes repeat calls do nothing, so making the list visible again does not
     * add a second spacing decoration or replace the adapter.
     */
    fun initRecyclerView() {
        binding.searchResultList.let { recyclerView ->
            if (recyclerView.adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recyclerView.addItemDecoration(
                    ListSpacingDecoration(
                        0, recyclerView.resources.getDimensionPixelSize(R.dimen.music_item_distance)
                    )
                )
                recyclerView.adapter = getAdapter()
                // With no item animator, per-item updates such as play config or entity changes
                // redraw at once with no change animation.
                recyclerView.itemAnimator = null
            }
        }
    }

    /**
     * The first call creates the adapter, even if initRecyclerView has not yet attached it to the
     * list.
     */
    fun getAdapter(): MusicAdapter {
        return adapterLazy.value
    }

    fun getActivity(): MusicLibraryActivity {
        return activity
    }

    fun getViewModel(): MusicLibraryViewModel {
        return viewModel
    }

    fun getRootVisibility(): Int {
        return binding.root.visibility
    }

    fun setLoadingState(isLoading: Boolean) {
        binding.noNetLayout.setLoadingState(isLoading)
    }

    fun setRootVisibility(visibility: Int) {
        binding.root.visibility = visibility
    }

    fun setNoNetVisibility(visibility: Int) {
        binding.noNetLayout.visibility = visibility
    }

    /**
     * The recent-search label, its delete button and the tag list always share one visibility.
     */
    fun setRecentVisibility(visibility: Int) {
        binding.searchRecent.visibility = visibility
        binding.deleteRecent.visibility = visibility
        binding.tagView.visibility = visibility
    }

    fun setNoResultVisibility(visibility: Int) {
        binding.noSearchResult.visibility = visibility
    }

    /**
     * Only VISIBLE sets up the list; GONE or INVISIBLE just hide the layout.
     */
    fun setRefreshVisibility(visibility: Int) {
        binding.searchRefreshLayout.let {
            it.visibility = visibility
            if (visibility == View.VISIBLE) {
                initRecyclerView()
            }
        }
    }

    fun getSearchRefreshLayout(): SmartRefreshLayout {
        return binding.searchRefreshLayout
    }

    fun appendMusicList(newMusicList: MutableList<MusicEntity>) {
        getAdapter().setMusicList(newMusicList)
    }

    fun enableLoadMore() {
        binding.searchRefreshLayout.setEnableLoadMore(true)
    }

    fun disableLoadMore() {
        binding.searchRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * An empty list clears the tags instead of passing an empty list to setTags. Otherwise each
     * entry becomes a text tag showing its searchKey, in list order, and duplicate keys stay as
     * separate tags.
     */
    fun showSearchHistory(searchHistoryList: MutableList<SearchHistoryEntity>) {
        if (searchHistoryList.isEmpty()) {
            binding.tagView.clearTags()
        } else {
            binding.tagView.setTags(searchHistoryList.map {
                TextTag(it.searchKey)
            })
        }
    }

    fun setMusicList(newMusicList: MutableList<MusicEntity>) {
        getAdapter().addMusicList(newMusicList)
    }

    fun setPlayConfig(playConfig: PlayConfig) {
        getAdapter().updatePlayConfig(playConfig)
    }

    fun addMusic(source: MusicEntity) {
        getAdapter().updateEntity(source)
    }

    /**
     * Built on first access through getAdapter, with the activity given for all three constructor
     * arguments.
     */
    private val adapterLazy = lazy {
        MusicAdapter(getActivity(), getActivity(), getActivity())
    }
}

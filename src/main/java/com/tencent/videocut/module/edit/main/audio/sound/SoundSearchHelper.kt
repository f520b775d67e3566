/*
 * Drives the search-results panel of the sound effect screen: it owns a lazily built
 * SoundEffectAdapter and wires the binding's RecyclerView, SmartRefreshLayout and no-network view
 * to SoundEffectViewModel. Load-more and retry both call model.searchSound, and the results come
 * back through the view model, not through this class. The caller then pushes lists, play state,
 * search params and visibility through the setters. setRefreshVisibility(View.VISIBLE) is what
 * attaches the adapter the first time the list is shown.
 */
package com.tencent.videocut.module.edit.main.audio.sound

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.module.edit.main.audio.sound.viewmodel.SoundEffectViewModel
import app.edit.core.EditDimenIds
import g.i.y.v.c.t.k.m.sound.SoundEffectAdapter
import app.ui.binding4.SearchResultsBinding
import app.ui.spacing.VerticalSpacingDecoration
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import playback.PlayConfig

class SoundSearchHelper(
    private val effectFragment: SoundEffectFragment,
    private val binding: SearchResultsBinding,
    val model: SoundEffectViewModel
) {

    /**
     * Built on first access, which needs the fragment to be attached, because requireContext
     * throws when it is not.
     */
    private val searchListAdapter: SoundEffectAdapter by lazy {
        SoundEffectAdapter(effectFragment.requireContext(), effectFragment)
    }

    init {
        binding.root.visibility
    }

    val rootVisibility: Int
        get() = binding.root.visibility

    val refreshLayout: SmartRefreshLayout
        get() = binding.searchRefreshLayout

    fun getSearchAdapter(): SoundEffectAdapter {
        return searchListAdapter
    }

    fun setRootVisibility(visibility: Int) {
        binding.root.visibility = visibility
    }

    fun setupRecyclerView() {
        val recyclerView = binding.searchResultList
        // This guard makes setup run once; without it, each later
        // setRefreshVisibility(View.VISIBLE) would stack another spacing decoration.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager =
                LinearLayoutManager(effectFragment.requireContext(), LinearLayoutManager.VERTICAL, false)
            // The same pixel spacing is passed for all three decoration arguments.
            val dimenPx = recyclerView.resources.getDimensionPixelSize(EditDimenIds.sound_effect_item_distance)
            recyclerView.addItemDecoration(
                VerticalSpacingDecoration(
                    dimenPx,
                    dimenPx,
                    dimenPx
                )
            )
            recyclerView.adapter = getSearchAdapter()
            // With no item animator, item updates are drawn straight away, without the default
            // change animation.
            recyclerView.itemAnimator = null
        }
    }

    fun setupRefreshLayout() {
        binding.searchRefreshLayout.apply {
            setOverScrollMode(View.OVER_SCROLL_NEVER)
            // Pull-to-refresh stays off. Load-more starts off and is turned on only through
            // enableLoadMore.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setRefreshFooter(ClassicsFooter(context).apply {
                setSpinnerStyle(SpinnerStyle.Translate)
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // isLoadMore = true marks a paging request. The retry below issues a plain
                    // searchSound with the default flag instead.
                    model.searchSound(isLoadMore = true)
                }
            })
        }

        binding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                model.searchSound()
            }
        })
    }

    fun setNoNetLoading(loading: Boolean) {
        binding.noNetLayout.setLoadingState(loading)
        // The no-network view becomes visible in both cases; only its loading indicator differs.
        binding.noNetLayout.visibility = View.VISIBLE
    }

    fun setNoNetVisibility(visibility: Int) {
        binding.noNetLayout.visibility = visibility
    }

    fun setRefreshVisibility(visibility: Int) {
        binding.searchRefreshLayout.visibility = visibility
        if (visibility == View.VISIBLE) {
            setupRecyclerView()
        }
    }

    fun setNoResultVisibility(visibility: Int) {
        binding.noSearchResult.visibility = visibility
    }

    /**
     * Hands the view model's current searchParams to the adapter, so call it after the query
     * changes.
     */
    fun refreshAdapterData() {
        getSearchAdapter().setSearchParams(model.searchParams)
    }

    fun appendMusicList(newMusicList: List<MaterialEntity>) {
        getSearchAdapter().replaceMusicList(newMusicList)
    }

    fun setMusicList(newMusicList: List<MaterialEntity>) {
        getSearchAdapter().appendMusicList(newMusicList)
    }

    fun updateMaterial(entity: MaterialEntity) {
        getSearchAdapter().updateItem(entity)
    }
    fun updatePlayConfig(playConfig: PlayConfig) {
        getSearchAdapter().updatePlayConfig(playConfig)
    }

    fun enableLoadMore() {
        binding.searchRefreshLayout.setEnableLoadMore(true)
    }

    fun disableLoadMore() {
        binding.searchRefreshLayout.setEnableLoadMore(false)
    }
}

/*
 * Loads hot material clips page by page and exposes them as wrapped items, with separate refresh
 * and load-more statuses. loadHotClipData posts a LOADING status and attaches the repository's
 * LiveData as a one-shot source. On success it appends the new clips to hotClipsSource and
 * advances pageRequest; on failure it posts a FAILED status. hotClipItemsSource rewraps the whole
 * accumulated list on each change, and both status mediators read loadStatusSource, split by its
 * isLoadMore flag.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.picker.material.adapter.MaterialClipWrapper
import app.material.model.MaterialClipModel
import app.material.model.PageInfo
import app.picker.material2.LoadResult
import com.tencent.logger.Logger
import com.tencent.videocut.picker.txvideo.repository.MaterialHomePageRepository
import com.tencent.videocut.utils.safeAddSource

class MaterialHotViewModel: ViewModel() {

    private val repository: MaterialHomePageRepository by lazy {
        MaterialHomePageRepository()
    }

    private val hotClipsSource = MediatorLiveData<List<MaterialClipModel>>()
    private val hotClipItemsSource = MediatorLiveData<List<MaterialClipWrapper>>()
    /**
     * First is the isLoadMore flag of the request; second is that request's latest LoadResult.
     */
    private val loadStatusSource = MutableLiveData<Pair<Boolean, LoadResult>>()
    private val refreshStatusSource = MediatorLiveData<LoadResult>()
    private val loadMoreStatusSource = MediatorLiveData<LoadResult>()

    /**
     * Starts at PageInfo(1, 30) and is replaced by the pageInfo of each successful response; once
     * its isFinish is set, loadHotClipData stops loading.
     */
    private var pageRequest: PageInfo = PageInfo(1, 30)

    val hotClipItemsLiveData: LiveData<List<MaterialClipWrapper>> = hotClipItemsSource
    val refreshStatusLiveData: LiveData<LoadResult> = refreshStatusSource
    val loadMoreStatusLiveData: LiveData<LoadResult> = loadMoreStatusSource

    init {
        hotClipItemsSource.safeAddSource(hotClipsSource) {
            hotClipItemsSource.value = it.map { clip -> MaterialClipWrapper(clip) }
        }
        refreshStatusSource.safeAddSource(loadStatusSource) {
            // Refresh reacts only to statuses whose isLoadMore flag is false; the load-more
            // mediator below takes the rest.
            if (it.first) return@safeAddSource
            refreshStatusSource.value = it.second
        }
        loadMoreStatusSource.safeAddSource(loadStatusSource) {
            if (!it.first) return@safeAddSource
            loadMoreStatusSource.value = it.second
        }
    }

    private fun getHotClips(): List<MaterialClipModel> {
        return hotClipsSource.value ?: emptyList()
    }

    /**
     * 是否加载完成
     */
    fun isDataLoading(): Boolean {
        // True once the last successful response's pageInfo is marked finished.
        return pageRequest.isFinish
    }

    fun isLoading(): Boolean {
        return loadStatusSource.value?.second?.status == LoadStatus.LOADING
    }

    fun canLoadMore(): Boolean {
        return !isLoading() && !isDataLoading()
    }

    fun loadHotClipData(isLoadMore: Boolean = false) {
        if (isDataLoading()) {
            Logger.i(TAG, "[loadHotClipData] load finish.")
            return
        }
        loadStatusSource.postValue(isLoadMore to LoadResult(LoadStatus.LOADING))

        val data = repository.getHotMaterialClipLiveData(pageRequest)
        hotClipsSource.safeAddSource(data) {
            // Removing the source on its first emission makes each request deliver once, so later
            // updates from that repository LiveData are ignored.
            hotClipsSource.removeSource(data)
            it.onSuccess { materialClipModel ->
                Logger.i(TAG, "[loadHotClipData] data.size = ${materialClipModel.materialClipModels.size}, pageInfo = ${materialClipModel.pageInfo}")
                loadStatusSource.postValue(isLoadMore to LoadResult(LoadStatus.SUCCEED))
                pageRequest = materialClipModel.pageInfo
                // Appends rather than replaces: holding 30 clips and receiving 20 gives 50.
                val newHotClips = getHotClips().toMutableList().apply { addAll(materialClipModel.materialClipModels) }

                hotClipsSource.value = newHotClips
            }
            it.onFailure { error ->
                loadStatusSource.postValue(isLoadMore to LoadResult(LoadStatus.FAILED, error.errorCode, error.errorMsg))
                Logger.e(TAG, "[loadHotClipData]", error)

            }
        }
    }

    companion object {
        private const val TAG = "MaterialHotViewModel"
    }
}

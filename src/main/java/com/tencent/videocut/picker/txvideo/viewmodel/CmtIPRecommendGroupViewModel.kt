/*
 * Loads IP recommendation items from the material home-page repository and posts them to loadState
 * together with a loading state. Each loadData call adds the repository's LiveData as a source and
 * removes it on its first emission, so each call produces one result. hasData looks at the list
 * that was posted last.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.tencent.logger.Logger
import app.core.editor.picker.recommend.data.IpRecommendItem as HomeItem
import com.tencent.videocut.picker.txvideo.repository.MaterialHomePageRepository
import com.tencent.videocut.utils.safeAddSource as observeSource
class CmtIPRecommendGroupViewModel: ViewModel() {

    enum class LoadingState {
        NetWorkError,
        EmptyLoading,
        Success,
    }

    enum class ShowScene {
        CMT_SCRIPT_2_VIDEO_PAGE_DEFAULT,
        SEARCH_IP_PAGE_ERROR
    }

    /**
     * Holds a state and its items. A failure posts NetWorkError with an empty list, and a success
     * posts at most six items.
     */
    val loadState = MediatorLiveData<Pair<LoadingState, List<HomeItem>>>()

    private val materialHomePageRepository: MaterialHomePageRepository by lazy { MaterialHomePageRepository() }
    var scene = ShowScene.CMT_SCRIPT_2_VIDEO_PAGE_DEFAULT

    /**
     * Returns false before any load, after a failure, or when the success list is empty.
     */
    fun hasData() = !loadState.value?.second.isNullOrEmpty()

    fun loadData() {
        val dataSource = materialHomePageRepository.loadHomePage()
        loadState.observeSource(dataSource) {
            // The source is removed before its result is handled, so later emissions from it are
            // ignored. Calling loadData again adds a fresh source.
            loadState.removeSource(dataSource)
            it.onSuccess { dataList ->

                Logger.i(TAG, "[requestData] data size is ${dataList.size}")
                // Capped at six items. An empty collection still reports Success with an empty list.
                loadState.value = Pair(LoadingState.Success, dataList.take(6))
            }

            it.onFailure {
                Logger.i(TAG, "[requestData] data fail errorCode=${it.errorCode} errorMsg=${it.errorMsg}")
                loadState.value = Pair(LoadingState.NetWorkError, emptyList())
            }
        }
    }

    companion object {
        private const val TAG = "CmtIPRecommendGroupViewModel"
    }
}

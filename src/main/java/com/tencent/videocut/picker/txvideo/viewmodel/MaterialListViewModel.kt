/*
 * Loads the material home page once from the repository and splits that single result into three
 * outputs: recommended IP models, hot clip collections and a load status. load() first publishes
 * LOADING, then gets one result LiveData and attaches it as a source to all three mediators. Each
 * mediator's callback detaches the source when it fires, so it applies only the first result it
 * receives. The IP list is capped at 4 items and left unchanged when empty. Clip collections are
 * capped at 20. The status becomes SUCCEED, or FAILED with the error code and message.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.material.model.MaterialClipCollectionModel
import app.material.model.MaterialHomePageModel
import app.material.model.RecommendIpModel
import app.picker.result.RequestResult
import app.picker.material2.LoadResult
import com.tencent.logger.Logger
import com.tencent.videocut.picker.txvideo.repository.MaterialHomePageRepository
import com.tencent.videocut.utils.safeAddSource

class MaterialListViewModel: ViewModel() {
    /**
     * Created lazily, so no repository exists until the first load().
     */
    private val repository by lazy { MaterialHomePageRepository() }

    private val mutableIpModels = MediatorLiveData<List<RecommendIpModel>>()

    private val mutableClipCollectionModels = MediatorLiveData<List<MaterialClipCollectionModel>>()

    private val mutableLoadStatus = MediatorLiveData<LoadResult>()

    //ip动漫数据
    val ipModels: LiveData<List<RecommendIpModel>> = mutableIpModels

    //热门精彩
    val clipCollectionModels: LiveData<List<MaterialClipCollectionModel>> = mutableClipCollectionModels

    //加载状态
    val loadStatus: LiveData<LoadResult> = mutableLoadStatus

    companion object {
        private const val TAG = "MaterialListViewModel"
        private const val MAX_CLIP_COLLECTION_TAKE_COUNT = 20
        private const val MAX_IP_MODEL_TAKE_COUNT = 4
    }

    //加载数据
    fun load() {
        // Published before the request starts, so observers see LOADING until the result callback
        // replaces it.
        mutableLoadStatus.value = LoadResult(LoadStatus.LOADING)
        val homePageData = repository.getHomePageModelLiveData()

        // All three mediators observe the same result LiveData, so one request fills the IP, clip
        // and status outputs.
        addIpModelsObserver(homePageData)
        addClipCollectionModelsObserver(homePageData)
        addLoadStatusObserver(homePageData)
    }

    private fun addClipCollectionModelsObserver(data: LiveData<RequestResult<MaterialHomePageModel>>) {
        mutableClipCollectionModels.safeAddSource(data) {
            // Removing the source inside its own callback means only one emission is handled;
            // calling load() again adds a fresh source.
            mutableClipCollectionModels.removeSource(data)

            it.onSuccess { homePageModel ->
                Logger.d(TAG, "[addClipCollectionModelsObserver] data.size = ${homePageModel.hotMaterialClipCollections.size}")

                // For example, 35 hot collections are cut to the first 20, while 8 pass unchanged;
                // on failure the previous value stays.
                val clipCollectionModels = homePageModel.hotMaterialClipCollections.take(MAX_CLIP_COLLECTION_TAKE_COUNT)
                mutableClipCollectionModels.value = clipCollectionModels
            }
        }
    }

    private fun addIpModelsObserver(data: LiveData<RequestResult<MaterialHomePageModel>>) {
        mutableIpModels.safeAddSource(data) {
            mutableIpModels.removeSource(data)

            it.onSuccess { homePageModel ->
                Logger.d(TAG, "[addIpModelsObserver] data.size = ${homePageModel.recommendIpModels.size}")

                // For example, 6 IP models are cut to 4; an empty list becomes null, so no value
                // is set and the previous list is kept.
                val ipModels = homePageModel.recommendIpModels.take(MAX_IP_MODEL_TAKE_COUNT).takeIf { it.isNotEmpty() }
                ipModels?.let { mutableIpModels.value = it }
            }
        }
    }

    private fun addLoadStatusObserver(data: LiveData<RequestResult<MaterialHomePageModel>>) {
        mutableLoadStatus.safeAddSource(data) { result ->
            mutableLoadStatus.removeSource(data)

            result.onSuccess {
                mutableLoadStatus.value = LoadResult(LoadStatus.SUCCEED)
            }
            result.onFailure {
                Logger.e(TAG, "[addLoadStatusObserver]", it)
                // The FAILED result carries the error code and message so observers can show why
                // loading failed.
                mutableLoadStatus.value = LoadResult(LoadStatus.FAILED, it.errorCode, it.errorMsg)
            }
        }
    }

}

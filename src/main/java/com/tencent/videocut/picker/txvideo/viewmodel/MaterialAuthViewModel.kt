package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.picker.material2.LoadResult
import com.tencent.logger.Logger
import com.tencent.videocut.picker.txvideo.repository.MaterialHomePageRepository
import com.tencent.videocut.utils.safeAddSource

class MaterialAuthViewModel: ViewModel() {
    private val repository: MaterialHomePageRepository by lazy { MaterialHomePageRepository() }
    private val authResultLiveData = MediatorLiveData<LoadResult>()

    fun getAuthResultLiveData() = authResultLiveData
    fun auth() {
        val ret = repository.materialAuth()
        // The source is removed on its first emission, so each auth() call delivers at most one
        // result.
        authResultLiveData.safeAddSource(ret) {
            authResultLiveData.removeSource(ret)
            it.onSuccess {
                authResultLiveData.value = LoadResult(LoadStatus.SUCCEED)
            }
            it.onFailure { e ->
                Logger.d.b(TAG, "[auth]", e)
                // A failure carries the server's error code and message so the UI can show them.
                authResultLiveData.value = LoadResult(LoadStatus.FAILED, e.errorCode, e.errorMsg)
            }
        }
    }

    companion object {
        private const val TAG = "CommonMaterialAuthVM"
    }
}

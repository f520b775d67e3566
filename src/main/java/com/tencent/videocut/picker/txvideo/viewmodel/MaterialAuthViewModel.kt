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

    /**
     * The code of the last check: 0 when the material service answered, else its error code (the
     * auth code while the user has not authorized the material yet).
     */
    val authErrorCode = MediatorLiveData<Int>()

    fun getAuthResultLiveData() = authResultLiveData

    /**
     * Asks the material home page, which the material service refuses with the auth code until the
     * user authorizes, and publishes the answer's code in authErrorCode.
     */
    fun checkAuthState() {
        val ret = repository.getHomePageModelLiveData()
        authErrorCode.safeAddSource(ret) {
            authErrorCode.removeSource(ret)
            it.onSuccess { authErrorCode.value = 0 }
            it.onFailure { e -> authErrorCode.value = e.errorCode }
        }
    }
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

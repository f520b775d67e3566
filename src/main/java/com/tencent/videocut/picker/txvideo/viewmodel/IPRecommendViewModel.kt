/*
 * Exposes at most eight recommended IP items. requestData binds the repository's
 * recommendIpLiveData to recommendList through safeAddSource. The observer unbinds that source on
 * its first result, logs it, and on success forwards only the first eight items. A failure is only
 * logged, so recommendations keeps whatever it held before.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.LiveData
import com.tencent.logger.Logger
import com.tencent.videocut.picker.txvideo.repository.IPRecommendRepository
import com.tencent.videocut.utils.safeAddSource as bindLiveData
import f.n.f0
import f.n.s
import f.n.v
import base.module.videocut.picker.txvideo.model.RecommendIpItem
import base.module.videocut.picker.txvideo.repository.RequestResult

class IPRecommendViewModel : f0() {
    private val recommendList = s<List<RecommendIpItem>>()
    /**
     * Created on the first requestData call.
     */
    private val repository: IPRecommendRepository by lazy { IPRecommendRepository() }
    val recommendations: LiveData<List<RecommendIpItem>> = recommendList

    fun requestData() {
        val liveData = repository.recommendIpLiveData
        recommendList.bindLiveData(liveData, v<RequestResult<List<RecommendIpItem>>> { result ->
            // 只接收一次结果
            recommendList.a(liveData)
            result.onSuccess {
                Logger.i("IpRecommendViewModel", "[requestData] data size is ${it.size}")
                // A 20-item list yields its first 8 items, and a shorter list passes through
                // whole.
                recommendList.b(it.take(8))
            }
            result.onFailure {
                Logger.e("IpRecommendViewModel", "[requestData]", it)
            }
        })
    }

    companion object
}

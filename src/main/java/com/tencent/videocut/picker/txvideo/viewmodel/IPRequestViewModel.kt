/*
 * Loads the IP list page by page from MaterialRepository and publishes everything loaded so far
 * through ipListData. Each request sends the current pageInfo and keeps the page info returned
 * with the page, so the next call asks for whatever that page info describes and stops once it is
 * flagged finished.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.material.model.MaterialRepository
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip

class IPRequestViewModel : ViewModel() {
    private val ipListLiveData = MutableLiveData<List<ipVideoClip.IP>?>()
    private val ipRepository: MaterialRepository = MaterialRepository()
    private val ipList = ArrayList<ipVideoClip.IP>()

    private val initialPageInfo = ipVideoClip.PageInfo.newBuilder()
        .setPageIndex(FIRST_PAGE)
        .setPageSize(PAGE_SIZE)
        .setIsFinish(IS_FINISH_NO)
        .build()
    private var pageInfo: ipVideoClip.PageInfo = initialPageInfo

    val ipListData: LiveData<List<ipVideoClip.IP>?>
        get() = ipListLiveData

    fun isFinish() = pageInfo.isFinish == IS_FINISH_YES

    fun requestMaterialData() {
        // Once the finish flag has arrived, calls send nothing until reset restores the first
        // page.
        if (isFinish()) return
        ipRepository.getPersonIPList(pageInfo) { result ->
            if (result != null) {
                // Pages accumulate in ipList, and a snapshot copy of it is posted after every page.
                ipList.addAll(result.ipListList)
                pageInfo = result.pageInfo
                ipListLiveData.value = ipList.toList()
            } else {
                // A null result restarts paging from page 1, drops the loaded items and posts null
                // rather than a list.
                pageInfo = initialPageInfo
                ipList.clear()
                ipListLiveData.value = null
            }
        }
    }

    fun reset() {
        pageInfo = initialPageInfo
        ipList.clear()
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val FIRST_PAGE = 1
        private const val IS_FINISH_YES = 1
        private const val IS_FINISH_NO = 0
    }
}

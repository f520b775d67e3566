/*
 * Loads the clips of a tag and actor list in pages of 30 and publishes them, wrapped as
 * MaterialClipWrapper, through clipItemLiveData. A call with isMore false starts over: it resets
 * paging, clears the list and bumps requestSeq so that older responses are ignored. With isMore
 * true it appends the next page, unless a load is already running or the server has flagged the
 * last page. Loading, empty and error states go to their own LiveData.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.picker.material.adapter.MaterialClipWrapper
import app.material.model.MaterialClipModel
import app.material.model.PageInfo
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.txvideo.repository.MaterialGroupPageRepository
import com.tencent.videocut.picker.txvideo.repository.RequestFailedException
import com.tencent.videocut.utils.safeAddSource

class MaterialGroupClipListViewModel : ViewModel() {
    private val clipListLiveData = MediatorLiveData<List<MaterialClipModel>>()
    private val mutableClipItemLiveData = MediatorLiveData<List<MaterialClipWrapper>>()
    val clipItemLiveData: LiveData<List<MaterialClipWrapper>> = mutableClipItemLiveData
    private val repository: MaterialGroupPageRepository by lazy { MaterialGroupPageRepository() }
    /**
     * Set while an append is pending, so canLoadMore refuses further appends until the response
     * arrives.
     */
    private var loadingMore: Boolean = false
    /**
     * Incremented on every refresh, and each response compares it with the value captured when its
     * request was sent.
     */
    private var requestSeq = 0
    /**
     * After each success this holds the page info from the response, which the next append sends
     * unchanged.
     */
    private var pageRequest: PageInfo = PageInfo(
            pageIndex = DEFAULT_PAGE_INDEX,
            pageSize = DEFAULT_PAGE_SIZE
    )
    private var tag = ""
    private val errorLiveData = MutableLiveData<Pair<Int, String>>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val emptyLiveData = MutableLiveData<Boolean>()

    init {
        // Every new clip list is wrapped again in full, so the wrapper items are rebuilt on each
        // page.
        mutableClipItemLiveData.addSource(clipListLiveData) {
            val result = it.map { m ->  MaterialClipWrapper(m) }
            mutableClipItemLiveData.value = result
        }
    }

    fun getErrorLiveData() = errorLiveData

    fun getLoadingLiveData() = loadingLiveData

    fun getEmptyLiveData() = emptyLiveData

    fun getClipList() = clipListLiveData.value ?: listOf()

    fun getClipItems() = mutableClipItemLiveData.value ?: listOf()

    fun canLoadMore(): Boolean {
        return !loadingMore && !pageRequest.isFinish
    }

    fun hasMore(): Boolean {
        return !pageRequest.isFinish
    }

    fun getTag() = tag

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun loadClipData(
        tag: String,
        actorList: List<ipVideoClip.Actor>,
        isMore: Boolean,
        cid: String,
        lid: String
    ) {
        if (isMore) {
            if (!canLoadMore()) {
                Logger.d.b(TAG, "[loadMaterialGroupClipData] can not load more data.")
                return
            }
            loadingMore = true
        } else {
            // A response to any earlier request now fails the seq check and is dropped without
            // touching state.
            requestSeq++
            loadingMore = false
            pageRequest = PageInfo(
                    pageIndex = DEFAULT_PAGE_INDEX,
                    pageSize = DEFAULT_PAGE_SIZE
            )
            clipListLiveData.value = emptyList()
            loadingLiveData.value = true
            emptyLiveData.value = false
        }
        val ret = repository.getMaterialGroupClipLiveData(tag, actorList, pageRequest, cid, lid)
        val seq = requestSeq
        clipListLiveData.safeAddSource(ret) {
            clipListLiveData.removeSource(ret)
            // A dropped response leaves the loading flags to the newer request.
            if (seq != requestSeq) return@safeAddSource
            it.onSuccess { model ->
                pageRequest = model.pageInfo
                // 这里是更新后的页码结果，必须用新的list返回，不然数据错乱，列表不会刷新
                val newList = getClipList().toMutableList()
                newList.addAll(model.materialClipModels)
                clipListLiveData.value = newList
                emptyLiveData.value = newList.isEmpty()
            }.onFailure { e ->
                if (e is RequestFailedException) {
                    errorLiveData.value = (e.errorCode to e.errorMsg)
                }
                Logger.d.b(TAG, "[loadMaterialGroupClipData]", e)
            }
            // Both flags clear after success and failure alike, though loadingLiveData is raised
            // only on refresh.
            loadingMore = false
            loadingLiveData.value = false
        }
    }

    companion object {
        private const val TAG = "MaterialGroupClipListViewModel"
        private const val DEFAULT_PAGE_INDEX = 1
        private const val DEFAULT_PAGE_SIZE = 30
    }
}

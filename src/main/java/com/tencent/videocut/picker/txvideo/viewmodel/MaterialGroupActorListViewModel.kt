/*
 * Tracks which actors are selected under a tag and how many clips match that selection, caching a
 * count for each selection. updateActor toggles one actor on a copied list and takes the count
 * from the cache the caller passes in. On a miss, loadActorNum asks the repository, appends the
 * new count to a copy of that cache, and posts both the cache and the actor list. The caller owns
 * the cache and must pass back the latest clipNumCacheLiveData value, since the view model keeps
 * no other copy.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.picker.material.adapter.MaterialGroupActorWrapper
import app.material.model.PageInfo
import com.tencent.logger.Logger
import com.tencent.videocut.picker.txvideo.repository.MaterialGroupPageRepository

class MaterialGroupActorListViewModel : ViewModel() {
    /**
     * first->tag
     * second->actor list
     * Third->数量
     */
    private val actorListLiveData = MutableLiveData<Triple<String, List<MaterialGroupActorWrapper>, Int>>()
    /**
     * first->actor id list
     * second->tag
     * Third->数量
     */
    private val clipNumCacheLiveData = MediatorLiveData<List<Triple<List<String>, String, Int>>>()

    private val repository: MaterialGroupPageRepository by lazy { MaterialGroupPageRepository() }
    private val loadingLiveData = MutableLiveData<Boolean>()

    fun getActorListLiveData() = actorListLiveData

    fun getClipNumCacheLiveData() = clipNumCacheLiveData

    fun getLoadingLiveData() = loadingLiveData

    fun findClipNumCache(
        clipNumCacheList: List<Triple<List<String>, String, Int>>,
        actorIds: List<String>,
        tag: String
    ): Triple<List<String>, String, Int>? {
        val filterList = mutableListOf<Triple<List<String>, String, Int>>()
        clipNumCacheList.forEach {
            // Keys match regardless of order, so selected ids [a, b] hit an entry stored as [b,
            // a], while the size check keeps [a] from matching [a, b].
            if (actorIds.size == it.first.size && it.first.containsAll(actorIds) && it.second == tag) {
                filterList.add(it)
            }
        }
        // New entries are appended at the end, so the oldest matching entry wins.
        return if (filterList.isEmpty()) null else filterList[0]
    }

    fun updateActor(
        clipNumCacheList: List<Triple<List<String>, String, Int>>,
        actorWrapperList: List<MaterialGroupActorWrapper>,
        tag: String,
        data: MaterialGroupActorWrapper,
        isSelect: Boolean,
        cid: String,
        lid: String
    ) {
        val newActor = data.copy(isSelected = isSelect)
        // data must equal an element of actorWrapperList, because indexOf locates the slot to
        // replace.
        val index = actorWrapperList.indexOf(data)
        val temp = actorWrapperList.toMutableList()
        temp[index] = newActor

        val actorNumRet = findClipNumCache(clipNumCacheList, getActorIds(temp), tag)
        if (actorNumRet != null) {
            actorListLiveData.value = Triple(tag, temp, actorNumRet.third)
        } else {
            loadActorNum(tag, cid, lid, clipNumCacheList, temp)
        }
    }

    /**
     * 角色id+actor数量
     */
    fun loadActorNum(
        tag: String,
        cid: String,
        lid: String,
        clipNumCacheList: List<Triple<List<String>, String, Int>>,
        actorWrapperList: List<MaterialGroupActorWrapper>
    ) {
        loadingLiveData.value = true
        // Only the total size reported for this page is read, and it becomes the clip count for
        // the selection.
        val pageInfo = PageInfo(pageIndex = 1, pageSize = 30)
        val actor = actorWrapperList.filter { it.isSelected }.map { it.actor }
        val actorNumRet = repository.getMaterialGroupClipLiveData(tag, actor, pageInfo, cid, lid)
        clipNumCacheLiveData.addSource(actorNumRet) {
            // Removing the source after its first value means each request answers once.
            clipNumCacheLiveData.removeSource(actorNumRet)
            it.onSuccess { model ->
                Logger.d.a(TAG, "total size=${model.pageInfo.totalSize}")
                val result = clipNumCacheList.toMutableList()
                val current = Triple(getActorIds(actorWrapperList), tag, model.pageInfo.totalSize)
                result.add(current)
                clipNumCacheLiveData.value = result
                actorListLiveData.value = Triple(tag, actorWrapperList, getClipNum(result, actorWrapperList, tag))
            }.onFailure {
                Logger.d.b(TAG, "request actor num error=$it")
                // On failure the count comes from the old cache, which gives 0 for a selection
                // that was never counted.
                actorListLiveData.value = Triple(tag, actorWrapperList, getClipNum(clipNumCacheList, actorWrapperList, tag))
            }
            // Loading ends on both outcomes.
            loadingLiveData.value = false
        }
    }

    fun getClipNum(
        clipNumCacheList: List<Triple<List<String>, String, Int>>,
        actorWrapperList: List<MaterialGroupActorWrapper>,
        tag: String
    ): Int {
        val actorIds = getActorIds(actorWrapperList)
        val actorNumRet = findClipNumCache(clipNumCacheList, actorIds, tag)
        if (actorNumRet != null) {
            return actorNumRet.third
        }
        return 0
    }

    /**
     * Only the ids of selected wrappers are taken, in list order, and they form the cache key.
     */
    fun getActorIds(list: List<MaterialGroupActorWrapper>) = list.filter { it.isSelected }.map { it.actor.id }

    companion object {
        private const val TAG = "MaterialGroupActorListViewModel"
    }
}

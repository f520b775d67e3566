/*
 * Loads the actor-emoji categories and pages through the clips of each category. It keeps three
 * maps keyed by category id: a LiveData for observers, the clips gathered so far and the latest
 * page info from the server. requestCategories turns the repository's categories into
 * CategoryEntity objects and posts them to categories. loadClips asks for the next page, appends
 * the new clips and then posts the whole list. A caller must get the LiveData from
 * getClipsLiveData before calling loadClips, because results go only to an entry that already
 * exists.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.Category
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.PageInfo
import com.tencent.videocut.base.service.ServiceCenter
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.picker.txvideo.data.LoadResult
import com.tencent.videocut.picker.txvideo.model.ClipItem
import com.tencent.videocut.picker.txvideo.repository.ClipRepository
import com.tencent.videocut.picker.txvideo.utils.toClipItem

class ActorExpressionViewModel : ViewModel() {
    val categories = MutableLiveData<LoadResult<CategoryEntity>>()
    private val liveDataByCategory = mutableMapOf<String, MutableLiveData<LoadResult<ClipItem>>>()
    private val clipsByCategory = mutableMapOf<String, MutableList<ClipItem>>()
    private val pageInfoByCategory = mutableMapOf<String, PageInfo>()
    private val repository = ClipRepository()
    /**
     * Page 1 with 20 items is used until a response stores page info for a category. A later
     * request that differs from this default is reported as load-more.
     */
    private val defaultPageInfo = PageInfo.newBuilder().setPageIndex(1).setPageSize(20).setIsFinish(0).build()

    fun requestCategories() {
        repository.requestCategories { code, msg, cateList ->
            val categoryList = cateList.map {
                CategoryEntity(
                    it.categoryId,
                    "actor_emoji",
                    "",
                    it.title,
                    0,
                    mapOf(),
                    0,
                    emptyList()
                )
            }
            categories.value = LoadResult(code, msg, categoryList)
        }
    }

    fun getClipsLiveData(categoryId: String): LiveData<LoadResult<ClipItem>> {
        // The entry is created on first use. loadClips never creates one, so this has to run
        // before loading or the results are dropped.
        return liveDataByCategory.getOrPut(categoryId) { MutableLiveData() }
    }

    private fun getPageInfo(categoryId: String): PageInfo {
        return pageInfoByCategory[categoryId] ?: defaultPageInfo
    }

    fun isFinished(categoryId: String): Boolean {
        // Returns false before any page has loaded, because a missing entry gives null, which is
        // not 1.
        return pageInfoByCategory[categoryId]?.isFinish == 1
    }

    fun loadClips(categoryId: String, categoryName: String) {
        val category = Category.newBuilder().setCategoryId(categoryId).setTitle(categoryName).build()
        repository.requestClips(category, getPageInfo(categoryId)) { code, msg, rsp ->
            val isLoadMore = getPageInfo(categoryId) != defaultPageInfo
            if (rsp == null) {
                // On failure it posts an empty list instead of the cached clips. The page info
                // stays the same, so a retry asks for the same page again.
                liveDataByCategory[categoryId]?.value = LoadResult(code, msg, emptyList(), isLoadMore)
                return@requestClips
            }

            // 缓存数据
            if (clipsByCategory[categoryId] == null) {
                clipsByCategory[categoryId] = mutableListOf()
            }
            // New clips are added to the end of the list, so each page makes the cached list
            // longer.
            clipsByCategory[categoryId]?.addAll(rsp.clipsList.map { it.toClipItem(type = "actor_emoji", categoryName = categoryName) })
            // This server page info decides the next request and the result of isFinished.
            pageInfoByCategory[categoryId] = rsp.pageInfo

            // Posts every clip loaded so far, not only the newest page.
            liveDataByCategory[categoryId]?.value = LoadResult(code, msg, clipsByCategory[categoryId] ?: emptyList(), isLoadMore)
        }
    }

    fun isVisible(entity: CategoryEntity?): Boolean {
        // Returns false whenever the config service reports that it is enabled.
        return !ServiceCenter.configService().isEnabled() && isActorCategory(entity)
    }

    fun isActorCategory(entity: CategoryEntity?): Boolean {
        // Matches the actor_emoji category itself or any category whose parentId is actor_emoji.
        return entity?.id == "actor_emoji" || entity?.parentId == "actor_emoji"
    }

    fun getClips(categoryId: String): List<ClipItem> {
        return clipsByCategory[categoryId] ?: emptyList()
    }

    companion object
}

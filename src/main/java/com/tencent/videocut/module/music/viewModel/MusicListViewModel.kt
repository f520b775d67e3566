/*
 * Holds the paging and tagging state for one music category list and shares the player from
 * BasePlayViewModel. setCategory stores the category and copies its id into subCategoryId, which
 * getMusicsBySubCategoryId uses to request pages. attachInfo carries the paging cursor from the
 * caller and also marks when the list is finished. Every returned list is rewritten so each item
 * carries the current sourceTag.
 */
package com.tencent.videocut.module.music.viewModel

import androidx.lifecycle.LiveData
import app.livedata.Resource as Resource2
import app.media2.MediaQueryService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.MusicAttachInfo
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.entity.MusicListEntity
import com.tencent.videocut.utils.corMap

class MusicListViewModel : BasePlayViewModel() {

    private val resourceServiceHolder = lazy {
        Router.getService(MediaQueryService::class.java)
    }
    private val resourceService: MediaQueryService
        get() {
            return resourceServiceHolder.value
        }

    /**
     * Set by the caller from the previous page; it is sent with attach requests and read by
     * isFinished.
     */
    private var attachInfo: MusicAttachInfo? = null
    private var subCategoryId: String? = null
    private var sourceTag = ""

    fun setAttachInfo(attachInfo: MusicAttachInfo?) {
        this.attachInfo = attachInfo
    }
    fun setSubCategoryId(id: String?) {
        subCategoryId = id
    }
    fun getSubCategoryId(): String? = subCategoryId
    fun setSourceTag(sourceTag: String) {
        this.sourceTag = sourceTag
    }
    fun getSourceTag(): String = sourceTag

    private var category: MusicCategory? = null

    /**
     * The category whose music is listed; its id is the id that pages are requested by.
     */
    fun setCategory(category: MusicCategory?) {
        this.category = category
        // A null category clears subCategoryId, so no request is made afterwards.
        setSubCategoryId(category?.categoryId)
    }

    fun currentCategory(): MusicCategory? = category

    /**
     * False when no attachInfo has been set.
     */
    fun isFinished(): Boolean = attachInfo?.isFinish == 1

    fun getMusicsBySubCategoryId(attach: Boolean): LiveData<Resource2<MusicListEntity>>? =
        subCategoryId?.takeIf { it.isNotEmpty() }?.run {
            // attach true passes the stored cursor to fetch a later page; false requests from the
            // start with no cursor.
            if (attach) {
                val attachInfo = attachInfo
                resourceService.getMusicsByCategoryId(this, attachInfo).corMap {
                    tagMusicList(it)
                }
            } else {
                resourceService.getMusicsByCategoryId(this).corMap {
                    tagMusicList(it)
                }
            }
        }

    /**
     * Copies each item with sourceTag set, e.g. three items become three copies tagged with the
     * current tag. Null data passes through as null, and the rest of the resource is kept.
     */
    private fun tagMusicList(resource: Resource2<MusicListEntity>): Resource2<MusicListEntity> {
        val tempList = resource.data?.musicList?.toMutableList()
        tempList?.indices?.forEach {
            tempList[it] = (tempList[it].copy(sourceTag = sourceTag))
        }
        val tags = tempList?.toList() ?: emptyList()
        val newList = resource.data?.copy(musicList = tags)
        return resource.copy(data = newList)
    }
}

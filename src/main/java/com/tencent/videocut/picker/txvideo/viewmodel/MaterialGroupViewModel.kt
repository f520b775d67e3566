/*
 * Keeps the tag tabs and each tag's actor selection for a material group picker, loading both
 * through getTabAndActorList. setActorWrappers and clearTagSelection replace one tag's wrapper
 * list and publish that tag's selected actors on tagActors, while getSelectedActors only reads
 * them back. clear resets every field, posting its LiveData updates asynchronously.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.guide.util.getAppString
import app.res4.StringResources
import app.picker.material.adapter.MaterialGroupActorWrapper
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.txvideo.repository.MaterialGroupPageRepository

class MaterialGroupViewModel: ViewModel() {
    private val repository = MaterialGroupPageRepository()

    val tagList = MutableLiveData<List<String>>()
    private val actorWrappersByTag = HashMap<String, List<MaterialGroupActorWrapper>>()  // key 是 tag, 值是 actor 列表
    val tagActors = MutableLiveData<Pair<String, List<ipVideoClip.Actor>>>()  // Pair<tag, actors>

    val tabError = MutableLiveData<Pair<Int, String?>>()  // Pair<code, msg>
    val loading = MutableLiveData<Boolean>()

    /**
     * Filled only by setClipNumCache, which replaces the whole content; the view reads it back
     * through clipNumCache.
     */
    private val clipNumCacheItems = ArrayList<Triple<List<String>, String, Int>>()
    val clipNumCache: List<Triple<List<String>, String, Int>>
        get() = clipNumCacheItems
    var ip : ipVideoClip.IP? = null

    fun getTabName(position: Int):String {
        // Returns an empty name while no tags are loaded; a position past the loaded tags throws
        // from List.get.
        return tagList.value?.get(position) ?: ""
    }

    fun getSelectedActors(tag : String) : List<ipVideoClip.Actor> {
        val actors = actorWrappersByTag[tag]
            ?.filter { it.isSelected }
            ?.map { it.actor } ?: emptyList()
        return actors
    }

    fun getActorWrappers(tag : String) : List<MaterialGroupActorWrapper> {
        return actorWrappersByTag[tag] ?: emptyList()
    }

    fun setActorWrappers(tag: String, materialGroupActorWrapperList: List<MaterialGroupActorWrapper>) {
        actorWrappersByTag[tag] = materialGroupActorWrapperList

        val actors = materialGroupActorWrapperList.filter { it.isSelected }
            .map { it.actor }
        tagActors.value = Pair(tag, actors)
    }

    fun setClipNumCache(clipNumCacheList : List<Triple<List<String>, String, Int>>) {
        clipNumCacheItems.clear()
        clipNumCacheItems.addAll(clipNumCacheList)
    }

    // 在 内部清掉 多选
    fun getTabAndActorList(cid: String, lid: String) {
        loading.value = true

        // The callback turns loading off first, so loading ends on both success and failure; a
        // reply with neither rsp nor error only clears loading.
        repository.loadTagList(cid, lid){ rsp, error ->
            loading.value = false

            if (rsp != null) {
                val aspects = rsp.aspectsList.toMutableList()
                // The localized all-tag goes at index 0, so tab position 0 is that tag and every
                // aspect from the response shifts up by one.
                aspects.add(0, getAppString(StringResources.material_group_tag_all))
                tagList.value = aspects

                for (aspect in aspects) {
                    // Every tag gets the same actors but its own wrapper list, so a selection
                    // under one tag leaves the others unselected, and earlier selections for these
                    // tags are dropped.
                    actorWrappersByTag.put(aspect, rsp.actorsList.map { MaterialGroupActorWrapper(it).copy() })
                }
            } else if (error != null) {
                tabError.value = error
            }
        }
    }

    fun clear() {
        ip = null
        tagList.postValue(null)
        actorWrappersByTag.clear()
        tagActors.postValue(null)
        tabError.postValue(null)
        clipNumCacheItems.clear()
        loading.postValue(false)
    }

    fun clearTagSelection(tag : String) {
       // An unknown tag is stored with an empty list rather than skipped.
       actorWrappersByTag[tag] = actorWrappersByTag[tag]?.map {
           it.copy(isSelected = false)
       } ?: emptyList()

        tagActors.value = Pair(tag, emptyList())
    }
}

/*
 * Holds the guide page for one IP. requestIPList fetches it through IPGuideRepository and maps the
 * response with GuideMapper, then exposes the components as a GuideRequestResult through
 * guideListLiveData and the cover string through cover. The same response's modules are sorted
 * into three clip lists and the aspectRecommends map. getSelectedId, selectItem and
 * findSelectedIndex all start from the current result read with a(), and they stop early when that
 * is null. selectItem also swaps in the clips that aspectRecommends holds for the chosen index.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.LiveData
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.txvideo.model.IPGuideComponentType
import f.n.f0
import f.n.u
import base.module.videocut.picker.txvideo.model.AspectRecommendItem
import base.module.videocut.picker.txvideo.model.GuideComponent
import base.module.videocut.picker.txvideo.model.GuideData
import base.module.videocut.picker.txvideo.model.GuideMapper
import base.module.videocut.picker.txvideo.repository.IPGuideRepository

class IPGuideViewModel : f0() {

    private val repository = IPGuideRepository()
    /**
     * Set only on success and never cleared on failure, so it keeps the last successful mapping.
     */
    var guideData: GuideData? = null
    private val ipGuideListLiveData = u<GuideRequestResult>()
    val guideListLiveData: LiveData<GuideRequestResult>
        get() = ipGuideListLiveData
    private val coverLiveData = u<String>()
    val cover: LiveData<String>
        get() = coverLiveData

    val aspectRecommends = mutableMapOf<Int, AspectRecommendItem>()  // 剧集每一期推荐数据
    val episodeClips = mutableListOf<ipVideoClip.IPClip>()  // 自定义类型剧集推荐
    val hotwordsClips = mutableListOf<ipVideoClip.IPClip>()  // 自定义类型热门搜索
    val splendidMomentClips = mutableListOf<ipVideoClip.IPClip>()  // 自定义类型精彩瞬间


    /**
     * A failure carries empty data, isSuccess false and the repository's message and code; a
     * success fills only data and true.
     */
    data class GuideRequestResult(
        val data: List<GuideComponent>,
        val isSuccess: Boolean, val errorMessage: String? = null,
        val errorCode: Int? = null
    )


    fun requestIPList(cid: String, lid: String) {
        // A non-null rsp counts as success whatever errorCode holds.
        repository.fetchIPList(cid, lid) { rsp, errorCode, errMsg ->
            if (rsp != null) {
                val data = GuideMapper.toGuideData(rsp)
                guideData = data
                ipGuideListLiveData.b(GuideRequestResult(data.components, true))
                coverLiveData.b(rsp.cover)
                // parseModules appends and never clears, so the three lists grow across repeated
                // requests, while aspectRecommends entries with the same key are replaced.
                parseModules(rsp) //处理其他类型的module
            } else {
                ipGuideListLiveData.b(GuideRequestResult(emptyList(), false, errMsg, errorCode))
            }
        }
    }


    fun getSelectedId(type: IPGuideComponentType): String? {
        val guideData = ipGuideListLiveData.a() ?: return null
        // Returns null when there is no result, no component of that type, or no selected item;
        // otherwise it returns the first selected item's id.
        return guideData.data.firstOrNull { it.type == type }?.items?.firstOrNull { it.isSelected }?.id
    }

    fun selectItem(type: IPGuideComponentType, index: Int) {
        val guideData = ipGuideListLiveData.a() ?: return
        val newComponents = guideData.data.map { component ->
            if (component.type == type) {
                // Exactly the item at index becomes selected. For example, index 2 of 4 items
                // selects only the third item, while an index of 5 leaves none selected.
                val newItems = component.items.mapIndexed { i, item ->
                    item.copy(isSelected = i == index)
                }
                // 选择剧集时一并更新对应list
                val clips = aspectRecommends[index]?.clips
                component.copy(items = newItems, clips = clips ?: emptyList())
            } else component
        }
        // copy keeps isSuccess and the error fields of the current result.
        ipGuideListLiveData.b(guideData.copy(data = newComponents))
    }

    fun findSelectedIndex(type: IPGuideComponentType): Int? {
        val guideResult = ipGuideListLiveData.a() ?: return null
        val component = guideResult.data.firstOrNull { it.type == type } ?: return null
        // Returns -1 when the component exists but nothing is selected, and null when there is no
        // result or no component of that type.
        val selectedIndex = component.items.indexOfFirst { it.isSelected }
        return selectedIndex
    }

    /**
     * 解析其他type 的module
     */
    private fun parseModules(rsp: ipVideoClip.IPGuidePageRsp) {
        rsp.modulesList.forEach { module ->
            when (module.type ?: return@forEach) {
                ipVideoClip.IPGuideModuleType.EPISODE_X_ASPECT -> {
                    episodeClips.addAll(module.clipsList)
                }

                ipVideoClip.IPGuideModuleType.HOTWORDS_RECOMMEND -> {
                    hotwordsClips.addAll(module.clipsList)
                }

                ipVideoClip.IPGuideModuleType.SPLENDID_MOMENT -> {
                    splendidMomentClips.addAll(module.clipsList)
                }

                ipVideoClip.IPGuideModuleType.ASPECT_RECOMMEND -> {
                    // Keeps the map's Int keys, which are the indices selectItem looks up.
                    val mergeItems =
                        module.aspectRecommendsMap.mapValues { GuideMapper.toAspectRecommendItem(it.value) }
                    aspectRecommends.putAll(mergeItems)
                }

                else -> {
                }
            }
        }
    }
}

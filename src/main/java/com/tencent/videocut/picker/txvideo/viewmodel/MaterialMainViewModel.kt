/*
 * Shared state for the material picker screen. Each post method bundles its arguments into a Pair,
 * a Triple or a ShowFilmGroupPageData and passes it to its holder through c, so observers receive
 * one combined value per event rather than separate fields. filmSelectState and loadingState are
 * read-only LiveData views, while the other holders are public. featureService is resolved from
 * Router on the first feature check. hasListChanged compares two category lists using
 * CategoryDiffCallback.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.LiveData
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.picker.interfaces.IMaterialGroupModel
import f.n.f0
import f.n.u
import f.s.e.h_2
import f.s.e.q_2
import app.device.service.PermissionService as ContributeSwitchService
import base.module.videocut.picker.diff.CategoryDiffCallback
import base.module.videocut.picker.txvideo.clip.SelectedClip
import base.module.videocut.picker.txvideo.cache.MaterialGroupCache
import base.module.videocut.picker.txvideo.model.SearchCondition
import base.module.videocut.picker.txvideo.model.SearchParams

class MaterialMainViewModel : f0() {
    data class ShowFilmGroupPageData(
        val isShow: Boolean, val film: IMaterialGroupModel?,
        val selectedClip: SelectedClip?, val showMaterialIcon: Boolean
    )

    val selectedIndex = u<Int>()
    /**
     * None of the methods here read or write this field.
     */
    var keyword = ""
    val materialGroupCache = MaterialGroupCache()  //追剧缓存分组
    val showFilmGroupPage = u<ShowFilmGroupPageData>()
    /**
     * The first value is isShow and the second is the nullable hasSelMaterial, both as passed to
     * postMaterialIcon.
     */
    val materialIconState = u<Pair<Boolean, Boolean?>>()
    private val _filmSelectState = u<Triple<Boolean, SearchCondition?, Boolean>>()  // 选择影片状态， 是否进入追剧，影片信息，来源是否是搜索
    val filmSelectState: LiveData<Triple<Boolean, SearchCondition?, Boolean>>
        get() = _filmSelectState
    val searchModelLiveData = u<Pair<Boolean, SearchParams>>()
    private val _loadingState = u<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = _loadingState
    val ipSelectState = u<Pair<Boolean, ipVideoClip.IP?>>()
    private val featureService: ContributeSwitchService by lazy {
        Router.getService(ContributeSwitchService::class.java)
    }

    fun isNewPickerPreviewEnabled(): Boolean {
        // The first call here triggers the lazy Router lookup of the service.
        return featureService.hasFlag("enable_new_picker_preview")
    }

    fun postSearchModel(
        isVideoMode: Boolean, searchModel: SearchParams = SearchParams()
    ) {
        searchModelLiveData.c(Pair(isVideoMode, searchModel))
    }

    fun postFilmSelect(
        showFilmGroupPage: Boolean,
        film: SearchCondition?,
        isFromSearch: Boolean = false
    ) {
        _filmSelectState.c(Triple(showFilmGroupPage, film, isFromSearch))
    }

    fun postShowFilmGroupPage(
        isShow: Boolean,
        film: IMaterialGroupModel?,
        selectedClip: SelectedClip? = null,
        showMaterialIcon: Boolean = false
    ) {
        showFilmGroupPage.c(ShowFilmGroupPageData(isShow, film, selectedClip, showMaterialIcon))
    }

    //龙虎榜影片选择
    fun postIpSelect(
        isShow: Boolean, ip: ipVideoClip.IP?
    ) {
        ipSelectState.c(Pair(isShow, ip))
    }

    fun postLoading(isShow: Boolean) {
        _loadingState.c(isShow)
    }

    fun postMaterialIcon(
        isShow: Boolean, hasSelMaterial: Boolean?
    ) {
        materialIconState.c(Pair(isShow, hasSelMaterial))
    }

    fun hasListChanged(oldList: List<CategoryEntity>, newList: List<CategoryEntity>): Boolean {
        // Captured by the callback object below, which is the only place it becomes true.
        var hasChanged = false

        /**
         * 创建差异回调
         */
        val diffCallback = CategoryDiffCallback(oldList, newList)

        /// 计算差异
        val diffResult =
            h_2.a(diffCallback, false)

        /**
         * 拿到差异后的回调
         */
        diffResult.a(object : q_2 {
            // A report through a with two arguments counts as a change.
            override fun a(position: Int, count: Int) {
                hasChanged = true
            }

            // A report through b also counts as a change.
            override fun b(position: Int, count: Int) {
                hasChanged = true
            }

            // Reports through c are ignored, so lists that differ only in what arrives here give
            // false.
            override fun c(fromPosition: Int, toPosition: Int) {
            }

            // The a overload that carries a payload counts as a change too.
            override fun a(position: Int, count: Int, payload: Any?) {
                hasChanged = true
            }
        })

        // Returns false unless at least one a or b report arrived through diffResult.a.
        return hasChanged
    }

    companion object
}

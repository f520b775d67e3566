/*
 * Holds the state of the picker's search page: associative word suggestions, IP or personal clip
 * search, common material search, and paging for both result lists. search() is the entry point.
 * For a new query it bumps searchGeneration, resets paging and shows loading, then routes to
 * searchCommonMaterial or searchIp by type. Each network callback drops responses whose captured
 * generation is stale, stores the paging cursor the server returned, and posts the response paired
 * with the isLoadMore flag so observers can append or replace. On failure it keeps a printable
 * error and flags noResult when the first page was the one that failed.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.service.TransferApiProvider
import app.res4.StringResources
import app.picker.material.LoginTicketHelper
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch.Scene
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch.SearchMaterialReq
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch.SearchMaterialRsp
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.PageInfo
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.SearchAssociativeUnit
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.SearchType
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoSearchAssociativeWordReq
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoSearchAssociativeWordRsp
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoSearchReq
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoSearchRsp
import com.tencent.videocut.picker.txvideo.network.MaterialSearchApi

private const val TAG = "MaterialSearchViewModel"

/**
 * 1、搜索关联词
 * 2、IP搜索、通用搜索
 * 3、列表分页管理
 */
class MaterialSearchViewModel : ViewModel() {

    /**
     * 是否正在检索IP状态
     */
    val ipLoading = MutableLiveData<Boolean>()

    /**
     * 是否正在检索状态
     */
    val commonLoading = MutableLiveData<Boolean>()

    /**
     * 没有搜索结果的标志
     * true:无结果 false:有结果
     */
    val noResult = MutableLiveData<Boolean>()

    /**
     * 搜索中状态
     */
    val searchLoading = MutableLiveData<Boolean>()

    /**
     * 搜索结果返回时更新，判断是否还有下一页列表数据
     */
    val hasNextPage = MutableLiveData<Boolean>()

    /**
     * 有搜索关联词时更新
     */
    val searchWords = MutableLiveData<List<SearchAssociativeUnit>>()

    /**
     * 发起搜索时更新
     */
    val keyword = MutableLiveData<String>()

    /**
     * 关键词搜索成功时更新
     */
    val videoSearchResult = MutableLiveData<Pair<VideoSearchRsp?, Boolean>?>()

    /**
     * 查询关联词时更新
     */
    val currentWord = MutableLiveData<String>()

    /**
     * 关键词搜索成功时更新
     */
    val materialSearchResult = MutableLiveData<Pair<SearchMaterialRsp?, Boolean>?>()

    /**
     * 搜索类型，默认为IP搜索
     */
    var searchType: Int = SEARCH_TYPE.IP_CLIP_SEARCH

    /**
     * 搜索错误信息
     */
    var errorMessage = ""

    /**
     *  参数通用搜索分页时使用
     */
    var attachInfo = ""

    /**
     * 当前的页数
     */
    private var currentPage: Int = 0

    /**
     * 搜索到的ID
     */
    var searchId = ""

    /**
     * 参数IP搜索分页时使用
     */
    private var pageInfo: PageInfo = PageInfo.newBuilder()
        .setPageIndex(1)
        .setPageSize(30)
        .build()

    /**
     * Resolved on first use through the router, so the service lookup happens only when the first
     * request is sent.
     */
    private val materialSearchApi: MaterialSearchApi by lazy {
        Router.getService(TransferApiProvider::class.java)
            .getTransferApi(MaterialSearchApi::class.java)
    }

    /**
     * 新一轮搜索的序号，用于丢弃旧搜索的返回结果
     */
    @Volatile
    private var searchGeneration = 0

    /**
     * Resets the paging state of both search types, since the type passed to search() may differ
     * from the searchType field.
     */
    private fun resetPaging() {
        // Both cursors are cleared together: currentPage, attachInfo and searchId belong to common
        // search, and pageInfo belongs to IP search, starting again at page 1 with 30 items.
        currentPage = 0
        attachInfo = ""
        searchId = ""
        pageInfo = PageInfo.newBuilder()
            .setPageIndex(1)
            .setPageSize(30)
            .build()
    }

    /**
     * 清除之前搜索留下的搜索页状态
     */
    fun clearSearchState() {
        // Uses setValue, so it must run on the main thread. Paging fields and searchGeneration are
        // left as they are; the next search() without isLoadMore resets them.
        videoSearchResult.value = null
        searchWords.value = emptyList()
        materialSearchResult.value = null
        ipLoading.value = false
        commonLoading.value = false
        noResult.value = false
        currentWord.value = ""
        keyword.value = ""
        searchType = SEARCH_TYPE.IP_CLIP_SEARCH
    }

    /***
     * 搜索目标内容
     * @param [searchKeyword] 搜索内容
     * @param [isLoadMore] 判断是否需要重置分页信息
     */
    @JvmOverloads
    fun search(searchKeyword: String, isLoadMore: Boolean = false, type: Int = searchType) {
        // Each call, including load-more, first hides the empty-result state; failure handlers may
        // set it again later.
        noResult.postValue(false)
        // setValue applies at once, so the request builders below read this keyword synchronously.
        // This also means search() must be called on the main thread.
        keyword.value = searchKeyword
        if (!isLoadMore) {
            // Only a fresh query starts a new generation; a load-more keeps the current one so its
            // response is still accepted.
            searchGeneration++
            resetPaging()
            searchLoading.postValue(true)
        }
        // The type argument defaults to the searchType field but may differ from it, which is why
        // resetPaging clears both cursors.
        if (type == SEARCH_TYPE.COMMON_SEARCH_TYPE) {
            searchCommonMaterial(isLoadMore)
        } else {
            searchIp(isLoadMore, type)
        }
    }

    private fun searchIp(isLoadMore: Boolean, type: Int) {
        // Captured when the request is sent. If another fresh search() runs before the reply, the
        // counters differ and the reply is ignored.
        val generation = searchGeneration
        materialSearchApi
            .getSearchResult(
                VideoSearchReq.newBuilder()
                    .setKeyword(keyword.value)
                    .setSearchType(type.toSearchType())
                    .setUserInfo(LoginTicketHelper.buildTicketInfo())
                    .setPageInfo(pageInfo)
                    .build()
            ) { _, resp ->
                if (generation != searchGeneration) return@getSearchResult
                // Cleared on every accepted reply, whether it succeeded or failed.
                searchLoading.postValue(false)
                if (resp?.isSuccess == true) {
                    VideoSearchRsp.newBuilder()
                        .mergeFrom(resp.body).build()
                        .apply {
                            this ?: return@getSearchResult

                            // The server's pageInfo becomes the cursor sent with the next
                            // load-more request, replacing the local one.
                            this@MaterialSearchViewModel.pageInfo = this.pageInfo
                            // isFinish == 0 means more pages remain; any other value ends paging.
                            hasNextPage.postValue(this.pageInfo.isFinish == 0)
                            Logger.i(
                                TAG,
                                "拉取ip结果成功：${this.pageInfo}" + " , " + this.pageInfo.isFinish
                            )
                            // The second element tells observers whether to append (true) or
                            // replace the list (false).
                            videoSearchResult.postValue(Pair(this, isLoadMore))
                        }
                } else {
                    Logger.e(
                        TAG,
                        "拉取IP搜索结果失败：${keyword.value}, ${resp?.resultMsg}, ${resp?.localCode}"
                    )
                    if (resp != null) {
                        // Produces the message, a newline, then the code in parentheses; it stays
                        // unchanged when resp is null.
                        errorMessage = "${resp.resultMsg}\n(${resp.localCode})"
                    }

                    //如果失败，并且pageIndex为1，说明没有搜到任何内容
                    if (pageInfo.pageIndex == 1) {
                        // Checked against the current cursor. After a reset it is page 1, so a
                        // failed first request shows the no-result state, while a failed load-more
                        // keeps the results already shown.
                        noResult.postValue(true)
                    }
                }
            }
    }

    private fun searchCommonMaterial(isLoadMore: Boolean) {
        // Same stale-response guard as in searchIp, but for common material search.
        val generation = searchGeneration
        materialSearchApi
            .getCommonMaterialSearchResult(
                SearchMaterialReq.newBuilder()
                    .setKeyWord(keyword.value)
                    .setAttachInfo(attachInfo)
                    .setPageNum(currentPage + 1) //请求下一页
                    .setPageSize(30)
                    .setSearchId(searchId)
                    .setSceneId(Scene.SCENERY_SHOT.number)
                    .build()
            ) { _, resp ->
                if (generation != searchGeneration) return@getCommonMaterialSearchResult
                // Cleared as soon as a current-generation reply arrives, before checking whether
                // it succeeded.
                searchLoading.postValue(false)
                if (resp?.isSuccess == true) {
                    SearchMaterialRsp.newBuilder()
                        .mergeFrom(resp.body)
                        .build()
                        .apply {
                            this ?: return@getCommonMaterialSearchResult

                            //通用素材搜索update相关分页参数
                            applyRspTo(this)
                            Logger.i(
                                TAG,
                                "拉取通用搜索结果成功：${this.totalPage}" + " , " + this.currentPageNum + " , " + this.totalCount
                            )
                            // Posted after applyRspTo, so hasNextPage is posted before the result
                            // itself.
                            materialSearchResult.postValue(Pair(this, isLoadMore))
                        }
                } else {
                    Logger.e(
                        TAG,
                        "拉取通用搜索结果失败：${keyword.value}, ${resp?.resultMsg}, ${resp?.localCode}"
                    )
                    if (resp != null) {
                        // Same format as the IP search error: the message, then the code on its
                        // own line.
                        errorMessage = "${resp.resultMsg}\n(${resp.localCode})"
                    }

                    //如果失败，并且currentPage为0，说明没有搜到任何内容
                    if (currentPage == 0) {
                        // currentPage is still 0 only if no page has succeeded since the reset, so
                        // only a failed first request counts as an empty search.
                        noResult.postValue(true)
                    }
                }
            }
    }

    /**
     * Stores the server's cursor. The next request sends currentPageNum + 1 together with the
     * returned attachInfo and searchId. For example, totalPage 3 and currentPageNum 1 gives
     * hasNextPage true, while currentPageNum 3 gives false.
     */
    private fun applyRspTo(rsp: SearchMaterialRsp) {
        this.attachInfo = rsp.attachInfo
        this.currentPage = rsp.currentPageNum
        this.searchId = rsp.searchId
        hasNextPage.postValue(rsp.totalPage > rsp.currentPageNum)
    }

    /***
     * 搜索关联词
     * @param [word] 搜索内容
     */
    fun searchAssociativeWords(word: String) {
        // Suggestions are fetched only for IP clip search; for other types the call does nothing.
        if (searchType != SEARCH_TYPE.IP_CLIP_SEARCH) return

        // Posted before the request, so observers can match later suggestions with the word that
        // was typed.
        currentWord.postValue(word)
        materialSearchApi
            .getSearchWord(
                VideoSearchAssociativeWordReq.newBuilder()
                    .setKeyword(word)
                    .build()
            ) { _, resp ->
                if (resp?.isSuccess == true) {
                    VideoSearchAssociativeWordRsp.newBuilder()
                        .mergeFrom(resp.body)
                        .build()
                        .apply {
                            this ?: return@getSearchWord

                            // Posts the server's list of associative units. These replies are not
                            // filtered by searchGeneration.
                            this@MaterialSearchViewModel.searchWords
                                .postValue(
                                    this.searchAssociativeUnitsList
                                )
                        }
                } else {
                    Logger.e(
                        TAG,
                        "拉取搜索关联词失败: $word, ${resp?.resultMsg}, ${resp?.localCode}"
                    )
                }
            }
    }

    fun getSearchTips(context: Context) : String {
         // SEARCH_MY_MATERIAL and IP_CLIP_SEARCH have their own hint text; COMMON_SEARCH_TYPE and
         // any other value fall through to the common material hint.
         return when(searchType) {
            SEARCH_TYPE.SEARCH_MY_MATERIAL-> { context.getString(StringResources.search_my_material) }
            SEARCH_TYPE.IP_CLIP_SEARCH-> { context.getString(StringResources.ip_material_library_search_tips) }
            else -> context.getString(StringResources.common_material_search_tips)
        }
    }

    private fun Int.toSearchType(): SearchType {
        // Maps the local integer types to protocol SearchType values; any value without a case
        // becomes UNRECOGNIZED.
        return when(this) {
            SEARCH_TYPE.SEARCH_MY_MATERIAL -> SearchType.PERSONAL_CLIP_SEARCH
            SEARCH_TYPE.IP_CLIP_SEARCH -> SearchType.IP_CLIP_SEARCH
            4 -> SearchType.ONLY_IP_SEARCH
            else -> SearchType.UNRECOGNIZED
        }
    }

    /**
     * Integer search types shared by searchType, search(), getSearchTips and toSearchType.
     */
    companion object {
        object SEARCH_TYPE {
            const val IP_CLIP_SEARCH = 1
            const val SEARCH_MY_MATERIAL = 2
            const val COMMON_SEARCH_TYPE = 3
        }
    }
}

/*
 * Runs a paged search that returns only IP results and exposes the results, loading, error and
 * end-of-paging state as LiveData. search() stores the keyword and clears the error flag. For a
 * new search it also resets paging to page 1 with 10 items and turns on loading.
 * fetchSearchResult() then sends the keyword, search type, login ticket and current page info
 * through the routed search API. A successful response replaces the stored page info with the one
 * from the server and adds the new IPs to the existing list. A failure records a message and turns
 * on the error placeholder only when the request was for the first page.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import app.device.service.TransferApiProvider
import app.picker.material.LoginTicketHelper
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.IP
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.PageInfo
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.SearchType
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoSearchReq
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip.VideoSearchRsp
import com.tencent.videocut.picker.txvideo.network.MaterialSearchApi

class MaterialSearchResultViewModel : ViewModel() {

    companion object {
        private const val TAG = "MaterialSearchViewModel"
        private const val DEFAULT_PAGE_SIZE = 10
    }

    private val materialSearchApi: MaterialSearchApi by lazy {
        // The API is looked up through the router only when the first request needs it.
        Router.getService(TransferApiProvider::class.java).getTransferApi(MaterialSearchApi::class.java)
    }

    val searchResults = MutableLiveData<List<IP>>()//搜索结果

    val errorState = MutableLiveData<Boolean>()//是否占位页显示异常

    val loading = MutableLiveData<Boolean>()//loading

    val finished = MutableLiveData<Boolean>()//分页是否结束

    var errorMessage: String = ""//搜索错误信息

    /**
     * Starts at page index 1 with 10 items per page; each successful response replaces it with the
     * server's page info.
     */
    private var pageInfo: PageInfo = PageInfo.newBuilder().setPageIndex(1).setPageSize(DEFAULT_PAGE_SIZE).build()//分页参数

    private var keyword: String = ""//搜索词

    //重置分页参数
    fun resetPageInfo() {
        // Page index 1 is also what the failure branch checks when deciding whether to show the
        // error placeholder.
        pageInfo = PageInfo.newBuilder().setPageIndex(1).setPageSize(DEFAULT_PAGE_SIZE).build()
    }

    //请求搜索结果
    private fun fetchSearchResult() {
        val req = VideoSearchReq.newBuilder()
            .setKeyword(keyword)
            .setSearchType(SearchType.ONLY_IP_SEARCH)
            .setUserInfo(LoginTicketHelper.buildTicketInfo())
            .setPageInfo(pageInfo)
            .build()
        materialSearchApi.getSearchResult(req, object : CmdResponseListener {
            override fun onResponse(seqId: Long, cmdResponse: CmdResponse?) {
                // Loading is turned off for every response, whether it succeeds or fails.
                loading.value = false
                if (cmdResponse != null && cmdResponse.isSuccess) {
                    // Parses the raw response body by merging it into a fresh builder.
                    val rsp: VideoSearchRsp? = VideoSearchRsp.newBuilder().mergeFrom(cmdResponse.body).build()
                    if (rsp != null) {
                        // The server's page info is stored as returned, so the next load-more
                        // request sends it back unchanged; this code never increments the page
                        // index itself.
                        pageInfo = rsp.pageInfo
                        // finished becomes true when the response's isFinish equals 0.
                        finished.value = pageInfo.isFinish == 0

                        Logger.d(
                            TAG,
                            "拉取ip结果成功：${rsp.pageInfo} , ${rsp.pageInfo.isFinish}"
                        )
                        // Builds a new list from the old results plus the new page, so observers
                        // get a new object; for example, 10 existing and 10 new items give 20.
                        val list = mutableListOf<IP>()
                        searchResults.value?.let {
                            list.addAll(it)
                        }
                        rsp.ipListList?.let {
                            list.addAll(it)
                        }
                        searchResults.value = list
                    }
                    return
                }
                Logger.e(
                    TAG,
                    "拉取IP搜索结果失败：$keyword, ${cmdResponse?.resultMsg}, ${cmdResponse?.localCode}"
                )
                if (cmdResponse != null) {
                    // The message is the result text, a line break, then the local code in
                    // parentheses; with a null response the previous message is kept.
                    errorMessage = "${cmdResponse.resultMsg}\n(${cmdResponse.localCode})"
                }
                // Only a failed first page shows the error placeholder; a failed load-more keeps
                // the results already shown.
                if (pageInfo.pageIndex == 1) {
                    errorState.value = true
                }
            }
        })
    }

    //搜索方法
    fun search(searchKeyword: String, loadMore: Boolean = false) {
        // The error flag is cleared before every request, so the placeholder from an earlier
        // failure goes away.
        errorState.value = false
        keyword = searchKeyword
        // Load-more keeps the current page info and does not turn on the loading indicator.
        if (!loadMore) {
            resetPageInfo()
            loading.value = true
        }
        fetchSearchResult()
    }

}

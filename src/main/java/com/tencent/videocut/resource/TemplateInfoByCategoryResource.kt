/*
 * Supplies one category's template cards to NetworkBoundResource. It observes the local
 * template-card table as the cached source, builds the category request from the params and parses
 * the reply into a page result. On a first-page load the reply also collects cached cards that are
 * no longer returned, and the page is saved locally. Load-more pages skip both database steps.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import app.download.status.toTemplatePageResult
import app.network.ipc.CmdResponse
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateRsp
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateInfoParams
import com.tencent.videocut.entity.template.TemplatePageResult
import com.tencent.videocut.network.TemplateNetworkApi
import com.tencent.videocut.repository.NetworkBoundResource
import com.tencent.videocut.utils.corMap
import kotlinx.coroutines.CoroutineScope

/**
 * 模版
 */
internal class TemplateInfoByCategoryResource(
    private val service: MaterialResourceServiceImpl,
    private val params: TemplateInfoParams,
    coroutineScope: CoroutineScope
) :
    NetworkBoundResource<TemplatePageResult>(coroutineScope) {
    /**
     * Wraps whatever list the DAO emits for the category in a page whose first field is empty.
     */
    override fun loadFromDb(): LiveData<TemplatePageResult> {
        return service.database.templateCardDao().observeTemplateCardsByCategory(params.categoryId)
            .corMap { list -> TemplatePageResult("", list) }
    }

    /**
     * The category id, attach info, page size and new-user flag come straight from the params.
     */
    override fun createNetworkCall(): LiveData<CmdResponse> {
        val tNetworkApi: TemplateNetworkApi = service.templateApi
        val req = GetTemplateInfosByCateReq.newBuilder().setCateID(params.categoryId)
            .setAttachInfo(params.attachInfo).setPageSize(params.pageSize).setIsNew(params.isNewUser)
            .build()
        return tNetworkApi.getTemplateInfoByCategory(req)
    }

    override suspend fun processResponse(response: CmdResponse): TemplatePageResult {
        val rsp = GetTemplateInfosByCateRsp.newBuilder().mergeFrom(response.body).build()
        val result = rsp.toTemplatePageResult(params.categoryId)
        // 如果是加载更多直接返回加载结果
        if (params.isLoadMore) {
            return result
        }
        // 找出本地已有、但新结果中没有的模版
        val dao = service.database.templateCardDao()
        val deleteList = mutableListOf<TemplateCardEntity>()
        // A stored card is kept if any new card isSame as it; otherwise it is collected. Example:
        // stored A, B, C and new B, C, D collect only A.
        dao.listTemplateCards(params.categoryId).forEach { old ->
            result.templateCardList.find { it.isSame(old) } ?: deleteList.add(old)
        }
        if (deleteList.isNotEmpty()) {
            // Stale cards go to replaceTemplateCards, and the call is skipped when none were
            // found.
            dao.replaceTemplateCards(deleteList)
        }
        return result
    }

    /**
     * The cached data is ignored; the loadFromNet flag alone decides.
     */
    override fun shouldFetch(data: TemplatePageResult?): Boolean {
        return params.loadFromNet
    }

    /**
     * Only first-page results are written, so load-more pages are returned without being stored.
     */
    override fun saveCallResult(result: TemplatePageResult) {
        if (params.isLoadMore) {// 加载更多
            return
        }
        // 插入本地数据
        service.database.templateCardDao().saveTemplateCards(result.templateCardList)
    }

    /**
     * Returns true for an empty card list, whatever the page's other field holds.
     */
    override fun shouldSkipUpdate(data: TemplatePageResult): Boolean {
        return data.templateCardList.isEmpty()
    }

    /**
     * Always false, whatever the params say.
     */
    override fun isNetworkEnabled(): Boolean {
        return false
    }
}

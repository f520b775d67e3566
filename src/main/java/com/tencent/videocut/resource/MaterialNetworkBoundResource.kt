/*
 * Loads the materials of one category from the network whenever the model lists subcategories to
 * fetch. The first subcategory is paged through to its end, and each remaining subcategory is
 * fetched in turn. Results collect in the model's queryDbResultMap, which also holds the cached
 * entities that fetched materials are merged with and the data that loadFromDb returns. Saving
 * passes backed-up materials missing from the new result to replaceMaterials, stores the new list
 * and clears hasNew on each fetched subcategory.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.dao.mergeMaterial
import app.network.ipc.CmdResponse
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.NetworkBoundResource
import download.material.hasSameRes
import kotlinx.coroutines.CoroutineScope

class MaterialNetworkBoundResource(
    private val service: MaterialResourceServiceImpl,
    private val model: MaterialResourceServiceImpl.NetworkBoundResourceModel,
    scope: CoroutineScope,
    diffScope: CoroutineScope
) : NetworkBoundResource<List<MaterialEntity>>(diffScope) {

    override fun shouldFetch(data: List<MaterialEntity>?): Boolean {
        return hasSubcategoryIds(data)
    }

    override fun saveCallResult(data: List<MaterialEntity>) {
        saveResult(data)
    }

    /**
     * An empty network result is treated as nothing to update.
     */
    override fun shouldSkipUpdate(data: List<MaterialEntity>): Boolean {
        return isDataEmpty(data)
    }

    /**
     * Requests only the first pending subcategory, at most 100 items. Indexing [0] throws on an
     * empty list, and shouldFetch returns false in that case.
     */
    override fun createNetworkCall(): LiveData<CmdResponse> {
        return service.materialApi.getMaterialPageByCategory(
            MaterialServer.stWSGetMaterialPageByCategroyReq.newBuilder()
                .setEnv(service.networkEnv.ordinal)
                .setNum(100)
                .setCategoryId(model.categoryId)
                .setSubcategoryId(model.needFetchSubcategories[0])
                .build()
        )
    }

    override suspend fun processResponse(response: CmdResponse): List<MaterialEntity> {
        val firstSubrsp =
            MaterialServer.stWSGetMaterialPageByCategroyRsp.newBuilder()
                .mergeFrom(response.body)
                .build()

        val firstSubId = model.needFetchSubcategories[0]
        val firstSubList = mutableListOf<MaterialEntity>()

        firstSubrsp.materialsList?.forEach { c ->
            firstSubList.add(c.toMaterialEntity(firstSubId))
        }
        // isFinish 0 means more pages remain, and attachInfo carries the cursor. If the first
        // reply and the next page both have isFinish 0 and the page after that has isFinish 1, the
        // code makes two fetchMaterialPage calls in total.
        if (firstSubrsp.isFinish == 0) {
            // 如果没拉完就一直拉
            var hasMore = true
            var attachInfo = firstSubrsp.attachInfo
            var response = service.fetchMaterialPage(model.categoryId, firstSubId, attachInfo)
            while (hasMore) {
                // A null page ends the loop, adds nothing and triggers no further request.
                hasMore = response != null && response.isFinish == 0
                attachInfo = response?.attachInfo ?: ""
                response?.materialsList?.forEach { c ->
                    firstSubList.add(c.toMaterialEntity(firstSubId))
                }
                if (hasMore) {
                    response = service.fetchMaterialPage(model.categoryId, firstSubId, attachInfo)
                }
            }
        }

        // distinctBy keeps the first entity seen for each id.
        model.queryDbResultMap[firstSubId] = firstSubList.distinctBy { c -> c.id }
        for (i in model.needFetchSubcategories.indices) {
            // 其余子分类带上本地缓存逐个从网络拉取
            if (i > 0) {
                val subcategoryId = model.needFetchSubcategories[i]
                val subMaterialList = service.fetchMaterialsBySubCategory(
                    model.categoryId,
                    model.subCategoryId,
                    subcategoryId,
                    model.queryDbResultMap[subcategoryId]
                )
                model.queryDbResultMap[subcategoryId] = subMaterialList.distinctBy { c -> c.id }
            }
        }
        // Flattens every list held in the map, not only those fetched here.
        return model.queryDbResultMap.values.flatten()
    }

    /**
     * Merges a network material into the first cached entity of queryId that has the same
     * resource. If none matches, mergeMaterial is called on null.
     */
    fun stMetaMaterial.toMaterialEntity(queryId: String): MaterialEntity {
        val obtainOld = model.queryDbResultMap[queryId]?.firstOrNull { old ->
            old.hasSameRes(this)
        }
        return obtainOld.mergeMaterial(this, model.categoryId, model.subCategoryId, queryId)
    }

    private fun saveResult(result: List<MaterialEntity>) {
        // An empty result returns before any database call.
        if (result.isEmpty()) {
            return
        }
        // Backup entries whose id is absent from the result: backup ids a, b, c against result ids
        // a, c give [b].
        val waitDel = model.queryDbResultBackup.filter { old -> !result.any { new -> new.id == old.id } }
        Logger.d(TAG, "需要删掉${model.categoryId}下${waitDel.size}条数据")
        service.database.materialDao().replaceMaterials(waitDel)
        service.database.materialDao().saveMaterials(result)
        // Rows with hasNew set to 0 are no longer added to needFetchedId by
        // loadMaterialsByThirdCategory.
        model.needFetchSubcategories.forEach { id ->
            service.database.categoryDao().findSubCategory(model.categoryId, model.subCategoryId, id)?.let { categoryEntity ->
                categoryEntity.hasNew = 0
                service.database.categoryDao().saveCategory(categoryEntity)
            }
        }
    }

    private fun hasSubcategoryIds(list: List<MaterialEntity>?): Boolean {
        // The list argument is ignored, and fetching depends only on pending subcategories.
        return model.needFetchSubcategories.isNotEmpty()
    }

    private fun isDataEmpty(it: List<MaterialEntity>): Boolean = it.isEmpty()

    override fun loadFromDb(): LiveData<List<MaterialEntity>> {
        // A snapshot taken at call time, wrapped in LiveData that already holds its value.
        val result = model.queryDbResultMap.values.flatten()
        return MutableLiveData<List<MaterialEntity>>(result)
    }

    companion object {
        private const val TAG = "MaterialResourceServiceImpl"
    }
}

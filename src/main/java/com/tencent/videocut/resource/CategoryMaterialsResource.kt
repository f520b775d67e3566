/*
 * Fetches every material in one category, across all its subcategories, and keeps the local
 * database and a stored version hash in step. createNetworkCall asks for the category's
 * subcategory list. processResponse checks the returned hash against the stored version, loads the
 * existing local rows into materials, then pages through each subcategory and merges server items
 * with matching local rows. saveCallResult reads materials and categoryHash as processResponse
 * left them, so it must run after processResponse. loadFromDb observes the category's rows.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import app.cache.dao.mergeMaterial
import app.network.ipc.CmdResponse
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListReq
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSBatchGetMaterialCategoryListRsp
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.NetworkBoundResource
import com.tencent.videocut.utils.corMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 素材资源，一次性获取分类下所有子分类的素材列表
 */
class CategoryMaterialsResource(
    private val service: MaterialResourceServiceImpl,
    private val categoryId: String,
    coroutineScope: CoroutineScope
) : NetworkBoundResource<List<MaterialEntity>>(coroutineScope) {

    /**
     * Hash from the latest response; saveCallResult writes it as the category version only after a
     * non-empty save, so an empty fetch keeps the old version.
     */
    private var categoryHash: String? = null

    /**
     * 本地数据库中该分类下已有的素材
     */
    private val materials = mutableListOf<MaterialEntity>()

    override suspend fun processResponse(response: CmdResponse): List<MaterialEntity> {
        val rsp = stWSBatchGetMaterialCategoryListRsp.newBuilder().mergeFrom(response.body).build()

        // 与本地记录的分类版本比较
        val version = service.spApi.getString2(SP_VERSION, service.versionKeyOf(categoryId), null)
        categoryHash = rsp.categorysMap[categoryId]?.hash
        // A null stored version and a null response hash also compare equal here, which yields an
        // empty list and no update.
        if (version == categoryHash) {
            // 无更新
            return emptyList()
        }

        val list = mutableListOf<MaterialEntity>()
        val category = rsp.categorysMap[categoryId]
        val iterator = category?.subCategoryList?.iterator()

        val children = service.database.materialDao().listMaterialsByCategory(categoryId)
        if (!children.isNullOrEmpty()) {
            materials.addAll(children)
            Logger.d(TAG, "历史" + categoryId + "下有" + materials.size + "条数据")
        }
        // The local rows go to cancelMaterials even when there are no subcategories to page
        // through.
        service.downloadService.cancelMaterials(materials)
        if (iterator == null || !iterator.hasNext()) {
            return list
        }

        // 逐个子分类分页拉取，直到没有更多
        var nextCategory = iterator.next()
        var page: stWSGetMaterialPageByCategroyRsp? =
            service.fetchMaterialPage(categoryId, nextCategory.id, "")
        var hasMore: Boolean
        // Example: subcategory A has two pages and B has one. A is fetched with "", isFinish 0
        // gives hasMore, and A is fetched again with attachInfo. That page is finished, so the
        // loop moves to B with "". B is finished and no subcategory is left, so the loop breaks.
        while (true) {
            // A null page from a failed request counts as finished, so the loop moves on to the
            // next subcategory without retrying.
            hasMore = page?.isFinish == 0
            val attachKey = page?.attachInfo ?: ""
            // 与本地已有的同一子分类素材合并
            page?.materialsList?.forEach {
                val old =
                    materials.firstOrNull { m -> m.id == it.id && m.subCategoryId == nextCategory.id }
                list.add(old.mergeMaterial(it, categoryId, nextCategory.id, ""))
            }
            if (!hasMore) {
                if (iterator.hasNext()) {
                    nextCategory = iterator.next()
                } else {
                    break
                }
            }
            page = service.fetchMaterialPage(categoryId, nextCategory.id, if (hasMore) attachKey else "")
        }
        return list
    }

    override fun shouldSkipUpdate(data: List<MaterialEntity>): Boolean {
        // An empty list from processResponse, whether from an unchanged version or no
        // subcategories, marks the update as skippable.
        return data.isEmpty()
    }

    override fun shouldFetch(list: List<MaterialEntity>?): Boolean {
        // 拉取远程数据
        return true
    }

    override fun saveCallResult(result: List<MaterialEntity>) {
        val resultIds = result.map { it.id }
        Logger.i(TAG, "插入" + resultIds.size + "条")
        if (resultIds.isEmpty()) return
        // 删除
        val toDelIds = materials.filter { it.id !in resultIds }
        Logger.i(TAG, "原表" + materials.size + "需要删掉表中" + toDelIds.size + "条")
        service.database.materialDao().replaceMaterials(toDelIds)
        service.database.materialDao().saveMaterials(result)
        categoryHash?.let {
            service.spApi.putString(SP_VERSION, service.versionKeyOf(categoryId), it)
        }
    }

    override fun loadFromDb(): LiveData<List<MaterialEntity>> {
        val from = service.database.materialDao().observeMaterialsByCategory(categoryId)
        // The rows are mapped on Dispatchers.IO so that cancelMaterials runs off the main thread
        // on every database emission.
        return from.corMap(Dispatchers.IO) {
            it.also {
                service.downloadService.cancelMaterials(it)
            }
        }
    }

    override fun createNetworkCall(): LiveData<CmdResponse> {
        val getCategoryList = stWSBatchGetMaterialCategoryListReq.newBuilder()
            .addAllCategoryIds(listOf(categoryId))
            .setEnv(service.networkEnv.ordinal)
            .build()
        return service.materialApi.getSubCategoryList(getCategoryList)
    }

    private companion object {
        const val TAG = "MaterialResourceServiceImpl"
        const val SP_VERSION = "category_version_sp_name"
    }
}

/*
 * Loads the materials of one category and sub-category pair into a caller-supplied
 * MediatorLiveData. It reads the local database first and goes to the network when the cache is
 * empty or the category row is flagged as having new items. The function reads the category row,
 * then on the main dispatcher builds an anonymous NetworkBoundResource whose hooks supply the
 * database query, the paged request, the merge of online and local entities, and the write-back.
 * The private cachedEntities list is filled in processResponse and read in saveCallResult, so
 * stale rows are found only when the response is processed before the save.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyReq
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.NetworkBoundResource
import com.tencent.videocut.utils.corMap
import app.network.ipc.CmdResponse
import app.cache.dao.mergeMaterial
import app.livedata.Resource as Resource2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.fetchSubCategory(
    service: MaterialResourceServiceImpl,
    categoryId: String,
    subCategoryId: String,
    result: MediatorLiveData<Resource2<List<MaterialEntity>>>
) {
    // This lookup runs on the caller's thread before launch, not inside the launched coroutine.
    val card =
        service.database.categoryDao().findCategory(categoryId, subCategoryId)
    // A missing category row yields 1, so an unknown category is treated as having new data and is
    // fetched.
    val hasNew = card?.hasNew ?: 1
    launch(Dispatchers.Main) {
        val netBoundResource: NetworkBoundResource<List<MaterialEntity>> =
            object : NetworkBoundResource<List<MaterialEntity>>(service.scope) {
                // Holds the local rows seen while processing the response, so that saveCallResult
                // can tell which of them the server no longer returns.
                private val cachedEntities = mutableListOf<MaterialEntity>()

                override fun shouldSkipUpdate(data: List<MaterialEntity>): Boolean {
                    return data.isEmpty()
                }

                override fun saveCallResult(result: List<MaterialEntity>) {
                    Logger.i("MaterialResourceServiceImpl", "插入${categoryId}下${subCategoryId}的${result.size}条数据")
                    if (result.isNotEmpty()) {
                        // Keeps the old entities whose id is absent from the new result. For
                        // example, cached ids {1,2,3} and fetched ids {2,3,4} give needRemove =
                        // [1].
                        val needRemove = cachedEntities.filter { oldEntity ->
                            result.find { it.id == oldEntity.id } == null
                        }
                        Logger.i("MaterialResourceServiceImpl", "需要删掉${categoryId}下${subCategoryId}的${needRemove.size}条数据")
                        service.database.materialDao().replaceMaterials(needRemove)
                        service.database.materialDao().saveMaterials(result)
                        // Clearing the flag after a non-empty save affects only later calls,
                        // because this call already captured hasNew above.
                        service.database.categoryDao().findCategory(categoryId, subCategoryId)?.also {
                            it.hasNew = 0
                            service.database.categoryDao().saveCategory(it)
                        }
                    }
                }

                override fun shouldFetch(data: List<MaterialEntity>?): Boolean {
                    // For example, 5 cached rows with hasNew 0 give no fetch, and 0 cached rows
                    // always fetch.
                    return data.isNullOrEmpty() || hasNew == 1
                }

                override fun createNetworkCall(): LiveData<CmdResponse> {
                    val request = stWSGetMaterialPageByCategroyReq.newBuilder()
                        .setEnv(service.networkEnv.ordinal)
                        .setNum(100)
                        .setCategoryId(categoryId)
                        .setSubcategoryId(subCategoryId)
                        .build()
                    return service.materialApi.getMaterialPageByCategory(request)
                }

                override suspend fun processResponse(response: CmdResponse): List<MaterialEntity> {
                    val materials = mutableListOf<MaterialEntity>()
                    var rsp: stWSGetMaterialPageByCategroyRsp? =
                        stWSGetMaterialPageByCategroyRsp.newBuilder()
                            .mergeFrom(response.body)
                            .build()
                    // Locally stored materials are merged with the fetched ones
                    val localMaterials = service.database.materialDao().listMaterialsBySubCategory(categoryId, subCategoryId)
                    // When the query returns nothing, cachedEntities keeps whatever it held before
                    // instead of being emptied.
                    if (!localMaterials.isNullOrEmpty()) {
                        cachedEntities.clear()
                        cachedEntities.addAll(localMaterials)
                    }
                    service.downloadService.cancelMaterials(cachedEntities)
                    // Follows pages until isFinish is non-zero or fetchMaterialPage returns null.
                    // The previous page's attachInfo is passed as the continuation cursor.
                    while (rsp != null) {
                        rsp.materialsList.forEach { material ->
                            val local =
                                cachedEntities.find { it.id == material.id && it.subCategoryId == subCategoryId }
                            val entity = local.mergeMaterial(
                                onlineMaterial = material,
                                categoryId = categoryId,
                                subCategoryId = subCategoryId,
                                thirdCategoryId = ""
                            )
                            materials.add(entity)
                        }
                        if (rsp.isFinish != 0) {
                            break
                        }
                        rsp = service.fetchMaterialPage(categoryId, subCategoryId, rsp.attachInfo)
                    }
                    // distinctBy keeps the first occurrence of each id, so an id repeated on a
                    // later page is dropped.
                    return materials.distinctBy { it.id }
                }

                override fun loadFromDb(): LiveData<List<MaterialEntity>> {
                    return service.database.materialDao()
                        .observeMaterialsBySubCategory(categoryId, subCategoryId)
                        .corMap(Dispatchers.IO) { entities ->
                            service.downloadService.cancelMaterials(entities)
                            entities
                        }
                }
            }
        // Forwards each Resource emitted by the bound resource into result unchanged, including
        // its status.
        result.addSource(netBoundResource.getResult(), object : Observer<Resource2<List<MaterialEntity>>> {
            override fun onChanged(value: Resource2<List<MaterialEntity>>) {
                result.value = value
            }
        })
    }
}

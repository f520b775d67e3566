/*
 * Loads a category's materials across several subcategories, mixing the local cache with network
 * fetches for subcategories flagged as having new content. load collects cached lists and the
 * fetch list on the calling coroutine. It then builds, on the main thread, a NetworkBoundResource
 * whose overrides all share those three collections, and attaches its result to the caller's
 * mediator. processResponse pages through the first flagged subcategory and fetches the others one
 * by one, rewriting the shared map. saveCallResult then deletes stale rows, stores the result and
 * clears the flags.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.cache.dao.mergeMaterial
import download.material.hasSameRes
import app.livedata.Resource as Resource2
import app.network.ipc.CmdResponse
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyReq
import com.tencent.trpcprotocol.weishi.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.NetworkBoundResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubCategoryMaterialsLoader(
    private val impl: MaterialResourceServiceImpl,
    private val subCategoryIds: List<String>,
    private val categoryId: String,
    private val result: MediatorLiveData<Resource2<List<MaterialEntity>>>,
) {
    suspend fun load(scope: CoroutineScope) {
        val needFetchSubcategories = mutableListOf<String>() // 需要网络拉取的二级分类
        val queryDbResultMap = mutableMapOf<String, List<MaterialEntity>>() // 从本地获取的数据
        val queryDbResultBackup = mutableListOf<MaterialEntity>() // 本地已有的全部素材，用于找出需要删除的数据
        subCategoryIds.forEach {
            // A missing category row makes hasNew default to 1, so a subcategory with no row is
            // always fetched.
            val hasNew = impl.databaseOf().categoryDao().getCategory(categoryId, it)?.hasNew ?: 1
            if (hasNew == 1) {
                needFetchSubcategories.add(it)
            }

            val materials = impl.databaseOf().materialDao().getMaterials(categoryId, it)
            // A subcategory with no cached materials gets no map entry, so it appears in results
            // only if it is fetched.
            if (!materials.isNullOrEmpty()) {
                // 部分数据已经有缓存了
                impl.downloadServiceOf().cacheMaterials(materials)
                queryDbResultMap[it] = materials
                queryDbResultBackup.addAll(materials)
            }
        }

        // MediatorLiveData.addSource must run on the main thread, hence the Main dispatcher.
        scope.launch(Dispatchers.Main) {
            val result = getNetworkBoundResource(queryDbResultMap, queryDbResultBackup, needFetchSubcategories).result

            this@SubCategoryMaterialsLoader.result.addSource(result, ResultObserver(this@SubCategoryMaterialsLoader.result))
        }
    }

    private fun getNetworkBoundResource(
        queryDbResultMap: MutableMap<String, List<MaterialEntity>>,
        queryDbResultBackup: MutableList<MaterialEntity>,
        needFetchSubcategories: MutableList<String>,
    ) = object : NetworkBoundResource<List<MaterialEntity>, CmdResponse>(impl.scopeOf()) {

        // An empty list is reported as an update to skip.
        override fun shouldSkipUpdate(data: List<MaterialEntity>) =
            data.isEmpty()

        override suspend fun processResponse(item: CmdResponse): List<MaterialEntity>? {
            return stWSGetMaterialPageByCategroyRsp.newBuilder().mergeFrom(item.body).build()
                .let { rsp ->
                    val subcategoryId = needFetchSubcategories[0]
                    // 记录当前的数据
                    val newList = mutableListOf<MaterialEntity>().apply {
                        rsp.materialsList?.forEach { material ->
                            // 查找本地已有的相同素材
                            val oldM =
                                queryDbResultMap[subcategoryId]?.firstOrNull { hasSameRes(it, material) }
                            add(mergeMaterial(oldM, material, categoryId, subcategoryId, ""))
                        }
                    }
                    // Despite the name, true means more pages remain: an rsp.isFinish of 0 keeps
                    // the loop going.
                    var isFinish = rsp.isFinish == 0
                    var attachInfo = rsp.attachInfo

                    // 分页拉取剩余数据
                    while (isFinish) {
                        val detailRsp = impl.fetchMaterialPage(
                            categoryId,
                            subcategoryId,
                            attachInfo
                        )
                        // A null page response ends paging and resets attachInfo to empty.
                        isFinish = (detailRsp != null && detailRsp.isFinish == 0)
                        attachInfo = detailRsp?.attachInfo ?: ""

                        detailRsp?.materialsList?.forEach { material ->
                            // 查找本地已有的相同素材
                            val oldM =
                                queryDbResultMap[subcategoryId]?.firstOrNull { hasSameRes(it, material) }
                            newList.add(mergeMaterial(oldM, material, categoryId, subcategoryId, ""))
                        }
                    }
                    // 去掉id相同的素材
                    queryDbResultMap[subcategoryId] = newList.distinctBy { it.id }

                    // 其余二级分类逐个拉取
                    for ((index, subcategoryId) in needFetchSubcategories.withIndex()) {
                        // Index 0 was already handled from the initial response above.
                        if (index <= 0) continue

                        // The cached list for this subcategory is passed along, and the
                        // deduplicated reply replaces its map entry.
                        queryDbResultMap[subcategoryId] = impl.fetchMaterialsBySubCategory(
                            categoryId,
                            subcategoryId,
                            "",
                            queryDbResultMap[subcategoryId]
                        ).distinctBy { it.id }
                    }
                    // Flattening covers every map entry, so subcategories that were not fetched
                    // still contribute their cached materials.
                    val newResult = mutableListOf<MaterialEntity>()
                    queryDbResultMap.values.forEach {
                        newResult.addAll(it)
                    }

                    newResult
                }
        }

        override fun saveCallResult(result: List<MaterialEntity>) {
            // An empty result leaves the database untouched and the hasNew flags set, so the next
            // load fetches again.
            if (result.isNotEmpty()) {
                // Cached materials whose id is absent from the result are deleted; for example,
                // cached ids a, b, c against result ids a, c, d delete only b.
                val deletedMaterials = queryDbResultBackup
                    .filter { material -> result.all { it.id != material.id } }

                Logger.d("MaterialResourceServiceImpl", "需要删掉${categoryId}下${deletedMaterials.size}条数据")
                impl.databaseOf().materialDao()
                    .deleteMaterials(deletedMaterials)
                impl.databaseOf().materialDao()
                    .insertMaterials(result)

                // hasNew is cleared only after the insert, so these subcategories are read from
                // cache on the next load.
                needFetchSubcategories.forEach {
                    impl.databaseOf().categoryDao()
                        .getCategory(categoryId, it)
                        ?.apply {
                            this.hasNew = 0
                            impl.databaseOf().categoryDao()
                                .updateCategory(this)
                        }
                }
            }
        }

        // Returns a snapshot of the in-memory map, not a database query; each call builds a new
        // list.
        override fun loadFromDb(): LiveData<List<MaterialEntity>> {
            val list = mutableListOf<MaterialEntity>()
            queryDbResultMap.values.forEach {
                list.addAll(it)
            }
            return MutableLiveData<List<MaterialEntity>>(list)
        }

        override fun shouldFetch(data: List<MaterialEntity>?): Boolean {
            // Ignores data: a fetch is wanted exactly when some subcategory is flagged.
            return needFetchSubcategories.isNotEmpty()
        }

        // Requests up to 100 materials of the first flagged subcategory; indexing [0] needs a
        // non-empty list, which holds whenever shouldFetch returns true.
        override fun createNetworkCall() = impl.materialApiOf().getMaterialPageByCategory(
            stWSGetMaterialPageByCategroyReq.newBuilder()
                .setEnv(impl.networkEnv.ordinal)
                .setNum(100) // 长度设置100
                .setCategoryId(categoryId)
                .setSubcategoryId(needFetchSubcategories[0])
                .build()
        )
    }
}

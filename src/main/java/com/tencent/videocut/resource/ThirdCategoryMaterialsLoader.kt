/*
 * Asks the service for a NetworkBoundResource built from the given caches and fetch list, then
 * forwards its results into the caller's mediator.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.MediatorLiveData
import app.livedata.Resource as Resource2
import com.tencent.videocut.entity.MaterialEntity

internal class ThirdCategoryMaterialsLoader(
    private val categoryId: String,
    private val subCategoryId: String,
    private val thirdCategoryIds: List<String>,
    private val needFetchSubcategories: List<String>,
    private val queryDbResultMap: MutableMap<String, List<MaterialEntity>>,
    private val queryDbResultBackup: List<MaterialEntity>,
    private val impl: MaterialResourceServiceImpl,
    private val result: MediatorLiveData<Resource2<List<MaterialEntity>>>,
) {
    fun load() {
        val networkBoundResource = impl.getNetworkBoundResource(
            impl.scopeOf(),
            MaterialResourceServiceImpl.NetworkBoundResourceModel(
                categoryId = categoryId,
                subCategoryId = subCategoryId,
                thirdCategoryIds = thirdCategoryIds,
                needFetchSubcategories = needFetchSubcategories,
                queryDbResultMap = queryDbResultMap,
                queryDbResultBackup = queryDbResultBackup,
            )
        )
        // Each load call builds a new resource, so calling load twice attaches two sources to the
        // same mediator.
        val result = networkBoundResource.getResult()
        // addSource is main-thread only, so load must be called on the main thread.
        this.result.addSource(result, ThirdCategoryResultObserver(this.result))
    }
}

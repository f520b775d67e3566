/*
 * Reads each third-level category's hasNew flag and cached materials from the database. A category
 * is marked for fetching when its flag is 1, cached downloads for it are cancelled, and its
 * materials are gathered per id and into one combined list. These collections go to
 * materialsResultBlock on the main dispatcher, together with result.
 */
package com.tencent.videocut.resource

import androidx.lifecycle.MediatorLiveData
import app.livedata.Resource as Resource2
import com.tencent.videocut.entity.MaterialEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun MaterialResourceServiceImpl.loadMaterialsByThirdCategory(
    scope: CoroutineScope,
    thirdCategoryIds: List<String>,
    categoryId: String,
    subCategoryId: String,
    result: MediatorLiveData<Resource2<List<MaterialEntity>>>
) {
    val needFetchedId = mutableListOf<String>()
    // LinkedHashMap keeps the order of thirdCategoryIds. Categories with a null or empty list get
    // no entry.
    val materialDbMap = LinkedHashMap<String, List<MaterialEntity>>()
    val aggregation = mutableListOf<MaterialEntity>()
    thirdCategoryIds.forEach { thirdCategoryId ->
        val categoryEntity = database.categoryDao().findSubCategory(categoryId, subCategoryId, thirdCategoryId)
        // A missing category row defaults to 1, so that category is fetched.
        val hasNew = categoryEntity?.hasNew ?: 1
        if (hasNew == 1) {
            needFetchedId.add(thirdCategoryId)
        }
        val materialList = database.materialDao().findMaterialsByThirdCategory(categoryId, subCategoryId, thirdCategoryId)
        if (!materialList.isNullOrEmpty()) {
            downloadService.cancelMaterials(materialList)
            materialDbMap[thirdCategoryId] = materialList
            aggregation.addAll(materialList)
        }
    }
    val resultLiveData = result
    scope.launch(Dispatchers.Main) {
        materialsResultBlock(
            categoryId,
            subCategoryId,
            thirdCategoryIds,
            resultLiveData,
            needFetchedId,
            materialDbMap,
            aggregation
        )
    }
}

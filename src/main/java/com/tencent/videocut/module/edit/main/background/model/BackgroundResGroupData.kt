/*
 * Serves the frame background categories and each category's materials by mapping
 * MediaQueryService LiveData into app models. Each read of backgroundCategoriesLiveData builds a
 * new mapped LiveData from the service. When that LiveData emits, the mapped list is cached in
 * categories. backgroundCategories returns that cache, which stays empty until the first emission.
 */
package com.tencent.videocut.module.edit.main.background.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.background.model.BackgroundCategoryData
import app.background.model.BackgroundRepository
import app.background.model.toBackgroundCategoryData
import app.config2.MaterialPathProvider
import app.media2.MediaQueryService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.edit.extension.toBackgroundResData
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter

class BackgroundResGroupData : BackgroundRepository {
    private val resService by lazy { Router.getService(MediaQueryService::class.java) }
    private var categories: List<BackgroundCategoryData> = emptyList()
    override val backgroundCategories: List<BackgroundCategoryData>
        get() = categories

    override val backgroundCategoriesLiveData: LiveData<List<BackgroundCategoryData>>
        get() = resService.getCategories(MaterialPathProvider.frameBackgroundPath).map {
            // Null data maps to an empty list, which also replaces the cache.
            it.data?.map { i -> i.toBackgroundCategoryData() }.orEmpty().also { list -> categories = list }
        }

    private var pageData: List<BackgroundResData> = emptyList()

    /**
     * Only results with status 0 or 2 pass the filter. Each resource is converted with its
     * non-null download info.
     */
    override fun getBackgroundResourcesLiveData(categoryId: String): LiveData<List<BackgroundResData>> = resService
        .getCategoryMaterials(MaterialPathProvider.frameBackgroundPath, categoryId)
        .filter { it.status == 0 || it.status == 2 }
        .corMap {
            it.data?.map { res -> res.toBackgroundResData(res.nonNullDownloadInfo) }.orEmpty()
                .also { data -> pageData = data }
        }
}

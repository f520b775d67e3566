/*
 * Serves filter categories and themes to the filter UI by mapping MediaQueryService LiveData for
 * MaterialPathProvider.filterPath into FilterCategoryData and FilterThemeData. observeCategories
 * stores each emitted list in categoryList, and getSubCategories, categories and observeThemes all
 * read that stored list. Because of this, they see an empty list until the category LiveData has
 * been observed and has emitted. observeThemes groups the matching materials by thirdCategoryId
 * and turns each requested sub-category into a theme, with luts from convertMaterials and a click
 * handler from createFilterThemeData.
 */
package com.tencent.videocut.module.edit.main.filter.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.config2.MaterialPathProvider
import app.filter.model.FilterCategoryData
import app.filter.model.FilterDataSource
import app.filter.model.FilterResourceHelper
import app.filter.model.FilterThemeData
import app.filter.model.toFilterCategoryData
import app.media2.MediaQueryService
import app.report7.ElementReporter
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.module.edit.extension.toLutResData
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter

class FilterResProvider : FilterDataSource {
    /**
     * The service is fetched from Router on first access, not when the provider is constructed.
     */
    val resService by lazy { Router.getService(MediaQueryService::class.java) }

    var categoryList: List<FilterCategoryData> = emptyList()
        private set

    private var themeList: List<FilterThemeData> = emptyList()

    override fun observeCategories(): LiveData<List<FilterCategoryData>> {
        // The mapping runs only while the returned LiveData is observed; null data yields an empty
        // list, which also clears categoryList.
        return resService.getCategories(MaterialPathProvider.filterPath).map { resource ->
            val list = resource.data?.map { it.toFilterCategoryData() } ?: emptyList()
            categoryList = list
            list
        }
    }

    override fun getSubCategories(categoryId: String): List<FilterCategoryData> {
        return FilterResourceHelper.filterByCategory(categoryList, categoryId)
    }

    override val categories: List<FilterCategoryData>
        get() = FilterResourceHelper.filterEmptyCategory(categoryList)


    override fun observeThemes(
        categoryId: String,
        thirdCategoryIds: List<String>
    ): LiveData<List<FilterThemeData>> {
        return resService.getMaterialsByIds(MaterialPathProvider.filterPath, categoryId, thirdCategoryIds)
            .filter {
                // only resources with status 0 or 2 are used
                it.status == 0 || it.status == 2
            }.corMap { resource ->
                val themes = mutableListOf<FilterThemeData>()
                val entities = resource.data?.groupBy { it.thirdCategoryId }
                if (entities != null) {
                    // Themes follow the order of thirdCategoryIds, and ids missing from
                    // categoryList are skipped. Passing themes.size as the index keeps the kept
                    // themes numbered without gaps: for ids [a, b, c] with b unknown, a gets 0 and
                    // c gets 1. A known id with no materials still yields a theme, with empty
                    // luts.
                    thirdCategoryIds.forEach { thirdCategoryId ->
                        categoryList.firstOrNull { it.id == thirdCategoryId }?.let { category ->
                            val luts = entities[thirdCategoryId].convertMaterials()
                            themes.add(createFilterThemeData(category, luts, themes.size))
                        }
                    }
                }
                themeList = themes
                themes
            }
    }

    /**
     * A null receiver yields an empty list; each lut gets its position within its own group as its
     * index.
     */
    fun List<MaterialEntity>?.convertMaterials(): List<LutResData> {
        return mutableListOf<LutResData>().apply {
            this@convertMaterials?.forEachIndexed { index, materialEntity ->
                add(
                    materialEntity.toLutResData(materialEntity.nonNullDownloadInfo, index)
                )
            }
        }
    }

    fun createFilterThemeData(
        orgThemeData: FilterCategoryData,
        luts: List<LutResData>,
        index: Int
    ): FilterThemeData {
        // categoryId is taken from parentSubId, and the click handler reports filter_theme_id with
        // the index passed through toOneBasedString as num.
        return FilterThemeData(
            id = orgThemeData.id,
            name = orgThemeData.name,
            cover = orgThemeData.cover,
            blurCover = orgThemeData.blurCover,
            categoryId = orgThemeData.parentSubId,
            groupRes = luts
        ) { view ->
            ElementReporter.reportElement(
                view,
                "filter_theme_id",
                orgThemeData.id,
                mapOf(
                    "num" to ElementReporter.toOneBasedString(index),
                    "action_id" to "1000001",
                    "filter_cate_id" to orgThemeData.parentSubId,
                    "filter_theme_id" to orgThemeData.id
                )
            )
        }
    }
}

/*
 * Declares the filter data source: a category snapshot, observable categories, sub-category
 * lookup, and observable themes per category.
 */
package app.filter.model

import androidx.lifecycle.LiveData

/**
 * 滤镜数据源
 */
interface FilterDataSource {

    val categories: List<FilterCategoryData>

    /**
     * 监听主题分类
     */
    fun observeCategories(): LiveData<List<FilterCategoryData>>

    /**
     * 根据父级分类id，获取下级分类
     */
    fun getSubCategories(categoryId: String): List<FilterCategoryData>

    /**
     * 根据分类id(包含下级分类的id)，监听主题列表
     */
    fun observeThemes(categoryId: String, subCategoryIds: List<String>): LiveData<List<FilterThemeData>>
}

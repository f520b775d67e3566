/*
 * Supplies background categories, both as a current list and as LiveData, and per-category
 * resource lists as LiveData looked up by category id.
 */
package app.background.model

import androidx.lifecycle.LiveData
import com.tencent.videocut.module.edit.main.background.model.BackgroundResData

/**
 * 背景数据来源
 */
interface BackgroundRepository {
    val backgroundCategories: List<BackgroundCategoryData>
    val backgroundCategoriesLiveData: LiveData<List<BackgroundCategoryData>>
    fun getBackgroundResourcesLiveData(categoryId: String): LiveData<List<BackgroundResData>>
}

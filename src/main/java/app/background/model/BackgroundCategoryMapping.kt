/*
 * Builds BackgroundCategoryData from a CategoryEntity by copying its name, id and materials one to
 * one.
 */
package app.background.model

import com.tencent.videocut.entity.CategoryEntity

fun CategoryEntity.toBackgroundCategoryData(): BackgroundCategoryData {
    return BackgroundCategoryData(
        name = this.name,
        categoryId = this.id,
        materials = this.materials
    )
}

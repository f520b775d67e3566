/*
 * Converts a category entity into view data, taking the cover and blurred cover from its extra
 * map.
 */
package app.filter.model

import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.EXTRA_KEY_THUMB
import com.tencent.videocut.entity.EXTRA_KEY_THUMB_EX

/**
 * 分类实体转换视图数据
 */
fun CategoryEntity.toFilterCategoryData(): FilterCategoryData {
    // A missing thumbnail key gives an empty string rather than null.
    return FilterCategoryData(
        name = name,
        parentId = parentId,
        parentSubId = parentSubId,
        id = id,
        cover = extra[EXTRA_KEY_THUMB] ?: "",
        blurCover = extra[EXTRA_KEY_THUMB_EX] ?: "",
        materials = materials
    )
}

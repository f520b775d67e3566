package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaCategory
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.EXTRA_KEY_THUMB
import com.tencent.videocut.entity.EXTRA_KEY_THUMB_EX

/**
 * The extra map always holds both thumb keys, whatever the URLs contain. The materials value falls back to an
 * empty list when the material id list is null.
 */
fun stMetaCategory.toCategoryEntity(
    firstCategoryId: String,
    secondCategoryId: String,
    index: Int,
    dynamicType: Int
): CategoryEntity = CategoryEntity(
    id = id,
    parentId = firstCategoryId,
    parentSubId = secondCategoryId,
    name = name,
    priority = index,
    extra = mapOf(
        EXTRA_KEY_THUMB to thumbUrlAnd,
        EXTRA_KEY_THUMB_EX to extraThumbURL
    ),
    hasNew = dynamicType,
    materials = materialIdsList ?: listOf()
)

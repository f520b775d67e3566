package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaCategory
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.EXTRA_KEY_THUMB
import com.tencent.videocut.entity.EXTRA_KEY_THUMB_EX

/**
 * The thumbs map always holds both keys, whatever the URLs contain. The ids value falls back to an
 * empty list when the material id list is null.
 */
fun stMetaCategory.toCategoryEntity(
    firstCategoryId: String,
    secondCategoryId: String,
    index: Int,
    dynamicType: Int
): CategoryEntity = CategoryEntity(
    id = id,
    firstCategoryId = firstCategoryId,
    secondCategoryId = secondCategoryId,
    name = name,
    index = index,
    thumbs = mapOf(
        EXTRA_KEY_THUMB to thumbUrlAnd,
        EXTRA_KEY_THUMB_EX to extraThumbURL
    ),
    dynamicType = dynamicType,
    ids = materialIdsList ?: listOf()
)

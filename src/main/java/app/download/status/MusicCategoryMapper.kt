/*
 * Converts protocol music categories into entities, recursing into their sub-categories.
 */
package app.download.status

import com.tencent.trpcprotocol.shoot.musicBase.musicBase.MusicMetaCategory
import com.tencent.videocut.entity.MusicCategory

/**
 * 将 [MusicMetaCategory] PB 对象映射为通用的 [MusicCategory]。
 */
fun MusicMetaCategory.toMusicCategory(index: Int): MusicCategory {
    // Each sub-category gets its list position as priority, so the third one gets 2, and the
    // recursion follows the nesting to any depth.
    val subs = if (subCategoriesList.isEmpty()) emptyList<MusicCategory>()
               else subCategoriesList.mapIndexed { i, c -> c.toMusicCategory(i) }
    return MusicCategory(
        priority = index,
        categoryId = id,
        categoryName = name,
        categoryThumbURL = thumbURL,
        subCategories = subs,
        musicCount = musicCount,
    )
}

/*
 * Provides stateless helpers around a caller-owned map from material id to local save path.
 * fillCachePaths records downloaded materials in it, and applyCachePath marks a lut as downloaded
 * when its id is present. The other helpers split categories by parentSubId.
 */
package app.filter.model

import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.module.edit.main.filter.model.LutResData
import download.core.DownloadInfo

object FilterResourceHelper {
    /**
     * 填充本地路径
     */
    fun applyCachePath(cachePath: MutableMap<String, String>, lut: LutResData): LutResData {
        // A lut whose id has no entry is returned as the same instance, unchanged.
        val path = cachePath[lut.id] ?: return lut
        return lut.copy(downloadState = StickerEntry.DownloadState.DOWNLOADED, savePath = path)
    }

    /**
     * 过滤出不属于任一分类的分类资源
     */
    fun filterEmptyCategory(list: List<FilterCategoryData>): List<FilterCategoryData> {
        return list.filter {
            // Keeps only top-level categories, those with an empty parentSubId.
            it.parentSubId.isEmpty()
        }
    }

    /**
     * 过滤出属于指定分类的分类资源
     */
    fun filterByCategory(list: List<FilterCategoryData>, categoryId: String): List<FilterCategoryData> {
        return list.filter {
            it.parentSubId == categoryId
        }
    }

    /**
     * 填充本地素材路径
     */
    fun fillCachePaths(cachePath: MutableMap<String, String>, list: List<DownloadInfo<MaterialEntity>>) {
        list.forEach {
            // A repeated id overwrites the earlier path, so the last entry wins.
            cachePath[it.entity.id] = it.savePath
        }
    }
}

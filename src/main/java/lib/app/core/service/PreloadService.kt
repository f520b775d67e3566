/*
 * Router service contract for starting downloads before a page needs them. Each preload returns
 * LiveData that reports progress: a single-item download for one material, and a batch for music
 * or for a category picked by three levels of ids. getMusicEntity returns the music entity for an
 * id, or null.
 */
package lib.app.core.service

import androidx.lifecycle.LiveData
import com.tencent.tav.router.core.IService
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MusicEntity
import download.core.BatchDownloadInfo
import download.core.DownloadableRes
import download.core.DownloadInfo

/**
 * Downloads a route's material, music or category ahead of the page that uses it.
 */
interface PreloadService : IService {

    fun preloadMaterial(materialId: String): LiveData<DownloadInfo<DownloadableRes>>

    fun preloadMusic(materialId: String): LiveData<BatchDownloadInfo<DownloadableRes>>

    fun getMusicEntity(materialId: String): MusicEntity?

    fun preloadCategory(
        categoryId: String,
        secondCategoryId: String,
        thirdCategoryId: String
    ): LiveData<BatchDownloadInfo<MaterialEntity>>
}

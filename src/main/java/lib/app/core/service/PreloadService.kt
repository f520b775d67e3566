package lib.app.core.service

import androidx.lifecycle.LiveData
import com.tencent.tav.router.core.IService
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MusicEntity
import download.core.BatchDownloadInfo as BatchDownloadResult
import download.core.DownloadableRes as DownloadInfo
import download.core.DownloadInfo as DownloadResult

/**
 * Downloads a route's material, music or category ahead of the page that uses it.
 */
interface PreloadService : IService {

    fun preloadMaterial(materialId: String): LiveData<DownloadResult<DownloadInfo>>

    fun preloadMusic(materialId: String): LiveData<BatchDownloadResult<DownloadInfo>>

    fun getMusicEntity(materialId: String): MusicEntity?

    fun preloadCategory(
        categoryId: String,
        secondCategoryId: String,
        thirdCategoryId: String
    ): LiveData<BatchDownloadResult<MaterialEntity>>
}

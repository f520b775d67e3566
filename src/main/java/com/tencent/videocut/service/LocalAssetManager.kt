/*
 * Seeds the local resource cache from bundled APK assets so that matching resources are treated as
 * already downloaded. initialAssetCache picks the entries of assetList that fit the current
 * FontFormatHelper check and skips any URL that already has a download record. For each remaining
 * entry it copies the asset into the "assets" cache directory, unzips it if needed and saves a
 * completed ResourceDownloadEntity. It then always refreshes the mask record.
 */
package com.tencent.videocut.service

import android.content.Context
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.mask.MaskResDataProvider
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.resource.AppDatabase
import com.tencent.videocut.utils.FileUtils
import app.config2.FontFormatHelper
import g.i.y.cache.CacheService
import download.core.getNoParamsUrl
import app.media.resolveSingleSubdir
import okio.ByteString.Companion.encode
import java.io.File

object LocalAssetManager {
    /**
     * Both entries share one bundled asset file and differ only in URL and ABI filter, so each
     * install caches exactly one of them.
     */
    private val assetList = listOf(
        // ARMV7-only ZIP
        CacheInfo(
            url = "https://assets.example/android/light_assets_32.zip",
            isZip = true,
            assetPath = "light_assets_local.zip",
            abiFilter = AbiFilter.ARMV7
        ),
        // ARM64-only ZIP
        CacheInfo(
            url = "https://assets.example/android/light_assets_64.zip",
            isZip = true,
            assetPath = "light_assets_local.zip",
            abiFilter = AbiFilter.ARM64
        )
    )

    enum class AbiFilter {
        ALL, ARM64, ARMV7
    }

    data class CacheInfo(
        val url: String,
        val isZip: Boolean,
        val assetPath: String,
        val abiFilter: AbiFilter
    )

    /**
     * 初始化asset资源到缓存系统
     */
    @Synchronized
    fun initialAssetCache(context: Context) {
        Logger.d("LocalAssetManager", "initialAssetCache() called")
        val db = AppDatabase.getInstance(context)
        val cacheService = Router.getService(CacheService::class.java)
        /**
         * If the cache service gives no directory, nothing is copied and saveMaskRecord is not
         * called either.
         */
        val assetDir = cacheService.getCacheDir(context, "assets") ?: return

        /**
         * When isBase64Supported() is true, ARMV7 entries are dropped, otherwise ARM64 entries are
         * dropped; ALL entries are kept in both cases.
         */
        val filter = assetList.filter {
            if (FontFormatHelper.isBase64Supported()) {
                it.abiFilter != AbiFilter.ARMV7
            } else {
                it.abiFilter != AbiFilter.ARM64
            }
        }
        filter.forEach { cacheInfo ->
            val entity = db.resourceDownloadDao().findResourceDownloadByType(cacheInfo.url, 0)
            // An existing record for this URL with type 0 means the asset was seeded or downloaded
            // before, so the entry is skipped.
            if (entity == null) {
                // Files are keyed by the MD5 hex of the full URL, so one 32-character hex name
                // gives both "<hex>.data" for the archive and a folder "<hex>" for its contents.
                val urlPathMD5 = cacheInfo.url.encode().md5().hex()
                val dataPath = "$urlPathMD5.data"
                val dataSaveFile = File(assetDir, dataPath)
                val copyRet = FileUtils.copyAsset(context, cacheInfo.assetPath, dataSaveFile.path)
                if (copyRet) {
                    val downloadSaveFile = File(assetDir, urlPathMD5)
                    if (cacheInfo.isZip) {
                        val unzipRet =
                            FileUtils.unzip(dataSaveFile.path, downloadSaveFile.path)
                        if (!unzipRet) {
                            Logger.e("LocalAssetManager", "解压资源失败：${dataSaveFile.path}")
                            // A failed unzip saves no record, so the next call retries this entry.
                            return@forEach
                        }
                    }
                    val downLoadEntity = ResourceDownloadEntity(
                        resDownloadUrl = cacheInfo.url,
                        lastModified = dataSaveFile.lastModified(),
                        unzipLastModified = downloadSaveFile.lastModified(),
                        filePath = dataSaveFile.path,
                        unzipPath = resolveSingleSubdir(downloadSaveFile.path),
                        downloadStatus = 1,
                        identify = cacheInfo.url.getNoParamsUrl()
                    )
                    db.resourceDownloadDao().saveResourceDownload(downLoadEntity)
                } else {
                    Logger.e("LocalAssetManager", "拷贝Asset资源失败：${cacheInfo.assetPath}")
                }
            }
        }
        MaskResDataProvider.saveMaskRecord(context)
    }

}

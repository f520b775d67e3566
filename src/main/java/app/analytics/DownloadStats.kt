/*
 * Measures a template download by sorting each entry's save path into three groups: files already
 * cached, missing slot resources, and missing basic or music materials. collectPaths must run
 * first. It clears old state, adds the size of files already on disk to cachedBytes and remembers
 * the missing paths. calculateSizes later reads the sizes of those remembered paths, so its byte
 * counts are meaningful only after those files have been written.
 */
package app.analytics

import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.utils.FileUtils
import download.core.resolveSavePath

/**
 * 下载文件统计器
 */
class DownloadStats {
    var totalDownloadBytes: Long = 0L
    var downloadResourceBytes: Long = 0L
    var downloadMaterialBytes: Long = 0L
    var cachedBytes: Long = 0L
    var totalBytes: Long = 0L

    private val resourcePaths = mutableListOf<String>()
    private val materialPaths = mutableListOf<String>()

    /**
     * 收集资源路径和计算缓存文件大小
     */
    fun collectPaths(downloadInfo: TemplateDownloadInfo) {
        // Clears the lists and counters so a new template's info does not mix with the previous
        // one.
        reset()

        // 收集slot资源路径
        downloadInfo.slotMaterialList.values.forEach { slotInfo ->
            val path = slotInfo.downloadInfo.entity.resolveSavePath().toAbsolutePath()
            if (FileUtils.exists(path)) {
                cachedBytes += FileUtils.fileSize(path)
            } else {
                resourcePaths.add(path)
            }
        }

        // 收集basic资源路径
        downloadInfo.basicMaterialList.values.forEach { basicInfo ->
            val path = basicInfo.downloadInfo.entity.resolveSavePath().toAbsolutePath()
            if (FileUtils.exists(path)) {
                cachedBytes += FileUtils.fileSize(path)
            } else {
                materialPaths.add(path)
            }
        }

        // 收集music资源路径
        downloadInfo.musicMaterialList.values.forEach { musicInfo ->
            val path = musicInfo.downloadInfo.entity.resolveSavePath().toAbsolutePath()
            if (FileUtils.exists(path)) {
                cachedBytes += FileUtils.fileSize(path)
            } else {
                materialPaths.add(path)
            }
        }
    }

    /**
     * 计算最终统计数据
     */
    fun calculateSizes() {
        // Adds to the counters, which only collectPaths resets; e.g. 3 MB of materials and 2 MB of
        // resources with 1 MB cached gives totalDownloadBytes 5 MB and totalBytes 6 MB.
        downloadMaterialBytes += materialPaths.sumOf { FileUtils.fileSize(it) }
        downloadResourceBytes += resourcePaths.sumOf { FileUtils.fileSize(it) }
        totalDownloadBytes = downloadMaterialBytes + downloadResourceBytes
        totalBytes = totalDownloadBytes + cachedBytes
    }

    /**
     * 重置统计数据
     */
    private fun reset() {
        resourcePaths.clear()
        materialPaths.clear()
        downloadMaterialBytes = 0L
        downloadResourceBytes = 0L
        totalDownloadBytes = 0L
        cachedBytes = 0L
        totalBytes = 0L
    }
}

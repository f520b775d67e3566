/*
 * Manages the app's cache directories against a database of file-usage records that markFilesUsed
 * and unmarkFilesUsed maintain. unbindCacheService adds up the bytes of cache files that match no
 * record and stores the total in cacheSize. checkAndCleanFileCache compares that stored total with
 * a threshold before calling requestCleanup, which filters the download entities and then deletes
 * both unmatched cache files and the recorded paths. Two flags in state stop the size pass and the
 * cleanup pass from starting again while each one runs, and listeners are notified on the main
 * thread after a pass or an early return.
 */
package com.tencent.videocut.resource.cache

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import g.i.y.cache.CacheAutoCleanConfig
import g.i.y.cache.CacheCleanListener
import g.i.y.cache.CacheService
import g.i.y.cache.CacheServiceState
import app.config2.AppContextHolder
import app.thread.MainThreadDispatcher
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.entity.FileUsedEntity
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.resource.AppDatabase
import com.tencent.videocut.utils.FileUtils
import java.io.File

@Service(mode = Service.Mode.LAZY_SINGLETON)
class CacheServiceImpl : CacheService {
    private var cacheSize: Long = 0 // cache size.
    /**
     * Both flags start true; each becomes false only while its pass runs, and the clean flag also
     * stays false after stopCleanTask.
     */
    private var state: CacheServiceState = CacheServiceState(true, true)
    /**
     * Changed by addCleanListener and removeCleanListener; it is only iterated inside
     * runOnMainThread blocks.
     */
    private val listeners: MutableList<CacheCleanListener> = mutableListOf()

    override fun onCreate() {
    }

    override fun unbindCacheService(context: Context) {
        // A false size flag means an earlier pass has not reset it, so the call notifies listeners
        // and returns without scanning.
        if (!state.isSizeServiceAvailable) {
            MainThreadDispatcher.runOnMainThread {
                listeners.forEach {
                    // calculating is running.
                    it.onCleanSuccess()
                }
            }
            Logger.debug("CacheServiceImpl", "getFileCacheSize is already running")
            return
        }
        // The flag is cleared before the scan and set again after it, so an overlapping call takes
        // the early-return branch.
        setCalculating(false)
        // orEmpty turns a null list into an empty set; then no path matches a record and every
        // cache file is counted.
        val cacheFilePathList = getDatabase().fileUsedDao().listFileUsed().orEmpty().map {
            it.filePath
        }.toSet()
        var sizeResult = 0L
        getCacheDirs(context).forEach { cacheDir ->
            // sum the size of the cache files not recorded in the database.
            sizeResult += FileUtils.calculateSize(File(cacheDir)) { file ->
                // a cache file whose path is not recorded in the database counts as invalid cache.
                !matchesAnyRecord(file.absolutePath, cacheFilePathList)
            }
        }
        // This is the value checkAndCleanFileCache compares against its threshold; it stays 0 until a
        // calculation finishes.
        cacheSize = sizeResult
        setCalculating(true)
        MainThreadDispatcher.runOnMainThread {
            listeners.forEach {
                it.onCleanProgress(cacheSize)
            }
        }
    }

    override fun bindCacheService(context: Context) {
        getCacheDirs(context).forEach {
            if (it.isNotBlank()) {
                FileUtils.deleteFile(File(it))
            }
        }
    }

    override fun requestCleanup(context: Context) {
        // A false clean flag, whether from a running pass or from stopCleanTask, makes the call
        // return without deleting anything.
        if (!state.isCleanServiceAvailable) {
            MainThreadDispatcher.runOnMainThread {
                listeners.forEach {
                    it.onCleanStart()
                }
            }
            Logger.debug("CacheServiceImpl", "cleanFileCache is already running")
            return
        }
        Logger.info("CacheServiceImpl", "start clean file cache")
        setCleaning(false)
        // delete the ResourceDownloadEntity whose files are not recorded in the database.
        val cacheFilePathList = getDatabase().fileUsedDao().listFileUsed().orEmpty().map {
            it.filePath
        }.toSet()
        removeEntitiesWhere { resourceDownload ->
            var unzipFileExit = false
            if (!TextUtils.isEmpty(resourceDownload.unzipPath)) {
                unzipFileExit = matchesAnyRecord(resourceDownload.unzipPath, cacheFilePathList)
            }
            // unzipPath is checked only when it is non-empty; the entity is selected when neither
            // its filePath nor its unzipPath matches a record.
            !matchesAnyRecord(resourceDownload.filePath, cacheFilePathList) && !unzipFileExit
        }

        // delete the cache files not recorded in the database.
        deleteCacheFilesWhere(context) { file ->
            !matchesAnyRecord(file.absolutePath, cacheFilePathList)
        }

        // delete the files recorded in the database.
        cacheFilePathList.forEach {
            val file = File(it)
            FileUtils.deleteFile(file)
        }

        setCleaning(true)
        MainThreadDispatcher.runOnMainThread {
            listeners.forEach {
                it.onCleanFailure()
            }
        }
    }

    override fun stopCleanTask() {
        // Only the flag changes; later requestCleanup calls return early while it stays false.
        setCleaning(false)
    }

    override fun addCleanListener(listener: CacheCleanListener) {
        listeners.add(listener)
    }

    override fun removeCleanListener(listener: CacheCleanListener) {
        listeners.remove(listener)
    }

    override fun checkAndCleanFileCache(context: Context, config: CacheAutoCleanConfig) {
        // Uses the cacheSize from the last unbindCacheService; it is not recomputed here.
        if (exceedsThreshold(FileUtils.getTotalStorageSize(), cacheSize, config)) {
            requestCleanup(context)
        }
    }

    override suspend fun deleteCacheFile(filePath: String) {
        getDatabase().fileUsedDao().deleteFileUsed(filePath)
    }

    override fun getCacheDir(context: Context, subPath: String?): String? {
        // 100 * 1024 * 1024 is 104857600 bytes; without external storage or that much free space
        // the result is null, which getCacheDirs replaces with an empty string.
        if (!FileUtils.isExternalStorageAvailable() || !FileUtils.hasEnoughSpace(100 * 1024 * 1024L)) {
            // no sd card or not enough space.
            Logger.error("CacheServiceImpl", "there is insufficient space for 100MB")
            return null
        }
        // A subPath of "img" gives "/img", so the first choice is
        // getExternalFilesDir("cache/img"); a null subPath adds nothing.
        val sub = subPath?.let {
            File.separator + it
        } ?: ""
        // first get external file dirs.
        context.getExternalFilesDir("cache$sub")?.also {
            return it.absolutePath
        }
        // otherwise use a fixed path to cache.
        val fixedExtraCache = File(getExternalCachePath(context) + File.separator + sub)
        // The result of mkdirs is not checked, so the path is returned whether or not the
        // directory could be created.
        if (!fixedExtraCache.exists()) {
            fixedExtraCache.mkdirs()
        }
        return fixedExtraCache.absolutePath
    }

    override fun getInternalCachePath(context: Context, subPath: String?): String {
        val sub = subPath?.let {
            File.separator + it
        } ?: ""
        // The result is filesDir/cache plus the optional subPath, and the directory is created on
        // first use.
        val cacheDir = File(context.filesDir.absolutePath + File.separator + "cache" + sub)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir.absolutePath
    }

    override suspend fun markFilesUsed(filePaths: List<FileUsedEntity>) {
        getDatabase().fileUsedDao().saveFileUsed(filePaths)
    }

    override suspend fun unmarkFilesUsed(filePaths: List<FileUsedEntity>) {
        // Makes one deleteFileUsed call per entity, keyed only by its filePath.
        filePaths.forEach { getDatabase().fileUsedDao().deleteFileUsed(it.filePath) }
    }

    private fun matchesAnyRecord(path: String, records: Set<String>): Boolean {
        return records.any { isPathPrefix(path, it) }
    }

    /**
     * Two paths of equal length match only when they are identical. Otherwise a separator is added
     * to the shorter one and searched for inside the longer one, so the match works in either
     * direction. For example, "/a/b" and "/a/b/c.mp4" match because "/a/b/" occurs in the longer
     * path, while "/a/b" and "/a/bc" do not.
     */
    private fun isPathPrefix(first: String, second: String): Boolean {
        if (first.length == second.length) {
            return first.contains(second)
        }
        var shortcut = first
        var longcut = second
        if (first.length > second.length) {
            shortcut = second
            longcut = first
        }

        if (!shortcut.endsWith(File.separatorChar)) {
            shortcut += File.separatorChar
        }
        return longcut.contains(shortcut)
    }

    override fun getExternalCachePath(context: Context, subDir: String?): String {
        // Builds the path string only and creates no directory; it is also the second entry that
        // getCacheDirs returns.
        return Environment.getExternalStorageDirectory().absolutePath + "/Android/data/" + context.packageName + "/files/cache" +
            (subDir?.let { File.separator + it } ?: "")
    }

    private fun exceedsThreshold(totalSize: Long, cacheSize: Long, config: CacheAutoCleanConfig): Boolean {
        // With maxCacheSize 500 MB, a total of 68719476736 bytes and maxCachePercent 0.01, the
        // percentage term is 687194767, which is larger, so that becomes the threshold.
        val threshold = maxOf(config.maxCacheSize, (totalSize * config.maxCachePercent).toLong())
        return cacheSize > threshold
    }

    /**
     * delete the resource download entities which match condition.
     */
    private fun removeEntitiesWhere(predicate: (ResourceDownloadEntity) -> Boolean) {
        // Lists every download entity, keeps those the predicate accepts and passes that filtered
        // list to replaceResourceDownloads.
        getDatabase().resourceDownloadDao().listResourceDownloads().filter {
            predicate(it)
        }.also {
            getDatabase().resourceDownloadDao().replaceResourceDownloads(it)
        }
    }

    /**
     * delete the files in the cache dirs which match the finder.
     */
    private fun deleteCacheFilesWhere(context: Context, finder: (File) -> Boolean) {
        getCacheDirs(context).forEach { dir ->
            FileUtils.deleteFiles(File(dir), finder)
        }
    }

    private fun getDatabase(): AppDatabase {
        // Always resolves the database through the application context, whatever Context the
        // public methods were given.
        return AppDatabase.getInstance(AppContextHolder.appContext)
    }

    private fun setCleaning(isAvailable: Boolean) {
        Logger.debug("CacheServiceImpl", "clean state $isAvailable")
        // copy changes only the clean flag and leaves the size flag as it was.
        state = state.copy(isCleanServiceAvailable = isAvailable)
    }

    private fun setCalculating(isAvailable: Boolean) {
        state = state.copy(isSizeServiceAvailable = isAvailable)
    }

    /**
     * return the two path which using at the same time.
     */
    private fun getCacheDirs(context: Context): List<String> {
        // Always returns two entries, the external files dir (or "") and the fixed external path,
        // so each scan and delete visits both.
        return listOf<String>(getCacheDir(context) ?: "", getExternalCachePath(context))
    }
}

/*
 * Maps media file paths to cache file locations for timbre data, and keeps the database records of
 * those files in step with the disk. The map methods join the cache directory, a fixed
 * subdirectory from the companion object and an encoded form of the media path. The list and find
 * methods read records through the app database DAOs and check each record's file. A record whose
 * file is missing is deleted from its table and left out of the result, so callers only get
 * entries backed by a file. The save methods write records without touching files.
 */
package com.tencent.videocut.resource.timbre

import g.i.y.cache.CacheService
import app.config2.AppContextHolder
import app.timbre.TimbreService
import app.util.PathUtils
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.timbre.SliceEntity
import com.tencent.videocut.entity.timbre.TimbreSliceEntity
import com.tencent.videocut.entity.timbre.TimbreSynthesisEntity
import com.tencent.videocut.resource.AppDatabase
import com.tencent.videocut.utils.FileUtils
import java.io.File

@Service(
    mode = Service.Mode.LAZY_SINGLETON
)
class TimbreCacheServiceImpl : TimbreService {
    /**
     * Resolved from the router on first use, and only reached once buildCachePath has a non-null
     * app context.
     */
    val cacheService : CacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    /**
     * Uses the slices subdirectory, while mapSliceId uses timbreSlices, so the two give different
     * paths for the same media file.
     */
    override fun mapTimbreId(mediaFilePath: String): String {
        return buildCachePath(slicesDir, mediaFilePath)
    }

    override fun mapVoiceId(mediaFilePath: String): String {
        return buildCachePath(timbreSynthesisDir, mediaFilePath)
    }

    override fun mapSliceId(mediaFilePath: String): String {
        return buildCachePath(timbreSlicesDir, mediaFilePath)
    }

    override fun listSlices(srcMediaPath: String): List<SliceEntity> {
        val dao = getDatabase().sliceDao()
        // Records whose file is gone are removed and left out of the result
        val sliceList = dao.querySlices(srcMediaPath).filter {
            val exists = FileUtils.exists(it.path)
            if (!exists) {
                dao.deleteSlice(it)
            }
            exists
        }
        return sliceList
    }

    override fun saveSlices(slices: List<SliceEntity>) {
        getDatabase().sliceDao().saveSlices(slices)
    }

    override fun findSlice(slicePath: String, timbreType: String): TimbreSliceEntity? {
        val dao = getDatabase().timbreSliceDao()
        // Single-record form of the check in listSlices: a missing file turns the result into null
        // and removes the row.
        return dao.findSlice(slicePath, timbreType)?.takeIf { slice ->
            val exists = FileUtils.exists(slice.path)
            if (!exists) {
                dao.deleteSlice(slice)
            }
            exists
        }
    }

    override fun listSyntheses(
        srcMediaPath: String,
        timbreType: String,
        isPreview: Boolean
    ): List<TimbreSynthesisEntity> {
        val dao = getDatabase().timbreSynthesisDao()
        // Each record whose file is gone is deleted while the list is filtered, so one call both
        // reads and prunes the table.
        return dao.findSyntheses(srcMediaPath, timbreType, isPreview).filter {
            val exists = FileUtils.exists(it.path)
            if (!exists) {
                dao.deleteSynthesis(it)
            }
            exists
        }
    }

    override fun saveSynthesis(timbreSynthesis: TimbreSynthesisEntity) {
        getDatabase().timbreSynthesisDao().saveSynthesis(timbreSynthesis)
    }

    override fun synthesize(
        srcMediaPath: String,
        timbreType: String,
        start: Long,
        end: Long,
        isPreview: Boolean
    ): TimbreSynthesisEntity? {
        val dao = getDatabase().timbreSynthesisDao()
        // Only an exact match on type, start, end and preview flag is returned, and nothing is
        // synthesized here, so null means no cached result with a file on disk.
        val timbreSynthesis = dao.findSynthesis(srcMediaPath, timbreType, start, end, isPreview)
        return timbreSynthesis?.takeIf {
            val exists = FileUtils.exists(it.path)
            if (!exists) {
                dao.deleteSynthesis(timbreSynthesis)
            }
            exists
        }
    }

    override fun uploadSlices(timbreSlice: List<TimbreSliceEntity>) {
        getDatabase().timbreSliceDao().saveSlices(timbreSlice)
    }

    override fun onCreate() {}

    private fun getDatabase(): AppDatabase = AppDatabase.getInstance(AppContextHolder.getAppContext())

    /**
     * Example: with cache dir C, mapTimbreId(m) gives C/timbre/slices/ followed by
     * PathUtils.encodeName(m). Without an app context it returns an empty string, which callers
     * get in place of a path.
     */
    private fun buildCachePath(dir: String, mediaFilePath: String): String {
        val appContext = Router.getAppContext()
        if (appContext != null) {
            return cacheService.getCacheDir(appContext) +
                File.separator + dir +
                File.separator + PathUtils.encodeName(mediaFilePath)

        } else {
            return ""
        }
    }

    /**
     * Relative subdirectories under the cache directory, built with the platform separator.
     */
    companion object {
        private val timbreSlicesDir: String = "timbre" + File.separator + "timbreSlices"
        private val slicesDir: String = "timbre" + File.separator + "slices"
        private val timbreSynthesisDir : String = "timbre" + File.separator + "timbreSynthesis"
    }

}

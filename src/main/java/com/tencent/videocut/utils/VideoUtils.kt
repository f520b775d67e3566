package com.tencent.videocut.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Reads media facts with MediaMetadataRetriever. Durations are in microseconds; sizes are the
 * display size (width and height swapped for a video rotated by 90 or 270 degrees). A file that
 * can't be read gives 0 for every value.
 */
object VideoUtils {

    private const val US_PER_MS = 1000L
    private const val ALBUM_DIR = "Camera"

    @JvmStatic
    val instance: VideoUtils
        get() = this

    /** (width, height, durationUs) of the media at [path]. */
    @JvmStatic
    fun readInfo(path: String?): Triple<Int, Int, Long> {
        if (path.isNullOrEmpty() || !File(path).exists()) return Triple(0, 0, 0L)
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            var width = retriever.intValue(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            var height = retriever.intValue(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val rotation = retriever.intValue(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            if (rotation == 90 || rotation == 270) {
                width = height.also { height = width }
            }
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            Triple(width, height, durationMs * US_PER_MS)
        } catch (e: Exception) {
            Triple(0, 0, 0L)
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    private fun MediaMetadataRetriever.intValue(key: Int): Int = extractMetadata(key)?.toIntOrNull() ?: 0

    @JvmStatic
    fun getVideoInfo(path: String?): Triple<Int, Int, Long> = readInfo(path)

    @JvmStatic
    fun getMetaData(path: String?): Triple<Int, Int, Long> = readInfo(path)

    @JvmStatic
    fun probeVideo(path: String?): Triple<Int, Int, Long> = readInfo(path)

    @JvmStatic
    fun getVideoSizeAndDuration(path: String?): Triple<Int, Int, Long> = readInfo(path)

    /** (width, height) of the video at [path]. */
    @JvmStatic
    fun getVideoSize(path: String?): Pair<Int, Int> = readInfo(path).let { it.first to it.second }

    @JvmStatic
    fun getVideoWidthHeight(path: String?): Pair<Int, Int> = getVideoSize(path)

    @JvmStatic
    fun getResolution(path: String?): Pair<Int, Int> = getVideoSize(path)

    @JvmStatic
    fun getMediaInfo(path: String?): Pair<Int, Int> = getVideoSize(path)

    /** Duration in microseconds. */
    @JvmStatic
    fun getDuration(path: String?): Long = readInfo(path).third

    @JvmStatic
    fun getVideoDuration(path: String?): Long = getDuration(path)

    @JvmStatic
    fun getDurationUs(path: String?): Long = getDuration(path)

    @JvmStatic
    fun getAudioDurationUs(path: String?): Long = getDuration(path)

    /** Bit rate in bits per second. */
    @JvmStatic
    fun getBitrate(path: String?): Int {
        if (path.isNullOrEmpty() || !File(path).exists()) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.intValue(MediaMetadataRetriever.METADATA_KEY_BITRATE)
        } catch (e: Exception) {
            0
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    /** [value] divided by [unit], e.g. microseconds with 1000 give milliseconds. */
    @JvmStatic
    fun toSeconds(value: Long, unit: Long): Long = value / unit

    @JvmStatic
    fun convertDuration(value: Long, unit: Long): Long = value / unit

    @JvmStatic
    fun scaleDuration(value: Long, unit: Long): Long = value / unit

    /**
     * Copies the video to the album (DCIM/Camera), named after the source file, and registers it
     * in MediaStore with [description]. Returns the album path, or [filePath] when copying fails.
     */
    @JvmStatic
    fun saveVideoToAlbum(context: Context, filePath: String, description: String?): String =
        copyToAlbum(context, filePath, File(filePath).name, description)

    /** Like [saveVideoToAlbum], with the album file named [fileName]. */
    @JvmStatic
    fun saveVideoToMediaStore(context: Context, filePath: String, fileName: String): String =
        copyToAlbum(context, filePath, fileName, null)

    private fun copyToAlbum(context: Context, filePath: String, fileName: String, description: String?): String {
        val source = File(filePath)
        if (!source.isFile) return filePath
        return try {
            val albumDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ALBUM_DIR)
            albumDir.mkdirs()
            val target = File(albumDir, fileName)
            if (target.absolutePath != source.absolutePath) source.copyTo(target, overwrite = true)
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, target.absolutePath)
                put(MediaStore.MediaColumns.DISPLAY_NAME, target.name)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                if (description != null) put(MediaStore.Video.VideoColumns.DESCRIPTION, description)
            }
            context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            target.absolutePath
        } catch (e: Exception) {
            filePath
        }
    }
}

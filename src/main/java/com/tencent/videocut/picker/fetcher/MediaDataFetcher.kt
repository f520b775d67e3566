/*
 * Queries the MediaStore image and video tables, either for one bucket or for all of them, turns
 * the rows into MediaData and streams them to a PickerDataCallback in batches. updateAlbum picks
 * the media kinds from config.selectType and launches one fetch per kind on the supplied scope. It
 * keeps each job so that cancelJobs can cancel them and drop the listener. Each fetch builds its
 * filter through buildSelection, sorts by date_modified descending, emits every 100 converted rows
 * and then the remainder. The fetch type code is 1 for images and anything else for videos, which
 * differs from selectType's 1/2 codes.
 */
package com.tencent.videocut.picker.fetcher

import android.content.ContentResolver
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.provider.MediaStore
import com.tencent.logger.Logger
import app.res4.PickersConfig
import app.picker.callback.PickerDataCallback
import app.res4.MediaData
import app.util.TimeUtil2
import picker.convert.toMediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MediaDataFetcher(
    private val workScope: CoroutineScope,
    private val resolver: ContentResolver?,
    private val config: PickersConfig
) {

    companion object {
        val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val imageMimeTypes = listOf(
            "image/jpeg",
            "image/jpg",
            "image/bmp",
            "image/png",
            "image/webp"
        )
        val videoMimeTypes = listOf("video/mp4", "video/quicktime")

        /**
         * 创建兼有 全量mimeTypes和特定bucketId的查询条件时使用
         * */
        fun buildSelection(mimeTypeCnt: Int, bucketSelection: String?): String {
            val selection = StringBuilder()
            if (mimeTypeCnt > 0) {
                selection.append("(")
                for (i in 0 until mimeTypeCnt) {
                    selection.append("${MediaStore.Files.FileColumns.MIME_TYPE}=?")
                    if (i < mimeTypeCnt - 1) {
                        selection.append(" or ")
                    }
                }
                selection.append(")")
                if (bucketSelection != null) {
                    selection.append(" and ").append(bucketSelection)
                }
            } else {
                if (bucketSelection != null) {
                    selection.append(bucketSelection)
                }
            }
            return selection.toString()
        }
    }

    /**
     * Jobs accumulate across updateAlbum calls until cancelJobs cancels and clears them.
     */
    private val jobs = mutableListOf<Job>()

    private var listener: PickerDataCallback? = null

    fun imageColumns(): Array<String> {
        return arrayOf(
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.ORIENTATION,
        )
    }

    fun videoColumns(): Array<String> {
        return arrayOf(
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.DURATION
        )
    }

    fun setListener(listener: PickerDataCallback) {
        this.listener = listener
    }

    // 查询类型：1 为图片，0 为视频
    fun updateAlbum(id: String) {
        // selectType 1 fetches images only, 2 fetches videos only, and any other value launches a
        // video fetch and an image fetch as two separate coroutines.
        when (config.selectType) {
            1 -> {
                jobs.add(workScope.launch { fetchMedia(1, id) })
            }

            2 -> {
                jobs.add(workScope.launch { fetchMedia(0, id) })
            }

            else -> {
                jobs.add(workScope.launch { fetchMedia(0, id) })
                jobs.add(workScope.launch { fetchMedia(1, id) })
            }
        }
    }

    private fun fetchMedia(type: Int, bucketId: String) {
        val startTime = TimeUtil2.nowMicros()
        val dataList = ArrayList<MediaData>()
        try {
            queryMedia(type, bucketId)?.use { cursor ->
                cursor.moveToFirst()
                // An empty result still sends one empty list, so the listener hears back for that
                // media kind.
                if (cursor.count == 0) {
                    listener?.onItemsInserted(emptyList(), type)
                } else {
                    var count = 0
                    val columns = if (type == 1) imageColumns() else videoColumns()
                    while (!cursor.isAfterLast) {
                        // The cursor advances before the null check, so a row that fails
                        // conversion is skipped and not counted toward the batch size.
                        val data = cursor.toMediaData(type, columns.asList())
                        cursor.moveToNext()
                        if (data != null) {
                            dataList.add(data)
                            count++
                            if (count % 100 == 0) {
                                listener?.onItemsInserted(dataList, type)
                                dataList.clear()
                            }
                        }
                    }
                }
            }
        } catch (e: SQLiteException) {
            // Only SQLiteException is caught. Rows gathered before the failure are still sent by
            // the flush below.
            Logger.e("MediaDataFetcher", "type:$type query uri error")
        }

        // Sends the tail that did not fill a batch of 100.
        if (dataList.isNotEmpty()) {
            listener?.onItemsInserted(dataList, type)
        }

        val endTime = TimeUtil2.nowMicros()
        Logger.i(
            "MediaDataFetcher",
            "fetch $type spend ${TimeUtil2.formatDuration(endTime - startTime)}"
        )
    }

    fun queryMedia(type: Int, bucketId: String): Cursor? {
        val query: Pair<Uri, Array<String>>
        val mimeTypes: List<String>
        if (type == 1) {
            mimeTypes = imageMimeTypes
            query = Pair(imageUri, imageColumns())
        } else {
            mimeTypes = videoMimeTypes
            query = Pair(videoUri, videoColumns())
        }
        // "-1" is the all-albums entry from BaseAlbumDataFetcher.getBucketIds, so only the MIME
        // filter applies.
        return if (bucketId == "-1") {
            val selection = buildSelection(mimeTypes.size, null)
            resolver?.query(query.first, query.second, selection, mimeTypes.toTypedArray(), "date_modified desc")
        } else {
            val selection = buildSelection(mimeTypes.size, "bucket_id=?")
            // The argument order must match buildSelection's placeholder order, MIME types first
            // and then the bucket. For example, video bucket "123" gives video/mp4,
            // video/quicktime, 123.
            val selectionArgs = mimeTypes.toMutableList().apply {
                add(bucketId)
            }
            resolver?.query(
                query.first,
                query.second,
                selection,
                selectionArgs.toTypedArray(),
                "date_modified desc"
            )
        }

    }

    /**
     * Also clears the listener, so setListener must be called again before the next updateAlbum
     * delivers anything.
     */
    fun cancelJobs() {
        jobs.forEach {
            it.cancel()
        }
        jobs.clear()
        listener = null
    }


}

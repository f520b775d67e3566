/*
 * Builds a MIME-type filter once at construction from the type code (1 images, 2 videos, anything
 * else both) and uses it to read album bucket IDs from MediaStore and to drive album loading.
 * fetchAlbums starts on the main scope, runs the subclass's loadAlbums on an IO scope and passes
 * the list to the registered callback. reset cancels fetchJob and drops the callback, while
 * release cancels both scopes. Subclasses supply loadAlbums and buildPlaceholders.
 */
package com.tencent.videocut.picker.fetcher

import android.content.ContentResolver
import android.provider.MediaStore
import com.tencent.tav.router.core.Router
import app.picker.callback.PickerDataCallback
import app.preview.model.AlbumData
import app.res4.StringResources
import picker.fetch.AlbumFetchContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

//负责获取相册
abstract class BaseAlbumDataFetcher(
    private val resolver: ContentResolver?,
    type: Int
) : AlbumFetchContract {

    companion object {
        val filesUri = MediaStore.Files.getContentUri("external")
        /**
         * Projection for the bucket-ID queries in getBucketIds, which read only this one column.
         */
        private val bucketIdColumns = arrayOf(MediaStore.MediaColumns.BUCKET_ID)
    }

    private val mainScope by lazy {
        MainScope()
    }
    private val workScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }
    private var listener: PickerDataCallback? = null
    private var fetchJob: Job? = null
    /**
     * selection holds one placeholder per MIME type and selectionArgs holds the matching types in
     * the same order, so their counts must agree: type 2 gives 2 placeholders with video/mp4 and
     * video/quicktime, and any unknown type gives 7.
     */
    val selection: String
    val selectionArgs: Array<String>

    init {
        when (type) {
            // 仅图片
            1 -> {
                selection = buildPlaceholders(MediaDataFetcher.imageMimeTypes.size)
                selectionArgs = MediaDataFetcher.imageMimeTypes.toTypedArray()
            }

            // 仅视频
            2 -> {
                selection = buildPlaceholders(MediaDataFetcher.videoMimeTypes.size)
                selectionArgs = MediaDataFetcher.videoMimeTypes.toTypedArray()
            }

            else -> {
                val allMimeTypes =
                    MediaDataFetcher.imageMimeTypes + MediaDataFetcher.videoMimeTypes
                selection = buildPlaceholders(allMimeTypes.size)
                selectionArgs = allMimeTypes.toTypedArray()
            }

        }
    }


    abstract fun loadAlbums(): List<AlbumData>

    abstract fun buildPlaceholders(count: Int): String

    /*
    * 获取满足条件的相册的bucketId集合
    * */
    fun getBucketIds(): MutableList<String> {
        val bucketIds = mutableListOf<String>()
        // Index 0 is always this "-1" entry, and MediaDataFetcher.queryMedia treats "-1" as no
        // bucket filter at all.
        bucketIds.add("-1") //扩展一个假相册，表示当前所有相册
        // Videos are read first, then images. Each query returns one row per matching item, with
        // rows whose bucket_display_name is Camera first and the rest by datetaken, newest first.
        resolver?.query(
            MediaDataFetcher.videoUri,
            bucketIdColumns,
            selection,
            selectionArgs,
            "(CASE bucket_display_name WHEN 'Camera' THEN 1 ELSE 100 END) ASC, datetaken DESC"
        )?.use {
            // On an empty cursor moveToFirst leaves isAfterLast true, so the loop never runs.
            it.moveToFirst()
            while (!it.isAfterLast) {
                val bucketId = it.getString(it.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID))
                bucketIds.add(bucketId)
                it.moveToNext()
            }
        }
        resolver?.query(
            MediaDataFetcher.imageUri,
            bucketIdColumns,
            selection,
            selectionArgs,
            "(CASE bucket_display_name WHEN 'Camera' THEN 1 ELSE 100 END) ASC, datetaken DESC"
        )?.use {
            it.moveToFirst()
            while (!it.isAfterLast) {
                val bucketId = it.getString(it.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID))
                bucketIds.add(bucketId)
                it.moveToNext()
            }
        }
        return bucketIds
    }

    override fun release() {
        mainScope.cancel()
        workScope.cancel()
    }

    override fun setCallback(listener: PickerDataCallback) {
        this.listener = listener
    }

    /**
     * Returns null when the router has no app context.
     */
    fun getAllAlbumName(): String? {
        return Router.getAppContext()?.getString(StringResources.all_album)
    }

    /**
     * The callback runs on the IO dispatcher, not the main thread. isUpdating true calls
     * onCategoriesLoaded, and false calls onItemsAppended with the same list.
     */
    override fun fetchAlbums(isUpdating: Boolean) {
        fetchJob = mainScope.launch {
            val albumList = ArrayList<AlbumData>()
            workScope.launch {
                albumList.addAll(loadAlbums())
                if (isUpdating) {
                    listener?.onCategoriesLoaded(albumList)
                } else {
                    listener?.onItemsAppended(albumList)
                }
            }

        }

    }

    /**
     * fetchJob is the outer main-scope job. After this call no callback is held, so a later result
     * reaches no one until setCallback is called again.
     */
    override fun reset() {
        fetchJob?.cancel()
        listener = null
    }


}

/*
 * Tests MediaDataFetcher against a ContentProvider registered under MediaStore.AUTHORITY, whose
 * rows live in a companion list that the test fills. The fetcher gets an Unconfined scope, and a
 * listener collects every inserted batch. The test checks that rows whose file does not exist are
 * dropped, that store order is kept, that millisecond durations come out in microseconds and that
 * every listed item has type 0.
 */
package com.tencent.videocut.picker.fetcher

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import app.picker.callback.PickerDataCallback
import app.preview.model.AlbumData
import app.res4.MediaData
import app.res4.PickersConfig
import com.tencent.tav.router.core.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaDataFetcherTest {

    /** The device's media store as the test fills it: video rows of (path, mime, width, height, duration ms). */
    class VideoStore : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // The cursor takes the caller's projection as its columns.
            val cursor = MatrixCursor(projection)
            // Any URI other than external video, such as an images query, gets an empty cursor
            // with the same columns.
            if (uri != MediaStore.Video.Media.EXTERNAL_CONTENT_URI) return cursor
            // The selection text is ignored. A row is returned when its MIME type is one of the
            // selection args, so the fetcher must pass the types as args. Values follow the
            // projection's order, and a column missing from the row map comes back as null.
            rows.filter { args.orEmpty().contains(it[MediaStore.MediaColumns.MIME_TYPE]) }.forEach { row ->
                cursor.addRow(projection!!.map { row[it] })
            }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Static, so the provider instance that Robolectric creates and the test share one
             * list. It outlives a single test, so the test clears it before filling it.
             */
            val rows = mutableListOf<Map<String, Any?>>()
        }
    }

    /**
     * Every row is 1920×1080. The duration is stored in milliseconds, the unit the store column
     * uses here.
     */
    private fun videoRow(file: File, mime: String, durationMs: Long) = mapOf(
        MediaStore.MediaColumns.DATA to file.absolutePath,
        MediaStore.MediaColumns.MIME_TYPE to mime,
        MediaStore.MediaColumns.DISPLAY_NAME to file.name,
        MediaStore.Video.Media.WIDTH to 1920,
        MediaStore.Video.Media.HEIGHT to 1080,
        MediaStore.Video.Media.DURATION to durationMs,
    )

    @Test
    fun listsTheStoredVideosThatStillExistWithDurationsInMicroseconds() {
        Router.init(RuntimeEnvironment.getApplication())
        Robolectric.setupContentProvider(VideoStore::class.java, MediaStore.AUTHORITY)
        val dir = RuntimeEnvironment.getApplication().filesDir
        // writeText creates first and second on disk. gone is never written, so its file does not
        // exist.
        val first = File(dir, "first.mp4").apply { writeText("v") }
        val second = File(dir, "second.mov").apply { writeText("v") }
        val gone = File(dir, "gone.mp4")
        VideoStore.rows.clear()
        VideoStore.rows += videoRow(first, "video/mp4", 1500)
        VideoStore.rows += videoRow(gone, "video/mp4", 2000)
        // The store order is first, gone, second. The expected result is first and second, still
        // in that order.
        VideoStore.rows += videoRow(second, "video/quicktime", 3000)

        val listed = mutableListOf<MediaData>()
        // Select type 2 lists videos only.
        val fetcher = MediaDataFetcher(
            CoroutineScope(Dispatchers.Unconfined),
            RuntimeEnvironment.getApplication().contentResolver,
            PickersConfig(selectType = 2)
        )
        fetcher.setListener(object : PickerDataCallback {
            override fun onRefresh() {}
            override fun onCategoriesLoaded(categories: List<AlbumData>) {}
            override fun onItemsAppended(list: List<AlbumData>) {}
            // Only inserted batches are collected. The index is ignored, and successive batches
            // are appended in arrival order.
            override fun onItemsInserted(it: List<MediaData>, index: Int) {
                listed += it
            }
        })
        // The assertions follow at once, which relies on the Unconfined scope having run the load
        // on this thread before updateAlbum returns.
        fetcher.updateAlbum("-1")

        // The row whose file is gone is skipped; the others keep the store's order.
        assertEquals(listOf(first.absolutePath, second.absolutePath), listed.map { it.mediaPath })
        // 1500 ms becomes 1 500 000 µs and 3000 ms becomes 3 000 000 µs. The 2000 ms row of the
        // missing file is absent.
        assertEquals(listOf(1_500_000L, 3_000_000L), listed.map { it.duration })
        // Both the mp4 and the quicktime rows come out as type 0.
        assertEquals(listOf(0, 0), listed.map { it.type })
    }
}

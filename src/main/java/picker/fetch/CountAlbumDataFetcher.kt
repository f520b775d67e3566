/*
 * Loads albums with one grouped media-store query that lets the database count the items in each
 * bucket, then puts an aggregate entry with id "-1" at the head of the list. Only entries whose
 * ids appear in getBucketIds survive, and the count of the first kept entry is then recomputed
 * from the others.
 */
package picker.fetch

import android.content.ContentResolver
import android.provider.BaseColumns
import android.provider.MediaStore
import picker.convert.toAlbumData
import app.preview.model.AlbumData
import com.tencent.videocut.picker.fetcher.BaseAlbumDataFetcher
import com.tencent.videocut.picker.fetcher.MediaDataFetcher

class CountAlbumDataFetcher(
	private val contentResolver: ContentResolver?,
	type: Int
) : BaseAlbumDataFetcher(contentResolver, type) {

	companion object {
		private val PROJECTION = arrayOf(
			BaseColumns._ID,
			MediaStore.Video.Media.BUCKET_ID,
			MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
			MediaStore.MediaColumns.DATA,
			"COUNT(*) AS count",
		)
	}

	override fun buildPlaceholders(type: Int): String {
		// Closes the base selection's parenthesis and opens a GROUP BY, relying on the selection
		// being wrapped in parentheses. With base S, the clause becomes (S) GROUP BY (bucket_id).
		return "${MediaDataFetcher.buildSelection(type, null)}) GROUP BY (${MediaStore.Video.Media.BUCKET_ID}"
	}

	override fun loadAlbums(): List<AlbumData> {
		val albums = mutableListOf<AlbumData>()
		val bucketIds = getBucketIds().toSet()
		// Buckets named Camera sort first, then by date taken, newest first.
		val cursor = contentResolver?.query(
			filesUri,
			PROJECTION,
			selection,
			selectionArgs,
			"(CASE ${MediaStore.Video.Media.BUCKET_DISPLAY_NAME} WHEN 'Camera' THEN 1 ELSE 100 END) ASC, ${MediaStore.MediaColumns.DATE_TAKEN} DESC"
		)
		cursor?.use {
			val tempAlbums = mutableListOf<AlbumData>()
			var totalCount = 0L
			it.moveToFirst()

			// The first row's data path becomes the aggregate entry's cover; with no rows it stays
			// empty.
			val coverUri = if (!it.isAfterLast) {
				val columnIndex = it.getColumnIndex(MediaStore.MediaColumns.DATA)
				it.getString(columnIndex)
			} else ""
			while (!it.isAfterLast) {
				val item = it.toAlbumData(PROJECTION.toList())
				// Adds the database-computed count of this bucket, so totalCount equals all
				// matched items.
				totalCount += item.count
				tempAlbums.add(item)
				it.moveToNext()
			}
			// 全部
			albums.add(AlbumData("-1", coverUri, getAllAlbumName(), totalCount))
			albums.addAll(tempAlbums)
		}
		// The aggregate entry survives only if getBucketIds includes "-1". The first kept entry's
		// count is then set to the sum of the kept non-aggregate entries; for example, kept
		// buckets with 3 and 5 items give 8.
		return albums.filter { album -> album.albumId in bucketIds }
			.apply { firstOrNull()?.let { first -> first.count = this.sumOf { if (it.albumId == "-1") 0L else it.count } } }
	}
}

/*
 * Loads albums by reading every matching media row and grouping them into buckets in memory. A
 * first pass counts rows per bucket id. A second pass from the start emits one entry per bucket,
 * and each entry takes its cover and name from the bucket's first row in the Camera-first,
 * newest-first order. An aggregate entry with id "-1" heads the list. Entries are then kept only
 * if their ids appear in getBucketIds, and the first kept entry's count is recomputed.
 */
package picker.fetch

import android.content.ContentResolver
import android.provider.BaseColumns
import android.provider.MediaStore
import app.preview.model.AlbumData
import com.tencent.videocut.picker.fetcher.BaseAlbumDataFetcher
import com.tencent.videocut.picker.fetcher.MediaDataFetcher

class GroupedAlbumDataFetcher(
	private val contentResolver: ContentResolver?,
	type: Int
) : BaseAlbumDataFetcher(contentResolver, type) {

	companion object {
		private val PROJECTION = arrayOf(
			BaseColumns._ID,
			MediaStore.Video.Media.BUCKET_ID,
			MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
			MediaStore.MediaColumns.DATA,
		)
	}

	override fun buildPlaceholders(type: Int): String {
		return MediaDataFetcher.buildSelection(type, null)
	}

	override fun loadAlbums(): List<AlbumData> {
		val albums = mutableListOf<AlbumData>()
		val bucketIds = getBucketIds().toSet()
		val cursor = contentResolver?.query(
			filesUri,
			PROJECTION,
			selection,
			selectionArgs,
			"(CASE ${MediaStore.Video.Media.BUCKET_DISPLAY_NAME} WHEN 'Camera' THEN 1 ELSE 100 END) ASC, ${MediaStore.MediaColumns.DATE_TAKEN} DESC"
		)
		cursor?.use {
			val tempAlbums = mutableListOf<AlbumData>()
			val tempCount = mutableMapOf<Long, Long>()
			var totalCount = 0L
			// 统计数量
			while (it.moveToNext()) {
				val columnIndex = it.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)
				val bucketId = it.getLong(columnIndex)
				val value = tempCount[bucketId] ?: 0L
				tempCount[bucketId] = value + 1
			}

			// 构建相册列表
			it.moveToFirst()
			val coverUri = if (!it.isAfterLast) {
				val columnIndex = it.getColumnIndex(MediaStore.MediaColumns.DATA)
				it.getString(columnIndex)
			} else ""

			// Holds the bucket ids already emitted, so later rows of the same bucket are skipped.
			val bucketIdMap = mutableSetOf<Long>()
			if (!it.isAfterLast) {
				do {
					val columnIndex = it.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)
					val bucketId = it.getLong(columnIndex)
					// 根据bucketId存储
					if (bucketId !in bucketIdMap) {
						// The first pass counted every row, so the 0 fallback is not expected to
						// apply.
						val count = tempCount[bucketId] ?: 0L
						val album = AlbumData(
							bucketId.toString(),
							it.getString(it.getColumnIndex(MediaStore.MediaColumns.DATA)),
							it.getString(it.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)),
							count
						)
						// Summed once per bucket, so this ends up equal to the number of rows
						// read.
						totalCount += album.count
						tempAlbums.add(album)
						bucketIdMap += bucketId
					}
				} while (it.moveToNext())
			}
			// 全部
			albums.add(AlbumData("-1", coverUri, getAllAlbumName(), totalCount))
			albums.addAll(tempAlbums)
		}
		// Keeps only ids found in getBucketIds. If the aggregate entry stays first, it is
		// recounted from the kept buckets alone; for example, kept buckets with 2 and 4 rows give
		// 6.
		return albums.filter { album -> album.albumId in bucketIds }
			.apply { firstOrNull()?.let { first -> first.count = this.sumOf { if (it.albumId == "-1") 0L else it.count } } }
	}

}

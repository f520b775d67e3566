/*
 * Turns media-store cursor rows into album and media records. Each column is looked up by name
 * through getSafeColumnIndex, which falls back to the column's position in the caller's projection
 * list, or to column 0. toMediaData drops rows whose file is gone. It takes the size from the
 * cursor or from the file through resolveSize, and converts the duration to microseconds except
 * for type 1.
 */
package picker.convert

import android.database.Cursor
import android.provider.MediaStore
import app.res4.MediaData
import app.preview.model.AlbumData
import app.util.PathUtils
import app.util.TimeUtil2
import com.tencent.videocut.utils.BitmapUtil
import com.tencent.videocut.utils.FileUtils

/**
 * Reads the current row as an album; the "count" column must come from an alias in the query's
 * projection, such as COUNT(*) AS count.
 */
fun Cursor.toAlbumData(fetchCol: List<String>) = AlbumData(
    this.getString(this.getSafeColumnIndex(MediaStore.Video.Media.BUCKET_ID, fetchCol)),
    this.getString(this.getSafeColumnIndex(MediaStore.MediaColumns.DATA, fetchCol)),
    this.getString(this.getSafeColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, fetchCol)),
    this.getLong(this.getSafeColumnIndex("count", fetchCol))
)

fun Cursor.toMediaData(type: Int, fetchCol: List<String>): MediaData? {
    val path = this.getString(this.getSafeColumnIndex(MediaStore.MediaColumns.DATA, fetchCol))
    // Returns null for a missing file, so callers must skip null rows; the cursor must already sit
    // on a row.
    if (!FileUtils.exists(path)) return null
    val (mediaWidth, mediaHeight) = resolveSize(type, path, this, fetchCol)
    val mimeType = this.getString(this.getSafeColumnIndex(MediaStore.Video.Media.MIME_TYPE, fetchCol))
    // Type 1 has no duration column to read
    val duration = if (type == 1) {
        0L
    } else {
        TimeUtil2.millisToMicros(this.getLong(this.getSafeColumnIndex(MediaStore.Video.Media.DURATION, fetchCol)))
    }
    val fileName = this.getString(this.getSafeColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME, fetchCol))
    return MediaData(
        type = type,
        mimeType = mimeType,
        width = mediaWidth,
        height = mediaHeight,
        duration = duration,
        mediaPath = path,
        displayName = fileName,
        coverPath = PathUtils.getCoverPath(path).orEmpty(),
    )
}

/**
 * Type 0 trusts the stored width and height, which may be 0 if the columns are empty; other types
 * pay for reading the file itself.
 */
fun resolveSize(
    type: Int,
    path: String,
    cursor: Cursor,
    fetchCol: List<String>,
): Pair<Int, Int> {
    // Type 0 reads its size from the cursor, other types decode it from the file
    return if (type == 0) {
        val w = cursor.getInt(cursor.getSafeColumnIndex(MediaStore.Video.Media.WIDTH, fetchCol))
        val h = cursor.getInt(cursor.getSafeColumnIndex(MediaStore.Video.Media.HEIGHT, fetchCol))
        w to h
    } else {
        BitmapUtil.getImageSize(path)
    }
}

/**
 * If the cursor knows the name, its index wins; otherwise the name's position in fetchCol is used,
 * and an unknown name reads column 0 instead of throwing. Example: with data absent from the
 * cursor and fetchCol = [_id, bucket_id, data], the result is 2.
 */
fun Cursor.getSafeColumnIndex(column: String, fetchCol: List<String>): Int {
    val columnIndex = getColumnIndex(column)
    if (columnIndex >= 0)
        return columnIndex
    val indexOfFirst = fetchCol.indexOfFirst { it == column }
    return if (indexOfFirst >= 0) indexOfFirst else 0
}

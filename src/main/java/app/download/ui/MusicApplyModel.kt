/*
 * Parcelable record that carries a chosen song's identity, its source and selected time ranges,
 * its save path, and its lyric and point data between Android components.
 */
package app.download.ui

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MusicApplyModel(
    val categoryId: String,
    val subCategoryId: String,
    val songMId: String,
    val songName: String,
    val sourceStartTime: Long,
    val sourceDuration: Long,
    val savePath: String,
    val selectStartTime: Long,
    val selectDuration: Long,
    val thumbUrl: String,
    val strFormat: String,
    val strLyric: String,
    val strMatchLyric: String,
    val musicPointPath: String
) : Parcelable

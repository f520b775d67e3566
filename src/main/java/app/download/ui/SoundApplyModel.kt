/*
 * Parcelable record of a chosen sound effect's ids, name, microsecond source range and save path.
 */
package app.download.ui

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SoundApplyModel(
    val categoryId: String,
    val soundId: String,
    val soundName: String,
    val sourceStartTimeUs: Long,
    val sourceDurationUs: Long,
    val savePath: String
) : Parcelable

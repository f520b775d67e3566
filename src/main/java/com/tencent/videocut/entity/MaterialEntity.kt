/*
 * Models one downloadable material that can pass through a Parcel, with its download state kept
 * apart from the parceled fields.
 */
package com.tencent.videocut.entity

import android.os.Parcelable
import com.tencent.videocut.download.DownloadStatus
import download.core.DownloadInfo
import download.core.DownloadableRes
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaterialEntity(
    val id: String,
    val name: String,
    val packageUrl: String,
    val icon: String,
    val priority: Int,
    val categoryId: String,
    val subCategoryId: String,
    val thirdCategoryId: String,
    val desc: String,
    val reserve: Map<Int, String>,
    val extra: MaterialExtra,
    val version: Int = 0,
    var downloadType: Int,
    var cardId: String
) : Parcelable {

    /**
     * Skipped by parcelling, so a restored copy starts out null and must be set again.
     */
    @IgnoredOnParcel
    var downloadInfo: DownloadInfo<DownloadableRes>? = null

    /**
     * Never null: with no stored info, builds a new NOT_STARTED entry for packageUrl at version on
     * each read, without storing it.
     */
    val nonNullDownloadInfo: DownloadInfo<DownloadableRes>
        get() = downloadInfo ?: DownloadInfo<DownloadableRes>(
            DownloadStatus.NOT_STARTED,
            DownloadableRes(ResType.TYPE_MATERIAL, packageUrl, version)
        )
}

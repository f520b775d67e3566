/*
 * Describes a song as a retryable download entry. It also carries a stuck-point JSON file, which
 * is downloaded separately and tracked by its own nullable download info, along with a thumbnail
 * URL.
 */
package com.tencent.videocut.entity.template.download

import download.core.DownloadInfo
import download.core.DownloadableRes
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.ResType

class MusicMaterialInfo(
    id: String,
    name: String,
    packageUrl: String,
    val stuckPointJsonUrl: String,
    usedRetryTimes: Int = 0,
    downloadInfo: DownloadInfo<DownloadableRes>,
    var stuckPointDownloadInfo: DownloadInfo<DownloadableRes>?,
    val thumbUrl: String = ""
) : RetryMaterial(id, name, packageUrl, usedRetryTimes, downloadInfo) {

    companion object {
        /**
         * Builds an id-only placeholder whose URLs are all empty, so available() is false and no
         * stuck-point download exists.
         */
        fun default(id: String) = MusicMaterialInfo(
            id = id,
            name = "",
            packageUrl = "",
            stuckPointJsonUrl = "",
            downloadInfo = DownloadInfo(
                DownloadStatus.NOT_STARTED,
                DownloadableRes(
                    type = ResType.TYPE_MUSIC,
                    downloadUrl = ""
                )
            ),
            stuckPointDownloadInfo = null
        )
    }
}

/*
 * Passes its id, name, video URL, retry count and download info unchanged to RetryMaterial, adding
 * no behaviour of its own.
 */
package com.tencent.videocut.entity.template.download

import download.core.DownloadInfo
import download.core.DownloadableRes

class PreviewVideoDownloadInfo(
    id: String,
    name: String,
    videoUrl: String,
    retryCount: Int = 0,
    downloadInfo: DownloadInfo<DownloadableRes>
) : RetryMaterial(
    id,
    name,
    videoUrl,
    retryCount,
    downloadInfo
)

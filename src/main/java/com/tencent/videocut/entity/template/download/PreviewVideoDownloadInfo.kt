package com.tencent.videocut.entity.template.download

import lib.app.core.download.DownloadResult
import lib.app.core.download.DownloadTask

/**
 * Adds no state of its own and forwards everything to RetryMaterial, with retries starting at
 * zero.
 */
class PreviewVideoDownloadInfo(
    id: String,
    name: String,
    videoUrl: String,
    retryCount: Int = 0,
    downloadInfo: DownloadResult<DownloadTask>
) : RetryMaterial(
    id,
    name,
    videoUrl,
    retryCount,
    downloadInfo
)

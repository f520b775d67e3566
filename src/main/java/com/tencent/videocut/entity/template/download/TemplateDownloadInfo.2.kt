package com.tencent.videocut.entity.template.download

import com.tencent.videocut.download.DownloadStatus

/**
 * Lower numbers rank first: FAILED is 0 and NOT_STARTED is 5. Any status not listed here gets null
 * from get.
 */
@JvmField
val statusPriority = mapOf(
    DownloadStatus.FAILED to 0,
    DownloadStatus.CANCELED to 1,
    DownloadStatus.DOWNLOADING to 2,
    DownloadStatus.STARTED to 3,
    DownloadStatus.PENDING to 4,
    DownloadStatus.NOT_STARTED to 5
)

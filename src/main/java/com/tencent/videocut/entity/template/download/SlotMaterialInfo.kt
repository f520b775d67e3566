/*
 * Represents a template slot's media resource as a retryable download entry that adds only the
 * slot type.
 */
package com.tencent.videocut.entity.template.download

import download.core.DownloadInfo
import download.core.DownloadableRes

class SlotMaterialInfo(
    id: String,
    name: String,
    packageUrl:String,
    usedRetryTimes: Int = 0,
    downloadInfo: DownloadInfo<DownloadableRes>,
    val slotType:Int
) : RetryMaterial(id, name, packageUrl, usedRetryTimes, downloadInfo)

/*
 * Describes a versioned, typed material package as a retryable download entry that sits on the
 * shared retry state.
 */
package com.tencent.videocut.entity.template.download

import download.core.DownloadInfo
import download.core.DownloadableRes

class BasicMaterialInfo(
    id: String,
    name: String,
    packageUrl:String,
    usedRetryTimes: Int = 0,
    downloadInfo: DownloadInfo<DownloadableRes>,
    val version: Int,
    val materialType: String,
    val packageType: Int,
) : RetryMaterial(id, name, packageUrl, usedRetryTimes, downloadInfo)

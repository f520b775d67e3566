/*
 * Holds a template material for download; the RetryMaterial base keeps id, name, URL, retry count
 * and download info.
 */
package com.tencent.videocut.entity.template.download

import download.core.DownloadInfo
import download.core.DownloadableRes

/**
 * retryTimes defaults to 0; packageType and version exist only on this subclass.
 */
class TemplateMaterialInfo(
    id: String,
    name: String,
    packageUrl: String,
    retryTimes: Int = 0,
    downloadInfo: DownloadInfo<DownloadableRes>,
    val packageType: Int,
    val version: Int
) : RetryMaterial(id, name, packageUrl, retryTimes, downloadInfo)

/*
 * Wraps one string holding a resource's full download URL.
 */
package com.tencent.videocut.entity

data class ResDownloadUrl(
    // 资源完整下载的url
    val resDownloadUrl: String
)

package com.tencent.videocut.resdownload

/** A downloaded plain file: its [url] and local path [value]. */
data class NormalResource(
    val url: String,
    val value: String
)

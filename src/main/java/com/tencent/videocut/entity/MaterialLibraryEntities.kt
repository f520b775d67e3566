package com.tencent.videocut.entity

import app.util.JsonUtils

/**
 * 获取大小[width / height]
 */
fun OnlineMediaExtra.getMaterialSize(): Pair<Int, Int> {
    // 视频素材有videoSize属性，图片素材有imageSize属性，[width*height]
    val strs = (videoSize?.takeIf { it.isNotBlank() } ?: imageSize).split('*')
    // "720*1280" gives (720, 1280); any other part count gives (0, 0), and a non-number part gives
    // 0.
    return if (strs.size == 2) Pair(strs[0].toIntOrNull() ?: 0, strs[1].toIntOrNull() ?: 0) else 0 to 0
}

/**
 * Null when slot 21 is absent.
 */
fun MaterialEntity.getOnlineMediaExtra(): OnlineMediaExtra? {
    // reserve slot 21 holds the online media extra as JSON
    return reserve[21]?.let { JsonUtils.fromJson(it, OnlineMediaExtra::class.java) }
}

fun MaterialEntity.getOnlineMediaType(): String? {
    // reserve slot 18 holds the online media type
    return reserve[18]
}

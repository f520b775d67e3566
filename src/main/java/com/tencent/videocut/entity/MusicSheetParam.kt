package com.tencent.videocut.entity

/** 歌单Id请求参数 */
data class MusicSheetParam(
    val sheetId: String, // 歌单Id
    val attachInfo: String = "",
    val pageSize: Int = 20
)

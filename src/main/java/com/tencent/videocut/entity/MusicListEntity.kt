/*
 * Groups a list of songs with an optional MusicAttachInfo returned alongside them.
 */
package com.tencent.videocut.entity

data class MusicListEntity(
    val musicList: List<MusicEntity>,
    val attachInfo: MusicAttachInfo?
)

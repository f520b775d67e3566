/*
 * Holds the same draft fields as DraftEntity, minus the media and template models.
 */
package com.tencent.videocut.data

data class DraftMetadata(
    val id: String,
    val uid: String,
    val name: String,
    val cover: String,
    val duration: Long,
    val updateTime: Long,
    val createTime: Long,
    val version: Int = 1,
    val type: DraftType
)

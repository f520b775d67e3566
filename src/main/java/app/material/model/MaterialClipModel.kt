/*
 * Describes one material clip: id, cover, duration in milliseconds, type, and optional local path,
 * download URL, uuid and aspect ratio, plus the title, duration and start time of the original.
 */
package app.material.model

import com.tencent.videocut.picker.txvideo.model.Type

data class MaterialClipModel(
    val id: String,
    val coverUrl: String,
    val durationMs: Long,
    val localPath: String = "",
    val desc: String,
    val downloadUrl: String = "",
    val type: Type,
    val uuid: String = "",
    val aspectRatio: Float = 0f,

    val durationOfOriginalInUs: Long = 0L,
    val titleOfOriginal: String = "",
    val startTimeInUs: Long = 0L,
)

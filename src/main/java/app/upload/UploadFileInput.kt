/*
 * Immutable description of one file upload, made by UploadFileInputBuilder once filePath is set.
 */
package app.upload

import com.tencent.videocut.upload.UploadPriority

data class UploadFileInput(
    val filePath: String,
    val priority: UploadPriority,
    val timestamp: Long,
    val videoInfo: VideoInfoInput?
)

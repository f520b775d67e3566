/*
 * One snapshot of an upload: its State, file, ids, progress counters, error details and result.
 * The counters default to 0 and resType defaults to FILE.
 */
package app.upload

import com.tencent.videocut.upload.ResType
import com.tencent.videocut.upload.State

data class UploadState(
    val state: State,
    val filePath: String? = null,
    val vid: String? = null,
    val progress: Long = 0,
    val total: Long = 0,
    val speed: Long = 0,
    val errorCode: Int? = null,
    val errorMsg: String? = null,
    val transactionId: Int? = null,
    val resultUrl: String? = null,
    val resType: ResType = ResType.FILE
)

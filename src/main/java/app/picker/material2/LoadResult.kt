/*
 * Carries a load status, with the error code defaulting to 0 and the message to empty.
 */
package app.picker.material2

import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus

data class LoadResult(
    val status: LoadStatus,
    val errorCode: Int = 0,
    val errorMsg: String = ""
)

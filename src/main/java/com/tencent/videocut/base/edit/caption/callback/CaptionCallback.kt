package com.tencent.videocut.base.edit.caption.callback

import app.caption.download.CaptionData

/**
 * Told how a caption recognition goes: its start, progress (percent), the captions found, or the
 * error that ended it.
 */
interface CaptionCallback {
    fun onStart()

    fun onProgress(percent: Int)

    fun onSuccess(caption: List<CaptionData>)

    fun onFailed(errCode: Int, errMsg: String)
}

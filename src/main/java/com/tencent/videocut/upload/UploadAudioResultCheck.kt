/*
 * Maps an audio upload outcome to a status code, returning 0 only when both result and file are
 * present.
 */
package com.tencent.videocut.upload

import app.base.transfer.upload.UploadResult
import com.tencent.highway.transaction.UploadFile

internal object UploadAudioResultCheck : (UploadResult?, UploadFile?) -> Int {
    override fun invoke(result: UploadResult?, file: UploadFile?): Int {
        // The result is checked first, so when both are null the code is -10000, not -10003.
        return when {
            result == null -> -10000
            file == null -> -10003
            else -> 0
        }
    }
}

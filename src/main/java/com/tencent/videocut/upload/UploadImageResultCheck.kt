/*
 * Maps an image upload outcome to a status code, checking the result, then the file, then the
 * result's first entry.
 */
package com.tencent.videocut.upload

import android.text.TextUtils
import app.base.transfer.upload.UploadResult
import com.tencent.highway.transaction.UploadFile

internal object UploadImageResultCheck : (UploadResult?, UploadFile?) -> Int {
    override fun invoke(result: UploadResult?, file: UploadFile?): Int {
        return when {
            result == null -> -10000
            file == null -> -10003
            // A result list that is empty, or whose first entry is null or empty, gives -10002.
            result.resultList.isEmpty() || TextUtils.isEmpty(result.resultList.first()) -> -10002
            else -> 0
        }
    }
}

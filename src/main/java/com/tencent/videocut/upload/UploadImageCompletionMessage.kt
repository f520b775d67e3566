/*
 * Builds the completion message for one image upload, with the input's file path read when
 * invoked.
 */
package com.tencent.videocut.upload

import app.upload.UploadFileInput

internal class UploadImageCompletionMessage(
    private val uploadInput: UploadFileInput,
) : () -> String {
    override fun invoke(): String {
        return "upload image completion,path = ${uploadInput.filePath}"
    }
}

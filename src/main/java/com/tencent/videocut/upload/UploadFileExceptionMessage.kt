/*
 * Returns a fixed message naming a file upload exception when invoked as a function.
 */
package com.tencent.videocut.upload

internal object UploadFileExceptionMessage : () -> String {
    override fun invoke(): String {
        return "upload file exception"
    }
}

/*
 * A do-nothing callback for any file upload step that expects an action.
 */
package com.tencent.videocut.upload

internal object UploadFileEmptyAction : () -> Unit {
    override fun invoke() {
    }
}

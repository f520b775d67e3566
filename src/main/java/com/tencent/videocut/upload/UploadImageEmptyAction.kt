/*
 * A do-nothing callback for any image upload step that expects an action.
 */
package com.tencent.videocut.upload

internal object UploadImageEmptyAction : () -> Unit {
    override fun invoke() {
    }
}

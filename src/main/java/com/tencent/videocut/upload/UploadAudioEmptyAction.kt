/*
 * A do-nothing callback for any audio upload step that expects an action.
 */
package com.tencent.videocut.upload

internal object UploadAudioEmptyAction : () -> Unit {
    override fun invoke() {
    }
}

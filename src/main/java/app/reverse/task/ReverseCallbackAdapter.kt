/*
 * Adapts the reverser's ReverseCallback to a ReverseListener, posting success, failure and
 * progress to the main thread.
 */
package app.reverse.task

import app.edit.effect.ReverseListener
import app.thread.MainThreadDispatcher
import com.tencent.videocut.utils.VideoUtils
import render.media.reverse.ReverseCallback

internal class ReverseCallbackAdapter(
    private val callback: ReverseListener
) : ReverseCallback {

    override fun onSuccess(outputPath: String) {
        // The duration is read on the reporting thread, before the post, so the main thread does
        // no file access.
        val resultDuration = VideoUtils.getDuration(outputPath)
        MainThreadDispatcher.runOnMainThread {
            callback.onSuccess(outputPath, resultDuration)
        }
    }

    /**
     * Only the message is forwarded; the error code is dropped.
     */
    override fun onFailure(errCode: Int, errMsg: String) {
        MainThreadDispatcher.runOnMainThread {
            callback.onFailure(errMsg)
        }
    }

    override fun onProgress(progress: Int) {
        MainThreadDispatcher.runOnMainThread {
            callback.onProgress(progress)
        }
    }

    override fun onCancel() {
    }
}

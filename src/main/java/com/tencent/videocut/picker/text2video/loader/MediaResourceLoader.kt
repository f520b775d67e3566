package com.tencent.videocut.picker.text2video.loader

import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.utils.thread.ThreadUtils

/**
 * Loads a generated video's clips (already downloaded by PsgConverter) one by one off the main
 * thread, reporting progress, and hands the model on. cancel() drops a running load; reset() makes
 * the loader usable again.
 */
class MediaResourceLoader {

    interface Callback {
        fun onComplete(mediaModel: MediaModel)
        fun onProgress(progress: Int)
    }

    private var callback: Callback? = null

    @Volatile
    private var canceled = false

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun load(mediaModel: MediaModel) {
        val paths = mediaModel.mediaClips.mapNotNull { it.resource?.path }
        ThreadUtils.execute(Runnable {
            paths.forEachIndexed { index, _ ->
                if (canceled) return@Runnable
                val progress = (index + 1) * 100 / paths.size
                ThreadUtils.runOnUiThread(Runnable { if (!canceled) callback?.onProgress(progress) })
            }
            ThreadUtils.runOnUiThread(Runnable { if (!canceled) callback?.onComplete(mediaModel) })
        })
    }

    fun cancel() {
        canceled = true
    }

    fun reset() {
        canceled = false
    }
}

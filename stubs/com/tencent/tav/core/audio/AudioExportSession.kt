// Stand-in for the AV engine's audio exporter: no decoder or encoder here, so a task copies the asset's first source file
// that exists to the output path on a background thread and reports completion, or failure when none exists.
package com.tencent.tav.core.audio

import com.tencent.tav.asset.Asset
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

object AudioExportSession {

    const val STATUS_EXPORTING = 1
    const val STATUS_COMPLETED = 2
    const val STATUS_FAILED = 4

    @JvmStatic
    fun generateM4AExportTask(asset: Asset, outputPath: String): IAudioExportTask = CopyTask(asset, File(outputPath))

    private class CopyTask(private val asset: Asset, private val output: File) : IAudioExportTask {

        @Volatile
        private var callback: ExportCallback? = null

        @Volatile
        private var cancelled = false

        override fun setExportCallback(callback: ExportCallback) {
            this.callback = callback
        }

        override fun start() {
            thread(name = "audio-export", isDaemon = true) {
                val source = asset.sourcePaths.map { File(it) }.firstOrNull { it.isFile }
                if (source == null) {
                    callback?.onProgress(STATUS_FAILED, -1f)
                    return@thread
                }
                try {
                    output.parentFile?.mkdirs()
                    source.copyTo(output, overwrite = true)
                } catch (e: IOException) {
                    callback?.onProgress(STATUS_FAILED, -1f)
                    return@thread
                }
                // A cancelled task removes its output and reports nothing more.
                if (cancelled) {
                    output.delete()
                    return@thread
                }
                callback?.onProgress(STATUS_EXPORTING, 1f)
                callback?.onProgress(STATUS_COMPLETED, 1f)
            }
        }

        override fun cancel() {
            cancelled = true
        }
    }
}

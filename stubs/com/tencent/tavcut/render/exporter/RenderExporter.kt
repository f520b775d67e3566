// Stand-in for the render SDK's video exporter: encodes nothing; runs its callbacks from start to completion and writes a file at the path given.
package com.tencent.tavcut.render.exporter

import android.os.Handler
import android.os.Looper
import app.export.VideoExporter
import com.tencent.tavcut.rendermodel.RenderModel
import java.io.File
import java.io.IOException

/**
 * Steps through the model's duration one second of output at a time on the main looper, reporting
 * progress, then writes a description of what would have been encoded to the output path.
 */
class RenderExporter(private val renderModel: RenderModel) : VideoExporter {
    private val handler = Handler(Looper.getMainLooper())
    private var callback: VideoExporter.ExportCallback? = null
    private var asyncExport = false
    private var canceled = false
    private var exporting = false

    override fun setExportCallback(callback: VideoExporter.ExportCallback?) {
        this.callback = callback
    }

    override fun setAsyncExport(async: Boolean) {
        asyncExport = async
    }

    override fun export(output: ExportOutput, outputPath: String) {
        canceled = false
        exporting = true
        val steps = (renderModel.durationUs / STEP_US).toInt().coerceIn(1, MAX_STEPS)
        handler.post {
            if (!canceled) callback?.onExportStart()
            step(1, steps, output, outputPath)
        }
    }

    private fun step(done: Int, steps: Int, output: ExportOutput, outputPath: String) {
        if (canceled) return
        callback?.onExporting(done.toFloat() / steps)
        if (done < steps) {
            handler.post { step(done + 1, steps, output, outputPath) }
            return
        }
        exporting = false
        try {
            File(outputPath).apply { parentFile?.mkdirs() }.writeText(describe(output))
            callback?.onExportCompleted(outputPath)
        } catch (e: IOException) {
            callback?.onExportError(ERROR_WRITE, e.message)
        }
    }

    private fun describe(output: ExportOutput): String = buildString {
        append("size=").append(output.width).append('x').append(output.height)
        append(" fps=").append(output.fps).append(" durationUs=").append(renderModel.durationUs).append('\n')
        renderModel.clipsAssets.forEach { append(it.path).append('\n') }
    }

    override fun cancel() {
        if (canceled) return
        canceled = true
        exporting = false
        handler.removeCallbacksAndMessages(null)
        callback?.onExportCancel()
    }

    override fun isCanceled(): Boolean = canceled

    override fun isExporting(): Boolean = exporting

    override fun release() {
        exporting = false
        handler.removeCallbacksAndMessages(null)
        callback = null
    }

    private companion object {
        const val STEP_US = 1_000_000L
        const val MAX_STEPS = 100
        const val ERROR_WRITE = -1
    }
}

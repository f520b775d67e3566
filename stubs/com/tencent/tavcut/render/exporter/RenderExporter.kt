// Stand-in for the render SDK's video exporter: encodes nothing; runs its callbacks from start to completion and writes a file at the path given; tells the session monitor its render events.
package com.tencent.tavcut.render.exporter

import android.os.Handler
import android.os.Looper
import app.export.VideoExporter
import android.os.SystemClock
import com.tencent.tavcut.performance.SessionEvent
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.tavcut.rendermodel.RenderScene
import java.io.File
import java.io.IOException
import java.util.UUID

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
    private var sessionId: String? = null

    override fun setExportCallback(callback: VideoExporter.ExportCallback?) {
        this.callback = callback
    }

    override fun setAsyncExport(async: Boolean) {
        asyncExport = async
    }

    override fun export(output: ExportOutput, outputPath: String) {
        canceled = false
        exporting = true
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString()
            sessionEvent(SessionEvent.Type.Create)
        }
        val steps = (renderModel.durationUs / STEP_US).toInt().coerceIn(1, MAX_STEPS)
        handler.post {
            if (!canceled) callback?.onExportStart()
            step(1, steps, output, outputPath)
        }
    }

    private fun step(done: Int, steps: Int, output: ExportOutput, outputPath: String) {
        if (canceled) return
        sessionEvent(SessionEvent.Type.RenderBegin)
        sessionEvent(SessionEvent.Type.RenderEnd)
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
        sessionEvent(SessionEvent.Type.Release)
        sessionId = null
    }

    /** Tells the render SDK's session monitor (tav.PagDecoder) what this export's session does. */
    private fun sessionEvent(type: SessionEvent.Type) {
        val id = sessionId ?: return
        tav.PagDecoder.notifySessionEvent(SessionEvent(id, RenderScene.EXPORTER, 0L, type, SystemClock.uptimeMillis()))
    }

    private companion object {
        const val STEP_US = 1_000_000L
        const val MAX_STEPS = 100
        const val ERROR_WRITE = -1
    }
}

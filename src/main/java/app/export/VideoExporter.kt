package app.export

import com.tencent.tavcut.render.exporter.ExportOutput

/**
 * Encodes a render model into a video file and reports the run through its [ExportCallback].
 */
interface VideoExporter {
    interface ExportCallback {
        fun onExportStart()
        fun onExporting(progress: Float)
        fun onExportCompleted(path: String)
        fun onExportError(code: Int, message: String?)
        fun onExportCancel()
    }

    fun setExportCallback(callback: ExportCallback?)

    fun setAsyncExport(async: Boolean)

    /** Starts writing [outputPath]; the callback hears start, progress and then completion, error or cancel. */
    fun export(output: ExportOutput, outputPath: String)

    fun cancel()

    fun isCanceled(): Boolean

    /** True from [export] until it completes, fails or is canceled. */
    fun isExporting(): Boolean

    /** Drops pending work and the callback. */
    fun release()
}

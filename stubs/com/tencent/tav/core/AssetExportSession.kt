// Stand-in for the AV engine's export session: no decoder or encoder here, so an export copies the asset's first source
// file that exists to the output path on a background thread, then reports the end state to its handler.
package com.tencent.tav.core

import com.tencent.tav.asset.Asset
import com.tencent.tav.coremedia.CMTimeRange
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

class AssetExportSession(private val asset: Asset, val exportConfig: ExportConfig) {

    enum class AssetExportSessionStatus {
        AssetExportSessionStatusUnknown,
        AssetExportSessionStatusExporting,
        AssetExportSessionStatusCompleted,
        AssetExportSessionStatusFailed,
        AssetExportSessionStatusCancelled
    }

    fun interface ExportCallbackHandler {
        fun handlerCallback(session: AssetExportSession)
    }

    /**
     * The AV engine trims the export to timeRange and renders audioMix and videoComposition into
     * it; this stub, like outputFileType and exportConfig, never reads them, so the output is an
     * unchanged copy of the source.
     */
    var timeRange: CMTimeRange? = null
    var audioMix: Any? = null
    var videoComposition: Any? = null

    @Volatile
    var status = AssetExportSessionStatus.AssetExportSessionStatusUnknown
        private set

    /** 0 while nothing failed; [ERROR_NO_SOURCE] or [ERROR_WRITE] after a failure. */
    var errCode = 0
        private set

    /** From 0 to 1. */
    var progress = 0f
        private set

    private var outputFilePath: String? = null
    private var outputFileType: String? = null

    @Volatile
    private var cancelled = false

    fun setOutputFilePath(path: String) {
        outputFilePath = path
    }

    fun setOutputFileType(type: String) {
        outputFileType = type
    }

    fun exportAsynchronouslyWithCompletionHandler(handler: ExportCallbackHandler) {
        thread(name = "asset-export", isDaemon = true) {
            status = AssetExportSessionStatus.AssetExportSessionStatusExporting
            handler.handlerCallback(this)
            val output = outputFilePath?.let { File(it) }
            val source = asset.sourcePaths.map { File(it) }.firstOrNull { it.isFile }
            if (output == null || source == null) {
                finish(handler, AssetExportSessionStatus.AssetExportSessionStatusFailed, ERROR_NO_SOURCE)
                return@thread
            }
            try {
                output.parentFile?.mkdirs()
                source.copyTo(output, overwrite = true)
            } catch (e: IOException) {
                finish(handler, AssetExportSessionStatus.AssetExportSessionStatusFailed, ERROR_WRITE)
                return@thread
            }
            if (cancelled) {
                output.delete()
                finish(handler, AssetExportSessionStatus.AssetExportSessionStatusCancelled, 0)
                return@thread
            }
            // Progress jumps from 0 to 1 only on success, with none of the engine's steps between.
            progress = 1f
            finish(handler, AssetExportSessionStatus.AssetExportSessionStatusCompleted, 0)
        }
    }

    fun cancelExport() {
        cancelled = true
    }

    private fun finish(handler: ExportCallbackHandler, endStatus: AssetExportSessionStatus, code: Int) {
        errCode = code
        status = endStatus
        handler.handlerCallback(this)
    }

    companion object {
        const val ERROR_NO_SOURCE = -1
        const val ERROR_WRITE = -2
    }
}

/*
 * Exports a list of render models one after another and hands the results to a single external
 * ExportListener. The first export starts directly, and each later one is started from the
 * previous one's completion callback, which pulls the next model from a shrinking queue. The
 * exporter field is replaced for each segment, so cancelExport always targets the segment
 * currently running. Per-segment progress is mapped onto one overall fraction. Call
 * setExportListener before serialExport, or the events are lost.
 */
package com.tencent.videocut.template

import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.tavcut.rendermodel.RenderModel
import app.export.VideoExporter
import app.export2.ExportListener
import app.core.render.RenderHelper
import app.config2.AppContextHolder
import app.media.factory.MediaFilePaths
import java.util.Collections

internal class TemplateExporter {

    private var exporter: VideoExporter? = null

    private var exporterListener: VideoExporter.ExportCallback? = null

    private var templateExportListener: ExportListener? = null  // 回调给外部具体导出的进度情况

    private var progressScale = TOTAL_PROGRESS  //实际返回的总进度百分比（多片段情况，每一片段进度*所占百分比的总和=回调总进度）

    fun cancelExport() {
        exporter?.cancel()
    }

    fun serialExport(renderModelList: List<RenderModel>) {
        // An empty list is reported to the listener as a cancel rather than a completion.
        if (renderModelList.isEmpty()) {
            templateExportListener?.onExportCancel()
            return
        }
        val exportTaskList = renderModelList.toMutableList()
        val exportListSize = exportTaskList.size
        // Each segment gets an equal share of the total. For example, four models give 0.25 per
        // segment.
        progressScale = TOTAL_PROGRESS / renderModelList.size
        val currentRenderModel = exportTaskList.removeFirst()
        val exportPathList = mutableListOf<String>()
        exporter = RenderHelper.createExporter(currentRenderModel)
        exporterListener = object : VideoExporter.ExportCallback {
            override fun onExportCancel() {
                templateExportListener?.onExportCancel()
            }

            override fun onExportError(error: Int, msg: String?) {
                templateExportListener?.onExportError(error, msg ?: "")
            }

            override fun onExportStart() {
                templateExportListener?.onExportStart()
            }

            override fun onExporting(progress: Float) {
                // The number of finished segments is derived from the queue size. With 4 models
                // and the second one at half progress, the queue holds 2 models, so the result is
                // (4-2-1)*0.25 + 0.25*0.5 = 0.375.
                val realProgress = ((exportListSize - exportTaskList.size - 1) * progressScale) + (progressScale * progress)
                templateExportListener?.onExporting(realProgress)
            }


            override fun onExportCompleted(path: String) {
                path?.let {
                    exportPathList.add(it)
                }
                // Once the queue is empty, every collected path is delivered together as a
                // read-only list in export order.
                if (exportTaskList.isEmpty()) {
                    templateExportListener?.onExportCompleted(Collections.unmodifiableList(exportPathList))
                } else {
                    // The model is removed before its export starts, so the progress formula moves
                    // on to the next segment. The same callback object is reused for the new
                    // exporter.
                    val currentRenderModel = exportTaskList.removeFirst()
                    exporter = RenderHelper.createExporter(currentRenderModel)
                    exporter?.setExportCallback(exporterListener)
                    exporter?.export(getExportConfig(currentRenderModel), getExportPath())
                }
            }
        }
        exporter?.setExportCallback(exporterListener)
        exporter?.export(getExportConfig(currentRenderModel), getExportPath())
    }

    private fun getExportConfig(model: RenderModel): ExportOutput {
        // When the model has no render size, the output falls back to 720x1280.
        return ExportOutput(model.renderSize?.width ?: 720, model.renderSize?.height ?: 1280).apply {
            setExportFlag(true)
        }
    }

    private fun getExportPath(): String {
        // Each segment gets a newly created output path, so segments do not overwrite each other.
        return MediaFilePaths.createOutputPath(AppContextHolder.getAppContext())
    }

    fun setExportListener(templateExportListener: ExportListener?) {
        this.templateExportListener = templateExportListener
    }

    companion object {
        const val TOTAL_PROGRESS = 1.0F
    }
}

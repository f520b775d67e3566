/*
 * Runs a video export on the view model's coroutine scope. It sizes an ExportOutput from the media
 * model and export settings, points clips at their original paths, creates an exporter and relays
 * its events to the registered listener. It also takes the session's player out and stops it while
 * exporting. releasePlayer later hands that player back to the session.
 */
package com.tencent.videocut.module.edit.export

import android.annotation.SuppressLint
import android.content.Context
import app.common.editor.module.export.viewmodel.IExportViewModel
import app.common.editor.utils.effect.EffectModeUtils
import app.common.editor.utils.path.ExportPathUtils
import app.common.render.RenderEngine
import app.common.render.export.task.Exporter
import app.session.TavSession as RenderSession
import com.tencent.logger.Logger
import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.videocut.model.MediaModel
import j.a.y0
import kotlinx.coroutines.launch

/**
 * 用于管理导出相关操作
 */
class ExportManager(private val viewModel: IExportViewModel, val context: Context?) {
    // 导出任务
    private var exportTask: Exporter? = null

    /**
     * Holds the player that pausePlayer took from the render session, until releasePlayer returns
     * it; null when none is held.
     */
    private var player: IPlayer? = null

    private var exportListener: Exporter.ExportListener? = null

    private var outputListener: ((ExportOutput) -> Unit)? = null

    // 导出时是否暂停当前播放器
    var enabled = true

    /**
     * 取消导出任务
     */
    fun cancelExport() {
        exportTask?.cancel()
    }

    /**
     * 销毁播放器并归队
     */
    fun releasePlayer() {
        player?.let { player ->
            player.release()
            // Returned to the same session that pausePlayer removed it from, after being released.
            viewModel.getRenderSession().returnPlayer(player)
        }
        // Cleared so a repeated call does not release or return the same player twice.
        player = null
    }

    /**
     * 暂停播放器
     */
    fun pausePlayer() {
        // When disabled, the session keeps its player and releasePlayer has nothing to return.
        if (!enabled) return
        viewModel.getRenderSession().getPlayer()?.let {
            viewModel.getRenderSession().removePlayer(it)
            it.stop()
            player = it
        }
    }

    fun setOutputListener(listener: (ExportOutput) -> Unit) {
        outputListener = listener
    }

    fun setExportListener(exportListener: Exporter.ExportListener) {
        this.exportListener = exportListener
    }

    fun startExport(filePath: String) {
        viewModel.getCoroutineScope().launch(y0.b()) {
            val mediaModel = viewModel.getMediaModel()
            val renderSize = mediaModel.backgroundModel?.renderSize
            // Falls back to 720x1280 when there is no background model or render size; sizes are
            // truncated, e.g. 1080.6 becomes 1080.
            val outputWidth = renderSize?.width?.toInt() ?: 720
            val outputHeight = renderSize?.height?.toInt() ?: 1280
            val output = ExportOutput(outputWidth, outputHeight)
            val exportConfig = viewModel.getExportSetting()
            output.setResolutionLevel(exportConfig.resolutionLevel)
            output.setFps(exportConfig.fpsValue)
            output.setOptionEnabled(true)
            // Without a context nothing is exported and only an error is logged, yet
            // outputListener below still receives the configured output.
            context?.let {
                val outputFilePath = ExportPathUtils.getExportPath(it, filePath)
                exportClips(viewModel.getRenderSession(), output, outputFilePath, mediaModel)
            } ?: Logger.e("ExportManager", "context为空，导出失败")
            outputListener?.invoke(output)
        }
    }

    @SuppressLint("SdCardPath")
    private fun exportClips(renderSource: RenderSession, output: ExportOutput, outputPath: String, mediaModel: MediaModel?) {
        val project = renderSource.getRenderModel()
        val clipsNew = project.clipsAssets.map { clipSource ->
            val clip = mediaModel?.mediaClips?.find { it.resource?.uuid == clipSource.sourceId }
            // A missing clip or resource counts as mode 0. A clip with effect-mode flag 2 keeps
            // its current path; otherwise a non-empty orgPath replaces it.
            val isGifData = EffectModeUtils.hasFlag(clip?.resource?.effectMode ?: 0, 2)
            clipSource.copy(path = if (clipSource.orgPath.isNotEmpty() && !isGifData) clipSource.orgPath else clipSource.path)
        }
        // The exporter is built from a copy of the render model carrying the rewritten clips.
        val exportTask = RenderEngine.createExporter(project.copy(clipsAssets = clipsNew))
        this.exportTask = exportTask
        // Each callback reads exportListener when the event fires, so a listener set later still
        // gets the remaining events; with none set they are dropped.
        exportTask.setExportListener(object : Exporter.ExportListener {
            override fun onExportStart() {
                exportListener?.onExportStart()
            }

            override fun onExportCompleted(outputPath: String) {
                exportListener?.onExportCompleted(outputPath)
            }

            override fun onExportCancel() {
                exportListener?.onExportCancel()
            }

            override fun onExportError(errorCode: Int, extraInfo: String) {
                exportListener?.onExportError(errorCode, extraInfo)
            }

            override fun onExporting(progress: Float) {
                exportListener?.onExporting(progress)
            }
        })
        pausePlayer()
        exportTask.export(output, outputPath)
    }

    fun release() {
        releasePlayer()
    }
}

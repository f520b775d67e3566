/*
 * Exports the edited video through a render exporter built from the session's render model, and
 * reports start, progress, result, cancel and error to an optional listener. startExport runs on
 * the IO dispatcher. It checks that the light encoder is installed, builds an ExportOutput from
 * the background render size and the device-supported fps and resolution, and decides whether
 * pre-render (async) export may be used. It then rewrites the clip paths and crops before handing
 * off to startRenderExport. A failed export is retried once, and that retry passes true for async
 * export. The shared player is unbound and stopped during export, and release() binds it back.
 */
package com.tencent.videocut.base.edit.export

import android.annotation.SuppressLint
import android.content.Context
import app.device.service.PrivacyInitializer
import app.clip.convert.hasFlag
import app.clip.crop.ClipCropUtils
import app.config2.AppContextHolder
import app.config2.FontFormatHelper
import app.device.service.DeviceInfoService
import app.edit.common.R
import app.edit.effect.CodecBlockChecker
import app.export.VideoExporter
import app.export.mapping.ExportListener
import app.export.service.ExportCodecService
import app.export.service.ExportDecodeVideoInfo
import app.export.service.ExportTaskParams
import app.media.factory.MediaFilePaths
import app.core.render.RenderHelper
import app.session.TavSession
import app.thread.MainThreadDispatcher
import app.ui.ToastUtils
import app.util.VideoExtractor
import com.tencent.logger.Logger
import com.tencent.tav.decoder.DeviceBlockCountPerSecondUtils
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.Rect
import com.tencent.tavcut.model.ClipSource
import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.base.core.DynamicResManager
import com.tencent.videocut.model.ExportSettingModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExportManager(
    iExportViewModel: ExportTaskParams,
    private val context: Context?
) {
    /**
     * Supplies the scope, media model, export settings and the session (exportConfig) that
     * supplies the render model and the player.
     */
    private val viewModel: ExportTaskParams = iExportViewModel
    /**
     * Holds the exporter of the latest attempt, so cancelExport and getExporterCanceledState act
     * on a retry's exporter once it replaces the first.
     */
    private var exporter: VideoExporter? = null
    /**
     * Non-null only between preparePlayer and releasePlayer, while this class holds the session's
     * player unbound.
     */
    private var player: IPlayer? = null
    /**
     * Set in startExport to the outcome of the pre-render checks, and always false when isRetry is
     * true.
     */
    private var isEnableAsyncExport = false
    /**
     * Reset to 0 for each new export in exportWithClipSources; onExportError allows one retry
     * before reporting.
     */
    private var retryCount = 0
    /**
     * Mirrors the asyncExport flag handed to the current exporter, so it reads false on the first
     * attempt and true after a retry.
     */
    private var isAsyncExport = false
    /**
     * Set in exportWithClipSources from the final render model, after clip paths and crops are
     * replaced.
     */
    var renderModelSignature: String = ""
        private set
    /**
     * When false, preparePlayer leaves the session's player bound.
     */
    private var enablePreRender = true

    private var exportListener: ExportListener? = null
    private var outputListener: ((ExportOutput) -> Unit)? = null

    fun setOutputListener(listener: (ExportOutput) -> Unit) {
        outputListener = listener
    }

    fun setExportListener(exportListener: ExportListener) {
        this.exportListener = exportListener
    }

    fun setEnablePreRender(enable: Boolean) {
        enablePreRender = enable
    }

    fun isAsyncExport(): Boolean {
        return isAsyncExport
    }

    fun isAsyncExportEnabled(): Boolean {
        return isEnableAsyncExport
    }

    /**
     * Returns null until the first export has created an exporter.
     */
    fun getExporterCanceledState(): Boolean? {
        return exporter?.isCanceled()
    }

    fun release() {
        releasePlayer()
    }

    /**
     * Undoes preparePlayer: the held player is refreshed and bound back to the session, then
     * dropped. With no held player this does nothing.
     */
    private fun releasePlayer() {
        player?.let {
            it.refresh()
            viewModel.exportConfig.bindPlayer(it)
        }
        player = null
    }

    /**
     * Called before every export, including the retry. It takes the session's player away from the
     * session and stops it, so playback does not run during export.
     */
    private fun preparePlayer() {
        if (!enablePreRender) return // 不预渲染

        val newPlayer = viewModel.exportConfig.getPlayer()
        newPlayer?.let {
            viewModel.exportConfig.unbindPlayer(it)
            it.stop()
            player = it
        }
    }

    /**
     * Checks run from cheapest to costliest, and the first failure ends the check. The last check
     * opens every clip file to read its frame rate and size. Settings first pass through
     * mapFpsAndResolution, so the checks see the fps and resolution that will actually be
     * exported.
     */
    private fun canPreRenderExport(exportTaskParams: ExportTaskParams): Boolean {
        // 检查设备档位 是否4档以上
        if (!isDeviceTierSufficient()) {
            Logger.c(TAG, "预渲染导出，设备档位低于4档，不开启")
            return false
        }
        val exportSetting = mapFpsAndResolution(exportTaskParams.exportSetting)
        // 检查分辨率是否2K以上
        if (isResolutionAtLeast2K(exportSetting)) {
            Logger.c(TAG, "预渲染导出，导出视频分辨率在2K及以上，不开启")
            return false
        }
        // 检查并行解码数量是否足够
        val overlappingGroups = groupOverlappingClips(buildClipRanges(exportTaskParams))
        if (hasTooManyDecodeVideos(overlappingGroups)) {
            Logger.c(TAG, "预渲染导出，同时解码视频超过限制:3，不开启")
            return false
        }
        // 检查同时编解码的硬件数量是否足够
        if (!canEncodeDecodeConcurrently(overlappingGroups, exportSetting)) {
            Logger.c(TAG, "预渲染导出，同时编解码所需宏块数超过设备限制，不开启")
            return false
        }
        return true
    }

    /**
     * Takes the value returned by DeviceInfoService.getStorageMb and passes only when it is 4 or
     * more.
     */
    private fun isDeviceTierSufficient(): Boolean {
        val deviceLevel = Router.getService(DeviceInfoService::class.java).getStorageMb()
        Logger.c(TAG, "预渲染导出，当前设备档位:$deviceLevel")
        return deviceLevel >= 4
    }

    /**
     * Level 400 maps to 2560x1440 in toVideoInfo, so levels 400 and up fail the check.
     */
    private fun isResolutionAtLeast2K(exportSetting: ExportSettingModel): Boolean {
        val resolutionLevel = exportSetting.resolutionLevel
        Logger.c(TAG, "预渲染导出，当前导出视频分辨率等级:$resolutionLevel")
        return resolutionLevel >= 400
    }

    fun cancelExport() {
        exporter?.cancel()
    }

    /**
     * Only levels 300, 400 and 500 map to a size. For example, level 500 at 30 fps gives
     * VideoInfo(3840, 2160, 30f). Any other level gives a 0x0 size.
     */
    private fun ExportSettingModel.toVideoInfo(): DeviceBlockCountPerSecondUtils.VideoInfo {
        val resolutionLevel = resolutionLevel
        val (width, height) = when (resolutionLevel) {
            300 -> 1920 to 1080
            400 -> 2560 to 1440
            500 -> 3840 to 2160
            else -> 0 to 0
        }
        return DeviceBlockCountPerSecondUtils.VideoInfo(width.toLong(), height.toLong(), fpsValue.toFloat())
    }

    /**
     * Each overlap group is tested on its own against the single encode stream, and any failing
     * group makes the whole check fail. An empty group list passes. Frame rate and dimensions come
     * from the clip files themselves, not from the model.
     */
    private fun canEncodeDecodeConcurrently(
        groups: List<List<ExportDecodeVideoInfo>>,
        exportSetting: ExportSettingModel
    ): Boolean {
        val encodeVideoList = listOf(exportSetting.toVideoInfo())
        for (group in groups) {
            val decodeVideoList = mutableListOf<DeviceBlockCountPerSecondUtils.VideoInfo>()
            for (clipInfo in group) {
                val videoPath = clipInfo.videoPath
                val frameRate = VideoExtractor(videoPath).getFrameRate().toFloat()
                val (videoWidth, videoHeight) = VideoUtils.getVideoInfo(videoPath)
                val decodeVideo = DeviceBlockCountPerSecondUtils.VideoInfo(videoWidth.toLong(), videoHeight.toLong(), frameRate)
                decodeVideoList.add(decodeVideo)
            }
            val canEncodeDecodeConcurrently = CodecBlockChecker.canAsyncEncodeAndDecode(decodeVideoList, encodeVideoList)
            if (!canEncodeDecodeConcurrently) {
                return false
            }
        }
        return true
    }

    /**
     * Group size counts the clip that starts the group plus the later clips overlapping its end.
     * With the example in groupOverlappingClips, the first group has size 3, so this returns true.
     */
    private fun hasTooManyDecodeVideos(groups: List<List<ExportDecodeVideoInfo>>): Boolean {
        for (group in groups) {
            Logger.c(TAG, "预渲染导出，同时解码视频数:${group.size}")
            if (group.size >= 3) {
                return true
            }
        }
        return false
    }

    /**
     * Sorted by end time, each clip starts a group with the clips after it that start before it
     * ends and end after it. Clips that fail are skipped and the scan goes on, so later overlaps
     * are still collected. Example: [0,10], [5,15], [8,20] yields groups of sizes 3, 2 and 1.
     */
    private fun groupOverlappingClips(clips: List<ExportDecodeVideoInfo>): List<List<ExportDecodeVideoInfo>> {
        val sorted = clips.sortedBy { it.endTime }
        val groups = mutableListOf<MutableList<ExportDecodeVideoInfo>>()

        for (i in sorted.indices) {
            val group = mutableListOf<ExportDecodeVideoInfo>()
            val current = sorted[i]
            group.add(current)

            for (j in i + 1 until sorted.size) {
                val other = sorted[j]
                if (current.endTime > other.startTime && current.endTime < other.endTime) {
                    group.add(other)
                } else {
                    continue
                }
            }

            groups.add(group)
        }

        return groups
    }

    /**
     * Builds one time range per main-track video and per picture-in-picture clip. It does not
     * merge them, so overlaps across tracks are counted later.
     */
    private fun buildClipRanges(exportTaskParams: ExportTaskParams): List<ExportDecodeVideoInfo> {
        val result = mutableListOf<ExportDecodeVideoInfo>()

        // 视频剪辑轨
        val mediaModel = exportTaskParams.mediaModel
        val renderModel = exportTaskParams.exportConfig.getRenderModel()
        // The index-th VideoSource timeline is paired with clipsAssets[index], so clipsAssets must
        // have at least as many entries as there are VideoSource timelines.
        val videoSources = renderModel.timeLines.filter { it.type == "VideoSource" }
        val clipsAssets = renderModel.clipsAssets
        videoSources.forEachIndexed { index, timeline ->
            val range = videoSources[index].range
            // A missing range gives a clip from 0 with zero length, which overlaps nothing in
            // groupOverlappingClips.
            val start = range?.startTime ?: 0
            val end = start + (range?.duration ?: 0)
            val path = clipsAssets[index].orgPath
            result.add(
                ExportDecodeVideoInfo(
                    startTime = start,
                    endTime = end,
                    videoPath = path
                )
            )
        }

        // 画中画轨
        val pips = mediaModel.pips
        for (pip in pips) {
            val startTime = pip.startOffset
            // The pip's end is its start offset plus the resource's scaleDuration. A clip with no
            // resource gets zero length.
            val endTime = startTime + (pip.mediaClip?.resource?.scaleDuration ?: 0)
            val path = pip.mediaClip?.resource?.orgRes?.orgPath ?: ""
            result.add(
                ExportDecodeVideoInfo(
                    startTime = startTime,
                    endTime = endTime,
                    videoPath = path
                )
            )
        }
        return result
    }

    fun startExport(filePath: String, isRetry: Boolean) {
        // Runs off the main thread because the checks and export setup read files and may download
        // resources.
        viewModel.scope.launch(Dispatchers.IO) {
            val enableExport = checkLightInstalledAndTryInit()

            // 检查导出是否允许执行 在模块化 判断轻编码安装成功之后来判断 是否允许导出
            if (!enableExport) {
                // Reports a fixed code of -10003 and starts no exporter, so outputListener is not
                // invoked on this path.
                exportListener?.onExportError(-10003, "")
                return@launch
            }
            val mediaModel = viewModel.mediaModel
            // Falls back to 720x1280 when the background model or its render size is absent.
            val width = mediaModel.backgroundModel?.renderSize?.width?.toInt() ?: 720
            val height = mediaModel.backgroundModel?.renderSize?.height?.toInt() ?: 1280
            val output = ExportOutput(width, height)
            val exportSettingModel = mapFpsAndResolution(viewModel.exportSetting)
            output.setResolutionLevel(exportSettingModel.resolutionLevel)
            output.setFps(exportSettingModel.fpsValue)
            output.setOptionEnabled(true)
            // A retry never uses pre-render, which also skips the costlier checks.
            isEnableAsyncExport = !isRetry && canPreRenderExport(viewModel)
            Logger.c(TAG, "startExport isEnableAsyncExport:$isEnableAsyncExport")
            output.setAsyncExport(isEnableAsyncExport)
            context?.let {
                exportWithClipSources(
                    viewModel.exportConfig,
                    output,
                    MediaFilePaths.createOutputPath(it, filePath),
                    mediaModel
                )
            } ?: Logger.c(TAG, "context为空，导出失败")
            // Invoked after exportWithClipSources returns, and also when context is null and
            // nothing was exported.
            outputListener?.invoke(output)
        }
    }

    /**
     * When the light encoder is missing, it downloads the dynamic resource and uses
     * PrivacyInitializer.isAgreed on the saved path as the installed result. Only
     * IllegalStateException is caught. It is logged, a toast is posted to the main thread, and
     * false is returned. Other exceptions reach the caller's coroutine.
     */
    suspend fun checkLightInstalledAndTryInit(): Boolean {
        // 检查轻编码是否安装
        var isInstalled = RenderHelper.isLightInstalled()
        if (!isInstalled) {
            try {
                //动态下载资源
                val savePath = DynamicResManager.downloadRes(FontFormatHelper.getFontFormatName())?.savePath ?: ""
                isInstalled = Router.getService(PrivacyInitializer::class.java).isAgreed(savePath)
            } catch (exception: IllegalStateException) {
                Logger.b(TAG, exception)
                MainThreadDispatcher.runOnMainThread(LoadFailedTipTask)
            }
        }

        return isInstalled
    }

    /**
     * Uses the application context, so the toast needs no Activity reference.
     */
    private object LoadFailedTipTask : Runnable {
        override fun run() {
            ToastUtils.showToastRes(AppContextHolder.appContext, R.string.tip_video_res_load_failed)
        }
    }

    @SuppressLint("SdCardPath")
    private fun exportWithClipSources(
        session: TavSession,
        out: ExportOutput,
        outputPath: String,
        mediaModel: MediaModel?
    ) {
        // Each clip asset is matched to its media clip by resource uuid. If no media clip matches,
        // the effect flags read as 0 and crop info is computed with a null clip.
        var model = session.getRenderModel()
        val clipsAssets = model.clipsAssets
        val resultClipAssets = ArrayList<ClipSource>(clipsAssets.size)
        for (source in clipsAssets) {
            val mediaClip = mediaModel?.mediaClips?.firstOrNull { it.resource?.uuid == source.uuid }
            val flags = mediaClip?.resource?.effectMode ?: 0
            val hasEffectFlag = flags.hasFlag(2)
            var path = source.path
            // The file at orgPath replaces path only when it exists and effectMode lacks flag 2.
            // Otherwise the asset keeps its path.
            if (FileUtils.exists(source.orgPath) && !hasEffectFlag) {
                path = source.orgPath
            }
            val cropResult = ClipCropUtils.getCropInfo(path, mediaClip, source)
            val rect: Rect = cropResult.first
            val transforms: List<Float> = cropResult.second
            resultClipAssets.add(
                source.copy(path = path, transformList = transforms, rect = rect)
            )
        }
        model = model.copy(clipsAssets = resultClipAssets)
        renderModelSignature = signRenderModel(model.toString())
        // Resetting here gives each new export a fresh single retry. The retry itself goes
        // straight to startRenderExport, so it does not reset the count.
        retryCount = 0
        startRenderExport(model, outputPath, out, false, mediaModel)
    }

    /**
     * The signature is the model's toString() text with a semicolon appended.
     */
    private fun signRenderModel(json: String): String {
        return "$json;"
    }

    /**
     * Creates a fresh exporter for every attempt. It wires the callback before export() so that no
     * event is missed, and the retry reuses the same model, path and output.
     */
    private fun startRenderExport(
        renderModel: RenderModel,
        outputPath: String,
        output: ExportOutput,
        asyncExport: Boolean,
        mediaModel: MediaModel?
    ) {
        val renderExporter = RenderHelper.createExporter(renderModel)
        exporter = renderExporter
        val mediaClips = mediaModel?.mediaClips
        renderExporter.setExportCallback(object : VideoExporter.ExportCallback {
            override fun onExportStart() {
                exportListener?.onExportStart()
            }

            // The second argument is true when any media clip has a non-empty materialId. It is
            // false when mediaModel or its clips are null.
            override fun onExportCompleted(path: String) {
                exportListener?.onExportResult(
                    path,
                    mediaClips?.any { it.resource?.materialId?.isNotEmpty() == true } == true
                )
            }

            override fun onExportError(code: Int, message: String?) {
                // The first error starts a second attempt with asyncExport true and is not
                // forwarded. An error on that attempt reaches the listener with a null message
                // turned into an empty string.
                if (retryCount >= 1) {
                    exportListener?.onExportError(code, message.orEmpty())
                } else {
                    retryCount++
                    startRenderExport(renderModel, outputPath, output, true, mediaModel)
                }
            }

            override fun onExportCancel() {
                exportListener?.onExportCancel()
            }

            override fun onExporting(progress: Float) {
                exportListener?.onExporting(progress)
            }
        })
        // Set before export() so that isAsyncExport() already reflects this attempt while it runs.
        isAsyncExport = asyncExport
        renderExporter.setAsyncExport(asyncExport)
        preparePlayer()
        renderExporter.export(output, outputPath)
    }

    /**
     * The service returns the pair as fps then resolution, while ExportSettingModel takes
     * resolution first. The destructuring order keeps the two values from being swapped.
     */
    private fun mapFpsAndResolution(source: ExportSettingModel): ExportSettingModel {
        val (fpsValue, resolutionLevel) = Router.getService(ExportCodecService::class.java)
            .findSupportedSize(source.fpsValue, source.resolutionLevel)
        return ExportSettingModel(resolutionLevel, fpsValue)
    }

    companion object {
        const val TAG = "ExportManager"
    }
}

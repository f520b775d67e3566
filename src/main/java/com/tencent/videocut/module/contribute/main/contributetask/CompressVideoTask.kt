/*
 * Compresses each configured video one after another and, whenever a result reports errorCode 0
 * with a compressed path, hands a new UploadVideoTask for that file to commitTask. process
 * launches a coroutine in the supplied scope, marks the task APPLY and runs the configs through a
 * sequential flow on Dispatchers.Default. Each emitted (config, state) pair is merged into a map
 * that the returned LiveData publishes. The exporter currently in use and the launched job are
 * kept in fields so onCancel can stop both. If the loop finishes while still active, the task
 * moves to SUCCESS, which records one report time per config key.
 */
package com.tencent.videocut.module.contribute.main.contributetask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.module.contribute.main.compressVideo
import com.tencent.videocut.module.contribute.main.createRenderModel
import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter
import com.tencent.videocut.module.contribute.main.contributetask.ContributeTaskAbstract.TaskState
import com.tencent.videocut.picker.cache.MediaCacheManager
import com.tencent.videocut.utils.VideoUtils
import app.compress.CompressVideoTaskConfig
import app.compress.VideoCompressState
import app.config2.AppContextHolder
import app.export.VideoExporter
import app.core.render.RenderHelper
import app.res4.MediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn

/**
 * 压缩视频任务
 *
 * @property needCompressVideos 需要进行压缩的视频列表
 * @property reporter 上报
 */
class CompressVideoTask(
    val needCompressVideos: List<CompressVideoTaskConfig>,
    private val reporter: ContributeResultReporter,
    private val coroutineScope: CoroutineScope,
    private val commitTask: (UploadVideoTask) -> Unit
) : ContributeTaskAbstract<Map<CompressVideoTaskConfig, VideoCompressState>>() {

    /**
     * 执行转码的导出器
     */
    lateinit var exporter: VideoExporter

    /**
     * Set by process; onCancel cancels it only if process has already assigned it.
     */
    lateinit var compressJob: Job

    override fun process(): LiveData<Map<CompressVideoTaskConfig, VideoCompressState>> {
        val results = MutableLiveData<Map<CompressVideoTaskConfig, VideoCompressState>>(emptyMap())
        compressJob = coroutineScope.launch {
            updateState(TaskState.APPLY, results.value)
            // flatMapConcat starts the next config only after the previous compressVideo flow
            // completes, so the exporter field always refers to the export that is currently
            // running.
            needCompressVideos.asFlow().flatMapConcat {
                val (width, height, duration) = VideoUtils.getVideoInfo(it.filePath)
                // When timeRange is null the whole file is used: a clip whose duration is 12000
                // becomes TimeRange(0, 12000), in whatever unit getVideoInfo reports.
                val renderModel = createRenderModel(
                    it.filePath,
                    it.resolution,
                    it.timeRange ?: TimeRange(startTime = 0, duration = duration)
                )
                // Overwritten for every video, so onCancel reaches only the most recently created
                // exporter.
                exporter = RenderHelper.createExporter(renderModel.renderModel)
                // The cache path is keyed by the source media and the config's own timeRange,
                // which may be null, not by the fallback range built above.
                val outputPath = MediaCacheManager.getInst().getCachePathForRange(
                    AppContextHolder.getAppContext(),
                    MediaData(type = 0, width = width, height = height, mediaPath = it.filePath),
                    it.timeRange
                )

                compressVideo(it, exporter, outputPath)
            }.flowOn(Dispatchers.Default).collect {
                // After cancellation, any values still collected are dropped, so no map update or
                // upload is committed.
                if (isActive) {
                    // A copied map is assigned instead of mutating the old one, so observers
                    // receive a new instance; a later state for the same config replaces the
                    // earlier one.
                    results.value = results.value?.toMutableMap()?.apply {
                        this[it.first] = it.second
                    }
                    // A state with errorCode 0 but a null compressPath commits nothing.
                    if (it.second.errorCode == 0) {
                        it.second.compressPath?.let { outputVideoPath ->
                            Logger.d(TAG, "压缩结束开始上传")
                            commitTask(
                                UploadVideoTask(
                                    path = outputVideoPath,
                                    resId = it.first.resId,
                                    null,
                                    reporter = reporter,
                                    coroutineScope = coroutineScope
                                )
                            )
                        }
                    }
                }
            }
            // SUCCESS is reached whenever the loop ends uncancelled, whatever errorCode each entry
            // holds.
            if (isActive) {
                updateState(TaskState.SUCCESS, results.value)
            }
        }
        return results
    }

    override fun onStart(value: Map<CompressVideoTaskConfig, VideoCompressState>?) {
        Logger.d(TAG, "开始压缩视频. 视频:$needCompressVideos")
    }

    override fun onCancel(value: Map<CompressVideoTaskConfig, VideoCompressState>?) {
        if (::exporter.isInitialized) {
            exporter.cancel()
        }
        if (::compressJob.isInitialized) {
            compressJob.cancel()
        }
    }

    override fun onFailed(value: Map<CompressVideoTaskConfig, VideoCompressState>?) {
        Logger.d(TAG, "压缩视频失败. 视频:$value")
    }

    override fun onSuccess(value: Map<CompressVideoTaskConfig, VideoCompressState>?) {
        Logger.d(TAG, "压缩视频成功. 视频:$value")
        value?.keys?.forEach {
            // Records one time per key, e.g. three keys including "export_video_res_id" give one
            // UPLOAD_VIDEO_END and two UPLOAD_MEDIA_RESOURCE_END.
            if (it.resId == "export_video_res_id") {
                reporter.recordTaskTime(ContributeResultReporter.ContributeTaskType.UPLOAD_VIDEO_END)
            } else {
                reporter.recordTaskTime(ContributeResultReporter.ContributeTaskType.UPLOAD_MEDIA_RESOURCE_END)
            }
        }
    }
}

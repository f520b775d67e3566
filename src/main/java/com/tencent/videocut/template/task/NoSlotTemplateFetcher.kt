/*
 * Drives fetching a template that has no slots. It merges download progress and conversion
 * progress into one weighted progress value and one combined status code. When the download
 * completes, the info is stored and handed to the converter. When the converter reports a
 * Template, media-model conversion starts, and it goes ahead only once both the template and the
 * download info are present and no MediaModel exists yet. attachProgress must be called before any
 * progress or status appears, and cancel resets the helpers so that attachProgress can wire
 * everything again.
 */
package com.tencent.videocut.template.task

import androidx.lifecycle.LiveData
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.community.TemplateApplyProgressHelper
import com.tencent.videocut.module.community.TemplateConvertHelper
import com.tencent.videocut.template.Template
import com.tencent.videocut.utils.corMap as mapLiveData
import com.tencent.videocut.utils.safeAddSource as observeSource
import f.n.s
import shared.feature.module.template.apply.ApplyProgress
import shared.feature.module.template.apply.report.TemplateService

class NoSlotTemplateFetcher {
    /**
     * Built lazily with progressWeights, whose keys match the source ids given to putSource.
     */
    private val progressHelper: TemplateApplyProgressHelper by lazy {
        TemplateApplyProgressHelper(progressWeights)
    }
    private val convertHelper: TemplateConvertHelper by lazy {
        TemplateConvertHelper()
    }
    private val progressStatusLiveData: s<Int> by lazy {
        s()
    }
    private val reportService: TemplateService by lazy {
        Router.getService(TemplateService::class.java)
    }
    /**
     * These three values are written only inside this class. A non-null mediaModel marks
     * conversion as done and stops startConvertMediaModel from running it again.
     */
    var template: Template? = null
        private set
    var mediaModel: MediaModel? = null
        private set
    var downloadInfo: TemplateDownloadInfo? = null
        private set
    /**
     * Stops a second attachProgress from adding the sources and observers twice. Only cancel sets
     * it back to false.
     */
    private var attached = false

    val progress: LiveData<Float>
        get() = progressHelper.progressValue

    val progressStatus: LiveData<Int>
        get() = progressStatusLiveData

    /**
     * startReport runs on every call, before the attached check.
     */
    fun attachProgress(downloadLiveData: LiveData<TemplateDownloadInfo>) {
        reportService.startReport()
        Logger.d("NoSlotTask", "attachProgress")
        if (attached) {
            return
        }
        observeConvert()
        // Status codes: 1 done, -1 failed, 0 still running
        val data = downloadLiveData.mapLiveData {
            val progress = it.progress
            // On COMPLETE the info is stored and given to the converter before status 1 is
            // returned, so the status observer below can already find downloadInfo when it reacts.
            val status = when (it.status) {
                DownloadStatus.COMPLETE -> {
                    reportService.reportDownloadSuccess(it.materialInfo.id)
                    downloadInfo = it
                    submitDownloadInfo(it)
                    1
                }
                DownloadStatus.FAILED -> {
                    reportService.reportDownloadFailure(it.materialInfo.id)
                    -1
                }
                else -> 0
            }
            ApplyProgress(
                progress, status
            )
        }

        // Source 0 is the download, source 2 the conversion
        progressHelper.putSource(0, data)
        progressHelper.putSource(2, convertHelper.progressLiveData)

        // Both the download and the template conversion can trigger media-model conversion.
        // Because startConvertMediaModel does nothing until template and downloadInfo are both
        // set, whichever of the two finishes last is the one that starts it.
        progressStatusLiveData.observeSource(progressHelper.statusMap) { statusMap ->
            // 下载完成后，开始转换mediaModel
            if (statusMap[0] == 1) {
                startConvertMediaModel()
            }

            val status = resolveStatus(statusMap)
            if (progressStatusLiveData.a() != status) {
                progressStatusLiveData.c(status)
            }
        }

        Logger.d("NoSlotTask", "当前未attachProgress, attach成功")
        // Set only after all sources and observers are in place.
        attached = true
    }

    /**
     * Failure wins over everything else. For example, {0:1} gives 0 (only one source so far),
     * {0:1, 2:1} gives 1, and {0:1, 2:-1} gives -1.
     */
    private fun resolveStatus(statusMap: Map<Int, Int>): Int {
        return when {
            statusMap.values.any { it == -1 } -> {
                -1
            }
            // The size check keeps a finished download from counting as overall success before the
            // conversion source has reported.
            statusMap.size >= 2 && statusMap.values.all { it == 1 } -> {
                1
            }
            else -> {
                0
            }
        }
    }

    /**
     * The template callback stores the result and then tries media-model conversion, so that step
     * also runs when the download finished first.
     */
    private fun observeConvert() {
        convertHelper.setListener(object : TemplateConvertHelper.Callback {
            override fun onTemplateConverted(template: Template) {
                this@NoSlotTemplateFetcher.template = template
                this@NoSlotTemplateFetcher.startConvertMediaModel()
            }

            override fun onMediaModelConverted(mediaModel: MediaModel) {
                this@NoSlotTemplateFetcher.mediaModel = mediaModel
            }

            override fun onConvertFinished() {

            }
        })
    }

    /**
     * The early return keeps an existing MediaModel from being converted again. Without both
     * template and downloadInfo the call only logs which one is missing.
     */
    private fun startConvertMediaModel() {
        if (mediaModel != null) {
            return
        }
        val tp = template
        val downloadInfo = downloadInfo
        Logger.d("NoSlotTask", "startConvertMediaModel")
        if (tp != null && downloadInfo != null) {
            Logger.d("NoSlotTask", "startConvertMediaModel成功")
            convertHelper.convert(tp, downloadInfo, listOf())
        } else {
            Logger.d(
                "NoSlotTask",
                "startConvertMediaModel 当前不能启动转换，templateInfo是空: ${tp == null}，downloadInfo是空：${downloadInfo == null}"
            )
        }
    }

    /**
     * Hands the download to the converter while no template has been converted yet.
     */
    private fun submitDownloadInfo(downloadInfo: TemplateDownloadInfo) {
        if (template == null) {
            convertHelper.submitDownloadInfo(downloadInfo)
        }
    }

    /**
     * Resets the progress helper, cancels conversion and clears attached so that a later
     * attachProgress rewires everything. template, mediaModel and downloadInfo keep their values,
     * so a retained mediaModel still blocks a new conversion.
     */
    fun cancel() {
        Logger.d("NoSlotTask", "cancel")
        progressStatusLiveData.a(progressHelper.statusMap)
        progressStatusLiveData.c(0)
        progressHelper.reset()
        convertHelper.cancel()
        attached = false
    }

    companion object {
        /**
         * The download counts for 0.8 of the combined progress and conversion for 0.2. The keys
         * are the same 0 and 2 used in putSource.
         */
        private val progressWeights = mapOf(
            0 to 0.8f,
            2 to 0.2f
        )
    }
}

/*
 * Coordinates applying a template: it turns download updates into step progress, converts the
 * downloaded data into a Template, then converts that into a MediaModel. attachProgress feeds step
 * 0 (download) and step 2 (conversion) into progressHelper. It then folds the helper's per-step
 * states into a single status of -1, 0 or 1. Conversion callbacks store the template and media
 * model. isReady and gotoTemplateEdit both need those two fields before navigation can proceed.
 * cancel detaches the status source so attachProgress can attach again.
 */
package com.tencent.videocut.module.community.viewmodel

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import app.progress.Progress
import app.service.TemplateDownloadTracker

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.community.TemplateApplyProgressHelper
import com.tencent.videocut.module.community.TemplateConvertHelper
import com.tencent.videocut.template.Template
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource

class TemplateApplyViewModel : ViewModel() {
    private var template: Template? = null
    private var mediaModel: MediaModel? = null
    private var downloadInfo: TemplateDownloadInfo? = null
    /**
     * Built with progressByStatus, whose keys match the step numbers passed to addStepSource.
     */
    private val progressHelper by lazy {
        TemplateApplyProgressHelper(progressByStatus)
    }
    private val convertHelper: TemplateConvertHelper by lazy {
        TemplateConvertHelper()
    }
    /**
     * Blocks a second attachProgress from adding its sources again. Only cancel sets it back to
     * false.
     */
    private var progressAttached: Boolean = false
    private val progressStatusLiveData: MediatorLiveData<Int> by lazy {
        MediatorLiveData<Int>()
    }

    private val reportService: TemplateDownloadTracker by lazy {
        Router.getService(TemplateDownloadTracker::class.java)
    }

    /**
     * 转换进度
     */
    fun getProgressLiveData(): LiveData<Float> {
        return progressHelper.progressLiveData
    }

    /**
     * -1为失败状态
     */
    fun getStatusLiveData(): LiveData<Int> {
        return progressStatusLiveData
    }

    /**
     * 取消转换
     */
    fun cancel() {
        Logger.d("TemplateApplyViewModel", "cancel")
        // run is used so statusLiveData resolves to the helper's own property.
        progressHelper.run {
            progressStatusLiveData.removeSource(statusLiveData)
            progressStatusLiveData.value = 0
        }
        progressHelper.clearSteps()
        convertHelper.reset()
        // Clearing the flag allows a fresh attachProgress. template, mediaModel and downloadInfo
        // are kept, so isReady returns the same result as before cancel.
        progressAttached = false
    }

    /**
     * 当前是否具备跳转条件
     */
    fun isReady(): Boolean {
        return template != null && mediaModel != null
    }

    /**
     * 转换
     */
    private fun startConvertMediaModel() {
        // Runs once a media model exists no longer. It is reached both from step 0 completing and
        // from onTemplateConverted, and it only logs until both template and downloadInfo are set.
        if (mediaModel != null) return
        val templateInfo = template
        val downloadInfo = downloadInfo
        Logger.d("TemplateApplyViewModel", "startConvertMediaModel")
        if (templateInfo != null && downloadInfo != null) {
            Logger.d("TemplateApplyViewModel", "startConvertMediaModel成功")
            convertHelper.convertMediaModel(templateInfo, downloadInfo, emptyList())
        } else {
            Logger.d(
                "TemplateApplyViewModel",
                "startConvertMediaModel 当前不能启动转换，templateInfo是空: ${templateInfo != null}，" +
                        "downloadInfo是空：${downloadInfo != null}"
            )
        }
    }

    /**
     * 绑定转换回调
     */
    private fun attachConvertCallback() {
        convertHelper.callback = (object : TemplateConvertHelper.Callback {
            override fun onTemplateFailed() {}
            // Template conversion finishes first, and media conversion then starts from it.
            override fun onTemplateConverted(template: Template) {
                this@TemplateApplyViewModel.template = template
                // 在转换完Template后，接着转mediaModel
                startConvertMediaModel()
            }

            override fun onMediaConverted(mediaModel: MediaModel) {
                this@TemplateApplyViewModel.mediaModel = mediaModel
            }
        })
    }

    /**
     * 绑定下载进度
     * 附加转换进度
     */
    fun attachProgress(downloadLiveData: LiveData<TemplateDownloadInfo>) {
        reportService.markBlockStart()
        Logger.d("TemplateApplyViewModel", "attachProgress")
        // markBlockStart has already run, so it is recorded on every call, even when progress is
        // already attached.
        if (progressAttached) return
        attachConvertCallback()
        // 转换下载进度
        val downstream = downloadLiveData.corMap {
            val progress = it.progress
            // State codes are 1 for complete, -1 for failed and 0 for anything else. This is the
            // same scheme that resolveStatus reads.
            val state = when (it.status) {
                DownloadStatus.COMPLETE -> {
                    // 模板下载完成后，开始转换
                    reportService.onDownloadSuccess(it.materialInfo.id)
                    this@TemplateApplyViewModel.downloadInfo = it
                    // Stores the finished download before converting, because
                    // startConvertMediaModel needs downloadInfo. Template conversion starts only
                    // while no template exists.
                    convertDownloadInfo(it)
                    1
                }
                DownloadStatus.FAILED -> {
                    reportService.onDownloadFailed(it.materialInfo.id)
                    -1
                }
                else -> 0
            }
            Progress(progress, state)
        }
        progressHelper.addStepSource(0, downstream)
        progressHelper.addStepSource(2, convertHelper.progress)

        progressStatusLiveData.safeAddSource(progressHelper.statusLiveData) {
            // key代表阶段
            if (it[0] == 1) {
                startConvertMediaModel()
            }
            val status = resolveStatus(it)
            // Avoids re-emitting an unchanged status to observers.
            if (progressStatusLiveData.value != status) {
                progressStatusLiveData.value = status
            }
        }.apply {
            Logger.d("TemplateApplyViewModel", "当前未attachProgress, attach成功")
            // apply runs whatever safeAddSource returns, so the flag is set either way.
            progressAttached = true
        }
    }

    private fun resolveStatus(it: Map<Int, Int>): Int {
        // Any -1 wins. Otherwise, for example, {0:1, 2:1} gives 1, {0:1, 2:0} gives 0, and {0:1}
        // alone gives 0 because fewer than two steps are known.
        return if (it.values.firstOrNull { it == -1 } != null) -1
        else if (it.size >= 2 && it.values.all { it == 1 }) 1
        else 0
    }

    private fun convertDownloadInfo(downloadInfo: TemplateDownloadInfo) {
        if (template == null) {
            convertHelper.convertTemplate(downloadInfo)
        }
    }

    fun gotoTemplateEdit(activity: Activity, entity: TemplateCardEntity?) {
        val templateInfo = template
        val mediaModel = mediaModel
        Logger.d("TemplateApplyViewModel", "gotoTemplateEdit")
        // Same condition as isReady. If either value is missing, it only logs.
        if (templateInfo != null && mediaModel != null) {
            Router.build(UriBuilder.scheme("tvc").host("templateEdit").build())
                .withParcelable("key_media_model", mediaModel)
                .withParcelable("key_template", templateInfo)
                .withParcelableArrayList("key_slot_list", ArrayList())
                .withString("key_template_id", entity?.templateId ?: "")
                .withBoolean("key_is_from_draft", false)
                .navigate(activity, 10004)
            Logger.d("TemplateApplyViewModel", "gotoTemplateEdit成功")
        } else {
            Logger.d(
                "TemplateApplyViewModel",
                "gotoTemplateEdit 当前不能启动转换，templateInfo是空: ${templateInfo != null}，" +
                        "mediaModel是空：${mediaModel != null}"
            )
        }
    }

    companion object {
        /**
         * Per-step values for steps 0 and 2, which add up to 1.
         */
        private val progressByStatus = mapOf(
            0 to 0.8f,
            2 to 0.2f,
        )
    }
}

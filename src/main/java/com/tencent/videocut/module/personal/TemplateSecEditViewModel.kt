/*
 * Loads a template for second-pass editing by downloading it, parsing its JSON into a Template,
 * converting that into a MediaModel and then opening the edit page. Control starts in
 * attachDownload; when the download reports COMPLETE, the download info is stored and handed to
 * the convert helper for parsing. The helper's listener stores the parsed template, starts
 * conversion and then keeps the MediaModel with contribute info attached. setTemplateCard must
 * come before attachDownload, and navigateToEdit returns early until both template and MediaModel
 * are set.
 */
package com.tencent.videocut.module.personal

import android.app.Activity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.video.editor.download.TemplateDownloadService
import app.video.editor.module.apply.ApplyProgress
import app.video.editor.module.apply.ext.previewVid
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.model.ContributeInfo
import com.tencent.videocut.model.ContributeVideoInfo
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.community.TemplateApplyProgressHelper
import com.tencent.videocut.module.community.TemplateConvertHelper
import com.tencent.videocut.template.Template
import com.tencent.videocut.utils.corMap as mapAsync
import com.tencent.videocut.utils.safeAddSource as observeSource
/**
 * 模板二次编辑的 ViewModel，用于负责模板二次编辑所需数据的加载、转换
 */
class TemplateSecEditViewModel : ViewModel() {

    /**
     * 当前模板信息
     */
    private var template: Template? = null

    /**
     * Set only by the convert listener; a non-null value makes startConvert skip, and cancelEdit
     * clears it so conversion can run again.
     */
    private var mediaModel: MediaModel? = null

    private var templateCard: TemplateCardEntity? = null

    /**
     * Stored only when the download reaches COMPLETE, and read by startConvert and navigateToEdit.
     */
    private var downloadInfo: TemplateDownloadInfo? = null

    /**
     * Guards attachDownload against binding the same download and status source twice; cleared by
     * cancelEdit.
     */
    private var downloadAttached = false

    private val convertHelper by lazy {
        TemplateConvertHelper()
    }

    /**
     * Weights add up to 1, so a finished download alone gives a total of 0.9 and the JSON
     * conversion supplies the last 0.1.
     */
    private val progressHelper by lazy {
        // 模板二次编辑只需要关注下载过程和模板json转化过程
        // 任务 0 为下载，任务 2 为模板json转化
        TemplateApplyProgressHelper(mapOf(0 to 0.9f, 2 to 0.1f))
    }

    private val progressStatusLiveData by lazy {
        MediatorLiveData<Int>()
    }

    /**
     * The weighted total from the progress helper, which attachDownload and refreshProgress feed.
     */
    val progress: LiveData<Float>
        get() = progressHelper.totalProgress

    /**
     * Holds the combined status from resolveStatus: 0 running, 1 success, -1 failure.
     */
    val progressStatus: LiveData<Int>
        get() = progressStatusLiveData

    fun setTemplateCard(templateCard: TemplateCardEntity) {
        this.templateCard = templateCard
    }

    /**
     * Does nothing when no template card is set, and in that case the attached flag also stays
     * false.
     */
    fun attachDownload() {
        Logger.d("TemplateSecEditViewModel", "绑定下载等监听")
        if (downloadAttached) {
            return
        }
        templateCard?.let {
            // 只绑定和监听下载
            ensureConvertListener()
            // Each download update becomes an ApplyProgress. Only COMPLETE stores the info and
            // starts JSON parsing, and FAILED marks the task -1.
            val downloadTask = downloadService.downloadTemplate(it, attachProgress = false, isSecondEdit = true).mapAsync { downloadInfo ->
                val progress = downloadInfo.progress
                // 状态：0 进行中，1 成功，-1 失败
                var status = 0
                when (downloadInfo.status) {
                    DownloadStatus.COMPLETE -> {
                        status = 1
                        this.downloadInfo = downloadInfo
                        applyDownloadInfo(downloadInfo)
                    }
                    DownloadStatus.FAILED -> {
                        status = -1
                    }
                    else -> {}
                }
                ApplyProgress(progress, status)
            }
            // Registers the download as task 0 so its progress counts toward the 0.9 weight.
            progressHelper.addTask(0, downloadTask)
            // Folds the per-task status map into one value each time the helper reports task
            // status.
            progressStatusLiveData.observeSource(progressHelper.taskStatus) { status ->
                val newStatus = resolveStatus(status)
                // Skips identical values so observers are not notified again for an unchanged
                // status.
                if (progressStatusLiveData.value != newStatus) {
                    progressStatusLiveData.c(newStatus)
                }
                // Only failures are logged, listing each task id whose status is -1.
                if (newStatus == -1) {
                    reportFailedTasks(status)
                }
            }
            downloadAttached = true
            Logger.d("TemplateSecEditViewModel", "当前未attachProgress, 绑定下载等监听成功")
        }
    }

    /**
     * Detaches the status source and resets both helpers before cancelling the download. The
     * stored template and download info are kept.
     */
    fun cancelEdit() {
        templateCard?.let {
            Logger.i("TemplateSecEditViewModel", "取消模版编辑，模版Id： ${templateCard?.templateId ?: ""}")
            progressStatusLiveData.removeSource(progressHelper.taskStatus)
            progressStatusLiveData.c(0)
            progressHelper.reset()
            convertHelper.reset()
            downloadService.cancelDownload(it)
            mediaModel = null
            downloadAttached = false
        }
    }

    /**
     * Adds the conversion as task 2, which makes the 0.1 weight count and gives resolveStatus its
     * second entry.
     */
    fun refreshProgress() {
        progressHelper.addTask(2, convertHelper.convertProgress)
    }

    /**
     * Installs the listener only once, so repeated attachDownload calls after a cancel reuse it.
     */
    private fun ensureConvertListener() {
        if (convertHelper.listener != null) {
            return
        }
        convertHelper.listener = object : TemplateConvertHelper.Listener {
            override fun onMediaModelParsed(mediaModel: MediaModel) {
                // Copies the parsed model with contribute info built from the current template and
                // card; that info is null if either is missing.
                this@TemplateSecEditViewModel.mediaModel = mediaModel.copy(contributeInfo = buildContributeInfo())
            }

            override fun onParseFailed() {
                Logger.e("TemplateSecEditViewModel", "模版Json转化失败，模版Id： ${templateCard?.templateId ?: ""}")
            }

            override fun onTemplateParsed(template: Template) {
                this@TemplateSecEditViewModel.template = template
                // Conversion needs both the template and the download info, and both are set by
                // this point in the normal flow.
                startConvert()
            }
        }
    }

    private fun applyDownloadInfo(downloadInfo: TemplateDownloadInfo) {
        convertHelper.parseTemplate(downloadInfo)
    }

    private fun startConvert() {
        // Prevents a second conversion once a MediaModel already exists.
        if (mediaModel != null) {
            return
        }
        val template = this.template
        val downloadInfo = this.downloadInfo
        Logger.d("TemplateSecEditViewModel", "准备转换MediaModel")
        if (template == null || downloadInfo == null) {
            Logger.d("TemplateSecEditViewModel", "当前不能启动转换，templateInfo是空: ${template != null}，downloadInfo是空：${downloadInfo != null}")
            return
        }
        Logger.d("TemplateSecEditViewModel", "开始启动转换MediaModel")
        convertHelper.convertToMediaModel(
            template,
            downloadInfo,
            emptySet()
        )
    }

    /**
     * Any -1 wins. Success needs at least two entries, all 1, so {0:1} stays 0, {0:1, 2:1} gives 1
     * and {0:1, 2:-1} gives -1.
     */
    private fun resolveStatus(tasksStatus: Map<Int, Int>): Int {
        val hasFailedTask = tasksStatus.values.any {
            it == -1
        }
        if (hasFailedTask) {
            return -1
        }
        val isAllTaskSuccess = tasksStatus.size >= 2 && tasksStatus.values.all {
            it == 1
        }
        if (isAllTaskSuccess) {
            return 1
        }
        return 0
    }

    /**
     * 构建投稿信息
     */
    private fun buildContributeInfo(): ContributeInfo? {
        // Returns null when either the parsed template or the card is missing, leaving the copied
        // model without contribute info.
        val template = template ?: return null
        val templateCard = templateCard ?: return null
        return ContributeInfo(
            templateTitle = templateCard.templateInfo.name,
            templateDes = templateCard.templateInfo.desc,
            templateProductionTime = template.extraInfo?.recordTimeRange,
            videos = templateCard.templateInfo.composedInfo.slotInfoList.map {
                // A slot that cannot be replaced is marked single.
                ContributeVideoInfo(
                    slotId = it.slotID,
                    slotName = it.desc,
                    isSingle = !it.canReplace()
                )
            }
        )
    }

    /**
     * Passes the converted model, the template ids, the draft type and the preview video path to
     * the edit route. The export path may be null if no preview download info exists.
     */
    fun navigateToEdit(activity: Activity) {
        val template = this.template
        val mediaModel = this.mediaModel
        val downloadInfo = this.downloadInfo
        val outputVideoPath = downloadInfo?.previewVideoDownloadInfo?.downloadInfo?.filePath
        Logger.i("TemplateSecEditViewModel", "开始跳转模版二次编辑，模版Id： ${templateCard?.templateId ?: ""}")
        // Without a parsed template and a converted model there is nothing to edit, so navigation
        // is skipped.
        if (template == null || mediaModel == null) {
            Logger.i("TemplateSecEditViewModel", "当前不能跳转，templateInfo是空: ${template != null}，mediaModel是空：${mediaModel != null}，模版Id： ${templateCard?.templateId ?: ""}")
            return
        }
        Router.build(
            UriBuilder
                .scheme("tvc")
                .host("edit")
                .build()
        )
            .withParcelable("extra_media_model", mediaModel)
            .withString("key_template_id", templateCard?.templateId ?: "")
            .withString("extra_template_category_id", templateCard?.categoryId ?: "")
            .withInt("extra_draft_type", DraftType.TYPE_TEMPLATE_SEC_EDIT.value)
            .withString("template_preview_vid", templateCard?.previewVid())
            .withString("extra_export_file_path", outputVideoPath)
            .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.right_in, R.anim.nothing))
            .navigate(activity, 10)
        Logger.i("TemplateSecEditViewModel", "成功跳转模版编辑页面，模版Id： ${templateCard?.templateId ?: ""}")
    }

    private fun reportFailedTasks(tasksStatus: Map<Int, Int>) {
        tasksStatus
            .filterValues { it == -1 }
            .forEach {
                Logger.e("TemplateSecEditViewModel", "模版二次编辑失败，失败任务：${describeTask(it.key)}，模版Id： ${templateCard?.templateId ?: ""}")
            }
    }

    /**
     * Any id other than 0 is described as the JSON parsing task.
     */
    private fun describeTask(taskId: Int): String {
        return when (taskId) {
            0 -> "下载任务"
            else -> "模版json解析任务"
        }
    }

    /**
     * Looked up from the router on every access rather than held in a field.
     */
    private val downloadService: TemplateDownloadService
        get() = Router.getService(TemplateDownloadService::class.java)
}

/*
 * Drives applying a template: it downloads the template card, converts the download into a
 * Template, and then, once slot media data is supplied, builds a MediaModel before routing to the
 * edit page. Progress is tracked as indexed steps in applyProgressHelper: step 0 is the download,
 * step 1 is transcoding and step 2 is fed by the converter. computeStatus folds those step
 * statuses into progressStatus as -1 for failed, 0 for running and 1 for done. template,
 * downloadInfo, mediaDataList and mediaModel are filled by callbacks in any order. startConversion
 * acts only once the first three are all present and mediaModel is still null. Callers set the
 * card before bindDownloadListener, which does nothing without a card; cancelApply undoes a bind.
 */
package com.tencent.videocut.picker.viewmodel

import android.app.Activity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.template.mapper.toTemplateSlotModel
import app.media2.TemplateDownloadService
import app.res4.AnimationIds
import app.res4.SlotMediaDataWrapper
import app.progress.Progress
import app.service.TemplateDownloadTracker
import app.share.switchmap.getReplaceableImageVideoSlotList
import app.share.switchmap.getReplaceableImageVideoSlotNumber
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.template.SlotDetail
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.community.TemplateApplyProgressHelper
import com.tencent.videocut.module.community.TemplateConvertHelper
import com.tencent.videocut.template.Template
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource

/**
 * 模板ViewModel
 */
class TemplateViewModel : ViewModel() {
    companion object {
        private const val TAG = "TemplateViewModel"
    }

    // 模板卡片信息
    private var cardEntity: TemplateCardEntity? = null
    private var template: Template? = null
    private var downloadInfo: TemplateDownloadInfo? = null
    private var mediaDataList: List<SlotMediaDataWrapper>? = null
    private var mediaModel: MediaModel? = null
    private var errorCode: String? = null
    /**
     * Stops bindDownloadListener from starting a second download and adding duplicate sources.
     * cancelApply clears it so a later bind starts over.
     */
    private var downloadBound: Boolean = false

    private val applyProgressHelper by lazy { TemplateApplyProgressHelper() }
    private val convertHelper by lazy { TemplateConvertHelper() }
    private val progressStatusLiveData by lazy { MediatorLiveData<Int>() }
    val progressLiveData: LiveData<Float> get() = applyProgressHelper.progressLiveData
    /**
     * This is an empty string while no card has been set.
     */
    val templateId: String get() = cardEntity?.templateId ?: ""
    val progressStatus: LiveData<Int> get() = progressStatusLiveData
    val slotDetails: List<SlotDetail> get() = cardEntity?.getReplaceableImageVideoSlotList() ?: emptyList()
    val slotCount: Int get() = cardEntity?.getReplaceableImageVideoSlotNumber() ?: 0


    /**
     * Resolved through Router on every access rather than stored.
     */
    private val editService: TemplateDownloadTracker
        get() = Router.getService(TemplateDownloadTracker::class.java)

    private val downloadService: TemplateDownloadService
        get() = Router.getService(TemplateDownloadService::class.java)

    fun setCardEntity(cardEntity: TemplateCardEntity?) {
        this.cardEntity = cardEntity
    }

    /**
     * 取消应用模板
     */
    fun cancelApply() {
        // With no card set this does nothing. template and downloadInfo are not cleared, so a
        // later apply reuses the already converted template.
        cardEntity?.let { card ->
            Logger.i(TAG, "取消模版应用，模版Id： $templateId")
            // The status source is detached before the reset to 0, so no late step update can
            // overwrite the reset value.
            progressStatusLiveData.removeSource(applyProgressHelper.statusLiveData)
            progressStatusLiveData.value = 0
            applyProgressHelper.clearSteps()
            convertHelper.reset()
            downloadService.cancelDownload(card)
            mediaModel = null
            mediaDataList = null
            downloadBound = false
        }
    }

    /**
     * 绑定转化通知
     */
    private fun bindConvertListener() {
        // The callback is installed once, so repeated binds do not replace or stack callbacks.
        if (convertHelper.callback == null) {
            convertHelper.callback = (object : TemplateConvertHelper.Callback {
                override fun onTemplateConverted(template: Template) {
                    this@TemplateViewModel.template = template
                    // This may still do nothing if media data has not arrived; setMediaData
                    // retries it later.
                    startConversion()
                }

                override fun onTemplateFailed() {
                    Logger.e(TAG, "模版Json转化失败，模版Id： $templateId")
                }

                override fun onMediaConverted(mediaModel: MediaModel) {
                    this@TemplateViewModel.mediaModel = mediaModel
                }
            })
        }
    }

    private fun startConversion() {
        // Once a MediaModel exists, further triggers are ignored, so conversion runs at most once
        // until cancelApply clears it.
        if (mediaModel != null) {
            return
        }

        val currentTemplate = template
        val currentInfo = downloadInfo
        val currentList = mediaDataList

        Logger.d(TAG, "准备转换MediaModel")
        if (currentTemplate != null && currentInfo != null && currentList != null) {
            Logger.d(TAG, "开始启动转换MediaModel")
            convertHelper.convertMediaModel(currentTemplate, currentInfo, currentList)
        } else {
            Logger.d(TAG, "当前不能启动转换，templateInfo是空: ${currentTemplate != null}，downloadInfo是空：${currentInfo != null}，mediaDataList：${currentList!= null}")
        }
    }

    /**
     * 绑定下载等监听
     */
    fun bindDownloadListener() {
        Logger.d(TAG,"绑定下载等监听")
        if (downloadBound) {
            return
        }
        cardEntity?.let { card ->
            bindConvertListener()
            val progress =
                downloadService.startDownload(card).corMap<TemplateDownloadInfo, Progress> {
                    val progress = it.progress
                    var status = 0
                    when (it.status) {
                        DownloadStatus.COMPLETE -> {
                            editService.onDownloadSuccess(card.templateId)
                            status = 1
                            // downloadInfo is stored before handleDownloadInfo so the later
                            // MediaModel conversion finds it.
                            downloadInfo = it
                            handleDownloadInfo(it)
                        }

                        DownloadStatus.FAILED -> {
                            editService.onDownloadFailed(card.templateId)
                            // The raw code is kept as text before the status is replaced by -1.
                            // For example, code 404 gives errorCode "404", and a null code is
                            // recorded as "0".
                            status = it.errorCode ?: 0
                            errorCode = status.toString()
                            status = -1
                        }

                        else -> {}
                    }
                    Progress(progress, status)
                }
            // Registers the download as step 0 of the apply progress.
            applyProgressHelper.addStepSource(
                0,
                progress
            )
            progressStatusLiveData.safeAddSource(applyProgressHelper.statusLiveData) {
                // The map is keyed by step index. Conversion is retried when both download (0) and
                // transcode (1) report 1.
                if (it[0] == 1) {
                    if (it[1] == 1) {
                        startConversion()
                    }
                }
                val status = computeStatus(it)
                // Assigned only on change, so observers are not notified repeatedly with the same
                // status.
                if (progressStatusLiveData.value == null || progressStatusLiveData.value != status) {
                    progressStatusLiveData.value = status
                }
                // On any failed step this logs the failing tasks and reports failure with the
                // saved errorCode. This repeats on each later status emission while a step is
                // still -1.
                if (status == -1) {
                    logFailedTasks(it)
                    editService.setTemplateUseResult(false, errorCode)
                }
            }

            // This is set only when a card was present, so a bind without a card can be retried.
            downloadBound = true
            Logger.d(TAG, "当前未attachProgress, 绑定下载等监听成功")
        }
    }

    /**
     * 记录失败任务
     */
    private fun logFailedTasks(map: Map<Int, Int>) {
        // Only steps whose status is -1 are logged.
        map.filterValues { it == -1 }.forEach { (taskIndex, _) ->
            val taskName = getTaskName(taskIndex)
            Logger.e(TAG, "模版应用失败，失败任务：$taskName，模版Id： $templateId")
        }
    }

    /**
     * 获取任务名称
     */
    private fun getTaskName(taskIndex: Int): String {
        // Index 2 and any other unknown index all map to the json parsing task name.
        return when (taskIndex) {
            0 -> "下载任务"
            1 -> "转码任务"
            else -> "模版json解析任务"
        }
    }

    /**
     * 计算状态
     */
    private fun computeStatus(map: Map<Int, Int>): Int {
        // Failure is checked first. For example, {0:1, 1:-1} gives -1, {0:1, 1:1} gives 0 because
        // fewer than three steps are present, and {0:1, 1:1, 2:1} gives 1.
        return when {
            map.values.any { it == -1 } -> -1        // 有失败
            map.size >= 3 && map.values.all { it == 1 } -> 1 // 多步骤全部成功
            else -> 0                          // 还在进行中
        }
    }

    fun bindStepProgress(
        stepProgress: LiveData<Float>,
        stepStatus: LiveData<Int>,
    ) {
        editService.markBlockStart()
        addTranscodeSource(stepProgress, stepStatus)
        // Step 2 is fed by the converter's progress, registered together with the transcode step.
        applyProgressHelper.addStepSource(2, convertHelper.progress)
    }


    fun addTranscodeSource(
        progress: LiveData<Float>,
        status: LiveData<Int>
    ) {
        // Step 1 progress is multiplied by 100, so a fraction of 0.42 is reported as 42.
        applyProgressHelper.addStep(
            1,
            progress.corMap { it * 100 },
            status
        )
    }

    /**
     * Storing the list and then calling startConversion lets conversion begin right away if the
     * template and downloadInfo are already present.
     */
    fun setMediaData(dataList: List<SlotMediaDataWrapper>) {
        mediaDataList = dataList
        editService.markCostStart()
        startConversion()
    }

    fun navigateToEdit(activity: Activity) {
        // Success is reported before the null checks, so it is recorded even when navigation does
        // not happen.
        editService.setTemplateUseResult(true)
        val currentTemplate = template
        val currentMediaModel = mediaModel
        val currentMediaList = mediaDataList

        Logger.i(TAG, "开始跳转模版编辑，模版Id： $templateId")
        if (currentTemplate != null && currentMediaModel != null && currentMediaList != null) {
            Router.build(
                UriBuilder.scheme("tvc")
                    .host("templateEdit")
                    .build()
            )
                .withParcelable("key_media_model", currentMediaModel)
                .withParcelable("key_template", currentTemplate)
                .withParcelableArrayList(
                    "key_slot_list",
                    ArrayList(
                        currentMediaList.map {
                            // Each wrapper's slot detail is converted to a slot model, keeping the
                            // list order.
                            it.slotDetail.toTemplateSlotModel()
                        }
                    )
                )
                .withString("key_template_id", templateId)
                .withString("key_template_category_id", cardEntity?.categoryId ?: "")
                .withBoolean("key_is_from_draft", false)
                .withOptionsCompat(
                    ActivityOptionsCompat.makeCustomAnimation(
                        activity,
                        AnimationIds.right_in,
                        AnimationIds.nothing
                    )
                )
                .navigate(
                    activity,
                    6
                )
            Logger.i(TAG, "成功跳转模版编辑页面，模版Id： $templateId")
        } else {
            Logger.i(TAG, "当前不能跳转，templateInfo是空: ${currentTemplate != null}，mediaModel是空：${currentMediaModel != null}，mediaDataList是空：${currentMediaList != null}，模版Id： $templateId")
        }
    }


    /**
     * Runs on every COMPLETE update, but the template is converted only when none exists yet, so a
     * repeated download reuses the earlier result.
     */
    private fun handleDownloadInfo(info: TemplateDownloadInfo) {
        if (template == null) {
            // 进行模版数据转化
            convertHelper.convertTemplate(info)
        }
    }

}

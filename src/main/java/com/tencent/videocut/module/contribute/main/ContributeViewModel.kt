/*
 * Runs the template contribution flow: it turns a draft's media model into upload and compression
 * tasks, merges their progress into one percentage map, and assembles and sends the final post
 * request. exportContributeInfo routes the media model and queues the exported video, clip uploads
 * and one shared compression task. startCoverUploadTask and startZipFileUploadTask add the cover
 * and template package uploads. Every task goes through addTask, which starts it if needed and
 * folds its result LiveData into uploadProgress. postTemplate then reads the finished task results
 * and store state into a TemplatePostReq that sendTemplatePost delivers as a Flow; restartPublish
 * and cancelTasks rework the same shared tasks list.
 */
package com.tencent.videocut.module.contribute.main

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.tencent.videocut.utils.thread.ThreadUtils
import app.ui.ToastUtils
import app.base.module.arch.viewmodel.BaseViewModel
import app.draft.db.DraftContent
import app.draft.db.DraftService
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import shared.app.editor.base.login.LoginProvider as AccountService
import app.device.service.TransferApiProvider
import app.device.service.AppInfoService
import app.device.service.PrivacyInitializer
import app.config2.AppContextHolder
import app.compress.CompressVideoTaskConfig
import app.template.export2.TemplateOutputResult
import app.template.export2.TemplateStrategyRouter
import app.selection.ItemSelectable
import app.template.material.isMaterialAudio
import app.template.material.isSlotAudio
import template.contribute.state.ContributeState
import app.contribute.model.TemplateMaterialModel as ContributeMediaItem
import app.upload.UploadFileInput
import app.upload.UploadState
import app.core.render.RenderHelper
import app.session.TavSession
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.vcut.R
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.eSlotType
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.contribute.main.contributetask.CompressVideoTask
import com.tencent.videocut.module.contribute.main.contributetask.ContributeTaskAbstract
import com.tencent.videocut.module.contribute.main.contributetask.UploadAudioTask
import com.tencent.videocut.module.contribute.main.contributetask.UploadCoverTask
import com.tencent.videocut.module.contribute.main.contributetask.UploadImageTask
import com.tencent.videocut.module.contribute.main.contributetask.UploadVideoTask
import com.tencent.videocut.module.contribute.main.contributetask.UploadZipFileTask
import com.tencent.videocut.module.contribute.main.network.ContributePostApi
import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter
import com.tencent.videocut.module.contribute.model.MaterialType
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.AudioType
import com.tencent.videocut.template.MediaType
import com.tencent.videocut.model.MediaType as ClipMediaType
import com.tencent.videocut.template.Resource
import com.tencent.videocut.upload.State
import com.tencent.videocut.utils.BitmapUtil
import com.tencent.videocut.utils.VideoUtils
import com.tencent.videocut.utils.safeAddSource as addLiveDataSource
import com.tencent.videocut.utils.corMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * Mutable state (tasks, uploadProgress, abilities) is shared by all methods; uploadProgress is
 * written with setValue, which LiveData allows only on the main thread, so the background paths
 * switch to Dispatchers.Main before calling addTask.
 */
class ContributeViewModel(val tavSession: TavSession, store: Store<ContributeState>) :
    BaseViewModel<ContributeState, Store<ContributeState>>(store) {

    lateinit var draftContentLiveData: LiveData<DraftContent>
        private set

    /**
     * Maps each registered task to the progress points it has earned. The weights set in addTask
     * add up to 100: cover 2, zip package 2, compression 46, and 50 shared by the image, audio and
     * video uploads. A value of -1 marks a failed upload.
     */
    val uploadProgress = MediatorLiveData<Map<ItemSelectable, Float>>().apply {
        value = emptyMap()
    }
    /**
     * Registered tasks in insertion order; addTask keeps out duplicates, and exportContributeInfo
     * and restartPublish clear and refill it.
     */
    private val tasks: MutableList<ItemSelectable> = mutableListOf()
    private val resultReporter = ContributeResultReporter()

    // 能力列表
    private val abilities = mutableListOf<String>()

    /**
     * A height of 0, the default, makes getRenderAspectRatio return 0 and isWideRatio return
     * false.
     */
    var renderSize: SizeF = SizeF(0f, 0f)

    // 任务总数
    var totalTaskCount: Int = 0
        private set

    /**
     * exportContributeInfo passes this to uploadExportVideo as the exported video's file path.
     */
    var extraTag = ""

    init {
        // install 轻素材
        installLightAssetIfNeeded()
    }

    fun reportError(errCode: String, errorStage: String) {
        resultReporter.reportFailure(errCode, errorStage)
    }

    fun reportTaskType(contributeTaskType: ContributeResultReporter.ContributeTaskType) {
        resultReporter.recordTaskTime(contributeTaskType)
    }

    /**
     * The ratio is capped at 4:3, e.g. a 1920x1080 render gives 1.78, which is returned as 1.33,
     * while 1080x1920 gives 0.5625 unchanged.
     */
    fun getRenderAspectRatio(): Float {
        return if (renderSize.height > 0) {
            min(renderSize.width / renderSize.height, 4f / 3f)
        } else {
            0f
        }
    }

    /**
     * 是否为宽比例，超出4:3为宽比例
     */
    fun isWideRatio(): Boolean {
        // Uses the same 4:3 bound as getRenderAspectRatio, so this is true exactly when that
        // method caps the ratio.
        return if (renderSize.height > 0) {
            renderSize.width / renderSize.height > 4f / 3f
        } else {
            false
        }
    }

    fun setupDraftId(draftId: String) {
        // Must run before getMediaModel or postTemplate, since the lateinit property throws if
        // read earlier. If loading or conversion returns null, nothing is emitted.
        draftContentLiveData = liveData(Dispatchers.IO) {
            Router.getService(DraftService::class.java).loadDraft(draftId)
                ?.let { emit(it) }
        }
    }

    fun reportDraftId(id: String) {
        resultReporter.vbVideoId = id
    }

    /**
     * The API is looked up through the router service on every call rather than cached.
     */
    fun getPostApi(): ContributePostApi {
        return Router.getService(TransferApiProvider::class.java).getTransferApi(ContributePostApi::class.java)
    }

    fun getMediaModel(): LiveData<MediaModel> {
        return draftContentLiveData.corMap {
            it.mediaModel
        }
    }

    /**
     * 加入任务列表，没有结果的任务先启动，然后监听结果更新进度
     */
    fun addTask(task: ItemSelectable) {
        // The list check stops a re-added task (restartPublish and startCoverUploadTask do this)
        // from appearing twice, while the rest of the method still runs for it.
        if (!tasks.contains(task)) {
            tasks.add(task)
        }
        // A null result LiveData is treated as not started yet, so only such tasks are started.
        // The cast requires every ItemSelectable passed here to be a ContributeTaskAbstract.
        if ((task as ContributeTaskAbstract<*>).getResultLiveData() == null) {
            task.start()
        }
        // If the task still has no LiveData, it stays in tasks but adds nothing to uploadProgress.
        val data = task.getResultLiveData() ?: return
        // Each result update is turned into points for this task. Example: with totalTaskCount 4,
        // each image, audio or video upload is worth 50/4 = 12.5 points.
        uploadProgress.addLiveDataSource(data) {
            when (task) {
                is UploadCoverTask -> updateTaskProgress(
                    task = task, state = it as UploadState, size = 2f
                )
                is UploadImageTask, is UploadAudioTask, is UploadVideoTask -> updateTaskProgress(
                    task = task,
                    state = it as UploadState,
                    // 图片,音频,视频总共所占的进度合计50，按任务数平分
                    size = 50f / totalTaskCount
                )
                is UploadZipFileTask -> updateTaskProgress(task, it as UploadState, 2f)
                is CompressVideoTask -> {
                    // A compression task with no result value or nothing to compress is credited
                    // its full 46 points at once, so the bar can reach 100 without compression.
                    if (it == null || task.needCompressVideos.isEmpty()) {
                        uploadProgress.value = uploadProgress.value.orEmpty().toMutableMap().apply {
                            this[task] = 46f
                        }
                    } else {
                        val size = task.needCompressVideos.size
                        if (size != 0) {
                            // Each video gets an equal part of the 46 points, scaled by its
                            // process value. Example: two videos give 23 each; process values 0.5
                            // and 1.0 sum to 11.5 + 23 = 34.5, and the total is capped at 46.
                            val progressSize = 46F / size
                            var total = 0.0
                            // Reads the task's whole current result map, not just the delivered
                            // value, so every video's latest state is summed.
                            task.getResultLiveData()?.value?.values?.forEach { state ->
                                total += state.process?.let { progress ->
                                    progress.toDouble() * progressSize
                                } ?: 0.0
                            }
                            uploadProgress.value = uploadProgress.value.orEmpty().toMutableMap().apply {
                                this[task] = min(total.toFloat(), 46F)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns one upload state into points out of size. Example: 512 of 1024 bytes with size 2 gives
     * 1.0. A LOADING state with total 0 is skipped to avoid dividing by zero. Other states leave
     * the map unchanged.
     */
    private fun updateTaskProgress(task: ItemSelectable, state: UploadState, size: Float) {
        when (state.state) {
            State.LOADING -> if (state.total != 0L) {
                uploadProgress.value = uploadProgress.value.orEmpty().toMutableMap().apply {
                    this[task] = (state.progress.toFloat() / state.total.toFloat()) * size
                }
            }
            State.SUCCESS -> uploadProgress.value = uploadProgress.value.orEmpty().toMutableMap().apply {
                this[task] = size
            }
            State.FAILED -> uploadProgress.value = uploadProgress.value.orEmpty().toMutableMap().apply {
                this[task] = -1F
            }
            else -> {
            }
        }
    }

    private fun getAudioTasks() = tasks.filterIsInstance<UploadAudioTask>()

    private fun getImageTasks() = tasks.filterIsInstance<UploadImageTask>()

    fun getVideoTasks() = tasks.filterIsInstance<UploadVideoTask>()

    fun getResultReporter() = resultReporter

    /**
     * 需要重新导出时返回压缩配置，否则直接添加上传任务
     */
    suspend fun uploadVideoClip(id: String, file: UploadFileInput): CompressVideoTaskConfig? {
        // The range stays null unless videoInfo exists and both selectStart and selectDuration are
        // set; the early returns leave only the let block.
        val range = file.videoInfo?.let {
            it.selectDuration ?: return@let null
            it.selectStart ?: return@let null
            TimeRange(it.selectStart!!, it.selectDuration!!)
        }
        // The first two values go through clampSize against defaultSize to get the output size;
        // the third decides between re-export and direct upload.
        val (width, height, resetOut) = isMediaNeedCompress(file.filePath, defaultSize, range)
        return if (resetOut) {
            Logger.info(TAG, "需要重新导出视频")
            val outputSize = clampSize(width, height, defaultSize)
            CompressVideoTaskConfig(
                filePath = file.filePath,
                resolution = outputSize,
                timeRange = range,
                outputConfig = ExportOutput(width = outputSize.width, height = outputSize.height).apply {
                    // Only a compression rate is set here, while the exported-video path below
                    // also sets a bitrate.
                    compressRate = 300
                },
                resId = id
            )
        } else {
            Logger.info(TAG, "不需要重新导出视频")
            // The task is added on the main thread because addTask writes uploadProgress with
            // setValue.
            withContext(Dispatchers.Main) {
                addTask(
                    UploadVideoTask(
                        file.filePath,
                        id,
                        file.videoInfo,
                        resultReporter,
                        viewModelScope
                    )
                )
            }
            // Null tells exportContributeInfo that the clip is already queued and needs no
            // compression config.
            null
        }
    }

    // 处理导出的视频
    private suspend fun uploadExportVideo(path: String): CompressVideoTaskConfig? {
        reportTaskType(ContributeResultReporter.ContributeTaskType.UPLOAD_VIDEO_START)
        // The third value from getVideoInfo is used as the duration, so the range covers the whole
        // exported video from 0 to its end.
        val duration = VideoUtils.getVideoInfo(path).third
        val range = TimeRange(0L, duration)
        val (width, height, reset) = isMediaNeedCompress(path, defaultSize, range)
        return if (reset) {
            Logger.info(TAG, "需要重新导出导出视频")
            val outputSize = clampSize(width, height, defaultSize)
            CompressVideoTaskConfig(
                filePath = path,
                resolution = outputSize,
                timeRange = range,
                outputConfig = ExportOutput(width = outputSize.width, height = outputSize.height).apply {
                    bitrate = 60
                    compressRate = 300
                },
                resId = EXPORT_VIDEO_RES_ID
            )
        } else {
            withContext(Dispatchers.Main) {
                // The video is registered under EXPORT_VIDEO_RES_ID so that postTemplate can find
                // this upload and read its vid.
                addTask(UploadVideoTask(path, EXPORT_VIDEO_RES_ID, null, resultReporter, viewModelScope))
            }
            null
        }
    }

    /**
     * 图片先按默认尺寸导出，导出失败时上传原图
     */
    private suspend fun uploadImageClip(id: String, file: UploadFileInput) {
        // Re-encodes the image as JPEG at quality 100, bounded by defaultSize; a null or empty
        // path means the export failed and the original file is uploaded instead.
        val imagePath = compressImage(
            file.filePath,
            defaultSize,
            compressQuality = 100,
            compressFormat = Bitmap.CompressFormat.JPEG
        )
        Logger.info(TAG, "export image path:$imagePath" + "origin path:" + file.filePath)
        withContext(Dispatchers.Main) {
            addTask(
                UploadImageTask(
                    if (imagePath.isNullOrEmpty()) file.filePath else imagePath,
                    id,
                    resultReporter,
                    viewModelScope
                )
            )
        }
    }

    /**
     * 上传音频
     */
    private suspend fun uploadAudioClip(id: String, file: UploadFileInput) {
        withContext(Dispatchers.Main) {
            addTask(UploadAudioTask(file.filePath, id, resultReporter, viewModelScope))
        }
    }

    /**
     * 投稿
     */
    fun postTemplate(): Flow<Boolean> {
        // Every field is read from task results and store state at call time, so the zip, cover
        // and exported-video uploads must already have results for their URLs and ids to be
        // present. sendTemplatePost rejects a request without a package URL.
        return sendTemplatePost(buildTemplatePostReq {
            getZipFileTask()?.let { task ->
                setPackageURL((task.getResultLiveData()?.value as UploadState?)?.resultUrl)
            }
            // The video id comes only from the exported-video upload, and it is also stored on the
            // reporter for the final report.
            getVideoTasks().firstOrNull { it.resId == EXPORT_VIDEO_RES_ID }
                ?.let { (it.getResultLiveData()?.value as UploadState?)?.vid }
                ?.let { videoId ->
                    getResultReporter().videoId = videoId
                    setVideoID(videoId)
                }
            setTitle(select { state -> state.template.name })
            setDesc(select { state -> state.template.desc })
            getCoverTask()?.let { task ->
                setThumbURL((task.getResultLiveData()?.value as UploadState?)?.resultUrl)
            }
            // The cover's pixel size is sent as width*height, e.g. "1080*1920".
            val (width, height) = BitmapUtil.getImageSize(select { state -> state.templateContributeState.templatePublishState.finalCoverPath })
            setThumbResolution("$width*$height")
            setDuration(select { state -> state.templateContributeState.videoPreviewState.playerTotalTime }.toInt())
            addAllSlotInfo(buildSlotList())
            addAllIncludeMIDs(buildMaterialIds())
            addAllIncludeMusicIDs(buildMusicIds())
            // Only RECORD-type audios from the draft are counted; if the draft has not loaded,
            // recordAudios is null and no ability is added.
            val recordAudios = draftContentLiveData.value?.mediaModel?.audios
                ?.filter { it.type == AudioModel.Type.RECORD }
            select { state -> state.template }.extraInfo?.recordTimeRange?.let { range ->
                val audiosInRange = recordAudios?.filter {
                    // The bounds are strict. Example: a range with start 0 and duration 10000
                    // holding recordings at 0, 2000 and 5000 counts only the last two, which is
                    // more than one, so "audiov2" is added.
                    it.startTimeInTimeline > range.start &&
                        it.startTimeInTimeline < range.duration + range.start
                }
                if (audiosInRange != null && audiosInRange.size > 1) {
                    // abilities is a field that only exportContributeInfo and onCleared clear, so
                    // whatever is added here stays for later calls.
                    abilities.add("audiov2")
                }
            }
            addAllNeedAbilities(abilities)
            Logger.info(TAG, "ability:$abilities")
            val extraInfoMap = LinkedHashMap<String, String>().apply {
                val duration = select { state -> state.template }.extraInfo?.recordTimeRange?.duration ?: 0L
                // can_record is "1" only when the template has a record range with a positive
                // duration; a missing range gives "0".
                put("can_record", if (duration > 0L) "1" else "0")
            }
            putAllExtraInfo(extraInfoMap)
        })
    }

    /**
     * Emits one Boolean per server response, or one false right away for an empty package URL.
     * awaitClose is given no trigger, so the flow stays open until the collector cancels it.
     */
    fun sendTemplatePost(req: TemplatePostReq): Flow<Boolean> = callbackFlow {
        // An empty package URL never reaches the server: the toast, the false result and an error
        // report with an empty code all happen locally.
        if (req.packageURL.isNullOrEmpty()) {
            // runOnUiThread keeps the toast on the main thread whatever thread runs this block.
            ThreadUtils.runOnUiThread { ToastUtils.showToastRes(Router.getAppContext(), R.string.publishing_fail) }
            trySend(false)
            reportError("", "gTVCPostTemplateKey")
            awaitClose { }
            return@callbackFlow
        }
        reportTaskType(ContributeResultReporter.ContributeTaskType.POST_TEMPLATE_START)
        Logger.info(TAG, "postTemplate")
        getPostApi().postTemplate(req, object : CmdResponseListener {
            override fun onResponse(seq: Long, response: CmdResponse?) {
                Logger.info(TAG, "postTemplate callback")
                if (response != null && response.isSuccess) {
                    Logger.info(TAG, "postTemplate success")
                    // trySend is used because the listener callback is not a coroutine. On
                    // success, finishReporting sends the reporter's success report.
                    trySend(true)
                    finishReporting()
                } else {
                    Logger.info(TAG, "postTemplate failed")
                    trySend(false)
                    ThreadUtils.runOnUiThread { ToastUtils.showToastRes(Router.getAppContext(), R.string.publishing_fail) }
                    // serverCode is turned into a string, so a null response reports the text
                    // "null".
                    reportError(response?.serverCode.toString(), "gTVCPostTemplateKey")
                }
            }
        })
        awaitClose { }
    }

    /**
     * Collects every material id used by the template: sticker, font and animation ids, visual
     * effects, LUT adjustments, the background, material audio, picture-in-picture LUTs, media
     * transitions and LUTs, and UI video materials.
     */
    fun buildMaterialIds(): List<String> {
        val ids = ArrayList<String?>()
        val effectInfo = select { state -> state.template.effectInfo }
        val resource = select { state -> state.template.resource }
        val medias = select { state -> state.template.resource?.mediaItems }
        val uiVideos = select { state -> state.templateContributeState.videoMaterial }
        effectInfo?.let { info ->
            info.stickerList.forEach { item ->
                item.basicEffectInfo?.materialID?.takeIf { it.isNotEmpty() }?.let {
                    // Sticker ids must be non-empty and not equal to text_1920 to be kept.
                    if (it != "text_1920") {
                        ids.add(it)
                    }
                }
                item.textInfo?.textList?.forEach { config ->
                    config.font?.materialID?.let {
                        if (it.isNotEmpty() && it != "default_id") {
                            ids.add(it)
                        }
                    }
                }
                // Animation ids, like media transitions and LUTs below, are added without the
                // emptiness check used for stickers and effects.
                item.enterAnimation?.let { ids.add(it.materialID) }
                item.exitAnimation?.let { ids.add(it.materialID) }
                item.loopAnimation?.let { ids.add(it.materialID) }
            }
            info.visualEffectList.forEach { item ->
                item.basicEffectInfo?.materialID?.takeIf { it.isNotEmpty() }?.let { ids.add(it) }
            }
            info.adjustmentList.forEach { item ->
                item.lutItem?.basicEffectInfo?.materialID?.takeIf { it.isNotEmpty() }?.let { ids.add(it) }
            }
            // 模糊背景不算素材
            info.backgroundItem?.materialID
                ?.takeIf { it.isNotEmpty() && !it.startsWith("blur") }
                ?.let { ids.add(it) }
        }
        resource?.audioItems?.filter { it.isMaterialAudio() }?.forEach { item ->
            val identifier = item.mediaResource?.identifier
            if (!identifier.isNullOrBlank()) {
                ids.add(identifier)
            }
        }
        resource?.pictureInPictureItems?.forEach { item ->
            item.mediaItemEffect?.adjustmentList?.forEach { adjustment ->
                adjustment.lutItem?.basicEffectInfo?.materialID?.let {
                    if (it.isNotEmpty()) {
                        ids.add(it)
                    }
                }
            }
        }
        medias?.takeIf { it.isNotEmpty() }?.forEach { item ->
            item.mediaItemEffect?.transitionList?.forEach { transition ->
                transition.basicEffectInfo?.materialID?.let { ids.add(it) }
            }
            item.mediaItemEffect?.adjustmentList?.forEach { adjustment ->
                adjustment.lutItem?.basicEffectInfo?.materialID?.let { ids.add(it) }
            }
        }
        uiVideos.filter { it.materialId.isNotEmpty() }.forEach { ids.add(it.materialId) }
        // filterNotNull drops null entries, and distinct keeps the first occurrence of each id, so
        // the result follows the collection order above.
        val result = ids.filterNotNull().distinct()
        Logger.info(TAG, result.toString())
        return result
    }

    /**
     * Only audio items typed AT_MUSIC count. Unlike buildMaterialIds, the list is not
     * de-duplicated.
     */
    private fun buildMusicIds(): List<String> {
        val ids = ArrayList<String>()
        select { state -> state.template.resource }?.audioItems
            ?.filter { it.mediaResource?.audioType == AudioType.AT_MUSIC }
            ?.forEach { item ->
                item.mediaResource?.identifier?.let { ids.add(it) }
            }
        return ids
    }

    /**
     * Slot order matters: media slots first, then picture-in-picture slots inserted at their UI
     * positions, then slot audio, then at most one background slot at the end.
     */
    fun buildSlotList(): List<stSlotDetail> {
        val resource = select { state -> state.template }.resource
        val uiVideos = select { state -> state.templateContributeState.videoMaterial }
        val uiAudios = select { state -> state.templateContributeState.audioMaterial }
        val slots = ArrayList<stSlotDetail>()
        buildMediaSlot(resource, uiVideos, slots)
        buildPipSlot(resource, uiVideos, slots)
        buildAudioSlot(resource, uiAudios, slots)
        buildBackgroundSlot(slots)
        Logger.debug(TAG, "slots=$slots")
        return slots
    }

    private fun buildMediaSlot(
        resource: Resource?,
        uiVideos: List<ContributeMediaItem>,
        slots: MutableList<stSlotDetail>
    ) {
        // Each media item becomes a slot. Material id and description are set only when a UI entry
        // with the same uuid exists, and the type defaults to video when the media type is
        // missing.
        resource?.mediaItems?.forEach { item ->
            val identifier = item.mediaResource?.identifier
            val uiVideo = uiVideos.firstOrNull { it.uuid == identifier }
            slots.add(buildSlotDetail {
                setSlotID(identifier.orEmpty())
                setSlotType(getSlotType(item.mediaResource?.mediaType ?: MediaType.VIDEO))
                uiVideo?.let { setMaterialID(it.materialId) }
                uiVideo?.desc?.let { setDesc(it) }
            })
        }
    }

    private fun buildPipSlot(
        resource: Resource?,
        uiVideos: List<ContributeMediaItem>,
        slots: MutableList<stSlotDetail>
    ) {
        // Uses the index in the full UI list, not among PIP entries only.
        uiVideos.forEachIndexed { index, uiVideo ->
            if (uiVideo.type == MaterialType.PIP) {
                val item = resource?.pictureInPictureItems?.firstOrNull {
                    it.mediaResource?.identifier == uiVideo.uuid
                }
                // Inserting at the UI index interleaves slots in UI order. Example: UI list [media
                // A, pip B, media C] with media slots [A, C] becomes [A, B, C].
                slots.add(index, buildSlotDetail {
                    setSlotID(uiVideo.uuid)
                    setSlotType(getSlotType(item?.mediaResource?.mediaType ?: MediaType.VIDEO))
                    uiVideo.desc?.let { setDesc(it) }
                })
            }
        }
    }

    private fun buildAudioSlot(
        resource: Resource?,
        uiAudios: List<ContributeMediaItem>,
        slots: MutableList<stSlotDetail>
    ) {
        // Slot audio gets only an id and the audio type, with no material id or description.
        resource?.audioItems?.filter { it.isSlotAudio() }?.forEach { item ->
            slots.add(buildSlotDetail {
                setSlotID(item.mediaResource?.identifier.orEmpty())
                setSlotType(getSlotType(MediaType.AUDIO))
            })
        }
    }

    private fun buildBackgroundSlot(slots: MutableList<stSlotDetail>) {
        // Added only when the image upload with id pic_background_id has a result URL. This slot
        // carries a resource URL and type but no slot id.
        getImageTasks().firstOrNull { it.resId == "pic_background_id" }
            ?.let { (it.getResultLiveData()?.value as UploadState?)?.resultUrl }
            ?.let { url ->
                slots.add(buildSlotDetail {
                    setSlotType(getSlotType(MediaType.IMAGE))
                    setResourceURL(url)
                })
            }
    }

    /**
     * Sends the slot type's enum ordinal as the int value.
     */
    private fun getSlotType(type: MediaType): Int {
        return when (type) {
            MediaType.VIDEO -> eSlotType.eSlotType_eVideo.ordinal
            MediaType.IMAGE -> eSlotType.eSlotType_eImage.ordinal
            MediaType.AUDIO -> eSlotType.eSlotType_eAudio.ordinal
        }
    }

    fun exportContributeInfo(mediaModel: MediaModel): TemplateOutputResult {
        // The routing output supplies both the needed abilities and the files to upload, as (media
        // type, id, file) triples.
        val output = TemplateStrategyRouter().routeMedia(mediaModel)
        // Resets the abilities from any earlier run before postTemplate adds to them.
        abilities.clear()
        abilities.addAll(output.needAbilities)
        // Starting over clears the task list, so any cover or zip task must be added again
        // afterwards.
        tasks.clear()
        reportTaskType(ContributeResultReporter.ContributeTaskType.UPLOAD_MEDIA_RESOURCE_START)
        // Compression checks and image export run on IO. Each upload is added on the main thread
        // inside the helpers, and the compression task is added last, after every video has been
        // checked.
        viewModelScope.launch(Dispatchers.IO) {
            val compressConfigs = ArrayList<CompressVideoTaskConfig>()
            // The exported video (the post's video) goes first.
            uploadExportVideo(extraTag)?.let { compressConfigs.add(it) }
            // Video clips that need re-export become compression configs; images and audio are
            // always queued for upload directly.
            output.needUploadFile.forEach { (mediaType, id, file) ->
                when (mediaType) {
                    ClipMediaType.VIDEO -> uploadVideoClip(id, file)?.let { compressConfigs.add(it) }
                    ClipMediaType.IMAGE -> uploadImageClip(id, file)
                    ClipMediaType.AUDIO -> uploadAudioClip(id, file)
                }
            }
            // All clips needing compression share one CompressVideoTask, which stands (and counts
            // as done) when none needs it. addTask is passed in so that task can register its
            // follow-up uploads.
            withContext(Dispatchers.Main) {
                addTask(
                    CompressVideoTask(
                        compressConfigs,
                        resultReporter,
                        viewModelScope,
                        this@ContributeViewModel::addTask
                    )
                )
            }
        }
        // One task per routed file plus one for the exported video. Example: 3 routed files make
        // 4, so each upload is worth 12.5 of the 50 shared points.
        totalTaskCount = output.needUploadFile.size + 1
        return output
    }

    fun getTasks(): List<ItemSelectable> = tasks

    private fun getZipFileTask() = tasks.filterIsInstance<UploadZipFileTask>()
        .firstOrNull()

    private fun getCoverTask() = tasks.filterIsInstance<UploadCoverTask>()
        .firstOrNull()

    /**
     * 重新获取封面地址，封面变化时重新上传
     */
    fun startCoverUploadTask() {
        // The cover path is read from the store each time, so a cover changed in the UI is noticed
        // here.
        val path = select { state -> state.templateContributeState.templatePublishState.finalCoverPath }
        val coverTask = getCoverTask()
        if (coverTask != null) {
            // A changed path detaches and cancels the old task before a new one is added, so its
            // later updates no longer reach uploadProgress.
            if (coverTask.path != path) {
                coverTask.getResultLiveData()?.let { uploadProgress.removeSource(it) }
                coverTask.cancel()
                tasks.remove(coverTask)
                addTask(
                    UploadCoverTask(
                        path,
                        COVER_RES_ID,
                        resultReporter,
                        viewModelScope
                    )
                )
            } else if (coverTask.getState() == ContributeTaskAbstract.TaskState.FAILED ||
                coverTask.getState() == ContributeTaskAbstract.TaskState.CANCEL
            ) {
                // The same cover is retried only after failure or cancel. reset comes before
                // addTask so that addTask can start it again, and the list check keeps it from
                // being added twice. Any other state leaves the task as it is.
                coverTask.reset()
                addTask(coverTask)
            }
        } else {
            addTask(
                UploadCoverTask(
                    path,
                    COVER_RES_ID,
                    resultReporter,
                    viewModelScope
                )
            )
        }
    }

    /**
     * 添加上传模板json文件的任务，已经存在时不重复添加
     */
    fun startZipFileUploadTask(sendRequest: (String) -> Unit) {
        val uploadZipFileTask = getZipFileTask()
        if (uploadZipFileTask != null) {
            Logger.info(TAG, "已经有json文件上传任务")
        } else {
            // The package is built from the tasks list as it stands at call time, together with
            // the store's template, its mapped materials, the SDK version and the app version
            // name.
            addTask(
                UploadZipFileTask(
                    buildTemplate(
                        tasks,
                        select { state -> state.template },
                        select(ZipMaterialMapper),
                        select { state -> state.template.sdkVersion },
                        Router.getService(AppInfoService::class.java).getVersionName(),
                    ),
                    resultReporter,
                    viewModelScope,
                    sendRequest
                )
            )
        }
    }

    fun updateCurrentMediaModel() {
        // Runs refreshCurrentMediaModel on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            refreshCurrentMediaModel()
        }
    }

    // 上传失败，重试
    fun restartPublish() {
        // Rebuilds the task list for a retry. Every task is detached from uploadProgress first,
        // then kept, reset or replaced. The zip task is dropped by the else branch and handled
        // after the mapping.
        val restartTasks = tasks.mapNotNull<ItemSelectable, ItemSelectable> {
            Logger.debug(TAG, "重新尝试前任务：${it.hashCode()}")
            it as ContributeTaskAbstract<*>
            it.getResultLiveData()?.let { data -> uploadProgress.removeSource(data) }
            when (it) {
                // 压缩任务情况比较复杂，单独处理
                is CompressVideoTask -> {
                    val needSize = it.needCompressVideos.size
                    // A compression task with nothing to compress is reset and reused.
                    if (it.needCompressVideos.isEmpty()) {
                        it.reset()
                        return@mapNotNull it
                    }

                    val currentCompressVideos = ArrayList<CompressVideoTaskConfig>().apply {
                        addAll(it.needCompressVideos)
                    }
                    // An entry with errorCode 0 counts as a video already compressed, so it is
                    // left out of the retry.
                    it.getResultLiveData()?.value?.entries?.forEach { entry ->
                        if (entry.value.errorCode == 0) {
                            currentCompressVideos.remove(entry.key)
                        }
                    }
                    // 有已完成的视频，用剩下的视频启动新的压缩任务
                    if (currentCompressVideos.size != needSize) {
                        // Example: 3 videos with 1 done give a new task for the remaining 2. When
                        // none are done, the task is kept, and reset only if it was cancelled or
                        // failed.
                        CompressVideoTask(currentCompressVideos, resultReporter, viewModelScope, this@ContributeViewModel::addTask)
                    } else if (it.getState() != ContributeTaskAbstract.TaskState.CANCEL
                        && it.getState() != ContributeTaskAbstract.TaskState.FAILED) {
                        it
                    } else {
                        it.reset()
                        it
                    }
                }
                // 出错，或者取消的，再从本地开始重新上传
                is UploadAudioTask -> {
                    // Audio, image and video uploads follow the same rule: only FAILED or CANCEL
                    // tasks are reset, and all others are kept as they are.
                    if (it.getState() == ContributeTaskAbstract.TaskState.FAILED
                        || it.getState() == ContributeTaskAbstract.TaskState.CANCEL
                    ) {
                        it.reset()
                        it
                    } else {
                        it
                    }
                }
                is UploadCoverTask -> {
                    // The cover path is read again from the store because it may have changed
                    // since the task was created.
                    val currentPath = select { state -> state.templateContributeState.templatePublishState.finalCoverPath }
                    // 封面路径发生变化时重新创建任务
                    if (it.path != currentPath) {
                        UploadCoverTask(currentPath, it.resId, resultReporter, viewModelScope)
                    } else {
                        if (it.getState() == ContributeTaskAbstract.TaskState.FAILED
                            || it.getState() == ContributeTaskAbstract.TaskState.CANCEL
                        ) {
                            it.reset()
                            it
                        } else {
                            it
                        }
                    }
                }
                is UploadImageTask -> {
                    if (it.getState() == ContributeTaskAbstract.TaskState.FAILED
                        || it.getState() == ContributeTaskAbstract.TaskState.CANCEL
                    ) {
                        it.reset()
                        it
                    } else {
                        it
                    }
                }
                is UploadVideoTask -> {
                    if (it.getState() == ContributeTaskAbstract.TaskState.FAILED
                        || it.getState() == ContributeTaskAbstract.TaskState.CANCEL
                    ) {
                        it.reset()
                        it
                    } else {
                        it
                    }
                }
                else -> null
            }
        }.toMutableList()
        // The zip package is uploaded again only when every other retained task is in SUCCESS; the
        // check uses states read after the resets above.
        getZipFileTask()?.let {
            if (restartTasks.all { task ->
                    (task as ContributeTaskAbstract<*>).getState() == ContributeTaskAbstract.TaskState.SUCCESS
                }) {
                it.reset()
                restartTasks.add(it)
            }
        }
        // Clearing first and re-adding through addTask restarts the tasks that need it and
        // reattaches their progress sources.
        tasks.clear()
        restartTasks.forEach {
            Logger.info(TAG, "重新尝试后任务：${it.hashCode()}")
            addTask(it)
        }
    }

    fun finishReporting() {
        resultReporter.reportSuccess()
    }

    fun cancelTasks() {
        // Tasks stay in the list after cancelling, so restartPublish can later find them in CANCEL
        // state and reset them.
        tasks.forEach {
            val task = it as ContributeTaskAbstract<*>
            task.cancel()
            task.getResultLiveData()?.let { data -> uploadProgress.removeSource(data) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the abilities collected for the post when the ViewModel is destroyed.
        abilities.clear()
    }

    fun installLightAssetIfNeeded() {
        // Called from init; the initializer runs on IO only when RenderHelper reports the light
        // asset as not installed.
        if (!RenderHelper.isLightAssetInstalled()) {
            viewModelScope.launch(Dispatchers.IO) {
                Router.getService(PrivacyInitializer::class.java).initSuspend(AppContextHolder.app)
            }
        }
    }

    fun saveDraftAndExit(activity: Activity) {
        // Uses GlobalScope rather than viewModelScope, so finishing the activity and clearing this
        // ViewModel does not cancel the draft save.
        GlobalScope.launch(Dispatchers.IO) {
            saveCurrentDraftHistory()
        }
        // Opens the home screen on the "mine" tab with the myContribution sub page, then finishes
        // this activity.
        Router.open(
            activity,
            UriBuilder.scheme("tvc").host("home").query("tab_id", "mine")
                .query("home_target_sub_page", "myContribution").build()
        )
        activity.finish()
    }

    companion object {
        private const val TAG = "template_contribute"
        private const val COVER_RES_ID = "cover_res_id"
        private const val EXPORT_VIDEO_RES_ID = "export_video_res_id"

        /**
         * Target size for compression checks, clampSize bounds and image export, 1080 wide by 1920
         * high.
         */
        val defaultSize = Size(1080, 1920)
    }
}

/*
 * Opens a saved video draft by running a fixed sequence of check, update and download tasks on the
 * given coroutine scope, then hands the final MediaModel to a DraftOpenListener. openInternal
 * threads one mediaModel variable through the steps, and it is replaced whenever an update or
 * local-media task returns a new model. Each subtask's progress LiveData is registered under a
 * fresh random UUID in totalProgressLiveData, and progressLiveData reduces that map to one summed
 * value and one combined status. Every listener callback is switched to Dispatchers.Main, and
 * openJob and currentTask hold the state that cancel() uses.
 */
package com.tencent.videocut.base.edit.draft

import android.content.Context
import androidx.lifecycle.LiveData
import app.draft.db.DraftContent
import app.draft.db.DraftService
import app.config2.DraftOpenConfig
import app.draft.media.CheckDownloadedMusicTask
import app.draft.media.CheckMediaModelResTask
import app.draft.media.DraftOpenListener
import app.draft.media.MaterialDownloadTask
import app.draft.media.MediaProvider
import com.tencent.videocut.base.edit.draft.ProgressTask
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The two maps and the config are passed into the material, music and optional online-download
 * steps, and coroutineScope both runs the open job and is handed to some subtasks.
 */
class DraftOpenTask(
    private val coroutineScope: CoroutineScope,
    private val updateMaterialEntities: Map<String, MaterialEntity>,
    private val updateMusicEntities: Map<String, MusicEntity>,
    private val draftOpenConfig: DraftOpenConfig
) {

    /**
     * Maps each subtask's random tag to its latest progress, so reports from different tasks never
     * overwrite each other.
     */
    private val totalProgressLiveData by lazy { MediatorLiveData<MutableMap<String, DraftOpenProgress>>() }
    /**
     * A new derived LiveData is built from totalProgressLiveData on each read, and that object is
     * what listeners receive in onShowProgress.
     */
    private val progressLiveData: LiveData<DraftOpenProgress>
        get() {
            return totalProgressLiveData.corMap {
                // The progress values of all entries are simply added together. Two entries at 10
                // and 5 give 15.
                val progress = it.values.sumByDouble { progress ->
                    progress.progress.toDouble()
                }.toFloat()
                DraftOpenProgress(progress, computeStatus(it))
            }
        }

    /**
     * Only the most recent open() call's job is kept. Calling open again replaces the reference
     * without cancelling the earlier job.
     */
    private var openJob: Job? = null
    /**
     * Set only by the online-download step, to the download task and then the process task.
     */
    private var currentTask: ProgressTask<MediaModel>? = null

    fun open(context: Context, draft: DraftMetadata, listener: DraftOpenListener) {
        openJob = coroutineScope.launch {
            val draftService = Router.getService(DraftService::class.java)
            // A null result means no stored draft has that id, which ends the open with the
            // draft-not-found code.
            val content = draftService.loadDraft(draft.id)
            if (content != null) {
                openInternal(context, content, listener)
            } else {
                withContext(Dispatchers.Main) {
                    listener.onFailed(draft.type, DRAFT_OPEN_CODE_DRAFT_NOT_FOUND)
                }
            }
        }
    }

    /**
     * Skips the database lookup and starts the pipeline from content the caller already holds.
     */
    fun open(context: Context, content: DraftContent, listener: DraftOpenListener) {
        openJob = coroutineScope.launch {
            openInternal(context, content, listener)
        }
    }

    fun cancel() {
        openJob?.cancel()
        currentTask?.onStart()
    }

    /**
     * Failure takes priority over everything else, then full success, otherwise loading. For
     * example, {SUCCEEDED, LOADING} gives LOADING. An empty map gives SUCCEEDED, because all() on
     * no elements is true.
     */
    private fun computeStatus(progresses: Map<String, DraftOpenProgress>): Int {
        return when {
            progresses.values.any {
                it.status == DRAFT_PROGRESS_STATUS_FAILED
            } -> DRAFT_PROGRESS_STATUS_FAILED
            progresses.values.all {
                it.status == DRAFT_PROGRESS_STATUS_SUCCEEDED
            } -> DRAFT_PROGRESS_STATUS_SUCCEEDED
            else -> DRAFT_PROGRESS_STATUS_LOADING
        }
    }

    /**
     * Steps run strictly in order. A failed SDK check, resource check or local-media check calls
     * onFailed and returns before onComplete. A failed material or music update only calls onWarn
     * and keeps the previous model.
     */
    private suspend fun openInternal(
        context: Context,
        draftContent: DraftContent,
        listener: DraftOpenListener
    ) {
        var mediaModel = draftContent.mediaModel
        // 1. 检测线上sdk
        val checkLightSdkTask = CheckLightSdkTask(coroutineScope, 0.1F)
        // Progress is observed before the task runs, so its first updates already reach the
        // combined map.
        observeProgress(checkLightSdkTask.getProgress(), UUID.randomUUID().toString())
        // The progress UI is shown only when the SDK check reports it has work to do.
        if (checkLightSdkTask.isRequired()) {
            withContext(Dispatchers.Main) {
                listener.onShowProgress(progressLiveData)
            }
        }
        val sdkResult = checkLightSdkTask.run()
        if (!sdkResult) {
            withContext(Dispatchers.Main) {
                listener.onFailed(draftContent.type, DRAFT_OPEN_CODE_CHECK_SDK_FAILED)
            }
            return
        }
        // 2. 检测线上素材
        val materialTask =
            MaterialDownloadTask(mediaModel, updateMaterialEntities, 0.05F)
        observeProgress(materialTask.getProgress(), UUID.randomUUID().toString())
        val onlineMaterials = materialTask.run()
        // When nothing needs updating, a finished entry of 10 (0.1F * 100) is added in place of
        // the update task's own progress.
        if (onlineMaterials.isEmpty()) {
            putProgress(
                DraftOpenProgress(0.1F * 100, DRAFT_PROGRESS_STATUS_SUCCEEDED),
                UUID.randomUUID().toString()
            )
        } else {
            Logger.info(TAG, "存在需要更新的资源，个数 = ${onlineMaterials.size}")
            val materialUpdateTask =
                MaterialUpdateTask(mediaModel, onlineMaterials, 0.1F)
            observeProgress(materialUpdateTask.getProgress(), UUID.randomUUID().toString())
            withContext(Dispatchers.Main) {
                listener.onShowProgress(progressLiveData)
            }
            // A null result means the update did not produce a model. The draft's model is kept,
            // and the listener only gets a warning.
            val restoreModel = materialUpdateTask.run()
            if (restoreModel != null) {
                mediaModel = restoreModel
            } else {
                withContext(Dispatchers.Main) {
                    listener.onWarn(draftContent.type, DRAFT_OPEN_CODE_UPDATE_MATERIAL_FAILED_POSSIBLY)
                }
            }
        }
        // Runs on mediaModel as it stands after the material step, so any updated materials are
        // included.
        val checkDownloadedMusicTask =
            CheckDownloadedMusicTask(mediaModel, updateMusicEntities, 0.05F)
        observeProgress(checkDownloadedMusicTask.getProgress(), UUID.randomUUID().toString())
        val onlineSongs = checkDownloadedMusicTask.run()
        if (onlineSongs.isEmpty()) {
            putProgress(
                DraftOpenProgress(0.1F * 100, DRAFT_PROGRESS_STATUS_SUCCEEDED),
                UUID.randomUUID().toString()
            )
        } else {
            Logger.info(TAG, "存在需要更新的音乐，个数 = ${onlineSongs.size}")
            val updateSongTask =
                MusicUpdateTask(mediaModel, onlineSongs, 0.1F)
            observeProgress(updateSongTask.getProgress(), UUID.randomUUID().toString())
            withContext(Dispatchers.Main) {
                listener.onShowProgress(progressLiveData)
            }
            val restoreModel = updateSongTask.run()
            if (restoreModel != null) {
                mediaModel = restoreModel
            } else {
                withContext(Dispatchers.Main) {
                    listener.onWarn(draftContent.type, DRAFT_OPEN_CODE_UPDATE_SONG_FAILED_POSSIBLY)
                }
            }
        }
        // 3. 检查媒体资源
        val checkMediaModelResTask = CheckMediaModelResTask(mediaModel, 0.05F)
        observeProgress(checkMediaModelResTask.getProgress(), UUID.randomUUID().toString())
        // A false result is fatal for the open.
        val openResult = checkMediaModelResTask.run()
        if (!openResult) {
            withContext(Dispatchers.Main) {
                listener.onFailed(draftContent.type, DRAFT_OPEN_CODE_CHECK_RES_FAILED)
            }
            return
        }
        // Both optional steps use the model after the resource check and do not change mediaModel.
        if (draftOpenConfig.isOpenMaterialAuthTask) {
            startCheckMaterialAuthTask(mediaModel, draftContent, listener)
        }

        if (draftOpenConfig.isOpenOnlineMaterialDownloadTask) {
            startDownloadOnlineMaterialTask(context, mediaModel, draftContent, listener)
        }
        // 4. 媒体数据和资源校验通过
        val mediaProvider = Router.getService(MediaProvider::class.java)

        // For a transparent placeholder model the local-media check is skipped, and a finished
        // entry of 10 is recorded instead.
        if (mediaProvider.isTransparentPlaceholder(mediaModel)) {
            putProgress(
                DraftOpenProgress(0.1F * 100, DRAFT_PROGRESS_STATUS_SUCCEEDED),
                UUID.randomUUID().toString()
            )
        } else {
            val checkLocalMediaTask = CheckLocalMediaTask(context, mediaModel, 0.1F)
            observeProgress(checkLocalMediaTask.getProgress(), UUID.randomUUID().toString())
            // A non-null result replaces mediaModel, so onComplete gets the model this check
            // returned.
            val localModel = checkLocalMediaTask.run()
            if (localModel == null) {
                withContext(Dispatchers.Main) {
                    listener.onFailed(draftContent.type, DRAFT_OPEN_CODE_CHECK_LOCAL_MEDIA_FAILED)
                }
                return
            } else {
                mediaModel = localModel
            }
        }

        withContext(Dispatchers.Main) {
            // The original draft is copied with only its mediaModel swapped for the result of the
            // steps above.
            listener.onComplete(draftContent.copy(mediaModel = mediaModel))
        }
    }

    // 检测素材授权
    private suspend fun startCheckMaterialAuthTask(
        mediaModel: MediaModel,
        draftContent: DraftContent,
        listener: DraftOpenListener
    ) {
        val checkMaterialAuthorityTask =
            CheckMaterialAuthorityTask(coroutineScope, mediaModel, 0.05F)
        observeProgress(checkMaterialAuthorityTask.getProgress(), UUID.randomUUID().toString())
        val authResult = checkMaterialAuthorityTask.run()
        // Only a null result is treated as an authorization failure.
        if (authResult == null) {
            withContext(Dispatchers.Main) {
                listener.onFailed(
                    draftContent.type,
                    DRAFT_OPEN_CODE_CHECK_MATERIAL_AUTH_FAILED
                )
            }
        }
    }

    // 下载在线素材
    private suspend fun startDownloadOnlineMaterialTask(
        context: Context,
        mediaModel: MediaModel,
        draftContent: DraftContent,
        listener: DraftOpenListener
    ) {
        val downloadTask = DownloadOnlineMediaTask(context, coroutineScope, mediaModel, 0.2F)
        currentTask = downloadTask
        observeProgress(downloadTask.getProgress(), UUID.randomUUID().toString())
        // When there is nothing to download, the function returns before the progress UI is shown
        // and before run() is called.
        if (!downloadTask.hasMaterials()) {
            Logger.debug(TAG, "do not need download and process media")
            return
        } else {
            withContext(Dispatchers.Main) {
                listener.onShowProgress(progressLiveData)
            }
        }
        // A null path means the download failed, and the processing step does not start.
        val path = downloadTask.run()
        if (path == null) {
            withContext(Dispatchers.Main) {
                listener.onFailed(
                    draftContent.type,
                    DRAFT_OPEN_CODE_DOWNLOAD_ONLINE_MATERIAL_FAILED
                )
            }
            return
        }
        // Runs on the same mediaModel given to the download task, and its result is only checked
        // for null.
        val processTask = ProcessOnlineMediaTask(coroutineScope, mediaModel, 0.2F)
        currentTask = processTask
        val result = processTask.run()
        if (result == null) {
            withContext(Dispatchers.Main) {
                listener.onFailed(
                    draftContent.type,
                    DRAFT_OPEN_CODE_PROCESS_ONLINE_MATERIAL_FAILED
                )
            }
        }
    }

    /**
     * safeAddSource merges the given source into the combined map under its tag. Each update sets
     * the map again so observers of totalProgressLiveData are notified.
     */
    private fun observeProgress(progressLiveData: LiveData<DraftOpenProgress>, tag: String) {
        totalProgressLiveData.safeAddSource(progressLiveData) {
            val map = totalProgressLiveData.value ?: mutableMapOf()
            map[tag] = it
            totalProgressLiveData.value = map
        }
    }

    /**
     * Used for steps that are skipped, so their share still shows as finished in the sum and the
     * status.
     */
    private fun putProgress(progress: DraftOpenProgress, tag: String) {
        val map = totalProgressLiveData.value ?: mutableMapOf()
        map[tag] = progress
        // postValue is used here because this runs inside the open coroutine rather than in a
        // LiveData observer callback.
        totalProgressLiveData.postValue(map)
    }

    companion object {
        private const val TAG = "DraftOpenManager"

        /**
         * Status values read by computeStatus.
         */
        private const val DRAFT_PROGRESS_STATUS_FAILED = -1
        private const val DRAFT_PROGRESS_STATUS_LOADING = 0
        private const val DRAFT_PROGRESS_STATUS_SUCCEEDED = 1

        /**
         * Error codes passed to onFailed or onWarn. Each outcome has its own negative value.
         */
        private const val DRAFT_OPEN_CODE_CHECK_SDK_FAILED = -1
        private const val DRAFT_OPEN_CODE_DRAFT_NOT_FOUND = -2
        private const val DRAFT_OPEN_CODE_CHECK_RES_FAILED = -3
        private const val DRAFT_OPEN_CODE_UPDATE_MATERIAL_FAILED_POSSIBLY = -4
        private const val DRAFT_OPEN_CODE_CHECK_LOCAL_MEDIA_FAILED = -5
        private const val DRAFT_OPEN_CODE_UPDATE_SONG_FAILED_POSSIBLY = -6
        private const val DRAFT_OPEN_CODE_DOWNLOAD_ONLINE_MATERIAL_FAILED = -7
        private const val DRAFT_OPEN_CODE_PROCESS_ONLINE_MATERIAL_FAILED = -8
        private const val DRAFT_OPEN_CODE_CHECK_MATERIAL_AUTH_FAILED = -9
    }
}

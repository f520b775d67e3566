/*
 * Opens a draft by running four checks in sequence on a coroutine: light SDK availability, online
 * material updates, model validation and local media files. Each check exposes its own progress
 * LiveData, which is merged into one map keyed by a random UUID, and a derived LiveData sums those
 * entries and aggregates their status for the listener. Every outcome is reported to
 * DraftOpenListener on the main thread, with a negative code for failures and warnings. The first
 * failing check ends the run, so later checks never start.
 */
package com.tencent.videocut.draft.apply

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import base.module.editor.draft.DraftContent
import base.module.editor.draft.DraftContentService
import base.module.editor.material.check.ModelValidateTask
import base.module.editor.material.check.ResourceUpdateCheckTask
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.draft.apply.DraftOpenManager.DraftOpenListener
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.utils.corMap as mapLiveData
import com.tencent.videocut.utils.observeInto
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DraftOpenTask(
    private val coroutineScope: CoroutineScope,
    private val updateEntities: Map<String, MaterialEntity>,
) {
    /**
     * Holds the latest progress of each subtask under its own key; with the check weights 0.3,
     * 0.1, 0.4, 0.1 and 0.1, the summed progress reaches 1.0 when every entry is complete.
     */
    private val totalProgressLiveData: MediatorLiveData<Map<String, DraftOpenProgress>> by lazy {
        MediatorLiveData()
    }
    /**
     * Each read builds a new mapped LiveData, so every onShowProgress call gets a separate
     * instance over the same shared map.
     */
    private val progressLiveData: LiveData<DraftOpenProgress>
        get() = totalProgressLiveData.mapLiveData { progressMap ->
            DraftOpenProgress(progressMap.values.sumOf { it.progress.toDouble() }.toFloat(), aggregateStatus(progressMap))
        }
    /**
     * Only the most recent launch is kept, so cancel stops only the last open call.
     */
    private var job: Job? = null

    fun open(context: Context, draft: DraftMetadata, listener: DraftOpenListener) {
        job = coroutineScope.launch {
            val draftContent = Router.getService(DraftContentService::class.java).getDraftContent(draft.id)
            if (draftContent == null) {
                withContext(Dispatchers.Main) {
                    // Code -2 means no content was found for the draft id.
                    listener.onFailed(draft.type, -2)
                }
                return@launch
            }
            openInternal(context, draftContent, listener)
        }
    }

    fun open(context: Context, draftContent: DraftContent, listener: DraftOpenListener) {
        job = coroutineScope.launch { openInternal(context, draftContent, listener) }
    }

    fun cancel() {
        job?.cancel()
    }

    /**
     * Failure codes are -1 for the light SDK, -3 for validation and -5 for local media; -4 is only
     * a warning, and the run goes on with the unchanged model.
     */
    private suspend fun openInternal(context: Context, draftContent: DraftContent, listener: DraftOpenListener) {
        var model: MediaModel = draftContent.model
        // 检查1：lightSdk
        val lightSdkTask = CheckLightSdkTask(coroutineScope, 0.3f)
        // The check is registered before any progress is shown, so its entry is already in the map
        // when the listener first observes it.
        observeProgress(lightSdkTask.progressLiveData, UUID.randomUUID().toString())
        // Progress is shown here only when the SDK is missing, which is presumably when this check
        // does real work.
        if (lightSdkTask.isLightSdkMissing()) {
            withContext(Dispatchers.Main) {
                listener.onShowProgress(progressLiveData)
            }
        }

        if (!lightSdkTask.run()) {
            withContext(Dispatchers.Main) {
                listener.onFailed(draftContent.type, -1)
            }
            return
        }
        // 检查2：素材在线更新
        val updateTask = ResourceUpdateCheckTask(model, updateEntities, 0.1f)
        observeProgress(updateTask.progressLiveData, UUID.randomUUID().toString())
        val updateList = updateTask.run()
        if (updateList.isEmpty()) {
            // 非必要流程，直接更新进度
            withContext(Dispatchers.Main) {
                // No update is needed, so 0.4, the weight a MaterialUpdateTask would have had, is
                // filled in directly with status 1, keeping the total able to reach 1.0.
                putProgress(DraftOpenProgress(0.4f, 1), UUID.randomUUID().toString())
            }
        } else {
            Logger.i(TAG, "存在需要更新的资源，个数 = ${updateList.size}")
            val materialTask = MaterialUpdateTask(model, updateList, 0.4f)
            observeProgress(materialTask.progressLiveData, UUID.randomUUID().toString())
            withContext(Dispatchers.Main) {
                listener.onShowProgress(progressLiveData)
            }
            // A null result leaves model as it was, so validation runs on the model that has not
            // been updated.
            val updatedModel = materialTask.execute()
            if (updatedModel != null) {
                model = updatedModel
            } else {
                withContext(Dispatchers.Main) {
                    listener.onWarn(draftContent.type, -4)
                }
            }
        }
        // 检查3：合法性检查
        val validateTask = ModelValidateTask(model, 0.1f)
        observeProgress(validateTask.progressLiveData, UUID.randomUUID().toString())
        if (!validateTask.run()) {
            withContext(Dispatchers.Main) {
                listener.onFailed(draftContent.type, -3)
            }
            return
        }
        // 检查4：本地素材文件检查
        val checkLocalMediaTask = CheckLocalMediaTask(context, model, 0.1f)
        observeProgress(checkLocalMediaTask.progressLiveData, UUID.randomUUID().toString())
        val checkedModel = checkLocalMediaTask.run()
        if (checkedModel == null) {
            withContext(Dispatchers.Main) {
                listener.onFailed(draftContent.type, -5)
            }
        } else {
            // Only the model is replaced; every other field of the draft content is copied
            // unchanged.
            val targetContent = draftContent.copy(model = checkedModel)
            withContext(Dispatchers.Main) {
                listener.onSuccess(targetContent)
            }
        }
    }

    // 将子任务的最新进度以key存入汇总的进度map
    private fun observeProgress(liveData: LiveData<DraftOpenProgress>, key: String) {
        // A fresh map is created only while no value exists yet; after that, the same map is
        // updated in place and set again so that observers are notified.
        totalProgressLiveData.observeInto(liveData) { progressModel ->
            val result = totalProgressLiveData.value as? MutableMap ?: mutableMapOf()
            result[key] = progressModel
            totalProgressLiveData.value = result
        }
    }

    /**
     * Uses postValue, so the merged map is updated asynchronously, while observeProgress writes
     * through setValue.
     */
    private fun putProgress(progress: DraftOpenProgress, key: String) {
        val result = totalProgressLiveData.value as? MutableMap ?: mutableMapOf()
        result[key] = progress
        totalProgressLiveData.postValue(result)
    }

    /**
     * 汇总所有任务的状态：任一失败返回-1，全部成功返回1，否则返回0
     * @param progressMap 进度map
     */
    private fun aggregateStatus(progressMap: Map<String, DraftOpenProgress>): Int {
        val isFailed = progressMap.values.any { it.status == -1 }
        if (isFailed) {
            return -1
        }

        // An empty map passes this all check, so it aggregates to 1 (success), whereas statuses
        // {1, 0} give 0 and {1, -1} give -1.
        val isSuccess = progressMap.values.all { it.status == 1 }
        if (isSuccess) {
            return 1
        }

        return 0
    }

    companion object {
        private const val TAG = "DraftOpenManager"
    }
}

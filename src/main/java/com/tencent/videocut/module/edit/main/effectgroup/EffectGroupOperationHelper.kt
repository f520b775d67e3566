/*
 * Builds effect groups from a downloaded template set and places them at the kill time mark
 * nearest the player cursor. It then replaces the groups that an earlier add left for the selected
 * key, using one store action. A single map, shared by every call, links each material id to the
 * uuids of the groups it last added. dispatchAddEffectGroupModelAction records into that map
 * before it consumes from it, and dispatchRemoveEffectGroups deletes an entry's groups and drops
 * the entry. After the replace, the player seeks to the span the new groups cover and plays it.
 */
package com.tencent.videocut.module.edit.main.effectgroup

import app.edit.action2.ChangePlayerTimeRangeAndPlayStatusAction
import app.edit.action2.DeleteEffectGroupModelAction
import app.edit.action2.ReplaceEffectGroupModelAction
import app.base.module.arch.viewmodel.BaseViewModel
import app.effect.model.EffectGroupWrapper
import timemark.model.toTimeMarkModelList
import app.res.anim2.MediaConvertService
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TimeMarkType
import com.tencent.videocut.module.edit.main.EditViewModel
import kotlin.math.abs

/**
 * Used to dispatch the add/remove actions of EffectGroups
 */
internal object EffectGroupOperationHelper {

    // Two steps of edit operation for re-download scene:
    // 1. New EffectGroups add to store
    // 2. Remove the old EffectGroups from store
    // The UUIDs of the added EffectGroups are kept per key so that they can be removed later
    private val pendingUuidMap = HashMap<String, List<String>>()

    /**
     * Looked up from the router on every access, so each template wrapper in one add call does its
     * own lookup.
     */
    private val routerService: MediaConvertService
        get() {
            return Router.getService(MediaConvertService::class.java)
        }

    fun dispatchAddEffectGroupModelAction(
        editViewModel: EditViewModel,
        playerRepo: PlayerProgressRepository,
        downloadResult: EffectGroupWrapper?,
        key: String?
    ) {
        // A null result or an empty template list dispatches nothing and leaves the uuid map
        // untouched.
        if (downloadResult == null || downloadResult.downloadTemplateWrapperList.isNullOrEmpty()) {
            Logger.info("EffectGroupListFragment", "downloadResult or downloadTemplateWrapperList is empty.")
            return
        }
        editViewModel.getState { it }

        // Every new group gets this one start time, either the chosen kill mark or the cursor
        // position.
        val now = findNearlyTimeMark(editViewModel)
        val effectGroups = downloadResult.downloadTemplateWrapperList.map {
            routerService.createEffectGroup(
                downloadResult.effectGroupName, now,
                it.template, it.templateDownloadInfo, emptyMap()
            )
        }
        // Recording first puts the new uuids under materialId before the old uuids under key are
        // read and removed.
        recordEffectGroupUuids(downloadResult.materialId, effectGroups)
        // Get deleted old UUIDs
        val oldUuids = consumeEffectGroupUuids(downloadResult.materialId, key)
        val action = ReplaceEffectGroupModelAction(
            newEffectGroupModels = effectGroups, deleteModelIds = oldUuids
        )
        editViewModel.dispatch(action)
        changePlayerTimeRange(editViewModel, playerRepo, effectGroups, isPlay = true)
    }

    // Saves the UUIDs of the added EffectGroups for later deletion
    private fun recordEffectGroupUuids(key: String, effectGroups: List<EffectGroupModel>) {
        pendingUuidMap[key] = effectGroups.map { it.uuid }
    }

    // Returns the UUIDs recorded for key and removes the entry
    private fun consumeEffectGroupUuids(currentId: String?, key: String?): List<String> {
        // the id is the same as the selected ID
        if (currentId == key) return emptyList()

        if (key.isNullOrBlank()) {
            return emptyList()
        }
        // When key equals the material id just recorded, its entry holds the new uuids, so the
        // early return above keeps them from being deleted. Otherwise the list is returned once
        // and its entry is dropped, so a second call with the same key yields an empty list.
        return pendingUuidMap[key].orEmpty().also { pendingUuidMap.remove(key) }
    }

    /**
     * Dispatches the deletion action of each EffectGroup recorded for key
     */
    fun dispatchRemoveEffectGroups(storeViewModel: BaseViewModel<*, *>, key: String?) {
        if (key.isNullOrBlank()) {
            return
        }
        // Each recorded uuid becomes its own delete action, and an unknown key dispatches nothing.
        pendingUuidMap[key]?.forEach {
            storeViewModel.dispatch(DeleteEffectGroupModelAction(it))
        }
        pendingUuidMap.remove(key)
    }

    private fun findNearlyTimeMark(editViewModel: EditViewModel): Long {
        val mediaModel = editViewModel.getState { it.mediaModel }
        val currentPlayerProgress = editViewModel.getState { it }.previewState.currentPlayerProgress
        return findClosestKillTimeMark(mediaModel, currentPlayerProgress)
    }

    private fun findClosestKillTimeMark(mediaModel: MediaModel, currentTime: Long): Long {
        val allKillTimeMark = mutableListOf<Pair<Long, Long>>()
        var allSourceTrimTime = 0L
        // Each mark is stored with its distance from the cursor. The offset grows by the
        // fragment's startTime divided by its duration only after that fragment's marks have been
        // read.
        mediaModel.toTimeMarkModelList(TimeMarkType.FRAGMENTANCHORTYPE_KILL).second.forEach {
            val list = it.timeMarkList
            list.forEach { timeMark ->
                val killTime = (timeMark.timestamp / it.duration).toLong() + allSourceTrimTime
                allKillTimeMark.add(killTime to abs(killTime - currentTime))
            }
            allSourceTrimTime += (it.startTime / it.duration).toLong()
        }
        if (allKillTimeMark.size > 1) {
            allKillTimeMark.sortBy { it.second }
        }
        // Example: a cursor at 5000 with marks at 3000 and 8000 gives distances 2000 and 3000, so
        // 3000 is returned. No marks, or a nearest mark at 0, falls back to the cursor.
        val nearestKillTime = if (allKillTimeMark.isNotEmpty()) allKillTimeMark.first().first else 0L
        return if (nearestKillTime == 0L) {
            Logger.info("EffectGroupTemplateListViewModel", "视频没有击杀时刻，默认取当前光标位置：$currentTime")
            currentTime
        } else {
            Logger.info(
                "EffectGroupTemplateListViewModel",
                "距离光标最近的击杀时刻的时间戳是$nearestKillTime"
            )
            nearestKillTime
        }
    }

    private fun changePlayerTimeRange(
        editViewModel: EditViewModel,
        playerRepo: PlayerProgressRepository,
        effectGroupModel: List<EffectGroupModel>,
        isPlay: Boolean
    ) {
        val pair = calculateTimeRange(effectGroupModel)
        val timeRange = TimeRange(pair.first, pair.second)
        // The seek is posted first, and the range-and-play action travels as the event's callback
        // instead of being dispatched here.
        playerRepo.seekRequest.postValue(PlayerProgressRepository.ProgressEvent(timeRange.startTime) {
            editViewModel.dispatch(ChangePlayerTimeRangeAndPlayStatusAction(timeRange, isPlaying = isPlay))
        })
    }

    private fun calculateTimeRange(list: List<EffectGroupModel>): Pair<Long, Long> {
        var startTime = Long.MAX_VALUE
        var endTime = 0L

        list.forEach {
            startTime = minOf(startTime, it.startTime)
            endTime = maxOf(endTime, it.startTime + it.duration)
        }

        // Returns the start and the length, not the end. For example, groups at 1000+500 and
        // 1200+800 give (1000, 1000). The add path only reaches this with a non-empty list.
        return Pair(startTime, endTime - startTime)
    }
}

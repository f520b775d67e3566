/*
 * Applies audio editing actions to the project's list of AudioModel entries and returns a new
 * list, leaving the input untouched. reduceAudioAction picks a handler by action type. Most
 * handlers copy the given list, find the target by uuid, and swap in a changed copy of the model.
 * Three live-recording handlers work differently: they ignore the passed list, read the audios
 * from EditState, and resolve time overlaps between RECORDING clips. They do this with the helpers
 * removeCoveredAudios, trimOverlapAudio, addRemainderAudio and clipAudioTail, and then append the
 * incoming model. Track indexes for added or re-timed clips come from
 * EffectGroupItemFactory.findInsertTrackIndex, using drag models built from the audios.
 */
package com.tencent.videocut.module.edit.quaverio.reducer

import app.edit.state.EditState
import app.edit.action3.AbandonCaptionModifyAction
import app.edit.action3.AddAudioAction
import app.edit.action3.AddAudioAction2
import app.edit.action3.AddAudioEffectAction
import app.edit.action3.AddAudioFromTextAction
import app.edit.action3.AddRecordAction
import app.edit.action3.ApplyAudioEffectAction
import app.edit.action3.AudioPointAddAction
import app.edit.action3.AudioPointRemoveAction
import app.edit.action3.CancelAudioEffectAction
import app.edit.action3.ChangeAllRecordVolumeAction
import app.edit.action3.ChangeAudioDurationAction
import app.edit.action3.ChangeAudioFadeInVolumeAction
import app.edit.action3.ChangeAudioFadeOutVolumeAction
import app.edit.action3.ChangeAudioSpeedAction
import app.edit.action3.ChangeAudioTimeRangeAction
import app.edit.action3.ChangeBatchVolumeAction
import app.edit.action3.ChangingAudioVolumeAction
import app.edit.action3.CompostingAudiosAction
import app.edit.action3.CopyAudioAction
import app.edit.action3.DelAudioListAction
import app.edit.action3.DelCaptionAction
import app.edit.action3.DeleteAudioAction
import app.edit.action3.MergeRecordAction
import app.video.cut.edit.main.state.action.RemoveAudioFromProjectAction
import app.edit.action3.ReplaceTtsToneAction
import app.edit.action3.SaveAudioFadeExitAction
import app.edit.action3.SplitAudioAction
import app.edit.action3.UpdateAudioTrackIndexAction
import app.edit.sticker.mapping.toDragModel
import app.edit.sticker.mapping.toDragModelForRecording as toRecordingDragModel
import app.clip.convert.AudioDurationUtils
import app.clip.convert.AudioModelUtils
import app.edit.core2.Action
import app.util.TimeUtil2
import timeline.drag.EffectGroupItemFactory
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.AudioModel
import java.util.UUID

/**
 * Routes an action to its handler and returns the resulting audio list. Unknown actions return the
 * same `audios` instance unchanged. RemoveAudioFromProjectAction, AddRecordAction and
 * MergeRecordAction use only `editState`, so for them the `audios` argument has no effect, and a
 * null `editState` yields an empty list.
 */
fun reduceAudioAction(
    action: Action,
    audios: List<AudioModel>,
    editState: EditState?
): List<AudioModel> {
    return when (action) {
        is AddAudioAction2 -> handleAddAudioAction(action.audioModel, audios)
        is AddAudioAction -> handleAddAudioAction(action.audioModel, audios)
        is AddAudioFromTextAction -> handleAddAudioAction(action.audioModel, audios)
        is ChangeAudioTimeRangeAction -> handleChangeAudioTimeRange(action, audios)

        is DeleteAudioAction -> removeAudioByUuid(action.audioId, audios)

        is DelAudioListAction -> handleDeleteAudioListAction(action.audioList, audios)

        is CompostingAudiosAction -> handleCompositing(action, audios)

        is AbandonCaptionModifyAction -> handleAbandonCaptionModify(action, audios)

        is DelCaptionAction -> handleDelCaptionAction(action.audios, audios)

        is CopyAudioAction -> handleAddAudioAction(action.audioModel, audios)

        /* 音视频分割 */
        is SplitAudioAction -> handleUpdateAudioPair(action, audios)

        /* 调节音量 */
        is ChangingAudioVolumeAction -> handleChangeAudioVolume(action, audios)

        /* 调节音频倍速 */
        is ChangeAudioSpeedAction -> handleReorderAudio(action, audios)

        /* 调节audio fadeIn */
        is ChangeAudioFadeInVolumeAction -> handleChangeAudioFadeIn(action, audios)

        /* 调节audio fadeOut */
        is ChangeAudioFadeOutVolumeAction -> handleChangeAudioFadeOut(action, audios)
        is SaveAudioFadeExitAction -> handleChangeAudioFade(action, audios)
        /*裁剪audio时长*/
        is ChangeAudioDurationAction -> handleChangeAudioDuration(action, audios)
        /*audio point*/
        is AudioPointAddAction -> handleAddAudioPoint(action, audios)
        is AudioPointRemoveAction -> handleRemoveAudioPoint(action, audios)
        /* 批量调节音量 */
        is ChangeBatchVolumeAction -> handleChangeAudioVolumes(action, audios)
        is ReplaceTtsToneAction -> audios.replaceOrAdd(action.audioModel)
        /*变声*/
        is ApplyAudioEffectAction -> handleUpdateAudio(action, audios)
        is CancelAudioEffectAction -> handleResetAudio(action, audios)
        is UpdateAudioTrackIndexAction -> handleUpdateAudioTrackIndex(action, audios)
        is ChangeAllRecordVolumeAction -> handleChangeRecordVolume(action, audios)

        is AddAudioEffectAction -> handleAddAudioAction(action.audioModel, audios)
        is RemoveAudioFromProjectAction -> handleRemoveAudioFromProject(action, editState)
        /*实时录音*/
        is AddRecordAction -> handleInsertAudioWithOverlap(action, editState)
        is MergeRecordAction -> handleAddAudioToProject(action, editState)
        else -> audios
    }
}

/**
 * Replaces the first entry with the same uuid, or appends if none matches. For example, with [A,
 * B], a new B' gives [A, B'], and a new C gives [A, B, C].
 */
private fun List<AudioModel>.replaceOrAdd(audioModel: AudioModel): List<AudioModel> {
    val audioList = toMutableList()
    val insertIndex = audioList.indexOfFirst { it.uuid == audioModel.uuid }
    if (insertIndex >= 0) {
        audioList[insertIndex] = audioModel
    } else {
        audioList.add(audioModel)
    }
    return audioList.toList()
}

/**
 * Appends the model with a track index worked out against the current list, which does not yet
 * contain the new model. The new clip therefore lands on a track chosen relative to every existing
 * clip, and always goes at the end of the list.
 */
private fun handleAddAudioAction(
    audioModel: AudioModel,
    audios: List<AudioModel>
): List<AudioModel> {
    val audioList = audios.toMutableList()
    audioList.add(audioModel.copy(timelineTrackIndex = findInsertIndex(audioList, audioModel)))
    return audioList.toList()
}

/**
 * Replaces caption-generated audios by uuid. Every existing entry whose uuid appears in
 * `audiosFromCaption` is removed, then the whole caption list is appended. Replaced entries
 * therefore move to the end of the list, and caption audios not already present are added.
 */
fun handleDelCaptionAction(
    audiosFromCaption: List<AudioModel>,
    totalAudios: List<AudioModel>
): List<AudioModel> {
    return totalAudios.toMutableList().apply {
        val newAudioIds = audiosFromCaption.map { it.uuid }
        removeAll { it.uuid in newAudioIds }
        addAll(audiosFromCaption)
    }.toList()
}

/**
 * Drops temporary audios but keeps the one named by `action.audioId`. For example, with
 * tmpAudioIdList [X, Y, A] and audioId A, X and Y are removed and A stays, with selectDuration set
 * to action.duration. If A is absent, only the removals happen.
 */
fun handleAbandonCaptionModify(
    action: AbandonCaptionModifyAction,
    audios: List<AudioModel>,
): List<AudioModel> {
    return audios.toMutableList().apply {
        val targetIds = action.tmpAudioIdList
        removeAll { audio -> audio.uuid != action.audioId && targetIds.contains(audio.uuid) }

        val index = indexOfFirst { it.uuid == action.audioId }
        if (index != -1) {
            this[index] = this[index].copy(selectDuration = action.duration)
        }
    }
}

/**
 * Uses the same removal rule as handleAbandonCaptionModify, then points the kept audio at the
 * composited file.
 */
fun handleCompositing(
    action: CompostingAudiosAction,
    audios: List<AudioModel>,
): List<AudioModel> {
    return audios.toMutableList().apply {
        val ids = action.tmpAudioIdList
        removeAll { audio -> audio.uuid != action.audioId && ids.contains(audio.uuid) }
        val audioIndex = indexOfFirst { it.uuid == action.audioId }
        if (audioIndex != -1) {
            // Both path and sourcePath take action.path, and both sourceDuration and
            // selectDuration take action.duration, so the kept entry plays the full new file from
            // its start.
            this[audioIndex] = this[audioIndex].copy(
                path = action.path,
                sourceDuration = action.duration,
                selectDuration = action.duration,
                text = action.text,
                sourcePath = action.path
            )
        }
    }
}

/**
 * 更新分割后的两段audio
 */
private fun handleUpdateAudioPair(
    action: SplitAudioAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // The same replace-or-append step as replaceOrAdd, done once for cutAudio and then for
    // newAudio. A half that is not in the list yet is added at the end, and cutAudio keeps its old
    // slot when it is found.
    val audioList = audios.toMutableList()

    // 找到原始audio的位置
    val cutIndex = audioList.indexOfFirst { it.uuid == action.cutAudio.uuid }
    if (cutIndex >= 0) {
        audioList[cutIndex] = action.cutAudio
    } else {
        audioList.add(action.cutAudio)
    }

    // 找到新audio的位置
    val newIndex = audioList.indexOfFirst { it.uuid == action.newAudio.uuid }
    if (newIndex >= 0) {
        audioList[newIndex] = action.newAudio
    } else {
        audioList.add(action.newAudio)
    }

    return audioList.toList()
}

private fun handleChangeAudioVolume(
    action: ChangingAudioVolumeAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Sets the volume of the audio whose uuid matches. A missing uuid only writes an error log and
    // returns the list unchanged.
    return audios.toMutableList().apply {
        val resId = action.audioId
        indexOfFirst { model ->
            model.uuid == resId
        }.let { index ->
            if (index >= 0) {
                val audioModel = this[index]
                this[index] = audioModel.copy(
                    volume = action.volume
                )
            } else {
                Logger.e("audioReducer", "handleChangeAudioTimeRangeAction error ,audio not exist resId = $resId")
            }
        }
    }.toList()
}

/**
 * 调节倍速后重新计算轨道位置
 */
private fun handleReorderAudio(
    action: ChangeAudioSpeedAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // After a speed change, the clip's on-screen length can differ, so its track may need to
    // change.
    return audios.toMutableList().apply {
        val resId = action.audioId
        val currentIndex = indexOfFirst { it.uuid == resId }
        if (currentIndex >= 0) {
            // 创建一个不包含当前音频的列表用于计算轨道位置
            val listWithoutCurrent = this.filter { it.uuid != resId }
            // The track is computed against the list with the clip itself filtered out, so its own
            // old position cannot count as a conflict. The probe copy already carries the new
            // speed, so the lookup sees the new length.
            val targetIdx = findInsertIndex(listWithoutCurrent, this[currentIndex].copy(speed = action.speed))
            this[currentIndex] = this[currentIndex].copy(
                speed = action.speed,
                timelineTrackIndex = targetIdx
            )
        } else {
            Logger.e("audioReducer", "handleChangeAudioTimeRangeAction error ,audio not exist resId = $resId")
        }
    }.toList()
}

private fun handleChangeAudioFadeIn(
    action: ChangeAudioFadeInVolumeAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Updates only fadeInDuration. A missing uuid is logged and the list is left as it was.
    return audios.toMutableList().apply {
        val resId = action.audioId
        indexOfFirst { model ->
            model.uuid == resId
        }.let { index ->
            if (index >= 0) {
                val audioModel = this[index]
                this[index] = audioModel.copy(
                    fadeInDuration = action.fadeInDuration
                )
            } else {
                Logger.e("audioReducer", "handleChangeAudioFadeInAction error ,audio not exist resId = $resId")
            }
        }
    }.toList()
}

private fun handleChangeAudioFadeOut(
    action: ChangeAudioFadeOutVolumeAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Updates only fadeOutDuration. A missing uuid is logged and the list is left as it was.
    return audios.toMutableList().apply {
        val resId = action.audioId
        indexOfFirst { model ->
            model.uuid == resId
        }.let { index ->
            if (index >= 0) {
                val audioModel = this[index]
                this[index] = audioModel.copy(
                    fadeOutDuration = action.fadeOutDuration
                )
            } else {
                Logger.e("audioReducer", "handleChangeAudioFadeOutVolumeAction error ,audio not exist resId = $resId")
            }
        }
    }.toList()
}

private fun handleChangeAudioFade(
    action: SaveAudioFadeExitAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Writes both fade durations in one step. A missing uuid is logged and the list is left as it
    // was.
    return audios.toMutableList().apply {
        val resId = action.audioId
        indexOfFirst { model ->
            model.uuid == resId
        }.let { index ->
            if (index >= 0) {
                val audioModel = this[index]
                this[index] = audioModel.copy(
                    fadeInDuration = action.fadeInDuration,
                    fadeOutDuration = action.fadeOutDuration
                )
            } else {
                Logger.e("audioReducer", "handleChangeAudioFadeAction error ,audio not exist resId = $resId")
            }
        }
    }.toList()
}

private fun handleChangeAudioDuration(
    action: ChangeAudioDurationAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Copies only selectDuration and sourceDuration from action.audioModel onto the stored entry,
    // matched by uuid. Every other field of the stored entry is kept.
    return audios.toMutableList().apply {
        indexOfFirst { model ->
            model.uuid == action.audioModel.uuid
        }.let { index ->
            if (index >= 0) {
                val audioModel = this[index]
                this[index] = audioModel.copy(
                    selectDuration = action.audioModel.selectDuration,
                    sourceDuration = action.audioModel.sourceDuration
                )
            } else {
                Logger.e("audioReducer", "handleChangeAudioDurationAction error ,audio not exist resId = ${action.audioModel.uuid}")
            }
        }
    }.toList()
}

private fun handleAddAudioPoint(
    action: AudioPointAddAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Appends the action's points to the audio's existing point list with `+`. Points already
    // present are not checked for, so the same point can be listed twice.
    return audios.toMutableList().apply {
        val resId = action.id
        indexOfFirst { model ->
            model.uuid == resId
        }.let { index ->
            if (index >= 0) {
                val audioModel = this[index]
                this[index] = audioModel.copy(
                    audioPointList = audioModel.audioPointList + action.audioPointList
                )
            } else {
                Logger.e("audioReducer", "handleAudioPointAddAction error ,audio not exist resId = $resId")
            }
        }
    }.toList()
}

private fun handleRemoveAudioPoint(
    action: AudioPointRemoveAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Kotlin's list `-` drops every occurrence of each element in action.audioPointList, using
    // equality. Points that are not present are ignored.
    return audios.toMutableList().apply {
        val resId = action.id
        indexOfFirst { model ->
            model.uuid == resId
        }.let { index ->
            if (index >= 0) {
                val audioModel = this[index]
                this[index] = audioModel.copy(
                    audioPointList = audioModel.audioPointList - action.audioPointList
                )
            } else {
                Logger.e("audioReducer", "handleAudioPointRemoveAction error ,audio not exist resId = $resId")
            }
        }
    }.toList()
}

private fun handleChangeAudioVolumes(
    action: ChangeBatchVolumeAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Applies a per-uuid volume map. Entries with no key in volumeMap are skipped with `continue`,
    // so a map naming only some clips changes only those clips.
    return audios.toMutableList().apply {
        for (i in indices) {
            val audioModel = this[i]
            val volume = action.volumeMap[audioModel.uuid] ?: continue
            this[i] = audioModel.copy(
                volume = volume
            )
        }
    }.toList()
}

private fun handleUpdateAudio(
    action: ApplyAudioEffectAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Delegates the effect change to AudioModelUtils.applyVoiceEffect. Unlike the volume and fade
    // handlers, a missing uuid is silently ignored, with no log.
    return audios.toMutableList().apply {
        val resId = action.uuid
        indexOfFirst { model ->
            model.uuid == resId
        }.let { index ->
            if (index >= 0) {
                val audioModel = this[index]
                this[index] = AudioModelUtils.applyVoiceEffect(audioModel, action.voiceMaterialId, action.path)
            }
        }
    }.toList()
}

private fun handleResetAudio(
    action: CancelAudioEffectAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Restores the model through AudioModelUtils.resetAudioEffect. A missing uuid is silently
    // ignored.
    return audios.toMutableList().apply {
        val resId = action.uuid
        indexOfFirst { model ->
            model.uuid == resId
        }.let { index ->
            if (index >= 0) {
                val audioModel = this[index]
                this[index] = AudioModelUtils.resetAudioEffect(audioModel)
            }
        }
    }.toList()
}

private fun handleChangeRecordVolume(
    action: ChangeAllRecordVolumeAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Reads the original `audios` while writing into the copy. Because no entries are added or
    // removed, the index lines up. Only Type.RECORD entries change, not Type.RECORDING.
    return audios.toMutableList().apply {
        audios.forEachIndexed { index, audioModel ->
            if (audioModel.type == AudioModel.Type.RECORD) {
                this[index] = audioModel.copy(volume = action.volume)
            }
        }
    }.toList()
}

private fun handleUpdateAudioTrackIndex(
    action: UpdateAudioTrackIndexAction,
    audios: List<AudioModel>
): List<AudioModel> {
    // Sets the track index exactly as given by the action, with no conflict check. A missing uuid
    // leaves the list unchanged.
    return audios.toMutableList().apply {
        val resId = action.audioId
        indexOfFirst { model ->
            model.uuid == resId
        }.let { index ->
            if (index >= 0) {
                val audioModel = this[index]
                this[index] = audioModel.copy(
                    timelineTrackIndex = action.trackIndex
                )
            }
        }
    }.toList()
}

/**
 * 修改音频时间范围
 */
private fun handleChangeAudioTimeRange(
    action: ChangeAudioTimeRangeAction,
    audios: List<AudioModel>
): List<AudioModel> {
    return audios.toMutableList().apply {
        indexOfFirst { model ->
            model.uuid == action.audioId
        }.let { index ->
            if (index >= 0) {
                val audioModel = this[index]
                // trackIndex 为 -1 时保持原来的 TrackIndex
                val newTrackIndex = if (action.trackIndex != -1) action.trackIndex else audioModel.timelineTrackIndex
                // The selected length cannot exceed the source. For example, selectDuration 8000
                // with sourceDuration 5000 becomes 5000. A negative selectStartTime is raised to
                // 0, while startTimeInTimeline is taken from the action without any check.
                val newSelectDuration = action.selectDuration.coerceAtMost(audioModel.sourceDuration)

                this[index] = audioModel.copy(
                    timelineTrackIndex = newTrackIndex,
                    startTimeInTimeline = action.startTimeInTimeLine,
                    selectStartTime = if (action.selectStartTime >= 0) action.selectStartTime else 0,
                    selectDuration = newSelectDuration
                )
            } else {
                Logger.e("audioReducer", "handleChangeAudioTimeRangeAction error ,audio not exist resId = ${action.audioId}")
            }
        }
    }.toList()
}

/*
* 只保留 newAudio 结束时间到 audio 结束时间之间的部分
* */
private fun clipAudioTail(
    newAudio: AudioModel,
    audio: AudioModel,
    audios: MutableList<AudioModel>
) {
    // This is the part of `audio` that runs past the end of `newAudio`. For example, if `audio`
    // starts at 10 with a duration of 8 and `newAudio` starts at 8 with a duration of 7,
    // clipDuration is 10+8-8-7 = 3. The clip then restarts at 15 with selectDuration 3 and
    // selectStartTime sourceDuration-3. When clipDuration is 0 or less, nothing changes.
    val clipDuration =
        audio.startTimeInTimeline + AudioDurationUtils.getDuration(audio) - newAudio.startTimeInTimeline - AudioDurationUtils.getDuration(newAudio)
    val resId = audio.uuid
    if (clipDuration > 0) {
        val index = audios.indexOfFirst { model ->
            model.uuid == resId
        }
        val clippedAudio = audio.copy(
            startTimeInTimeline = newAudio.startTimeInTimeline + AudioDurationUtils.getDuration(newAudio),
            selectStartTime = audio.sourceDuration - clipDuration,
            selectDuration = clipDuration
        )
        if (index >= 0) {
            audios[index] = clippedAudio
        } else {
            audios.add(clippedAudio)
        }
    }
}

/*
* 裁剪前半段
* */
private fun trimOverlapAudio(
    newAudio: AudioModel,
    audio: AudioModel,
    audios: MutableList<AudioModel>
) {
    // The kept head runs from the start of `audio` to the start of `newAudio`. For example, starts
    // of 0 and 4 give selectDuration 4. When both start at the same time, trimDuration is 0, and
    // the audio is removed from `audios` instead.
    val trimDuration = newAudio.startTimeInTimeline - audio.startTimeInTimeline
    val resId = audio.uuid
    if (trimDuration > 0) {
        val index = audios.indexOfFirst { model ->
            model.uuid == resId
        }
        val trimmedAudio = audio.copy(
            selectDuration = trimDuration
        )
        if (index >= 0) {
            audios[index] = trimmedAudio
        } else {
            audios.add(trimmedAudio)
        }
    } else {
        audios.removeAt(audios.indexOfFirst { model ->
            model.uuid == audio.uuid
        })
    }
}

private fun addRemainderAudio(
    newAudio: AudioModel,
    audio: AudioModel,
    audios: MutableList<AudioModel>
) {
    // The tail left after `newAudio` becomes a separate clip with a fresh random uuid. For
    // example, if `audio` covers 0 to 10 and `newAudio` covers 2 to 7, trimDuration is 3, and the
    // copy starts at 7 with selectStartTime 10-3 = 7 and selectDuration 3. Because the uuid is
    // new, the lookup finds no match and the copy is appended.
    val trimDuration =
        audio.startTimeInTimeline + AudioDurationUtils.getDuration(audio) - newAudio.startTimeInTimeline - AudioDurationUtils.getDuration(newAudio)
    if (trimDuration > 0) {
        val insertAudio = audio.copy(
            uuid = UUID.randomUUID().toString(),
            startTimeInTimeline = newAudio.startTimeInTimeline + AudioDurationUtils.getDuration(newAudio),
            selectStartTime = AudioDurationUtils.getDuration(audio) - trimDuration,
            selectDuration = trimDuration
        )
        val index = audios.indexOfFirst {
            it.uuid == insertAudio.uuid
        }
        if (index >= 0) {
            audios[index] = insertAudio
        } else {
            audios.add(insertAudio)
        }
    }
}

/**
 * 处理实时录音时长
 * 对AddRecordAction的处理，插入audioModel到原数据中，并对原数据的audio的位置进行调整
 */
fun handleInsertAudioWithOverlap(action: AddRecordAction, editState: EditState?): List<AudioModel> {

    // 获取当前的音频列表
    val audios = editState?.mediaModel?.audios?.toMutableList() ?: return emptyList()

    // 过滤出 RECORDING 类型的音频
    val recoringAudios = filterRecordingAudios(audios).toMutableList()

    // 剔除被新音频完全包含的音频
    removeCoveredAudios(recoringAudios, action.audioModel, audios)

    // The RECORDING clips are sorted by timeline start, so the loop below meets them from left to
    // right. Clips fully inside the new recording were already removed from both lists. The null
    // editState case returned an empty list earlier.
    if (recoringAudios.size > 1) {
        recoringAudios.sortBy { it.startTimeInTimeline }
    }

    // 处理可能的重叠情况
    for (idx in recoringAudios.indices) {
        // `audio` is the copy taken before any trimming. Only its original bounds are used for the
        // comparisons, while every change is written into `audios`.
        val audio = recoringAudios[idx]
        // The first branch handles a clip that starts at or before the new recording and is still
        // playing when it begins. Its head is kept, and either its tail becomes a new clip or the
        // next clip's overlapped head is clipped. The second branch handles a clip that starts
        // inside the new recording. Only the first matching clip is handled.
        when {
            // 跟最靠前的audio，可能存在重叠。比较左值，audio的起始位置<=newAudio的起始位置，audio的结束位置>newAudio的起始位置。
            audio.startTimeInTimeline <= action.audioModel.startTimeInTimeline &&
                    audio.startTimeInTimeline + AudioDurationUtils.getDuration(audio) > action.audioModel.startTimeInTimeline -> {
                // 裁剪audio在newAudio起始位置之前的部分
                trimOverlapAudio(action.audioModel, audio, audios)
                //取决于newaudio的结束时间和与audio的比较，有多余的数据，那么需要新增一个audio
                if (action.audioModel.startTimeInTimeline + AudioDurationUtils.getDuration(action.audioModel) <= audio.startTimeInTimeline + AudioDurationUtils.getDuration(audio)) {
                    // audio的结束时间在newAudio之后，剩余的部分新增为一个audio
                    addRemainderAudio(action.audioModel, audio, audios)
                } else {
                    // newAudio超出了audio的结束时间，裁剪被newAudio覆盖的下一个audio
                    if (idx + 1 < recoringAudios.size) {
                        // For example, take R1 covering 0 to 10, R2 covering 12 to 20, and a new
                        // recording covering 8 to 15. R1 is trimmed to 0 to 8. Because 15 is past
                        // 10, R2 is checked: it starts inside 8 to 15, so it is clipped to start
                        // at 15 with selectDuration 5.
                        val nextIdx = idx + 1
                        val nextAudio = recoringAudios[nextIdx]
                        if (nextAudio.startTimeInTimeline < action.audioModel.startTimeInTimeline + AudioDurationUtils.getDuration(action.audioModel) && nextAudio.startTimeInTimeline >= action.audioModel.startTimeInTimeline) {
                            // 下一个audio位于newAudio的中间地方
                            // 裁剪掉newAudio包含的区域里的后面的部分
                            clipAudioTail(action.audioModel, nextAudio, audios)
                        }
                    }
                }
                // Handling stops after the first overlap, so at most two existing clips change for
                // each added recording.
                break
            }

            //从后面一个audio来处理重叠的起始时间是小于新增audio的结束时间，而大于等于它的起始时间
            audio.startTimeInTimeline < action.audioModel.startTimeInTimeline + AudioDurationUtils.getDuration(action.audioModel) && audio.startTimeInTimeline >= action.audioModel.startTimeInTimeline -> {
                // 裁剪掉 newAudio 覆盖的 audio 部分，只保留 newAudio 结束后的部分
                clipAudioTail(action.audioModel, audio, audios)
                // A clip starting inside the new recording cannot end inside it too, because
                // removeCoveredAudios already removed such clips, so a tail always remains here.
                break
            }
        }
    }

    // The new recording is always appended last, after the overlapping clips have been adjusted.
    audios.add(action.audioModel)
    return audios
}

/*
* 移除录音中的audio，并加入合并后的audio
* */
fun handleAddAudioToProject(action: MergeRecordAction, editState: EditState?): List<AudioModel> {
    // Removes every RECORDING-typed entry by equality and appends the merged model in their place.
    // Other audio types keep their order.
    val audios = editState?.mediaModel?.audios?.toMutableList() ?: return emptyList()
    val recordingAudios = filterRecordingAudios(audios).toMutableList()
    recordingAudios.forEach {
        audios.remove(it)
    }
    audios.add(action.audioModel)
    return audios
}

/*
* 将audio从audios中移除后重新处理重叠再加入
* */
private fun handleRemoveAudioFromProject(action: RemoveAudioFromProjectAction, editState: EditState?): List<AudioModel> {
    // Returns the audios from EditState unchanged if the model's uuid is absent. Otherwise the
    // model is removed, overlaps are resolved against the remaining RECORDING clips, and the model
    // is appended again at the end.
    if (editState == null) return emptyList()
    val audios = editState.mediaModel.audios.toMutableList()
    val audioModel = action.audioModel
    audios.firstOrNull {
        it.uuid == action.audioModel.uuid
    } ?: return audios

    // While recording, the shared player progress is moved to the end of this clip, which is its
    // start plus sourceDuration.
    if (editState.recordState.isRecording) {
        PlayerProgressRepository.getInstance().progress.postValue(audioModel.startTimeInTimeline + audioModel.sourceDuration)
    }
    val targetIndex = audios.indexOfFirst {
        it.uuid == audioModel.uuid
    }
    if (targetIndex >= 0) {
        audios.removeAt(targetIndex)
    }
    val recordingAudios = filterRecordingAudios(audios).toMutableList()
    removeCoveredAudios(recordingAudios, audioModel, audios)

    if (recordingAudios.size > 1) {
        recordingAudios.sortBy { it.startTimeInTimeline }
    }

    // Only clips that start inside the model's span are clipped here. A clip that starts before
    // the model is left as it is.
    for (idx in recordingAudios.indices) {
        val audio = recordingAudios[idx]
        //从后面一个audio来处理重叠的起始时间是小于新增audio的结束时间，而大于等于它的起始时间
        if (audio.startTimeInTimeline < audioModel.startTimeInTimeline + AudioDurationUtils.getDuration(audioModel) && audio.startTimeInTimeline >= audioModel.startTimeInTimeline) {
            // 裁剪掉 newAudio 覆盖的 audio 部分，只保留 newAudio 结束后的部分
            clipAudioTail(audioModel, audio, audios)
            break
        }
    }

    audios.add(audioModel)
    return audios
}

/**
 * 过滤出当前的录音文件
 */
private fun filterRecordingAudios(
    audios: List<AudioModel>
): List<AudioModel> {
    // Keeps only Type.RECORDING entries, in their original order. An empty input gives an empty
    // list.
    val filteredList = mutableListOf<AudioModel>()
    for (audio in audios) {
        if (audio.type == AudioModel.Type.RECORDING) {
            filteredList.add(audio)
        }
    }
    return filteredList
}

/**
 * 找到插入 audioModel 的正确 track index
 */
private fun findInsertIndex(audios: List<AudioModel>, audioModel: AudioModel): Int {
    // RECORD clips are placed by their timeline start alone, using recording drag models. All
    // other types go through the general drag model of the new item, compared against the drag
    // models of the existing list.
    return if (audioModel.type == AudioModel.Type.RECORD) {
        findRecordInsertIndex(audios, audioModel)
    } else {
        //转换为DragModel
        val inDragList = audios.map { it.toDragModel() }
        val inDragItem = audioModel.toDragModel()
        EffectGroupItemFactory.findInsertTrackIndex(inDragList, inDragItem)
    }
}

/**
 * The start time is passed through TimeUtil2.nanosToMicros before the lookup, so the list's drag
 * models and this value are compared on the same scale.
 */
private fun findRecordInsertIndex(audios: List<AudioModel>, audioModel: AudioModel): Int {
    //转换为DragModel
    val inDragList = audios.map { it.toRecordingDragModel() }
    return EffectGroupItemFactory.findInsertTrackIndex(inDragList, TimeUtil2.nanosToMicros(audioModel.startTimeInTimeline))
}

/**
 * 剔除被新音频完全包含的音频
 */
private fun removeCoveredAudios(
    recordingAudios: MutableList<AudioModel>,
    newAudio: AudioModel,
    audios: MutableList<AudioModel>
) {
    // A clip is covered when its start and end both fall inside the new audio's span, with equal
    // edges counting as inside. Each covered clip is removed from the full `audios` list by uuid
    // and from `recordingAudios` through the iterator, which keeps the loop valid while items are
    // removed.
    val iterator = recordingAudios.iterator()
    while (iterator.hasNext()) {
        val audio = iterator.next()
        if (audio.startTimeInTimeline >= newAudio.startTimeInTimeline &&
            audio.startTimeInTimeline + AudioDurationUtils.getDuration(audio) <= newAudio.startTimeInTimeline + AudioDurationUtils.getDuration(newAudio)
        ) {
            val targetIndex = audios.indexOfFirst {
                it.uuid == audio.uuid
            }
            audios.removeAt(targetIndex)
            iterator.remove()
        }
    }
}

/**
 * Removes every entry whose uuid appears in audioList. Unknown ids are ignored, and an empty
 * audioList leaves a copy of the input.
 */
private fun handleDeleteAudioListAction(audioList: List<String>, audios: List<AudioModel>): List<AudioModel> {
    return audios.toMutableList().apply {
        this.removeAll {
            audioList.contains(it.uuid)
        }
    }.toList()
}

/**
 * Removes only the first entry with the given uuid. If no entry matches, an unchanged copy is
 * returned.
 */
private fun removeAudioByUuid(uuid: String, audios: List<AudioModel>): List<AudioModel> {
    return audios.toMutableList().apply {
        val index = indexOfFirst { it.uuid == uuid }
        if (index != -1) {
            removeAt(index)
        }
    }.toList()
}

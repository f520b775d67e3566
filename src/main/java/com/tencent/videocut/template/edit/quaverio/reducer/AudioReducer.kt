/*
 * Computes the next list of audio models for an edit action. Most record actions carry their full
 * resulting list, and that list replaces the current one outright. Batch delete, background volume
 * and voice change actions are instead applied to the current list, matching entries by uuid. The
 * helpers work on a mutable copy or a freshly built list, so the incoming list itself is never
 * changed.
 */
package com.tencent.videocut.template.edit.quaverio.reducer

import com.tencent.videocut.model.AudioModel
import app.clip.convert.AudioModelUtils
import app.edit.core2.Action
import app.edit.material.LocalMaterialHelper as VoiceMaterialHelper
import app.edit.action.AddRecordAction
import app.edit.action.ApplyCloudVoiceChangeAction
import app.edit.action.ApplyLocalVoiceChangeAction
import app.edit.action.BatchDelAudioAction
import app.edit.action.ChangeBackGroundVolumeAction
import app.edit.action.ChangeRecordDurationAction
import app.edit.action.ChangeRecordVoiceAction
import app.edit.action.ChangeRecordVolumeAction
import app.edit.action.DelRecordAction
import app.edit.action.NoopAction
import app.edit.action.RevertRecordAction
import video.timbre.model.SynthesisParam

/**
 * Any action not matched here returns the same list instance unchanged.
 */
fun reduce(action: Action, audios: List<AudioModel>): List<AudioModel> =
    when (action) {
        // 1.直接处理action中audios的增删改
        is AddRecordAction -> { action.audios }
        is ChangeRecordDurationAction -> { action.audios }
        is ChangeRecordVolumeAction -> { action.audios }
        is DelRecordAction -> { action.audios }
        is BatchDelAudioAction -> {
            deleteAudios(action, audios)
        }

        is ChangeRecordVoiceAction -> { action.audios }
        is RevertRecordAction -> { action.lastAudios }

        is NoopAction -> {
            copyAudios(audios)
        }

        // 2.额外处理
        is ChangeBackGroundVolumeAction -> { scaleVolumes(audios, action) }
        is ApplyCloudVoiceChangeAction -> { applyAudioUpdates(audios, action.timbreChangeResult, action.synthesisParamMap) }
        is ApplyLocalVoiceChangeAction -> { updateAudioPaths(audios, action.voiceMaterialId, action.modifyAudios) }

        else -> { audios }
    }

// 按 uuid 批量更新 audios
fun applyAudioUpdates(
    audios: List<AudioModel>,
    synthesisParamMap: Map<SynthesisParam, String>,
    record: Map<String, SynthesisParam>,
): List<AudioModel> {
    val updated = audios.toMutableList()
    record.forEach { (audioId, param) ->
        val index = audios.indexOfFirst { it.uuid == audioId }
        // A uuid with no matching audio is skipped; with duplicate uuids, only the first match is
        // updated.
        if (index < 0) return@forEach

        // A param missing from the map yields a null resId, which leaves that audio as it was.
        val resId = synthesisParamMap[param]
        updated[index] = audios[index].applyAudioUpdate(param, resId)
    }
    return updated
}

// resId 为空时保持原样
fun AudioModel.applyAudioUpdate(
    param: SynthesisParam,
    resId: String?,
): AudioModel {
    // Returns the same instance, not a copy, when there is nothing to apply.
    if (resId.isNullOrBlank()) return this

    // The voice id comes only from the timbre type; the resource id is passed through separately.
    val voiceId = VoiceMaterialHelper.addLocalPrefix(param.timbreType, false)
    return AudioModelUtils.applyVoiceChange(this, voiceId, resId)
}

// 按 uuid 批量删除 audios
fun deleteAudios(
    action: BatchDelAudioAction,
    audios: List<AudioModel>
): List<AudioModel> {
    val newAudios = audios.toMutableList()
    val removeAudioIdList = action.audioIdList
    // Each id removes every audio with that uuid, and an id with no match removes nothing.
    removeAudioIdList.forEach { audioId ->
        newAudios.removeAll { it.uuid == audioId }
    }
    return newAudios.toList()
}

// 按 uuid 更新 audios
fun updateAudioPaths(
    audios: List<AudioModel>,
    categoryId: String,
    results: List<AudioModel>,
): List<AudioModel> {
    val updatedAudios = audios.toMutableList()
    results.forEach { result ->
        val index = audios.indexOfFirst { it.uuid == result.uuid }
        if (index >= 0) {
            // Only each result's uuid is used; the new model is built from the current audio plus
            // categoryId.
            updatedAudios[index] = AudioModelUtils.applyVoiceMaterial(audios[index], categoryId)
        }
    }
    return updatedAudios
}

fun scaleVolumes(
    audios: List<AudioModel>,
    action: ChangeBackGroundVolumeAction,
): List<AudioModel> {
    val newAudios = mutableListOf<AudioModel>()

    audios.forEachIndexed { index, audioModel ->
        var found = false
        // The first target with a matching uuid wins, and the search repeats for each audio.
        for (targetAudio in action.audios) {
            if (audioModel.uuid == targetAudio.uuid) {
                val newEffects = audioModel.volumeEffects.map {
                    // Effects are scaled but the base volume is replaced: with volume 0.5, an
                    // effect running 0.8 to 1.0 becomes 0.4 to 0.5.
                    it.copy(startVolume = it.startVolume * action.volume, endVolume = it.endVolume * action.volume)
                }
                val newAudio =
                    audios[index].copy(volume = action.volume, volumeEffects = newEffects)
                newAudios.add(newAudio)
                found = true
                break
            }
        }

        // Unmatched audios keep their position and instance.
        if (!found) {
            newAudios.add(audioModel)
        }
    }

    return newAudios
}

fun copyAudios(audios: List<AudioModel>): List<AudioModel> = audios.map { AudioModelUtils.copyAudio(it) }

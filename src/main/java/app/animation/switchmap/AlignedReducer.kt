/*
 * Keeps a list of AlignedModel entries, each keyed by a source uuid and a ModelType and holding an
 * alignment rule, in step with editor actions on stickers, filters, effects and audio.
 * reduceAlignedModels hands each action to a per-kind reducer, and each reducer uses the shared
 * helpers at the bottom to add, delete or re-point entries. Every helper returns a list and leaves
 * the list it was given unmodified. When an entry is added, an existing entry that
 * ModelConverters.isAligned matches is replaced in place; otherwise the new entry is appended at
 * the end.
 */
package app.animation.switchmap

import app.align.timeline.AlignPresets
import app.align.timeline.convert.toMediaModelRule
import app.align.timeline.convert.toNodeIdentify
import app.render.ModelConverters
import app.device.service.PermissionService
import app.edit.action2.AddStickerAction
import app.edit.action2.DeleteStickerAction
import app.edit.action2.EditorAction
import app.edit.action2.InitTextStickerAction
import app.edit.action2.UpdateTextStickerAction
import app.edit.action3.AddAudioEffectAction
import app.edit.action3.AddDefaultCaptionAction
import app.edit.action3.AutoDeleteStickerAction
import app.edit.action3.CopyAudioAction
import app.edit.action3.CopyEffectAction
import app.edit.action3.CopyStickerAction
import app.edit.action3.DeleteAudioAction
import app.edit.action3.DeleteStickerListAction
import app.edit.action3.DraftActionProvider
import app.edit.action3.EffectModelAction
import app.edit.action3.FilterClearMarker
import app.edit.action3.FilterModelAction
import app.edit.action3.NamedAction
import app.edit.action3.SpecialEffectHolder
import app.edit.action3.SplitAudioAction
import app.edit.action3.SplitEffectAction
import app.edit.action3.SplitStickerAction
import app.edit.action3.TimelineAction
import app.edit.core2.Action
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.AlignedModel
import com.tencent.videocut.model.ModelType
import com.tencent.videocut.model.StickerModel

private const val TAG = "AlignedReducer"

fun reduceAlignedModels(action: Action, alignedModels: List<AlignedModel>): List<AlignedModel> {
    val permissionService = Router.getService(PermissionService::class.java)
    // While the permission service lacks the "enable_align" flag, every action leaves the list
    // untouched, including deletes.
    if (!permissionService.hasFlag("enable_align")) {
        return alignedModels
    }
    // Branches are tried top to bottom, so an action that matches more than one of these types is
    // handled only by the first reducer it matches.
    return when (action) {
        is EditorAction -> {
            //贴纸附加
            reduceStickerAction(action, alignedModels)
        }

        is FilterClearMarker -> {
            //滤镜附加
            reduceFilterAction(action, alignedModels)
        }

        is TimelineAction -> {
            //特效附加
            reduceEffectAction(action, alignedModels)
        }

        is app.edit.action3.Action -> {
            //音频附加
            reduceAudioAction(action, alignedModels)
        }

        else -> {//do nothing
            alignedModels
        }
    }
}

fun reduceAudioAction(action: app.edit.action3.Action, alignedModels: List<AlignedModel>): List<AlignedModel> {
    return when (action) {
        is AddAudioEffectAction -> {
            val audioModel = action.audioModel
            val nodeIdentify = audioModel.toNodeIdentify()
            // Only audio whose node identify is among the preset node types gets an entry; other
            // audio leaves the list unchanged.
            if (AlignPresets.containsNodeType(nodeIdentify)) {
                addAlignedModelFor(audioModel.uuid, ModelType.MODEL_TYPE_AUDIO, alignedModels)
            } else alignedModels
        }

        is DeleteAudioAction -> {
            deleteAlignedModel(action.audioId, ModelType.MODEL_TYPE_AUDIO, alignedModels)
        }

        is CopyAudioAction -> {
            val audioModel = action.audioModel
            val nodeIdentify = audioModel.toNodeIdentify()
            if (AlignPresets.containsNodeType(nodeIdentify)) {
                addAlignedModelFor(audioModel.uuid, ModelType.MODEL_TYPE_AUDIO, alignedModels)
            } else alignedModels
        }

        is SplitAudioAction -> {
            val cutAudio = action.cutAudio
            val newAudio = action.newAudio

            updateAlignedSource(
                removeSourceUuid = cutAudio.uuid,
                replaceSourceUuid = cutAudio.uuid,
                sourceType = ModelType.MODEL_TYPE_AUDIO,
                alignedModels = alignedModels
            )

            // The result is an entry for newAudio.uuid that copies the rule of the first entry
            // whose sourceUuid equals cutAudio.uuid. If no entry has that uuid, the list comes
            // back unchanged.
            updateAlignedSource(
                removeSourceUuid = cutAudio.uuid,
                replaceSourceUuid = newAudio.uuid,
                sourceType = ModelType.MODEL_TYPE_AUDIO,
                alignedModels = alignedModels
            )
        }

        else -> alignedModels
    }
}

fun reduceEffectAction(action: TimelineAction, alignedModels: List<AlignedModel>): List<AlignedModel> {
    return when (action) {
        is SpecialEffectHolder -> {
            val model = action.model
            val nodeIdentify = model.toNodeIdentify()
            if (AlignPresets.containsNodeType(nodeIdentify)) {
                addAlignedModelFor(model.uuid, ModelType.MODEL_TYPE_EFFECT, alignedModels)
            } else {
                alignedModels
            }
        }

        is CopyEffectAction -> {
            // A copy inherits the rule of the original's entry only if the original already has
            // one. Copying an effect without an entry adds nothing.
            updateAlignedSource(
                removeSourceUuid = action.id,
                replaceSourceUuid = action.newId,
                sourceType = ModelType.MODEL_TYPE_EFFECT,
                alignedModels = alignedModels
            )
        }

        is NamedAction -> {
            deleteAlignedModel(action.getTitle(), ModelType.MODEL_TYPE_EFFECT, alignedModels)
        }

        is SplitEffectAction -> {
            updateAlignedSource(
                removeSourceUuid = action.id,
                replaceSourceUuid = action.id,
                sourceType = ModelType.MODEL_TYPE_EFFECT,
                alignedModels = alignedModels
            )

            updateAlignedSource(
                removeSourceUuid = action.id,
                replaceSourceUuid = action.newId,
                sourceType = ModelType.MODEL_TYPE_EFFECT,
                alignedModels = alignedModels
            )
        }

        else -> {
            alignedModels
        }
    }
}

fun reduceFilterAction(action: FilterClearMarker, alignedModels: List<AlignedModel>): List<AlignedModel> {
    return when (action) {
        is EffectModelAction -> {
            // A filter gets an entry only when its videoId is empty. A filter with a non-empty
            // videoId leaves the list as it is.
            if (action.model.videoId.isEmpty()) {
                addAlignedModelFor(action.model.id, ModelType.MODEL_TYPE_FILTER, alignedModels)
            } else alignedModels
        }

        is FilterModelAction -> {
            deleteAlignedModel(action.model.id, ModelType.MODEL_TYPE_FILTER, alignedModels)
        }

        is DraftActionProvider -> {
            val source = action.source
            updateAlignedSource(
                removeSourceUuid = source.id,
                replaceSourceUuid = source.id,
                sourceType = ModelType.MODEL_TYPE_FILTER,
                alignedModels = alignedModels
            )

            updateAlignedSource(
                removeSourceUuid = source.id,
                replaceSourceUuid = source.newId,
                sourceType = ModelType.MODEL_TYPE_FILTER,
                alignedModels = alignedModels
            )
        }

        else -> {//do nothing
            alignedModels
        }
    }
}

fun reduceStickerAction(action: EditorAction, alignedModels: List<AlignedModel>): List<AlignedModel> {
    return when (action) {
        is InitTextStickerAction -> {
            reduceStickerModel(action.stickerModel, alignedModels)
        }

        is AddStickerAction -> {
            reduceStickerModel(action.stickerModel, alignedModels)
        }

        is SplitStickerAction -> {
            val newSticker = action.newSticker
            val cutSticker = action.cutSticker

            updateAlignedSource(
                removeSourceUuid = cutSticker.uuid,
                replaceSourceUuid = cutSticker.uuid,
                sourceType = ModelType.MODEL_TYPE_STICKER,
                alignedModels = alignedModels
            )

            updateAlignedSource(
                removeSourceUuid = cutSticker.uuid,
                replaceSourceUuid = newSticker.uuid,
                sourceType = ModelType.MODEL_TYPE_STICKER,
                alignedModels = alignedModels
            )
        }

        is CopyStickerAction -> {
            updateAlignedSource(
                removeSourceUuid = action.stickerId,
                replaceSourceUuid = action.newStickerId,
                sourceType = ModelType.MODEL_TYPE_STICKER,
                alignedModels = alignedModels
            )
        }

        is UpdateTextStickerAction -> {
            updateAlignedSource(
                removeSourceUuid = action.stickerId,
                replaceSourceUuid = action.stickerId,
                sourceType = ModelType.MODEL_TYPE_STICKER,
                alignedModels = alignedModels
            )
        }

        is AutoDeleteStickerAction -> {
            deleteAlignedModel(action.stickerId, ModelType.MODEL_TYPE_STICKER, alignedModels)
        }

        is DeleteStickerAction -> {
            deleteAlignedModel(action.stickerId, ModelType.MODEL_TYPE_STICKER, alignedModels)
        }

        is DeleteStickerListAction -> {
            // Each sticker is removed in turn from the running list. An empty sticker list returns
            // the input as it is.
            action.stickerModel.fold(alignedModels) { acc, stickerModel ->
                deleteAlignedModel(stickerModel.uuid, ModelType.MODEL_TYPE_STICKER, acc)
            }
        }

        is AddDefaultCaptionAction -> {
            // Caption stickers skip the preset node-type check and always get the overlapping
            // rule, not the per-type preset rule that addAlignedModelFor uses.
            action.stickerModel.fold(alignedModels) { acc, stickerModel ->
                addAlignedModelByUuid(stickerModel.uuid, ModelType.MODEL_TYPE_STICKER, acc)
            }
        }

        else -> alignedModels
    }
}

/**
 * Shared by the init-text and add-sticker paths. Stickers whose node identify is not a preset node
 * type get no entry.
 */
fun reduceStickerModel(model: StickerModel, alignedModels: List<AlignedModel>): List<AlignedModel> {
    val nodeIdentify = model.toNodeIdentify()
    if (AlignPresets.containsNodeType(nodeIdentify)) {
        return addAlignedModelFor(model.uuid, ModelType.MODEL_TYPE_STICKER, alignedModels)
    }
    return alignedModels
}


/**
 * Appends without checking for duplicates, so callers that must not create duplicates go through
 * addOrUpdateAlignedModel. Works on a copy of the list and logs the new size.
 */
fun appendAlignedModel(
    model: AlignedModel,
    alignedModels: List<AlignedModel>
) = alignedModels.toMutableList().also {
    it.add(model)
}.toList().also {
    Logger.instance.log(TAG, "addAlignedModel size: ${it.size}")
}

fun addOrUpdateAlignedModel(
    newModel: AlignedModel,
    alignedModels: List<AlignedModel>
): List<AlignedModel> {
    // Only the first entry that isAligned reports as matching is considered. For example, with [A,
    // B] and a new N that matches B, the result is [A, N] with N in B's position; if nothing
    // matches, the result is [A, B, N].
    val theModelIndex = alignedModels.indexOfFirst {
        ModelConverters.isAligned(it, newModel)
    }
    if (theModelIndex != -1) {
        return alignedModels.toMutableList().also {
            it[theModelIndex] = newModel
        }.toList().also {
            Logger.instance.log(TAG, "addOrUpdateAlignedModel size: ${it.size}")
        }
    }
    return appendAlignedModel(newModel, alignedModels)
}

fun addAlignedModelFor(
    sourceUuid: String,
    sourceType: ModelType,
    alignedModels: List<AlignedModel>
): List<AlignedModel> {
    // The rule comes from the preset for the source type, so two sources of the same type start
    // with the same preset rule.
    val newModel = AlignedModel(
        sourceUuid = sourceUuid,
        sourceType = sourceType,
        rule = AlignPresets.createAlignRule(sourceType)
    )
    return addOrUpdateAlignedModel(newModel, alignedModels)
}

fun addAlignedModelByUuid(
    sourceUuid: String,
    sourceType: ModelType,
    alignedModels: List<AlignedModel>
): List<AlignedModel> {
    // Unlike addAlignedModelFor, the rule here is built from the overlapping align config
    // converted to a media model rule, whatever the source type is.
    val newModel = AlignedModel(
        sourceUuid = sourceUuid,
        sourceType = sourceType,
        rule = AlignPresets.createOverlappingAlignConfig().toMediaModelRule()
    )
    return addOrUpdateAlignedModel(newModel, alignedModels)
}

fun deleteAlignedModel(
    sourceUuid: String,
    sourceType: ModelType,
    alignedModels: List<AlignedModel>
): List<AlignedModel> {
    // Removes every entry whose uuid and type both match, not just the first one. An entry with
    // the same uuid but a different type is kept. With no match, the result is a copy with the
    // same contents.
    return alignedModels.filter {
        it.sourceUuid != sourceUuid || it.sourceType != sourceType
    }.also {
        Logger.instance.log(TAG, "deleteAlignedModel size: ${it.size}")
    }
}


/**
 * 提供方法更新pk，复制，拆分都用同个逻辑
 */
fun updateAlignedSource(
    removeSourceUuid: String,
    replaceSourceUuid: String,
    sourceType: ModelType,
    alignedModels: List<AlignedModel>
): List<AlignedModel> {
    // The lookup compares only sourceUuid and ignores the type. The first entry with that uuid
    // supplies the rule that the new entry takes over.
    val index = alignedModels.indexOfFirst { it.sourceUuid == removeSourceUuid }
    // If the source has no entry, the input list itself is returned, so copying, splitting or
    // updating an unaligned source never creates one.
    if (index == -1) return alignedModels
    val theModel = alignedModels[index]
    // When removeSourceUuid equals replaceSourceUuid, this rebuilds the entry from its own rule
    // and passes it to addOrUpdateAlignedModel. Whether the old entry is replaced or the rebuilt
    // one is appended depends on what isAligned reports.
    val newModel = AlignedModel(
        sourceUuid = replaceSourceUuid,
        sourceType = sourceType,
        rule = theModel.rule
    )
    return addOrUpdateAlignedModel(newModel, alignedModels)
}

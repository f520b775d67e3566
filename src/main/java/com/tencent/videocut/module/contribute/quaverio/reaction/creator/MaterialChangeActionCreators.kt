/*
 * Builds the redux action creators for the template material pages. Each public creator returns a
 * lambda that reads the current ContributeState, ignores the Store, and yields an Action carrying
 * rebuilt material lists. Private list extensions do the per-item work: they flip lock,
 * replaceable or editable flags by uuid, and they set preview flags by uuid or by timeline
 * position. They work through map and data-class copy rather than mutation. Preview actions carry
 * the video and text lists plus the audio list unchanged. Lock actions pick a video,
 * picture-in-picture or text action by material type.
 */
package com.tencent.videocut.module.contribute.quaverio.reaction.creator

import com.tencent.videocut.module.contribute.model.MaterialType
import com.tencent.videocut.module.contribute.quaverio.TemplateMaterialLockPageType
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import com.tencent.videocut.module.contribute.quaverio.reaction.MaterialChangeType
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.MediaItem
import com.tencent.videocut.template.StickerItem
import com.tencent.videocut.template.Template
import app.contribute.model.TemplateMaterialModel
import template.contribute.state.ContributeState
import template.contribute.state.TemplateContributeState
import quaverio.action.ConfirmDescriptionClickAction
import quaverio.action.MaterialDataChangeAction
import quaverio.action.PipDataChangeAction
import quaverio.action.TextDataChangeAction
import quaverio.action.VideoDataChangeAction
import app.edit.core2.Action

/**
 * 素材列表, 锁定或者预览时候的功能拓展
 */
private fun TemplateMaterialModel.getMaterialMediaItems(template: Template): List<MediaItem>? {
    val resource = template.resource
    // Video and picture materials read mediaItems and every other type reads
    // pictureInPictureItems, so the result is null when the template has no resource.
    return if (type == MaterialType.VIDEO || type == MaterialType.PICTURE) {
        resource?.mediaItems
    } else {
        resource?.pictureInPictureItems
    }?.map { mediaItem ->
        // 翻转uuid判断
        val toggledResource = mediaItem.mediaResource?.let {
            // This copy is built for every item, but it is kept only for the item whose identifier
            // equals the material uuid; all other items pass through untouched.
            it.copy(isReplaceable = !it.isReplaceable)
        }
        if (mediaItem.mediaResource?.identifier == this.uuid) {
            mediaItem.copy(
                mediaResource = toggledResource
            )
        } else {
            mediaItem
        }
    }
}

/**
 * 文字列表, 画中画, 素材表, 锁定或者预览时候的功能拓展
 */
private fun List<TemplateMaterialModel>?.toggleMaterialFlags(items: TemplateMaterialModel): List<TemplateMaterialModel> =
    this?.map { model ->
        // 翻转uuid判断
        model.copy(
            isLocked = if (items.uuid == model.uuid) {
                // Only the model whose uuid equals the clicked material flips its lock flag. A
                // null receiver list gives an empty list, not null.
                !model.isLocked
            } else {
                model.isLocked
            }
        )
    } ?: emptyList()

/**
 * 素材列表, 按uuid设置预览状态
 */
private fun List<TemplateMaterialModel>.updateSelectedMaterials(materialMaterial: TemplateMaterialModel): Collection<TemplateMaterialModel> =
    this.map {
        // Exactly the uuid-matching entries become previewing and all others are cleared, so
        // selecting one material deselects the previous one.
        it.copy(isPreviewing = materialMaterial.uuid == it.uuid)
    }

/**
 * 文字样式列表, 锁定时按uuid翻转可编辑状态
 */
private fun Map<String, StickerItem>.toggleStickerEditable(items: TemplateMaterialModel): Map<String, StickerItem> =
    this.mapValues { (key, stickItem) ->
        if (key == items.uuid) {
            // The map key is compared with the material uuid, so the flag flips only when textMap
            // is keyed by material uuid.
            stickItem.copy(isEditable = !stickItem.isEditable)
        } else {
            stickItem
        }
    }

/**
 * Clears isPreviewing on every item and leaves isLocked and all other fields as they are.
 */
fun List<TemplateMaterialModel>.clearMaterialFlags(): Collection<TemplateMaterialModel> = this.map {
    it.copy(isPreviewing = false)
}

/**
 * 清除视频预览状态, 按时间预览对应的文字
 */
private fun createPreviewChangeAction(
    dataState: TemplateContributeState,
    timeUs: Long,
    contributeState: ContributeState
): MaterialDataChangeAction {
    // Text-tab variant: all video previews are cleared while text previews follow the playhead.
    val videoList = dataState.videoMaterial
    val videoMaterials = mutableListOf<TemplateMaterialModel>().apply {
        addAll(videoList.clearMaterialFlags())
    }
    val textList = dataState.textState.textMaterial
    val textMaterials = mutableListOf<TemplateMaterialModel>().apply {
        addAll(textList.filterMaterialsAtTime(timeUs))
    }
    return MaterialDataChangeAction(
        videoData = videoMaterials,
        textData = textMaterials,
        audioData = contributeState.templateContributeState.audioMaterial,
        changeType = MaterialChangeType.PREVIEW,
    )
}

/**
 * 素材列表, 预览时候的功能拓展
 */
private fun List<TemplateMaterialModel>.filterMaterialsAtTime(timeUs: Long): Collection<TemplateMaterialModel> {
    // True when an item that is not yet previewing covers timeUs, which forces the flags to be
    // recomputed.
    val hasNoLockedAndTimeInRange = this.any { materialItem ->
        !materialItem.isPreviewing && materialItem.startTime <= timeUs && materialItem.startTime + materialItem.duration > timeUs
    }
    val previewingItems = this.filter { it.isPreviewing }
    if (previewingItems.isNotEmpty()) {
        // 正在预览的素材都还在当前时间前后10秒内
        val allPreviewingNearTime = previewingItems.all { previewingItem ->
            val startTime = previewingItem.startTime
            // This window is the item's range widened by 10 * 1000 on each side, in timeUs units,
            // and it is inclusive at both ends.
            startTime - 10 * 1000 <= timeUs && startTime + previewingItem.duration + 10 * 1000 >= timeUs
        }
        // Current previews are kept while the playhead stays near them and nothing new starts.
        // Example: an item starts at 0 with duration 5000, timeUs is 12000 and no other item
        // covers that time; since 12000 <= 15000, the list is returned as is.
        if (allPreviewingNearTime && !hasNoLockedAndTimeInRange) {
            return this
        }
    }
    val previewStatus = map { materialItem ->
        val startTime = materialItem.startTime
        // The start is inclusive and the end exclusive: an item starting at 0 with duration 5000
        // covers 4999 but not 5000.
        startTime <= timeUs && startTime + materialItem.duration > timeUs
    }
    // The same list is returned when no flag would change, so no copies are made.
    return if (indices.all { index -> previewStatus[index] == this[index].isPreviewing }) {
        this
    } else {
        mapIndexed { index, model ->
            model.copy(isPreviewing = previewStatus[index])
        }
    }
}

/**
 * 描述文字列表
 * 拖动时间轴的过程中 重置文字预览状态 应预览对应的文字描述
 */
private fun createPreviewChangeActionAtTime(dataState: TemplateContributeState, timeUs: Long, contributeState: ContributeState): MaterialDataChangeAction {
    // Mirror of createPreviewChangeAction: previews follow the playhead on videos and are cleared
    // on texts.
    val videoList = dataState.videoMaterial
    val videoMaterials = mutableListOf<TemplateMaterialModel>().apply {
        addAll(videoList.filterMaterialsAtTime(timeUs))
    }

    val textList = dataState.textState.textMaterial
    val textMaterials = mutableListOf<TemplateMaterialModel>().apply {
        addAll(textList.clearMaterialFlags())
    }

    return MaterialDataChangeAction(
        videoData = videoMaterials,
        textData = textMaterials,
        audioData = contributeState.templateContributeState.audioMaterial,
        changeType = MaterialChangeType.PREVIEW
    )
}

/**
 * 当点击带有预览的文字的时候
 */
fun createMaterialPreviewChangeAction(templateMaterialModel: TemplateMaterialModel): (ContributeState, Store<ContributeState>) -> Action? = { state, _ ->

    val dataState = state.templateContributeState

    val videoList = dataState.videoMaterial
    val videoMaterials = mutableListOf<TemplateMaterialModel>().apply {
        // Both lists use the same uuid, so the clicked material previews in whichever list holds
        // it, and every other item in both lists stops previewing.
        addAll(videoList.updateSelectedMaterials(templateMaterialModel))
    }

    val textList = dataState.textState.textMaterial
    val textMaterials = mutableListOf<TemplateMaterialModel>().apply {
        addAll(textList.updateSelectedMaterials(templateMaterialModel))
    }

    MaterialDataChangeAction(
        videoData = videoMaterials,
        textData = textMaterials,
        audioData = state.templateContributeState.audioMaterial,
        changeType = MaterialChangeType.PREVIEW
    )
}

/**
 * 点击锁定按钮时翻转对应素材的锁定状态
 */
fun createMaterialLockChangeAction(templateMaterialModel: TemplateMaterialModel): (ContributeState, Store<ContributeState>) -> Action? = { state, _ ->
    val dataState = state.templateContributeState
    when (templateMaterialModel.type) {
        // Video and picture share this branch. The action pairs the toggled lock flags with the
        // template's media items, where the matching resource has isReplaceable flipped.
        MaterialType.VIDEO, MaterialType.PICTURE -> {
            val videoList = dataState.videoMaterial
            val videoMaterials = mutableListOf<TemplateMaterialModel>().apply {
                addAll(videoList.toggleMaterialFlags(templateMaterialModel))
            }
            val mediaItems = templateMaterialModel.getMaterialMediaItems(
                template = state.template
            ) ?: emptyList()

            VideoDataChangeAction(
                videoData = videoMaterials,
                materialId = templateMaterialModel.uuid,
                mediaItems = mediaItems,
                changeType = MaterialChangeType.LOCK
            )
        }

        MaterialType.PIP -> {
            // Lock flags are toggled within videoMaterial, while getMaterialMediaItems takes the
            // media items from pictureInPictureItems for this type.
            val pipList = dataState.videoMaterial
            val pipMaterials = mutableListOf<TemplateMaterialModel>().apply {
                addAll(pipList.toggleMaterialFlags(templateMaterialModel))
            }
            val mediaItems = templateMaterialModel.getMaterialMediaItems(
                template = state.template
            ) ?: emptyList()

            PipDataChangeAction(
                videoData = pipMaterials,
                materialId = templateMaterialModel.uuid,
                mediaItems = mediaItems,
                changeType = MaterialChangeType.LOCK
            )
        }

        else -> {
            // Every remaining type, including TEXT, AUDIO and UNDEFINED, is handled as text: the
            // lock flag flips in the text list and the matching sticker's isEditable flips.
            val textList = dataState.textState.textMaterial
            val textMaterials = mutableListOf<TemplateMaterialModel>().apply {
                addAll(textList.toggleMaterialFlags(templateMaterialModel))
            }
            val stickerItems = state.templateContributeState.textState.textMap.toggleStickerEditable(templateMaterialModel)
            TextDataChangeAction(
                textData = textMaterials,
                materialId = templateMaterialModel.uuid,
                textItems = stickerItems,
                changeType = MaterialChangeType.LOCK
            )
        }
    }
}

/**
 * 根据时间轴拖动 预览对应的素材
 */
fun createMaterialPreviewSyncAction(timeUs: Long): (ContributeState, Store<ContributeState>) -> Action? = { state, _ ->

    val dataState = state.templateContributeState
    val currentPage = dataState.page
    val materialPage = dataState.templateMaterialLockSettingState.templateMaterialLockPageType
    val materialAction = when (materialPage) {
        // The lock tab decides which list follows the playhead: the video tab follows videos and
        // the text tab follows texts, while the audio tab gives a null action.
        TemplateMaterialLockPageType.MATERIAL_LOCK_VIDEO ->
            createPreviewChangeActionAtTime(dataState, timeUs, state)

        TemplateMaterialLockPageType.MATERIAL_LOCK_TEXT ->
            createPreviewChangeAction(dataState, timeUs, state)

        else -> null
    }
    if (currentPage == TemplatePageType.DESCRIPTION_SETTING) {
        // The description page overrides the tab choice and always follows videos, even when the
        // tab would have given null.
        createPreviewChangeActionAtTime(dataState, timeUs, state)
    } else {
        materialAction
    }
}

/**
 * 视频文字-点击确定按钮
 */
fun createConfirmDescriptionClickAction(des: String): (ContributeState, Store<ContributeState>) -> Action? = { state, _ ->
    // 开启文字预览的uuid
    val dataState = state.templateContributeState
    val descriptionMaterialId = dataState.descriptionSettingState.editingMaterial?.uuid ?: ""
    val videoList = dataState.videoMaterial.map {
        // Only the material being edited gets the new description, but every video item stops
        // previewing; without an editing material, the fallback id is still sent as materialId.
        if (descriptionMaterialId == it.uuid) {
            it.copy(
                isPreviewing = false,
                desc = des,
            )
        } else {
            it.copy(isPreviewing = false)
        }
    }
    ConfirmDescriptionClickAction(
        videoData = videoList,
        materialId = descriptionMaterialId
    )
}

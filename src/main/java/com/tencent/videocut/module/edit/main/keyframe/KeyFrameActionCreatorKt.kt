/*
 * Turns a tap on the key-frame tool into an edit action: it adds a key frame at the current player
 * time to the selected clip, picture-in-picture or sticker, or removes the key frame that is
 * already selected. keyFrameToolClick checks the disable flag and the player progress, then picks
 * a creator by the selected item's type. Each creator finds its target in EditState, chooses a
 * start time and speed, and passes them to KeyFrameOpsRule.addKeyFrame. The result is wrapped in
 * an AddKeyFrameAction tagged with the target type and id.
 */
package com.tencent.videocut.module.edit.main.keyframe

import app.clip.convert.getResId
import app.clip.convert.getSpeed
import app.clip.convert.getTransformAt
import app.clip.convert.getUuid
import app.video.cut.clip.convert.toTransform
import keyframe.convert.toKeyFrameParams
import app.edit.state.EditState
import app.edit.action3.AddKeyFrameAction
import app.edit.action3.RemoveKeyFrameAction
import app.edit.core2.Action
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.module.edit.main.pip.getCurrentPip as getSelectedPip
import com.tencent.videocut.module.edit.quaverio.middleware.getClipTimeRange
import com.tencent.videocut.module.edit.quaverio.middleware.getSelectedClip
import com.tencent.videocut.reduxcore.Store

/**
 * Returns null if no clip is selected or its time range can't be found; the start of that range is
 * passed to addKeyFrame with the clip's own speed.
 */
private fun createClipKeyFrameAction(state: EditState, time: Long): Action? {
    val selectedClip = getSelectedClip(state) ?: return null
    val startTime = getClipTimeRange(state, selectedClip.getResId())?.first ?: return null

    val item = KeyFrameOpsRule.addKeyFrame(
        selectedClip.toKeyFrameParams(), time, startTime, selectedClip.getSpeed()
    )
    return AddKeyFrameAction(KeyFrameTargetType.CLIP, selectedClip.getResId(), item)
}

/**
 * The pip's startOffset is the start time here. Null if no pip is selected or it has no media
 * clip.
 */
private fun createPipKeyFrameAction(state: EditState, time: Long): Action? {
    val pip = getSelectedPip(state) ?: return null
    val mediaClip = pip.mediaClip ?: return null

    val item = KeyFrameOpsRule.addKeyFrame(
        mediaClip.toKeyFrameParams(),
        time,
        pip.startOffset,
        pip.getSpeed()
    )
    return AddKeyFrameAction(KeyFrameTargetType.PIP, pip.getUuid(), item)
}

/**
 * Finds the sticker whose uuid matches the selected timeline item's id; null if none matches.
 */
private fun createStickerKeyFrameAction(state: EditState, time: Long): Action? {
    val sticker = state.timeLineState.selectedItem?.id?.let { stickerId ->
        state.mediaModel.stickers.find { it.uuid == stickerId }
    } ?: return null

    // The key frame's transform is the sticker's own, replacing the converter's default transform.
    val base = sticker.toTransform()

    // Speed is fixed at 1f for stickers, unlike clips and pips.
    val item = KeyFrameOpsRule.addKeyFrame(
        sticker.toKeyFrameParams().copy(transform = base),
        time,
        sticker.startTime,
        1f,
        true
    )
    return AddKeyFrameAction(KeyFrameTargetType.STICKER, sticker.uuid, item)
}

/**
 * The returned lambda ignores its Store argument and yields null when the tool is disabled or the
 * player has no progress value.
 */
fun keyFrameToolClick(): (EditState, Store<EditState>) -> Action? = lambda@{ state, _ ->
    if (state.toolState.keyFrameState.disable) return@lambda null

    val time: Long? = PlayerProgressRepository.getInstance().progress.value
    // The bare expression with an elvis return exits when progress is null; after it, time is
    // smart-cast to Long.
    time
        ?: return@lambda null

    val uid = state.toolState.keyFrameState.selectedKeyFrameId
    val selectedItem = state.timeLineState.selectedItem

    // selected item type: 1 = clip, 7 = picture-in-picture, 4 = sticker
    if (uid.isNullOrEmpty()) when (selectedItem?.type) {
        1 -> createClipKeyFrameAction(state, time)
        7 -> createPipKeyFrameAction(state, time)
        4 -> createStickerKeyFrameAction(state, time)
        else -> null
    } else selectedItem?.let { RemoveKeyFrameAction(it.type, it.id, uid) }
}

/*
 * Applies editing actions to an immutable list of picture-in-picture models and returns the
 * resulting list, never mutating the input. applyAction picks one helper by the action's runtime
 * type; each helper locates its target pip either by the pip's getUuid() or by its clip's
 * getResId(), then rebuilds it through data-class copy (or PipCopier.copy) down the chain pip →
 * mediaClip → resource, filter, mask, transform or keyFrame, and writes it into a mutable copy of
 * the list. The object keeps no state of its own; only fitToBackground reads outside data, from
 * the edit state and a MediaProvider obtained through Router. Some helpers return the input list
 * itself when nothing matches while others return a fresh copy, so reference identity is not a
 * reliable signal that something changed.
 */
package app.animation.switchmap

import app.download.stretch.replaceMask
import app.draft.media.MediaProvider
import app.edit.pip.toKeyFrameParams
import app.edit.state.EditState
import app.edit.action3.AddClipAction
import app.edit.action3.AddKeyFrameAction
import app.edit.action3.AddMaskAction
import app.edit.action3.AddPipFilterAction
import app.edit.action3.ApplyVoiceChangeAction
import app.edit.action3.CancelVoiceChangeAction
import app.edit.action3.ChangeAllVideoVolumeAction
import app.edit.action3.ChangeBatchVolumeAction
import app.edit.action3.ChangeMaskFeatherAction
import app.edit.action3.ChangeMaskRadiusAction
import app.edit.action3.ChangeMaskTransformAction
import app.edit.action3.ChangeMaskTypeAction
import app.edit.action3.ChangePipFadeInAction
import app.edit.action3.ChangePipFadeOutAction
import app.edit.action3.ChangingPipVolumeAction
import app.edit.action3.DeletePipFilterAction
import app.edit.action3.GlobalApplyFilterAction
import app.edit.action3.InvertMaskAction
import app.edit.action3.MaskOperateEndAction
import app.edit.action3.MovingPipAction
import app.edit.action3.NoDataAction
import app.edit.action3.PipListAction
import app.edit.action3.RemoveKeyFrameAction
import app.edit.action3.ReplacePipFilterAction
import app.edit.action3.ResourceSource
import app.edit.action3.SavePipFadeExitAction
import app.edit.action3.ToastMessageAction
import app.edit.action3.UpdatePipTrackIndexAction
import app.edit.action3.UpdateRatioAction
import app.edit.action3.VoiceChangeAllAction
import app.edit.action3.VoiceTurnAction
import app.render.defaultTransform
import app.render.SizeUtils
import app.clip.convert.PipCopier
import app.clip.convert.getResId
import app.clip.convert.getUuid
import app.edit.core2.Action
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule

/**
 * 画中画 Action → Model 应用器
 * 统一接受 Action 对象并应用到 PiPModel
 */
object PipActionApplier {

    /** 将单个 Action 应用到 PiPModel 列表 */
    fun applyAction(action: Action, pips: List<PipModel>, editState: EditState?): List<PipModel> {
        // Branches are tested top to bottom, so an action matching more than one listed type is
        // handled only by the first. Unlisted actions return the same list instance. NoDataAction,
        // ToastMessageAction and MaskOperateEndAction all end up clearing the frequent-update flag
        // on key frames.
        return when (action) {
            is PipListAction -> action.pips
            is ChangingPipVolumeAction -> setPipVolume(action, pips)
            is ChangeAllVideoVolumeAction -> setAllPipVolume(action, pips)
            is AddPipFilterAction -> setFilter(action, pips)
            is DeletePipFilterAction -> clearFilter(action, pips)
            is ReplacePipFilterAction -> setFilterIntensity(action, pips)
            is GlobalApplyFilterAction -> setColorFilter(action, pips)
            is MovingPipAction -> setTransform(action, pips)
            is UpdateRatioAction -> setRenderSize(action, pips)
            is ResourceSource -> replaceClipResourceFromAction(action, pips)
            is VoiceTurnAction -> setPipMute(action, pips)
            is ChangeBatchVolumeAction -> setResourceVolumes(action, pips)
            is ApplyVoiceChangeAction -> replaceResource(action, pips)
            is CancelVoiceChangeAction -> replaceTrackResource(action, pips)
            is UpdatePipTrackIndexAction -> moveLayer(action, pips)
            is VoiceChangeAllAction -> setPipResources(action, pips)
            is AddKeyFrameAction -> setKeyFrame(action, pips)
            is RemoveKeyFrameAction -> setMaskKeyFrame(action, pips)
            is NoDataAction, is ToastMessageAction, is MaskOperateEndAction -> clearFrequentKeyFrames(pips)
            is ChangePipFadeInAction -> setResourceSpeed(action, pips)
            is ChangePipFadeOutAction -> setResourceDuration(action, pips)
            is SavePipFadeExitAction -> setResourceTrim(action, pips)
            is AddMaskAction -> setMaskShape(action, pips)
            is ChangeMaskTypeAction -> setMaskProperties(action, pips)
            is InvertMaskAction -> setMaskInvert(action, pips)
            is ChangeMaskRadiusAction -> setMaskScale(action, pips)
            is ChangeMaskTransformAction -> setMaskTransform(action, pips)
            is ChangeMaskFeatherAction -> setMaskFeather(action, pips)
            is AddClipAction -> {
                // Added clips only matter here as the input for sizing; a null editState makes
                // fitToBackground return the list unchanged.
                val clipList = action.list
                fitToBackground(clipList, pips, editState)
            }
            else -> pips
        }
    }

    /** 替换画中画资源，未找到时返回原列表 */
    fun replacePipResource(clipId: String, newResource: ResourceModel, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        // indexOfFirst yields -1 when no pip matches; with duplicate ids only the first is
        // replaced.
        val targetIndex = currentPips.indexOfFirst { it.getUuid() == clipId }
        if (targetIndex >= 0) {
            val pip = currentPips[targetIndex]
            val clip = pip.mediaClip
            // A pip with no mediaClip still gets replaced by a copy, but its clip stays null, so
            // no resource is set.
            val newClip = clip?.copy(resource = newResource)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
            return currentPips.toList()
        }
        return pips
    }

    /** 调整图层顺序 */
    fun moveLayer(action: UpdatePipTrackIndexAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val index = currentPips.indexOfFirst { it.getUuid() == action.pipId }
        // Returns the original list when the id is unknown.
        if (index < 0) return pips
        val targetModel = currentPips[index]
        // Only the target's trackIndex is written; other pips keep their indices, so nothing is
        // shifted to make room.
        currentPips[index] = targetModel.copy(trackIndex = action.trackIndex)
        return currentPips.toList()
    }

    /** 设置画中画音量 */
    fun setPipVolume(action: ChangingPipVolumeAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.getUuid() == action.id }
        if (targetIndex >= 0) {
            val originPip = currentPips[targetIndex]
            // Muted is derived from an exact zero: volume 0.3f gives muted false, 0f gives muted
            // true.
            currentPips[targetIndex] = PipCopier.copy(originPip, volume = action.volume, muted = action.volume == 0f)
        }
        // A fresh copy is returned even when no pip matched.
        return currentPips.toList()
    }

    /** 设置画中画滤镜 */
    fun setFilter(action: AddPipFilterAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        // The filter's videoId is compared against the pip uuid, not the clip resource id.
        val targetIndex = currentPips.indexOfFirst { it.getUuid() == action.model.videoId }
        if (targetIndex >= 0) {
            // Builds a whole new filter from the action, replacing any existing filter including
            // its time range.
            val filterModel = FilterModel(
                action.model.id,
                action.model.lut,
                action.model.color,
                action.model.startTimeUs,
                action.model.durationUs
            )
            val pip = currentPips[targetIndex]
            val clip = pip.mediaClip
            // When the pip has no clip, the filter is dropped and the clip stays null.
            val newClip = clip?.copy(filter = filterModel)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips.toList()
    }

    /** 清除画中画滤镜 */
    fun clearFilter(action: DeletePipFilterAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.getUuid() == action.model.videoId }
        if (targetIndex >= 0) {
            val pip = currentPips[targetIndex]
            val clip = pip.mediaClip
            // Removes the filter by setting it to null; the rest of the clip is kept.
            val newClip = clip?.copy(filter = null)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips.toList()
    }

    /** 替换画中画滤镜的 lut 与 color */
    fun setFilterIntensity(action: ReplacePipFilterAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.getUuid() == action.model.videoId }
        if (targetIndex >= 0) {
            val pip = currentPips[targetIndex]
            val currentFilter = pip.mediaClip?.filter
            // Only lut and color change, keeping id and time range; if the clip has no filter yet,
            // newFilter is null and no filter is created.
            val newFilter = currentFilter?.copy(lut = action.model.lut, color = action.model.color)
            val newClip = pip.mediaClip?.copy(filter = newFilter)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips.toList()
    }

    /** 设置画中画变换 */
    fun setTransform(action: MovingPipAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.getUuid() == action.id }
        if (targetIndex >= 0) {
            // Reads from pips rather than currentPips; both hold the same element at this index.
            val pip = pips[targetIndex]
            val clip = pip.mediaClip
            // The default transform is only a fallback for a clip whose transform is null; a null
            // clip still yields a null clip below.
            val transform = clip?.transform ?: defaultTransform()
            // Only rotate, scale and anchorPoint are overwritten, so fields such as renderSize
            // survive.
            val newTransform = transform.copy(rotate = action.rotate, scale = action.scale, anchorPoint = action.anchorPoint)
            // Transform and key frames are replaced in one copy so both come from the same action.
            val newClip = clip?.copy(transform = newTransform, keyFrame = action.keyFrameModel)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips.toList()
    }

    /** 更新画中画渲染尺寸 */
    fun setRenderSize(action: UpdateRatioAction, pips: List<PipModel>): List<PipModel> {
        // Without a render size in the action, the list is returned unchanged.
        val renderSize = action.model.renderSize ?: return pips
        return pips.map { pip ->
            val clip = pip.mediaClip
            val transform = clip?.transform
            // A pip with no clip or no transform compares as null, which differs from the non-null
            // size, so it is still copied; its transform stays null while key frames are passed
            // through applyRenderSize.
            if (transform?.renderSize != renderSize) {
                // Key frames are converted to the new render size together with the transform so
                // both describe the same canvas.
                val newKeyFrame = KeyFrameOpsRule.applyRenderSize(clip?.keyFrame, renderSize)
                val newTransform = transform?.copy(renderSize = renderSize)
                val newClip = clip?.copy(transform = newTransform, keyFrame = newKeyFrame)
                pip.copy(mediaClip = newClip)
            } else pip
        }
    }

    /** 使用默认空轨道颜色背景时，画中画渲染尺寸跟随片段尺寸 */
    fun fitToBackground(clips: List<MediaClip>, pips: List<PipModel>, editState: EditState?): List<PipModel> {
        // All checks below must pass, in this order, before any pip is resized; a failed check
        // returns the original list.
        val mediaModel = editState?.mediaModel ?: return pips
        // The provider is looked up on each call rather than held by the object.
        val provider = Router.getService(MediaProvider::class.java)
        if (!provider.isTransparentPlaceholder(mediaModel)) return pips
        // Resizing happens only when the background material id equals this literal.
        if (mediaModel.backgroundModel?.materialId != "DEFAULT_EMPTY_TRACK_COLOR_BACKGROUND_ID") return pips
        // The target size is computed from the added clips; a null result leaves pips untouched.
        val targetSize = SizeUtils.calcSize(clips) ?: return pips
        return pips.map { pip ->
            val clip = pip.mediaClip
            val transform = clip?.transform
            // Same per-pip rule as setRenderSize, using the size derived from the clips instead of
            // one carried by an action.
            if (transform?.renderSize != targetSize) {
                val newKeyFrame = KeyFrameOpsRule.applyRenderSize(clip?.keyFrame, targetSize)
                val newTransform = transform?.copy(renderSize = targetSize)
                val newClip = clip?.copy(transform = newTransform, keyFrame = newKeyFrame)
                pip.copy(mediaClip = newClip)
            } else pip
        }
    }

    /** 仅当原资源为视频时替换画中画资源，否则返回原列表 */
    fun replaceVideoResource(clipId: String, newResource: ResourceModel, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.getUuid() == clipId }
        if (targetIndex >= 0) {
            val pip = currentPips[targetIndex]
            val clip = pip.mediaClip
            // A null clip gives a null type and also returns here, so clip is known non-null
            // below. A pip whose resource is not a video, such as an image, keeps its resource.
            if (clip?.resource?.type != MediaType.VIDEO) return pips
            val newClip = clip.copy(resource = newResource)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
            return currentPips.toList()
        }
        return pips
    }

    /** 替换画中画资源 Action 入口 */
    fun replaceClipResourceFromAction(action: ResourceSource, pips: List<PipModel>): List<PipModel> {
        // Unlike the voice-change entries, this path refuses non-video resources.
        return replaceVideoResource(action.resourceId, action.resourceModel, pips)
    }

    /** 批量设置画中画资源音量 */
    fun setResourceVolumes(action: ChangeBatchVolumeAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        // Setting elements by index while iterating does not change the list's size, so the loop
        // can write into the list it walks.
        currentPips.forEachIndexed { index, pip ->
            val originPip = pip
            val clip = originPip.mediaClip
            val clipId = originPip.getUuid()
            // Pips whose uuid is absent from volumeMap are skipped and kept as is.
            val newVolume = action.volumeMap[clipId] ?: return@forEachIndexed
            // Writes resource.volume directly and leaves the muted flag alone, unlike the
            // PipCopier-based volume paths.
            val newResource = clip?.resource?.copy(volume = newVolume)
            val newClip = clip?.copy(resource = newResource)
            val newPip = originPip.copy(mediaClip = newClip)
            currentPips[index] = newPip
        }
        return currentPips.toList()
    }

    /** 替换画中画资源 Action 入口 */
    fun replaceResource(action: ApplyVoiceChangeAction, pips: List<PipModel>): List<PipModel> {
        // No media type check is made here, unlike replaceClipResourceFromAction.
        return replacePipResource(action.uuid, action.newModel, pips)
    }

    /** 替换画中画资源 Action 入口 */
    fun replaceTrackResource(action: CancelVoiceChangeAction, pips: List<PipModel>): List<PipModel> {
        // Cancelling goes through the same replacement as applying, with the resource carried by
        // the action.
        return replacePipResource(action.uuid, action.newModel, pips)
    }

    /** 将滤镜的 lut 与 color 合并到所有画中画 */
    fun setColorFilter(action: GlobalApplyFilterAction, pips: List<PipModel>): List<PipModel> {
        // action.model may be null, in which case both values passed to mergeFilter are null.
        val lutModel = action.model?.lut
        val colorModel = action.model?.color
        // Every pip is mapped, including those with no clip, whose clip stays null.
        return pips.map { pip ->
            val originFilterModel = pip.mediaClip?.filter
            val targetFilterModel = FilterClipReducer.mergeFilter(originFilterModel, lutModel, colorModel)
            pip.copy(mediaClip = pip.mediaClip?.copy(filter = targetFilterModel))
        }
    }

    /** 设置画中画关键帧 */
    fun setKeyFrame(action: AddKeyFrameAction, pips: List<PipModel>): List<PipModel> {
        // Key frames targeting anything other than a pip leave the list unchanged.
        if (action.type != KeyFrameTargetType.PIP) return pips
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.getUuid() == action.uuid }
        if (targetIndex >= 0) {
            val pip = currentPips[targetIndex]
            val clip = pip.mediaClip
            val newClip = clip?.copy(keyFrame = action.keyFrameModel)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
            // Returns the mutable working list itself rather than a read-only copy.
            return currentPips
        }
        return pips
    }

    /** 删除画中画关键帧后更新变换与遮罩 */
    fun setMaskKeyFrame(action: RemoveKeyFrameAction, pips: List<PipModel>): List<PipModel> {
        // Only removal actions with type 7 are handled; any other type returns the list unchanged.
        if (action.type != 7) return pips
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.getUuid() == action.uuid }
        if (targetIndex >= 0) {
            val pip = currentPips[targetIndex]
            // The pip's current state is turned into key frame params and recomputed without the
            // removed frame, giving the new key frame model, transform and mask values together.
            val params = KeyFrameOpsRule.applyKeyFrame(pip.toKeyFrameParams(), action.keyFrameId)
            val clip = pip.mediaClip
            val mask = clip?.maskModel
            // Mask values from params are applied only when the clip already has a mask; otherwise
            // they are dropped and the mask stays null.
            val newMaskModel = if (mask != null) {
                mask.copy(
                    transform = params.maskTransform,
                    radius = params.maskRadius,
                    feather = params.maskFeather
                )
            } else null
            // Key frames, transform and mask are written in one copy so they stay consistent with
            // each other.
            val newClip = clip?.copy(
                keyFrame = params.model,
                transform = params.transform,
                maskModel = newMaskModel
            )
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
            return currentPips
        }
        return pips
    }

    /** 设置画中画淡入时长 */
    fun setResourceSpeed(action: ChangePipFadeInAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        // Fade helpers match on the clip's resource id instead of the pip uuid; a pip without a
        // clip never matches.
        val targetIndex = currentPips.indexOfFirst { it.mediaClip?.getResId() == action.videoId }
        if (targetIndex >= 0) {
            val pip = pips[targetIndex]
            val clip = pip.mediaClip
            // Only the fade-in duration changes; fade-out is kept.
            val newResource = clip?.resource?.copy(fadeInDuration = action.fadeInDuration)
            val newClip = clip?.copy(resource = newResource)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        // A fresh copy is returned even when no pip matched.
        return currentPips
    }

    /** 设置画中画淡出时长 */
    fun setResourceDuration(action: ChangePipFadeOutAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.mediaClip?.getResId() == action.videoId }
        if (targetIndex >= 0) {
            val pip = pips[targetIndex]
            val clip = pip.mediaClip
            // Only the fade-out duration changes; fade-in is kept.
            val newResource = clip?.resource?.copy(fadeOutDuration = action.fadeOutDuration)
            val newClip = clip?.copy(resource = newResource)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips
    }

    /** 设置画中画淡入淡出 */
    fun setResourceTrim(action: SavePipFadeExitAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.mediaClip?.getResId() == action.videoId }
        if (targetIndex >= 0) {
            val pip = pips[targetIndex]
            val clip = pip.mediaClip
            // Both fade durations are written in one copy.
            val newResource = clip?.resource?.copy(
                fadeInDuration = action.fadeInDuration,
                fadeOutDuration = action.fadeOutDuration
            )
            val newClip = clip?.copy(resource = newResource)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips
    }

    /** 设置遮罩 */
    fun setMaskShape(action: AddMaskAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.mediaClip?.getResId() == action.id }
        if (targetIndex >= 0) {
            val pip = pips[targetIndex]
            val clip = pip.mediaClip
            // The whole mask is replaced by the action's mask, together with the key frames.
            val newClip = clip?.copy(keyFrame = action.keyFrameModel, maskModel = action.mask)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips
    }

    /** 设置遮罩类型 */
    fun setMaskProperties(action: ChangeMaskTypeAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.mediaClip?.getResId() == action.id }
        if (targetIndex >= 0) {
            val pip = currentPips[targetIndex]
            val clip = pip.mediaClip
            // A null maskType updates only the key frames and keeps the existing mask.
            val newClip = if (action.maskType == null) {
                clip?.copy(keyFrame = action.keyFrameModel)
            } else {
                // Rebuilds the existing mask for the new type and shader; when the clip has no
                // mask, newMask is null and no mask is created.
                val newMask = clip?.maskModel?.replaceMask(action.maskType!!, action.shaderRes)
                clip?.copy(keyFrame = action.keyFrameModel, maskModel = newMask)
            }
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips
    }

    /** 设置遮罩羽化 */
    fun setMaskFeather(action: ChangeMaskFeatherAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.mediaClip?.getResId() == action.id }
        if (targetIndex >= 0) {
            val pip = currentPips[targetIndex]
            val clip = pip.mediaClip
            // Without an existing mask, feather is not applied, but key frames are still replaced.
            val newMask = clip?.maskModel?.copy(feather = action.feather)
            val newClip = clip?.copy(keyFrame = action.keyFrameModel, maskModel = newMask)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips
    }

    /** 设置遮罩反向状态 */
    fun setMaskInvert(action: InvertMaskAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.mediaClip?.getResId() == action.id }
        if (targetIndex >= 0) {
            val pip = pips[targetIndex]
            val clip = pip.mediaClip
            // Unlike the other mask setters, this one leaves key frames untouched.
            val newMask = clip?.maskModel?.copy(inverse = action.inverse)
            val newClip = clip?.copy(maskModel = newMask)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips
    }

    /** 设置遮罩半径 */
    fun setMaskScale(action: ChangeMaskRadiusAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.mediaClip?.getResId() == action.id }
        if (targetIndex >= 0) {
            val pip = pips[targetIndex]
            val clip = pip.mediaClip
            // Only the radius changes; a missing mask stays missing while key frames are still
            // replaced.
            val newMask = clip?.maskModel?.copy(radius = action.radius)
            val newClip = clip?.copy(keyFrame = action.keyFrameModel, maskModel = newMask)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips
    }

    /** 设置遮罩变换 */
    fun setMaskTransform(action: ChangeMaskTransformAction, pips: List<PipModel>): List<PipModel> {
        val currentPips = pips.toMutableList()
        val targetIndex = currentPips.indexOfFirst { it.mediaClip?.getResId() == action.id }
        if (targetIndex >= 0) {
            val pip = pips[targetIndex]
            val clip = pip.mediaClip
            // Only the mask's transform changes, not the clip's own transform.
            val newMask = clip?.maskModel?.copy(transform = action.transform)
            val newClip = clip?.copy(keyFrame = action.keyFrameModel, maskModel = newMask)
            val newPip = pip.copy(mediaClip = newClip)
            currentPips[targetIndex] = newPip
        }
        return currentPips
    }

    /** 设置画中画静音状态及音量 */
    fun setPipMute(action: VoiceTurnAction, pips: List<PipModel>): List<PipModel> {
        // Applies to every pip, not only one.
        return pips.map { originPip ->
            val newVolume = when {
                action.off -> 0f
                action.isAllVideoMute -> 1f
                else -> originPip.mediaClip?.resource?.volume ?: 0f
            }
            PipCopier.copy(originPip, volume = newVolume, muted = action.off)
        }
    }

    /** 设置所有画中画音量 */
    fun setAllPipVolume(action: ChangeAllVideoVolumeAction, pips: List<PipModel>): List<PipModel> {
        // Every pip gets the same volume; muted is true only for exactly 0f.
        return pips.map { originPip ->
            PipCopier.copy(originPip, volume = action.volume, muted = action.volume == 0f)
        }
    }

    /** 全局替换画中画资源 */
    fun setPipResources(action: VoiceChangeAllAction, pips: List<PipModel>): List<PipModel> {
        // Pips missing from newModels keep their original instance; a pip with no clip is copied
        // with a null clip.
        return pips.map { originPip ->
            action.newModels[originPip.getUuid()]?.let { newResource ->
                originPip.copy(mediaClip = originPip.mediaClip?.copy(resource = newResource))
            } ?: originPip
        }
    }

    /** 清除关键帧的频繁更新标记 */
    fun clearFrequentKeyFrames(pips: List<PipModel>): List<PipModel> {
        // Only pips whose key frame has the flag set are copied; every other pip keeps its
        // original instance.
        return pips.map { originPip ->
            val keyFrame = originPip.mediaClip?.keyFrame
            if (keyFrame != null && keyFrame.frequentUpdateFlag) {
                PipCopier.copy(originPip, keyFrame = keyFrame.copy(frequentUpdateFlag = false))
            } else originPip
        }
    }
}

/*
 * Updates the in-memory video-track clip list in response to editing actions. `applyAction` picks
 * a branch by the action's runtime type and hands the list to a helper. The helper returns a new
 * list built with `toMutableList` or `map`, in which matched clips are replaced by data-class
 * copies. Every result then goes through `FilterClipReducer.applyFilterAction`. Most helpers find
 * their target by `getResId()` or resource uuid and return the input list unchanged when nothing
 * matches. Source replacement also recomputes the crop record from the old crop aspect ratio and
 * the new media size.
 */
package app.animation.switchmap

import app.download.stretch.replaceMask
import app.share.switchmap.toVideoCutRectF
import keyframe.convert.toKeyFrameParams
import app.edit.action3.AddClipAction
import app.edit.action3.AddKeyFrameAction
import app.edit.action3.AddMaskAction
import app.edit.action3.ChangeAllVideoVolumeAction
import app.edit.action3.ChangeBatchVolumeAction
import app.edit.action3.ChangeMaskFeatherAction
import app.edit.action3.ChangeMaskRadiusAction
import app.edit.action3.ChangeMaskTransformAction
import app.edit.action3.ChangeMaskTypeAction
import app.edit.action3.ChangeVideoFadeInAction
import app.edit.action3.ChangeVideoFadeOutAction
import app.edit.action3.ChangingVideoRateAction
import app.edit.action3.ChangingVideoVolumeAction
import app.edit.action3.ClipCutAction
import app.edit.action3.ClipReorderAction
import app.edit.action3.CopyVideoAction
import app.edit.action3.CropMediaClipAction
import app.edit.action3.DeleteVideoAction
import app.edit.action3.DivideVideoAction
import app.edit.action3.FreezeVideoAction
import app.edit.action3.InitResourceAction
import app.edit.action3.InvertMaskAction
import app.edit.action3.MaskOperateEndAction
import app.edit.action3.MediaClipListProvider
import app.edit.action3.MovingVideoAction
import app.edit.action3.NoDataAction
import app.edit.action3.RemoveKeyFrameAction
import app.edit.action3.ReplaceVideoAction
import app.edit.action3.ResourceSupplier
import app.edit.action3.RotateVideoAction
import app.edit.action3.SaveVideoFadeExitAction
import app.edit.action3.ScaleRotateVideoAction
import app.edit.action3.TipMessageAction
import app.edit.action3.TranslateVideoAction
import app.edit.action3.UpdateRatioAction
import app.edit.action3.VoiceChangeAction
import app.edit.action3.VoiceChangeAllAction
import app.edit.action3.VoiceTurnAction
import app.media.rectHeight
import app.media.rectWidth
import app.clip.convert.getResId
import app.clip.convert.isValid
import app.clip.convert.replaceOrgRes
import app.render.defaultTransform
import app.edit.core2.Action
import app.animation.switchmap.FilterClipReducer.applyFilterAction
import app.util.graphics.scale
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.CropInfo
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.Rect
import com.tencent.videocut.model.RectF
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule

/**
 * 根据视频轨相关 Action 逐步修改内存模型的纯函数包装。
 */
fun applyAction(action: Action, videos: List<MediaClip>): List<MediaClip> {
    // Starts as the input list, so an action that matches no branch reaches the filter step with
    // the clips untouched.
    var newVideos = videos
    // Kotlin takes the first matching `is` branch, so an action that is both a listed class and
    // `ResourceSupplier` or `MediaClipListProvider` is handled by whichever branch comes earlier.
    when (action) {
        is InitResourceAction -> newVideos = action.clips ?: videos
        is ChangingVideoRateAction -> newVideos = action.list
        is ChangingVideoVolumeAction -> newVideos = applyResourceSpeed(videos, action)
        is ChangeAllVideoVolumeAction -> newVideos = applyResourceScale(videos, action)
        is RotateVideoAction -> newVideos = applyClipPosition(videos, action)
        is DivideVideoAction -> newVideos = action.list
        is CopyVideoAction -> newVideos = action.list
        is DeleteVideoAction -> newVideos = action.list
        is ReplaceVideoAction -> newVideos = applyClipSourceRange(videos, action)
        is ResourceSupplier -> newVideos = replaceResource(videos, action.resourceModel)
        is ClipCutAction -> newVideos = action.list
        is TranslateVideoAction -> newVideos = applyClipRotation(videos, action)
        is ScaleRotateVideoAction -> newVideos = applyClipTranslation(videos, action)
        is MovingVideoAction -> newVideos = applyClipScale(videos, action)
        is ClipReorderAction -> newVideos = action.list
        is AddClipAction -> newVideos = action.list
        is MediaClipListProvider -> newVideos = action.mediaClips
        is VoiceChangeAction -> newVideos = replaceResourceByUuid(videos, action)
        is VoiceChangeAllAction -> newVideos = applyResourceModels(videos, action)
        is UpdateRatioAction -> action.model.renderSize?.let { newRenderSize ->
            newVideos = videos.map { clip ->
                if (clip.transform?.renderSize == newRenderSize) clip else clip.copy(
                    transform = clip.transform?.copy(renderSize = newRenderSize),
                    keyFrame = KeyFrameOpsRule.applyRenderSize(clip.keyFrame, newRenderSize)
                )
            }
        }
        is VoiceTurnAction -> {
            // Turning sound off mutes every clip but keeps its volume. Turning it on also lifts a
            // zero volume to 1 so the clip is audible. For example, volume 0f with off=false gives
            // volume 1f and mute false, while volume 0.5f with off=true gives 0.5f and mute true.
            newVideos = videos.map { clip ->
                val resource = clip.resource
                val newVolume = if (!action.off && resource != null && resource.volume == 0f) {
                    1f
                } else {
                    resource?.volume
                }
                // Clips without a resource keep a null resource, because the safe call skips the
                // copy.
                clip.copy(
                    resource = resource?.copy(
                        volume = newVolume ?: 0f,
                        mute = action.off
                    )
                )
            }
        }
        is ChangeBatchVolumeAction -> newVideos = applyVolumeByUuid(videos, action)
        is CropMediaClipAction -> newVideos = action.list
        is AddKeyFrameAction -> newVideos = applyClipAttribute(action, videos)
        is RemoveKeyFrameAction -> newVideos = applyKeyFrameCurve(action, videos)
        is FreezeVideoAction -> newVideos = action.list
        is NoDataAction, is TipMessageAction, is MaskOperateEndAction -> newVideos = resetFrequentKeyFrames(videos)
        is ChangeVideoFadeInAction -> newVideos = applyResourceUuid(action, videos)
        is ChangeVideoFadeOutAction -> newVideos = applyResourceDuration(action, videos)
        is SaveVideoFadeExitAction -> newVideos = applyResourceRange(action, videos)
        is AddMaskAction -> newVideos = applyMaskModel(action, videos)
        is ChangeMaskTypeAction -> newVideos = applyMaskOffset(action, videos)
        is InvertMaskAction -> newVideos = applyMaskSize(action, videos)
        is ChangeMaskRadiusAction -> newVideos = applyMaskRotation(action, videos)
        is ChangeMaskTransformAction -> newVideos = applyMaskFeather(action, videos)
        is ChangeMaskFeatherAction -> newVideos = applyMaskScale(action, videos)
    }
    // Runs after every branch, including unmatched ones, on the already updated list.
    return applyFilterAction(action, newVideos)
}

/**
 * Only keyframe additions aimed at a clip are applied. The first clip whose res id equals the uuid
 * gets its whole keyframe model replaced by the action's model.
 */
private fun applyClipAttribute(
    action: AddKeyFrameAction,
    videos: List<MediaClip>
): List<MediaClip> {
    if (action.type != KeyFrameTargetType.CLIP) {
        return videos
    }
    val index = videos.indexOfFirst { it.getResId() == action.uuid }
    if (index < 0) return videos
    return videos.toMutableList().also { result ->
        val media = result[index]
        result[index] = media.copy(keyFrame = action.keyFrameModel)
    }
}

/**
 * Removes a keyframe only when the action's type equals 1. The first clip with a matching res id
 * is recomputed through `KeyFrameOpsRule`.
 */
private fun applyKeyFrameCurve(
    action: RemoveKeyFrameAction,
    videos: List<MediaClip>
): List<MediaClip> {
    if (action.type != 1) {
        return videos
    }
    val index = videos.indexOfFirst { it.getResId() == action.uuid }
    return if (index >= 0) {
        videos.toMutableList().also { result ->
            val clip = result[index]
            // The returned params carry the new keyframe model plus transform and mask values, and
            // these replace the clip's current ones. Mask fields are written only if the clip
            // already has a mask.
            val params = KeyFrameOpsRule.applyKeyFrame(clip.toKeyFrameParams(), action.keyFrameId)
            result[index] = clip.copy(
                keyFrame = params.model,
                transform = params.transform,
                maskModel = clip.maskModel?.copy(
                    transform = params.maskTransform,
                    radius = params.maskRadius,
                    feather = params.maskFeather
                )
            )
        }
    } else {
        videos
    }
}

/**
 * Sets only the fade-in duration of the first clip whose res id matches. The index is searched in
 * the copy but read from `videos`, which is valid because the copy has the same order.
 */
private fun applyResourceUuid(
    action: ChangeVideoFadeInAction,
    videos: List<MediaClip>
): List<MediaClip> {
    return videos.toMutableList().also { result ->
        val index = result.indexOfFirst { it.getResId() == action.videoId }
        if (index >= 0) {
            val clip = videos[index]
            result[index] = clip.copy(resource = clip.resource?.copy(fadeInDuration = action.fadeInDuration))
        }
    }
}

/**
 * Fade-out counterpart of the fade-in helper. Only `fadeOutDuration` changes, and a clip without a
 * resource keeps a null resource.
 */
private fun applyResourceDuration(
    action: ChangeVideoFadeOutAction,
    videos: List<MediaClip>
): List<MediaClip> {
    return videos.toMutableList().also { result ->
        val index = result.indexOfFirst { it.getResId() == action.videoId }
        if (index >= 0) {
            val clip = videos[index]
            result[index] = clip.copy(resource = clip.resource?.copy(fadeOutDuration = action.fadeOutDuration))
        }
    }
}

/**
 * Writes both fade durations at once on the first clip with a matching res id. Other clips keep
 * their instances.
 */
private fun applyResourceRange(
    action: SaveVideoFadeExitAction,
    videos: List<MediaClip>
): List<MediaClip> {
    val result = videos.toMutableList()
    val index = result.indexOfFirst { it.getResId() == action.videoId }
    if (index >= 0) {
        val clip = videos[index]
        val resource = clip.resource
        result[index] = clip.copy(
            resource = resource?.copy(
                fadeInDuration = action.fadeInDuration,
                fadeOutDuration = action.fadeOutDuration
            )
        )
    }
    return result
}

/**
 * Installs the action's mask and keyframe model on the first clip whose res id equals the action
 * id, replacing any existing mask.
 */
fun applyMaskModel(
    action: AddMaskAction,
    videos: List<MediaClip>
): List<MediaClip> {
    val result = videos.toMutableList()
    val index = videos.indexOfFirst { it.getResId() == action.id }
    if (index >= 0) {
        val clip = videos[index]
        result[index] = clip.copy(
            keyFrame = action.keyFrameModel,
            maskModel = action.mask
        )
    }
    return result
}

/**
 * A null mask type removes the mask. Otherwise `replaceMask` runs on the existing mask, so a clip
 * without a mask stays without one. The keyframe model is replaced in both cases.
 */
fun applyMaskOffset(
    action: ChangeMaskTypeAction,
    videos: List<MediaClip>
): List<MediaClip> {
    val result = videos.toMutableList()
    val index = videos.indexOfFirst { it.getResId() == action.id }
    if (index >= 0) {
        val clip = videos[index]
        result[index] = if (action.maskType == null) {
            clip.copy(keyFrame = action.keyFrameModel, maskModel = null)
        } else {
            clip.copy(
                keyFrame = action.keyFrameModel,
                maskModel = clip.maskModel?.replaceMask(action.maskType, action.shaderRes)
            )
        }
    }
    return result
}

/**
 * Toggles only the mask's inverse flag. Unlike the other mask helpers, this one leaves the
 * keyframe model alone.
 */
fun applyMaskSize(
    action: InvertMaskAction,
    videos: List<MediaClip>
): List<MediaClip> {
    val result = videos.toMutableList()
    val index = videos.indexOfFirst { it.getResId() == action.id }
    if (index >= 0) {
        result[index] = videos[index].let {
            it.copy(maskModel = it.maskModel?.copy(inverse = action.inverse))
        }
    }
    return result
}

/**
 * Sets the mask radius and replaces the keyframe model of the matched clip. A clip with no mask
 * keeps a null mask.
 */
fun applyMaskRotation(
    action: ChangeMaskRadiusAction,
    videos: List<MediaClip>
): List<MediaClip> {
    val result = videos.toMutableList()
    val index = videos.indexOfFirst { it.getResId() == action.id }
    if (index >= 0) {
        result[index] = videos[index].let {
            it.copy(
                keyFrame = action.keyFrameModel,
                maskModel = it.maskModel?.copy(radius = action.radius)
            )
        }
    }
    return result
}

/**
 * Sets the mask transform and replaces the keyframe model of the matched clip. A clip with no mask
 * keeps a null mask.
 */
fun applyMaskFeather(
    action: ChangeMaskTransformAction,
    videos: List<MediaClip>
): List<MediaClip> {
    val result = videos.toMutableList()
    val index = videos.indexOfFirst { it.getResId() == action.id }
    if (index >= 0) {
        result[index] = videos[index].let {
            it.copy(
                keyFrame = action.keyFrameModel,
                maskModel = it.maskModel?.copy(transform = action.transform)
            )
        }
    }
    return result
}

/**
 * Sets the mask feather and replaces the keyframe model of the matched clip. A clip with no mask
 * keeps a null mask.
 */
fun applyMaskScale(
    action: ChangeMaskFeatherAction,
    videos: List<MediaClip>
): List<MediaClip> {
    val result = videos.toMutableList()
    val index = videos.indexOfFirst { it.getResId() == action.id }
    if (index >= 0) {
        result[index] = videos[index].let {
            it.copy(
                keyFrame = action.keyFrameModel,
                maskModel = it.maskModel?.copy(feather = action.feather)
            )
        }
    }
    return result
}

/**
 * Swaps the source of the first clip whose resource uuid equals the action id. This requires that
 * the clip has a resource and that the incoming clip passes `isValid()`.
 */
private fun applyClipSourceRange(
    videos: List<MediaClip>,
    action: ReplaceVideoAction
): List<MediaClip> {
    val mediaClip = videos.firstOrNull { it.resource?.uuid == action.id }
    val resource = mediaClip?.resource
    if (mediaClip != null && resource != null && action.mediaClip.isValid()) {
        // An incoming clip without a resource leaves the list unchanged.
        val slug = action.mediaClip.resource ?: return videos
        val result = videos.toMutableList()
        // Path and source duration come from the new resource's orgRes, and the start comes from
        // the action's time range. The select duration is kept from the old clip: `scaleDuration`
        // when the new media is an image, otherwise the old orgRes `selectDuration`, with 0 if
        // absent.
        val newRes = SelectRangeRes(
            path = slug.orgRes?.path ?: "",
            start = action.timeRange.start,
            sourceDuration = slug.orgRes?.sourceDuration ?: 0,
            selectDuration = if (slug.type == MediaType.IMAGE) {
                resource.scaleDuration
            } else {
                resource.orgRes?.selectDuration ?: 0
            }
        )
        // Missing new media size falls back to 1x1.
        val size = slug.size ?: SizeF(1f, 1f)
        // The aspect ratio of the old crop, with height clamped to at least 1 to avoid dividing by
        // zero. A 200x100 rect gives 2.0. With no crop info the ratio is -1.
        val ratio = mediaClip.cropInfo?.realClipRect?.let {
            (it.rectWidth().toFloat() / it.rectHeight().coerceAtLeast(1))
        } ?: -1f
        // Becomes null when the ratio is -1, and `rescaleCropInfo` then clears the clip frame.
        val normalizedImageSize = ratio.toNormalizedRect(size)
        result[videos.indexOf(mediaClip)] = mediaClip.copy(
            resource = resource.replaceOrgRes(newRes, slug.type, slug.size, normalizedImageSize, slug.materialId),
            cropInfo = mediaClip.cropInfo.rescaleCropInfo(size, normalizedImageSize)
        )
        return result
    }
    return videos
}

/**
 * 按新的片段尺寸重新设置裁剪记录
 */
fun CropInfo?.rescaleCropInfo(
    newClipSize: SizeF,
    realClipRect: RectF?
): CropInfo? {
    // A clip without a crop record keeps none.
    if (this == null) return null
    // The image frame spans the whole new clip size, the clip frame is the fitted rect, and
    // rotation resets to 0.
    return copy(
        imageFrameRect = RectF(0f, 0f, newClipSize.width, newClipSize.height),
        clipFrameRect = realClipRect,
        realClipRect = realClipRect?.let {
            // `toInt` truncates toward zero, so RectF(0, 0, 100.7, 50.3) becomes Rect(0, 0, 100,
            // 50).
            Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
        },
        rotate = 0f
    )
}

/**
 * 将宽高比缩放到给定尺寸内，-1 表示没有裁剪比例
 */
fun Float.toNormalizedRect(size: SizeF): RectF? {
    // -1 is the no-ratio sentinel produced by `applyClipSourceRange`.
    if (this == -1f) return null
    // Builds a ratio-by-1 rect, such as 2x1 for ratio 2. The `scale` extension then uses it
    // against the target size rect before converting to the model RectF.
    val rect = android.graphics.RectF(0f, 0f, this, 1f)
    rect.scale(android.graphics.RectF(0f, 0f, size.width, size.height))
    return rect.toVideoCutRectF()
}

/**
 * Changes only the anchor point of the first clip with a matching res id. A clip without a
 * transform starts from `defaultTransform()`.
 */
private fun applyClipRotation(videos: List<MediaClip>, action: TranslateVideoAction): List<MediaClip> {
    videos.firstOrNull { it.getResId() == action.id }?.let { clip ->
        val newVideos = videos.toMutableList()
        // `indexOf` uses data-class equality and can only find the clip just located, so
        // `getOrNull` always succeeds here.
        val index = newVideos.indexOf(clip)
        newVideos.getOrNull(index)?.let {
            newVideos[index] = it.copy(
                transform = (it.transform ?: defaultTransform())
                    .copy(anchorPoint = action.anchorPoint)
            )
        }
        return newVideos
    }
    return videos
}

/**
 * Sets rotation and scale on the matched clip's transform, or on a default transform, leaving the
 * anchor point untouched.
 */
private fun applyClipTranslation(videos: List<MediaClip>, action: ScaleRotateVideoAction): List<MediaClip> {
    videos.firstOrNull { it.getResId() == action.id }?.let { clip ->
        val newVideos = videos.toMutableList()
        val index = newVideos.indexOf(clip)
        newVideos.getOrNull(index)?.let {
            newVideos[index] = it.copy(
                transform = (it.transform ?: defaultTransform()).copy(rotation = action.rotate, scale = action.scale)
            )
        }
        return newVideos
    }
    return videos
}

/**
 * Writes rotation, anchor and one scale value into scale, scaleX and scaleY together, and replaces
 * the keyframe model.
 */
private fun applyClipScale(videos: List<MediaClip>, action: MovingVideoAction): List<MediaClip> {
    videos.firstOrNull { it.getResId() == action.id }?.let { clip ->
        val newVideos = videos.toMutableList()
        val index = newVideos.indexOf(clip)

        newVideos.getOrNull(index)?.let {
            newVideos[index] = it.copy(
                transform = (it.transform ?: defaultTransform()).copy(
                    rotation = action.rotate,
                    scale = action.scale,
                    anchorPoint = action.anchorPoint,
                    scaleX = action.scale,
                    scaleY = action.scale
                ),
                keyFrame = action.keyFrameModel
            )
        }
        return newVideos
    }
    return videos
}

/**
 * Uses `map`, so every clip whose resource uuid matches gets the action's whole transform and
 * keyframe model, not only the first.
 */
private fun applyClipPosition(videos: List<MediaClip>, action: RotateVideoAction): List<MediaClip> {
    return videos.map { clip ->
        if (clip.resource?.uuid == action.id) {
            clip.copy(
                transform = action.rotateTransform,
                keyFrame = action.keyFrameModel
            )
        } else {
            clip
        }
    }
}

/**
 * `volumeMap` is keyed by resource uuid. Clips missing from the map, or without a resource, keep
 * their instance.
 */
private fun applyVolumeByUuid(videos: List<MediaClip>, action: ChangeBatchVolumeAction): List<MediaClip> {
    return videos.map { clip ->
        clip.resource?.uuid?.let { resource ->
            action.volumeMap[resource]
        }?.let { newVolume ->
            clip.copy(resource = clip.resource?.copy(volume = newVolume))
        } ?: clip
    }
}

/**
 * Sets the volume of clips with a matching resource uuid. Mute is true exactly when the volume is
 * 0f, so a volume of 0.3f unmutes the clip.
 */
private fun applyResourceSpeed(videos: List<MediaClip>, action: ChangingVideoVolumeAction): List<MediaClip> {
    return videos.map { clip ->
        if (clip.resource?.uuid == action.id) {
            clip.copy(
                resource = clip.resource?.copy(
                    volume = action.volume,
                    mute = action.volume == 0f
                )
            )
        } else {
            clip
        }
    }
}

/**
 * Applies one volume to every clip, with the same rule that 0f means muted.
 */
private fun applyResourceScale(videos: List<MediaClip>, action: ChangeAllVideoVolumeAction): List<MediaClip> {
    return videos.map { clip ->
        clip.copy(
            resource = clip.resource?.copy(
                volume = action.volume,
                mute = action.volume == 0f
            )
        )
    }
}

/**
 * Replaces the whole resource of each clip whose uuid has an entry in `newModels`. Other clips
 * keep their instance.
 */
private fun applyResourceModels(videos: List<MediaClip>, action: VoiceChangeAllAction): List<MediaClip> {
    return videos.map { clip ->
        clip.resource?.let { resource ->
            action.newModels[resource.uuid]?.let {
                clip.copy(resource = it)
            } ?: clip
        } ?: clip
    }
}

/**
 * Clears `frequentUpdateFlag` on keyframe models that have it set. Clips without the flag, or
 * without a keyframe model, are returned as the same instance.
 */
private fun resetFrequentKeyFrames(videos: List<MediaClip>): List<MediaClip> {
    return videos.map { clip ->
        clip.keyFrame?.takeIf { it.frequentUpdateFlag }
            ?.let { clip.copy(keyFrame = it.copy(frequentUpdateFlag = false)) } ?: clip
    }
}

/**
 * Only the first clip with a matching resource uuid gets the new model. An index of -1 leaves the
 * copied list unchanged.
 */
private fun replaceResourceByUuid(videos: List<MediaClip>, action: VoiceChangeAction): List<MediaClip> = videos.toMutableList().apply {
    val index = videos.indexOfFirst { it.resource?.uuid == action.id }
    if (index > -1) {
        set(index, videos[index].copy(resource = action.newModel))
    }
}

/**
 * Replaces the resource only when the first clip with the same uuid is a video. Image clips or no
 * match return the original list.
 */
private fun replaceResource(
    videos: List<MediaClip>,
    newResource: ResourceModel
): List<MediaClip> =
    videos.firstOrNull { it.resource?.uuid == newResource.uuid }
        ?.takeIf { it.resource != null && it.resource?.type == MediaType.VIDEO }
        ?.let { video ->
            videos.toMutableList().let {
                // Writes at the first index whose element equals the found clip.
                it[it.indexOf(video)] = video.copy(resource = newResource)
                it
            }
        } ?: videos

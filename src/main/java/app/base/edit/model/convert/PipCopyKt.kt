package app.base.edit.model.convert

import app.clip.convert.copyModel
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.Transform

/**
 * [copyModel] under the names the pip middleware uses: [id] is the pip's id (its resource's uuid),
 * [clipId] the resource's media id, [endOffset] the new timeline length and the media range the
 * part of the source that plays. Each argument left null keeps the pip's value.
 */
fun PipModel.copyPip(
    id: String? = null,
    clipId: String? = null,
    startOffset: Long? = null,
    endOffset: Long? = null,
    mediaTimeRangeStart: Long? = null,
    mediaTimeRangeDuration: Long? = null,
    transform: Transform? = null,
    keyFrame: KeyFrameModel? = null,
    fadeInDuration: Long? = null,
    fadeOutDuration: Long? = null,
    maskId: String? = null,
    maskTransform: Transform? = null,
    maskRadius: Float? = null,
    maskFeather: Float? = null,
): PipModel = copyModel(
    uuid = id,
    mediaUuid = clipId,
    startOffset = startOffset,
    scaleDuration = endOffset,
    selectStart = mediaTimeRangeStart,
    selectDuration = mediaTimeRangeDuration,
    transform = transform,
    keyFrame = keyFrame,
    fadeInDuration = fadeInDuration,
    fadeOutDuration = fadeOutDuration,
    uid = maskId,
    maskTransform = maskTransform,
    maskFeather = maskFeather,
    maskRadius = maskRadius,
)

/** A copy of the pip that plays [resource] under the ids [id] and [clipId], with [keyFrame] as given. */
fun PipModel.copyPipWithResource(
    id: String,
    startOffset: Long,
    resource: ResourceModel,
    transform: Transform?,
    keyFrame: KeyFrameModel?,
    clipId: String,
): PipModel = copy(
    startOffset = startOffset,
    mediaClip = mediaClip?.copy(
        resource = resource.copy(uuid = id, id = clipId),
        transform = transform,
        keyFrame = keyFrame,
    ),
)

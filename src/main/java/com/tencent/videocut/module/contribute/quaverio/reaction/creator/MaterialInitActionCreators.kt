/*
 * Turns an edited MediaModel into the Redux actions that set up a contribute flow: one action
 * lists the video, text and audio materials, and the other carries a complete Template. Both
 * creators return a lambda that ignores the state and store it is given, so the conversion runs
 * only when the lambda is invoked, not when it is created. The Template comes from buildResource,
 * buildEffectInfoAndStickers and buildExtraInfo, and every sticker conversion shares
 * computeStickerScale. A video material's start time comes from the passed timelines only when
 * their count equals the number of image and video clips; otherwise it comes from each clip's own
 * timeline range.
 */
package com.tencent.videocut.module.contribute.quaverio.reaction.creator

import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.contribute.main.exporter.cut.convertToMediaItem
import com.tencent.videocut.module.contribute.main.extension.toTemplateMaterialModel
import com.tencent.videocut.module.contribute.model.MaterialType
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.EffectInfo
import com.tencent.videocut.template.ExtraInfo
import com.tencent.videocut.template.MediaItem
import com.tencent.videocut.template.Resource
import com.tencent.videocut.template.StickerItem
import com.tencent.videocut.template.Template
import com.tencent.videocut.template.TimeRange
import app.template.export2.TemplateOutputResult
import g.i.y.v.b.p.i.filter.toLutAdjustmentItem
import g.i.y.v.b.p.i.effect.toVisualEffectItem
import app.template.material.toTemplateMaterialModel as toAudioMaterialModel
import app.template.material.toTemplateMaterialModel as toTextMaterialModel
import app.template.material.toTextStickerItem
import export.background.covertToBackgroundItem as toBackgroundItem
import app.template.feature.sticker.convertToNormalStickerItem as toStickerItem
import app.contribute.model.TemplateMaterialModel
import template.contribute.state.ContributeState
import quaverio.action.MaterialDataChangeAction
import quaverio.action.TemplateInitAction
import app.edit.core2.Action

/**
 * Maps every audio in the model's order, with no filtering.
 */
private fun MediaModel.getAudioMaterialModels(): List<TemplateMaterialModel> {
    return this.audios.map { audio ->
        audio.toAudioMaterialModel()
    }
}

/**
 * Returns the effect info together with a map from sticker uuid to its built item. Only text and
 * text-template stickers enter the map, while every sticker goes into the effect list.
 * LinkedHashMap keeps the text stickers in model order.
 */
fun buildEffectInfoAndStickers(mediaModel: MediaModel): Pair<EffectInfo, Map<String, StickerItem>> {
    val previewSize = mediaModel.backgroundModel?.renderSize
    val lutAdjustmentItems =
        mediaModel.filterModels.map { it.toLutAdjustmentItem(null) }
    val visualEffectItems = mediaModel.specialEffects.map { it.toVisualEffectItem() }
    val stickers = LinkedHashMap<String, StickerItem>()
    // Text stickers use only the X scale, which toTextStickerItem receives as displaySizeScale.
    val textStickers = mediaModel.stickers.filter {
        it.type == StickerModel.Type.TEXT || it.type == StickerModel.Type.TEXT_TEMPLATE
    }.map { stickerModel ->
        val (scaleX) = computeStickerScale(
            previewSize, stickerModel, stickerModel.scaleX, stickerModel.scaleY
        )
        val stickerItem = stickerModel.toTextStickerItem(
            displaySizeScale = scaleX,
            info = mediaModel.contributeInfo?.textList?.find { it.uuid == stickerModel.uuid },
            renderSize = previewSize,
        )
        stickers[stickerModel.uuid] = stickerItem
        stickerItem
    }
    // This covers every sticker whose type is neither TEXT nor TEXT_TEMPLATE. A null previewSize
    // still reaches computeStickerScale as null, but toStickerItem gets an empty SizeF() instead.
    val emojiStickers = mediaModel.stickers.filter {
        it.type != StickerModel.Type.TEXT && it.type != StickerModel.Type.TEXT_TEMPLATE
    }.map { stickerModel ->
        val (scaleX, scaleY) = computeStickerScale(
            previewSize, stickerModel, stickerModel.scaleX, stickerModel.scaleY
        )
        stickerModel.toStickerItem(scaleX, scaleY, previewSize ?: SizeF())
    }
    // 文字贴纸在前，其他贴纸在后
    val allStickers = ArrayList<StickerItem>()
    allStickers.addAll(textStickers)
    allStickers.addAll(emojiStickers)
    val effectInfo = EffectInfo(
        adjustmentList = lutAdjustmentItems,
        visualEffectList = visualEffectItems,
        stickerList = allStickers,
        backgroundItem = mediaModel.backgroundModel?.toBackgroundItem()
    )
    return effectInfo to stickers
}

/**
 * Excludes captions whose source is RECORD. A sticker with no captionInfo is kept, because null is
 * not equal to RECORD. The result is ordered by startTime.
 */
private fun MediaModel.getTextMaterialModels(): List<TemplateMaterialModel> {
    return this.stickers.filter { sticker ->
        (sticker.type == StickerModel.Type.TEXT || sticker.type == StickerModel.Type.TEXT_TEMPLATE) && sticker.captionInfo?.source != StickerModel.CaptionSource.RECORD
    }.map { stickerModel ->
        stickerModel.toTextMaterialModel(
            info = this.contributeInfo?.textList?.find { it.uuid == stickerModel.uuid },
        )
    }.sortedBy { it.startTime }
}

/**
 * 更新模型素材
 */
fun createMaterialInitAction(
    mediaModel: MediaModel, videoMaterialTimelines: ArrayList<Timeline>
): (ContributeState, Store<ContributeState>) -> Action {
    // The lambda reads mediaModel only when it is invoked. Each list is a new mutable list filled
    // from the converters, so later changes to the action's lists do not touch the converter
    // results.
    return { _, _ ->
        MaterialDataChangeAction(
            videoData = mutableListOf<TemplateMaterialModel>().apply {
                addAll(mediaModel.getVideoMaterialModels(videoMaterialTimelines))
            },
            textData = mutableListOf<TemplateMaterialModel>().apply {
                addAll(mediaModel.getTextMaterialModels())
            },
            audioData = mutableListOf<TemplateMaterialModel>().apply {
                addAll(mediaModel.getAudioMaterialModels())
            }
        )
    }
}

fun createTemplateInitAction(
    mediaModel: MediaModel,
    templateName: String?,
    outputResult: TemplateOutputResult,
    videoMaterialTimelines: ArrayList<Timeline>
): (ContributeState, Store<ContributeState>) -> Action {
    return { _, _ ->
        val name = templateName ?: ""
        // Only timelines of type "VideoSource" are passed, and buildResource pairs them with clips
        // by index.
        val resource = buildResource(
            mediaModel,
            videoMaterialTimelines.filter { it.type == "VideoSource" }
        )
        val (effectInfo, stickerItems) = buildEffectInfoAndStickers(mediaModel)
        val extraInfo = buildExtraInfo(mediaModel, outputResult)
        val template = Template(
            name = name,
            version = 0,
            resource = resource,
            effectInfo = effectInfo,
            extraInfo = extraInfo
        )
        TemplateInitAction(
            template, stickerItems, mediaModel.contributeInfo
        )
    }
}

/**
 * Keeps all of outputResult's extra info but replaces recordTimeRange so that it starts at 0 and
 * spans the whole media duration.
 */
fun buildExtraInfo(mediaModel: MediaModel, outputResult: TemplateOutputResult): ExtraInfo {
    val extraInfo = outputResult.extraInfo
    return extraInfo.copy(
        recordTimeRange = TimeRange(start = 0L, duration = mediaModel.duration)
    )
}

/**
 * 转换时间轴的素材信息
 */
private fun MediaModel.getVideoMaterialModels(videoMaterialTimelines: ArrayList<Timeline>): List<TemplateMaterialModel> {
    val result = ArrayList<TemplateMaterialModel>()
    // Holds whether the previous image or video clip has a related transition. It is updated after
    // each add, so its value applies to the next clip.
    var isGlobalTransition = false

    // The comparison counts only image and video clips, the same ones the loop walks. On a
    // mismatch, every clip falls back to its own range and the debug log fires once per clip.
    val isCountSame = videoMaterialTimelines.size == this.mediaClips.filter {
        it.resource?.type == MediaType.IMAGE || it.resource?.type == MediaType.VIDEO
    }.size

    this.mediaClips.filter {
        it.resource?.type == MediaType.IMAGE || it.resource?.type == MediaType.VIDEO
    }.forEachIndexed { index, mediaClip ->
        val type = if (mediaClip.resource?.type == MediaType.IMAGE) {
            MaterialType.PICTURE
        } else {
            MaterialType.VIDEO
        }
        // Example: with 3 clips and 3 timelines, clip i takes timeline i's start. With 3 clips and
        // 2 timelines, all three take rangeInTimeline.start, or 0 when it is absent.
        val startTime = if (isCountSame) {
            videoMaterialTimelines[index].range?.startTime ?: 0L
        } else {
            Logger.d("MaterialInitActionCreators", "timelines传递有误")
            mediaClip.rangeInTimeline?.start ?: 0L
        }
        result.add(
            mediaClip.toTemplateMaterialModel(
                mediaType = type,
                addTransition = isGlobalTransition,
                materialIndex = startTime,
                contributeVideoInfo = this.contributeInfo?.videoList?.find { it.uuid == mediaClip.resource?.uuid }
            )
        )
        isGlobalTransition = transitions.any { it.relatedClipId == mediaClip.resource?.uuid }
    }
    // Pips with no mediaClip are skipped, and so is a pip whose conversion returns null. A pip's
    // startOffset is passed as materialIndex.
    this.pips.forEach { pip ->
        val pipClip = pip.mediaClip ?: return@forEach
        pipClip.toTemplateMaterialModel(
            mediaType = MaterialType.PIP,
            materialIndex = pip.startOffset,
            contributeVideoInfo = this.contributeInfo?.videoList?.find { it.uuid == pip.mediaClip?.resource?.uuid })?.let {
            result.add(it)
        }
    }
    // The final sort interleaves pips with the main clips by start time.
    return result.sortedBy { it.startTime }
}

/**
 * 转换Resource信息
 */
fun buildResource(mediaModel: MediaModel, videoMaterialTimelines: List<Timeline>): Resource {
    // Unlike the material list, this maps every media clip, whatever its type. Clips are paired
    // with timelines by position, and any clip beyond the timeline count gets a null range.
    val videoMediaClips = mediaModel.mediaClips.mapIndexed { index, clip ->
        clip.convertToMediaItem(
            transitions = mediaModel.transitions.toList(),
            clipTimeRange = if (index < videoMaterialTimelines.size) videoMaterialTimelines[index].range else null
        )
    }
    val audioMediaClips = mediaModel.audios.map { clip ->
        clip.convertToMediaItem()
    }
    // A pip without a mediaClip becomes an empty MediaItem(), so pictureInPictureItems keeps the
    // same length and order as mediaModel.pips.
    val pips = mediaModel.pips.map { pip ->
        pip.mediaClip?.convertToMediaItem(
            transitions = mediaModel.transitions.toList(),
            pipStartOffset = pip.startOffset,
            timelineIndex = pip.timelineIndex
        ) ?: MediaItem()
    }
    return Resource(
        mediaItems = videoMediaClips,
        audioItems = audioMediaClips,
        pictureInPictureItems = pips
    )
}

/**
 * 计算贴纸相对预览宽度的缩放，以 1280 的预览高度为基准
 */
fun computeStickerScale(
    previewSize: SizeF?, stickerModel: StickerModel, scaleX: Float, scaleY: Float
): Pair<Float, Float> {
    // Example: a preview of 540x960 gives a ratio of 0.75. A width of 400 with scaleX 1.5 gives
    // 450, and 450 / 540 ≈ 0.833. Both axes use the sticker's width and divide by the preview
    // width. When previewSize is null, the ratio is 1 and each value is divided by itself.
    val ratio = if (previewSize != null) previewSize.height / 1280.0f else 1.0f
    val width = stickerModel.width
    val scaledWidthX = width * ratio * scaleX
    val scaledWidthY = width * ratio * scaleY
    val relativeScaleX = scaledWidthX / (previewSize?.width ?: scaledWidthX)
    val relativeScaleY = scaledWidthY / (previewSize?.width ?: scaledWidthY)
    return Pair(relativeScaleX, relativeScaleY)
}

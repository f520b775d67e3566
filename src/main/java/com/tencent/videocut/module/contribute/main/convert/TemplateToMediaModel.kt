/*
 * Turns a downloaded template and the user's slot picks into editor models: main-track clips with
 * transitions, picture-in-picture items, audios, stickers and texts, the background, LUT filters
 * and visual effects. Each converter reads one part of the Template, resolves file paths through
 * the download info's material lists and treats a missing time as 0. Items with no media resource
 * or basic effect info are dropped rather than failing. Clips keep their slot id as uuid, while
 * the other models get a new one from newUuid. buildEffectGroup runs the sticker, filter, effect
 * and audio converters, shifts them by a start offset and sizes the group to the latest end.
 */
package com.tencent.videocut.module.contribute.main.convert

import app.model.builder.findDownloadPathBy
import app.model.builder.findMaterialNameBy
import app.model.builder.findMaterialPathBy
import app.model.builder.findMusicPathBy
import app.model.builder.findUserSelectBy
import app.res4.MediaData
import app.res4.SlotMediaDataWrapper
import app.res4.toMediaClip
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.LutFilterModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.template.BasicEffectInfo
import com.tencent.videocut.template.MediaItem
import com.tencent.videocut.template.MediaType
import com.tencent.videocut.template.Template
import com.tencent.videocut.template.TimeRange
import video.export.cover.TemplateValueUtils

/** The template's own MediaModel for the user's picks: see [ConvertMediaModelLambda]. */
fun Template.convertToMediaModel(
    downloadInfo: TemplateDownloadInfo,
    usrSelect: List<SlotMediaDataWrapper>,
    materialDetails: Map<String, MaterialEntity>
): MediaModel = ConvertMediaModelLambda(this, downloadInfo, usrSelect, materialDetails)

/**
 * A media item as a clip: the user's pick for its slot, else the slot's downloaded file (or the material it
 * names); it keeps the slot's id (the clip's res id), its time in the timeline, speed and volume.
 */
private fun MediaItem.toClip(downloadInfo: TemplateDownloadInfo, usrSelect: List<SlotMediaDataWrapper>): MediaClip? {
    val res = mediaResource ?: return null
    val id = res.identifier
    // A missing time range gives a zero duration, which then also drives the source and target
    // ranges below.
    val duration = timeRange?.duration ?: 0L
    // The user's pick for the slot wins; otherwise the slot itself is used: type 1 for images, 0
    // for anything else; the path comes from the slot downloads, then the basic materials by
    // online id, else an empty string; without a selected range the timeline duration stands in.
    val data = usrSelect.findUserSelectBy(id) ?: MediaData(
        type = if (res.mediaType == MediaType.IMAGE) 1 else 0,
        width = res.originSize?.width?.toInt() ?: 0,
        height = res.originSize?.height?.toInt() ?: 0,
        duration = res.selectedTimeRange?.duration ?: duration,
        mediaPath = downloadInfo.slotMaterialList.findDownloadPathBy(id)
            ?: downloadInfo.basicMaterialList.findMaterialPathBy(res.onlineResourceID).orEmpty(),
        isSizeReal = true
    )
    val clip = data.toMediaClip()
    // A clip without a resource is returned as toMediaClip made it, with no timeline range or slot
    // id applied.
    val resource = clip.resource ?: return clip
    // The source span is the timeline span times speed, with a non-positive speed read as 1:
    // 2,000,000 in the timeline at speed 2 reads 4,000,000 from the source.
    val sourceDuration = (duration * (if (speed > 0f) speed else 1f)).toLong()
    // The select range is only rewritten when the clip already has one; a null range stays null.
    return clip.copy(
        resource = resource.copy(
            uuid = id,
            scaleDuration = duration,
            volume = audioConfig?.volume ?: resource.volume,
            selectRange = resource.selectRange?.copy(
                startSourceRange = res.selectedTimeRange?.start ?: 0L,
                durationSourceRange = sourceDuration,
                durationTargetRange = duration
            )
        ),
        rangeInTimeline = TimeRange(start = timeRange?.start ?: 0L, duration = duration)
    )
}

/** The main track's clips in timeline order, and the transitions after them (by the clip each one starts at). */
internal fun convertVideos(
    source: Triple<Template, TemplateDownloadInfo, List<SlotMediaDataWrapper>>,
    ratio: SizeF
): Pair<List<MediaClip>, List<TransitionModel>> {
    val (template, downloadInfo, usrSelect) = source
    // Missing starts sort as 0, and the stable sort keeps template order among equal starts.
    val items = template.resource?.mediaItems.orEmpty().sortedBy { it.timeRange?.start ?: 0L }
    // Dropped items shift later clips down, so clip indices need not match mediaItems indices.
    val clips = items.mapNotNull { it.toClip(downloadInfo, usrSelect) }
    val transitions = template.effectInfo?.transitionList.orEmpty().mapNotNull { item ->
        val info = item.basicEffectInfo ?: return@mapNotNull null
        // The index is the last clip starting before the transition's end, or 0 when none does.
        // With clips at 0 and 3,000,000 and a transition from 2,500,000 for 1,000,000, end is
        // 3,500,000 and the index is 1.
        val end = (info.timeRange?.start ?: 0L) + (info.timeRange?.duration ?: 0L)
        // The transition sits between the clip that ends within it and the next one.
        val index = clips.indexOfLast { (it.rangeInTimeline?.start ?: 0L) < end }.coerceAtLeast(0)
        // relatedClipId is the chosen clip's slot id, empty when there are no clips; a transition
        // not found among the downloads gets an empty path.
        TransitionModel(
            uuid = newUuid(),
            materialId = info.materialID,
            position = index,
            duration = info.timeRange?.duration ?: 0L,
            path = downloadInfo.basicMaterialList.findMaterialPathBy(info.materialID).orEmpty(),
            relatedClipId = clips.getOrNull(index)?.resource?.uuid.orEmpty()
        )
    }
    return clips to transitions
}

/** The picture-in-picture items, each on its track at its start. */
internal fun convertPips(
    source: Triple<Template, TemplateDownloadInfo, List<SlotMediaDataWrapper>>,
    ratio: SizeF
): List<PipModel> = source.first.resource?.pictureInPictureItems.orEmpty().mapNotNull { item ->
    val clip = item.toClip(source.second, source.third) ?: return@mapNotNull null
    // The item's own start and track index are used directly, with start 0 when it has no time
    // range.
    PipModel(mediaClip = clip, startOffset = item.timeRange?.start ?: 0L, timelineIndex = item.trackIndex)
}

/** The audio items: music by its id, else a material or slot file. */
internal fun convertAudios(root: Pair<Template, TemplateDownloadInfo>): List<AudioModel> {
    val (template, downloadInfo) = root
    return template.resource?.audioItems.orEmpty().mapNotNull { item ->
        val res = item.mediaResource ?: return@mapNotNull null
        val duration = item.timeRange?.duration ?: 0L
        // Lookup order: music list by online id, then basic materials by online id, then slot
        // downloads by identifier; no match gives an empty path.
        val path = downloadInfo.musicMaterialList.findMusicPathBy(res.onlineResourceID)
            ?: downloadInfo.basicMaterialList.findMaterialPathBy(res.onlineResourceID)
            ?: downloadInfo.slotMaterialList.findDownloadPathBy(res.identifier)
        // Source, select and total durations all equal the timeline duration, not scaled by speed;
        // volume defaults to 1 and a non-positive speed becomes 1.
        AudioModel(
            uuid = newUuid(),
            id = res.onlineResourceID,
            name = res.onlineResourceName,
            path = path.orEmpty(),
            startTimeInTimeline = item.timeRange?.start ?: 0L,
            sourceStartTime = res.selectedTimeRange?.start ?: 0L,
            sourceDuration = duration,
            selectDuration = duration,
            duration = duration,
            volume = item.audioConfig?.volume ?: 1f,
            speed = if (item.speed > 0f) item.speed else 1f,
            timelineTrackIndex = item.trackIndex
        )
    }
}

/** Stickers and texts at their place and time; a text keeps each of its lines (no length limit: -1). */
internal fun convertStickers(
    root: Pair<Template, TemplateDownloadInfo>,
    ratio: SizeF,
    materials: Map<String, MaterialEntity>,
): List<StickerModel> {
    val (template, downloadInfo) = root
    return template.effectInfo?.stickerList.orEmpty().mapNotNull { item ->
        val info = item.basicEffectInfo ?: return@mapNotNull null
        // A sticker without a position keeps a null center, which becomes 0,0 below.
        val center = item.position?.center?.let { TemplateValueUtils.normalizePoint(it) }
        // Each text line becomes one layer whose index is its place in the list; the default text
        // is the same string and the background alpha is cut to an Int.
        val texts = item.textInfo?.textList.orEmpty().mapIndexed { index, text ->
            TextItem(
                text = text.text, defaultText = text.text, textLayerIndex = index, textColor = text.textColor,
                strokeColor = text.strokeColor, strokeWidth = text.strokeWidth, strokeEnable = text.applyStroke,
                fauxBold = text.isBold, fauxItalic = text.isItalic, backgroundColor = text.backgroundColor,
                backgroundAlpha = text.backgroundAlpha.toInt(), maxLength = -1L
            )
        }
        // The file comes from the downloaded basic materials, else the material detail's
        // packageUrl, else empty. The radian rotation becomes degrees with the sign flipped, so
        // π/2 gives -90. Any textInfo, even with no lines, makes the sticker a TEXT type.
        StickerModel(
            uuid = newUuid(),
            materialId = info.materialID,
            filePath = downloadInfo.basicMaterialList.findMaterialPathBy(info.materialID)
                ?: materials[info.materialID]?.packageUrl.orEmpty(),
            startTime = info.timeRange?.start ?: 0L,
            duration = info.timeRange?.duration ?: 0L,
            timelineTrackIndex = info.trackIndex,
            centerX = center?.x ?: 0f,
            centerY = center?.y ?: 0f,
            rotate = -Math.toDegrees((item.position?.rotation ?: 0f).toDouble()).toFloat(),
            scaleX = item.position?.scaleX ?: 1f,
            scaleY = item.position?.scaleY ?: 1f,
            type = if (item.textInfo != null) StickerModel.Type.TEXT else StickerModel.Type.DEFAULT,
            textItems = texts
        )
    }
}

/** The canvas: the template's background colour (or material picture, or blur) at the display size. */
internal fun convertBackground(root: Pair<Template, TemplateDownloadInfo>, ratio: SizeF): BackgroundModel {
    val item = root.first.effectInfo?.backgroundItem
    // Null when the template has no background item or its material was not downloaded.
    val picture = item?.let { root.second.basicMaterialList.findMaterialPathBy(it.materialID) }
    // An empty or missing colour falls back to opaque black.
    return BackgroundModel(
        materialId = item?.materialID.orEmpty(),
        renderSize = ratio,
        color = item?.backgroundColor?.takeIf { it.isNotEmpty() } ?: "#ff000000",
        bgImagePath = picture.orEmpty(),
        bgFillMode = when {
            (item?.blurSigma ?: 0f) > 0f -> BackgroundFillMode.GAUSSIAN_BLUR
            // Blur takes precedence over the picture: blurSigma 2 with a found picture still gives
            // GAUSSIAN_BLUR, though bgImagePath is still filled in.
            picture != null -> BackgroundFillMode.PAG_IMAGE
            else -> BackgroundFillMode.SOLID_COLOR
        }
    )
}

/** The template's LUT filters over their time ranges. */
internal fun convertFilters(root: Pair<Template, TemplateDownloadInfo>): List<FilterModel> =
    root.first.effectInfo?.adjustmentList.orEmpty().mapNotNull { adjustment ->
        val lut = adjustment.lutItem ?: return@mapNotNull null
        // Adjustments without a LUT item or its basic info are skipped.
        val info = lut.basicEffectInfo ?: return@mapNotNull null
        val materials = root.second.basicMaterialList
        // The material id serves as both ids of the LUT; its name and path come from the basic
        // material list.
        FilterModel(
            uuid = newUuid(),
            id = info.materialID,
            startTimeUs = info.timeRange?.start ?: 0L,
            durationUs = info.timeRange?.duration ?: 0L,
            timeLineIndex = info.trackIndex,
            lut = LutFilterModel(
                id = info.materialID, materialId = info.materialID, name = materials.findMaterialNameBy(info.materialID),
                filePath = materials.findMaterialPathBy(info.materialID).orEmpty(), intensity = lut.lutIntensity
            )
        )
    }

/** The visual effects over their time ranges. */
internal fun convertEffects(root: Pair<Template, TemplateDownloadInfo>, ratio: SizeF): List<SpecialEffectModel> =
    root.first.effectInfo?.visualEffectList.orEmpty().mapNotNull { item ->
        val info: BasicEffectInfo = item.basicEffectInfo ?: return@mapNotNull null
        // The name is looked up in the basic material list by material id.
        SpecialEffectModel(
            uuid = newUuid(),
            materialId = info.materialID,
            name = root.second.basicMaterialList.findMaterialNameBy(info.materialID),
            startTimeUs = info.timeRange?.start ?: 0L,
            durationUs = info.timeRange?.duration ?: 0L,
            timeLineIndex = info.trackIndex
        )
    }

/** An effect group made of a template's stickers, filters, effects and audios, placed at [groupStartTime]. */
fun buildEffectGroup(
    effectGroupName: String,
    groupStartTime: Long,
    template: Template,
    downloadInfo: TemplateDownloadInfo,
    materialDetails: Map<String, MaterialEntity>
): EffectGroupModel {
    val root = template to downloadInfo
    val size = template.extraInfo?.renderSize
    // The template's render size becomes the display ratio; a missing size is clamped to 1 by 1.
    val ratio = formatRatio(size?.width ?: 0f, size?.height ?: 0f)
    // Each part is converted at template time and then shifted by the group's start.
    val stickers = convertStickers(root, ratio, materialDetails).map { it.copy(startTime = it.startTime + groupStartTime) }
    val filters = convertFilters(root).map { it.copy(startTimeUs = it.startTimeUs + groupStartTime) }
    val effects = convertEffects(root, ratio).map { it.copy(startTimeUs = it.startTimeUs + groupStartTime) }
    val audios = convertAudios(root).map { it.copy(startTimeInTimeline = it.startTimeInTimeline + groupStartTime) }
    // The group ends at the latest shifted end over all four lists; with none it ends at its
    // start, so its duration is 0. A group at 1,000,000 with a sticker 0–2,000,000 and an audio
    // 500,000–1,000,000 ends at 3,000,000, so its duration is 2,000,000.
    val end = (stickers.map { it.startTime + it.duration } + filters.map { it.startTimeUs + it.durationUs } +
        effects.map { it.startTimeUs + it.durationUs } + audios.map { it.startTimeInTimeline + it.duration })
        .maxOrNull() ?: groupStartTime
    return EffectGroupModel(
        uuid = newUuid(), name = effectGroupName, startTime = groupStartTime, duration = end - groupStartTime,
        stickers = stickers, filterModels = filters, specialEffects = effects, audios = audios
    )
}

/**
 * Both sides are clamped to at least 1 before dividing, so a zero height cannot divide by zero;
 * 1080 by 1920 passes 0.5625 to formatAspectRatio.
 */
private fun formatRatio(width: Float, height: Float): SizeF =
    app.core.common.render.formatAspectRatio(width.coerceAtLeast(1f) / height.coerceAtLeast(1f))

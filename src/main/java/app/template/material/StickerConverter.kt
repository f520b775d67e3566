/*
 * Turns a StickerModel into two export forms: a short TemplateMaterialModel summary (a TEXT type,
 * an adjusted display time and the joined text) and a full StickerItem holding effect info,
 * position, per-line text config, lock state, animations and keyframes. toTextStickerItem calls
 * toSingleTextConfig for each text item and toSubtitleType for the caption source, and
 * toSingleTextConfig uses TemplateValueUtils for colour and alpha. Every function here is a
 * stateless top-level function, so they can be called in any order.
 */
package app.template.material

import app.contribute.model.TemplateMaterialModel
import app.edit.effect.StickerUtils
import app.template.feature.sticker.getCenterPoint
import app.template.feature.sticker.getStickerType
import com.tencent.videocut.model.ContributeTextInfo
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.module.contribute.main.exporter.keyframe.convertToStickerKeyframes
import com.tencent.videocut.module.contribute.main.exporter.text.getFont
import com.tencent.videocut.module.contribute.model.MaterialType
import com.tencent.videocut.template.BasicEffectInfo
import com.tencent.videocut.template.Position
import com.tencent.videocut.template.SingleTextConfig
import com.tencent.videocut.template.StickerAnimation
import com.tencent.videocut.template.StickerItem
import com.tencent.videocut.template.SubtitleType
import com.tencent.videocut.template.TextStickerInfo
import com.tencent.videocut.template.TimeRange
import video.export.cover.TemplateValueUtils

/**
 * When info is null the material is reported as unlocked.
 */
fun StickerModel.toTemplateMaterialModel(info: ContributeTextInfo?): TemplateMaterialModel {
    return TemplateMaterialModel(
        type = MaterialType.TEXT,
        uuid = uuid,
        startTime = computeDisplayTime(this),
        duration = duration,
        isLocked = info?.locked ?: false,
        content = joinTextItems(textItems, actionType),
        actionType = actionType,
    )
}

/**
 * The result is startTime plus a share of duration scaled by playEndStayOffset, then clamped. With
 * startTime 1,000,000, duration 2,000,000 and offset 2,000,000: ratio = 2,000,000 / 4,000,000 *
 * 2,000,000 = 1,000,000, which gives 2,000,000. That is inside [1,000,000, 2,958,333], so it is
 * returned as is.
 */
fun computeDisplayTime(model: StickerModel): Long {
    // A zero offset adds 1, so the result is startTime + 1 rather than exactly startTime.
    val needAddExtra = if (model.playEndStayOffset == 0L) 1L else 0L
    val ratio = model.duration.toFloat() / 4000000L * model.playEndStayOffset
    // The upper clamp is applied last, so it wins when duration is too short for the range to be
    // valid.
    return (ratio.toLong() + model.startTime + needAddExtra)
        .coerceAtLeast(model.startTime)
        .coerceAtMost((model.startTime + model.duration - 41666.668f).toLong())
}

fun joinTextItems(list: List<TextItem>, type: StickerModel.ActionType): String {
    // REPLACE_ALL keeps only the first item's text, and an empty list gives "".
    if (type == StickerModel.ActionType.REPLACE_ALL) {
        return list.firstOrNull()?.text ?: ""
    }
    return StringBuilder().also { sb ->
        list.forEachIndexed  { index, item ->
            if (item.text.isNotEmpty()) {
                // Empty items are skipped, and a separator is added only after text was written,
                // so ["", "a", "b"] gives "a / b".
                if (sb.isNotEmpty()) {
                    sb.append(" / ")
                }
                sb.append(item.text)
            }
        }
    }.toString()
}

fun StickerModel.toTextStickerItem(
    displaySizeScale: Float,
    info: ContributeTextInfo?,
    renderSize: SizeF?,
): StickerItem {
    // Plain TEXT stickers that still carry "default_material" are written with "text_1920"
    // instead.
    val basic = BasicEffectInfo(
        materialID =
        if (
            type == StickerModel.Type.TEXT && materialId == "default_material"
        ) {
            "text_1920"
        } else {
            materialId
        },
        timeRange = TimeRange(startTime, duration),
        trackIndex = timelineTrackIndex,
    )
    val position = Position(
        center = getCenterPoint(),
        rotation = -Math.toRadians(rotate.toDouble()).toFloat(),
        scaleX = StickerUtils.getScaleSign(scaleX) * displaySizeScale,
        scaleY = StickerUtils.getScaleSign(scaleY) * displaySizeScale,
    )
    val subtitleType = toSubtitleType(captionInfo?.source)
    val textStickerInfo = TextStickerInfo(
        subtitleType = subtitleType,
        textList = textItems.map {
            it.toSingleTextConfig(type, materialId, it.fontMaterialId)
        }
    )
    // 录音字幕不锁定
    val contentLock = info?.let {
        // With info present, the content is locked only if it is not a RECORD caption and
        // info.locked is true. Without info, everything but RECORD captions is locked.
        captionInfo?.source != StickerModel.CaptionSource.RECORD && it.locked
    } ?: (captionInfo?.source != StickerModel.CaptionSource.RECORD)
    return StickerItem(
        basicEffectInfo = basic,
        position = position,
        textInfo = textStickerInfo,
        // a locked content is not editable in the template
        isEditable = !contentLock,
        stickerType = getStickerType(),
        enterAnimation = animation?.enterClip?.let { StickerAnimation(it.materialId, it.duration) },
        exitAnimation = animation?.exitClip?.let { StickerAnimation(it.materialId, it.duration) },
        loopAnimation = animation?.loopClip?.let { StickerAnimation(it.materialId, it.duration) },
        keyframe = keyFrame.convertToStickerKeyframes(this, renderSize)
    )
}

fun TextItem.toSingleTextConfig(
    type: StickerModel.Type,
    stickerMaterialId: String,
    fontMaterialId: String,
): SingleTextConfig {
    return SingleTextConfig(
        text = text,
        font = getFont(type, stickerMaterialId, fontMaterialId),
        textColor = TemplateValueUtils.toColorHex(textColor),
        strokeColor = TemplateValueUtils.toColorHex(strokeColor),
        strokeWidth = strokeWidth,
        strokeOverFill = false,
        applyStroke = strokeEnable,
        backgroundColor = TemplateValueUtils.toColorHex(backgroundColor),
        backgroundAlpha = TemplateValueUtils.percentToAlpha(backgroundAlpha).toLong(),
        isBold = fauxBold,
        isItalic = fauxItalic,
    )
}

/**
 * A null source and any source not listed below map to ST_UNKNOWN.
 */
fun toSubtitleType(source: StickerModel.CaptionSource?): SubtitleType {
    return when (source) {
        StickerModel.CaptionSource.VIDEO -> SubtitleType.ST_ORIGIN
        StickerModel.CaptionSource.RECORD -> SubtitleType.ST_RECORD
        StickerModel.CaptionSource.SEPARATE -> SubtitleType.ST_SEPARATE
        StickerModel.CaptionSource.TTS -> SubtitleType.ST_TTS
        StickerModel.CaptionSource.MUSIC -> SubtitleType.ST_MUSIC
        else -> SubtitleType.ST_UNKNOWN
    }
}

/*
 * Maps an editor sticker model into a template StickerItem. The entry function assembles the item
 * from the helper extensions below: basic effect info (material id, time range, track index), a
 * position, the sticker type, optional animations and keyframes converted against the render size.
 */
package app.template.feature.sticker

import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.contribute.main.exporter.keyframe.convertToStickerKeyframes
import com.tencent.videocut.template.BasicEffectInfo
import com.tencent.videocut.template.Point
import com.tencent.videocut.template.Position
import com.tencent.videocut.template.StickerItem
import com.tencent.videocut.template.StickerType
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.template.StickerAnimation as TemplateStickerAnimation
import video.export.cover.TemplateValueUtils

/**
 * 普通贴纸项，包含贴纸动画
 * */
fun StickerModel.convertToNormalStickerItem(srcWidth: Float, srcHeight: Float, renderSize: SizeF): StickerItem {
    // Each animation clip that is present is reduced to its material id and duration; a missing
    // animation or clip leaves that field null.
    return StickerItem(getBasicEffectInfo(), getPosition(srcWidth, srcHeight), stickerType = getStickerType(),
        enterAnimation = animation?.enterClip?.let { TemplateStickerAnimation(it.materialId, it.duration) },
        exitAnimation = animation?.exitClip?.let { TemplateStickerAnimation(it.materialId, it.duration) },
        loopAnimation = animation?.loopClip?.let { TemplateStickerAnimation(it.materialId, it.duration) },
        keyframe = keyFrame.convertToStickerKeyframes(this, renderSize)
    )
}

fun StickerModel.getCenterPoint(): Point {
    return TemplateValueUtils.toNormalizedPoint(centerX, centerY)
}

fun StickerModel.getStickerTimeRange(): TimeRange {
    return TimeRange(start = startTime, duration = duration)
}

fun StickerModel.getStickerType(): StickerType = when (type) {
    StickerModel.Type.DEFAULT -> StickerType.ST_COMMON_STICKER
    // Text stickers with caption info become text recognition and other text stickers become
    // common text; any type not listed maps to unknown.
    StickerModel.Type.TEXT -> if (captionInfo != null) StickerType.ST_TEXT_RECOGNITION else StickerType.ST_COMMON_TEXT
    StickerModel.Type.TEXT_TEMPLATE -> StickerType.ST_TEXT_TEMPLATE
    else -> StickerType.ST_UNKNOWN_TYPE
}

fun StickerModel.getPosition(srcWidth: Float, srcHeight: Float): Position {
    // Rotation is converted from degrees to radians and negated, so 90 becomes about -1.5708;
    // srcWidth and srcHeight are written unchanged as scaleX and scaleY.
    return Position(center = getCenterPoint(),
        rotation = -Math.toRadians(rotate.toDouble()).toFloat(),
        scaleX = srcWidth, scaleY = srcHeight)
}

fun StickerModel.getBasicEffectInfo(): BasicEffectInfo {
    return BasicEffectInfo(materialID = materialId,
        timeRange = getStickerTimeRange(),
        trackIndex = timelineTrackIndex)
}

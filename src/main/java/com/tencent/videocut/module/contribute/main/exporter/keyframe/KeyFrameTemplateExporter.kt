/*
 * Converts editor keyframes and transforms into template keyframes and positions, and converts
 * positions back. Media keyframes carry a speed-adjusted time plus a mask keyframe built from the
 * mask transform. Sticker keyframes keep the raw time and rescale through adjustStickerPosition.
 * Transform and Position use different angle units: convertToPosition turns degrees into radians
 * and convertToTransform turns radians back. The sticker variants also flip the rotation sign in
 * both directions.
 */
package com.tencent.videocut.module.contribute.main.exporter.keyframe

import app.model.builder.buildPointF
import app.model.builder.buildTransform
import app.shared.core.model.ext.getKeyFrameTime
import app.clip.convert.getXOrDefault
import app.clip.convert.getYOrDefault
import export.mask.getClampedScaleY
import export.mask.toMaskPosition
import video.export.cover.TemplateValueUtils
import com.tencent.videocut.model.KeyFrame
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.MaskType
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.Transform
import com.tencent.videocut.module.contribute.main.convert.getScale
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.adjustStickerPosition
import com.tencent.videocut.template.MaskKeyframe
import com.tencent.videocut.template.MediaKeyframe
import com.tencent.videocut.template.Point
import com.tencent.videocut.template.Position
import com.tencent.videocut.template.StickerKeyframe

/**
 * 视频关键帧转化模板帧
 * 相关的参数
 * @receiver 关键帧序列化模型，为空时返回空列表
 * @param speed 该轨道所属的视频或音频变速
 * @param type 蒙层类型
 */
//region VideoFramed
internal fun KeyFrameModel?.convert(speed: Float, type: MaskType?): List<MediaKeyframe> {
    // A null model yields an empty list instead of failing, so callers can pass an absent keyframe
    // model directly.
    if (this == null) {
        return emptyList()
    }
    return this.frames.map { frame -> frame.covertToMediaKeyFrame(speed, type) }
}

/**
 * 关键帧序列化成模板关键帧
 * 相关的参数
 * @param speed 该轨道所属的视频或音频变速
 * @param type 蒙层类型
 */
fun KeyFrame.covertToMediaKeyFrame(speed: Float, type: MaskType?): MediaKeyframe {
    // Time goes through getKeyFrameTime with the track speed. The mask fields come from
    // maskTransform, with the position depending on the mask type and scale Y clamped.
    return MediaKeyframe(
        time = this.getKeyFrameTime(speed),
        position = transform?.convertToPosition(),
        maskKeyframe = MaskKeyframe(
            this.maskTransform.toMaskPosition(type),
            this.maskRadius,
            this.maskTransform.getClampedScaleY(),
            this.maskFeather
        )
    )
}
//endregion

//region Sticker
/**
 * 贴纸关键帧
 * @detail 将Transform与 getScale一起使用
 */
internal fun KeyFrameModel?.convertToStickerKeyframes(model: StickerModel, renderSize: SizeF?): List<StickerKeyframe> {
    if (this == null) {
        return emptyList()
    }
    return this.frames.map { keyFrame -> keyFrame.covertToStickerKeyFrame(model, renderSize) }
}

/**
 * 关键帧序列化成贴纸模板关键帧
 * 相关的参数
 * @param model 贴纸模型
 * @param renderSize 渲染尺寸
 */
fun KeyFrame.covertToStickerKeyFrame(model: StickerModel, renderSize: SizeF?): StickerKeyframe {
    // A keyframe without a transform produces a sticker keyframe with a null position.
    val keyFramePosition = transform?.convertToStickerPosition()?.let { position ->
        val (scaleX, scaleY) = position.getScale()

        // 按渲染尺寸与贴纸模型重新计算缩放
        val (newScaleX, newScaleY) = adjustStickerPosition(
            renderSize,
            model,
            scaleX,
            scaleY
        )

        // Uniform scale is set to 0, and the per-axis scales are replaced by the values adjusted
        // for renderSize and the sticker model.
        position.copy(
            scale = 0F,
            scaleX = newScaleX,
            scaleY = newScaleY
        )
    }

    return StickerKeyframe(
        time = time,
        position = keyFramePosition
    )
}

/**
 * 序列化transform
 */
fun Transform.convertToStickerPosition() =
    this.convertToPosition().run {
        // For example, a transform rotated 90 degrees becomes π/2 radians in convertToPosition and
        // is stored here as -π/2.
        this.copy(
            rotation = -this.rotation
        )
    }

/**
 * 反序列化transform
 */
fun Position.convertToStickerTransform() =
    this.convertToTransform().run {
        // Undoes the sign flip: a position rotation of -π/2 converts to -90 degrees and ends as
        // 90.
        this.copy(
            rotate = -this.rotate
        )
    }
//endregion

/**
 * 序列化transform
 */
fun Transform.convertToPosition() =
    Position(
        TemplateValueUtils.toNormalizedPoint(anchorPoint.getXOrDefault(), anchorPoint.getYOrDefault()), scale,
        Math.toRadians(rotate.toDouble()).toFloat(), scaleX, scaleY
    )

/**
 * 反序列化position
 */
fun Position.convertToTransform(): Transform {
    val (scaleX, scaleY) = this.getScale()
    // A missing center becomes Point(0, 0); otherwise the template's center is mapped back through
    // normalizePoint.
    val transformedPoint = center?.let { TemplateValueUtils.normalizePoint(it) } ?: Point(0F, 0F)
    return buildTransform {
        // Uniform scale takes the X value from getScale.
        this.scale = scaleX
        this.scaleX = scaleX
        this.scaleY = scaleY
        this.rotate = Math.toDegrees(this@convertToTransform.rotation.toDouble()).toFloat()
        this.anchorPoint = buildPointF { x = transformedPoint.x; y = transformedPoint.y }
        this.renderSize = renderSize
    }
}

/*
 * Converts editor clips and audio tracks into template MediaItem records for cut-template export.
 * MediaClip.convertToMediaItem is the main entry point. It gathers a clip's effects, user
 * transform, position, crop position, audio config, resource and time range through the helper
 * extensions below, then assembles the result with buildMediaItem. AudioModel follows a shorter
 * path with its own resource, timeline range and audio config. Fades are built in two steps: a
 * VolumeEffect is derived from the fade duration, then copied field by field into an
 * AudioFadeEffect. The functions keep no shared state, so they can be called in any order.
 */
package com.tencent.videocut.module.contribute.main.exporter.cut

import android.graphics.Matrix
import com.tencent.tavcut.composition.model.component.TimeRange as ClipTimeRange
import com.tencent.tavcut.rendermodel.VoiceEnum
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.module.contribute.main.exporter.keyframe.convert
import com.tencent.videocut.template.AudioConfig
import com.tencent.videocut.template.AudioEffectType
import com.tencent.videocut.template.AudioFadeEffect
import com.tencent.videocut.template.AudioType
import com.tencent.videocut.template.EffectInfo
import com.tencent.videocut.template.LutAdjustmentItem
import com.tencent.videocut.template.MediaItem
import com.tencent.videocut.template.MediaResource
import com.tencent.videocut.template.MediaType
import com.tencent.videocut.template.Point
import com.tencent.videocut.template.Position
import com.tencent.videocut.template.Size
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.template.Transform
import com.tencent.videocut.model.MediaType as ModelMediaType
import app.video.editor.util.rect.RectFScaler
import app.media.rectFHeight
import app.media.rectFWidth
import app.media.toAndroidRectF
import app.clip.convert.getAppliedVolume
import app.clip.convert.getAudioDuration
import app.clip.convert.getCurRes
import app.clip.convert.getSpeed
import app.clip.convert.getXOrDefault
import app.clip.convert.getYOrDefault
import app.clip.convert.isImage
import app.edit.material.LocalMaterialHelper as VoiceMaterialHelper
import g.i.y.v.b.p.i.filter.toLutAdjustmentItem
import export.mask.convertToMaskItem
import app.template.feature.transition.covertToTransitionItem
import video.export.cover.TemplateValueUtils
import app.model.builder.buildMediaItem
import app.model.builder.buildTimeRange
/**
 * 导出剪同款使用的模板导出器
 */
fun MediaClip.convertToMediaItem(
    transitions: List<TransitionModel>,
    pipStartOffset: Long? = null,
    clipTimeRange: ClipTimeRange? = null,
    timelineIndex: Int = 0
): MediaItem {
    // The filter becomes at most one LUT item, and is skipped when toLutAdjustmentItem returns
    // null. Only the first transition whose relatedClipId equals this clip's resource uuid is
    // kept. The mask falls back to an empty TimeRange() when the clip has no selected range.
    val effectInfo = EffectInfo(
        adjustmentList = mutableListOf<LutAdjustmentItem>().also {
            filter?.let { filterModel ->
                val lut = filterModel.toLutAdjustmentItem(getSelectedTimeRange())
                lut?.let { item ->
                    it.add(item)
                }
            }
        },
        transitionList = listOfNotNull(
            transitions.find { transitionModel -> transitionModel.relatedClipId == resource?.uuid }?.covertToTransitionItem()
        ),
        maskList = listOfNotNull(maskModel?.convertToMaskItem(getSelectedTimeRange() ?: TimeRange()))
    )
    // userTransform is null when the clip has no transform. Otherwise the matrix scales and then
    // rotates around the anchor point, with the rotation sign flipped.
    val usrTransform = transform?.let { transform ->
        val point = TemplateValueUtils.toNormalizedPoint(
            transform.anchorPoint?.x ?: 0f,
            transform.anchorPoint?.y ?: 0f
        )
        Matrix().apply {
            postScale(transform.scale, transform.scale, transform.anchorPoint?.x ?: 0f, transform.anchorPoint?.y ?: 0f)
            postRotate(-transform.rotate, transform.anchorPoint?.x ?: 0f, transform.anchorPoint?.y ?: 0f)
        }.run {
            val metrixValues = FloatArray(9)
            getValues(metrixValues)
            // Only the 2x2 scale/skew part of the matrix is kept: indices 0, 1, 3 and 4 are
            // MSCALE_X, MSKEW_X, MSKEW_Y and MSCALE_Y. The translation slots are replaced by the
            // normalized anchor. Example: scale 2 and rotate 90 give postRotate(-90), so the
            // values are (0, 2, -2, 0).
            Transform(
                metrixValues[0],
                metrixValues[1],
                metrixValues[3],
                metrixValues[4],
                point.x,
                point.y
            )
        }
    }
    return buildMediaItem {
        // A clip without a resource exports at normal speed 1.
        speed = this@convertToMediaItem.resource?.getSpeed() ?: 1f
        mediaResource = this@convertToMediaItem.getMediaResource()
        audioConfig = this@convertToMediaItem.getAudioConfig()
        mediaItemEffect = effectInfo
        userTransform = usrTransform
        position = this@convertToMediaItem.getPosition()
        // When a pip start offset is given, it wins: the range starts there and lasts the original
        // resource's selectDuration.
        timeRange = pipStartOffset?.let {
            buildTimeRange {
                start = it
                duration = this@convertToMediaItem.resource?.orgRes?.selectDuration ?: 0
            }
        }  ?: buildTimeRange {
            // Otherwise the range uses clipTimeRange. Its duration falls back to the resource's
            // scaleDuration, then to 0, and its start falls back to 0.
            start = clipTimeRange?.startTime ?: 0
            duration = clipTimeRange?.duration ?: this@convertToMediaItem.resource?.scaleDuration ?: 0
        }
        clipPosition = this@convertToMediaItem.getClipPosition()
        // Keyframes are converted with the same speed used above and with the mask type, which is
        // null when there is no mask.
        keyframe = this@convertToMediaItem.keyFrame.convert(
            this@convertToMediaItem.resource?.getSpeed() ?: 1f,
            this@convertToMediaItem.maskModel?.type
        )
        // trackIndex is whatever the caller passed, 0 by default.
        trackIndex = timelineIndex
    }
}

fun AudioModel.convertToMediaItem(): MediaItem {
    // On the timeline the item sits at startTimeInTimeline and lasts selectDuration (see
    // getTimeLineTimeRange).
    return MediaItem(
        mediaResource = getMediaResource(),
        timeRange = getTimeLineTimeRange(),
        speed = speed,
        trackIndex = timelineTrackIndex,
        audioConfig = getAudioConfig()
    )
}

/**
 * Returns null without a transform. The rotation is turned from degrees into radians, so 90
 * becomes about 1.5708.
 */
fun MediaClip.getPosition(): Position?{
    return transform?.let { trans ->
        Position(
            center = TemplateValueUtils.toNormalizedPoint(trans.anchorPoint.getXOrDefault(), trans.anchorPoint.getYOrDefault()),
            scale = trans.scale,
            rotation = Math.toRadians(trans.rotate.toDouble()).toFloat(),
            scaleX = trans.scaleX,
            scaleY = trans.scaleY,
        )
    }
}

fun AudioModel.getAudioConfig(): AudioConfig{
    return AudioConfig(
        volume = volume,
        fadeInEffect = getFadeInEffect(),
        fadeOutEffect = getFadeOutEffect()
    )
}

fun MediaClip.getAudioConfig(): AudioConfig{
    if(resource != null) {
        // A muted resource exports volume 0 whatever its stored volume is. A clip with no resource
        // gets a default AudioConfig.
        val volume = if(resource?.isVolumeOff == true){
            0f
        } else {
            resource?.volume ?: 0f
        }
        return AudioConfig(
            volume = volume,
            audioEffectType = getAudioEffectType(),
            fadeInEffect = getFadeInEffect(),
            fadeOutEffect = getFadeOutEffect()
        )
    } else {
        return AudioConfig()
    }
}

fun AudioModel.getMediaResource(): MediaResource {
    val ttsInfo = ttsInfo
    // isReplaceable is always true here and for clips (locking turns it off); the volume itself is set in AudioConfig.
    return MediaResource(
        mediaType = MediaType.AUDIO,
        audioType = getAudioType(),
        isReplaceable = true,
        selectedTimeRange = getSelectedTimeRange(),
        identifier =  if(type == AudioModel.Type.MUSIC || type == AudioModel.Type.SOUND){
            // Music and sound effects are identified by their material id. Every other audio type
            // is identified by its own uuid.
            materialId
        } else {
            uuid
        },
        onlineResourceName = name,
        textReadingToneID = ttsInfo?.toneId ?: ""
    )
}

/**
 * The identifier is an empty string when the clip has no resource.
 */
fun MediaClip.getMediaResource(): MediaResource {
    return MediaResource(
        mediaType = getMediaType(),
        isReplaceable = true,
        originSize = getMediaSize(),
        selectedTimeRange = getSelectedTimeRange(),
        identifier = resource?.uuid ?: ""
    )
}

fun MediaClip.getMediaType(): MediaType {
    // A clip without a resource is treated as video. The when is exhaustive over the model enum,
    // so adding a constant there will not compile until it is mapped here.
    val clipRes = resource ?: return MediaType.VIDEO
    return when (clipRes.type) {
        ModelMediaType.VIDEO -> MediaType.VIDEO
        ModelMediaType.AUDIO -> MediaType.AUDIO
        ModelMediaType.IMAGE -> MediaType.IMAGE
    }
}

fun MediaClip.getMediaSize(): Size? {
    // The crop's clip frame size takes priority over the raw resource size. The result is null
    // when neither exists.
    return cropInfo?.clipFrameRect?.let {
        Size(
            width = it.rectFWidth(),
            height = it.rectFHeight()
        )
    } ?: resource?.size?.let {
        Size(
            width = it.width,
            height = it.height
        )
    }
}

fun AudioModel.getAudioType() : AudioType{
    // RECORD and RECORDING both export as AT_RECORD.
    return when (type) {
        AudioModel.Type.MUSIC -> AudioType.AT_MUSIC
        AudioModel.Type.RECORD -> AudioType.AT_RECORD
        AudioModel.Type.SOUND -> AudioType.AT_EFFECT
        AudioModel.Type.EXTRACT -> AudioType.AT_EXTRACT
        AudioModel.Type.TTS -> AudioType.AT_TTS
        AudioModel.Type.RECORDING -> AudioType.AT_RECORD
        // Audio separated from a video exports as extracted audio.
        AudioModel.Type.SEPARATE_AUDIO -> AudioType.AT_EXTRACT
    }
}

/**
 * Both AudioModel fade helpers copy startOffsetUs and durationUs into the TimeRange, and return
 * null when there is no fade.
 */
fun AudioModel.getFadeInEffect(): AudioFadeEffect? {
    return getFadeInVolumeEffect()?.run {
        AudioFadeEffect(
            timeRange = TimeRange(
                start = startOffsetUs,
                duration = durationUs
            ),
            startVolume = startVolume,
            endVolume = endVolume
        )
    }
}

fun AudioModel.getFadeOutEffect(): AudioFadeEffect? {
    return getFadeOutVolumeEffect()?.run {
        AudioFadeEffect(
            timeRange = TimeRange(
                start = startOffsetUs,
                duration = durationUs
            ),
            startVolume = startVolume,
            endVolume = endVolume
        )
    }
}

/**
 * Same mapping as the AudioModel versions, fed by the clip's own VolumeEffect.
 */
fun MediaClip.getFadeInEffect(): AudioFadeEffect? {
    return getFadeInVolumeEffect()?.run {
        AudioFadeEffect(
            timeRange = TimeRange(
                start = startOffsetUs,
                duration = durationUs
            ),
            startVolume = startVolume,
            endVolume = endVolume
        )
    }
}

fun MediaClip.getFadeOutEffect(): AudioFadeEffect? {
    return getFadeOutVolumeEffect()?.run {
        AudioFadeEffect(
            timeRange = TimeRange(
                start = startOffsetUs,
                duration = durationUs
            ),
            startVolume = startVolume,
            endVolume = endVolume
        )
    }
}

fun AudioModel.getFadeInVolumeEffect(): AudioModel.VolumeEffect? {
    // A zero or negative fade length means there is no fade-in. The fade ramps from 0 to the track
    // volume from offset 0. The third argument is the time left after the fade: a 10,000,000 µs
    // track with a 2,000,000 µs fade gives 8,000,000.
    if (fadeInDuration <= 0L) return null
    return AudioModel.VolumeEffect(
        fadeInDuration,
        0L,
        getAudioDuration() - fadeInDuration,
        0f,
        volume
    )
}

fun AudioModel.getFadeOutVolumeEffect(): AudioModel.VolumeEffect? {
    // The fade-out starts at the audio duration minus its length, so it ends with the track.
    // Example: 10,000,000 − 3,000,000 = 7,000,000. Volume ramps from the track volume to 0.
    if (fadeOutDuration <= 0L) return null
    return AudioModel.VolumeEffect(
        fadeOutDuration,
        getAudioDuration() - fadeOutDuration,
        0L,
        volume,
        0f
    )
}

fun MediaClip.getFadeInVolumeEffect(): AudioModel.VolumeEffect? {
    // Images, clips without a resource and non-positive durations get no fade-in. Otherwise the
    // fade ramps from 0 up to the resource's applied volume.
    if (resource == null || isImage || resource!!.fadeInDuration <= 0) return null
    return AudioModel.VolumeEffect(
        durationUs = resource!!.fadeInDuration,
        startOffsetUs = 0L,
        startVolume = 0f,
        endVolume = resource!!.getAppliedVolume()
    )
}

/**
 * 获取音频淡出特效
 */
fun MediaClip.getFadeOutVolumeEffect(): AudioModel.VolumeEffect? {
    val clipRes = resource ?: return null
    if (isImage || clipRes.fadeOutDuration <= 0) return null
    // The fade is anchored to scaleDuration, so it ends with the clip. Example: scaleDuration
    // 5,000,000 and fade 1,000,000 start the fade at 4,000,000.
    val startOffsetUs: Long = clipRes.scaleDuration - clipRes.fadeOutDuration

    return AudioModel.VolumeEffect(
        durationUs = clipRes.fadeOutDuration,
        startOffsetUs = startOffsetUs,
        startVolume = clipRes.getAppliedVolume(),
        endVolume = 0f
    )
}

fun MediaClip.getClipPosition(): Position? {
    // Returns null unless cropInfo has both an image frame and a clip frame.
    return cropInfo?.let { cropInfo ->
        cropInfo.imageFrameRect?.let { imageFrame ->
            cropInfo.clipFrameRect?.let { resetFrame ->
                val imageFrameF = imageFrame.toAndroidRectF()
                val resetFrameF = resetFrame.toAndroidRectF()
                // move both rects so that the clip frame is centred on the origin
                val offsetX = -resetFrameF.centerX()
                val offsetY = -resetFrameF.centerY()
                // Both rects get the same offset, so the image centre becomes relative to the clip
                // centre. Example: clip (0,0,100,200) and image (20,40,120,240) leave the image
                // centre at (20,40).
                resetFrameF.offset(offsetX, offsetY)
                imageFrameF.offset(offsetX, offsetY)

                val inputImageFrame = imageFrame.toAndroidRectF()
                // scaleImage divides imageFrame's width by inputImageFrame's width after
                // RectFScaler.scaleTo resizes it against the centred clip frame. The same factor
                // is used for both axes.
                RectFScaler.scaleTo(inputImageFrame, resetFrameF)
                val scaleImage = imageFrame.rectFWidth()/inputImageFrame.width()

                // The centre is expressed as a fraction of the clip frame. In the example above it
                // is (20/100, 40/200) = (0.2, 0.2).
                val point = Point(
                    x = imageFrameF.centerX() / resetFrameF.width(),
                    y = imageFrameF.centerY() / resetFrameF.height(),
                )
                // Dividing degrees by 180/π gives radians, so 180 becomes π.
                val rotate = (cropInfo.rotate / (180 / Math.PI)).toFloat()
                Position(
                    center = point,
                    rotation = rotate,
                    scaleX = scaleImage,
                    scaleY = scaleImage
                )
            }
        }
    }
}

/**
 * 获取有声魔法效果
 */
fun MediaClip.getAudioEffectType(): AudioEffectType {
    // The voice material id is mapped to a local id, which is compared with the VoiceEnum names. A
    // missing material id is passed as an empty string, and any unmatched id exports as DEFAULT.
    return when (VoiceMaterialHelper.getLocalIdOrEmpty(resource?.voiceMaterialId ?: "")) {
        "" -> AudioEffectType.DEFAULT
        VoiceEnum.LOLI.name -> AudioEffectType.LUO_LI
        VoiceEnum.UNCLE.name -> AudioEffectType.DA_SHU
        VoiceEnum.ETHEREAL.name -> AudioEffectType.KONG_LING
        VoiceEnum.FAT_MAN.name -> AudioEffectType.FEI_ZAI
        VoiceEnum.FOREIGNER.name -> AudioEffectType.FOREIGNER
        VoiceEnum.NAUGHTY_KID.name -> AudioEffectType.CHILD
        else -> AudioEffectType.DEFAULT
    }
}

fun MediaClip.getSelectedTimeRange(): TimeRange? {
    // The range always starts at 0 and lasts the current resource's selectDuration. It is null
    // when there is no resource or getCurRes returns null.
    return resource?.getCurRes()?.let { res ->
        TimeRange(0, res.selectDuration)
    }
}

fun AudioModel.getSelectedTimeRange(): TimeRange {
    // selectStartTime is the offset into the source audio, not the timeline position.
    return TimeRange(selectStartTime, selectDuration)
}

fun AudioModel.getTimeLineTimeRange(): TimeRange {
    // The same length as the selected range, but placed at the track's timeline start.
    return TimeRange(startTimeInTimeline, selectDuration)
}

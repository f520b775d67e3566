/*
 * Chooses which range of a resource is current: original, reversed or voice-changed, decided by
 * effectMode bits. Speed is derived as selectDuration over scaleDuration. getCurRes feeds
 * getSpeed, and getSpeed feeds getNewScaleDuration. setCurResValue moves every active range at
 * once, and copies and replaceOrgRes build on it. Each function returns a copy instead of changing
 * the receiver.
 */
package app.clip.convert

import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.RectF
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import kotlin.math.roundToLong

/**
 * 获取应用音量（音量关闭时则为0）
 */
fun ResourceModel.getAppliedVolume(): Float = if (isVolumeOff) 0f else volume

/**
 * 获取当前需要的资源
 */
fun ResourceModel.getCurRes(): SelectRangeRes {
    // The voice-change range wins when bit 2 is set and the range exists. For example, effectMode
    // 3 with voiceChangeRes present picks voiceChangeRes.
    val curRes = when {
        isVoiceChange() && voiceChangeRes != null -> {
            voiceChangeRes
        }
        isReverse() -> {
            // The reverse bit without a reversed range falls back to the original.
            reverseRes ?: orgRes
        }
        else -> {
            orgRes
        }
    }
    // Callers never receive null; a missing range becomes the default.
    return curRes ?: SelectRangeRes.default()
}

/**
 * 替换原始资源并重置后处理状态。
 */
fun ResourceModel.replaceOrgRes(
    newRes: SelectRangeRes,
    type: MediaType,
    size: SizeF?,
    rect: RectF?,
    materialId: String
): ResourceModel {
    // getSpeed still reads the old range, so the old speed carries over. Old select 4000 and scale
    // 2000 give speed 2, so a new selectDuration of 6000 gives 3000.
    val newScaleDuration =
        if (type == MediaType.IMAGE) newRes.selectDuration else getNewScaleDuration(
            newRes.selectDuration
        )
    return copy(
        scaleDuration = newScaleDuration,
        type = type,
        size = size,
        picClipRect = rect,
        tag = "",
        orgRes = newRes,
        reverseRes = null,
        voiceChangeRes = null,
        effectMode = 0,  // 重置播放模式
        materialId = materialId,
        fadeInDuration = if (type == MediaType.IMAGE) {
            0L
        } else {
            // A fade longer than the new length is cut to it: fade 5000 with length 3000 becomes
            // 3000.
            fadeInDuration.coerceAtMost(newScaleDuration)
        },
        fadeOutDuration = if (type == MediaType.IMAGE) {
            0L
        } else {
            fadeOutDuration.coerceAtMost(newScaleDuration)
        },
    )
}

// 判断是否为倒放模式（以 effectMode 的倒放标志位 1 为准）
fun ResourceModel.isReverse() = effectMode.hasFlag(1)

// 是否变声（effectMode 的变声标志位 2）
fun ResourceModel.isVoiceChange() = effectMode.hasFlag(2)

/**
 * True if any bit of flag is set: 3.hasFlag(2) is true, 1.hasFlag(2) is false.
 */
fun Int.hasFlag(flag: Int) = (this and flag) != 0

/**
 * 生成新的scaleDuration
 */
fun ResourceModel.getNewScaleDuration(sourceDuration: Long): Long {
    // getSpeed never returns zero, since it returns 1 unless both durations are positive. 3000 /
    // 1.5 rounds to 2000.
    return (sourceDuration / getSpeed()).roundToLong()
}

/**
 * 取消变声
 */
fun ResourceModel.cancelVoiceChange(): ResourceModel {
    return copy(
        tag = "",
        voiceChangeRes = null,
        effectMode = effectMode and 2.inv()
    )
}

/**
 * 获取在恢复到变声特效前的资源，倒放则返回倒放资源
 */
fun ResourceModel.getBeforeVoiceChangeRes(): SelectRangeRes? {
    // Unlike getCurRes, this can return null when orgRes is null.
    return if (isReverse() && reverseRes != null) {
        reverseRes
    } else {
        orgRes
    }
}

/**
 * 重置倒放和变声状态
 */
fun ResourceModel.resetReverseAndVoiceChange(): ResourceModel {
    // With effectMode 0, getCurRes returns orgRes.
    return copy(
        tag = "",
        reverseRes = null,
        voiceChangeRes = null,
        effectMode = 0
    )
}

/**
 * 获取倒放前使用的资源路径，区间和时长（切换到倒放前）
 */
fun ResourceModel.getBeforeReverseInfo(): Triple<String, Long, Long> {
    val reverseRes = this.reverseRes
    return if (reverseRes != null) {
        // While reversed, the span comes from the reversed range's parentOffset and
        // sourceDuration, but the path still comes from orgRes.
        Triple(
            orgRes?.path.orEmpty(),
            reverseRes.parentOffset.longOrZero(),
            reverseRes.sourceDuration.longOrZero(),
        )
    } else {
        // A missing orgRes yields an empty path and zeros.
        Triple(
            orgRes?.path.orEmpty(),
            orgRes?.selectStart.longOrZero(),
            orgRes?.selectDuration.longOrZero(),
        )
    }
}

fun Long?.longOrZero() = this ?: 0L

/**
 * 获取资源的播放速度
 */
fun ResourceModel.getSpeed(): Float {
    val selectDuration = getCurRes().selectDuration
    // Guards against zero or negative values: select 6000 with scale 3000 gives 2.0, and any
    // non-positive value gives 1.
    return if (selectDuration > 0 && scaleDuration > 0) {
        selectDuration.toFloat() / scaleDuration
    } else {
        1f
    }
}

/**
 * 复制并产生新的 model，包括新的 id
 */
fun ResourceModel.copies(
    newId: String = uuid,
    scaleDuration: Long = this.scaleDuration,
    selectStart: Long = getCurRes().selectStart,
    selectDuration: Long = getCurRes().selectDuration,
    volume: Float = this.volume,
    isVolumeOff: Boolean = this.isVolumeOff,
    fadeInDuration: Long = this.fadeInDuration,
    fadeOutDuration: Long = this.fadeOutDuration,
    clampFades: Boolean = true,
): ResourceModel {
    var finalVolume = volume
    var finalIsVolumeOff = isVolumeOff
    // A volume of 0 means mute: the old level is kept, so 0 with old 0.8 stays 0.8, muted.
    if (finalVolume == 0f) {
        finalVolume = this.volume
        finalIsVolumeOff = true
    } else if (finalVolume > 0f && finalIsVolumeOff) {
        finalIsVolumeOff = false
    }
    // The scaleDuration that setCurResValue computes is replaced by the parameter. The defaults
    // read the range before the change.
    return setCurResValue(selectStart, selectDuration).copy(
        uuid = newId,
        scaleDuration = scaleDuration,
        volume = finalVolume,
        isVolumeOff = finalIsVolumeOff,
        fadeInDuration = if (clampFades) fadeInDuration.coerceAtMost(scaleDuration) else fadeInDuration,
        fadeOutDuration = if (clampFades) fadeOutDuration.coerceAtMost(scaleDuration) else fadeOutDuration
    )
}

fun ResourceModel.setCurResValue(
    start: Long,
    duration: Long,
): ResourceModel {
    // A range whose mode bit is clear comes out null.
    val renewVoiceChangeRes = if (isVoiceChange() && voiceChangeRes != null) {
        voiceChangeRes?.copy(
            selectStart = start,
            selectDuration = duration
        )
    } else {
        null
    }
    val renewReverseRes = if (isReverse() && reverseRes != null) {
        reverseRes?.copy(
            selectStart = renewVoiceChangeRes?.parentOffset.longOrZero() + start,
            selectDuration = duration
        )
    } else {
        null
    }
    // When reversed, the original start mirrors the reversed span. sourceDuration 10000, start
    // 2000 and duration 3000 give 5000.
    val newStart = when {
        renewReverseRes != null -> renewReverseRes.getRemainingDuration()
        else -> {
            start + renewVoiceChangeRes?.parentOffset.longOrZero()
        }
    }
    val renewOrgRes = orgRes?.copy(
        selectStart = newStart,
        selectDuration = duration
    )
    // getNewScaleDuration uses the speed of the receiver before this change.
    return copy(
        scaleDuration = getNewScaleDuration(duration),
        orgRes = renewOrgRes,
        reverseRes = renewReverseRes,
        voiceChangeRes = renewVoiceChangeRes
    )
}

// 选中区间结束之后，资源剩余的时长
fun SelectRangeRes.getRemainingDuration() = sourceDuration - (selectStart + selectDuration)

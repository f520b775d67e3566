/*
 * Builds a playback item or a sound-apply model from a material entity, reading the sound length
 * from JSON kept in reserve slot 21.
 */
package audio

import app.download.ui.SoundApplyModel
import app.util.JsonUtils
import app.util.TimeUtil2
import com.tencent.videocut.entity.MaterialEntity
import playback.PlayItem
import kotlin.math.max

fun MaterialEntity.toPlayItem(): PlayItem {
    val downloadInfo = nonNullDownloadInfo
    return PlayItem(id, downloadInfo.savePath)
}

fun MaterialEntity.toSoundApplyModel(): SoundApplyModel {
    // Source start is 0 and the duration uses the default minValue of 0.
    return SoundApplyModel(categoryId, id, name, 0, getSoundDurationUs(), nonNullDownloadInfo.savePath)
}

/**
 * 获取音效时长
 * @param minValue 最小值，用于获取时长太小时候，设置最小值做兜底
 */
fun MaterialEntity.getSoundDurationUs(minValue: Float = 0f): Long {
    val soundDuration = JsonUtils.fromJson(reserve[21] as String?, SoundDuration::class.java)
    soundDuration?.let {
        // The larger of the parsed seconds and minValue is converted, so minValue sets a lower
        // bound on the result.
        return TimeUtil2.millisToMicrosF(max(it.soundEffectDurationS, minValue)).toLong()
    }
    // Reached when no SoundDuration was parsed, giving a duration of 0.
    return 0
}

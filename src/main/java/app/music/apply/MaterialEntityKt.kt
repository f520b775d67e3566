/*
 * Extension helpers that turn a downloaded material entity into a play item or a sound-apply
 * model, both using the download save path.
 */
package app.music.apply

import app.download.ui.SoundApplyModel
import app.music.playitem.PlayItem
import app.util.JsonUtils
import app.util.TimeUtil2
import com.tencent.videocut.entity.MaterialEntity

fun MaterialEntity.toPlayItem(): PlayItem {
    return PlayItem(id, nonNullDownloadInfo.savePath)
}

fun MaterialEntity.toSoundApplyModel(): SoundApplyModel {
    return SoundApplyModel(
        categoryId,
        id,
        name,
        0,
        getSoundDurationUs(),
        nonNullDownloadInfo.savePath)
}

fun MaterialEntity.getSoundDurationUs(currentSourceDurationS: Float = 0f): Long {
    // reserve 中 key 为 21 的值是音效时长的 JSON
    val soundDuration = JsonUtils.fromJson(reserve[21], SoundDuration::class.java)
    if (soundDuration != null) {
        // The longer of the parsed effect length and the caller's value wins, e.g. 2.5 and 3.0
        // give 3.0; a null parse returns 0.
        val durationS = maxOf(soundDuration.soundEffectDurationS, currentSourceDurationS)
        return TimeUtil2.millisToMicrosF(durationS).toLong()
    }
    return 0L
}

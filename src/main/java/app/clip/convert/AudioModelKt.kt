package app.clip.convert

import com.tencent.tavcut.model.ClipSource
import com.tencent.videocut.model.AudioModel

/** The audio's length on the timeline in us: selectDuration at its speed (0 or less counts as 1). */
fun AudioModel.getAudioDuration(): Long = (selectDuration / (if (speed > 0f) speed else 1f)).toLong()

/** The audio as an extraction source: its selected range of [AudioModel.path] at its speed and volume. */
fun AudioModel.toClipSource(): ClipSource = ClipSource(
    uuid = uuid,
    path = path,
    type = ClipSource.ClipType.AUDIO,
    duration = selectDuration,
    speed = speed,
    volume = volume,
    startTime = selectStartTime
)

/*
 * Builds waveform track data from an audio model, using a fixed 30 samples per second and the
 * duration from AudioDurationUtils.
 */
package galtavia

import app.clip.convert.AudioDurationUtils
import com.tencent.videocut.model.AudioModel

fun AudioModel.toAudioWaveTrackModel(): AudioWaveTrackModel {
    return AudioWaveTrackModel(
        startTimeInTimeline = startTimeInTimeline,
        startOffsetTime = selectStartTime,
        perSecondSampleCnt = 30,
        durationInTimeline = AudioDurationUtils.getDuration(this),
        speed = speed,
        audioPath = path
    )
}

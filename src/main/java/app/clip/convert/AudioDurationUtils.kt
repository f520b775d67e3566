package app.clip.convert

import app.render.AudioRenderData
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.videocut.model.AudioModel

/**
 * Timeline lengths of audio: the selected source length played at the audio's speed.
 */
object AudioDurationUtils {

    /** Timeline length in us: selectDuration / speed (a speed of 0 or less counts as 1). */
    fun getDuration(audio: AudioModel): Long {
        val speed = if (audio.speed > 0f) audio.speed else 1f
        return (audio.selectDuration / speed).toLong()
    }

    /** The audio with its stored timeline length (duration) brought up to date. */
    fun convert(audio: AudioModel): AudioModel = audio.copy(duration = getDuration(audio))

    /**
     * The audio's selected part of its file as an input source (keyed by the audio's uuid), and an
     * entity of that name placed on the timeline for the audio's timeline length.
     */
    fun buildAudioRenderData(audio: AudioModel): AudioRenderData {
        val source = InputSource(
            key = audio.uuid,
            type = "audio",
            path = audio.path,
            timeRange = TimeRange(audio.selectStartTime, audio.selectDuration)
        )
        val entity = Entity(
            name = source.key,
            components = listOf(IdentifyComponent(TimeRange(audio.startTimeInTimeline, getDuration(audio))))
        )
        return AudioRenderData(source, entity)
    }
}

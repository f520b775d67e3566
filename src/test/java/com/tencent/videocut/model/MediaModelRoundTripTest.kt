/*
 * Builds a MediaModel with one clip, one audio and one sticker whose fields are mostly set away
 * from their defaults, encodes it with MediaModel.ADAPTER, decodes the bytes back and requires the
 * result to equal the original.
 */
package com.tencent.videocut.model

import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.template.TimeRange
import org.junit.Assert.assertEquals
import org.junit.Test

class MediaModelRoundTripTest {

    @Test
    fun mediaModelWithClipsAudiosAndStickersSurvivesItsBytes() {
        // The clip fills nested messages as well: a source range, a reversed resource, a map, a
        // list of time marks and a transform with a negative anchor, so each of them has to
        // survive encoding.
        val clip = MediaClip(
            resource = ResourceModel(
                uuid = "res-1",
                scaleDuration = 3_000_000L,
                type = MediaType.VIDEO,
                size = SizeF(1920f, 1080f),
                path = "/sdcard/a.mp4",
                orgRes = SelectRangeRes(path = "/sdcard/a.mp4", sourceDuration = 5_000_000L, selectDuration = 3_000_000L),
                extras = mapOf("k" to "v"),
                timeMarks = listOf(TimeMark(timestamp = 1000L, type = TimeMarkType.FRAGMENTANCHORTYPE_KILL)),
                volume = 0.5f,
                reverseRes = SelectRangeRes(path = "/sdcard/r.mp4", parentOffset = 200_000L),
                tag = "reversed"
            ),
            transform = Transform(rotate = 90f, scale = 1.5f, anchorPoint = PointF(0.1f, -0.2f)),
            rangeInTimeline = TimeRange(start = 0L, duration = 3_000_000L)
        )
        val audio = AudioModel(
            uuid = "audio-1",
            path = "/sdcard/a.mp3",
            sourceDuration = 8_000_000L,
            startTimeInTimeline = 500_000L,
            volume = 0.8f,
            speed = 1f,
            type = AudioModel.Type.TTS,
            ttsInfo = AudioModel.TtsInfo(text = "hello", toneId = "t1", from = "2"),
            audioPointList = listOf(AudioPoint(type = "addByUser", timeUs = 1_000_000L, index = 0))
        )
        // A negative scale and non-default enums are chosen because a field left at its default
        // would compare equal even if it were never written to the bytes.
        val sticker = StickerModel(
            uuid = "sticker-1",
            type = StickerModel.Type.TEXT,
            startTime = 100L,
            duration = 2_000_000L,
            scaleX = -0.4f,
            scaleY = 0.4f,
            textItems = listOf(TextItem(text = "caption", textColor = "#FFFFFF", bold = true, layerSize = Size(300, 80), isPresetEmpty = true)),
            captionInfo = StickerModel.CaptionInfo(source = StickerModel.CaptionSource.RECORD),
            actionType = StickerModel.ActionType.REPLACE_ALL,
            configType = "text_fit"
        )
        val model = MediaModel(
            uuid = "draft-1",
            name = "My draft",
            duration = 3_000_000L,
            mediaClips = listOf(clip),
            audios = listOf(audio),
            stickers = listOf(sticker),
            backgroundModel = BackgroundModel(bgFillMode = BackgroundFillMode.PAG, ratioType = RatioType.R9_16)
        )

        val decoded = MediaModel.ADAPTER.decode(MediaModel.ADAPTER.encode(model))

        // Equality of the whole model covers every field; the two checks after it name the
        // sticker's enum and negative float, so a failure there points straight at them.
        assertEquals(model, decoded)
        assertEquals(StickerModel.CaptionSource.RECORD, decoded.stickers[0].captionInfo?.source)
        // A delta of 0f means the float has to come back exactly as -0.4.
        assertEquals(-0.4f, decoded.stickers[0].scaleX, 0f)
    }
}

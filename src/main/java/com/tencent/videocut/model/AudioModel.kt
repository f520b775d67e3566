/*
 * Defines the AudioModel message with its nested Type enum and TtsInfo, LyricInfo and VolumeEffect
 * messages, all encoded with Wire under proto3 rules. Each message follows one pattern: values go
 * in through the constructor, copy or a Builder, out through the companion ADAPTER, which sizes,
 * encodes, decodes and redacts, and back in through decode or the Parcelable CREATOR. Default
 * values (empty string, 0, 0f, false, MUSIC, null, empty list) are skipped on the wire and
 * restored on decode, so an unset field reads back as its default. Tags a reader doesn't know
 * survive in unknownFields and are written after the known ones.
 */
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/** An audio track item. */
class AudioModel(
    uuid: String = "",
    path: String = "",
    sourceStartTime: Long = 0L,
    sourceDuration: Long = 0L,
    startTimeInTimeline: Long = 0L,
    volume: Float = 0f,
    speed: Float = 0f,
    selectStartTime: Long = 0L,
    selectDuration: Long = 0L,
    type: AudioModel.Type = AudioModel.Type.MUSIC,
    name: String = "",
    id: String = "",
    metaEndTimeUs: Long = 0L,
    endTime: Long = 0L,
    startTime: Long = 0L,
    oriName: String = "",
    ttsInfo: AudioModel.TtsInfo? = null,
    sourcePath: String = "",
    sourceStartTimeUs: Long = 0L,
    sourceDurationUs: Long = 0L,
    selectStartTimeUs: Long = 0L,
    selectDurationUs: Long = 0L,
    lyricInfo: AudioModel.LyricInfo? = null,
    resourceId: String = "",
    musicPointPath: String = "",
    categoryId: String = "",
    thumbnailUrl: String = "",
    tagId: String = "",
    srcVol: Float = 0f,
    orgPath: String = "",
    duration: Long = 0L,
    sourceEnd: Long = 0L,
    voiceMaterialId: String = "",
    materialId: String = "",
    fadeInDuration: Long = 0L,
    fadeOutDuration: Long = 0L,
    audioPointList: List<AudioPoint> = emptyList(),
    timelineTrackIndex: Int = 0,
    durationUs: Long = 0L,
    materialThumbUrl: String = "",
    isVolumeOff: Boolean = false,
    text: String = "",
    stuckPointFilePath: String = "",
    audioPath: String = "",
    volumeEffects: List<AudioModel.VolumeEffect> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AudioModel, AudioModel.Builder>(ADAPTER, unknownFields) {
    // Tag 1, written only when non-empty; a 36-character uuid costs 38 bytes: one key byte, one
    // length byte and 36 UTF-8 bytes. Nothing in this class requires it to be set or unique.
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val uuid: String = uuid

    // Tag 2; a 200-byte UTF-8 string needs a two-byte length prefix, so it costs 1 + 2 + 200 = 203
    // bytes. It is stored apart from sourcePath, orgPath and audioPath, and nothing here keeps
    // them in step.
    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val path: String = path

    // INT64 under tag 3, skipped at 0L; 1000 costs 3 bytes (key plus a two-byte varint), while any
    // negative value costs 11 because INT64 varints sign-extend to ten bytes. sourceStartTimeUs
    // (tag 19) is a separate field that is never derived from this one.
    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceStartTime: Long = sourceStartTime

    // Tag 4 with the same INT64 sizing; no check here keeps it non-negative or ties it to
    // sourceDurationUs (tag 20) or duration (tag 31).
    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceDuration: Long = sourceDuration

    // Tag 5; 0L and a missing tag both decode to 0L, so a reader can't tell an item placed at 0
    // from one never placed.
    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startTimeInTimeline: Long = startTimeInTimeline

    // FLOAT under tag 6, written as a fixed four-byte value, so any non-zero volume costs 5 bytes.
    // The skip test compares with 0f, so -0f counts as zero, is dropped and reads back as 0f.
    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val volume: Float = volume

    // Tag 7; its default is 0f, so a model built without setting speed holds 0f, and 0f is also
    // what decode gives when the tag is absent.
    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val speed: Float = speed

    // Tag 8; read and written independently of selectStartTimeUs (tag 21), with no conversion
    // between them.
    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val selectStartTime: Long = selectStartTime

    // Tag 9; pairs by name with selectDurationUs (tag 22), but this code never derives one from
    // the other or checks that they agree.
    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val selectDuration: Long = selectDuration

    // Tag 10; MUSIC is number 0, so it is never written and is what decode falls back to. SOUND
    // costs 2 bytes. A number Type has no constant for leaves this at its earlier value and keeps
    // the raw number among the unknown fields.
    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.tencent.videocut.model.AudioModel\$Type#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val type: AudioModel.Type = type

    // Tag 11; distinct from oriName (tag 16), so copy or the Builder can change one without the
    // other.
    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val name: String = name

    // Tag 12; separate from uuid (tag 1), resourceId (tag 24) and materialId (tag 34), and this
    // class never fills or compares one from another.
    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val id: String = id

    // Tag 13, INT64, omitted at 0L; tags up to 15 keep a one-byte key, so 1000 here costs 3 bytes.
    @JvmField
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val metaEndTimeUs: Long = metaEndTimeUs

    // Tag 14; nothing here ties it to startTime (tag 15), so an endTime below startTime is stored
    // and encoded as given.
    @JvmField
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val endTime: Long = endTime

    // Tag 15, the last field with a one-byte key; from oriName on, each key takes two bytes.
    @JvmField
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startTime: Long = startTime

    // Tag 16, so its key is the varint 130 and takes two bytes: a one-character ASCII value costs
    // 2 + 1 + 1 = 4 bytes.
    @JvmField
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val oriName: String = oriName

    // Nested TtsInfo under tag 17, null when absent. A non-null TtsInfo is written even when its
    // fields are all default, costing 3 bytes (two key bytes and a zero length), and decodes back
    // as a non-null empty TtsInfo, so null and empty stay distinct.
    @JvmField
    @WireField(
        tag = 17,
        adapter = "com.tencent.videocut.model.AudioModel\$TtsInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ttsInfo: AudioModel.TtsInfo? = ttsInfo

    // Tag 18; the empty string is the absent marker, so an empty path and an unset one read back
    // the same.
    @JvmField
    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourcePath: String = sourcePath

    // Tag 19; 1000 costs 4 bytes here (two-byte key plus two-byte varint) against 3 for the same
    // value under tag 3.
    @JvmField
    @WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceStartTimeUs: Long = sourceStartTimeUs

    // Tag 20; encoded, compared and hashed on its own, with no link to sourceDuration.
    @JvmField
    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceDurationUs: Long = sourceDurationUs

    // Tag 21; a negative value is accepted and costs 12 bytes on the wire (two key bytes and a
    // ten-byte varint).
    @JvmField
    @WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val selectStartTimeUs: Long = selectStartTimeUs

    // Tag 22; if the input carries it more than once, decode keeps the last value.
    @JvmField
    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val selectDurationUs: Long = selectDurationUs

    // Nested LyricInfo under tag 23; as with ttsInfo, null is skipped, a non-null empty value is
    // still written, and a repeated tag 23 replaces the earlier value instead of merging with it.
    @JvmField
    @WireField(
        tag = 23,
        adapter = "com.tencent.videocut.model.AudioModel\$LyricInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val lyricInfo: AudioModel.LyricInfo? = lyricInfo

    // Tag 24; like every string here it is compared with == in equals, so any difference in case
    // or whitespace makes two models unequal.
    @JvmField
    @WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val resourceId: String = resourceId

    // Tag 25; stored apart from stuckPointFilePath (tag 43), with nothing in this class linking
    // the two.
    @JvmField
    @WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val musicPointPath: String = musicPointPath

    // Tag 26; redact leaves it as is, since no field of this class is marked for redaction.
    @JvmField
    @WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val categoryId: String = categoryId

    // Tag 27; kept as a plain string with no format check, and materialThumbUrl (tag 40) is a
    // separate field.
    @JvmField
    @WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val thumbnailUrl: String = thumbnailUrl

    // Tag 28, omitted when empty and restored as empty on decode.
    @JvmField
    @WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val tagId: String = tagId

    // Tag 29, FLOAT; costs 6 bytes when non-zero (two-byte key plus four) and is independent of
    // volume (tag 6).
    @JvmField
    @WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val srcVol: Float = srcVol

    // Tag 30; the empty string means absent on the wire.
    @JvmField
    @WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val orgPath: String = orgPath

    // Tag 31; INT64 like the other times, independent of durationUs (tag 39) and sourceDuration
    // (tag 4).
    @JvmField
    @WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val duration: Long = duration

    // Tag 32; not checked against sourceStartTime or sourceDuration.
    @JvmField
    @WireField(
        tag = 32,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceEnd: Long = sourceEnd

    // Tag 33; kept apart from materialId (tag 34), and either may be set without the other.
    @JvmField
    @WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val voiceMaterialId: String = voiceMaterialId

    @JvmField
    @WireField(
        tag = 34,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialId: String = materialId

    // Tag 35; nothing here limits the fades against any other duration, and a fade of 0L is simply
    // left out of the encoding.
    @JvmField
    @WireField(
        tag = 35,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fadeInDuration: Long = fadeInDuration

    // Tag 36, encoded like fadeInDuration; a negative value is stored as given and costs 12 bytes.
    @JvmField
    @WireField(
        tag = 36,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fadeOutDuration: Long = fadeOutDuration

    // Tag 37, repeated: each AudioPoint is written as its own length-prefixed tag-37 record in
    // list order, and an empty list writes nothing. Decode appends records in arrival order. The
    // constructor stores the list through immutableCopyOf, labelled with the field name, so this
    // model holds a read-only list.
    @JvmField
    @WireField(
        tag = 37,
        adapter = "com.tencent.videocut.model.AudioPoint#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val audioPointList: List<AudioPoint> = immutableCopyOf("audioPointList", audioPointList)

    // INT32 under tag 38; 3 costs 3 bytes, but -1 costs 12, since negative INT32 values are
    // sign-extended to a ten-byte varint.
    @JvmField
    @WireField(
        tag = 38,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val timelineTrackIndex: Int = timelineTrackIndex

    // Tag 39; a second INT64 duration beside duration (tag 31), with no rule here keeping them
    // equal.
    @JvmField
    @WireField(
        tag = 39,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val durationUs: Long = durationUs

    // Tag 40; omitted when empty, so a missing thumbnail and an empty one decode the same.
    @JvmField
    @WireField(
        tag = 40,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialThumbUrl: String = materialThumbUrl

    // BOOL under tag 41; only true is written, costing 3 bytes. Nothing here forces volume or
    // srcVol to 0f when it is set.
    @JvmField
    @WireField(
        tag = 41,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isVolumeOff: Boolean = isVolumeOff

    // Tag 42; distinct from TtsInfo.text, which lives inside ttsInfo and is encoded there.
    @JvmField
    @WireField(
        tag = 42,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val text: String = text

    // Tag 43; kept as an opaque string, with no check that the file exists.
    @JvmField
    @WireField(
        tag = 43,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val stuckPointFilePath: String = stuckPointFilePath

    // Tag 44, the last string field; its key (44 << 3 | 2 = 354) takes two bytes.
    @JvmField
    @WireField(
        tag = 44,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val audioPath: String = audioPath

    // Tag 45, repeated VolumeEffect, handled like audioPointList. The adapter string writes ${'$'}
    // where other fields write \$; both give the nested-class name AudioModel$VolumeEffect.
    @JvmField
    @WireField(
        tag = 45,
        adapter = "com.tencent.videocut.model.AudioModel${'$'}VolumeEffect#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val volumeEffects: List<AudioModel.VolumeEffect> = immutableCopyOf("volumeEffects", volumeEffects)

    // Hands every field, the read-only lists and the unknown bytes to a new Builder, so
    // newBuilder().build() equals this model. The builder shares the list objects, but since they
    // are read-only it can only replace them, never change this model.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.path = path
        builder.sourceStartTime = sourceStartTime
        builder.sourceDuration = sourceDuration
        builder.startTimeInTimeline = startTimeInTimeline
        builder.volume = volume
        builder.speed = speed
        builder.selectStartTime = selectStartTime
        builder.selectDuration = selectDuration
        builder.type = type
        builder.name = name
        builder.id = id
        builder.metaEndTimeUs = metaEndTimeUs
        builder.endTime = endTime
        builder.startTime = startTime
        builder.oriName = oriName
        builder.ttsInfo = ttsInfo
        builder.sourcePath = sourcePath
        builder.sourceStartTimeUs = sourceStartTimeUs
        builder.sourceDurationUs = sourceDurationUs
        builder.selectStartTimeUs = selectStartTimeUs
        builder.selectDurationUs = selectDurationUs
        builder.lyricInfo = lyricInfo
        builder.resourceId = resourceId
        builder.musicPointPath = musicPointPath
        builder.categoryId = categoryId
        builder.thumbnailUrl = thumbnailUrl
        builder.tagId = tagId
        builder.srcVol = srcVol
        builder.orgPath = orgPath
        builder.duration = duration
        builder.sourceEnd = sourceEnd
        builder.voiceMaterialId = voiceMaterialId
        builder.materialId = materialId
        builder.fadeInDuration = fadeInDuration
        builder.fadeOutDuration = fadeOutDuration
        builder.audioPointList = audioPointList
        builder.timelineTrackIndex = timelineTrackIndex
        builder.durationUs = durationUs
        builder.materialThumbUrl = materialThumbUrl
        builder.isVolumeOff = isVolumeOff
        builder.text = text
        builder.stuckPointFilePath = stuckPointFilePath
        builder.audioPath = audioPath
        builder.volumeEffects = volumeEffects
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Identity first, then unknownFields, then all 45 fields in tag order; lists compare element
    // by element and nested messages through their own equals, so unrecognised tags alone can make
    // two models unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AudioModel) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (path != other.path) return false
        if (sourceStartTime != other.sourceStartTime) return false
        if (sourceDuration != other.sourceDuration) return false
        if (startTimeInTimeline != other.startTimeInTimeline) return false
        if (volume != other.volume) return false
        if (speed != other.speed) return false
        if (selectStartTime != other.selectStartTime) return false
        if (selectDuration != other.selectDuration) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (id != other.id) return false
        if (metaEndTimeUs != other.metaEndTimeUs) return false
        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false
        if (oriName != other.oriName) return false
        if (ttsInfo != other.ttsInfo) return false
        if (sourcePath != other.sourcePath) return false
        if (sourceStartTimeUs != other.sourceStartTimeUs) return false
        if (sourceDurationUs != other.sourceDurationUs) return false
        if (selectStartTimeUs != other.selectStartTimeUs) return false
        if (selectDurationUs != other.selectDurationUs) return false
        if (lyricInfo != other.lyricInfo) return false
        if (resourceId != other.resourceId) return false
        if (musicPointPath != other.musicPointPath) return false
        if (categoryId != other.categoryId) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (tagId != other.tagId) return false
        if (srcVol != other.srcVol) return false
        if (orgPath != other.orgPath) return false
        if (duration != other.duration) return false
        if (sourceEnd != other.sourceEnd) return false
        if (voiceMaterialId != other.voiceMaterialId) return false
        if (materialId != other.materialId) return false
        if (fadeInDuration != other.fadeInDuration) return false
        if (fadeOutDuration != other.fadeOutDuration) return false
        if (audioPointList != other.audioPointList) return false
        if (timelineTrackIndex != other.timelineTrackIndex) return false
        if (durationUs != other.durationUs) return false
        if (materialThumbUrl != other.materialThumbUrl) return false
        if (isVolumeOff != other.isVolumeOff) return false
        if (text != other.text) return false
        if (stuckPointFilePath != other.stuckPointFilePath) return false
        if (audioPath != other.audioPath) return false
        if (volumeEffects != other.volumeEffects) return false
        return true
    }

    // Computed once and cached in super.hashCode, with 0 meaning "not yet"; a true hash of 0 is
    // recomputed on each call. Each step multiplies by 37 and adds the next field's hash, with
    // null ttsInfo or lyricInfo adding 0. The cache relies on every field being a val.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + path.hashCode()
            result = result * 37 + sourceStartTime.hashCode()
            result = result * 37 + sourceDuration.hashCode()
            result = result * 37 + startTimeInTimeline.hashCode()
            result = result * 37 + volume.hashCode()
            result = result * 37 + speed.hashCode()
            result = result * 37 + selectStartTime.hashCode()
            result = result * 37 + selectDuration.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + metaEndTimeUs.hashCode()
            result = result * 37 + endTime.hashCode()
            result = result * 37 + startTime.hashCode()
            result = result * 37 + oriName.hashCode()
            result = result * 37 + (ttsInfo?.hashCode() ?: 0)
            result = result * 37 + sourcePath.hashCode()
            result = result * 37 + sourceStartTimeUs.hashCode()
            result = result * 37 + sourceDurationUs.hashCode()
            result = result * 37 + selectStartTimeUs.hashCode()
            result = result * 37 + selectDurationUs.hashCode()
            result = result * 37 + (lyricInfo?.hashCode() ?: 0)
            result = result * 37 + resourceId.hashCode()
            result = result * 37 + musicPointPath.hashCode()
            result = result * 37 + categoryId.hashCode()
            result = result * 37 + thumbnailUrl.hashCode()
            result = result * 37 + tagId.hashCode()
            result = result * 37 + srcVol.hashCode()
            result = result * 37 + orgPath.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + sourceEnd.hashCode()
            result = result * 37 + voiceMaterialId.hashCode()
            result = result * 37 + materialId.hashCode()
            result = result * 37 + fadeInDuration.hashCode()
            result = result * 37 + fadeOutDuration.hashCode()
            result = result * 37 + audioPointList.hashCode()
            result = result * 37 + timelineTrackIndex.hashCode()
            result = result * 37 + durationUs.hashCode()
            result = result * 37 + materialThumbUrl.hashCode()
            result = result * 37 + isVolumeOff.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + stuckPointFilePath.hashCode()
            result = result * 37 + audioPath.hashCode()
            result = result * 37 + volumeEffects.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Strings pass through sanitize so their content can't break the braces-and-commas layout.
    // ttsInfo and lyricInfo appear only when non-null and the two lists only when non-empty; every
    // other field is printed even at its default, and unknown fields never are.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("uuid=${sanitize(uuid)}")
        result.add("path=${sanitize(path)}")
        result.add("sourceStartTime=$sourceStartTime")
        result.add("sourceDuration=$sourceDuration")
        result.add("startTimeInTimeline=$startTimeInTimeline")
        result.add("volume=$volume")
        result.add("speed=$speed")
        result.add("selectStartTime=$selectStartTime")
        result.add("selectDuration=$selectDuration")
        result.add("type=$type")
        result.add("name=${sanitize(name)}")
        result.add("id=${sanitize(id)}")
        result.add("metaEndTimeUs=$metaEndTimeUs")
        result.add("endTime=$endTime")
        result.add("startTime=$startTime")
        result.add("oriName=${sanitize(oriName)}")
        if (ttsInfo != null) result.add("ttsInfo=$ttsInfo")
        result.add("sourcePath=${sanitize(sourcePath)}")
        result.add("sourceStartTimeUs=$sourceStartTimeUs")
        result.add("sourceDurationUs=$sourceDurationUs")
        result.add("selectStartTimeUs=$selectStartTimeUs")
        result.add("selectDurationUs=$selectDurationUs")
        if (lyricInfo != null) result.add("lyricInfo=$lyricInfo")
        result.add("resourceId=${sanitize(resourceId)}")
        result.add("musicPointPath=${sanitize(musicPointPath)}")
        result.add("categoryId=${sanitize(categoryId)}")
        result.add("thumbnailUrl=${sanitize(thumbnailUrl)}")
        result.add("tagId=${sanitize(tagId)}")
        result.add("srcVol=$srcVol")
        result.add("orgPath=${sanitize(orgPath)}")
        result.add("duration=$duration")
        result.add("sourceEnd=$sourceEnd")
        result.add("voiceMaterialId=${sanitize(voiceMaterialId)}")
        result.add("materialId=${sanitize(materialId)}")
        result.add("fadeInDuration=$fadeInDuration")
        result.add("fadeOutDuration=$fadeOutDuration")
        if (audioPointList.isNotEmpty()) result.add("audioPointList=$audioPointList")
        result.add("timelineTrackIndex=$timelineTrackIndex")
        result.add("durationUs=$durationUs")
        result.add("materialThumbUrl=${sanitize(materialThumbUrl)}")
        result.add("isVolumeOff=$isVolumeOff")
        result.add("text=${sanitize(text)}")
        result.add("stuckPointFilePath=${sanitize(stuckPointFilePath)}")
        result.add("audioPath=${sanitize(audioPath)}")
        if (volumeEffects.isNotEmpty()) result.add("volumeEffects=$volumeEffects")
        return result.joinToString(prefix = "AudioModel{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps this model's value, including unknownFields; lists passed in go
    // through the constructor's immutableCopyOf again.
    fun copy(
        uuid: String = this.uuid,
        path: String = this.path,
        sourceStartTime: Long = this.sourceStartTime,
        sourceDuration: Long = this.sourceDuration,
        startTimeInTimeline: Long = this.startTimeInTimeline,
        volume: Float = this.volume,
        speed: Float = this.speed,
        selectStartTime: Long = this.selectStartTime,
        selectDuration: Long = this.selectDuration,
        type: AudioModel.Type = this.type,
        name: String = this.name,
        id: String = this.id,
        metaEndTimeUs: Long = this.metaEndTimeUs,
        endTime: Long = this.endTime,
        startTime: Long = this.startTime,
        oriName: String = this.oriName,
        ttsInfo: AudioModel.TtsInfo? = this.ttsInfo,
        sourcePath: String = this.sourcePath,
        sourceStartTimeUs: Long = this.sourceStartTimeUs,
        sourceDurationUs: Long = this.sourceDurationUs,
        selectStartTimeUs: Long = this.selectStartTimeUs,
        selectDurationUs: Long = this.selectDurationUs,
        lyricInfo: AudioModel.LyricInfo? = this.lyricInfo,
        resourceId: String = this.resourceId,
        musicPointPath: String = this.musicPointPath,
        categoryId: String = this.categoryId,
        thumbnailUrl: String = this.thumbnailUrl,
        tagId: String = this.tagId,
        srcVol: Float = this.srcVol,
        orgPath: String = this.orgPath,
        duration: Long = this.duration,
        sourceEnd: Long = this.sourceEnd,
        voiceMaterialId: String = this.voiceMaterialId,
        materialId: String = this.materialId,
        fadeInDuration: Long = this.fadeInDuration,
        fadeOutDuration: Long = this.fadeOutDuration,
        audioPointList: List<AudioPoint> = this.audioPointList,
        timelineTrackIndex: Int = this.timelineTrackIndex,
        durationUs: Long = this.durationUs,
        materialThumbUrl: String = this.materialThumbUrl,
        isVolumeOff: Boolean = this.isVolumeOff,
        text: String = this.text,
        stuckPointFilePath: String = this.stuckPointFilePath,
        audioPath: String = this.audioPath,
        volumeEffects: List<AudioModel.VolumeEffect> = this.volumeEffects,
        unknownFields: ByteString = this.unknownFields
    ): AudioModel = AudioModel(
        uuid = uuid, path = path, sourceStartTime = sourceStartTime, sourceDuration = sourceDuration, startTimeInTimeline = startTimeInTimeline, volume = volume, speed = speed, selectStartTime = selectStartTime, selectDuration = selectDuration, type = type, name = name, id = id, metaEndTimeUs = metaEndTimeUs, endTime = endTime, startTime = startTime, oriName = oriName, ttsInfo = ttsInfo, sourcePath = sourcePath, sourceStartTimeUs = sourceStartTimeUs, sourceDurationUs = sourceDurationUs, selectStartTimeUs = selectStartTimeUs, selectDurationUs = selectDurationUs, lyricInfo = lyricInfo, resourceId = resourceId, musicPointPath = musicPointPath, categoryId = categoryId, thumbnailUrl = thumbnailUrl, tagId = tagId, srcVol = srcVol, orgPath = orgPath, duration = duration, sourceEnd = sourceEnd, voiceMaterialId = voiceMaterialId, materialId = materialId, fadeInDuration = fadeInDuration, fadeOutDuration = fadeOutDuration, audioPointList = audioPointList, timelineTrackIndex = timelineTrackIndex, durationUs = durationUs, materialThumbUrl = materialThumbUrl, isVolumeOff = isVolumeOff, text = text, stuckPointFilePath = stuckPointFilePath, audioPath = audioPath, volumeEffects = volumeEffects, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        // The one codec for AudioModel, also used by CREATOR; LENGTH_DELIMITED because a nested
        // AudioModel travels as a length-prefixed byte run, and the type URL names it as
        // publisher.AudioModel.
        @JvmField
        val ADAPTER: ProtoAdapter<AudioModel> = object : ProtoAdapter<AudioModel>(
            FieldEncoding.LENGTH_DELIMITED,
            AudioModel::class,
            "type.googleapis.com/publisher.AudioModel",
            Syntax.PROTO_3,
            null
        ) {
            // Sums the kept unknown bytes plus key and payload of each non-default field, and must
            // skip exactly what encode skips, because this size becomes the length prefix when the
            // message is nested. A model with only a 36-character uuid and isVolumeOff set gives
            // 38 + 3 = 41.
            override fun encodedSize(value: AudioModel): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.path)
                if (value.sourceStartTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.sourceStartTime)
                if (value.sourceDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.sourceDuration)
                if (value.startTimeInTimeline != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.startTimeInTimeline)
                if (value.volume != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.volume)
                if (value.speed != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.speed)
                if (value.selectStartTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.selectStartTime)
                if (value.selectDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.selectDuration)
                if (value.type != AudioModel.Type.MUSIC) size += AudioModel.Type.ADAPTER.encodedSizeWithTag(10, value.type)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.name)
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.id)
                if (value.metaEndTimeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.metaEndTimeUs)
                if (value.endTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.endTime)
                if (value.startTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.startTime)
                if (value.oriName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.oriName)
                if (value.ttsInfo != null) size += AudioModel.TtsInfo.ADAPTER.encodedSizeWithTag(17, value.ttsInfo)
                if (value.sourcePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.sourcePath)
                if (value.sourceStartTimeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.sourceStartTimeUs)
                if (value.sourceDurationUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(20, value.sourceDurationUs)
                if (value.selectStartTimeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(21, value.selectStartTimeUs)
                if (value.selectDurationUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(22, value.selectDurationUs)
                if (value.lyricInfo != null) size += AudioModel.LyricInfo.ADAPTER.encodedSizeWithTag(23, value.lyricInfo)
                if (value.resourceId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.resourceId)
                if (value.musicPointPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.musicPointPath)
                if (value.categoryId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.categoryId)
                if (value.thumbnailUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.thumbnailUrl)
                if (value.tagId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.tagId)
                if (value.srcVol != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(29, value.srcVol)
                if (value.orgPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.orgPath)
                if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(31, value.duration)
                if (value.sourceEnd != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(32, value.sourceEnd)
                if (value.voiceMaterialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.voiceMaterialId)
                if (value.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.materialId)
                if (value.fadeInDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(35, value.fadeInDuration)
                if (value.fadeOutDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(36, value.fadeOutDuration)
                // No emptiness check is needed: the repeated adapter gives 0 for an empty list and
                // otherwise sums, per element, two key bytes, the length prefix and the element's
                // size.
                size += AudioPoint.ADAPTER.asRepeated().encodedSizeWithTag(37, value.audioPointList)
                if (value.timelineTrackIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(38, value.timelineTrackIndex)
                if (value.durationUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(39, value.durationUs)
                if (value.materialThumbUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(40, value.materialThumbUrl)
                if (value.isVolumeOff != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(41, value.isVolumeOff)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(42, value.text)
                if (value.stuckPointFilePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(43, value.stuckPointFilePath)
                if (value.audioPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(44, value.audioPath)
                size += VolumeEffect.ADAPTER.asRepeated().encodedSizeWithTag(45, value.volumeEffects)
                return size
            }

            // Writes known fields in tag order, then the unknown bytes, so decode followed by
            // encode keeps unrecognised tags but moves them after the known ones. A change to any
            // skip condition here has to be made in encodedSize as well.
            override fun encode(writer: ProtoWriter, value: AudioModel) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.path)
                if (value.sourceStartTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.sourceStartTime)
                if (value.sourceDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.sourceDuration)
                if (value.startTimeInTimeline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.startTimeInTimeline)
                if (value.volume != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.volume)
                if (value.speed != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.speed)
                if (value.selectStartTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.selectStartTime)
                if (value.selectDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.selectDuration)
                if (value.type != AudioModel.Type.MUSIC) AudioModel.Type.ADAPTER.encodeWithTag(writer, 10, value.type)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.name)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.id)
                if (value.metaEndTimeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.metaEndTimeUs)
                if (value.endTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.endTime)
                if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.startTime)
                if (value.oriName != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.oriName)
                if (value.ttsInfo != null) AudioModel.TtsInfo.ADAPTER.encodeWithTag(writer, 17, value.ttsInfo)
                if (value.sourcePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.sourcePath)
                if (value.sourceStartTimeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.sourceStartTimeUs)
                if (value.sourceDurationUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.sourceDurationUs)
                if (value.selectStartTimeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 21, value.selectStartTimeUs)
                if (value.selectDurationUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 22, value.selectDurationUs)
                if (value.lyricInfo != null) AudioModel.LyricInfo.ADAPTER.encodeWithTag(writer, 23, value.lyricInfo)
                if (value.resourceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 24, value.resourceId)
                if (value.musicPointPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 25, value.musicPointPath)
                if (value.categoryId != "") ProtoAdapter.STRING.encodeWithTag(writer, 26, value.categoryId)
                if (value.thumbnailUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 27, value.thumbnailUrl)
                if (value.tagId != "") ProtoAdapter.STRING.encodeWithTag(writer, 28, value.tagId)
                if (value.srcVol != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 29, value.srcVol)
                if (value.orgPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 30, value.orgPath)
                if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 31, value.duration)
                if (value.sourceEnd != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 32, value.sourceEnd)
                if (value.voiceMaterialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 33, value.voiceMaterialId)
                if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 34, value.materialId)
                if (value.fadeInDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 35, value.fadeInDuration)
                if (value.fadeOutDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 36, value.fadeOutDuration)
                // Not packed: each AudioPoint gets its own key and length, since message elements
                // can't be packed.
                AudioPoint.ADAPTER.asRepeated().encodeWithTag(writer, 37, value.audioPointList)
                if (value.timelineTrackIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 38, value.timelineTrackIndex)
                if (value.durationUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 39, value.durationUs)
                if (value.materialThumbUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 40, value.materialThumbUrl)
                if (value.isVolumeOff != false) ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.isVolumeOff)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 42, value.text)
                if (value.stuckPointFilePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 43, value.stuckPointFilePath)
                if (value.audioPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 44, value.audioPath)
                VolumeEffect.ADAPTER.asRepeated().encodeWithTag(writer, 45, value.volumeEffects)
                // Unknown bytes go out unchanged and last, including enum numbers that decode
                // could not map.
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts at the default encode skips, so an absent tag reads back as that
            // default. A scalar tag seen twice keeps its last value, while list tags append.
            override fun decode(reader: ProtoReader): AudioModel {
                var uuid: String = ""
                var path: String = ""
                var sourceStartTime: Long = 0L
                var sourceDuration: Long = 0L
                var startTimeInTimeline: Long = 0L
                var volume: Float = 0f
                var speed: Float = 0f
                var selectStartTime: Long = 0L
                var selectDuration: Long = 0L
                var type: AudioModel.Type = AudioModel.Type.MUSIC
                var name: String = ""
                var id: String = ""
                var metaEndTimeUs: Long = 0L
                var endTime: Long = 0L
                var startTime: Long = 0L
                var oriName: String = ""
                var ttsInfo: AudioModel.TtsInfo? = null
                var sourcePath: String = ""
                var sourceStartTimeUs: Long = 0L
                var sourceDurationUs: Long = 0L
                var selectStartTimeUs: Long = 0L
                var selectDurationUs: Long = 0L
                var lyricInfo: AudioModel.LyricInfo? = null
                var resourceId: String = ""
                var musicPointPath: String = ""
                var categoryId: String = ""
                var thumbnailUrl: String = ""
                var tagId: String = ""
                var srcVol: Float = 0f
                var orgPath: String = ""
                var duration: Long = 0L
                var sourceEnd: Long = 0L
                var voiceMaterialId: String = ""
                var materialId: String = ""
                var fadeInDuration: Long = 0L
                var fadeOutDuration: Long = 0L
                // Collected into mutable lists during the loop; the constructor call at the end
                // turns them into read-only copies.
                val audioPointList = mutableListOf<AudioPoint>()
                var timelineTrackIndex: Int = 0
                var durationUs: Long = 0L
                var materialThumbUrl: String = ""
                var isVolumeOff: Boolean = false
                var text: String = ""
                var stuckPointFilePath: String = ""
                var audioPath: String = ""
                val volumeEffects = mutableListOf<VolumeEffect>()
                // The token from beginMessage must go back to endMessageAndGetUnknownFields after
                // the loop, which returns the unknown bytes gathered in between.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag gives -1 at the end of this message; a tag with no branch, such as
                    // 46, is handled by readUnknownField and kept for re-encoding.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> path = ProtoAdapter.STRING.decode(reader)
                        3 -> sourceStartTime = ProtoAdapter.INT64.decode(reader)
                        4 -> sourceDuration = ProtoAdapter.INT64.decode(reader)
                        5 -> startTimeInTimeline = ProtoAdapter.INT64.decode(reader)
                        6 -> volume = ProtoAdapter.FLOAT.decode(reader)
                        7 -> speed = ProtoAdapter.FLOAT.decode(reader)
                        8 -> selectStartTime = ProtoAdapter.INT64.decode(reader)
                        9 -> selectDuration = ProtoAdapter.INT64.decode(reader)
                        // A Type number with no constant throws EnumConstantNotFoundException; the
                        // catch keeps that number as a VARINT unknown field under tag 10 and type
                        // stays at MUSIC unless an earlier tag 10 set it, so re-encoding writes
                        // the number back.
                        10 -> try {
                            type = AudioModel.Type.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> name = ProtoAdapter.STRING.decode(reader)
                        12 -> id = ProtoAdapter.STRING.decode(reader)
                        13 -> metaEndTimeUs = ProtoAdapter.INT64.decode(reader)
                        14 -> endTime = ProtoAdapter.INT64.decode(reader)
                        15 -> startTime = ProtoAdapter.INT64.decode(reader)
                        16 -> oriName = ProtoAdapter.STRING.decode(reader)
                        // A second tag 17 replaces the TtsInfo read before it; the two are not
                        // merged.
                        17 -> ttsInfo = AudioModel.TtsInfo.ADAPTER.decode(reader)
                        18 -> sourcePath = ProtoAdapter.STRING.decode(reader)
                        19 -> sourceStartTimeUs = ProtoAdapter.INT64.decode(reader)
                        20 -> sourceDurationUs = ProtoAdapter.INT64.decode(reader)
                        21 -> selectStartTimeUs = ProtoAdapter.INT64.decode(reader)
                        22 -> selectDurationUs = ProtoAdapter.INT64.decode(reader)
                        23 -> lyricInfo = AudioModel.LyricInfo.ADAPTER.decode(reader)
                        24 -> resourceId = ProtoAdapter.STRING.decode(reader)
                        25 -> musicPointPath = ProtoAdapter.STRING.decode(reader)
                        26 -> categoryId = ProtoAdapter.STRING.decode(reader)
                        27 -> thumbnailUrl = ProtoAdapter.STRING.decode(reader)
                        28 -> tagId = ProtoAdapter.STRING.decode(reader)
                        29 -> srcVol = ProtoAdapter.FLOAT.decode(reader)
                        30 -> orgPath = ProtoAdapter.STRING.decode(reader)
                        31 -> duration = ProtoAdapter.INT64.decode(reader)
                        32 -> sourceEnd = ProtoAdapter.INT64.decode(reader)
                        33 -> voiceMaterialId = ProtoAdapter.STRING.decode(reader)
                        34 -> materialId = ProtoAdapter.STRING.decode(reader)
                        35 -> fadeInDuration = ProtoAdapter.INT64.decode(reader)
                        36 -> fadeOutDuration = ProtoAdapter.INT64.decode(reader)
                        // Each tag-37 record adds one element; records may be interleaved with
                        // other tags and still keep their relative order.
                        37 -> audioPointList.add(AudioPoint.ADAPTER.decode(reader))
                        38 -> timelineTrackIndex = ProtoAdapter.INT32.decode(reader)
                        39 -> durationUs = ProtoAdapter.INT64.decode(reader)
                        40 -> materialThumbUrl = ProtoAdapter.STRING.decode(reader)
                        41 -> isVolumeOff = ProtoAdapter.BOOL.decode(reader)
                        42 -> text = ProtoAdapter.STRING.decode(reader)
                        43 -> stuckPointFilePath = ProtoAdapter.STRING.decode(reader)
                        44 -> audioPath = ProtoAdapter.STRING.decode(reader)
                        45 -> volumeEffects.add(VolumeEffect.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists and the gathered unknown bytes go to the constructor, which
                // copies the lists read-only.
                return AudioModel(uuid = uuid, path = path, sourceStartTime = sourceStartTime, sourceDuration = sourceDuration, startTimeInTimeline = startTimeInTimeline, volume = volume, speed = speed, selectStartTime = selectStartTime, selectDuration = selectDuration, type = type, name = name, id = id, metaEndTimeUs = metaEndTimeUs, endTime = endTime, startTime = startTime, oriName = oriName, ttsInfo = ttsInfo, sourcePath = sourcePath, sourceStartTimeUs = sourceStartTimeUs, sourceDurationUs = sourceDurationUs, selectStartTimeUs = selectStartTimeUs, selectDurationUs = selectDurationUs, lyricInfo = lyricInfo, resourceId = resourceId, musicPointPath = musicPointPath, categoryId = categoryId, thumbnailUrl = thumbnailUrl, tagId = tagId, srcVol = srcVol, orgPath = orgPath, duration = duration, sourceEnd = sourceEnd, voiceMaterialId = voiceMaterialId, materialId = materialId, fadeInDuration = fadeInDuration, fadeOutDuration = fadeOutDuration, audioPointList = audioPointList, timelineTrackIndex = timelineTrackIndex, durationUs = durationUs, materialThumbUrl = materialThumbUrl, isVolumeOff = isVolumeOff, text = text, stuckPointFilePath = stuckPointFilePath, audioPath = audioPath, volumeEffects = volumeEffects, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Redacts the nested messages and each list element through their own adapters and
            // drops unknown bytes; no field of AudioModel is marked for redaction, so paths, ids
            // and text pass through unchanged.
            override fun redact(value: AudioModel): AudioModel = value.copy(
                ttsInfo = value.ttsInfo?.let { AudioModel.TtsInfo.ADAPTER.redact(it) },
                lyricInfo = value.lyricInfo?.let { AudioModel.LyricInfo.ADAPTER.redact(it) },
                audioPointList = value.audioPointList.redactElements(AudioPoint.ADAPTER),
                volumeEffects = value.volumeEffects.redactElements(VolumeEffect.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Rebuilds AudioModel from a Parcel using ADAPTER's encoding, so parcelling keeps unknown
        // fields just as encoding does.
        @JvmField
        val CREATOR: Parcelable.Creator<AudioModel> = AndroidMessage.newCreator(ADAPTER)
    }

    // Mutable counterpart with the constructor's defaults; setters return the builder for
    // chaining, and build passes the current values, plus any bytes given to addUnknownFields, to
    // the constructor.
    class Builder : Message.Builder<AudioModel, Builder>() {
        @JvmField
        var uuid: String = ""

        @JvmField
        var path: String = ""

        @JvmField
        var sourceStartTime: Long = 0L

        @JvmField
        var sourceDuration: Long = 0L

        @JvmField
        var startTimeInTimeline: Long = 0L

        @JvmField
        var volume: Float = 0f

        @JvmField
        var speed: Float = 0f

        @JvmField
        var selectStartTime: Long = 0L

        @JvmField
        var selectDuration: Long = 0L

        @JvmField
        var type: AudioModel.Type = AudioModel.Type.MUSIC

        @JvmField
        var name: String = ""

        @JvmField
        var id: String = ""

        @JvmField
        var metaEndTimeUs: Long = 0L

        @JvmField
        var endTime: Long = 0L

        @JvmField
        var startTime: Long = 0L

        @JvmField
        var oriName: String = ""

        /**
         * Null leaves tag 17 out of the built model's encoding; an empty TtsInfo does not.
         */
        @JvmField
        var ttsInfo: AudioModel.TtsInfo? = null

        @JvmField
        var sourcePath: String = ""

        @JvmField
        var sourceStartTimeUs: Long = 0L

        @JvmField
        var sourceDurationUs: Long = 0L

        @JvmField
        var selectStartTimeUs: Long = 0L

        @JvmField
        var selectDurationUs: Long = 0L

        @JvmField
        var lyricInfo: AudioModel.LyricInfo? = null

        @JvmField
        var resourceId: String = ""

        @JvmField
        var musicPointPath: String = ""

        @JvmField
        var categoryId: String = ""

        @JvmField
        var thumbnailUrl: String = ""

        @JvmField
        var tagId: String = ""

        @JvmField
        var srcVol: Float = 0f

        @JvmField
        var orgPath: String = ""

        @JvmField
        var duration: Long = 0L

        @JvmField
        var sourceEnd: Long = 0L

        @JvmField
        var voiceMaterialId: String = ""

        @JvmField
        var materialId: String = ""

        @JvmField
        var fadeInDuration: Long = 0L

        @JvmField
        var fadeOutDuration: Long = 0L

        /**
         * A public field, so assigning it directly skips the checkElementsNotNull call the
         * audioPointList setter makes.
         */
        @JvmField
        var audioPointList: List<AudioPoint> = emptyList()

        @JvmField
        var timelineTrackIndex: Int = 0

        @JvmField
        var durationUs: Long = 0L

        @JvmField
        var materialThumbUrl: String = ""

        @JvmField
        var isVolumeOff: Boolean = false

        @JvmField
        var text: String = ""

        @JvmField
        var stuckPointFilePath: String = ""

        @JvmField
        var audioPath: String = ""

        /**
         * Also public and assignable directly, bypassing the null-element check in the
         * volumeEffects setter.
         */
        @JvmField
        var volumeEffects: List<AudioModel.VolumeEffect> = emptyList()

        fun uuid(uuid: String) = apply { this.uuid = uuid }

        fun path(path: String) = apply { this.path = path }

        fun sourceStartTime(sourceStartTime: Long) = apply { this.sourceStartTime = sourceStartTime }

        fun sourceDuration(sourceDuration: Long) = apply { this.sourceDuration = sourceDuration }

        fun startTimeInTimeline(startTimeInTimeline: Long) = apply { this.startTimeInTimeline = startTimeInTimeline }

        fun volume(volume: Float) = apply { this.volume = volume }

        fun speed(speed: Float) = apply { this.speed = speed }

        fun selectStartTime(selectStartTime: Long) = apply { this.selectStartTime = selectStartTime }

        fun selectDuration(selectDuration: Long) = apply { this.selectDuration = selectDuration }

        fun type(type: AudioModel.Type) = apply { this.type = type }

        fun name(name: String) = apply { this.name = name }

        fun id(id: String) = apply { this.id = id }

        fun metaEndTimeUs(metaEndTimeUs: Long) = apply { this.metaEndTimeUs = metaEndTimeUs }

        fun endTime(endTime: Long) = apply { this.endTime = endTime }

        fun startTime(startTime: Long) = apply { this.startTime = startTime }

        fun oriName(oriName: String) = apply { this.oriName = oriName }

        fun ttsInfo(ttsInfo: AudioModel.TtsInfo?) = apply { this.ttsInfo = ttsInfo }

        fun sourcePath(sourcePath: String) = apply { this.sourcePath = sourcePath }

        fun sourceStartTimeUs(sourceStartTimeUs: Long) = apply { this.sourceStartTimeUs = sourceStartTimeUs }

        fun sourceDurationUs(sourceDurationUs: Long) = apply { this.sourceDurationUs = sourceDurationUs }

        fun selectStartTimeUs(selectStartTimeUs: Long) = apply { this.selectStartTimeUs = selectStartTimeUs }

        fun selectDurationUs(selectDurationUs: Long) = apply { this.selectDurationUs = selectDurationUs }

        fun lyricInfo(lyricInfo: AudioModel.LyricInfo?) = apply { this.lyricInfo = lyricInfo }

        fun resourceId(resourceId: String) = apply { this.resourceId = resourceId }

        fun musicPointPath(musicPointPath: String) = apply { this.musicPointPath = musicPointPath }

        fun categoryId(categoryId: String) = apply { this.categoryId = categoryId }

        fun thumbnailUrl(thumbnailUrl: String) = apply { this.thumbnailUrl = thumbnailUrl }

        fun tagId(tagId: String) = apply { this.tagId = tagId }

        fun srcVol(srcVol: Float) = apply { this.srcVol = srcVol }

        fun orgPath(orgPath: String) = apply { this.orgPath = orgPath }

        fun duration(duration: Long) = apply { this.duration = duration }

        fun sourceEnd(sourceEnd: Long) = apply { this.sourceEnd = sourceEnd }

        fun voiceMaterialId(voiceMaterialId: String) = apply { this.voiceMaterialId = voiceMaterialId }

        fun materialId(materialId: String) = apply { this.materialId = materialId }

        fun fadeInDuration(fadeInDuration: Long) = apply { this.fadeInDuration = fadeInDuration }

        fun fadeOutDuration(fadeOutDuration: Long) = apply { this.fadeOutDuration = fadeOutDuration }

        /**
         * checkElementsNotNull rejects a list holding a null before storing it; Kotlin's type
         * already forbids that, so it matters for Java callers.
         */
        fun audioPointList(audioPointList: List<AudioPoint>) = apply {
            checkElementsNotNull(audioPointList)
            this.audioPointList = audioPointList
        }

        fun timelineTrackIndex(timelineTrackIndex: Int) = apply { this.timelineTrackIndex = timelineTrackIndex }

        fun durationUs(durationUs: Long) = apply { this.durationUs = durationUs }

        fun materialThumbUrl(materialThumbUrl: String) = apply { this.materialThumbUrl = materialThumbUrl }

        fun isVolumeOff(isVolumeOff: Boolean) = apply { this.isVolumeOff = isVolumeOff }

        fun text(text: String) = apply { this.text = text }

        fun stuckPointFilePath(stuckPointFilePath: String) = apply { this.stuckPointFilePath = stuckPointFilePath }

        fun audioPath(audioPath: String) = apply { this.audioPath = audioPath }

        /**
         * Same null-element check as audioPointList before the list is stored.
         */
        fun volumeEffects(volumeEffects: List<AudioModel.VolumeEffect>) = apply {
            checkElementsNotNull(volumeEffects)
            this.volumeEffects = volumeEffects
        }

        /**
         * Each call makes a new AudioModel from the builder's current state, so later builder
         * changes don't affect models already built.
         */
        override fun build(): AudioModel = AudioModel(
            uuid = uuid,
            path = path,
            sourceStartTime = sourceStartTime,
            sourceDuration = sourceDuration,
            startTimeInTimeline = startTimeInTimeline,
            volume = volume,
            speed = speed,
            selectStartTime = selectStartTime,
            selectDuration = selectDuration,
            type = type,
            name = name,
            id = id,
            metaEndTimeUs = metaEndTimeUs,
            endTime = endTime,
            startTime = startTime,
            oriName = oriName,
            ttsInfo = ttsInfo,
            sourcePath = sourcePath,
            sourceStartTimeUs = sourceStartTimeUs,
            sourceDurationUs = sourceDurationUs,
            selectStartTimeUs = selectStartTimeUs,
            selectDurationUs = selectDurationUs,
            lyricInfo = lyricInfo,
            resourceId = resourceId,
            musicPointPath = musicPointPath,
            categoryId = categoryId,
            thumbnailUrl = thumbnailUrl,
            tagId = tagId,
            srcVol = srcVol,
            orgPath = orgPath,
            duration = duration,
            sourceEnd = sourceEnd,
            voiceMaterialId = voiceMaterialId,
            materialId = materialId,
            fadeInDuration = fadeInDuration,
            fadeOutDuration = fadeOutDuration,
            audioPointList = audioPointList,
            timelineTrackIndex = timelineTrackIndex,
            durationUs = durationUs,
            materialThumbUrl = materialThumbUrl,
            isVolumeOff = isVolumeOff,
            text = text,
            stuckPointFilePath = stuckPointFilePath,
            audioPath = audioPath,
            volumeEffects = volumeEffects,
            unknownFields = buildUnknownFields()
        )
    }

    // Values of AudioModel.type, numbered 0 to 6. MUSIC is 0 and so the proto3 default, which is
    // why AudioModel never writes it and decode falls back to it.
    enum class Type(
        override val value: Int
    ) : WireEnum {
        MUSIC(0),
        SOUND(1),
        RECORD(2),
        TTS(3),
        EXTRACT(4),
        RECORDING(5),
        SEPARATE_AUDIO(6),
        ;

        companion object {
            /**
             * Reads and writes the number as a varint; a number with no constant makes decode
             * throw, which AudioModel's decode catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
                Type::class,
                Syntax.PROTO_3,
                MUSIC
            ) {
                override fun fromValue(value: Int): Type? = Type.fromValue(value)
            }

            /**
             * Maps 0 to 6 onto the seven constants and returns null otherwise, e.g. for 7 or -1.
             */
            @JvmStatic
            fun fromValue(value: Int): Type? = when (value) {
                0 -> MUSIC
                1 -> SOUND
                2 -> RECORD
                3 -> TTS
                4 -> EXTRACT
                5 -> RECORDING
                6 -> SEPARATE_AUDIO
                else -> null
            }
        }
    }

    /** Text and tone of a text-to-speech audio. */
    class TtsInfo(
        text: String = "",
        toneId: String = "",
        from: String = "",
        maxLength: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<TtsInfo, TtsInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * Tag 1, one-byte key; a 10-byte string costs 12 bytes, and it is separate from
         * AudioModel.text.
         */
        @JvmField
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
        )
        val text: String = text

        /**
         * Tag 2; empty means absent, and no check here ties it to any list of tones.
         */
        @JvmField
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
        )
        val toneId: String = toneId

        /**
         * Tag 3; from is an ordinary name in Kotlin, so no backticks are needed.
         */
        @JvmField
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
        )
        val from: String = from

        /**
         * INT32 under tag 4, skipped at 0; nothing in this class checks text against it, and a
         * negative value costs 11 bytes.
         */
        @JvmField
        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY
        )
        val maxLength: Int = maxLength

        /**
         * Copies the four fields and the unknown bytes, so newBuilder().build() equals this
         * TtsInfo.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.text = text
            builder.toneId = toneId
            builder.from = from
            builder.maxLength = maxLength
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Unknown bytes count too, so two TtsInfo with the same four fields but different
         * unrecognised tags are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TtsInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (text != other.text) return false
            if (toneId != other.toneId) return false
            if (from != other.from) return false
            if (maxLength != other.maxLength) return false
            return true
        }

        /**
         * Same cache-and-37 scheme as AudioModel, with 0 meaning not yet computed.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + text.hashCode()
                result = result * 37 + toneId.hashCode()
                result = result * 37 + from.hashCode()
                result = result * 37 + maxLength.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * All four fields are always printed, strings through sanitize; no field here is nullable.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result.add("text=${sanitize(text)}")
            result.add("toneId=${sanitize(toneId)}")
            result.add("from=${sanitize(from)}")
            result.add("maxLength=$maxLength")
            return result.joinToString(prefix = "TtsInfo{", separator = ", ", postfix = "}")
        }

        /**
         * Any argument left out keeps this value, including unknownFields.
         */
        fun copy(
            text: String = this.text,
            toneId: String = this.toneId,
            from: String = this.from,
            maxLength: Int = this.maxLength,
            unknownFields: ByteString = this.unknownFields
        ): TtsInfo = TtsInfo(
            text = text, toneId = toneId, from = from, maxLength = maxLength, unknownFields = unknownFields
        )

        companion object {
            const val serialVersionUID: Long = 0L

            // Codec used by AudioModel for tag 17 and by CREATOR, with its own type URL naming
            // publisher.TtsInfo.
            @JvmField
            val ADAPTER: ProtoAdapter<TtsInfo> = object : ProtoAdapter<TtsInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                TtsInfo::class,
                "type.googleapis.com/publisher.TtsInfo",
                Syntax.PROTO_3,
                null
            ) {
                // Must skip what encode skips; text "hi" with maxLength 100 gives 4 + 2 = 6 bytes.
                override fun encodedSize(value: TtsInfo): Int {
                    var size = value.unknownFields.size
                    if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                    if (value.toneId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.toneId)
                    if (value.from != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.from)
                    if (value.maxLength != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.maxLength)
                    return size
                }

                // Fields in tag order, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: TtsInfo) {
                    if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                    if (value.toneId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.toneId)
                    if (value.from != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.from)
                    if (value.maxLength != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.maxLength)
                    writer.writeBytes(value.unknownFields)
                }

                // When AudioModel decodes tag 17, this runs on the nested bytes; the reader's
                // message bounds end the loop there, and a repeated tag keeps its last value.
                override fun decode(reader: ProtoReader): TtsInfo {
                    var text: String = ""
                    var toneId: String = ""
                    var from: String = ""
                    var maxLength: Int = 0
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> text = ProtoAdapter.STRING.decode(reader)
                            2 -> toneId = ProtoAdapter.STRING.decode(reader)
                            3 -> from = ProtoAdapter.STRING.decode(reader)
                            4 -> maxLength = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TtsInfo(text = text, toneId = toneId, from = from, maxLength = maxLength, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
                }

                // Only drops unknown bytes; all four fields stay, since none is marked for
                // redaction.
                override fun redact(value: TtsInfo): TtsInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Rebuilds TtsInfo from a Parcel using ADAPTER.
            @JvmField
            val CREATOR: Parcelable.Creator<TtsInfo> = AndroidMessage.newCreator(ADAPTER)
        }

        /**
         * Mutable counterpart with the constructor's defaults; build passes the current values and
         * any added unknown bytes to the constructor.
         */
        class Builder : Message.Builder<TtsInfo, Builder>() {
            @JvmField
            var text: String = ""

            @JvmField
            var toneId: String = ""

            @JvmField
            var from: String = ""

            @JvmField
            var maxLength: Int = 0

            fun text(text: String) = apply { this.text = text }

            fun toneId(toneId: String) = apply { this.toneId = toneId }

            fun from(from: String) = apply { this.from = from }

            fun maxLength(maxLength: Int) = apply { this.maxLength = maxLength }

            override fun build(): TtsInfo = TtsInfo(
                text = text,
                toneId = toneId,
                from = from,
                maxLength = maxLength,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /** Lyrics of a song. */
    class LyricInfo(
        strFormat: String = "",
        strLyric: String = "",
        strMatchLyric: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<LyricInfo, LyricInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * Tag 1; held as given, and this class neither parses it nor checks it against strLyric.
         */
        @JvmField
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
        )
        val strFormat: String = strFormat

        /**
         * Tag 2; a 300-byte value needs a two-byte length prefix, costing 1 + 2 + 300 = 303 bytes.
         */
        @JvmField
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
        )
        val strLyric: String = strLyric

        /**
         * Tag 3; independent of strLyric, with no rule here keeping them in step.
         */
        @JvmField
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
        )
        val strMatchLyric: String = strMatchLyric

        /**
         * Copies the three strings and the unknown bytes, so newBuilder().build() equals this
         * LyricInfo.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.strFormat = strFormat
            builder.strLyric = strLyric
            builder.strMatchLyric = strMatchLyric
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Unknown bytes are compared before the three strings.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is LyricInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (strFormat != other.strFormat) return false
            if (strLyric != other.strLyric) return false
            if (strMatchLyric != other.strMatchLyric) return false
            return true
        }

        /**
         * Cached like the other messages; 0 means not yet computed.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + strFormat.hashCode()
                result = result * 37 + strLyric.hashCode()
                result = result * 37 + strMatchLyric.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * All three strings are always printed through sanitize, even when empty.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result.add("strFormat=${sanitize(strFormat)}")
            result.add("strLyric=${sanitize(strLyric)}")
            result.add("strMatchLyric=${sanitize(strMatchLyric)}")
            return result.joinToString(prefix = "LyricInfo{", separator = ", ", postfix = "}")
        }

        /**
         * Any argument left out keeps this value, including unknownFields.
         */
        fun copy(
            strFormat: String = this.strFormat,
            strLyric: String = this.strLyric,
            strMatchLyric: String = this.strMatchLyric,
            unknownFields: ByteString = this.unknownFields
        ): LyricInfo = LyricInfo(
            strFormat = strFormat, strLyric = strLyric, strMatchLyric = strMatchLyric, unknownFields = unknownFields
        )

        companion object {
            const val serialVersionUID: Long = 0L

            // Codec used by AudioModel for tag 23 and by CREATOR, naming the type
            // publisher.LyricInfo.
            @JvmField
            val ADAPTER: ProtoAdapter<LyricInfo> = object : ProtoAdapter<LyricInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                LyricInfo::class,
                "type.googleapis.com/publisher.LyricInfo",
                Syntax.PROTO_3,
                null
            ) {
                // Skips empty strings as encode does; with only a 300-byte strLyric it returns
                // 303.
                override fun encodedSize(value: LyricInfo): Int {
                    var size = value.unknownFields.size
                    if (value.strFormat != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.strFormat)
                    if (value.strLyric != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.strLyric)
                    if (value.strMatchLyric != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.strMatchLyric)
                    return size
                }

                // Tags 1 to 3 in order, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: LyricInfo) {
                    if (value.strFormat != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.strFormat)
                    if (value.strLyric != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.strLyric)
                    if (value.strMatchLyric != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.strMatchLyric)
                    writer.writeBytes(value.unknownFields)
                }

                // Starts all three at empty, overwrites on each matching tag and keeps the last
                // value of a repeated tag.
                override fun decode(reader: ProtoReader): LyricInfo {
                    var strFormat: String = ""
                    var strLyric: String = ""
                    var strMatchLyric: String = ""
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> strFormat = ProtoAdapter.STRING.decode(reader)
                            2 -> strLyric = ProtoAdapter.STRING.decode(reader)
                            3 -> strMatchLyric = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return LyricInfo(strFormat = strFormat, strLyric = strLyric, strMatchLyric = strMatchLyric, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
                }

                // Only drops unknown bytes; the lyric text is left as is.
                override fun redact(value: LyricInfo): LyricInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Rebuilds LyricInfo from a Parcel using ADAPTER.
            @JvmField
            val CREATOR: Parcelable.Creator<LyricInfo> = AndroidMessage.newCreator(ADAPTER)
        }

        /**
         * Mutable counterpart with empty-string defaults; build passes the current values and any
         * added unknown bytes to the constructor.
         */
        class Builder : Message.Builder<LyricInfo, Builder>() {
            @JvmField
            var strFormat: String = ""

            @JvmField
            var strLyric: String = ""

            @JvmField
            var strMatchLyric: String = ""

            fun strFormat(strFormat: String) = apply { this.strFormat = strFormat }

            fun strLyric(strLyric: String) = apply { this.strLyric = strLyric }

            fun strMatchLyric(strMatchLyric: String) = apply { this.strMatchLyric = strMatchLyric }

            override fun build(): LyricInfo = LyricInfo(
                strFormat = strFormat,
                strLyric = strLyric,
                strMatchLyric = strMatchLyric,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /** A volume ramp inside an audio. */
    class VolumeEffect(
        durationUs: Long = 0L,
        startOffsetUs: Long = 0L,
        endOffsetUs: Long = 0L,
        startVolume: Float = 0f,
        endVolume: Float = 0f,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<VolumeEffect, VolumeEffect.Builder>(ADAPTER, unknownFields) {
        /**
         * Tag 1, INT64, skipped at 0L; no check here relates it to the two offsets.
         */
        @JvmField
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY
        )
        val durationUs: Long = durationUs

        /**
         * Tag 2; nothing requires it to be below endOffsetUs, so a reversed pair is stored and
         * encoded as given.
         */
        @JvmField
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY
        )
        val startOffsetUs: Long = startOffsetUs

        /**
         * Tag 3; a negative value costs 11 bytes, like any negative INT64 under a one-byte key.
         */
        @JvmField
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY
        )
        val endOffsetUs: Long = endOffsetUs

        /**
         * FLOAT under tag 4, 5 bytes when non-zero; 0f is skipped, so a ramp starting from silence
         * omits this tag.
         */
        @JvmField
        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            label = WireField.Label.OMIT_IDENTITY
        )
        val startVolume: Float = startVolume

        /**
         * FLOAT under tag 5, handled like startVolume; no range is enforced on either volume.
         */
        @JvmField
        @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            label = WireField.Label.OMIT_IDENTITY
        )
        val endVolume: Float = endVolume

        /**
         * Copies the five fields and the unknown bytes, so newBuilder().build() equals this
         * VolumeEffect.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.durationUs = durationUs
            builder.startOffsetUs = startOffsetUs
            builder.endOffsetUs = endOffsetUs
            builder.startVolume = startVolume
            builder.endVolume = endVolume
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Unknown bytes first, then the five fields in tag order.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is VolumeEffect) return false
            if (unknownFields != other.unknownFields) return false
            if (durationUs != other.durationUs) return false
            if (startOffsetUs != other.startOffsetUs) return false
            if (endOffsetUs != other.endOffsetUs) return false
            if (startVolume != other.startVolume) return false
            if (endVolume != other.endVolume) return false
            return true
        }

        /**
         * Same cache-and-37 scheme as AudioModel.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + durationUs.hashCode()
                result = result * 37 + startOffsetUs.hashCode()
                result = result * 37 + endOffsetUs.hashCode()
                result = result * 37 + startVolume.hashCode()
                result = result * 37 + endVolume.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * All five fields are always printed; none needs sanitize since none is a string.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result.add("durationUs=$durationUs")
            result.add("startOffsetUs=$startOffsetUs")
            result.add("endOffsetUs=$endOffsetUs")
            result.add("startVolume=$startVolume")
            result.add("endVolume=$endVolume")
            return result.joinToString(prefix = "VolumeEffect{", separator = ", ", postfix = "}")
        }

        /**
         * Any argument left out keeps this value, including unknownFields.
         */
        fun copy(
            durationUs: Long = this.durationUs,
            startOffsetUs: Long = this.startOffsetUs,
            endOffsetUs: Long = this.endOffsetUs,
            startVolume: Float = this.startVolume,
            endVolume: Float = this.endVolume,
            unknownFields: ByteString = this.unknownFields
        ): VolumeEffect = VolumeEffect(
            durationUs = durationUs, startOffsetUs = startOffsetUs, endOffsetUs = endOffsetUs, startVolume = startVolume, endVolume = endVolume, unknownFields = unknownFields
        )

        companion object {
            const val serialVersionUID: Long = 0L

            // Codec used for each element of AudioModel.volumeEffects and by CREATOR, naming the
            // type publisher.VolumeEffect.
            @JvmField
            val ADAPTER: ProtoAdapter<VolumeEffect> = object : ProtoAdapter<VolumeEffect>(
                FieldEncoding.LENGTH_DELIMITED,
                VolumeEffect::class,
                "type.googleapis.com/publisher.VolumeEffect",
                Syntax.PROTO_3,
                null
            ) {
                // Must match encode's skips; durationUs 1000, startVolume 1f and endVolume 0.5f
                // give 3 + 5 + 5 = 13 bytes.
                override fun encodedSize(value: VolumeEffect): Int {
                    var size = value.unknownFields.size
                    if (value.durationUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.durationUs)
                    if (value.startOffsetUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.startOffsetUs)
                    if (value.endOffsetUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.endOffsetUs)
                    if (value.startVolume != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.startVolume)
                    if (value.endVolume != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.endVolume)
                    return size
                }

                // Tags 1 to 5 in order, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: VolumeEffect) {
                    if (value.durationUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.durationUs)
                    if (value.startOffsetUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startOffsetUs)
                    if (value.endOffsetUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.endOffsetUs)
                    if (value.startVolume != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.startVolume)
                    if (value.endVolume != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.endVolume)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs once per tag-45 record of AudioModel; each record yields one independent
                // VolumeEffect.
                override fun decode(reader: ProtoReader): VolumeEffect {
                    var durationUs: Long = 0L
                    var startOffsetUs: Long = 0L
                    var endOffsetUs: Long = 0L
                    var startVolume: Float = 0f
                    var endVolume: Float = 0f
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> durationUs = ProtoAdapter.INT64.decode(reader)
                            2 -> startOffsetUs = ProtoAdapter.INT64.decode(reader)
                            3 -> endOffsetUs = ProtoAdapter.INT64.decode(reader)
                            4 -> startVolume = ProtoAdapter.FLOAT.decode(reader)
                            5 -> endVolume = ProtoAdapter.FLOAT.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return VolumeEffect(durationUs = durationUs, startOffsetUs = startOffsetUs, endOffsetUs = endOffsetUs, startVolume = startVolume, endVolume = endVolume, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
                }

                // Only drops unknown bytes; times and volumes are kept.
                override fun redact(value: VolumeEffect): VolumeEffect = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Rebuilds VolumeEffect from a Parcel using ADAPTER.
            @JvmField
            val CREATOR: Parcelable.Creator<VolumeEffect> = AndroidMessage.newCreator(ADAPTER)
        }

        /**
         * Mutable counterpart with zero defaults; build passes the current values and any added
         * unknown bytes to the constructor.
         */
        class Builder : Message.Builder<VolumeEffect, Builder>() {
            @JvmField
            var durationUs: Long = 0L

            @JvmField
            var startOffsetUs: Long = 0L

            @JvmField
            var endOffsetUs: Long = 0L

            @JvmField
            var startVolume: Float = 0f

            @JvmField
            var endVolume: Float = 0f

            fun durationUs(durationUs: Long) = apply { this.durationUs = durationUs }

            fun startOffsetUs(startOffsetUs: Long) = apply { this.startOffsetUs = startOffsetUs }

            fun endOffsetUs(endOffsetUs: Long) = apply { this.endOffsetUs = endOffsetUs }

            fun startVolume(startVolume: Float) = apply { this.startVolume = startVolume }

            fun endVolume(endVolume: Float) = apply { this.endVolume = endVolume }

            override fun build(): VolumeEffect = VolumeEffect(
                durationUs = durationUs,
                startOffsetUs = startOffsetUs,
                endOffsetUs = endOffsetUs,
                startVolume = startVolume,
                endVolume = endVolume,
                unknownFields = buildUnknownFields()
            )
        }
    }
}

/*
 * Describes a clip's media resource as an immutable Wire proto3 message that has tags 1 to 47 plus
 * preserved unknown bytes, and converts it to and from protobuf bytes, a Builder and an Android
 * Parcel. Scalars and strings follow proto3 identity rules: 0, 0f, false, empty strings and
 * MediaType.VIDEO are left out of the encoding, and nullable nested messages are left out when
 * null. extras and timeMarks write one record per entry. ADAPTER is the only codec, and
 * newBuilder, copy, Builder.build and decode all end in the constructor, which stores extras and
 * timeMarks through immutableCopyOf.
 */
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/** The media resource of a clip. */
class ResourceModel(
    uuid: String = "",
    scaleDuration: Long = 0L,
    type: MediaType = MediaType.VIDEO,
    size: SizeF? = null,
    rotation: Float = 0f,
    extras: Map<String, String> = emptyMap(),
    picClipRect: RectF? = null,
    isVolumeOff: Boolean = false,
    path: String = "",
    orgRes: SelectRangeRes? = null,
    reverseRes: SelectRangeRes? = null,
    voiceChangeRes: SelectRangeRes? = null,
    version: Int = 0,
    customName: String = "",
    startTime: Long = 0L,
    endTime: Long = 0L,
    timeMarks: List<TimeMark> = emptyList(),
    patternName: String = "",
    materialType: MaterialType? = null,
    remark: String = "",
    curveSpeed: CurveSpeed? = null,
    unknownFields: ByteString = ByteString.EMPTY,
    volume: Float = 0f,
    fadeInDuration: Long = 0L,
    fadeOutDuration: Long = 0L,
    effectMode: Int = 0,
    voiceMaterialId: String = "",
    curRes: SelectRangeRes? = null,
    materialId: String = "",
    modelId: String = "",
    duration: Long = 0L,
    mediaType: MediaType = MediaType.VIDEO,
    needDownload: Boolean = false,
    selectRange: SelectRangeRes? = null,
    url: String = "",
    materialSource: String = "",
    resId: String = "",
    scaleSize: SizeF? = null,
    id: String = "",
    cropRect: RectF? = null,
    range: SelectRangeRes? = null,
    naturalSize: SizeF? = null,
    reversePath: String = "",
    selectRangeRes: SelectRangeRes? = null,
    clipRect: RectF? = null,
    mute: Boolean = false,
    packageUrl: String = "",
    tag: String = ""
) : AndroidMessage<ResourceModel, ResourceModel.Builder>(ADAPTER, unknownFields) {
    // Tag 1. An empty string is treated as absent: encode skips it and decode leaves the default
    // in place. The other String fields with OMIT_IDENTITY behave the same way.
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val uuid: String = uuid

    // INT64 with OMIT_IDENTITY: 0 is never written, and a negative value takes a full ten-byte
    // varint after its key.
    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val scaleDuration: Long = scaleDuration

    // The enum's identity is MediaType.VIDEO, so VIDEO is never written and a message without tag
    // 3 decodes as VIDEO. decode keeps an unrecognised number for this tag in unknownFields
    // instead of failing.
    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.tencent.videocut.model.MediaType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val type: MediaType = type

    // Nullable nested message: null is omitted. When tag 4 is present, decode produces a SizeF
    // even if every field inside it is at its default, so a present-but-empty size is not null.
    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val size: SizeF? = size

    // Written as fixed32 only when non-zero: one key byte plus four value bytes.
    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val rotation: Float = rotation

    // Map field without an OMIT_IDENTITY label. It is always handed to STRMAP, and an empty map
    // simply contributes no bytes. immutableCopyOf stores a read-only snapshot under the name
    // extras.
    @JvmField
    @WireField(
        tag = 6,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val extras: Map<String, String> = immutableCopyOf("extras", extras)

    // Nested RectF under tag 7. Example: a RectF with only left = 1f encodes to 5 bytes, so this
    // field adds 1 key byte, 1 length byte and those 5 bytes, 7 in all.
    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.tencent.videocut.model.RectF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val picClipRect: RectF? = picClipRect

    // Only true is written, as two bytes (key and value); false and an absent tag both decode as
    // false.
    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isVolumeOff: Boolean = isVolumeOff

    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val path: String = path

    // orgRes, reverseRes, voiceChangeRes, curRes, selectRange, range and selectRangeRes are seven
    // independent fields that share SelectRangeRes.ADAPTER. Nothing in this class keeps them
    // consistent with one another.
    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.tencent.videocut.model.SelectRangeRes#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val orgRes: SelectRangeRes? = orgRes

    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.tencent.videocut.model.SelectRangeRes#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val reverseRes: SelectRangeRes? = reverseRes

    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.tencent.videocut.model.SelectRangeRes#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val voiceChangeRes: SelectRangeRes? = voiceChangeRes

    // INT32: 0 is omitted, a positive value under 128 costs 2 bytes with its key, and a negative
    // one costs 11.
    @JvmField
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val version: Int = version

    @JvmField
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val customName: String = customName

    // Tag 18 is declared before tags 15 to 17, and encode follows declaration order, so the bytes
    // carry 18, 19 and 20 ahead of 15, 16 and 17; decode accepts tags in any order. Tags from 16
    // up need a two-byte key, so startTime = 1000 costs 2 key bytes plus 2 varint bytes, 4 in all.
    @JvmField
    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startTime: Long = startTime

    // No relation between endTime, startTime or duration is enforced here; each one is stored and
    // encoded on its own.
    @JvmField
    @WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val endTime: Long = endTime

    // Repeated message: each element is written as its own tag-20 record, an empty list writes
    // nothing, and decode appends elements in the order they arrive.
    @JvmField
    @WireField(
        tag = 20,
        adapter = "com.tencent.videocut.model.TimeMark#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val timeMarks: List<TimeMark> = immutableCopyOf("timeMarks", timeMarks)

    // Tag 15 is the highest tag that still fits a one-byte key; it is declared and written after
    // tags 18 to 20.
    @JvmField
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val patternName: String = patternName

    // Nullable and omitted when null. decode passes tag 16 straight to MaterialType.ADAPTER, with
    // no catch around it; only tags 3 and 31 catch EnumConstantNotFoundException.
    @JvmField
    @WireField(
        tag = 16,
        adapter = "com.tencent.videocut.model.MaterialType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialType: MaterialType? = materialType

    @JvmField
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val remark: String = remark

    // Nullable nested message. redact replaces it with CurveSpeed.ADAPTER's redacted form, and
    // null stays null.
    @JvmField
    @WireField(
        tag = 21,
        adapter = "com.tencent.videocut.model.CurveSpeed#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val curveSpeed: CurveSpeed? = curveSpeed

    // 0f is both the default and the omitted value, so after decoding, an explicit 0f and an
    // absent tag 22 look the same. Key 22 needs two bytes, so any non-zero volume costs 6 bytes.
    @JvmField
    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val volume: Float = volume

    // fadeInDuration and fadeOutDuration are independent INT64 values; neither is checked against
    // duration or the time range.
    @JvmField
    @WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fadeInDuration: Long = fadeInDuration

    @JvmField
    @WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fadeOutDuration: Long = fadeOutDuration

    // A plain INT32 with no enum mapping, so decode accepts any value and redact keeps it as it
    // is.
    @JvmField
    @WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val effectMode: Int = effectMode

    @JvmField
    @WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val voiceMaterialId: String = voiceMaterialId

    @JvmField
    @WireField(
        tag = 27,
        adapter = "com.tencent.videocut.model.SelectRangeRes#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val curRes: SelectRangeRes? = curRes

    @JvmField
    @WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialId: String = materialId

    @JvmField
    @WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val modelId: String = modelId

    @JvmField
    @WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val duration: Long = duration

    // A second MediaType field with the same VIDEO default and the same handling of unknown values
    // as type. The two are stored, compared and hashed separately.
    @JvmField
    @WireField(
        tag = 31,
        adapter = "com.tencent.videocut.model.MediaType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val mediaType: MediaType = mediaType

    // Written only when true, under a two-byte key because tag 32 is above 15.
    @JvmField
    @WireField(
        tag = 32,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val needDownload: Boolean = needDownload

    @JvmField
    @WireField(
        tag = 33,
        adapter = "com.tencent.videocut.model.SelectRangeRes#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val selectRange: SelectRangeRes? = selectRange

    @JvmField
    @WireField(
        tag = 34,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val url: String = url

    @JvmField
    @WireField(
        tag = 35,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialSource: String = materialSource

    @JvmField
    @WireField(
        tag = 36,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val resId: String = resId

    @JvmField
    @WireField(
        tag = 37,
        adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val scaleSize: SizeF? = scaleSize

    // A String id distinct from uuid, materialId, modelId and resId; all five are tracked
    // separately and none is checked for uniqueness.
    @JvmField
    @WireField(
        tag = 38,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val id: String = id

    @JvmField
    @WireField(
        tag = 39,
        adapter = "com.tencent.videocut.model.RectF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val cropRect: RectF? = cropRect

    @JvmField
    @WireField(
        tag = 40,
        adapter = "com.tencent.videocut.model.SelectRangeRes#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val range: SelectRangeRes? = range

    @JvmField
    @WireField(
        tag = 41,
        adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val naturalSize: SizeF? = naturalSize

    @JvmField
    @WireField(
        tag = 42,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val reversePath: String = reversePath

    @JvmField
    @WireField(
        tag = 43,
        adapter = "com.tencent.videocut.model.SelectRangeRes#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val selectRangeRes: SelectRangeRes? = selectRangeRes

    @JvmField
    @WireField(
        tag = 44,
        adapter = "com.tencent.videocut.model.RectF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val clipRect: RectF? = clipRect

    // Separate from isVolumeOff (tag 8); the two booleans are encoded independently and can
    // disagree.
    @JvmField
    @WireField(
        tag = 45,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val mute: Boolean = mute

    @JvmField
    @WireField(
        tag = 46,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val packageUrl: String = packageUrl

    // This property is named tag, so decode calls its loop variable fieldTag, leaving the local
    // var tag free to hold this field's value.
    @JvmField
    @WireField(
        tag = 47,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val tag: String = tag

    // The builder receives the same read-only extras and timeMarks and the same nested message
    // instances, along with the unknown bytes. build() passes them back through the constructor.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.scaleDuration = scaleDuration
        builder.type = type
        builder.size = size
        builder.rotation = rotation
        builder.extras = extras
        builder.picClipRect = picClipRect
        builder.isVolumeOff = isVolumeOff
        builder.path = path
        builder.orgRes = orgRes
        builder.reverseRes = reverseRes
        builder.voiceChangeRes = voiceChangeRes
        builder.version = version
        builder.customName = customName
        builder.startTime = startTime
        builder.endTime = endTime
        builder.timeMarks = timeMarks
        builder.patternName = patternName
        builder.materialType = materialType
        builder.remark = remark
        builder.curveSpeed = curveSpeed
        builder.volume = volume
        builder.fadeInDuration = fadeInDuration
        builder.fadeOutDuration = fadeOutDuration
        builder.effectMode = effectMode
        builder.voiceMaterialId = voiceMaterialId
        builder.curRes = curRes
        builder.materialId = materialId
        builder.modelId = modelId
        builder.duration = duration
        builder.mediaType = mediaType
        builder.needDownload = needDownload
        builder.selectRange = selectRange
        builder.url = url
        builder.materialSource = materialSource
        builder.resId = resId
        builder.scaleSize = scaleSize
        builder.id = id
        builder.cropRect = cropRect
        builder.range = range
        builder.naturalSize = naturalSize
        builder.reversePath = reversePath
        builder.selectRangeRes = selectRangeRes
        builder.clipRect = clipRect
        builder.mute = mute
        builder.packageUrl = packageUrl
        builder.tag = tag
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Checks unknownFields first and then every field in declaration order. Nested messages, the
    // map and the list use their own equals, so equality is structural all the way down.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResourceModel) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (scaleDuration != other.scaleDuration) return false
        if (type != other.type) return false
        if (size != other.size) return false
        if (rotation != other.rotation) return false
        if (extras != other.extras) return false
        if (picClipRect != other.picClipRect) return false
        if (isVolumeOff != other.isVolumeOff) return false
        if (path != other.path) return false
        if (orgRes != other.orgRes) return false
        if (reverseRes != other.reverseRes) return false
        if (voiceChangeRes != other.voiceChangeRes) return false
        if (version != other.version) return false
        if (customName != other.customName) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (timeMarks != other.timeMarks) return false
        if (patternName != other.patternName) return false
        if (materialType != other.materialType) return false
        if (remark != other.remark) return false
        if (curveSpeed != other.curveSpeed) return false
        if (volume != other.volume) return false
        if (fadeInDuration != other.fadeInDuration) return false
        if (fadeOutDuration != other.fadeOutDuration) return false
        if (effectMode != other.effectMode) return false
        if (voiceMaterialId != other.voiceMaterialId) return false
        if (curRes != other.curRes) return false
        if (materialId != other.materialId) return false
        if (modelId != other.modelId) return false
        if (duration != other.duration) return false
        if (mediaType != other.mediaType) return false
        if (needDownload != other.needDownload) return false
        if (selectRange != other.selectRange) return false
        if (url != other.url) return false
        if (materialSource != other.materialSource) return false
        if (resId != other.resId) return false
        if (scaleSize != other.scaleSize) return false
        if (id != other.id) return false
        if (cropRect != other.cropRect) return false
        if (range != other.range) return false
        if (naturalSize != other.naturalSize) return false
        if (reversePath != other.reversePath) return false
        if (selectRangeRes != other.selectRangeRes) return false
        if (clipRect != other.clipRect) return false
        if (mute != other.mute) return false
        if (packageUrl != other.packageUrl) return false
        if (tag != other.tag) return false
        return true
    }

    // The hash is cached in the base message's slot, where 0 means not yet computed; a hash that
    // happens to be 0 is recomputed on each call. Null nested messages contribute 0, and the
    // fields feeding the hash are the same ones equals compares.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + scaleDuration.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + (size?.hashCode() ?: 0)
            result = result * 37 + rotation.hashCode()
            result = result * 37 + extras.hashCode()
            result = result * 37 + (picClipRect?.hashCode() ?: 0)
            result = result * 37 + isVolumeOff.hashCode()
            result = result * 37 + path.hashCode()
            result = result * 37 + (orgRes?.hashCode() ?: 0)
            result = result * 37 + (reverseRes?.hashCode() ?: 0)
            result = result * 37 + (voiceChangeRes?.hashCode() ?: 0)
            result = result * 37 + version.hashCode()
            result = result * 37 + customName.hashCode()
            result = result * 37 + startTime.hashCode()
            result = result * 37 + endTime.hashCode()
            result = result * 37 + timeMarks.hashCode()
            result = result * 37 + patternName.hashCode()
            result = result * 37 + (materialType?.hashCode() ?: 0)
            result = result * 37 + remark.hashCode()
            result = result * 37 + (curveSpeed?.hashCode() ?: 0)
            result = result * 37 + volume.hashCode()
            result = result * 37 + fadeInDuration.hashCode()
            result = result * 37 + fadeOutDuration.hashCode()
            result = result * 37 + effectMode.hashCode()
            result = result * 37 + voiceMaterialId.hashCode()
            result = result * 37 + (curRes?.hashCode() ?: 0)
            result = result * 37 + materialId.hashCode()
            result = result * 37 + modelId.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + mediaType.hashCode()
            result = result * 37 + needDownload.hashCode()
            result = result * 37 + (selectRange?.hashCode() ?: 0)
            result = result * 37 + url.hashCode()
            result = result * 37 + materialSource.hashCode()
            result = result * 37 + resId.hashCode()
            result = result * 37 + (scaleSize?.hashCode() ?: 0)
            result = result * 37 + id.hashCode()
            result = result * 37 + (cropRect?.hashCode() ?: 0)
            result = result * 37 + (range?.hashCode() ?: 0)
            result = result * 37 + (naturalSize?.hashCode() ?: 0)
            result = result * 37 + reversePath.hashCode()
            result = result * 37 + (selectRangeRes?.hashCode() ?: 0)
            result = result * 37 + (clipRect?.hashCode() ?: 0)
            result = result * 37 + mute.hashCode()
            result = result * 37 + packageUrl.hashCode()
            result = result * 37 + tag.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Strings pass through sanitize, null nested messages and an empty extras or timeMarks are
    // left out, and scalars are always printed. The output therefore lists between 31 and 47
    // fields.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("uuid=${sanitize(uuid)}")
        result.add("scaleDuration=$scaleDuration")
        result.add("type=$type")
        if (size != null) result.add("size=$size")
        result.add("rotation=$rotation")
        if (extras.isNotEmpty()) result.add("extras=$extras")
        if (picClipRect != null) result.add("picClipRect=$picClipRect")
        result.add("isVolumeOff=$isVolumeOff")
        result.add("path=${sanitize(path)}")
        if (orgRes != null) result.add("orgRes=$orgRes")
        if (reverseRes != null) result.add("reverseRes=$reverseRes")
        if (voiceChangeRes != null) result.add("voiceChangeRes=$voiceChangeRes")
        result.add("version=$version")
        result.add("customName=${sanitize(customName)}")
        result.add("startTime=$startTime")
        result.add("endTime=$endTime")
        if (timeMarks.isNotEmpty()) result.add("timeMarks=$timeMarks")
        result.add("patternName=${sanitize(patternName)}")
        if (materialType != null) result.add("materialType=$materialType")
        result.add("remark=${sanitize(remark)}")
        if (curveSpeed != null) result.add("curveSpeed=$curveSpeed")
        result.add("volume=$volume")
        result.add("fadeInDuration=$fadeInDuration")
        result.add("fadeOutDuration=$fadeOutDuration")
        result.add("effectMode=$effectMode")
        result.add("voiceMaterialId=${sanitize(voiceMaterialId)}")
        if (curRes != null) result.add("curRes=$curRes")
        result.add("materialId=${sanitize(materialId)}")
        result.add("modelId=${sanitize(modelId)}")
        result.add("duration=$duration")
        result.add("mediaType=$mediaType")
        result.add("needDownload=$needDownload")
        if (selectRange != null) result.add("selectRange=$selectRange")
        result.add("url=${sanitize(url)}")
        result.add("materialSource=$materialSource")
        result.add("resId=${sanitize(resId)}")
        if (scaleSize != null) result.add("scaleSize=$scaleSize")
        result.add("id=${sanitize(id)}")
        if (cropRect != null) result.add("cropRect=$cropRect")
        if (range != null) result.add("range=$range")
        if (naturalSize != null) result.add("naturalSize=$naturalSize")
        result.add("reversePath=${sanitize(reversePath)}")
        if (selectRangeRes != null) result.add("selectRangeRes=$selectRangeRes")
        if (clipRect != null) result.add("clipRect=$clipRect")
        result.add("mute=$mute")
        result.add("packageUrl=${sanitize(packageUrl)}")
        result.add("tag=${sanitize(tag)}")
        return result.joinToString(prefix = "ResourceModel{", separator = ", ", postfix = "}")
    }

    // Here unknownFields comes last, whereas the constructor takes it between curveSpeed and
    // volume. Every call in this class passes named arguments, which keeps that ordering
    // difference harmless.
    fun copy(
        uuid: String = this.uuid,
        scaleDuration: Long = this.scaleDuration,
        type: MediaType = this.type,
        size: SizeF? = this.size,
        rotation: Float = this.rotation,
        extras: Map<String, String> = this.extras,
        picClipRect: RectF? = this.picClipRect,
        isVolumeOff: Boolean = this.isVolumeOff,
        path: String = this.path,
        orgRes: SelectRangeRes? = this.orgRes,
        reverseRes: SelectRangeRes? = this.reverseRes,
        voiceChangeRes: SelectRangeRes? = this.voiceChangeRes,
        version: Int = this.version,
        customName: String = this.customName,
        startTime: Long = this.startTime,
        endTime: Long = this.endTime,
        timeMarks: List<TimeMark> = this.timeMarks,
        patternName: String = this.patternName,
        materialType: MaterialType? = this.materialType,
        remark: String = this.remark,
        curveSpeed: CurveSpeed? = this.curveSpeed,
        volume: Float = this.volume,
        fadeInDuration: Long = this.fadeInDuration,
        fadeOutDuration: Long = this.fadeOutDuration,
        effectMode: Int = this.effectMode,
        voiceMaterialId: String = this.voiceMaterialId,
        curRes: SelectRangeRes? = this.curRes,
        materialId: String = this.materialId,
        modelId: String = this.modelId,
        duration: Long = this.duration,
        mediaType: MediaType = this.mediaType,
        needDownload: Boolean = this.needDownload,
        selectRange: SelectRangeRes? = this.selectRange,
        url: String = this.url,
        materialSource: String = this.materialSource,
        resId: String = this.resId,
        scaleSize: SizeF? = this.scaleSize,
        id: String = this.id,
        cropRect: RectF? = this.cropRect,
        range: SelectRangeRes? = this.range,
        naturalSize: SizeF? = this.naturalSize,
        reversePath: String = this.reversePath,
        selectRangeRes: SelectRangeRes? = this.selectRangeRes,
        clipRect: RectF? = this.clipRect,
        mute: Boolean = this.mute,
        packageUrl: String = this.packageUrl,
        tag: String = this.tag,
        unknownFields: ByteString = this.unknownFields
    ): ResourceModel = ResourceModel(
        uuid = uuid, scaleDuration = scaleDuration, type = type, size = size, rotation = rotation, extras = extras, picClipRect = picClipRect, isVolumeOff = isVolumeOff, path = path, orgRes = orgRes, reverseRes = reverseRes, voiceChangeRes = voiceChangeRes, version = version, customName = customName, startTime = startTime, endTime = endTime, timeMarks = timeMarks, patternName = patternName, materialType = materialType, remark = remark, curveSpeed = curveSpeed, volume = volume, fadeInDuration = fadeInDuration, fadeOutDuration = fadeOutDuration, effectMode = effectMode, voiceMaterialId = voiceMaterialId, curRes = curRes, materialId = materialId, modelId = modelId, duration = duration, mediaType = mediaType, needDownload = needDownload, selectRange = selectRange, url = url, materialSource = materialSource, resId = resId, scaleSize = scaleSize, id = id, cropRect = cropRect, range = range, naturalSize = naturalSize, reversePath = reversePath, selectRangeRes = selectRangeRes, clipRect = clipRect, mute = mute, packageUrl = packageUrl, tag = tag, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        // Built lazily on first use by encodedSize, encode or decode, then shared by all three, so
        // map entries are sized, written and read by one adapter.
        private val STRMAP: ProtoAdapter<Map<String, String>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

        // The only codec for this message. It is used by CREATOR, by nested encoding elsewhere and
        // by redact, and it sets the type URL and PROTO_3 syntax.
        @JvmField
        val ADAPTER: ProtoAdapter<ResourceModel> = object : ProtoAdapter<ResourceModel>(
            FieldEncoding.LENGTH_DELIMITED,
            ResourceModel::class,
            "type.googleapis.com/publisher.ResourceModel",
            Syntax.PROTO_3,
            null
        ) {
            // Applies the same skip conditions as encode, since the result becomes the length
            // prefix when this message is nested. Example: if only uuid = "ab" and mute = true are
            // set, the size is 4 bytes for tag 1 (key, length, two characters) plus 3 bytes for
            // tag 45 (two-byte key, one value byte), i.e. 7 plus unknownFields.size.
            override fun encodedSize(value: ResourceModel): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.scaleDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.scaleDuration)
                if (value.type != MediaType.VIDEO) size += MediaType.ADAPTER.encodedSizeWithTag(3, value.type)
                if (value.size != null) size += SizeF.ADAPTER.encodedSizeWithTag(4, value.size)
                if (value.rotation != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.rotation)
                // Not guarded by a condition: for an empty map the map adapter adds 0, and each
                // entry adds its own tag-6 record.
                size += STRMAP.encodedSizeWithTag(6, value.extras)
                if (value.picClipRect != null) size += RectF.ADAPTER.encodedSizeWithTag(7, value.picClipRect)
                if (value.isVolumeOff != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.isVolumeOff)
                if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.path)
                if (value.orgRes != null) size += SelectRangeRes.ADAPTER.encodedSizeWithTag(10, value.orgRes)
                if (value.reverseRes != null) size += SelectRangeRes.ADAPTER.encodedSizeWithTag(11, value.reverseRes)
                if (value.voiceChangeRes != null) size += SelectRangeRes.ADAPTER.encodedSizeWithTag(12, value.voiceChangeRes)
                if (value.version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.version)
                if (value.customName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.customName)
                if (value.startTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.startTime)
                if (value.endTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.endTime)
                // Likewise unconditional; an empty list contributes nothing, and each TimeMark is
                // sized as a separate tag-20 record.
                size += TimeMark.ADAPTER.asRepeated().encodedSizeWithTag(20, value.timeMarks)
                if (value.patternName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.patternName)
                if (value.materialType != null) size += MaterialType.ADAPTER.encodedSizeWithTag(16, value.materialType)
                if (value.remark != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.remark)
                if (value.curveSpeed != null) size += CurveSpeed.ADAPTER.encodedSizeWithTag(21, value.curveSpeed)
                if (value.volume != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(22, value.volume)
                if (value.fadeInDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.fadeInDuration)
                if (value.fadeOutDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(24, value.fadeOutDuration)
                if (value.effectMode != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(25, value.effectMode)
                if (value.voiceMaterialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.voiceMaterialId)
                if (value.curRes != null) size += SelectRangeRes.ADAPTER.encodedSizeWithTag(27, value.curRes)
                if (value.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.materialId)
                if (value.modelId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(29, value.modelId)
                if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(30, value.duration)
                if (value.mediaType != MediaType.VIDEO) size += MediaType.ADAPTER.encodedSizeWithTag(31, value.mediaType)
                if (value.needDownload != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(32, value.needDownload)
                if (value.selectRange != null) size += SelectRangeRes.ADAPTER.encodedSizeWithTag(33, value.selectRange)
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.url)
                if (value.materialSource != "") size += ProtoAdapter.STRING.encodedSizeWithTag(35, value.materialSource)
                if (value.resId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(36, value.resId)
                if (value.scaleSize != null) size += SizeF.ADAPTER.encodedSizeWithTag(37, value.scaleSize)
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(38, value.id)
                if (value.cropRect != null) size += RectF.ADAPTER.encodedSizeWithTag(39, value.cropRect)
                if (value.range != null) size += SelectRangeRes.ADAPTER.encodedSizeWithTag(40, value.range)
                if (value.naturalSize != null) size += SizeF.ADAPTER.encodedSizeWithTag(41, value.naturalSize)
                if (value.reversePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(42, value.reversePath)
                if (value.selectRangeRes != null) size += SelectRangeRes.ADAPTER.encodedSizeWithTag(43, value.selectRangeRes)
                if (value.clipRect != null) size += RectF.ADAPTER.encodedSizeWithTag(44, value.clipRect)
                if (value.mute != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(45, value.mute)
                if (value.packageUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(46, value.packageUrl)
                if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(47, value.tag)
                return size
            }

            // Writes known fields in declaration order, not tag order, and then appends the
            // preserved unknown bytes. Any condition changed here must be changed identically in
            // encodedSize.
            override fun encode(writer: ProtoWriter, value: ResourceModel) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.scaleDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.scaleDuration)
                if (value.type != MediaType.VIDEO) MediaType.ADAPTER.encodeWithTag(writer, 3, value.type)
                if (value.size != null) SizeF.ADAPTER.encodeWithTag(writer, 4, value.size)
                if (value.rotation != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.rotation)
                // Each map entry becomes its own length-delimited tag-6 record holding a key and a
                // value.
                STRMAP.encodeWithTag(writer, 6, value.extras)
                if (value.picClipRect != null) RectF.ADAPTER.encodeWithTag(writer, 7, value.picClipRect)
                if (value.isVolumeOff != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.isVolumeOff)
                if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.path)
                if (value.orgRes != null) SelectRangeRes.ADAPTER.encodeWithTag(writer, 10, value.orgRes)
                if (value.reverseRes != null) SelectRangeRes.ADAPTER.encodeWithTag(writer, 11, value.reverseRes)
                if (value.voiceChangeRes != null) SelectRangeRes.ADAPTER.encodeWithTag(writer, 12, value.voiceChangeRes)
                if (value.version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.version)
                if (value.customName != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.customName)
                if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.startTime)
                if (value.endTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.endTime)
                // Each list element is written as its own tag-20 record, keeping the list's order.
                TimeMark.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.timeMarks)
                if (value.patternName != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.patternName)
                if (value.materialType != null) MaterialType.ADAPTER.encodeWithTag(writer, 16, value.materialType)
                if (value.remark != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.remark)
                if (value.curveSpeed != null) CurveSpeed.ADAPTER.encodeWithTag(writer, 21, value.curveSpeed)
                if (value.volume != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 22, value.volume)
                if (value.fadeInDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 23, value.fadeInDuration)
                if (value.fadeOutDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 24, value.fadeOutDuration)
                if (value.effectMode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 25, value.effectMode)
                if (value.voiceMaterialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 26, value.voiceMaterialId)
                if (value.curRes != null) SelectRangeRes.ADAPTER.encodeWithTag(writer, 27, value.curRes)
                if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 28, value.materialId)
                if (value.modelId != "") ProtoAdapter.STRING.encodeWithTag(writer, 29, value.modelId)
                if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 30, value.duration)
                if (value.mediaType != MediaType.VIDEO) MediaType.ADAPTER.encodeWithTag(writer, 31, value.mediaType)
                if (value.needDownload != false) ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.needDownload)
                if (value.selectRange != null) SelectRangeRes.ADAPTER.encodeWithTag(writer, 33, value.selectRange)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 34, value.url)
                if (value.materialSource != "") ProtoAdapter.STRING.encodeWithTag(writer, 35, value.materialSource)
                if (value.resId != "") ProtoAdapter.STRING.encodeWithTag(writer, 36, value.resId)
                if (value.scaleSize != null) SizeF.ADAPTER.encodeWithTag(writer, 37, value.scaleSize)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 38, value.id)
                if (value.cropRect != null) RectF.ADAPTER.encodeWithTag(writer, 39, value.cropRect)
                if (value.range != null) SelectRangeRes.ADAPTER.encodeWithTag(writer, 40, value.range)
                if (value.naturalSize != null) SizeF.ADAPTER.encodeWithTag(writer, 41, value.naturalSize)
                if (value.reversePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 42, value.reversePath)
                if (value.selectRangeRes != null) SelectRangeRes.ADAPTER.encodeWithTag(writer, 43, value.selectRangeRes)
                if (value.clipRect != null) RectF.ADAPTER.encodeWithTag(writer, 44, value.clipRect)
                if (value.mute != false) ProtoAdapter.BOOL.encodeWithTag(writer, 45, value.mute)
                if (value.packageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 46, value.packageUrl)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 47, value.tag)
                // Unknown bytes go last, including enum numbers that decode could not map, so they
                // are written back on re-encode.
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts at the value encode omits, so a tag that never appears leaves its
            // field at the default. For single-valued fields, the later of two identical tags
            // overwrites the earlier one.
            override fun decode(reader: ProtoReader): ResourceModel {
                var uuid: String = ""
                var scaleDuration: Long = 0L
                var type: MediaType = MediaType.VIDEO
                var size: SizeF? = null
                var rotation: Float = 0f
                val extras = mutableMapOf<String, String>()
                var picClipRect: RectF? = null
                var isVolumeOff: Boolean = false
                var path: String = ""
                var orgRes: SelectRangeRes? = null
                var reverseRes: SelectRangeRes? = null
                var voiceChangeRes: SelectRangeRes? = null
                var version: Int = 0
                var customName: String = ""
                var startTime: Long = 0L
                var endTime: Long = 0L
                val timeMarks = mutableListOf<TimeMark>()
                var patternName: String = ""
                var materialType: MaterialType? = null
                var remark: String = ""
                var curveSpeed: CurveSpeed? = null
                var volume: Float = 0f
                var fadeInDuration: Long = 0L
                var fadeOutDuration: Long = 0L
                var effectMode: Int = 0
                var voiceMaterialId: String = ""
                var curRes: SelectRangeRes? = null
                var materialId: String = ""
                var modelId: String = ""
                var duration: Long = 0L
                var mediaType: MediaType = MediaType.VIDEO
                var needDownload: Boolean = false
                var selectRange: SelectRangeRes? = null
                var url: String = ""
                var materialSource: String = ""
                var resId: String = ""
                var scaleSize: SizeF? = null
                var id: String = ""
                var cropRect: RectF? = null
                var range: SelectRangeRes? = null
                var naturalSize: SizeF? = null
                var reversePath: String = ""
                var selectRangeRes: SelectRangeRes? = null
                var clipRect: RectF? = null
                var mute: Boolean = false
                var packageUrl: String = ""
                var tag: String = ""
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val fieldTag = reader.nextTag()) {
                        -1 -> break
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> scaleDuration = ProtoAdapter.INT64.decode(reader)
                        // If tag 3 carries a number MediaType does not know, type keeps its
                        // previous value (VIDEO unless a known value came earlier), and the number
                        // is recorded as a varint under tag 3 in the unknown fields, so it is not
                        // lost on re-encode.
                        3 -> try {
                            type = MediaType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(fieldTag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> size = SizeF.ADAPTER.decode(reader)
                        5 -> rotation = ProtoAdapter.FLOAT.decode(reader)
                        // Map entries arrive one record at a time and are merged, so if the same
                        // key appears twice, the later value wins.
                        6 -> extras.putAll(STRMAP.decode(reader))
                        7 -> picClipRect = RectF.ADAPTER.decode(reader)
                        8 -> isVolumeOff = ProtoAdapter.BOOL.decode(reader)
                        9 -> path = ProtoAdapter.STRING.decode(reader)
                        10 -> orgRes = SelectRangeRes.ADAPTER.decode(reader)
                        11 -> reverseRes = SelectRangeRes.ADAPTER.decode(reader)
                        12 -> voiceChangeRes = SelectRangeRes.ADAPTER.decode(reader)
                        13 -> version = ProtoAdapter.INT32.decode(reader)
                        14 -> customName = ProtoAdapter.STRING.decode(reader)
                        18 -> startTime = ProtoAdapter.INT64.decode(reader)
                        19 -> endTime = ProtoAdapter.INT64.decode(reader)
                        // Appends one element per tag-20 record; repeated elements are kept, not
                        // merged.
                        20 -> timeMarks.add(TimeMark.ADAPTER.decode(reader))
                        15 -> patternName = ProtoAdapter.STRING.decode(reader)
                        16 -> materialType = MaterialType.ADAPTER.decode(reader)
                        17 -> remark = ProtoAdapter.STRING.decode(reader)
                        21 -> curveSpeed = CurveSpeed.ADAPTER.decode(reader)
                        22 -> volume = ProtoAdapter.FLOAT.decode(reader)
                        23 -> fadeInDuration = ProtoAdapter.INT64.decode(reader)
                        24 -> fadeOutDuration = ProtoAdapter.INT64.decode(reader)
                        25 -> effectMode = ProtoAdapter.INT32.decode(reader)
                        26 -> voiceMaterialId = ProtoAdapter.STRING.decode(reader)
                        27 -> curRes = SelectRangeRes.ADAPTER.decode(reader)
                        28 -> materialId = ProtoAdapter.STRING.decode(reader)
                        29 -> modelId = ProtoAdapter.STRING.decode(reader)
                        30 -> duration = ProtoAdapter.INT64.decode(reader)
                        // Same recovery as tag 3: an unknown mediaType number is kept as a tag-31
                        // varint in the unknown fields, and the field stays at its previous value.
                        31 -> try {
                            mediaType = MediaType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(fieldTag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        32 -> needDownload = ProtoAdapter.BOOL.decode(reader)
                        33 -> selectRange = SelectRangeRes.ADAPTER.decode(reader)
                        34 -> url = ProtoAdapter.STRING.decode(reader)
                        35 -> materialSource = ProtoAdapter.STRING.decode(reader)
                        36 -> resId = ProtoAdapter.STRING.decode(reader)
                        37 -> scaleSize = SizeF.ADAPTER.decode(reader)
                        38 -> id = ProtoAdapter.STRING.decode(reader)
                        39 -> cropRect = RectF.ADAPTER.decode(reader)
                        40 -> range = SelectRangeRes.ADAPTER.decode(reader)
                        41 -> naturalSize = SizeF.ADAPTER.decode(reader)
                        42 -> reversePath = ProtoAdapter.STRING.decode(reader)
                        43 -> selectRangeRes = SelectRangeRes.ADAPTER.decode(reader)
                        44 -> clipRect = RectF.ADAPTER.decode(reader)
                        45 -> mute = ProtoAdapter.BOOL.decode(reader)
                        46 -> packageUrl = ProtoAdapter.STRING.decode(reader)
                        47 -> tag = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(fieldTag)
                    }
                }
                // Must follow the loop: endMessageAndGetUnknownFields returns every byte gathered
                // by readUnknownField and addUnknownField for this message, and the constructor
                // then makes read-only copies of extras and timeMarks.
                return ResourceModel(uuid = uuid, scaleDuration = scaleDuration, type = type, size = size, rotation = rotation, extras = extras, picClipRect = picClipRect, isVolumeOff = isVolumeOff, path = path, orgRes = orgRes, reverseRes = reverseRes, voiceChangeRes = voiceChangeRes, version = version, customName = customName, startTime = startTime, endTime = endTime, timeMarks = timeMarks, patternName = patternName, materialType = materialType, remark = remark, curveSpeed = curveSpeed, volume = volume, fadeInDuration = fadeInDuration, fadeOutDuration = fadeOutDuration, effectMode = effectMode, voiceMaterialId = voiceMaterialId, curRes = curRes, materialId = materialId, modelId = modelId, duration = duration, mediaType = mediaType, needDownload = needDownload, selectRange = selectRange, url = url, materialSource = materialSource, resId = resId, scaleSize = scaleSize, id = id, cropRect = cropRect, range = range, naturalSize = naturalSize, reversePath = reversePath, selectRangeRes = selectRangeRes, clipRect = clipRect, mute = mute, packageUrl = packageUrl, tag = tag, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Replaces each nested message, and each TimeMark, with its adapter's redacted form,
            // and clears unknownFields. Strings, scalars and extras are kept as they are, because
            // none of the annotations marks a field as redacted.
            override fun redact(value: ResourceModel): ResourceModel = value.copy(
                size = value.size?.let { SizeF.ADAPTER.redact(it) },
                picClipRect = value.picClipRect?.let { RectF.ADAPTER.redact(it) },
                orgRes = value.orgRes?.let { SelectRangeRes.ADAPTER.redact(it) },
                reverseRes = value.reverseRes?.let { SelectRangeRes.ADAPTER.redact(it) },
                voiceChangeRes = value.voiceChangeRes?.let { SelectRangeRes.ADAPTER.redact(it) },
                timeMarks = value.timeMarks.redactElements(TimeMark.ADAPTER),
                materialType = value.materialType?.let { MaterialType.ADAPTER.redact(it) },
                curveSpeed = value.curveSpeed?.let { CurveSpeed.ADAPTER.redact(it) },
                curRes = value.curRes?.let { SelectRangeRes.ADAPTER.redact(it) },
                selectRange = value.selectRange?.let { SelectRangeRes.ADAPTER.redact(it) },
                scaleSize = value.scaleSize?.let { SizeF.ADAPTER.redact(it) },
                cropRect = value.cropRect?.let { RectF.ADAPTER.redact(it) },
                range = value.range?.let { SelectRangeRes.ADAPTER.redact(it) },
                naturalSize = value.naturalSize?.let { SizeF.ADAPTER.redact(it) },
                selectRangeRes = value.selectRangeRes?.let { SelectRangeRes.ADAPTER.redact(it) },
                clipRect = value.clipRect?.let { RectF.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcel round trips go through ADAPTER, so a parceled ResourceModel carries the same
        // bytes encode writes, unknown fields included.
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceModel> = AndroidMessage.newCreator(ADAPTER)
    }

    // Public mutable fields mirror the message with the same defaults. Apart from the timeMarks
    // setter, nothing is checked until build(), which hands every value to the constructor.
    class Builder : Message.Builder<ResourceModel, Builder>() {
        @JvmField
        var uuid: String = ""

        @JvmField
        var scaleDuration: Long = 0L

        @JvmField
        var type: MediaType = MediaType.VIDEO

        @JvmField
        var size: SizeF? = null

        @JvmField
        var rotation: Float = 0f

        /**
         * The builder stores the caller's map reference as given; the read-only copy is made only
         * when build() runs the constructor.
         */
        @JvmField
        var extras: Map<String, String> = emptyMap()

        @JvmField
        var picClipRect: RectF? = null

        @JvmField
        var isVolumeOff: Boolean = false

        @JvmField
        var path: String = ""

        @JvmField
        var orgRes: SelectRangeRes? = null

        @JvmField
        var reverseRes: SelectRangeRes? = null

        @JvmField
        var voiceChangeRes: SelectRangeRes? = null

        @JvmField
        var version: Int = 0

        @JvmField
        var customName: String = ""

        @JvmField
        var startTime: Long = 0L

        @JvmField
        var endTime: Long = 0L

        @JvmField
        var timeMarks: List<TimeMark> = emptyList()

        @JvmField
        var patternName: String = ""

        @JvmField
        var materialType: MaterialType? = null

        @JvmField
        var remark: String = ""

        @JvmField
        var curveSpeed: CurveSpeed? = null

        @JvmField
        var volume: Float = 0f

        @JvmField
        var fadeInDuration: Long = 0L

        @JvmField
        var fadeOutDuration: Long = 0L

        @JvmField
        var effectMode: Int = 0

        @JvmField
        var voiceMaterialId: String = ""

        @JvmField
        var curRes: SelectRangeRes? = null

        @JvmField
        var materialId: String = ""

        @JvmField
        var modelId: String = ""

        @JvmField
        var duration: Long = 0L

        @JvmField
        var mediaType: MediaType = MediaType.VIDEO

        @JvmField
        var needDownload: Boolean = false

        @JvmField
        var selectRange: SelectRangeRes? = null

        @JvmField
        var url: String = ""

        @JvmField
        var materialSource: String = ""

        @JvmField
        var resId: String = ""

        @JvmField
        var scaleSize: SizeF? = null

        @JvmField
        var id: String = ""

        @JvmField
        var cropRect: RectF? = null

        @JvmField
        var range: SelectRangeRes? = null

        @JvmField
        var naturalSize: SizeF? = null

        @JvmField
        var reversePath: String = ""

        @JvmField
        var selectRangeRes: SelectRangeRes? = null

        @JvmField
        var clipRect: RectF? = null

        @JvmField
        var mute: Boolean = false

        @JvmField
        var packageUrl: String = ""

        @JvmField
        var tag: String = ""

        /**
         * Each setter assigns one field and returns this builder for chaining; setting a value
         * equal to its default means that field will not be encoded.
         */
        fun uuid(uuid: String) = apply { this.uuid = uuid }

        fun scaleDuration(scaleDuration: Long) = apply { this.scaleDuration = scaleDuration }

        fun type(type: MediaType) = apply { this.type = type }

        fun size(size: SizeF?) = apply { this.size = size }

        fun rotation(rotation: Float) = apply { this.rotation = rotation }

        /**
         * The map is kept by reference, so changes the caller makes to it before build() show up
         * in the built message.
         */
        fun extras(extras: Map<String, String>) = apply { this.extras = extras }

        fun picClipRect(picClipRect: RectF?) = apply { this.picClipRect = picClipRect }

        fun isVolumeOff(isVolumeOff: Boolean) = apply { this.isVolumeOff = isVolumeOff }

        fun path(path: String) = apply { this.path = path }

        fun orgRes(orgRes: SelectRangeRes?) = apply { this.orgRes = orgRes }

        fun reverseRes(reverseRes: SelectRangeRes?) = apply { this.reverseRes = reverseRes }

        fun voiceChangeRes(voiceChangeRes: SelectRangeRes?) = apply { this.voiceChangeRes = voiceChangeRes }

        fun version(version: Int) = apply { this.version = version }

        fun customName(customName: String) = apply { this.customName = customName }

        fun startTime(startTime: Long) = apply { this.startTime = startTime }

        fun endTime(endTime: Long) = apply { this.endTime = endTime }

        /**
         * checkElementsNotNull rejects a list containing a null element before it is stored; this
         * is the only builder setter that checks its input.
         */
        fun timeMarks(timeMarks: List<TimeMark>) = apply {
            checkElementsNotNull(timeMarks)
            this.timeMarks = timeMarks
        }

        fun patternName(patternName: String) = apply { this.patternName = patternName }

        fun materialType(materialType: MaterialType?) = apply { this.materialType = materialType }

        fun remark(remark: String) = apply { this.remark = remark }

        fun curveSpeed(curveSpeed: CurveSpeed?) = apply { this.curveSpeed = curveSpeed }

        fun volume(volume: Float) = apply { this.volume = volume }

        fun fadeInDuration(fadeInDuration: Long) = apply { this.fadeInDuration = fadeInDuration }

        fun fadeOutDuration(fadeOutDuration: Long) = apply { this.fadeOutDuration = fadeOutDuration }

        fun effectMode(effectMode: Int) = apply { this.effectMode = effectMode }

        fun voiceMaterialId(voiceMaterialId: String) = apply { this.voiceMaterialId = voiceMaterialId }

        fun curRes(curRes: SelectRangeRes?) = apply { this.curRes = curRes }

        fun materialId(materialId: String) = apply { this.materialId = materialId }

        fun modelId(modelId: String) = apply { this.modelId = modelId }

        fun duration(duration: Long) = apply { this.duration = duration }

        fun mediaType(mediaType: MediaType) = apply { this.mediaType = mediaType }

        fun needDownload(needDownload: Boolean) = apply { this.needDownload = needDownload }

        fun selectRange(selectRange: SelectRangeRes?) = apply { this.selectRange = selectRange }

        fun url(url: String) = apply { this.url = url }

        fun materialSource(materialSource: String) = apply { this.materialSource = materialSource }

        fun resId(resId: String) = apply { this.resId = resId }

        fun scaleSize(scaleSize: SizeF?) = apply { this.scaleSize = scaleSize }

        fun id(id: String) = apply { this.id = id }

        fun cropRect(cropRect: RectF?) = apply { this.cropRect = cropRect }

        fun range(range: SelectRangeRes?) = apply { this.range = range }

        fun naturalSize(naturalSize: SizeF?) = apply { this.naturalSize = naturalSize }

        fun reversePath(reversePath: String) = apply { this.reversePath = reversePath }

        fun selectRangeRes(selectRangeRes: SelectRangeRes?) = apply { this.selectRangeRes = selectRangeRes }

        fun clipRect(clipRect: RectF?) = apply { this.clipRect = clipRect }

        fun mute(mute: Boolean) = apply { this.mute = mute }

        fun packageUrl(packageUrl: String) = apply { this.packageUrl = packageUrl }

        fun tag(tag: String) = apply { this.tag = tag }

        /**
         * buildUnknownFields supplies the bytes added through addUnknownFields, so a builder
         * obtained from newBuilder() reproduces the original unknown fields unless they are
         * changed.
         */
        override fun build(): ResourceModel = ResourceModel(
            uuid = uuid,
            scaleDuration = scaleDuration,
            type = type,
            size = size,
            rotation = rotation,
            extras = extras,
            picClipRect = picClipRect,
            isVolumeOff = isVolumeOff,
            path = path,
            orgRes = orgRes,
            reverseRes = reverseRes,
            voiceChangeRes = voiceChangeRes,
            version = version,
            customName = customName,
            startTime = startTime,
            endTime = endTime,
            timeMarks = timeMarks,
            patternName = patternName,
            materialType = materialType,
            remark = remark,
            curveSpeed = curveSpeed,
            volume = volume,
            fadeInDuration = fadeInDuration,
            fadeOutDuration = fadeOutDuration,
            effectMode = effectMode,
            voiceMaterialId = voiceMaterialId,
            curRes = curRes,
            materialId = materialId,
            modelId = modelId,
            duration = duration,
            mediaType = mediaType,
            needDownload = needDownload,
            selectRange = selectRange,
            url = url,
            materialSource = materialSource,
            resId = resId,
            scaleSize = scaleSize,
            id = id,
            cropRect = cropRect,
            range = range,
            naturalSize = naturalSize,
            reversePath = reversePath,
            selectRangeRes = selectRangeRes,
            clipRect = clipRect,
            mute = mute,
            packageUrl = packageUrl,
            tag = tag,
            unknownFields = buildUnknownFields()
        )
    }
}

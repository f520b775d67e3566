/*
 * Defines an immutable protobuf message for one sticker entry on Wire's AndroidMessage base, plus
 * a nested CaptionInfo message and three enums. Values come in through the constructor,
 * Builder.build, copy or ADAPTER.decode, and leave through ADAPTER.encode, whose byte count
 * encodedSize must match exactly. Proto3 rules apply throughout: a scalar equal to its default, an
 * empty list or a null nested message is never written, so it decodes back to that same default.
 * Tags the decoder does not know, and enum numbers it cannot map, are kept as unknown bytes and
 * written out again on encode.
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

/** A sticker or text on the canvas. */
class StickerModel(
    uuid: String = "",
    id: String = "",
    filePath: String = "",
    inPoint: Long = 0L,
    outPoint: Long = 0L,
    tavStickerType: Int = 0,
    rotate: Float = 0f,
    position: Float = 0f,
    sticker2DMode: Float = 0f,
    isBuildInSticker: Boolean = false,
    contentWidth: Int = 0,
    contentHeight: Int = 0,
    spacing: Float = 0f,
    alpha: Float = 0f,
    textItems: List<TextItem> = emptyList(),
    textJson: String = "",
    fontStrength: Int = 0,
    animationMode: AnimationMode = AnimationMode.LOOP,
    scaleX: Float = 0f,
    scaleY: Float = 0f,
    duration: Long = 0L,
    actionType: StickerModel.ActionType = StickerModel.ActionType.NONE,
    pagExtraInfo: String = "",
    imageItems: List<ImageItem> = emptyList(),
    startTime: Long = 0L,
    materialId: String = "",
    categoryId: String = "",
    type: StickerModel.Type = StickerModel.Type.DEFAULT,
    width: Int = 0,
    height: Int = 0,
    centerX: Float = 0f,
    centerY: Float = 0f,
    minScale: Float = 0f,
    maxScale: Float = 0f,
    layerIndex: Int = 0,
    timelineTrackIndex: Int = 0,
    animation: StickerAnimation? = null,
    captionInfo: StickerModel.CaptionInfo? = null,
    keyFrame: KeyFrameModel? = null,
    bgConfig: List<String> = emptyList(),
    bgPath: String = "",
    configType: String = "",
    thumbUrl: String = "",
    editable: Boolean = false,
    localThumbId: String = "",
    isEditCover: Boolean = false,
    wrapTransform: Transform? = null,
    playEndStayOffset: Long = 0L,
    disabled: Boolean = false,
    scale: Float = 0f,
    needRecognize: Boolean = false,
    keyFrameModel: KeyFrameModel? = null,
    pkgId: String = "",
    pkgName: String = "",
    beta: Float = 0f,
    textFlag: String = "",
    resPath: String = "",
    lineId: String = "",
    layoutMode: String = "",
    isDefaultText: Boolean = false,
    templateId: String = "",
    rotateZ: Float = 0f,
    offsetX: Float = 0f,
    offsetY: Float = 0f,
    hasScale: Boolean = false,
    scaleChanged: Boolean = false,
    transform: Transform? = null,
    rotation: Float = 0f,
    anchorX: Float = 0f,
    anchorY: Float = 0f,
    background: String = "",
    fontPath: String = "",
    fontName: String = "",
    isPreset: Boolean = false,
    transX: Float = 0f,
    transY: Float = 0f,
    fitVideoSizeList: List<SizeF> = emptyList(),
    itemBgX: Float = 0f,
    itemBgY: Float = 0f,
    textResizeMode: String = "",
    isFlipped: Boolean = false,
    heightScale: Float = 0f,
    widthScale: Float = 0f,
    iconRes: Int = 0,
    startTimeOnTimeLine: Long = 0L,
    translateX: Float = 0f,
    translateY: Float = 0f,
    durationUs: Long = 0L,
    isLoop: Boolean = false,
    isPlaceholder: Boolean = false,
    caption: StickerModel.CaptionInfo? = null,
    startTimeUs: Long = 0L,
    itemHeightScale: Float = 0f,
    itemWidthScale: Float = 0f,
    textBackgroundParts: List<String> = emptyList(),
    isFullDuration: Boolean = false,
    endTime: Long = 0L,
    isUserAdjustScale: Boolean = false,
    materialName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StickerModel, StickerModel.Builder>(ADAPTER, unknownFields) {
    // Tag 1, a proto3 string. The empty string is its identity value: encode and encodedSize skip
    // it and decode starts from it, so a missing tag and an explicit empty string both come back
    // as empty, never as null. Worked size for "abc": one key byte, one length byte and three
    // UTF-8 bytes, 5 bytes in all.
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val uuid: String = uuid

    // Tag 2, stored and compared separately from uuid. Nothing in this class derives one from the
    // other or checks that either is set, so two stickers may share an id and still be unequal
    // through any other field.
    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val id: String = id

    // Tag 3. Path-like strings here are kept verbatim with no normalisation, so two spellings of
    // the same location make equals return false and give different hash codes.
    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val filePath: String = filePath

    // Tag 4, INT64 written as a plain varint. The value 1000 needs two varint bytes plus one key
    // byte, 3 bytes in all. INT64 does not zigzag-encode, so any negative value costs ten varint
    // bytes; -1 takes 11 bytes with its key.
    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val inPoint: Long = inPoint

    // Tag 5. No rule ties it to inPoint: the constructor, the Builder and decode all accept an
    // outPoint smaller than inPoint, and a zero here is simply not written.
    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val outPoint: Long = outPoint

    // Tag 6 is a raw Int rather than one of the enums below. Every number, including ones no other
    // code knows, therefore stays in the field itself instead of landing in unknownFields the way
    // an unmapped value of type at tag 28 does.
    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val tavStickerType: Int = tavStickerType

    // Tag 7. FLOAT goes on the wire as four fixed bytes, so with its key it always costs 5 bytes
    // whatever the value. The skip test uses numeric comparison, under which -0f equals 0f, so a
    // negative zero is not written and decodes as 0f.
    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val rotate: Float = rotate

    // Tag 8 holds a single Float, not a coordinate pair. It is written, compared and hashed the
    // same way as rotate.
    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val position: Float = position

    // Tag 9. It is a Float, so any value, fractional or negative, round-trips unchanged; nothing
    // here restricts it to a fixed set.
    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sticker2DMode: Float = sticker2DMode

    // Tag 10. Only true reaches the wire, as one key byte and one value byte. False is the
    // identity value, so an unset flag and an explicit false cannot be told apart after decoding.
    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isBuildInSticker: Boolean = isBuildInSticker

    // Tags 11 and 12 carry INT32 values with no range check. A negative value is encoded
    // sign-extended to ten varint bytes, so -1 at tag 11 costs 11 bytes; zero is omitted.
    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val contentWidth: Int = contentWidth

    // Tag 12 follows the same rules as contentWidth; no code here keeps the two in any ratio.
    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val contentHeight: Int = contentHeight

    // Tag 13, a float with no bounds; 0f is omitted from the encoding.
    @JvmField
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val spacing: Float = spacing

    // Tag 14. Its default is 0f, like every float in this message, so a message whose alpha was
    // never set carries 0f. No clamp to any range is applied on build, copy or decode.
    @JvmField
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val alpha: Float = alpha

    // Tag 15, a repeated message field. Each TextItem becomes its own length-delimited record
    // under tag 15 in list order, and decode appends them back in the same order; an empty list
    // writes nothing. The constructor stores an immutable copy, so neither the Builder's list nor
    // the decoder's mutable list can change this message afterwards.
    @JvmField
    @WireField(
        tag = 15,
        adapter = "com.tencent.videocut.model.TextItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val textItems: List<TextItem> = immutableCopyOf("textItems", textItems)

    // Tag 16 is the first field whose key no longer fits in one byte: (16 << 3) | 2 is 130, a
    // two-byte varint, so every field from here to tag 99 pays two key bytes. A 10-character ASCII
    // text therefore costs 2 + 1 + 10 = 13 bytes.
    @JvmField
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val textJson: String = textJson

    // Tag 17, INT32 with no range check; 0 is omitted.
    @JvmField
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fontStrength: Int = fontStrength

    // Tag 18. LOOP is both the constructor default and the value encode treats as absent, so LOOP
    // is never written and a missing tag decodes to LOOP. A wire number AnimationMode cannot map
    // leaves LOOP in place and is kept in unknownFields instead.
    @JvmField
    @WireField(
        tag = 18,
        adapter = "com.tencent.videocut.model.AnimationMode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val animationMode: AnimationMode = animationMode

    // Tags 19 and 20 are separate floats; nothing keeps them equal to each other or to scale at
    // tag 50. Each costs 6 bytes when non-zero: key (19 << 3) | 5 = 157 takes two varint bytes,
    // plus four fixed bytes. Their default is 0f, not 1f, and no substitution happens in this
    // class.
    @JvmField
    @WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val scaleX: Float = scaleX

    // Tag 20, same encoding and default as scaleX; setting one never touches the other.
    @JvmField
    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val scaleY: Float = scaleY

    // Tag 21, INT64. durationUs at tag 88 is a separate field; this class never converts between
    // or cross-checks the two.
    @JvmField
    @WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val duration: Long = duration

    // Tag 22. NONE is the identity value and is never written. When decode meets a number
    // ActionType.fromValue cannot map, the field stays NONE and the number is stored as a tag-22
    // varint in unknownFields, so it survives re-encoding.
    @JvmField
    @WireField(
        tag = 22,
        adapter = "com.tencent.videocut.model.StickerModel\$ActionType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val actionType: StickerModel.ActionType = actionType

    // Tag 23, a free-form string stored as given; toString passes it through sanitize like the
    // other strings.
    @JvmField
    @WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val pagExtraInfo: String = pagExtraInfo

    // Tag 24, repeated ImageItem, handled like textItems: one record per element, order kept, an
    // empty list omitted and an immutable copy taken by the constructor.
    @JvmField
    @WireField(
        tag = 24,
        adapter = "com.tencent.videocut.model.ImageItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val imageItems: List<ImageItem> = immutableCopyOf("imageItems", imageItems)

    // Tag 25. startTime, startTimeOnTimeLine (85), startTimeUs (92) and endTime (97) are four
    // independent INT64 fields; none is derived from another and no ordering between them is
    // enforced.
    @JvmField
    @WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startTime: Long = startTime

    // Tags 26 and 27 are plain strings with no format check; an empty value is left off the wire.
    @JvmField
    @WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialId: String = materialId

    @JvmField
    @WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val categoryId: String = categoryId

    // Tag 28. DEFAULT is the identity value, so a DEFAULT sticker writes no tag 28 at all. Any
    // other constant costs 3 bytes: the key value 224 needs two varint bytes and the enum number
    // fits in one.
    @JvmField
    @WireField(
        tag = 28,
        adapter = "com.tencent.videocut.model.StickerModel\$Type#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val type: StickerModel.Type = type

    // Tags 29 and 30 are stored apart from contentWidth and contentHeight at tags 11 and 12.
    // Worked size: width 1080 has key 232 (two bytes) and value 1080 (two bytes), 4 bytes; a
    // message with only uuid "abc" and this width encodes to 5 + 4 = 9 bytes.
    @JvmField
    @WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val width: Int = width

    // Tag 30, INT32 like width, with zero omitted and no check against width.
    @JvmField
    @WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val height: Int = height

    // Tags 31 and 32, fixed four-byte floats; 0f is omitted, so a point at the origin adds nothing
    // to the encoding.
    @JvmField
    @WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val centerX: Float = centerX

    @JvmField
    @WireField(
        tag = 32,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val centerY: Float = centerY

    // Tags 33 and 34. Nothing checks that minScale is at most maxScale, or that scale, scaleX or
    // scaleY fall between them; any pair is stored as given.
    @JvmField
    @WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val minScale: Float = minScale

    @JvmField
    @WireField(
        tag = 34,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val maxScale: Float = maxScale

    // Tag 35, INT32. Negative indexes are accepted but expensive on the wire: -1 becomes a
    // ten-byte varint, so with the two-byte key the field costs 12 bytes, against 3 bytes for an
    // index of 5.
    @JvmField
    @WireField(
        tag = 35,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val layerIndex: Int = layerIndex

    // Tag 36, INT32 under the same rules as layerIndex; no code here relates the two.
    @JvmField
    @WireField(
        tag = 36,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val timelineTrackIndex: Int = timelineTrackIndex

    // Tag 37, an optional nested message. Null means absent: it is not written, not listed by
    // toString and skipped by redact. If tag 37 appears more than once on the wire, decode keeps
    // only the last occurrence.
    @JvmField
    @WireField(
        tag = 37,
        adapter = "com.tencent.videocut.model.StickerAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val animation: StickerAnimation? = animation

    // Tag 38 uses the CaptionInfo type declared at the bottom of this class. caption at tag 91 has
    // the same type but is a separate slot, and nothing here copies one into the other.
    @JvmField
    @WireField(
        tag = 38,
        adapter = "com.tencent.videocut.model.StickerModel\$CaptionInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val captionInfo: StickerModel.CaptionInfo? = captionInfo

    // Tag 39. keyFrameModel at tag 52 has the same type and is kept independently of this one.
    @JvmField
    @WireField(
        tag = 39,
        adapter = "com.tencent.videocut.model.KeyFrameModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val keyFrame: KeyFrameModel? = keyFrame

    // Tag 40, repeated string. Unlike the singular strings, elements are written even when empty:
    // a list of two empty strings costs 2 × (2 key bytes + 1 length byte) = 6 bytes and decodes
    // back to two empty strings.
    @JvmField
    @WireField(
        tag = 40,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    val bgConfig: List<String> = immutableCopyOf("bgConfig", bgConfig)

    // Tag 41, string; empty means absent on the wire.
    @JvmField
    @WireField(
        tag = 41,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val bgPath: String = bgPath

    // Tag 42 is free text rather than an enum, so any value round-trips without going through
    // unknownFields.
    @JvmField
    @WireField(
        tag = 42,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val configType: String = configType

    // Tag 43, string stored verbatim; nothing here checks its format.
    @JvmField
    @WireField(
        tag = 43,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val thumbUrl: String = thumbUrl

    // Tag 44 flag; only true is written.
    @JvmField
    @WireField(
        tag = 44,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val editable: Boolean = editable

    // Tag 45, string stored verbatim.
    @JvmField
    @WireField(
        tag = 45,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val localThumbId: String = localThumbId

    // Tag 46 flag with the same false-is-absent rule as the other booleans.
    @JvmField
    @WireField(
        tag = 46,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isEditCover: Boolean = isEditCover

    // Tag 47, nullable Transform. transform at tag 67 is the other Transform slot; the two are
    // set, encoded and redacted independently.
    @JvmField
    @WireField(
        tag = 47,
        adapter = "com.tencent.videocut.model.Transform#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val wrapTransform: Transform? = wrapTransform

    // Tag 48, INT64 with zero omitted and no sign or range check.
    @JvmField
    @WireField(
        tag = 48,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val playEndStayOffset: Long = playEndStayOffset

    // Tag 49. The flag is only data here: every method in this class treats a message with it set
    // exactly like one without.
    @JvmField
    @WireField(
        tag = 49,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val disabled: Boolean = disabled

    // Tag 50, a single float kept alongside scaleX, scaleY, heightScale, widthScale,
    // itemHeightScale and itemWidthScale; no code here relates any of them.
    @JvmField
    @WireField(
        tag = 50,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val scale: Float = scale

    // Tag 51 flag; only true is written.
    @JvmField
    @WireField(
        tag = 51,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val needRecognize: Boolean = needRecognize

    // Tag 52, nullable; redact recurses into it through KeyFrameModel.ADAPTER just as it does for
    // keyFrame.
    @JvmField
    @WireField(
        tag = 52,
        adapter = "com.tencent.videocut.model.KeyFrameModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val keyFrameModel: KeyFrameModel? = keyFrameModel

    // Tags 53 and 54 are strings kept verbatim; an empty value is omitted.
    @JvmField
    @WireField(
        tag = 53,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val pkgId: String = pkgId

    @JvmField
    @WireField(
        tag = 54,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val pkgName: String = pkgName

    // Tag 55, a float with no range check.
    @JvmField
    @WireField(
        tag = 55,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val beta: Float = beta

    // Tag 56, a string rather than a boolean or enum, so its content is never interpreted here.
    @JvmField
    @WireField(
        tag = 56,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val textFlag: String = textFlag

    // Tags 57 and 58, strings stored as given.
    @JvmField
    @WireField(
        tag = 57,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val resPath: String = resPath

    @JvmField
    @WireField(
        tag = 58,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val lineId: String = lineId

    // Tag 59 is free text, not an enum, so any value round-trips without touching unknownFields.
    @JvmField
    @WireField(
        tag = 59,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val layoutMode: String = layoutMode

    // Tag 60 flag; false is the default and is not written.
    @JvmField
    @WireField(
        tag = 60,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isDefaultText: Boolean = isDefaultText

    // Tag 61, string stored verbatim.
    @JvmField
    @WireField(
        tag = 61,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val templateId: String = templateId

    // Tag 62, a third rotation-like float beside rotate (7) and rotation (68); each is written,
    // compared and hashed on its own.
    @JvmField
    @WireField(
        tag = 62,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val rotateZ: Float = rotateZ

    // Tags 63 and 64 are float offsets. They sit beside transX/transY (75, 76),
    // translateX/translateY (86, 87) and itemBgX/itemBgY (78, 79), and nothing in this class
    // combines them.
    @JvmField
    @WireField(
        tag = 63,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val offsetX: Float = offsetX

    @JvmField
    @WireField(
        tag = 64,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val offsetY: Float = offsetY

    // Tags 65 and 66 are independent flags; changing scale through copy or the Builder does not
    // set either of them.
    @JvmField
    @WireField(
        tag = 65,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val hasScale: Boolean = hasScale

    @JvmField
    @WireField(
        tag = 66,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val scaleChanged: Boolean = scaleChanged

    // Tag 67, nullable Transform handled like wrapTransform.
    @JvmField
    @WireField(
        tag = 67,
        adapter = "com.tencent.videocut.model.Transform#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val transform: Transform? = transform

    // Tag 68, float; see rotateZ for the other two rotation-like fields.
    @JvmField
    @WireField(
        tag = 68,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val rotation: Float = rotation

    // Tags 69 and 70, float coordinates with 0f omitted and no range enforced.
    @JvmField
    @WireField(
        tag = 69,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val anchorX: Float = anchorX

    @JvmField
    @WireField(
        tag = 70,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val anchorY: Float = anchorY

    // Tag 71 is a string, not a colour or image type, so its contents are not parsed or checked.
    @JvmField
    @WireField(
        tag = 71,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val background: String = background

    // Tags 72 and 73 are independent strings; nothing checks that the name matches the file at the
    // path.
    @JvmField
    @WireField(
        tag = 72,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fontPath: String = fontPath

    @JvmField
    @WireField(
        tag = 73,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fontName: String = fontName

    // Tag 74 flag; only true is written.
    @JvmField
    @WireField(
        tag = 74,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isPreset: Boolean = isPreset

    // Tags 75 and 76, four-byte floats with 0f omitted.
    @JvmField
    @WireField(
        tag = 75,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val transX: Float = transX

    @JvmField
    @WireField(
        tag = 76,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val transY: Float = transY

    // Tag 77, repeated SizeF. Each element is a separate nested record; an empty list writes
    // nothing. The list cannot hold null, because the Builder setter and the constructor's copy
    // both reject null elements.
    @JvmField
    @WireField(
        tag = 77,
        adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val fitVideoSizeList: List<SizeF> = immutableCopyOf("fitVideoSizeList", fitVideoSizeList)

    // Tags 78 and 79, floats with 0f omitted.
    @JvmField
    @WireField(
        tag = 78,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val itemBgX: Float = itemBgX

    @JvmField
    @WireField(
        tag = 79,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val itemBgY: Float = itemBgY

    // Tag 80 is free text, so any value round-trips.
    @JvmField
    @WireField(
        tag = 80,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val textResizeMode: String = textResizeMode

    // Tag 81 flag; nothing here applies it to any other field.
    @JvmField
    @WireField(
        tag = 81,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isFlipped: Boolean = isFlipped

    // Tags 82 and 83 are plain floats with a 0f default, not 1f.
    @JvmField
    @WireField(
        tag = 82,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val heightScale: Float = heightScale

    @JvmField
    @WireField(
        tag = 83,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val widthScale: Float = widthScale

    // Tag 84, INT32 stored as a plain number; this class never resolves it to anything.
    @JvmField
    @WireField(
        tag = 84,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val iconRes: Int = iconRes

    // Tag 85, INT64 independent of startTime and startTimeUs.
    @JvmField
    @WireField(
        tag = 85,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startTimeOnTimeLine: Long = startTimeOnTimeLine

    // Tags 86 and 87, floats with 0f omitted.
    @JvmField
    @WireField(
        tag = 86,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val translateX: Float = translateX

    @JvmField
    @WireField(
        tag = 87,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val translateY: Float = translateY

    // Tag 88, INT64 separate from duration at tag 21.
    @JvmField
    @WireField(
        tag = 88,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val durationUs: Long = durationUs

    // Tag 89 flag. It is not tied to animationMode, which has its own LOOP constant.
    @JvmField
    @WireField(
        tag = 89,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isLoop: Boolean = isLoop

    // Tag 90 flag; only true is written.
    @JvmField
    @WireField(
        tag = 90,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isPlaceholder: Boolean = isPlaceholder

    // Tag 91, the second CaptionInfo slot; see captionInfo at tag 38.
    @JvmField
    @WireField(
        tag = 91,
        adapter = "com.tencent.videocut.model.StickerModel\$CaptionInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val caption: StickerModel.CaptionInfo? = caption

    // Tag 92, INT64; see startTime for the related time fields.
    @JvmField
    @WireField(
        tag = 92,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startTimeUs: Long = startTimeUs

    // Tags 93 and 94, floats with 0f default and no range check.
    @JvmField
    @WireField(
        tag = 93,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val itemHeightScale: Float = itemHeightScale

    @JvmField
    @WireField(
        tag = 94,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val itemWidthScale: Float = itemWidthScale

    // Tag 95, repeated string like bgConfig: empty elements are still written, order is kept and
    // the constructor takes an immutable copy.
    @JvmField
    @WireField(
        tag = 95,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    val textBackgroundParts: List<String> = immutableCopyOf("textBackgroundParts", textBackgroundParts)

    // Tag 96 flag; nothing here recomputes any time field from it.
    @JvmField
    @WireField(
        tag = 96,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isFullDuration: Boolean = isFullDuration

    // Tag 97, INT64; no check keeps it after startTime.
    @JvmField
    @WireField(
        tag = 97,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val endTime: Long = endTime

    // Tag 98 flag; only true is written.
    @JvmField
    @WireField(
        tag = 98,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isUserAdjustScale: Boolean = isUserAdjustScale

    // Tag 99, the highest tag. Its key (99 << 3) | 2 = 794 needs two bytes, so a 4-character ASCII
    // name costs 2 + 1 + 4 = 7 bytes.
    @JvmField
    @WireField(
        tag = 99,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialName: String = materialName

    // Returns a Builder holding every field of this message plus its unknown bytes, so build() on
    // an untouched builder yields a message equal to this one. Lists are handed over as the same
    // immutable instances; the Builder's list setters replace a whole list rather than editing it.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.id = id
        builder.filePath = filePath
        builder.inPoint = inPoint
        builder.outPoint = outPoint
        builder.tavStickerType = tavStickerType
        builder.rotate = rotate
        builder.position = position
        builder.sticker2DMode = sticker2DMode
        builder.isBuildInSticker = isBuildInSticker
        builder.contentWidth = contentWidth
        builder.contentHeight = contentHeight
        builder.spacing = spacing
        builder.alpha = alpha
        builder.textItems = textItems
        builder.textJson = textJson
        builder.fontStrength = fontStrength
        builder.animationMode = animationMode
        builder.scaleX = scaleX
        builder.scaleY = scaleY
        builder.duration = duration
        builder.actionType = actionType
        builder.pagExtraInfo = pagExtraInfo
        builder.imageItems = imageItems
        builder.startTime = startTime
        builder.materialId = materialId
        builder.categoryId = categoryId
        builder.type = type
        builder.width = width
        builder.height = height
        builder.centerX = centerX
        builder.centerY = centerY
        builder.minScale = minScale
        builder.maxScale = maxScale
        builder.layerIndex = layerIndex
        builder.timelineTrackIndex = timelineTrackIndex
        builder.animation = animation
        builder.captionInfo = captionInfo
        builder.keyFrame = keyFrame
        builder.bgConfig = bgConfig
        builder.bgPath = bgPath
        builder.configType = configType
        builder.thumbUrl = thumbUrl
        builder.editable = editable
        builder.localThumbId = localThumbId
        builder.isEditCover = isEditCover
        builder.wrapTransform = wrapTransform
        builder.playEndStayOffset = playEndStayOffset
        builder.disabled = disabled
        builder.scale = scale
        builder.needRecognize = needRecognize
        builder.keyFrameModel = keyFrameModel
        builder.pkgId = pkgId
        builder.pkgName = pkgName
        builder.beta = beta
        builder.textFlag = textFlag
        builder.resPath = resPath
        builder.lineId = lineId
        builder.layoutMode = layoutMode
        builder.isDefaultText = isDefaultText
        builder.templateId = templateId
        builder.rotateZ = rotateZ
        builder.offsetX = offsetX
        builder.offsetY = offsetY
        builder.hasScale = hasScale
        builder.scaleChanged = scaleChanged
        builder.transform = transform
        builder.rotation = rotation
        builder.anchorX = anchorX
        builder.anchorY = anchorY
        builder.background = background
        builder.fontPath = fontPath
        builder.fontName = fontName
        builder.isPreset = isPreset
        builder.transX = transX
        builder.transY = transY
        builder.fitVideoSizeList = fitVideoSizeList
        builder.itemBgX = itemBgX
        builder.itemBgY = itemBgY
        builder.textResizeMode = textResizeMode
        builder.isFlipped = isFlipped
        builder.heightScale = heightScale
        builder.widthScale = widthScale
        builder.iconRes = iconRes
        builder.startTimeOnTimeLine = startTimeOnTimeLine
        builder.translateX = translateX
        builder.translateY = translateY
        builder.durationUs = durationUs
        builder.isLoop = isLoop
        builder.isPlaceholder = isPlaceholder
        builder.caption = caption
        builder.startTimeUs = startTimeUs
        builder.itemHeightScale = itemHeightScale
        builder.itemWidthScale = itemWidthScale
        builder.textBackgroundParts = textBackgroundParts
        builder.isFullDuration = isFullDuration
        builder.endTime = endTime
        builder.isUserAdjustScale = isUserAdjustScale
        builder.materialName = materialName
        // Without this the unknown tags collected during decode would be lost on a
        // newBuilder().build() round trip.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields first and then every field in declaration order, returning at the
    // first difference. Two messages with the same known values but different unknown bytes are
    // therefore unequal, for example one decoded with an unmapped type number and one built
    // locally.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StickerModel) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (id != other.id) return false
        if (filePath != other.filePath) return false
        if (inPoint != other.inPoint) return false
        if (outPoint != other.outPoint) return false
        if (tavStickerType != other.tavStickerType) return false
        if (rotate != other.rotate) return false
        if (position != other.position) return false
        if (sticker2DMode != other.sticker2DMode) return false
        if (isBuildInSticker != other.isBuildInSticker) return false
        if (contentWidth != other.contentWidth) return false
        if (contentHeight != other.contentHeight) return false
        if (spacing != other.spacing) return false
        if (alpha != other.alpha) return false
        // List equality is element-wise and order-sensitive: the same two TextItems in swapped
        // order compare unequal.
        if (textItems != other.textItems) return false
        if (textJson != other.textJson) return false
        if (fontStrength != other.fontStrength) return false
        if (animationMode != other.animationMode) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (duration != other.duration) return false
        if (actionType != other.actionType) return false
        if (pagExtraInfo != other.pagExtraInfo) return false
        if (imageItems != other.imageItems) return false
        if (startTime != other.startTime) return false
        if (materialId != other.materialId) return false
        if (categoryId != other.categoryId) return false
        if (type != other.type) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (centerX != other.centerX) return false
        if (centerY != other.centerY) return false
        if (minScale != other.minScale) return false
        if (maxScale != other.maxScale) return false
        if (layerIndex != other.layerIndex) return false
        if (timelineTrackIndex != other.timelineTrackIndex) return false
        // For nullable nested messages null equals only null; otherwise the nested message's own
        // equals decides.
        if (animation != other.animation) return false
        if (captionInfo != other.captionInfo) return false
        if (keyFrame != other.keyFrame) return false
        if (bgConfig != other.bgConfig) return false
        if (bgPath != other.bgPath) return false
        if (configType != other.configType) return false
        if (thumbUrl != other.thumbUrl) return false
        if (editable != other.editable) return false
        if (localThumbId != other.localThumbId) return false
        if (isEditCover != other.isEditCover) return false
        if (wrapTransform != other.wrapTransform) return false
        if (playEndStayOffset != other.playEndStayOffset) return false
        if (disabled != other.disabled) return false
        if (scale != other.scale) return false
        if (needRecognize != other.needRecognize) return false
        if (keyFrameModel != other.keyFrameModel) return false
        if (pkgId != other.pkgId) return false
        if (pkgName != other.pkgName) return false
        if (beta != other.beta) return false
        if (textFlag != other.textFlag) return false
        if (resPath != other.resPath) return false
        if (lineId != other.lineId) return false
        if (layoutMode != other.layoutMode) return false
        if (isDefaultText != other.isDefaultText) return false
        if (templateId != other.templateId) return false
        if (rotateZ != other.rotateZ) return false
        if (offsetX != other.offsetX) return false
        if (offsetY != other.offsetY) return false
        if (hasScale != other.hasScale) return false
        if (scaleChanged != other.scaleChanged) return false
        if (transform != other.transform) return false
        if (rotation != other.rotation) return false
        if (anchorX != other.anchorX) return false
        if (anchorY != other.anchorY) return false
        if (background != other.background) return false
        if (fontPath != other.fontPath) return false
        if (fontName != other.fontName) return false
        if (isPreset != other.isPreset) return false
        if (transX != other.transX) return false
        if (transY != other.transY) return false
        if (fitVideoSizeList != other.fitVideoSizeList) return false
        if (itemBgX != other.itemBgX) return false
        if (itemBgY != other.itemBgY) return false
        if (textResizeMode != other.textResizeMode) return false
        if (isFlipped != other.isFlipped) return false
        if (heightScale != other.heightScale) return false
        if (widthScale != other.widthScale) return false
        if (iconRes != other.iconRes) return false
        if (startTimeOnTimeLine != other.startTimeOnTimeLine) return false
        if (translateX != other.translateX) return false
        if (translateY != other.translateY) return false
        if (durationUs != other.durationUs) return false
        if (isLoop != other.isLoop) return false
        if (isPlaceholder != other.isPlaceholder) return false
        if (caption != other.caption) return false
        if (startTimeUs != other.startTimeUs) return false
        if (itemHeightScale != other.itemHeightScale) return false
        if (itemWidthScale != other.itemWidthScale) return false
        if (textBackgroundParts != other.textBackgroundParts) return false
        if (isFullDuration != other.isFullDuration) return false
        if (endTime != other.endTime) return false
        if (isUserAdjustScale != other.isUserAdjustScale) return false
        if (materialName != other.materialName) return false
        return true
    }

    // Folds unknownFields and then each field into result with the factor 37, wrapping on Int
    // overflow, and caches the total in the base class's hashCode slot. Enum fields contribute
    // their JVM identity hash, so the value can differ between processes and is only meaningful
    // inside one run.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty; if the fold itself yields 0, the work is repeated on
        // every call with the same result.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + filePath.hashCode()
            result = result * 37 + inPoint.hashCode()
            result = result * 37 + outPoint.hashCode()
            result = result * 37 + tavStickerType.hashCode()
            result = result * 37 + rotate.hashCode()
            result = result * 37 + position.hashCode()
            result = result * 37 + sticker2DMode.hashCode()
            result = result * 37 + isBuildInSticker.hashCode()
            result = result * 37 + contentWidth.hashCode()
            result = result * 37 + contentHeight.hashCode()
            result = result * 37 + spacing.hashCode()
            result = result * 37 + alpha.hashCode()
            result = result * 37 + textItems.hashCode()
            result = result * 37 + textJson.hashCode()
            result = result * 37 + fontStrength.hashCode()
            result = result * 37 + animationMode.hashCode()
            result = result * 37 + scaleX.hashCode()
            result = result * 37 + scaleY.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + actionType.hashCode()
            result = result * 37 + pagExtraInfo.hashCode()
            result = result * 37 + imageItems.hashCode()
            result = result * 37 + startTime.hashCode()
            result = result * 37 + materialId.hashCode()
            result = result * 37 + categoryId.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            result = result * 37 + centerX.hashCode()
            result = result * 37 + centerY.hashCode()
            result = result * 37 + minScale.hashCode()
            result = result * 37 + maxScale.hashCode()
            result = result * 37 + layerIndex.hashCode()
            result = result * 37 + timelineTrackIndex.hashCode()
            // A null nested message contributes 0, which keeps the hash consistent with equals
            // treating two nulls as equal.
            result = result * 37 + (animation?.hashCode() ?: 0)
            result = result * 37 + (captionInfo?.hashCode() ?: 0)
            result = result * 37 + (keyFrame?.hashCode() ?: 0)
            result = result * 37 + bgConfig.hashCode()
            result = result * 37 + bgPath.hashCode()
            result = result * 37 + configType.hashCode()
            result = result * 37 + thumbUrl.hashCode()
            result = result * 37 + editable.hashCode()
            result = result * 37 + localThumbId.hashCode()
            result = result * 37 + isEditCover.hashCode()
            result = result * 37 + (wrapTransform?.hashCode() ?: 0)
            result = result * 37 + playEndStayOffset.hashCode()
            result = result * 37 + disabled.hashCode()
            result = result * 37 + scale.hashCode()
            result = result * 37 + needRecognize.hashCode()
            result = result * 37 + (keyFrameModel?.hashCode() ?: 0)
            result = result * 37 + pkgId.hashCode()
            result = result * 37 + pkgName.hashCode()
            result = result * 37 + beta.hashCode()
            result = result * 37 + textFlag.hashCode()
            result = result * 37 + resPath.hashCode()
            result = result * 37 + lineId.hashCode()
            result = result * 37 + layoutMode.hashCode()
            result = result * 37 + isDefaultText.hashCode()
            result = result * 37 + templateId.hashCode()
            result = result * 37 + rotateZ.hashCode()
            result = result * 37 + offsetX.hashCode()
            result = result * 37 + offsetY.hashCode()
            result = result * 37 + hasScale.hashCode()
            result = result * 37 + scaleChanged.hashCode()
            result = result * 37 + (transform?.hashCode() ?: 0)
            result = result * 37 + rotation.hashCode()
            result = result * 37 + anchorX.hashCode()
            result = result * 37 + anchorY.hashCode()
            result = result * 37 + background.hashCode()
            result = result * 37 + fontPath.hashCode()
            result = result * 37 + fontName.hashCode()
            result = result * 37 + isPreset.hashCode()
            result = result * 37 + transX.hashCode()
            result = result * 37 + transY.hashCode()
            result = result * 37 + fitVideoSizeList.hashCode()
            result = result * 37 + itemBgX.hashCode()
            result = result * 37 + itemBgY.hashCode()
            result = result * 37 + textResizeMode.hashCode()
            result = result * 37 + isFlipped.hashCode()
            result = result * 37 + heightScale.hashCode()
            result = result * 37 + widthScale.hashCode()
            result = result * 37 + iconRes.hashCode()
            result = result * 37 + startTimeOnTimeLine.hashCode()
            result = result * 37 + translateX.hashCode()
            result = result * 37 + translateY.hashCode()
            result = result * 37 + durationUs.hashCode()
            result = result * 37 + isLoop.hashCode()
            result = result * 37 + isPlaceholder.hashCode()
            result = result * 37 + (caption?.hashCode() ?: 0)
            result = result * 37 + startTimeUs.hashCode()
            result = result * 37 + itemHeightScale.hashCode()
            result = result * 37 + itemWidthScale.hashCode()
            result = result * 37 + textBackgroundParts.hashCode()
            result = result * 37 + isFullDuration.hashCode()
            result = result * 37 + endTime.hashCode()
            result = result * 37 + isUserAdjustScale.hashCode()
            result = result * 37 + materialName.hashCode()
            // Every field is a val, so the cached value cannot go stale.
            super.hashCode = result
        }
        return result
    }

    // Builds "StickerModel{name=value, ...}". Scalars and enums always appear, even at their
    // defaults, while null nested messages and empty lists are left out; strings pass through
    // sanitize first. A default instance begins "StickerModel{uuid=, id=, filePath=, inPoint=0"
    // and has no textItems entry.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("uuid=${sanitize(uuid)}")
        result.add("id=${sanitize(id)}")
        result.add("filePath=${sanitize(filePath)}")
        result.add("inPoint=$inPoint")
        result.add("outPoint=$outPoint")
        result.add("tavStickerType=$tavStickerType")
        result.add("rotate=$rotate")
        result.add("position=$position")
        result.add("sticker2DMode=$sticker2DMode")
        result.add("isBuildInSticker=$isBuildInSticker")
        result.add("contentWidth=$contentWidth")
        result.add("contentHeight=$contentHeight")
        result.add("spacing=$spacing")
        result.add("alpha=$alpha")
        // Empty lists are skipped, so a missing entry in the output means an empty list.
        if (textItems.isNotEmpty()) result.add("textItems=$textItems")
        result.add("textJson=${sanitize(textJson)}")
        result.add("fontStrength=$fontStrength")
        result.add("animationMode=$animationMode")
        result.add("scaleX=$scaleX")
        result.add("scaleY=$scaleY")
        result.add("duration=$duration")
        result.add("actionType=$actionType")
        result.add("pagExtraInfo=${sanitize(pagExtraInfo)}")
        if (imageItems.isNotEmpty()) result.add("imageItems=$imageItems")
        result.add("startTime=$startTime")
        result.add("materialId=${sanitize(materialId)}")
        result.add("categoryId=${sanitize(categoryId)}")
        result.add("type=$type")
        result.add("width=$width")
        result.add("height=$height")
        result.add("centerX=$centerX")
        result.add("centerY=$centerY")
        result.add("minScale=$minScale")
        result.add("maxScale=$maxScale")
        result.add("layerIndex=$layerIndex")
        result.add("timelineTrackIndex=$timelineTrackIndex")
        if (animation != null) result.add("animation=$animation")
        if (captionInfo != null) result.add("captionInfo=$captionInfo")
        if (keyFrame != null) result.add("keyFrame=$keyFrame")
        if (bgConfig.isNotEmpty()) result.add("bgConfig=$bgConfig")
        result.add("bgPath=${sanitize(bgPath)}")
        result.add("configType=${sanitize(configType)}")
        result.add("thumbUrl=${sanitize(thumbUrl)}")
        result.add("editable=$editable")
        result.add("localThumbId=${sanitize(localThumbId)}")
        result.add("isEditCover=$isEditCover")
        if (wrapTransform != null) result.add("wrapTransform=$wrapTransform")
        result.add("playEndStayOffset=$playEndStayOffset")
        result.add("disabled=$disabled")
        result.add("scale=$scale")
        result.add("needRecognize=$needRecognize")
        if (keyFrameModel != null) result.add("keyFrameModel=$keyFrameModel")
        result.add("pkgId=${sanitize(pkgId)}")
        result.add("pkgName=${sanitize(pkgName)}")
        result.add("beta=$beta")
        result.add("textFlag=${sanitize(textFlag)}")
        result.add("resPath=${sanitize(resPath)}")
        result.add("lineId=${sanitize(lineId)}")
        result.add("layoutMode=${sanitize(layoutMode)}")
        result.add("isDefaultText=$isDefaultText")
        result.add("templateId=${sanitize(templateId)}")
        result.add("rotateZ=$rotateZ")
        result.add("offsetX=$offsetX")
        result.add("offsetY=$offsetY")
        result.add("hasScale=$hasScale")
        result.add("scaleChanged=$scaleChanged")
        if (transform != null) result.add("transform=$transform")
        result.add("rotation=$rotation")
        result.add("anchorX=$anchorX")
        result.add("anchorY=$anchorY")
        result.add("background=${sanitize(background)}")
        result.add("fontPath=${sanitize(fontPath)}")
        result.add("fontName=${sanitize(fontName)}")
        result.add("isPreset=$isPreset")
        result.add("transX=$transX")
        result.add("transY=$transY")
        if (fitVideoSizeList.isNotEmpty()) result.add("fitVideoSizeList=$fitVideoSizeList")
        result.add("itemBgX=$itemBgX")
        result.add("itemBgY=$itemBgY")
        result.add("textResizeMode=${sanitize(textResizeMode)}")
        result.add("isFlipped=$isFlipped")
        result.add("heightScale=$heightScale")
        result.add("widthScale=$widthScale")
        result.add("iconRes=$iconRes")
        result.add("startTimeOnTimeLine=$startTimeOnTimeLine")
        result.add("translateX=$translateX")
        result.add("translateY=$translateY")
        result.add("durationUs=$durationUs")
        result.add("isLoop=$isLoop")
        result.add("isPlaceholder=$isPlaceholder")
        if (caption != null) result.add("caption=$caption")
        result.add("startTimeUs=$startTimeUs")
        result.add("itemHeightScale=$itemHeightScale")
        result.add("itemWidthScale=$itemWidthScale")
        if (textBackgroundParts.isNotEmpty()) result.add("textBackgroundParts=$textBackgroundParts")
        result.add("isFullDuration=$isFullDuration")
        result.add("endTime=$endTime")
        result.add("isUserAdjustScale=$isUserAdjustScale")
        result.add("materialName=${sanitize(materialName)}")
        // Entries appear in declaration order, which is also ascending tag order.
        return result.joinToString(prefix = "StickerModel{", separator = ", ", postfix = "}")
    }

    // Returns a new message with the named arguments replaced and every other field, unknown bytes
    // included, taken from this one. Lists pass through the constructor again, which stores an
    // immutable copy of whatever list is given. redact below builds its result through this
    // method.
    fun copy(
        uuid: String = this.uuid,
        id: String = this.id,
        filePath: String = this.filePath,
        inPoint: Long = this.inPoint,
        outPoint: Long = this.outPoint,
        tavStickerType: Int = this.tavStickerType,
        rotate: Float = this.rotate,
        position: Float = this.position,
        sticker2DMode: Float = this.sticker2DMode,
        isBuildInSticker: Boolean = this.isBuildInSticker,
        contentWidth: Int = this.contentWidth,
        contentHeight: Int = this.contentHeight,
        spacing: Float = this.spacing,
        alpha: Float = this.alpha,
        textItems: List<TextItem> = this.textItems,
        textJson: String = this.textJson,
        fontStrength: Int = this.fontStrength,
        animationMode: AnimationMode = this.animationMode,
        scaleX: Float = this.scaleX,
        scaleY: Float = this.scaleY,
        duration: Long = this.duration,
        actionType: StickerModel.ActionType = this.actionType,
        pagExtraInfo: String = this.pagExtraInfo,
        imageItems: List<ImageItem> = this.imageItems,
        startTime: Long = this.startTime,
        materialId: String = this.materialId,
        categoryId: String = this.categoryId,
        type: StickerModel.Type = this.type,
        width: Int = this.width,
        height: Int = this.height,
        centerX: Float = this.centerX,
        centerY: Float = this.centerY,
        minScale: Float = this.minScale,
        maxScale: Float = this.maxScale,
        layerIndex: Int = this.layerIndex,
        timelineTrackIndex: Int = this.timelineTrackIndex,
        animation: StickerAnimation? = this.animation,
        captionInfo: StickerModel.CaptionInfo? = this.captionInfo,
        keyFrame: KeyFrameModel? = this.keyFrame,
        bgConfig: List<String> = this.bgConfig,
        bgPath: String = this.bgPath,
        configType: String = this.configType,
        thumbUrl: String = this.thumbUrl,
        editable: Boolean = this.editable,
        localThumbId: String = this.localThumbId,
        isEditCover: Boolean = this.isEditCover,
        wrapTransform: Transform? = this.wrapTransform,
        playEndStayOffset: Long = this.playEndStayOffset,
        disabled: Boolean = this.disabled,
        scale: Float = this.scale,
        needRecognize: Boolean = this.needRecognize,
        keyFrameModel: KeyFrameModel? = this.keyFrameModel,
        pkgId: String = this.pkgId,
        pkgName: String = this.pkgName,
        beta: Float = this.beta,
        textFlag: String = this.textFlag,
        resPath: String = this.resPath,
        lineId: String = this.lineId,
        layoutMode: String = this.layoutMode,
        isDefaultText: Boolean = this.isDefaultText,
        templateId: String = this.templateId,
        rotateZ: Float = this.rotateZ,
        offsetX: Float = this.offsetX,
        offsetY: Float = this.offsetY,
        hasScale: Boolean = this.hasScale,
        scaleChanged: Boolean = this.scaleChanged,
        transform: Transform? = this.transform,
        rotation: Float = this.rotation,
        anchorX: Float = this.anchorX,
        anchorY: Float = this.anchorY,
        background: String = this.background,
        fontPath: String = this.fontPath,
        fontName: String = this.fontName,
        isPreset: Boolean = this.isPreset,
        transX: Float = this.transX,
        transY: Float = this.transY,
        fitVideoSizeList: List<SizeF> = this.fitVideoSizeList,
        itemBgX: Float = this.itemBgX,
        itemBgY: Float = this.itemBgY,
        textResizeMode: String = this.textResizeMode,
        isFlipped: Boolean = this.isFlipped,
        heightScale: Float = this.heightScale,
        widthScale: Float = this.widthScale,
        iconRes: Int = this.iconRes,
        startTimeOnTimeLine: Long = this.startTimeOnTimeLine,
        translateX: Float = this.translateX,
        translateY: Float = this.translateY,
        durationUs: Long = this.durationUs,
        isLoop: Boolean = this.isLoop,
        isPlaceholder: Boolean = this.isPlaceholder,
        caption: StickerModel.CaptionInfo? = this.caption,
        startTimeUs: Long = this.startTimeUs,
        itemHeightScale: Float = this.itemHeightScale,
        itemWidthScale: Float = this.itemWidthScale,
        textBackgroundParts: List<String> = this.textBackgroundParts,
        isFullDuration: Boolean = this.isFullDuration,
        endTime: Long = this.endTime,
        isUserAdjustScale: Boolean = this.isUserAdjustScale,
        materialName: String = this.materialName,
        unknownFields: ByteString = this.unknownFields
    ): StickerModel = StickerModel(
        uuid = uuid, id = id, filePath = filePath, inPoint = inPoint, outPoint = outPoint, tavStickerType = tavStickerType, rotate = rotate, position = position, sticker2DMode = sticker2DMode, isBuildInSticker = isBuildInSticker, contentWidth = contentWidth, contentHeight = contentHeight, spacing = spacing, alpha = alpha, textItems = textItems, textJson = textJson, fontStrength = fontStrength, animationMode = animationMode, scaleX = scaleX, scaleY = scaleY, duration = duration, actionType = actionType, pagExtraInfo = pagExtraInfo, imageItems = imageItems, startTime = startTime, materialId = materialId, categoryId = categoryId, type = type, width = width, height = height, centerX = centerX, centerY = centerY, minScale = minScale, maxScale = maxScale, layerIndex = layerIndex, timelineTrackIndex = timelineTrackIndex, animation = animation, captionInfo = captionInfo, keyFrame = keyFrame, bgConfig = bgConfig, bgPath = bgPath, configType = configType, thumbUrl = thumbUrl, editable = editable, localThumbId = localThumbId, isEditCover = isEditCover, wrapTransform = wrapTransform, playEndStayOffset = playEndStayOffset, disabled = disabled, scale = scale, needRecognize = needRecognize, keyFrameModel = keyFrameModel, pkgId = pkgId, pkgName = pkgName, beta = beta, textFlag = textFlag, resPath = resPath, lineId = lineId, layoutMode = layoutMode, isDefaultText = isDefaultText, templateId = templateId, rotateZ = rotateZ, offsetX = offsetX, offsetY = offsetY, hasScale = hasScale, scaleChanged = scaleChanged, transform = transform, rotation = rotation, anchorX = anchorX, anchorY = anchorY, background = background, fontPath = fontPath, fontName = fontName, isPreset = isPreset, transX = transX, transY = transY, fitVideoSizeList = fitVideoSizeList, itemBgX = itemBgX, itemBgY = itemBgY, textResizeMode = textResizeMode, isFlipped = isFlipped, heightScale = heightScale, widthScale = widthScale, iconRes = iconRes, startTimeOnTimeLine = startTimeOnTimeLine, translateX = translateX, translateY = translateY, durationUs = durationUs, isLoop = isLoop, isPlaceholder = isPlaceholder, caption = caption, startTimeUs = startTimeUs, itemHeightScale = itemHeightScale, itemWidthScale = itemWidthScale, textBackgroundParts = textBackgroundParts, isFullDuration = isFullDuration, endTime = endTime, isUserAdjustScale = isUserAdjustScale, materialName = materialName, unknownFields = unknownFields
    )

    // Holds the protobuf adapter and the Parcelable creator built from it; both are shared by all
    // instances.
    companion object {
        // Fixed id for Java serialization of the message.
        const val serialVersionUID: Long = 0L

        // Encodes and decodes this message as a proto3, length-delimited value, which is how it is
        // framed when nested in another message. The string argument is the type URL used when the
        // message is packed into a google.protobuf.Any.
        @JvmField
        val ADAPTER: ProtoAdapter<StickerModel> = object : ProtoAdapter<StickerModel>(
            FieldEncoding.LENGTH_DELIMITED,
            StickerModel::class,
            "type.googleapis.com/publisher.StickerModel",
            Syntax.PROTO_3,
            null
        ) {
            // Returns the exact byte count encode will produce, starting from the unknown bytes
            // and adding each field that passes the same skip test encode uses. A parent message
            // writes this number as the length prefix before the body, so any condition changed
            // here must change identically in encode, or every field after this message in the
            // stream is misread.
            override fun encodedSize(value: StickerModel): Int {
                // Unknown fields are re-emitted verbatim, so their raw byte count is the starting
                // size.
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
                if (value.filePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.filePath)
                if (value.inPoint != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.inPoint)
                if (value.outPoint != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.outPoint)
                if (value.tavStickerType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.tavStickerType)
                if (value.rotate != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.rotate)
                if (value.position != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.position)
                if (value.sticker2DMode != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.sticker2DMode)
                if (value.isBuildInSticker != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isBuildInSticker)
                if (value.contentWidth != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.contentWidth)
                if (value.contentHeight != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.contentHeight)
                if (value.spacing != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.spacing)
                if (value.alpha != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(14, value.alpha)
                // Repeated fields have no skip test: the repeated adapter returns 0 for an empty
                // list and otherwise sums one tagged record per element.
                size += TextItem.ADAPTER.asRepeated().encodedSizeWithTag(15, value.textItems)
                if (value.textJson != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.textJson)
                if (value.fontStrength != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.fontStrength)
                // Enum fields compare against the enum's identity constant rather than against 0.
                if (value.animationMode != AnimationMode.LOOP) size += AnimationMode.ADAPTER.encodedSizeWithTag(18, value.animationMode)
                if (value.scaleX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(19, value.scaleX)
                if (value.scaleY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(20, value.scaleY)
                if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(21, value.duration)
                if (value.actionType != StickerModel.ActionType.NONE) size += StickerModel.ActionType.ADAPTER.encodedSizeWithTag(22, value.actionType)
                if (value.pagExtraInfo != "") size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.pagExtraInfo)
                size += ImageItem.ADAPTER.asRepeated().encodedSizeWithTag(24, value.imageItems)
                if (value.startTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(25, value.startTime)
                if (value.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.materialId)
                if (value.categoryId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.categoryId)
                if (value.type != StickerModel.Type.DEFAULT) size += StickerModel.Type.ADAPTER.encodedSizeWithTag(28, value.type)
                if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(29, value.width)
                if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(30, value.height)
                if (value.centerX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(31, value.centerX)
                if (value.centerY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(32, value.centerY)
                if (value.minScale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(33, value.minScale)
                if (value.maxScale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(34, value.maxScale)
                if (value.layerIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(35, value.layerIndex)
                if (value.timelineTrackIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(36, value.timelineTrackIndex)
                // A present nested message adds its key, its length prefix and its own
                // encodedSize; null adds nothing.
                if (value.animation != null) size += StickerAnimation.ADAPTER.encodedSizeWithTag(37, value.animation)
                if (value.captionInfo != null) size += StickerModel.CaptionInfo.ADAPTER.encodedSizeWithTag(38, value.captionInfo)
                if (value.keyFrame != null) size += KeyFrameModel.ADAPTER.encodedSizeWithTag(39, value.keyFrame)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(40, value.bgConfig)
                if (value.bgPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(41, value.bgPath)
                if (value.configType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(42, value.configType)
                if (value.thumbUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(43, value.thumbUrl)
                if (value.editable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(44, value.editable)
                if (value.localThumbId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(45, value.localThumbId)
                if (value.isEditCover != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(46, value.isEditCover)
                if (value.wrapTransform != null) size += Transform.ADAPTER.encodedSizeWithTag(47, value.wrapTransform)
                if (value.playEndStayOffset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(48, value.playEndStayOffset)
                if (value.disabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(49, value.disabled)
                if (value.scale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(50, value.scale)
                if (value.needRecognize != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(51, value.needRecognize)
                if (value.keyFrameModel != null) size += KeyFrameModel.ADAPTER.encodedSizeWithTag(52, value.keyFrameModel)
                if (value.pkgId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(53, value.pkgId)
                if (value.pkgName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(54, value.pkgName)
                if (value.beta != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(55, value.beta)
                if (value.textFlag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(56, value.textFlag)
                if (value.resPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(57, value.resPath)
                if (value.lineId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(58, value.lineId)
                if (value.layoutMode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(59, value.layoutMode)
                if (value.isDefaultText != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(60, value.isDefaultText)
                if (value.templateId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(61, value.templateId)
                if (value.rotateZ != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(62, value.rotateZ)
                if (value.offsetX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(63, value.offsetX)
                if (value.offsetY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(64, value.offsetY)
                if (value.hasScale != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(65, value.hasScale)
                if (value.scaleChanged != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(66, value.scaleChanged)
                if (value.transform != null) size += Transform.ADAPTER.encodedSizeWithTag(67, value.transform)
                if (value.rotation != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(68, value.rotation)
                if (value.anchorX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(69, value.anchorX)
                if (value.anchorY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(70, value.anchorY)
                if (value.background != "") size += ProtoAdapter.STRING.encodedSizeWithTag(71, value.background)
                if (value.fontPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(72, value.fontPath)
                if (value.fontName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(73, value.fontName)
                if (value.isPreset != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(74, value.isPreset)
                if (value.transX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(75, value.transX)
                if (value.transY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(76, value.transY)
                size += SizeF.ADAPTER.asRepeated().encodedSizeWithTag(77, value.fitVideoSizeList)
                if (value.itemBgX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(78, value.itemBgX)
                if (value.itemBgY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(79, value.itemBgY)
                if (value.textResizeMode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(80, value.textResizeMode)
                if (value.isFlipped != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(81, value.isFlipped)
                if (value.heightScale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(82, value.heightScale)
                if (value.widthScale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(83, value.widthScale)
                if (value.iconRes != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(84, value.iconRes)
                if (value.startTimeOnTimeLine != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(85, value.startTimeOnTimeLine)
                if (value.translateX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(86, value.translateX)
                if (value.translateY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(87, value.translateY)
                if (value.durationUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(88, value.durationUs)
                if (value.isLoop != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(89, value.isLoop)
                if (value.isPlaceholder != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(90, value.isPlaceholder)
                if (value.caption != null) size += StickerModel.CaptionInfo.ADAPTER.encodedSizeWithTag(91, value.caption)
                if (value.startTimeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(92, value.startTimeUs)
                if (value.itemHeightScale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(93, value.itemHeightScale)
                if (value.itemWidthScale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(94, value.itemWidthScale)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(95, value.textBackgroundParts)
                if (value.isFullDuration != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(96, value.isFullDuration)
                if (value.endTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(97, value.endTime)
                if (value.isUserAdjustScale != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(98, value.isUserAdjustScale)
                if (value.materialName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(99, value.materialName)
                return size
            }

            // Writes the known fields in ascending tag order and then appends the unknown bytes,
            // so a number kept from an unmapped enum comes out after tag 99 rather than in its
            // original position. Protobuf readers do not depend on field order, so decode still
            // rebuilds the same message.
            override fun encode(writer: ProtoWriter, value: StickerModel) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
                if (value.filePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.filePath)
                if (value.inPoint != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.inPoint)
                if (value.outPoint != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.outPoint)
                if (value.tavStickerType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.tavStickerType)
                if (value.rotate != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.rotate)
                if (value.position != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.position)
                if (value.sticker2DMode != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.sticker2DMode)
                if (value.isBuildInSticker != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isBuildInSticker)
                if (value.contentWidth != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.contentWidth)
                if (value.contentHeight != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.contentHeight)
                if (value.spacing != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.spacing)
                if (value.alpha != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 14, value.alpha)
                // Repeated records are written back to back; decode appends them in the same
                // order, which keeps list order stable across a round trip.
                TextItem.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.textItems)
                if (value.textJson != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.textJson)
                if (value.fontStrength != 0) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.fontStrength)
                if (value.animationMode != AnimationMode.LOOP) AnimationMode.ADAPTER.encodeWithTag(writer, 18, value.animationMode)
                if (value.scaleX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 19, value.scaleX)
                if (value.scaleY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 20, value.scaleY)
                if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 21, value.duration)
                if (value.actionType != StickerModel.ActionType.NONE) StickerModel.ActionType.ADAPTER.encodeWithTag(writer, 22, value.actionType)
                if (value.pagExtraInfo != "") ProtoAdapter.STRING.encodeWithTag(writer, 23, value.pagExtraInfo)
                ImageItem.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.imageItems)
                if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 25, value.startTime)
                if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 26, value.materialId)
                if (value.categoryId != "") ProtoAdapter.STRING.encodeWithTag(writer, 27, value.categoryId)
                if (value.type != StickerModel.Type.DEFAULT) StickerModel.Type.ADAPTER.encodeWithTag(writer, 28, value.type)
                if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 29, value.width)
                if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 30, value.height)
                if (value.centerX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 31, value.centerX)
                if (value.centerY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 32, value.centerY)
                if (value.minScale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 33, value.minScale)
                if (value.maxScale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 34, value.maxScale)
                if (value.layerIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 35, value.layerIndex)
                if (value.timelineTrackIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 36, value.timelineTrackIndex)
                if (value.animation != null) StickerAnimation.ADAPTER.encodeWithTag(writer, 37, value.animation)
                if (value.captionInfo != null) StickerModel.CaptionInfo.ADAPTER.encodeWithTag(writer, 38, value.captionInfo)
                if (value.keyFrame != null) KeyFrameModel.ADAPTER.encodeWithTag(writer, 39, value.keyFrame)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 40, value.bgConfig)
                if (value.bgPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 41, value.bgPath)
                if (value.configType != "") ProtoAdapter.STRING.encodeWithTag(writer, 42, value.configType)
                if (value.thumbUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 43, value.thumbUrl)
                if (value.editable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.editable)
                if (value.localThumbId != "") ProtoAdapter.STRING.encodeWithTag(writer, 45, value.localThumbId)
                if (value.isEditCover != false) ProtoAdapter.BOOL.encodeWithTag(writer, 46, value.isEditCover)
                if (value.wrapTransform != null) Transform.ADAPTER.encodeWithTag(writer, 47, value.wrapTransform)
                if (value.playEndStayOffset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 48, value.playEndStayOffset)
                if (value.disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 49, value.disabled)
                if (value.scale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 50, value.scale)
                if (value.needRecognize != false) ProtoAdapter.BOOL.encodeWithTag(writer, 51, value.needRecognize)
                if (value.keyFrameModel != null) KeyFrameModel.ADAPTER.encodeWithTag(writer, 52, value.keyFrameModel)
                if (value.pkgId != "") ProtoAdapter.STRING.encodeWithTag(writer, 53, value.pkgId)
                if (value.pkgName != "") ProtoAdapter.STRING.encodeWithTag(writer, 54, value.pkgName)
                if (value.beta != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 55, value.beta)
                if (value.textFlag != "") ProtoAdapter.STRING.encodeWithTag(writer, 56, value.textFlag)
                if (value.resPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 57, value.resPath)
                if (value.lineId != "") ProtoAdapter.STRING.encodeWithTag(writer, 58, value.lineId)
                if (value.layoutMode != "") ProtoAdapter.STRING.encodeWithTag(writer, 59, value.layoutMode)
                if (value.isDefaultText != false) ProtoAdapter.BOOL.encodeWithTag(writer, 60, value.isDefaultText)
                if (value.templateId != "") ProtoAdapter.STRING.encodeWithTag(writer, 61, value.templateId)
                if (value.rotateZ != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 62, value.rotateZ)
                if (value.offsetX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 63, value.offsetX)
                if (value.offsetY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 64, value.offsetY)
                if (value.hasScale != false) ProtoAdapter.BOOL.encodeWithTag(writer, 65, value.hasScale)
                if (value.scaleChanged != false) ProtoAdapter.BOOL.encodeWithTag(writer, 66, value.scaleChanged)
                if (value.transform != null) Transform.ADAPTER.encodeWithTag(writer, 67, value.transform)
                if (value.rotation != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 68, value.rotation)
                if (value.anchorX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 69, value.anchorX)
                if (value.anchorY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 70, value.anchorY)
                if (value.background != "") ProtoAdapter.STRING.encodeWithTag(writer, 71, value.background)
                if (value.fontPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 72, value.fontPath)
                if (value.fontName != "") ProtoAdapter.STRING.encodeWithTag(writer, 73, value.fontName)
                if (value.isPreset != false) ProtoAdapter.BOOL.encodeWithTag(writer, 74, value.isPreset)
                if (value.transX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 75, value.transX)
                if (value.transY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 76, value.transY)
                SizeF.ADAPTER.asRepeated().encodeWithTag(writer, 77, value.fitVideoSizeList)
                if (value.itemBgX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 78, value.itemBgX)
                if (value.itemBgY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 79, value.itemBgY)
                if (value.textResizeMode != "") ProtoAdapter.STRING.encodeWithTag(writer, 80, value.textResizeMode)
                if (value.isFlipped != false) ProtoAdapter.BOOL.encodeWithTag(writer, 81, value.isFlipped)
                if (value.heightScale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 82, value.heightScale)
                if (value.widthScale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 83, value.widthScale)
                if (value.iconRes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 84, value.iconRes)
                if (value.startTimeOnTimeLine != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 85, value.startTimeOnTimeLine)
                if (value.translateX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 86, value.translateX)
                if (value.translateY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 87, value.translateY)
                if (value.durationUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 88, value.durationUs)
                if (value.isLoop != false) ProtoAdapter.BOOL.encodeWithTag(writer, 89, value.isLoop)
                if (value.isPlaceholder != false) ProtoAdapter.BOOL.encodeWithTag(writer, 90, value.isPlaceholder)
                if (value.caption != null) StickerModel.CaptionInfo.ADAPTER.encodeWithTag(writer, 91, value.caption)
                if (value.startTimeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 92, value.startTimeUs)
                if (value.itemHeightScale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 93, value.itemHeightScale)
                if (value.itemWidthScale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 94, value.itemWidthScale)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 95, value.textBackgroundParts)
                if (value.isFullDuration != false) ProtoAdapter.BOOL.encodeWithTag(writer, 96, value.isFullDuration)
                if (value.endTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 97, value.endTime)
                if (value.isUserAdjustScale != false) ProtoAdapter.BOOL.encodeWithTag(writer, 98, value.isUserAdjustScale)
                if (value.materialName != "") ProtoAdapter.STRING.encodeWithTag(writer, 99, value.materialName)
                // Written last and unchanged; dropping this would lose every tag or enum number
                // this message could not interpret when it was decoded.
                writer.writeBytes(value.unknownFields)
            }

            // Starts each local at the constructor's default, then reads tagged fields until
            // nextTag returns -1 and assigns each by tag number. A singular field seen twice keeps
            // the last value, repeated fields append, and unrecognised tags go into the
            // unknown-field buffer that beginMessage opens and endMessageAndGetUnknownFields
            // closes.
            override fun decode(reader: ProtoReader): StickerModel {
                var uuid: String = ""
                var id: String = ""
                var filePath: String = ""
                var inPoint: Long = 0L
                var outPoint: Long = 0L
                var tavStickerType: Int = 0
                var rotate: Float = 0f
                var position: Float = 0f
                var sticker2DMode: Float = 0f
                var isBuildInSticker: Boolean = false
                var contentWidth: Int = 0
                var contentHeight: Int = 0
                var spacing: Float = 0f
                var alpha: Float = 0f
                // Mutable accumulators for repeated tags; the constructor copies them into
                // immutable lists at the end.
                val textItems = mutableListOf<TextItem>()
                var textJson: String = ""
                var fontStrength: Int = 0
                var animationMode: AnimationMode = AnimationMode.LOOP
                var scaleX: Float = 0f
                var scaleY: Float = 0f
                var duration: Long = 0L
                var actionType: StickerModel.ActionType = StickerModel.ActionType.NONE
                var pagExtraInfo: String = ""
                val imageItems = mutableListOf<ImageItem>()
                var startTime: Long = 0L
                var materialId: String = ""
                var categoryId: String = ""
                var type: StickerModel.Type = StickerModel.Type.DEFAULT
                var width: Int = 0
                var height: Int = 0
                var centerX: Float = 0f
                var centerY: Float = 0f
                var minScale: Float = 0f
                var maxScale: Float = 0f
                var layerIndex: Int = 0
                var timelineTrackIndex: Int = 0
                var animation: StickerAnimation? = null
                var captionInfo: StickerModel.CaptionInfo? = null
                var keyFrame: KeyFrameModel? = null
                val bgConfig = mutableListOf<String>()
                var bgPath: String = ""
                var configType: String = ""
                var thumbUrl: String = ""
                var editable: Boolean = false
                var localThumbId: String = ""
                var isEditCover: Boolean = false
                var wrapTransform: Transform? = null
                var playEndStayOffset: Long = 0L
                var disabled: Boolean = false
                var scale: Float = 0f
                var needRecognize: Boolean = false
                var keyFrameModel: KeyFrameModel? = null
                var pkgId: String = ""
                var pkgName: String = ""
                var beta: Float = 0f
                var textFlag: String = ""
                var resPath: String = ""
                var lineId: String = ""
                var layoutMode: String = ""
                var isDefaultText: Boolean = false
                var templateId: String = ""
                var rotateZ: Float = 0f
                var offsetX: Float = 0f
                var offsetY: Float = 0f
                var hasScale: Boolean = false
                var scaleChanged: Boolean = false
                var transform: Transform? = null
                var rotation: Float = 0f
                var anchorX: Float = 0f
                var anchorY: Float = 0f
                var background: String = ""
                var fontPath: String = ""
                var fontName: String = ""
                var isPreset: Boolean = false
                var transX: Float = 0f
                var transY: Float = 0f
                val fitVideoSizeList = mutableListOf<SizeF>()
                var itemBgX: Float = 0f
                var itemBgY: Float = 0f
                var textResizeMode: String = ""
                var isFlipped: Boolean = false
                var heightScale: Float = 0f
                var widthScale: Float = 0f
                var iconRes: Int = 0
                var startTimeOnTimeLine: Long = 0L
                var translateX: Float = 0f
                var translateY: Float = 0f
                var durationUs: Long = 0L
                var isLoop: Boolean = false
                var isPlaceholder: Boolean = false
                var caption: StickerModel.CaptionInfo? = null
                var startTimeUs: Long = 0L
                var itemHeightScale: Float = 0f
                var itemWidthScale: Float = 0f
                val textBackgroundParts = mutableListOf<String>()
                var isFullDuration: Boolean = false
                var endTime: Long = 0L
                var isUserAdjustScale: Boolean = false
                var materialName: String = ""
                // The token returned here must be passed back to endMessageAndGetUnknownFields to
                // close this message's bounds and collect its unknown bytes.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // -1 signals the end of this message's bytes, whether that is the end of the
                    // input or the end of a nested length prefix.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> id = ProtoAdapter.STRING.decode(reader)
                        3 -> filePath = ProtoAdapter.STRING.decode(reader)
                        4 -> inPoint = ProtoAdapter.INT64.decode(reader)
                        5 -> outPoint = ProtoAdapter.INT64.decode(reader)
                        6 -> tavStickerType = ProtoAdapter.INT32.decode(reader)
                        7 -> rotate = ProtoAdapter.FLOAT.decode(reader)
                        8 -> position = ProtoAdapter.FLOAT.decode(reader)
                        9 -> sticker2DMode = ProtoAdapter.FLOAT.decode(reader)
                        10 -> isBuildInSticker = ProtoAdapter.BOOL.decode(reader)
                        11 -> contentWidth = ProtoAdapter.INT32.decode(reader)
                        12 -> contentHeight = ProtoAdapter.INT32.decode(reader)
                        13 -> spacing = ProtoAdapter.FLOAT.decode(reader)
                        14 -> alpha = ProtoAdapter.FLOAT.decode(reader)
                        15 -> textItems.add(TextItem.ADAPTER.decode(reader))
                        16 -> textJson = ProtoAdapter.STRING.decode(reader)
                        17 -> fontStrength = ProtoAdapter.INT32.decode(reader)
                        // EnumAdapter throws when fromValue returns null for the number read. The
                        // catch leaves animationMode at its current value, LOOP unless an earlier
                        // tag 18 set it, instead of failing the whole decode.
                        18 -> try {
                            animationMode = AnimationMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Recording the raw number under the same tag as a VARINT lets encode
                            // reproduce it from the unknown bytes.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        19 -> scaleX = ProtoAdapter.FLOAT.decode(reader)
                        20 -> scaleY = ProtoAdapter.FLOAT.decode(reader)
                        21 -> duration = ProtoAdapter.INT64.decode(reader)
                        22 -> try {
                            actionType = StickerModel.ActionType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        23 -> pagExtraInfo = ProtoAdapter.STRING.decode(reader)
                        24 -> imageItems.add(ImageItem.ADAPTER.decode(reader))
                        25 -> startTime = ProtoAdapter.INT64.decode(reader)
                        26 -> materialId = ProtoAdapter.STRING.decode(reader)
                        27 -> categoryId = ProtoAdapter.STRING.decode(reader)
                        // A wire value of 7 for tag 28 matches none of the five constants in
                        // Type.fromValue, so type stays DEFAULT and 7 is kept in unknownFields.
                        // encode then skips tag 28 because type is DEFAULT, but writes the 7 back
                        // from the unknown bytes.
                        28 -> try {
                            type = StickerModel.Type.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        29 -> width = ProtoAdapter.INT32.decode(reader)
                        30 -> height = ProtoAdapter.INT32.decode(reader)
                        31 -> centerX = ProtoAdapter.FLOAT.decode(reader)
                        32 -> centerY = ProtoAdapter.FLOAT.decode(reader)
                        33 -> minScale = ProtoAdapter.FLOAT.decode(reader)
                        34 -> maxScale = ProtoAdapter.FLOAT.decode(reader)
                        35 -> layerIndex = ProtoAdapter.INT32.decode(reader)
                        36 -> timelineTrackIndex = ProtoAdapter.INT32.decode(reader)
                        // A nested message reads its own length-bounded body through the same
                        // reader; a second tag 37 replaces the first rather than merging into it.
                        37 -> animation = StickerAnimation.ADAPTER.decode(reader)
                        38 -> captionInfo = StickerModel.CaptionInfo.ADAPTER.decode(reader)
                        39 -> keyFrame = KeyFrameModel.ADAPTER.decode(reader)
                        // Each occurrence of tag 40 appends one string, including empty ones.
                        40 -> bgConfig.add(ProtoAdapter.STRING.decode(reader))
                        41 -> bgPath = ProtoAdapter.STRING.decode(reader)
                        42 -> configType = ProtoAdapter.STRING.decode(reader)
                        43 -> thumbUrl = ProtoAdapter.STRING.decode(reader)
                        44 -> editable = ProtoAdapter.BOOL.decode(reader)
                        45 -> localThumbId = ProtoAdapter.STRING.decode(reader)
                        46 -> isEditCover = ProtoAdapter.BOOL.decode(reader)
                        47 -> wrapTransform = Transform.ADAPTER.decode(reader)
                        48 -> playEndStayOffset = ProtoAdapter.INT64.decode(reader)
                        49 -> disabled = ProtoAdapter.BOOL.decode(reader)
                        50 -> scale = ProtoAdapter.FLOAT.decode(reader)
                        51 -> needRecognize = ProtoAdapter.BOOL.decode(reader)
                        52 -> keyFrameModel = KeyFrameModel.ADAPTER.decode(reader)
                        53 -> pkgId = ProtoAdapter.STRING.decode(reader)
                        54 -> pkgName = ProtoAdapter.STRING.decode(reader)
                        55 -> beta = ProtoAdapter.FLOAT.decode(reader)
                        56 -> textFlag = ProtoAdapter.STRING.decode(reader)
                        57 -> resPath = ProtoAdapter.STRING.decode(reader)
                        58 -> lineId = ProtoAdapter.STRING.decode(reader)
                        59 -> layoutMode = ProtoAdapter.STRING.decode(reader)
                        60 -> isDefaultText = ProtoAdapter.BOOL.decode(reader)
                        61 -> templateId = ProtoAdapter.STRING.decode(reader)
                        62 -> rotateZ = ProtoAdapter.FLOAT.decode(reader)
                        63 -> offsetX = ProtoAdapter.FLOAT.decode(reader)
                        64 -> offsetY = ProtoAdapter.FLOAT.decode(reader)
                        65 -> hasScale = ProtoAdapter.BOOL.decode(reader)
                        66 -> scaleChanged = ProtoAdapter.BOOL.decode(reader)
                        67 -> transform = Transform.ADAPTER.decode(reader)
                        68 -> rotation = ProtoAdapter.FLOAT.decode(reader)
                        69 -> anchorX = ProtoAdapter.FLOAT.decode(reader)
                        70 -> anchorY = ProtoAdapter.FLOAT.decode(reader)
                        71 -> background = ProtoAdapter.STRING.decode(reader)
                        72 -> fontPath = ProtoAdapter.STRING.decode(reader)
                        73 -> fontName = ProtoAdapter.STRING.decode(reader)
                        74 -> isPreset = ProtoAdapter.BOOL.decode(reader)
                        75 -> transX = ProtoAdapter.FLOAT.decode(reader)
                        76 -> transY = ProtoAdapter.FLOAT.decode(reader)
                        77 -> fitVideoSizeList.add(SizeF.ADAPTER.decode(reader))
                        78 -> itemBgX = ProtoAdapter.FLOAT.decode(reader)
                        79 -> itemBgY = ProtoAdapter.FLOAT.decode(reader)
                        80 -> textResizeMode = ProtoAdapter.STRING.decode(reader)
                        81 -> isFlipped = ProtoAdapter.BOOL.decode(reader)
                        82 -> heightScale = ProtoAdapter.FLOAT.decode(reader)
                        83 -> widthScale = ProtoAdapter.FLOAT.decode(reader)
                        84 -> iconRes = ProtoAdapter.INT32.decode(reader)
                        85 -> startTimeOnTimeLine = ProtoAdapter.INT64.decode(reader)
                        86 -> translateX = ProtoAdapter.FLOAT.decode(reader)
                        87 -> translateY = ProtoAdapter.FLOAT.decode(reader)
                        88 -> durationUs = ProtoAdapter.INT64.decode(reader)
                        89 -> isLoop = ProtoAdapter.BOOL.decode(reader)
                        90 -> isPlaceholder = ProtoAdapter.BOOL.decode(reader)
                        91 -> caption = StickerModel.CaptionInfo.ADAPTER.decode(reader)
                        92 -> startTimeUs = ProtoAdapter.INT64.decode(reader)
                        93 -> itemHeightScale = ProtoAdapter.FLOAT.decode(reader)
                        94 -> itemWidthScale = ProtoAdapter.FLOAT.decode(reader)
                        95 -> textBackgroundParts.add(ProtoAdapter.STRING.decode(reader))
                        96 -> isFullDuration = ProtoAdapter.BOOL.decode(reader)
                        97 -> endTime = ProtoAdapter.INT64.decode(reader)
                        98 -> isUserAdjustScale = ProtoAdapter.BOOL.decode(reader)
                        99 -> materialName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passes the accumulated lists to the constructor, which copies them, so the
                // mutable locals cannot reach the finished message.
                return StickerModel(uuid = uuid, id = id, filePath = filePath, inPoint = inPoint, outPoint = outPoint, tavStickerType = tavStickerType, rotate = rotate, position = position, sticker2DMode = sticker2DMode, isBuildInSticker = isBuildInSticker, contentWidth = contentWidth, contentHeight = contentHeight, spacing = spacing, alpha = alpha, textItems = textItems, textJson = textJson, fontStrength = fontStrength, animationMode = animationMode, scaleX = scaleX, scaleY = scaleY, duration = duration, actionType = actionType, pagExtraInfo = pagExtraInfo, imageItems = imageItems, startTime = startTime, materialId = materialId, categoryId = categoryId, type = type, width = width, height = height, centerX = centerX, centerY = centerY, minScale = minScale, maxScale = maxScale, layerIndex = layerIndex, timelineTrackIndex = timelineTrackIndex, animation = animation, captionInfo = captionInfo, keyFrame = keyFrame, bgConfig = bgConfig, bgPath = bgPath, configType = configType, thumbUrl = thumbUrl, editable = editable, localThumbId = localThumbId, isEditCover = isEditCover, wrapTransform = wrapTransform, playEndStayOffset = playEndStayOffset, disabled = disabled, scale = scale, needRecognize = needRecognize, keyFrameModel = keyFrameModel, pkgId = pkgId, pkgName = pkgName, beta = beta, textFlag = textFlag, resPath = resPath, lineId = lineId, layoutMode = layoutMode, isDefaultText = isDefaultText, templateId = templateId, rotateZ = rotateZ, offsetX = offsetX, offsetY = offsetY, hasScale = hasScale, scaleChanged = scaleChanged, transform = transform, rotation = rotation, anchorX = anchorX, anchorY = anchorY, background = background, fontPath = fontPath, fontName = fontName, isPreset = isPreset, transX = transX, transY = transY, fitVideoSizeList = fitVideoSizeList, itemBgX = itemBgX, itemBgY = itemBgY, textResizeMode = textResizeMode, isFlipped = isFlipped, heightScale = heightScale, widthScale = widthScale, iconRes = iconRes, startTimeOnTimeLine = startTimeOnTimeLine, translateX = translateX, translateY = translateY, durationUs = durationUs, isLoop = isLoop, isPlaceholder = isPlaceholder, caption = caption, startTimeUs = startTimeUs, itemHeightScale = itemHeightScale, itemWidthScale = itemWidthScale, textBackgroundParts = textBackgroundParts, isFullDuration = isFullDuration, endTime = endTime, isUserAdjustScale = isUserAdjustScale, materialName = materialName, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Returns a copy in which each nested message and each element of a repeated message
            // field has gone through its own adapter's redact, and the unknown bytes are cleared.
            // Scalar, string and repeated string fields are kept as they are, because none of the
            // annotations here marks a field as redacted, so paths and identifiers remain in the
            // result.
            override fun redact(value: StickerModel): StickerModel = value.copy(
                textItems = value.textItems.redactElements(TextItem.ADAPTER),
                imageItems = value.imageItems.redactElements(ImageItem.ADAPTER),
                animation = value.animation?.let { StickerAnimation.ADAPTER.redact(it) },
                captionInfo = value.captionInfo?.let { StickerModel.CaptionInfo.ADAPTER.redact(it) },
                keyFrame = value.keyFrame?.let { KeyFrameModel.ADAPTER.redact(it) },
                wrapTransform = value.wrapTransform?.let { Transform.ADAPTER.redact(it) },
                keyFrameModel = value.keyFrameModel?.let { KeyFrameModel.ADAPTER.redact(it) },
                transform = value.transform?.let { Transform.ADAPTER.redact(it) },
                fitVideoSizeList = value.fitVideoSizeList.redactElements(SizeF.ADAPTER),
                caption = value.caption?.let { StickerModel.CaptionInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcelable entry point created from ADAPTER, so parcelling a StickerModel goes through
        // the same protobuf encoding and decoding as above.
        @JvmField
        val CREATOR: Parcelable.Creator<StickerModel> = AndroidMessage.newCreator(ADAPTER)
    }

    // Mutable staging area for a StickerModel. Each field starts at the same default as the
    // matching constructor parameter and can be set directly or through the fluent setters.
    // build() snapshots the current values into a new immutable message, so the builder can keep
    // changing and building again without affecting messages already built.
    class Builder : Message.Builder<StickerModel, Builder>() {
        @JvmField
        var uuid: String = ""

        @JvmField
        var id: String = ""

        @JvmField
        var filePath: String = ""

        @JvmField
        var inPoint: Long = 0L

        @JvmField
        var outPoint: Long = 0L

        @JvmField
        var tavStickerType: Int = 0

        @JvmField
        var rotate: Float = 0f

        @JvmField
        var position: Float = 0f

        @JvmField
        var sticker2DMode: Float = 0f

        @JvmField
        var isBuildInSticker: Boolean = false

        @JvmField
        var contentWidth: Int = 0

        @JvmField
        var contentHeight: Int = 0

        @JvmField
        var spacing: Float = 0f

        @JvmField
        var alpha: Float = 0f

        /**
         * Assigning this public field directly skips the null-element check the textItems() setter
         * performs; the constructor's copy still rejects null elements at build time.
         */
        @JvmField
        var textItems: List<TextItem> = emptyList()

        @JvmField
        var textJson: String = ""

        @JvmField
        var fontStrength: Int = 0

        @JvmField
        var animationMode: AnimationMode = AnimationMode.LOOP

        @JvmField
        var scaleX: Float = 0f

        @JvmField
        var scaleY: Float = 0f

        @JvmField
        var duration: Long = 0L

        @JvmField
        var actionType: StickerModel.ActionType = StickerModel.ActionType.NONE

        @JvmField
        var pagExtraInfo: String = ""

        @JvmField
        var imageItems: List<ImageItem> = emptyList()

        @JvmField
        var startTime: Long = 0L

        @JvmField
        var materialId: String = ""

        @JvmField
        var categoryId: String = ""

        @JvmField
        var type: StickerModel.Type = StickerModel.Type.DEFAULT

        @JvmField
        var width: Int = 0

        @JvmField
        var height: Int = 0

        @JvmField
        var centerX: Float = 0f

        @JvmField
        var centerY: Float = 0f

        @JvmField
        var minScale: Float = 0f

        @JvmField
        var maxScale: Float = 0f

        @JvmField
        var layerIndex: Int = 0

        @JvmField
        var timelineTrackIndex: Int = 0

        @JvmField
        var animation: StickerAnimation? = null

        @JvmField
        var captionInfo: StickerModel.CaptionInfo? = null

        @JvmField
        var keyFrame: KeyFrameModel? = null

        @JvmField
        var bgConfig: List<String> = emptyList()

        @JvmField
        var bgPath: String = ""

        @JvmField
        var configType: String = ""

        @JvmField
        var thumbUrl: String = ""

        @JvmField
        var editable: Boolean = false

        @JvmField
        var localThumbId: String = ""

        @JvmField
        var isEditCover: Boolean = false

        @JvmField
        var wrapTransform: Transform? = null

        @JvmField
        var playEndStayOffset: Long = 0L

        @JvmField
        var disabled: Boolean = false

        @JvmField
        var scale: Float = 0f

        @JvmField
        var needRecognize: Boolean = false

        @JvmField
        var keyFrameModel: KeyFrameModel? = null

        @JvmField
        var pkgId: String = ""

        @JvmField
        var pkgName: String = ""

        @JvmField
        var beta: Float = 0f

        @JvmField
        var textFlag: String = ""

        @JvmField
        var resPath: String = ""

        @JvmField
        var lineId: String = ""

        @JvmField
        var layoutMode: String = ""

        @JvmField
        var isDefaultText: Boolean = false

        @JvmField
        var templateId: String = ""

        @JvmField
        var rotateZ: Float = 0f

        @JvmField
        var offsetX: Float = 0f

        @JvmField
        var offsetY: Float = 0f

        @JvmField
        var hasScale: Boolean = false

        @JvmField
        var scaleChanged: Boolean = false

        @JvmField
        var transform: Transform? = null

        @JvmField
        var rotation: Float = 0f

        @JvmField
        var anchorX: Float = 0f

        @JvmField
        var anchorY: Float = 0f

        @JvmField
        var background: String = ""

        @JvmField
        var fontPath: String = ""

        @JvmField
        var fontName: String = ""

        @JvmField
        var isPreset: Boolean = false

        @JvmField
        var transX: Float = 0f

        @JvmField
        var transY: Float = 0f

        @JvmField
        var fitVideoSizeList: List<SizeF> = emptyList()

        @JvmField
        var itemBgX: Float = 0f

        @JvmField
        var itemBgY: Float = 0f

        @JvmField
        var textResizeMode: String = ""

        @JvmField
        var isFlipped: Boolean = false

        @JvmField
        var heightScale: Float = 0f

        @JvmField
        var widthScale: Float = 0f

        @JvmField
        var iconRes: Int = 0

        @JvmField
        var startTimeOnTimeLine: Long = 0L

        @JvmField
        var translateX: Float = 0f

        @JvmField
        var translateY: Float = 0f

        @JvmField
        var durationUs: Long = 0L

        @JvmField
        var isLoop: Boolean = false

        @JvmField
        var isPlaceholder: Boolean = false

        @JvmField
        var caption: StickerModel.CaptionInfo? = null

        @JvmField
        var startTimeUs: Long = 0L

        @JvmField
        var itemHeightScale: Float = 0f

        @JvmField
        var itemWidthScale: Float = 0f

        @JvmField
        var textBackgroundParts: List<String> = emptyList()

        @JvmField
        var isFullDuration: Boolean = false

        @JvmField
        var endTime: Long = 0L

        @JvmField
        var isUserAdjustScale: Boolean = false

        @JvmField
        var materialName: String = ""

        /**
         * Each fluent setter stores its argument and returns this Builder so calls can be chained;
         * the scalar setters do no validation.
         */
        fun uuid(uuid: String) = apply { this.uuid = uuid }

        fun id(id: String) = apply { this.id = id }

        fun filePath(filePath: String) = apply { this.filePath = filePath }

        fun inPoint(inPoint: Long) = apply { this.inPoint = inPoint }

        fun outPoint(outPoint: Long) = apply { this.outPoint = outPoint }

        fun tavStickerType(tavStickerType: Int) = apply { this.tavStickerType = tavStickerType }

        fun rotate(rotate: Float) = apply { this.rotate = rotate }

        fun position(position: Float) = apply { this.position = position }

        fun sticker2DMode(sticker2DMode: Float) = apply { this.sticker2DMode = sticker2DMode }

        fun isBuildInSticker(isBuildInSticker: Boolean) = apply { this.isBuildInSticker = isBuildInSticker }

        fun contentWidth(contentWidth: Int) = apply { this.contentWidth = contentWidth }

        fun contentHeight(contentHeight: Int) = apply { this.contentHeight = contentHeight }

        fun spacing(spacing: Float) = apply { this.spacing = spacing }

        fun alpha(alpha: Float) = apply { this.alpha = alpha }

        /**
         * Rejects a list holding a null element before storing it, which matters for Java callers
         * whom Kotlin's non-null element type cannot stop. The list is stored as given and copied
         * only when build() runs.
         */
        fun textItems(textItems: List<TextItem>) = apply {
            checkElementsNotNull(textItems)
            this.textItems = textItems
        }

        fun textJson(textJson: String) = apply { this.textJson = textJson }

        fun fontStrength(fontStrength: Int) = apply { this.fontStrength = fontStrength }

        fun animationMode(animationMode: AnimationMode) = apply { this.animationMode = animationMode }

        fun scaleX(scaleX: Float) = apply { this.scaleX = scaleX }

        fun scaleY(scaleY: Float) = apply { this.scaleY = scaleY }

        fun duration(duration: Long) = apply { this.duration = duration }

        fun actionType(actionType: StickerModel.ActionType) = apply { this.actionType = actionType }

        fun pagExtraInfo(pagExtraInfo: String) = apply { this.pagExtraInfo = pagExtraInfo }

        fun imageItems(imageItems: List<ImageItem>) = apply {
            checkElementsNotNull(imageItems)
            this.imageItems = imageItems
        }

        fun startTime(startTime: Long) = apply { this.startTime = startTime }

        fun materialId(materialId: String) = apply { this.materialId = materialId }

        fun categoryId(categoryId: String) = apply { this.categoryId = categoryId }

        fun type(type: StickerModel.Type) = apply { this.type = type }

        fun width(width: Int) = apply { this.width = width }

        fun height(height: Int) = apply { this.height = height }

        fun centerX(centerX: Float) = apply { this.centerX = centerX }

        fun centerY(centerY: Float) = apply { this.centerY = centerY }

        fun minScale(minScale: Float) = apply { this.minScale = minScale }

        fun maxScale(maxScale: Float) = apply { this.maxScale = maxScale }

        fun layerIndex(layerIndex: Int) = apply { this.layerIndex = layerIndex }

        fun timelineTrackIndex(timelineTrackIndex: Int) = apply { this.timelineTrackIndex = timelineTrackIndex }

        /**
         * Nullable setters accept null to clear the nested message, which is then left out of the
         * encoding.
         */
        fun animation(animation: StickerAnimation?) = apply { this.animation = animation }

        fun captionInfo(captionInfo: StickerModel.CaptionInfo?) = apply { this.captionInfo = captionInfo }

        fun keyFrame(keyFrame: KeyFrameModel?) = apply { this.keyFrame = keyFrame }

        fun bgConfig(bgConfig: List<String>) = apply {
            checkElementsNotNull(bgConfig)
            this.bgConfig = bgConfig
        }

        fun bgPath(bgPath: String) = apply { this.bgPath = bgPath }

        fun configType(configType: String) = apply { this.configType = configType }

        fun thumbUrl(thumbUrl: String) = apply { this.thumbUrl = thumbUrl }

        fun editable(editable: Boolean) = apply { this.editable = editable }

        fun localThumbId(localThumbId: String) = apply { this.localThumbId = localThumbId }

        fun isEditCover(isEditCover: Boolean) = apply { this.isEditCover = isEditCover }

        fun wrapTransform(wrapTransform: Transform?) = apply { this.wrapTransform = wrapTransform }

        fun playEndStayOffset(playEndStayOffset: Long) = apply { this.playEndStayOffset = playEndStayOffset }

        fun disabled(disabled: Boolean) = apply { this.disabled = disabled }

        fun scale(scale: Float) = apply { this.scale = scale }

        fun needRecognize(needRecognize: Boolean) = apply { this.needRecognize = needRecognize }

        fun keyFrameModel(keyFrameModel: KeyFrameModel?) = apply { this.keyFrameModel = keyFrameModel }

        fun pkgId(pkgId: String) = apply { this.pkgId = pkgId }

        fun pkgName(pkgName: String) = apply { this.pkgName = pkgName }

        fun beta(beta: Float) = apply { this.beta = beta }

        fun textFlag(textFlag: String) = apply { this.textFlag = textFlag }

        fun resPath(resPath: String) = apply { this.resPath = resPath }

        fun lineId(lineId: String) = apply { this.lineId = lineId }

        fun layoutMode(layoutMode: String) = apply { this.layoutMode = layoutMode }

        fun isDefaultText(isDefaultText: Boolean) = apply { this.isDefaultText = isDefaultText }

        fun templateId(templateId: String) = apply { this.templateId = templateId }

        fun rotateZ(rotateZ: Float) = apply { this.rotateZ = rotateZ }

        fun offsetX(offsetX: Float) = apply { this.offsetX = offsetX }

        fun offsetY(offsetY: Float) = apply { this.offsetY = offsetY }

        fun hasScale(hasScale: Boolean) = apply { this.hasScale = hasScale }

        fun scaleChanged(scaleChanged: Boolean) = apply { this.scaleChanged = scaleChanged }

        fun transform(transform: Transform?) = apply { this.transform = transform }

        fun rotation(rotation: Float) = apply { this.rotation = rotation }

        fun anchorX(anchorX: Float) = apply { this.anchorX = anchorX }

        fun anchorY(anchorY: Float) = apply { this.anchorY = anchorY }

        fun background(background: String) = apply { this.background = background }

        fun fontPath(fontPath: String) = apply { this.fontPath = fontPath }

        fun fontName(fontName: String) = apply { this.fontName = fontName }

        fun isPreset(isPreset: Boolean) = apply { this.isPreset = isPreset }

        fun transX(transX: Float) = apply { this.transX = transX }

        fun transY(transY: Float) = apply { this.transY = transY }

        fun fitVideoSizeList(fitVideoSizeList: List<SizeF>) = apply {
            checkElementsNotNull(fitVideoSizeList)
            this.fitVideoSizeList = fitVideoSizeList
        }

        fun itemBgX(itemBgX: Float) = apply { this.itemBgX = itemBgX }

        fun itemBgY(itemBgY: Float) = apply { this.itemBgY = itemBgY }

        fun textResizeMode(textResizeMode: String) = apply { this.textResizeMode = textResizeMode }

        fun isFlipped(isFlipped: Boolean) = apply { this.isFlipped = isFlipped }

        fun heightScale(heightScale: Float) = apply { this.heightScale = heightScale }

        fun widthScale(widthScale: Float) = apply { this.widthScale = widthScale }

        fun iconRes(iconRes: Int) = apply { this.iconRes = iconRes }

        fun startTimeOnTimeLine(startTimeOnTimeLine: Long) = apply { this.startTimeOnTimeLine = startTimeOnTimeLine }

        fun translateX(translateX: Float) = apply { this.translateX = translateX }

        fun translateY(translateY: Float) = apply { this.translateY = translateY }

        fun durationUs(durationUs: Long) = apply { this.durationUs = durationUs }

        fun isLoop(isLoop: Boolean) = apply { this.isLoop = isLoop }

        fun isPlaceholder(isPlaceholder: Boolean) = apply { this.isPlaceholder = isPlaceholder }

        fun caption(caption: StickerModel.CaptionInfo?) = apply { this.caption = caption }

        fun startTimeUs(startTimeUs: Long) = apply { this.startTimeUs = startTimeUs }

        fun itemHeightScale(itemHeightScale: Float) = apply { this.itemHeightScale = itemHeightScale }

        fun itemWidthScale(itemWidthScale: Float) = apply { this.itemWidthScale = itemWidthScale }

        fun textBackgroundParts(textBackgroundParts: List<String>) = apply {
            checkElementsNotNull(textBackgroundParts)
            this.textBackgroundParts = textBackgroundParts
        }

        fun isFullDuration(isFullDuration: Boolean) = apply { this.isFullDuration = isFullDuration }

        fun endTime(endTime: Long) = apply { this.endTime = endTime }

        fun isUserAdjustScale(isUserAdjustScale: Boolean) = apply { this.isUserAdjustScale = isUserAdjustScale }

        fun materialName(materialName: String) = apply { this.materialName = materialName }

        /**
         * Constructs the message from the current fields plus the unknown bytes gathered through
         * addUnknownFields. Fields never set keep their proto3 defaults, so build() on a fresh
         * Builder gives a message equal to StickerModel().
         */
        override fun build(): StickerModel = StickerModel(
            uuid = uuid,
            id = id,
            filePath = filePath,
            inPoint = inPoint,
            outPoint = outPoint,
            tavStickerType = tavStickerType,
            rotate = rotate,
            position = position,
            sticker2DMode = sticker2DMode,
            isBuildInSticker = isBuildInSticker,
            contentWidth = contentWidth,
            contentHeight = contentHeight,
            spacing = spacing,
            alpha = alpha,
            textItems = textItems,
            textJson = textJson,
            fontStrength = fontStrength,
            animationMode = animationMode,
            scaleX = scaleX,
            scaleY = scaleY,
            duration = duration,
            actionType = actionType,
            pagExtraInfo = pagExtraInfo,
            imageItems = imageItems,
            startTime = startTime,
            materialId = materialId,
            categoryId = categoryId,
            type = type,
            width = width,
            height = height,
            centerX = centerX,
            centerY = centerY,
            minScale = minScale,
            maxScale = maxScale,
            layerIndex = layerIndex,
            timelineTrackIndex = timelineTrackIndex,
            animation = animation,
            captionInfo = captionInfo,
            keyFrame = keyFrame,
            bgConfig = bgConfig,
            bgPath = bgPath,
            configType = configType,
            thumbUrl = thumbUrl,
            editable = editable,
            localThumbId = localThumbId,
            isEditCover = isEditCover,
            wrapTransform = wrapTransform,
            playEndStayOffset = playEndStayOffset,
            disabled = disabled,
            scale = scale,
            needRecognize = needRecognize,
            keyFrameModel = keyFrameModel,
            pkgId = pkgId,
            pkgName = pkgName,
            beta = beta,
            textFlag = textFlag,
            resPath = resPath,
            lineId = lineId,
            layoutMode = layoutMode,
            isDefaultText = isDefaultText,
            templateId = templateId,
            rotateZ = rotateZ,
            offsetX = offsetX,
            offsetY = offsetY,
            hasScale = hasScale,
            scaleChanged = scaleChanged,
            transform = transform,
            rotation = rotation,
            anchorX = anchorX,
            anchorY = anchorY,
            background = background,
            fontPath = fontPath,
            fontName = fontName,
            isPreset = isPreset,
            transX = transX,
            transY = transY,
            fitVideoSizeList = fitVideoSizeList,
            itemBgX = itemBgX,
            itemBgY = itemBgY,
            textResizeMode = textResizeMode,
            isFlipped = isFlipped,
            heightScale = heightScale,
            widthScale = widthScale,
            iconRes = iconRes,
            startTimeOnTimeLine = startTimeOnTimeLine,
            translateX = translateX,
            translateY = translateY,
            durationUs = durationUs,
            isLoop = isLoop,
            isPlaceholder = isPlaceholder,
            caption = caption,
            startTimeUs = startTimeUs,
            itemHeightScale = itemHeightScale,
            itemWidthScale = itemWidthScale,
            textBackgroundParts = textBackgroundParts,
            isFullDuration = isFullDuration,
            endTime = endTime,
            isUserAdjustScale = isUserAdjustScale,
            materialName = materialName,
            unknownFields = buildUnknownFields()
        )
    }

    // Enum whose value is the number written on the wire at tag 28. DEFAULT (0) is the identity
    // value omitted by encode; each of the other four is written as a one-byte varint after the
    // two-byte key.
    enum class Type(
        override val value: Int
    ) : WireEnum {
        DEFAULT(0),
        TEXT(1),
        TEXT_TEMPLATE(2),
        VIDEO_END(3),
        WATER_MARK(4),
        ;

        /**
         * The adapter delegates number lookup to fromValue below and is given DEFAULT as the value
         * it treats as absent.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
                Type::class,
                Syntax.PROTO_3,
                DEFAULT
            ) {
                override fun fromValue(value: Int): Type? = Type.fromValue(value)
            }

            /**
             * Maps a wire number to its constant and returns null for any other number. Values
             * such as 5 or -1 give null, which makes the adapter throw
             * EnumConstantNotFoundException; StickerModel's decode catches that and keeps the
             * number as an unknown field.
             */
            @JvmStatic
            fun fromValue(value: Int): Type? = when (value) {
                0 -> DEFAULT
                1 -> TEXT
                2 -> TEXT_TEMPLATE
                3 -> VIDEO_END
                4 -> WATER_MARK
                else -> null
            }
        }
    }

    // Two-value enum for tag 22. NONE (0) is the identity value and is never written; REPLACE_ALL
    // costs 3 bytes, two for the key value 176 and one for the number 1.
    enum class ActionType(
        override val value: Int
    ) : WireEnum {
        NONE(0),
        REPLACE_ALL(1),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ActionType> = object : EnumAdapter<ActionType>(
                ActionType::class,
                Syntax.PROTO_3,
                NONE
            ) {
                override fun fromValue(value: Int): ActionType? = ActionType.fromValue(value)
            }

            /**
             * Only 0 and 1 map to constants; any other number returns null and ends up in
             * unknownFields during decode.
             */
            @JvmStatic
            fun fromValue(value: Int): ActionType? = when (value) {
                0 -> NONE
                1 -> REPLACE_ALL
                else -> null
            }
        }
    }

    // Enum carried by CaptionInfo at its tag 1. VIDEO (0) is the identity value, so a CaptionInfo
    // whose source is VIDEO encodes to no bytes of its own.
    enum class CaptionSource(
        override val value: Int
    ) : WireEnum {
        VIDEO(0),
        RECORD(1),
        MUSIC(2),
        TTS(3),
        SEPARATE(4),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CaptionSource> = object : EnumAdapter<CaptionSource>(
                CaptionSource::class,
                Syntax.PROTO_3,
                VIDEO
            ) {
                override fun fromValue(value: Int): CaptionSource? = CaptionSource.fromValue(value)
            }

            /**
             * Maps 0 to 4 onto the five constants in order; anything else returns null, and
             * CaptionInfo's decode then keeps the number as an unknown field.
             */
            @JvmStatic
            fun fromValue(value: Int): CaptionSource? = when (value) {
                0 -> VIDEO
                1 -> RECORD
                2 -> MUSIC
                3 -> TTS
                4 -> SEPARATE
                else -> null
            }
        }
    }

    /** Where the text of a caption comes from. */
    class CaptionInfo(
        source: StickerModel.CaptionSource = StickerModel.CaptionSource.VIDEO,
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<CaptionInfo, CaptionInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * The only field of CaptionInfo. Tag 1 has a one-byte key, so a source other than VIDEO
         * encodes as 2 bytes; TTS, for example, is the key byte followed by the value 3.
         */
        @JvmField
        @WireField(
            tag = 1,
            adapter = "com.tencent.videocut.model.StickerModel\$CaptionSource#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY
        )
        val source: StickerModel.CaptionSource = source

        /**
         * Carries source and the unknown bytes into a fresh Builder, so build() reproduces an
         * equal CaptionInfo.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.source = source
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Unknown bytes are compared too, so a CaptionInfo decoded with an unmapped source number
         * differs from one built locally with the same visible source.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CaptionInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (source != other.source) return false
            return true
        }

        /**
         * Uses the same caching scheme as StickerModel.hashCode: with u the hash of the unknown
         * bytes and s the enum's identity hash, the result is u * 37 + s, cached unless it is 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + source.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * The source is always printed by name; a default instance gives
         * "CaptionInfo{source=VIDEO}".
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result.add("source=$source")
            return result.joinToString(prefix = "CaptionInfo{", separator = ", ", postfix = "}")
        }

        /**
         * Builds a new CaptionInfo, keeping this one's unknown bytes unless others are passed.
         */
        fun copy(
            source: StickerModel.CaptionSource = this.source,
            unknownFields: ByteString = this.unknownFields
        ): CaptionInfo = CaptionInfo(
            source = source, unknownFields = unknownFields
        )

        companion object {
            const val serialVersionUID: Long = 0L

            // Used on its own and by StickerModel's adapter for tags 38 and 91, where its size
            // feeds the parent's length prefix.
            @JvmField
            val ADAPTER: ProtoAdapter<CaptionInfo> = object : ProtoAdapter<CaptionInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                CaptionInfo::class,
                "type.googleapis.com/publisher.CaptionInfo",
                Syntax.PROTO_3,
                null
            ) {
                // Must mirror encode: the unknown bytes plus 2 bytes for any source other than
                // VIDEO. A default CaptionInfo therefore has size 0, yet when it is non-null at
                // tag 38 it still adds 3 bytes to its parent, two key bytes and a zero length
                // byte, which is how null and a default instance stay distinguishable.
                override fun encodedSize(value: CaptionInfo): Int {
                    var size = value.unknownFields.size
                    if (value.source != StickerModel.CaptionSource.VIDEO) size += StickerModel.CaptionSource.ADAPTER.encodedSizeWithTag(1, value.source)
                    return size
                }

                // Writes source only when it is not VIDEO, then appends the unknown bytes.
                override fun encode(writer: ProtoWriter, value: CaptionInfo) {
                    if (value.source != StickerModel.CaptionSource.VIDEO) StickerModel.CaptionSource.ADAPTER.encodeWithTag(writer, 1, value.source)
                    writer.writeBytes(value.unknownFields)
                }

                // Starts source at VIDEO, so an empty body decodes to the default CaptionInfo.
                // Tags other than 1 are collected as unknown bytes and returned with the result.
                override fun decode(reader: ProtoReader): CaptionInfo {
                    var source: StickerModel.CaptionSource = StickerModel.CaptionSource.VIDEO
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            // An unmapped source number leaves source at VIDEO and is recorded as
                            // an unknown tag-1 varint, so it is written back on the next encode.
                            1 -> try {
                                source = StickerModel.CaptionSource.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CaptionInfo(source = source, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
                }

                // Only the unknown bytes are cleared; source is kept as it is.
                override fun redact(value: CaptionInfo): CaptionInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Parcelable creator for CaptionInfo, backed by its adapter.
            @JvmField
            val CREATOR: Parcelable.Creator<CaptionInfo> = AndroidMessage.newCreator(ADAPTER)
        }

        /**
         * Builder for CaptionInfo; source starts at VIDEO, matching the constructor default.
         */
        class Builder : Message.Builder<CaptionInfo, Builder>() {
            @JvmField
            var source: StickerModel.CaptionSource = StickerModel.CaptionSource.VIDEO

            fun source(source: StickerModel.CaptionSource) = apply { this.source = source }

            /**
             * Creates the message from the current source and any unknown bytes added to this
             * builder.
             */
            override fun build(): CaptionInfo = CaptionInfo(
                source = source,
                unknownFields = buildUnknownFields()
            )
        }
    }
}

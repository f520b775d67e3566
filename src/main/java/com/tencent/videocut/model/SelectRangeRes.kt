/*
 * Defines an immutable protocol-buffer message with five string fields and twenty-one signed
 * 64-bit fields, plus any unrecognised bytes, along with its wire adapter, Parcelable creator and
 * mutable builder. Encoding goes through ADAPTER. encodedSize and encode skip every field equal to
 * its default (empty string or zero) and then append the preserved unknown bytes. decode starts
 * from those same defaults and fills in whichever tags arrive. Builder, newBuilder, copy and build
 * move the same twenty-six values plus unknownFields between the message and its mutable form, so
 * each field appears in about a dozen places that must stay in step by tag number and name.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/** A selected range inside a media file. */
class SelectRangeRes(
    path: String = "",
    sourceStart: Long = 0L,
    sourceDuration: Long = 0L,
    selectStart: Long = 0L,
    selectDuration: Long = 0L,
    originStart: Long = 0L,
    orgPath: String = "",
    start: Long = 0L,
    startTime: Long = 0L,
    endTime: Long = 0L,
    duration: Long = 0L,
    url: String = "",
    sourcePath: String = "",
    startTargetRange: Long = 0L,
    durationTargetRange: Long = 0L,
    startSourceRange: Long = 0L,
    durationSourceRange: Long = 0L,
    sourceStartTimeUs: Long = 0L,
    sourceEndTimeUs: Long = 0L,
    editStartTimeUs: Long = 0L,
    editEndTimeUs: Long = 0L,
    originPath: String = "",
    startDuration: Long = 0L,
    endDuration: Long = 0L,
    maxDuration: Long = 0L,
    parentOffset: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SelectRangeRes, SelectRangeRes.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is written as a length-delimited string. With OMIT_IDENTITY the empty string is never
     * put on the wire, so after decoding, an empty path cannot be told apart from one that was
     * never set.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val path: String = path

    /**
     * Tag 2 is a varint INT64, and zero is omitted on encode. A negative value always costs a
     * ten-byte varint, so sourceStart = -1 encodes as eleven bytes including the one-byte key.
     */
    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceStart: Long = sourceStart

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceDuration: Long = sourceDuration

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val selectStart: Long = selectStart

    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val selectDuration: Long = selectDuration

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val originStart: Long = originStart

    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * Tag 7 is a string field separate from originPath at tag 22. The two are stored, compared and
     * encoded independently, and nothing in this class keeps them in agreement.
     */
    val orgPath: String = orgPath

    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val start: Long = start

    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startTime: Long = startTime

    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val endTime: Long = endTime

    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * duration is stored exactly as given. Nothing here derives it from startTime and endTime or
     * checks it against them.
     */
    val duration: Long = duration

    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val url: String = url

    @JvmField
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourcePath: String = sourcePath

    @JvmField
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startTargetRange: Long = startTargetRange

    @JvmField
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val durationTargetRange: Long = durationTargetRange

    /**
     * Tag 16 is the first tag whose key no longer fits in one byte. Its key is 16 shl 3 = 128, a
     * two-byte varint, so startSourceRange = 5 costs three bytes, while durationTargetRange = 5 at
     * tag 15 costs two.
     */
    @JvmField
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startSourceRange: Long = startSourceRange

    @JvmField
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val durationSourceRange: Long = durationSourceRange

    @JvmField
    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * Tags 18 to 21 are plain INT64 like the rest. The encoder applies no unit, range or ordering
     * check, so any Long round-trips unchanged, including an end value smaller than its start
     * value.
     */
    val sourceStartTimeUs: Long = sourceStartTimeUs

    @JvmField
    @WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceEndTimeUs: Long = sourceEndTimeUs

    @JvmField
    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val editStartTimeUs: Long = editStartTimeUs

    @JvmField
    @WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val editEndTimeUs: Long = editEndTimeUs

    @JvmField
    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val originPath: String = originPath

    @JvmField
    @WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startDuration: Long = startDuration

    @JvmField
    @WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val endDuration: Long = endDuration

    @JvmField
    @WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * Nothing in this class compares other fields with maxDuration or clamps them to it.
     */
    val maxDuration: Long = maxDuration

    /**
     * Tag 26 is the highest tag used. A new field needs an unused tag and matching lines in the
     * constructor, property list, newBuilder, equals, hashCode, toString, copy, all three adapter
     * methods, Builder and build.
     */
    @JvmField
    @WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val parentOffset: Long = parentOffset

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so build() on the untouched
     * result yields a message equal to this one. Setting fields on the returned builder leaves
     * this instance unchanged, because its properties are read-only.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.path = path
        builder.sourceStart = sourceStart
        builder.sourceDuration = sourceDuration
        builder.selectStart = selectStart
        builder.selectDuration = selectDuration
        builder.originStart = originStart
        builder.orgPath = orgPath
        builder.start = start
        builder.startTime = startTime
        builder.endTime = endTime
        builder.duration = duration
        builder.url = url
        builder.sourcePath = sourcePath
        builder.startTargetRange = startTargetRange
        builder.durationTargetRange = durationTargetRange
        builder.startSourceRange = startSourceRange
        builder.durationSourceRange = durationSourceRange
        builder.sourceStartTimeUs = sourceStartTimeUs
        builder.sourceEndTimeUs = sourceEndTimeUs
        builder.editStartTimeUs = editStartTimeUs
        builder.editEndTimeUs = editEndTimeUs
        builder.originPath = originPath
        builder.startDuration = startDuration
        builder.endDuration = endDuration
        builder.maxDuration = maxDuration
        builder.parentOffset = parentOffset
        // Without this step the builder would start with no unknown bytes, and build() would drop
        // any tags this class does not define.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Returns false at the first differing value. Only another SelectRangeRes can compare equal,
     * and a Builder holding the same values never does.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check skips all twenty-seven comparisons when an instance is compared with
        // itself.
        if (other === this) return true
        if (other !is SelectRangeRes) return false
        // Unknown bytes take part in equality. Two messages with identical known fields but
        // different unrecognised tags from the wire are therefore unequal, which matches hashCode
        // below.
        if (unknownFields != other.unknownFields) return false
        if (path != other.path) return false
        if (sourceStart != other.sourceStart) return false
        if (sourceDuration != other.sourceDuration) return false
        if (selectStart != other.selectStart) return false
        if (selectDuration != other.selectDuration) return false
        if (originStart != other.originStart) return false
        if (orgPath != other.orgPath) return false
        if (start != other.start) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (duration != other.duration) return false
        if (url != other.url) return false
        if (sourcePath != other.sourcePath) return false
        if (startTargetRange != other.startTargetRange) return false
        if (durationTargetRange != other.durationTargetRange) return false
        if (startSourceRange != other.startSourceRange) return false
        if (durationSourceRange != other.durationSourceRange) return false
        if (sourceStartTimeUs != other.sourceStartTimeUs) return false
        if (sourceEndTimeUs != other.sourceEndTimeUs) return false
        if (editStartTimeUs != other.editStartTimeUs) return false
        if (editEndTimeUs != other.editEndTimeUs) return false
        if (originPath != other.originPath) return false
        if (startDuration != other.startDuration) return false
        if (endDuration != other.endDuration) return false
        if (maxDuration != other.maxDuration) return false
        if (parentOffset != other.parentOffset) return false
        return true
    }

    /**
     * Starts from the unknown bytes and then folds in every field in declaration order,
     * multiplying by 37 at each step. Int overflow wraps silently, and the result is cached in the
     * base class's hashCode slot.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty, so a message whose computed hash is zero is rehashed on
        // every call. Reusing a stored value works only because every field is read-only after
        // construction.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + path.hashCode()
            // Long.hashCode xors the high and low 32 bits. So 5L contributes 5, while -1L
            // contributes 0, the same as an unset field.
            result = result * 37 + sourceStart.hashCode()
            result = result * 37 + sourceDuration.hashCode()
            result = result * 37 + selectStart.hashCode()
            result = result * 37 + selectDuration.hashCode()
            result = result * 37 + originStart.hashCode()
            result = result * 37 + orgPath.hashCode()
            result = result * 37 + start.hashCode()
            result = result * 37 + startTime.hashCode()
            result = result * 37 + endTime.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + sourcePath.hashCode()
            result = result * 37 + startTargetRange.hashCode()
            result = result * 37 + durationTargetRange.hashCode()
            result = result * 37 + startSourceRange.hashCode()
            result = result * 37 + durationSourceRange.hashCode()
            result = result * 37 + sourceStartTimeUs.hashCode()
            result = result * 37 + sourceEndTimeUs.hashCode()
            result = result * 37 + editStartTimeUs.hashCode()
            result = result * 37 + editEndTimeUs.hashCode()
            result = result * 37 + originPath.hashCode()
            result = result * 37 + startDuration.hashCode()
            result = result * 37 + endDuration.hashCode()
            result = result * 37 + maxDuration.hashCode()
            result = result * 37 + parentOffset.hashCode()
            // Once written, the cache makes later calls return right after the first check,
            // without reading the fields again.
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists every field in tag order, including zero and empty ones, for example
     * SelectRangeRes{path=a, sourceStart=0, ...}. Unknown bytes are not shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the five string fields pass through sanitize before printing. Long values are
        // printed raw.
        result.add("path=${sanitize(path)}")
        result.add("sourceStart=$sourceStart")
        result.add("sourceDuration=$sourceDuration")
        result.add("selectStart=$selectStart")
        result.add("selectDuration=$selectDuration")
        result.add("originStart=$originStart")
        result.add("orgPath=${sanitize(orgPath)}")
        result.add("start=$start")
        result.add("startTime=$startTime")
        result.add("endTime=$endTime")
        result.add("duration=$duration")
        result.add("url=${sanitize(url)}")
        result.add("sourcePath=${sanitize(sourcePath)}")
        result.add("startTargetRange=$startTargetRange")
        result.add("durationTargetRange=$durationTargetRange")
        result.add("startSourceRange=$startSourceRange")
        result.add("durationSourceRange=$durationSourceRange")
        result.add("sourceStartTimeUs=$sourceStartTimeUs")
        result.add("sourceEndTimeUs=$sourceEndTimeUs")
        result.add("editStartTimeUs=$editStartTimeUs")
        result.add("editEndTimeUs=$editEndTimeUs")
        result.add("originPath=${sanitize(originPath)}")
        result.add("startDuration=$startDuration")
        result.add("endDuration=$endDuration")
        result.add("maxDuration=$maxDuration")
        result.add("parentOffset=$parentOffset")
        // There is no length limit, so long paths and URLs appear in full inside the braces.
        return result.joinToString(prefix = "SelectRangeRes{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new message in which each named argument is replaced and every other value,
     * including unknownFields, is carried over. For example, copy(duration = 10L) differs from the
     * source only in duration. redact relies on this by passing only unknownFields.
     */
    fun copy(
        path: String = this.path,
        sourceStart: Long = this.sourceStart,
        sourceDuration: Long = this.sourceDuration,
        selectStart: Long = this.selectStart,
        selectDuration: Long = this.selectDuration,
        originStart: Long = this.originStart,
        orgPath: String = this.orgPath,
        start: Long = this.start,
        startTime: Long = this.startTime,
        endTime: Long = this.endTime,
        duration: Long = this.duration,
        url: String = this.url,
        sourcePath: String = this.sourcePath,
        startTargetRange: Long = this.startTargetRange,
        durationTargetRange: Long = this.durationTargetRange,
        startSourceRange: Long = this.startSourceRange,
        durationSourceRange: Long = this.durationSourceRange,
        sourceStartTimeUs: Long = this.sourceStartTimeUs,
        sourceEndTimeUs: Long = this.sourceEndTimeUs,
        editStartTimeUs: Long = this.editStartTimeUs,
        editEndTimeUs: Long = this.editEndTimeUs,
        originPath: String = this.originPath,
        startDuration: Long = this.startDuration,
        endDuration: Long = this.endDuration,
        maxDuration: Long = this.maxDuration,
        parentOffset: Long = this.parentOffset,
        unknownFields: ByteString = this.unknownFields
    ): SelectRangeRes = SelectRangeRes(
        path = path, sourceStart = sourceStart, sourceDuration = sourceDuration, selectStart = selectStart, selectDuration = selectDuration, originStart = originStart, orgPath = orgPath, start = start, startTime = startTime, endTime = endTime, duration = duration, url = url, sourcePath = sourcePath, startTargetRange = startTargetRange, durationTargetRange = durationTargetRange, startSourceRange = startSourceRange, durationSourceRange = durationSourceRange, sourceStartTimeUs = sourceStartTimeUs, sourceEndTimeUs = sourceEndTimeUs, editStartTimeUs = editStartTimeUs, editEndTimeUs = editEndTimeUs, originPath = originPath, startDuration = startDuration, endDuration = endDuration, maxDuration = maxDuration, parentOffset = parentOffset, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        // The single shared codec for this type. It is passed to the superclass constructor and to
        // the Parcelable creator, and it declares the message as length-delimited proto3 under its
        // type URL.
        @JvmField
        val ADAPTER: ProtoAdapter<SelectRangeRes> = object : ProtoAdapter<SelectRangeRes>(
            FieldEncoding.LENGTH_DELIMITED,
            SelectRangeRes::class,
            "type.googleapis.com/publisher.SelectRangeRes",
            Syntax.PROTO_3,
            null
        ) {
            // Must return exactly the number of bytes encode writes, so it tests the same
            // conditions in the same order. For example, path = "abc" with everything else default
            // gives 1 key byte + 1 length byte + 3 = 5. A mismatch corrupts the length prefix when
            // this message is nested in another.
            override fun encodedSize(value: SelectRangeRes): Int {
                // The unknown bytes already carry their own keys and lengths, so their raw size is
                // added unchanged.
                var size = value.unknownFields.size
                if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path)
                // For INT64, a tag up to 15 costs one key byte plus a varint of one to ten bytes.
                // For example, sourceStart = 300 adds 1 + 2 = 3.
                if (value.sourceStart != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.sourceStart)
                if (value.sourceDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.sourceDuration)
                if (value.selectStart != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.selectStart)
                if (value.selectDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.selectDuration)
                if (value.originStart != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.originStart)
                if (value.orgPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.orgPath)
                if (value.start != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.start)
                if (value.startTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.startTime)
                if (value.endTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.endTime)
                if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.duration)
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.url)
                if (value.sourcePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.sourcePath)
                // From tag 16 on the key itself takes two bytes, and encodedSizeWithTag already
                // counts them.
                if (value.startTargetRange != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.startTargetRange)
                if (value.durationTargetRange != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.durationTargetRange)
                if (value.startSourceRange != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.startSourceRange)
                if (value.durationSourceRange != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.durationSourceRange)
                if (value.sourceStartTimeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.sourceStartTimeUs)
                if (value.sourceEndTimeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.sourceEndTimeUs)
                if (value.editStartTimeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(20, value.editStartTimeUs)
                if (value.editEndTimeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(21, value.editEndTimeUs)
                if (value.originPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.originPath)
                if (value.startDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.startDuration)
                if (value.endDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(24, value.endDuration)
                if (value.maxDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(25, value.maxDuration)
                if (value.parentOffset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(26, value.parentOffset)
                return size
            }

            // Writes known fields in ascending tag order, each only when it differs from its
            // default, matching encodedSize case by case.
            override fun encode(writer: ProtoWriter, value: SelectRangeRes) {
                if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path)
                if (value.sourceStart != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sourceStart)
                if (value.sourceDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.sourceDuration)
                if (value.selectStart != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.selectStart)
                if (value.selectDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.selectDuration)
                if (value.originStart != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.originStart)
                if (value.orgPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.orgPath)
                if (value.start != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.start)
                if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.startTime)
                if (value.endTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.endTime)
                if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.duration)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.url)
                if (value.sourcePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sourcePath)
                if (value.startTargetRange != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.startTargetRange)
                if (value.durationTargetRange != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.durationTargetRange)
                if (value.startSourceRange != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.startSourceRange)
                if (value.durationSourceRange != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 17, value.durationSourceRange)
                if (value.sourceStartTimeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.sourceStartTimeUs)
                if (value.sourceEndTimeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.sourceEndTimeUs)
                if (value.editStartTimeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 20, value.editStartTimeUs)
                if (value.editEndTimeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 21, value.editEndTimeUs)
                if (value.originPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.originPath)
                if (value.startDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 23, value.startDuration)
                if (value.endDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 24, value.endDuration)
                if (value.maxDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 25, value.maxDuration)
                if (value.parentOffset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 26, value.parentOffset)
                // Unknown bytes are written last. A message decoded here and re-encoded keeps its
                // unrecognised tags, but after the known fields rather than in their original
                // positions.
                writer.writeBytes(value.unknownFields)
            }

            // Reads tag after tag until nextTag returns -1 at the end of this message, assigning
            // each known tag to its local. A tag that appears twice keeps the last value read, and
            // tags never seen keep their defaults.
            override fun decode(reader: ProtoReader): SelectRangeRes {
                // These starting values match the OMIT_IDENTITY rule, so a field skipped on encode
                // decodes back to the same value.
                var path: String = ""
                var sourceStart: Long = 0L
                var sourceDuration: Long = 0L
                var selectStart: Long = 0L
                var selectDuration: Long = 0L
                var originStart: Long = 0L
                var orgPath: String = ""
                var start: Long = 0L
                var startTime: Long = 0L
                var endTime: Long = 0L
                var duration: Long = 0L
                var url: String = ""
                var sourcePath: String = ""
                var startTargetRange: Long = 0L
                var durationTargetRange: Long = 0L
                var startSourceRange: Long = 0L
                var durationSourceRange: Long = 0L
                var sourceStartTimeUs: Long = 0L
                var sourceEndTimeUs: Long = 0L
                var editStartTimeUs: Long = 0L
                var editEndTimeUs: Long = 0L
                var originPath: String = ""
                var startDuration: Long = 0L
                var endDuration: Long = 0L
                var maxDuration: Long = 0L
                var parentOffset: Long = 0L
                // beginMessage must run before the loop, and its token must be handed to
                // endMessageAndGetUnknownFields afterwards. Together they bracket this message's
                // bytes and collect what readUnknownField buffers.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // Each branch must consume its field's payload, by decoding it or by
                    // readUnknownField, before nextTag is called again. Otherwise the following
                    // bytes would be misread.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> path = ProtoAdapter.STRING.decode(reader)
                        // INT64 keeps all 64 bits of the varint, so negative values written by
                        // encode come back unchanged.
                        2 -> sourceStart = ProtoAdapter.INT64.decode(reader)
                        3 -> sourceDuration = ProtoAdapter.INT64.decode(reader)
                        4 -> selectStart = ProtoAdapter.INT64.decode(reader)
                        5 -> selectDuration = ProtoAdapter.INT64.decode(reader)
                        6 -> originStart = ProtoAdapter.INT64.decode(reader)
                        7 -> orgPath = ProtoAdapter.STRING.decode(reader)
                        8 -> start = ProtoAdapter.INT64.decode(reader)
                        9 -> startTime = ProtoAdapter.INT64.decode(reader)
                        10 -> endTime = ProtoAdapter.INT64.decode(reader)
                        11 -> duration = ProtoAdapter.INT64.decode(reader)
                        12 -> url = ProtoAdapter.STRING.decode(reader)
                        13 -> sourcePath = ProtoAdapter.STRING.decode(reader)
                        14 -> startTargetRange = ProtoAdapter.INT64.decode(reader)
                        15 -> durationTargetRange = ProtoAdapter.INT64.decode(reader)
                        16 -> startSourceRange = ProtoAdapter.INT64.decode(reader)
                        17 -> durationSourceRange = ProtoAdapter.INT64.decode(reader)
                        18 -> sourceStartTimeUs = ProtoAdapter.INT64.decode(reader)
                        19 -> sourceEndTimeUs = ProtoAdapter.INT64.decode(reader)
                        20 -> editStartTimeUs = ProtoAdapter.INT64.decode(reader)
                        21 -> editEndTimeUs = ProtoAdapter.INT64.decode(reader)
                        22 -> originPath = ProtoAdapter.STRING.decode(reader)
                        23 -> startDuration = ProtoAdapter.INT64.decode(reader)
                        24 -> endDuration = ProtoAdapter.INT64.decode(reader)
                        25 -> maxDuration = ProtoAdapter.INT64.decode(reader)
                        // A tag above 26, or any tag this class does not define, falls through to
                        // readUnknownField. It ends up in unknownFields instead of being lost.
                        26 -> parentOffset = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes collected since beginMessage are attached here. They then
                // survive into newBuilder, copy, equals and re-encoding.
                return SelectRangeRes(path = path, sourceStart = sourceStart, sourceDuration = sourceDuration, selectStart = selectStart, selectDuration = selectDuration, originStart = originStart, orgPath = orgPath, start = start, startTime = startTime, endTime = endTime, duration = duration, url = url, sourcePath = sourcePath, startTargetRange = startTargetRange, durationTargetRange = durationTargetRange, startSourceRange = startSourceRange, durationSourceRange = durationSourceRange, sourceStartTimeUs = sourceStartTimeUs, sourceEndTimeUs = sourceEndTimeUs, editStartTimeUs = editStartTimeUs, editEndTimeUs = editEndTimeUs, originPath = originPath, startDuration = startDuration, endDuration = endDuration, maxDuration = maxDuration, parentOffset = parentOffset, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // No field is marked for redaction, so every known value is kept and only the unknown
            // bytes are cleared.
            override fun redact(value: SelectRangeRes): SelectRangeRes = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Lets the message travel through a Parcel using ADAPTER for both writing and reading. A
        // parceled copy therefore follows the same default-omission and unknown-field rules as the
        // wire form.
        @JvmField
        val CREATOR: Parcelable.Creator<SelectRangeRes> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Mutable counterpart with the same fields and defaults. Setters chain because each returns
     * the builder, and the public fields can also be assigned directly from Java.
     */
    class Builder : Message.Builder<SelectRangeRes, Builder>() {
        /**
         * Builder defaults equal the message defaults, so build() on a fresh Builder gives a
         * message that encodes to zero bytes.
         */
        @JvmField
        var path: String = ""

        @JvmField
        var sourceStart: Long = 0L

        @JvmField
        var sourceDuration: Long = 0L

        @JvmField
        var selectStart: Long = 0L

        @JvmField
        var selectDuration: Long = 0L

        @JvmField
        var originStart: Long = 0L

        @JvmField
        var orgPath: String = ""

        @JvmField
        var start: Long = 0L

        @JvmField
        var startTime: Long = 0L

        @JvmField
        var endTime: Long = 0L

        @JvmField
        var duration: Long = 0L

        @JvmField
        var url: String = ""

        @JvmField
        var sourcePath: String = ""

        @JvmField
        var startTargetRange: Long = 0L

        @JvmField
        var durationTargetRange: Long = 0L

        @JvmField
        var startSourceRange: Long = 0L

        @JvmField
        var durationSourceRange: Long = 0L

        @JvmField
        var sourceStartTimeUs: Long = 0L

        @JvmField
        var sourceEndTimeUs: Long = 0L

        @JvmField
        var editStartTimeUs: Long = 0L

        @JvmField
        var editEndTimeUs: Long = 0L

        @JvmField
        var originPath: String = ""

        @JvmField
        var startDuration: Long = 0L

        @JvmField
        var endDuration: Long = 0L

        @JvmField
        var maxDuration: Long = 0L

        @JvmField
        var parentOffset: Long = 0L

        /**
         * Each setter assigns its field and returns this builder through apply. No value is
         * checked, so any Long or String is accepted as given.
         */
        fun path(path: String) = apply { this.path = path }

        fun sourceStart(sourceStart: Long) = apply { this.sourceStart = sourceStart }

        fun sourceDuration(sourceDuration: Long) = apply { this.sourceDuration = sourceDuration }

        fun selectStart(selectStart: Long) = apply { this.selectStart = selectStart }

        fun selectDuration(selectDuration: Long) = apply { this.selectDuration = selectDuration }

        fun originStart(originStart: Long) = apply { this.originStart = originStart }

        fun orgPath(orgPath: String) = apply { this.orgPath = orgPath }

        fun start(start: Long) = apply { this.start = start }

        fun startTime(startTime: Long) = apply { this.startTime = startTime }

        fun endTime(endTime: Long) = apply { this.endTime = endTime }

        fun duration(duration: Long) = apply { this.duration = duration }

        fun url(url: String) = apply { this.url = url }

        fun sourcePath(sourcePath: String) = apply { this.sourcePath = sourcePath }

        fun startTargetRange(startTargetRange: Long) = apply { this.startTargetRange = startTargetRange }

        fun durationTargetRange(durationTargetRange: Long) = apply { this.durationTargetRange = durationTargetRange }

        fun startSourceRange(startSourceRange: Long) = apply { this.startSourceRange = startSourceRange }

        fun durationSourceRange(durationSourceRange: Long) = apply { this.durationSourceRange = durationSourceRange }

        fun sourceStartTimeUs(sourceStartTimeUs: Long) = apply { this.sourceStartTimeUs = sourceStartTimeUs }

        fun sourceEndTimeUs(sourceEndTimeUs: Long) = apply { this.sourceEndTimeUs = sourceEndTimeUs }

        fun editStartTimeUs(editStartTimeUs: Long) = apply { this.editStartTimeUs = editStartTimeUs }

        fun editEndTimeUs(editEndTimeUs: Long) = apply { this.editEndTimeUs = editEndTimeUs }

        fun originPath(originPath: String) = apply { this.originPath = originPath }

        fun startDuration(startDuration: Long) = apply { this.startDuration = startDuration }

        fun endDuration(endDuration: Long) = apply { this.endDuration = endDuration }

        fun maxDuration(maxDuration: Long) = apply { this.maxDuration = maxDuration }

        fun parentOffset(parentOffset: Long) = apply { this.parentOffset = parentOffset }

        /**
         * Creates a new immutable message from the current field values and any unknown bytes
         * added with addUnknownFields. Calling build() again after more setter calls gives a
         * second, separate message.
         */
        override fun build(): SelectRangeRes = SelectRangeRes(
            path = path,
            sourceStart = sourceStart,
            sourceDuration = sourceDuration,
            selectStart = selectStart,
            selectDuration = selectDuration,
            originStart = originStart,
            orgPath = orgPath,
            start = start,
            startTime = startTime,
            endTime = endTime,
            duration = duration,
            url = url,
            sourcePath = sourcePath,
            startTargetRange = startTargetRange,
            durationTargetRange = durationTargetRange,
            startSourceRange = startSourceRange,
            durationSourceRange = durationSourceRange,
            sourceStartTimeUs = sourceStartTimeUs,
            sourceEndTimeUs = sourceEndTimeUs,
            editStartTimeUs = editStartTimeUs,
            editEndTimeUs = editEndTimeUs,
            originPath = originPath,
            startDuration = startDuration,
            endDuration = endDuration,
            maxDuration = maxDuration,
            parentOffset = parentOffset,
            unknownFields = buildUnknownFields()
        )
    }
}

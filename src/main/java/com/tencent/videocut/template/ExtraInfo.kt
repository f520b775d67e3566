/*
 * Carries template metadata as a proto3 message built on the Wire library: a version string, a
 * list of feature strings, two optional sizes, a size ratio enum and an optional recorded time
 * range. Instances are immutable, and changes go through copy() or newBuilder() followed by
 * Builder.build(). The companion ADAPTER writes and parses the binary form, skipping fields at
 * their proto3 default. Tags it does not recognize are kept in unknownFields and written back on
 * re-encode. CREATOR moves the message through an Android Parcel using the same adapter.
 */
package com.tencent.videocut.template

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are left out of the encoding when they equal their default: empty
 * string, null, or SR_DEFAULT. unknownFields holds the raw bytes of tags that decoding did not
 * recognize.
 */
class ExtraInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val cutVersion: String = "",
    usedFeature: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.tencent.videocut.template.Size#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val renderSize: Size? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.tencent.videocut.template.Size#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val natureSize: Size? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.tencent.videocut.template.MediaSizeRatio#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sizeRatio: MediaSizeRatio = MediaSizeRatio.SR_DEFAULT,
    @field:WireField(
        tag = 6,
        adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val recordTimeRange: TimeRange? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ExtraInfo, ExtraInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Stored as an immutable copy, so later changes to the list passed in, such as the mutable
     * list that decode fills, cannot alter this message.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    val usedFeature: List<String> = immutableCopyOf("usedFeature", usedFeature)

    /**
     * Builds a new instance in which every omitted argument, including the unknown bytes, defaults
     * to this message's value.
     */
    fun copy(
        cutVersion: String = this.cutVersion,
        usedFeature: List<String> = this.usedFeature,
        renderSize: Size? = this.renderSize,
        natureSize: Size? = this.natureSize,
        sizeRatio: MediaSizeRatio = this.sizeRatio,
        recordTimeRange: TimeRange? = this.recordTimeRange,
        unknownFields: ByteString = this.unknownFields
    ): ExtraInfo = ExtraInfo(cutVersion, usedFeature, renderSize, natureSize, sizeRatio,
        recordTimeRange, unknownFields)

    /**
     * Two messages are equal only if every field and the preserved unknown bytes match;
     * unknownFields is compared first.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExtraInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (cutVersion != other.cutVersion) return false
        if (usedFeature != other.usedFeature) return false
        if (renderSize != other.renderSize) return false
        if (natureSize != other.natureSize) return false
        if (sizeRatio != other.sizeRatio) return false
        if (recordTimeRange != other.recordTimeRange) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really comes out as 0 is rehashed on every call. Each field is folded in
     * with multiplier 37, and null message fields count as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + cutVersion.hashCode()
            result = result * 37 + usedFeature.hashCode()
            result = result * 37 + (renderSize?.hashCode() ?: 0)
            result = result * 37 + (natureSize?.hashCode() ?: 0)
            result = result * 37 + sizeRatio.hashCode()
            result = result * 37 + (recordTimeRange?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Strings go through sanitize for escaping. The empty list and null messages are left out,
     * while cutVersion and sizeRatio are always printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """cutVersion=${sanitize(cutVersion)}"""
        if (usedFeature.isNotEmpty()) result += """usedFeature=${sanitize(usedFeature)}"""
        if (renderSize != null) result += """renderSize=$renderSize"""
        if (natureSize != null) result += """natureSize=$natureSize"""
        result += """sizeRatio=$sizeRatio"""
        if (recordTimeRange != null) result += """recordTimeRange=$recordTimeRange"""
        return result.joinToString(prefix = "ExtraInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so editing the builder leaves
     * this message untouched.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.cutVersion = cutVersion
        builder.usedFeature = usedFeature
        builder.renderSize = renderSize
        builder.natureSize = natureSize
        builder.sizeRatio = sizeRatio
        builder.recordTimeRange = recordTimeRange
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Mutable counterpart for step-by-step or Java construction. Each setter returns the builder
     * for chaining, and build() passes the fields through the ExtraInfo constructor, which makes
     * the immutable list copy.
     */
    class Builder : Message.Builder<ExtraInfo, Builder>() {
        @JvmField
        var cutVersion: String = ""

        @JvmField
        var usedFeature: List<String> = emptyList()

        @JvmField
        var renderSize: Size? = null

        @JvmField
        var natureSize: Size? = null

        @JvmField
        var sizeRatio: MediaSizeRatio = MediaSizeRatio.SR_DEFAULT

        @JvmField
        var recordTimeRange: TimeRange? = null

        fun cutVersion(cutVersion: String): Builder {
            this.cutVersion = cutVersion
            return this
        }

        fun usedFeature(usedFeature: List<String>): Builder {
            // Rejects a list with null elements at this point, because until build() the builder
            // holds the list exactly as it was given.
            checkElementsNotNull(usedFeature)
            this.usedFeature = usedFeature
            return this
        }

        fun renderSize(renderSize: Size?): Builder {
            this.renderSize = renderSize
            return this
        }

        fun natureSize(natureSize: Size?): Builder {
            this.natureSize = natureSize
            return this
        }

        fun sizeRatio(sizeRatio: MediaSizeRatio): Builder {
            this.sizeRatio = sizeRatio
            return this
        }

        fun recordTimeRange(recordTimeRange: TimeRange?): Builder {
            this.recordTimeRange = recordTimeRange
            return this
        }

        /**
         * Unknown bytes carried in by newBuilder() or addUnknownFields come back through
         * buildUnknownFields().
         */
        override fun build(): ExtraInfo = ExtraInfo(cutVersion, usedFeature, renderSize,
            natureSize, sizeRatio, recordTimeRange, buildUnknownFields())
    }

    companion object {
        /**
         * Length-delimited proto3 adapter identified by its type URL. encodedSize and encode must
         * skip exactly the same defaulted fields, or the length prefix written for a nested
         * ExtraInfo would not match the bytes that follow it.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ExtraInfo> = object : ProtoAdapter<ExtraInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ExtraInfo::class,
            "type.googleapis.com/tvc.protocol.template.ExtraInfo",
            Syntax.PROTO_3,
            null
        ) {
            // Adds the tagged sizes of the non-default fields to the raw unknown bytes. Example:
            // cutVersion "1.0" adds one key byte, one length byte and three data bytes, 5 in
            // total, while an empty usedFeature adds 0.
            override fun encodedSize(value: ExtraInfo): Int {
                var size = value.unknownFields.size
                if (value.cutVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.cutVersion)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.usedFeature)
                if (value.renderSize != null) size += Size.ADAPTER.encodedSizeWithTag(3,
                    value.renderSize)
                if (value.natureSize != null) size += Size.ADAPTER.encodedSizeWithTag(4,
                    value.natureSize)
                if (value.sizeRatio != MediaSizeRatio.SR_DEFAULT) size += MediaSizeRatio.ADAPTER
                    .encodedSizeWithTag(5, value.sizeRatio)
                if (value.recordTimeRange != null) size += TimeRange.ADAPTER.encodedSizeWithTag(6,
                    value.recordTimeRange)
                return size
            }

            // Writes the known fields in tag order and appends the unknown bytes last, so a
            // decode-then-encode round trip keeps unrecognized tags.
            override fun encode(writer: ProtoWriter, value: ExtraInfo) {
                if (value.cutVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.cutVersion)
                // Written without a condition: each string becomes its own tag-2 entry, so an
                // empty list emits nothing.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.usedFeature)
                if (value.renderSize != null) Size.ADAPTER.encodeWithTag(writer, 3,
                    value.renderSize)
                if (value.natureSize != null) Size.ADAPTER.encodeWithTag(writer, 4,
                    value.natureSize)
                if (value.sizeRatio != MediaSizeRatio.SR_DEFAULT) MediaSizeRatio.ADAPTER
                    .encodeWithTag(writer, 5, value.sizeRatio)
                if (value.recordTimeRange != null) TimeRange.ADAPTER.encodeWithTag(writer, 6,
                    value.recordTimeRange)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts at its proto3 default, so a tag missing from the input leaves
            // that default in place. A singular tag that appears more than once keeps its last
            // value, and each tag-2 occurrence appends one string.
            override fun decode(reader: ProtoReader): ExtraInfo {
                var cutVersion: String = ""
                var usedFeature = mutableListOf<String>()
                var renderSize: Size? = null
                var natureSize: Size? = null
                var sizeRatio: MediaSizeRatio = MediaSizeRatio.SR_DEFAULT
                var recordTimeRange: TimeRange? = null
                // forEachTag returns the bytes of the tags passed to readUnknownField, and those
                // become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> cutVersion = ProtoAdapter.STRING.decode(reader)
                        2 -> usedFeature.add(ProtoAdapter.STRING.decode(reader))
                        3 -> renderSize = Size.ADAPTER.decode(reader)
                        4 -> natureSize = Size.ADAPTER.decode(reader)
                        // A varint matching no MediaSizeRatio constant leaves sizeRatio at
                        // SR_DEFAULT and is saved as an unknown field, so re-encoding still writes
                        // the original number.
                        5 -> try {
                            sizeRatio = MediaSizeRatio.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> recordTimeRange = TimeRange.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExtraInfo(
                    cutVersion = cutVersion,
                    usedFeature = usedFeature,
                    renderSize = renderSize,
                    natureSize = natureSize,
                    sizeRatio = sizeRatio,
                    recordTimeRange = recordTimeRange,
                    unknownFields = unknownFields
                )
            }

            // Replaces each nested message with its own redacted form and drops the unknown bytes;
            // cutVersion, usedFeature and sizeRatio are kept as they are.
            override fun redact(value: ExtraInfo): ExtraInfo = value.copy(
                renderSize = value.renderSize?.let(Size.ADAPTER::redact),
                natureSize = value.natureSize?.let(Size.ADAPTER::redact),
                recordTimeRange = value.recordTimeRange?.let(TimeRange.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * The Parcel form is the binary encoding produced and read by ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraInfo> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

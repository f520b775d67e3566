/*
 * Defines an immutable Wire message with three proto3 scalar fields, the adapter that sizes,
 * writes and reads it in protobuf wire format, and a Builder. When encoding, ADAPTER skips any
 * field equal to its default and then appends the preserved unknown bytes. When decoding, it
 * starts from those defaults and overwrites each field as its tag arrives. newBuilder and
 * Builder.build carry the values and unknown fields in both directions, and CREATOR reuses
 * ADAPTER, so parceling uses the same bytes. hashCode is computed once and cached in the base
 * class.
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

/** A beat point on an audio track. */
class AudioPoint(
    type: String = "",
    timeUs: Long = 0L,
    index: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AudioPoint, AudioPoint.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1. OMIT_IDENTITY means an empty string is never written, so after a round trip an empty
     * type and an absent one look the same.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val type: String = type

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val timeUs: Long = timeUs

    /**
     * Tag 3. A negative index still costs ten bytes, because INT32 is sign-extended to a 64-bit
     * varint.
     */
    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val index: Int = index

    /**
     * Copies the unknown bytes too, so newBuilder().build() keeps tags this class cannot read.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.timeUs = timeUs
        builder.index = index
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part, so two points with the same three fields but different unknown tags
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AudioPoint) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (timeUs != other.timeUs) return false
        if (index != other.index) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero marks the hash as not yet computed; a result that happens to be zero is simply
        // recomputed on each call. Int overflow wraps silently.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + timeUs.hashCode()
            result = result * 37 + index.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("type=${sanitize(type)}")
        result.add("timeUs=$timeUs")
        result.add("index=$index")
        // Only the string goes through sanitize; numbers print directly, e.g. "timeUs=1500,
        // index=3" inside the braces.
        return result.joinToString(prefix = "AudioPoint{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults are the current values, so only the named arguments change; redact uses this to
     * drop unknown fields.
     */
    fun copy(
        type: String = this.type,
        timeUs: Long = this.timeUs,
        index: Int = this.index,
        unknownFields: ByteString = this.unknownFields
    ): AudioPoint = AudioPoint(
        type = type, timeUs = timeUs, index = index, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<AudioPoint> = object : ProtoAdapter<AudioPoint>(
            FieldEncoding.LENGTH_DELIMITED,
            AudioPoint::class,
            "type.googleapis.com/publisher.AudioPoint",
            Syntax.PROTO_3,
            null
        ) {
            // Must apply the same skip conditions as encode, or the length prefixes written for
            // nested messages go wrong. Example: only index=3 set gives one key byte plus one
            // value byte, 2, plus the unknown bytes.
            override fun encodedSize(value: AudioPoint): Int {
                var size = value.unknownFields.size
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                if (value.timeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timeUs)
                if (value.index != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.index)
                return size
            }

            // Known fields go out in tag order 1 to 3, and all unknown bytes follow them, whatever
            // order they had on input.
            override fun encode(writer: ProtoWriter, value: AudioPoint) {
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                if (value.timeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timeUs)
                if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.index)
                writer.writeBytes(value.unknownFields)
            }

            // A missing tag leaves its default; a repeated tag keeps the last value read.
            override fun decode(reader: ProtoReader): AudioPoint {
                var type: String = ""
                var timeUs: Long = 0L
                var index: Int = 0
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> type = ProtoAdapter.STRING.decode(reader)
                        2 -> timeUs = ProtoAdapter.INT64.decode(reader)
                        3 -> index = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage must be passed back here to collect the unknown
                // fields gathered while reading.
                return AudioPoint(type = type, timeUs = timeUs, index = index, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // All three fields are kept; only the unknown bytes are dropped, since there are no
            // nested messages to redact.
            override fun redact(value: AudioPoint): AudioPoint = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AudioPoint> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Builder defaults match the constructor defaults, and build does no validation.
     */
    class Builder : Message.Builder<AudioPoint, Builder>() {
        @JvmField
        var type: String = ""

        @JvmField
        var timeUs: Long = 0L

        @JvmField
        var index: Int = 0

        fun type(type: String) = apply { this.type = type }

        fun timeUs(timeUs: Long) = apply { this.timeUs = timeUs }

        fun index(index: Int) = apply { this.index = index }

        override fun build(): AudioPoint = AudioPoint(
            type = type,
            timeUs = timeUs,
            index = index,
            unknownFields = buildUnknownFields()
        )
    }
}

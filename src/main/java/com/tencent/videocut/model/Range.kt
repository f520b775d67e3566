/*
 * Holds a pair of 64-bit times as an immutable proto3 message that can be encoded, decoded,
 * compared and passed through Android parcels. Changes go through copy() or newBuilder(), whose
 * Builder collects the fields and builds a new Range. The companion ADAPTER does the wire work.
 * encode and encodedSize skip any field left at zero, and decode restores zero for absent tags, so
 * a zero time and a missing one look the same. Tags other than 1 and 2 survive a decode–encode
 * round trip as unknownFields.
 */
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

class Range(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 1
    )
    @JvmField val startTime: Long = 0L,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 2
    )
    @JvmField val endTime: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Range, Range.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries unknownFields into the builder too, so calling build() on an unchanged builder
     * yields a Range equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.startTime = startTime
        builder.endTime = endTime
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Range) return false
        // Unknown fields count toward equality, so two ranges with the same times differ if one
        // was decoded with extra tags.
        if (unknownFields != other.unknownFields) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. For
        // unknown-field hash h, startTime 5 and endTime 7, it is (h*37+5)*37+7.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + startTime.hashCode()
            result = result * 37 + endTime.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """startTime=$startTime"""
        result += """endTime=$endTime"""
        return result.joinToString(prefix = "Range{", separator = ", ", postfix = "}")
    }

    fun copy(
        startTime: Long = this.startTime,
        endTime: Long = this.endTime,
        unknownFields: ByteString = this.unknownFields
    ): Range = Range(startTime, endTime, unknownFields)

    class Builder : Message.Builder<Range, Builder>() {
        @JvmField
        var startTime: Long = 0L

        @JvmField
        var endTime: Long = 0L

        fun startTime(startTime: Long): Builder {
            this.startTime = startTime
            return this
        }

        fun endTime(endTime: Long): Builder {
            this.endTime = endTime
            return this
        }

        override fun build(): Range = Range(
            startTime = startTime,
            endTime = endTime,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Range> = object : ProtoAdapter<Range>(
            FieldEncoding.LENGTH_DELIMITED,
            Range::class,
            "type.googleapis.com/publisher.Range",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: Range): Int {
                var size = value.unknownFields.size
                // Each non-zero field costs a one-byte key plus its varint. A startTime of 5 adds
                // 2 bytes and an endTime of 300 adds 3, while a negative time takes a 10-byte
                // varint.
                if (value.startTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.startTime)
                if (value.endTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.endTime)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Range) {
                if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startTime)
                if (value.endTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.endTime)
                // Unknown fields are appended after the known ones, byte for byte as they were
                // read.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Range {
                var startTime: Long = 0L
                var endTime: Long = 0L
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message, and a repeated tag simply
                    // overwrites the earlier value.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> startTime = ProtoAdapter.INT64.decode(reader)
                        2 -> endTime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Range(
                    startTime = startTime,
                    endTime = endTime,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown fields are dropped; both times are kept.
            override fun redact(value: Range): Range = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels carry the message in its encoded form by way of ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Range> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

/*
 * Pairs a 64-bit timestamp with a TimeMarkType as an immutable Wire protobuf message in proto3
 * syntax. Its ADAPTER omits each field when it holds its default and keeps unrecognized bytes for
 * re-encoding. When decoding, an enum number that TimeMarkType does not define is stored as an
 * unknown varint instead of failing. Builder, copy and CREATOR follow the same pattern as the
 * other messages in this package.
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
import okio.ByteString

/** A marked time point of a resource. */
class TimeMark(
    timestamp: Long = 0L,
    type: TimeMarkType = TimeMarkType.FRAGMENTANCHORTYPE_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TimeMark, TimeMark.Builder>(ADAPTER, unknownFields) {
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * INT64 on tag 1. The value 0 is never written, and no unit is enforced here.
     */
    val timestamp: Long = timestamp

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.tencent.videocut.model.TimeMarkType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * FRAGMENTANCHORTYPE_NONE is the default and is not written, so an explicit NONE and a missing
     * tag decode to the same value.
     */
    val type: TimeMarkType = type

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.timestamp = timestamp
        builder.type = type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimeMark) return false
        if (unknownFields != other.unknownFields) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Cached in the superclass slot, using 0 as "not computed". The hash combines the unknown
     * bytes, the timestamp and the enum with a multiplier of 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + type.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("timestamp=$timestamp")
        result.add("type=$type")
        return result.joinToString(prefix = "TimeMark{", separator = ", ", postfix = "}")
    }

    fun copy(
        timestamp: Long = this.timestamp,
        type: TimeMarkType = this.type,
        unknownFields: ByteString = this.unknownFields
    ): TimeMark = TimeMark(
        timestamp = timestamp, type = type, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TimeMark> = object : ProtoAdapter<TimeMark>(
            FieldEncoding.LENGTH_DELIMITED,
            TimeMark::class,
            "type.googleapis.com/publisher.TimeMark",
            Syntax.PROTO_3,
            null
        ) {
            // Mirrors encode's skip conditions. Example: timestamp 1000 with type NONE gives a
            // 1-byte key plus a 2-byte varint, for a total of 3 bytes plus any unknown bytes.
            override fun encodedSize(value: TimeMark): Int {
                var size = value.unknownFields.size
                if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
                if (value.type != TimeMarkType.FRAGMENTANCHORTYPE_NONE) size += TimeMarkType.ADAPTER.encodedSizeWithTag(2, value.type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimeMark) {
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
                if (value.type != TimeMarkType.FRAGMENTANCHORTYPE_NONE) TimeMarkType.ADAPTER.encodeWithTag(writer, 2, value.type)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TimeMark {
                var timestamp: Long = 0L
                var type: TimeMarkType = TimeMarkType.FRAGMENTANCHORTYPE_NONE
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        // If the wire number has no TimeMarkType constant, the exception carries
                        // that number. It is re-recorded as an unknown varint under tag 2, so it
                        // survives re-encoding, while type keeps its earlier or default value.
                        2 -> try {
                            type = TimeMarkType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimeMark(timestamp = timestamp, type = type, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Only the unknown bytes are removed. The timestamp and type are kept.
            override fun redact(value: TimeMark): TimeMark = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimeMark> = AndroidMessage.newCreator(ADAPTER)
    }

    class Builder : Message.Builder<TimeMark, Builder>() {
        @JvmField
        var timestamp: Long = 0L

        @JvmField
        var type: TimeMarkType = TimeMarkType.FRAGMENTANCHORTYPE_NONE

        fun timestamp(timestamp: Long) = apply { this.timestamp = timestamp }

        fun type(type: TimeMarkType) = apply { this.type = type }

        /**
         * Builds without validation, attaching any unknown bytes the builder holds.
         */
        override fun build(): TimeMark = TimeMark(
            timestamp = timestamp,
            type = type,
            unknownFields = buildUnknownFields()
        )
    }
}

/*
 * Wire proto3 message for a time span. startTime and duration are written as INT64 varints only
 * when nonzero, with the unknown fields appended after them; decode reads tags 1 and 2 into them
 * and keeps any other tag as unknown. Values pass through as given, so a negative duration decodes
 * unchanged.
 */
package com.tencent.tavcut.composition.model.component

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A span on the composition's time axis in microseconds: where it starts and how long it lasts.
 */
class TimeRange(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val startTime: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val duration: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TimeRange, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin; Java callers get an AssertionError.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimeRange) return false
        // Unknown fields take part, so equal times with different kept bytes are unequal.
        return unknownFields == other.unknownFields && startTime == other.startTime && duration == other.duration
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // 0 marks the cache as empty; immutability keeps a cached value valid.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + startTime.hashCode()
            result = result * 37 + duration.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = "TimeRange{startTime=$startTime, duration=$duration}"

    fun copy(
        startTime: Long = this.startTime,
        duration: Long = this.duration,
        unknownFields: ByteString = this.unknownFields
    ): TimeRange = TimeRange(startTime, duration, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TimeRange> = object : ProtoAdapter<TimeRange>(
            FieldEncoding.LENGTH_DELIMITED,
            TimeRange::class,
            "type.googleapis.com/publisher.TimeRange",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: TimeRange): Int {
                var size = value.unknownFields.size
                // Example: TimeRange(0, 3_000_000) costs 5 bytes, since startTime 0 is left out
                // and 3,000,000 needs a one-byte tag plus a 4-byte varint; any negative value
                // needs 10 varint bytes.
                if (value.startTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.startTime)
                if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.duration)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TimeRange) {
                // Must skip exactly the fields encodedSize skipped, or the length prefix written
                // for the message would not match its bytes.
                if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startTime)
                if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TimeRange {
                var startTime = 0L
                var duration = 0L
                // Fields missing from the bytes stay 0L; a repeated tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> startTime = ProtoAdapter.INT64.decode(reader)
                        2 -> duration = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TimeRange(startTime, duration, unknownFields)
            }

            // Keeps both times; only the unknown fields are dropped.
            override fun redact(value: TimeRange): TimeRange = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimeRange> = AndroidMessage.newCreator(ADAPTER)
    }
}

/*
 * A proto3 message holding one point of a speed curve: a time and a speed value, plus any
 * unrecognised fields kept as raw bytes. ADAPTER does all encoding, decoding and sizing, and
 * CREATOR reuses it for Parcel transport. Instances are immutable, so changes go through copy in
 * Kotlin or through Builder.
 */
package com.tencent.tavcut.composition.model.component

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

class SpeedCtrlPoint(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val time: Long = 0L,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val speed: Float = 0f,

    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SpeedCtrlPoint, SpeedCtrlPoint.Builder>(ADAPTER, unknownFields) {
    /**
     * HIDDEN keeps this out of Kotlin callers, who use copy, while Java callers still get a
     * pre-filled Builder that includes the unknown fields.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.time = time
        builder.speed = speed
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields count toward equality, so points with equal time and speed but different
     * preserved bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpeedCtrlPoint) return false
        if (unknownFields != other.unknownFields) return false
        if (time != other.time) return false
        if (speed != other.speed) return false
        return true
    }

    /**
     * The hash is cached in the base-class field, and a result that works out to exactly 0 looks
     * uncomputed, so it is recalculated on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + time.hashCode()
            result = result * 37 + speed.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """time=$time"""
        result += """speed=$speed"""
        return result.joinToString(prefix = "SpeedCtrlPoint{", separator = ", ", postfix = "}")
    }

    fun copy(
        time: Long = this.time,
        speed: Float = this.speed,
        unknownFields: ByteString = this.unknownFields
    ): SpeedCtrlPoint = SpeedCtrlPoint(time, speed, unknownFields)

    /**
     * Fields start at the proto3 defaults, so an untouched Builder builds a point equal to
     * SpeedCtrlPoint().
     */
    class Builder : Message.Builder<SpeedCtrlPoint, Builder>() {
        @JvmField
        var time: Long = 0L

        @JvmField
        var speed: Float = 0f

        fun time(time: Long): Builder {
            this.time = time
            return this
        }

        fun speed(speed: Float): Builder {
            this.speed = speed
            return this
        }

        override fun build(): SpeedCtrlPoint {
            return SpeedCtrlPoint(time = time, speed = speed, unknownFields = buildUnknownFields())
        }
    }

    companion object {
        const val serialVersionUID: Long = 0L

        /**
         * Fields equal to the proto3 default are skipped in both encodedSize and encode, and the
         * two checks must stay identical or the declared size will not match the bytes written.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SpeedCtrlPoint> =
            object : ProtoAdapter<SpeedCtrlPoint>(
                FieldEncoding.LENGTH_DELIMITED,
                SpeedCtrlPoint::class,
                "type.googleapis.com/publisher.SpeedCtrlPoint",
                Syntax.PROTO_3,
                null
            ) {
                override fun encodedSize(value: SpeedCtrlPoint): Int {
                    var size = value.unknownFields.size
                    // Example: time = 1000 and speed = 1.5f give 3 bytes for field 1 (a key byte
                    // plus a two-byte varint) and 5 for field 2 (a key byte plus a fixed four-byte
                    // float), 8 in all.
                    if (value.time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.time)
                    if (value.speed != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2,
                        value.speed)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: SpeedCtrlPoint) {
                    if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.time)
                    if (value.speed != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.speed)
                    // Unknown fields go last, so bytes not recognised on decode are written back
                    // on re-encode.
                    writer.writeBytes(value.unknownFields)
                }

                // Absent fields keep their defaults, so a missing time and an explicit 0 decode
                // the same way, and if a tag repeats the last value wins.
                override fun decode(reader: ProtoReader): SpeedCtrlPoint {
                    var time: Long = 0L
                    var speed: Float = 0f
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> time = ProtoAdapter.INT64.decode(reader)
                            2 -> speed = ProtoAdapter.FLOAT.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SpeedCtrlPoint(
                        time = time,
                        speed = speed,
                        unknownFields = unknownFields
                    )
                }

                // Redaction only strips the unknown fields, and time and speed are kept.
                override fun redact(value: SpeedCtrlPoint): SpeedCtrlPoint = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        @JvmField
        val CREATOR: Parcelable.Creator<SpeedCtrlPoint> = AndroidMessage.newCreator(ADAPTER)
    }
}

/*
 * Holds two 32-bit floats, x and y, as a proto3 message with Wire encoding and Android Parcel
 * support. ADAPTER writes each coordinate under tag 1 or 2 only when it is not 0f, then appends
 * the kept unknown fields. decode reverses this, and coordinates that are absent come back as 0f.
 * Builder, newBuilder and copy all lead to the same constructor, and CREATOR moves instances
 * through a Parcel by way of ADAPTER.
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

/** A point in floating point. */
class PointF(
    x: Float = 0f,
    y: Float = 0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PointF, PointF.Builder>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY makes 0f mean unset. Since -0f compares equal to 0f, a negative zero is not
     * written either and decodes as 0f.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val x: Float = x

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val y: Float = y

    /**
     * Copies both coordinates and the kept unknown fields, so build() on the untouched builder
     * gives an equal point.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.x = x
        builder.y = y
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields count towards equality, so two points with the same coordinates but different
     * unrecognised bytes from decoding are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PointF) return false
        if (unknownFields != other.unknownFields) return false
        if (x != other.x) return false
        if (y != other.y) return false
        return true
    }

    /**
     * Cached in the inherited hashCode slot, with 0 meaning not yet computed. Starting from the
     * unknown-field hash, each coordinate's Float hash is added after multiplying by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + x.hashCode()
            result = result * 37 + y.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both coordinates are always printed, even when they are 0f and would be left out of the
     * encoding.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("x=$x")
        result.add("y=$y")
        return result.joinToString(prefix = "PointF{", separator = ", ", postfix = "}")
    }

    fun copy(
        x: Float = this.x,
        y: Float = this.y,
        unknownFields: ByteString = this.unknownFields
    ): PointF = PointF(
        x = x, y = y, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<PointF> = object : ProtoAdapter<PointF>(
            FieldEncoding.LENGTH_DELIMITED,
            PointF::class,
            "type.googleapis.com/publisher.PointF",
            Syntax.PROTO_3,
            null
        ) {
            // FLOAT uses a fixed 4-byte wire form. For x = 1.5f and y = 0f the result is 1 tag
            // byte plus 4 bytes = 5, plus the length of unknownFields; y adds nothing.
            override fun encodedSize(value: PointF): Int {
                var size = value.unknownFields.size
                if (value.x != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.x)
                if (value.y != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.y)
                return size
            }

            // Skips coordinates exactly where encodedSize does, then writes the unknown-field
            // bytes last so they are passed on unchanged.
            override fun encode(writer: ProtoWriter, value: PointF) {
                if (value.x != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x)
                if (value.y != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y)
                writer.writeBytes(value.unknownFields)
            }

            // beginMessage and endMessageAndGetUnknownFields must bracket the loop, which ends
            // when nextTag returns -1. A repeated tag keeps its last value, and tags other than 1
            // and 2 are kept as unknown fields.
            override fun decode(reader: ProtoReader): PointF {
                var x: Float = 0f
                var y: Float = 0f
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> x = ProtoAdapter.FLOAT.decode(reader)
                        2 -> y = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PointF(x = x, y = y, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Drops only the unknown fields; x and y carry no redaction mark and are kept as they
            // are.
            override fun redact(value: PointF): PointF = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcel support encodes and decodes through ADAPTER, so unknown fields survive
        // parcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<PointF> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Both fields start at 0f, matching the constructor defaults. build() adds the bytes collected
     * by addUnknownFields, for example those that newBuilder copied in.
     */
    class Builder : Message.Builder<PointF, Builder>() {
        @JvmField
        var x: Float = 0f

        @JvmField
        var y: Float = 0f

        fun x(x: Float) = apply { this.x = x }

        fun y(y: Float) = apply { this.y = y }

        override fun build(): PointF = PointF(
            x = x,
            y = y,
            unknownFields = buildUnknownFields()
        )
    }
}

/*
 * Holds a pair of Float values as an immutable proto3 message and converts it to and from the
 * protobuf wire format through the ADAPTER in the companion object. Encoding and sizing apply the
 * same zero checks, so both leave out a field equal to 0f. Decoding starts from 0f, so an omitted
 * field and a zero field read back the same. Changes go through newBuilder or copy, which carry
 * the unknown fields along, and CREATOR reuses ADAPTER to move instances through an Android
 * Parcel.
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

/** Width and height in floating point. */
class SizeF(
    width: Float = 0f,
    height: Float = 0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SizeF, SizeF.Builder>(ADAPTER, unknownFields) {
    /**
     * Written under tag 1 as a 4-byte fixed32 float. A value of 0f is not written, and neither is
     * -0f, because Kotlin compares the two as equal here; either one decodes as 0f.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val width: Float = width

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val height: Float = height

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.width = width
        builder.height = height
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SizeF) return false
        if (unknownFields != other.unknownFields) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base message's hashCode slot, where 0 means not yet computed.
        // A hash that happens to work out to 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("width=$width")
        result.add("height=$height")
        return result.joinToString(prefix = "SizeF{", separator = ", ", postfix = "}")
    }

    fun copy(
        width: Float = this.width,
        height: Float = this.height,
        unknownFields: ByteString = this.unknownFields
    ): SizeF = SizeF(
        width = width, height = height, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SizeF> = object : ProtoAdapter<SizeF>(
            FieldEncoding.LENGTH_DELIMITED,
            SizeF::class,
            "type.googleapis.com/publisher.SizeF",
            Syntax.PROTO_3,
            null
        ) {
            // Must agree byte for byte with encode. For width 1.5f and height 0f this gives one
            // key byte plus four float bytes, so 5 plus the size of any unknown fields.
            override fun encodedSize(value: SizeF): Int {
                var size = value.unknownFields.size
                if (value.width != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.width)
                if (value.height != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.height)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SizeF) {
                if (value.width != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.width)
                if (value.height != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.height)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SizeF {
                var width: Float = 0f
                var height: Float = 0f
                // beginMessage returns a token that endMessageAndGetUnknownFields needs at the end
                // to hand back every field that readUnknownField skipped. If a tag appears twice,
                // the later value wins.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> width = ProtoAdapter.FLOAT.decode(reader)
                        2 -> height = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SizeF(width = width, height = height, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Only the unknown fields are dropped, since neither float is marked for redaction.
            override fun redact(value: SizeF): SizeF = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SizeF> = AndroidMessage.newCreator(ADAPTER)
    }

    class Builder : Message.Builder<SizeF, Builder>() {
        @JvmField
        var width: Float = 0f

        @JvmField
        var height: Float = 0f

        fun width(width: Float) = apply { this.width = width }

        fun height(height: Float) = apply { this.height = height }

        override fun build(): SizeF = SizeF(
            width = width,
            height = height,
            unknownFields = buildUnknownFields()
        )
    }
}

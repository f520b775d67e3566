/*
 * Wire proto3 message for a width and height. A zero dimension is left out of both encodedSize and
 * encode, the unknown fields follow, and decode starts each dimension at 0, so a missing one reads
 * back as 0; hashCode caches its result in the Message base.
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
 * A width and height in pixels.
 */
class Size(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val width: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val height: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Size, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin; Java callers get an AssertionError, as no builder exists.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Size) return false
        // Unknown fields count, so two sizes with the same dimensions but different kept bytes are
        // unequal.
        return unknownFields == other.unknownFields && width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Computed once from the unknown fields and both dimensions; a result of 0 is computed
        // again on the next call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = "Size{width=$width, height=$height}"

    fun copy(
        width: Int = this.width,
        height: Int = this.height,
        unknownFields: ByteString = this.unknownFields
    ): Size = Size(width, height, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Size> = object : ProtoAdapter<Size>(
            FieldEncoding.LENGTH_DELIMITED,
            Size::class,
            "type.googleapis.com/publisher.Size",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: Size): Int {
                var size = value.unknownFields.size
                // INT32 is a varint: a 1920x1080 size costs 3 bytes per field (1 tag byte, 2 value
                // bytes), 6 in all; a negative value takes 10 value bytes.
                if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
                if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Size) {
                if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
                if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Size {
                var width = 0
                var height = 0
                // Tags other than 1 and 2 are kept as unknown fields; a repeated tag keeps its
                // last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> width = ProtoAdapter.INT32.decode(reader)
                        2 -> height = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Size(width, height, unknownFields)
            }

            // Only the unknown fields are cleared; width and height stay.
            override fun redact(value: Size): Size = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Size> = AndroidMessage.newCreator(ADAPTER)
    }
}

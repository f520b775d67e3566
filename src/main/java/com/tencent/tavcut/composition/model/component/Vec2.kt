/*
 * Wire proto3 message for an x/y pair. Each coordinate is written as a tag plus four fixed bytes
 * only when it is not 0f, and the unknown fields follow; decode restores an omitted coordinate as
 * 0f. equals and the cached hashCode include the unknown fields.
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

/** A two-dimensional vector: a point, a size or a scale on the canvas. */
class Vec2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val x: Float = 0f,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val y: Float = 0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Vec2, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin; Java callers get an AssertionError, as the builder type is Nothing.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Vec2) return false
        return unknownFields == other.unknownFields && x == other.x && y == other.y
    }

    override fun hashCode(): Int {
        // Reads the cache in the Message base; 0 means nothing is stored yet.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + x.hashCode()
            result = result * 37 + y.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = "Vec2{x=$x, y=$y}"

    fun copy(x: Float = this.x, y: Float = this.y, unknownFields: ByteString = this.unknownFields): Vec2 =
        Vec2(x, y, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Vec2> = object : ProtoAdapter<Vec2>(
            FieldEncoding.LENGTH_DELIMITED,
            Vec2::class,
            "type.googleapis.com/publisher.Vec2",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: Vec2): Int {
                var size = value.unknownFields.size
                // Example: Vec2(0.5f, 0f) measures 5 bytes, one tag byte and four float bytes,
                // because y is 0f and is left out.
                if (value.x != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.x)
                if (value.y != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.y)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Vec2) {
                if (value.x != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x)
                if (value.y != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y)
                // Written last and unchanged, so fields this class does not know survive a decode
                // and encode.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Vec2 {
                var x = 0f
                var y = 0f
                // Tags besides 1 and 2 go to readUnknownField, whose bytes forEachTag returns at
                // the end.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> x = ProtoAdapter.FLOAT.decode(reader)
                        2 -> y = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Vec2(x, y, unknownFields)
            }

            // Only the unknown fields are cleared; x and y are kept.
            override fun redact(value: Vec2): Vec2 = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Parcels through ADAPTER, so a parcel holds the same bytes encode would write.
        @JvmField
        val CREATOR: Parcelable.Creator<Vec2> = AndroidMessage.newCreator(ADAPTER)
    }
}

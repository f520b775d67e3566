/*
 * Wire proto3 message for a rectangle. encodedSize and encode both skip any edge equal to 0f and
 * then append the unknown fields, so the size they report matches the bytes written; decode starts
 * every edge at 0f, so an omitted edge reads back as 0f. equals compares the unknown fields and
 * all four edges, and hashCode caches its result in the Message base.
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
 * A rectangle by its edges (left, top, right, bottom).
 */
class Rect(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY)
    @JvmField
    val left: Float = 0f,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY)
    @JvmField
    val top: Float = 0f,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY)
    @JvmField
    val right: Float = 0f,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.OMIT_IDENTITY)
    @JvmField
    val bottom: Float = 0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Rect, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin; a Java caller reaching it gets an AssertionError, since this message has
     * no builder.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Rect) return false
        return unknownFields == other.unknownFields && left == other.left && top == other.top &&
            right == other.right && bottom == other.bottom
    }

    override fun hashCode(): Int {
        // 0 means not computed yet; the object is immutable, so a cached value stays valid.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + left.hashCode()
            result = result * 37 + top.hashCode()
            result = result * 37 + right.hashCode()
            result = result * 37 + bottom.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = "Rect{left=$left, top=$top, right=$right, bottom=$bottom}"

    fun copy(
        left: Float = this.left,
        top: Float = this.top,
        right: Float = this.right,
        bottom: Float = this.bottom,
        unknownFields: ByteString = this.unknownFields
    ): Rect = Rect(left, top, right, bottom, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Rect> = object : ProtoAdapter<Rect>(
            FieldEncoding.LENGTH_DELIMITED,
            Rect::class,
            "type.googleapis.com/publisher.Rect",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: Rect): Int {
                var size = value.unknownFields.size
                // Each present edge costs a one-byte tag plus four fixed bytes: Rect(0f, 0f, 100f,
                // 50f) with no unknown fields measures 10 bytes.
                if (value.left != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.left)
                if (value.top != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.top)
                if (value.right != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.right)
                if (value.bottom != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.bottom)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Rect) {
                // -0f compares equal to 0f here, so it is not written either.
                if (value.left != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.left)
                if (value.top != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.top)
                if (value.right != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.right)
                if (value.bottom != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.bottom)
                // Unknown fields go after the known ones, as the raw bytes kept from decoding.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Rect {
                var left = 0f
                var top = 0f
                var right = 0f
                var bottom = 0f
                // forEachTag runs the block for each tag until the message ends and returns the
                // bytes of the tags passed to readUnknownField; if a tag repeats, its last value
                // wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> left = ProtoAdapter.FLOAT.decode(reader)
                        2 -> top = ProtoAdapter.FLOAT.decode(reader)
                        3 -> right = ProtoAdapter.FLOAT.decode(reader)
                        4 -> bottom = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Rect(left, top, right, bottom, unknownFields)
            }

            // Keeps the four edges and drops only the unknown fields.
            override fun redact(value: Rect): Rect = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Parcels the message through ADAPTER's encoding.
        @JvmField
        val CREATOR: Parcelable.Creator<Rect> = AndroidMessage.newCreator(ADAPTER)
    }
}

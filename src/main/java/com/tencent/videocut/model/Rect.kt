/*
 * Holds four Int edges as an immutable Wire proto3 message and converts it to and from protobuf
 * bytes, a mutable Builder and an Android Parcel. ADAPTER is the single codec: encode and
 * encodedSize write only non-zero edges, and decode rebuilds a Rect with every absent edge set to
 * 0. CREATOR reuses ADAPTER for parceling. newBuilder, Builder.build and copy all carry
 * unknownFields along with the edges, so tags this class does not know survive a decode, edit and
 * encode round trip.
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

/** Integer rectangle. */
class Rect(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Rect, Rect.Builder>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY means an edge of 0 is never written, so after decoding, an explicit 0 cannot
     * be told apart from an absent edge; top, right and bottom follow the same rule.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val left: Int = left

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val top: Int = top

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val right: Int = right

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val bottom: Int = bottom

    /**
     * Copies unknownFields into the builder as well, so a later build() writes them back out
     * unchanged.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.left = left
        builder.top = top
        builder.right = right
        builder.bottom = bottom
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields take part in equality, so two Rects with the same four edges but different
     * preserved extra bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Rect) return false
        if (unknownFields != other.unknownFields) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    /**
     * The result is cached in the base message's hashCode slot, where 0 means not yet computed; a
     * hash that happens to be 0 is simply recomputed on every call. Int overflow in the
     * multiply-by-37 chain wraps silently, which is harmless for hashing.
     */
    override fun hashCode(): Int {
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

    /**
     * All four edges are always printed, zeros included, so the output shape does not depend on
     * which edges are set.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("left=$left")
        result.add("top=$top")
        result.add("right=$right")
        result.add("bottom=$bottom")
        return result.joinToString(prefix = "Rect{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance and leaves this one untouched; by default it keeps the existing
     * unknownFields.
     */
    fun copy(
        left: Int = this.left,
        top: Int = this.top,
        right: Int = this.right,
        bottom: Int = this.bottom,
        unknownFields: ByteString = this.unknownFields
    ): Rect = Rect(
        left = left, top = top, right = right, bottom = bottom, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Rect> = object : ProtoAdapter<Rect>(
            FieldEncoding.LENGTH_DELIMITED,
            Rect::class,
            "type.googleapis.com/publisher.Rect",
            Syntax.PROTO_3,
            null
        ) {
            // Must skip exactly the fields that encode skips, because Wire uses this size as the
            // length prefix when a Rect is nested in another message. Example: left = 5 alone
            // costs 2 bytes (a one-byte key and a one-byte varint), while left = -1 costs 11,
            // because a negative INT32 is sign-extended to a ten-byte varint.
            override fun encodedSize(value: Rect): Int {
                var size = value.unknownFields.size
                if (value.left != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.left)
                if (value.top != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.top)
                if (value.right != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.right)
                if (value.bottom != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.bottom)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Rect) {
                if (value.left != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.left)
                if (value.top != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.top)
                if (value.right != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.right)
                if (value.bottom != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.bottom)
                // Preserved unknown bytes are appended after every known tag, so re-encoding keeps
                // fields this class cannot read.
                writer.writeBytes(value.unknownFields)
            }

            // Loops until nextTag returns -1. If a tag appears twice, the later value overwrites
            // the earlier one. Unrecognised tags are not dropped: readUnknownField stores their
            // raw bytes for the message being built.
            override fun decode(reader: ProtoReader): Rect {
                var left: Int = 0
                var top: Int = 0
                var right: Int = 0
                var bottom: Int = 0
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> left = ProtoAdapter.INT32.decode(reader)
                        2 -> top = ProtoAdapter.INT32.decode(reader)
                        3 -> right = ProtoAdapter.INT32.decode(reader)
                        4 -> bottom = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields must run after the loop has consumed the whole
                // message; it returns the bytes collected by readUnknownField.
                return Rect(left = left, top = top, right = right, bottom = bottom, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // None of the edges is marked redacted, so all four are kept, and only the preserved
            // unknown bytes are cleared.
            override fun redact(value: Rect): Rect = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parceling goes through ADAPTER, so the contents written to a Parcel are the same proto
        // bytes that encode produces.
        @JvmField
        val CREATOR: Parcelable.Creator<Rect> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * A mutable staging area whose edges default to 0. Any unknown bytes added with
     * addUnknownFields are attached when build() runs.
     */
    class Builder : Message.Builder<Rect, Builder>() {
        @JvmField
        var left: Int = 0

        @JvmField
        var top: Int = 0

        @JvmField
        var right: Int = 0

        @JvmField
        var bottom: Int = 0

        /**
         * Each setter assigns one edge and returns the builder for chaining, e.g.
         * Builder().left(1).right(9).build() yields a Rect with top and bottom at 0.
         */
        fun left(left: Int) = apply { this.left = left }

        fun top(top: Int) = apply { this.top = top }

        fun right(right: Int) = apply { this.right = right }

        fun bottom(bottom: Int) = apply { this.bottom = bottom }

        override fun build(): Rect = Rect(
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            unknownFields = buildUnknownFields()
        )
    }
}

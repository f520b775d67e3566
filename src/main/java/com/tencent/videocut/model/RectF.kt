/*
 * Holds four Float edges as an immutable Wire proto3 message and converts it to and from protobuf
 * bytes, a Builder and an Android Parcel. Encoding goes through ADAPTER, which writes only edges
 * that differ from 0f, each as a fixed 4-byte float. decode fills absent edges with 0f and keeps
 * unrecognised tags as raw unknown bytes. newBuilder, copy and Builder.build all move the edges
 * together with unknownFields, so a round trip through any of them keeps those bytes.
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

/** Floating point rectangle. */
class RectF(
    left: Float = 0f,
    top: Float = 0f,
    right: Float = 0f,
    bottom: Float = 0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RectF, RectF.Builder>(ADAPTER, unknownFields) {
    /**
     * With OMIT_IDENTITY an edge of 0f is not written and decodes back as 0f; the other three
     * edges behave the same way.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val left: Float = left

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val top: Float = top

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val right: Float = right

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val bottom: Float = bottom

    /**
     * The builder receives the preserved unknown bytes too, so build() reproduces an equal RectF
     * unless a setter changes something.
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
     * Edges are compared with Kotlin's Float operators after the unknownFields check. Two RectFs
     * that differ only in preserved unknown bytes therefore count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RectF) return false
        if (unknownFields != other.unknownFields) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        return true
    }

    /**
     * The first call computes the hash and stores it in the base message's cache; 0 marks the
     * cache as empty, so a genuine hash of 0 is recomputed each time.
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
     * Every edge is listed even when it is 0f, e.g. RectF{left=0.0, top=0.0, right=1.0,
     * bottom=1.0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("left=$left")
        result.add("top=$top")
        result.add("right=$right")
        result.add("bottom=$bottom")
        return result.joinToString(prefix = "RectF{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new RectF, taking each argument that is not supplied from this instance,
     * unknownFields included.
     */
    fun copy(
        left: Float = this.left,
        top: Float = this.top,
        right: Float = this.right,
        bottom: Float = this.bottom,
        unknownFields: ByteString = this.unknownFields
    ): RectF = RectF(
        left = left, top = top, right = right, bottom = bottom, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RectF> = object : ProtoAdapter<RectF>(
            FieldEncoding.LENGTH_DELIMITED,
            RectF::class,
            "type.googleapis.com/publisher.RectF",
            Syntax.PROTO_3,
            null
        ) {
            // FLOAT is a fixed32 encoding, so each non-zero edge costs exactly 5 bytes (a one-byte
            // key plus four value bytes) whatever its value. All four edges set gives 20 bytes
            // plus unknownFields.size. NaN is not equal to 0f, so it is counted and written like
            // any other value.
            override fun encodedSize(value: RectF): Int {
                var size = value.unknownFields.size
                if (value.left != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.left)
                if (value.top != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.top)
                if (value.right != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.right)
                if (value.bottom != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.bottom)
                return size
            }

            // Uses the same != 0f tests as encodedSize; the two must stay in step or the length
            // prefix of an enclosing message would be wrong.
            override fun encode(writer: ProtoWriter, value: RectF) {
                if (value.left != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.left)
                if (value.top != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.top)
                if (value.right != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.right)
                if (value.bottom != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.bottom)
                // Unknown bytes are written after the known tags, exactly as they were collected
                // during decode.
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts at the default that encode omits, so a missing tag leaves its edge
            // at 0f; a repeated tag keeps its last value.
            override fun decode(reader: ProtoReader): RectF {
                var left: Float = 0f
                var top: Float = 0f
                var right: Float = 0f
                var bottom: Float = 0f
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> left = ProtoAdapter.FLOAT.decode(reader)
                        2 -> top = ProtoAdapter.FLOAT.decode(reader)
                        3 -> right = ProtoAdapter.FLOAT.decode(reader)
                        4 -> bottom = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes are collected only after nextTag has returned -1, so they
                // cover every unrecognised tag in the message.
                return RectF(left = left, top = top, right = right, bottom = bottom, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // No edge is marked redacted, so redaction keeps the geometry and discards only
            // unknownFields.
            override fun redact(value: RectF): RectF = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // A RectF sent through a Parcel is encoded by ADAPTER and decoded by ADAPTER on the other
        // side.
        @JvmField
        val CREATOR: Parcelable.Creator<RectF> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * The public fields mirror the message's defaults of 0f; nothing is checked before build().
     */
    class Builder : Message.Builder<RectF, Builder>() {
        @JvmField
        var left: Float = 0f

        @JvmField
        var top: Float = 0f

        @JvmField
        var right: Float = 0f

        @JvmField
        var bottom: Float = 0f

        /**
         * Chainable setters: each one assigns a single edge and returns this builder.
         */
        fun left(left: Float) = apply { this.left = left }

        fun top(top: Float) = apply { this.top = top }

        fun right(right: Float) = apply { this.right = right }

        fun bottom(bottom: Float) = apply { this.bottom = bottom }

        override fun build(): RectF = RectF(
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            unknownFields = buildUnknownFields()
        )
    }
}

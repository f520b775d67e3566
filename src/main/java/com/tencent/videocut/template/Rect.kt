/*
 * Stores four floats named x, y, width and height in a proto3 message handled by Wire, with
 * ADAPTER for protobuf bytes and CREATOR for Android parcels. Builder, newBuilder and copy move
 * all four values and any retained unknown bytes between the immutable instance and its mutable
 * form. The adapter writes only nonzero values and decode fills absent ones with 0f, so Rect() and
 * an empty byte array stand for the same value.
 */
package com.tencent.videocut.template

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

class Rect(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = WireField.Label.OMIT_IDENTITY
        )
        val x: Float = 0f,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = WireField.Label.OMIT_IDENTITY
        )
        val y: Float = 0f,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = WireField.Label.OMIT_IDENTITY
        )
        val width: Float = 0f,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = WireField.Label.OMIT_IDENTITY
        )
        val height: Float = 0f,
        unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Rect, Rect.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.x = x
        builder.y = y
        builder.width = width
        builder.height = height
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each float is compared with the primitive !=, so -0f and 0f count as equal here, while
     * unknown bytes must match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Rect) return false
        if (unknownFields != other.unknownFields) return false
        if (x != other.x) return false
        if (y != other.y) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * Unknown bytes, then x, y, width and height are folded with multiplier 37 in that order; the
     * cached value in super.hashCode is reused unless it is 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + x.hashCode()
            result = result * 37 + y.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All four values are printed, zeros included, and unknown bytes are left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """x=$x"""
        result += """y=$y"""
        result += """width=$width"""
        result += """height=$height"""
        return result.joinToString(prefix = "Rect{", separator = ", ", postfix = "}")
    }

    fun copy(
        x: Float = this.x,
        y: Float = this.y,
        width: Float = this.width,
        height: Float = this.height,
        unknownFields: ByteString = this.unknownFields
    ): Rect = Rect(x, y, width, height, unknownFields)

    /**
     * Mutable form whose fields start at 0f; build() attaches unknown bytes gathered through
     * addUnknownFields, such as those newBuilder copies in.
     */
    class Builder : Message.Builder<Rect, Builder>() {
        @JvmField
        var x: Float = 0f

        @JvmField
        var y: Float = 0f

        @JvmField
        var width: Float = 0f

        @JvmField
        var height: Float = 0f

        fun x(x: Float): Builder {
            this.x = x
            return this
        }

        fun y(y: Float): Builder {
            this.y = y
            return this
        }

        fun width(width: Float): Builder {
            this.width = width
            return this
        }

        fun height(height: Float): Builder {
            this.height = height
            return this
        }

        override fun build(): Rect = Rect(
                x = x,
                y = y,
                width = width,
                height = height,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Rect> = object : ProtoAdapter<Rect>(
                FieldEncoding.LENGTH_DELIMITED,
                Rect::class,
                "type.googleapis.com/tvc.protocol.template.Rect",
                Syntax.PROTO_3,
                null
        ) {
            // Each nonzero float adds 5 bytes, so four nonzero values give 20, and Rect(0f, 0f,
            // 10f, 5f) gives 10 because x and y are skipped.
            override fun encodedSize(value: Rect): Int {
                var size = value.unknownFields.size
                if (value.x != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1,
                        value.x)
                if (value.y != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2,
                        value.y)
                if (value.width != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3,
                        value.width)
                if (value.height != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4,
                        value.height)
                return size
            }

            // Uses the same skip conditions as encodedSize in tag order 1 to 4 and then appends
            // the retained unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: Rect) {
                if (value.x != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x)
                if (value.y != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y)
                if (value.width != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
                        value.width)
                if (value.height != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4,
                        value.height)
                writer.writeBytes(value.unknownFields)
            }

            // Absent tags keep the 0f defaults, matching the values encode leaves out.
            override fun decode(reader: ProtoReader): Rect {
                var x: Float = 0f
                var y: Float = 0f
                var width: Float = 0f
                var height: Float = 0f
                val token = reader.beginMessage()
                while (true) {
                    // nextTag() returns -1 once the message is exhausted
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // A repeated tag overwrites its earlier value, so the last occurrence on
                        // the wire wins.
                        1 -> x = ProtoAdapter.FLOAT.decode(reader)
                        2 -> y = ProtoAdapter.FLOAT.decode(reader)
                        3 -> width = ProtoAdapter.FLOAT.decode(reader)
                        4 -> height = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags outside 1 to 4 were buffered by readUnknownField and are kept on the result
                // so a later encode writes them back.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Rect(
                        x = x,
                        y = y,
                        width = width,
                        height = height,
                        unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so only unknown bytes are dropped and all four
            // values stay.
            override fun redact(value: Rect): Rect = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels carry the bytes ADAPTER produces, so a parcelled Rect keeps its unknown fields.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Rect> = AndroidMessage.newCreator<Rect>(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

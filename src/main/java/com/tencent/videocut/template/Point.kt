/*
 * Holds an immutable pair of float coordinates as a proto3 message through Wire, with ADAPTER
 * converting it to and from protobuf bytes and CREATOR carrying it through Android parcels using
 * that same adapter. Builder, newBuilder and copy carry both coordinates together with any
 * retained unknown bytes, so data tagged by a newer schema survives a decode, edit and re-encode.
 * encodedSize and encode must apply the same skip-when-zero rule, because when a Point is nested
 * in another message its length prefix comes from encodedSize.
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

class Point(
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
        unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Point, Point.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.x = x
        builder.y = y
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared before the coordinates, so two points with equal x and y but
     * different retained unknown fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Point) return false
        if (unknownFields != other.unknownFields) return false
        if (x != other.x) return false
        if (y != other.y) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed; a hash that happens
        // to be 0 is recomputed on every call, which stays correct because all inputs are
        // immutable.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + x.hashCode()
            result = result * 37 + y.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """x=$x"""
        result += """y=$y"""
        return result.joinToString(prefix = "Point{", separator = ", ", postfix = "}")
    }

    fun copy(x: Float = this.x, y: Float = this.y, unknownFields: ByteString =
            this.unknownFields): Point = Point(x, y, unknownFields)

    /**
     * Mutable form whose fields start at 0f; build() attaches whatever unknown bytes were added
     * through addUnknownFields, such as those copied in by newBuilder.
     */
    class Builder : Message.Builder<Point, Builder>() {
        @JvmField
        var x: Float = 0f

        @JvmField
        var y: Float = 0f

        fun x(x: Float): Builder {
            this.x = x
            return this
        }

        fun y(y: Float): Builder {
            this.y = y
            return this
        }

        override fun build(): Point = Point(
                x = x,
                y = y,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Point> = object : ProtoAdapter<Point>(
                FieldEncoding.LENGTH_DELIMITED,
                Point::class,
                "type.googleapis.com/tvc.protocol.template.Point",
                Syntax.PROTO_3,
                null
        ) {
            // Each nonzero float adds 5 bytes, one key byte for tag 1 or 2 plus a fixed 4-byte
            // value, so Point(1f, 2f) without unknown fields sizes to 10 and Point() to 0.
            override fun encodedSize(value: Point): Int {
                var size = value.unknownFields.size
                if (value.x != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1,
                        value.x)
                if (value.y != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2,
                        value.y)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Point) {
                // Zero values are omitted as proto3 defaults and come back as 0f on decode; -0f
                // also compares equal to 0f here, so it is not written either.
                if (value.x != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.x)
                if (value.y != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.y)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Point {
                var x: Float = 0f
                var y: Float = 0f
                val token = reader.beginMessage()
                while (true) {
                    // nextTag() returns -1 once the message is exhausted
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> x = ProtoAdapter.FLOAT.decode(reader)
                        2 -> y = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags other than 1 and 2 were buffered by readUnknownField and are returned here
                // as bytes that stay on the new Point.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Point(
                        x = x,
                        y = y,
                        unknownFields = unknownFields
                )
            }

            // Neither coordinate is marked for redaction, so only the unknown bytes are dropped.
            override fun redact(value: Point): Point = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Point> = AndroidMessage.newCreator<Point>(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

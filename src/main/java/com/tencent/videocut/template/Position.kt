/*
 * Describes a placement as an optional center Point plus four floats (scale, rotation, scaleX,
 * scaleY), encoded as a proto3 message through Wire's ADAPTER and parcelled through CREATOR. The
 * adapter nests Point.ADAPTER under tag 1, so sizing, encoding, decoding and redaction of the
 * center all delegate to Point, while the four floats follow the omit-when-zero rule. Builder,
 * newBuilder and copy move every field together with retained unknown bytes between the immutable
 * instance and its mutable form, so an edit keeps fields this schema does not know.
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

/**
 * center is the only nullable field: null is the absent state, and it differs from a Point whose
 * coordinates are all zero, which is still written and decoded as non-null.
 */
class Position(
        @field:WireField(
                tag = 1,
                adapter = "com.tencent.videocut.template.Point#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY
        )
        val center: Point? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = WireField.Label.OMIT_IDENTITY
        )
        val scale: Float = 0f,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = WireField.Label.OMIT_IDENTITY
        )
        val rotation: Float = 0f,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = WireField.Label.OMIT_IDENTITY
        )
        val scaleX: Float = 0f,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
                label = WireField.Label.OMIT_IDENTITY
        )
        val scaleY: Float = 0f,
        unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Position, Position.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.center = center
        builder.scale = scale
        builder.rotation = rotation
        builder.scaleX = scaleX
        builder.scaleY = scaleY
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * center is compared through Point.equals, so differences in the nested point's own unknown
     * bytes also make two positions unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Position) return false
        if (unknownFields != other.unknownFields) return false
        if (center != other.center) return false
        if (scale != other.scale) return false
        if (rotation != other.rotation) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        return true
    }

    /**
     * A null center contributes 0 to the hash; caching follows the same rule as Point, where a
     * stored 0 means not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (center?.hashCode() ?: 0)
            result = result * 37 + scale.hashCode()
            result = result * 37 + rotation.hashCode()
            result = result * 37 + scaleX.hashCode()
            result = result * 37 + scaleY.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * center is left out when null, but the four floats are always printed, zeros included;
     * unknown bytes never appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (center != null) result += """center=$center"""
        result += """scale=$scale"""
        result += """rotation=$rotation"""
        result += """scaleX=$scaleX"""
        result += """scaleY=$scaleY"""
        return result.joinToString(prefix = "Position{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so passing center = null explicitly clears the
     * center instead of keeping it.
     */
    fun copy(
        center: Point? = this.center,
        scale: Float = this.scale,
        rotation: Float = this.rotation,
        scaleX: Float = this.scaleX,
        scaleY: Float = this.scaleY,
        unknownFields: ByteString = this.unknownFields
    ): Position = Position(center, scale, rotation, scaleX, scaleY, unknownFields)

    /**
     * center starts as null and the floats as 0f, the same values decode produces for an empty
     * message.
     */
    class Builder : Message.Builder<Position, Builder>() {
        @JvmField
        var center: Point? = null

        @JvmField
        var scale: Float = 0f

        @JvmField
        var rotation: Float = 0f

        @JvmField
        var scaleX: Float = 0f

        @JvmField
        var scaleY: Float = 0f

        fun center(center: Point?): Builder {
            this.center = center
            return this
        }

        fun scale(scale: Float): Builder {
            this.scale = scale
            return this
        }

        fun rotation(rotation: Float): Builder {
            this.rotation = rotation
            return this
        }

        fun scaleX(scaleX: Float): Builder {
            this.scaleX = scaleX
            return this
        }

        fun scaleY(scaleY: Float): Builder {
            this.scaleY = scaleY
            return this
        }

        override fun build(): Position = Position(
                center = center,
                scale = scale,
                rotation = rotation,
                scaleX = scaleX,
                scaleY = scaleY,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Position> = object : ProtoAdapter<Position>(
                FieldEncoding.LENGTH_DELIMITED,
                Position::class,
                "type.googleapis.com/tvc.protocol.template.Position",
                Syntax.PROTO_3,
                null
        ) {
            // A non-null center costs one key byte, one length byte while the nested size stays
            // under 128, and Point's own size, so Point(1f, 2f) adds 12 and an all-zero Point
            // still adds 2; each nonzero float adds 5, giving 32 bytes with every field set and no
            // unknown bytes.
            override fun encodedSize(value: Position): Int {
                var size = value.unknownFields.size
                if (value.center != null) size += Point.ADAPTER.encodedSizeWithTag(1,
                        value.center)
                if (value.scale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2,
                        value.scale)
                if (value.rotation != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3,
                        value.rotation)
                if (value.scaleX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4,
                        value.scaleX)
                if (value.scaleY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5,
                        value.scaleY)
                return size
            }

            // Fields are written in tag order under exactly the conditions used by encodedSize,
            // and retained unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: Position) {
                if (value.center != null) Point.ADAPTER.encodeWithTag(writer, 1,
                        value.center)
                if (value.scale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2,
                        value.scale)
                if (value.rotation != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
                        value.rotation)
                if (value.scaleX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4,
                        value.scaleX)
                if (value.scaleY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5,
                        value.scaleY)
                writer.writeBytes(value.unknownFields)
            }

            // Absent tags leave the defaults in place, so empty input yields a Position with a
            // null center and all floats at 0f.
            override fun decode(reader: ProtoReader): Position {
                var center: Point? = null
                var scale: Float = 0f
                var rotation: Float = 0f
                var scaleX: Float = 0f
                var scaleY: Float = 0f
                val token = reader.beginMessage()
                while (true) {
                    // nextTag() returns -1 once the message is exhausted
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // A second tag 1 replaces the earlier center rather than merging into it,
                        // and later float tags likewise overwrite earlier ones.
                        1 -> center = Point.ADAPTER.decode(reader)
                        2 -> scale = ProtoAdapter.FLOAT.decode(reader)
                        3 -> rotation = ProtoAdapter.FLOAT.decode(reader)
                        4 -> scaleX = ProtoAdapter.FLOAT.decode(reader)
                        5 -> scaleY = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Anything outside tags 1 to 5 was buffered by readUnknownField and is attached
                // here so re-encoding writes it back out.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Position(
                        center = center,
                        scale = scale,
                        rotation = rotation,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        unknownFields = unknownFields
                )
            }

            // The center is redacted through Point.ADAPTER, which drops its unknown bytes too, so
            // none remain at either level; a null center stays null and the floats are kept.
            override fun redact(value: Position): Position = value.copy(
                    center = value.center?.let(Point.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels hold the encoding produced by ADAPTER, so unknown fields travel with the
         * instance as well.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Position> = AndroidMessage.newCreator<Position>(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

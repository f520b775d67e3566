/*
 * Stores eleven values of a proto3 message as immutable fields and moves them between objects and
 * protobuf bytes through ADAPTER. Encoding runs encodedSize and encode, which both skip any float
 * equal to 0f and any null nested PointF or SizeF, then add the preserved unknownFields. Decoding
 * starts every field at that same default and overwrites it tag by tag. Builder and newBuilder
 * give a mutable round trip, copy gives a changed immutable one, and CREATOR reuses ADAPTER so a
 * parcel holds the same encoded bytes. equals and hashCode cover all eleven fields plus
 * unknownFields, while toString prints only the fields.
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

/** Position, rotation and scale of a clip or sticker on the canvas. */
class Transform(
    rotate: Float = 0f,
    scale: Float = 0f,
    anchorPoint: PointF? = null,
    renderSize: SizeF? = null,
    scaleX: Float = 0f,
    scaleY: Float = 0f,
    position: PointF? = null,
    size: SizeF? = null,
    rotation: Float = 0f,
    translateY: Float = 0f,
    cornerRatio: Float = 0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Transform, Transform.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 in ADAPTER. Every field here is OMIT_IDENTITY: a float equal to 0f is never written
     * and reads back as 0f. Because -0f also compares equal to 0f in encode, it too is skipped and
     * decodes as 0f.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val rotate: Float = rotate

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val scale: Float = scale

    /**
     * Nested message at tag 3. A null value means absent and is skipped. A non-null PointF is
     * always written, even when all its own fields are defaults, so it decodes back as non-null;
     * in encodedSize that empty case still costs 2 bytes, one for the key and one for a zero
     * length.
     */
    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.tencent.videocut.model.PointF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val anchorPoint: PointF? = anchorPoint

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val renderSize: SizeF? = renderSize

    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val scaleX: Float = scaleX

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val scaleY: Float = scaleY

    /**
     * Tag 7 uses the same PointF adapter as anchorPoint at tag 3, so only the tag number tells the
     * two apart in stored bytes.
     */
    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.tencent.videocut.model.PointF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val position: PointF? = position

    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val size: SizeF? = size

    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val rotation: Float = rotation

    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val translateY: Float = translateY

    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val cornerRatio: Float = cornerRatio

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so build() on an untouched
     * result equals this object. A new field must be added here and also in equals, hashCode,
     * toString, copy, the three ADAPTER methods and Builder, or it is dropped along that path.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.rotate = rotate
        builder.scale = scale
        builder.anchorPoint = anchorPoint
        builder.renderSize = renderSize
        builder.scaleX = scaleX
        builder.scaleY = scaleY
        builder.position = position
        builder.size = size
        builder.rotation = rotation
        builder.translateY = translateY
        builder.cornerRatio = cornerRatio
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields are compared first, as raw bytes, so a message decoded with a tag this class
     * does not know is not equal to one built with the same eleven values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Transform) return false
        if (unknownFields != other.unknownFields) return false
        if (rotate != other.rotate) return false
        if (scale != other.scale) return false
        if (anchorPoint != other.anchorPoint) return false
        if (renderSize != other.renderSize) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (position != other.position) return false
        if (size != other.size) return false
        if (rotation != other.rotation) return false
        if (translateY != other.translateY) return false
        if (cornerRatio != other.cornerRatio) return false
        return true
    }

    /**
     * Caches the result in the base class's hashCode field, where 0 means not computed yet. The
     * fields are immutable vals, so the cached value stays valid; a hash that happens to come out
     * as 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null nested messages
            // adding 0 and Int overflow wrapping. For example, from an unknown-fields hash u,
            // rotate = 1f gives 37*u + 1065353216, which is the bit pattern of 1f.
            result = result * 37 + rotate.hashCode()
            result = result * 37 + scale.hashCode()
            result = result * 37 + (anchorPoint?.hashCode() ?: 0)
            result = result * 37 + (renderSize?.hashCode() ?: 0)
            result = result * 37 + scaleX.hashCode()
            result = result * 37 + scaleY.hashCode()
            result = result * 37 + (position?.hashCode() ?: 0)
            result = result * 37 + (size?.hashCode() ?: 0)
            result = result * 37 + rotation.hashCode()
            result = result * 37 + translateY.hashCode()
            result = result * 37 + cornerRatio.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always lists the seven float fields, even at 0f, but drops each null nested message and
     * never shows unknownFields, so a default instance prints only float entries.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("rotate=$rotate")
        result.add("scale=$scale")
        if (anchorPoint != null) result.add("anchorPoint=$anchorPoint")
        if (renderSize != null) result.add("renderSize=$renderSize")
        result.add("scaleX=$scaleX")
        result.add("scaleY=$scaleY")
        if (position != null) result.add("position=$position")
        if (size != null) result.add("size=$size")
        result.add("rotation=$rotation")
        result.add("translateY=$translateY")
        result.add("cornerRatio=$cornerRatio")
        return result.joinToString(prefix = "Transform{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so only the named arguments change.
     * unknownFields carry over unless replaced, which is how redact empties them while keeping
     * everything else.
     */
    fun copy(
        rotate: Float = this.rotate,
        scale: Float = this.scale,
        anchorPoint: PointF? = this.anchorPoint,
        renderSize: SizeF? = this.renderSize,
        scaleX: Float = this.scaleX,
        scaleY: Float = this.scaleY,
        position: PointF? = this.position,
        size: SizeF? = this.size,
        rotation: Float = this.rotation,
        translateY: Float = this.translateY,
        cornerRatio: Float = this.cornerRatio,
        unknownFields: ByteString = this.unknownFields
    ): Transform = Transform(
        rotate = rotate, scale = scale, anchorPoint = anchorPoint, renderSize = renderSize, scaleX = scaleX, scaleY = scaleY, position = position, size = size, rotation = rotation, translateY = translateY, cornerRatio = cornerRatio, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        // The single codec for Transform: the base class encodes through it and CREATOR decodes
        // parcels with it. LENGTH_DELIMITED means a Transform embedded in another message is
        // written as a length prefix followed by these bytes. The string is the type URL used if
        // the message is packed into google.protobuf.Any.
        @JvmField
        val ADAPTER: ProtoAdapter<Transform> = object : ProtoAdapter<Transform>(
            FieldEncoding.LENGTH_DELIMITED,
            Transform::class,
            "type.googleapis.com/publisher.Transform",
            Syntax.PROTO_3,
            null
        ) {
            // Must test exactly the same conditions as encode, because ProtoWriter writes this
            // count as the length prefix of a nested Transform. A float costs 1 key byte plus 4
            // fixed bytes, so rotate = 1.5f alone gives 5 plus the size of unknownFields.
            override fun encodedSize(value: Transform): Int {
                var size = value.unknownFields.size
                if (value.rotate != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.rotate)
                if (value.scale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.scale)
                if (value.anchorPoint != null) size += PointF.ADAPTER.encodedSizeWithTag(3, value.anchorPoint)
                if (value.renderSize != null) size += SizeF.ADAPTER.encodedSizeWithTag(4, value.renderSize)
                if (value.scaleX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.scaleX)
                if (value.scaleY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.scaleY)
                if (value.position != null) size += PointF.ADAPTER.encodedSizeWithTag(7, value.position)
                if (value.size != null) size += SizeF.ADAPTER.encodedSizeWithTag(8, value.size)
                if (value.rotation != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.rotation)
                if (value.translateY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.translateY)
                if (value.cornerRatio != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.cornerRatio)
                return size
            }

            // Known fields go out in ascending tag order and the preserved unknown bytes go last,
            // so tags this class does not know are re-emitted after the known ones rather than in
            // their original position.
            override fun encode(writer: ProtoWriter, value: Transform) {
                if (value.rotate != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.rotate)
                if (value.scale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.scale)
                if (value.anchorPoint != null) PointF.ADAPTER.encodeWithTag(writer, 3, value.anchorPoint)
                if (value.renderSize != null) SizeF.ADAPTER.encodeWithTag(writer, 4, value.renderSize)
                if (value.scaleX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.scaleX)
                if (value.scaleY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.scaleY)
                if (value.position != null) PointF.ADAPTER.encodeWithTag(writer, 7, value.position)
                if (value.size != null) SizeF.ADAPTER.encodeWithTag(writer, 8, value.size)
                if (value.rotation != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.rotation)
                if (value.translateY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.translateY)
                if (value.cornerRatio != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.cornerRatio)
                writer.writeBytes(value.unknownFields)
            }

            // Starts each field at the default that encode omits, so a missing tag and a written
            // default decode the same. A tag seen twice keeps its last value, and for PointF and
            // SizeF the later message replaces the earlier one whole.
            override fun decode(reader: ProtoReader): Transform {
                var rotate: Float = 0f
                var scale: Float = 0f
                var anchorPoint: PointF? = null
                var renderSize: SizeF? = null
                var scaleX: Float = 0f
                var scaleY: Float = 0f
                var position: PointF? = null
                var size: SizeF? = null
                var rotation: Float = 0f
                var translateY: Float = 0f
                var cornerRatio: Float = 0f
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields
                // after the loop, which closes this message's bounded region of input. nextTag
                // returns -1 at the end of that region, and readUnknownField collects the raw
                // bytes of every unrecognized tag for the result.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> rotate = ProtoAdapter.FLOAT.decode(reader)
                        2 -> scale = ProtoAdapter.FLOAT.decode(reader)
                        3 -> anchorPoint = PointF.ADAPTER.decode(reader)
                        4 -> renderSize = SizeF.ADAPTER.decode(reader)
                        5 -> scaleX = ProtoAdapter.FLOAT.decode(reader)
                        6 -> scaleY = ProtoAdapter.FLOAT.decode(reader)
                        7 -> position = PointF.ADAPTER.decode(reader)
                        8 -> size = SizeF.ADAPTER.decode(reader)
                        9 -> rotation = ProtoAdapter.FLOAT.decode(reader)
                        10 -> translateY = ProtoAdapter.FLOAT.decode(reader)
                        11 -> cornerRatio = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Transform(rotate = rotate, scale = scale, anchorPoint = anchorPoint, renderSize = renderSize, scaleX = scaleX, scaleY = scaleY, position = position, size = size, rotation = rotation, translateY = translateY, cornerRatio = cornerRatio, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Clears unknownFields and redacts each non-null nested message through its own
            // adapter. The seven floats pass through unchanged because none of the fields is
            // marked as redacted.
            override fun redact(value: Transform): Transform = value.copy(
                anchorPoint = value.anchorPoint?.let { PointF.ADAPTER.redact(it) },
                renderSize = value.renderSize?.let { SizeF.ADAPTER.redact(it) },
                position = value.position?.let { PointF.ADAPTER.redact(it) },
                size = value.size?.let { SizeF.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Lets a Transform travel in a Parcel. It is read back through ADAPTER.decode, so unknown
        // fields survive the trip.
        @JvmField
        val CREATOR: Parcelable.Creator<Transform> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Mutable counterpart whose fields start at the same defaults as the constructor. Each setter
     * returns the builder so calls can be chained, and nested messages may be set back to null.
     */
    class Builder : Message.Builder<Transform, Builder>() {
        @JvmField
        var rotate: Float = 0f

        @JvmField
        var scale: Float = 0f

        @JvmField
        var anchorPoint: PointF? = null

        @JvmField
        var renderSize: SizeF? = null

        @JvmField
        var scaleX: Float = 0f

        @JvmField
        var scaleY: Float = 0f

        @JvmField
        var position: PointF? = null

        @JvmField
        var size: SizeF? = null

        @JvmField
        var rotation: Float = 0f

        @JvmField
        var translateY: Float = 0f

        @JvmField
        var cornerRatio: Float = 0f

        fun rotate(rotate: Float) = apply { this.rotate = rotate }

        fun scale(scale: Float) = apply { this.scale = scale }

        fun anchorPoint(anchorPoint: PointF?) = apply { this.anchorPoint = anchorPoint }

        fun renderSize(renderSize: SizeF?) = apply { this.renderSize = renderSize }

        fun scaleX(scaleX: Float) = apply { this.scaleX = scaleX }

        fun scaleY(scaleY: Float) = apply { this.scaleY = scaleY }

        fun position(position: PointF?) = apply { this.position = position }

        fun size(size: SizeF?) = apply { this.size = size }

        fun rotation(rotation: Float) = apply { this.rotation = rotation }

        fun translateY(translateY: Float) = apply { this.translateY = translateY }

        fun cornerRatio(cornerRatio: Float) = apply { this.cornerRatio = cornerRatio }

        /**
         * Creates a new immutable Transform from the current values on every call. It also
         * includes any unknown fields added through addUnknownFields, such as those newBuilder
         * copied in.
         */
        override fun build(): Transform = Transform(
            rotate = rotate,
            scale = scale,
            anchorPoint = anchorPoint,
            renderSize = renderSize,
            scaleX = scaleX,
            scaleY = scaleY,
            position = position,
            size = size,
            rotation = rotation,
            translateY = translateY,
            cornerRatio = cornerRatio,
            unknownFields = buildUnknownFields()
        )
    }
}

/*
 * Defines a proto3 protobuf message with seven scalar fields, as an immutable value type for
 * Android using the Wire library. A Mask is made in one of three ways: by decoding bytes through
 * ADAPTER, by filling in a Builder and calling build(), or by calling copy(). newBuilder() turns a
 * Mask back into a Builder, and the round trip carries every field plus the unrecognized wire
 * bytes. ADAPTER also handles size calculation and encoding, and CREATOR reuses it so a Mask can
 * travel through an Android Parcel.
 */
package com.tencent.tavcut.composition.model.component

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is labeled OMIT_IDENTITY, so a field holding its default ("", 0, false or 0f) is
 * never written. Such a field reads back as that default. unknownFields holds tags this class does
 * not know, so that re-encoding does not lose them.
 */
class Mask(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val type: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val componentID: Int = 0,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val entityId: Int = 0,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val enabled: Boolean = false,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val feather: Float = 0.0f,
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val inverse: Boolean = false,
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val radius: Float = 0.0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Mask, Mask.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all seven fields and the unknown bytes, so building from an unchanged builder gives a
     * Mask equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.componentID = componentID
        builder.entityId = entityId
        builder.enabled = enabled
        builder.feather = feather
        builder.inverse = inverse
        builder.radius = radius
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Mask) return false
        // Unknown bytes take part in equality: two masks with the same visible fields but
        // different extra tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (componentID != other.componentID) return false
        if (entityId != other.entityId) return false
        if (enabled != other.enabled) return false
        if (feather != other.feather) return false
        if (inverse != other.inverse) return false
        if (radius != other.radius) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means "not yet computed". A mask
        // whose real hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field, so the
            // same values in a different order give a different hash.
            result = result * 37 + type.hashCode()
            result = result * 37 + componentID.hashCode()
            result = result * 37 + entityId.hashCode()
            result = result * 37 + enabled.hashCode()
            result = result * 37 + feather.hashCode()
            result = result * 37 + inverse.hashCode()
            result = result * 37 + radius.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The type string goes through sanitize; the numeric and boolean fields are printed as
        // they are. Unknown fields are left out of the text.
        result += """type=${sanitize(type)}"""
        result += """componentID=$componentID"""
        result += """entityId=$entityId"""
        result += """enabled=$enabled"""
        result += """feather=$feather"""
        result += """inverse=$inverse"""
        result += """radius=$radius"""
        return result.joinToString(prefix = "Mask{", separator = ", ", postfix = "}")
    }

    /**
     * Parameters default to this mask's values, so only the fields that are named change; unknown
     * bytes are kept unless a new value is passed.
     */
    fun copy(
        type: String = this.type,
        componentID: Int = this.componentID,
        entityId: Int = this.entityId,
        enabled: Boolean = this.enabled,
        feather: Float = this.feather,
        inverse: Boolean = this.inverse,
        radius: Float = this.radius,
        unknownFields: ByteString = this.unknownFields
    ): Mask = Mask(type, componentID, entityId, enabled, feather, inverse, radius, unknownFields)

    /**
     * A mutable builder whose defaults match the proto3 defaults, so an untouched builder builds
     * the same value as Mask().
     */
    class Builder : Message.Builder<Mask, Builder>() {
        @JvmField
        var type: String = ""

        @JvmField
        var componentID: Int = 0

        @JvmField
        var entityId: Int = 0

        @JvmField
        var enabled: Boolean = false

        @JvmField
        var feather: Float = 0f

        @JvmField
        var inverse: Boolean = false

        @JvmField
        var radius: Float = 0f

        // Each setter returns the builder itself, so calls can be chained.
        fun type(type: String) = apply {
            this.type = type
        }

        fun componentID(componentID: Int) = apply {
            this.componentID = componentID
        }

        fun entityId(entityId: Int) = apply {
            this.entityId = entityId
        }

        fun enabled(enabled: Boolean) = apply {
            this.enabled = enabled
        }

        fun feather(feather: Float) = apply {
            this.feather = feather
        }

        fun inverse(inverse: Boolean) = apply {
            this.inverse = inverse
        }

        fun radius(radius: Float) = apply {
            this.radius = radius
        }

        // buildUnknownFields() returns the bytes collected through addUnknownFields, for example
        // those copied in by newBuilder().
        override fun build(): Mask {
            return Mask(
                type = type,
                componentID = componentID,
                entityId = entityId,
                enabled = enabled,
                feather = feather,
                inverse = inverse,
                radius = radius,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * The adapter is constructed with LENGTH_DELIMITED encoding, the type URL, proto3 syntax
         * and a null source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Mask> = object : ProtoAdapter<Mask>(
            FieldEncoding.LENGTH_DELIMITED,
            Mask::class,
            "type.googleapis.com/publisher.Mask",
            Syntax.PROTO_3,
            null
        ) {
            // Must skip exactly the fields that encode skips, or the size will not match the bytes
            // written. For example, type "ab" and componentID 5 give 4 bytes (tag, length, two
            // characters) plus 2 bytes (tag, varint), which is 6 in all, plus any unknown bytes.
            override fun encodedSize(value: Mask): Int {
                var size = value.unknownFields.size
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                if (value.componentID != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    2, value.componentID)
                if (value.entityId != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                    value.entityId)
                if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
                    value.enabled)
                // A feather of -0f compares equal to 0f, so it is not written and decodes back as
                // 0f.
                if (value.feather != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5,
                    value.feather)
                if (value.inverse != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
                    value.inverse)
                if (value.radius != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7,
                    value.radius)
                return size
            }

            // Writes the known fields in tag order and then appends the saved unknown bytes
            // unchanged after them.
            override fun encode(writer: ProtoWriter, value: Mask) {
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                if (value.componentID != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                    value.componentID)
                if (value.entityId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.entityId)
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                    value.enabled)
                if (value.feather != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.feather)
                if (value.inverse != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
                    value.inverse)
                if (value.radius != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.radius)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Mask {
                // The locals start at the proto3 defaults, so any tag missing from the input
                // leaves its field at the default.
                var type: String = ""
                var componentID: Int = 0
                var entityId: Int = 0
                var enabled: Boolean = false
                var feather: Float = 0f
                var inverse: Boolean = false
                var radius: Float = 0f
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields once
                // the loop ends, so that reading stops at this message's boundary.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 marks the end of the message
                    if (tag == -1) break
                    // If a tag appears more than once, the later value overwrites the earlier one.
                    when (tag) {
                        1 -> type = ProtoAdapter.STRING.decode(reader)
                        2 -> componentID = ProtoAdapter.INT32.decode(reader)
                        3 -> entityId = ProtoAdapter.INT32.decode(reader)
                        4 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        5 -> feather = ProtoAdapter.FLOAT.decode(reader)
                        6 -> inverse = ProtoAdapter.BOOL.decode(reader)
                        7 -> radius = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Mask(
                    type = type,
                    componentID = componentID,
                    entityId = entityId,
                    enabled = enabled,
                    feather = feather,
                    inverse = inverse,
                    radius = radius,
                    unknownFields = unknownFields
                )
            }

            // No field is marked as redacted, so all values stay; only the unknown bytes are
            // removed.
            override fun redact(value: Mask): Mask = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Mask> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Version number that Java serialization checks when it reads a stored Mask back.
         */
        const val serialVersionUID: Long = 0L
    }
}

/*
 * Holds one keyframe as an immutable Wire protocol-buffer message: an identifier string, an Int64
 * time, two optional Transform messages and two float mask values, plus any unrecognised fields
 * kept as raw bytes. Instances come from the constructor, from copy, or from Builder, whose
 * build() gathers the accumulated unknown fields; newBuilder goes the other way. The companion
 * ADAPTER writes and reads the proto3 wire form, skipping fields that hold their default value,
 * and also backs the Parcelable CREATOR. Nested Transform values are sized, encoded, decoded and
 * redacted by delegating to Transform.ADAPTER.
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
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Each WireField tag fixes that parameter's field number on the wire, and OMIT_IDENTITY marks
 * proto3 fields whose default value (empty string, 0, 0f or null) is not written.
 */
class KeyFrame(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val uuid: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val time: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.tencent.videocut.model.Transform#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val transform: Transform? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.tencent.videocut.model.Transform#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val maskTransform: Transform? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val maskRadius: Float = 0f,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val maskFeather: Float = 0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<KeyFrame, KeyFrame.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the unknown-field bytes, into a fresh Builder, so build() on
     * an unchanged builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.time = time
        builder.transform = transform
        builder.maskTransform = maskTransform
        builder.maskRadius = maskRadius
        builder.maskFeather = maskFeather
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields are compared first, so two frames with identical known fields but different
     * preserved unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KeyFrame) return false
        if (unknownFields != other.unknownFields) return false
        return uuid == other.uuid
                && time == other.time
                && transform == other.transform
                && maskTransform == other.maskTransform
                && maskRadius == other.maskRadius
                && maskFeather == other.maskFeather
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that comes out as 0 is recomputed on every call. The hash starts from the unknown-field
     * hash and folds in each field with multiplier 37, using 0 for a null transform.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + time.hashCode()
            result = result * 37 + (transform?.hashCode() ?: 0)
            result = result * 37 + (maskTransform?.hashCode() ?: 0)
            result = result * 37 + maskRadius.hashCode()
            result = result * 37 + maskFeather.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null transforms are left out of the text while every other field always appears; uuid goes
     * through sanitize before being embedded.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """uuid=${sanitize(uuid)}"""
        result += """time=$time"""
        if (transform != null) result += """transform=$transform"""
        if (maskTransform != null) result += """maskTransform=$maskTransform"""
        result += """maskRadius=$maskRadius"""
        result += """maskFeather=$maskFeather"""
        return result.joinToString(prefix = "KeyFrame{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including unknownFields; redact relies on
     * this to replace only the transforms and the unknown bytes.
     */
    fun copy(
        uuid: String = this.uuid,
        time: Long = this.time,
        transform: Transform? = this.transform,
        maskTransform: Transform? = this.maskTransform,
        maskRadius: Float = this.maskRadius,
        maskFeather: Float = this.maskFeather,
        unknownFields: ByteString = this.unknownFields
    ): KeyFrame =
        KeyFrame(uuid, time, transform, maskTransform, maskRadius, maskFeather, unknownFields)

    /**
     * Mutable counterpart for assembling a KeyFrame step by step; each setter returns the builder
     * so calls chain, and the fields start at the same defaults as the constructor.
     */
    class Builder : Message.Builder<KeyFrame, Builder>() {
        @JvmField
        var uuid: String = ""

        @JvmField
        var time: Long = 0L

        @JvmField
        var transform: Transform? = null

        @JvmField
        var maskTransform: Transform? = null

        @JvmField
        var maskRadius: Float = 0f

        @JvmField
        var maskFeather: Float = 0f

        fun uuid(uuid: String) = apply {
            this.uuid = uuid
        }

        fun time(time: Long) = apply {
            this.time = time
        }

        fun transform(transform: Transform?) = apply {
            this.transform = transform
        }

        fun maskTransform(maskTransform: Transform?) = apply {
            this.maskTransform = maskTransform
        }

        fun maskRadius(maskRadius: Float) = apply {
            this.maskRadius = maskRadius
        }

        fun maskFeather(maskFeather: Float) = apply {
            this.maskFeather = maskFeather
        }

        override fun build(): KeyFrame = KeyFrame(
            uuid = uuid,
            time = time,
            transform = transform,
            maskTransform = maskTransform,
            maskRadius = maskRadius,
            maskFeather = maskFeather,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<KeyFrame> = object : ProtoAdapter<KeyFrame>(
            FieldEncoding.LENGTH_DELIMITED, 
            KeyFrame::class, 
            "type.googleapis.com/publisher.KeyFrame", 
            Syntax.PROTO_3, 
            null
        ) {
            // Must count exactly the bytes encode writes, because an enclosing length prefix is
            // taken from this value. Each field counts only when non-default, including its tag
            // key: time = 1500 costs one key byte plus a two-byte varint, 3 bytes, and maskRadius
            // = 0.5f costs one key byte plus four fixed bytes, 5 bytes.
            override fun encodedSize(value: KeyFrame): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time)
                if (value.transform != null) size += Transform.ADAPTER.encodedSizeWithTag(3, value.transform)
                if (value.maskTransform != null) size += Transform.ADAPTER.encodedSizeWithTag(4, value.maskTransform)
                if (value.maskRadius != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.maskRadius)
                if (value.maskFeather != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.maskFeather)
                return size
            }

            // Writes fields in tag order with the same default checks as encodedSize, then appends
            // the unknown-field bytes unchanged so fields this class does not know survive a
            // decode-encode round trip.
            override fun encode(writer: ProtoWriter, value: KeyFrame) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
                if (value.transform != null) Transform.ADAPTER.encodeWithTag(writer, 3, value.transform)
                if (value.maskTransform != null) Transform.ADAPTER.encodeWithTag(writer, 4, value.maskTransform)
                if (value.maskRadius != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.maskRadius)
                if (value.maskFeather != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.maskFeather)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): KeyFrame {
                // Locals start at the proto3 defaults, so any field absent from the input because
                // encode skipped it decodes back to that same default.
                var uuid = ""
                var time = 0L
                var transform: Transform? = null
                var maskTransform: Transform? = null
                var maskRadius = 0f
                var maskFeather = 0f
                // forEachTag runs the block once per field read and returns the bytes of the
                // fields routed to readUnknownField; if a tag appears twice, the later value
                // replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> time = ProtoAdapter.INT64.decode(reader)
                        3 -> transform = Transform.ADAPTER.decode(reader)
                        4 -> maskTransform = Transform.ADAPTER.decode(reader)
                        5 -> maskRadius = ProtoAdapter.FLOAT.decode(reader)
                        6 -> maskFeather = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)

                    }
                }
                return KeyFrame(
                    uuid = uuid,
                    time = time,
                    transform = transform,
                    maskTransform = maskTransform,
                    maskRadius = maskRadius,
                    maskFeather = maskFeather,
                    unknownFields = unknownFields
                )
            }

            // Replaces each present transform with its redacted form and discards the unknown
            // bytes; uuid, time and the two floats pass through unchanged.
            override fun redact(value: KeyFrame): KeyFrame = value.copy(
                transform = value.transform?.let(Transform.ADAPTER::redact),
                maskTransform = value.maskTransform?.let(Transform.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets a KeyFrame travel in an Android Parcel using ADAPTER's encoding.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KeyFrame> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

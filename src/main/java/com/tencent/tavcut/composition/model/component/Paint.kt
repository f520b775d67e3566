/*
 * Holds one immutable proto3 message of paint and brush settings tied to an entity, with Wire
 * serialization and Android Parcelable support. Instances come from the constructor,
 * Builder.build, copy or ADAPTER.decode, and newBuilder converts back to a Builder, so the class
 * and Builder mirror each other field for field. ADAPTER's encodedSize, encode and decode share
 * one tag table from 1 to 10, and encodedSize must skip exactly the fields encode skips. Tags it
 * does not recognise are kept in unknownFields and written back after the known fields, so a
 * decode and re-encode round trip preserves them.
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
 * Every field uses OMIT_IDENTITY, so a value equal to its default (0, false, "" or null) is never
 * written, and a reader cannot tell an explicit default from an absent field. Field tags are the
 * wire contract: renumbering one breaks every message already stored or sent.
 */
class Paint(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val componentID: Int = 0,
    /**
     * 是否启用
     */
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val enabled: Boolean = false,
    /**
     * 被作用的entity的id
     */
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val entityId: Int = 0,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val type: String = "",
    @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val version: Int = 0,
    @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val brushColor: String = "",
    @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val brushSize: Int = 0,
    @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val paintMode: Int = 0,
    @field:WireField(
            tag = 9,
            adapter = "com.tencent.tavcut.composition.model.component.Vec2#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val mosaicSize: Vec2? = null,
    @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val brushImage: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Paint, Paint.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the unknown bytes, so calling build() on the returned builder without
    // changes yields a Paint equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.componentID = componentID
        builder.enabled = enabled
        builder.entityId = entityId
        builder.type = type
        builder.version = version
        builder.brushColor = brushColor
        builder.brushSize = brushSize
        builder.paintMode = paintMode
        builder.mosaicSize = mosaicSize
        builder.brushImage = brushImage
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // The unknownFields comparison means two messages with identical known fields but different
    // unrecognised bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Paint) return false
        if (unknownFields != other.unknownFields) return false
        return componentID == other.componentID
                && enabled == other.enabled
                && entityId == other.entityId
                && type == other.type
                && version == other.version
                && brushColor == other.brushColor
                && brushSize == other.brushSize
                && paintMode == other.paintMode
                && mosaicSize == other.mosaicSize
                && brushImage == other.brushImage
    }

    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really comes out as 0 is recomputed on every call. Each step multiplies
    // by 37 and adds the next field with Int wraparound; for example, if result is 1 before
    // componentID, then componentID 5 makes it 1 * 37 + 5 = 42. All fields are val, so the cache
    // cannot go stale.
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + componentID
        result = result * 37 + enabled.hashCode()
        result = result * 37 + entityId
        result = result * 37 + type.hashCode()
        result = result * 37 + version
        result = result * 37 + brushColor.hashCode()
        result = result * 37 + brushSize
        result = result * 37 + paintMode
        result = result * 37 + (mosaicSize?.hashCode() ?: 0)
        result = result * 37 + brushImage.hashCode()
        hashCode = result
        return result
    }

    // String fields pass through Wire's sanitize before joining. mosaicSize is left out when null,
    // while every other field is always listed, even at its default.
    override fun toString(): String {
        val result = ArrayList<String>()
        result += "componentID=$componentID"
        result += "enabled=$enabled"
        result += "entityId=$entityId"
        result += "type=${sanitize(type)}"
        result += "version=$version"
        result += "brushColor=${sanitize(brushColor)}"
        result += "brushSize=$brushSize"
        result += "paintMode=$paintMode"
        if (mosaicSize != null) {
            result += "mosaicSize=$mosaicSize"
        }
        result += "brushImage=${sanitize(brushImage)}"
        return result.joinToString(prefix = "Paint{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to the current value, including unknownFields, so copy(brushSize = 3)
    // keeps the unrecognised bytes; redact relies on this to replace only two values.
    fun copy(
        componentID: Int = this.componentID,
        enabled: Boolean = this.enabled,
        entityId: Int = this.entityId,
        type: String = this.type,
        version: Int = this.version,
        brushColor: String = this.brushColor,
        brushSize: Int = this.brushSize,
        paintMode: Int = this.paintMode,
        mosaicSize: Vec2? = this.mosaicSize,
        brushImage: String = this.brushImage,
        unknownFields: ByteString = this.unknownFields
    ): Paint = Paint(componentID, enabled, entityId, type, version, brushColor, brushSize, paintMode,
            mosaicSize, brushImage, unknownFields)

    // Starts from the proto3 defaults, not from any Paint. Fields can be set directly, since they
    // are JvmField, or through the chained setters, each of which returns the same builder.
    class Builder : Message.Builder<Paint, Builder>() {
        @JvmField
        var componentID: Int = 0

        @JvmField
        var enabled: Boolean = false

        @JvmField
        var entityId: Int = 0

        @JvmField
        var type: String = ""

        @JvmField
        var version: Int = 0

        @JvmField
        var brushColor: String = ""

        @JvmField
        var brushSize: Int = 0

        @JvmField
        var paintMode: Int = 0

        @JvmField
        var mosaicSize: Vec2? = null

        @JvmField
        var brushImage: String = ""

        fun componentID(componentID: Int) = apply {
            this.componentID = componentID
        }

        fun enabled(enabled: Boolean) = apply {
            this.enabled = enabled
        }

        fun entityId(entityId: Int) = apply {
            this.entityId = entityId
        }

        fun type(type: String) = apply {
            this.type = type
        }

        fun version(version: Int) = apply {
            this.version = version
        }

        fun brushColor(brushColor: String) = apply {
            this.brushColor = brushColor
        }

        fun brushSize(brushSize: Int) = apply {
            this.brushSize = brushSize
        }

        fun paintMode(paintMode: Int) = apply {
            this.paintMode = paintMode
        }

        fun mosaicSize(mosaicSize: Vec2?) = apply {
            this.mosaicSize = mosaicSize
        }

        fun brushImage(brushImage: String) = apply {
            this.brushImage = brushImage
        }

        // buildUnknownFields() carries over any bytes added through addUnknownFields, which is how
        // newBuilder preserves unknown fields through a rebuild.
        override fun build(): Paint = Paint(
            componentID,
            enabled,
            entityId,
            type,
            version,
            brushColor,
            brushSize,
            paintMode,
            mosaicSize,
            brushImage,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED means that, when nested in another message, a Paint is written as a
         * length prefix followed by its encoded bytes. The same adapter backs the superclass
         * constructor and CREATOR.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Paint> = object : ProtoAdapter<Paint>(
                FieldEncoding.LENGTH_DELIMITED,
                Paint::class,
                "type.googleapis.com/publisher.Paint",
                Syntax.PROTO_3,
                null
        ) {
            // Sums the tag-plus-value size of each non-default field plus the raw unknown bytes.
            // For example, componentID 5 with everything else at its default costs one key byte
            // and one varint byte, 2 in total. A negative INT32 costs ten value bytes because it
            // is sign-extended to a 64-bit varint.
            override fun encodedSize(value: Paint): Int {
                var size = value.unknownFields.size
                if (value.componentID != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
                        value.componentID)
                if (value.enabled) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
                if (value.entityId != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                        value.entityId)
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.type)
                if (value.version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
                        value.version)
                if (value.brushColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
                        value.brushColor)
                if (value.brushSize != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7,
                        value.brushSize)
                if (value.paintMode != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8,
                        value.paintMode)
                if (value.mosaicSize != null) size += Vec2.ADAPTER.encodedSizeWithTag(9,
                        value.mosaicSize)
                if (value.brushImage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
                        value.brushImage)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last. The skip
            // conditions must match encodedSize exactly, because the length prefix written for an
            // enclosing message comes from encodedSize.
            override fun encode(writer: ProtoWriter, value: Paint) {
                if (value.componentID != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
                        value.componentID)
                if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
                if (value.entityId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.entityId)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.type)
                if (value.version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.version)
                if (value.brushColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                        value.brushColor)
                if (value.brushSize != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7,
                        value.brushSize)
                if (value.paintMode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8,
                        value.paintMode)
                if (value.mosaicSize != null) Vec2.ADAPTER.encodeWithTag(writer, 9,
                        value.mosaicSize)
                if (value.brushImage != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
                        value.brushImage)
                writer.writeBytes(value.unknownFields)
            }

            // Locals start at the same defaults the constructor uses, so any tag missing from the
            // input, including one omitted under OMIT_IDENTITY, decodes to its default.
            override fun decode(reader: ProtoReader): Paint {
                var componentID = 0
                var enabled = false
                var entityId = 0
                var type = ""
                var version = 0
                var brushColor = ""
                var brushSize = 0
                var paintMode = 0
                var mosaicSize: Vec2? = null
                var brushImage = ""
                val token = reader.beginMessage()
                // read tags until the end of the message; -1 marks the end
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // A tag that appears twice overwrites the earlier value. For mosaicSize, the
                    // later nested message replaces the earlier one rather than merging with it.
                    // Unrecognised tags are buffered by readUnknownField instead of failing the
                    // decode.
                    when (tag) {
                        1 -> componentID = ProtoAdapter.INT32.decode(reader)
                        2 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        3 -> entityId = ProtoAdapter.INT32.decode(reader)
                        4 -> type = ProtoAdapter.STRING.decode(reader)
                        5 -> version = ProtoAdapter.INT32.decode(reader)
                        6 -> brushColor = ProtoAdapter.STRING.decode(reader)
                        7 -> brushSize = ProtoAdapter.INT32.decode(reader)
                        8 -> paintMode = ProtoAdapter.INT32.decode(reader)
                        9 -> mosaicSize = Vec2.ADAPTER.decode(reader)
                        10 -> brushImage = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Must use the token from beginMessage and be called only after nextTag returns
                // -1. It returns the bytes that readUnknownField collected.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Paint(
                    componentID = componentID,
                    enabled = enabled,
                    entityId = entityId,
                    type = type,
                    version = version,
                    brushColor = brushColor,
                    brushSize = brushSize,
                    paintMode = paintMode,
                    mosaicSize = mosaicSize,
                    brushImage = brushImage,
                    unknownFields = unknownFields
                )
            }

            // Clears unknownFields and redacts the nested mosaicSize through Vec2's adapter. Every
            // other field is copied unchanged, because none is marked redacted.
            override fun redact(value: Paint): Paint = value.copy(
                mosaicSize = value.mosaicSize?.let(Vec2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels a Paint by encoding it with ADAPTER and rebuilds it by decoding, so parcelling
         * follows the same wire rules.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Paint> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Pinned to 0 so the serialized class identity does not change when members are added.
         */
        const val serialVersionUID: Long = 0L
    }
}

/*
 * Holds one layer's blend settings as an immutable proto3 message: component and entity ids, a
 * type string, a version, alpha, a blend mode and a premultiply flag. The message can be
 * serialized with Wire, sent through Android Parcels, copied and compared. Values move out to the
 * mutable Builder through newBuilder and come back through build or copy. The companion ADAPTER
 * sizes, writes and reads the wire form, and CREATOR reuses that same encoding for Parcelable.
 * Fields equal to their defaults (0, false, "", 0f, DEFAULT) are skipped when encoding, and
 * decoding starts from those defaults, so a default value and an absent field cannot be told
 * apart.
 */
package com.tencent.tavcut.composition.model.component

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * 图层的模式信息
 */
class BlendMode(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val componentID: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val enabled: Boolean = false,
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
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val alpha: Float = 0f,
    @field:WireField(
        tag = 7,
        adapter = "com.tencent.tavcut.composition.model.component.BlendMode\$BlendModeType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val mode: BlendModeType = BlendModeType.DEFAULT,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val needPreMultiple: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BlendMode, BlendMode.Builder>(ADAPTER, unknownFields) {
    // Copies every known field and the retained unknownFields into a fresh Builder, so calling
    // build() on an unchanged builder yields a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.componentID = componentID
        builder.enabled = enabled
        builder.entityId = entityId
        builder.type = type
        builder.version = version
        builder.alpha = alpha
        builder.mode = mode
        builder.needPreMultiple = needPreMultiple
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(alpha = 0.5f) changes only alpha and
    // keeps the unknown fields. Arguments are passed to the constructor by position, so their
    // order must match the constructor's.
    fun copy(
        componentID: Int = this.componentID,
        enabled: Boolean = this.enabled,
        entityId: Int = this.entityId,
        type: String = this.type,
        version: Int = this.version,
        alpha: Float = this.alpha,
        mode: BlendModeType = this.mode,
        needPreMultiple: Boolean = this.needPreMultiple,
        unknownFields: ByteString = this.unknownFields
    ): BlendMode = BlendMode(
        componentID, enabled, entityId, type, version, alpha, mode, needPreMultiple, unknownFields
    )

    // unknownFields are compared too, so two messages with identical known fields but different
    // retained unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BlendMode) return false
        if (unknownFields != other.unknownFields) return false
        if (componentID != other.componentID) return false
        if (enabled != other.enabled) return false
        if (entityId != other.entityId) return false
        if (type != other.type) return false
        if (version != other.version) return false
        if (alpha != other.alpha) return false
        if (mode != other.mode) return false
        if (needPreMultiple != other.needPreMultiple) return false
        return true
    }

    // The result is cached in the inherited hashCode field, which is safe to reuse because every
    // field is immutable. The value 0 means "not yet computed", so a message whose hash really
    // comes out as 0 is recomputed on every call. Each field is folded in as result * 37 +
    // fieldHash, starting from the hash of the unknown fields.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + componentID
            result = result * 37 + enabled.hashCode()
            result = result * 37 + entityId
            result = result * 37 + type.hashCode()
            result = result * 37 + version
            result = result * 37 + alpha.hashCode()
            result = result * 37 + mode.hashCode()
            result = result * 37 + needPreMultiple.hashCode()
            hashCode = result
        }
        return result
    }

    // type goes through sanitize before it is printed. unknownFields are left out of the text, so
    // two unequal messages can print the same.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "componentID=$componentID"
        result += "enabled=$enabled"
        result += "entityId=$entityId"
        result += """type=${sanitize(type)}"""
        result += "version=$version"
        result += "alpha=$alpha"
        result += "mode=$mode"
        result += "needPreMultiple=$needPreMultiple"
        return result.joinToString(prefix = "BlendMode{", separator = ", ", postfix = "}")
    }

    // Mutable holder whose defaults match the constructor's. Each setter returns the builder
    // itself, so calls can be chained, for example
    // Builder().alpha(1f).mode(BlendModeType.ADD).build().
    class Builder : Message.Builder<BlendMode, Builder>() {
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
        var alpha: Float = 0f
        @JvmField
        var mode: BlendModeType = BlendModeType.DEFAULT
        @JvmField
        var needPreMultiple: Boolean = false

        fun componentID(componentID: Int) = apply { this.componentID = componentID }

        fun enabled(enabled: Boolean) = apply { this.enabled = enabled }

        fun entityId(entityId: Int) = apply { this.entityId = entityId }

        fun type(type: String) = apply { this.type = type }

        fun version(version: Int) = apply { this.version = version }

        fun alpha(alpha: Float) = apply { this.alpha = alpha }

        fun mode(mode: BlendModeType) = apply { this.mode = mode }

        fun needPreMultiple(needPreMultiple: Boolean) = apply {
            this.needPreMultiple = needPreMultiple
        }

        /**
         * buildUnknownFields() carries over any bytes that newBuilder added with addUnknownFields,
         * so round-tripping through a builder keeps unrecognized tags.
         */
        override fun build(): BlendMode = BlendMode(
            componentID, enabled, entityId, type, version, alpha, mode, needPreMultiple,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the encoding used when this message is nested inside another
         * message. Proto3 syntax is why default-valued fields are left out.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BlendMode> = object : ProtoAdapter<BlendMode>(
            FieldEncoding.LENGTH_DELIMITED,
            BlendMode::class,
            "type.googleapis.com/publisher.BlendMode", Syntax.PROTO_3, null
        ) {
            // Must skip exactly the same fields that encode skips, or the length prefix written
            // for a nested message will not match its body. Example: with only componentID = 5
            // set, the size is 1 key byte plus 1 varint byte, giving 2 bytes plus the unknown
            // bytes. A nonzero alpha adds 1 key byte plus 4 fixed bytes.
            override fun encodedSize(value: BlendMode): Int {
                var size = value.unknownFields.size
                if (value.componentID != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.componentID)
                }
                if (value.enabled) {
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
                }
                if (value.entityId != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.entityId)
                }
                if (value.type != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.type)
                }
                if (value.version != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.version)
                }
                // This is an IEEE comparison, so -0f counts as equal to 0f, is not written, and
                // decodes back as 0f.
                if (value.alpha != 0f) {
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.alpha)
                }
                if (value.mode != BlendModeType.DEFAULT) {
                    size += BlendModeType.ADAPTER.encodedSizeWithTag(7, value.mode)
                }
                if (value.needPreMultiple) {
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.needPreMultiple)
                }
                return size
            }

            // Known fields are written in ascending tag order, and the retained unknown bytes are
            // appended unchanged at the end.
            override fun encode(writer: ProtoWriter, value: BlendMode) {
                if (value.componentID != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.componentID)
                }
                if (value.enabled) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
                }
                if (value.entityId != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.entityId)
                }
                if (value.type != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.type)
                }
                if (value.version != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.version)
                }
                if (value.alpha != 0f) {
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.alpha)
                }
                if (value.mode != BlendModeType.DEFAULT) {
                    BlendModeType.ADAPTER.encodeWithTag(writer, 7, value.mode)
                }
                if (value.needPreMultiple) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.needPreMultiple)
                }
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts at its proto3 default, so tags missing from the input leave the
            // defaults in place. If a tag appears more than once, the later assignment overwrites
            // the earlier one. forEachTag returns the bytes gathered for unrecognized tags.
            override fun decode(reader: ProtoReader): BlendMode {
                var componentID: Int = 0
                var enabled: Boolean = false
                var entityId: Int = 0
                var type: String = ""
                var version: Int = 0
                var alpha: Float = 0f
                var mode: BlendModeType = BlendModeType.DEFAULT
                var needPreMultiple: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> componentID = ProtoAdapter.INT32.decode(reader)
                        2 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        3 -> entityId = ProtoAdapter.INT32.decode(reader)
                        4 -> type = ProtoAdapter.STRING.decode(reader)
                        5 -> version = ProtoAdapter.INT32.decode(reader)
                        6 -> alpha = ProtoAdapter.FLOAT.decode(reader)
                        // A mode number with no matching constant throws
                        // EnumConstantNotFoundException. It is then stored as an unknown varint
                        // under tag 7, and mode keeps its prior value. Example: a wire value of 20
                        // leaves mode as DEFAULT, and 20 is written back on re-encode through
                        // unknownFields.
                        7 -> try {
                            mode = BlendModeType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> needPreMultiple = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Assembles the immutable message from the decoded locals plus the collected
                // unknown bytes.
                return BlendMode(
                        componentID, enabled, entityId, type, version, alpha, mode,
                        needPreMultiple, unknownFields)
            }

            // Only unknownFields are cleared; every known field is kept as it is.
            override fun redact(value: BlendMode): BlendMode = value.copy(
                unknownFields = ByteString.EMPTY)
        }

        /**
         * Parceling goes through ADAPTER, so the Parcel carries the same bytes as the wire
         * encoding.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BlendMode> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }

    // Each constant carries its wire number in value. DEFAULT is 0, the proto3 zero value, which
    // is why a mode equal to DEFAULT is never encoded.
    enum class BlendModeType(
        override val value: Int
    ) : WireEnum {
        /**
         * 透其下层
         */
        DEFAULT(0),
        /**
         * Alpha通道透其下层
         */
        NORMAL(1),
        /**
         * The numbers in parentheses are the values written under tag 7, and they must stay in
         * step with the branches of fromValue below.
         */
        MULTIPLY(2),
        SCREEN(3),
        OVERLAY(4),
        HARDLIGHT(5),
        SOFTLIGHT(6),
        DIVIDE(7),
        ADD(8),
        SUBSTRACT(9),
        DIFF(10),
        DARKEN(11),
        LIGHTEN(12),
        V7_0(13),
        V7_1021(14),
        V7_1017(15);

        companion object {
            /**
             * DEFAULT is passed as the identity value for proto3. Lookups are delegated to
             * fromValue, and a null result makes decoding throw the EnumConstantNotFoundException
             * handled in BlendMode's decode.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<BlendModeType> = object : EnumAdapter<BlendModeType>(
                    BlendModeType::class, Syntax.PROTO_3, DEFAULT) {
                override fun fromValue(value: Int): BlendModeType? = BlendModeType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): BlendModeType? = when (value) {
                0 -> DEFAULT
                1 -> NORMAL
                2 -> MULTIPLY
                3 -> SCREEN
                4 -> OVERLAY
                5 -> HARDLIGHT
                6 -> SOFTLIGHT
                7 -> DIVIDE
                8 -> ADD
                9 -> SUBSTRACT
                10 -> DIFF
                11 -> DARKEN
                12 -> LIGHTEN
                13 -> V7_0
                14 -> V7_1021
                15 -> V7_1017
                else -> null
            }
        }
    }
}

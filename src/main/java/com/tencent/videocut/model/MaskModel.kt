/*
 * Describes one mask as an immutable proto3 message that Wire can encode, decode and pass through
 * an Android Parcel: its id, name, shape type, start and duration in microseconds, an optional
 * transform and shader, radius, feather and an inversion flag. All bytes go through the companion
 * ADAPTER. Encoding writes only fields that differ from their proto3 defaults. Decoding rebuilds
 * the object tag by tag and keeps unrecognised data in unknownFields, and CREATOR reuses the same
 * adapter for parcels. Every property is a read-only val, so edits go through copy, or through
 * newBuilder followed by Builder.build. Tags 1 to 10 must stay identical across the annotations,
 * encodedSize, encode and decode.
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
import okio.ByteString

/**
 * Each constructor default equals the proto3 default that the adapter skips. So MaskModel() with
 * empty unknownFields has an encodedSize of 0 and encodes to no bytes at all.
 */
class MaskModel(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 1
    )
    @JvmField
    val uuid: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 2
    )
    @JvmField
    val name: String = "",
    @field:WireField(
        adapter = "com.tencent.videocut.model.MaskType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 3
    )
    @JvmField
    val type: MaskType = MaskType.NULL,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 4
    )
    @JvmField
    val startTimeUs: Long = 0L,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 5
    )
    @JvmField
    val durationUs: Long = 0L,
    @field:WireField(
        adapter = "com.tencent.videocut.model.Transform#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 6
    )
    @JvmField
    val transform: Transform? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 7
    )
    @JvmField
    val radius: Float = 0.0f,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 8
    )
    @JvmField
    val feather: Float = 0.0f,
    @field:WireField(
        adapter = "com.tencent.videocut.model.EffectShaderRes#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 9
    )
    @JvmField
    val shader: EffectShaderRes? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 10
    )
    @JvmField
    val inverse: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MaskModel, MaskModel.Builder>(ADAPTER, unknownFields) {
    // Returns a new instance instead of mutating this one. unknownFields are carried over by
    // default, so bytes from tags this class doesn't know survive an edit and are written again on
    // the next encode.
    fun copy(
        uuid: String = this.uuid,
        name: String = this.name,
        type: MaskType = this.type,
        startTimeUs: Long = this.startTimeUs,
        durationUs: Long = this.durationUs,
        transform: Transform? = this.transform,
        radius: Float = this.radius,
        feather: Float = this.feather,
        shader: EffectShaderRes? = this.shader,
        inverse: Boolean = this.inverse,
        unknownFields: ByteString = this.unknownFields
    ): MaskModel = MaskModel(uuid, name, type, startTimeUs, durationUs, transform, radius, feather,
        shader, inverse, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MaskModel) return false
        // unknownFields take part in equality, so two masks whose known fields all match are still
        // unequal when their preserved unknown bytes differ.
        return unknownFields == other.unknownFields && uuid == other.uuid && name == other.name && type == other.type && startTimeUs == other.startTimeUs && durationUs == other.durationUs && transform == other.transform && radius == other.radius && feather == other.feather && shader == other.shader && inverse == other.inverse
    }

    // The result is cached in the hashCode field inherited from Message and is never cleared. A
    // computed value of 0 looks the same as "not yet computed", so in that case it is recalculated
    // on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // The hash starts from the unknown bytes, then multiplies by 37 and adds each field's
            // hash in constructor order. A null transform or shader contributes 0.
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + startTimeUs.hashCode()
            result = result * 37 + durationUs.hashCode()
            result = result * 37 + (transform?.hashCode() ?: 0)
            result = result * 37 + radius.hashCode()
            result = result * 37 + feather.hashCode()
            result = result * 37 + (shader?.hashCode() ?: 0)
            result = result * 37 + inverse.hashCode()
            hashCode = result
        }
        return result
    }

    // String fields pass through sanitize before being printed. Scalar fields are listed even when
    // they hold their default value, but a null transform or shader is left out entirely.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """uuid=${sanitize(uuid)}"""
        result += """name=${sanitize(name)}"""
        result += """type=$type"""
        result += """startTimeUs=$startTimeUs"""
        result += """durationUs=$durationUs"""
        if (transform != null) result += """transform=$transform"""
        result += """radius=$radius"""
        result += """feather=$feather"""
        if (shader != null) result += """shader=$shader"""
        result += """inverse=$inverse"""
        // For example, MaskModel() prints as MaskModel{uuid=..., name=..., type=NULL,
        // startTimeUs=0, ...}, with every entry joined by a comma and a space.
        return result.joinToString(prefix = "MaskModel{", separator = ", ", postfix = "}")
    }

    // Copies every field and the unknown bytes, so calling build() on an untouched builder yields
    // an object equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.name = name
        builder.type = type
        builder.startTimeUs = startTimeUs
        builder.durationUs = durationUs
        builder.transform = transform
        builder.radius = radius
        builder.feather = feather
        builder.shader = shader
        builder.inverse = inverse
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Mutable counterpart used to assemble a MaskModel. Its defaults match the constructor's, and
    // each setter returns the builder through apply, so calls can be chained.
    class Builder : Message.Builder<MaskModel, Builder>() {
        @JvmField
        var uuid: String = ""
        @JvmField
        var name: String = ""
        @JvmField
        var type: MaskType = MaskType.NULL
        @JvmField
        var startTimeUs: Long = 0L
        @JvmField
        var durationUs: Long = 0L
        @JvmField
        var transform: Transform? = null
        @JvmField
        var radius: Float = 0.0f
        @JvmField
        var feather: Float = 0.0f
        @JvmField
        var shader: EffectShaderRes? = null
        @JvmField
        var inverse: Boolean = false

        fun uuid(uuid: String) = apply {
            this.uuid = uuid
        }

        fun name(name: String) = apply {
            this.name = name
        }

        fun type(type: MaskType) = apply {
            this.type = type
        }

        fun startTimeUs(startTimeUs: Long) = apply {
            this.startTimeUs = startTimeUs
        }

        fun durationUs(durationUs: Long) = apply {
            this.durationUs = durationUs
        }

        fun transform(transform: Transform?) = apply {
            this.transform = transform
        }

        fun radius(radius: Float) = apply {
            this.radius = radius
        }

        fun feather(feather: Float) = apply {
            this.feather = feather
        }

        fun shader(shader: EffectShaderRes?) = apply {
            this.shader = shader
        }

        fun inverse(inverse: Boolean) = apply {
            this.inverse = inverse
        }

        /**
         * buildUnknownFields gathers whatever addUnknownFields collected, including the bytes
         * newBuilder copied from the source message.
         */
        override fun build() = MaskModel(
            uuid = uuid,
            name = name,
            type = type,
            startTimeUs = startTimeUs,
            durationUs = durationUs,
            transform = transform,
            radius = radius,
            feather = feather,
            shader = shader,
            inverse = inverse,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Proto3 syntax is why default values are skipped. Length-delimited encoding lets a
         * MaskModel be embedded as a field in another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MaskModel> = object : ProtoAdapter<MaskModel>(
            FieldEncoding.LENGTH_DELIMITED,
            MaskModel::class,
            "type.googleapis.com/publisher.MaskModel",
            Syntax.PROTO_3,
            null
        ) {
            // Must apply exactly the same conditions as encode, because writers rely on this size
            // for the length prefix when the message is embedded. Example: with only uuid = "ab"
            // set, the size is 1 key byte + 1 length byte + 2 content bytes = 4.
            override fun encodedSize(value: MaskModel): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.type != MaskType.NULL) size += MaskType.ADAPTER.encodedSizeWithTag(3, value.type)
                if (value.startTimeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.startTimeUs)
                if (value.durationUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.durationUs)
                if (value.transform != null) size += Transform.ADAPTER.encodedSizeWithTag(6, value.transform)
                if (value.radius != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.radius)
                if (value.feather != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.feather)
                if (value.shader != null) size += EffectShaderRes.ADAPTER.encodedSizeWithTag(9, value.shader)
                // Only true is written. It costs 2 bytes: one key byte for tag 10 and one varint
                // byte for the value.
                if (value.inverse != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.inverse)
                return size
            }

            // Writes the known fields in ascending tag order and then appends the unknown bytes. A
            // field left at its default is absent from the output and decodes back to that same
            // default.
            override fun encode(writer: ProtoWriter, value: MaskModel) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.type != MaskType.NULL) MaskType.ADAPTER.encodeWithTag(writer, 3, value.type)
                if (value.startTimeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.startTimeUs)
                if (value.durationUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.durationUs)
                if (value.transform != null) Transform.ADAPTER.encodeWithTag(writer, 6, value.transform)
                if (value.radius != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.radius)
                if (value.feather != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.feather)
                if (value.shader != null) EffectShaderRes.ADAPTER.encodeWithTag(writer, 9, value.shader)
                if (value.inverse != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.inverse)
                // unknownFields already hold complete tag-and-value records, so they are appended
                // verbatim without re-encoding.
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts at its default, so a tag missing from the input yields the
            // default value. When a tag appears twice, the later value replaces the earlier one.
            override fun decode(reader: ProtoReader): MaskModel {
                var uuid = ""
                var name = ""
                var type: MaskType = MaskType.NULL
                var startTimeUs = 0L
                var durationUs = 0L
                var transform: Transform? = null
                var radius = 0.0f
                var feather = 0.0f
                var shader: EffectShaderRes? = null
                var inverse = false
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 marks the end of the message
                    if (tag == -1) break
                    when (tag) {
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        // An enum number MaskType doesn't know, such as 9, makes the adapter
                        // throw. Catching it leaves type at NULL and records 9 as a varint unknown
                        // field under tag 3, so a later encode still emits it.
                        3 -> try {
                            type = MaskType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> startTimeUs = ProtoAdapter.INT64.decode(reader)
                        5 -> durationUs = ProtoAdapter.INT64.decode(reader)
                        6 -> transform = Transform.ADAPTER.decode(reader)
                        7 -> radius = ProtoAdapter.FLOAT.decode(reader)
                        8 -> feather = ProtoAdapter.FLOAT.decode(reader)
                        9 -> shader = EffectShaderRes.ADAPTER.decode(reader)
                        10 -> inverse = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Returns the bytes of every tag that went through readUnknownField or
                // addUnknownField, in the order they were read.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return MaskModel(
                    uuid = uuid,
                    name = name,
                    type = type,
                    startTimeUs = startTimeUs,
                    durationUs = durationUs,
                    transform = transform,
                    radius = radius,
                    feather = feather,
                    shader = shader,
                    inverse = inverse,
                    unknownFields = unknownFields
                )
            }

            // Recurses into the nested transform and shader and drops all unknown bytes. No field
            // here carries a redacted flag, so the scalar values are kept unchanged.
            override fun redact(value: MaskModel): MaskModel = value.copy(
                transform = value.transform?.let(Transform.ADAPTER::redact),
                shader = value.shader?.let(EffectShaderRes.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serial version for Java serialization of this message type.
         */
        const val serialVersionUID: Long = 0L

        /**
         * Parcels carry the same bytes as ADAPTER's encoding, so unknown fields survive a trip
         * through a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MaskModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

/*
 * Defines a proto3 message that pairs one model, named by alignedUuid and alignedType, with a
 * source model, named by sourceUuid and sourceType, plus an optional AlignRule, and encodes it
 * with Wire. Instances come from the constructor, from copy, or from newBuilder followed by the
 * Builder setters and build, and every route carries the same five fields plus unknownFields. The
 * companion ADAPTER sizes, writes, reads and redacts the message, and CREATOR rebuilds it from a
 * Parcel through that same adapter. A field at its default (empty string, MODEL_TYPE_VIDEO or
 * null) is left off the wire and comes back as that default, so a reader can't tell unset from
 * default.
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

/** Keeps one model aligned with another on the timeline. */
class AlignedModel(
    alignedUuid: String = "",
    alignedType: ModelType = ModelType.MODEL_TYPE_VIDEO,
    sourceUuid: String = "",
    sourceType: ModelType = ModelType.MODEL_TYPE_VIDEO,
    rule: AlignRule? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AlignedModel, AlignedModel.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1, written only when non-empty; the value "ab" costs 4 bytes: one key byte, one length
     * byte and two UTF-8 bytes.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val alignedUuid: String = alignedUuid

    /**
     * Tag 2; MODEL_TYPE_VIDEO is the value encode skips, so it is also what decode yields when the
     * tag is missing or carries a number ModelType has no constant for.
     */
    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.tencent.videocut.model.ModelType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val alignedType: ModelType = alignedType

    /**
     * Tag 3, sized and skipped exactly like alignedUuid; nothing in this class requires the two
     * uuids to differ or to be non-empty.
     */
    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceUuid: String = sourceUuid

    /**
     * Tag 4, handled like alignedType, including the fallback to MODEL_TYPE_VIDEO on an unknown
     * number.
     */
    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.tencent.videocut.model.ModelType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceType: ModelType = sourceType

    /**
     * Nested message under tag 5, where null means the tag is absent; a non-null rule is written
     * even when all of its own fields are default, costing at least 2 bytes (key and a zero
     * length), and decodes back as non-null.
     */
    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.tencent.videocut.model.AlignRule#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val rule: AlignRule? = rule

    /**
     * Copies all five fields and the kept unknown bytes into a fresh Builder, so
     * newBuilder().build() equals this message, and later edits on the builder never touch this
     * instance.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.alignedUuid = alignedUuid
        builder.alignedType = alignedType
        builder.sourceUuid = sourceUuid
        builder.sourceType = sourceType
        builder.rule = rule
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Checks unknownFields before the known fields, so two messages with identical fields but
     * different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AlignedModel) return false
        if (unknownFields != other.unknownFields) return false
        if (alignedUuid != other.alignedUuid) return false
        if (alignedType != other.alignedType) return false
        if (sourceUuid != other.sourceUuid) return false
        if (sourceType != other.sourceType) return false
        if (rule != other.rule) return false
        return true
    }

    /**
     * Cached in super.hashCode with 0 meaning "not computed yet"; a hash that really is 0 is just
     * recomputed on each call. Each step multiplies by 37 and adds the next field's hash in tag
     * order, and a null rule adds 0. The cache relies on every field being a val.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + alignedUuid.hashCode()
            result = result * 37 + alignedType.hashCode()
            result = result * 37 + sourceUuid.hashCode()
            result = result * 37 + sourceType.hashCode()
            result = result * 37 + (rule?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings pass through sanitize so their content can't break the braces-and-commas layout;
     * rule is shown only when non-null, the other four always, and unknown fields never.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("alignedUuid=${sanitize(alignedUuid)}")
        result.add("alignedType=$alignedType")
        result.add("sourceUuid=${sanitize(sourceUuid)}")
        result.add("sourceType=$sourceType")
        if (rule != null) result.add("rule=$rule")
        return result.joinToString(prefix = "AlignedModel{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this message's value, including unknownFields.
     */
    fun copy(
        alignedUuid: String = this.alignedUuid,
        alignedType: ModelType = this.alignedType,
        sourceUuid: String = this.sourceUuid,
        sourceType: ModelType = this.sourceType,
        rule: AlignRule? = this.rule,
        unknownFields: ByteString = this.unknownFields
    ): AlignedModel = AlignedModel(
        alignedUuid = alignedUuid, alignedType = alignedType, sourceUuid = sourceUuid, sourceType = sourceType, rule = rule, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        // The one codec for this message; LENGTH_DELIMITED because a nested AlignedModel travels
        // as a length-prefixed byte run, and the type URL names it as publisher.AlignedModel.
        @JvmField
        val ADAPTER: ProtoAdapter<AlignedModel> = object : ProtoAdapter<AlignedModel>(
            FieldEncoding.LENGTH_DELIMITED,
            AlignedModel::class,
            "type.googleapis.com/publisher.AlignedModel",
            Syntax.PROTO_3,
            null
        ) {
            // Must skip exactly the fields encode skips, because this size becomes the length
            // prefix when the message is nested; with only alignedUuid "ab" set it returns 0 + 4 =
            // 4.
            override fun encodedSize(value: AlignedModel): Int {
                var size = value.unknownFields.size
                if (value.alignedUuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.alignedUuid)
                if (value.alignedType != ModelType.MODEL_TYPE_VIDEO) size += ModelType.ADAPTER.encodedSizeWithTag(2, value.alignedType)
                if (value.sourceUuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sourceUuid)
                if (value.sourceType != ModelType.MODEL_TYPE_VIDEO) size += ModelType.ADAPTER.encodedSizeWithTag(4, value.sourceType)
                if (value.rule != null) size += AlignRule.ADAPTER.encodedSizeWithTag(5, value.rule)
                return size
            }

            // Known fields go out in tag order and the kept unknown bytes last, so a
            // decode-then-encode round trip keeps unrecognised tags but moves them after the known
            // ones.
            override fun encode(writer: ProtoWriter, value: AlignedModel) {
                if (value.alignedUuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.alignedUuid)
                if (value.alignedType != ModelType.MODEL_TYPE_VIDEO) ModelType.ADAPTER.encodeWithTag(writer, 2, value.alignedType)
                if (value.sourceUuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sourceUuid)
                if (value.sourceType != ModelType.MODEL_TYPE_VIDEO) ModelType.ADAPTER.encodeWithTag(writer, 4, value.sourceType)
                if (value.rule != null) AlignRule.ADAPTER.encodeWithTag(writer, 5, value.rule)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts at the default encode skips, so an absent tag reads back as that
            // default; a tag seen twice keeps its last value, and a second rule replaces the first
            // instead of merging.
            override fun decode(reader: ProtoReader): AlignedModel {
                var alignedUuid: String = ""
                var alignedType: ModelType = ModelType.MODEL_TYPE_VIDEO
                var sourceUuid: String = ""
                var sourceType: ModelType = ModelType.MODEL_TYPE_VIDEO
                var rule: AlignRule? = null
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields
                // after the loop, which returns the bytes gathered by readUnknownField and
                // addUnknownField in between; nextTag returns -1 at the end of this message.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> alignedUuid = ProtoAdapter.STRING.decode(reader)
                        // A number with no ModelType constant throws
                        // EnumConstantNotFoundException; the raw number is kept as a VARINT
                        // unknown field under tag 2 and alignedType keeps its earlier value, so
                        // re-encoding writes that number back.
                        2 -> try {
                            alignedType = ModelType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> sourceUuid = ProtoAdapter.STRING.decode(reader)
                        // Same fallback for tag 4: the unknown number survives in unknownFields
                        // and sourceType keeps its earlier value.
                        4 -> try {
                            sourceType = ModelType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> rule = AlignRule.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AlignedModel(alignedUuid = alignedUuid, alignedType = alignedType, sourceUuid = sourceUuid, sourceType = sourceType, rule = rule, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Redacts the nested rule through its own adapter and drops unknown bytes; no field
            // here is marked for redaction, so both uuids and types pass through unchanged.
            override fun redact(value: AlignedModel): AlignedModel = value.copy(
                rule = value.rule?.let { AlignRule.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Lets Android rebuild the message from a Parcel using ADAPTER's encoding.
        @JvmField
        val CREATOR: Parcelable.Creator<AlignedModel> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Mutable counterpart with the constructor's defaults; setters return the builder for
     * chaining, and build passes the current values, plus any bytes given to addUnknownFields, to
     * the constructor.
     */
    class Builder : Message.Builder<AlignedModel, Builder>() {
        @JvmField
        var alignedUuid: String = ""

        @JvmField
        var alignedType: ModelType = ModelType.MODEL_TYPE_VIDEO

        @JvmField
        var sourceUuid: String = ""

        @JvmField
        var sourceType: ModelType = ModelType.MODEL_TYPE_VIDEO

        @JvmField
        var rule: AlignRule? = null

        fun alignedUuid(alignedUuid: String) = apply { this.alignedUuid = alignedUuid }

        fun alignedType(alignedType: ModelType) = apply { this.alignedType = alignedType }

        fun sourceUuid(sourceUuid: String) = apply { this.sourceUuid = sourceUuid }

        fun sourceType(sourceType: ModelType) = apply { this.sourceType = sourceType }

        fun rule(rule: AlignRule?) = apply { this.rule = rule }

        override fun build(): AlignedModel = AlignedModel(
            alignedUuid = alignedUuid,
            alignedType = alignedType,
            sourceUuid = sourceUuid,
            sourceType = sourceType,
            rule = rule,
            unknownFields = buildUnknownFields()
        )
    }
}

/*
 * Holds a proto3 message, built on the Wire library, with a material id, an optional Template, a
 * repeated list of TemplateSlotModel entries, a category id and any unrecognised fields kept as
 * raw bytes. Instances are immutable, and copy() and newBuilder() with build() both lead back to
 * the primary constructor. The companion ADAPTER does all encoding, decoding and redaction, and
 * the Parcelable CREATOR reuses it. The tags 1 to 4 in the annotations must stay in step with the
 * adapter's encode calls and its decode branches.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import com.tencent.videocut.template.Template
import okio.ByteString

/**
 * Every default is the proto3 default, so a message built with no arguments encodes to zero bytes
 * and equals one decoded from empty input.
 */
class TemplateModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val materialId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.tencent.videocut.template.Template#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val template: Template? = null,
    slots: List<TemplateSlotModel> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val categoryId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TemplateModel, TemplateModel.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "com.tencent.videocut.model.TemplateSlotModel#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * The list passed to the constructor is copied into an immutable list, so later changes to the
     * caller's list, such as the one decode fills, cannot reach this message.
     */
    val slots: List<TemplateSlotModel> = immutableCopyOf("slots", slots)

    /**
     * The stored unknown bytes go into the builder's buffer, so they come back out of build().
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.materialId = materialId
        builder.template = template
        builder.slots = slots
        builder.categoryId = categoryId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TemplateModel) {
            return false
        }
        // Unknown fields take part in equality, so two messages with the same four known fields
        // but different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) {
            return false
        }
        if (materialId != other.materialId) {
            return false
        }
        if (template != other.template) {
            return false
        }
        if (slots != other.slots) {
            return false
        }
        return categoryId == other.categoryId
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so
     * fields that happen to hash to 0 are simply recomputed on every call. Each step multiplies by
     * 37 and adds the next field, wrapping on Int overflow, and a null template adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + materialId.hashCode()
            result = result * 37 + (template?.hashCode() ?: 0)
            result = result * 37 + slots.hashCode()
            result = result * 37 + categoryId.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Strings pass through sanitize, and a null template or an empty slots list is left out, so
     * the output names two to four fields.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """materialId=${sanitize(materialId)}"""
        if (template != null) {
            result += """template=$template"""
        }
        if (slots.isNotEmpty()) result += """slots=$slots"""
        result += """categoryId=${sanitize(categoryId)}"""
        return result.joinToString(
            prefix = "TemplateModel{",
            separator = ", ",
            postfix = "}",
        )
    }

    fun copy(
        materialId: String = this.materialId,
        template: Template? = this.template,
        slots: List<TemplateSlotModel> = this.slots,
        categoryId: String = this.categoryId,
        unknownFields: ByteString = this.unknownFields,
    ): TemplateModel = TemplateModel(materialId, template, slots, categoryId, unknownFields)

    class Builder : Message.Builder<TemplateModel, Builder>() {
        @JvmField
        var materialId: String = ""

        @JvmField
        var template: Template? = null

        @JvmField
        var slots: List<TemplateSlotModel> = emptyList()

        @JvmField
        var categoryId: String = ""

        fun materialId(materialId: String): Builder {
            this.materialId = materialId
            return this
        }

        fun template(template: Template?): Builder {
            this.template = template
            return this
        }

        // Only this setter rejects null elements; assigning the public slots field directly skips
        // the check.
        fun slots(slots: List<TemplateSlotModel>): Builder {
            checkElementsNotNull(slots)
            this.slots = slots
            return this
        }

        fun categoryId(categoryId: String): Builder {
            this.categoryId = categoryId
            return this
        }

        // Unrecognised fields gathered by newBuilder or addUnknownFields are frozen here, so they
        // survive a decode, edit and re-encode cycle.
        override fun build(): TemplateModel =
            TemplateModel(materialId, template, slots, categoryId, buildUnknownFields())
    }

    companion object {
        /**
         * encodedSize and encode must skip exactly the same fields, or the length written before a
         * nested TemplateModel will not match its bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TemplateModel> = object : ProtoAdapter<TemplateModel>(
            FieldEncoding.LENGTH_DELIMITED,
            TemplateModel::class,
            "type.googleapis.com/publisher.TemplateModel",
            Syntax.PROTO_3,
            null,
        ) {
            // Strings equal to "" are skipped under proto3 rules; for example materialId "ab" adds
            // 1 key byte, 1 length byte and 2 data bytes, 4 in total.
            override fun encodedSize(`value`: TemplateModel): Int {
                var size = value.unknownFields.size
                if (value.materialId != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.materialId)
                // No guard is needed, because Wire sizes a null template as 0 bytes; the repeated
                // adapter counts one tagged entry per slot, so an empty list adds 0.
                size += Template.ADAPTER.encodedSizeWithTag(2, value.template)
                size += TemplateSlotModel.ADAPTER.asRepeated().encodedSizeWithTag(3, value.slots)
                if (value.categoryId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                    value.categoryId)
                return size
            }

            // Fields are written in tag order, and the unknown bytes are appended last without
            // change.
            override fun encode(writer: ProtoWriter, `value`: TemplateModel) {
                if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.materialId)
                Template.ADAPTER.encodeWithTag(writer, 2, value.template)
                TemplateSlotModel.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.slots)
                if (value.categoryId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                    value.categoryId)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TemplateModel {
                var materialId: String = ""
                var template: Template? = null
                val slots = mutableListOf<TemplateSlotModel>()
                var categoryId: String = ""
                // forEachTag reads tag by tag to the end of the message and returns the bytes of
                // every field handed to readUnknownField, which become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For tags 1, 2 and 4 a later occurrence overwrites an earlier one, while
                        // each tag 3 record appends one slot, so three tag 3 records give a list
                        // of three.
                        1 -> materialId = ProtoAdapter.STRING.decode(reader)
                        2 -> template = Template.ADAPTER.decode(reader)
                        3 -> slots.add(TemplateSlotModel.ADAPTER.decode(reader))
                        4 -> categoryId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TemplateModel(
                    materialId = materialId,
                    template = template,
                    slots = slots,
                    categoryId = categoryId,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the template and into every slot through their own adapters
            // and drops the unknown bytes, but keeps both id strings.
            override fun redact(`value`: TemplateModel): TemplateModel = value.copy(
                template = value.template?.let(Template.ADAPTER::redact),
                slots = value.slots.redactElements(TemplateSlotModel.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        const val serialVersionUID: Long = 0L

        /**
         * Parcel support reuses ADAPTER, so a Parcel carries the same encoded bytes that encode
         * writes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

/*
 * Holds a proto3 message, built on the Wire library, for one slot: an id, an integer type, a
 * replaceable flag, an integer durationUs, a resource URL, a description and any unrecognised
 * fields kept as raw bytes. TemplateModel stores these as its repeated tag 3 field, and it sizes,
 * writes, reads and redacts each one through this class's ADAPTER. Every field follows proto3
 * identity rules: a value equal to its default ("", 0 or false) is never written and decodes back
 * as that default, so encodedSize and encode must apply the same six checks. Edits go through
 * copy() or through newBuilder() and build().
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

class TemplateSlotModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val slotID: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val slotType: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val isReplaceable: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val durationUs: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val resourceURL: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val desc: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TemplateSlotModel, TemplateSlotModel.Builder>(ADAPTER, unknownFields) {
    /**
     * The six known fields are copied by value, and the unknown bytes go into the builder's buffer
     * so that build() restores them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.slotID = slotID
        builder.slotType = slotType
        builder.isReplaceable = isReplaceable
        builder.durationUs = durationUs
        builder.resourceURL = resourceURL
        builder.desc = desc
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Fields are compared one by one, starting with the unknown bytes, so two slots that differ
     * only in unrecognised fields are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TemplateSlotModel) {
            return false
        }
        if (unknownFields != other.unknownFields) {
            return false
        }
        if (slotID != other.slotID) {
            return false
        }
        if (slotType != other.slotType) {
            return false
        }
        if (isReplaceable != other.isReplaceable) {
            return false
        }
        if (durationUs != other.durationUs) {
            return false
        }
        if (resourceURL != other.resourceURL) {
            return false
        }
        return desc == other.desc
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
     * step multiplies by 37, wrapping on Int overflow. The Int fields are added as they are, and
     * the flag adds Boolean.hashCode, which is 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + slotID.hashCode()
            result = result * 37 + slotType
            result = result * 37 + isReplaceable.hashCode()
            result = result * 37 + durationUs
            result = result * 37 + resourceURL.hashCode()
            result = result * 37 + desc.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Unlike TemplateModel, this prints every field even when it holds its default, and only the
     * strings pass through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """slotID=${sanitize(slotID)}"""
        result += """slotType=$slotType"""
        result += """isReplaceable=$isReplaceable"""
        result += """durationUs=$durationUs"""
        result += """resourceURL=${sanitize(resourceURL)}"""
        result += """desc=${sanitize(desc)}"""
        return result.joinToString(
            prefix = "TemplateSlotModel{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * Any argument left out keeps this instance's value, including the unknown bytes; redact()
     * relies on this to clear only those bytes.
     */
    fun copy(
        slotID: String = this.slotID,
        slotType: Int = this.slotType,
        isReplaceable: Boolean = this.isReplaceable,
        durationUs: Int = this.durationUs,
        resourceURL: String = this.resourceURL,
        desc: String = this.desc,
        unknownFields: ByteString = this.unknownFields,
    ): TemplateSlotModel = TemplateSlotModel(slotID, slotType, isReplaceable, durationUs,
        resourceURL, desc, unknownFields)

    class Builder : Message.Builder<TemplateSlotModel, Builder>() {
        @JvmField
        var slotID: String = ""

        @JvmField
        var slotType: Int = 0

        @JvmField
        var isReplaceable: Boolean = false

        @JvmField
        var durationUs: Int = 0

        @JvmField
        var resourceURL: String = ""

        @JvmField
        var desc: String = ""

        fun slotID(slotID: String): Builder {
            this.slotID = slotID
            return this
        }

        fun slotType(slotType: Int): Builder {
            this.slotType = slotType
            return this
        }

        fun isReplaceable(isReplaceable: Boolean): Builder {
            this.isReplaceable = isReplaceable
            return this
        }

        fun durationUs(durationUs: Int): Builder {
            this.durationUs = durationUs
            return this
        }

        fun resourceURL(resourceURL: String): Builder {
            this.resourceURL = resourceURL
            return this
        }

        fun desc(desc: String): Builder {
            this.desc = desc
            return this
        }

        // buildUnknownFields turns the bytes gathered through addUnknownFields into the new slot's
        // unknownFields.
        override fun build(): TemplateSlotModel = TemplateSlotModel(slotID, slotType, isReplaceable,
            durationUs, resourceURL, desc, buildUnknownFields())
    }

    companion object {
        /**
         * TemplateModel's adapter calls this one through asRepeated() for every tag 3 entry, so
         * any change in size or encoding here changes the parent's bytes too.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TemplateSlotModel> = object : ProtoAdapter<TemplateSlotModel>(
            FieldEncoding.LENGTH_DELIMITED,
            TemplateSlotModel::class,
            "type.googleapis.com/publisher.TemplateSlotModel",
            Syntax.PROTO_3,
            null,
        ) {
            // The size starts from the raw unknown byte count and adds each non-default field with
            // its one-byte key. For example, slotType 5 adds 2 bytes, while slotType -1 adds 11,
            // because INT32 writes negative values as 10-byte varints.
            override fun encodedSize(`value`: TemplateSlotModel): Int {
                var size = value.unknownFields.size
                if (value.slotID != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.slotID)
                if (value.slotType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                    value.slotType)
                // A true flag costs 2 bytes, one key and one value, and false costs nothing.
                if (value.isReplaceable) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
                    value.isReplaceable)
                if (value.durationUs != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
                    value.durationUs)
                if (value.resourceURL != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                    value.resourceURL)
                if (value.desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.desc)
                return size
            }

            // This writes the same non-default fields that encodedSize counted, in tag order 1 to
            // 6.
            override fun encode(writer: ProtoWriter, `value`: TemplateSlotModel) {
                if (value.slotID != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.slotID)
                if (value.slotType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.slotType)
                if (value.isReplaceable) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                    value.isReplaceable)
                if (value.durationUs != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                    value.durationUs)
                if (value.resourceURL != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                    value.resourceURL)
                if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.desc)
                // The unknown bytes are written last and unchanged, so fields this adapter cannot
                // read still reach the output.
                writer.writeBytes(value.unknownFields)
            }

            // The locals start at the proto3 defaults, so a slot decoded from empty input equals
            // TemplateSlotModel().
            override fun decode(reader: ProtoReader): TemplateSlotModel {
                var slotID: String = ""
                var slotType: Int = 0
                var isReplaceable: Boolean = false
                var durationUs: Int = 0
                var resourceURL: String = ""
                var desc: String = ""
                // If a tag appears twice, the later value wins. Any tag other than 1 to 6 is read
                // as an unknown field, and forEachTag returns it as part of unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> slotID = ProtoAdapter.STRING.decode(reader)
                        2 -> slotType = ProtoAdapter.INT32.decode(reader)
                        3 -> isReplaceable = ProtoAdapter.BOOL.decode(reader)
                        4 -> durationUs = ProtoAdapter.INT32.decode(reader)
                        5 -> resourceURL = ProtoAdapter.STRING.decode(reader)
                        6 -> desc = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TemplateSlotModel(
                    slotID = slotID,
                    slotType = slotType,
                    isReplaceable = isReplaceable,
                    durationUs = durationUs,
                    resourceURL = resourceURL,
                    desc = desc,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked redacted, so redaction only drops the unknown bytes and
            // keeps every known value.
            override fun redact(`value`: TemplateSlotModel): TemplateSlotModel = value.copy(
                unknownFields = ByteString.EMPTY)
        }

        const val serialVersionUID: Long = 0L

        /**
         * Parcel support reuses ADAPTER, so each slot is written to a Parcel and read back as its
         * encoded bytes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateSlotModel> = AndroidMessage.newCreator(ADAPTER)
    }
}

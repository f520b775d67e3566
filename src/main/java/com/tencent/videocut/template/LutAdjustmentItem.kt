/*
 * Holds an optional LUT item and an optional adjustment item as one proto3 message, and converts
 * it to and from Wire's binary form and Android parcels. The companion ADAPTER does all encoding,
 * decoding and redaction, and it hands each nested field to LutItem.ADAPTER or
 * AdjustmentItem.ADAPTER. Instances are immutable. newBuilder and copy both carry over the unknown
 * fields read from the wire, so those fields survive a decode-then-encode round trip.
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
 * Both fields use OMIT_IDENTITY, so a null field is left out of the encoded bytes entirely.
 * unknownFields keeps any tags the decoder did not recognise.
 */
class LutAdjustmentItem(
    @field:WireField(
        tag = 1,
        adapter = "com.tencent.videocut.template.LutItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val lutItem: LutItem? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.tencent.videocut.template.AdjustmentItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val adjustmentItem: AdjustmentItem? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LutAdjustmentItem, LutAdjustmentItem.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies both fields and the retained unknown bytes into a fresh Builder, so calling build()
     * on it reproduces an equal message.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.lutItem = lutItem
        it.adjustmentItem = adjustmentItem
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is LutAdjustmentItem) {
            return false
        }

        // Unknown fields count toward equality, so two messages with the same known fields but
        // different preserved extra bytes are not equal.
        return unknownFields == other.unknownFields
                && lutItem == other.lutItem
                && adjustmentItem == other.adjustmentItem
    }

    override fun hashCode(): Int {
        // The hashCode property inherited from Message caches the result, and 0 means not yet
        // computed. A message whose hash really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
                .times(37)
                .plus(lutItem?.hashCode() ?: 0)
                .times(37)
                .plus(adjustmentItem?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (lutItem != null) {
            result += """lutItem=$lutItem"""
        }
        if (adjustmentItem != null) {
            result += """adjustmentItem=$adjustmentItem"""
        }
        // Null fields are skipped, so a message with neither field prints as LutAdjustmentItem{}.
        return result.joinToString(
            prefix = "LutAdjustmentItem{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        lutItem: LutItem? = this.lutItem,
        adjustmentItem: AdjustmentItem? = this.adjustmentItem,
        unknownFields: ByteString = this.unknownFields
    ): LutAdjustmentItem = LutAdjustmentItem(lutItem, adjustmentItem, unknownFields)

    class Builder : Message.Builder<LutAdjustmentItem, Builder>() {
        @JvmField
        var lutItem: LutItem? = null

        @JvmField
        var adjustmentItem: AdjustmentItem? = null

        fun lutItem(lutItem: LutItem?): Builder = apply {
            this.lutItem = lutItem
        }

        fun adjustmentItem(adjustmentItem: AdjustmentItem?): Builder = apply {
            this.adjustmentItem = adjustmentItem
        }

        public override fun build(): LutAdjustmentItem = LutAdjustmentItem(
            lutItem = lutItem,
            adjustmentItem = adjustmentItem,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LutAdjustmentItem> =
            object : ProtoAdapter<LutAdjustmentItem>(
                FieldEncoding.LENGTH_DELIMITED,
                LutAdjustmentItem::class,
                "type.googleapis.com/tvc.protocol.template.LutAdjustmentItem",
                Syntax.PROTO_3,
                null
            ) {
                // Must count exactly the bytes that encode writes. Each non-null field adds its
                // tag, length prefix and body as reported by its own adapter, and the raw unknown
                // bytes are added on top.
                override fun encodedSize(value: LutAdjustmentItem): Int {
                    var size = value.unknownFields.size
                    if (value.lutItem != null) size += LutItem.ADAPTER.encodedSizeWithTag(1,
                            value.lutItem)
                    if (value.adjustmentItem != null) size += AdjustmentItem.ADAPTER.encodedSizeWithTag(2,
                            value.adjustmentItem)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: LutAdjustmentItem) {
                    if (value.lutItem != null) LutItem.ADAPTER.encodeWithTag(writer, 1, value.lutItem)
                    if (value.adjustmentItem != null) AdjustmentItem.ADAPTER.encodeWithTag(writer, 2,
                            value.adjustmentItem)
                    // Unknown fields are appended after the known ones, so a message decoded with
                    // unrecognised tags writes them back out unchanged.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): LutAdjustmentItem {
                    var lutItem: LutItem? = null
                    var adjustmentItem: AdjustmentItem? = null
                    val token = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 at the end of this message. If a tag appears twice,
                        // only the last decoded value is kept. Any tag other than 1 or 2 is
                        // buffered as unknown rather than causing a failure.
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> lutItem = LutItem.ADAPTER.decode(reader)
                            2 -> adjustmentItem = AdjustmentItem.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return LutAdjustmentItem(
                        lutItem = lutItem,
                        adjustmentItem = adjustmentItem,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Returns a copy in which each present nested item is redacted by its own adapter
                // and all unknown fields are dropped; fields that are null stay null.
                override fun redact(value: LutAdjustmentItem): LutAdjustmentItem = value.copy(
                    lutItem = value.lutItem?.let(LutItem.ADAPTER::redact),
                    adjustmentItem = value.adjustmentItem?.let(AdjustmentItem.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * Parcels are written and read through ADAPTER, so parceling uses the same proto encoding
         * as the adapter above.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LutAdjustmentItem> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

/*
 * Wraps a single uuid string as an immutable proto3 message, with a Wire adapter for the protobuf
 * wire format and a Parcelable creator built from that adapter. The empty string is the default:
 * encode and encodedSize skip it and decode starts from it, so an empty uuid and an absent one
 * cannot be told apart once read back. Fields the adapter does not know are kept as raw bytes in
 * unknownFields. They are appended after the uuid on encode and carried through newBuilder and
 * copy.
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

/** A smoothing effect. */
class SmoothModel(
    uuid: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SmoothModel, SmoothModel.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1, length-delimited, with the length counted in UTF-8 bytes. A uuid of "abc" costs one
     * key byte, one length byte and three data bytes, 5 in all.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val uuid: String = uuid

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SmoothModel) return false
        // unknownFields take part in equality, so two instances with the same uuid but different
        // preserved bytes are not equal, and they hash differently too.
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The uuid passes through sanitize before being joined, so its characters are escaped in
        // the text rather than printed raw.
        result.add("uuid=${sanitize(uuid)}")
        return result.joinToString(prefix = "SmoothModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        uuid: String = this.uuid,
        unknownFields: ByteString = this.unknownFields
    ): SmoothModel = SmoothModel(
        uuid = uuid, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SmoothModel> = object : ProtoAdapter<SmoothModel>(
            FieldEncoding.LENGTH_DELIMITED,
            SmoothModel::class,
            "type.googleapis.com/publisher.SmoothModel",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: SmoothModel): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SmoothModel) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SmoothModel {
                var uuid: String = ""
                // Tags other than 1 are read by readUnknownField and returned by
                // endMessageAndGetUnknownFields, which needs the token from beginMessage. A
                // repeated tag 1 overwrites the earlier value.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SmoothModel(uuid = uuid, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // The uuid is not marked for redaction, so redacting keeps it and clears only the
            // unknown fields.
            override fun redact(value: SmoothModel): SmoothModel = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SmoothModel> = AndroidMessage.newCreator(ADAPTER)
    }

    class Builder : Message.Builder<SmoothModel, Builder>() {
        @JvmField
        var uuid: String = ""

        fun uuid(uuid: String) = apply { this.uuid = uuid }

        override fun build(): SmoothModel = SmoothModel(
            uuid = uuid,
            unknownFields = buildUnknownFields()
        )
    }
}

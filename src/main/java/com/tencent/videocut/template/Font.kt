/*
 * Pairs a material ID string with a font name in a proto3 Wire message, with both values empty by
 * default. Instances are immutable and change only through copy() or newBuilder() followed by
 * Builder.build(). The companion ADAPTER encodes and decodes the binary form, leaving out empty
 * strings. It keeps unrecognized tags in unknownFields so they survive a re-encode. CREATOR passes
 * the message through an Android Parcel using that adapter.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both strings use OMIT_IDENTITY: an empty string is never written, so after decoding an empty
 * value cannot be told apart from an absent one.
 */
class Font(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialID: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fontName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Font, Font.Builder>(ADAPTER, unknownFields) {
    fun copy(
        materialID: String = this.materialID,
        fontName: String = this.fontName,
        unknownFields: ByteString = this.unknownFields
    ): Font = Font(materialID, fontName, unknownFields)

    /**
     * Equal only when both strings and the preserved unknown bytes match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Font) return false
        if (unknownFields != other.unknownFields) return false
        if (materialID != other.materialID) return false
        if (fontName != other.fontName) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * true hash of 0 is recomputed on each call. The fields are folded in with multiplier 37 after
     * the unknown bytes.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + materialID.hashCode()
            result = result * 37 + fontName.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always prints both fields, escaped by sanitize, even when they are empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """materialID=${sanitize(materialID)}"""
        result += """fontName=${sanitize(fontName)}"""
        return result.joinToString(prefix = "Font{", separator = ", ", postfix = "}")
    }

    /**
     * Carries the unknown bytes over, so a message rebuilt from this builder re-encodes them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.materialID = materialID
        builder.fontName = fontName
        builder.addUnknownFields(unknownFields)
        return builder
    }

    class Builder : Message.Builder<Font, Builder>() {
        @JvmField
        var materialID: String = ""

        @JvmField
        var fontName: String = ""

        fun materialID(materialID: String): Builder {
            this.materialID = materialID
            return this
        }

        fun fontName(fontName: String): Builder {
            this.fontName = fontName
            return this
        }

        override fun build(): Font = Font(
            materialID,
            fontName,
            buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Font> = object : ProtoAdapter<Font>(
            FieldEncoding.LENGTH_DELIMITED,
            Font::class,
            "type.googleapis.com/tvc.protocol.template.Font",
            Syntax.PROTO_3,
            null
        ) {
            // Must skip the same empty strings that encode skips. Example: materialID "abc" with
            // an empty fontName gives 1 key byte, 1 length byte and 3 data bytes, 5 in total, plus
            // any unknown bytes.
            override fun encodedSize(value: Font): Int {
                var size = value.unknownFields.size
                if (value.materialID != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.materialID)
                if (value.fontName != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fontName)
                return size
            }

            // Unknown bytes are written after the known tags, so unrecognized data survives a
            // round trip.
            override fun encode(writer: ProtoWriter, value: Font) {
                if (value.materialID != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.materialID)
                if (value.fontName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.fontName)
                writer.writeBytes(value.unknownFields)
            }

            // Both fields start empty, so a missing tag decodes to an empty string; a tag that
            // repeats keeps its last value.
            override fun decode(reader: ProtoReader): Font {
                var materialID: String = ""
                var fontName: String = ""
                // Tags other than 1 and 2 are read into the unknown bytes that forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> materialID = ProtoAdapter.STRING.decode(reader)
                        2 -> fontName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Font(
                    materialID = materialID,
                    fontName = fontName,
                    unknownFields = unknownFields
                )
            }

            // Font has no nested messages, so redaction only drops the unknown bytes and keeps
            // both strings.
            override fun redact(value: Font): Font = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Font> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

/*
 * Wire adapter and Parcelable creator for a message with no known fields; equality, hashing and
 * encoded size all come down to the kept unknown-field bytes, and toString shows none of them.
 */
package com.tencent.tavcut.composition.model.component

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The text that replaces a type asset's text layer. No field of it is read here: it keeps what it
 * was decoded from (as unknown fields) and writes it back unchanged.
 */
class TextReplaceItem(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TextReplaceItem, Nothing>(ADAPTER, unknownFields) {

    /**
     * Hidden from Kotlin and throws for Java callers; with no builder and no copy, a new value
     * comes only from the constructor or from decode.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is TextReplaceItem && unknownFields == other.unknownFields)

    /**
     * Not cached; each call hashes the bytes again.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "TextReplaceItem{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TextReplaceItem> = object : ProtoAdapter<TextReplaceItem>(
            FieldEncoding.LENGTH_DELIMITED,
            TextReplaceItem::class,
            "type.googleapis.com/publisher.TextReplaceItem",
            Syntax.PROTO_3,
            null
        ) {
            // Equals the length of the kept bytes, since encode writes nothing else.
            override fun encodedSize(value: TextReplaceItem): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: TextReplaceItem) {
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag reads to the end of the message and returns what readUnknownField stored.
            override fun decode(reader: ProtoReader): TextReplaceItem =
                TextReplaceItem(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            // Returns an empty item, which encodes to zero bytes.
            override fun redact(value: TextReplaceItem): TextReplaceItem = TextReplaceItem()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TextReplaceItem> = AndroidMessage.newCreator(ADAPTER)
    }
}

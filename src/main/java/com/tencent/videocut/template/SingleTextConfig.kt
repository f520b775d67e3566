/*
 * Defines an immutable protobuf (proto3) message for one text style: the text, an optional nested
 * Font, stroke, background and bold/italic settings, plus any unrecognized wire bytes. Values are
 * made through the constructor, copy, or a Builder from newBuilder; build packs the Builder's
 * fields back into a new message. The companion ADAPTER turns messages into bytes and back:
 * encodedSize and encode skip every field that holds its default, and decode restores those
 * defaults for missing tags. CREATOR reuses that same adapter so the message can cross Android
 * Parcel boundaries.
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
 * Each constructor parameter maps to one wire tag; OMIT_IDENTITY means a field equal to its
 * default ("", null, 0, false) is never written, so a decoded message cannot tell "unset" from
 * "set to default". unknownFields holds raw bytes of tags this class does not know, so they
 * survive a decode/encode round trip.
 */
class SingleTextConfig(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val text: String = "",
    @WireField(
        tag = 2,
        adapter = "com.tencent.videocut.template.Font#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val font: Font? = null,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val textColor: String = "",
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val strokeColor: String = "",
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val strokeWidth: Float = 0f,
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val strokeOverFill: Boolean = false,
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val applyStroke: Boolean = false,
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val backgroundColor: String = "",
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val backgroundAlpha: Long = 0L,
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isBold: Boolean = false,
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isItalic: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SingleTextConfig, SingleTextConfig.Builder>(ADAPTER, unknownFields) {
    // Copies every field, including the raw unknownFields bytes, so a Builder made here and built
    // unchanged gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.text = this.text
        builder.font = this.font
        builder.textColor = this.textColor
        builder.strokeColor = this.strokeColor
        builder.strokeWidth = this.strokeWidth
        builder.strokeOverFill = this.strokeOverFill
        builder.applyStroke = this.applyStroke
        builder.backgroundColor = this.backgroundColor
        builder.backgroundAlpha = this.backgroundAlpha
        builder.isBold = this.isBold
        builder.isItalic = this.isItalic
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only if all eleven fields and the unknown bytes match. Two decodes of
    // the same bytes compare equal, while messages whose unknown bytes differ do not.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SingleTextConfig) return false
        return unknownFields == other.unknownFields
            && text == other.text
            && font == other.font
            && textColor == other.textColor
            && strokeColor == other.strokeColor
            && strokeWidth == other.strokeWidth
            && strokeOverFill == other.strokeOverFill
            && applyStroke == other.applyStroke
            && backgroundColor == other.backgroundColor
            && backgroundAlpha == other.backgroundAlpha
            && isBold == other.isBold
            && isItalic == other.isItalic
    }

    // The result is cached in the inherited hashCode field, where 0 means "not yet computed". Each
    // field folds in as result * 37 + fieldHash, starting from the unknownFields hash, so field
    // order matters. A null font adds 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + (font?.hashCode() ?: 0)
            result = result * 37 + textColor.hashCode()
            result = result * 37 + strokeColor.hashCode()
            result = result * 37 + strokeWidth.hashCode()
            result = result * 37 + strokeOverFill.hashCode()
            result = result * 37 + applyStroke.hashCode()
            result = result * 37 + backgroundColor.hashCode()
            result = result * 37 + backgroundAlpha.hashCode()
            result = result * 37 + isBold.hashCode()
            result = result * 37 + isItalic.hashCode()
            hashCode = result
        }
        return result
    }

    // String fields pass through sanitize before joining, and font appears only when non-null.
    // Every other field is always listed, even at its default, e.g. an empty message prints text=,
    // textColor=, strokeWidth=0.0 and so on.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """text=${sanitize(text)}"""
        if (font != null) result += """font=$font"""
        result += """textColor=${sanitize(textColor)}"""
        result += """strokeColor=${sanitize(strokeColor)}"""
        result += """strokeWidth=$strokeWidth"""
        result += """strokeOverFill=$strokeOverFill"""
        result += """applyStroke=$applyStroke"""
        result += """backgroundColor=${sanitize(backgroundColor)}"""
        result += """backgroundAlpha=$backgroundAlpha"""
        result += """isBold=$isBold"""
        result += """isItalic=$isItalic"""
        return result.joinToString(
            prefix = "SingleTextConfig{", separator = ", ", postfix = "}"
        )
    }

    // Any argument left out keeps this message's value, unknownFields included. The original is
    // not changed.
    fun copy(
        text: String = this.text,
        font: Font? = this.font,
        textColor: String = this.textColor,
        strokeColor: String = this.strokeColor,
        strokeWidth: Float = this.strokeWidth,
        strokeOverFill: Boolean = this.strokeOverFill,
        applyStroke: Boolean = this.applyStroke,
        backgroundColor: String = this.backgroundColor,
        backgroundAlpha: Long = this.backgroundAlpha,
        isBold: Boolean = this.isBold,
        isItalic: Boolean = this.isItalic,
        unknownFields: ByteString = this.unknownFields
    ) =
        SingleTextConfig(
            text, font, textColor, strokeColor, strokeWidth, strokeOverFill, applyStroke,
            backgroundColor, backgroundAlpha, isBold, isItalic, unknownFields
        )

    // A mutable staging area whose fields start at the same defaults as the message, so build() on
    // a fresh Builder yields the all-default message.
    class Builder : Message.Builder<SingleTextConfig, Builder>() {
        // @JvmField exposes each var as a plain public field to Java callers instead of
        // getter/setter pairs.
        @JvmField
        var text = ""
        @JvmField
        var font: Font? = null
        @JvmField
        var textColor = ""
        @JvmField
        var strokeColor = ""
        @JvmField
        var strokeWidth = 0f
        @JvmField
        var strokeOverFill = false
        @JvmField
        var applyStroke = false
        @JvmField
        var backgroundColor = ""
        @JvmField
        var backgroundAlpha = 0L
        @JvmField
        var isBold = false
        @JvmField
        var isItalic = false

        // Each setter returns the Builder itself via apply, so calls can be chained before
        // build().
        fun text(text: String) = apply { this.text = text }

        fun font(font: Font?) = apply { this.font = font }

        fun textColor(textColor: String) = apply { this.textColor = textColor }

        fun strokeColor(strokeColor: String) = apply { this.strokeColor = strokeColor }

        fun strokeWidth(strokeWidth: Float) = apply { this.strokeWidth = strokeWidth }

        // Sets whether the stroke pass is ordered over the fill; it is stored here and written as
        // tag 6 only when true.
        fun strokeOverFill(strokeOverFill: Boolean) =
            apply { this.strokeOverFill = strokeOverFill }

        /** 是否启用描边 */
        fun applyStroke(applyStroke: Boolean) = apply { this.applyStroke = applyStroke }

        fun backgroundColor(backgroundColor: String) =
            apply { this.backgroundColor = backgroundColor }

        // The value is stored as a signed 64-bit number; the encoder writes it as a varint, so a
        // negative value costs ten bytes on the wire.
        fun backgroundAlpha(backgroundAlpha: Long) = apply { this.backgroundAlpha = backgroundAlpha }

        fun isBold(isBold: Boolean) = apply { this.isBold = isBold }

        fun isItalic(isItalic: Boolean) = apply { this.isItalic = isItalic }

        // buildUnknownFields collects bytes added through addUnknownFields, such as those
        // newBuilder copied, so unknown tags carry over into the built message.
        override fun build(): SingleTextConfig {
            return SingleTextConfig(
                text, font, textColor, strokeColor, strokeWidth, strokeOverFill, applyStroke,
                backgroundColor, backgroundAlpha, isBold, isItalic, buildUnknownFields()
            )
        }
    }

    // Holds the serializer and the Parcelable creator. CREATOR depends on ADAPTER, so ADAPTER is
    // declared first.
    companion object {
        /**
         * LENGTH_DELIMITED is how this message is framed when it is nested inside another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SingleTextConfig> = object : ProtoAdapter<SingleTextConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            SingleTextConfig::class,
            "type.googleapis.com/tvc.protocol.template.SingleTextConfig",
            Syntax.PROTO_3,
            null
        ) {
            // This must add up exactly what encode writes, in the same cases, because callers size
            // buffers and length prefixes from it. Example: text "Hi" costs 1 tag byte + 1 length
            // byte + 2 = 4, strokeWidth 1.5 costs 1 + 4 fixed bytes = 5, and isBold true costs 1 +
            // 1 = 2. With no unknown bytes the total is 11.
            override fun encodedSize(value: SingleTextConfig): Int {
                var size = value.unknownFields.size
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                // A nested message's size includes its own tag and length prefix, as the Font
                // adapter computes it.
                if (value.font != null) size +=
                    com.tencent.videocut.template.Font.ADAPTER.encodedSizeWithTag(
                        2,
                        value.font
                    )
                if (value.textColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    3,
                    value.textColor
                )
                if (value.strokeColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    4,
                    value.strokeColor
                )
                // Under IEEE comparison -0f equals 0f, so a negative zero is skipped and decodes
                // back as 0f. NaN is not equal to 0f, so it is written.
                if (value.strokeWidth != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(
                    5,
                    value.strokeWidth
                )
                if (value.strokeOverFill) size += ProtoAdapter.BOOL.encodedSizeWithTag(
                    6,
                    value.strokeOverFill
                )
                if (value.applyStroke) size += ProtoAdapter.BOOL.encodedSizeWithTag(
                    7,
                    value.applyStroke
                )
                if (value.backgroundColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    8,
                    value.backgroundColor
                )
                // A backgroundAlpha of 0 is omitted. Any other value, negative ones included, is
                // counted as an INT64 varint.
                if (value.backgroundAlpha != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    9,
                    value.backgroundAlpha
                )
                if (value.isBold) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isBold)
                if (value.isItalic) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.isItalic)
                return size
            }

            // Fields are written in ascending tag order, with the same default checks as
            // encodedSize, and the unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: SingleTextConfig) {
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                if (value.font != null) com.tencent.videocut.template.Font.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.font
                )
                if (value.textColor != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    value.textColor
                )
                if (value.strokeColor != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    4,
                    value.strokeColor
                )
                if (value.strokeWidth != 0f) ProtoAdapter.FLOAT.encodeWithTag(
                    writer,
                    5,
                    value.strokeWidth
                )
                if (value.strokeOverFill) ProtoAdapter.BOOL.encodeWithTag(
                    writer,
                    6,
                    value.strokeOverFill
                )
                if (value.applyStroke) ProtoAdapter.BOOL.encodeWithTag(
                    writer,
                    7,
                    value.applyStroke
                )
                if (value.backgroundColor != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    8,
                    value.backgroundColor
                )
                if (value.backgroundAlpha != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    9,
                    value.backgroundAlpha
                )
                if (value.isBold) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isBold)
                if (value.isItalic) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.isItalic)
                // The preserved bytes already include their own tags, so they are copied as they
                // are after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            // The locals start at the proto3 defaults, so any tag absent from the input leaves its
            // default in place.
            override fun decode(reader: ProtoReader): SingleTextConfig {
                var text = ""
                var font: Font? = null
                var textColor = ""
                var strokeColor = ""
                var strokeWidth = 0f
                var strokeOverFill = false
                var applyStroke = false
                var backgroundColor = ""
                var backgroundAlpha = 0L
                var isBold = false
                var isItalic = false
                // forEachTag calls the lambda once per tag read and returns the bytes kept by
                // readUnknownField as a ByteString. If a tag repeats, the last value read wins,
                // because each branch overwrites its local.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        // The nested Font is decoded from its own length-delimited sub-message; a
                        // repeated tag 2 replaces it rather than merging with it.
                        2 -> font =
                            com.tencent.videocut.template.Font.ADAPTER.decode(reader)
                        3 -> textColor = ProtoAdapter.STRING.decode(reader)
                        4 -> strokeColor = ProtoAdapter.STRING.decode(reader)
                        5 -> strokeWidth = ProtoAdapter.FLOAT.decode(reader)
                        6 -> strokeOverFill = ProtoAdapter.BOOL.decode(reader)
                        7 -> applyStroke = ProtoAdapter.BOOL.decode(reader)
                        8 -> backgroundColor = ProtoAdapter.STRING.decode(reader)
                        9 -> backgroundAlpha = ProtoAdapter.INT64.decode(reader)
                        10 -> isBold = ProtoAdapter.BOOL.decode(reader)
                        11 -> isItalic = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each decoded local tied to its parameter regardless of
                // parameter order.
                return SingleTextConfig(
                    text = text,
                    font = font,
                    textColor = textColor,
                    strokeColor = strokeColor,
                    strokeWidth = strokeWidth,
                    strokeOverFill = strokeOverFill,
                    applyStroke = applyStroke,
                    backgroundColor = backgroundColor,
                    backgroundAlpha = backgroundAlpha,
                    isBold = isBold,
                    isItalic = isItalic,
                    unknownFields = unknownFields
                )
            }

            // Only the nested font is redacted, using the Font adapter's redact, and unknown bytes
            // are dropped. No field here is marked as redacted, so text, colors and flags pass
            // through unchanged.
            override fun redact(value: SingleTextConfig): SingleTextConfig = value.copy(
                font = value.font?.let(com.tencent.videocut.template.Font.ADAPTER::redact),
                unknownFields = okio.ByteString.EMPTY
            )
        }

        /**
         * A fixed serialization id of 0 keeps Java serialization compatible as long as the value
         * stays the same.
         */
        const val serialVersionUID: Long = 0L

        /**
         * newCreator builds the Parcelable.Creator from ADAPTER, so writing to a Parcel and
         * reading back goes through the same encode and decode as above.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SingleTextConfig> = AndroidMessage.newCreator(ADAPTER)
    }
}

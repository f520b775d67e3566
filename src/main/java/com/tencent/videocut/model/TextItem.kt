/*
 * Holds the content and styling of one text layer as an immutable Wire protobuf message in proto3
 * syntax, with 25 fields numbered 1 to 25. The ADAPTER in the companion serializes it. It writes
 * only fields that differ from their proto3 default and appends any unrecognized bytes after them.
 * It reads fields back in any order, and bytes it does not recognize go into unknownFields.
 * Builder (reached through newBuilder) and copy are the two ways to derive a changed instance.
 * CREATOR makes the class Parcelable by reusing the same adapter. A new field must be added
 * consistently to the constructor, Builder, build, newBuilder, copy, equals, hashCode, toString,
 * encodedSize, encode and decode, or round trips will lose it.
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
import com.tencent.tavcut.composition.model.component.Size
import okio.ByteString

/** One text layer of a sticker. */
class TextItem(
    text: String = "",
    textLayerIndex: Int = 0,
    defaultText: String = "",
    textColor: String = "",
    strokeEnable: Boolean = false,
    strokeColor: String = "",
    strokeWidth: Float = 0f,
    bold: Boolean = false,
    italic: Boolean = false,
    fontFamily: String = "",
    fontStrength: Int = 0,
    lineSpace: Float = 0f,
    letterSpace: Float = 0f,
    backgroundColor: String = "",
    backgroundAlpha: Int = 0,
    layerName: String = "",
    textAlignment: Int = 0,
    maxLength: Long = 0L,
    layerSize: Size? = null,
    fontMaterialId: String = "",
    fauxBold: Boolean = false,
    fauxItalic: Boolean = false,
    maxLen: Int = 0,
    fontPath: String = "",
    isPresetEmpty: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TextItem, TextItem.Builder>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY marks a proto3 scalar without presence: an empty string is never written, so
     * "absent" and "" decode to the same value. The same rule applies to every non-message field
     * of this class.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val text: String = text

    /**
     * Stored as INT32, so a negative index is written as a 10-byte varint, while 0 is not written
     * at all.
     */
    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val textLayerIndex: Int = textLayerIndex

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val defaultText: String = defaultText

    /**
     * Kept as an uninterpreted string. No color parsing or validation happens in this class.
     */
    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val textColor: String = textColor

    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val strokeEnable: Boolean = strokeEnable

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val strokeColor: String = strokeColor

    /**
     * Written as a fixed 4-byte FLOAT when non-zero.
     */
    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val strokeWidth: Float = strokeWidth

    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val bold: Boolean = bold

    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val italic: Boolean = italic

    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fontFamily: String = fontFamily

    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fontStrength: Int = fontStrength

    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val lineSpace: Float = lineSpace

    @JvmField
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val letterSpace: Float = letterSpace

    @JvmField
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val backgroundColor: String = backgroundColor

    @JvmField
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val backgroundAlpha: Int = backgroundAlpha

    @JvmField
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val layerName: String = layerName

    @JvmField
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val textAlignment: Int = textAlignment

    @JvmField
    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * INT64 field on tag 18, separate from the INT32 maxLen on tag 23. The two are encoded,
     * compared and copied independently, and nothing here keeps them in sync.
     */
    val maxLength: Long = maxLength

    @JvmField
    @WireField(
        tag = 19,
        adapter = "com.tencent.tavcut.composition.model.component.Size#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * This is the only nullable field. Because Size is a message type, null means "not present"
     * and is skipped on the wire, and redact recurses into it.
     */
    val layerSize: Size? = layerSize

    @JvmField
    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fontMaterialId: String = fontMaterialId

    @JvmField
    @WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fauxBold: Boolean = fauxBold

    @JvmField
    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fauxItalic: Boolean = fauxItalic

    @JvmField
    @WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * INT32 on tag 23. Its default 0 is omitted from the encoding.
     */
    val maxLen: Int = maxLen

    @JvmField
    @WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fontPath: String = fontPath

    @JvmField
    @WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * Highest tag in the message. The decoder treats tags above 25 as unknown.
     */
    val isPresetEmpty: Boolean = isPresetEmpty

    /** The font's style name as the font lookups read it: the text layer's style, kept in [fontStrength]. */
    val fontStyle: String
        get() = fontStrength.toString()

    /**
     * Copies every field plus the retained unknown bytes, so calling build() on the returned
     * builder without changes yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.text = text
        builder.textLayerIndex = textLayerIndex
        builder.defaultText = defaultText
        builder.textColor = textColor
        builder.strokeEnable = strokeEnable
        builder.strokeColor = strokeColor
        builder.strokeWidth = strokeWidth
        builder.bold = bold
        builder.italic = italic
        builder.fontFamily = fontFamily
        builder.fontStrength = fontStrength
        builder.lineSpace = lineSpace
        builder.letterSpace = letterSpace
        builder.backgroundColor = backgroundColor
        builder.backgroundAlpha = backgroundAlpha
        builder.layerName = layerName
        builder.textAlignment = textAlignment
        builder.maxLength = maxLength
        builder.layerSize = layerSize
        builder.fontMaterialId = fontMaterialId
        builder.fauxBold = fauxBold
        builder.fauxItalic = fauxItalic
        builder.maxLen = maxLen
        builder.fontPath = fontPath
        builder.isPresetEmpty = isPresetEmpty
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared before the known fields. Two items with identical known values
     * but different retained unknown fields are therefore unequal. Floats are compared with
     * primitive IEEE semantics.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextItem) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (textLayerIndex != other.textLayerIndex) return false
        if (defaultText != other.defaultText) return false
        if (textColor != other.textColor) return false
        if (strokeEnable != other.strokeEnable) return false
        if (strokeColor != other.strokeColor) return false
        if (strokeWidth != other.strokeWidth) return false
        if (bold != other.bold) return false
        if (italic != other.italic) return false
        if (fontFamily != other.fontFamily) return false
        if (fontStrength != other.fontStrength) return false
        if (lineSpace != other.lineSpace) return false
        if (letterSpace != other.letterSpace) return false
        if (backgroundColor != other.backgroundColor) return false
        if (backgroundAlpha != other.backgroundAlpha) return false
        if (layerName != other.layerName) return false
        if (textAlignment != other.textAlignment) return false
        if (maxLength != other.maxLength) return false
        if (layerSize != other.layerSize) return false
        if (fontMaterialId != other.fontMaterialId) return false
        if (fauxBold != other.fauxBold) return false
        if (fauxItalic != other.fauxItalic) return false
        if (maxLen != other.maxLen) return false
        if (fontPath != other.fontPath) return false
        if (isPresetEmpty != other.isPresetEmpty) return false
        return true
    }

    /**
     * The result is cached in the superclass's hashCode slot, and 0 means "not yet computed". If
     * the combined value happens to be 0, it is recomputed on every call, which still gives the
     * same answer. Each step multiplies by 37 and adds the next field's hash, wrapping silently on
     * Int overflow. For example, starting from h, adding text "" (hash 0) gives h*37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + textLayerIndex.hashCode()
            result = result * 37 + defaultText.hashCode()
            result = result * 37 + textColor.hashCode()
            result = result * 37 + strokeEnable.hashCode()
            result = result * 37 + strokeColor.hashCode()
            result = result * 37 + strokeWidth.hashCode()
            result = result * 37 + bold.hashCode()
            result = result * 37 + italic.hashCode()
            result = result * 37 + fontFamily.hashCode()
            result = result * 37 + fontStrength.hashCode()
            result = result * 37 + lineSpace.hashCode()
            result = result * 37 + letterSpace.hashCode()
            result = result * 37 + backgroundColor.hashCode()
            result = result * 37 + backgroundAlpha.hashCode()
            result = result * 37 + layerName.hashCode()
            result = result * 37 + textAlignment.hashCode()
            result = result * 37 + maxLength.hashCode()
            result = result * 37 + (layerSize?.hashCode() ?: 0)
            result = result * 37 + fontMaterialId.hashCode()
            result = result * 37 + fauxBold.hashCode()
            result = result * 37 + fauxItalic.hashCode()
            result = result * 37 + maxLen.hashCode()
            result = result * 37 + fontPath.hashCode()
            result = result * 37 + isPresetEmpty.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * String fields pass through Wire's sanitize before being printed. Every field is listed even
     * when it holds its default, except layerSize, which is left out when null. Unknown fields are
     * not printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("text=${sanitize(text)}")
        result.add("textLayerIndex=$textLayerIndex")
        result.add("defaultText=${sanitize(defaultText)}")
        result.add("textColor=${sanitize(textColor)}")
        result.add("strokeEnable=$strokeEnable")
        result.add("strokeColor=${sanitize(strokeColor)}")
        result.add("strokeWidth=$strokeWidth")
        result.add("bold=$bold")
        result.add("italic=$italic")
        result.add("fontFamily=${sanitize(fontFamily)}")
        result.add("fontStrength=$fontStrength")
        result.add("lineSpace=$lineSpace")
        result.add("letterSpace=$letterSpace")
        result.add("backgroundColor=${sanitize(backgroundColor)}")
        result.add("backgroundAlpha=$backgroundAlpha")
        result.add("layerName=${sanitize(layerName)}")
        result.add("textAlignment=$textAlignment")
        result.add("maxLength=$maxLength")
        if (layerSize != null) result.add("layerSize=$layerSize")
        result.add("fontMaterialId=${sanitize(fontMaterialId)}")
        result.add("fauxBold=$fauxBold")
        result.add("fauxItalic=$fauxItalic")
        result.add("maxLen=$maxLen")
        result.add("fontPath=${sanitize(fontPath)}")
        result.add("isPresetEmpty=$isPresetEmpty")
        return result.joinToString(prefix = "TextItem{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so callers name only the fields to change.
     * unknownFields carries over unless explicitly replaced, as redact does.
     */
    fun copy(
        text: String = this.text,
        textLayerIndex: Int = this.textLayerIndex,
        defaultText: String = this.defaultText,
        textColor: String = this.textColor,
        strokeEnable: Boolean = this.strokeEnable,
        strokeColor: String = this.strokeColor,
        strokeWidth: Float = this.strokeWidth,
        bold: Boolean = this.bold,
        italic: Boolean = this.italic,
        fontFamily: String = this.fontFamily,
        fontStrength: Int = this.fontStrength,
        lineSpace: Float = this.lineSpace,
        letterSpace: Float = this.letterSpace,
        backgroundColor: String = this.backgroundColor,
        backgroundAlpha: Int = this.backgroundAlpha,
        layerName: String = this.layerName,
        textAlignment: Int = this.textAlignment,
        maxLength: Long = this.maxLength,
        layerSize: Size? = this.layerSize,
        fontMaterialId: String = this.fontMaterialId,
        fauxBold: Boolean = this.fauxBold,
        fauxItalic: Boolean = this.fauxItalic,
        maxLen: Int = this.maxLen,
        fontPath: String = this.fontPath,
        isPresetEmpty: Boolean = this.isPresetEmpty,
        unknownFields: ByteString = this.unknownFields
    ): TextItem = TextItem(
        text = text, textLayerIndex = textLayerIndex, defaultText = defaultText, textColor = textColor, strokeEnable = strokeEnable, strokeColor = strokeColor, strokeWidth = strokeWidth, bold = bold, italic = italic, fontFamily = fontFamily, fontStrength = fontStrength, lineSpace = lineSpace, letterSpace = letterSpace, backgroundColor = backgroundColor, backgroundAlpha = backgroundAlpha, layerName = layerName, textAlignment = textAlignment, maxLength = maxLength, layerSize = layerSize, fontMaterialId = fontMaterialId, fauxBold = fauxBold, fauxItalic = fauxItalic, maxLen = maxLen, fontPath = fontPath, isPresetEmpty = isPresetEmpty, unknownFields = unknownFields
    )

    /**
     * Holds the adapter and the Parcelable creator. The constructor passes ADAPTER to the
     * superclass, so every instance serializes through it.
     */
    companion object {
        // Fixed at 0 for Java serialization of the message class.
        const val serialVersionUID: Long = 0L

        // Length-delimited encoding is what lets a TextItem be nested inside another message. The
        // type URL identifies the message as publisher.TextItem when packed into an Any.
        @JvmField
        val ADAPTER: ProtoAdapter<TextItem> = object : ProtoAdapter<TextItem>(
            FieldEncoding.LENGTH_DELIMITED,
            TextItem::class,
            "type.googleapis.com/publisher.TextItem",
            Syntax.PROTO_3,
            null
        ) {
            // Must return exactly the byte count encode writes, using the same skip conditions for
            // each field. Example: only text = "Hi" set gives a 1-byte key (field 1, wire type 2),
            // a 1-byte length and 2 bytes of UTF-8, for a total of 4. The retained unknown bytes
            // count at their raw size.
            override fun encodedSize(value: TextItem): Int {
                var size = value.unknownFields.size
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                if (value.textLayerIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.textLayerIndex)
                if (value.defaultText != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.defaultText)
                if (value.textColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.textColor)
                if (value.strokeEnable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.strokeEnable)
                if (value.strokeColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.strokeColor)
                if (value.strokeWidth != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.strokeWidth)
                if (value.bold != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.bold)
                if (value.italic != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.italic)
                if (value.fontFamily != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.fontFamily)
                if (value.fontStrength != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.fontStrength)
                if (value.lineSpace != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.lineSpace)
                if (value.letterSpace != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.letterSpace)
                if (value.backgroundColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.backgroundColor)
                if (value.backgroundAlpha != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.backgroundAlpha)
                if (value.layerName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.layerName)
                if (value.textAlignment != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.textAlignment)
                if (value.maxLength != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.maxLength)
                if (value.layerSize != null) size += Size.ADAPTER.encodedSizeWithTag(19, value.layerSize)
                if (value.fontMaterialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.fontMaterialId)
                if (value.fauxBold != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.fauxBold)
                if (value.fauxItalic != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(22, value.fauxItalic)
                if (value.maxLen != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(23, value.maxLen)
                if (value.fontPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.fontPath)
                if (value.isPresetEmpty != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(25, value.isPresetEmpty)
                return size
            }

            // Known fields are written in ascending tag order, each only when it differs from its
            // default. The unknown bytes follow last, so after a decode-encode round trip,
            // unrecognized fields end up after all known ones.
            override fun encode(writer: ProtoWriter, value: TextItem) {
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                if (value.textLayerIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.textLayerIndex)
                if (value.defaultText != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.defaultText)
                if (value.textColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.textColor)
                if (value.strokeEnable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.strokeEnable)
                if (value.strokeColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.strokeColor)
                // The primitive comparison treats -0f as equal to 0f, so a negative-zero width is
                // not written and decodes back as 0f.
                if (value.strokeWidth != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.strokeWidth)
                if (value.bold != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.bold)
                if (value.italic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.italic)
                if (value.fontFamily != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.fontFamily)
                if (value.fontStrength != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.fontStrength)
                if (value.lineSpace != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.lineSpace)
                if (value.letterSpace != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.letterSpace)
                if (value.backgroundColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.backgroundColor)
                if (value.backgroundAlpha != 0) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.backgroundAlpha)
                if (value.layerName != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.layerName)
                if (value.textAlignment != 0) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.textAlignment)
                if (value.maxLength != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.maxLength)
                // The nested Size is written as its own length-delimited sub-message under tag 19.
                if (value.layerSize != null) Size.ADAPTER.encodeWithTag(writer, 19, value.layerSize)
                if (value.fontMaterialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.fontMaterialId)
                if (value.fauxBold != false) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.fauxBold)
                if (value.fauxItalic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.fauxItalic)
                if (value.maxLen != 0) ProtoAdapter.INT32.encodeWithTag(writer, 23, value.maxLen)
                if (value.fontPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 24, value.fontPath)
                if (value.isPresetEmpty != false) ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.isPresetEmpty)
                // Raw passthrough of bytes captured during decode, with no re-encoding.
                writer.writeBytes(value.unknownFields)
            }

            // Locals start at the proto3 defaults, so any tag missing from the input leaves its
            // field at the default. If a tag appears more than once, the last occurrence wins.
            // That includes tag 19, where a later Size replaces an earlier one instead of merging
            // with it.
            override fun decode(reader: ProtoReader): TextItem {
                var text: String = ""
                var textLayerIndex: Int = 0
                var defaultText: String = ""
                var textColor: String = ""
                var strokeEnable: Boolean = false
                var strokeColor: String = ""
                var strokeWidth: Float = 0f
                var bold: Boolean = false
                var italic: Boolean = false
                var fontFamily: String = ""
                var fontStrength: Int = 0
                var lineSpace: Float = 0f
                var letterSpace: Float = 0f
                var backgroundColor: String = ""
                var backgroundAlpha: Int = 0
                var layerName: String = ""
                var textAlignment: Int = 0
                var maxLength: Long = 0L
                var layerSize: Size? = null
                var fontMaterialId: String = ""
                var fauxBold: Boolean = false
                var fauxItalic: Boolean = false
                var maxLen: Int = 0
                var fontPath: String = ""
                var isPresetEmpty: Boolean = false
                // The token returned here must be handed back to endMessageAndGetUnknownFields to
                // close this message and collect its unknown bytes.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes. Any tag outside 1 to
                    // 25 falls to readUnknownField, whose bytes are kept for the returned
                    // instance.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        2 -> textLayerIndex = ProtoAdapter.INT32.decode(reader)
                        3 -> defaultText = ProtoAdapter.STRING.decode(reader)
                        4 -> textColor = ProtoAdapter.STRING.decode(reader)
                        5 -> strokeEnable = ProtoAdapter.BOOL.decode(reader)
                        6 -> strokeColor = ProtoAdapter.STRING.decode(reader)
                        7 -> strokeWidth = ProtoAdapter.FLOAT.decode(reader)
                        8 -> bold = ProtoAdapter.BOOL.decode(reader)
                        9 -> italic = ProtoAdapter.BOOL.decode(reader)
                        10 -> fontFamily = ProtoAdapter.STRING.decode(reader)
                        11 -> fontStrength = ProtoAdapter.INT32.decode(reader)
                        12 -> lineSpace = ProtoAdapter.FLOAT.decode(reader)
                        13 -> letterSpace = ProtoAdapter.FLOAT.decode(reader)
                        14 -> backgroundColor = ProtoAdapter.STRING.decode(reader)
                        15 -> backgroundAlpha = ProtoAdapter.INT32.decode(reader)
                        16 -> layerName = ProtoAdapter.STRING.decode(reader)
                        17 -> textAlignment = ProtoAdapter.INT32.decode(reader)
                        18 -> maxLength = ProtoAdapter.INT64.decode(reader)
                        19 -> layerSize = Size.ADAPTER.decode(reader)
                        20 -> fontMaterialId = ProtoAdapter.STRING.decode(reader)
                        21 -> fauxBold = ProtoAdapter.BOOL.decode(reader)
                        22 -> fauxItalic = ProtoAdapter.BOOL.decode(reader)
                        23 -> maxLen = ProtoAdapter.INT32.decode(reader)
                        24 -> fontPath = ProtoAdapter.STRING.decode(reader)
                        25 -> isPresetEmpty = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the instance from the accumulated locals and closes the message. The
                // unknown bytes are collected here, after the loop has consumed every field.
                return TextItem(text = text, textLayerIndex = textLayerIndex, defaultText = defaultText, textColor = textColor, strokeEnable = strokeEnable, strokeColor = strokeColor, strokeWidth = strokeWidth, bold = bold, italic = italic, fontFamily = fontFamily, fontStrength = fontStrength, lineSpace = lineSpace, letterSpace = letterSpace, backgroundColor = backgroundColor, backgroundAlpha = backgroundAlpha, layerName = layerName, textAlignment = textAlignment, maxLength = maxLength, layerSize = layerSize, fontMaterialId = fontMaterialId, fauxBold = fauxBold, fauxItalic = fauxItalic, maxLen = maxLen, fontPath = fontPath, isPresetEmpty = isPresetEmpty, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Keeps every known scalar as is, redacts the nested Size through its own adapter
            // (null stays null), and drops all unknown bytes.
            override fun redact(value: TextItem): TextItem = value.copy(
                layerSize = value.layerSize?.let { Size.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // A Parcel receives the protobuf encoding produced by ADAPTER, and reading it back decodes
        // with the same adapter.
        @JvmField
        val CREATOR: Parcelable.Creator<TextItem> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * A mutable accumulator whose fields start at the same proto3 defaults as the constructor.
     * Setters can be called in any order and any number of times before build.
     */
    class Builder : Message.Builder<TextItem, Builder>() {
        @JvmField
        var text: String = ""

        @JvmField
        var textLayerIndex: Int = 0

        @JvmField
        var defaultText: String = ""

        @JvmField
        var textColor: String = ""

        @JvmField
        var strokeEnable: Boolean = false

        @JvmField
        var strokeColor: String = ""

        @JvmField
        var strokeWidth: Float = 0f

        @JvmField
        var bold: Boolean = false

        @JvmField
        var italic: Boolean = false

        @JvmField
        var fontFamily: String = ""

        @JvmField
        var fontStrength: Int = 0

        @JvmField
        var lineSpace: Float = 0f

        @JvmField
        var letterSpace: Float = 0f

        @JvmField
        var backgroundColor: String = ""

        @JvmField
        var backgroundAlpha: Int = 0

        @JvmField
        var layerName: String = ""

        @JvmField
        var textAlignment: Int = 0

        @JvmField
        var maxLength: Long = 0L

        @JvmField
        var layerSize: Size? = null

        @JvmField
        var fontMaterialId: String = ""

        @JvmField
        var fauxBold: Boolean = false

        @JvmField
        var fauxItalic: Boolean = false

        @JvmField
        var maxLen: Int = 0

        @JvmField
        var fontPath: String = ""

        @JvmField
        var isPresetEmpty: Boolean = false

        /**
         * Each setter assigns and returns this same builder through apply, allowing chained calls.
         * The same pattern holds for all setters below.
         */
        fun text(text: String) = apply { this.text = text }

        fun textLayerIndex(textLayerIndex: Int) = apply { this.textLayerIndex = textLayerIndex }

        fun defaultText(defaultText: String) = apply { this.defaultText = defaultText }

        fun textColor(textColor: String) = apply { this.textColor = textColor }

        fun strokeEnable(strokeEnable: Boolean) = apply { this.strokeEnable = strokeEnable }

        fun strokeColor(strokeColor: String) = apply { this.strokeColor = strokeColor }

        fun strokeWidth(strokeWidth: Float) = apply { this.strokeWidth = strokeWidth }

        fun bold(bold: Boolean) = apply { this.bold = bold }

        fun italic(italic: Boolean) = apply { this.italic = italic }

        fun fontFamily(fontFamily: String) = apply { this.fontFamily = fontFamily }

        fun fontStrength(fontStrength: Int) = apply { this.fontStrength = fontStrength }

        fun lineSpace(lineSpace: Float) = apply { this.lineSpace = lineSpace }

        fun letterSpace(letterSpace: Float) = apply { this.letterSpace = letterSpace }

        fun backgroundColor(backgroundColor: String) = apply { this.backgroundColor = backgroundColor }

        fun backgroundAlpha(backgroundAlpha: Int) = apply { this.backgroundAlpha = backgroundAlpha }

        fun layerName(layerName: String) = apply { this.layerName = layerName }

        fun textAlignment(textAlignment: Int) = apply { this.textAlignment = textAlignment }

        fun maxLength(maxLength: Long) = apply { this.maxLength = maxLength }

        /**
         * Accepts null, which clears the nested size so that it will be omitted from the encoding.
         */
        fun layerSize(layerSize: Size?) = apply { this.layerSize = layerSize }

        fun fontMaterialId(fontMaterialId: String) = apply { this.fontMaterialId = fontMaterialId }

        fun fauxBold(fauxBold: Boolean) = apply { this.fauxBold = fauxBold }

        fun fauxItalic(fauxItalic: Boolean) = apply { this.fauxItalic = fauxItalic }

        fun maxLen(maxLen: Int) = apply { this.maxLen = maxLen }

        fun fontPath(fontPath: String) = apply { this.fontPath = fontPath }

        fun isPresetEmpty(isPresetEmpty: Boolean) = apply { this.isPresetEmpty = isPresetEmpty }

        /**
         * Performs no validation. Any value set is accepted, and buildUnknownFields returns the
         * bytes added through addUnknownFields, for example by newBuilder.
         */
        override fun build(): TextItem = TextItem(
            text = text,
            textLayerIndex = textLayerIndex,
            defaultText = defaultText,
            textColor = textColor,
            strokeEnable = strokeEnable,
            strokeColor = strokeColor,
            strokeWidth = strokeWidth,
            bold = bold,
            italic = italic,
            fontFamily = fontFamily,
            fontStrength = fontStrength,
            lineSpace = lineSpace,
            letterSpace = letterSpace,
            backgroundColor = backgroundColor,
            backgroundAlpha = backgroundAlpha,
            layerName = layerName,
            textAlignment = textAlignment,
            maxLength = maxLength,
            layerSize = layerSize,
            fontMaterialId = fontMaterialId,
            fauxBold = fauxBold,
            fauxItalic = fauxItalic,
            maxLen = maxLen,
            fontPath = fontPath,
            isPresetEmpty = isPresetEmpty,
            unknownFields = buildUnknownFields()
        )
    }
}

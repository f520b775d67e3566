/*
 * Holds a text layer's preset look and converts it to and from protobuf bytes with a Wire adapter.
 * Encoding lists the sixteen fields as (adapter, value) pairs; a field's tag is its list position
 * plus one. Fields that equal their type's default are left out of both the size and the written
 * bytes. Decoding starts from an all-default instance and copies in each tag it reads, so fields
 * that are absent keep their defaults.
 */
package com.tencent.tavcut.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax

/** A text layer of a PAG or type asset and its preset look; colours are ARGB. */
data class TextLayerData(
    val layerIndex: Int = 0,
    val layerName: String = "",
    val defaultText: String = "",
    val textColor: Int = 0,
    val applyStroke: Boolean = false,
    val strokeColor: Int = 0,
    val stokeWidth: Float = 0f,
    val fauxBold: Boolean = false,
    val fauxItalic: Boolean = false,
    val fontFamily: String = "",
    val fontStyle: Int = 0,
    val leading: Float = 0f,
    val tracking: Float = 0f,
    val backgroundColor: Int = 0,
    val backgroundAlpha: Int = 0,
    val justification: Int = 0,
) {
    companion object {
        /** Proto3 coding: each field under its tag (1..16 in declaration order), defaults left out. */
        @JvmField
        val ADAPTER: ProtoAdapter<TextLayerData> = object : ProtoAdapter<TextLayerData>(
            FieldEncoding.LENGTH_DELIMITED,
            TextLayerData::class,
            "type.googleapis.com/publisher.TextLayerData",
            Syntax.PROTO_3,
            null
        ) {
            // The order here fixes the tags, so it must match the tag numbers in decode;
            // reordering this list changes the wire format.
            private fun fields(value: TextLayerData): List<Pair<ProtoAdapter<Any>, Any>> = listOf(
                INT32 to value.layerIndex, STRING to value.layerName, STRING to value.defaultText,
                INT32 to value.textColor, BOOL to value.applyStroke, INT32 to value.strokeColor,
                FLOAT to value.stokeWidth, BOOL to value.fauxBold, BOOL to value.fauxItalic,
                STRING to value.fontFamily, INT32 to value.fontStyle, FLOAT to value.leading,
                FLOAT to value.tracking, INT32 to value.backgroundColor, INT32 to value.backgroundAlpha,
                INT32 to value.justification
            ).map {
                // The cast lets one loop call any of the adapters; each adapter is paired with a
                // value of its own type, so the erased call gets the type it expects.
                @Suppress("UNCHECKED_CAST")
                (it.first as ProtoAdapter<Any>) to it.second
            }

            // The value is boxed, so == is equals(): 0 matches only an Int and 0f only a Float,
            // and -0f is not a default, so it is written.
            private fun isDefault(value: Any) = value == 0 || value == 0f || value == false || value == ""

            // This skips exactly the fields encode skips, so the size matches the bytes written;
            // with only layerIndex = 3 set, it is one key byte plus one varint byte, which makes
            // 2.
            override fun encodedSize(value: TextLayerData): Int =
                fields(value).withIndex().filterNot { isDefault(it.value.second) }
                    .sumOf { (index, field) -> field.first.encodedSizeWithTag(index + 1, field.second) }

            override fun encode(writer: ProtoWriter, value: TextLayerData) {
                fields(value).forEachIndexed { index, (adapter, field) ->
                    if (!isDefault(field)) adapter.encodeWithTag(writer, index + 1, field)
                }
            }

            override fun decode(reader: ProtoReader): TextLayerData {
                // Tags that never appear leave this instance's defaults in place.
                var data = TextLayerData()
                reader.forEachTag { tag ->
                    data = when (tag) {
                        // When a tag repeats, the later value replaces the earlier one, because
                        // each copy overwrites that field.
                        1 -> data.copy(layerIndex = INT32.decode(reader))
                        2 -> data.copy(layerName = STRING.decode(reader))
                        3 -> data.copy(defaultText = STRING.decode(reader))
                        4 -> data.copy(textColor = INT32.decode(reader))
                        5 -> data.copy(applyStroke = BOOL.decode(reader))
                        6 -> data.copy(strokeColor = INT32.decode(reader))
                        7 -> data.copy(stokeWidth = FLOAT.decode(reader))
                        8 -> data.copy(fauxBold = BOOL.decode(reader))
                        9 -> data.copy(fauxItalic = BOOL.decode(reader))
                        10 -> data.copy(fontFamily = STRING.decode(reader))
                        11 -> data.copy(fontStyle = INT32.decode(reader))
                        12 -> data.copy(leading = FLOAT.decode(reader))
                        13 -> data.copy(tracking = FLOAT.decode(reader))
                        14 -> data.copy(backgroundColor = INT32.decode(reader))
                        15 -> data.copy(backgroundAlpha = INT32.decode(reader))
                        16 -> data.copy(justification = INT32.decode(reader))
                        else -> data.also { reader.readUnknownField(tag) }
                    }
                }
                return data
            }

            // No field is treated as sensitive, so redacting returns the value unchanged.
            override fun redact(value: TextLayerData): TextLayerData = value
        }
    }
}

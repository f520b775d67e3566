/*
 * Holds a subtitle type and an ordered list of SingleTextConfig entries as an immutable proto3
 * message. ADAPTER converts it to and from protobuf bytes, and CREATOR uses that same adapter to
 * carry it through an Android Parcel. Instances come from the constructor, from copy, or from
 * Builder, whose build calls the same constructor; newBuilder goes the other way and seeds a
 * Builder from an existing instance. Decoding keeps unrecognized tags as unknownFields, and encode
 * appends them after the known fields, so a decode-then-encode round trip keeps data this class
 * cannot read.
 */
package com.tencent.videocut.template

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * subtitleType defaults to ST_ORIGIN, the same value encode leaves out, so a message with no tag 1
 * decodes back to ST_ORIGIN.
 */
class TextStickerInfo(
  @field:WireField(
      tag = 1,
      adapter = "com.tencent.videocut.template.SubtitleType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val subtitleType: SubtitleType = SubtitleType.ST_ORIGIN,
  textList: List<SingleTextConfig> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TextStickerInfo, TextStickerInfo.Builder>(ADAPTER, unknownFields) {
  // Stored as an immutable copy of the given list
  @field:WireField(
      tag = 2,
      adapter = "com.tencent.videocut.template.SingleTextConfig#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public val textList: List<SingleTextConfig> = immutableCopyOf("textList", textList)

  /**
   * The Builder gets this message's values and unknown fields, so calling build on it with no
   * changes yields an instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.subtitleType = subtitleType
    builder.textList = textList
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    subtitleType: SubtitleType = this.subtitleType,
    textList: List<SingleTextConfig> = this.textList,
    unknownFields: ByteString = this.unknownFields
  ): TextStickerInfo = TextStickerInfo(subtitleType, textList, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same subtitle type and list but
   * different unknown bytes are not equal; the lists are compared element by element.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TextStickerInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (subtitleType != other.subtitleType) return false
    if (textList != other.textList) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really is 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subtitleType.hashCode()
      result = result * 37 + textList.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """subtitleType=$subtitleType"""
    // An empty list is left out, so a default instance prints as
    // TextStickerInfo{subtitleType=ST_ORIGIN}.
    if (textList.isNotEmpty()) result += """textList=$textList"""
    return result.joinToString(prefix = "TextStickerInfo{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TextStickerInfo, Builder>() {
    public var subtitleType: SubtitleType = SubtitleType.ST_ORIGIN

    public var textList: List<SingleTextConfig> = emptyList()

    public fun subtitleType(subtitleType: SubtitleType): Builder = apply {
      this.subtitleType = subtitleType
    }

    public fun textList(textList: List<SingleTextConfig>): Builder = apply {
      // Checks the list's elements before taking it
      checkElementsNotNull(textList)
      this.textList = textList
    }

    public override fun build(): TextStickerInfo = TextStickerInfo(
      subtitleType = subtitleType,
      textList = textList,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TextStickerInfo> = object :
        ProtoAdapter<TextStickerInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      TextStickerInfo::class, 
      "type.googleapis.com/tvc.protocol.template.TextStickerInfo", 
      Syntax.PROTO_3, 
      null
    ) {
      // This must skip the same fields that encode skips, because a nested message's length prefix
      // is taken from this size while its bytes come from encode; for textList each element adds a
      // tag byte, a length prefix and its own size, and an empty list adds 0.
      public override fun encodedSize(value: TextStickerInfo): Int {
        var size = value.unknownFields.size
        if (value.subtitleType != SubtitleType.ST_ORIGIN) size += SubtitleType.ADAPTER.encodedSizeWithTag(1, value.subtitleType)
        size += SingleTextConfig.ADAPTER.asRepeated().encodedSizeWithTag(2, value.textList)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TextStickerInfo) {
        // Known fields go out in tag order and the unknown bytes go last; ST_ORIGIN is skipped as
        // the proto3 default.
        if (value.subtitleType != SubtitleType.ST_ORIGIN) SubtitleType.ADAPTER.encodeWithTag(writer, 1, value.subtitleType)
        SingleTextConfig.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.textList)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TextStickerInfo {
        var subtitleType: SubtitleType = SubtitleType.ST_ORIGIN
        val textList = mutableListOf<SingleTextConfig>()
        // The token must be handed back to endMessageAndGetUnknownFields to close this message and
        // collect the bytes of every tag that readUnknownField skipped.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If tag 1 holds an unrecognized enum number, subtitleType keeps what it already held,
            // either the default or an earlier tag 1 value.
            1 -> try {
              subtitleType = SubtitleType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag 2 record appends one element, so the list keeps the order of the input.
            2 -> textList.add(SingleTextConfig.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TextStickerInfo(
          subtitleType = subtitleType,
          textList = textList,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redacts each element of the list
      public override fun redact(`value`: TextStickerInfo): TextStickerInfo = value.copy(
        textList = value.textList.redactElements(SingleTextConfig.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read back through ADAPTER, so the parcel carries the same bytes as
     * the protobuf encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TextStickerInfo> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}

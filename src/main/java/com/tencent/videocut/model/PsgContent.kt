/*
 * Holds one proto3 content item (a ContentType plus text and imageUrl strings) and converts it to
 * and from protobuf bytes through the companion ADAPTER, which also backs Android parceling
 * through CREATOR. Instances are immutable. A changed version comes from copy() or from
 * newBuilder() followed by Builder.build(), and both carry unknownFields forward, so fields this
 * class does not recognise survive a decode and re-encode. Fields equal to their defaults
 * (ContentType.TEXT or an empty string) are not written, so encodedSize and encode must skip
 * exactly the same fields.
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

class PsgContent(
    @field:WireField(
        tag = 1,
        adapter = "com.tencent.videocut.model.ContentType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val type: ContentType = ContentType.TEXT,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val text: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val imageUrl: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PsgContent, PsgContent.Builder>(ADAPTER, unknownFields) {
  public fun copy(
    type: ContentType = this.type,
    text: String = this.text,
    imageUrl: String = this.imageUrl,
    unknownFields: ByteString = this.unknownFields
  ): PsgContent = PsgContent(type, text, imageUrl, unknownFields)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.text = text
    builder.imageUrl = imageUrl
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality also requires identical retained unknown bytes, so two payloads that differ only in
   * unrecognised fields decode to unequal instances even when type, text and imageUrl match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PsgContent) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (text != other.text) return false
    if (imageUrl != other.imageUrl) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
    // combination that happens to come out as 0 is recomputed on every call, which still gives the
    // same answer because the fields never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + imageUrl.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    // Only the strings pass through sanitize, so commas or braces inside text or imageUrl are not
    // mistaken for the separators and braces added by joinToString.
    result += """text=${sanitize(text)}"""
    result += """imageUrl=${sanitize(imageUrl)}"""
    return result.joinToString(prefix = "PsgContent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart filled by newBuilder(). Its fields start at the same defaults as the
   * constructor, and build() attaches whatever unknown fields were added through addUnknownFields.
   */
  public class Builder : Message.Builder<PsgContent, Builder>() {
    @JvmField
    public var type: ContentType = ContentType.TEXT

    @JvmField
    public var text: String = ""

    @JvmField
    public var imageUrl: String = ""

    public fun type(type: ContentType): Builder = apply {
      this.type = type
    }

    public fun text(text: String): Builder = apply {
      this.text = text
    }

    public fun imageUrl(imageUrl: String): Builder = apply {
      this.imageUrl = imageUrl
    }

    public override fun build(): PsgContent = PsgContent(
      type = type,
      text = text,
      imageUrl = imageUrl,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PsgContent> = object : ProtoAdapter<PsgContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      PsgContent::class, 
      "type.googleapis.com/publisher.PsgContent", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must mirror encode() clause for clause. The size is the retained unknown bytes plus each
      // non-default field with its key. For example, text "hi" alone adds one key byte, one length
      // byte and two data bytes, giving 4.
      public override fun encodedSize(value: PsgContent): Int {
        var size = value.unknownFields.size
        if (value.type != ContentType.TEXT) size +=
            ContentType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        if (value.imageUrl != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.imageUrl)
        return size
      }

      // Known fields are written in tag order and the retained unknown bytes last, so an
      // unrecognised enum value kept in unknownFields comes out after text and imageUrl.
      public override fun encode(writer: ProtoWriter, value: PsgContent): Unit {
        if (value.type != ContentType.TEXT) ContentType.ADAPTER.encodeWithTag(writer, 1,
            value.type)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.imageUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imageUrl)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start at the proto3 defaults, so tags absent from the input keep them. A tag that
      // appears more than once leaves the last value read.
      public override fun decode(reader: ProtoReader): PsgContent {
        var type: ContentType = ContentType.TEXT
        var text: String = ""
        var imageUrl: String = ""
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag() returns -1 once the end of this message is reached.
          if (tag == -1) break
          when (tag) {
            1 -> try {
              type = ContentType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no ContentType constant leaves type at TEXT and is stored as a
              // varint unknown field under tag 1, so encode writes the number back instead of
              // losing it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> text = ProtoAdapter.STRING.decode(reader)
            3 -> imageUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Pairs with beginMessage through the token and returns the bytes gathered by
        // readUnknownField and addUnknownField during the loop.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return PsgContent(
          type = type,
          text = text,
          imageUrl = imageUrl,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. Type, text and imageUrl are returned unchanged.
      public override fun redact(value: PsgContent): PsgContent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    const val serialVersionUID: Long = 0L

    /**
     * Parcelling goes through ADAPTER, so a parcel holds the same bytes encode() writes, unknown
     * fields included.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<PsgContent> = AndroidMessage.newCreator(ADAPTER)
  }
}

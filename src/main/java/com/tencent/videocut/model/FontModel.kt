/*
 * Holds a font's name, style and path as an immutable proto3 message that Wire can encode, decode
 * and pass through an Android Parcel. The companion ADAPTER does the byte work: decode reads tags
 * 1 to 3 into locals and keeps any other tag as unknown bytes, while encode and encodedSize skip
 * each field that equals its empty default. newBuilder and copy both carry the unknown bytes
 * along, so a round trip through either keeps data this class does not model.
 */
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The constructor values become read-only properties below, and unknownFields holds the raw bytes
 * of tags this class does not read, handed to the base class.
 */
class FontModel(
  name: String = "",
  style: String = "",
  path: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FontModel, FontModel.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * With OMIT_IDENTITY an empty string is the default and is never written, so an empty name and a
   * missing one decode alike.
   */
  public val name: String = name

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val style: String = style

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val path: String = path

  /**
   * The builder is seeded with every field plus the unknown bytes; since the properties here are
   * val, edits to the builder never change this instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.style = style
    builder.path = path
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    name: String = this.name,
    style: String = this.style,
    path: String = this.path,
    unknownFields: ByteString = this.unknownFields
  ): FontModel = FontModel(name, style, path, unknownFields)

  /**
   * Unknown bytes are compared first, so two messages with the same name, style and path can still
   * be unequal if they carry different unread tags.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FontModel) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (style != other.style) return false
    if (path != other.path) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash in hashCode, where 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + style.hashCode()
      result = result * 37 + path.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only the three known fields appear in the text; unknown bytes are left out.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """style=${sanitize(style)}"""
    result += """path=${sanitize(path)}"""
    return result.joinToString(prefix = "FontModel{", separator = ", ", postfix = "}")
  }

  /**
   * Fields start at the proto3 defaults and each setter returns the same builder for chaining.
   */
  public class Builder : Message.Builder<FontModel, Builder>() {
    @JvmField
    public var name: String = ""

    @JvmField
    public var style: String = ""

    @JvmField
    public var path: String = ""

    public fun name(name: String): Builder {
      this.name = name
      return this
    }

    public fun style(style: String): Builder {
      this.style = style
      return this
    }

    public fun path(path: String): Builder {
      this.path = path
      return this
    }

    /**
     * buildUnknownFields returns the bytes added through addUnknownFields, which is how bytes
     * copied in by newBuilder reach the new message.
     */
    public override fun build(): FontModel = FontModel(
      name = name,
      style = style,
      path = path,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED means that when this message is nested it is written as a length prefix
     * followed by its body.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<FontModel> = object : ProtoAdapter<FontModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      FontModel::class, 
      "type.googleapis.com/publisher.FontModel", 
      PROTO_3, 
      null
    ) {
      // Must agree with encode byte for byte: a name of "abc" alone costs 1 key byte, 1 length
      // byte and 3 text bytes, so 5 plus the unknown bytes.
      public override fun encodedSize(value: FontModel): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.style != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.style)
        if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: FontModel) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.style != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.style)
        if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
        // Unknown bytes are written after the known fields, exactly as captured.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): FontModel {
        var name: String = ""
        var style: String = ""
        var path: String = ""
        // The token must be handed to endMessageAndGetUnknownFields to close this message and
        // collect the skipped tags.
        val token = reader.beginMessage()
        while (true) {
          // nextTag gives -1 at the end of this message; a tag seen twice overwrites the earlier
          // value, so the last one wins.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> style = ProtoAdapter.STRING.decode(reader)
            3 -> path = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FontModel(
          name = name,
          style = style,
          path = path,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only the unknown bytes are dropped; name, style and path are kept unchanged.
      public override fun redact(value: FontModel): FontModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Android uses this to rebuild the message from a Parcel, with ADAPTER doing the decoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<FontModel> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}

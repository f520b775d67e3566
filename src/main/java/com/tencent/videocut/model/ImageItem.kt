/*
 * Holds an image's index, layer name and file path as an immutable proto3 message that Wire can
 * encode, decode and pass through an Android Parcel. The companion ADAPTER decodes tags 1 to 3
 * into locals and keeps any other tag as unknown bytes, while encode and encodedSize skip an index
 * of 0 and empty strings. newBuilder and copy carry the unknown bytes along, so data this class
 * does not read survives a round trip, and redact clears only those bytes.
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
 * unknownFields keeps the raw bytes of unread tags so they can be written back unchanged.
 */
class ImageItem(
  index: Int = 0,
  layerName: String = "",
  imagePath: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ImageItem, ImageItem.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * With OMIT_IDENTITY an index of 0 is never written, so 0 and a missing tag 1 decode alike.
   */
  public val index: Int = index

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val layerName: String = layerName

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val imagePath: String = imagePath

  /**
   * Returns a mutable builder holding all three fields and the unknown bytes; because the
   * properties are val, edits to it never reach this instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.index = index
    builder.layerName = layerName
    builder.imagePath = imagePath
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    index: Int = this.index,
    layerName: String = this.layerName,
    imagePath: String = this.imagePath,
    unknownFields: ByteString = this.unknownFields
  ): ImageItem = ImageItem(index, layerName, imagePath, unknownFields)

  /**
   * Unknown bytes take part in equality, so matching index, layer name and path are not enough on
   * their own.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageItem) return false
    if (unknownFields != other.unknownFields) return false
    if (index != other.index) return false
    if (layerName != other.layerName) return false
    if (imagePath != other.imagePath) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached 0 means not yet computed, so a hash that is truly 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + index.hashCode()
      result = result * 37 + layerName.hashCode()
      result = result * 37 + imagePath.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only the known fields are listed; the strings pass through sanitize and the index is printed
   * as is.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """index=$index"""
    result += """layerName=${sanitize(layerName)}"""
    result += """imagePath=${sanitize(imagePath)}"""
    return result.joinToString(prefix = "ImageItem{", separator = ", ", postfix = "}")
  }

  /**
   * Starts at 0 and empty strings, and each setter returns the builder for chaining.
   */
  public class Builder : Message.Builder<ImageItem, Builder>() {
    @JvmField
    public var index: Int = 0

    @JvmField
    public var layerName: String = ""

    @JvmField
    public var imagePath: String = ""

    public fun index(index: Int): Builder {
      this.index = index
      return this
    }

    public fun layerName(layerName: String): Builder {
      this.layerName = layerName
      return this
    }

    public fun imagePath(imagePath: String): Builder {
      this.imagePath = imagePath
      return this
    }

    /**
     * buildUnknownFields supplies the bytes added through addUnknownFields, including any copied
     * in by newBuilder.
     */
    public override fun build(): ImageItem = ImageItem(
      index = index,
      layerName = layerName,
      imagePath = imagePath,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImageItem> = object : ProtoAdapter<ImageItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      ImageItem::class, 
      "type.googleapis.com/publisher.ImageItem", 
      PROTO_3, 
      null
    ) {
      // Must match encode exactly: an index of 5 costs 1 key byte plus 1 varint byte, so 2, while
      // a negative index such as -1 is sign-extended by INT32 to a 10-byte varint, so 11.
      public override fun encodedSize(value: ImageItem): Int {
        var size = value.unknownFields.size
        if (value.index != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.index)
        if (value.layerName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.layerName)
        if (value.imagePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.imagePath)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ImageItem) {
        if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.index)
        if (value.layerName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.layerName)
        if (value.imagePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imagePath)
        // Unknown bytes follow the known fields, as captured during decode.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ImageItem {
        var index: Int = 0
        var layerName: String = ""
        var imagePath: String = ""
        // The token must be passed to endMessageAndGetUnknownFields to close this message and
        // collect the skipped tags.
        val token = reader.beginMessage()
        while (true) {
          // nextTag gives -1 at the end of this message; if a tag repeats, the last value read
          // wins.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> index = ProtoAdapter.INT32.decode(reader)
            2 -> layerName = ProtoAdapter.STRING.decode(reader)
            3 -> imagePath = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageItem(
          index = index,
          layerName = layerName,
          imagePath = imagePath,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Drops only the unknown bytes; index, layer name and path are kept.
      public override fun redact(value: ImageItem): ImageItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets Android rebuild this message from a Parcel, decoding it through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ImageItem> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}

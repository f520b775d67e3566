/*
 * Holds a background setting of three strings and a blur float, and carries it as a proto3
 * message. Values come from the constructor, copy or the Builder, and the companion ADAPTER
 * converts them to and from bytes. CREATOR reuses that adapter for Parcelable. An empty string or
 * a 0f blurSigma is left out of the bytes and decodes back to the same default, and unrecognised
 * tags are kept in unknownFields so they survive a round trip.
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
 * Every field defaults to the value the encoder omits, so BackgroundItem() with no unknown fields
 * encodes to zero bytes, and an empty buffer decodes to a message equal to it.
 */
public class BackgroundItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val materialID: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val backgroundColor: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val blurSigma: Float = 0f,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val onlineResourceURL: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BackgroundItem, BackgroundItem.Builder>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, who use copy instead; it fills a Builder with all four fields and
   * the unknown fields, so building it unchanged yields an equal message.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.materialID = materialID
    builder.backgroundColor = backgroundColor
    builder.blurSigma = blurSigma
    builder.onlineResourceURL = onlineResourceURL
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Strings compare by content and unknown fields count too, so items that differ only in
   * unrecognised tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackgroundItem) return false
    if (unknownFields != other.unknownFields) return false
    if (materialID != other.materialID) return false
    if (backgroundColor != other.backgroundColor) return false
    if (blurSigma != other.blurSigma) return false
    if (onlineResourceURL != other.onlineResourceURL) return false
    return true
  }

  /**
   * Computed once and stored in the base class's hashCode field, where 0 means not yet computed; a
   * hash that truly comes out as 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + materialID.hashCode()
      result = result * 37 + backgroundColor.hashCode()
      result = result * 37 + blurSigma.hashCode()
      result = result * 37 + onlineResourceURL.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Each string passes through sanitize before printing, while blurSigma is printed as is; all
   * four fields appear even when empty, e.g. BackgroundItem{materialID=, backgroundColor=,
   * blurSigma=0.0, onlineResourceURL=}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """materialID=${sanitize(materialID)}"""
    result += """backgroundColor=${sanitize(backgroundColor)}"""
    result += """blurSigma=$blurSigma"""
    result += """onlineResourceURL=${sanitize(onlineResourceURL)}"""
    return result.joinToString(prefix = "BackgroundItem{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments default to the current values, so copy(blurSigma = 2f) changes only the blur and
   * keeps the unknown fields.
   */
  public fun copy(
    materialID: String = this.materialID,
    backgroundColor: String = this.backgroundColor,
    blurSigma: Float = this.blurSigma,
    onlineResourceURL: String = this.onlineResourceURL,
    unknownFields: ByteString = this.unknownFields
  ): BackgroundItem = BackgroundItem(materialID, backgroundColor, blurSigma, onlineResourceURL, unknownFields)

  public class Builder : Message.Builder<BackgroundItem, Builder>() {
    @JvmField
    public var materialID: String = ""

    @JvmField
    public var backgroundColor: String = ""

    @JvmField
    public var blurSigma: Float = 0f

    @JvmField
    public var onlineResourceURL: String = ""

    public fun materialID(materialID: String): Builder = apply {
      this.materialID = materialID
    }

    public fun backgroundColor(backgroundColor: String): Builder = apply {
      this.backgroundColor = backgroundColor
    }

    public fun blurSigma(blurSigma: Float): Builder = apply {
      this.blurSigma = blurSigma
    }

    public fun onlineResourceURL(onlineResourceURL: String): Builder = apply {
      this.onlineResourceURL = onlineResourceURL
    }

    // buildUnknownFields returns whatever was passed to addUnknownFields, such as the bytes
    // newBuilder copied over.
    override fun build(): BackgroundItem = BackgroundItem(materialID, backgroundColor, blurSigma,
        onlineResourceURL, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BackgroundItem> = object : ProtoAdapter<BackgroundItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackgroundItem::class, 
      "type.googleapis.com/tvc.protocol.template.BackgroundItem", 
      Syntax.PROTO_3, 
      null
    ) {
      // Mirrors encode: a field adds its tagged size only when it differs from its default, e.g.
      // an empty materialID adds nothing, while "ab" adds a tag byte, a length byte and two UTF-8
      // bytes.
      override fun encodedSize(value: BackgroundItem): Int {
        var size = value.unknownFields.size
        if (value.materialID != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.materialID)
        if (value.backgroundColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.backgroundColor)
        if (value.blurSigma != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.blurSigma)
        if (value.onlineResourceURL != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.onlineResourceURL)
        return size
      }

      // Known fields are written in tag order 1 to 4, then the unknown bytes, so unrecognised data
      // always ends up at the end.
      override fun encode(writer: ProtoWriter, value: BackgroundItem) {
        if (value.materialID != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.materialID)
        if (value.backgroundColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.backgroundColor)
        if (value.blurSigma != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.blurSigma)
        if (value.onlineResourceURL != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.onlineResourceURL)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BackgroundItem {
        var materialID: String = ""
        var backgroundColor: String = ""
        var blurSigma: Float = 0f
        var onlineResourceURL: String = ""
        // Reads tags until the message ends; a repeated tag overwrites the earlier value, and tags
        // other than 1 to 4 are collected into the returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> materialID = ProtoAdapter.STRING.decode(reader)
            2 -> backgroundColor = ProtoAdapter.STRING.decode(reader)
            3 -> blurSigma = ProtoAdapter.FLOAT.decode(reader)
            4 -> onlineResourceURL = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackgroundItem(
          materialID = materialID,
          backgroundColor = backgroundColor,
          blurSigma = blurSigma,
          onlineResourceURL = onlineResourceURL,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; all four known fields, onlineResourceURL included, are
      // kept as they are.
      override fun redact(value: BackgroundItem): BackgroundItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the item by encoding it with ADAPTER, so Parcelable transport follows the same rule
     * of leaving out defaults.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<BackgroundItem> = AndroidMessage.newCreator(ADAPTER)

    public const val serialVersionUID: Long = 0L
  }
}

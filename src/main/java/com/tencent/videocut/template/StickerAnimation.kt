/*
 * Holds a material identifier and a duration as an immutable proto3 message, serialised through
 * the companion ADAPTER, which the Parcelable CREATOR also reuses. Data comes in through decode or
 * the Builder and goes out through encode, newBuilder or copy. All of these keep the raw
 * unknownFields bytes, so tags this class does not recognise are written back unchanged after the
 * known fields. An empty materialID and a zero duration are treated as unset and are never
 * serialised.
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

public class StickerAnimation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val materialID: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val duration: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StickerAnimation, StickerAnimation.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.materialID = materialID
    builder.duration = duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields take part in equality, so two objects with the same materialID and duration but
   * different unrecognised payloads are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StickerAnimation) return false
    if (unknownFields != other.unknownFields) return false
    if (materialID != other.materialID) return false
    if (duration != other.duration) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + materialID.hashCode()
      result = result * 37 + duration.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * materialID goes through Wire's sanitize helper, while the numeric duration is printed as is.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """materialID=${sanitize(materialID)}"""
    result += """duration=$duration"""
    return result.joinToString(prefix = "StickerAnimation{", separator = ", ", postfix = "}")
  }

  public fun copy(
    materialID: String = this.materialID,
    duration: Long = this.duration,
    unknownFields: ByteString = this.unknownFields
  ): StickerAnimation = StickerAnimation(materialID, duration, unknownFields)

  /**
   * Mutable staging area with no validation. Its fluent setters return this so calls chain, and
   * its fields start at the same defaults the constructor uses.
   */
  public class Builder : Message.Builder<StickerAnimation, Builder>() {
    @JvmField
    public var materialID: String = ""

    @JvmField
    public var duration: Long = 0L

    public fun materialID(materialID: String): Builder {
      this.materialID = materialID
      return this
    }

    public fun duration(duration: Long): Builder {
      this.duration = duration
      return this
    }

    public override fun build(): StickerAnimation = StickerAnimation(
      materialID = materialID,
      duration = duration,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StickerAnimation> = object :
        ProtoAdapter<StickerAnimation>(
      FieldEncoding.LENGTH_DELIMITED, 
      StickerAnimation::class, 
      "type.googleapis.com/tvc.protocol.template.StickerAnimation", 
      Syntax.PROTO_3, 
      null
    ) {
      // Mirrors encode field for field so the length prefix a parent message writes matches. For
      // example, materialID "abc" costs 1 tag byte, 1 length byte and 3 data bytes, making 5, and
      // duration 1000 costs 1 tag byte and 2 varint bytes, making 3, for 8 plus the unknown bytes.
      // Under INT64 a negative duration takes a 10-byte varint.
      public override fun encodedSize(`value`: StickerAnimation): Int {
        var size = value.unknownFields.size
        if (value.materialID != "") size += STRING.encodedSizeWithTag(1, value.materialID)
        if (value.duration != 0L) size += INT64.encodedSizeWithTag(2, value.duration)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: StickerAnimation) {
        if (value.materialID != "") STRING.encodeWithTag(writer, 1, value.materialID)
        if (value.duration != 0L) INT64.encodeWithTag(writer, 2, value.duration)
        writer.writeBytes(value.unknownFields)
      }

      // Missing tags leave the defaults, a repeated tag keeps the last value, and unrecognised
      // tags are read into the returned unknownFields bytes rather than causing a failure.
      public override fun decode(reader: ProtoReader): StickerAnimation {
        var materialID: String = ""
        var duration: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> materialID = STRING.decode(reader)
            2 -> duration = INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StickerAnimation(
          materialID = materialID,
          duration = duration,
          unknownFields = unknownFields
        )
      }

      // Nothing here is marked redacted, so redaction only discards the unknown fields.
      public override
          fun redact(`value`: StickerAnimation): StickerAnimation = value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<StickerAnimation> = AndroidMessage.newCreator(ADAPTER)

    public const val serialVersionUID: Long = 0L
  }
}

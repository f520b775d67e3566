/*
 * Holds a width and height pair as an immutable proto3 message and converts it to and from
 * protobuf bytes and Android parcels. The companion ADAPTER does the encoding and decoding, and
 * CREATOR builds on the same adapter for parcels. newBuilder and copy both carry the unknown
 * fields along, so tags this class does not know survive a decode, edit and re-encode round trip.
 * Zero values are never written, so a field explicitly set to 0 and an omitted field decode the
 * same way.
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
import okio.ByteString

public class Size(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val width: Float = 0.0f,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val height: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Size, Size.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a mutable Builder with the current values and the unknown-field bytes, so build() on an
   * untouched builder yields an equal Size.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.width = width
    builder.height = height
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Size) return false
    if (unknownFields != other.unknownFields) return false
    if (width != other.width) return false
    if (height != other.height) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a value
   * that really hashes to 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + width.hashCode()
      result = result * 37 + height.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """width=$width"""
    result += """height=$height"""
    return result.joinToString(prefix = "Size{", separator = ", ", postfix = "}")
  }

  public fun copy(
    width: Float = this.width,
    height: Float = this.height,
    unknownFields: ByteString = this.unknownFields
  ): Size = Size(width, height, unknownFields)

  public class Builder : Message.Builder<Size, Builder>() {
    @JvmField
    public var width: Float = 0.0f

    @JvmField
    public var height: Float = 0.0f

    public fun width(width: Float): Builder {
      this.width = width
      return this
    }

    public fun height(height: Float): Builder {
      this.height = height
      return this
    }

    public override fun build(): Size = Size(
      width = width,
      height = height,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Size> = object : ProtoAdapter<Size>(
      FieldEncoding.LENGTH_DELIMITED, 
      Size::class, 
      "type.googleapis.com/tvc.protocol.template.Size", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must count exactly what encode writes. Each nonzero float costs one tag byte plus four
      // fixed bytes, so width 720 with height 0 gives 5 plus the unknown-field length.
      public override fun encodedSize(`value`: Size): Int {
        var size = value.unknownFields.size
        if (value.width != 0.0f) size += FLOAT.encodedSizeWithTag(1, value.width)
        if (value.height != 0.0f) size += FLOAT.encodedSizeWithTag(2, value.height)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Size) {
        if (value.width != 0.0f) FLOAT.encodeWithTag(writer, 1, value.width)
        if (value.height != 0.0f) FLOAT.encodeWithTag(writer, 2, value.height)
        writer.writeBytes(value.unknownFields)
      }

      // Starts from the proto3 defaults, so a field absent from the input stays 0. If a tag
      // repeats, the last value read wins, and any other tag is collected into unknownFields.
      public override fun decode(reader: ProtoReader): Size {
        var width = 0.0f
        var height = 0.0f
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> width = FLOAT.decode(reader)
            2 -> height = FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Size(
          width = width,
          height = height,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown fields are stripped.
      public override fun redact(`value`: Size): Size = value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Size> = AndroidMessage.newCreator(ADAPTER)

    public const val serialVersionUID: Long = 0L
  }
}

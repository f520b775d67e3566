/*
 * Holds an optional nested Position and three floats (rect radius, mirror radius and feather) as
 * an immutable proto3 message for Wire. Instances come from the constructor, copy or Builder, or
 * from ADAPTER.decode. ADAPTER.encode writes them back, and encodedSize follows the same skip
 * rules so that the length prefix a parent writes matches. A null position or any float equal to
 * 0.0f is left off the wire and read back as that default, and tags this class does not know are
 * kept in unknownFields and appended after the known ones.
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

/**
 * 蒙版特殊字段
 */
class MaskKeyframe(
  /**
   * 蒙版位置
   */
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.Position#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val maskPosition: Position? = null,
  /**
   * 蒙版的圆角
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val maskRectRadius: Float = 0.0f,
  /**
   * 镜像的圆角
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val maskMirrorRadius: Float = 0.0f,
  /**
   * 蒙版羽化值
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val maskFeather: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MaskKeyframe, MaskKeyframe.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries all four fields and the unknown bytes over, so a copy edited through the builder still
   * re-encodes tags this class cannot parse.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.maskPosition = maskPosition
    builder.maskRectRadius = maskRectRadius
    builder.maskMirrorRadius = maskMirrorRadius
    builder.maskFeather = maskFeather
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Instances that differ only in unrecognised wire bytes compare unequal, because unknownFields
   * is checked before the known fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MaskKeyframe) return false
    if (other.unknownFields != unknownFields) return false
    if (other.maskPosition != maskPosition) return false
    if (other.maskRectRadius != maskRectRadius) return false
    if (other.maskMirrorRadius != maskMirrorRadius) return false
    if (other.maskFeather != maskFeather) return false
    return true
  }

  /**
   * Computed once and stored in the inherited hashCode slot, with 0 meaning not yet computed. The
   * fold starts from the unknown-bytes hash and applies result * 37 + field for each field in tag
   * order, with a missing position counting as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (maskPosition?.hashCode() ?: 0)
      result = result * 37 + maskRectRadius.hashCode()
      result = result * 37 + maskMirrorRadius.hashCode()
      result = result * 37 + maskFeather.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only maskPosition is conditional; the floats print even at 0.0f, for example
   * MaskKeyframe{maskRectRadius=0.0, maskMirrorRadius=0.0, maskFeather=0.0} when nothing is set.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (maskPosition != null) result += """maskPosition=$maskPosition"""
    result += """maskRectRadius=$maskRectRadius"""
    result += """maskMirrorRadius=$maskMirrorRadius"""
    result += """maskFeather=$maskFeather"""
    return result.joinToString(prefix = "MaskKeyframe{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown bytes are kept here by default, whereas redact clears them.
   */
  fun copy(
    maskPosition: Position? = this.maskPosition,
    maskRectRadius: Float = this.maskRectRadius,
    maskMirrorRadius: Float = this.maskMirrorRadius,
    maskFeather: Float = this.maskFeather,
    unknownFields: ByteString = this.unknownFields
  ): MaskKeyframe = MaskKeyframe(maskPosition, maskRectRadius, maskMirrorRadius, maskFeather,
      unknownFields)

  companion object {
    // Any-packing type URL for this message; LENGTH_DELIMITED means it is length-prefixed when
    // nested.
    @JvmField
    val ADAPTER: ProtoAdapter<MaskKeyframe> = object : ProtoAdapter<MaskKeyframe>(
      FieldEncoding.LENGTH_DELIMITED, 
      MaskKeyframe::class, 
      "type.googleapis.com/tvc.protocol.template.MaskKeyframe", 
      Syntax.PROTO_3, 
      null
    ) {
      // Counts only what encode writes. Example: a maskPosition whose body is 10 bytes costs 1 key
      // byte, 1 length byte and the 10 body bytes, so 12; adding maskFeather = 1.0f adds 5 (key
      // plus four float bytes), giving 17.
      override fun encodedSize(value: MaskKeyframe): Int {
        var size = value.unknownFields.size
        if (value.maskPosition != null) size +=
            Position.ADAPTER.encodedSizeWithTag(1, value.maskPosition)
        if (value.maskRectRadius != 0.0f) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.maskRectRadius)
        if (value.maskMirrorRadius != 0.0f) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.maskMirrorRadius)
        if (value.maskFeather != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4,
            value.maskFeather)
        return size
      }

      // Emits tags 1 to 4 in order and skips a null position and any float equal to 0.0f.
      override fun encode(writer: ProtoWriter, value: MaskKeyframe) {
        if (value.maskPosition != null) Position.ADAPTER.encodeWithTag(writer, 1,
            value.maskPosition)
        if (value.maskRectRadius != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2,
            value.maskRectRadius)
        if (value.maskMirrorRadius != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
            value.maskMirrorRadius)
        if (value.maskFeather != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.maskFeather)
        // Appends preserved unknown tags after the known ones so that they survive a decode and
        // re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // A field missing from the input keeps its default here, so an absent value and an explicit
      // 0.0f decode identically.
      override fun decode(reader: ProtoReader): MaskKeyframe {
        var maskPosition: Position? = null
        var maskRectRadius: Float = 0.0f
        var maskMirrorRadius: Float = 0.0f
        var maskFeather: Float = 0.0f
        val token = reader.beginMessage()
        // Reads tags until the end of the message; unknown tags are kept as unknown fields.
        while (true) {
          val tag = reader.nextTag()
          // A tag of -1 marks the end of this message's bytes.
          if (tag == -1) break
          when (tag) {
            // If the same tag appears twice, the last value wins; a second maskPosition replaces
            // the first instead of merging into it.
            1 -> maskPosition = Position.ADAPTER.decode(reader)
            2 -> maskRectRadius = ProtoAdapter.FLOAT.decode(reader)
            3 -> maskMirrorRadius = ProtoAdapter.FLOAT.decode(reader)
            4 -> maskFeather = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return MaskKeyframe(
          maskPosition = maskPosition,
          maskRectRadius = maskRectRadius,
          maskMirrorRadius = maskMirrorRadius,
          maskFeather = maskFeather,
          unknownFields = unknownFields
        )
      }

      // Only the nested Position passes through its own redact; the floats stay as they are, and
      // the unknown bytes are dropped.
      override fun redact(value: MaskKeyframe): MaskKeyframe = value.copy(
        maskPosition = value.maskPosition?.let(Position.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcel support reuses ADAPTER, so a parcelled instance holds the same bytes encode writes.
    @JvmField
    val CREATOR: Parcelable.Creator<MaskKeyframe> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }

  /**
   * Mutable staging area for a MaskKeyframe; it starts at the defaults, and setters return the
   * builder for chaining.
   */
  class Builder : Message.Builder<MaskKeyframe, Builder>() {
    @JvmField
    var maskPosition: Position? = null

    @JvmField
    var maskRectRadius: Float = 0.0f

    @JvmField
    var maskMirrorRadius: Float = 0.0f

    @JvmField
    var maskFeather: Float = 0.0f

    fun maskPosition(maskPosition: Position?): Builder {
      this.maskPosition = maskPosition
      return this
    }

    fun maskRectRadius(maskRectRadius: Float): Builder {
      this.maskRectRadius = maskRectRadius
      return this
    }

    fun maskMirrorRadius(maskMirrorRadius: Float): Builder {
      this.maskMirrorRadius = maskMirrorRadius
      return this
    }

    fun maskFeather(maskFeather: Float): Builder {
      this.maskFeather = maskFeather
      return this
    }

    /**
     * Unknown bytes added through addUnknownFields, including those copied by newBuilder, are
     * attached to the new message.
     */
    override fun build(): MaskKeyframe = MaskKeyframe(
      maskPosition = maskPosition,
      maskRectRadius = maskRectRadius,
      maskMirrorRadius = maskMirrorRadius,
      maskFeather = maskFeather,
      unknownFields = buildUnknownFields()
    )
  }
}

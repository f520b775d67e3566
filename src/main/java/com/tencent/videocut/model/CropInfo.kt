/*
 * Defines the proto3 crop state of a clip, made of two float frame rectangles, an integer clip
 * rectangle, a rotation and a ratio type, as a Wire message that can also be parcelled on Android.
 * ADAPTER turns instances into protobuf bytes and back, Builder assembles them field by field, and
 * copy and newBuilder derive changed versions. Field tags 1 to 5 link the annotations,
 * encodedSize, encode and decode, so any change to a tag must be made in all of them.
 */
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * Each field defaults to its proto3 identity value (null, 0f or ORIGINAL), and a field left at
 * that value is not written to the wire.
 */
class CropInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.model.RectF#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val imageFrameRect: RectF? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.model.RectF#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val clipFrameRect: RectF? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.tencent.videocut.model.Rect#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val realClipRect: Rect? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val rotate: Float = 0f,
  @field:WireField(
    tag = 5,
    adapter = "com.tencent.videocut.model.RatioType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val ratioType: RatioType = RatioType.ORIGINAL,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CropInfo, CropInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Also copies the unknown fields, so calling build() at once yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.imageFrameRect = imageFrameRect
    builder.clipFrameRect = clipFrameRect
    builder.realClipRect = realClipRect
    builder.rotate = rotate
    builder.ratioType = ratioType
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    imageFrameRect: RectF? = this.imageFrameRect,
    clipFrameRect: RectF? = this.clipFrameRect,
    realClipRect: Rect? = this.realClipRect,
    rotate: Float = this.rotate,
    ratioType: RatioType = this.ratioType,
    unknownFields: ByteString = this.unknownFields
  ): CropInfo = CropInfo(imageFrameRect, clipFrameRect, realClipRect, rotate, ratioType,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is CropInfo) {
      return false
    }
    // Unknown fields count too, so two messages with the same known fields but different unread
    // extra bytes are not equal.
    return unknownFields == other.unknownFields
        && imageFrameRect == other.imageFrameRect
        && clipFrameRect == other.clipFrameRect
        && realClipRect == other.realClipRect
        && rotate == other.rotate
        && ratioType == other.ratioType
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means it has not been computed yet, so a hash
    // that works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (imageFrameRect?.hashCode() ?: 0)
      result = result * 37 + (clipFrameRect?.hashCode() ?: 0)
      result = result * 37 + (realClipRect?.hashCode() ?: 0)
      // Uses the float's bit pattern because Float has no hash of its own in this arithmetic; the
      // multiplier 37 makes field order matter.
      result = result * 37 + java.lang.Float.floatToIntBits(rotate)
      result = result * 37 + ratioType.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null nested messages are left out, but rotate and ratioType always appear, even at their
   * defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (imageFrameRect != null)
      result += """imageFrameRect=$imageFrameRect"""
    if (clipFrameRect != null)
      result += """clipFrameRect=$clipFrameRect"""
    if (realClipRect != null)
      result += """realClipRect=$realClipRect"""
    result += """rotate=$rotate"""
    result += """ratioType=$ratioType"""
    return result.joinToString(prefix = "CropInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable and chainable; each setter returns the same builder, so setters may be called in any
   * order before build().
   */
  class Builder : Message.Builder<CropInfo, Builder>() {
    @JvmField
    var imageFrameRect: RectF? = null

    @JvmField
    var clipFrameRect: RectF? = null

    @JvmField
    var realClipRect: Rect? = null

    @JvmField
    var rotate: Float = 0f

    @JvmField
    var ratioType: RatioType = RatioType.ORIGINAL

    fun imageFrameRect(imageFrameRect: RectF?): Builder {
      this.imageFrameRect = imageFrameRect
      return this
    }

    fun clipFrameRect(clipFrameRect: RectF?): Builder {
      this.clipFrameRect = clipFrameRect
      return this
    }

    fun realClipRect(realClipRect: Rect?): Builder {
      this.realClipRect = realClipRect
      return this
    }

    fun rotate(rotate: Float): Builder {
      this.rotate = rotate
      return this
    }

    fun ratioType(ratioType: RatioType): Builder {
      this.ratioType = ratioType
      return this
    }

    /**
     * Unknown fields added through addUnknownFields end up in the built message.
     */
    override fun build(): CropInfo = CropInfo(
      imageFrameRect,
      clipFrameRect,
      realClipRect,
      rotate,
      ratioType,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Length-delimited because CropInfo is nested as a message field, and it carries the proto3
     * type URL used for Any packing.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CropInfo> = object : ProtoAdapter<CropInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CropInfo::class, 
      "type.googleapis.com/publisher.CropInfo", 
      Syntax.PROTO_3, 
      null
    ) {
      // Has to apply the same skip conditions as encode, otherwise the length prefix would not
      // match the bytes written; for example rotate = 90f adds 5 bytes (a one-byte key for tag 4
      // plus a fixed 4-byte float), while rotate = 0f adds nothing.
      override fun encodedSize(`value`: CropInfo): Int {
        var size = value.unknownFields.size
        if (value.imageFrameRect != null)
          size += RectF.ADAPTER.encodedSizeWithTag(1, value.imageFrameRect)
        if (value.clipFrameRect != null)
          size += RectF.ADAPTER.encodedSizeWithTag(2, value.clipFrameRect)
        if (value.realClipRect != null)
          size += Rect.ADAPTER.encodedSizeWithTag(3, value.realClipRect)
        if (value.rotate != 0f)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.rotate)
        if (value.ratioType != RatioType.ORIGINAL)
          size += RatioType.ADAPTER.encodedSizeWithTag(5, value.ratioType)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CropInfo) {
        if (value.imageFrameRect != null)
          RectF.ADAPTER.encodeWithTag(writer, 1, value.imageFrameRect)
        if (value.clipFrameRect != null)
          RectF.ADAPTER.encodeWithTag(writer, 2, value.clipFrameRect)
        if (value.realClipRect != null)
          Rect.ADAPTER.encodeWithTag(writer, 3, value.realClipRect)
        if (value.rotate != 0f)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.rotate)
        if (value.ratioType != RatioType.ORIGINAL)
          RatioType.ADAPTER.encodeWithTag(writer, 5, value.ratioType)
        // Unknown fields are written last, after the known tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CropInfo {
        var imageFrameRect: RectF? = null
        var clipFrameRect: RectF? = null
        var realClipRect: Rect? = null
        var rotate = 0f
        var ratioType: RatioType = RatioType.ORIGINAL
        // The token has to be handed back to endMessageAndGetUnknownFields to close this message
        // and collect the skipped fields.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // A tag of -1 marks the end of this message's bytes.
          if (tag == -1) break
          when (tag) {
            // If a tag occurs more than once, the last value read replaces the earlier ones.
            1 -> imageFrameRect = RectF.ADAPTER.decode(reader)
            2 -> clipFrameRect = RectF.ADAPTER.decode(reader)
            3 -> realClipRect = Rect.ADAPTER.decode(reader)
            4 -> rotate = ProtoAdapter.FLOAT.decode(reader)
            // An enum number that RatioType does not know is kept as an unknown varint field, so
            // it is written back out on re-encode, while ratioType keeps its earlier value.
            5 -> try {
              ratioType = RatioType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CropInfo(
          imageFrameRect = imageFrameRect,
          clipFrameRect = clipFrameRect,
          realClipRect = realClipRect,
          rotate = rotate,
          ratioType = ratioType,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redacts nested rectangles recursively and drops the unknown fields, but keeps rotate and
      // ratioType unchanged.
      override fun redact(`value`: CropInfo): CropInfo = value.copy(
        imageFrameRect = value.imageFrameRect?.let(RectF.ADAPTER::redact),
        clipFrameRect = value.clipFrameRect?.let(RectF.ADAPTER::redact),
        realClipRect = value.realClipRect?.let(Rect.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels a message by encoding it with ADAPTER, so parcelling follows the same rules as proto
     * serialization.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CropInfo> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed at 0, so Java serialization accepts instances no matter how the class changes.
     */
    const val serialVersionUID: Long = 0
  }
}

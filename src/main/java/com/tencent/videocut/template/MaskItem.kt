/*
 * Holds a nested BasicEffectInfo and Position plus four scalars (feather, invert and two corner
 * radii) as an immutable proto3 message that Wire encodes, decodes and parcels. Values come in
 * through the constructor, copy or Builder, or through ADAPTER.decode reading tags off a
 * ProtoReader. They go out through ADAPTER.encode, whose skip rules encodedSize mirrors so that
 * length prefixes match. Fields left at null, 0.0f or false are never written, so a reader gets
 * back the same defaults. Bytes for tags the class does not know travel with the instance as
 * unknownFields and are written back after the known fields.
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
 * 蒙版通用参数
 */
class MaskItem(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.BasicEffectInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val basicEffectInfo: BasicEffectInfo? = null,
  /**
   * 位置相关
   */
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.template.Position#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val position: Position? = null,
  /**
   * 羽化值
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val feather: Float = 0.0f,
  /**
   * 反转：默认false。
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val invert: Boolean = false,
  /**
   * 镜像的圆角
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val mirrorRadius: Float = 0.0f,
  /**
   * 矩形的圆角
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val rectRadius: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MaskItem, MaskItem.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so
   * newBuilder().feather(x).build() yields a changed copy that still carries tags this class
   * cannot read.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.basicEffectInfo = basicEffectInfo
    builder.position = position
    builder.feather = feather
    builder.invert = invert
    builder.mirrorRadius = mirrorRadius
    builder.rectRadius = rectRadius
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first, so two instances with identical known fields but different
   * unrecognised tags from the wire are not equal; nested messages compare through their own
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MaskItem) return false
    if (other.unknownFields != unknownFields) return false
    if (other.basicEffectInfo != basicEffectInfo) return false
    if (other.position != position) return false
    if (other.feather != feather) return false
    if (other.invert != invert) return false
    if (other.mirrorRadius != mirrorRadius) return false
    if (other.rectRadius != rectRadius) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode slot, where 0 means not yet computed, so a value
   * that really hashes to 0 is recomputed on each call. Each step multiplies by 37 and adds the
   * next field, with an absent message counting as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (basicEffectInfo?.hashCode() ?: 0)
      result = result * 37 + (position?.hashCode() ?: 0)
      result = result * 37 + feather.hashCode()
      result = result * 37 + invert.hashCode()
      result = result * 37 + mirrorRadius.hashCode()
      result = result * 37 + rectRadius.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Nested messages are listed only when set, while the four scalars always appear, so an empty
   * instance prints MaskItem{feather=0.0, invert=false, mirrorRadius=0.0, rectRadius=0.0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (basicEffectInfo != null) result += """basicEffectInfo=$basicEffectInfo"""
    if (position != null) result += """position=$position"""
    result += """feather=$feather"""
    result += """invert=$invert"""
    result += """mirrorRadius=$mirrorRadius"""
    result += """rectRadius=$rectRadius"""
    return result.joinToString(prefix = "MaskItem{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps unknownFields unless told otherwise, unlike redact, which clears them.
   */
  fun copy(
    basicEffectInfo: BasicEffectInfo? = this.basicEffectInfo,
    position: Position? = this.position,
    feather: Float = this.feather,
    invert: Boolean = this.invert,
    mirrorRadius: Float = this.mirrorRadius,
    rectRadius: Float = this.rectRadius,
    unknownFields: ByteString = this.unknownFields
  ): MaskItem = MaskItem(basicEffectInfo, position, feather, invert, mirrorRadius, rectRadius,
      unknownFields)

  companion object {
    // The type URL names the message when it is packed in a google.protobuf.Any, and
    // LENGTH_DELIMITED makes a parent writer length-prefix it.
    @JvmField
    val ADAPTER: ProtoAdapter<MaskItem> = object : ProtoAdapter<MaskItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      MaskItem::class, 
      "type.googleapis.com/tvc.protocol.template.MaskItem", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must skip exactly the fields that encode skips, because a parent writes this number as the
      // length prefix before calling encode. Example: with only feather = 0.5f and invert = true
      // set, tag 3 costs 5 bytes (one key byte plus four float bytes) and tag 4 costs 2, so the
      // size is 7.
      override fun encodedSize(value: MaskItem): Int {
        var size = value.unknownFields.size
        if (value.basicEffectInfo != null) size +=
            BasicEffectInfo.ADAPTER.encodedSizeWithTag(1, value.basicEffectInfo)
        if (value.position != null) size += Position.ADAPTER.encodedSizeWithTag(2, value.position)
        if (value.feather != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.feather)
        if (value.invert != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.invert)
        if (value.mirrorRadius != 0.0f) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.mirrorRadius)
        if (value.rectRadius != 0.0f) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.rectRadius)
        return size
      }

      // Writes known fields in tag order and leaves out null, 0.0f and false, which decode
      // restores as the same defaults.
      override fun encode(writer: ProtoWriter, value: MaskItem) {
        if (value.basicEffectInfo != null) BasicEffectInfo.ADAPTER.encodeWithTag(writer, 1,
            value.basicEffectInfo)
        if (value.position != null) Position.ADAPTER.encodeWithTag(writer, 2, value.position)
        if (value.feather != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.feather)
        if (value.invert != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.invert)
        if (value.mirrorRadius != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5,
            value.mirrorRadius)
        if (value.rectRadius != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.rectRadius)
        // Unknown bytes go last, so re-encoding a decoded message keeps tags that this schema does
        // not define.
        writer.writeBytes(value.unknownFields)
      }

      // Starts from the proto3 defaults, so any tag absent from the input keeps null, 0.0f or
      // false.
      override fun decode(reader: ProtoReader): MaskItem {
        var basicEffectInfo: BasicEffectInfo? = null
        var position: Position? = null
        var feather: Float = 0.0f
        var invert: Boolean = false
        var mirrorRadius: Float = 0.0f
        var rectRadius: Float = 0.0f
        val token = reader.beginMessage()
        // Reads tags until the end of the message; unknown tags are kept as unknown fields.
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 once the bytes scoped by beginMessage are used up.
          if (tag == -1) break
          when (tag) {
            // A repeated tag overwrites the earlier value, and a nested message is replaced rather
            // than merged.
            1 -> basicEffectInfo = BasicEffectInfo.ADAPTER.decode(reader)
            2 -> position = Position.ADAPTER.decode(reader)
            3 -> feather = ProtoAdapter.FLOAT.decode(reader)
            4 -> invert = ProtoAdapter.BOOL.decode(reader)
            5 -> mirrorRadius = ProtoAdapter.FLOAT.decode(reader)
            6 -> rectRadius = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Closes the scope opened by beginMessage and returns the bytes that readUnknownField
        // collected.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return MaskItem(
          basicEffectInfo = basicEffectInfo,
          position = position,
          feather = feather,
          invert = invert,
          mirrorRadius = mirrorRadius,
          rectRadius = rectRadius,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested messages through their own adapters and drops the unknown bytes, while
      // the four scalars are copied unchanged.
      override fun redact(value: MaskItem): MaskItem = value.copy(
        basicEffectInfo = value.basicEffectInfo?.let(BasicEffectInfo.ADAPTER::redact),
        position = value.position?.let(Position.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A Parcel carries the bytes ADAPTER produces, so parcelling follows the same encode and
    // decode rules.
    @JvmField
    val CREATOR: Parcelable.Creator<MaskItem> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }

  /**
   * Mutable counterpart filled by newBuilder; its fields start at the proto3 defaults, and each
   * setter returns the builder so calls can be chained.
   */
  class Builder : Message.Builder<MaskItem, Builder>() {
    @JvmField
    var basicEffectInfo: BasicEffectInfo? = null

    @JvmField
    var position: Position? = null

    @JvmField
    var feather: Float = 0.0f

    @JvmField
    var invert: Boolean = false

    @JvmField
    var mirrorRadius: Float = 0.0f

    @JvmField
    var rectRadius: Float = 0.0f

    fun basicEffectInfo(basicEffectInfo: BasicEffectInfo?): Builder {
      this.basicEffectInfo = basicEffectInfo
      return this
    }

    fun position(position: Position?): Builder {
      this.position = position
      return this
    }

    fun feather(feather: Float): Builder {
      this.feather = feather
      return this
    }

    fun invert(invert: Boolean): Builder {
      this.invert = invert
      return this
    }

    fun mirrorRadius(mirrorRadius: Float): Builder {
      this.mirrorRadius = mirrorRadius
      return this
    }

    fun rectRadius(rectRadius: Float): Builder {
      this.rectRadius = rectRadius
      return this
    }

    /**
     * Builds an immutable message from the current fields plus any bytes added through
     * addUnknownFields.
     */
    override fun build(): MaskItem = MaskItem(
      basicEffectInfo = basicEffectInfo,
      position = position,
      feather = feather,
      invert = invert,
      mirrorRadius = mirrorRadius,
      rectRadius = rectRadius,
      unknownFields = buildUnknownFields()
    )
  }
}

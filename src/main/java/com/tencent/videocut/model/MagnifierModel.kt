/*
 * Holds one magnifier's settings as an immutable proto3 message and converts it to and from
 * protobuf bytes and Android parcels. Values come from the constructor, from copy, or from a
 * mutable Builder that newBuilder fills from an existing instance. ADAPTER is the one codec behind
 * encodedSize, encode and decode, and CREATOR hands parceling to it. Bytes for tags outside 1 to 9
 * are kept in unknownFields, carried through copy, newBuilder and re-encoding, and compared in
 * equals.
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

/**
 * Every field uses OMIT_IDENTITY, so a value equal to its default (empty string, 0f or 0) is not
 * written, and a tag that is absent decodes back to that same default.
 */
class MagnifierModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val uuid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val filePath: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val centerX: Float = 0f,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val centerY: Float = 0f,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val scaleX: Float = 0f,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val scaleY: Float = 0f,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val width: Int = 0,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val height: Int = 0,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val magnification: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MagnifierModel, MagnifierModel.Builder>(ADAPTER, unknownFields) {
  // Also carries over unknownFields unless a replacement is passed, so bytes that were not decoded
  // survive an edit of the known fields.
  fun copy(
    uuid: String = this.uuid,
    filePath: String = this.filePath,
    centerX: Float = this.centerX,
    centerY: Float = this.centerY,
    scaleX: Float = this.scaleX,
    scaleY: Float = this.scaleY,
    width: Int = this.width,
    height: Int = this.height,
    magnification: Int = this.magnification,
    unknownFields: ByteString = this.unknownFields
  ): MagnifierModel = MagnifierModel(uuid, filePath, centerX, centerY, scaleX, scaleY, width,
      height, magnification, unknownFields)

  // Unknown bytes count toward equality, so two messages with identical known fields still differ
  // if only one was decoded with extra tags.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MagnifierModel) return false
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (filePath != other.filePath) return false
    if (centerX != other.centerX) return false
    if (centerY != other.centerY) return false
    if (scaleX != other.scaleX) return false
    if (scaleY != other.scaleY) return false
    if (width != other.width) return false
    if (height != other.height) return false
    if (magnification != other.magnification) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
  // message whose hash really is 0 is recomputed on every call. Each field folds in as result * 37
  // + its hash; for example, a running value of 1 followed by a field hash of 2 gives 39.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uuid.hashCode()
      result = result * 37 + filePath.hashCode()
      result = result * 37 + centerX.hashCode()
      result = result * 37 + centerY.hashCode()
      result = result * 37 + scaleX.hashCode()
      result = result * 37 + scaleY.hashCode()
      result = result * 37 + width.hashCode()
      result = result * 37 + height.hashCode()
      result = result * 37 + magnification.hashCode()
      hashCode = result
    }
    return result
  }

  // sanitize escapes separator characters such as commas and braces inside the strings, so the
  // printed list stays readable. Every field is printed, even one that holds its default.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uuid=${sanitize(uuid)}"""
    result += """filePath=${sanitize(filePath)}"""
    result += """centerX=$centerX"""
    result += """centerY=$centerY"""
    result += """scaleX=$scaleX"""
    result += """scaleY=$scaleY"""
    result += """width=$width"""
    result += """height=$height"""
    result += """magnification=$magnification"""
    return result.joinToString(prefix = "MagnifierModel{", separator = ", ", postfix = "}")
  }

  // Copies every field and the unknown bytes into a fresh Builder, so calling build on an
  // unchanged builder gives an equal message.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uuid = uuid
    builder.filePath = filePath
    builder.centerX = centerX
    builder.centerY = centerY
    builder.scaleX = scaleX
    builder.scaleY = scaleY
    builder.width = width
    builder.height = height
    builder.magnification = magnification
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Mutable counterpart whose fields start at the same defaults as the constructor; each setter
  // returns the builder so calls can be chained.
  class Builder : Message.Builder<MagnifierModel, Builder>() {
    @JvmField
    var uuid: String = ""

    @JvmField
    var filePath: String = ""

    @JvmField
    var centerX: Float = 0f

    @JvmField
    var centerY: Float = 0f

    @JvmField
    var scaleX: Float = 0f

    @JvmField
    var scaleY: Float = 0f

    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    @JvmField
    var magnification: Int = 0

    /**
     * 唯一ID
     */
    fun uuid(uuid: String): Builder {
      this.uuid = uuid
      return this
    }

    /**
     * 文件路径，String 格式
     */
    fun filePath(filePath: String): Builder {
      this.filePath = filePath
      return this
    }

    /**
     * 圆心坐标x
     */
    fun centerX(centerX: Float): Builder {
      this.centerX = centerX
      return this
    }

    /**
     * 圆心坐标y
     */
    fun centerY(centerY: Float): Builder {
      this.centerY = centerY
      return this
    }

    /**
     * 局部坐标系的缩放值
     */
    fun scaleX(scaleX: Float): Builder {
      this.scaleX = scaleX
      return this
    }

    /**
     * 局部坐标系的缩放值
     */
    fun scaleY(scaleY: Float): Builder {
      this.scaleY = scaleY
      return this
    }

    /**
     * 放大框框的长
     */
    fun width(width: Int): Builder {
      this.width = width
      return this
    }

    /**
     * 放大框框的宽
     */
    fun height(height: Int): Builder {
      this.height = height
      return this
    }

    /**
     * 放大倍数
     */
    fun magnification(magnification: Int): Builder {
      this.magnification = magnification
      return this
    }

    /**
     * buildUnknownFields turns whatever addUnknownFields collected, for example through
     * newBuilder, into the new message's unknown bytes.
     */
    override fun build(): MagnifierModel = MagnifierModel(
        uuid = uuid,
        filePath = filePath,
        centerX = centerX,
        centerY = centerY,
        scaleX = scaleX,
        scaleY = scaleY,
        width = width,
        height = height,
        magnification = magnification,
        unknownFields = buildUnknownFields()
        )
  }

  companion object {
    /**
     * Codec for the message; LENGTH_DELIMITED means it is nested as a length-prefixed record, and
     * the type URL names publisher.MagnifierModel for packed Any values.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MagnifierModel> = object : ProtoAdapter<MagnifierModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      MagnifierModel::class, 
      "type.googleapis.com/publisher.MagnifierModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must skip exactly the fields that encode skips, because this size becomes the length
      // prefix written ahead of the bytes. For example, a uuid of "ab" costs 1 key byte + 1 length
      // byte + 2 = 4, each nonzero float costs 1 + 4 = 5, a width of 300 costs 1 + 2 varint bytes
      // = 3, and a negative INT32 costs 1 + 10 = 11.
      override fun encodedSize(value: MagnifierModel): Int {
        var size = value.unknownFields.size
        if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        if (value.filePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.filePath)
        if (value.centerX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.centerX)
        if (value.centerY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.centerY)
        if (value.scaleX != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.scaleX)
        if (value.scaleY != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.scaleY)
        if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.width)
        if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.height)
        if (value.magnification != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(9, value.magnification)
        return size
      }

      // Known fields are written first in tag order, followed by the unknown bytes as received, so
      // a decode-then-encode round trip keeps data from tags this class does not read.
      override fun encode(writer: ProtoWriter, value: MagnifierModel) {
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        if (value.filePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.filePath)
        if (value.centerX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.centerX)
        if (value.centerY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.centerY)
        if (value.scaleX != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.scaleX)
        if (value.scaleY != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.scaleY)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.width)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.height)
        if (value.magnification != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9,
            value.magnification)
        writer.writeBytes(value.unknownFields)
      }

      // The locals start at the defaults, so any tag missing from the input leaves its field at
      // the default. If a tag appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): MagnifierModel {
        var uuid: String = ""
        var filePath: String = ""
        var centerX: Float = 0f
        var centerY: Float = 0f
        var scaleX: Float = 0f
        var scaleY: Float = 0f
        var width: Int = 0
        var height: Int = 0
        var magnification: Int = 0
        // forEachTag runs the block once per tag and returns the bytes that readUnknownField
        // buffered for every tag outside 1 to 9.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuid = ProtoAdapter.STRING.decode(reader)
            2 -> filePath = ProtoAdapter.STRING.decode(reader)
            3 -> centerX = ProtoAdapter.FLOAT.decode(reader)
            4 -> centerY = ProtoAdapter.FLOAT.decode(reader)
            5 -> scaleX = ProtoAdapter.FLOAT.decode(reader)
            6 -> scaleY = ProtoAdapter.FLOAT.decode(reader)
            7 -> width = ProtoAdapter.INT32.decode(reader)
            8 -> height = ProtoAdapter.INT32.decode(reader)
            9 -> magnification = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MagnifierModel(
          uuid = uuid,
          filePath = filePath,
          centerX = centerX,
          centerY = centerY,
          scaleX = scaleX,
          scaleY = scaleY,
          width = width,
          height = height,
          magnification = magnification,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction keeps all nine known values and only drops
      // the unknown bytes.
      override fun redact(value: MagnifierModel): MagnifierModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling goes through ADAPTER, so a parcel follows the same encoding rules, including
     * leaving out default values.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MagnifierModel> = AndroidMessage.newCreator(ADAPTER)
    const val serialVersionUID: Long = 0L
  }
}

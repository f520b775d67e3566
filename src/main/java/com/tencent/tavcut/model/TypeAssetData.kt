/*
 * A proto3 message describing one asset by file path, pixel size, duration in microseconds and a
 * list of TextLayerData entries, with unrecognised fields carried as raw bytes. ADAPTER encodes,
 * decodes, sizes and redacts it, and hands each list element to TextLayerData.ADAPTER. CREATOR
 * parcels the message through that same adapter. Changes go through copy in Kotlin or through
 * Builder.
 */
package com.tencent.tavcut.model

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

class TypeAssetData(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val filePath: String = "",

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val width: Int = 0,

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val height: Int = 0,

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  val durationUs: Long = 0L,
  textLayerList: List<TextLayerData> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TypeAssetData, TypeAssetData.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body so the incoming list can be copied before it is stored, which means a
   * list later changed by decode or a Builder cannot alter the message. REPEATED writes one tag-5
   * entry per element, and none when the list is empty.
   */
  @WireField(
    tag = 5,
    adapter = "com.tencent.tavcut.model.TextLayerData#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val textLayerList: List<TextLayerData> = immutableCopyOf("textLayerList", textLayerList)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin, where copy is used instead. The Builder gets the list by reference, and
   * textLayerList(...) replaces that list rather than editing it.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.filePath = filePath
    builder.width = width
    builder.height = height
    builder.durationUs = durationUs
    builder.textLayerList = textLayerList
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields and list contents both count, and lists are compared element by element in
   * order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TypeAssetData) return false
    if (unknownFields != other.unknownFields) return false
    if (filePath != other.filePath) return false
    if (width != other.width) return false
    if (height != other.height) return false
    if (durationUs != other.durationUs) return false
    if (textLayerList != other.textLayerList) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, and a result of exactly 0 looks uncomputed, so it
   * is recalculated on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + filePath.hashCode()
      result = result * 37 + width.hashCode()
      result = result * 37 + height.hashCode()
      result = result * 37 + durationUs.hashCode()
      result = result * 37 + textLayerList.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Scalars are printed even at their defaults, while the list appears only when it has entries.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """filePath=${sanitize(filePath)}"""
    result += """width=$width"""
    result += """height=$height"""
    result += """durationUs=$durationUs"""
    if (textLayerList.isNotEmpty()) result += """textLayerList=$textLayerList"""
    return result.joinToString(prefix = "TypeAssetData{", separator = ", ", postfix = "}")
  }

  fun copy(
    filePath: String = this.filePath,
    width: Int = this.width,
    height: Int = this.height,
    durationUs: Long = this.durationUs,
    textLayerList: List<TextLayerData> = this.textLayerList,
    unknownFields: ByteString = this.unknownFields
  ): TypeAssetData = TypeAssetData(filePath, width, height, durationUs, textLayerList, unknownFields)

  /**
   * Fields start at the proto3 defaults, and build passes the list to the constructor, which
   * copies it, so later Builder changes do not affect messages already built.
   */
  class Builder : Message.Builder<TypeAssetData, Builder>() {
    @JvmField
    var filePath: String = ""

    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    @JvmField
    var durationUs: Long = 0L

    @JvmField
    var textLayerList: List<TextLayerData> = emptyList()

    fun filePath(filePath: String): Builder {
      this.filePath = filePath
      return this
    }

    fun width(width: Int): Builder {
      this.width = width
      return this
    }

    fun height(height: Int): Builder {
      this.height = height
      return this
    }

    fun durationUs(durationUs: Long): Builder {
      this.durationUs = durationUs
      return this
    }

    fun textLayerList(textLayerList: List<TextLayerData>): Builder {
      // Rejects a list containing null elements at the moment it is set, before it can reach
      // encoding.
      checkElementsNotNull(textLayerList)
      this.textLayerList = textLayerList
      return this
    }

    override fun build(): TypeAssetData {
      return TypeAssetData(filePath = filePath, width = width, height = height, durationUs =
      durationUs, textLayerList = textLayerList, unknownFields = buildUnknownFields())
    }
  }

  companion object {
    const val serialVersionUID: Long = 0L

    /**
     * Scalars at their proto3 default (empty path, zero size, zero duration) are neither counted
     * nor written. encodedSize and encode must apply the same checks so the size matches the
     * bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TypeAssetData> = object : ProtoAdapter<TypeAssetData>(
      FieldEncoding.LENGTH_DELIMITED, 
      TypeAssetData::class, 
      "type.googleapis.com/publisher.TypeAssetData", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: TypeAssetData): Int {
        var size = value.unknownFields.size
        if (value.filePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.filePath)
        // Example: width = 1920 costs 3 bytes, a key byte plus a two-byte varint, and height =
        // 1080 costs the same.
        if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.width)
        if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.height)
        if (value.durationUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.durationUs)
        // Each element adds a tag, a length prefix and its own encoded size, and an empty list
        // adds 0.
        size += TextLayerData.ADAPTER.asRepeated().encodedSizeWithTag(5, value.textLayerList)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TypeAssetData) {
        if (value.filePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.filePath)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.height)
        if (value.durationUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.durationUs)
        TextLayerData.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.textLayerList)
        // Unknown fields come after the known ones, so bytes not understood on decode are written
        // back unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // Scalars left absent keep their defaults, and a repeated scalar tag keeps its last value.
      override fun decode(reader: ProtoReader): TypeAssetData {
        val textLayerList = mutableListOf<TextLayerData>()
        var filePath: String = ""
        var width: Int = 0
        var height: Int = 0
        var durationUs: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> filePath = ProtoAdapter.STRING.decode(reader)
            2 -> width = ProtoAdapter.INT32.decode(reader)
            3 -> height = ProtoAdapter.INT32.decode(reader)
            4 -> durationUs = ProtoAdapter.INT64.decode(reader)
            // Each tag-5 occurrence appends one element, so layers keep their order on the wire.
            5 -> textLayerList.add(TextLayerData.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TypeAssetData(
          filePath = filePath,
          width = width,
          height = height,
          durationUs = durationUs,
          textLayerList = textLayerList,
          unknownFields = unknownFields
        )
      }

      // Strips the unknown fields and lets TextLayerData.ADAPTER redact every list element, and
      // the scalar fields are kept.
      override fun redact(value: TypeAssetData): TypeAssetData = value.copy(
        textLayerList = value.textLayerList.redactElements(TextLayerData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TypeAssetData> = AndroidMessage.newCreator(ADAPTER)
  }
}

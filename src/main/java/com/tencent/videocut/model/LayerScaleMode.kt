/*
 * Holds one protobuf message that pairs a layer index with a PagScaleType, and moves it to and
 * from the proto3 wire format through Wire. Instances come from the constructor or the Builder,
 * and newBuilder and copy carry every field across, unknownFields included. ADAPTER does all the
 * binary work: encodedSize and encode skip fields that equal their defaults, decode rebuilds an
 * instance and keeps unrecognised data in unknownFields, and redact drops that data. CREATOR
 * reuses ADAPTER, so Android parcelling carries the same bytes.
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
 * unknownFields holds the bytes of fields this class does not read; encode writes them back after
 * the known fields, so a decode-then-encode round trip keeps them.
 */
class LayerScaleMode(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val layerIndex: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.model.PagScaleType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val scaleType: PagScaleType = PagScaleType.SCALE_ASPECT_FILL,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LayerScaleMode, LayerScaleMode.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.layerIndex = layerIndex
    builder.scaleType = scaleType
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality includes unknownFields, so two values with the same layerIndex and scaleType but
   * different preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LayerScaleMode) return false
    if (unknownFields != other.unknownFields) return false
    if (layerIndex != other.layerIndex) return false
    if (scaleType != other.scaleType) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * combination that really comes to 0 is recomputed on each call. Example: with an unknownFields
   * hash h and layerIndex 2, the running value is h*37+2 before scaleType is mixed in.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + layerIndex
      result = result * 37 + scaleType.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """layerIndex=$layerIndex"""
    result += """scaleType=$scaleType"""
    return result.joinToString(prefix = "LayerScaleMode{", separator = ", ", postfix = "}")
  }

  fun copy(
    layerIndex: Int = this.layerIndex,
    scaleType: PagScaleType = this.scaleType,
    unknownFields: ByteString = this.unknownFields
  ): LayerScaleMode = LayerScaleMode(layerIndex, scaleType, unknownFields)

  public class Builder : Message.Builder<LayerScaleMode, Builder>() {
    @JvmField
    public var layerIndex: Int = 0

    @JvmField
    public var scaleType: PagScaleType = PagScaleType.SCALE_ASPECT_FILL

    public fun layerIndex(layerIndex: Int): Builder {
      this.layerIndex = layerIndex
      return this
    }

    public fun scaleType(scaleType: PagScaleType): Builder {
      this.scaleType = scaleType
      return this
    }

    public override fun build(): LayerScaleMode = LayerScaleMode(
      layerIndex = layerIndex,
      scaleType = scaleType,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<LayerScaleMode> = object : ProtoAdapter<LayerScaleMode>(
      FieldEncoding.LENGTH_DELIMITED, 
      LayerScaleMode::class, 
      "type.googleapis.com/publisher.LayerScaleMode", 
      Syntax.PROTO_3, 
      null
    ) {
      // This must skip exactly the fields that encode skips, because the size frames this message
      // when it is nested. A layerIndex of 0 with the default scale type adds only
      // unknownFields.size.
      public override fun encodedSize(`value`: LayerScaleMode): Int {
        var size = `value`.unknownFields.size
        if (`value`.layerIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, `value`.layerIndex)
        if (`value`.scaleType != PagScaleType.SCALE_ASPECT_FILL) size += PagScaleType.ADAPTER.encodedSizeWithTag(2, `value`.scaleType)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LayerScaleMode) {
        if (`value`.layerIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, `value`.layerIndex)
        if (`value`.scaleType != PagScaleType.SCALE_ASPECT_FILL) PagScaleType.ADAPTER.encodeWithTag(writer, 2, `value`.scaleType)
        writer.writeBytes(`value`.unknownFields)
      }

      public override fun decode(reader: ProtoReader): LayerScaleMode {
        var layerIndex: Int = 0
        var scaleType: PagScaleType = PagScaleType.SCALE_ASPECT_FILL
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // If tag 1 appears more than once, each read overwrites the earlier one, so the last
            // value wins.
            1 -> layerIndex = ProtoAdapter.INT32.decode(reader)
            // A value that is not in PagScaleType throws. For example, tag 2 carrying 99 leaves
            // scaleType at SCALE_ASPECT_FILL and stores 99 as a varint unknown field, which encode
            // later writes back.
            2 -> try {
              scaleType = PagScaleType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognised enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return LayerScaleMode(
          layerIndex = layerIndex,
          scaleType = scaleType,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Both known fields are kept as they are, and only unknownFields is emptied.
      public override fun redact(`value`: LayerScaleMode): LayerScaleMode = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LayerScaleMode> = AndroidMessage.newCreator(ADAPTER)
  }
}

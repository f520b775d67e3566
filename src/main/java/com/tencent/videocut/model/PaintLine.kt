/*
 * Holds one drawn line as an ordered list of points in a proto3 message, with a constructor, copy,
 * a Builder, a codec and a parcel creator. The points are repeated field 1: encode writes one
 * record per point and decode appends one point per record, so their order is preserved. Bytes
 * from unknown tags are kept beside them and written back after the points.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class PaintLine(
  points: List<PointF> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PaintLine, PaintLine.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.model.PointF#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stored as an immutable copy made at construction, so later changes to the caller's list do not
   * reach the message; the name "points" labels any error raised by that copy.
   */
  @JvmField
  val points: List<PointF> = immutableCopyOf("points", points)

  fun copy(points: List<PointF> = this.points, unknownFields: ByteString = this.unknownFields):
      PaintLine = PaintLine(points, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaintLine) return false
    if (unknownFields != other.unknownFields) return false
    if (points != other.points) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + points.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so a message with no points prints as PaintLine{}.
    if (points.isNotEmpty()) result += """points=$points"""
    return result.joinToString(prefix = "PaintLine{", separator = ", ", postfix = "}")
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.points = points
    builder.addUnknownFields(unknownFields)
    return builder
  }

  class Builder : Message.Builder<PaintLine, Builder>() {
    @JvmField
    var points: List<PointF> = emptyList()

    /**
     * checkElementsNotNull rejects a list that holds null, which can only come from Java callers.
     * The list is stored as given here and copied only when build passes it to the constructor.
     */
    fun points(points: List<PointF>): Builder {
      checkElementsNotNull(points)
      this.points = points
      return this
    }

    override fun build(): PaintLine = PaintLine(
        points = points,
        unknownFields = buildUnknownFields()
        )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaintLine> = object : ProtoAdapter<PaintLine>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaintLine::class, 
      "type.googleapis.com/publisher.PaintLine", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: PaintLine): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds up one tagged record per point, so an empty list adds 0 bytes.
        size += PointF.ADAPTER.asRepeated().encodedSizeWithTag(1, value.points)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PaintLine) {
        PointF.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.points)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PaintLine {
        val points = mutableListOf<PointF>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record is one point, appended in the order it arrives.
            1 -> points.add(PointF.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PaintLine(
          points = points,
          unknownFields = unknownFields
        )
      }

      // Each point is passed through PointF.ADAPTER's redact, and this message's own unknown bytes
      // are dropped.
      override fun redact(value: PaintLine): PaintLine = value.copy(
        points = value.points.redactElements(PointF.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PaintLine> = AndroidMessage.newCreator(ADAPTER)
    const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a protobuf message holding two strings and an ordered list of SpeedCtrlPoint messages.
 * The companion ADAPTER converts it to and from bytes, Builder and copy produce changed instances,
 * and CREATOR parcels it through the same ADAPTER. The tag-2 list is encoded and decoded element
 * by element by SpeedCtrlPoint.ADAPTER, so this adapter nests that one. encodedSize, encode and
 * decode must keep tags 1, 2 and 3 in step with the field annotations. Bytes under any other tag
 * survive a decode and re-encode through unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CurveSpeed (
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val materialId: String = "",
  speedCtrlPoints: List<SpeedCtrlPoint> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CurveSpeed, CurveSpeed.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor so the raw constructor list can pass through
   * immutableCopyOf, which is given the field name. Equality, hashing and encoding all read this
   * property.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.model.SpeedCtrlPoint#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val speedCtrlPoints: List<SpeedCtrlPoint> = immutableCopyOf("speedCtrlPoints",
      speedCtrlPoints)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.materialId = materialId
    // The builder receives the message's own list; this direct assignment bypasses the null check
    // done by the builder's speedCtrlPoints setter.
    builder.speedCtrlPoints = speedCtrlPoints
    builder.name = name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CurveSpeed) return false
    if (unknownFields != other.unknownFields) return false
    if (materialId != other.materialId) return false
    // List equality is element-wise and order-sensitive, so the same points in a different order
    // make two messages unequal.
    if (speedCtrlPoints != other.speedCtrlPoints) return false
    if (name != other.name) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not computed; the list term depends on
   * each point's own hashCode.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + materialId.hashCode()
      result = result * 37 + speedCtrlPoints.hashCode()
      result = result * 37 + name.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """materialId=${sanitize(materialId)}"""
    // An empty list is left out, while both strings always appear.
    if (speedCtrlPoints.isNotEmpty()) result += """speedCtrlPoints=$speedCtrlPoints"""
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "CurveSpeed{", separator = ", ", postfix = "}")
  }

  public fun copy(
    materialId: String = this.materialId,
    speedCtrlPoints: List<SpeedCtrlPoint> = this.speedCtrlPoints,
    name: String = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): CurveSpeed = CurveSpeed(materialId, speedCtrlPoints, name, unknownFields)

  public class Builder : Message.Builder<CurveSpeed, Builder>() {
    @JvmField
    public var materialId: String = ""

    @JvmField
    public var speedCtrlPoints: List<SpeedCtrlPoint> = emptyList()

    @JvmField
    public var name: String = ""

    public fun materialId(materialId: String): Builder {
      this.materialId = materialId
      return this
    }

    public fun speedCtrlPoints(speedCtrlPoints: List<SpeedCtrlPoint>): Builder {
      // Rejects a list that contains null elements at the call that supplies it, before it is
      // stored.
      checkElementsNotNull(speedCtrlPoints)
      this.speedCtrlPoints = speedCtrlPoints
      return this
    }

    public fun name(name: String): Builder {
      this.name = name
      return this
    }

    public override fun build(): CurveSpeed = CurveSpeed(
      materialId = materialId,
      speedCtrlPoints = speedCtrlPoints,
      name = name,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CurveSpeed> = object : ProtoAdapter<CurveSpeed>(
      FieldEncoding.LENGTH_DELIMITED, 
      CurveSpeed::class, 
      "type.googleapis.com/publisher.CurveSpeed", 
      Syntax.PROTO_3, 
      null
    ) {
      public override fun encodedSize(`value`: CurveSpeed): Int {
        var size = value.unknownFields.size
        if (value.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.materialId)
        // No emptiness guard is needed: the repeated adapter adds nothing for an empty list. For
        // each element it counts a tag-2 header, the length prefix and the element's encoded size.
        size += SpeedCtrlPoint.ADAPTER.asRepeated().encodedSizeWithTag(2, value.speedCtrlPoints)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CurveSpeed) {
        if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.materialId)
        // Each point is written as its own tag-2 field in list order, so decode rebuilds the list
        // in the same order.
        SpeedCtrlPoint.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.speedCtrlPoints)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CurveSpeed {
        var materialId: String = ""
        // Grows by one entry per tag-2 field met in the stream; the constructor then takes it
        // through immutableCopyOf.
        val speedCtrlPoints = mutableListOf<SpeedCtrlPoint>()
        var name: String = ""
        val token = reader.beginMessage()
        // nextTag() returns -1 once the message is exhausted
        var tag = reader.nextTag()
        while (tag != -1) {
          when (tag) {
            1 -> materialId = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 occurrence is one complete point. Points interleaved with other tags are
            // still appended in stream order.
            2 -> speedCtrlPoints.add(SpeedCtrlPoint.ADAPTER.decode(reader))
            3 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
          tag = reader.nextTag()
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return CurveSpeed(
          materialId = materialId,
          speedCtrlPoints = speedCtrlPoints,
          name = name,
          unknownFields = unknownFields
        )
      }

      // Besides dropping unknown bytes, passes every point through SpeedCtrlPoint.ADAPTER's
      // redaction, so redacted fields inside nested points are cleared too; both strings are kept.
      public override fun redact(`value`: CurveSpeed): CurveSpeed = value.copy(
        speedCtrlPoints = value.speedCtrlPoints.redactElements(SpeedCtrlPoint.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<CurveSpeed> = AndroidMessage.newCreator(ADAPTER)
  }
}

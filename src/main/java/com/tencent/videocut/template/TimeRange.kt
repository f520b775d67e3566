/*
 * Holds a start and a duration as two 64-bit integers in an immutable proto3 message. ADAPTER
 * encodes and decodes it, CREATOR parcels it through ADAPTER, and Builder, copy and newBuilder all
 * end in the same constructor. Both fields default to 0, which encode omits and decode restores
 * when the tag is absent. Unknown tags are kept in unknownFields and written back after the known
 * fields.
 */
package com.tencent.videocut.template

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

class TimeRange(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val start: Long = 0L,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY
  )
  public val duration: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TimeRange, TimeRange.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.start = start
    builder.duration = duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    start: Long = this.start,
    duration: Long = this.duration,
    unknownFields: ByteString = this.unknownFields
  ): TimeRange = TimeRange(start, duration, unknownFields)

  /**
   * Unknown fields count toward equality, so equal start and duration values are not enough on
   * their own.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TimeRange) return false
    if (unknownFields != other.unknownFields) return false
    if (start != other.start) return false
    if (duration != other.duration) return false
    return true
  }

  /**
   * The hash is computed once and cached in the inherited hashCode field; a computed value of 0
   * cannot be told apart from "not yet computed" and is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + start.hashCode()
      result = result * 37 + duration.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even at 0, for example TimeRange{start=0, duration=0}.
    result += """start=$start"""
    result += """duration=$duration"""
    return result.joinToString(prefix = "TimeRange{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TimeRange, Builder>() {
    public var start: Long = 0L

    public var duration: Long = 0L

    public fun start(start: Long): Builder = apply {
      this.start = start
    }

    public fun duration(duration: Long): Builder = apply {
      this.duration = duration
    }

    public override fun build(): TimeRange = TimeRange(
      start = start,
      duration = duration,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TimeRange> = object : ProtoAdapter<TimeRange>(
      FieldEncoding.LENGTH_DELIMITED, 
      TimeRange::class, 
      "type.googleapis.com/tvc.protocol.template.TimeRange", 
      Syntax.PROTO_3, 
      null
    ) {
      // Example: start = 5 with duration = 0 costs 1 tag byte plus 1 varint byte for tag 1 and
      // nothing for tag 2, so 2 bytes plus unknownFields; a negative INT64 is a 10-byte varint, so
      // start = -1 alone costs 11 bytes.
      public override fun encodedSize(value: TimeRange): Int {
        var size = value.unknownFields.size
        if (value.start != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.start)
        if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.duration)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TimeRange) {
        // A zero value writes nothing, so a default TimeRange with no unknown fields encodes to
        // zero bytes.
        if (value.start != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start)
        if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TimeRange {
        var start: Long = 0L
        var duration: Long = 0L
        // The token closes this message in endMessageAndGetUnknownFields and yields the bytes of
        // any skipped tags.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If a tag appears more than once, the last value wins because each read overwrites
            // the local variable.
            1 -> start = ProtoAdapter.INT64.decode(reader)
            2 -> duration = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TimeRange(
          start = start,
          duration = duration,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Neither field is marked redacted, so redacting only drops the unknown fields and keeps
      // start and duration.
      public override fun redact(`value`: TimeRange): TimeRange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<TimeRange> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}

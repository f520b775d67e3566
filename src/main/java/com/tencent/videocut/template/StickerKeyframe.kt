/*
 * Holds a proto3 keyframe that pairs an int64 time (tag 1) with an optional nested Position (tag
 * 2). Instances are immutable, so changes go through newBuilder or copy, and Builder.build carries
 * any collected unknown fields into the new message. ADAPTER handles sizing, encoding, decoding
 * and redaction, and CREATOR reuses it for Parcel transport. A field left at its default (time 0,
 * position null) is never written, so it decodes back to that same default.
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

class StickerKeyframe(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val time: Long = 0L,
  @WireField(
    tag = 2,
    adapter = "com.tencent.videocut.template.Position#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val position: Position? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StickerKeyframe, StickerKeyframe.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the current values and unknown fields, so calling build() on an unchanged builder gives
   * an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.time = time
    builder.position = position
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StickerKeyframe) return false
    // Unknown fields count toward equality, so keyframes with the same time and position but
    // different unparsed bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    return time == other.time
        && position == other.position
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose real hash is 0 is recomputed on every call; a null position adds 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + time.hashCode()
      result = result * 37 + (position?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """time=$time"""
    // The time is always printed, even when it is 0, while a null position is left out, as in
    // StickerKeyframe{time=0}.
    if (position != null) result += """position=$position"""
    return result.joinToString(prefix = "StickerKeyframe{", separator = ", ", postfix = "}")
  }

  fun copy(
    time: Long = this.time,
    position: Position? = this.position,
    unknownFields: ByteString = this.unknownFields
  ): StickerKeyframe = StickerKeyframe(time, position, unknownFields)

  class Builder : Message.Builder<StickerKeyframe, Builder>() {
    @JvmField
    var time: Long = 0L

    @JvmField
    var position: Position? = null

    fun time(time: Long): Builder {
      this.time = time
      return this
    }

    fun position(position: Position?): Builder {
      this.position = position
      return this
    }

    override fun build(): StickerKeyframe = StickerKeyframe(
      time,
      position,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StickerKeyframe> = object : ProtoAdapter<StickerKeyframe>(
      FieldEncoding.LENGTH_DELIMITED, 
      StickerKeyframe::class, 
      "type.googleapis.com/tvc.protocol.template.StickerKeyframe", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must apply the same skip rules as encode, plus the raw unknown-field bytes, so that an
      // enclosing message writes the correct length prefix.
      override fun encodedSize(value: StickerKeyframe): Int {
        var size = value.unknownFields.size
        if (value.time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.time)
        if (value.position != null) size += Position.ADAPTER.encodedSizeWithTag(2, value.position)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StickerKeyframe) {
        if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.time)
        if (value.position != null) Position.ADAPTER.encodeWithTag(writer, 2, value.position)
        // Unknown fields kept during decode are written after the known ones, so they survive a
        // decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StickerKeyframe {
        var time = 0L
        var position: Position? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // A repeated tag simply overwrites, so the last value wins; tags other than 1 and 2 are
          // kept as unknown fields.
          when (tag) {
            // -1 marks the end of the message
            -1 -> break
            1 -> time = ProtoAdapter.INT64.decode(reader)
            2 -> position = Position.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StickerKeyframe(
          time = time,
          position = position,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Drops unknown fields and redacts the nested position with its own adapter, leaving time
      // unchanged.
      override fun redact(value: StickerKeyframe): StickerKeyframe = value.copy(
        position = value.position?.let(Position.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StickerKeyframe> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}

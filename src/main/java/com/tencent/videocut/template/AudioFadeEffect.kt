/*
 * Describes a volume fade as an optional TimeRange with start and end volumes, and carries it as a
 * proto3 message. Values come from the constructor, copy or the Builder, and the companion ADAPTER
 * turns them into bytes and back. CREATOR reuses that adapter for Parcelable. Fields holding their
 * default (null or 0f) are left out of the bytes, and tags the adapter does not know are kept in
 * unknownFields so they survive a decode and re-encode.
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

public class AudioFadeEffect(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val timeRange: TimeRange? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val startVolume: Float = 0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val endVolume: Float = 0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AudioFadeEffect, AudioFadeEffect.Builder>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, who use copy instead; it seeds a Builder with every field, unknown
   * fields included, so build() on an unchanged builder gives an equal message.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timeRange = timeRange
    builder.startVolume = startVolume
    builder.endVolume = endVolume
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two fades with the same volumes but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AudioFadeEffect) return false
    if (unknownFields != other.unknownFields) return false
    if (timeRange != other.timeRange) return false
    if (startVolume != other.startVolume) return false
    if (endVolume != other.endVolume) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
   * hash that really works out to 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timeRange?.hashCode() ?: 0)
      result = result * 37 + startVolume.hashCode()
      result = result * 37 + endVolume.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // timeRange is printed only when set, while both volumes always are, e.g.
    // AudioFadeEffect{startVolume=0.0, endVolume=1.0} for a fade without a range.
    if (timeRange != null) result += """timeRange=$timeRange"""
    result += """startVolume=$startVolume"""
    result += """endVolume=$endVolume"""
    return result.joinToString(prefix = "AudioFadeEffect{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(endVolume = 0.5f) changes only that
   * volume and keeps the unknown fields.
   */
  public fun copy(
    timeRange: TimeRange? = this.timeRange,
    startVolume: Float = this.startVolume,
    endVolume: Float = this.endVolume,
    unknownFields: ByteString = this.unknownFields
  ): AudioFadeEffect = AudioFadeEffect(timeRange, startVolume, endVolume, unknownFields)

  public class Builder : Message.Builder<AudioFadeEffect, Builder>() {
    @JvmField
    public var timeRange: TimeRange? = null

    @JvmField
    public var startVolume: Float = 0f

    @JvmField
    public var endVolume: Float = 0f

    public fun timeRange(timeRange: TimeRange?): Builder = apply {
      this.timeRange = timeRange
    }

    public fun startVolume(startVolume: Float): Builder = apply {
      this.startVolume = startVolume
    }

    public fun endVolume(endVolume: Float): Builder = apply {
      this.endVolume = endVolume
    }

    override fun build(): AudioFadeEffect =
        AudioFadeEffect(timeRange, startVolume, endVolume, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AudioFadeEffect> = object :
        ProtoAdapter<AudioFadeEffect>(
      FieldEncoding.LENGTH_DELIMITED, 
      AudioFadeEffect::class, 
      "type.googleapis.com/tvc.protocol.template.AudioFadeEffect", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must agree with encode: the same three default checks decide which fields count, plus the
      // raw unknown-field bytes.
      override fun encodedSize(value: AudioFadeEffect): Int {
        var size = value.unknownFields.size
        if (value.timeRange != null) size += TimeRange.ADAPTER.encodedSizeWithTag(1, value.timeRange)
        // A volume of -0f compares equal to 0f here, so it is skipped and reads back as 0f.
        if (value.startVolume != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.startVolume)
        if (value.endVolume != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.endVolume)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AudioFadeEffect) {
        if (value.timeRange != null) TimeRange.ADAPTER.encodeWithTag(writer, 1, value.timeRange)
        if (value.startVolume != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.startVolume)
        if (value.endVolume != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.endVolume)
        // Unknown fields are written after the known ones, so after a round trip they come last.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AudioFadeEffect {
        var timeRange: TimeRange? = null
        var startVolume = 0f
        var endVolume = 0f
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField; if a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timeRange = TimeRange.ADAPTER.decode(reader)
            2 -> startVolume = ProtoAdapter.FLOAT.decode(reader)
            3 -> endVolume = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AudioFadeEffect(
          timeRange = timeRange,
          startVolume = startVolume,
          endVolume = endVolume,
          unknownFields = unknownFields
        )
      }

      // Drops unknown fields and passes timeRange through its own adapter's redact, while both
      // volumes are kept.
      override fun redact(value: AudioFadeEffect): AudioFadeEffect = value.copy(
        timeRange = value.timeRange?.let(TimeRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<AudioFadeEffect> = AndroidMessage.newCreator(ADAPTER)

    public const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a template's audio settings as a proto3 Wire message: volume, effect type, and optional
 * fade-in and fade-out effects. ADAPTER does the binary encoding and decoding. It skips fields
 * that equal their defaults and keeps fields it does not recognize in unknownFields, so they
 * survive a decode and re-encode. Builder and newBuilder serve Java callers, copy serves Kotlin,
 * and CREATOR lets instances travel in a Parcel through the same adapter.
 */
package com.tencent.videocut.template

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

public class AudioConfig(
  volume: Float = 0.0f,
  audioEffectType: AudioEffectType = AudioEffectType.DEFAULT,
  fadeInEffect: AudioFadeEffect? = null,
  fadeOutEffect: AudioFadeEffect? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AudioConfig, AudioConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * With OMIT_IDENTITY a volume of 0.0 is not written, so a decoded message with no tag 1 reads
   * back as 0.0.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = OMIT_IDENTITY
  )
  @JvmField
  public val volume: Float = volume

  @WireField(
    tag = 2,
    adapter = "com.tencent.videocut.template.AudioEffectType#ADAPTER",
    label = OMIT_IDENTITY
  )
  @JvmField
  public val audioEffectType: AudioEffectType = audioEffectType

  @WireField(
    tag = 3,
    adapter = "com.tencent.videocut.template.AudioFadeEffect#ADAPTER",
    label = OMIT_IDENTITY
  )
  @JvmField
  public val fadeInEffect: AudioFadeEffect? = fadeInEffect

  @WireField(
    tag = 4,
    adapter = "com.tencent.videocut.template.AudioFadeEffect#ADAPTER",
    label = OMIT_IDENTITY
  )
  @JvmField
  public val fadeOutEffect: AudioFadeEffect? = fadeOutEffect

  /**
   * Hidden from Kotlin, where copy is used instead; the builder also gets the unknown fields, so
   * build() keeps them.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.volume = volume
    builder.audioEffectType = audioEffectType
    builder.fadeInEffect = fadeInEffect
    builder.fadeOutEffect = fadeOutEffect
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AudioConfig) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different preserved extra data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (volume != other.volume) return false
    if (audioEffectType != other.audioEffectType) return false
    if (fadeInEffect != other.fadeInEffect) return false
    if (fadeOutEffect != other.fadeOutEffect) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cached value inherited from Message. Because 0 means "not yet
    // computed", a result that happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + volume.hashCode()
      result = result * 37 + audioEffectType.hashCode()
      result = result * 37 + (fadeInEffect?.hashCode() ?: 0)
      result = result * 37 + (fadeOutEffect?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """volume=$volume"""
    result += """audioEffectType=$audioEffectType"""
    // Null fades are left out of the text, while volume and effect type are always printed.
    if (fadeInEffect != null) result += """fadeInEffect=$fadeInEffect"""
    if (fadeOutEffect != null) result += """fadeOutEffect=$fadeOutEffect"""
    return result.joinToString(prefix = "AudioConfig{", separator = ", ", postfix = "}")
  }

  public fun copy(
    volume: Float = this.volume,
    audioEffectType: AudioEffectType = this.audioEffectType,
    fadeInEffect: AudioFadeEffect? = this.fadeInEffect,
    fadeOutEffect: AudioFadeEffect? = this.fadeOutEffect,
    unknownFields: ByteString = this.unknownFields
  ): AudioConfig = AudioConfig(volume, audioEffectType, fadeInEffect, fadeOutEffect, unknownFields)

  public class Builder : Message.Builder<AudioConfig, Builder>() {
    @JvmField
    public var volume: Float = 0.0f

    @JvmField
    public var audioEffectType: AudioEffectType = AudioEffectType.DEFAULT

    @JvmField
    public var fadeInEffect: AudioFadeEffect? = null

    @JvmField
    public var fadeOutEffect: AudioFadeEffect? = null

    public fun volume(volume: Float): Builder {
      this.volume = volume
      return this
    }

    public fun audioEffectType(audioEffectType: AudioEffectType): Builder {
      this.audioEffectType = audioEffectType
      return this
    }

    public fun fadeInEffect(fadeInEffect: AudioFadeEffect?): Builder {
      this.fadeInEffect = fadeInEffect
      return this
    }

    public fun fadeOutEffect(fadeOutEffect: AudioFadeEffect?): Builder {
      this.fadeOutEffect = fadeOutEffect
      return this
    }

    override fun build(): AudioConfig = AudioConfig(
      volume,
      audioEffectType,
      fadeInEffect,
      fadeOutEffect,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AudioConfig> = object : ProtoAdapter<AudioConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      AudioConfig::class,
      "type.googleapis.com/tvc.protocol.template.AudioConfig",
      PROTO_3,
      null
    ) {
      // Must skip exactly the same fields as encode does, or the length written for this message
      // would not match its bytes. Example: volume 0.5, DEFAULT effect, no fades and no unknown
      // fields gives 5, which is one tag byte for field 1 plus four bytes of float.
      override fun encodedSize(value: AudioConfig): Int {
        var size = value.unknownFields.size
        if (value.volume != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.volume)
        if (value.audioEffectType != AudioEffectType.DEFAULT) size +=
            AudioEffectType.ADAPTER.encodedSizeWithTag(2, value.audioEffectType)
        if (value.fadeInEffect != null) size +=
            AudioFadeEffect.ADAPTER.encodedSizeWithTag(3, value.fadeInEffect)
        if (value.fadeOutEffect != null) size +=
            AudioFadeEffect.ADAPTER.encodedSizeWithTag(4, value.fadeOutEffect)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AudioConfig) {
        if (value.volume != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.volume)
        if (value.audioEffectType != AudioEffectType.DEFAULT) AudioEffectType.ADAPTER.encodeWithTag(
            writer,
            2, value.audioEffectType)
        if (value.fadeInEffect != null) AudioFadeEffect.ADAPTER.encodeWithTag(writer, 3,
            value.fadeInEffect)
        if (value.fadeOutEffect != null) AudioFadeEffect.ADAPTER.encodeWithTag(writer, 4,
            value.fadeOutEffect)
        // Preserved unknown fields are appended after the known ones.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AudioConfig {
        var volume: Float = 0.0f
        // Locals start at the proto3 defaults, so fields missing from the input decode to 0.0,
        // DEFAULT and null.
        var audioEffectType: AudioEffectType = AudioEffectType.DEFAULT
        var fadeInEffect: AudioFadeEffect? = null
        var fadeOutEffect: AudioFadeEffect? = null
        // beginMessage returns a token that endMessageAndGetUnknownFields needs at the end to hand
        // back the unknown fields collected in between.
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> volume = ProtoAdapter.FLOAT.decode(reader)
            // An effect number this enum does not know, such as 7, is kept as a varint unknown
            // field under tag 2, while audioEffectType stays DEFAULT.
            2 -> try {
              audioEffectType = AudioEffectType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> fadeInEffect = AudioFadeEffect.ADAPTER.decode(reader)
            4 -> fadeOutEffect = AudioFadeEffect.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AudioConfig(
          volume = volume,
          audioEffectType = audioEffectType,
          fadeInEffect = fadeInEffect,
          fadeOutEffect = fadeOutEffect,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Volume and effect type are kept, the nested fades are redacted by their own adapter, and
      // unknown fields are dropped.
      override fun redact(`value`: AudioConfig): AudioConfig = value.copy(
        fadeInEffect = value.fadeInEffect?.let(AudioFadeEffect.ADAPTER::redact),
        fadeOutEffect = value.fadeOutEffect?.let(AudioFadeEffect.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the same encoded bytes, written and read through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<AudioConfig> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models one media item of a video template as a proto3 message and converts it to and from the
 * wire format through its companion ProtoAdapter. decode reads tags into local variables and then
 * calls the constructor once. encode and encodedSize skip scalars that hold their default and
 * message fields that are null, and both end by accounting for the unknown fields. newBuilder
 * copies every value into a mutable Builder, and build turns it back into an equal instance.
 * hashCode caches its result in the inherited hashCode slot, and CREATOR lets the same adapter
 * serve Parcelable.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * mediaResource is declared as a property right in the constructor, while the other parameters are
 * plain arguments assigned to the properties below; each property keeps the value it was given,
 * except keyframe, which is copied.
 */
class MediaItem(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.MediaResource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val mediaResource: MediaResource? = null,
  timeRange: TimeRange? = null,
  speed: Float = 0F,
  trackIndex: Int = 0,
  userTransform: Transform? = null,
  audioConfig: AudioConfig? = null,
  mediaItemEffect: EffectInfo? = null,
  position: Position? = null,
  clipPosition: Position? = null,
  keyframe: List<MediaKeyframe> = emptyList(),
  relativeStartTime: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MediaItem, MediaItem.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val timeRange: TimeRange? = timeRange

  /**
   * OMIT_IDENTITY means a zero speed is never written, and a missing tag decodes to 0F, so an
   * explicit 0 and an absent speed cannot be told apart after a round trip.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val speed: Float = speed

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val trackIndex: Int = trackIndex

  @field:WireField(
    tag = 5,
    adapter = "com.tencent.videocut.template.Transform#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val userTransform: Transform? = userTransform

  @field:WireField(
    tag = 6,
    adapter = "com.tencent.videocut.template.AudioConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val audioConfig: AudioConfig? = audioConfig

  @field:WireField(
    tag = 7,
    adapter = "com.tencent.videocut.template.EffectInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val mediaItemEffect: EffectInfo? = mediaItemEffect

  @field:WireField(
    tag = 8,
    adapter = "com.tencent.videocut.template.Position#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val position: Position? = position

  @field:WireField(
    tag = 9,
    adapter = "com.tencent.videocut.template.Position#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val clipPosition: Position? = clipPosition

  /**
   * The properties are declared out of tag order (11 before 10), but encode and encodedSize follow
   * tag numbers, so the byte layout does not depend on this declaration order.
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  val relativeStartTime: Long = relativeStartTime

  @field:WireField(
    tag = 10,
    adapter = "com.tencent.videocut.template.MediaKeyframe#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stored through immutableCopyOf, so the message keeps its own list rather than the caller's;
   * the name "keyframe" is the label the helper uses when it reports a problem.
   */
  val keyframe: List<MediaKeyframe> = immutableCopyOf("keyframe", keyframe)

  /**
   * Each parameter defaults to the current value, so copy(speed = 2F) changes only speed and
   * carries the unknown fields over; the constructor copies keyframe again.
   */
  fun copy(
    mediaResource: MediaResource? = this.mediaResource,
    timeRange: TimeRange? = this.timeRange,
    speed: Float = this.speed,
    trackIndex: Int = this.trackIndex,
    userTransform: Transform? = this.userTransform,
    audioConfig: AudioConfig? = this.audioConfig,
    mediaItemEffect: EffectInfo? = this.mediaItemEffect,
    position: Position? = this.position,
    clipPosition: Position? = this.clipPosition,
    keyframe: List<MediaKeyframe> = this.keyframe,
    relativeStartTime: Long = this.relativeStartTime,
    unknownFields: ByteString = this.unknownFields
  ): MediaItem = MediaItem(
    mediaResource = mediaResource,
    timeRange = timeRange,
    speed = speed,
    trackIndex = trackIndex,
    userTransform = userTransform,
    audioConfig = audioConfig,
    mediaItemEffect = mediaItemEffect,
    position = position,
    clipPosition = clipPosition,
    keyframe = keyframe,
    relativeStartTime = relativeStartTime,
    unknownFields = unknownFields
  )

  /**
   * Unknown fields count toward equality, so two items with identical known fields but different
   * unrecognised bytes are not equal; every declared field is then compared in turn.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediaItem) return false
    if (unknownFields != other.unknownFields) return false
    if (mediaResource != other.mediaResource) return false
    if (timeRange != other.timeRange) return false
    if (speed != other.speed) return false
    if (trackIndex != other.trackIndex) return false
    if (userTransform != other.userTransform) return false
    if (audioConfig != other.audioConfig) return false
    if (mediaItemEffect != other.mediaItemEffect) return false
    if (position != other.position) return false
    if (clipPosition != other.clipPosition) return false
    if (keyframe != other.keyframe) return false
    if (relativeStartTime != other.relativeStartTime) return false
    return true
  }

  /**
   * A stored 0 means "not computed yet", so the hash is built once and reused; a message whose
   * hash really comes out as 0 gets recomputed on every call. Each step multiplies by 37 before
   * adding the next field, so field order matters, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (mediaResource?.hashCode() ?: 0)
      result = result * 37 + (timeRange?.hashCode() ?: 0)
      result = result * 37 + speed.hashCode()
      // An Int adds its own value directly, with no hashCode call.
      result = result * 37 + trackIndex
      result = result * 37 + (userTransform?.hashCode() ?: 0)
      result = result * 37 + (audioConfig?.hashCode() ?: 0)
      result = result * 37 + (mediaItemEffect?.hashCode() ?: 0)
      result = result * 37 + (position?.hashCode() ?: 0)
      result = result * 37 + (clipPosition?.hashCode() ?: 0)
      result = result * 37 + keyframe.hashCode()
      result = result * 37 + relativeStartTime.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null message fields and an empty keyframe list are left out, while speed, trackIndex and
   * relativeStartTime are always shown and unknown fields never are; a default MediaItem() prints
   * "MediaItem{speed=0.0, trackIndex=0, relativeStartTime=0}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (mediaResource != null) result += """mediaResource=$mediaResource"""
    if (timeRange != null) result += """timeRange=$timeRange"""
    result += """speed=$speed"""
    result += """trackIndex=$trackIndex"""
    if (userTransform != null) result += """userTransform=$userTransform"""
    if (audioConfig != null) result += """audioConfig=$audioConfig"""
    if (mediaItemEffect != null) result += """mediaItemEffect=$mediaItemEffect"""
    if (position != null) result += """position=$position"""
    if (clipPosition != null) result += """clipPosition=$clipPosition"""
    if (keyframe.isNotEmpty()) result += """keyframe=$keyframe"""
    result += """relativeStartTime=$relativeStartTime"""
    return result.joinToString(prefix = "MediaItem{", separator = ", ", postfix = "}")
  }

  /**
   * Copies every field plus the unknown fields, so newBuilder().build() equals the original.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.mediaResource = mediaResource
    builder.timeRange = timeRange
    builder.speed = speed
    builder.trackIndex = trackIndex
    builder.userTransform = userTransform
    builder.audioConfig = audioConfig
    builder.mediaItemEffect = mediaItemEffect
    builder.position = position
    builder.clipPosition = clipPosition
    builder.keyframe = keyframe
    builder.relativeStartTime = relativeStartTime
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Mutable counterpart of MediaItem, with the same defaults as the constructor. The fields are
   * public through JvmField, so assigning keyframe directly skips the null-element check done in
   * keyframe().
   */
  class Builder : Message.Builder<MediaItem, Builder>() {
    @JvmField
    var mediaResource: MediaResource? = null

    @JvmField
    var timeRange: TimeRange? = null

    @JvmField
    var speed: Float = 0F

    @JvmField
    var trackIndex: Int = 0

    @JvmField
    var userTransform: Transform? = null

    @JvmField
    var audioConfig: AudioConfig? = null

    @JvmField
    var mediaItemEffect: EffectInfo? = null

    @JvmField
    var position: Position? = null

    @JvmField
    var clipPosition: Position? = null

    @JvmField
    var keyframe: List<MediaKeyframe> = listOf()

    @JvmField
    var relativeStartTime: Long = 0L

    fun mediaResource(mediaResource: MediaResource?): Builder = apply {
      this.mediaResource = mediaResource
    }

    fun timeRange(timeRange: TimeRange?): Builder = apply {
      this.timeRange = timeRange
    }

    fun speed(speed: Float): Builder = apply {
      this.speed = speed
    }

    fun trackIndex(trackIndex: Int): Builder = apply {
      this.trackIndex = trackIndex
    }

    fun userTransform(userTransform: Transform?): Builder = apply {
      this.userTransform = userTransform
    }

    fun audioConfig(audioConfig: AudioConfig?): Builder = apply {
      this.audioConfig = audioConfig
    }

    fun mediaItemEffect(mediaItemEffect: EffectInfo?): Builder = apply {
      this.mediaItemEffect = mediaItemEffect
    }

    fun position(position: Position?): Builder = apply {
      this.position = position
    }

    fun clipPosition(clipPosition: Position?): Builder = apply {
      this.clipPosition = clipPosition
    }

    fun keyframe(keyframe: List<MediaKeyframe>): Builder = apply {
      // Rejects a list that holds a null element before storing it, so build() is not handed a
      // list with nulls through this setter.
      checkElementsNotNull(keyframe)
      this.keyframe = keyframe
    }

    fun relativeStartTime(relativeStartTime: Long): Builder = apply {
      this.relativeStartTime = relativeStartTime
    }

    /**
     * buildUnknownFields gathers whatever was added with addUnknownFields, including the bytes
     * newBuilder copied, so unrecognised data survives a builder round trip.
     */
    override fun build(): MediaItem = MediaItem(
      mediaResource = mediaResource,
      timeRange = timeRange,
      speed = speed,
      trackIndex = trackIndex,
      userTransform = userTransform,
      audioConfig = audioConfig,
      mediaItemEffect = mediaItemEffect,
      position = position,
      clipPosition = clipPosition,
      keyframe = keyframe,
      relativeStartTime = relativeStartTime,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    const val serialVersionUID: Long = 0L

    /**
     * Length-delimited proto3 adapter registered under a type URL; the trailing null is the
     * source-file argument, which this adapter leaves unset.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MediaItem> = object : ProtoAdapter<MediaItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      MediaItem::class, 
      "type.googleapis.com/tvc.protocol.template.MediaItem", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must test exactly the same conditions as encode, since this size is used as the length
      // prefix when the item is nested; a mismatch would corrupt the framing of the surrounding
      // data.
      override fun encodedSize(value: MediaItem): Int {
        var size = value.unknownFields.size
        if (value.mediaResource != null) size += MediaResource.ADAPTER.encodedSizeWithTag(1, value.mediaResource)
        if (value.timeRange != null) size += TimeRange.ADAPTER.encodedSizeWithTag(2, value.timeRange)
        if (value.speed != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.speed)
        if (value.trackIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.trackIndex)
        if (value.userTransform != null) size += Transform.ADAPTER.encodedSizeWithTag(5, value.userTransform)
        if (value.audioConfig != null) size += AudioConfig.ADAPTER.encodedSizeWithTag(6, value.audioConfig)
        if (value.mediaItemEffect != null) size += EffectInfo.ADAPTER.encodedSizeWithTag(7, value.mediaItemEffect)
        if (value.position != null) size += Position.ADAPTER.encodedSizeWithTag(8, value.position)
        if (value.clipPosition != null) size += Position.ADAPTER.encodedSizeWithTag(9, value.clipPosition)
        // The repeated adapter counts each keyframe as its own tag-10 entry, and an empty list
        // adds nothing.
        size += MediaKeyframe.ADAPTER.asRepeated().encodedSizeWithTag(10, value.keyframe)
        if (value.relativeStartTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.relativeStartTime)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MediaItem) {
        if (value.mediaResource != null) MediaResource.ADAPTER.encodeWithTag(writer, 1, value.mediaResource)
        if (value.timeRange != null) TimeRange.ADAPTER.encodeWithTag(writer, 2, value.timeRange)
        if (value.speed != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.speed)
        if (value.trackIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.trackIndex)
        if (value.userTransform != null) Transform.ADAPTER.encodeWithTag(writer, 5, value.userTransform)
        if (value.audioConfig != null) AudioConfig.ADAPTER.encodeWithTag(writer, 6, value.audioConfig)
        if (value.mediaItemEffect != null) EffectInfo.ADAPTER.encodeWithTag(writer, 7, value.mediaItemEffect)
        if (value.position != null) Position.ADAPTER.encodeWithTag(writer, 8, value.position)
        if (value.clipPosition != null) Position.ADAPTER.encodeWithTag(writer, 9, value.clipPosition)
        // Keyframes are written with no guard because an empty list produces no bytes.
        MediaKeyframe.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.keyframe)
        if (value.relativeStartTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.relativeStartTime)
        // Unknown fields go last, after all known tags, so data from fields this class does not
        // define is written back out unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at its proto3 default, so any tag missing from the input leaves that
      // default in place.
      override fun decode(reader: ProtoReader): MediaItem {
        var mediaResource: MediaResource? = null
        var timeRange: TimeRange? = null
        var speed: Float = 0F
        var trackIndex: Int = 0
        var userTransform: Transform? = null
        var audioConfig: AudioConfig? = null
        var mediaItemEffect: EffectInfo? = null
        var position: Position? = null
        var clipPosition: Position? = null
        var relativeStartTime: Long = 0L
        val keyframe = mutableListOf<MediaKeyframe>()
        // forEachTag loops until the message ends and returns the bytes collected by
        // readUnknownField, which become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a singular tag appears more than once, each later occurrence overwrites the
            // earlier value, so the last one wins.
            1 -> mediaResource = MediaResource.ADAPTER.decode(reader)
            2 -> timeRange = TimeRange.ADAPTER.decode(reader)
            3 -> speed = ProtoAdapter.FLOAT.decode(reader)
            4 -> trackIndex = ProtoAdapter.INT32.decode(reader)
            5 -> userTransform = Transform.ADAPTER.decode(reader)
            6 -> audioConfig = AudioConfig.ADAPTER.decode(reader)
            7 -> mediaItemEffect = EffectInfo.ADAPTER.decode(reader)
            8 -> position = Position.ADAPTER.decode(reader)
            9 -> clipPosition = Position.ADAPTER.decode(reader)
            // Every tag-10 entry is appended, so the keyframes keep the order they had in the
            // input.
            10 -> keyframe.add(MediaKeyframe.ADAPTER.decode(reader))
            11 -> relativeStartTime = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MediaItem(
          mediaResource = mediaResource,
          timeRange = timeRange,
          speed = speed,
          trackIndex = trackIndex,
          userTransform = userTransform,
          audioConfig = audioConfig,
          mediaItemEffect = mediaItemEffect,
          position = position,
          clipPosition = clipPosition,
          keyframe = keyframe,
          relativeStartTime = relativeStartTime,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters, and null ones stay null. speed,
      // trackIndex and relativeStartTime are left as they are, and unknown fields are dropped.
      override fun redact(value: MediaItem): MediaItem = value.copy(
        mediaResource = value.mediaResource?.let{MediaResource.ADAPTER.redact(it)},
        timeRange = value.timeRange?.let{TimeRange.ADAPTER.redact(it)},
        userTransform = value.userTransform?.let{Transform.ADAPTER.redact(it)},
        audioConfig = value.audioConfig?.let{AudioConfig.ADAPTER.redact(it)},
        mediaItemEffect = value.mediaItemEffect?.let{EffectInfo.ADAPTER.redact(it)},
        position = value.position?.let{Position.ADAPTER.redact(it)},
        clipPosition = value.clipPosition?.let{Position.ADAPTER.redact(it)},
        keyframe = value.keyframe.redactElements(MediaKeyframe.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the item by writing it through ADAPTER, so it travels through a Parcel in the same
     * form it has on the wire.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MediaItem> = AndroidMessage.newCreator(ADAPTER)
  }
}

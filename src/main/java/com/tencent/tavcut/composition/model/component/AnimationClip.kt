/*
 * Wire-generated proto3 message for one animation clip: an immutable class with a mutable Builder,
 * a companion ProtoAdapter that does the binary encoding and decoding, and a Parcelable CREATOR
 * built on that adapter. Bytes come in through ADAPTER.decode, which calls the constructor, and go
 * out through ADAPTER.encode; newBuilder and Builder.build convert between the immutable and
 * mutable forms. Every field is OMIT_IDENTITY, so a value equal to its default (empty string or
 * zero) is not written and reads back as that default. Tags not known here are kept as raw
 * unknownFields and written back out.
 */
package com.tencent.tavcut.composition.model.component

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
 * 动画
 */
public class AnimationClip(
  /**
   * 动画名字
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val name: String = "",
  /**
   * 动画片段的索引, 默认为0
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val clipIndex: Int = 0,
  /**
   * 动画时长
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val duration: Long = 0L,
  /**
   * 动画进度
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val progress: Long = 0L,
  /**
   * 资源 key
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val resourceKey: String = "",
  /**
   * 资源版本
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val resourceVersion: Int = 0,
  /**
   * 动画类型
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val type: Int = 0,
  /**
   * 动画的状态
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val state: Int = 0,
  /**
   * 动画的延时
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val delay: Long = 0L,
  /**
   * 动画循环次数
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val loopCount: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AnimationClip, AnimationClip.Builder>(ADAPTER, unknownFields) {

  // Copies every field plus the unknown bytes, so newBuilder().build() gives a message equal to
  // this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.clipIndex = clipIndex
    builder.duration = duration
    builder.progress = progress
    builder.resourceKey = resourceKey
    builder.resourceVersion = resourceVersion
    builder.type = type
    builder.state = state
    builder.delay = delay
    builder.loopCount = loopCount
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields take part in equality, so two clips with the same known values but different
  // retained bytes from unrecognised tags are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnimationClip) return false
    return unknownFields == other.unknownFields
        && name == other.name
        && clipIndex == other.clipIndex
        && duration == other.duration
        && progress == other.progress
        && resourceKey == other.resourceKey
        && resourceVersion == other.resourceVersion
        && type == other.type
        && state == other.state
        && delay == other.delay
        && loopCount == other.loopCount
  }

  public override fun hashCode(): Int {
    // hashCode is the value cached in the Wire Message base, where 0 means not yet computed, so a
    // clip whose hash truly comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash; Int fields are added directly.
      result = result * 37 + name.hashCode()
      result = result * 37 + clipIndex
      result = result * 37 + duration.hashCode()
      result = result * 37 + progress.hashCode()
      result = result * 37 + resourceKey.hashCode()
      result = result * 37 + resourceVersion
      result = result * 37 + type
      result = result * 37 + state
      result = result * 37 + delay.hashCode()
      result = result * 37 + loopCount
      hashCode = result
    }
    return result
  }

  // sanitize escapes delimiter characters such as commas and braces inside string values, so the
  // joined text stays readable; unknownFields are not printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """clipIndex=$clipIndex"""
    result += """duration=$duration"""
    result += """progress=$progress"""
    result += """resourceKey=${sanitize(resourceKey)}"""
    result += """resourceVersion=$resourceVersion"""
    result += """type=$type"""
    result += """state=$state"""
    result += """delay=$delay"""
    result += """loopCount=$loopCount"""
    return result.joinToString(prefix = "AnimationClip{", separator = ", ", postfix = "}")
  }

  // Returns a new instance; any argument left out keeps this clip's value, including
  // unknownFields.
  public fun copy(
    name: String = this.name,
    clipIndex: Int = this.clipIndex,
    duration: Long = this.duration,
    progress: Long = this.progress,
    resourceKey: String = this.resourceKey,
    resourceVersion: Int = this.resourceVersion,
    type: Int = this.type,
    state: Int = this.state,
    delay: Long = this.delay,
    loopCount: Int = this.loopCount,
    unknownFields: ByteString = this.unknownFields
  ): AnimationClip = AnimationClip(name, clipIndex, duration, progress, resourceKey, resourceVersion,
      type, state, delay, loopCount, unknownFields)

  // Mutable counterpart with the same defaults as the constructor; the setters return this for
  // chaining, and the public fields can also be set directly.
  public class Builder : Message.Builder<AnimationClip, Builder>() {
    // @JvmField exposes each of these as a plain Java field without a getter or setter.
    @JvmField
    public var name: String = ""

    @JvmField
    public var clipIndex: Int = 0

    @JvmField
    public var duration: Long = 0L

    @JvmField
    public var progress: Long = 0L

    @JvmField
    public var resourceKey: String = ""

    @JvmField
    public var resourceVersion: Int = 0

    @JvmField
    public var type: Int = 0

    @JvmField
    public var state: Int = 0

    @JvmField
    public var delay: Long = 0L

    @JvmField
    public var loopCount: Int = 0

    public fun name(name: String): Builder {
      this.name = name
      return this
    }

    public fun clipIndex(clipIndex: Int): Builder {
      this.clipIndex = clipIndex
      return this
    }

    public fun duration(duration: Long): Builder {
      this.duration = duration
      return this
    }

    public fun progress(progress: Long): Builder {
      this.progress = progress
      return this
    }

    public fun resourceKey(resourceKey: String): Builder {
      this.resourceKey = resourceKey
      return this
    }

    public fun resourceVersion(resourceVersion: Int): Builder {
      this.resourceVersion = resourceVersion
      return this
    }

    public fun type(type: Int): Builder {
      this.type = type
      return this
    }

    public fun state(state: Int): Builder {
      this.state = state
      return this
    }

    public fun delay(delay: Long): Builder {
      this.delay = delay
      return this
    }

    public fun loopCount(loopCount: Int): Builder {
      this.loopCount = loopCount
      return this
    }

    // unknownFields come from whatever was passed to addUnknownFields, as newBuilder does.
    public override fun build(): AnimationClip = AnimationClip(
      name = name,
      clipIndex = clipIndex,
      duration = duration,
      progress = progress,
      resourceKey = resourceKey,
      resourceVersion = resourceVersion,
      type = type,
      state = state,
      delay = delay,
      loopCount = loopCount,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Fixed serialization version for the Serializable Message base.
     */
    const val serialVersionUID: Long = 0L

    /**
     * Binary codec registered with the type URL and proto3 syntax; it is LENGTH_DELIMITED because
     * a message nests inside others as a length-prefixed field, and encodedSize, encode and decode
     * must agree on tags 1 to 10 and their field types.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AnimationClip> = object :
        ProtoAdapter<AnimationClip>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnimationClip::class, 
      "type.googleapis.com/publisher.AnimationClip", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must equal exactly the bytes that encode writes, since a nested message's length prefix is
      // taken from it. Example: name "walk" costs 1 tag byte + 1 length byte + 4 = 6, and
      // clipIndex 3 costs 1 + 1 = 2, so a clip with only these two set is 8 bytes.
      public override fun encodedSize(`value`: AnimationClip): Int {
        var size = value.unknownFields.size
        // Defaults are skipped here with the same checks as in encode.
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.clipIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.clipIndex)
        if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.duration)
        if (value.progress != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.progress)
        if (value.resourceKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.resourceKey)
        if (value.resourceVersion != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
            value.resourceVersion)
        // A negative INT32 such as a negative type takes ten bytes as a sign-extended varint.
        if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.type)
        if (value.state != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.state)
        if (value.delay != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.delay)
        if (value.loopCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.loopCount)
        return size
      }

      // Writes the known fields in tag order, then the retained unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: AnimationClip) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.clipIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.clipIndex)
        if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration)
        if (value.progress != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.progress)
        if (value.resourceKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.resourceKey)
        if (value.resourceVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.resourceVersion)
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.type)
        if (value.state != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.state)
        if (value.delay != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.delay)
        if (value.loopCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.loopCount)
        // Unknown bytes always go last, whatever their position in the original input.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at its default, so tags missing from the input leave the defaults in
      // place.
      public override fun decode(reader: ProtoReader): AnimationClip {
        var name: String = ""
        var clipIndex: Int = 0
        var duration: Long = 0L
        var progress: Long = 0L
        var resourceKey: String = ""
        var resourceVersion: Int = 0
        var type: Int = 0
        var state: Int = 0
        var delay: Long = 0L
        var loopCount: Int = 0
        // forEachTag visits each field in input order, so a repeated tag overwrites the earlier
        // value and the last one wins; tags not listed here are collected by readUnknownField into
        // the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> clipIndex = ProtoAdapter.INT32.decode(reader)
            3 -> duration = ProtoAdapter.INT64.decode(reader)
            4 -> progress = ProtoAdapter.INT64.decode(reader)
            5 -> resourceKey = ProtoAdapter.STRING.decode(reader)
            6 -> resourceVersion = ProtoAdapter.INT32.decode(reader)
            7 -> type = ProtoAdapter.INT32.decode(reader)
            8 -> state = ProtoAdapter.INT32.decode(reader)
            9 -> delay = ProtoAdapter.INT64.decode(reader)
            10 -> loopCount = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnimationClip(
          name = name,
          clipIndex = clipIndex,
          duration = duration,
          progress = progress,
          resourceKey = resourceKey,
          resourceVersion = resourceVersion,
          type = type,
          state = state,
          delay = delay,
          loopCount = loopCount,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown bytes are dropped and every known value
      // is kept.
      public override fun redact(`value`: AnimationClip): AnimationClip = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the ADAPTER encoding of the message, so writing to and reading from a Parcel
     * go through encode and decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<AnimationClip> = AndroidMessage.newCreator(ADAPTER)

  }
}

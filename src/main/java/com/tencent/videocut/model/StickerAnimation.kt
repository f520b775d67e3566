/*
 * Holds a sticker's animation settings as an immutable proto3 message: four string paths or keys
 * and three optional nested clips. The ADAPTER in the companion does all the encoding. Its size
 * and encode steps skip any field left at its default and put the retained unknown bytes last. Its
 * decode step reads tags until -1 and keeps the ones it doesn't recognize, so they survive a round
 * trip. Changes go through newBuilder or copy, which both start from the current values and leave
 * the original untouched. equals and hashCode cover every field plus the unknown bytes, and the
 * hash is cached after its first use.
 */
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.internal.sanitize

/**
 * Each field is labeled OMIT_IDENTITY, so a value equal to its default is not written at all. The
 * trailing unknownFields keeps the bytes of tags this class has no field for, and the constructor
 * hands it to the superclass together with ADAPTER.
 */
class StickerAnimation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY
  )
  @JvmField
  val lightJsFilePath: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY
  )
  @JvmField
  val flowTemplateFilePath: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY
  )
  @JvmField
  val transformFilePath: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY
  )
  @JvmField
  val transformFileContentKey: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.tencent.videocut.model.StickerAnimationClip#ADAPTER",
    label = OMIT_IDENTITY
  )
  @JvmField
  val enterClip: StickerAnimationClip? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.tencent.videocut.model.StickerAnimationClip#ADAPTER",
    label = OMIT_IDENTITY
  )
  @JvmField
  val exitClip: StickerAnimationClip? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.tencent.videocut.model.StickerAnimationClip#ADAPTER",
    label = OMIT_IDENTITY
  )
  @JvmField
  val loopClip: StickerAnimationClip? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StickerAnimation, StickerAnimation.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field and the unknown bytes are carried into the builder, so calling build() on an
   * unchanged result gives an object equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.lightJsFilePath = lightJsFilePath
    builder.flowTemplateFilePath = flowTemplateFilePath
    builder.transformFilePath = transformFilePath
    builder.transformFileContentKey = transformFileContentKey
    builder.enterClip = enterClip
    builder.exitClip = exitClip
    builder.loopClip = loopClip
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared as well, so two objects with identical known fields but different
   * retained unknown bytes are not equal. Nested clips are compared through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StickerAnimation) return false
    if (unknownFields != other.unknownFields) return false
    if (lightJsFilePath != other.lightJsFilePath) return false
    if (flowTemplateFilePath != other.flowTemplateFilePath) return false
    if (transformFilePath != other.transformFilePath) return false
    if (transformFileContentKey != other.transformFileContentKey) return false
    if (enterClip != other.enterClip) return false
    if (exitClip != other.exitClip) return false
    if (loopClip != other.loopClip) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, and 0 means it has not been computed yet.
   * Values are folded in a fixed order with multiplier 37, and a null clip counts as 0. If the
   * combined value happens to be 0, it is simply recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + lightJsFilePath.hashCode()
      result = result * 37 + flowTemplateFilePath.hashCode()
      result = result * 37 + transformFilePath.hashCode()
      result = result * 37 + transformFileContentKey.hashCode()
      result = result * 37 + (enterClip?.hashCode() ?: 0)
      result = result * 37 + (exitClip?.hashCode() ?: 0)
      result = result * 37 + (loopClip?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The four strings always appear and pass through sanitize. Clips appear only when non-null, and
   * unknown bytes never appear. With every field at its default, the output lists the four strings
   * with empty values and no clips.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """lightJsFilePath=${sanitize(lightJsFilePath)}"""
    result += """flowTemplateFilePath=${sanitize(flowTemplateFilePath)}"""
    result += """transformFilePath=${sanitize(transformFilePath)}"""
    result += """transformFileContentKey=${sanitize(transformFileContentKey)}"""
    if (enterClip != null) result += """enterClip=$enterClip"""
    if (exitClip != null) result += """exitClip=$exitClip"""
    if (loopClip != null) result += """loopClip=$loopClip"""
    return result.joinToString(prefix = "StickerAnimation{", separator = ", ", postfix = "}")
  }

  /**
   * Any parameter left out keeps this object's value, including unknownFields. redact relies on
   * this, overriding only the clips and the unknown bytes.
   */
  fun copy(
    lightJsFilePath: String = this.lightJsFilePath,
    flowTemplateFilePath: String = this.flowTemplateFilePath,
    transformFilePath: String = this.transformFilePath,
    transformFileContentKey: String = this.transformFileContentKey,
    enterClip: StickerAnimationClip? = this.enterClip,
    exitClip: StickerAnimationClip? = this.exitClip,
    loopClip: StickerAnimationClip? = this.loopClip,
    unknownFields: ByteString = this.unknownFields
  ): StickerAnimation = StickerAnimation(lightJsFilePath, flowTemplateFilePath, transformFilePath,
      transformFileContentKey, enterClip, exitClip, loopClip, unknownFields)

  /**
   * The known fields start at the same defaults as the constructor, so fields never set on the
   * builder behave as if they were absent from the encoded form.
   */
  class Builder : Message.Builder<StickerAnimation, Builder>() {
    // @JvmField makes these fields assignable directly from Java, as an alternative to the chained
    // setters below.
    @JvmField
    var lightJsFilePath: String = ""

    @JvmField
    var flowTemplateFilePath: String = ""

    @JvmField
    var transformFilePath: String = ""

    @JvmField
    var transformFileContentKey: String = ""

    @JvmField
    var enterClip: StickerAnimationClip? = null

    @JvmField
    var exitClip: StickerAnimationClip? = null

    @JvmField
    var loopClip: StickerAnimationClip? = null

    // Each setter assigns its value and returns the same builder, so calls can be chained before
    // build().
    fun lightJsFilePath(lightJsFilePath: String): Builder {
      this.lightJsFilePath = lightJsFilePath
      return this
    }

    fun flowTemplateFilePath(flowTemplateFilePath: String): Builder {
      this.flowTemplateFilePath = flowTemplateFilePath
      return this
    }

    fun transformFilePath(transformFilePath: String): Builder {
      this.transformFilePath = transformFilePath
      return this
    }

    fun transformFileContentKey(transformFileContentKey: String): Builder {
      this.transformFileContentKey = transformFileContentKey
      return this
    }

    /**
     * 入场动画
     */
    fun enterClip(enterClip: StickerAnimationClip?): Builder {
      // Passing null clears the clip, and it is then omitted when encoding.
      this.enterClip = enterClip
      return this
    }

    /**
     * 出场动画
     */
    fun exitClip(exitClip: StickerAnimationClip?): Builder {
      this.exitClip = exitClip
      return this
    }

    /**
     * 自身动画
     */
    fun loopClip(loopClip: StickerAnimationClip?): Builder {
      this.loopClip = loopClip
      return this
    }

    // buildUnknownFields() takes in whatever addUnknownFields collected, so unknown bytes copied
    // in by newBuilder reach the new object.
    override fun build(): StickerAnimation = StickerAnimation(lightJsFilePath, flowTemplateFilePath,
        transformFilePath, transformFileContentKey, enterClip, exitClip, loopClip,
        buildUnknownFields())
  }

  companion object {
    const val serialVersionUID: Long = 0L

    /**
     * Length-delimited, proto3 adapter that every instance is constructed with. The annotations on
     * the clip fields point to StickerAnimationClip's adapter by name, in the same way that nested
     * messages use this one.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<StickerAnimation> = object :
        ProtoAdapter<StickerAnimation>(
      FieldEncoding.LENGTH_DELIMITED, 
      StickerAnimation::class, 
      "type.googleapis.com/publisher.StickerAnimation", 
      Syntax.PROTO_3, 
      null
    ) {
      // This must return exactly the number of bytes encode writes, using the same conditions and
      // tags, because an enclosing message writes this length as a prefix. For example, if only
      // tag 1 is set to a three-character ASCII path, the size is one key byte, one length byte
      // and three data bytes, which is 5.
      override fun encodedSize(value: StickerAnimation): Int {
        var size = value.unknownFields.size
        if (value.lightJsFilePath != "") size += STRING.encodedSizeWithTag(1, value.lightJsFilePath)
        if (value.flowTemplateFilePath != "") size += STRING.encodedSizeWithTag(2, value.flowTemplateFilePath)
        if (value.transformFilePath != "") size += STRING.encodedSizeWithTag(3, value.transformFilePath)
        if (value.transformFileContentKey != "") size += STRING.encodedSizeWithTag(4, value.transformFileContentKey)
        if (value.enterClip != null) size += StickerAnimationClip.ADAPTER.encodedSizeWithTag(5, value.enterClip)
        if (value.exitClip != null) size += StickerAnimationClip.ADAPTER.encodedSizeWithTag(6, value.exitClip)
        if (value.loopClip != null) size += StickerAnimationClip.ADAPTER.encodedSizeWithTag(7, value.loopClip)
        return size
      }

      // Fields are written in tag order, and unknown bytes are appended at the end. A decoded and
      // re-encoded message therefore keeps fields it does not recognize, but they move after the
      // known ones.
      override fun encode(writer: ProtoWriter, value: StickerAnimation) {
        if (value.lightJsFilePath != "") STRING.encodeWithTag(writer, 1, value.lightJsFilePath)
        if (value.flowTemplateFilePath != "") STRING.encodeWithTag(writer, 2, value.flowTemplateFilePath)
        if (value.transformFilePath != "") STRING.encodeWithTag(writer, 3, value.transformFilePath)
        if (value.transformFileContentKey != "") STRING.encodeWithTag(writer, 4, value.transformFileContentKey)
        if (value.enterClip != null) StickerAnimationClip.ADAPTER.encodeWithTag(writer, 5, value.enterClip)
        if (value.exitClip != null) StickerAnimationClip.ADAPTER.encodeWithTag(writer, 6, value.exitClip)
        if (value.loopClip != null) StickerAnimationClip.ADAPTER.encodeWithTag(writer, 7, value.loopClip)
        writer.writeBytes(value.unknownFields)
      }

      // The locals start at the defaults, so a tag missing from the input leaves that field at its
      // default. If a tag occurs more than once, each later occurrence replaces the earlier value.
      override fun decode(reader: ProtoReader): StickerAnimation {
        var lightJsFilePath: String = ""
        var flowTemplateFilePath: String = ""
        var transformFilePath: String = ""
        var transformFileContentKey: String = ""
        var enterClip: StickerAnimationClip? = null
        var exitClip: StickerAnimationClip? = null
        var loopClip: StickerAnimationClip? = null
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields. Between the
        // two calls, nextTag returns -1 once this message's bytes are used up.
        val unknownFields = reader.beginMessage()
        while (true) {
          // Unrecognized tags go to readUnknownField, which buffers them until
          // endMessageAndGetUnknownFields collects them for the result.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> lightJsFilePath = STRING.decode(reader)
            2 -> flowTemplateFilePath = STRING.decode(reader)
            3 -> transformFilePath = STRING.decode(reader)
            4 -> transformFileContentKey = STRING.decode(reader)
            5 -> enterClip = StickerAnimationClip.ADAPTER.decode(reader)
            6 -> exitClip = StickerAnimationClip.ADAPTER.decode(reader)
            7 -> loopClip = StickerAnimationClip.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StickerAnimation(
          lightJsFilePath = lightJsFilePath,
          flowTemplateFilePath = flowTemplateFilePath,
          transformFilePath = transformFilePath,
          transformFileContentKey = transformFileContentKey,
          enterClip = enterClip,
          exitClip = exitClip,
          loopClip = loopClip,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // The strings are kept as they are, each clip is redacted through its own adapter, and the
      // unknown bytes are dropped.
      override fun redact(value: StickerAnimation): StickerAnimation = value.copy(
        enterClip = value.enterClip?.let(StickerAnimationClip.ADAPTER::redact),
        exitClip = value.exitClip?.let(StickerAnimationClip.ADAPTER::redact),
        loopClip = value.loopClip?.let(StickerAnimationClip.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Built from ADAPTER, so writing an instance to a Parcel and reading it back goes through the
     * same encoding as above.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<StickerAnimation> = AndroidMessage.newCreator(ADAPTER)
  }
}

/*
 * Holds one sticker animation's settings as an immutable proto3 message, built on Wire, that can
 * also be passed through an Android Parcel. ADAPTER turns instances into bytes and back.
 * encodedSize and encode skip every field still at its default. decode rebuilds an instance from
 * tags 1 to 10 and parks any other tag in unknownFields. Builder, newBuilder and copy all carry
 * unknownFields along, so bytes this code does not understand survive a decode, edit and
 * re-encode.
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

import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Each property defaults to its proto3 identity value: an empty string, 0, false or
 * ANIMATION_TRANSFORM. Under OMIT_IDENTITY, a property left at that value is absent from the
 * encoded bytes and reads back as the same default.
 */
class StickerAnimationClip(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val materialId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val version: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.tencent.videocut.model.StickerAnimationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val type: StickerAnimationType = StickerAnimationType.ANIMATION_TRANSFORM,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val rootPath: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val pagFilePath: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  val duration: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY
  )
  val delay: Long = 0L,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val loopCount: Int = 0,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val categoryId: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  val pagNeedFitTrueSize: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StickerAnimationClip, StickerAnimationClip.Builder>(ADAPTER, unknownFields) {
  // Copies every field plus the stored unknown bytes into a fresh Builder, so build() on an
  // untouched builder yields an instance equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.materialId = materialId
    builder.version = version
    builder.type = type
    builder.rootPath = rootPath
    builder.pagFilePath = pagFilePath
    builder.duration = duration
    builder.delay = delay
    builder.loopCount = loopCount
    builder.categoryId = categoryId
    builder.pagNeedFitTrueSize = pagNeedFitTrueSize
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown bytes are compared too, so two clips with identical known fields still differ if only
  // one was decoded from input carrying an extra tag.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StickerAnimationClip) return false
    if (unknownFields != other.unknownFields) return false
    if (materialId != other.materialId) return false
    if (version != other.version) return false
    if (type != other.type) return false
    if (rootPath != other.rootPath) return false
    if (pagFilePath != other.pagFilePath) return false
    if (duration != other.duration) return false
    if (delay != other.delay) return false
    if (loopCount != other.loopCount) return false
    if (categoryId != other.categoryId) return false
    if (pagNeedFitTrueSize != other.pagNeedFitTrueSize) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message, where 0 means not yet computed, so a
    // clip whose hash really works out to 0 is recomputed on each call. Int fields are added as
    // they are and the rest through their own hashCode, and each step first multiplies the running
    // total by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + materialId.hashCode()
      result = result * 37 + version
      result = result * 37 + type.hashCode()
      result = result * 37 + rootPath.hashCode()
      result = result * 37 + pagFilePath.hashCode()
      result = result * 37 + duration.hashCode()
      result = result * 37 + delay.hashCode()
      result = result * 37 + loopCount
      result = result * 37 + categoryId.hashCode()
      result = result * 37 + pagNeedFitTrueSize.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through Wire's sanitize, while numbers, the enum name and the flag are
    // printed raw, giving StickerAnimationClip{materialId=..., version=0, ...}.
    result += """materialId=${sanitize(materialId)}"""
    result += """version=$version"""
    result += """type=$type"""
    result += """rootPath=${sanitize(rootPath)}"""
    result += """pagFilePath=${sanitize(pagFilePath)}"""
    result += """duration=$duration"""
    result += """delay=$delay"""
    result += """loopCount=$loopCount"""
    result += """categoryId=${sanitize(categoryId)}"""
    result += """pagNeedFitTrueSize=$pagNeedFitTrueSize"""
    return result.joinToString(prefix = "StickerAnimationClip{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value, including unknownFields; redact below
  // relies on this to change only the unknown bytes.
  fun copy(
    materialId: String = this.materialId,
    version: Int = this.version,
    type: StickerAnimationType = this.type,
    rootPath: String = this.rootPath,
    pagFilePath: String = this.pagFilePath,
    duration: Long = this.duration,
    delay: Long = this.delay,
    loopCount: Int = this.loopCount,
    categoryId: String = this.categoryId,
    pagNeedFitTrueSize: Boolean = this.pagNeedFitTrueSize,
    unknownFields: ByteString = this.unknownFields
  ): StickerAnimationClip = StickerAnimationClip(materialId, version, type, rootPath, pagFilePath,
      duration, delay, loopCount, categoryId, pagNeedFitTrueSize, unknownFields)

  class Builder : Message.Builder<StickerAnimationClip, Builder>() {
    // Builder fields are public Java fields that start at the same defaults as the constructor, so
    // a field that is never set is left out of the encoding.
    @JvmField
    var materialId: String = ""

    @JvmField
    var version: Int = 0

    @JvmField
    var type: StickerAnimationType = StickerAnimationType.ANIMATION_TRANSFORM

    @JvmField
    var rootPath: String = ""

    @JvmField
    var pagFilePath: String = ""

    @JvmField
    var duration: Long = 0L

    @JvmField
    var delay: Long = 0L

    @JvmField
    var loopCount: Int = 0

    @JvmField
    var categoryId: String = ""

    @JvmField
    var pagNeedFitTrueSize: Boolean = false

    fun materialId(materialId: String): Builder {
      this.materialId = materialId
      return this
    }

    fun version(version: Int): Builder {
      this.version = version
      return this
    }

    fun type(type: StickerAnimationType): Builder {
      this.type = type
      return this
    }

    fun rootPath(rootPath: String): Builder {
      this.rootPath = rootPath
      return this
    }

    fun pagFilePath(pagFilePath: String): Builder {
      this.pagFilePath = pagFilePath
      return this
    }

    fun duration(duration: Long): Builder {
      this.duration = duration
      return this
    }

    fun delay(delay: Long): Builder {
      this.delay = delay
      return this
    }

    fun loopCount(loopCount: Int): Builder {
      this.loopCount = loopCount
      return this
    }

    fun categoryId(categoryId: String): Builder {
      this.categoryId = categoryId
      return this
    }

    fun pagNeedFitTrueSize(pagNeedFitTrueSize: Boolean): Builder {
      this.pagNeedFitTrueSize = pagNeedFitTrueSize
      return this
    }

    // buildUnknownFields returns whatever was passed to addUnknownFields, for example by
    // newBuilder.
    override fun build(): StickerAnimationClip = StickerAnimationClip(materialId, version, type,
        rootPath, pagFilePath, duration, delay, loopCount, categoryId, pagNeedFitTrueSize,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StickerAnimationClip> = object :
        ProtoAdapter<StickerAnimationClip>(FieldEncoding.LENGTH_DELIMITED,
        StickerAnimationClip::class, "type.googleapis.com/publisher.StickerAnimationClip",
        Syntax.PROTO_3, null) {
      override fun encodedSize(value: StickerAnimationClip): Int {
        // Must test exactly the same conditions as encode, field by field, or the length prefix
        // written for a nested clip would not match the bytes that follow. Starts from the raw
        // unknown bytes, which encode appends unchanged.
        var size = value.unknownFields.size
        // Example: materialId "ab" costs 1 key byte, 1 length byte and 2 bytes of text, 4 in all.
        if (value.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.materialId)
        if (value.version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.version)
        if (value.type != StickerAnimationType.ANIMATION_TRANSFORM)
            size += StickerAnimationType.ADAPTER.encodedSizeWithTag(3, value.type)
        if (value.rootPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.rootPath)
        if (value.pagFilePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.pagFilePath)
        // A negative duration or delay still counts, and it takes a 10-byte varint plus its key
        // byte.
        if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
            value.duration)
        if (value.delay != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.delay)
        if (value.loopCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8,
            value.loopCount)
        if (value.categoryId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.categoryId)
        // Only true is written; tag 10 has key byte 80 (10 shl 3, varint type 0) plus one value
        // byte, so a true flag adds 2.
        if (value.pagNeedFitTrueSize) size += ProtoAdapter.BOOL.encodedSizeWithTag(10,
            value.pagNeedFitTrueSize)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StickerAnimationClip) {
        if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.materialId)
        if (value.version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version)
        if (value.type != StickerAnimationType.ANIMATION_TRANSFORM)
            StickerAnimationType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.rootPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rootPath)
        if (value.pagFilePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pagFilePath)
        if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.duration)
        if (value.delay != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.delay)
        if (value.loopCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.loopCount)
        if (value.categoryId != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.categoryId)
        if (value.pagNeedFitTrueSize) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
            value.pagNeedFitTrueSize)
        // Unknown bytes go last, after the known fields in tag order, so a re-encoded clip may not
        // match its input byte for byte.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StickerAnimationClip {
        // Locals start at the defaults, so a tag missing from the input leaves its field at the
        // value the encoder would have omitted.
        var materialId: String = ""
        var version: Int = 0
        var type: StickerAnimationType = StickerAnimationType.ANIMATION_TRANSFORM
        var rootPath: String = ""
        var pagFilePath: String = ""
        var duration: Long = 0L
        var delay: Long = 0L
        var loopCount: Int = 0
        var categoryId: String = ""
        var pagNeedFitTrueSize: Boolean = false
        // The same token must be passed to endMessageAndGetUnknownFields. The loop runs until
        // nextTag reports -1 at the end of this message.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // A tag that appears more than once overwrites the earlier value, so the last
            // occurrence wins.
            1 -> materialId = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.INT32.decode(reader)
            // A number with no matching constant, such as 7, makes the enum adapter throw. The raw
            // number is then stored as an unknown varint on tag 3, so it is written back on
            // re-encode, and type keeps its previous value.
            3 -> try {
              type = StickerAnimationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> rootPath = ProtoAdapter.STRING.decode(reader)
            5 -> pagFilePath = ProtoAdapter.STRING.decode(reader)
            6 -> duration = ProtoAdapter.INT64.decode(reader)
            7 -> delay = ProtoAdapter.INT64.decode(reader)
            8 -> loopCount = ProtoAdapter.INT32.decode(reader)
            9 -> categoryId = ProtoAdapter.STRING.decode(reader)
            10 -> pagNeedFitTrueSize = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StickerAnimationClip(materialId, version, type, rootPath, pagFilePath, duration,
            delay, loopCount, categoryId, pagNeedFitTrueSize,
            reader.endMessageAndGetUnknownFields(token))
      }

      // No field is marked redacted, so this keeps every known field and discards only the unknown
      // bytes.
      override fun redact(value: StickerAnimationClip): StickerAnimationClip = value.copy(
          unknownFields = ByteString.EMPTY)
    }

    /**
     * Parcels carry the clip as its ADAPTER encoding, so parceling follows the same
     * default-omission and unknown-field rules.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<StickerAnimationClip> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds one set of beauty-effect settings (a string uuid and six float strengths) as an immutable
 * proto3 message, with the Wire plumbing to build, compare, print, serialize and parcel it. The
 * Builder gathers values in mutable fields, and build() freezes them into a new message;
 * newBuilder() and copy() go the other way from an existing instance. The companion ADAPTER does
 * the binary encoding, and both Parcelable support and the Message base class depend on it. Fields
 * equal to their proto3 default (empty string, 0f) are left out of the encoding and come back as
 * those defaults on decode. Tags the decoder does not recognize are kept in unknownFields and
 * written back out after the known fields.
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
 * Wire message holding the strengths of the beauty effects.
 */
class BeautyModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val uuid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val skinColorSlider: Float = 0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val imageContrastAlpha: Float = 0f,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val eyePouchAlpha: Float = 0f,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val wrinkleAlpha: Float = 0f,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val eyeLightenAlpha: Float = 0f,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val faceFeatureTeethLutAlpha: Float = 0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BeautyModel, BeautyModel.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown-field bytes, so calling build() on the returned builder
   * without changes gives a message that equals this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uuid = uuid
    builder.skinColorSlider = skinColorSlider
    builder.imageContrastAlpha = imageContrastAlpha
    builder.eyePouchAlpha = eyePouchAlpha
    builder.wrinkleAlpha = wrinkleAlpha
    builder.eyeLightenAlpha = eyeLightenAlpha
    builder.faceFeatureTeethLutAlpha = faceFeatureTeethLutAlpha
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two messages with the same settings but different
   * unrecognized tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BeautyModel) return false
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (skinColorSlider != other.skinColorSlider) return false
    if (imageContrastAlpha != other.imageContrastAlpha) return false
    if (eyePouchAlpha != other.eyePouchAlpha) return false
    if (wrinkleAlpha != other.wrinkleAlpha) return false
    if (eyeLightenAlpha != other.eyeLightenAlpha) return false
    if (faceFeatureTeethLutAlpha != other.faceFeatureTeethLutAlpha) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 means not yet computed. If a message really
   * hashes to 0, it is recomputed on every call but still comes out the same.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so the
      // order of the fields changes the result.
      result = result * 37 + uuid.hashCode()
      result = result * 37 + skinColorSlider.hashCode()
      result = result * 37 + imageContrastAlpha.hashCode()
      result = result * 37 + eyePouchAlpha.hashCode()
      result = result * 37 + wrinkleAlpha.hashCode()
      result = result * 37 + eyeLightenAlpha.hashCode()
      result = result * 37 + faceFeatureTeethLutAlpha.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only the uuid goes through Wire's sanitize helper; the floats are printed directly, so a
   * skinColorSlider of 0.5 shows as skinColorSlider=0.5.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uuid=${sanitize(uuid)}"""
    result += """skinColorSlider=$skinColorSlider"""
    result += """imageContrastAlpha=$imageContrastAlpha"""
    result += """eyePouchAlpha=$eyePouchAlpha"""
    result += """wrinkleAlpha=$wrinkleAlpha"""
    result += """eyeLightenAlpha=$eyeLightenAlpha"""
    result += """faceFeatureTeethLutAlpha=$faceFeatureTeethLutAlpha"""
    return result.joinToString(prefix = "BeautyModel{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only what changes. redact() uses
   * this to replace just the unknown fields.
   */
  fun copy(
    uuid: String = this.uuid,
    skinColorSlider: Float = this.skinColorSlider,
    imageContrastAlpha: Float = this.imageContrastAlpha,
    eyePouchAlpha: Float = this.eyePouchAlpha,
    wrinkleAlpha: Float = this.wrinkleAlpha,
    eyeLightenAlpha: Float = this.eyeLightenAlpha,
    faceFeatureTeethLutAlpha: Float = this.faceFeatureTeethLutAlpha,
    unknownFields: ByteString = this.unknownFields
  ): BeautyModel = BeautyModel(
  uuid,
  skinColorSlider,
  imageContrastAlpha,
  eyePouchAlpha,
  wrinkleAlpha,
  eyeLightenAlpha,
  faceFeatureTeethLutAlpha,
  unknownFields
  )

  /**
   * The mutable fields start at the same proto3 defaults as the message constructor, so a builder
   * left untouched builds a default message.
   */
  class Builder : Message.Builder<BeautyModel, Builder>() {
    @JvmField
    var uuid: String = ""

    @JvmField
    var skinColorSlider: Float = 0f

    @JvmField
    var imageContrastAlpha: Float = 0f

    @JvmField
    var eyePouchAlpha: Float = 0f

    @JvmField
    var wrinkleAlpha: Float = 0f

    @JvmField
    var eyeLightenAlpha: Float = 0f

    @JvmField
    var faceFeatureTeethLutAlpha: Float = 0f

    // Each setter returns the same builder, so calls can be chained, for example
    // Builder().uuid(id).wrinkleAlpha(0.3f).build().
    fun uuid(uuid: String): Builder {
      this.uuid = uuid
      return this
    }

    fun skinColorSlider(skinColorSlider: Float): Builder {
      this.skinColorSlider = skinColorSlider
      return this
    }

    fun imageContrastAlpha(imageContrastAlpha: Float): Builder {
      this.imageContrastAlpha = imageContrastAlpha
      return this
    }

    fun eyePouchAlpha(eyePouchAlpha: Float): Builder {
      this.eyePouchAlpha = eyePouchAlpha
      return this
    }

    fun wrinkleAlpha(wrinkleAlpha: Float): Builder {
      this.wrinkleAlpha = wrinkleAlpha
      return this
    }

    fun eyeLightenAlpha(eyeLightenAlpha: Float): Builder {
      this.eyeLightenAlpha = eyeLightenAlpha
      return this
    }

    fun faceFeatureTeethLutAlpha(faceFeatureTeethLutAlpha: Float): Builder {
      this.faceFeatureTeethLutAlpha = faceFeatureTeethLutAlpha
      return this
    }

    // buildUnknownFields() returns whatever was added through addUnknownFields, which is how
    // newBuilder() passes unrecognized tags through a rebuild.
    override fun build(): BeautyModel = BeautyModel(
    uuid,
    skinColorSlider,
    imageContrastAlpha,
    eyePouchAlpha,
    wrinkleAlpha,
    eyeLightenAlpha,
    faceFeatureTeethLutAlpha,
    buildUnknownFields()
    )
  }

  companion object {
    /**
     * The adapter is length-delimited because the message is embedded as a byte block, and the
     * type URL and proto3 syntax identify it to Wire.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BeautyModel> = object : ProtoAdapter<BeautyModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      BeautyModel::class, 
      "type.googleapis.com/publisher.BeautyModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // This must skip exactly the fields that encode() skips, or the size declared ahead of an
      // embedded message will not match the bytes written. A nonzero float adds 5 bytes: one tag
      // byte (field 2 with fixed32 wire type gives 21, which fits in one varint byte) plus 4 bytes
      // of value.
      override fun encodedSize(value: BeautyModel): Int {
        var size = value.unknownFields.size
        // A string costs tag plus length varint plus UTF-8 bytes, so a 36-character ASCII uuid
        // adds 1 + 1 + 36 = 38.
        if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        if (value.skinColorSlider != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2,
            value.skinColorSlider)
        if (value.imageContrastAlpha != 0f) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.imageContrastAlpha)
        if (value.eyePouchAlpha != 0f) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.eyePouchAlpha)
        if (value.wrinkleAlpha != 0f) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.wrinkleAlpha)
        if (value.eyeLightenAlpha != 0f) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.eyeLightenAlpha)
        if (value.faceFeatureTeethLutAlpha != 0f) size +=
            ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.faceFeatureTeethLutAlpha)
        return size
      }

      // Known fields are written in tag order and the kept unknown bytes go last. Because -0f !=
      // 0f is false, a negative zero is skipped like 0f and decodes as positive 0f.
      override fun encode(writer: ProtoWriter, value: BeautyModel) {
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        if (value.skinColorSlider != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2,
            value.skinColorSlider)
        if (value.imageContrastAlpha != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
            value.imageContrastAlpha)
        if (value.eyePouchAlpha != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4,
            value.eyePouchAlpha)
        if (value.wrinkleAlpha != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.wrinkleAlpha)
        if (value.eyeLightenAlpha != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6,
            value.eyeLightenAlpha)
        if (value.faceFeatureTeethLutAlpha != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7,
            value.faceFeatureTeethLutAlpha)
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts at its proto3 default, so a field missing from the input stays at that
      // default.
      override fun decode(reader: ProtoReader): BeautyModel {
        var uuid: String = ""
        var skinColorSlider: Float = 0f
        var imageContrastAlpha: Float = 0f
        var eyePouchAlpha: Float = 0f
        var wrinkleAlpha: Float = 0f
        var eyeLightenAlpha: Float = 0f
        var faceFeatureTeethLutAlpha: Float = 0f
        // forEachTag calls the block once per tag in the stream and returns the bytes of every
        // field handed to readUnknownField. If a known tag appears more than once, the last value
        // read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuid = ProtoAdapter.STRING.decode(reader)
            2 -> skinColorSlider = ProtoAdapter.FLOAT.decode(reader)
            3 -> imageContrastAlpha = ProtoAdapter.FLOAT.decode(reader)
            4 -> eyePouchAlpha = ProtoAdapter.FLOAT.decode(reader)
            5 -> wrinkleAlpha = ProtoAdapter.FLOAT.decode(reader)
            6 -> eyeLightenAlpha = ProtoAdapter.FLOAT.decode(reader)
            7 -> faceFeatureTeethLutAlpha = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded value tied to its constructor parameter, whatever
        // order the parameters are listed in.
        return BeautyModel(
          uuid = uuid,
          skinColorSlider = skinColorSlider,
          imageContrastAlpha = imageContrastAlpha,
          eyePouchAlpha = eyePouchAlpha,
          wrinkleAlpha = wrinkleAlpha,
          eyeLightenAlpha = eyeLightenAlpha,
          faceFeatureTeethLutAlpha = faceFeatureTeethLutAlpha,
          unknownFields = unknownFields
        )
      }

      // None of the fields is marked for redaction, so only the unknown-field bytes are dropped
      // and all seven settings survive.
      override fun redact(value: BeautyModel): BeautyModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    const val serialVersionUID: Long = 0L
    /**
     * The creator is built from ADAPTER, so writing to and reading from a Parcel go through the
     * same encoding as encode() and decode().
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BeautyModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

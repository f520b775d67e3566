/*
 * Holds one set of picture-adjustment settings as an immutable proto3 message built on the Wire
 * runtime: an optional nested BasicEffectInfo plus fifteen float values. Instances come from the
 * constructor, from copy, from a Builder, or from ADAPTER.decode. ADAPTER.encode and encodedSize
 * turn them back into wire bytes and skip any field left at its default. Fields the decoder does
 * not recognise travel along in unknownFields, so re-encoding keeps them. CREATOR reuses ADAPTER,
 * so Android parcels carry the same encoded bytes. equals, hashCode, toString, newBuilder, copy
 * and the adapter all walk the same field list and must be changed together when a field is added.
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

/**
 * Each constructor parameter pairs a property with its proto tag and adapter. OMIT_IDENTITY means
 * a value equal to the proto3 default (null for the nested message, 0.0f for a float) is treated
 * as unset and is not written. The tag numbers are the wire contract: renaming a property is
 * harmless, but changing a tag breaks the reading of data that was encoded earlier.
 */
class AdjustmentItem(
  @field:WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.BasicEffectInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val basicEffectInfo: BasicEffectInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val brightValue: Float = 0.0f,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val contrastValue: Float = 0.0f,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val saturationValue: Float = 0.0f,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val lightValue: Float = 0.0f,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val colorTempValue: Float = 0.0f,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val tonalValue: Float = 0.0f,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val sharpenValue: Float = 0.0f,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val darkCornerValue: Float = 0.0f,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val highlightValue: Float = 0.0f,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val shadowValue: Float = 0.0f,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val fadeValue: Float = 0.0f,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val grainValue: Float = 0.0f,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val vibranceValue: Float = 0.0f,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val clarityValue: Float = 0.0f,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  val vignetteValue: Float = 0.0f,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AdjustmentItem, AdjustmentItem.Builder>(ADAPTER, unknownFields) {
  // Returns a new instance with the named arguments replaced and every other field, unknownFields
  // included, taken from this one. For example, copy(brightValue = 0.5f) changes only that value.
  // redact below relies on this to swap just two fields.
  fun copy(
    basicEffectInfo: BasicEffectInfo? = this.basicEffectInfo,
    brightValue: Float = this.brightValue,
    contrastValue: Float = this.contrastValue,
    saturationValue: Float = this.saturationValue,
    lightValue: Float = this.lightValue,
    colorTempValue: Float = this.colorTempValue,
    tonalValue: Float = this.tonalValue,
    sharpenValue: Float = this.sharpenValue,
    darkCornerValue: Float = this.darkCornerValue,
    highlightValue: Float = this.highlightValue,
    shadowValue: Float = this.shadowValue,
    fadeValue: Float = this.fadeValue,
    grainValue: Float = this.grainValue,
    vibranceValue: Float = this.vibranceValue,
    clarityValue: Float = this.clarityValue,
    vignetteValue: Float = this.vignetteValue,
    unknownFields: ByteString = this.unknownFields
  ): AdjustmentItem = AdjustmentItem(basicEffectInfo, brightValue, contrastValue,
      saturationValue, lightValue, colorTempValue, tonalValue, sharpenValue,
      darkCornerValue, highlightValue, shadowValue, fadeValue, grainValue,
      vibranceValue, clarityValue, vignetteValue, unknownFields)

  // Two items are equal only when they carry the same unknownFields bytes as well as equal known
  // fields. So a decoded message holding extra unrecognised tags does not equal one built locally
  // with the same values.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AdjustmentItem) return false
    if (unknownFields != other.unknownFields) return false
    if (basicEffectInfo != other.basicEffectInfo) return false
    // These float checks are IEEE comparisons on primitives. So 0.0f counts as equal to -0.0f
    // here, while a NaN value never equals itself, apart from the identity check at the top.
    if (brightValue != other.brightValue) return false
    if (contrastValue != other.contrastValue) return false
    if (saturationValue != other.saturationValue) return false
    if (lightValue != other.lightValue) return false
    if (colorTempValue != other.colorTempValue) return false
    if (tonalValue != other.tonalValue) return false
    if (sharpenValue != other.sharpenValue) return false
    if (darkCornerValue != other.darkCornerValue) return false
    if (highlightValue != other.highlightValue) return false
    if (shadowValue != other.shadowValue) return false
    if (fadeValue != other.fadeValue) return false
    if (grainValue != other.grainValue) return false
    if (vibranceValue != other.vibranceValue) return false
    if (clarityValue != other.clarityValue) return false
    if (vignetteValue != other.vignetteValue) return false
    return true
  }

  // Computes the hash once and stores it in the hashCode field inherited from Message, and later
  // calls return the stored value. Caching works because every property is a val.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero doubles as "not computed yet", so an item whose hash happens to be zero is rehashed on
    // each call, with the same result each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so field
      // order matters. With a running value of 2 and a next hash of 5, the result is 2 * 37 + 5 =
      // 79. A null basicEffectInfo adds 0.
      result = result * 37 + (basicEffectInfo?.hashCode() ?: 0)
      result = result * 37 + brightValue.hashCode()
      result = result * 37 + contrastValue.hashCode()
      result = result * 37 + saturationValue.hashCode()
      result = result * 37 + lightValue.hashCode()
      result = result * 37 + colorTempValue.hashCode()
      result = result * 37 + tonalValue.hashCode()
      result = result * 37 + sharpenValue.hashCode()
      result = result * 37 + darkCornerValue.hashCode()
      result = result * 37 + highlightValue.hashCode()
      result = result * 37 + shadowValue.hashCode()
      result = result * 37 + fadeValue.hashCode()
      result = result * 37 + grainValue.hashCode()
      result = result * 37 + vibranceValue.hashCode()
      result = result * 37 + clarityValue.hashCode()
      result = result * 37 + vignetteValue.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds "AdjustmentItem{...}" from a list of name=value parts joined by commas. basicEffectInfo
  // appears only when it is set, while all fifteen floats are always listed, zeros included.
  // Unknown fields are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (basicEffectInfo != null) result += """basicEffectInfo=$basicEffectInfo"""
    result += """brightValue=$brightValue"""
    result += """contrastValue=$contrastValue"""
    result += """saturationValue=$saturationValue"""
    result += """lightValue=$lightValue"""
    result += """colorTempValue=$colorTempValue"""
    result += """tonalValue=$tonalValue"""
    result += """sharpenValue=$sharpenValue"""
    result += """darkCornerValue=$darkCornerValue"""
    result += """highlightValue=$highlightValue"""
    result += """shadowValue=$shadowValue"""
    result += """fadeValue=$fadeValue"""
    result += """grainValue=$grainValue"""
    result += """vibranceValue=$vibranceValue"""
    result += """clarityValue=$clarityValue"""
    result += """vignetteValue=$vignetteValue"""
    return result.joinToString(prefix = "AdjustmentItem{", separator = ", ", postfix = "}")
  }

  // Copies every field, plus the raw unknown fields, into a fresh mutable Builder. Edits on the
  // builder never touch this immutable item, and build() on an unedited builder gives an item
  // equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.basicEffectInfo = basicEffectInfo
    builder.brightValue = brightValue
    builder.contrastValue = contrastValue
    builder.saturationValue = saturationValue
    builder.lightValue = lightValue
    builder.colorTempValue = colorTempValue
    builder.tonalValue = tonalValue
    builder.sharpenValue = sharpenValue
    builder.darkCornerValue = darkCornerValue
    builder.highlightValue = highlightValue
    builder.shadowValue = shadowValue
    builder.fadeValue = fadeValue
    builder.grainValue = grainValue
    builder.vibranceValue = vibranceValue
    builder.clarityValue = clarityValue
    builder.vignetteValue = vignetteValue
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Mutable counterpart used for step-by-step construction. Its fields start at the same defaults
  // as the constructor, so build() on an untouched Builder gives an item equal to AdjustmentItem()
  // apart from any unknown fields that were added.
  class Builder : Message.Builder<AdjustmentItem, Builder>() {
    /**
     * The fields are public through JvmField, so Java callers can set them directly. The setters
     * below do the same thing and return this Builder so calls can be chained.
     */
    @JvmField
    var basicEffectInfo: BasicEffectInfo? = null

    @JvmField
    var brightValue: Float = 0.0f

    @JvmField
    var contrastValue: Float = 0.0f

    @JvmField
    var saturationValue: Float = 0.0f

    @JvmField
    var lightValue: Float = 0.0f

    @JvmField
    var colorTempValue: Float = 0.0f

    @JvmField
    var tonalValue: Float = 0.0f

    @JvmField
    var sharpenValue: Float = 0.0f

    @JvmField
    var darkCornerValue: Float = 0.0f

    @JvmField
    var highlightValue: Float = 0.0f

    @JvmField
    var shadowValue: Float = 0.0f

    @JvmField
    var fadeValue: Float = 0.0f

    @JvmField
    var grainValue: Float = 0.0f

    @JvmField
    var vibranceValue: Float = 0.0f

    @JvmField
    var clarityValue: Float = 0.0f

    @JvmField
    var vignetteValue: Float = 0.0f

    /**
     * Passing null clears the nested message, which is then left out of the encoding.
     */
    fun basicEffectInfo(basicEffectInfo: BasicEffectInfo?): Builder {
      this.basicEffectInfo = basicEffectInfo
      return this
    }

    fun brightValue(brightValue: Float): Builder {
      this.brightValue = brightValue
      return this
    }

    fun contrastValue(contrastValue: Float): Builder {
      this.contrastValue = contrastValue
      return this
    }

    fun saturationValue(saturationValue: Float): Builder {
      this.saturationValue = saturationValue
      return this
    }

    fun lightValue(lightValue: Float): Builder {
      this.lightValue = lightValue
      return this
    }

    fun colorTempValue(colorTempValue: Float): Builder {
      this.colorTempValue = colorTempValue
      return this
    }

    fun tonalValue(tonalValue: Float): Builder {
      this.tonalValue = tonalValue
      return this
    }

    fun sharpenValue(sharpenValue: Float): Builder {
      this.sharpenValue = sharpenValue
      return this
    }

    fun darkCornerValue(darkCornerValue: Float): Builder {
      this.darkCornerValue = darkCornerValue
      return this
    }

    fun highlightValue(highlightValue: Float): Builder {
      this.highlightValue = highlightValue
      return this
    }

    fun shadowValue(shadowValue: Float): Builder {
      this.shadowValue = shadowValue
      return this
    }

    fun fadeValue(fadeValue: Float): Builder {
      this.fadeValue = fadeValue
      return this
    }

    fun grainValue(grainValue: Float): Builder {
      this.grainValue = grainValue
      return this
    }

    fun vibranceValue(vibranceValue: Float): Builder {
      this.vibranceValue = vibranceValue
      return this
    }

    fun clarityValue(clarityValue: Float): Builder {
      this.clarityValue = clarityValue
      return this
    }

    fun vignetteValue(vignetteValue: Float): Builder {
      this.vignetteValue = vignetteValue
      return this
    }

    /**
     * Freezes the current builder values into a new immutable item. buildUnknownFields packs
     * whatever unknown fields were added, such as those copied in by newBuilder.
     */
    override fun build(): AdjustmentItem = AdjustmentItem(
      basicEffectInfo = basicEffectInfo,
      brightValue = brightValue,
      contrastValue = contrastValue,
      saturationValue = saturationValue,
      lightValue = lightValue,
      colorTempValue = colorTempValue,
      tonalValue = tonalValue,
      sharpenValue = sharpenValue,
      darkCornerValue = darkCornerValue,
      highlightValue = highlightValue,
      shadowValue = shadowValue,
      fadeValue = fadeValue,
      grainValue = grainValue,
      vibranceValue = vibranceValue,
      clarityValue = clarityValue,
      vignetteValue = vignetteValue,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Fixed serial version for the Serializable support that the Wire Message base class provides.
     */
    const val serialVersionUID: Long = 0L

    /**
     * Single codec for this message. LENGTH_DELIMITED is how the message is framed when nested
     * inside another message, the type URL string names it where a type URL is needed, and PROTO_3
     * selects proto3 default handling. encodedSize, encode and decode below must agree on the same
     * tags and skip tests.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AdjustmentItem> = object : ProtoAdapter<AdjustmentItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      AdjustmentItem::class, 
      "type.googleapis.com/tvc.protocol.template.AdjustmentItem", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must return exactly the number of bytes that encode writes, because a length-delimited
      // message is prefixed with this size when nested. The nested message adds its key, a length
      // varint and its own size. Each float is fixed 32-bit: tags 2 through 15 take a one-byte key
      // plus four bytes, 5 in all, while tag 16 needs a two-byte key, 6 in all. Example: with only
      // brightValue = 1.0f and vignetteValue = 2.0f set and no unknown fields, the size is 5 + 6 =
      // 11.
      override fun encodedSize(value: AdjustmentItem): Int {
        var size = value.unknownFields.size
        if (value.basicEffectInfo != null) size +=
            BasicEffectInfo.ADAPTER.encodedSizeWithTag(1, value.basicEffectInfo)
        // The != 0.0f test also skips -0.0f, because IEEE comparison treats it as zero. So a
        // negative zero is never written and decodes as 0.0f, while NaN passes the test and is
        // written.
        if (value.brightValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2,
            value.brightValue)
        if (value.contrastValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3,
            value.contrastValue)
        if (value.saturationValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4,
            value.saturationValue)
        if (value.lightValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5,
            value.lightValue)
        if (value.colorTempValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6,
            value.colorTempValue)
        if (value.tonalValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7,
            value.tonalValue)
        if (value.sharpenValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8,
            value.sharpenValue)
        if (value.darkCornerValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(9,
            value.darkCornerValue)
        if (value.highlightValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(10,
            value.highlightValue)
        if (value.shadowValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(11,
            value.shadowValue)
        if (value.fadeValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(12,
            value.fadeValue)
        if (value.grainValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(13,
            value.grainValue)
        if (value.vibranceValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(14,
            value.vibranceValue)
        if (value.clarityValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(15,
            value.clarityValue)
        if (value.vignetteValue != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(16,
            value.vignetteValue)
        return size
      }

      // Writes the present fields in ascending tag order, using the same skip tests as
      // encodedSize. It then appends the unknown fields unchanged at the end, so a round trip
      // keeps tags this code does not know, though they now come after the known ones.
      override fun encode(writer: ProtoWriter, value: AdjustmentItem) {
        if (value.basicEffectInfo != null)
            BasicEffectInfo.ADAPTER.encodeWithTag(writer, 1, value.basicEffectInfo)
        if (value.brightValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2,
            value.brightValue)
        if (value.contrastValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3,
            value.contrastValue)
        if (value.saturationValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4,
            value.saturationValue)
        if (value.lightValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5,
            value.lightValue)
        if (value.colorTempValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6,
            value.colorTempValue)
        if (value.tonalValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7,
            value.tonalValue)
        if (value.sharpenValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 8,
            value.sharpenValue)
        if (value.darkCornerValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 9,
            value.darkCornerValue)
        if (value.highlightValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 10,
            value.highlightValue)
        if (value.shadowValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 11,
            value.shadowValue)
        if (value.fadeValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 12,
            value.fadeValue)
        if (value.grainValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 13,
            value.grainValue)
        if (value.vibranceValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 14,
            value.vibranceValue)
        if (value.clarityValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 15,
            value.clarityValue)
        if (value.vignetteValue != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 16,
            value.vignetteValue)
        // Stays last and matches the unknownFields size that encodedSize counts first. Without it,
        // unrecognised tags would be lost and the counted size would no longer match the bytes
        // written.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at its proto3 default, so a tag missing from the input leaves that
      // default in place. An empty message decodes to an item equal to AdjustmentItem().
      override fun decode(reader: ProtoReader): AdjustmentItem {
        var basicEffectInfo: BasicEffectInfo? = null
        var brightValue: Float = 0.0f
        var contrastValue: Float = 0.0f
        var saturationValue: Float = 0.0f
        var lightValue: Float = 0.0f
        var colorTempValue: Float = 0.0f
        var tonalValue: Float = 0.0f
        var sharpenValue: Float = 0.0f
        var darkCornerValue: Float = 0.0f
        var highlightValue: Float = 0.0f
        var shadowValue: Float = 0.0f
        var fadeValue: Float = 0.0f
        var grainValue: Float = 0.0f
        var vibranceValue: Float = 0.0f
        var clarityValue: Float = 0.0f
        var vignetteValue: Float = 0.0f
        // beginMessage returns a token that endMessageAndGetUnknownFields needs below. The two
        // calls bracket this message's bytes, so reads inside the loop stop at the end of this
        // message.
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message. If a tag repeats, the later value
          // replaces the earlier one, even for the nested message at tag 1, which is replaced, not
          // merged. Any other tag is kept by readUnknownField instead of being discarded.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> basicEffectInfo = BasicEffectInfo.ADAPTER.decode(reader)
            2 -> brightValue = ProtoAdapter.FLOAT.decode(reader)
            3 -> contrastValue = ProtoAdapter.FLOAT.decode(reader)
            4 -> saturationValue = ProtoAdapter.FLOAT.decode(reader)
            5 -> lightValue = ProtoAdapter.FLOAT.decode(reader)
            6 -> colorTempValue = ProtoAdapter.FLOAT.decode(reader)
            7 -> tonalValue = ProtoAdapter.FLOAT.decode(reader)
            8 -> sharpenValue = ProtoAdapter.FLOAT.decode(reader)
            9 -> darkCornerValue = ProtoAdapter.FLOAT.decode(reader)
            10 -> highlightValue = ProtoAdapter.FLOAT.decode(reader)
            11 -> shadowValue = ProtoAdapter.FLOAT.decode(reader)
            12 -> fadeValue = ProtoAdapter.FLOAT.decode(reader)
            13 -> grainValue = ProtoAdapter.FLOAT.decode(reader)
            14 -> vibranceValue = ProtoAdapter.FLOAT.decode(reader)
            15 -> clarityValue = ProtoAdapter.FLOAT.decode(reader)
            16 -> vignetteValue = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the item only after all tags have been read, and passes in the collected unknown
        // field bytes so that encode can write them back.
        return AdjustmentItem(
          basicEffectInfo = basicEffectInfo,
          brightValue = brightValue,
          contrastValue = contrastValue,
          saturationValue = saturationValue,
          lightValue = lightValue,
          colorTempValue = colorTempValue,
          tonalValue = tonalValue,
          sharpenValue = sharpenValue,
          darkCornerValue = darkCornerValue,
          highlightValue = highlightValue,
          shadowValue = shadowValue,
          fadeValue = fadeValue,
          grainValue = grainValue,
          vibranceValue = vibranceValue,
          clarityValue = clarityValue,
          vignetteValue = vignetteValue,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Returns a copy where the nested message is redacted through its own adapter and the
      // unknown fields are cleared. The fifteen floats pass through unchanged, since copy keeps
      // every field not named here.
      override fun redact(value: AdjustmentItem): AdjustmentItem = value.copy(
        basicEffectInfo = value.basicEffectInfo?.let(BasicEffectInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable factory built on ADAPTER. An item sent through a Parcel is written as its encoded
     * bytes and read back with decode, so unknown fields survive the trip.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AdjustmentItem> = AndroidMessage.newCreator(ADAPTER)
  }
}

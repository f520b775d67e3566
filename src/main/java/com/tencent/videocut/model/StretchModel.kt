/*
 * Holds one immutable proto3 message made of a uuid string and fourteen float values, and lets it
 * be serialized with Wire and passed as an Android Parcelable. Instances come from the
 * constructor, from copy, from Builder.build() or from the adapter's decode. newBuilder() turns an
 * instance back into a mutable Builder. The companion ADAPTER writes each non-default field under
 * its tag and then appends the raw bytes of any unrecognized fields kept from an earlier decode.
 * decode rebuilds an instance from those bytes, and CREATOR sends Parcelable traffic through the
 * same adapter.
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
 * Every parameter defaults to its proto3 identity value, the same value decode starts from when a
 * tag is absent, so StretchModel() equals the result of decoding zero bytes. unknownFields is
 * handed to the AndroidMessage base, which keeps it for re-encoding, equals and hashCode.
 */
class StretchModel(
  uuid: String = "",
  vFace: Float = 0.0F,
  thinFace: Float = 0.0F,
  foreHead: Float = 0.0F,
  shortFace: Float = 0.0F,
  enlargeEye: Float = 0.0F,
  chin: Float = 0.0F,
  eyeDistance: Float = 0.0F,
  eyeAngle: Float = 0.0F,
  noseSize: Float = 0.0F,
  noseWing: Float = 0.0F,
  noseHeight: Float = 0.0F,
  mouthSize: Float = 0.0F,
  mouthHeight: Float = 0.0F,
  basicFace: Float = 0.0F,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StretchModel, StretchModel.Builder>(ADAPTER, unknownFields) {
  /**
   * 素材uuid
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * Tag 1 with OMIT_IDENTITY means an empty uuid is never written, so "" and a missing field
   * decode to the same value.
   */
  @JvmField
  val uuid: String = uuid

  /**
   * 瘦脸
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * Tags 2 to 15 hold floats, which are written as fixed 32-bit values, so each non-zero float
   * costs 5 bytes: a one-byte key plus 4 data bytes. A value of 0F is left out and comes back as
   * 0F.
   */
  @JvmField
  val vFace: Float = vFace

  /**
   * 瘦脸量
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val thinFace: Float = thinFace

  /**
   * 额头
   */
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val foreHead: Float = foreHead

  /**
   * 短脸
   */
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val shortFace: Float = shortFace

  /**
   * 眼睛
   */
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val enlargeEye: Float = enlargeEye

  /**
   * 下巴
   */
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val chin: Float = chin

  /**
   * 眼距
   */
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val eyeDistance: Float = eyeDistance

  /**
   * 眼角
   */
  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val eyeAngle: Float = eyeAngle

  /**
   * 鼻子大小
   */
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val noseSize: Float = noseSize

  /**
   * 鼻翼
   */
  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val noseWing: Float = noseWing

  /**
   * 鼻子高度
   */
  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val noseHeight: Float = noseHeight

  /**
   * 嘴型
   */
  @WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val mouthSize: Float = mouthSize

  /**
   * 嘴巴高度
   */
  @WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val mouthHeight: Float = mouthHeight

  /**
   * Tag 15 is the highest tag whose key still fits in one byte; a field added at tag 16 or above
   * would take a two-byte key.
   */
  @WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val basicFace: Float = basicFace

  /**
   * Copies every field and the unknown bytes, so newBuilder().build() equals the original. A new
   * field must be added here, in Builder and its build, in copy, equals, hashCode and toString,
   * and in the adapter's encodedSize, encode and decode.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uuid = uuid
    builder.vFace = vFace
    builder.thinFace = thinFace
    builder.foreHead = foreHead
    builder.shortFace = shortFace
    builder.enlargeEye = enlargeEye
    builder.chin = chin
    builder.eyeDistance = eyeDistance
    builder.eyeAngle = eyeAngle
    builder.noseSize = noseSize
    builder.noseWing = noseWing
    builder.noseHeight = noseHeight
    builder.mouthSize = mouthSize
    builder.mouthHeight = mouthHeight
    builder.basicFace = basicFace
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Checks identity, then type, then the unknown bytes, then each field in tag order, returning at
   * the first mismatch. Two models that differ only in unrecognized bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StretchModel) return false
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (vFace != other.vFace) return false
    if (thinFace != other.thinFace) return false
    if (foreHead != other.foreHead) return false
    if (shortFace != other.shortFace) return false
    if (enlargeEye != other.enlargeEye) return false
    if (chin != other.chin) return false
    if (eyeDistance != other.eyeDistance) return false
    if (eyeAngle != other.eyeAngle) return false
    if (noseSize != other.noseSize) return false
    if (noseWing != other.noseWing) return false
    if (noseHeight != other.noseHeight) return false
    if (mouthSize != other.mouthSize) return false
    if (mouthHeight != other.mouthHeight) return false
    if (basicFace != other.basicFace) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, with 0 meaning "not yet computed"; caching
   * holds because every field is a val. The hash starts from unknownFields and, for each field in
   * tag order, multiplies by 37 and adds that field's hash. A total that happens to be 0 is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uuid.hashCode()
      result = result * 37 + vFace.hashCode()
      result = result * 37 + thinFace.hashCode()
      result = result * 37 + foreHead.hashCode()
      result = result * 37 + shortFace.hashCode()
      result = result * 37 + enlargeEye.hashCode()
      result = result * 37 + chin.hashCode()
      result = result * 37 + eyeDistance.hashCode()
      result = result * 37 + eyeAngle.hashCode()
      result = result * 37 + noseSize.hashCode()
      result = result * 37 + noseWing.hashCode()
      result = result * 37 + noseHeight.hashCode()
      result = result * 37 + mouthSize.hashCode()
      result = result * 37 + mouthHeight.hashCode()
      result = result * 37 + basicFace.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Produces text such as StretchModel{uuid=..., vFace=0.5, ...} with every field listed in tag
   * order, defaults included. Only uuid is passed through Wire's sanitize; the floats are printed
   * as they are.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uuid=${sanitize(uuid)}"""
    result += """vFace=$vFace"""
    result += """thinFace=$thinFace"""
    result += """foreHead=$foreHead"""
    result += """shortFace=$shortFace"""
    result += """enlargeEye=$enlargeEye"""
    result += """chin=$chin"""
    result += """eyeDistance=$eyeDistance"""
    result += """eyeAngle=$eyeAngle"""
    result += """noseSize=$noseSize"""
    result += """noseWing=$noseWing"""
    result += """noseHeight=$noseHeight"""
    result += """mouthSize=$mouthSize"""
    result += """mouthHeight=$mouthHeight"""
    result += """basicFace=$basicFace"""
    return result.joinToString(prefix = "StretchModel{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument that is left out keeps this instance's value, unknownFields included, so
   * copy(vFace = 1F) changes only that field and still carries the unrecognized bytes.
   */
  fun copy(
    uuid: String = this.uuid,
    vFace: Float = this.vFace,
    thinFace: Float = this.thinFace,
    foreHead: Float = this.foreHead,
    shortFace: Float = this.shortFace,
    enlargeEye: Float = this.enlargeEye,
    chin: Float = this.chin,
    eyeDistance: Float = this.eyeDistance,
    eyeAngle: Float = this.eyeAngle,
    noseSize: Float = this.noseSize,
    noseWing: Float = this.noseWing,
    noseHeight: Float = this.noseHeight,
    mouthSize: Float = this.mouthSize,
    mouthHeight: Float = this.mouthHeight,
    basicFace: Float = this.basicFace,
    unknownFields: ByteString = this.unknownFields
  ): StretchModel = StretchModel(uuid, vFace, thinFace, foreHead, shortFace, enlargeEye, chin,
      eyeDistance, eyeAngle, noseSize, noseWing, noseHeight, mouthSize, mouthHeight, basicFace,
      unknownFields)

  /**
   * Mutable counterpart of the message. Its defaults match the constructor's, its setters store
   * values without checks, and build() snapshots the current state into a new immutable instance.
   */
  class Builder : Message.Builder<StretchModel, Builder>() {
    @JvmField
    var uuid: String = ""

    @JvmField
    var vFace: Float = 0F

    @JvmField
    var thinFace: Float = 0F

    @JvmField
    var foreHead: Float = 0F

    @JvmField
    var shortFace: Float = 0F

    @JvmField
    var enlargeEye: Float = 0F

    @JvmField
    var chin: Float = 0F

    @JvmField
    var eyeDistance: Float = 0F

    @JvmField
    var eyeAngle: Float = 0F

    @JvmField
    var noseSize: Float = 0F

    @JvmField
    var noseWing: Float = 0F

    @JvmField
    var noseHeight: Float = 0F

    @JvmField
    var mouthSize: Float = 0F

    @JvmField
    var mouthHeight: Float = 0F

    @JvmField
    var basicFace: Float = 0F

    /**
     * 素材uuid
     */
    fun uuid(uuid: String): Builder {
      // Each setter returns the same Builder, so calls chain, as in
      // Builder().uuid("a").vFace(0.5F).build().
      this.uuid = uuid
      return this
    }

    /**
     * 瘦脸
     */
    fun vFace(vFace: Float): Builder {
      this.vFace = vFace
      return this
    }

    /**
     * 瘦脸量
     */
    fun thinFace(thinFace: Float): Builder {
      this.thinFace = thinFace
      return this
    }

    /**
     * 额头
     */
    fun foreHead(foreHead: Float): Builder {
      this.foreHead = foreHead
      return this
    }

    /**
     * 短脸
     */
    fun shortFace(shortFace: Float): Builder {
      this.shortFace = shortFace
      return this
    }

    /**
     * 眼睛
     */
    fun enlargeEye(enlargeEye: Float): Builder {
      this.enlargeEye = enlargeEye
      return this
    }

    /**
     * 下巴
     */
    fun chin(chin: Float): Builder {
      this.chin = chin
      return this
    }

    /**
     * 眼距
     */
    fun eyeDistance(eyeDistance: Float): Builder {
      this.eyeDistance = eyeDistance
      return this
    }

    /**
     * 眼角
     */
    fun eyeAngle(eyeAngle: Float): Builder {
      this.eyeAngle = eyeAngle
      return this
    }

    /**
     * 鼻子大小
     */
    fun noseSize(noseSize: Float): Builder {
      this.noseSize = noseSize
      return this
    }

    /**
     * 鼻翼
     */
    fun noseWing(noseWing: Float): Builder {
      this.noseWing = noseWing
      return this
    }

    /**
     * 鼻子高度
     */
    fun noseHeight(noseHeight: Float): Builder {
      this.noseHeight = noseHeight
      return this
    }

    /**
     * 嘴型
     */
    fun mouthSize(mouthSize: Float): Builder {
      this.mouthSize = mouthSize
      return this
    }

    /**
     * 嘴巴高度
     */
    fun mouthHeight(mouthHeight: Float): Builder {
      this.mouthHeight = mouthHeight
      return this
    }

    // Has no doc comment, unlike the other setters, but works the same way: it stores the value
    // and returns this Builder for chaining.
    fun basicFace(basicFace: Float): Builder {
      this.basicFace = basicFace
      return this
    }

    // buildUnknownFields() collects any bytes added through addUnknownFields, for example those
    // copied in by newBuilder, so they survive the round trip.
    override fun build(): StretchModel = StretchModel(uuid, vFace, thinFace, foreHead, shortFace,
        enlargeEye, chin, eyeDistance, eyeAngle, noseSize, noseWing, noseHeight, mouthSize,
        mouthHeight, basicFace, buildUnknownFields())
  }

  companion object {
    /**
     * Fixed version id for Java serialization of this class.
     */
    const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is the wire form this message takes when nested in another message. The
     * type URL is the name Wire uses when the message is packed into an Any. PROTO_3 matches the
     * omit-default behaviour of the three methods below.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<StretchModel> = object : ProtoAdapter<StretchModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      StretchModel::class, 
      "type.googleapis.com/publisher.StretchModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must agree byte for byte with encode, so it uses the same skip conditions in the same
      // order. Example: uuid "ab" costs 1 key + 1 length + 2 bytes = 4, and vFace 0.5F costs 5, so
      // with no unknown bytes the size is 9.
      override fun encodedSize(value: StretchModel): Int {
        var size = value.unknownFields.size
        if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        if (value.vFace != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.vFace)
        if (value.thinFace != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.thinFace)
        if (value.foreHead != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.foreHead)
        if (value.shortFace != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.shortFace)
        if (value.enlargeEye != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.enlargeEye)
        if (value.chin != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.chin)
        if (value.eyeDistance != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.eyeDistance)
        if (value.eyeAngle != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.eyeAngle)
        if (value.noseSize != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.noseSize)
        if (value.noseWing != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.noseWing)
        if (value.noseHeight != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.noseHeight)
        if (value.mouthSize != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.mouthSize)
        if (value.mouthHeight != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(14, value.mouthHeight)
        if (value.basicFace != 0F) size += ProtoAdapter.FLOAT.encodedSizeWithTag(15, value.basicFace)
        return size
      }

      // Writes fields in ascending tag order and skips those at their identity value, matching the
      // skips in encodedSize.
      override fun encode(writer: ProtoWriter, value: StretchModel) {
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        if (value.vFace != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.vFace)
        if (value.thinFace != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.thinFace)
        if (value.foreHead != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.foreHead)
        if (value.shortFace != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.shortFace)
        if (value.enlargeEye != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.enlargeEye)
        if (value.chin != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.chin)
        if (value.eyeDistance != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.eyeDistance)
        if (value.eyeAngle != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.eyeAngle)
        if (value.noseSize != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.noseSize)
        if (value.noseWing != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.noseWing)
        if (value.noseHeight != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.noseHeight)
        if (value.mouthSize != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.mouthSize)
        if (value.mouthHeight != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 14, value.mouthHeight)
        if (value.basicFace != 0F) ProtoAdapter.FLOAT.encodeWithTag(writer, 15, value.basicFace)
        // Unrecognized bytes go last, as they were captured, so fields this class does not know
        // about are passed through unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts at the identity value, so any tag missing from the input leaves that
      // field at ""/0F instead of failing.
      override fun decode(reader: ProtoReader): StretchModel {
        var uuid = ""
        var vFace = 0F
        var thinFace = 0F
        var foreHead = 0F
        var shortFace = 0F
        var enlargeEye = 0F
        var chin = 0F
        var eyeDistance = 0F
        var eyeAngle = 0F
        var noseSize = 0F
        var noseWing = 0F
        var noseHeight = 0F
        var mouthSize = 0F
        var mouthHeight = 0F
        var basicFace = 0F
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
        // loop; together they bound this message and gather the bytes of tags that were not
        // matched.
        val unknownFields = reader.beginMessage().let { token ->
          while (true) {
            // nextTag() returns -1 once the message's bytes are used up, which ends the loop.
            when (val tag = reader.nextTag()) {
              -1 -> break
              // If a tag appears more than once, each later value overwrites the earlier one, so
              // the last occurrence wins.
              1 -> uuid = ProtoAdapter.STRING.decode(reader)
              2 -> vFace = ProtoAdapter.FLOAT.decode(reader)
              3 -> thinFace = ProtoAdapter.FLOAT.decode(reader)
              4 -> foreHead = ProtoAdapter.FLOAT.decode(reader)
              5 -> shortFace = ProtoAdapter.FLOAT.decode(reader)
              6 -> enlargeEye = ProtoAdapter.FLOAT.decode(reader)
              7 -> chin = ProtoAdapter.FLOAT.decode(reader)
              8 -> eyeDistance = ProtoAdapter.FLOAT.decode(reader)
              9 -> eyeAngle = ProtoAdapter.FLOAT.decode(reader)
              10 -> noseSize = ProtoAdapter.FLOAT.decode(reader)
              11 -> noseWing = ProtoAdapter.FLOAT.decode(reader)
              12 -> noseHeight = ProtoAdapter.FLOAT.decode(reader)
              13 -> mouthSize = ProtoAdapter.FLOAT.decode(reader)
              14 -> mouthHeight = ProtoAdapter.FLOAT.decode(reader)
              15 -> basicFace = ProtoAdapter.FLOAT.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Returns the bytes that readUnknownField buffered for every tag outside 1 to 15; they
          // become the new instance's unknownFields.
          reader.endMessageAndGetUnknownFields(token)
        }
        return StretchModel(uuid, vFace, thinFace, foreHead, shortFace, enlargeEye, chin, eyeDistance,
            eyeAngle, noseSize, noseWing, noseHeight, mouthSize, mouthHeight, basicFace, unknownFields)
      }

      // Drops only the unknown bytes; uuid and all floats are kept as they are.
      override fun redact(value: StretchModel): StretchModel = value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Parceling writes the message with ADAPTER and reading decodes it back, so a parcel round
     * trip keeps every field and the unknown bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<StretchModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

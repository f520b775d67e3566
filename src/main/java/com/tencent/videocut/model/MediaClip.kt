/*
 * Holds one clip of an edit as an immutable proto3 message with seven optional sub-messages. Each
 * sub-message is encoded under its own field tag: resource, transform, filter, crop, timeline
 * range, key frames and mask. Tags the decoder does not read are kept as raw bytes in
 * unknownFields, so they survive a decode followed by a re-encode. The companion ADAPTER does
 * sizing, encoding, decoding and redaction. Builder and copy are two ways to make changed
 * instances, and CREATOR moves instances through an Android Parcel using the same adapter.
 */
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.tencent.videocut.template.TimeRange
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * Every field is nullable, and null means absent: OMIT_IDENTITY lets the adapter skip a null
 * message field on write. The tags run 1, 2, 3, 5, 6, 7, 8, so a tag 4 found in input ends up in
 * unknownFields.
 */
class MediaClip(
    @field:WireField(
    adapter = "com.tencent.videocut.model.ResourceModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    tag = 1
    )
    @JvmField
    val resource: ResourceModel? = null,
    @field:WireField(
    adapter = "com.tencent.videocut.model.Transform#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    tag = 2
    )
    @JvmField
    val transform: Transform? = null,
    @field:WireField(
    adapter = "com.tencent.videocut.model.FilterModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    tag = 3
    )
    @JvmField
    val filter: FilterModel? = null,
    @field:WireField(
    adapter = "com.tencent.videocut.model.CropInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    tag = 5
    )
    @JvmField
    val cropInfo: CropInfo? = null,
    @field:WireField(
    adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    tag = 6
    )
    @JvmField
    val rangeInTimeline: TimeRange? = null,
    @field:WireField(
    adapter = "com.tencent.videocut.model.KeyFrameModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    tag = 7
    )
    @JvmField
    val keyFrame: KeyFrameModel? = null,
    @field:WireField(
    adapter = "com.tencent.videocut.model.MaskModel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    tag = 8
    )
    @JvmField
    val maskModel: MaskModel? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MediaClip, MediaClip.Builder>(ADAPTER, unknownFields) {

  // Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
  // unmodified builder gives a clip equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.resource = resource
    builder.transform = transform
    builder.filter = filter
    builder.cropInfo = cropInfo
    builder.rangeInTimeline = rangeInTimeline
    builder.keyFrame = keyFrame
    builder.maskModel = maskModel
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown bytes count toward equality, so two clips with equal fields but different unknown
  // bytes are not equal; each field is compared with its own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediaClip) return false
    if (unknownFields != other.unknownFields) return false
    if (resource != other.resource) return false
    if (transform != other.transform) return false
    if (filter != other.filter) return false
    if (cropInfo != other.cropInfo) return false
    if (rangeInTimeline != other.rangeInTimeline) return false
    if (keyFrame != other.keyFrame) return false
    if (maskModel != other.maskModel) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, and 0 means not yet computed, so a clip
    // whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. If
      // unknownFields hashed to 0 and only resource were set with hash 5, the steps would give 5,
      // 185, 6845 and so on, wrapping on Int overflow.
      result = result * 37 + (resource?.hashCode() ?: 0)
      result = result * 37 + (transform?.hashCode() ?: 0)
      result = result * 37 + (filter?.hashCode() ?: 0)
      result = result * 37 + (cropInfo?.hashCode() ?: 0)
      result = result * 37 + (rangeInTimeline?.hashCode() ?: 0)
      result = result * 37 + (keyFrame?.hashCode() ?: 0)
      result = result * 37 + (maskModel?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed and unknownFields is never shown, so a clip with every field
  // null prints as "MediaClip{}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (resource != null) result += """resource=$resource"""
    if (transform != null) result += """transform=$transform"""
    if (filter != null) result += """filter=$filter"""
    if (cropInfo != null) result += """cropInfo=$cropInfo"""
    if (rangeInTimeline != null) result += """rangeInTimeline=$rangeInTimeline"""
    if (keyFrame != null) result += """keyFrame=$keyFrame"""
    if (maskModel != null) result += """maskModel=$maskModel"""
    return result.joinToString(prefix = "MediaClip{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(filter = null) keeps every other field
  // and the unknown bytes but drops the filter.
  fun copy(
    resource: ResourceModel? = this.resource,
    transform: Transform? = this.transform,
    filter: FilterModel? = this.filter,
    cropInfo: CropInfo? = this.cropInfo,
    rangeInTimeline: TimeRange? = this.rangeInTimeline,
    keyFrame: KeyFrameModel? = this.keyFrame,
    maskModel: MaskModel? = this.maskModel,
    unknownFields: ByteString = this.unknownFields
  ): MediaClip = MediaClip(resource, transform, filter, cropInfo, rangeInTimeline, keyFrame,
      maskModel, unknownFields)

  // Mutable counterpart used by newBuilder and Java callers; each setter returns the builder so
  // calls can be chained.
  class Builder : Message.Builder<MediaClip, Builder>() {
    @JvmField
    var resource: ResourceModel? = null

    @JvmField
    var transform: Transform? = null

    @JvmField
    var filter: FilterModel? = null

    @JvmField
    var cropInfo: CropInfo? = null

    @JvmField
    var rangeInTimeline: TimeRange? = null

    @JvmField
    var keyFrame: KeyFrameModel? = null

    @JvmField
    var maskModel: MaskModel? = null

    fun resource(resource: ResourceModel?) = apply {
      this.resource = resource
    }

    fun transform(transform: Transform?) = apply {
      this.transform = transform
    }

    fun filter(filter: FilterModel?) = apply {
      this.filter = filter
    }

    fun cropInfo(cropInfo: CropInfo?) = apply {
      this.cropInfo = cropInfo
    }

    fun rangeInTimeline(rangeInTimeline: TimeRange?) = apply {
      this.rangeInTimeline = rangeInTimeline
    }

    fun keyFrame(keyFrame: KeyFrameModel?) = apply {
      this.keyFrame = keyFrame
    }

    fun maskModel(maskModel: MaskModel?) = apply {
      this.maskModel = maskModel
    }

    // Unknown bytes gathered through addUnknownFields are attached here via buildUnknownFields.
    override fun build(): MediaClip = MediaClip(
      resource = resource,
      transform = transform,
      filter = filter,
      cropInfo = cropInfo,
      rangeInTimeline = rangeInTimeline,
      keyFrame = keyFrame,
      maskModel = maskModel,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED because a clip is written as a length-prefixed byte run when nested; the
     * string is the type URL used when packing the message into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MediaClip> = object : ProtoAdapter<MediaClip>(
      FieldEncoding.LENGTH_DELIMITED, 
      MediaClip::class, 
      "type.googleapis.com/publisher.MediaClip", 
      Syntax.PROTO_3, 
      null
    ) {
      // This must equal the byte count encode writes, because the length prefix of an enclosing
      // message is taken from it. It sums tag, length and body for each non-null field, plus the
      // raw unknown bytes.
      override fun encodedSize(value: MediaClip): Int {
        var size = value.unknownFields.size
        if (value.resource != null) size += ResourceModel.ADAPTER.encodedSizeWithTag(1, value.resource)
        if (value.transform != null) size += Transform.ADAPTER.encodedSizeWithTag(2, value.transform)
        if (value.filter != null) size += FilterModel.ADAPTER.encodedSizeWithTag(3, value.filter)
        if (value.cropInfo != null) size += CropInfo.ADAPTER.encodedSizeWithTag(5, value.cropInfo)
        if (value.rangeInTimeline != null) size += TimeRange.ADAPTER.encodedSizeWithTag(6, value.rangeInTimeline)
        if (value.keyFrame != null) size += KeyFrameModel.ADAPTER.encodedSizeWithTag(7, value.keyFrame)
        if (value.maskModel != null) size += MaskModel.ADAPTER.encodedSizeWithTag(8, value.maskModel)
        return size
      }

      // Writes present fields in ascending tag order and the unknown bytes last, so a decode and
      // re-encode can move unknown fields to the end of the message.
      override fun encode(writer: ProtoWriter, value: MediaClip) {
        if (value.resource != null) ResourceModel.ADAPTER.encodeWithTag(writer, 1, value.resource)
        if (value.transform != null) Transform.ADAPTER.encodeWithTag(writer, 2, value.transform)
        if (value.filter != null) FilterModel.ADAPTER.encodeWithTag(writer, 3, value.filter)
        if (value.cropInfo != null) CropInfo.ADAPTER.encodeWithTag(writer, 5, value.cropInfo)
        if (value.rangeInTimeline != null) TimeRange.ADAPTER.encodeWithTag(writer, 6, value.rangeInTimeline)
        if (value.keyFrame != null) KeyFrameModel.ADAPTER.encodeWithTag(writer, 7, value.keyFrame)
        if (value.maskModel != null) MaskModel.ADAPTER.encodeWithTag(writer, 8, value.maskModel)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MediaClip {
        var resource: ResourceModel? = null
        var transform: Transform? = null
        var filter: FilterModel? = null
        var cropInfo: CropInfo? = null
        var rangeInTimeline: TimeRange? = null
        var keyFrame: KeyFrameModel? = null
        var maskModel: MaskModel? = null
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields when
        // the loop finishes.
        val unknownFields = reader.beginMessage()
        while (true) {
          // nextTag returns -1 once this message's bytes are used up, which ends the loop.
          val tag = reader.nextTag()
          // Tags not listed here, including 4, go to readUnknownField, which keeps their bytes for
          // endMessageAndGetUnknownFields.
          when (tag) {
            -1 -> break
            // If the same tag appears twice, the later value replaces the earlier one rather than
            // being merged with it.
            1 -> resource = ResourceModel.ADAPTER.decode(reader)
            2 -> transform = Transform.ADAPTER.decode(reader)
            3 -> filter = FilterModel.ADAPTER.decode(reader)
            5 -> cropInfo = CropInfo.ADAPTER.decode(reader)
            6 -> rangeInTimeline = TimeRange.ADAPTER.decode(reader)
            7 -> keyFrame = KeyFrameModel.ADAPTER.decode(reader)
            8 -> maskModel = MaskModel.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MediaClip(
          resource = resource,
          transform = transform,
          filter = filter,
          cropInfo = cropInfo,
          rangeInTimeline = rangeInTimeline,
          keyFrame = keyFrame,
          maskModel = maskModel,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redacts each present child through its own adapter and drops the unknown bytes, whose
      // content the adapter cannot inspect.
      override fun redact(value: MediaClip): MediaClip = value.copy(
        resource = value.resource?.let(ResourceModel.ADAPTER::redact),
        transform = value.transform?.let(Transform.ADAPTER::redact),
        filter = value.filter?.let(FilterModel.ADAPTER::redact),
        cropInfo = value.cropInfo?.let(CropInfo.ADAPTER::redact),
        rangeInTimeline = value.rangeInTimeline?.let(TimeRange.ADAPTER::redact),
        keyFrame = value.keyFrame?.let(KeyFrameModel.ADAPTER::redact),
        maskModel = value.maskModel?.let(MaskModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read by encoding the clip with ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MediaClip> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}

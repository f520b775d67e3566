/*
 * Defines a proto3 Wire message holding one optional basicEffectInfo at tag 1, together with the
 * bytes of any fields it does not recognise. Reading and writing go through ADAPTER: encode emits
 * basicEffectInfo only when it is set and then writes the stored unknown bytes back unchanged, and
 * decode fills the field and collects everything else. Since basicEffectInfo is a val, changed
 * copies come from copy or from newBuilder followed by build. CREATOR wraps ADAPTER, so parceling
 * reuses the protobuf bytes.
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

class VisualEffectItem(
    @WireField(
      tag = 1,
      adapter = "com.tencent.videocut.template.BasicEffectInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val basicEffectInfo: BasicEffectInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<VisualEffectItem, VisualEffectItem.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the current field and unknown bytes, so an untouched build reproduces an
   * equal item.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.basicEffectInfo = basicEffectInfo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    basicEffectInfo: BasicEffectInfo? = this.basicEffectInfo,
    unknownFields: ByteString = this.unknownFields
  ): VisualEffectItem = VisualEffectItem(basicEffectInfo, unknownFields)

  /**
   * Comparing unknownFields first means retained but unparsed data also decides equality, not only
   * basicEffectInfo.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VisualEffectItem) return false
    if (unknownFields != other.unknownFields) return false
    return basicEffectInfo == other.basicEffectInfo
  }

  /**
   * Computed once and stored in the inherited hashCode field; a stored 0 counts as absent, so a
   * true hash of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (basicEffectInfo?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear, so a message without basicEffectInfo prints as VisualEffectItem{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (basicEffectInfo != null) result += """basicEffectInfo=$basicEffectInfo"""
    return result.joinToString(prefix = "VisualEffectItem{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<VisualEffectItem, Builder>() {
    @JvmField
    var basicEffectInfo: BasicEffectInfo? = null

    fun basicEffectInfo(basicEffectInfo: BasicEffectInfo?): Builder {
      this.basicEffectInfo = basicEffectInfo
      return this
    }

    override fun build(): VisualEffectItem = VisualEffectItem(
      basicEffectInfo = basicEffectInfo,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VisualEffectItem> = object : ProtoAdapter<VisualEffectItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      VisualEffectItem::class, 
      "type.googleapis.com/tvc.protocol.template.VisualEffectItem", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must match encode byte for byte: a set field adds its tagged, length-prefixed size, and
      // the unknown bytes add their raw length.
      override fun encodedSize(value: VisualEffectItem): Int {
        var size = value.unknownFields.size
        if (value.basicEffectInfo != null) size += BasicEffectInfo.ADAPTER.encodedSizeWithTag(1, value.basicEffectInfo)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VisualEffectItem) {
        if (value.basicEffectInfo != null) BasicEffectInfo.ADAPTER.encodeWithTag(writer, 1, value.basicEffectInfo)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag 1 overwrites the earlier value. Any other tag is kept as unknown and
      // attached to the result, so fields not listed here are not lost on re-encoding.
      override fun decode(reader: ProtoReader): VisualEffectItem {
        var basicEffectInfo: BasicEffectInfo? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> basicEffectInfo = BasicEffectInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VisualEffectItem(
          basicEffectInfo = basicEffectInfo,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Applies the nested adapter's redaction to basicEffectInfo and clears the unknown bytes.
      override fun redact(value: VisualEffectItem): VisualEffectItem = value.copy(
        basicEffectInfo = value.basicEffectInfo?.let(BasicEffectInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<VisualEffectItem> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}

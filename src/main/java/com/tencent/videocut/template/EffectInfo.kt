/*
 * Groups a template's effect items into one immutable proto3 message: adjustment, transition,
 * visual effect, sticker and mask lists, plus one optional background item. Each list uses one of
 * tags 1, 2, 3, 4 and 6 and may occur any number of times on the wire, while the background is the
 * single optional tag 5. The companion ADAPTER encodes the fields in tag order with unknown bytes
 * last. Its decode appends each repeated entry in arrival order and keeps unrecognized tags, and
 * its redact passes every element through that element's own adapter. newBuilder with Builder, or
 * copy, make changed values, and both carry the unknown bytes along.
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
 * Every list defaults to empty and the background to null, which are exactly the values encode
 * writes nothing for.
 */
class EffectInfo(
    adjustmentList: List<LutAdjustmentItem> = emptyList(),
    transitionList: List<TransitionItem> = emptyList(),
    visualEffectList: List<VisualEffectItem> = emptyList(),
    stickerList: List<StickerItem> = emptyList(),
    backgroundItem: BackgroundItem? = null,
    maskList: List<MaskItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<EffectInfo, EffectInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * REPEATED: each element is its own tag-1 entry on the wire, and an empty list writes nothing.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.tencent.videocut.template.LutAdjustmentItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Held as the list returned by immutableCopyOf, labelled with the field's name; the other four
     * lists are stored the same way.
     */
    @JvmField
    public val adjustmentList: List<LutAdjustmentItem> = immutableCopyOf("adjustmentList", adjustmentList)
    @field:WireField(
        tag = 2,
        adapter = "com.tencent.videocut.template.TransitionItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    public val transitionList: List<TransitionItem> = immutableCopyOf("transitionList", transitionList)
    @field:WireField(
        tag = 3,
        adapter = "com.tencent.videocut.template.VisualEffectItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    public val visualEffectList: List<VisualEffectItem> = immutableCopyOf("visualEffectList", visualEffectList)
    @field:WireField(
        tag = 4,
        adapter = "com.tencent.videocut.template.StickerItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    public val stickerList: List<StickerItem> = immutableCopyOf("stickerList", stickerList)
    /**
     * The only singular field: OMIT_IDENTITY on a nullable type, so null means absent.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.tencent.videocut.template.BackgroundItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val backgroundItem: BackgroundItem? = backgroundItem
    @field:WireField(
        tag = 6,
        adapter = "com.tencent.videocut.template.MaskItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    public val maskList: List<MaskItem> = immutableCopyOf("maskList", maskList)
    /**
     * The builder receives the message's list objects themselves, so change a list in the builder
     * by assigning a new one rather than editing the old one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.adjustmentList = adjustmentList
      builder.transitionList = transitionList
      builder.visualEffectList = visualEffectList
      builder.stickerList = stickerList
      builder.backgroundItem = backgroundItem
      builder.maskList = maskList
      builder.addUnknownFields(unknownFields)
      return builder
    }
    /**
     * Lists compare element by element in order, so the same items in another order make the
     * messages unequal; unknown bytes are checked before any field.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EffectInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (adjustmentList != other.adjustmentList) return false
      if (transitionList != other.transitionList) return false
      if (visualEffectList != other.visualEffectList) return false
      if (stickerList != other.stickerList) return false
      if (backgroundItem != other.backgroundItem) return false
      if (maskList != other.maskList) return false
      return true
    }
    override fun hashCode(): Int {
      // Cached in the message; 0 means not computed yet
      var result = hashCode
      // A computed hash of 0 looks the same as not computed, so it is recomputed on every call.
      if (result == 0) {
        // Mixes the unknown bytes and all six fields with factor 37, in the order equals compares
        // them, so equal messages hash equally.
        result = unknownFields.hashCode()
        result = result * 37 + adjustmentList.hashCode()
        result = result * 37 + transitionList.hashCode()
        result = result * 37 + visualEffectList.hashCode()
        result = result * 37 + stickerList.hashCode()
        result = result * 37 + (backgroundItem?.hashCode() ?: 0)
        result = result * 37 + maskList.hashCode()
        hashCode = result
      }
      return result
    }
    /**
     * Empty lists and a null background are left out, and unknown bytes never appear, so a default
     * message prints as EffectInfo{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (adjustmentList.isNotEmpty()) result += """adjustmentList=$adjustmentList"""
      if (transitionList.isNotEmpty()) result += """transitionList=$transitionList"""
      if (visualEffectList.isNotEmpty()) result += """visualEffectList=$visualEffectList"""
      if (stickerList.isNotEmpty()) result += """stickerList=$stickerList"""
      if (backgroundItem != null) result += """backgroundItem=$backgroundItem"""
      if (maskList.isNotEmpty()) result += """maskList=$maskList"""
      return result.joinToString(prefix = "EffectInfo{", separator = ", ", postfix = "}")
    }
    /**
     * Parameters left out keep this message's values, unknownFields included; the new instance
     * stores its lists through immutableCopyOf again.
     */
    fun copy(
      adjustmentList: List<LutAdjustmentItem> = this.adjustmentList,
      transitionList: List<TransitionItem> = this.transitionList,
      visualEffectList: List<VisualEffectItem> = this.visualEffectList,
      stickerList: List<StickerItem> = this.stickerList,
      backgroundItem: BackgroundItem? = this.backgroundItem,
      maskList: List<MaskItem> = this.maskList,
      unknownFields: ByteString = this.unknownFields
    ): EffectInfo = EffectInfo(adjustmentList, transitionList, visualEffectList, stickerList,
        backgroundItem, maskList, unknownFields)
    /**
     * Mutable counterpart used by newBuilder; its fields start at the constructor defaults, and
     * each setter returns the builder for chaining.
     */
    class Builder : Message.Builder<EffectInfo, Builder>() {
      @JvmField
      public var adjustmentList: List<LutAdjustmentItem> = emptyList()
      @JvmField
      public var transitionList: List<TransitionItem> = emptyList()
      @JvmField
      public var visualEffectList: List<VisualEffectItem> = emptyList()
      @JvmField
      public var stickerList: List<StickerItem> = emptyList()
      @JvmField
      public var backgroundItem: BackgroundItem? = null
      @JvmField
      public var maskList: List<MaskItem> = emptyList()
      // Each list setter runs checkElementsNotNull before storing, so a list containing null is
      // rejected at the setter.
      fun adjustmentList(adjustmentList: List<LutAdjustmentItem>): Builder {
        checkElementsNotNull(adjustmentList)
        this.adjustmentList = adjustmentList
        return this
      }
      fun transitionList(transitionList: List<TransitionItem>): Builder {
        checkElementsNotNull(transitionList)
        this.transitionList = transitionList
        return this
      }
      fun visualEffectList(visualEffectList: List<VisualEffectItem>): Builder {
        checkElementsNotNull(visualEffectList)
        this.visualEffectList = visualEffectList
        return this
      }
      fun stickerList(stickerList: List<StickerItem>): Builder {
        checkElementsNotNull(stickerList)
        this.stickerList = stickerList
        return this
      }
      // The background is a single nullable item, so there is no element check, and null clears
      // it.
      fun backgroundItem(backgroundItem: BackgroundItem?): Builder {
        this.backgroundItem = backgroundItem
        return this
      }
      fun maskList(maskList: List<MaskItem>): Builder {
        checkElementsNotNull(maskList)
        this.maskList = maskList
        return this
      }
      // buildUnknownFields attaches the bytes added through addUnknownFields, so unknown tags
      // carried over by newBuilder reach the new message.
      override fun build(): EffectInfo = EffectInfo(
          adjustmentList = adjustmentList,
          transitionList = transitionList,
          visualEffectList = visualEffectList,
          stickerList = stickerList,
          backgroundItem = backgroundItem,
          maskList = maskList,
          unknownFields = buildUnknownFields()
      )
    }
    companion object {
      /**
       * LENGTH_DELIMITED because the message is written as a length-prefixed value when embedded;
       * the type URL and PROTO_3 syntax describe it to Wire.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<EffectInfo> = object : ProtoAdapter<EffectInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        EffectInfo::class, 
        "type.googleapis.com/tvc.protocol.template.EffectInfo", 
        Syntax.PROTO_3, 
        null
      ) {
        // Must add up the same fields that encode writes. Example: two StickerItems whose bodies
        // are 5 bytes each add 1 tag byte, 1 length byte and 5 bytes apiece, 14 in all.
        override fun encodedSize(`value`: EffectInfo): Int {
          var size = value.unknownFields.size
          // asRepeated() sizes every element with its own tag and length, so an empty list adds 0.
          size += LutAdjustmentItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.adjustmentList)
          size += TransitionItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.transitionList)
          size += VisualEffectItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.visualEffectList)
          size += StickerItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.stickerList)
          if (value.backgroundItem != null) size += BackgroundItem.ADAPTER.encodedSizeWithTag(5,
              value.backgroundItem)
          size += MaskItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.maskList)
          return size
        }
        // Writes the fields in tag-number order, with the background's tag 5 between the sticker
        // and mask lists.
        override fun encode(writer: ProtoWriter, `value`: EffectInfo) {
          LutAdjustmentItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.adjustmentList)
          TransitionItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.transitionList)
          VisualEffectItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.visualEffectList)
          StickerItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.stickerList)
          if (value.backgroundItem != null) BackgroundItem.ADAPTER.encodeWithTag(writer, 5,
              value.backgroundItem)
          MaskItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.maskList)
          // Unknown bytes go last, in the form decode collected them.
          writer.writeBytes(value.unknownFields)
        }
        // Lists start empty and the background starts null, so tags missing from the input leave
        // their defaults; entries of different tags may be interleaved on the wire.
        override fun decode(reader: ProtoReader): EffectInfo {
          val adjustmentList = mutableListOf<LutAdjustmentItem>()
          val transitionList = mutableListOf<TransitionItem>()
          val visualEffectList = mutableListOf<VisualEffectItem>()
          val stickerList = mutableListOf<StickerItem>()
          val maskList = mutableListOf<MaskItem>()
          var backgroundItem: BackgroundItem? = null
          val token = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              // -1 marks the end of the message
              -1 -> break
              // Every occurrence of a repeated tag is appended, which keeps the elements of each
              // list in the order they arrived.
              1 -> adjustmentList.add(LutAdjustmentItem.ADAPTER.decode(reader))
              2 -> transitionList.add(TransitionItem.ADAPTER.decode(reader))
              3 -> visualEffectList.add(VisualEffectItem.ADAPTER.decode(reader))
              4 -> stickerList.add(StickerItem.ADAPTER.decode(reader))
              // A second tag 5 replaces the first instead of being kept.
              5 -> backgroundItem = BackgroundItem.ADAPTER.decode(reader)
              6 -> maskList.add(MaskItem.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable lists built here are passed to the constructor, which stores them through
          // immutableCopyOf.
          return EffectInfo(
            adjustmentList = adjustmentList,
            transitionList = transitionList,
            visualEffectList = visualEffectList,
            stickerList = stickerList,
            backgroundItem = backgroundItem,
            maskList = maskList,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }
        // Every list element and the background are redacted through their own adapters, and the
        // unknown bytes are cleared; list lengths and order stay the same.
        override fun redact(`value`: EffectInfo): EffectInfo = value.copy(
          adjustmentList = value.adjustmentList.redactElements(LutAdjustmentItem.ADAPTER),
          transitionList = value.transitionList.redactElements(TransitionItem.ADAPTER),
          visualEffectList = value.visualEffectList.redactElements(VisualEffectItem.ADAPTER),
          stickerList = value.stickerList.redactElements(StickerItem.ADAPTER),
          backgroundItem = value.backgroundItem?.let(BackgroundItem.ADAPTER::redact),
          maskList = value.maskList.redactElements(MaskItem.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels the message by way of ADAPTER, so parceling follows the same encoding as the wire
       * format.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<EffectInfo> = AndroidMessage.newCreator(ADAPTER)
      
      public const val serialVersionUID: Long = 0L
    }
  }

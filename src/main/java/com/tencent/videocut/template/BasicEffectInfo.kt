/*
 * Holds one effect's material ID, optional time range, track index and relative start time as an
 * immutable proto3 message, and converts it to and from the protobuf wire format through the Wire
 * ProtoAdapter in its companion object. The adapter's encode and encodedSize skip fields at their
 * defaults. Its decode rebuilds the message from tags 1 to 4 and keeps any other tags as unknown
 * bytes, and its redact drops those bytes. Every property is read-only, so changes go through
 * newBuilder or copy. newBuilder hands the unknown bytes to the Builder and build returns them, so
 * a round trip keeps them, and CREATOR lets Android parcel the message through the same adapter.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Default arguments match the proto3 defaults that the adapter leaves out, so a field left at its
 * default writes nothing.
 */
class BasicEffectInfo(
    materialID: String = "",
    timeRange: TimeRange? = null,
    trackIndex: Int = 0,
    relativeStartTime: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BasicEffectInfo, BasicEffectInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 with OMIT_IDENTITY: the empty string counts as absent, which matches the != "" checks
     * in encode and encodedSize.
     */
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 1
    )
    @JvmField
    public val materialID: String = materialID
    /**
     * Nullable, with null standing for an absent field; null is the only value for which tag 2 is
     * skipped.
     */
    @field:WireField(
        adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 2
    )
    @JvmField
    public val timeRange: TimeRange? = timeRange
    /**
     * INT32 writes negative numbers as ten-byte varints, so a trackIndex of -1 costs 1 tag byte
     * plus 10 bytes.
     */
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 3
    )
    @JvmField
    public val trackIndex: Int = trackIndex
    /**
     * INT64 varint: a relativeStartTime of 300 takes 2 bytes plus 1 tag byte, 3 in all.
     */
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 4
    )
    @JvmField
    public val relativeStartTime: Long = relativeStartTime
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so calling build() with no
     * changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.materialID = materialID
      builder.timeRange = timeRange
      builder.trackIndex = trackIndex
      builder.relativeStartTime = relativeStartTime
      builder.addUnknownFields(unknownFields)
      return builder
    }
    /**
     * Unknown bytes are compared first, so two messages with equal fields but different
     * unrecognized tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BasicEffectInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (materialID != other.materialID) return false
      if (timeRange != other.timeRange) return false
      if (trackIndex != other.trackIndex) return false
      if (relativeStartTime != other.relativeStartTime) return false
      return true
    }
    override fun hashCode(): Int {
      // Cached in the message; 0 means not computed yet
      var result = hashCode
      // If the computed value is itself 0, the cached 0 still means not computed, so it is
      // recomputed on every call with the same result.
      if (result == 0) {
        // Mixes the same parts that equals compares, each step multiplied by 37, so equal messages
        // get equal hashes.
        result = unknownFields.hashCode()
        result = result * 37 + materialID.hashCode()
        result = result * 37 + (timeRange?.hashCode() ?: 0)
        result = result * 37 + trackIndex.hashCode()
        result = result * 37 + relativeStartTime.hashCode()
        hashCode = result
      }
      return result
    }
    /**
     * Unlike encode, it lists materialID, trackIndex and relativeStartTime even at their defaults;
     * only a null timeRange is left out.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      // The string goes through Wire's sanitize before being joined, unlike the numeric fields.
      result += """materialID=${sanitize(materialID)}"""
      if (timeRange != null) result += """timeRange=$timeRange"""
      result += """trackIndex=$trackIndex"""
      result += """relativeStartTime=$relativeStartTime"""
      return result.joinToString(prefix = "BasicEffectInfo{", separator = ", ", postfix = "}")
    }
    /**
     * Any argument left out keeps this message's value, unknownFields included; redact relies on
     * this to replace only two fields.
     */
    fun copy(
      materialID: String = this.materialID,
      timeRange: TimeRange? = this.timeRange,
      trackIndex: Int = this.trackIndex,
      relativeStartTime: Long = this.relativeStartTime,
      unknownFields: ByteString = this.unknownFields
    ): BasicEffectInfo = BasicEffectInfo(materialID, timeRange, trackIndex, relativeStartTime, unknownFields)
    /**
     * Mutable counterpart of the message. Its fields start at the same defaults as the
     * constructor, and each setter returns the builder so calls can be chained.
     */
    class Builder : Message.Builder<BasicEffectInfo, Builder>() {
      @JvmField
      public var materialID: String = ""
      @JvmField
      public var timeRange: TimeRange? = null
      @JvmField
      public var trackIndex: Int = 0
      @JvmField
      public var relativeStartTime: Long = 0L
      fun materialID(materialID: String): Builder {
        this.materialID = materialID
        return this
      }
      fun timeRange(timeRange: TimeRange?): Builder {
        this.timeRange = timeRange
        return this
      }
      fun trackIndex(trackIndex: Int): Builder {
        this.trackIndex = trackIndex
        return this
      }
      fun relativeStartTime(relativeStartTime: Long): Builder {
        this.relativeStartTime = relativeStartTime
        return this
      }
      // buildUnknownFields returns the bytes added through addUnknownFields, which is how the
      // unknown tags passed in by newBuilder survive.
      override fun build(): BasicEffectInfo = BasicEffectInfo(
          materialID = materialID,
          timeRange = timeRange,
          trackIndex = trackIndex,
          relativeStartTime = relativeStartTime,
          unknownFields = buildUnknownFields()
      )
    }
    companion object {
      /**
       * LENGTH_DELIMITED because the message is written as a length-prefixed value when embedded;
       * the type URL and PROTO_3 syntax describe it to Wire.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<BasicEffectInfo> = object : ProtoAdapter<BasicEffectInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        BasicEffectInfo::class, 
        "type.googleapis.com/tvc.protocol.template.BasicEffectInfo", 
        Syntax.PROTO_3, 
        null
      ) {
        // Must check the same conditions as encode, because the size it returns is used for the
        // length prefix. Example: materialID "ab" alone gives 1 tag byte, 1 length byte and 2 data
        // bytes, 4 in all.
        override fun encodedSize(`value`: BasicEffectInfo): Int {
          var size = value.unknownFields.size
          if (value.materialID != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.materialID)
          if (value.timeRange != null) size += TimeRange.ADAPTER.encodedSizeWithTag(2, value.timeRange)
          if (value.trackIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.trackIndex)
          if (value.relativeStartTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.relativeStartTime)
          return size
        }
        override fun encode(writer: ProtoWriter, `value`: BasicEffectInfo) {
          // Fields holding their default value are not written
          if (value.materialID != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.materialID)
          if (value.timeRange != null) TimeRange.ADAPTER.encodeWithTag(writer, 2, value.timeRange)
          if (value.trackIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.trackIndex)
          if (value.relativeStartTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.relativeStartTime)
          // Unknown bytes are written last, after the known tags, as decode collected them.
          writer.writeBytes(value.unknownFields)
        }
        // Locals start at the defaults, so a tag missing from the input leaves its field at the
        // default, and a tag seen twice keeps its later value.
        override fun decode(reader: ProtoReader): BasicEffectInfo {
          var materialID: String = ""
          var timeRange: TimeRange? = null
          var trackIndex: Int = 0
          var relativeStartTime: Long = 0L
          val token = reader.beginMessage()
          while (true) {
            // Any tag outside 1 to 4 goes to readUnknownField, which holds it for
            // endMessageAndGetUnknownFields.
            when (val tag = reader.nextTag()) {
              // -1 marks the end of the message
              -1 -> break
              1 -> materialID = ProtoAdapter.STRING.decode(reader)
              2 -> timeRange = TimeRange.ADAPTER.decode(reader)
              3 -> trackIndex = ProtoAdapter.INT32.decode(reader)
              4 -> relativeStartTime = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BasicEffectInfo(
            materialID = materialID,
            timeRange = timeRange,
            trackIndex = trackIndex,
            relativeStartTime = relativeStartTime,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }
        // Redacts the nested timeRange through its own adapter and clears the unknown bytes; the
        // other three fields are kept as they are.
        override fun redact(`value`: BasicEffectInfo): BasicEffectInfo = value.copy(
          timeRange = value.timeRange?.let(TimeRange.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels the message by way of ADAPTER, so parceling follows the same encoding as the wire
       * format.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<BasicEffectInfo> = AndroidMessage.newCreator(ADAPTER)
      
      public const val serialVersionUID: Long = 0L
    }
  }

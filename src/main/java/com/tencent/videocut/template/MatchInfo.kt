/*
 * Wire protobuf message holding the optional start and end NodeOffsetInfo of a template match,
 * together with any unknown fields read from the wire. Instances are immutable, and changes go
 * through copy or through newBuilder and Builder.build. The companion's ADAPTER encodes and
 * decodes fields 1 and 2 as nested messages and keeps unknown tags, so they survive a decode and
 * re-encode. CREATOR uses the same adapter to make the class Parcelable.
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
 * 模板匹配时的起始、结束匹配信息
 */
public class MatchInfo(
  @WireField(
    tag = 1,
    adapter = "com.tencent.videocut.template.NodeOffsetInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val startNodeInfo: NodeOffsetInfo? = null,
  @WireField(
    tag = 2,
    adapter = "com.tencent.videocut.template.NodeOffsetInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val endNodeInfo: NodeOffsetInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MatchInfo, MatchInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Each argument defaults to the current value, so copy(endNodeInfo = x) replaces only the end
   * node and keeps the start node and unknown fields.
   */
  public fun copy(
    startNodeInfo: NodeOffsetInfo? = this.startNodeInfo,
    endNodeInfo: NodeOffsetInfo? = this.endNodeInfo,
    unknownFields: ByteString = this.unknownFields
  ): MatchInfo = MatchInfo(startNodeInfo, endNodeInfo, unknownFields)

  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MatchInfo) return false
    // Unknown fields take part in equality, so two messages with equal nodes but different unknown
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (startNodeInfo != other.startNodeInfo) return false
    if (endNodeInfo != other.endNodeInfo) return false
    return true
  }

  override public fun hashCode(): Int {
    // The cached hash uses 0 to mean not yet computed, so a message whose hash really is 0 is
    // recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for a null node, so
      // swapping the start and end nodes usually changes the result.
      result = result * 37 + (startNodeInfo?.hashCode() ?: 0)
      result = result * 37 + (endNodeInfo?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override public fun toString(): String {
    val result = mutableListOf<String>()
    // Null nodes and unknown fields are left out, so an empty message prints MatchInfo{}.
    if (startNodeInfo != null) result += """startNodeInfo=$startNodeInfo"""
    if (endNodeInfo != null) result += """endNodeInfo=$endNodeInfo"""
    return result.joinToString(prefix = "MatchInfo{", separator = ", ", postfix = "}")
  }

  /**
   * The builder starts from this message's nodes and unknown fields, so calling build() with no
   * changes gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.startNodeInfo = startNodeInfo
    builder.endNodeInfo = endNodeInfo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public class Builder : Message.Builder<MatchInfo, Builder>() {
    @JvmField
    public var startNodeInfo: NodeOffsetInfo? = null

    @JvmField
    public var endNodeInfo: NodeOffsetInfo? = null

    public fun startNodeInfo(startNodeInfo: NodeOffsetInfo?): Builder {
      this.startNodeInfo = startNodeInfo
      return this
    }

    public fun endNodeInfo(endNodeInfo: NodeOffsetInfo?): Builder {
      this.endNodeInfo = endNodeInfo
      return this
    }

    /**
     * Fields that were never set stay null in the built message.
     */
    public override fun build(): MatchInfo = MatchInfo(
      startNodeInfo = startNodeInfo,
      endNodeInfo = endNodeInfo,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MatchInfo> = object : ProtoAdapter<MatchInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      MatchInfo::class, 
      "type.googleapis.com/tvc.protocol.template.MatchInfo", 
      Syntax.PROTO_3, 
      null
    ) {
      // Unknown bytes plus each non-null node with its tag and length prefix; null nodes add
      // nothing, matching what encode writes.
      public override fun encodedSize(`value`: MatchInfo): Int {
        var size = value.unknownFields.size
        if (value.startNodeInfo != null) size += NodeOffsetInfo.ADAPTER.encodedSizeWithTag(1, value.startNodeInfo)
        if (value.endNodeInfo != null) size += NodeOffsetInfo.ADAPTER.encodedSizeWithTag(2, value.endNodeInfo)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MatchInfo) {
        if (value.startNodeInfo != null) NodeOffsetInfo.ADAPTER.encodeWithTag(writer, 1, value.startNodeInfo)
        if (value.endNodeInfo != null) NodeOffsetInfo.ADAPTER.encodeWithTag(writer, 2, value.endNodeInfo)
        // Unknown fields go after the known ones as raw bytes that already carry their own tags.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): MatchInfo {
        var startNodeInfo: NodeOffsetInfo? = null
        var endNodeInfo: NodeOffsetInfo? = null
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message's bytes; any tag other than 1 or 2 is
          // kept as unknown.
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // If a tag appears more than once, the later node replaces the earlier one.
            1 -> startNodeInfo = NodeOffsetInfo.ADAPTER.decode(reader)
            2 -> endNodeInfo = NodeOffsetInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The token from beginMessage must be passed back here; the call returns the bytes of the
        // tags that were kept as unknown.
        return MatchInfo(
          startNodeInfo = startNodeInfo,
          endNodeInfo = endNodeInfo,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction recurses into both nodes and drops the unknown fields.
      public override fun redact(`value`: MatchInfo): MatchInfo = value.copy(
        startNodeInfo = value.startNodeInfo?.let(NodeOffsetInfo.ADAPTER::redact),
        endNodeInfo = value.endNodeInfo?.let(NodeOffsetInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels a message by writing it out and reading it back through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<MatchInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

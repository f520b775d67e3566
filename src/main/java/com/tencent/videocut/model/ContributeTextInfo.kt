/*
 * Describes one text entry of a contribution as a proto3 message holding an id string and a locked
 * flag, plus any unknown fields kept from decoding. Values are immutable and are changed through a
 * Builder or copy. The companion ADAPTER sizes, writes and reads the bytes, and its size and
 * encode logic must stay in step. CREATOR parcels through that adapter.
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
 * With both defaults there are no known fields to encode, so only unknownFields adds bytes.
 */
public class ContributeTextInfo public constructor(
  uuid: String = "",
  locked: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ContributeTextInfo, ContributeTextInfo.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val uuid: String = uuid

  /**
   * OMIT_IDENTITY means false is never written; only a locked entry puts tag 2 on the wire.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val locked: Boolean = locked

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uuid = uuid
    builder.locked = locked
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Differing unknown bytes make two entries with the same uuid and locked value unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContributeTextInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (locked != other.locked) return false
    return true
  }

  /**
   * Cached after the first call unless the computed value is 0. locked enters last through
   * Boolean's hash, 1231 for true and 1237 for false, so flipping it changes the final value by 6
   * even when uuid is unchanged.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uuid.hashCode()
      result = result * 37 + locked.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both fields are always printed, unlike ContributeInfo, which hides null and empty members.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uuid=${sanitize(uuid)}"""
    result += """locked=$locked"""
    return result.joinToString(prefix = "ContributeTextInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    uuid: String = this.uuid,
    locked: Boolean = this.locked,
    unknownFields: ByteString = this.unknownFields
  ): ContributeTextInfo = ContributeTextInfo(uuid, locked, unknownFields)

  /**
   * Setters return the builder so calls can be chained; neither checks its argument.
   */
  public class Builder : Message.Builder<ContributeTextInfo, Builder>() {
    @JvmField
    public var uuid: String = ""

    @JvmField
    public var locked: Boolean = false

    public fun uuid(uuid: String): Builder {
      this.uuid = uuid
      return this
    }

    public fun locked(locked: Boolean): Builder {
      this.locked = locked
      return this
    }

    public override fun build(): ContributeTextInfo = ContributeTextInfo(uuid, locked,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ContributeTextInfo> = object : ProtoAdapter<ContributeTextInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ContributeTextInfo::class, 
      "type.googleapis.com/publisher.ContributeTextInfo", 
      Syntax.PROTO_3, 
      null
    ) {
      // Each field adds its tagged size only when non-default, matching the conditions in encode
      // exactly.
      public override fun encodedSize(value: ContributeTextInfo): Int {
        var size = value.unknownFields.size
        if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        if (value.locked != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.locked)
        return size
      }

      // Writes uuid, then locked, then the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, value: ContributeTextInfo) {
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        if (value.locked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.locked)
        writer.writeBytes(value.unknownFields)
      }

      // Missing tags leave the defaults in place, a tag seen twice keeps its last value, and any
      // other tag is kept as an unknown field.
      public override fun decode(reader: ProtoReader): ContributeTextInfo {
        var uuid: String = ""
        var locked: Boolean = false
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> uuid = ProtoAdapter.STRING.decode(reader)
            2 -> locked = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ContributeTextInfo(
          uuid = uuid,
          locked = locked,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // There are no nested messages to redact, so only unknown bytes are dropped; uuid and locked
      // pass through unchanged.
      public override fun redact(value: ContributeTextInfo): ContributeTextInfo =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Parceling goes through ADAPTER, so a parcelled entry round-trips through the same bytes
     * encode writes.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ContributeTextInfo> = AndroidMessage.newCreator(ADAPTER)

    public const val serialVersionUID: kotlin.Long = 0L
  }
}

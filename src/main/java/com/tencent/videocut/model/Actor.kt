/*
 * Defines a protobuf message with three string fields and connects it to Wire. The companion
 * ADAPTER converts instances to bytes and back, Builder and copy produce changed instances, and
 * CREATOR parcels the message through the same ADAPTER. Tags 1 to 3 must agree across the field
 * annotations, encodedSize, encode and decode, since all four address fields by those numbers.
 * Bytes under tags the decoder does not recognise are kept in unknownFields and written back on
 * encode.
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

class Actor (
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val avatar: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Actor, Actor.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the retained unknown bytes, so calling build() on an untouched builder
   * yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.name = name
    builder.avatar = avatar
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality: two Actors with the same id, name and avatar but
   * different unknownFields are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Actor) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (avatar != other.avatar) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * combination that really hashes to 0 is recomputed on every call. With all three strings empty,
   * each String hash is 0 and the result is the unknownFields hash times 50653 (37 cubed).
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + avatar.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Every field is listed even when empty, each passed through sanitize; id "1", name "x", avatar
   * "y" gives Actor{id=1, name=x, avatar=y}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """name=${sanitize(name)}"""
    result += """avatar=${sanitize(avatar)}"""
    return result.joinToString(prefix = "Actor{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String = this.id,
    name: String = this.name,
    avatar: String = this.avatar,
    unknownFields: ByteString = this.unknownFields,
    ): Actor = Actor(id, name, avatar, unknownFields)

  public class Builder : Message.Builder<Actor, Builder>() {
    @JvmField
    public var id: String = ""

    @JvmField
    public var name: String = ""

    @JvmField
    public var avatar: String = ""

    public fun id(id: String): Builder {
      this.id = id
      return this
    }

    public fun name(name: String): Builder {
      this.name = name
      return this
    }

    public fun avatar(avatar: String): Builder {
      this.avatar = avatar
      return this
    }

    public override fun build(): Actor = Actor(
      id = id,
      name = name,
      avatar = avatar,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Actor> = object : ProtoAdapter<Actor>(
      FieldEncoding.LENGTH_DELIMITED, 
      Actor::class, 
      "type.googleapis.com/publisher.Actor", 
      Syntax.PROTO_3, 
      null
    ) {
      public override fun encodedSize(`value`: Actor): Int {
        var size = value.unknownFields.size
        // Must count exactly the bytes encode writes: an empty string is skipped here because
        // encode skips it too, as proto3 does not send identity values.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Actor) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar)
        // Unknown bytes go last, after the known fields in tag order.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Actor {
        var id: String = ""
        var name: String = ""
        var avatar: String = ""
        // The token must be handed back to endMessageAndGetUnknownFields to close this message and
        // collect the bytes of skipped tags.
        val token = reader.beginMessage()
        // nextTag() returns -1 once the message is exhausted
        var tag = reader.nextTag()
        while (tag != -1) {
          when (tag) {
            // If a tag appears more than once the last one wins; a tag that never appears leaves
            // its field at the empty-string default.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> avatar = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
          tag = reader.nextTag()
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return Actor(
          id = id,
          name = name,
          avatar = avatar,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only discards the unknown bytes.
      public override fun redact(`value`: Actor): Actor = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    const val serialVersionUID: Long = 0L

    /**
     * Parcelling goes through ADAPTER, so a parcel carries the protobuf encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Actor> = AndroidMessage.newCreator(ADAPTER)
  }
}

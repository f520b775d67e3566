/*
 * Defines a Wire-style proto3 message with two string fields, path and agent. The companion
 * ADAPTER sizes, encodes, decodes and redacts it; Builder and copy create new instances; CREATOR
 * moves it through Android parcels using the same adapter. Empty strings are left off the wire and
 * read back as empty. Unrecognised tags are kept in unknownFields, so a decode followed by an
 * encode preserves them.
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

class AiModel(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val path: String = "",
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val agent: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AiModel, AiModel.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.path = path
    builder.agent = agent
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AiModel) return false
    if (unknownFields != other.unknownFields) return false
    if (path != other.path) return false
    if (agent != other.agent) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where zero means "not computed yet". A
    // message whose real hash is zero is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + path.hashCode()
      result = result * 37 + agent.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """path=${sanitize(path)}"""
    result += """agent=${sanitize(agent)}"""
    return result.joinToString(prefix = "AiModel{", separator = ", ", postfix = "}")
  }

  fun copy(
    path: String = this.path,
    agent: String = this.agent,
    unknownFields: ByteString = this.unknownFields
  ): AiModel = AiModel(path, agent, unknownFields)

  class Builder : Message.Builder<AiModel, Builder>() {
    @JvmField
    var path: String = ""

    @JvmField
    var agent: String = ""

    fun path(path: String): Builder = apply { this.path = path }

    fun agent(agent: String): Builder = apply { this.agent = agent }

    override fun build(): AiModel = AiModel(path, agent, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AiModel> = object : ProtoAdapter<AiModel>(
        FieldEncoding.LENGTH_DELIMITED,
        AiModel::class,
        "type.googleapis.com/publisher.AiModel",
        Syntax.PROTO_3,
        null
    ) {
      override fun encodedSize(value: AiModel): Int {
        var size = value.unknownFields.size
        // Empty strings add nothing here, matching encode, which skips them too. For example, path
        // "ab" costs one tag byte, one length byte and two data bytes, so 4 bytes.
        if (value.path != "") size += STRING.encodedSizeWithTag(1, value.path)
        if (value.agent != "") size += STRING.encodedSizeWithTag(2, value.agent)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AiModel) {
        if (value.path != "") STRING.encodeWithTag(writer, 1, value.path)
        if (value.agent != "") STRING.encodeWithTag(writer, 2, value.agent)
        // Unknown fields are written after the known ones, so they come back out after decoding.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AiModel {
        var path: String = ""
        var agent: String = ""
        // The begin/end token pair brackets the loop, so unknown fields read inside it are
        // gathered and returned by endMessageAndGetUnknownFields.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> path = STRING.decode(reader)
            2 -> agent = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AiModel(
            path = path,
            agent = agent,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction only drops unknown fields; path and agent are kept as they are.
      override fun redact(value: AiModel): AiModel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AiModel> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

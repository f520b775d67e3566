/*
 * Holds a teleprompter switch and the teleprompter text as an immutable proto3 message that Wire
 * can encode, decode and pass through an Android Parcel. The companion ADAPTER decodes tags 1 and
 * 2 into locals and keeps any other tag as unknown bytes; encode and encodedSize skip false and
 * the empty string, so a default instance encodes to just its unknown bytes. newBuilder and copy
 * carry those bytes along, and redact clears only them.
 */
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * unknownFields keeps the raw bytes of tags this class does not read so they can be written back
 * out unchanged.
 */
class GlobalConfig(
  disableTeleprompter: Boolean = false,
  teleprompterText: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GlobalConfig, GlobalConfig.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  /**
   * With OMIT_IDENTITY, false is never written, so false and a missing tag 1 decode to the same
   * value.
   */
  public val disableTeleprompter: Boolean = disableTeleprompter

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val teleprompterText: String = teleprompterText

  /**
   * Returns a mutable builder holding both fields and the unknown bytes; because the properties
   * are val, edits to it leave this instance as it was.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.disableTeleprompter = disableTeleprompter
    builder.teleprompterText = teleprompterText
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    disableTeleprompter: Boolean = this.disableTeleprompter,
    teleprompterText: String = this.teleprompterText,
    unknownFields: ByteString = this.unknownFields
  ): GlobalConfig = GlobalConfig(disableTeleprompter, teleprompterText, unknownFields)

  /**
   * Unknown bytes take part in equality, so messages with matching switch and text can differ if
   * they carry different unread tags.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GlobalConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (disableTeleprompter != other.disableTeleprompter) return false
    if (teleprompterText != other.teleprompterText) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means not computed yet, so a hash that is truly 0 is recomputed each
    // time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + disableTeleprompter.hashCode()
      result = result * 37 + teleprompterText.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only the two known fields are listed, with the text passed through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """disableTeleprompter=$disableTeleprompter"""
    result += """teleprompterText=${sanitize(teleprompterText)}"""
    return result.joinToString(prefix = "GlobalConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Starts at false and the empty string, and each setter returns the builder for chaining.
   */
  public class Builder : Message.Builder<GlobalConfig, Builder>() {
    @JvmField
    public var disableTeleprompter: Boolean = false

    @JvmField
    public var teleprompterText: String = ""

    public fun disableTeleprompter(disableTeleprompter: Boolean): Builder {
      this.disableTeleprompter = disableTeleprompter
      return this
    }

    public fun teleprompterText(teleprompterText: String): Builder {
      this.teleprompterText = teleprompterText
      return this
    }

    /**
     * buildUnknownFields supplies the bytes added through addUnknownFields, including any copied
     * in by newBuilder.
     */
    public override fun build(): GlobalConfig = GlobalConfig(
      disableTeleprompter = disableTeleprompter,
      teleprompterText = teleprompterText,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GlobalConfig> = object : ProtoAdapter<GlobalConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      GlobalConfig::class, 
      "type.googleapis.com/publisher.GlobalConfig", 
      PROTO_3, 
      null
    ) {
      // Must match encode exactly: a true switch costs 1 key byte plus 1 value byte, so 2; false
      // adds nothing.
      public override fun encodedSize(value: GlobalConfig): Int {
        var size = value.unknownFields.size
        if (value.disableTeleprompter != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.disableTeleprompter)
        if (value.teleprompterText != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.teleprompterText)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GlobalConfig) {
        if (value.disableTeleprompter != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.disableTeleprompter)
        if (value.teleprompterText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.teleprompterText)
        // Unknown bytes follow the known fields, as captured during decode.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GlobalConfig {
        var disableTeleprompter: Boolean = false
        var teleprompterText: String = ""
        // The token is needed by endMessageAndGetUnknownFields to finish this message and return
        // the skipped tags.
        val token = reader.beginMessage()
        while (true) {
          // nextTag gives -1 at the end of the message; if a tag repeats, the last value read
          // wins.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> disableTeleprompter = ProtoAdapter.BOOL.decode(reader)
            2 -> teleprompterText = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GlobalConfig(
          disableTeleprompter = disableTeleprompter,
          teleprompterText = teleprompterText,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Drops only the unknown bytes; both known fields are kept.
      public override fun redact(value: GlobalConfig): GlobalConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets Android rebuild this message from a Parcel, decoding it through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<GlobalConfig> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a protobuf message made of a title string and an ordered list of PsgContent messages.
 * The companion ADAPTER encodes the title under tag 1 and writes one tag-2 entry per list element
 * through PsgContent.ADAPTER. It decodes the same layout back, keeping bytes under unrecognised
 * tags in unknownFields. Builder and copy produce changed instances, and CREATOR parcels the
 * message through ADAPTER.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class InputPsgModel (
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val title: String = "",
  contents: List<PsgContent> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<InputPsgModel, InputPsgModel.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor parameter passes through immutableCopyOf under the name contents before it is
   * exposed; equality, hashing, toString and encoding all read this property.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.tencent.videocut.model.PsgContent#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val contents: List<PsgContent> = immutableCopyOf("contents", contents)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.title = title
    builder.contents = contents
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared first; contents is compared element by element in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InputPsgModel) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (contents != other.contents) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not computed. With an empty title (hash
   * 0) and empty contents (list hash 1), the result is the unknownFields hash times 1369, plus 1.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + contents.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    // contents appears only when non-empty, while the sanitized title always appears.
    if (contents.isNotEmpty()) result += """contents=$contents"""
    return result.joinToString(prefix = "InputPsgModel{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: String = this.title,
    contents: List<PsgContent> = this.contents,
    unknownFields: ByteString = this.unknownFields,
  ): InputPsgModel = InputPsgModel(title, contents, unknownFields)

  public class Builder : Message.Builder<InputPsgModel, Builder>() {
    @JvmField
    public var title: String = ""

    @JvmField
    public var contents: List<PsgContent> = emptyList()

    public fun title(title: String): Builder {
      this.title = title
      return this
    }

    public fun contents(contents: List<PsgContent>): Builder {
      // Null elements are refused when the list is set through this method; assigning the public
      // contents field directly skips the check.
      checkElementsNotNull(contents)
      this.contents = contents
      return this
    }

    public override fun build(): InputPsgModel = InputPsgModel(
      title = title,
      contents = contents,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InputPsgModel> = object : ProtoAdapter<InputPsgModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      InputPsgModel::class, 
      "type.googleapis.com/publisher.InputPsgModel", 
      Syntax.PROTO_3, 
      null
    ) {
      public override fun encodedSize(`value`: InputPsgModel): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        // An empty list adds nothing; a non-empty one adds, per element, the tag, the length
        // prefix and the element's encoded size.
        size += PsgContent.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contents)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: InputPsgModel) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        PsgContent.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contents)
        // Unknown bytes are appended after title and contents.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): InputPsgModel {
        var title: String = ""
        val contents = mutableListOf<PsgContent>()
        val token = reader.beginMessage()
        // nextTag() returns -1 once the message is exhausted
        var tag = reader.nextTag()
        while (tag != -1) {
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            // Tag-2 entries accumulate in arrival order, while a repeated tag 1 replaces the
            // earlier title.
            2 -> contents.add(PsgContent.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
          tag = reader.nextTag()
        }
        // Closes the message opened by beginMessage and returns the bytes of every tag the else
        // branch skipped.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return InputPsgModel(
          title = title,
          contents = contents,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by PsgContent.ADAPTER and unknown bytes are dropped; title is
      // kept unchanged.
      public override fun redact(`value`: InputPsgModel): InputPsgModel = value.copy(
        contents = value.contents.redactElements(PsgContent.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<InputPsgModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

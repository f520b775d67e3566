/*
 * Carries a draft-creation request as a proto3 message: a TaskType, two optional nested messages
 * (videoIp and inputPsgModel) and four strings (userInput, articleType, url and content). The
 * companion ADAPTER converts it to and from protobuf bytes, and CREATOR converts it to and from
 * Android parcels. The class is immutable: copy() and newBuilder() with Builder.build() produce
 * changed versions while carrying unknownFields along. Every operation on the nested messages
 * (sizing, writing, reading, comparing, hashing, printing and redacting) is handed to their own
 * ADAPTER or methods. Defaults (TASK_TYPE_UNKNOWN, null or an empty string) are left out of the
 * encoding, and encodedSize and encode must agree on which fields that skips.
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

class PsgToVideoDraftModel(
    @field:WireField(
        tag = 1,
        adapter = "com.tencent.videocut.model.TaskType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val taskType: TaskType = TaskType.TASK_TYPE_UNKNOWN,
    @field:WireField(
        tag = 2,
        adapter = "com.tencent.videocut.model.VideoIP#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val videoIp: VideoIP? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.tencent.videocut.model.InputPsgModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val inputPsgModel: InputPsgModel? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val userInput: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val articleType: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val url: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    public val content: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PsgToVideoDraftModel, PsgToVideoDraftModel.Builder>(ADAPTER, unknownFields) {
  // Arguments not passed keep their current values. The same videoIp and inputPsgModel references
  // are handed to the new instance rather than duplicated.
  public fun copy(
    taskType: TaskType = this.taskType,
    videoIp: VideoIP? = this.videoIp,
    inputPsgModel: InputPsgModel? = this.inputPsgModel,
    userInput: String = this.userInput,
    articleType: String = this.articleType,
    url: String = this.url,
    content: String = this.content,
    unknownFields: ByteString = this.unknownFields
  ): PsgToVideoDraftModel = PsgToVideoDraftModel(taskType, videoIp, inputPsgModel, userInput,
      articleType, url, content, unknownFields)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.taskType = taskType
    builder.videoIp = videoIp
    builder.inputPsgModel = inputPsgModel
    builder.userInput = userInput
    builder.articleType = articleType
    builder.url = url
    builder.content = content
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Nested messages are compared with their own equals, and the retained unknown bytes must also
  // match. Because a null nested message never equals a present one, an absent videoIp and an
  // empty VideoIP count as different.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PsgToVideoDraftModel) return false
    if (unknownFields != other.unknownFields) return false
    if (taskType != other.taskType) return false
    if (videoIp != other.videoIp) return false
    if (inputPsgModel != other.inputPsgModel) return false
    if (userInput != other.userInput) return false
    if (articleType != other.articleType) return false
    if (url != other.url) return false
    if (content != other.content) return false
    return true
  }

  // Cached in the inherited hashCode field, with 0 meaning not yet computed. Null nested messages
  // contribute 0, and each step multiplies the running value by 37 before adding the next field,
  // so the order of fields matters. A total that comes out as 0 is recomputed on the next call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + taskType.hashCode()
      result = result * 37 + (videoIp?.hashCode() ?: 0)
      result = result * 37 + (inputPsgModel?.hashCode() ?: 0)
      result = result * 37 + userInput.hashCode()
      result = result * 37 + articleType.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + content.hashCode()
      hashCode = result
    }
    return result
  }

  // Null nested messages are left out entirely, while empty strings still print as name=, so an
  // absent videoIp and an empty userInput appear differently. Only the strings pass through
  // sanitize.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """taskType=$taskType"""
    if (videoIp != null) result += """videoIp=$videoIp"""
    if (inputPsgModel != null) result += """inputPsgModel=$inputPsgModel"""
    result += """userInput=${sanitize(userInput)}"""
    result += """articleType=${sanitize(articleType)}"""
    result += """url=${sanitize(url)}"""
    result += """content=${sanitize(content)}"""
    return result.joinToString(prefix = "PsgToVideoDraftModel{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart filled by newBuilder(), starting from the same defaults as the
  // constructor. build() adds whatever unknown fields were collected with addUnknownFields.
  public class Builder : Message.Builder<PsgToVideoDraftModel, Builder>() {
    @JvmField
    public var taskType: TaskType = TaskType.TASK_TYPE_UNKNOWN

    @JvmField
    public var videoIp: VideoIP? = null

    @JvmField
    public var inputPsgModel: InputPsgModel? = null

    @JvmField
    public var userInput: String = ""

    @JvmField
    public var articleType: String = ""

    @JvmField
    public var url: String = ""

    @JvmField
    public var content: String = ""

    public fun taskType(taskType: TaskType): Builder = apply {
      this.taskType = taskType
    }

    /**
     * Passing null clears the nested message, so the next build() produces an instance that omits
     * tag 2 when encoded.
     */
    public fun videoIp(videoIp: VideoIP?): Builder = apply {
      this.videoIp = videoIp
    }

    public fun inputPsgModel(inputPsgModel: InputPsgModel?): Builder = apply {
      this.inputPsgModel = inputPsgModel
    }

    public fun userInput(userInput: String): Builder = apply {
      this.userInput = userInput
    }

    public fun articleType(articleType: String): Builder = apply {
      this.articleType = articleType
    }

    public fun url(url: String): Builder = apply {
      this.url = url
    }

    public fun content(content: String): Builder = apply {
      this.content = content
    }

    /**
     * Reads the builder's fields at the moment of the call, so later setter calls do not change
     * instances already built.
     */
    public override fun build(): PsgToVideoDraftModel = PsgToVideoDraftModel(
      taskType = taskType,
      videoIp = videoIp,
      inputPsgModel = inputPsgModel,
      userInput = userInput,
      articleType = articleType,
      url = url,
      content = content,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PsgToVideoDraftModel> = object : ProtoAdapter<PsgToVideoDraftModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      PsgToVideoDraftModel::class, 
      "type.googleapis.com/publisher.PsgToVideoDraftModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // Each clause must match the corresponding one in encode(). For a nested message,
      // encodedSizeWithTag adds the key and a length prefix to the nested size, so a present but
      // empty videoIp still adds 2 bytes: one key byte and a zero length byte.
      public override fun encodedSize(value: PsgToVideoDraftModel): Int {
        var size = value.unknownFields.size
        if (value.taskType != TaskType.TASK_TYPE_UNKNOWN) size +=
            TaskType.ADAPTER.encodedSizeWithTag(1, value.taskType)
        if (value.videoIp != null) size += VideoIP.ADAPTER.encodedSizeWithTag(2, value.videoIp)
        if (value.inputPsgModel != null) size +=
            InputPsgModel.ADAPTER.encodedSizeWithTag(3, value.inputPsgModel)
        if (value.userInput != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.userInput)
        if (value.articleType != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.articleType)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.url)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.content)
        return size
      }

      // A non-null nested message is written even when all of its own fields are defaults, because
      // presence is decided by null rather than by content. The retained unknown bytes are
      // appended after all known fields.
      public override fun encode(writer: ProtoWriter, value: PsgToVideoDraftModel): Unit {
        if (value.taskType != TaskType.TASK_TYPE_UNKNOWN) TaskType.ADAPTER.encodeWithTag(writer, 1,
            value.taskType)
        if (value.videoIp != null) VideoIP.ADAPTER.encodeWithTag(writer, 2, value.videoIp)
        if (value.inputPsgModel != null) InputPsgModel.ADAPTER.encodeWithTag(writer, 3,
            value.inputPsgModel)
        if (value.userInput != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.userInput)
        if (value.articleType != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.articleType)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.url)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start at the defaults, so a missing tag 2 or 3 leaves that nested message null.
      // When tag 2 or 3 occurs more than once, the nested message read last replaces the earlier
      // one instead of being combined with it.
      public override fun decode(reader: ProtoReader): PsgToVideoDraftModel {
        var taskType: TaskType = TaskType.TASK_TYPE_UNKNOWN
        var videoIp: VideoIP? = null
        var inputPsgModel: InputPsgModel? = null
        var userInput: String = ""
        var articleType: String = ""
        var url: String = ""
        var content: String = ""
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag() returns -1 at the end of this message, which ends the loop.
          if (tag == -1) break
          when (tag) {
            1 -> try {
              taskType = TaskType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A task type number with no TaskType constant leaves taskType at TASK_TYPE_UNKNOWN
              // and is kept as a varint unknown field under tag 1, so a later encode writes the
              // same number back.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> videoIp = VideoIP.ADAPTER.decode(reader)
            3 -> inputPsgModel = InputPsgModel.ADAPTER.decode(reader)
            4 -> userInput = ProtoAdapter.STRING.decode(reader)
            5 -> articleType = ProtoAdapter.STRING.decode(reader)
            6 -> url = ProtoAdapter.STRING.decode(reader)
            7 -> content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Uses the token from beginMessage and collects everything stored by readUnknownField and
        // addUnknownField above.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return PsgToVideoDraftModel(
          taskType = taskType,
          videoIp = videoIp,
          inputPsgModel = inputPsgModel,
          userInput = userInput,
          articleType = articleType,
          url = url,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each nested message through its own adapter, leaves null ones null
      // and empties unknownFields here. The task type and the four strings come back unchanged.
      public override fun redact(value: PsgToVideoDraftModel): PsgToVideoDraftModel =
          value.copy(
        videoIp = value.videoIp?.let(VideoIP.ADAPTER::redact),
        inputPsgModel = value.inputPsgModel?.let(InputPsgModel.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    const val serialVersionUID: Long = 0L

    /**
     * Parcels carry the bytes produced by ADAPTER, so nested messages and unknown fields travel
     * inside the same encoded payload.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<PsgToVideoDraftModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

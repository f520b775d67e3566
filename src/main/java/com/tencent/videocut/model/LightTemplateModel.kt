/*
 * Describes a light template as a proto3 message through Wire: four strings, three repeated nested
 * model lists, an optional render size, and the bytes of unrecognised fields. Instances come from
 * the constructor, the Builder or ADAPTER.decode, and the constructor turns each incoming list
 * into an immutable copy. ADAPTER computes sizes, encodes, decodes and redacts, and hands each
 * nested part to the AudioModel, FontModel, AiModel or SizeF adapter. newBuilder and copy pass
 * every field across, and CREATOR uses ADAPTER for Android parcelling.
 */
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The three list parameters are plain constructor arguments, not properties; the class body below
 * stores them as immutable copies under the same names.
 */
class LightTemplateModel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val materialId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val path: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val templateJson: String = "",
  audioModels: List<AudioModel> = emptyList(),
  fontModels: List<FontModel> = emptyList(),
  aiModels: List<AiModel> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  val renderSize: SizeF? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LightTemplateModel, LightTemplateModel.Builder>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf copies the list into an unmodifiable one, so later changes to the caller's
   * list do not reach this message.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.tencent.videocut.model.AudioModel#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val audioModels: List<AudioModel> = immutableCopyOf("audioModels", audioModels)

  @field:WireField(
    tag = 6,
    adapter = "com.tencent.videocut.model.FontModel#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val fontModels: List<FontModel> = immutableCopyOf("fontModels", fontModels)

  @field:WireField(
    tag = 7,
    adapter = "com.tencent.videocut.model.AiModel#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val aiModels: List<AiModel> = immutableCopyOf("aiModels", aiModels)

  /**
   * The builder's list fields are assigned these stored lists without copying; build passes them
   * back through the constructor, which copies them again.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.materialId = materialId
    builder.path = path
    builder.name = name
    builder.templateJson = templateJson
    builder.audioModels = audioModels
    builder.fontModels = fontModels
    builder.aiModels = aiModels
    builder.renderSize = renderSize
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Lists are compared element by element in order, so the same models in a different order make
   * the messages unequal. unknownFields are compared as well.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LightTemplateModel) return false
    if (unknownFields != other.unknownFields) return false
    if (materialId != other.materialId) return false
    if (path != other.path) return false
    if (name != other.name) return false
    if (templateJson != other.templateJson) return false
    if (audioModels != other.audioModels) return false
    if (fontModels != other.fontModels) return false
    if (aiModels != other.aiModels) return false
    if (renderSize != other.renderSize) return false
    return true
  }

  /**
   * The value is cached in the inherited hashCode field and recomputed whenever it is 0. A null
   * renderSize adds 0 in the last step, so null and a SizeF whose hash is 0 give the same result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + materialId.hashCode()
      result = result * 37 + path.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + templateJson.hashCode()
      result = result * 37 + audioModels.hashCode()
      result = result * 37 + fontModels.hashCode()
      result = result * 37 + aiModels.hashCode()
      result = result * 37 + (renderSize?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The four strings are always listed, passed through sanitize, even when they are empty. Lists
   * appear only when non-empty, renderSize only when set, and unknownFields never. Example: with
   * only name set, the output has the materialId, path, name and templateJson entries and nothing
   * else.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """materialId=${sanitize(materialId)}"""
    result += """path=${sanitize(path)}"""
    result += """name=${sanitize(name)}"""
    result += """templateJson=${sanitize(templateJson)}"""
    if (audioModels.isNotEmpty()) result += """audioModels=$audioModels"""
    if (fontModels.isNotEmpty()) result += """fontModels=$fontModels"""
    if (aiModels.isNotEmpty()) result += """aiModels=$aiModels"""
    if (renderSize != null) result += """renderSize=$renderSize"""
    return result.joinToString(prefix = "LightTemplateModel{", separator = ", ", postfix = "}")
  }

  /**
   * Lists passed here go through the constructor, so they are copied again into immutable lists.
   */
  fun copy(
    materialId: String = this.materialId,
    path: String = this.path,
    name: String = this.name,
    templateJson: String = this.templateJson,
    audioModels: List<AudioModel> = this.audioModels,
    fontModels: List<FontModel> = this.fontModels,
    aiModels: List<AiModel> = this.aiModels,
    renderSize: SizeF? = this.renderSize,
    unknownFields: ByteString = this.unknownFields
  ): LightTemplateModel = LightTemplateModel(materialId, path, name, templateJson, audioModels, fontModels,
      aiModels, renderSize, unknownFields)

  public class Builder : Message.Builder<LightTemplateModel, Builder>() {
    @JvmField
    public var materialId: String = ""

    @JvmField
    public var path: String = ""

    @JvmField
    public var name: String = ""

    @JvmField
    public var templateJson: String = ""

    @JvmField
    public var audioModels: List<AudioModel> = emptyList()

    @JvmField
    public var fontModels: List<FontModel> = emptyList()

    @JvmField
    public var aiModels: List<AiModel> = emptyList()

    @JvmField
    public var renderSize: SizeF? = null

    public fun materialId(materialId: String): Builder {
      this.materialId = materialId
      return this
    }

    public fun path(path: String): Builder {
      this.path = path
      return this
    }

    public fun name(name: String): Builder {
      this.name = name
      return this
    }

    public fun templateJson(templateJson: String): Builder {
      this.templateJson = templateJson
      return this
    }

    // checkElementsNotNull rejects a list that holds a null element before it is stored; assigning
    // the public audioModels field directly skips this check.
    public fun audioModels(audioModels: List<AudioModel>): Builder {
      checkElementsNotNull(audioModels)
      this.audioModels = audioModels
      return this
    }

    public fun fontModels(fontModels: List<FontModel>): Builder {
      checkElementsNotNull(fontModels)
      this.fontModels = fontModels
      return this
    }

    public fun aiModels(aiModels: List<AiModel>): Builder {
      checkElementsNotNull(aiModels)
      this.aiModels = aiModels
      return this
    }

    public fun renderSize(renderSize: SizeF?): Builder {
      this.renderSize = renderSize
      return this
    }

    // build copies the current lists through the constructor, so the builder can go on being
    // changed afterwards without affecting the returned message.
    public override fun build(): LightTemplateModel = LightTemplateModel(
      materialId = materialId,
      path = path,
      name = name,
      templateJson = templateJson,
      audioModels = audioModels,
      fontModels = fontModels,
      aiModels = aiModels,
      renderSize = renderSize,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<LightTemplateModel> = object : ProtoAdapter<LightTemplateModel>(
      FieldEncoding.LENGTH_DELIMITED, 
      LightTemplateModel::class, 
      "type.googleapis.com/publisher.LightTemplateModel", 
      Syntax.PROTO_3, 
      null
    ) {
      // Empty strings and a null renderSize add nothing, matching encode. Each list adds one
      // tagged, length-prefixed entry per element, so an empty list adds 0.
      public override fun encodedSize(`value`: LightTemplateModel): Int {
        var size = `value`.unknownFields.size
        if (`value`.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.materialId)
        if (`value`.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, `value`.path)
        if (`value`.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, `value`.name)
        if (`value`.templateJson != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            `value`.templateJson)
        size += AudioModel.ADAPTER.asRepeated().encodedSizeWithTag(5, `value`.audioModels)
        size += FontModel.ADAPTER.asRepeated().encodedSizeWithTag(6, `value`.fontModels)
        size += AiModel.ADAPTER.asRepeated().encodedSizeWithTag(7, `value`.aiModels)
        if (`value`.renderSize != null) size += SizeF.ADAPTER.encodedSizeWithTag(8, `value`.renderSize)
        return size
      }

      // Fields are written in tag order 1 to 8, followed by the preserved unknown bytes;
      // encodedSize must count exactly what is written here.
      public override fun encode(writer: ProtoWriter, `value`: LightTemplateModel) {
        if (`value`.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.materialId)
        if (`value`.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.path)
        if (`value`.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.name)
        if (`value`.templateJson != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            `value`.templateJson)
        // Each element is written as its own tag-5 record in list order. The elements are
        // messages, so they are never packed.
        AudioModel.ADAPTER.asRepeated().encodeWithTag(writer, 5, `value`.audioModels)
        FontModel.ADAPTER.asRepeated().encodeWithTag(writer, 6, `value`.fontModels)
        AiModel.ADAPTER.asRepeated().encodeWithTag(writer, 7, `value`.aiModels)
        if (`value`.renderSize != null) SizeF.ADAPTER.encodeWithTag(writer, 8, `value`.renderSize)
        writer.writeBytes(`value`.unknownFields)
      }

      // Lists start empty and gain one element per matching tag, so elements spread across the
      // input, even between other fields, are collected in the order they are read.
      public override fun decode(reader: ProtoReader): LightTemplateModel {
        var materialId: String = ""
        var path: String = ""
        var name: String = ""
        var templateJson: String = ""
        val audioModels = mutableListOf<AudioModel>()
        val fontModels = mutableListOf<FontModel>()
        val aiModels = mutableListOf<AiModel>()
        var renderSize: SizeF? = null
        // beginMessage must come before the loop and endMessageAndGetUnknownFields after it. Tags
        // outside 1 to 8 are read into the unknown-field buffer between those two calls.
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // For the string fields and renderSize, a repeated tag replaces the earlier value; for
            // example, two tag-8 records leave only the second SizeF.
            1 -> materialId = ProtoAdapter.STRING.decode(reader)
            2 -> path = ProtoAdapter.STRING.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> templateJson = ProtoAdapter.STRING.decode(reader)
            5 -> audioModels.add(AudioModel.ADAPTER.decode(reader))
            6 -> fontModels.add(FontModel.ADAPTER.decode(reader))
            7 -> aiModels.add(AiModel.ADAPTER.decode(reader))
            8 -> renderSize = SizeF.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists pass through the constructor, which freezes them as immutable copies.
        return LightTemplateModel(
          materialId = materialId,
          path = path,
          name = name,
          templateJson = templateJson,
          audioModels = audioModels,
          fontModels = fontModels,
          aiModels = aiModels,
          renderSize = renderSize,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Each list element and a non-null renderSize are redacted by their own adapter, the strings
      // are kept as they are, and unknownFields is emptied.
      public override fun redact(`value`: LightTemplateModel): LightTemplateModel = `value`.copy(
        audioModels = `value`.audioModels.redactElements(AudioModel.ADAPTER),
        fontModels = `value`.fontModels.redactElements(FontModel.ADAPTER),
        aiModels = `value`.aiModels.redactElements(AiModel.ADAPTER),
        renderSize = `value`.renderSize?.let(SizeF.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so a parcel carries the protobuf bytes, unknown fields
     * included.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LightTemplateModel> = AndroidMessage.newCreator(ADAPTER)
  }
}

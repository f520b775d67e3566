/*
 * Holds one proto3 message as an immutable Wire message that can also travel through an Android
 * Parcel. The message has twelve fields: plain strings and ints plus three nested messages.
 * Instances come from the constructor, from copy, or from a Builder filled field by field and
 * finished with build. newBuilder goes the other way, loading every field and the kept unknown
 * bytes into a fresh Builder. The companion ADAPTER turns instances into bytes and back:
 * encodedSize and encode skip any field that holds its default, and decode starts from those
 * defaults, overwrites each tag it meets and keeps unrecognised tags as unknownFields. CREATOR
 * passes Parcel work to that same ADAPTER.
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

class Template(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val name: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val desc: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val author: String = "",
  @WireField(
    tag = 4,
    adapter = "com.tencent.videocut.template.Resource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val resource: Resource? = null,
  @WireField(
    tag = 5,
    adapter = "com.tencent.videocut.template.EffectInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val effectInfo: EffectInfo? = null,
  @WireField(
    tag = 6,
    adapter = "com.tencent.videocut.template.ExtraInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val extraInfo: ExtraInfo? = null,
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val version: Int = 0,
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val platform: String = "",
  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val appVersion: String = "",
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  val sdkVersion: String = "",
  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val editorVersion: Int = 0,
  /** 3 when the work uses the author's own recorded voice, else 0. */
  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val type: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Template, Template.Builder>(ADAPTER, unknownFields) {

  // Copies every field and the kept unknown bytes, so calling build() on an unchanged builder
  // gives an instance equal to this one. A field added to the class must also be added here, or it
  // is lost on a builder round trip.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.desc = desc
    builder.author = author
    builder.resource = resource
    builder.effectInfo = effectInfo
    builder.extraInfo = extraInfo
    builder.version = version
    builder.platform = platform
    builder.appVersion = appVersion
    builder.sdkVersion = sdkVersion
    builder.editorVersion = editorVersion
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares unknownFields first, so two messages with identical known fields but different kept
  // unknown bytes are not equal. Nested messages are compared by their own equals, and two nulls
  // count as equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Template) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (desc != other.desc) return false
    if (author != other.author) return false
    if (resource != other.resource) return false
    if (effectInfo != other.effectInfo) return false
    if (extraInfo != other.extraInfo) return false
    if (version != other.version) return false
    if (platform != other.platform) return false
    if (appVersion != other.appVersion) return false
    if (sdkVersion != other.sdkVersion) return false
    if (editorVersion != other.editorVersion) return false
    if (type != other.type) return false
    return true
  }

  // The hash is cached in the inherited hashCode field, and 0 means "not yet computed"; a message
  // whose hash really comes out 0 is recomputed on every call, with the same result. Each step
  // multiplies by 37 and lets Int overflow wrap. For example, version is followed by five more
  // steps, so changing version from 1 to 2 shifts the result by 37^5 = 69343957 before wrapping.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + desc.hashCode()
      result = result * 37 + author.hashCode()
      result = result * 37 + (resource?.hashCode() ?: 0)
      result = result * 37 + (effectInfo?.hashCode() ?: 0)
      result = result * 37 + (extraInfo?.hashCode() ?: 0)
      result = result * 37 + version
      result = result * 37 + platform.hashCode()
      result = result * 37 + appVersion.hashCode()
      result = result * 37 + sdkVersion.hashCode()
      result = result * 37 + editorVersion
      result = result * 37 + type
      // Caching is sound only because every field is a val and cannot change after construction.
      hashCode = result
    }
    return result
  }

  // String fields go through sanitize and are always listed, even when they hold their default.
  // Int fields are always listed, nested messages only when non-null, and unknownFields are never
  // printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """desc=${sanitize(desc)}"""
    result += """author=${sanitize(author)}"""
    if (resource != null) result += """resource=$resource"""
    if (effectInfo != null) result += """effectInfo=$effectInfo"""
    if (extraInfo != null) result += """extraInfo=$extraInfo"""
    result += """version=$version"""
    result += """platform=${sanitize(platform)}"""
    result += """appVersion=${sanitize(appVersion)}"""
    result += """sdkVersion=${sanitize(sdkVersion)}"""
    result += """editorVersion=$editorVersion"""
    result += """type=$type"""
    return result.joinToString(prefix = "Template{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so copy(version = 2) changes only version and
  // keeps the unknown bytes. redact relies on this to swap in redacted nested messages and drop
  // unknownFields.
  fun copy(
    name: String = this.name,
    desc: String = this.desc,
    author: String = this.author,
    resource: Resource? = this.resource,
    effectInfo: EffectInfo? = this.effectInfo,
    extraInfo: ExtraInfo? = this.extraInfo,
    version: Int = this.version,
    platform: String = this.platform,
    appVersion: String = this.appVersion,
    sdkVersion: String = this.sdkVersion,
    editorVersion: Int = this.editorVersion,
    type: Int = this.type,
    unknownFields: ByteString = this.unknownFields
  ): Template = Template(name, desc, author, resource, effectInfo, extraInfo, version, platform,
      appVersion, sdkVersion, editorVersion, type, unknownFields)

  // Mutable mirror of the message fields, with the same defaults as the constructor. Each setter
  // returns the builder for chaining, and the public @JvmField fields can also be assigned
  // directly. Unknown bytes added through addUnknownFields are attached in build.
  class Builder : Message.Builder<Template, Builder>() {
    @JvmField
    var name: String = ""

    @JvmField
    var desc: String = ""

    @JvmField
    var author: String = ""

    @JvmField
    var resource: Resource? = null

    @JvmField
    var effectInfo: EffectInfo? = null

    @JvmField
    var extraInfo: ExtraInfo? = null

    @JvmField
    var version: Int = 0

    @JvmField
    var platform: String = ""

    @JvmField
    var appVersion: String = ""

    @JvmField
    var sdkVersion: String = ""

    @JvmField
    var editorVersion: Int = 0

    @JvmField
    var type: Int = 0

    fun name(name: String): Builder {
      this.name = name
      return this
    }

    fun desc(desc: String): Builder {
      this.desc = desc
      return this
    }

    fun author(author: String): Builder {
      this.author = author
      return this
    }

    fun resource(resource: Resource?): Builder {
      this.resource = resource
      return this
    }

    fun effectInfo(effectInfo: EffectInfo?): Builder {
      this.effectInfo = effectInfo
      return this
    }

    fun extraInfo(extraInfo: ExtraInfo?): Builder {
      this.extraInfo = extraInfo
      return this
    }

    fun version(version: Int): Builder {
      this.version = version
      return this
    }

    fun platform(platform: String): Builder {
      this.platform = platform
      return this
    }

    fun appVersion(appVersion: String): Builder {
      this.appVersion = appVersion
      return this
    }

    fun sdkVersion(sdkVersion: String): Builder {
      this.sdkVersion = sdkVersion
      return this
    }

    fun editorVersion(editorVersion: Int): Builder {
      this.editorVersion = editorVersion
      return this
    }

    fun type(type: Int): Builder {
      this.type = type
      return this
    }

    // Does no validation, so a builder with nothing set yields a message with every field at its
    // default.
    override fun build(): Template = Template(
      name = name,
      desc = desc,
      author = author,
      resource = resource,
      effectInfo = effectInfo,
      extraInfo = extraInfo,
      version = version,
      platform = platform,
      appVersion = appVersion,
      sdkVersion = sdkVersion,
      editorVersion = editorVersion,
      type = type,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED because this message is embedded in others as a length-prefixed field. The
     * type URL identifies it when packed by type name, and PROTO_3 selects proto3 default
     * handling.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Template> = object : ProtoAdapter<Template>(
      FieldEncoding.LENGTH_DELIMITED, 
      Template::class, 
      "type.googleapis.com/tvc.protocol.template.Template", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must count exactly the bytes encode writes, because an enclosing message uses this size
      // for its length prefix. Each scalar is counted only when it is not its default, matching
      // encode. For example, name "ab" at tag 1 costs 1 key byte, 1 length byte and 2 data bytes,
      // 4 in all.
      override fun encodedSize(value: Template): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.desc)
        if (value.author != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.author)
        // No null check is needed here, because Wire's encodedSizeWithTag adds 0 for a null value,
        // just as encodeWithTag writes nothing for one.
        size += Resource.ADAPTER.encodedSizeWithTag(4, value.resource)
        size += EffectInfo.ADAPTER.encodedSizeWithTag(5, value.effectInfo)
        size += ExtraInfo.ADAPTER.encodedSizeWithTag(6, value.extraInfo)
        // A version of 0 adds nothing. Version 300 costs 1 key byte plus a 2-byte varint, 3 in
        // all; a negative INT32 is written as a 10-byte varint, 11 in all.
        if (value.version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.version)
        if (value.platform != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.platform)
        if (value.appVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.appVersion)
        if (value.sdkVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.sdkVersion)
        if (value.editorVersion != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.editorVersion)
        if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.type)
        return size
      }

      // Writes known fields in ascending tag order and then the kept unknown bytes, so an unknown
      // field that arrived between known ones comes out after all of them.
      override fun encode(writer: ProtoWriter, value: Template) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.desc)
        if (value.author != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.author)
        Resource.ADAPTER.encodeWithTag(writer, 4, value.resource)
        EffectInfo.ADAPTER.encodeWithTag(writer, 5, value.effectInfo)
        ExtraInfo.ADAPTER.encodeWithTag(writer, 6, value.extraInfo)
        if (value.version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.version)
        if (value.platform != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.platform)
        if (value.appVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.appVersion)
        if (value.sdkVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.sdkVersion)
        if (value.editorVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.editorVersion)
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.type)
        // Writing back the bytes of unrecognised tags unchanged lets fields from a newer schema
        // survive a decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Locals start at the proto3 defaults, so any tag absent from the input leaves its field at
      // the default. When a tag appears twice, the later value replaces the earlier one; this
      // holds for nested messages too, which are not merged.
      override fun decode(reader: ProtoReader): Template {
        var name: String = ""
        var desc: String = ""
        var author: String = ""
        var resource: Resource? = null
        var effectInfo: EffectInfo? = null
        var extraInfo: ExtraInfo? = null
        var version: Int = 0
        var platform: String = ""
        var appVersion: String = ""
        var sdkVersion: String = ""
        var editorVersion: Int = 0
        var type: Int = 0
        // forEachTag reads tags until this message's bytes end, and returns the bytes of every
        // field handed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> desc = ProtoAdapter.STRING.decode(reader)
            3 -> author = ProtoAdapter.STRING.decode(reader)
            4 -> resource = Resource.ADAPTER.decode(reader)
            5 -> effectInfo = EffectInfo.ADAPTER.decode(reader)
            6 -> extraInfo = ExtraInfo.ADAPTER.decode(reader)
            7 -> version = ProtoAdapter.INT32.decode(reader)
            8 -> platform = ProtoAdapter.STRING.decode(reader)
            9 -> appVersion = ProtoAdapter.STRING.decode(reader)
            10 -> sdkVersion = ProtoAdapter.STRING.decode(reader)
            11 -> editorVersion = ProtoAdapter.INT32.decode(reader)
            12 -> type = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Template(
          name = name,
          desc = desc,
          author = author,
          resource = resource,
          effectInfo = effectInfo,
          extraInfo = extraInfo,
          version = version,
          platform = platform,
          appVersion = appVersion,
          sdkVersion = sdkVersion,
          editorVersion = editorVersion,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and redacts each non-null nested message through its own adapter. This
      // message's own strings and ints are kept as they are, since none of their @WireField
      // annotations marks them redacted.
      override fun redact(value: Template): Template = value.copy(
        resource = value.resource?.let(Resource.ADAPTER::redact),
        effectInfo = value.effectInfo?.let(EffectInfo.ADAPTER::redact),
        extraInfo = value.extraInfo?.let(ExtraInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The AndroidMessage creator reads the parcel through ADAPTER, so a parceled Template uses the
     * same bytes as its proto encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Template> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds one contribution record as an immutable proto3 message: title, description, an optional
 * recording time range, a cover path and ordered lists of video and text entries. The constructor,
 * Builder.build() and ADAPTER.decode all end in the same constructor. ADAPTER turns an instance
 * into tagged protobuf bytes and back, keeping unrecognised tags in unknownFields so they are
 * written out again, and CREATOR reuses ADAPTER for Android parceling. encodedSize and encode
 * apply the same skip rules, so a change to one must be mirrored in the other.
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
import com.tencent.videocut.template.TimeRange
import okio.ByteString

/**
 * Every parameter has a default, so ContributeInfo() is a valid empty message; unknownFields
 * carries bytes from tags this class does not handle.
 */
public class ContributeInfo public constructor(
  title: String = "",
  desc: String = "",
  recordTimeRange: TimeRange? = null,
  coverPath: String = "",
  videoList: List<ContributeVideoInfo> = emptyList(),
  textList: List<ContributeTextInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ContributeInfo, ContributeInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * With OMIT_IDENTITY the field is left out of the encoded bytes when it equals its default; for
   * the strings that is "", and for recordTimeRange it is null.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val title: String = title

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val desc: String = desc

  @field:WireField(
    tag = 3,
    adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val recordTimeRange: TimeRange? = recordTimeRange

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  @JvmField
  public val coverPath: String = coverPath

  @field:WireField(
    tag = 5,
    adapter = "com.tencent.videocut.model.ContributeVideoInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor stores the result of immutableCopyOf rather than the caller's list; textList
   * below is handled the same way.
   */
  @JvmField
  public val videoList: List<ContributeVideoInfo> = immutableCopyOf("videoList", videoList)

  @field:WireField(
    tag = 6,
    adapter = "com.tencent.videocut.model.ContributeTextInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val textList: List<ContributeTextInfo> = immutableCopyOf("textList", textList)

  /**
   * The builder starts from the current values and unknown fields, so building from an untouched
   * builder gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.title = title
    builder.desc = desc
    builder.recordTimeRange = recordTimeRange
    builder.coverPath = coverPath
    builder.videoList = videoList
    builder.textList = textList
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with the same six values but different
   * unrecognised bytes compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContributeInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (desc != other.desc) return false
    if (recordTimeRange != other.recordTimeRange) return false
    if (coverPath != other.coverPath) return false
    if (videoList != other.videoList) return false
    if (textList != other.textList) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed", so a
   * message whose hash works out to 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field: a running 2 followed by a field hashing to 5 gives 79.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + desc.hashCode()
      result = result * 37 + (recordTimeRange?.hashCode() ?: 0)
      result = result * 37 + coverPath.hashCode()
      result = result * 37 + videoList.hashCode()
      result = result * 37 + textList.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The three strings always appear, passed through sanitize, while recordTimeRange is listed only
   * when non-null and each list only when non-empty, so a default message prints just title, desc
   * and coverPath.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """desc=${sanitize(desc)}"""
    if (recordTimeRange != null) result += """recordTimeRange=$recordTimeRange"""
    result += """coverPath=${sanitize(coverPath)}"""
    if (videoList.isNotEmpty()) result += """videoList=$videoList"""
    if (textList.isNotEmpty()) result += """textList=$textList"""
    return result.joinToString(prefix = "ContributeInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so the lists pass through immutableCopyOf again and the new
   * instance starts with no cached hash.
   */
  public fun copy(
    title: String = this.title,
    desc: String = this.desc,
    recordTimeRange: TimeRange? = this.recordTimeRange,
    coverPath: String = this.coverPath,
    videoList: List<ContributeVideoInfo> = this.videoList,
    textList: List<ContributeTextInfo> = this.textList,
    unknownFields: ByteString = this.unknownFields
  ): ContributeInfo = ContributeInfo(title, desc, recordTimeRange, coverPath, videoList, textList,
      unknownFields)

  public class Builder : Message.Builder<ContributeInfo, Builder>() {
    @JvmField
    public var title: String = ""

    @JvmField
    public var desc: String = ""

    @JvmField
    public var recordTimeRange: TimeRange? = null

    @JvmField
    public var coverPath: String = ""

    @JvmField
    public var videoList: List<ContributeVideoInfo> = emptyList()

    @JvmField
    public var textList: List<ContributeTextInfo> = emptyList()

    public fun title(title: String): Builder {
      this.title = title
      return this
    }

    public fun desc(desc: String): Builder {
      this.desc = desc
      return this
    }

    public fun recordTimeRange(recordTimeRange: TimeRange?): Builder {
      this.recordTimeRange = recordTimeRange
      return this
    }

    public fun coverPath(coverPath: String): Builder {
      this.coverPath = coverPath
      return this
    }

    // checkElementsNotNull rejects lists holding null elements; assigning the public field
    // directly skips that check.
    public fun videoList(videoList: List<ContributeVideoInfo>): Builder {
      checkElementsNotNull(videoList)
      this.videoList = videoList
      return this
    }

    public fun textList(textList: List<ContributeTextInfo>): Builder {
      checkElementsNotNull(textList)
      this.textList = textList
      return this
    }

    public override fun build(): ContributeInfo = ContributeInfo(title, desc, recordTimeRange,
        coverPath, videoList, textList, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ContributeInfo> = object : ProtoAdapter<ContributeInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ContributeInfo::class, 
      "type.googleapis.com/publisher.ContributeInfo", 
      Syntax.PROTO_3, 
      null
    ) {
      // Must count exactly the bytes encode writes: the same default checks decide which singular
      // fields add their tagged size, and the unknown bytes are counted as they are. A parent
      // message relies on this size for its length prefix.
      public override fun encodedSize(value: ContributeInfo): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.desc)
        if (value.recordTimeRange != null) size +=
            TimeRange.ADAPTER.encodedSizeWithTag(3, value.recordTimeRange)
        if (value.coverPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.coverPath)
        size += ContributeVideoInfo.ADAPTER.asRepeated().encodedSizeWithTag(5, value.videoList)
        size += ContributeTextInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.textList)
        return size
      }

      // Writes tags 1 to 6 in ascending order and appends the preserved unknown bytes last, so a
      // decode-then-encode round trip keeps unrecognised fields, though they may move to the end.
      public override fun encode(writer: ProtoWriter, value: ContributeInfo) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.desc)
        if (value.recordTimeRange != null) TimeRange.ADAPTER.encodeWithTag(writer, 3,
            value.recordTimeRange)
        if (value.coverPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.coverPath)
        ContributeVideoInfo.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.videoList)
        ContributeTextInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.textList)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts at its default and is overwritten as tags arrive, so a field absent
      // from the input keeps its default. The token from beginMessage is needed later to close
      // this message.
      public override fun decode(reader: ProtoReader): ContributeInfo {
        var title: String = ""
        var desc: String = ""
        var recordTimeRange: TimeRange? = null
        var coverPath: String = ""
        val videoList = mutableListOf<ContributeVideoInfo>()
        val textList = mutableListOf<ContributeTextInfo>()
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A singular tag seen twice keeps only the last value; for tag 3 the later TimeRange
            // replaces the earlier one.
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> desc = ProtoAdapter.STRING.decode(reader)
            3 -> recordTimeRange = TimeRange.ADAPTER.decode(reader)
            4 -> coverPath = ProtoAdapter.STRING.decode(reader)
            // List tags append instead, so entries spread over several field-5 or field-6 records
            // collect in arrival order.
            5 -> videoList.add(ContributeVideoInfo.ADAPTER.decode(reader))
            6 -> textList.add(ContributeTextInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags skipped through readUnknownField are collected here and stored on the result.
        return ContributeInfo(
          title = title,
          desc = desc,
          recordTimeRange = recordTimeRange,
          coverPath = coverPath,
          videoList = videoList,
          textList = textList,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Strips unknown bytes and redacts the nested time range and every list element through
      // their own adapters; the three strings are carried over unchanged.
      public override fun redact(value: ContributeInfo): ContributeInfo = value.copy(
        recordTimeRange = value.recordTimeRange?.let(TimeRange.ADAPTER::redact),
        videoList = value.videoList.redactElements(ContributeVideoInfo.ADAPTER),
        textList = value.textList.redactElements(ContributeTextInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Built from ADAPTER, so parceling and unparceling go through the same protobuf encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ContributeInfo> = AndroidMessage.newCreator(ADAPTER)

    public const val serialVersionUID: kotlin.Long = 0L
  }
}

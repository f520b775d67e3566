/*
 * Models one media resource as an immutable proto3 message with ten fields, and keeps any bytes it
 * does not recognise in unknownFields so they survive a round trip. ADAPTER decodes a message by
 * filling locals that start at their default values. It encodes by writing only fields that differ
 * from those defaults, and encodedSize applies the same checks to predict the byte count.
 * newBuilder and Builder.build move values between the immutable message and a mutable Builder,
 * and copy and redact produce changed instances. CREATOR lets the message cross an Android Parcel
 * by way of ADAPTER's encoding.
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

/**
 * Each field defaults to its proto3 identity value, and OMIT_IDENTITY means a field holding that
 * value is never written. copy and Builder.build pass arguments by position, so the parameter
 * order here must stay as it is.
 */
class MediaResource(
    @field:WireField(
        tag = 1,
        adapter = "com.tencent.videocut.template.MediaType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val mediaType: MediaType = MediaType.VIDEO,

    @field:WireField(
        tag = 2,
        adapter = "com.tencent.videocut.template.AudioType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val audioType: AudioType = AudioType.AT_MUSIC,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val isReplaceable: Boolean = false,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val onlineResourceID: String = "",

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val onlineResourceURL: String = "",

    @field:WireField(
        tag = 6,
        adapter = "com.tencent.videocut.template.Size#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val originSize: Size? = null,

    @field:WireField(
        tag = 7,
        adapter = "com.tencent.videocut.template.TimeRange#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val selectedTimeRange: TimeRange? = null,

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val identifier: String = "",

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val onlineResourceName: String = "",

    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val textReadingToneID: String = "",

    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MediaResource, MediaResource.Builder>(ADAPTER, unknownFields) {

  // Copies every field and the unknown bytes, so calling build() on the untouched builder gives a
  // message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.mediaType = mediaType
    builder.audioType = audioType
    builder.isReplaceable = isReplaceable
    builder.onlineResourceID = onlineResourceID
    builder.onlineResourceURL = onlineResourceURL
    builder.originSize = originSize
    builder.selectedTimeRange = selectedTimeRange
    builder.identifier = identifier
    builder.onlineResourceName = onlineResourceName
    builder.textReadingToneID = textReadingToneID
    // Without this, tags that were read but not recognised would be lost when the message is
    // rebuilt and encoded again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown bytes take part in equality, so two messages with the same ten fields but different
  // unrecognised data are not equal. Nested Size and TimeRange values are compared with their own
  // equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediaResource) return false
    if (unknownFields != other.unknownFields) return false
    if (mediaType != other.mediaType) return false
    if (audioType != other.audioType) return false
    if (isReplaceable != other.isReplaceable) return false
    if (onlineResourceID != other.onlineResourceID) return false
    if (onlineResourceURL != other.onlineResourceURL) return false
    if (originSize != other.originSize) return false
    if (selectedTimeRange != other.selectedTimeRange) return false
    if (identifier != other.identifier) return false
    if (onlineResourceName != other.onlineResourceName) return false
    if (textReadingToneID != other.textReadingToneID) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and 0 means not yet computed. The fields
  // are vals, so the cached value stays valid, but a message whose real hash is 0 is recomputed on
  // every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash. For example,
      // a running value of 2 and a field hash of 5 give 2*37+5 = 79. Int overflow wraps silently,
      // and a null nested message adds 0.
      result = result * 37 + mediaType.hashCode()
      result = result * 37 + audioType.hashCode()
      result = result * 37 + isReplaceable.hashCode()
      result = result * 37 + onlineResourceID.hashCode()
      result = result * 37 + onlineResourceURL.hashCode()
      result = result * 37 + (originSize?.hashCode() ?: 0)
      result = result * 37 + (selectedTimeRange?.hashCode() ?: 0)
      result = result * 37 + identifier.hashCode()
      result = result * 37 + onlineResourceName.hashCode()
      result = result * 37 + textReadingToneID.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds "MediaResource{mediaType=VIDEO, audioType=AT_MUSIC, ...}". Enum and boolean fields are
  // always listed, even at their defaults, and string fields pass through Wire's sanitize.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "mediaType=$mediaType"
    result += "audioType=$audioType"
    result += "isReplaceable=$isReplaceable"
    result += "onlineResourceID=${sanitize(onlineResourceID)}"
    result += "onlineResourceURL=${sanitize(onlineResourceURL)}"
    // Only the two nullable nested messages are left out when absent, while empty strings are
    // still printed.
    if (originSize != null) result += "originSize=$originSize"
    if (selectedTimeRange != null) result += "selectedTimeRange=$selectedTimeRange"
    result += "identifier=${sanitize(identifier)}"
    result += "onlineResourceName=${sanitize(onlineResourceName)}"
    result += "textReadingToneID=${sanitize(textReadingToneID)}"
    return result.joinToString(prefix = "MediaResource{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so callers name only what changes. unknownFields
  // is carried over unless it is replaced, as redact does.
  fun copy(
    mediaType: MediaType = this.mediaType,
    audioType: AudioType = this.audioType,
    isReplaceable: Boolean = this.isReplaceable,
    onlineResourceID: String = this.onlineResourceID,
    onlineResourceURL: String = this.onlineResourceURL,
    originSize: Size? = this.originSize,
    selectedTimeRange: TimeRange? = this.selectedTimeRange,
    identifier: String = this.identifier,
    onlineResourceName: String = this.onlineResourceName,
    textReadingToneID: String = this.textReadingToneID,
    unknownFields: ByteString = this.unknownFields
  ): MediaResource = MediaResource(mediaType, audioType, isReplaceable, onlineResourceID,
      onlineResourceURL, originSize, selectedTimeRange, identifier, onlineResourceName,
      textReadingToneID, unknownFields)

  // A mutable mirror of the message with the same defaults. Fields can be assigned directly
  // through the JvmField properties or through the chained setters below.
  class Builder : Message.Builder<MediaResource, Builder>() {
    @JvmField
    var mediaType: MediaType = MediaType.VIDEO

    @JvmField
    var audioType: AudioType = AudioType.AT_MUSIC

    @JvmField
    var isReplaceable: Boolean = false

    @JvmField
    var onlineResourceID: String = ""

    @JvmField
    var onlineResourceURL: String = ""

    @JvmField
    var originSize: Size? = null

    @JvmField
    var selectedTimeRange: TimeRange? = null

    @JvmField
    var identifier: String = ""

    @JvmField
    var onlineResourceName: String = ""

    @JvmField
    var textReadingToneID: String = ""

    // Each setter assigns one field and returns the same builder, so calls can be chained before
    // build().
    fun mediaType(mediaType: MediaType): Builder {
      this.mediaType = mediaType
      return this
    }

    fun audioType(audioType: AudioType): Builder {
      this.audioType = audioType
      return this
    }

    fun isReplaceable(isReplaceable: Boolean): Builder {
      this.isReplaceable = isReplaceable
      return this
    }

    fun onlineResourceID(onlineResourceID: String): Builder {
      this.onlineResourceID = onlineResourceID
      return this
    }

    fun onlineResourceURL(onlineResourceURL: String): Builder {
      this.onlineResourceURL = onlineResourceURL
      return this
    }

    fun originSize(originSize: Size?): Builder {
      this.originSize = originSize
      return this
    }

    fun selectedTimeRange(selectedTimeRange: TimeRange?): Builder {
      this.selectedTimeRange = selectedTimeRange
      return this
    }

    fun identifier(identifier: String): Builder {
      this.identifier = identifier
      return this
    }

    fun onlineResourceName(onlineResourceName: String): Builder {
      this.onlineResourceName = onlineResourceName
      return this
    }

    fun textReadingToneID(textReadingToneID: String): Builder {
      this.textReadingToneID = textReadingToneID
      return this
    }

    // Snapshots the builder's current values. buildUnknownFields returns the bytes added through
    // addUnknownFields, such as those copied in by newBuilder.
    override fun build(): MediaResource = MediaResource(
          mediaType,
          audioType,
          isReplaceable,
          onlineResourceID,
          onlineResourceURL,
          originSize,
          selectedTimeRange,
          identifier,
          onlineResourceName,
          textReadingToneID,
          buildUnknownFields()
        )
  }

  // ADAPTER must stay declared before CREATOR, because companion initialisers run in order and
  // CREATOR reads ADAPTER while it is being built.
  companion object {
    /**
     * Length-delimited encoding is used because the message is embedded in other messages with a
     * length prefix. The type URL identifies it as tvc.protocol.template.MediaResource.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MediaResource> = object : ProtoAdapter<MediaResource>(
      FieldEncoding.LENGTH_DELIMITED,
      MediaResource::class,
      "type.googleapis.com/tvc.protocol.template.MediaResource",
      Syntax.PROTO_3,
      null
    ) {
      // Must skip exactly the same default values as encode, or the size written ahead of a nested
      // message would not match its bytes. For example, a message where only isReplaceable is true
      // costs 2 bytes: key 24 for field 3 plus the value 1. A field-4 string "abc" costs 5 bytes:
      // key, length 3, and three characters.
      override fun encodedSize(value: MediaResource): Int {
        var size = value.unknownFields.size
        if (value.mediaType != MediaType.VIDEO)
            size += MediaType.ADAPTER.encodedSizeWithTag(1, value.mediaType)
        if (value.audioType != AudioType.AT_MUSIC)
            size += AudioType.ADAPTER.encodedSizeWithTag(2, value.audioType)
        if (value.isReplaceable != false)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isReplaceable)
        if (value.onlineResourceID != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.onlineResourceID)
        if (value.onlineResourceURL != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.onlineResourceURL)
        if (value.originSize != null)
            size += Size.ADAPTER.encodedSizeWithTag(6, value.originSize)
        if (value.selectedTimeRange != null)
            size += TimeRange.ADAPTER.encodedSizeWithTag(7, value.selectedTimeRange)
        if (value.identifier != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.identifier)
        if (value.onlineResourceName != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.onlineResourceName)
        if (value.textReadingToneID != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.textReadingToneID)
        return size
      }

      // Writes the known fields in tag order and then appends the raw unknown bytes, so
      // re-encoding a decoded message keeps data this class does not understand.
      override fun encode(writer: ProtoWriter, value: MediaResource) {
        if (value.mediaType != MediaType.VIDEO)
            MediaType.ADAPTER.encodeWithTag(writer, 1, value.mediaType)
        if (value.audioType != AudioType.AT_MUSIC)
            AudioType.ADAPTER.encodeWithTag(writer, 2, value.audioType)
        if (value.isReplaceable != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isReplaceable)
        if (value.onlineResourceID != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.onlineResourceID)
        if (value.onlineResourceURL != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.onlineResourceURL)
        if (value.originSize != null) Size.ADAPTER.encodeWithTag(writer, 6, value.originSize)
        if (value.selectedTimeRange != null)
            TimeRange.ADAPTER.encodeWithTag(writer, 7, value.selectedTimeRange)
        if (value.identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.identifier)
        if (value.onlineResourceName != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.onlineResourceName)
        if (value.textReadingToneID != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.textReadingToneID)
        writer.writeBytes(value.unknownFields)
      }

      // Absent fields keep the default values set in these locals. If a tag appears more than
      // once, the later occurrence overwrites the earlier one, including for Size and TimeRange.
      override fun decode(reader: ProtoReader): MediaResource {
        var mediaType: MediaType = MediaType.VIDEO
        var audioType: AudioType = AudioType.AT_MUSIC
        var isReplaceable: Boolean = false
        var onlineResourceID: String = ""
        var onlineResourceURL: String = ""
        var originSize: Size? = null
        var selectedTimeRange: TimeRange? = null
        var identifier: String = ""
        var onlineResourceName: String = ""
        var textReadingToneID: String = ""
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
        // close this message and collect what was skipped.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 at the end of this message. Tags outside 1 to 10 go to
          // readUnknownField and end up in unknownFields.
          when (tag) {
            -1 -> break
            // An enum number this build does not know is kept rather than rejected. For example,
            // the value 7 under tag 1 leaves mediaType at VIDEO and stores 7 as a VARINT unknown
            // field under tag 1, so encoding writes it back.
            1 -> try {
              mediaType = MediaType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as tag 1: an unknown audioType number leaves the field at AT_MUSIC and
            // is kept as an unknown varint under tag 2.
            2 -> try {
              audioType = AudioType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> isReplaceable = ProtoAdapter.BOOL.decode(reader)
            4 -> onlineResourceID = ProtoAdapter.STRING.decode(reader)
            5 -> onlineResourceURL = ProtoAdapter.STRING.decode(reader)
            6 -> originSize = Size.ADAPTER.decode(reader)
            7 -> selectedTimeRange = TimeRange.ADAPTER.decode(reader)
            8 -> identifier = ProtoAdapter.STRING.decode(reader)
            9 -> onlineResourceName = ProtoAdapter.STRING.decode(reader)
            10 -> textReadingToneID = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments make this call independent of the constructor's parameter order.
        return MediaResource(
          mediaType = mediaType,
          audioType = audioType,
          isReplaceable = isReplaceable,
          onlineResourceID = onlineResourceID,
          onlineResourceURL = onlineResourceURL,
          originSize = originSize,
          selectedTimeRange = selectedTimeRange,
          identifier = identifier,
          onlineResourceName = onlineResourceName,
          textReadingToneID = textReadingToneID,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // String, boolean and enum fields pass through unchanged, nested messages are redacted by
      // their own adapters with null staying null, and unknown bytes are dropped.
      override fun redact(value: MediaResource): MediaResource = value.copy(
            originSize = value.originSize?.let { Size.ADAPTER.redact(it) },
            selectedTimeRange = value.selectedTimeRange?.let { TimeRange.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
          )
    }

    /**
     * Writes the message to a Parcel as its ADAPTER encoding and reads it back by decoding those
     * bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MediaResource> = AndroidMessage.newCreator(ADAPTER)

    const val serialVersionUID: Long = 0L
  }
}

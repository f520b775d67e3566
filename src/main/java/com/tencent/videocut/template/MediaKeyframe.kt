/*
 * Holds one media keyframe as an immutable proto3 message: a time, an optional position, alpha,
 * volume and an optional mask keyframe. ADAPTER turns it into wire bytes and back, leaving out
 * zero scalars and null nested messages. Tags the code does not list are kept as unknownFields
 * through decode, newBuilder, copy and encode, so re-encoding does not lose them. Builder and copy
 * are the only ways to derive a changed value, since every property is read-only. CREATOR lets the
 * message cross Android parcels by way of the same ADAPTER bytes.
 */
package com.tencent.videocut.template

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * 媒体关键帧，记录时间、位置、透明度、音量和蒙版关键帧
 */
class MediaKeyframe(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val time: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.tencent.videocut.template.Position#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val position: Position? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val alpha: Float = 0.0f,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val volume: Float = 0.0f,
    @field:WireField(
        tag = 5,
        adapter = "com.tencent.videocut.template.MaskKeyframe#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val maskKeyframe: MaskKeyframe? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : com.squareup.wire.AndroidMessage<MediaKeyframe, MediaKeyframe.Builder>(ADAPTER, unknownFields) {
    /**
     * Every property and the unknown fields are copied, so calling build() on the result without
     * changes gives a message equal to this one.
     */
    override fun newBuilder(): Builder = Builder().also { builder ->
        builder.time = time
        builder.position = position
        builder.alpha = alpha
        builder.volume = volume
        builder.maskKeyframe = maskKeyframe
        builder.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaKeyframe) return false
        // Unknown fields take part in equality, so two keyframes with the same known values but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false

        return time == other.time &&
            position == other.position &&
            alpha == other.alpha &&
            volume == other.volume &&
            maskKeyframe == other.maskKeyframe
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash comes out as 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + time.hashCode()
            result = result * 37 + (position?.hashCode() ?: 0)
            // Alpha and volume contribute their raw IEEE bit patterns rather than boxed Float
            // hashes.
            result = result * 37 + alpha.toBits()
            result = result * 37 + volume.toBits()
            result = result * 37 + (maskKeyframe?.hashCode() ?: 0)

            hashCode = result
        }

        return result
    }

    override fun toString(): String {
        val components = mutableListOf<String>().apply {
            add("time=$time")
            // Null nested messages are left out of the text, while time, alpha and volume are
            // always printed, even at zero.
            position?.let { add("position=$it") }
            add("alpha=$alpha")
            add("volume=$volume")
            maskKeyframe?.let { add("maskKeyframe=$it") }
        }
        return components.joinToString(
            separator = ", ",
            prefix = "MediaKeyframe{",
            postfix = "}"
        )
    }

    /**
     * Builds a fresh instance, so the cached hash is not carried over.
     */
    fun copy(
        time: Long = this.time,
        position: Position? = this.position,
        alpha: Float = this.alpha,
        volume: Float = this.volume,
        maskKeyframe: MaskKeyframe? = this.maskKeyframe,
        unknownFields: ByteString = this.unknownFields
    ): MediaKeyframe = MediaKeyframe(time, position, alpha, volume, maskKeyframe, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MediaKeyframe> = object : ProtoAdapter<MediaKeyframe>(
            FieldEncoding.LENGTH_DELIMITED,
            MediaKeyframe::class,
            "type.googleapis.com/tvc.protocol.template.MediaKeyframe",
            Syntax.PROTO_3,
            null
        ) {
            // This must add up exactly what encode writes. Example: time 0 and alpha 1.0f with
            // nothing else gives one key byte plus four float bytes, so 5, plus the unknown-field
            // bytes.
            override fun encodedSize(value: MediaKeyframe): Int {
                var size = value.unknownFields.size
                if (value.time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.time)
                if (value.position != null) size += Position.ADAPTER.encodedSizeWithTag(2, value.position)
                // Since -0.0f != 0.0f is false, a negative-zero alpha is skipped and decodes as
                // 0.0f.
                if (value.alpha != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.alpha)
                if (value.volume != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.volume)
                if (value.maskKeyframe != null) size += MaskKeyframe.ADAPTER.encodedSizeWithTag(5, value.maskKeyframe)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MediaKeyframe) {
                if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.time)
                if (value.position != null) Position.ADAPTER.encodeWithTag(writer, 2, value.position)
                if (value.alpha != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.alpha)
                if (value.volume != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.volume)
                if (value.maskKeyframe != null) MaskKeyframe.ADAPTER.encodeWithTag(writer, 5, value.maskKeyframe)
                // Unknown bytes are written after all known fields, so tags this class does not
                // list survive a decode and re-encode.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): MediaKeyframe {
                // The locals start at the proto3 defaults, so any field missing from the bytes
                // decodes as 0 or null.
                var time = 0L
                var position: Position? = null
                var alpha = 0.0f
                var volume = 0.0f
                var maskKeyframe: MaskKeyframe? = null
                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // so that the reader closes this message's bounds.
                val token = reader.beginMessage()
                while (true) {
                    // reader.nextTag() returns -1 at the end of this message's bytes. Any other unlisted
                    // tag goes to reader.readUnknownField(tag) rather than failing.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears more than once, each later value overwrites the earlier
                        // one, including for the nested messages on tags 2 and 5.
                        1 -> time = ProtoAdapter.INT64.decode(reader)
                        2 -> position = Position.ADAPTER.decode(reader)
                        3 -> alpha = ProtoAdapter.FLOAT.decode(reader)
                        4 -> volume = ProtoAdapter.FLOAT.decode(reader)
                        5 -> maskKeyframe = MaskKeyframe.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return MediaKeyframe(time, position, alpha, volume, maskKeyframe, unknownFields)
            }

            // Nested messages are redacted through their own adapters and unknown fields are
            // dropped, while time, alpha and volume are kept as they are.
            override fun redact(value: MediaKeyframe): MediaKeyframe = value.copy(
                position = value.position?.let { Position.ADAPTER.redact(it) },
                maskKeyframe = value.maskKeyframe?.let { MaskKeyframe.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        const val serialVersionUID: Long = 0L
        // Parcels carry the ADAPTER encoding, so all the omission and unknown-field rules above
        // also apply to parcelling.
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MediaKeyframe> =
            com.squareup.wire.AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * A mutable counterpart whose public fields start at the same defaults as the message, so an
     * untouched Builder builds a message equal to MediaKeyframe().
     */
    class Builder : com.squareup.wire.Message.Builder<MediaKeyframe, Builder>() {
        @JvmField
        var time: Long = 0

        @JvmField
        var position: Position? = null

        @JvmField
        var alpha: Float = 0.0f

        @JvmField
        var volume: Float = 0.0f

        @JvmField
        var maskKeyframe: MaskKeyframe? = null

        /**
         * Each setter returns the same Builder, so calls can be chained before build().
         */
        fun time(time: Long): Builder = this.apply { this.time = time }

        fun position(position: Position?): Builder = this.apply { this.position = position }

        fun alpha(alpha: Float): Builder = this.apply { this.alpha = alpha }

        fun volume(volume: Float): Builder = this.apply { this.volume = volume }

        fun maskKeyframe(maskKeyframe: MaskKeyframe?): Builder =
            this.apply { this.maskKeyframe = maskKeyframe }

        /**
         * The unknown fields come from whatever addUnknownFields collected, as newBuilder does
         * when it copies an existing message.
         */
        override fun build(): MediaKeyframe = MediaKeyframe(
            time = time,
            position = position,
            alpha = alpha,
            volume = volume,
            maskKeyframe = maskKeyframe,
            unknownFields = buildUnknownFields()
        )
    }
}

/*
 * Holds three ordered lists of MediaItem (main media, audio and picture-in-picture) as an
 * immutable proto3 message that keeps any unrecognized wire fields. Instances are built through
 * the constructor, copy() or Builder.build(), and each path ends in the primary constructor, where
 * the lists are turned into immutable copies. ADAPTER is the single codec: it writes the lists
 * under tags 1, 2 and 3 and then the saved unknown bytes, and reads them back in the same scheme.
 * CREATOR parcels a Resource through ADAPTER, so Parcelable transport uses the protobuf bytes.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * unknownFields carries bytes for tags this class does not know, so a decode followed by an encode
 * passes them through unchanged.
 */
class Resource(
    mediaItems: List<MediaItem> = emptyList(),
    audioItems: List<MediaItem> = emptyList(),
    pictureInPictureItems: List<MediaItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Resource, Resource.Builder>(ADAPTER, unknownFields) {
    @WireField(
        adapter = "com.tencent.videocut.template.MediaItem#ADAPTER",
        label = WireField.Label.REPEATED,
        tag = 1
    )
    @JvmField
    val mediaItems: List<MediaItem> = immutableCopyOf("mediaItems", mediaItems)

    @WireField(
        adapter = "com.tencent.videocut.template.MediaItem#ADAPTER",
        label = WireField.Label.REPEATED,
        tag = 2
    )
    @JvmField
    val audioItems: List<MediaItem> = immutableCopyOf("audioItems", audioItems)

    @WireField(
        adapter = "com.tencent.videocut.template.MediaItem#ADAPTER",
        label = WireField.Label.REPEATED,
        tag = 3
    )
    @JvmField
    val pictureInPictureItems: List<MediaItem> =
        immutableCopyOf("pictureInPictureItems", pictureInPictureItems)

    /**
     * The current lists go to the builder as they are, which is harmless because they are
     * immutable and the builder's setters replace whole lists rather than changing them.
     */
    override fun newBuilder(): Builder = Builder().apply {
        mediaItems = this@Resource.mediaItems
        audioItems = this@Resource.audioItems
        pictureInPictureItems = this@Resource.pictureInPictureItems
        addUnknownFields(unknownFields)
    }

    /**
     * Any argument left out keeps the current value, and the result still goes through the
     * constructor's copying.
     */
    fun copy(
        mediaItems: List<MediaItem> = this.mediaItems,
        audioItems: List<MediaItem> = this.audioItems,
        pictureInPictureItems: List<MediaItem> = this.pictureInPictureItems,
        unknownFields: ByteString = this.unknownFields
    ): Resource = Resource(mediaItems, audioItems, pictureInPictureItems, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Resource) return false
        // Messages with the same lists but different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (mediaItems != other.mediaItems) return false
        if (audioItems != other.audioItems) return false
        if (pictureInPictureItems != other.pictureInPictureItems) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache held by the base message where 0 means not yet computed, so a real
        // hash of 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 + field hash, in declaration order.
            result = result * 37 + mediaItems.hashCode()
            result = result * 37 + audioItems.hashCode()
            result = result * 37 + pictureInPictureItems.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Empty lists are left out, so a message with no items prints as Resource{}.
        val result = mutableListOf<String>()
        if (mediaItems.isNotEmpty()) result += """mediaItems=$mediaItems"""
        if (audioItems.isNotEmpty()) result += """audioItems=$audioItems"""
        if (pictureInPictureItems.isNotEmpty()) result += """pictureInPictureItems=$pictureInPictureItems"""
        return result.joinToString(prefix = "Resource{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Resource, Builder>() {
        @JvmField
        var mediaItems: List<MediaItem> = emptyList()

        @JvmField
        var audioItems: List<MediaItem> = emptyList()

        @JvmField
        var pictureInPictureItems: List<MediaItem> = emptyList()

        fun audioItems(audioItems: List<MediaItem>) = apply {
            // Throws if the list contains a null element, so build() never receives nulls.
            checkElementsNotNull(audioItems)
            this.audioItems = audioItems
        }

        fun mediaItems(mediaItems: List<MediaItem>) = apply {
            checkElementsNotNull(mediaItems)
            this.mediaItems = mediaItems
        }

        fun pictureInPictureItems(pictureInPictureItems: List<MediaItem>) = apply {
            checkElementsNotNull(pictureInPictureItems)
            this.pictureInPictureItems = pictureInPictureItems
        }

        /**
         * buildUnknownFields() returns whatever addUnknownFields collected, for example the bytes
         * copied over by newBuilder().
         */
        override fun build(): Resource = Resource(
                mediaItems = mediaItems,
                audioItems = audioItems,
                pictureInPictureItems = pictureInPictureItems,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Fixed value used for Java serialization compatibility of the message.
         */
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Resource> = object : ProtoAdapter<Resource>(
            FieldEncoding.LENGTH_DELIMITED, 
            Resource::class, 
            "type.googleapis.com/tvc.protocol.template.Resource", 
            Syntax.PROTO_3, 
            null
        ) {
            // Must add up to exactly the bytes that encode writes, because a length-delimited
            // parent uses this size as the length prefix.
            override fun encodedSize(value: Resource): Int {
                var size = value.unknownFields.size
                size += MediaItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.mediaItems)
                size += MediaItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.audioItems)
                size += MediaItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.pictureInPictureItems)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Resource) {
                // Each list element is written as its own tag and length-prefixed entry, then the
                // saved unknown bytes are appended after the known tags.
                MediaItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.mediaItems)
                MediaItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.audioItems)
                MediaItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.pictureInPictureItems)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Resource {
                val mediaItems = mutableListOf<MediaItem>()
                val audioItems = mutableListOf<MediaItem>()
                val pictureInPictureItems = mutableListOf<MediaItem>()
                // The token from beginMessage must go to endMessageAndGetUnknownFields, and
                // nextTag returns -1 once the message's bytes are used up.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each occurrence of a tag appends one item, so repeated entries keep
                        // their wire order even when tags are interleaved.
                        1 -> mediaItems += MediaItem.ADAPTER.decode(reader)
                        2 -> audioItems += MediaItem.ADAPTER.decode(reader)
                        3 -> pictureInPictureItems += MediaItem.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Resource(
                        mediaItems = mediaItems,
                        audioItems = audioItems,
                        pictureInPictureItems = pictureInPictureItems,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redacts every nested item through MediaItem's adapter and discards the unknown
            // bytes, since their contents cannot be inspected.
            override fun redact(value: Resource): Resource = value.copy(
                mediaItems = value.mediaItems.redactElements(MediaItem.ADAPTER),
                audioItems = value.audioItems.redactElements(MediaItem.ADAPTER),
                pictureInPictureItems = value.pictureInPictureItems.redactElements(MediaItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Writes to and reads from a Parcel using ADAPTER's encoded form.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Resource> = AndroidMessage.newCreator(ADAPTER)
    }
}

/*
 * Defines VideoIP, an immutable protobuf message with seven scalar fields and a repeated list of
 * Actor, plus its Builder and its wire-format adapter. ADAPTER turns bytes into instances: decode
 * reads tags into locals and calls the constructor, while encode and encodedSize walk the fields
 * in tag order. The same ADAPTER backs Parcelable support through CREATOR and is passed to the
 * AndroidMessage base class. newBuilder and build convert a message to a mutable Builder and back,
 * and copy produces a modified instance directly.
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

/**
 * Fields equal to their proto3 defaults (empty string or zero) are never written on the wire, so a
 * decoded message cannot tell an unset field from one set to its default.
 */
class VideoIP(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val cid: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val lid: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val cover: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val title: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "clipCount",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val clip_count: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "ipType",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val ip_type: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val year: Int = 0,
    actors: List<Actor> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<VideoIP, VideoIP.Builder>(ADAPTER, unknownFields) {
    // Declared in the class body rather than the constructor so the incoming list can pass through
    // immutableCopyOf before it is stored.
    @field:WireField(
        tag = 8,
        adapter = "com.tencent.videocut.model.Actor#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val actors: List<Actor> = immutableCopyOf("actors", actors)

    // Carries every known field and the unknown-field bytes into the builder, so an unchanged
    // builder's build() yields a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.cid = cid
        builder.lid = lid
        builder.cover = cover
        builder.title = title
        builder.clip_count = clip_count
        builder.ip_type = ip_type
        builder.year = year
        builder.actors = actors
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognised bytes are not equal.
    override fun equals(other: Any?): kotlin.Boolean {
        if (other === this) return true
        if (other !is VideoIP) return false
        if (unknownFields != other.unknownFields) return false
        if (cid != other.cid) return false
        if (lid != other.lid) return false
        if (cover != other.cover) return false
        if (title != other.title) return false
        if (clip_count != other.clip_count) return false
        if (ip_type != other.ip_type) return false
        if (year != other.year) return false
        if (actors != other.actors) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in the base class; a computed hash that happens to be 0 is simply
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + cid.hashCode()
            result = result * 37 + lid.hashCode()
            result = result * 37 + cover.hashCode()
            result = result * 37 + title.hashCode()
            // Int fields are added directly, e.g. a running result of 2 with clip_count 5 gives 2
            // * 37 + 5 = 79.
            result = result * 37 + clip_count
            result = result * 37 + ip_type
            result = result * 37 + year
            result = result * 37 + actors.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings go through sanitize, while scalars are printed even when zero.
        result += """cid=${sanitize(cid)}"""
        result += """lid=${sanitize(lid)}"""
        result += """cover=${sanitize(cover)}"""
        result += """title=${sanitize(title)}"""
        result += """clip_count=$clip_count"""
        result += """ip_type=$ip_type"""
        result += """year=$year"""
        // The actors entry is left out entirely when the list is empty.
        if (actors.isNotEmpty()) result += """actors=$actors"""
        return result.joinToString(
            prefix = "VideoIP{",
            separator = ", ",
            postfix = "}"
        )
    }

    // The result goes through the primary constructor, so the actors argument passes through
    // immutableCopyOf like any new message.
    fun copy(
        cid: String = this.cid,
        lid: String = this.lid,
        cover: String = this.cover,
        title: String = this.title,
        clip_count: Int = this.clip_count,
        ip_type: Int = this.ip_type,
        year: Int = this.year,
        actors: List<Actor> = this.actors,
        unknownFields: ByteString = this.unknownFields
    ): VideoIP = VideoIP(cid, lid, cover, title, clip_count, ip_type, year, actors, unknownFields)

    class Builder : Message.Builder<VideoIP, Builder>() {
        @JvmField
        var cid: String = ""

        @JvmField
        var lid: String = ""

        @JvmField
        var cover: String = ""

        @JvmField
        var title: String = ""

        @JvmField
        var clip_count: Int = 0

        @JvmField
        var ip_type: Int = 0

        @JvmField
        var year: Int = 0

        @JvmField
        var actors: List<Actor> = emptyList()

        fun cid(cid: String): Builder {
            this.cid = cid
            return this
        }

        fun lid(lid: String): Builder {
            this.lid = lid
            return this
        }

        fun cover(cover: String): Builder {
            this.cover = cover
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun clip_count(clip_count: Int): Builder {
            this.clip_count = clip_count
            return this
        }

        fun ip_type(ip_type: Int): Builder {
            this.ip_type = ip_type
            return this
        }

        fun year(year: Int): Builder {
            this.year = year
            return this
        }

        fun actors(actors: List<Actor>): Builder {
            // Rejects a list that contains null elements before it is stored; the copy into the
            // message happens later, in build().
            checkElementsNotNull(actors)
            this.actors = actors
            return this
        }

        // Unknown fields gathered through addUnknownFields are attached here.
        override fun build(): VideoIP = VideoIP(cid, lid, cover, title, clip_count, ip_type, year,
                actors, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VideoIP> = object : ProtoAdapter<VideoIP>(
            FieldEncoding.LENGTH_DELIMITED,
            VideoIP::class,
            "type.googleapis.com/publisher.VideoIP", Syntax.PROTO_3, null
        ) {
            // Must skip exactly the same default-valued fields that encode skips, otherwise the
            // size reported for a length-delimited parent would not match the bytes written.
            override fun encodedSize(value: VideoIP): kotlin.Int {
                var size = value.unknownFields.size
                if (value.cid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cid)
                if (value.lid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.lid)
                if (value.cover != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.cover)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
                // Each non-zero int costs a one-byte tag plus a varint, e.g. clip_count 5 takes 2
                // bytes; a negative int32 is sign-extended to a 10-byte varint.
                if (value.clip_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
                        value.clip_count)
                if (value.ip_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
                        value.ip_type)
                if (value.year != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.year)
                // Applied without a guard because an empty list contributes nothing, and each
                // element is sized with its own tag 8.
                size += Actor.ADAPTER.asRepeated().encodedSizeWithTag(8, value.actors)
                return size
            }

            // Fields are written in ascending tag order, with any preserved unknown bytes appended
            // after all known fields.
            override fun encode(writer: ProtoWriter, value: VideoIP) {
                if (value.cid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cid)
                if (value.lid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lid)
                if (value.cover != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cover)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
                if (value.clip_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
                        value.clip_count)
                if (value.ip_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.ip_type)
                if (value.year != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.year)
                Actor.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.actors)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): VideoIP {
                // Locals start at the proto3 defaults, so tags missing from the input leave those
                // defaults in the result.
                var cid: String = ""
                var lid: String = ""
                var cover: String = ""
                var title: String = ""
                var clip_count: Int = 0
                var ip_type: Int = 0
                var year: Int = 0
                val actors = mutableListOf<Actor>()
                // Collects the bytes of every unrecognised tag and returns them, which lets a
                // later encode write them back out.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a scalar tag appears more than once, the last value read wins.
                        1 -> cid = ProtoAdapter.STRING.decode(reader)
                        2 -> lid = ProtoAdapter.STRING.decode(reader)
                        3 -> cover = ProtoAdapter.STRING.decode(reader)
                        4 -> title = ProtoAdapter.STRING.decode(reader)
                        5 -> clip_count = ProtoAdapter.INT32.decode(reader)
                        6 -> ip_type = ProtoAdapter.INT32.decode(reader)
                        7 -> year = ProtoAdapter.INT32.decode(reader)
                        // Each tag-8 entry decodes one element, appended in input order.
                        8 -> actors.add(Actor.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VideoIP(
                    cid = cid, lid = lid, cover = cover, title = title,
                    clip_count = clip_count, ip_type = ip_type, year = year,
                    actors = actors, unknownFields = unknownFields
                )
            }

            // Only the nested elements are redacted and unknown bytes are dropped; the string and
            // int fields are kept unchanged.
            override fun redact(value: VideoIP): VideoIP = value.copy(
                actors = value.actors.redactElements(Actor.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Lets VideoIP travel in a Parcel by way of the same ADAPTER encoding and decoding.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoIP> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: kotlin.Long = 0L
    }
}

/*
 * Defines an immutable proto3 message on Wire's AndroidMessage that holds fourteen scalar fields:
 * a few identifying strings, an int type, a colour string with a float angle, and seven per-ratio
 * strings. Instances come from the constructor, copy or the Builder, and the companion ADAPTER
 * turns them to and from protobuf bytes. The same adapter also backs the Parcelable CREATOR. Every
 * field uses OMIT_IDENTITY, so encodedSize and encode both skip values equal to their default,
 * while decode starts from those defaults and keeps unrecognised tags in unknownFields. equals,
 * hashCode, newBuilder and copy all carry those unknown bytes along, so they survive a
 * decode-then-encode round trip.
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

/** The PAG files of a background, one per ratio. */
class BackgroundResPack(
    id: String = "",
    name: String = "",
    path: String = "",
    type: Int = 0,
    url: String = "",
    color: String = "",
    colorAngle: Float = 0f,
    ratio16to9: String = "",
    ratio9to16: String = "",
    ratio1to1: String = "",
    ratio3to4: String = "",
    ratio4to3: String = "",
    ratio1to2: String = "",
    ratio235to100: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BackgroundResPack, BackgroundResPack.Builder>(ADAPTER, unknownFields) {
    /**
     * Because of OMIT_IDENTITY, an id equal to its default is never written on the wire, so after
     * decoding, an id set to the default cannot be told apart from one that was never sent.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val id: String = id

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val name: String = name

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val path: String = path

    /**
     * type is an INT32 varint: a value such as 300 takes two bytes after its one-byte key, any
     * negative value is sign-extended to ten bytes, and 0 is the default, so it is omitted.
     */
    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val type: Int = type

    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val url: String = url

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val color: String = color

    /**
     * colorAngle is written as a fixed four-byte float under tag 7, so a non-zero angle costs five
     * bytes with its key, and an angle of 0f is not written and decodes back as 0f.
     */
    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val colorAngle: Float = colorAngle

    /**
     * Tags 8 to 14 hold the seven per-ratio strings; every tag in this message is below 16, so
     * each field key fits in a single byte.
     */
    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ratio16to9: String = ratio16to9

    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ratio9to16: String = ratio9to16

    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ratio1to1: String = ratio1to1

    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ratio3to4: String = ratio3to4

    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ratio4to3: String = ratio4to3

    @JvmField
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ratio1to2: String = ratio1to2

    @JvmField
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ratio235to100: String = ratio235to100

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so newBuilder().build() gives
     * a message equal to this one, and later changes to the builder leave this instance untouched.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.name = name
        builder.path = path
        builder.type = type
        builder.url = url
        builder.color = color
        builder.colorAngle = colorAngle
        builder.ratio16to9 = ratio16to9
        builder.ratio9to16 = ratio9to16
        builder.ratio1to1 = ratio1to1
        builder.ratio3to4 = ratio3to4
        builder.ratio4to3 = ratio4to3
        builder.ratio1to2 = ratio1to2
        builder.ratio235to100 = ratio235to100
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two messages are equal only when their unknownFields match as well as all fourteen fields,
     * so a message decoded from bytes carrying an extra tag differs from one built with the same
     * known values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BackgroundResPack) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (color != other.color) return false
        if (colorAngle != other.colorAngle) return false
        if (ratio16to9 != other.ratio16to9) return false
        if (ratio9to16 != other.ratio9to16) return false
        if (ratio1to1 != other.ratio1to1) return false
        if (ratio3to4 != other.ratio3to4) return false
        if (ratio4to3 != other.ratio4to3) return false
        if (ratio1to2 != other.ratio1to2) return false
        if (ratio235to100 != other.ratio235to100) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode slot, with 0 meaning not yet computed, so a
     * message whose combined hash happens to be 0 is recomputed on each call. Each step folds one
     * field in as result * 37 + that field's hash, starting from the unknown bytes and following
     * the same field order equals uses; caching works because every field is a val.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + path.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + color.hashCode()
            result = result * 37 + colorAngle.hashCode()
            result = result * 37 + ratio16to9.hashCode()
            result = result * 37 + ratio9to16.hashCode()
            result = result * 37 + ratio1to1.hashCode()
            result = result * 37 + ratio3to4.hashCode()
            result = result * 37 + ratio4to3.hashCode()
            result = result * 37 + ratio1to2.hashCode()
            result = result * 37 + ratio235to100.hashCode()
            // Storing the result here lets later calls return it without hashing the fourteen
            // fields again.
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists every field, defaults included, as name=value inside BackgroundResPack{...}. Strings
     * go through Wire's sanitize so that characters such as commas or braces in a value are
     * escaped, while type and colorAngle print as plain numbers.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("id=${sanitize(id)}")
        result.add("name=${sanitize(name)}")
        result.add("path=${sanitize(path)}")
        result.add("type=$type")
        result.add("url=${sanitize(url)}")
        result.add("color=${sanitize(color)}")
        result.add("colorAngle=$colorAngle")
        result.add("ratio16to9=${sanitize(ratio16to9)}")
        result.add("ratio9to16=${sanitize(ratio9to16)}")
        result.add("ratio1to1=${sanitize(ratio1to1)}")
        result.add("ratio3to4=${sanitize(ratio3to4)}")
        result.add("ratio4to3=${sanitize(ratio4to3)}")
        result.add("ratio1to2=${sanitize(ratio1to2)}")
        result.add("ratio235to100=${sanitize(ratio235to100)}")
        return result.joinToString(prefix = "BackgroundResPack{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to this instance's value, so copy(name = "x") changes only name and
     * keeps the other thirteen fields and the unknown bytes.
     */
    fun copy(
        id: String = this.id,
        name: String = this.name,
        path: String = this.path,
        type: Int = this.type,
        url: String = this.url,
        color: String = this.color,
        colorAngle: Float = this.colorAngle,
        ratio16to9: String = this.ratio16to9,
        ratio9to16: String = this.ratio9to16,
        ratio1to1: String = this.ratio1to1,
        ratio3to4: String = this.ratio3to4,
        ratio4to3: String = this.ratio4to3,
        ratio1to2: String = this.ratio1to2,
        ratio235to100: String = this.ratio235to100,
        unknownFields: ByteString = this.unknownFields
    ): BackgroundResPack = BackgroundResPack(
        id = id, name = name, path = path, type = type, url = url, color = color, colorAngle = colorAngle, ratio16to9 = ratio16to9, ratio9to16 = ratio9to16, ratio1to1 = ratio1to1, ratio3to4 = ratio3to4, ratio4to3 = ratio4to3, ratio1to2 = ratio1to2, ratio235to100 = ratio235to100, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        // The one adapter used for sizing, encoding, decoding and redaction. It is declared
        // LENGTH_DELIMITED, so the message nests as a length-prefixed field inside other messages,
        // and the type URL names it as publisher.BackgroundResPack.
        @JvmField
        val ADAPTER: ProtoAdapter<BackgroundResPack> = object : ProtoAdapter<BackgroundResPack>(
            FieldEncoding.LENGTH_DELIMITED,
            BackgroundResPack::class,
            "type.googleapis.com/publisher.BackgroundResPack",
            Syntax.PROTO_3,
            null
        ) {
            // This must agree byte for byte with encode, because callers use it for length
            // prefixes. Example: with id = "ab", type = 300 and everything else at its default, id
            // costs 1 key + 1 length + 2 bytes and type costs 1 key + 2 varint bytes, so the size
            // is 7 plus the size of any unknown bytes.
            override fun encodedSize(value: BackgroundResPack): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
                if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.type)
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.url)
                if (value.color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.color)
                // A float always encodes as four bytes, so this addition depends only on whether
                // the angle differs from 0f, not on its magnitude.
                if (value.colorAngle != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.colorAngle)
                if (value.ratio16to9 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.ratio16to9)
                if (value.ratio9to16 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.ratio9to16)
                if (value.ratio1to1 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.ratio1to1)
                if (value.ratio3to4 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.ratio3to4)
                if (value.ratio4to3 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.ratio4to3)
                if (value.ratio1to2 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.ratio1to2)
                if (value.ratio235to100 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.ratio235to100)
                return size
            }

            // Writes fields in ascending tag order, skipping each one that equals its default
            // under the same checks encodedSize makes, so the two stay in step.
            override fun encode(writer: ProtoWriter, value: BackgroundResPack) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.type)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.url)
                if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.color)
                if (value.colorAngle != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.colorAngle)
                if (value.ratio16to9 != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.ratio16to9)
                if (value.ratio9to16 != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ratio9to16)
                if (value.ratio1to1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.ratio1to1)
                if (value.ratio3to4 != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ratio3to4)
                if (value.ratio4to3 != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.ratio4to3)
                if (value.ratio1to2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.ratio1to2)
                if (value.ratio235to100 != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ratio235to100)
                // Unknown bytes are appended after all known fields, so a round trip may move them
                // relative to the known fields but still writes them out.
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts at its field default, so a tag absent from the input leaves that
            // field at its default; if a tag appears more than once, the later value overwrites
            // the earlier one.
            override fun decode(reader: ProtoReader): BackgroundResPack {
                var id: String = ""
                var name: String = ""
                var path: String = ""
                var type: Int = 0
                var url: String = ""
                var color: String = ""
                var colorAngle: Float = 0f
                var ratio16to9: String = ""
                var ratio9to16: String = ""
                var ratio1to1: String = ""
                var ratio3to4: String = ""
                var ratio4to3: String = ""
                var ratio1to2: String = ""
                var ratio235to100: String = ""
                // beginMessage returns a token that must be handed back to
                // endMessageAndGetUnknownFields after the loop, which then returns the bytes of
                // every tag passed to readUnknownField.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes, which exits the loop;
                    // any tag outside 1 to 14 is kept as an unknown field rather than dropped.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> path = ProtoAdapter.STRING.decode(reader)
                        4 -> type = ProtoAdapter.INT32.decode(reader)
                        5 -> url = ProtoAdapter.STRING.decode(reader)
                        6 -> color = ProtoAdapter.STRING.decode(reader)
                        7 -> colorAngle = ProtoAdapter.FLOAT.decode(reader)
                        8 -> ratio16to9 = ProtoAdapter.STRING.decode(reader)
                        9 -> ratio9to16 = ProtoAdapter.STRING.decode(reader)
                        10 -> ratio1to1 = ProtoAdapter.STRING.decode(reader)
                        11 -> ratio3to4 = ProtoAdapter.STRING.decode(reader)
                        12 -> ratio4to3 = ProtoAdapter.STRING.decode(reader)
                        13 -> ratio1to2 = ProtoAdapter.STRING.decode(reader)
                        14 -> ratio235to100 = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes gathered during the loop become the new message's
                // unknownFields, so encoding it again writes them back out after the known fields.
                return BackgroundResPack(id = id, name = name, path = path, type = type, url = url, color = color, colorAngle = colorAngle, ratio16to9 = ratio16to9, ratio9to16 = ratio9to16, ratio1to1 = ratio1to1, ratio3to4 = ratio3to4, ratio4to3 = ratio4to3, ratio1to2 = ratio1to2, ratio235to100 = ratio235to100, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // No field here is marked redacted, so redaction keeps all fourteen values and clears
            // only the unknown bytes.
            override fun redact(value: BackgroundResPack): BackgroundResPack = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcel support is built on ADAPTER, so a message written to a Parcel travels as its
        // protobuf encoding and is rebuilt under the same decode rules.
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundResPack> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Mutable counterpart of the message: its fields start at the same defaults the constructor
     * uses, and build() snapshots them into a new immutable instance.
     */
    class Builder : Message.Builder<BackgroundResPack, Builder>() {
        @JvmField
        var id: String = ""

        @JvmField
        var name: String = ""

        @JvmField
        var path: String = ""

        @JvmField
        var type: Int = 0

        @JvmField
        var url: String = ""

        @JvmField
        var color: String = ""

        @JvmField
        var colorAngle: Float = 0f

        @JvmField
        var ratio16to9: String = ""

        @JvmField
        var ratio9to16: String = ""

        @JvmField
        var ratio1to1: String = ""

        @JvmField
        var ratio3to4: String = ""

        @JvmField
        var ratio4to3: String = ""

        @JvmField
        var ratio1to2: String = ""

        @JvmField
        var ratio235to100: String = ""

        /**
         * Each setter assigns one field and returns this builder through apply, so calls can be
         * chained before build().
         */
        fun id(id: String) = apply { this.id = id }

        fun name(name: String) = apply { this.name = name }

        fun path(path: String) = apply { this.path = path }

        fun type(type: Int) = apply { this.type = type }

        fun url(url: String) = apply { this.url = url }

        fun color(color: String) = apply { this.color = color }

        fun colorAngle(colorAngle: Float) = apply { this.colorAngle = colorAngle }

        fun ratio16to9(ratio16to9: String) = apply { this.ratio16to9 = ratio16to9 }

        fun ratio9to16(ratio9to16: String) = apply { this.ratio9to16 = ratio9to16 }

        fun ratio1to1(ratio1to1: String) = apply { this.ratio1to1 = ratio1to1 }

        fun ratio3to4(ratio3to4: String) = apply { this.ratio3to4 = ratio3to4 }

        fun ratio4to3(ratio4to3: String) = apply { this.ratio4to3 = ratio4to3 }

        fun ratio1to2(ratio1to2: String) = apply { this.ratio1to2 = ratio1to2 }

        fun ratio235to100(ratio235to100: String) = apply { this.ratio235to100 = ratio235to100 }

        /**
         * buildUnknownFields returns the bytes added through addUnknownFields, including those
         * newBuilder copies over, so they carry into the built message.
         */
        override fun build(): BackgroundResPack = BackgroundResPack(
            id = id,
            name = name,
            path = path,
            type = type,
            url = url,
            color = color,
            colorAngle = colorAngle,
            ratio16to9 = ratio16to9,
            ratio9to16 = ratio9to16,
            ratio1to1 = ratio1to1,
            ratio3to4 = ratio3to4,
            ratio4to3 = ratio4to3,
            ratio1to2 = ratio1to2,
            ratio235to100 = ratio235to100,
            unknownFields = buildUnknownFields()
        )
    }
}

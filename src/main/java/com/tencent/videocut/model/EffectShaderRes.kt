/*
 * Holds a shader effect resource record (a path, a script path and cached script content) as an
 * immutable proto3 message built with Wire. ADAPTER encodes and decodes it. Builder and copy
 * produce changed instances, and CREATOR parcels it through the same adapter. All three fields are
 * strings that default to empty and are left off the wire when empty, so EffectShaderRes() encodes
 * to zero bytes. Tags other than 1 to 3 survive a decode and encode round trip in unknownFields.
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
import java.io.IOException

class EffectShaderRes(

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val path: String = "",
    /**
     * js路径
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val jsPath: String = "",
    /**
     * js内容
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val jsContentCache: String = "",
    unknownFields: ByteString = ByteString.EMPTY) :
        AndroidMessage<EffectShaderRes, EffectShaderRes.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies each field and the unknown bytes into a fresh builder, so build() on an untouched
     * builder yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.path = path
        builder.jsPath = jsPath
        builder.jsContentCache = jsContentCache
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Builds directly through the constructor; arguments not given keep their current values,
     * unknownFields included.
     */
    fun copy(
        path: String = this.path,
        jsPath: String = this.jsPath,
        jsContentCache: String = this.jsContentCache,
        unknownFields: ByteString = this.unknownFields
    ): EffectShaderRes = EffectShaderRes(
        path = path,
        jsPath = jsPath,
        jsContentCache = jsContentCache,
        unknownFields = unknownFields
    )

    /**
     * Equality also requires matching unknownFields, so decodes of inputs that differ only in
     * unfamiliar tags compare unequal.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is EffectShaderRes -> false
        unknownFields != other.unknownFields -> false
        path != other.path -> false
        jsPath != other.jsPath -> false
        jsContentCache != other.jsContentCache -> false
        else -> true
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not yet computed; a real result of 0
     * is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + path.hashCode()
            result = result * 37 + jsPath.hashCode()
            result = result * 37 + jsContentCache.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * All three strings pass through sanitize, and none is left out of the output even when it is
     * empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """path=${sanitize(path)}"""
        result += """jsPath=${sanitize(jsPath)}"""
        result += """jsContentCache=${sanitize(jsContentCache)}"""
        return result.joinToString(prefix = "EffectShaderRes{", separator = ", ", postfix = "}")
    }

    /**
     * Setters return the builder for chaining. build() passes path, jsPath and jsContentCache in
     * constructor order, together with the buffered unknown fields.
     */
    class Builder : Message.Builder<EffectShaderRes, Builder>() {
        @JvmField
        var path: String = ""

        @JvmField
        var jsPath: String = ""

        @JvmField
        var jsContentCache: String = ""

        fun jsContentCache(jsContentCache: String): Builder {
            this.jsContentCache = jsContentCache
            return this
        }

        fun jsPath(jsPath: String): Builder {
            this.jsPath = jsPath
            return this
        }

        fun path(path: String): Builder {
            this.path = path
            return this
        }

        override fun build(): EffectShaderRes = EffectShaderRes(path,
            jsPath, jsContentCache, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EffectShaderRes> = object : ProtoAdapter<EffectShaderRes>(
            FieldEncoding.LENGTH_DELIMITED,
            EffectShaderRes::class,
            "type.googleapis.com/publisher.EffectShaderRes",
            Syntax.PROTO_3,
            null) {
            // Must skip the same empty fields that encode skips, since Wire uses this number as
            // the length prefix when the message is nested. Example: jsPath "m.js" gives 1 key
            // byte, 1 length byte and 4 content bytes, 6 in total.
            override fun encodedSize(value: EffectShaderRes): Int {
                var size = value.unknownFields.size
                if (value.path != "") size +=
                    STRING.encodedSizeWithTag(1, value.path)
                if (value.jsPath != "") size +=
                    STRING.encodedSizeWithTag(2, value.jsPath)
                if (value.jsContentCache != "") size +=
                    STRING.encodedSizeWithTag(3, value.jsContentCache)
                return size
            }

            // Writes the non-empty fields in tag order 1, 2, 3, then the retained unknown bytes.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: EffectShaderRes) {
                if (value.path != "") STRING.encodeWithTag(writer, 1, value.path)
                if (value.jsPath != "") STRING.encodeWithTag(writer, 2, value.jsPath)
                if (value.jsContentCache != "") STRING.encodeWithTag(writer, 3, value.jsContentCache)
                writer.writeBytes(value.unknownFields)
            }

            // Begins from empty strings, so a missing tag reads back as empty, and a repeated tag
            // overwrites the earlier value.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): EffectShaderRes {
                var path: String = ""
                var jsPath: String = ""
                var jsContentCache: String = ""
                val token = reader.beginMessage()
                while (true) {
                    // Any other tag is kept as raw bytes, which endMessageAndGetUnknownFields
                    // returns below.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> path = STRING.decode(reader)
                        2 -> jsPath = STRING.decode(reader)
                        3 -> jsContentCache = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EffectShaderRes(
                    path = path,
                    jsPath = jsPath,
                    jsContentCache = jsContentCache,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only unknownFields are cleared; all three strings, jsContentCache included, are
            // kept.
            override fun redact(value: EffectShaderRes): EffectShaderRes = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parceling goes through ADAPTER, so a parcel holds the same encoding that encode
         * produces.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EffectShaderRes> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

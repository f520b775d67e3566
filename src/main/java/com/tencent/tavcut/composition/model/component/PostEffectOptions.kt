/*
 * Wire message whose content lives entirely in unknown fields: decode copies every tag into the
 * reader's unknown-field buffer, encode writes those bytes back as they were, and equality and
 * hashing compare only those bytes. Unlike the other messages here it has a working Builder, which
 * newBuilder seeds with the unknown fields.
 */
package com.tencent.tavcut.composition.model.component

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Post-effect options of an input source. The app reads none of its fields, so all of them are
 * kept as unknown fields and survive a decode/encode round trip.
 */
class PostEffectOptions(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PostEffectOptions, PostEffectOptions.Builder>(ADAPTER, unknownFields) {

    /**
     * Copying the unknown fields into the builder makes build() return an equal message.
     */
    override fun newBuilder(): Builder = Builder().also { it.addUnknownFields(unknownFields) }

    override fun equals(other: Any?): Boolean =
        other === this || (other is PostEffectOptions && unknownFields == other.unknownFields)

    /**
     * Recomputed on each call; not cached in the Message hash field.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "PostEffectOptions{}"

    fun copy(unknownFields: ByteString = this.unknownFields): PostEffectOptions = PostEffectOptions(unknownFields)

    class Builder : Message.Builder<PostEffectOptions, Builder>() {
        override fun build(): PostEffectOptions = PostEffectOptions(buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PostEffectOptions> = object : ProtoAdapter<PostEffectOptions>(
            FieldEncoding.LENGTH_DELIMITED,
            PostEffectOptions::class,
            "type.googleapis.com/publisher.PostEffectOptions",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: PostEffectOptions): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: PostEffectOptions) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PostEffectOptions {
                // nextTag returns -1 at the end of this message's bytes; each tag before that is
                // read whole into the buffer that endMessageAndGetUnknownFields returns.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    reader.readUnknownField(tag)
                }
                return PostEffectOptions(reader.endMessageAndGetUnknownFields(token))
            }

            // Drops every byte, so the redacted message encodes to zero bytes.
            override fun redact(value: PostEffectOptions): PostEffectOptions = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PostEffectOptions> = AndroidMessage.newCreator(ADAPTER)
    }
}

/*
 * Holds a proto3 message with three numeric fields (type, index and a 64-bit timeOffset) and turns
 * it into and out of protobuf bytes through the companion ADAPTER, which also backs the Android
 * Parcelable CREATOR. Builder and newBuilder copy the same three fields plus the retained unknown
 * bytes in both directions, so a message can be edited and rebuilt without losing data. Decode
 * keeps tags it does not recognise in unknownFields, and encode writes them back after the known
 * fields. A field equal to zero is never written, and an absent field decodes to zero, so zero and
 * missing cannot be told apart.
 */
package com.tencent.videocut.template

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * Each field is marked OMIT_IDENTITY: a value equal to its proto3 default (0 or 0L) is left out of
 * the encoded bytes.
 */
class NodeOffsetInfo(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val type: Int = 0,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val index: Int = 0,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val timeOffset: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<com.tencent.videocut.template.NodeOffsetInfo, com.tencent.videocut.template.NodeOffsetInfo.Builder>(ADAPTER, unknownFields) {

    /**
     * The unknown bytes are carried over too, so calling build() on an unchanged builder gives a
     * message equal to this one.
     */
    override fun newBuilder(): com.tencent.videocut.template.NodeOffsetInfo.Builder = Builder().also {
        it.type = type
        it.index = index
        it.timeOffset = timeOffset
        it.addUnknownFields(unknownFields)
    }

    /**
     * Retained unknown bytes take part in equality, so two messages with the same type, index and
     * timeOffset but different unknown fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is com.tencent.videocut.template.NodeOffsetInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (index != other.index) return false
        if (timeOffset != other.timeOffset) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means it has not been computed
     * yet. Because the fields are immutable the cache stays valid. If the real hash is 0 it is
     * simply recomputed on each call. For example, with type=1 and index=2 the steps give h*37+1,
     * then (h*37+1)*37+2, where h is the unknown-fields hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type
            result = result * 37 + index
            result = result * 37 + timeOffset.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Unknown fields are left out of the text, so two unequal messages can print the same.
     */
    override fun toString(): String {
        val elements = mutableListOf<String>()
        elements += """type=$type"""
        elements += """index=$index"""
        elements += """timeOffset=$timeOffset"""
        return elements.joinToString(", ", "NodeOffsetInfo{", "}")
    }

    /**
     * Unlike redact, the default here keeps the current unknown bytes.
     */
    fun copy(
        type: Int = this.type,
        index: Int = this.index,
        timeOffset: Long = this.timeOffset,
        unknownFields: ByteString = this.unknownFields
    ): com.tencent.videocut.template.NodeOffsetInfo = com.tencent.videocut.template.NodeOffsetInfo(type, index,
        timeOffset, unknownFields)

    class Builder : Message.Builder<com.tencent.videocut.template.NodeOffsetInfo, Builder>() {
        @JvmField
        var type: Int = 0

        @JvmField
        var index: Int = 0

        @JvmField
        var timeOffset: Long = 0L

        fun type(type: Int): Builder {
            this.type = type
            return this
        }

        fun index(index: Int): Builder {
            this.index = index
            return this
        }

        fun timeOffset(timeOffset: Long): Builder {
            this.timeOffset = timeOffset
            return this
        }

        // buildUnknownFields collects any bytes added with addUnknownFields, such as those copied
        // in by newBuilder.
        override fun build(): com.tencent.videocut.template.NodeOffsetInfo = com.tencent.videocut.template.NodeOffsetInfo(
            type = type,
            index = index,
            timeOffset = timeOffset,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        const val serialVersionUID: Long = 0L

        /**
         * Registered as length-delimited under a type URL with proto3 syntax, so the message can
         * be nested or packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<com.tencent.videocut.template.NodeOffsetInfo> = object : ProtoAdapter<com.tencent.videocut.template.NodeOffsetInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            com.tencent.videocut.template.NodeOffsetInfo::class, 
            "type.googleapis.com/tvc.protocol.template.NodeOffsetInfo", 
            Syntax.PROTO_3, 
            null
        ) {
            // The zero checks have to match encode exactly, or the size reported for a nested
            // message would disagree with the bytes written. For example, type=0, index=5 and
            // timeOffset=0 count only tag 2 (a one-byte key and a one-byte varint), giving 2 plus
            // the unknown bytes.
            override fun encodedSize(value: com.tencent.videocut.template.NodeOffsetInfo): Int {
                var size = value.unknownFields.size
                if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.type)
                if (value.index != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.index)
                if (value.timeOffset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.timeOffset)
                return size
            }

            override fun encode(writer: ProtoWriter, value: com.tencent.videocut.template.NodeOffsetInfo) {
                // A negative type or index is written as a ten-byte varint under the protobuf
                // int32 rule, so type=-1 takes 11 bytes with its key.
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type)
                if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.index)
                if (value.timeOffset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timeOffset)
                writer.writeBytes(value.unknownFields)
            }

            // The locals start at the proto3 defaults, so fields missing from the input stay 0.
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
            // collect the skipped tags.
            override fun decode(reader: ProtoReader): com.tencent.videocut.template.NodeOffsetInfo {
                var type: Int = 0
                var index: Int = 0
                var timeOffset: Long = 0L
                val unknownFields = reader.beginMessage()
                while (true) {
                    // A tag of -1 ends the loop. Tags other than 1 to 3 go to reader.readUnknownField(tag)
                    // instead of failing the decode.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears more than once, each read overwrites the last one, so
                        // the final value wins.
                        1 -> type = ProtoAdapter.INT32.decode(reader)
                        2 -> index = ProtoAdapter.INT32.decode(reader)
                        3 -> timeOffset = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return com.tencent.videocut.template.NodeOffsetInfo(
                    type = type, 
                    index = index, 
                    timeOffset = timeOffset, 
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Only the unknown bytes are dropped; type, index and timeOffset stay as they are.
            override fun redact(value: com.tencent.videocut.template.NodeOffsetInfo): com.tencent.videocut.template.NodeOffsetInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<com.tencent.videocut.template.NodeOffsetInfo> = AndroidMessage.newCreator(ADAPTER)
    }
}

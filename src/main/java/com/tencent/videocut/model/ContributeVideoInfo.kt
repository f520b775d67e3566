/*
 * Holds six values for one template slot, four strings and two booleans, as an immutable protobuf
 * message converted through the companion ADAPTER. A value is written only when it differs from
 * its default, and decode starts from those defaults and overwrites each value for the tags it
 * finds. Unrecognised tags travel as unknownFields through decode, newBuilder, copy, equals and
 * encode. Builder holds the same values mutably: newBuilder fills it and build turns it back into
 * a model.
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

/** One replaceable video slot of a contributed template. */
class ContributeVideoInfo(
    uuid: String = "",
    desc: String = "",
    isLocked: Boolean = false,
    slotId: String = "",
    slotName: String = "",
    isSingle: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ContributeVideoInfo, ContributeVideoInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY treats the default as unset. A default uuid is not written, and a missing tag
     * 1 decodes back to that default, so after a round trip the two cases look the same. The other
     * five values follow the same rule with tags 2 to 6.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val uuid: String = uuid

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val desc: String = desc

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * isLocked and isSingle, at tags 3 and 6, are written only when true. Each then costs two
     * bytes: one key byte and one varint byte.
     */
    val isLocked: Boolean = isLocked

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val slotId: String = slotId

    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val slotName: String = slotName

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isSingle: Boolean = isSingle

    /**
     * Copies all six values and the unknown fields, so an edited builder rebuilds a model that
     * differs only where a setter was called.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.desc = desc
        builder.isLocked = isLocked
        builder.slotId = slotId
        builder.slotName = slotName
        builder.isSingle = isSingle
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Models that match in all six values but carry different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContributeVideoInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (desc != other.desc) return false
        if (isLocked != other.isLocked) return false
        if (slotId != other.slotId) return false
        if (slotName != other.slotName) return false
        if (isSingle != other.isSingle) return false
        return true
    }

    /**
     * The result is cached in the base hashCode field and recomputed while that field reads 0.
     * Boolean.hashCode gives 1231 for true and 1237 for false, so flipping isLocked or isSingle
     * changes the result.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + desc.hashCode()
            result = result * 37 + isLocked.hashCode()
            result = result * 37 + slotId.hashCode()
            result = result * 37 + slotName.hashCode()
            result = result * 37 + isSingle.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both booleans are printed even when false. Unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("uuid=${sanitize(uuid)}")
        result.add("desc=${sanitize(desc)}")
        result.add("isLocked=$isLocked")
        result.add("slotId=${sanitize(slotId)}")
        result.add("slotName=${sanitize(slotName)}")
        result.add("isSingle=$isSingle")
        return result.joinToString(prefix = "ContributeVideoInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        uuid: String = this.uuid,
        desc: String = this.desc,
        isLocked: Boolean = this.isLocked,
        slotId: String = this.slotId,
        slotName: String = this.slotName,
        isSingle: Boolean = this.isSingle,
        unknownFields: ByteString = this.unknownFields
    ): ContributeVideoInfo = ContributeVideoInfo(
        uuid = uuid, desc = desc, isLocked = isLocked, slotId = slotId, slotName = slotName, isSingle = isSingle, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        // This adapter is shared by the superclass constructor, CREATOR, and every encode or
        // decode of this type. Its type URL names the message inside a protobuf Any.
        @JvmField
        val ADAPTER: ProtoAdapter<ContributeVideoInfo> = object : ProtoAdapter<ContributeVideoInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ContributeVideoInfo::class,
            "type.googleapis.com/publisher.ContributeVideoInfo",
            Syntax.PROTO_3,
            null
        ) {
            // Must apply the same conditions as encode, since this total becomes the length prefix
            // when the model is nested. A string costs a key byte, a varint length and its UTF-8
            // bytes: uuid "abc" adds 1 + 1 + 3 = 5 bytes, while a 200-byte string needs a two-byte
            // length and adds 203.
            override fun encodedSize(value: ContributeVideoInfo): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.desc)
                if (value.isLocked != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isLocked)
                if (value.slotId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.slotId)
                if (value.slotName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.slotName)
                if (value.isSingle != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.isSingle)
                return size
            }

            // Writes in tag order with the unknown bytes last, so tags this code cannot read are
            // kept when a decoded model is re-encoded.
            override fun encode(writer: ProtoWriter, value: ContributeVideoInfo) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.desc)
                if (value.isLocked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isLocked)
                if (value.slotId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.slotId)
                if (value.slotName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.slotName)
                if (value.isSingle != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isSingle)
                writer.writeBytes(value.unknownFields)
            }

            // Locals start at their defaults so omitted values come back unchanged. If a tag
            // appears twice, the later value wins. Tags other than 1 to 6 go to readUnknownField
            // and are collected by endMessageAndGetUnknownFields after the loop.
            override fun decode(reader: ProtoReader): ContributeVideoInfo {
                var uuid: String = ""
                var desc: String = ""
                var isLocked: Boolean = false
                var slotId: String = ""
                var slotName: String = ""
                var isSingle: Boolean = false
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> desc = ProtoAdapter.STRING.decode(reader)
                        3 -> isLocked = ProtoAdapter.BOOL.decode(reader)
                        4 -> slotId = ProtoAdapter.STRING.decode(reader)
                        5 -> slotName = ProtoAdapter.STRING.decode(reader)
                        6 -> isSingle = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ContributeVideoInfo(uuid = uuid, desc = desc, isLocked = isLocked, slotId = slotId, slotName = slotName, isSingle = isSingle, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Only unknown fields are dropped. No value here is annotated for redaction, so all
            // six stay as they are.
            override fun redact(value: ContributeVideoInfo): ContributeVideoInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Lets the model pass through an Android Parcel by turning it into bytes and back with
        // ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<ContributeVideoInfo> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Mutable staging object holding the same defaults as the model. Setters return the builder so
     * calls can chain.
     */
    class Builder : Message.Builder<ContributeVideoInfo, Builder>() {
        @JvmField
        var uuid: String = ""

        @JvmField
        var desc: String = ""

        @JvmField
        var isLocked: Boolean = false

        @JvmField
        var slotId: String = ""

        @JvmField
        var slotName: String = ""

        @JvmField
        var isSingle: Boolean = false

        fun uuid(uuid: String) = apply { this.uuid = uuid }

        fun desc(desc: String) = apply { this.desc = desc }

        fun isLocked(isLocked: Boolean) = apply { this.isLocked = isLocked }

        fun slotId(slotId: String) = apply { this.slotId = slotId }

        fun slotName(slotName: String) = apply { this.slotName = slotName }

        fun isSingle(isSingle: Boolean) = apply { this.isSingle = isSingle }

        /**
         * Builds a new model from the current values plus whatever addUnknownFields collected.
         * Later builder changes do not reach models already built.
         */
        override fun build(): ContributeVideoInfo = ContributeVideoInfo(
            uuid = uuid,
            desc = desc,
            isLocked = isLocked,
            slotId = slotId,
            slotName = slotName,
            isSingle = isSingle,
            unknownFields = buildUnknownFields()
        )
    }
}

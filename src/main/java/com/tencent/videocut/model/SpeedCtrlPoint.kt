/*
 * Holds a string identifier, a 64-bit time and a float speed as an immutable proto3 message that
 * can be encoded, decoded, compared and parceled. Edits go through copy(), or through newBuilder()
 * followed by Builder.build(). When encoding, the companion ADAPTER leaves out any field at its
 * default (empty string, 0, 0.0f), and when decoding it restores those defaults for absent tags.
 * Tags it doesn't know are kept as unknownFields and written back unchanged, and they take part in
 * equals and hashCode.
 */
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SpeedCtrlPoint(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 1
    )
    @JvmField val uuid: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 2
    )
    @JvmField val time: Long = 0L,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 3
    )
    @JvmField val speed: Float = 0.0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SpeedCtrlPoint, SpeedCtrlPoint.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.time = time
        builder.speed = speed
        // Copying unknownFields keeps tags this class doesn't model from being lost when a point
        // is edited through the builder.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpeedCtrlPoint) return false
        // Unknown fields count toward equality, so a point decoded with extra tags never equals
        // one built from the same three values alone.
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (time != other.time) return false
        if (speed != other.speed) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in the inherited hashCode field while it is
        // non-zero. Each step multiplies by 37 before adding the next field's hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + time.hashCode()
            result = result * 37 + speed.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // uuid goes through Wire's sanitize, so characters such as commas or braces inside it are
        // escaped and can't be mistaken for the list's own separators.
        result += """uuid=${sanitize(uuid)}"""
        result += """time=$time"""
        result += """speed=$speed"""
        return result.joinToString(prefix = "SpeedCtrlPoint{", separator = ", ", postfix = "}")
    }

    fun copy(
        uuid: String = this.uuid,
        time: Long = this.time,
        speed: Float = this.speed,
        unknownFields: ByteString = this.unknownFields
    ): SpeedCtrlPoint = SpeedCtrlPoint(uuid, time, speed, unknownFields)

    class Builder : Message.Builder<SpeedCtrlPoint, Builder>() {
        @JvmField
        var uuid: String = ""

        @JvmField
        var time: Long = 0L

        @JvmField
        var speed: Float = 0.0f

        fun uuid(uuid: String): Builder {
            this.uuid = uuid
            return this
        }

        fun time(time: Long): Builder {
            this.time = time
            return this
        }

        fun speed(speed: Float): Builder {
            this.speed = speed
            return this
        }

        override fun build(): SpeedCtrlPoint = SpeedCtrlPoint(
            uuid = uuid,
            time = time,
            speed = speed,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpeedCtrlPoint> = object : ProtoAdapter<SpeedCtrlPoint>(
            FieldEncoding.LENGTH_DELIMITED,
            SpeedCtrlPoint::class,
            "type.googleapis.com/publisher.SpeedCtrlPoint",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: SpeedCtrlPoint): Int {
                var size = value.unknownFields.size
                // A uuid of "abc" costs a key byte, a length byte and 3 UTF-8 bytes, 5 in all. A
                // non-zero speed always costs 5: a key byte plus a fixed 4-byte float.
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time)
                // Because -0.0f == 0.0f in this float comparison, a negative-zero speed is not
                // written and decodes back as 0.0f.
                if (value.speed != 0.0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.speed)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SpeedCtrlPoint) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
                if (value.speed != 0.0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.speed)
                // Unknown fields are written last, after tags 1 to 3.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SpeedCtrlPoint {
                var uuid: String = ""
                var time: Long = 0L
                var speed: Float = 0.0f
                val token = reader.beginMessage()
                while (true) {
                    // nextTag gives -1 once the message ends. Any tag outside 1 to 3 is read and
                    // buffered so that endMessageAndGetUnknownFields can hand it back.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> time = ProtoAdapter.INT64.decode(reader)
                        // If a tag appears twice, the later value replaces the earlier one.
                        3 -> speed = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpeedCtrlPoint(
                    uuid = uuid,
                    time = time,
                    speed = speed,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction strips only the unknown fields; uuid, time and speed are kept.
            override fun redact(value: SpeedCtrlPoint): SpeedCtrlPoint = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Android parcels use ADAPTER, so a parceled point holds its encoded bytes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SpeedCtrlPoint> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

/*
 * Holds two integer export settings as an immutable proto3 message, together with the Wire
 * plumbing that serializes it. The companion ADAPTER sizes, writes, reads and redacts instances,
 * CREATOR reuses it for Android parcels, and Builder is the mutable path back to a new instance.
 * Fields equal to 0 are left off the wire and read back as 0, while unrecognized tags ride along
 * in unknownFields through a decode and re-encode.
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
import okio.ByteString

/** Export resolution and frame rate. */
class ExportSettingModel(
    resolutionLevel: Int = 0,
    fpsValue: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ExportSettingModel, ExportSettingModel.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1; with OMIT_IDENTITY the default 0 is never written, so a message with both fields 0
     * and no unknown fields encodes to zero bytes.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val resolutionLevel: Int = resolutionLevel

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fpsValue: Int = fpsValue

    /**
     * Copies both fields and the retained unknown bytes, so building unchanged yields an instance
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.resolutionLevel = resolutionLevel
        builder.fpsValue = fpsValue
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExportSettingModel) return false
        // Unknown fields take part in equality, so two messages that differ only in tags this
        // class cannot read are not equal.
        if (unknownFields != other.unknownFields) return false
        if (resolutionLevel != other.resolutionLevel) return false
        if (fpsValue != other.fpsValue) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning not yet computed; a result
        // that itself comes out as 0 is simply recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + resolutionLevel.hashCode()
            result = result * 37 + fpsValue.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("resolutionLevel=$resolutionLevel")
        result.add("fpsValue=$fpsValue")
        return result.joinToString(prefix = "ExportSettingModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        resolutionLevel: Int = this.resolutionLevel,
        fpsValue: Int = this.fpsValue,
        unknownFields: ByteString = this.unknownFields
    ): ExportSettingModel = ExportSettingModel(
        resolutionLevel = resolutionLevel, fpsValue = fpsValue, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ExportSettingModel> = object : ProtoAdapter<ExportSettingModel>(
            FieldEncoding.LENGTH_DELIMITED,
            ExportSettingModel::class,
            "type.googleapis.com/publisher.ExportSettingModel",
            Syntax.PROTO_3,
            null
        ) {
            // Must mirror encode's conditions exactly, since the size is used to length-prefix the
            // message when it is nested. Example: resolutionLevel 2 and fpsValue 30 each cost one
            // key byte plus one varint byte, giving 4; a negative INT32 takes a 10-byte varint, so
            // resolutionLevel -1 alone costs 11.
            override fun encodedSize(value: ExportSettingModel): Int {
                var size = value.unknownFields.size
                if (value.resolutionLevel != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.resolutionLevel)
                if (value.fpsValue != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.fpsValue)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ExportSettingModel) {
                if (value.resolutionLevel != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.resolutionLevel)
                if (value.fpsValue != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.fpsValue)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ExportSettingModel {
                var resolutionLevel: Int = 0
                var fpsValue: Int = 0
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message; a repeated tag simply
                    // overwrites the earlier value, and unrecognized tags are buffered for
                    // endMessageAndGetUnknownFields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> resolutionLevel = ProtoAdapter.INT32.decode(reader)
                        2 -> fpsValue = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExportSettingModel(resolutionLevel = resolutionLevel, fpsValue = fpsValue, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Both fields are plain integers, so redacting only drops the unknown bytes.
            override fun redact(value: ExportSettingModel): ExportSettingModel = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExportSettingModel> = AndroidMessage.newCreator(ADAPTER)
    }

    class Builder : Message.Builder<ExportSettingModel, Builder>() {
        @JvmField
        var resolutionLevel: Int = 0

        @JvmField
        var fpsValue: Int = 0

        fun resolutionLevel(resolutionLevel: Int) = apply { this.resolutionLevel = resolutionLevel }

        fun fpsValue(fpsValue: Int) = apply { this.fpsValue = fpsValue }

        override fun build(): ExportSettingModel = ExportSettingModel(
            resolutionLevel = resolutionLevel,
            fpsValue = fpsValue,
            unknownFields = buildUnknownFields()
        )
    }
}

/*
 * Pairs an optional basic effect info with a LUT intensity as a proto3 message. Encoding, decoding
 * and redaction all run through the companion ADAPTER, which hands the nested field to
 * BasicEffectInfo.ADAPTER and writes the intensity with the built-in FLOAT adapter. CREATOR reuses
 * that adapter for parcels. Under proto3 defaults, a 0f intensity and a missing intensity cannot
 * be told apart after a round trip.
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
import okio.ByteString

/**
 * lutIntensity defaults to 0f, the proto3 identity value. With OMIT_IDENTITY, a zero intensity is
 * never written and decodes back as 0f.
 */
class LutItem(
    @field:WireField(
        tag = 1,
        adapter = "com.tencent.videocut.template.BasicEffectInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val basicEffectInfo: BasicEffectInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val lutIntensity: Float = 0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LutItem, LutItem.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder = Builder().also {
        it.basicEffectInfo = basicEffectInfo
        it.lutIntensity = lutIntensity
        it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is LutItem) {
            return false
        }

        return unknownFields == other.unknownFields
                && basicEffectInfo == other.basicEffectInfo
                && lutIntensity == other.lutIntensity
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // The float enters the hash through its IEEE bit pattern from floatToIntBits. For
            // example, 1.0f adds 1065353216 after the running total is multiplied by 37. The
            // result is cached in hashCode unless it comes out as 0.
            result = unknownFields.hashCode()
                .times(37)
                .plus(basicEffectInfo?.hashCode() ?: 0)
                .times(37)
                .plus(java.lang.Float
                    .floatToIntBits(lutIntensity))
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (basicEffectInfo != null) {
            result += """basicEffectInfo=$basicEffectInfo"""
        }
        // The intensity is always printed, unlike the null-checked info, so a default message
        // shows as LutItem{lutIntensity=0.0}.
        result += """lutIntensity=$lutIntensity"""
        return result.joinToString(
            prefix = "LutItem{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        basicEffectInfo: BasicEffectInfo? = this.basicEffectInfo,
        lutIntensity: Float = this.lutIntensity,
        unknownFields: ByteString = this.unknownFields
    ): LutItem = LutItem(basicEffectInfo, lutIntensity, unknownFields)

    /**
     * A new Builder starts with null info and a 0f intensity, matching the constructor defaults,
     * so build() on an untouched Builder equals LutItem().
     */
    class Builder : Message.Builder<LutItem, Builder>() {
        @JvmField
        var basicEffectInfo: BasicEffectInfo? = null

        @JvmField
        var lutIntensity: Float = 0f

        fun basicEffectInfo(basicEffectInfo: BasicEffectInfo?): Builder = apply {
            this.basicEffectInfo = basicEffectInfo
        }

        fun lutIntensity(lutIntensity: Float): Builder = apply {
            this.lutIntensity = lutIntensity
        }

        public override fun build(): LutItem = LutItem(
            basicEffectInfo = basicEffectInfo,
            lutIntensity = lutIntensity,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LutItem> = object : ProtoAdapter<LutItem>(
            FieldEncoding.LENGTH_DELIMITED,
            LutItem::class,
            "type.googleapis.com/tvc.protocol.template.LutItem",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: LutItem): Int {
                var size = value.unknownFields.size
                if (value.basicEffectInfo != null) size +=
                        BasicEffectInfo.ADAPTER.encodedSizeWithTag(1,
                                value.basicEffectInfo)
                // A non-zero float costs 5 bytes under tag 2. The key takes one byte, because (2
                // shl 3) or 5 for the fixed32 wire type is 21, and the value takes 4 bytes. So
                // 0.5f adds 5 bytes and 0f adds none.
                if (value.lutIntensity !=
                        0f) size += ProtoAdapter.FLOAT
                    .encodedSizeWithTag(2, value.lutIntensity)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LutItem) {
                if (value.basicEffectInfo != null)
                    BasicEffectInfo.ADAPTER.encodeWithTag(writer, 1,
                            value.basicEffectInfo)
                // Uses the same zero check as encodedSize, which keeps the computed size and the
                // written bytes in step. Negative zero also compares equal to 0f here, so it is
                // skipped as well.
                if (value.lutIntensity != 0f) ProtoAdapter.FLOAT
                    .encodeWithTag(writer, 2, value.lutIntensity)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LutItem {
                var basicEffectInfo: BasicEffectInfo? = null
                // Starting at 0f means a message without tag 2 decodes to the identity intensity,
                // which matches what encode leaves out.
                var lutIntensity = 0f
                val token = reader.beginMessage()
                while (true) {
                    // Tag -1 ends the message. A repeated tag 1 or 2 overwrites the earlier value,
                    // and any other tag is kept as an unknown field so it can be encoded again.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> basicEffectInfo = BasicEffectInfo.ADAPTER.decode(reader)
                        2 -> lutIntensity = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LutItem(
                    basicEffectInfo = basicEffectInfo,
                    lutIntensity = lutIntensity,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // The intensity is kept as is; only the nested effect info is redacted.
            override fun redact(value: LutItem): LutItem = value.copy(
                basicEffectInfo = value.basicEffectInfo?.let(BasicEffectInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parceling goes through ADAPTER, so a parcel carries the same proto bytes the adapter
         * encodes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LutItem> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

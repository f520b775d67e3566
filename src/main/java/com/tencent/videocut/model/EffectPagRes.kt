/*
 * Holds a PAG effect resource record (path, ratio, default duration in microseconds and a list of
 * layer scale modes) as an immutable proto3 message built with Wire. ADAPTER turns it into bytes
 * and back. Builder and copy produce changed instances, and CREATOR carries it across Android
 * parcels through that same adapter. Scalar fields left at their defaults are never written, so an
 * empty buffer decodes to an instance equal to EffectPagRes(). Bytes for tags the decoder does not
 * know are kept in unknownFields and written back on encode.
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
import java.io.IOException
import java.lang.reflect.InvocationTargetException

class EffectPagRes(

    /**
     * 资源路径
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val path: String = "",
    @WireField(
        tag = 2,
        adapter = "com.tencent.videocut.model.PagRatioType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    ) @JvmField val ratio: PagRatioType = PagRatioType.PORTRAIT,
    /**
     * pag默认时长微秒
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    ) @JvmField val defDurationUs: Long = 0,
    pagLayer: List<LayerScaleMode> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<EffectPagRes, EffectPagRes.Builder>(ADAPTER, unknownFields) {

    /**
     * Declared in the body so the constructor argument is stored through immutableCopyOf rather
     * than kept as the caller's list.
     */
    @WireField(
        tag = 5,
        adapter = "com.tencent.videocut.model.LayerScaleMode#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val pagLayer: List<LayerScaleMode> = immutableCopyOf("pagLayer", pagLayer)

    /**
     * Seeds a builder with every field, unknown bytes included, so build() on an untouched builder
     * gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.path = path
        builder.ratio = ratio
        builder.defDurationUs = defDurationUs
        builder.pagLayer = pagLayer
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Goes straight to the constructor without a Builder; any argument left out keeps the current
     * value, so a bare copy() gives an equal message.
     */
    fun copy(
        path: String = this.path,
        ratio: PagRatioType = this.ratio,
        defDurationUs: Long = this.defDurationUs,
        pagLayer: List<LayerScaleMode> = this.pagLayer,
        unknownFields: ByteString = this.unknownFields
    ): EffectPagRes =
        EffectPagRes(
            path = path,
            ratio = ratio,
            defDurationUs = defDurationUs,
            pagLayer = pagLayer,
            unknownFields = unknownFields
        )

    /**
     * Compares unknownFields before the declared fields, so two messages that differ only in
     * retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is EffectPagRes -> false
        unknownFields != other.unknownFields -> false
        path != other.path -> false
        ratio != other.ratio -> false
        defDurationUs != other.defDurationUs -> false
        pagLayer != other.pagLayer -> false
        else -> true
    }

    /**
     * Computed once and cached in the inherited hashCode field, where 0 means not yet computed; a
     * result that is really 0 is recomputed on every call. It uses the same fields as equals, so
     * equal messages hash alike.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + path.hashCode()
            result = result * 37 + ratio.hashCode()
            result = result * 37 + defDurationUs.hashCode()
            result = result * 37 + pagLayer.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only path goes through sanitize; ratio and defDurationUs print as they are, and pagLayer
     * appears only when it is non-empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """path=${sanitize(path)}"""
        result += """ratio=$ratio"""
        result += """defDurationUs=$defDurationUs"""
        if (pagLayer.isNotEmpty()) result += """pagLayer=$pagLayer"""
        return result.joinToString(prefix = "EffectPagRes{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<EffectPagRes, Builder>() {
        @JvmField
        var path: String = ""

        @JvmField
        var ratio: PagRatioType = PagRatioType.PORTRAIT

        /**
         * pag默认时长微秒
         */
        @JvmField
        var defDurationUs: Long = 0

        @JvmField
        var pagLayer: List<LayerScaleMode> = emptyList()

        fun path(path: String): Builder {
            this.path = path
            return this
        }

        fun ratio(ratio: PagRatioType): Builder {
            this.ratio = ratio
            return this
        }

        /**
         * pag默认时长微秒
         */
        fun defDurationUs(defDurationUs: Long): Builder {
            this.defDurationUs = defDurationUs
            return this
        }

        /**
         * Rejects a list that holds null before storing it; assigning the public field directly
         * skips this check.
         */
        fun pagLayer(pagLayer: List<LayerScaleMode>): Builder {
            checkElementsNotNull(pagLayer)
            this.pagLayer = pagLayer
            return this
        }

        override fun build(): EffectPagRes = EffectPagRes(path, ratio,
            defDurationUs, pagLayer, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EffectPagRes> = object : ProtoAdapter<EffectPagRes>(
            FieldEncoding.LENGTH_DELIMITED,
            EffectPagRes::class,
            "type.googleapis.com/publisher.EffectPagRes",
            Syntax.PROTO_3,
            null
        ) {
            // Must skip exactly the fields that encode skips, because Wire uses this figure as the
            // length prefix when the message is nested. Example: path "a.pag" adds 1 key byte, 1
            // length byte and 5 content bytes, 7 in total, while defDurationUs 0 adds nothing.
            override fun encodedSize(value: EffectPagRes): Int {
                var size = value.unknownFields.size
                if (value.path != "") size +=
                    STRING.encodedSizeWithTag(1, value.path)
                if (value.ratio != PagRatioType.PORTRAIT) size +=
                    PagRatioType.ADAPTER.encodedSizeWithTag(2, value.ratio)
                if (value.defDurationUs != 0L) size +=
                    INT64.encodedSizeWithTag(4, value.defDurationUs)
                // The repeated adapter sizes one tagged record per element, so an empty pagLayer
                // adds 0.
                size += LayerScaleMode.ADAPTER.asRepeated().encodedSizeWithTag(5, value.pagLayer)
                return size
            }

            // Writes the fields in tag order and then appends the retained unknown bytes, so
            // unfamiliar tags read by decode survive a round trip.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: EffectPagRes) {
                if (value.path != "") STRING.encodeWithTag(writer, 1, value.path)
                if (value.ratio != PagRatioType.PORTRAIT) PagRatioType.ADAPTER.encodeWithTag(writer,
                    2, value.ratio)
                if (value.defDurationUs != 0L) INT64.encodeWithTag(writer, 4, value.defDurationUs)
                LayerScaleMode.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.pagLayer)
                writer.writeBytes(value.unknownFields)
            }

            // Starts from the same defaults that encode omits, so an absent tag leaves its
            // default. For tags 1, 2 and 4 a repeated occurrence overwrites the earlier one, while
            // each tag 5 record appends one element in wire order.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): EffectPagRes {
                var path: String = ""
                var ratio: PagRatioType = PagRatioType.PORTRAIT
                var defDurationUs: Long = 0
                val pagLayer = mutableListOf<LayerScaleMode>()
                val token = reader.beginMessage()
                while (true) {
                    // Tag 3 and any other unlisted tag go to readUnknownField, and their bytes
                    // come back from endMessageAndGetUnknownFields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> path = STRING.decode(reader)
                        // A ratio number that PagRatioType.ADAPTER cannot map leaves ratio at its
                        // prior value and is stored as a varint unknown field, so encode writes it
                        // back unchanged.
                        2 -> try {
                            ratio = PagRatioType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> defDurationUs = INT64.decode(reader)
                        5 -> pagLayer.add(LayerScaleMode.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EffectPagRes(
                    path = path,
                    ratio = ratio,
                    defDurationUs = defDurationUs,
                    pagLayer = pagLayer,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            @Throws(IllegalAccessException::class, InstantiationException::class,
                InvocationTargetException::class)
            // Clears unknownFields and redacts each layer through its adapter; path, ratio and
            // defDurationUs are returned unchanged.
            override fun redact(value: EffectPagRes): EffectPagRes = value.copy(
                pagLayer = value.pagLayer.redactElements(LayerScaleMode.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcel support is built from ADAPTER, so parceling and unparceling follow the encode and
         * decode paths above.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EffectPagRes> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

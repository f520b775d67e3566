/*
 * Represents one filter entry as an immutable proto3 message holding two string identifiers, an
 * optional look-up-table part, an optional color part, a start and a duration in microseconds, and
 * a timeline index. The companion ADAPTER sizes, encodes and decodes it, handing tags 2 and 3 to
 * the nested models' own adapters, and CREATOR reuses ADAPTER for Android parcels. Default values
 * (empty strings, 0, null) are never written and come back as those defaults after decoding. Tags
 * this class does not recognize are kept in unknownFields and written back out.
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

/** A filter on the timeline or on a clip. */
class FilterModel(
    uuid: String = "",
    lut: LutFilterModel? = null,
    color: ColorFilterModel? = null,
    startTimeUs: Long = 0L,
    durationUs: Long = 0L,
    id: String = "",
    timeLineIndex: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FilterModel, FilterModel.Builder>(ADAPTER, unknownFields) {
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val uuid: String = uuid

    /**
     * Null means absent, so nothing is written for tag 2 and decoding yields null; an empty but
     * present LutFilterModel is still written, as a zero-length nested message.
     */
    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.tencent.videocut.model.LutFilterModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val lut: LutFilterModel? = lut

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.tencent.videocut.model.ColorFilterModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val color: ColorFilterModel? = color

    /**
     * INT64 is a plain varint, so a negative start costs 10 bytes on the wire; only 0 is omitted.
     */
    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startTimeUs: Long = startTimeUs

    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val durationUs: Long = durationUs

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val id: String = id

    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val timeLineIndex: Int = timeLineIndex

    /**
     * The nested lut and color objects are handed to the builder by reference, not rebuilt.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.lut = lut
        builder.color = color
        builder.startTimeUs = startTimeUs
        builder.durationUs = durationUs
        builder.id = id
        builder.timeLineIndex = timeLineIndex
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FilterModel) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        // Nested parts compare by their own equals, with null equal only to null.
        if (lut != other.lut) return false
        if (color != other.color) return false
        if (startTimeUs != other.startTimeUs) return false
        if (durationUs != other.durationUs) return false
        if (id != other.id) return false
        if (timeLineIndex != other.timeLineIndex) return false
        return true
    }

    /**
     * The result is cached in the base class field, with 0 meaning not computed; each step is
     * result * 37 plus the next hash, wrapping silently on Int overflow, and a null lut or color
     * adds 0 at its step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + (lut?.hashCode() ?: 0)
            result = result * 37 + (color?.hashCode() ?: 0)
            result = result * 37 + startTimeUs.hashCode()
            result = result * 37 + durationUs.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + timeLineIndex.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * String fields pass through Wire's sanitize so that commas or braces inside them can't be
     * mistaken for this layout, and null nested parts are left out entirely rather than printed as
     * null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("uuid=${sanitize(uuid)}")
        if (lut != null) result.add("lut=$lut")
        if (color != null) result.add("color=$color")
        result.add("startTimeUs=$startTimeUs")
        result.add("durationUs=$durationUs")
        result.add("id=${sanitize(id)}")
        result.add("timeLineIndex=$timeLineIndex")
        return result.joinToString(prefix = "FilterModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        uuid: String = this.uuid,
        lut: LutFilterModel? = this.lut,
        color: ColorFilterModel? = this.color,
        startTimeUs: Long = this.startTimeUs,
        durationUs: Long = this.durationUs,
        id: String = this.id,
        timeLineIndex: Int = this.timeLineIndex,
        unknownFields: ByteString = this.unknownFields
    ): FilterModel = FilterModel(
        uuid = uuid, lut = lut, color = color, startTimeUs = startTimeUs, durationUs = durationUs, id = id, timeLineIndex = timeLineIndex, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FilterModel> = object : ProtoAdapter<FilterModel>(
            FieldEncoding.LENGTH_DELIMITED,
            FilterModel::class,
            "type.googleapis.com/publisher.FilterModel",
            Syntax.PROTO_3,
            null
        ) {
            // Has to match encode field for field, since a parent message length-prefixes this one
            // with the result. Example: uuid "abc" costs a key byte, a length byte and 3 bytes, so
            // 5; startTimeUs 1_000_000 needs a 3-byte varint plus the key, so 4; a nested lut adds
            // its key, its length varint and its own encoded size.
            override fun encodedSize(value: FilterModel): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.lut != null) size += LutFilterModel.ADAPTER.encodedSizeWithTag(2, value.lut)
                if (value.color != null) size += ColorFilterModel.ADAPTER.encodedSizeWithTag(3, value.color)
                if (value.startTimeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.startTimeUs)
                if (value.durationUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.durationUs)
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.id)
                if (value.timeLineIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.timeLineIndex)
                return size
            }

            // Fields go out in ascending tag order followed by the saved unknown bytes, so
            // re-encoding a decoded message puts the known tags first even if the input
            // interleaved them.
            override fun encode(writer: ProtoWriter, value: FilterModel) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.lut != null) LutFilterModel.ADAPTER.encodeWithTag(writer, 2, value.lut)
                if (value.color != null) ColorFilterModel.ADAPTER.encodeWithTag(writer, 3, value.color)
                if (value.startTimeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.startTimeUs)
                if (value.durationUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.durationUs)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.id)
                if (value.timeLineIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.timeLineIndex)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): FilterModel {
                var uuid: String = ""
                var lut: LutFilterModel? = null
                var color: ColorFilterModel? = null
                var startTimeUs: Long = 0L
                var durationUs: Long = 0L
                var id: String = ""
                var timeLineIndex: Int = 0
                // beginMessage returns a token that must be passed to
                // endMessageAndGetUnknownFields after the loop; in between, readUnknownField
                // stashes every unrecognized tag.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        // A second tag 2 replaces the earlier lut outright rather than merging
                        // into it.
                        2 -> lut = LutFilterModel.ADAPTER.decode(reader)
                        3 -> color = ColorFilterModel.ADAPTER.decode(reader)
                        4 -> startTimeUs = ProtoAdapter.INT64.decode(reader)
                        5 -> durationUs = ProtoAdapter.INT64.decode(reader)
                        6 -> id = ProtoAdapter.STRING.decode(reader)
                        7 -> timeLineIndex = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FilterModel(uuid = uuid, lut = lut, color = color, startTimeUs = startTimeUs, durationUs = durationUs, id = id, timeLineIndex = timeLineIndex, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Redaction recurses, sending the lut and color parts through their own adapters'
            // redact while null stays null; this message's unknown bytes are dropped and the
            // scalar fields are kept as they are.
            override fun redact(value: FilterModel): FilterModel = value.copy(
                lut = value.lut?.let { LutFilterModel.ADAPTER.redact(it) },
                color = value.color?.let { ColorFilterModel.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Parceling encodes through ADAPTER, so a parceled FilterModel carries its nested parts
        // and unknown bytes with it.
        @JvmField
        val CREATOR: Parcelable.Creator<FilterModel> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Every field starts at the same default the decoder uses, so build() on a fresh builder gives
     * a message that encodes to zero bytes.
     */
    class Builder : Message.Builder<FilterModel, Builder>() {
        @JvmField
        var uuid: String = ""

        @JvmField
        var lut: LutFilterModel? = null

        @JvmField
        var color: ColorFilterModel? = null

        @JvmField
        var startTimeUs: Long = 0L

        @JvmField
        var durationUs: Long = 0L

        @JvmField
        var id: String = ""

        @JvmField
        var timeLineIndex: Int = 0

        fun uuid(uuid: String) = apply { this.uuid = uuid }

        fun lut(lut: LutFilterModel?) = apply { this.lut = lut }

        fun color(color: ColorFilterModel?) = apply { this.color = color }

        fun startTimeUs(startTimeUs: Long) = apply { this.startTimeUs = startTimeUs }

        fun durationUs(durationUs: Long) = apply { this.durationUs = durationUs }

        fun id(id: String) = apply { this.id = id }

        fun timeLineIndex(timeLineIndex: Int) = apply { this.timeLineIndex = timeLineIndex }

        /**
         * buildUnknownFields gathers whatever addUnknownFields collected, which newBuilder fills
         * from the source message.
         */
        override fun build(): FilterModel = FilterModel(
            uuid = uuid,
            lut = lut,
            color = color,
            startTimeUs = startTimeUs,
            durationUs = durationUs,
            id = id,
            timeLineIndex = timeLineIndex,
            unknownFields = buildUnknownFields()
        )
    }
}

/*
 * Describes a project cover as an immutable protobuf message made of strings, 64-bit times, a
 * repeated StickerModel list, optional nested CropInfo and SizeF messages, and two CoverSourceType
 * enums. The companion ADAPTER hands each nested value to that type's own ADAPTER for sizing,
 * encoding, decoding and redacting. A change in a nested type's format therefore carries through
 * here. Values at their default (0L, FROM_VIDEO_FRAME, null, an empty list, or the empty default
 * string) are not written, and decode rebuilds them from the same defaults. Unknown tags and
 * unrecognised enum numbers are kept in unknownFields and written back on re-encoding.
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

/** The cover of a project. */
class CoverInfo(
    path: String = "",
    timeAt: Long = 0L,
    stickers: List<StickerModel> = emptyList(),
    cropInfo: CropInfo? = null,
    type: CoverSourceType = CoverSourceType.FROM_VIDEO_FRAME,
    photoPath: String = "",
    coverPath: String = "",
    coverLocalPath: String = "",
    coverStartTime: Long = 0L,
    coverSourceType: CoverSourceType = CoverSourceType.FROM_VIDEO_FRAME,
    mapSize: SizeF? = null,
    renderSize: SizeF? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CoverInfo, CoverInfo.Builder>(ADAPTER, unknownFields) {
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val path: String = path

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * timeAt is an INT64 varint. Small positive values take few bytes, but any negative value
     * takes ten.
     */
    val timeAt: Long = timeAt

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.tencent.videocut.model.StickerModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Stored through immutableCopyOf, so the message keeps its own read-only list instead of the
     * caller's. REPEATED means each sticker goes out as its own tag-3 entry, and an empty list
     * writes nothing.
     */
    val stickers: List<StickerModel> = immutableCopyOf("stickers", stickers)

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.tencent.videocut.model.CropInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * Null means the nested crop is absent. It is then not written, and decode leaves it null when
     * tag 4 never appears. mapSize and renderSize at tags 11 and 12 behave the same way.
     */
    val cropInfo: CropInfo? = cropInfo

    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.tencent.videocut.model.CoverSourceType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * type and coverSourceType share the enum and the FROM_VIDEO_FRAME default, but they live
     * under separate tags, 5 and 10, and are read and written independently.
     */
    val type: CoverSourceType = type

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val photoPath: String = photoPath

    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val coverPath: String = coverPath

    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val coverLocalPath: String = coverLocalPath

    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val coverStartTime: Long = coverStartTime

    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.tencent.videocut.model.CoverSourceType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val coverSourceType: CoverSourceType = coverSourceType

    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val mapSize: SizeF? = mapSize

    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val renderSize: SizeF? = renderSize

    /**
     * Hands the same read-only stickers list to the builder. The builder replaces that list rather
     * than changing it, so this model is unaffected by later edits.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.path = path
        builder.timeAt = timeAt
        builder.stickers = stickers
        builder.cropInfo = cropInfo
        builder.type = type
        builder.photoPath = photoPath
        builder.coverPath = coverPath
        builder.coverLocalPath = coverLocalPath
        builder.coverStartTime = coverStartTime
        builder.coverSourceType = coverSourceType
        builder.mapSize = mapSize
        builder.renderSize = renderSize
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Nested messages are compared with their own equals. The sticker list is compared element by
     * element in order, so the same stickers in a different order make the covers unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CoverInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (path != other.path) return false
        if (timeAt != other.timeAt) return false
        if (stickers != other.stickers) return false
        if (cropInfo != other.cropInfo) return false
        if (type != other.type) return false
        if (photoPath != other.photoPath) return false
        if (coverPath != other.coverPath) return false
        if (coverLocalPath != other.coverLocalPath) return false
        if (coverStartTime != other.coverStartTime) return false
        if (coverSourceType != other.coverSourceType) return false
        if (mapSize != other.mapSize) return false
        if (renderSize != other.renderSize) return false
        return true
    }

    /**
     * Cached in the base hashCode field like the other messages. A null nested message contributes
     * 0, and the sticker list contributes its order-sensitive list hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + path.hashCode()
            result = result * 37 + timeAt.hashCode()
            result = result * 37 + stickers.hashCode()
            result = result * 37 + (cropInfo?.hashCode() ?: 0)
            result = result * 37 + type.hashCode()
            result = result * 37 + photoPath.hashCode()
            result = result * 37 + coverPath.hashCode()
            result = result * 37 + coverLocalPath.hashCode()
            result = result * 37 + coverStartTime.hashCode()
            result = result * 37 + coverSourceType.hashCode()
            result = result * 37 + (mapSize?.hashCode() ?: 0)
            result = result * 37 + (renderSize?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Leaves out the sticker list when it is empty and each nested message when it is null. Path,
     * times, both enums and the other strings are always printed, even at their defaults.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("path=${sanitize(path)}")
        result.add("timeAt=$timeAt")
        if (stickers.isNotEmpty()) result.add("stickers=$stickers")
        if (cropInfo != null) result.add("cropInfo=$cropInfo")
        result.add("type=$type")
        result.add("photoPath=${sanitize(photoPath)}")
        result.add("coverPath=${sanitize(coverPath)}")
        result.add("coverLocalPath=${sanitize(coverLocalPath)}")
        result.add("coverStartTime=$coverStartTime")
        result.add("coverSourceType=$coverSourceType")
        if (mapSize != null) result.add("mapSize=$mapSize")
        if (renderSize != null) result.add("renderSize=$renderSize")
        return result.joinToString(prefix = "CoverInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this model's value. A stickers list passed in goes through the
     * constructor's immutableCopyOf again.
     */
    fun copy(
        path: String = this.path,
        timeAt: Long = this.timeAt,
        stickers: List<StickerModel> = this.stickers,
        cropInfo: CropInfo? = this.cropInfo,
        type: CoverSourceType = this.type,
        photoPath: String = this.photoPath,
        coverPath: String = this.coverPath,
        coverLocalPath: String = this.coverLocalPath,
        coverStartTime: Long = this.coverStartTime,
        coverSourceType: CoverSourceType = this.coverSourceType,
        mapSize: SizeF? = this.mapSize,
        renderSize: SizeF? = this.renderSize,
        unknownFields: ByteString = this.unknownFields
    ): CoverInfo = CoverInfo(
        path = path, timeAt = timeAt, stickers = stickers, cropInfo = cropInfo, type = type, photoPath = photoPath, coverPath = coverPath, coverLocalPath = coverLocalPath, coverStartTime = coverStartTime, coverSourceType = coverSourceType, mapSize = mapSize, renderSize = renderSize, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        // This adapter is shared by the superclass constructor, CREATOR, and every encode or
        // decode of covers. Nested values are sized and written by their own adapters.
        @JvmField
        val ADAPTER: ProtoAdapter<CoverInfo> = object : ProtoAdapter<CoverInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            CoverInfo::class,
            "type.googleapis.com/publisher.CoverInfo",
            Syntax.PROTO_3,
            null
        ) {
            // Must mirror encode case by case, since the total becomes the length prefix when the
            // cover is nested. timeAt 1500 adds 3 bytes: one key byte plus a two-byte varint,
            // because 1500 needs 11 bits. timeAt -1 adds 11 bytes. A nested cropInfo adds a key, a
            // varint of its own encodedSize, and that many bytes. The repeated sticker size is the
            // sum over the elements, 0 for an empty list.
            override fun encodedSize(value: CoverInfo): Int {
                var size = value.unknownFields.size
                if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path)
                if (value.timeAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timeAt)
                size += StickerModel.ADAPTER.asRepeated().encodedSizeWithTag(3, value.stickers)
                if (value.cropInfo != null) size += CropInfo.ADAPTER.encodedSizeWithTag(4, value.cropInfo)
                if (value.type != CoverSourceType.FROM_VIDEO_FRAME) size += CoverSourceType.ADAPTER.encodedSizeWithTag(5, value.type)
                if (value.photoPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.photoPath)
                if (value.coverPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.coverPath)
                if (value.coverLocalPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.coverLocalPath)
                if (value.coverStartTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.coverStartTime)
                if (value.coverSourceType != CoverSourceType.FROM_VIDEO_FRAME) size += CoverSourceType.ADAPTER.encodedSizeWithTag(10, value.coverSourceType)
                if (value.mapSize != null) size += SizeF.ADAPTER.encodedSizeWithTag(11, value.mapSize)
                if (value.renderSize != null) size += SizeF.ADAPTER.encodedSizeWithTag(12, value.renderSize)
                return size
            }

            // Writes in tag order: each nested message with a length prefix from its adapter, then
            // each sticker as a separate tag-3 entry, and finally the raw unknown bytes.
            override fun encode(writer: ProtoWriter, value: CoverInfo) {
                if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path)
                if (value.timeAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timeAt)
                StickerModel.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.stickers)
                if (value.cropInfo != null) CropInfo.ADAPTER.encodeWithTag(writer, 4, value.cropInfo)
                if (value.type != CoverSourceType.FROM_VIDEO_FRAME) CoverSourceType.ADAPTER.encodeWithTag(writer, 5, value.type)
                if (value.photoPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.photoPath)
                if (value.coverPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.coverPath)
                if (value.coverLocalPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.coverLocalPath)
                if (value.coverStartTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.coverStartTime)
                if (value.coverSourceType != CoverSourceType.FROM_VIDEO_FRAME) CoverSourceType.ADAPTER.encodeWithTag(writer, 10, value.coverSourceType)
                if (value.mapSize != null) SizeF.ADAPTER.encodeWithTag(writer, 11, value.mapSize)
                if (value.renderSize != null) SizeF.ADAPTER.encodeWithTag(writer, 12, value.renderSize)
                writer.writeBytes(value.unknownFields)
            }

            // Scalars and enums start at their defaults and nested messages at null. stickers
            // starts as an empty list that grows as tag-3 entries arrive.
            override fun decode(reader: ProtoReader): CoverInfo {
                var path: String = ""
                var timeAt: Long = 0L
                val stickers = mutableListOf<StickerModel>()
                var cropInfo: CropInfo? = null
                var type: CoverSourceType = CoverSourceType.FROM_VIDEO_FRAME
                var photoPath: String = ""
                var coverPath: String = ""
                var coverLocalPath: String = ""
                var coverStartTime: Long = 0L
                var coverSourceType: CoverSourceType = CoverSourceType.FROM_VIDEO_FRAME
                var mapSize: SizeF? = null
                var renderSize: SizeF? = null
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> path = ProtoAdapter.STRING.decode(reader)
                        2 -> timeAt = ProtoAdapter.INT64.decode(reader)
                        // Each tag-3 entry appends one decoded sticker, so stickers keep their
                        // input order. The other fields keep only the last value seen for their
                        // tag.
                        3 -> stickers.add(StickerModel.ADAPTER.decode(reader))
                        // A second tag-4 entry replaces the earlier CropInfo rather than merging
                        // into it.
                        4 -> cropInfo = CropInfo.ADAPTER.decode(reader)
                        // A number CoverSourceType does not define throws
                        // EnumConstantNotFoundException. The catch keeps that raw number as an
                        // unknown varint under tag 5, so type stays at its default or its earlier
                        // value, and re-encoding writes the number back unchanged.
                        5 -> try {
                            type = CoverSourceType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> photoPath = ProtoAdapter.STRING.decode(reader)
                        7 -> coverPath = ProtoAdapter.STRING.decode(reader)
                        8 -> coverLocalPath = ProtoAdapter.STRING.decode(reader)
                        9 -> coverStartTime = ProtoAdapter.INT64.decode(reader)
                        // Handles an unknown number under tag 10 in the same way, leaving
                        // coverSourceType at its current value and keeping the number in
                        // unknownFields.
                        10 -> try {
                            coverSourceType = CoverSourceType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> mapSize = SizeF.ADAPTER.decode(reader)
                        12 -> renderSize = SizeF.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list built during decoding is passed to the constructor, which
                // stores it through immutableCopyOf.
                return CoverInfo(path = path, timeAt = timeAt, stickers = stickers, cropInfo = cropInfo, type = type, photoPath = photoPath, coverPath = coverPath, coverLocalPath = coverLocalPath, coverStartTime = coverStartTime, coverSourceType = coverSourceType, mapSize = mapSize, renderSize = renderSize, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Each sticker is redacted with StickerModel.ADAPTER, and each present nested message
            // with its own adapter. Strings, times and both enums pass through unchanged, and this
            // level's unknown fields are cleared.
            override fun redact(value: CoverInfo): CoverInfo = value.copy(
                stickers = value.stickers.redactElements(StickerModel.ADAPTER),
                cropInfo = value.cropInfo?.let { CropInfo.ADAPTER.redact(it) },
                mapSize = value.mapSize?.let { SizeF.ADAPTER.redact(it) },
                renderSize = value.renderSize?.let { SizeF.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Lets a cover pass through an Android Parcel by turning it into bytes and back with
        // ADAPTER, nested messages included.
        @JvmField
        val CREATOR: Parcelable.Creator<CoverInfo> = AndroidMessage.newCreator(ADAPTER)
    }

    class Builder : Message.Builder<CoverInfo, Builder>() {
        @JvmField
        var path: String = ""

        @JvmField
        var timeAt: Long = 0L

        @JvmField
        var stickers: List<StickerModel> = emptyList()

        @JvmField
        var cropInfo: CropInfo? = null

        @JvmField
        var type: CoverSourceType = CoverSourceType.FROM_VIDEO_FRAME

        @JvmField
        var photoPath: String = ""

        @JvmField
        var coverPath: String = ""

        @JvmField
        var coverLocalPath: String = ""

        @JvmField
        var coverStartTime: Long = 0L

        @JvmField
        var coverSourceType: CoverSourceType = CoverSourceType.FROM_VIDEO_FRAME

        @JvmField
        var mapSize: SizeF? = null

        @JvmField
        var renderSize: SizeF? = null

        fun path(path: String) = apply { this.path = path }

        fun timeAt(timeAt: Long) = apply { this.timeAt = timeAt }

        /**
         * The setter runs checkElementsNotNull before storing the list. Assigning the stickers
         * field directly does not run that check.
         */
        fun stickers(stickers: List<StickerModel>) = apply {
            checkElementsNotNull(stickers)
            this.stickers = stickers
        }

        fun cropInfo(cropInfo: CropInfo?) = apply { this.cropInfo = cropInfo }

        fun type(type: CoverSourceType) = apply { this.type = type }

        fun photoPath(photoPath: String) = apply { this.photoPath = photoPath }

        fun coverPath(coverPath: String) = apply { this.coverPath = coverPath }

        fun coverLocalPath(coverLocalPath: String) = apply { this.coverLocalPath = coverLocalPath }

        fun coverStartTime(coverStartTime: Long) = apply { this.coverStartTime = coverStartTime }

        fun coverSourceType(coverSourceType: CoverSourceType) = apply { this.coverSourceType = coverSourceType }

        fun mapSize(mapSize: SizeF?) = apply { this.mapSize = mapSize }

        fun renderSize(renderSize: SizeF?) = apply { this.renderSize = renderSize }

        /**
         * Builds a new cover from the current values plus whatever addUnknownFields collected. The
         * stickers list is copied again by the constructor, so later builder changes do not reach
         * models already built.
         */
        override fun build(): CoverInfo = CoverInfo(
            path = path,
            timeAt = timeAt,
            stickers = stickers,
            cropInfo = cropInfo,
            type = type,
            photoPath = photoPath,
            coverPath = coverPath,
            coverLocalPath = coverLocalPath,
            coverStartTime = coverStartTime,
            coverSourceType = coverSourceType,
            mapSize = mapSize,
            renderSize = renderSize,
            unknownFields = buildUnknownFields()
        )
    }
}

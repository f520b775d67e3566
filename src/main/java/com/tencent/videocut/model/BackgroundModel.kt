/*
 * Defines an immutable Wire message with fifteen proto3 fields, plus its adapter, Android CREATOR
 * and Builder. The fields are strings, two BackgroundFillMode fields, a RatioType field and three
 * nested message fields. encodedSize and encode test the same per-field defaults (empty string,
 * null, SOLID_COLOR, ORIGINAL) in tag order 1 to 15 and then append the preserved unknown bytes.
 * decode starts from those defaults, overwrites fields as tags arrive, and keeps enum numbers the
 * local enums lack as unknown varints instead of failing. newBuilder, copy and Builder.build all
 * carry every field plus unknownFields, so a round trip through any of them keeps bytes from tags
 * this class does not read.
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

/** The canvas background. */
class BackgroundModel(
    materialId: String = "",
    renderSize: SizeF? = null,
    bgFillMode: BackgroundFillMode = BackgroundFillMode.SOLID_COLOR,
    color: String = "",
    ratioType: RatioType = RatioType.ORIGINAL,
    assetName: String = "",
    pagPath: String = "",
    resPack: BackgroundResPack? = null,
    bgImagePath: String = "",
    categoryId: String = "",
    bgPagPath: String = "",
    size: SizeF? = null,
    fillMode: BackgroundFillMode = BackgroundFillMode.SOLID_COLOR,
    path: String = "",
    bgColor: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BackgroundModel, BackgroundModel.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1. The empty string is the default, so it is never written, and a decoded message cannot
     * tell it from an absent value.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialId: String = materialId

    /**
     * Tag 2, a nested message. Null means absent: it is never written, and decode leaves it null
     * when the tag is missing.
     */
    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val renderSize: SizeF? = renderSize

    /**
     * Tag 3. SOLID_COLOR has number 0 and is the default, so it is never written; decoding an
     * absent tag yields SOLID_COLOR again.
     */
    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.tencent.videocut.model.BackgroundFillMode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val bgFillMode: BackgroundFillMode = bgFillMode

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val color: String = color

    /**
     * Tag 5. ORIGINAL is the value left off the wire and restored when the tag is missing.
     */
    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.tencent.videocut.model.RatioType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ratioType: RatioType = ratioType

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val assetName: String = assetName

    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val pagPath: String = pagPath

    /**
     * Tag 8, nullable like the other nested fields and encoded through BackgroundResPack.ADAPTER.
     */
    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.tencent.videocut.model.BackgroundResPack#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val resPack: BackgroundResPack? = resPack

    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val bgImagePath: String = bgImagePath

    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val categoryId: String = categoryId

    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val bgPagPath: String = bgPagPath

    /**
     * Tag 12. It uses the same adapter as renderSize at tag 2, but the two are independent fields
     * and neither is derived from the other.
     */
    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.tencent.videocut.model.SizeF#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val size: SizeF? = size

    /**
     * Tag 13. It uses the same enum type as bgFillMode at tag 3 but is stored, compared and hashed
     * separately.
     */
    @JvmField
    @WireField(
        tag = 13,
        adapter = "com.tencent.videocut.model.BackgroundFillMode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val fillMode: BackgroundFillMode = fillMode

    @JvmField
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val path: String = path

    /**
     * Tag 15, the highest tag. Because 15<<3|2 = 122 is below 128, every key in this message fits
     * in one byte.
     */
    @JvmField
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val bgColor: String = bgColor

    /**
     * Copies all fifteen fields and the unknown bytes. Nested messages are passed as references,
     * not cloned.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.materialId = materialId
        builder.renderSize = renderSize
        builder.bgFillMode = bgFillMode
        builder.color = color
        builder.ratioType = ratioType
        builder.assetName = assetName
        builder.pagPath = pagPath
        builder.resPack = resPack
        builder.bgImagePath = bgImagePath
        builder.categoryId = categoryId
        builder.bgPagPath = bgPagPath
        builder.size = size
        builder.fillMode = fillMode
        builder.path = path
        builder.bgColor = bgColor
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared first, and nested messages are compared through their own equals,
     * so null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BackgroundModel) return false
        if (unknownFields != other.unknownFields) return false
        if (materialId != other.materialId) return false
        if (renderSize != other.renderSize) return false
        if (bgFillMode != other.bgFillMode) return false
        if (color != other.color) return false
        if (ratioType != other.ratioType) return false
        if (assetName != other.assetName) return false
        if (pagPath != other.pagPath) return false
        if (resPack != other.resPack) return false
        if (bgImagePath != other.bgImagePath) return false
        if (categoryId != other.categoryId) return false
        if (bgPagPath != other.bgPagPath) return false
        if (size != other.size) return false
        if (fillMode != other.fillMode) return false
        if (path != other.path) return false
        if (bgColor != other.bgColor) return false
        return true
    }

    /**
     * The hash is computed once and cached in the base class; a null nested field contributes 0.
     * The enum fields use Enum.hashCode, which is identity-based, so the value differs between
     * processes and should not be stored.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + materialId.hashCode()
            result = result * 37 + (renderSize?.hashCode() ?: 0)
            result = result * 37 + bgFillMode.hashCode()
            result = result * 37 + color.hashCode()
            result = result * 37 + ratioType.hashCode()
            result = result * 37 + assetName.hashCode()
            result = result * 37 + pagPath.hashCode()
            result = result * 37 + (resPack?.hashCode() ?: 0)
            result = result * 37 + bgImagePath.hashCode()
            result = result * 37 + categoryId.hashCode()
            result = result * 37 + bgPagPath.hashCode()
            result = result * 37 + (size?.hashCode() ?: 0)
            result = result * 37 + fillMode.hashCode()
            result = result * 37 + path.hashCode()
            result = result * 37 + bgColor.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null nested fields are left out entirely rather than printed as null. Enums print their
     * constant names, and strings go through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("materialId=${sanitize(materialId)}")
        if (renderSize != null) result.add("renderSize=$renderSize")
        result.add("bgFillMode=$bgFillMode")
        result.add("color=${sanitize(color)}")
        result.add("ratioType=$ratioType")
        result.add("assetName=${sanitize(assetName)}")
        result.add("pagPath=${sanitize(pagPath)}")
        if (resPack != null) result.add("resPack=$resPack")
        result.add("bgImagePath=${sanitize(bgImagePath)}")
        result.add("categoryId=${sanitize(categoryId)}")
        result.add("bgPagPath=${sanitize(bgPagPath)}")
        if (size != null) result.add("size=$size")
        result.add("fillMode=$fillMode")
        result.add("path=${sanitize(path)}")
        result.add("bgColor=${sanitize(bgColor)}")
        return result.joinToString(prefix = "BackgroundModel{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument not given keeps the current value. redact relies on this to replace only the
     * nested fields and unknownFields.
     */
    fun copy(
        materialId: String = this.materialId,
        renderSize: SizeF? = this.renderSize,
        bgFillMode: BackgroundFillMode = this.bgFillMode,
        color: String = this.color,
        ratioType: RatioType = this.ratioType,
        assetName: String = this.assetName,
        pagPath: String = this.pagPath,
        resPack: BackgroundResPack? = this.resPack,
        bgImagePath: String = this.bgImagePath,
        categoryId: String = this.categoryId,
        bgPagPath: String = this.bgPagPath,
        size: SizeF? = this.size,
        fillMode: BackgroundFillMode = this.fillMode,
        path: String = this.path,
        bgColor: String = this.bgColor,
        unknownFields: ByteString = this.unknownFields
    ): BackgroundModel = BackgroundModel(
        materialId = materialId, renderSize = renderSize, bgFillMode = bgFillMode, color = color, ratioType = ratioType, assetName = assetName, pagPath = pagPath, resPack = resPack, bgImagePath = bgImagePath, categoryId = categoryId, bgPagPath = bgPagPath, size = size, fillMode = fillMode, path = path, bgColor = bgColor, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED means that when this message is nested inside another, it is written as
        // a length prefix followed by these bytes.
        @JvmField
        val ADAPTER: ProtoAdapter<BackgroundModel> = object : ProtoAdapter<BackgroundModel>(
            FieldEncoding.LENGTH_DELIMITED,
            BackgroundModel::class,
            "type.googleapis.com/publisher.BackgroundModel",
            Syntax.PROTO_3,
            null
        ) {
            // Must mirror encode field by field, because writers use this size for length
            // prefixes. Example: materialId "abc" adds 1 key byte, 1 length byte and 3 content
            // bytes, 5 in all. bgFillMode GAUSSIAN_BLUR adds a key byte and a one-byte varint 3, 2
            // in all. A nested field adds its key, its length prefix and the size its own adapter
            // reports.
            override fun encodedSize(value: BackgroundModel): Int {
                var size = value.unknownFields.size
                if (value.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.materialId)
                if (value.renderSize != null) size += SizeF.ADAPTER.encodedSizeWithTag(2, value.renderSize)
                if (value.bgFillMode != BackgroundFillMode.SOLID_COLOR) size += BackgroundFillMode.ADAPTER.encodedSizeWithTag(3, value.bgFillMode)
                if (value.color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.color)
                if (value.ratioType != RatioType.ORIGINAL) size += RatioType.ADAPTER.encodedSizeWithTag(5, value.ratioType)
                if (value.assetName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.assetName)
                if (value.pagPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.pagPath)
                if (value.resPack != null) size += BackgroundResPack.ADAPTER.encodedSizeWithTag(8, value.resPack)
                if (value.bgImagePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.bgImagePath)
                if (value.categoryId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.categoryId)
                if (value.bgPagPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.bgPagPath)
                if (value.size != null) size += SizeF.ADAPTER.encodedSizeWithTag(12, value.size)
                if (value.fillMode != BackgroundFillMode.SOLID_COLOR) size += BackgroundFillMode.ADAPTER.encodedSizeWithTag(13, value.fillMode)
                if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.path)
                if (value.bgColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.bgColor)
                return size
            }

            // Writes tags in ascending order under the same default checks as encodedSize, then
            // the unknown bytes after every known field.
            override fun encode(writer: ProtoWriter, value: BackgroundModel) {
                if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.materialId)
                if (value.renderSize != null) SizeF.ADAPTER.encodeWithTag(writer, 2, value.renderSize)
                if (value.bgFillMode != BackgroundFillMode.SOLID_COLOR) BackgroundFillMode.ADAPTER.encodeWithTag(writer, 3, value.bgFillMode)
                if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.color)
                if (value.ratioType != RatioType.ORIGINAL) RatioType.ADAPTER.encodeWithTag(writer, 5, value.ratioType)
                if (value.assetName != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.assetName)
                if (value.pagPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.pagPath)
                if (value.resPack != null) BackgroundResPack.ADAPTER.encodeWithTag(writer, 8, value.resPack)
                if (value.bgImagePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.bgImagePath)
                if (value.categoryId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.categoryId)
                if (value.bgPagPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.bgPagPath)
                if (value.size != null) SizeF.ADAPTER.encodeWithTag(writer, 12, value.size)
                if (value.fillMode != BackgroundFillMode.SOLID_COLOR) BackgroundFillMode.ADAPTER.encodeWithTag(writer, 13, value.fillMode)
                if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.path)
                if (value.bgColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.bgColor)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts at the same default the constructor uses, so a missing tag gives
            // the default value.
            override fun decode(reader: ProtoReader): BackgroundModel {
                var materialId: String = ""
                var renderSize: SizeF? = null
                var bgFillMode: BackgroundFillMode = BackgroundFillMode.SOLID_COLOR
                var color: String = ""
                var ratioType: RatioType = RatioType.ORIGINAL
                var assetName: String = ""
                var pagPath: String = ""
                var resPack: BackgroundResPack? = null
                var bgImagePath: String = ""
                var categoryId: String = ""
                var bgPagPath: String = ""
                var size: SizeF? = null
                var fillMode: BackgroundFillMode = BackgroundFillMode.SOLID_COLOR
                var path: String = ""
                var bgColor: String = ""
                val unknownFields = reader.beginMessage()
                // nextTag returns -1 once the message's bytes are used up. Any tag outside 1 to 15
                // is kept through readUnknownField.
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> materialId = ProtoAdapter.STRING.decode(reader)
                        2 -> renderSize = SizeF.ADAPTER.decode(reader)
                        // If a newer writer sends, say, 7 under tag 3, fromValue gives null and
                        // the adapter throws. The catch stores 7 as an unknown varint under tag 3,
                        // so encode writes it back out. bgFillMode keeps whatever it held before:
                        // SOLID_COLOR, or an earlier valid tag-3 value.
                        3 -> try {
                            bgFillMode = BackgroundFillMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> color = ProtoAdapter.STRING.decode(reader)
                        // Same fallback for RatioType: an unknown number is kept as an unknown
                        // tag-5 varint, and ratioType keeps its previous value.
                        5 -> try {
                            ratioType = RatioType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> assetName = ProtoAdapter.STRING.decode(reader)
                        7 -> pagPath = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 8 replaces the earlier value instead of merging with it;
                        // tags 2 and 12 behave the same way.
                        8 -> resPack = BackgroundResPack.ADAPTER.decode(reader)
                        9 -> bgImagePath = ProtoAdapter.STRING.decode(reader)
                        10 -> categoryId = ProtoAdapter.STRING.decode(reader)
                        11 -> bgPagPath = ProtoAdapter.STRING.decode(reader)
                        12 -> size = SizeF.ADAPTER.decode(reader)
                        // Same unknown-enum fallback as tag 3, applied to the separate fillMode
                        // field.
                        13 -> try {
                            fillMode = BackgroundFillMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        14 -> path = ProtoAdapter.STRING.decode(reader)
                        15 -> bgColor = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage is passed back here to collect every unknown field
                // gathered in the loop.
                return BackgroundModel(materialId = materialId, renderSize = renderSize, bgFillMode = bgFillMode, color = color, ratioType = ratioType, assetName = assetName, pagPath = pagPath, resPack = resPack, bgImagePath = bgImagePath, categoryId = categoryId, bgPagPath = bgPagPath, size = size, fillMode = fillMode, path = path, bgColor = bgColor, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Nested messages are passed through their own adapters' redact, and unknown bytes are
            // dropped. All string and enum fields are kept as they are.
            override fun redact(value: BackgroundModel): BackgroundModel = value.copy(
                renderSize = value.renderSize?.let { SizeF.ADAPTER.redact(it) },
                resPack = value.resPack?.let { BackgroundResPack.ADAPTER.redact(it) },
                size = value.size?.let { SizeF.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels through ADAPTER, so the parcel carries the same protobuf bytes that encode
        // produces.
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundModel> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Fields are public and mutable, so Java callers can assign them directly or through the
     * chaining setters. build does no validation and collects any unknown fields added earlier,
     * for example by newBuilder.
     */
    class Builder : Message.Builder<BackgroundModel, Builder>() {
        @JvmField
        var materialId: String = ""

        @JvmField
        var renderSize: SizeF? = null

        @JvmField
        var bgFillMode: BackgroundFillMode = BackgroundFillMode.SOLID_COLOR

        @JvmField
        var color: String = ""

        @JvmField
        var ratioType: RatioType = RatioType.ORIGINAL

        @JvmField
        var assetName: String = ""

        @JvmField
        var pagPath: String = ""

        @JvmField
        var resPack: BackgroundResPack? = null

        @JvmField
        var bgImagePath: String = ""

        @JvmField
        var categoryId: String = ""

        @JvmField
        var bgPagPath: String = ""

        @JvmField
        var size: SizeF? = null

        @JvmField
        var fillMode: BackgroundFillMode = BackgroundFillMode.SOLID_COLOR

        @JvmField
        var path: String = ""

        @JvmField
        var bgColor: String = ""

        fun materialId(materialId: String) = apply { this.materialId = materialId }

        /**
         * Passing null clears the field, and encode then leaves tag 2 out.
         */
        fun renderSize(renderSize: SizeF?) = apply { this.renderSize = renderSize }

        fun bgFillMode(bgFillMode: BackgroundFillMode) = apply { this.bgFillMode = bgFillMode }

        fun color(color: String) = apply { this.color = color }

        fun ratioType(ratioType: RatioType) = apply { this.ratioType = ratioType }

        fun assetName(assetName: String) = apply { this.assetName = assetName }

        fun pagPath(pagPath: String) = apply { this.pagPath = pagPath }

        fun resPack(resPack: BackgroundResPack?) = apply { this.resPack = resPack }

        fun bgImagePath(bgImagePath: String) = apply { this.bgImagePath = bgImagePath }

        fun categoryId(categoryId: String) = apply { this.categoryId = categoryId }

        fun bgPagPath(bgPagPath: String) = apply { this.bgPagPath = bgPagPath }

        fun size(size: SizeF?) = apply { this.size = size }

        fun fillMode(fillMode: BackgroundFillMode) = apply { this.fillMode = fillMode }

        fun path(path: String) = apply { this.path = path }

        fun bgColor(bgColor: String) = apply { this.bgColor = bgColor }

        /**
         * Each call creates a new immutable instance, so the builder can keep being changed and
         * built again.
         */
        override fun build(): BackgroundModel = BackgroundModel(
            materialId = materialId,
            renderSize = renderSize,
            bgFillMode = bgFillMode,
            color = color,
            ratioType = ratioType,
            assetName = assetName,
            pagPath = pagPath,
            resPack = resPack,
            bgImagePath = bgImagePath,
            categoryId = categoryId,
            bgPagPath = bgPagPath,
            size = size,
            fillMode = fillMode,
            path = path,
            bgColor = bgColor,
            unknownFields = buildUnknownFields()
        )
    }
}

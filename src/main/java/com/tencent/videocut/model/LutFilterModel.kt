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

/** A look-up-table filter. */
class LutFilterModel(
    name: String = "",
    id: String = "",
    filePath: String = "",
    intensity: Float = 0f,
    categoryId: String = "",
    themeId: String = "",
    materialId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LutFilterModel, LutFilterModel.Builder>(ADAPTER, unknownFields) {
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val name: String = name

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val id: String = id

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val filePath: String = filePath

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val intensity: Float = intensity

    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val categoryId: String = categoryId

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val themeId: String = themeId

    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialId: String = materialId

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.id = id
        builder.filePath = filePath
        builder.intensity = intensity
        builder.categoryId = categoryId
        builder.themeId = themeId
        builder.materialId = materialId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LutFilterModel) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (id != other.id) return false
        if (filePath != other.filePath) return false
        if (intensity != other.intensity) return false
        if (categoryId != other.categoryId) return false
        if (themeId != other.themeId) return false
        if (materialId != other.materialId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + filePath.hashCode()
            result = result * 37 + intensity.hashCode()
            result = result * 37 + categoryId.hashCode()
            result = result * 37 + themeId.hashCode()
            result = result * 37 + materialId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("name=${sanitize(name)}")
        result.add("id=${sanitize(id)}")
        result.add("filePath=${sanitize(filePath)}")
        result.add("intensity=$intensity")
        result.add("categoryId=${sanitize(categoryId)}")
        result.add("themeId=${sanitize(themeId)}")
        result.add("materialId=${sanitize(materialId)}")
        return result.joinToString(prefix = "LutFilterModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        id: String = this.id,
        filePath: String = this.filePath,
        intensity: Float = this.intensity,
        categoryId: String = this.categoryId,
        themeId: String = this.themeId,
        materialId: String = this.materialId,
        unknownFields: ByteString = this.unknownFields
    ): LutFilterModel = LutFilterModel(
        name = name, id = id, filePath = filePath, intensity = intensity, categoryId = categoryId, themeId = themeId, materialId = materialId, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<LutFilterModel> = object : ProtoAdapter<LutFilterModel>(
            FieldEncoding.LENGTH_DELIMITED,
            LutFilterModel::class,
            "type.googleapis.com/publisher.LutFilterModel",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: LutFilterModel): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
                if (value.filePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.filePath)
                if (value.intensity != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.intensity)
                if (value.categoryId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.categoryId)
                if (value.themeId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.themeId)
                if (value.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.materialId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LutFilterModel) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
                if (value.filePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.filePath)
                if (value.intensity != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.intensity)
                if (value.categoryId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.categoryId)
                if (value.themeId != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.themeId)
                if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.materialId)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LutFilterModel {
                var name: String = ""
                var id: String = ""
                var filePath: String = ""
                var intensity: Float = 0f
                var categoryId: String = ""
                var themeId: String = ""
                var materialId: String = ""
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> id = ProtoAdapter.STRING.decode(reader)
                        3 -> filePath = ProtoAdapter.STRING.decode(reader)
                        4 -> intensity = ProtoAdapter.FLOAT.decode(reader)
                        5 -> categoryId = ProtoAdapter.STRING.decode(reader)
                        6 -> themeId = ProtoAdapter.STRING.decode(reader)
                        7 -> materialId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LutFilterModel(name = name, id = id, filePath = filePath, intensity = intensity, categoryId = categoryId, themeId = themeId, materialId = materialId, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            override fun redact(value: LutFilterModel): LutFilterModel = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LutFilterModel> = AndroidMessage.newCreator(ADAPTER)
    }

    class Builder : Message.Builder<LutFilterModel, Builder>() {
        @JvmField
        var name: String = ""

        @JvmField
        var id: String = ""

        @JvmField
        var filePath: String = ""

        @JvmField
        var intensity: Float = 0f

        @JvmField
        var categoryId: String = ""

        @JvmField
        var themeId: String = ""

        @JvmField
        var materialId: String = ""

        fun name(name: String) = apply { this.name = name }

        fun id(id: String) = apply { this.id = id }

        fun filePath(filePath: String) = apply { this.filePath = filePath }

        fun intensity(intensity: Float) = apply { this.intensity = intensity }

        fun categoryId(categoryId: String) = apply { this.categoryId = categoryId }

        fun themeId(themeId: String) = apply { this.themeId = themeId }

        fun materialId(materialId: String) = apply { this.materialId = materialId }

        override fun build(): LutFilterModel = LutFilterModel(
            name = name,
            id = id,
            filePath = filePath,
            intensity = intensity,
            categoryId = categoryId,
            themeId = themeId,
            materialId = materialId,
            unknownFields = buildUnknownFields()
        )
    }
}

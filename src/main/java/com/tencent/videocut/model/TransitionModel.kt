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

/** A transition between two clips. */
class TransitionModel(
    uuid: String = "",
    position: Int = 0,
    id: String = "",
    unzipPath: String = "",
    index: Int = 0,
    duration: Long = 0L,
    resPath: String = "",
    pagPath: String = "",
    materialId: String = "",
    categoryId: String = "",
    resType: Int = 0,
    beforeReserved: Long = 0L,
    afterReserved: Long = 0L,
    configPath: String = "",
    defaultDuration: Long = 0L,
    effectCoverPath: String = "",
    effectType: Int = 0,
    start: Long = 0L,
    end: Long = 0L,
    order: Int = 0,
    relatedClipId: String = "",
    isLandscape: Boolean = false,
    videoId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TransitionModel, TransitionModel.Builder>(ADAPTER, unknownFields) {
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
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val position: Int = position

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val id: String = id

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val unzipPath: String = unzipPath

    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val index: Int = index

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val duration: Long = duration

    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val resPath: String = resPath

    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val pagPath: String = pagPath

    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialId: String = materialId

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
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val resType: Int = resType

    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val beforeReserved: Long = beforeReserved

    @JvmField
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val afterReserved: Long = afterReserved

    @JvmField
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val configPath: String = configPath

    @JvmField
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val defaultDuration: Long = defaultDuration

    @JvmField
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val effectCoverPath: String = effectCoverPath

    @JvmField
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val effectType: Int = effectType

    @JvmField
    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val start: Long = start

    @JvmField
    @WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val end: Long = end

    @JvmField
    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val order: Int = order

    @JvmField
    @WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val relatedClipId: String = relatedClipId

    @JvmField
    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val isLandscape: Boolean = isLandscape

    @JvmField
    @WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val videoId: String = videoId

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.position = position
        builder.id = id
        builder.unzipPath = unzipPath
        builder.index = index
        builder.duration = duration
        builder.resPath = resPath
        builder.pagPath = pagPath
        builder.materialId = materialId
        builder.categoryId = categoryId
        builder.resType = resType
        builder.beforeReserved = beforeReserved
        builder.afterReserved = afterReserved
        builder.configPath = configPath
        builder.defaultDuration = defaultDuration
        builder.effectCoverPath = effectCoverPath
        builder.effectType = effectType
        builder.start = start
        builder.end = end
        builder.order = order
        builder.relatedClipId = relatedClipId
        builder.isLandscape = isLandscape
        builder.videoId = videoId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TransitionModel) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (position != other.position) return false
        if (id != other.id) return false
        if (unzipPath != other.unzipPath) return false
        if (index != other.index) return false
        if (duration != other.duration) return false
        if (resPath != other.resPath) return false
        if (pagPath != other.pagPath) return false
        if (materialId != other.materialId) return false
        if (categoryId != other.categoryId) return false
        if (resType != other.resType) return false
        if (beforeReserved != other.beforeReserved) return false
        if (afterReserved != other.afterReserved) return false
        if (configPath != other.configPath) return false
        if (defaultDuration != other.defaultDuration) return false
        if (effectCoverPath != other.effectCoverPath) return false
        if (effectType != other.effectType) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (order != other.order) return false
        if (relatedClipId != other.relatedClipId) return false
        if (isLandscape != other.isLandscape) return false
        if (videoId != other.videoId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + position.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + unzipPath.hashCode()
            result = result * 37 + index.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + resPath.hashCode()
            result = result * 37 + pagPath.hashCode()
            result = result * 37 + materialId.hashCode()
            result = result * 37 + categoryId.hashCode()
            result = result * 37 + resType.hashCode()
            result = result * 37 + beforeReserved.hashCode()
            result = result * 37 + afterReserved.hashCode()
            result = result * 37 + configPath.hashCode()
            result = result * 37 + defaultDuration.hashCode()
            result = result * 37 + effectCoverPath.hashCode()
            result = result * 37 + effectType.hashCode()
            result = result * 37 + start.hashCode()
            result = result * 37 + end.hashCode()
            result = result * 37 + order.hashCode()
            result = result * 37 + relatedClipId.hashCode()
            result = result * 37 + isLandscape.hashCode()
            result = result * 37 + videoId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("uuid=${sanitize(uuid)}")
        result.add("position=$position")
        result.add("id=${sanitize(id)}")
        result.add("unzipPath=${sanitize(unzipPath)}")
        result.add("index=$index")
        result.add("duration=$duration")
        result.add("resPath=${sanitize(resPath)}")
        result.add("pagPath=${sanitize(pagPath)}")
        result.add("materialId=${sanitize(materialId)}")
        result.add("categoryId=${sanitize(categoryId)}")
        result.add("resType=$resType")
        result.add("beforeReserved=$beforeReserved")
        result.add("afterReserved=$afterReserved")
        result.add("configPath=${sanitize(configPath)}")
        result.add("defaultDuration=$defaultDuration")
        result.add("effectCoverPath=${sanitize(effectCoverPath)}")
        result.add("effectType=$effectType")
        result.add("start=$start")
        result.add("end=$end")
        result.add("order=$order")
        result.add("relatedClipId=${sanitize(relatedClipId)}")
        result.add("isLandscape=$isLandscape")
        result.add("videoId=${sanitize(videoId)}")
        return result.joinToString(prefix = "TransitionModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        uuid: String = this.uuid,
        position: Int = this.position,
        id: String = this.id,
        unzipPath: String = this.unzipPath,
        index: Int = this.index,
        duration: Long = this.duration,
        resPath: String = this.resPath,
        pagPath: String = this.pagPath,
        materialId: String = this.materialId,
        categoryId: String = this.categoryId,
        resType: Int = this.resType,
        beforeReserved: Long = this.beforeReserved,
        afterReserved: Long = this.afterReserved,
        configPath: String = this.configPath,
        defaultDuration: Long = this.defaultDuration,
        effectCoverPath: String = this.effectCoverPath,
        effectType: Int = this.effectType,
        start: Long = this.start,
        end: Long = this.end,
        order: Int = this.order,
        relatedClipId: String = this.relatedClipId,
        isLandscape: Boolean = this.isLandscape,
        videoId: String = this.videoId,
        unknownFields: ByteString = this.unknownFields
    ): TransitionModel = TransitionModel(
        uuid = uuid, position = position, id = id, unzipPath = unzipPath, index = index, duration = duration, resPath = resPath, pagPath = pagPath, materialId = materialId, categoryId = categoryId, resType = resType, beforeReserved = beforeReserved, afterReserved = afterReserved, configPath = configPath, defaultDuration = defaultDuration, effectCoverPath = effectCoverPath, effectType = effectType, start = start, end = end, order = order, relatedClipId = relatedClipId, isLandscape = isLandscape, videoId = videoId, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TransitionModel> = object : ProtoAdapter<TransitionModel>(
            FieldEncoding.LENGTH_DELIMITED,
            TransitionModel::class,
            "type.googleapis.com/publisher.TransitionModel",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: TransitionModel): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.position != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.position)
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
                if (value.unzipPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.unzipPath)
                if (value.index != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.index)
                if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.duration)
                if (value.resPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.resPath)
                if (value.pagPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.pagPath)
                if (value.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.materialId)
                if (value.categoryId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.categoryId)
                if (value.resType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.resType)
                if (value.beforeReserved != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.beforeReserved)
                if (value.afterReserved != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.afterReserved)
                if (value.configPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.configPath)
                if (value.defaultDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.defaultDuration)
                if (value.effectCoverPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.effectCoverPath)
                if (value.effectType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.effectType)
                if (value.start != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.start)
                if (value.end != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.end)
                if (value.order != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(20, value.order)
                if (value.relatedClipId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.relatedClipId)
                if (value.isLandscape != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(22, value.isLandscape)
                if (value.videoId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.videoId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TransitionModel) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.position != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.position)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id)
                if (value.unzipPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.unzipPath)
                if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.index)
                if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.duration)
                if (value.resPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.resPath)
                if (value.pagPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pagPath)
                if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.materialId)
                if (value.categoryId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.categoryId)
                if (value.resType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.resType)
                if (value.beforeReserved != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.beforeReserved)
                if (value.afterReserved != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.afterReserved)
                if (value.configPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.configPath)
                if (value.defaultDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.defaultDuration)
                if (value.effectCoverPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.effectCoverPath)
                if (value.effectType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.effectType)
                if (value.start != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.start)
                if (value.end != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.end)
                if (value.order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 20, value.order)
                if (value.relatedClipId != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.relatedClipId)
                if (value.isLandscape != false) ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.isLandscape)
                if (value.videoId != "") ProtoAdapter.STRING.encodeWithTag(writer, 23, value.videoId)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TransitionModel {
                var uuid: String = ""
                var position: Int = 0
                var id: String = ""
                var unzipPath: String = ""
                var index: Int = 0
                var duration: Long = 0L
                var resPath: String = ""
                var pagPath: String = ""
                var materialId: String = ""
                var categoryId: String = ""
                var resType: Int = 0
                var beforeReserved: Long = 0L
                var afterReserved: Long = 0L
                var configPath: String = ""
                var defaultDuration: Long = 0L
                var effectCoverPath: String = ""
                var effectType: Int = 0
                var start: Long = 0L
                var end: Long = 0L
                var order: Int = 0
                var relatedClipId: String = ""
                var isLandscape: Boolean = false
                var videoId: String = ""
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> position = ProtoAdapter.INT32.decode(reader)
                        3 -> id = ProtoAdapter.STRING.decode(reader)
                        4 -> unzipPath = ProtoAdapter.STRING.decode(reader)
                        5 -> index = ProtoAdapter.INT32.decode(reader)
                        6 -> duration = ProtoAdapter.INT64.decode(reader)
                        7 -> resPath = ProtoAdapter.STRING.decode(reader)
                        8 -> pagPath = ProtoAdapter.STRING.decode(reader)
                        9 -> materialId = ProtoAdapter.STRING.decode(reader)
                        10 -> categoryId = ProtoAdapter.STRING.decode(reader)
                        11 -> resType = ProtoAdapter.INT32.decode(reader)
                        12 -> beforeReserved = ProtoAdapter.INT64.decode(reader)
                        13 -> afterReserved = ProtoAdapter.INT64.decode(reader)
                        14 -> configPath = ProtoAdapter.STRING.decode(reader)
                        15 -> defaultDuration = ProtoAdapter.INT64.decode(reader)
                        16 -> effectCoverPath = ProtoAdapter.STRING.decode(reader)
                        17 -> effectType = ProtoAdapter.INT32.decode(reader)
                        18 -> start = ProtoAdapter.INT64.decode(reader)
                        19 -> end = ProtoAdapter.INT64.decode(reader)
                        20 -> order = ProtoAdapter.INT32.decode(reader)
                        21 -> relatedClipId = ProtoAdapter.STRING.decode(reader)
                        22 -> isLandscape = ProtoAdapter.BOOL.decode(reader)
                        23 -> videoId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TransitionModel(uuid = uuid, position = position, id = id, unzipPath = unzipPath, index = index, duration = duration, resPath = resPath, pagPath = pagPath, materialId = materialId, categoryId = categoryId, resType = resType, beforeReserved = beforeReserved, afterReserved = afterReserved, configPath = configPath, defaultDuration = defaultDuration, effectCoverPath = effectCoverPath, effectType = effectType, start = start, end = end, order = order, relatedClipId = relatedClipId, isLandscape = isLandscape, videoId = videoId, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            override fun redact(value: TransitionModel): TransitionModel = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TransitionModel> = AndroidMessage.newCreator(ADAPTER)
    }

    class Builder : Message.Builder<TransitionModel, Builder>() {
        @JvmField
        var uuid: String = ""

        @JvmField
        var position: Int = 0

        @JvmField
        var id: String = ""

        @JvmField
        var unzipPath: String = ""

        @JvmField
        var index: Int = 0

        @JvmField
        var duration: Long = 0L

        @JvmField
        var resPath: String = ""

        @JvmField
        var pagPath: String = ""

        @JvmField
        var materialId: String = ""

        @JvmField
        var categoryId: String = ""

        @JvmField
        var resType: Int = 0

        @JvmField
        var beforeReserved: Long = 0L

        @JvmField
        var afterReserved: Long = 0L

        @JvmField
        var configPath: String = ""

        @JvmField
        var defaultDuration: Long = 0L

        @JvmField
        var effectCoverPath: String = ""

        @JvmField
        var effectType: Int = 0

        @JvmField
        var start: Long = 0L

        @JvmField
        var end: Long = 0L

        @JvmField
        var order: Int = 0

        @JvmField
        var relatedClipId: String = ""

        @JvmField
        var isLandscape: Boolean = false

        @JvmField
        var videoId: String = ""

        fun uuid(uuid: String) = apply { this.uuid = uuid }

        fun position(position: Int) = apply { this.position = position }

        fun id(id: String) = apply { this.id = id }

        fun unzipPath(unzipPath: String) = apply { this.unzipPath = unzipPath }

        fun index(index: Int) = apply { this.index = index }

        fun duration(duration: Long) = apply { this.duration = duration }

        fun resPath(resPath: String) = apply { this.resPath = resPath }

        fun pagPath(pagPath: String) = apply { this.pagPath = pagPath }

        fun materialId(materialId: String) = apply { this.materialId = materialId }

        fun categoryId(categoryId: String) = apply { this.categoryId = categoryId }

        fun resType(resType: Int) = apply { this.resType = resType }

        fun beforeReserved(beforeReserved: Long) = apply { this.beforeReserved = beforeReserved }

        fun afterReserved(afterReserved: Long) = apply { this.afterReserved = afterReserved }

        fun configPath(configPath: String) = apply { this.configPath = configPath }

        fun defaultDuration(defaultDuration: Long) = apply { this.defaultDuration = defaultDuration }

        fun effectCoverPath(effectCoverPath: String) = apply { this.effectCoverPath = effectCoverPath }

        fun effectType(effectType: Int) = apply { this.effectType = effectType }

        fun start(start: Long) = apply { this.start = start }

        fun end(end: Long) = apply { this.end = end }

        fun order(order: Int) = apply { this.order = order }

        fun relatedClipId(relatedClipId: String) = apply { this.relatedClipId = relatedClipId }

        fun isLandscape(isLandscape: Boolean) = apply { this.isLandscape = isLandscape }

        fun videoId(videoId: String) = apply { this.videoId = videoId }

        override fun build(): TransitionModel = TransitionModel(
            uuid = uuid,
            position = position,
            id = id,
            unzipPath = unzipPath,
            index = index,
            duration = duration,
            resPath = resPath,
            pagPath = pagPath,
            materialId = materialId,
            categoryId = categoryId,
            resType = resType,
            beforeReserved = beforeReserved,
            afterReserved = afterReserved,
            configPath = configPath,
            defaultDuration = defaultDuration,
            effectCoverPath = effectCoverPath,
            effectType = effectType,
            start = start,
            end = end,
            order = order,
            relatedClipId = relatedClipId,
            isLandscape = isLandscape,
            videoId = videoId,
            unknownFields = buildUnknownFields()
        )
    }
}

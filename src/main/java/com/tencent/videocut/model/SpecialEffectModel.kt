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

/** A visual effect on the timeline. */
class SpecialEffectModel(
    uuid: String = "",
    name: String = "",
    bgColor: Int = 0,
    startTimeUs: Long = 0L,
    durationUs: Long = 0L,
    createTimeMs: Long = 0L,
    scale: Float = 0f,
    pagList: List<EffectPagRes> = emptyList(),
    shader: EffectShaderRes? = null,
    usingPag: EffectPagRes? = null,
    animationMode: AnimationMode = AnimationMode.LOOP,
    actionScope: ActionScope = ActionScope.ON_VIDEO,
    materialId: String = "",
    categoryId: String = "",
    type: EffectResType = EffectResType.EFFECT_PAG,
    timeLineIndex: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SpecialEffectModel, SpecialEffectModel.Builder>(ADAPTER, unknownFields) {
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
    val name: String = name

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val bgColor: Int = bgColor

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
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val createTimeMs: Long = createTimeMs

    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val scale: Float = scale

    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.tencent.videocut.model.EffectPagRes#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val pagList: List<EffectPagRes> = immutableCopyOf("pagList", pagList)

    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.tencent.videocut.model.EffectShaderRes#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val shader: EffectShaderRes? = shader

    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.tencent.videocut.model.EffectPagRes#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val usingPag: EffectPagRes? = usingPag

    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.tencent.videocut.model.AnimationMode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val animationMode: AnimationMode = animationMode

    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.tencent.videocut.model.ActionScope#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val actionScope: ActionScope = actionScope

    @JvmField
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val materialId: String = materialId

    @JvmField
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val categoryId: String = categoryId

    @JvmField
    @WireField(
        tag = 15,
        adapter = "com.tencent.videocut.model.EffectResType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val type: EffectResType = type

    @JvmField
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val timeLineIndex: Int = timeLineIndex

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.name = name
        builder.bgColor = bgColor
        builder.startTimeUs = startTimeUs
        builder.durationUs = durationUs
        builder.createTimeMs = createTimeMs
        builder.scale = scale
        builder.pagList = pagList
        builder.shader = shader
        builder.usingPag = usingPag
        builder.animationMode = animationMode
        builder.actionScope = actionScope
        builder.materialId = materialId
        builder.categoryId = categoryId
        builder.type = type
        builder.timeLineIndex = timeLineIndex
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpecialEffectModel) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (bgColor != other.bgColor) return false
        if (startTimeUs != other.startTimeUs) return false
        if (durationUs != other.durationUs) return false
        if (createTimeMs != other.createTimeMs) return false
        if (scale != other.scale) return false
        if (pagList != other.pagList) return false
        if (shader != other.shader) return false
        if (usingPag != other.usingPag) return false
        if (animationMode != other.animationMode) return false
        if (actionScope != other.actionScope) return false
        if (materialId != other.materialId) return false
        if (categoryId != other.categoryId) return false
        if (type != other.type) return false
        if (timeLineIndex != other.timeLineIndex) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + bgColor.hashCode()
            result = result * 37 + startTimeUs.hashCode()
            result = result * 37 + durationUs.hashCode()
            result = result * 37 + createTimeMs.hashCode()
            result = result * 37 + scale.hashCode()
            result = result * 37 + pagList.hashCode()
            result = result * 37 + (shader?.hashCode() ?: 0)
            result = result * 37 + (usingPag?.hashCode() ?: 0)
            result = result * 37 + animationMode.hashCode()
            result = result * 37 + actionScope.hashCode()
            result = result * 37 + materialId.hashCode()
            result = result * 37 + categoryId.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + timeLineIndex.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("uuid=${sanitize(uuid)}")
        result.add("name=${sanitize(name)}")
        result.add("bgColor=$bgColor")
        result.add("startTimeUs=$startTimeUs")
        result.add("durationUs=$durationUs")
        result.add("createTimeMs=$createTimeMs")
        result.add("scale=$scale")
        if (pagList.isNotEmpty()) result.add("pagList=$pagList")
        if (shader != null) result.add("shader=$shader")
        if (usingPag != null) result.add("usingPag=$usingPag")
        result.add("animationMode=$animationMode")
        result.add("actionScope=$actionScope")
        result.add("materialId=${sanitize(materialId)}")
        result.add("categoryId=${sanitize(categoryId)}")
        result.add("type=$type")
        result.add("timeLineIndex=$timeLineIndex")
        return result.joinToString(prefix = "SpecialEffectModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        uuid: String = this.uuid,
        name: String = this.name,
        bgColor: Int = this.bgColor,
        startTimeUs: Long = this.startTimeUs,
        durationUs: Long = this.durationUs,
        createTimeMs: Long = this.createTimeMs,
        scale: Float = this.scale,
        pagList: List<EffectPagRes> = this.pagList,
        shader: EffectShaderRes? = this.shader,
        usingPag: EffectPagRes? = this.usingPag,
        animationMode: AnimationMode = this.animationMode,
        actionScope: ActionScope = this.actionScope,
        materialId: String = this.materialId,
        categoryId: String = this.categoryId,
        type: EffectResType = this.type,
        timeLineIndex: Int = this.timeLineIndex,
        unknownFields: ByteString = this.unknownFields
    ): SpecialEffectModel = SpecialEffectModel(
        uuid = uuid, name = name, bgColor = bgColor, startTimeUs = startTimeUs, durationUs = durationUs, createTimeMs = createTimeMs, scale = scale, pagList = pagList, shader = shader, usingPag = usingPag, animationMode = animationMode, actionScope = actionScope, materialId = materialId, categoryId = categoryId, type = type, timeLineIndex = timeLineIndex, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SpecialEffectModel> = object : ProtoAdapter<SpecialEffectModel>(
            FieldEncoding.LENGTH_DELIMITED,
            SpecialEffectModel::class,
            "type.googleapis.com/publisher.SpecialEffectModel",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: SpecialEffectModel): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.bgColor != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.bgColor)
                if (value.startTimeUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.startTimeUs)
                if (value.durationUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.durationUs)
                if (value.createTimeMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.createTimeMs)
                if (value.scale != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.scale)
                size += EffectPagRes.ADAPTER.asRepeated().encodedSizeWithTag(8, value.pagList)
                if (value.shader != null) size += EffectShaderRes.ADAPTER.encodedSizeWithTag(9, value.shader)
                if (value.usingPag != null) size += EffectPagRes.ADAPTER.encodedSizeWithTag(10, value.usingPag)
                if (value.animationMode != AnimationMode.LOOP) size += AnimationMode.ADAPTER.encodedSizeWithTag(11, value.animationMode)
                if (value.actionScope != ActionScope.ON_VIDEO) size += ActionScope.ADAPTER.encodedSizeWithTag(12, value.actionScope)
                if (value.materialId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.materialId)
                if (value.categoryId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.categoryId)
                if (value.type != EffectResType.EFFECT_PAG) size += EffectResType.ADAPTER.encodedSizeWithTag(15, value.type)
                if (value.timeLineIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.timeLineIndex)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SpecialEffectModel) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.bgColor != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.bgColor)
                if (value.startTimeUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.startTimeUs)
                if (value.durationUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.durationUs)
                if (value.createTimeMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.createTimeMs)
                if (value.scale != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.scale)
                EffectPagRes.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.pagList)
                if (value.shader != null) EffectShaderRes.ADAPTER.encodeWithTag(writer, 9, value.shader)
                if (value.usingPag != null) EffectPagRes.ADAPTER.encodeWithTag(writer, 10, value.usingPag)
                if (value.animationMode != AnimationMode.LOOP) AnimationMode.ADAPTER.encodeWithTag(writer, 11, value.animationMode)
                if (value.actionScope != ActionScope.ON_VIDEO) ActionScope.ADAPTER.encodeWithTag(writer, 12, value.actionScope)
                if (value.materialId != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.materialId)
                if (value.categoryId != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.categoryId)
                if (value.type != EffectResType.EFFECT_PAG) EffectResType.ADAPTER.encodeWithTag(writer, 15, value.type)
                if (value.timeLineIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.timeLineIndex)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SpecialEffectModel {
                var uuid: String = ""
                var name: String = ""
                var bgColor: Int = 0
                var startTimeUs: Long = 0L
                var durationUs: Long = 0L
                var createTimeMs: Long = 0L
                var scale: Float = 0f
                val pagList = mutableListOf<EffectPagRes>()
                var shader: EffectShaderRes? = null
                var usingPag: EffectPagRes? = null
                var animationMode: AnimationMode = AnimationMode.LOOP
                var actionScope: ActionScope = ActionScope.ON_VIDEO
                var materialId: String = ""
                var categoryId: String = ""
                var type: EffectResType = EffectResType.EFFECT_PAG
                var timeLineIndex: Int = 0
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> bgColor = ProtoAdapter.INT32.decode(reader)
                        4 -> startTimeUs = ProtoAdapter.INT64.decode(reader)
                        5 -> durationUs = ProtoAdapter.INT64.decode(reader)
                        6 -> createTimeMs = ProtoAdapter.INT64.decode(reader)
                        7 -> scale = ProtoAdapter.FLOAT.decode(reader)
                        8 -> pagList.add(EffectPagRes.ADAPTER.decode(reader))
                        9 -> shader = EffectShaderRes.ADAPTER.decode(reader)
                        10 -> usingPag = EffectPagRes.ADAPTER.decode(reader)
                        11 -> try {
                            animationMode = AnimationMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        12 -> try {
                            actionScope = ActionScope.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        13 -> materialId = ProtoAdapter.STRING.decode(reader)
                        14 -> categoryId = ProtoAdapter.STRING.decode(reader)
                        15 -> try {
                            type = EffectResType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        16 -> timeLineIndex = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpecialEffectModel(uuid = uuid, name = name, bgColor = bgColor, startTimeUs = startTimeUs, durationUs = durationUs, createTimeMs = createTimeMs, scale = scale, pagList = pagList, shader = shader, usingPag = usingPag, animationMode = animationMode, actionScope = actionScope, materialId = materialId, categoryId = categoryId, type = type, timeLineIndex = timeLineIndex, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            override fun redact(value: SpecialEffectModel): SpecialEffectModel = value.copy(
                pagList = value.pagList.redactElements(EffectPagRes.ADAPTER),
                shader = value.shader?.let { EffectShaderRes.ADAPTER.redact(it) },
                usingPag = value.usingPag?.let { EffectPagRes.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SpecialEffectModel> = AndroidMessage.newCreator(ADAPTER)
    }

    class Builder : Message.Builder<SpecialEffectModel, Builder>() {
        @JvmField
        var uuid: String = ""

        @JvmField
        var name: String = ""

        @JvmField
        var bgColor: Int = 0

        @JvmField
        var startTimeUs: Long = 0L

        @JvmField
        var durationUs: Long = 0L

        @JvmField
        var createTimeMs: Long = 0L

        @JvmField
        var scale: Float = 0f

        @JvmField
        var pagList: List<EffectPagRes> = emptyList()

        @JvmField
        var shader: EffectShaderRes? = null

        @JvmField
        var usingPag: EffectPagRes? = null

        @JvmField
        var animationMode: AnimationMode = AnimationMode.LOOP

        @JvmField
        var actionScope: ActionScope = ActionScope.ON_VIDEO

        @JvmField
        var materialId: String = ""

        @JvmField
        var categoryId: String = ""

        @JvmField
        var type: EffectResType = EffectResType.EFFECT_PAG

        @JvmField
        var timeLineIndex: Int = 0

        fun uuid(uuid: String) = apply { this.uuid = uuid }

        fun name(name: String) = apply { this.name = name }

        fun bgColor(bgColor: Int) = apply { this.bgColor = bgColor }

        fun startTimeUs(startTimeUs: Long) = apply { this.startTimeUs = startTimeUs }

        fun durationUs(durationUs: Long) = apply { this.durationUs = durationUs }

        fun createTimeMs(createTimeMs: Long) = apply { this.createTimeMs = createTimeMs }

        fun scale(scale: Float) = apply { this.scale = scale }

        fun pagList(pagList: List<EffectPagRes>) = apply {
            checkElementsNotNull(pagList)
            this.pagList = pagList
        }

        fun shader(shader: EffectShaderRes?) = apply { this.shader = shader }

        fun usingPag(usingPag: EffectPagRes?) = apply { this.usingPag = usingPag }

        fun animationMode(animationMode: AnimationMode) = apply { this.animationMode = animationMode }

        fun actionScope(actionScope: ActionScope) = apply { this.actionScope = actionScope }

        fun materialId(materialId: String) = apply { this.materialId = materialId }

        fun categoryId(categoryId: String) = apply { this.categoryId = categoryId }

        fun type(type: EffectResType) = apply { this.type = type }

        fun timeLineIndex(timeLineIndex: Int) = apply { this.timeLineIndex = timeLineIndex }

        override fun build(): SpecialEffectModel = SpecialEffectModel(
            uuid = uuid,
            name = name,
            bgColor = bgColor,
            startTimeUs = startTimeUs,
            durationUs = durationUs,
            createTimeMs = createTimeMs,
            scale = scale,
            pagList = pagList,
            shader = shader,
            usingPag = usingPag,
            animationMode = animationMode,
            actionScope = actionScope,
            materialId = materialId,
            categoryId = categoryId,
            type = type,
            timeLineIndex = timeLineIndex,
            unknownFields = buildUnknownFields()
        )
    }
}

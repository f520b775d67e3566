/*
 * Holds one proto3 message as an immutable Wire object: three strings, two 64-bit numbers and one
 * 32-bit number, four repeated lists of nested messages, a string-to-long map, and any
 * unrecognised bytes carried along as unknownFields. Instances come from the constructor,
 * Builder.build, copy or ADAPTER.decode. Every property is a val, so newBuilder and copy are the
 * ways to derive a changed instance. ADAPTER turns an instance into protobuf bytes and back, and
 * CREATOR reuses that adapter for Android parcels, so parcel contents and wire bytes follow the
 * same encoding. equals, hashCode and toString cover all eleven fields, and equals and hashCode
 * also cover the unknown bytes.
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

/**
 * Each scalar field defaults to its proto3 zero value, and OMIT_IDENTITY means a field still
 * holding that default ("" or 0) is left out of the encoding and reads back as the same default.
 * The collection arguments are plain parameters rather than vals, so the class body can store them
 * through immutableCopyOf instead of as given.
 */
class EffectGroupModel(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val uuid: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val name: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val tagName: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val startTime: Long = 0L,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val duration: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val timelineIndex: Int = 0,
    audios: List<AudioModel> = emptyList(),
    stickers: List<StickerModel> = emptyList(),
    filterModels: List<FilterModel> = emptyList(),
    specialEffects: List<SpecialEffectModel> = emptyList(),
    extras: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards Long> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<EffectGroupModel, EffectGroupModel.Builder>(ADAPTER, unknownFields) {
    // Tag 7 is repeated: each AudioModel is written as its own tag-7 record, and decode appends
    // them in the order they arrive.
    @field:WireField(
        tag = 7,
        adapter = "com.tencent.videocut.model.AudioModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    // All four list properties and extras are set only here in the body, from the constructor
    // argument via immutableCopyOf. copy, build and decode all reach them through this same path.
    @JvmField
    val audios: List<AudioModel> = immutableCopyOf("audios", audios)

    // Tag 8 follows the same repeated rules as audios: one record per sticker, kept in order.
    @field:WireField(
        tag = 8,
        adapter = "com.tencent.videocut.model.StickerModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val stickers: List<StickerModel> = immutableCopyOf("stickers", stickers)

    // Tag 9 is repeated like the two lists above, so filter order is preserved through encoding
    // and decoding.
    @field:WireField(
        tag = 9,
        adapter = "com.tencent.videocut.model.FilterModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val filterModels: List<FilterModel> = immutableCopyOf("filterModels", filterModels)

    // Tag 10 is repeated like the lists above, with one record per element.
    @field:WireField(
        tag = 10,
        adapter = "com.tencent.videocut.model.SpecialEffectModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val specialEffects: List<SpecialEffectModel> = immutableCopyOf("specialEffects", specialEffects)

    // Tag 11 is a proto map. On the wire it is a run of key/value entry records, each read and
    // written by extrasAdapter, which is why it has keyAdapter and no REPEATED label.
    @field:WireField(
        tag = 11,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val extras: Map<String, Long> = immutableCopyOf("extras", extras)

    // Transfers every field, including the unknown bytes, into a fresh Builder, so calling build()
    // on an unmodified builder gives a message equal to this one. The builder starts out referring
    // to this message's lists, and its setters replace those lists rather than mutate them.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.name = name
        builder.tagName = tagName
        builder.startTime = startTime
        builder.duration = duration
        builder.timelineIndex = timelineIndex
        builder.audios = audios
        builder.stickers = stickers
        builder.filterModels = filterModels
        builder.specialEffects = specialEffects
        builder.extras = extras
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown bytes are compared first, so two messages with identical known fields but different
    // unrecognised data are not equal. Lists compare element by element in order, so the same
    // stickers in a different order make the messages unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EffectGroupModel) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (tagName != other.tagName) return false
        if (startTime != other.startTime) return false
        if (duration != other.duration) return false
        if (timelineIndex != other.timelineIndex) return false
        if (audios != other.audios) return false
        if (stickers != other.stickers) return false
        if (filterModels != other.filterModels) return false
        if (specialEffects != other.specialEffects) return false
        if (extras != other.extras) return false
        return true
    }

    // Caches the result in the inherited hashCode field, with 0 meaning not yet computed. This
    // works because every field is immutable. A true hash of 0 is recomputed on every call. Each
    // step multiplies by 37 and adds the next field's hash, so field order matters: a partial
    // result of 1 followed by a field hash of 2 gives 1*37+2 = 39.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + tagName.hashCode()
            result = result * 37 + startTime.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + timelineIndex.hashCode()
            result = result * 37 + audios.hashCode()
            result = result * 37 + stickers.hashCode()
            result = result * 37 + filterModels.hashCode()
            result = result * 37 + specialEffects.hashCode()
            result = result * 37 + extras.hashCode()
            hashCode = result
        }
        return result
    }

    // Strings pass through sanitize. The six scalar fields are always printed, while empty
    // collections are skipped, so a default message prints only uuid through timelineIndex.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """uuid=${sanitize(uuid)}"""
        result += """name=${sanitize(name)}"""
        result += """tagName=${sanitize(tagName)}"""
        result += """startTime=$startTime"""
        result += """duration=$duration"""
        result += """timelineIndex=$timelineIndex"""
        if (audios.isNotEmpty()) result += """audios=$audios"""
        if (stickers.isNotEmpty()) result += """stickers=$stickers"""
        if (filterModels.isNotEmpty()) result += """filterModels=$filterModels"""
        if (specialEffects.isNotEmpty()) result += """specialEffects=$specialEffects"""
        if (extras.isNotEmpty()) result += """extras=$extras"""
        return result.joinToString(prefix = "EffectGroupModel{", separator = ", ", postfix = "}")
    }

    // Rebuilds through the primary constructor, so replacement lists go through the same
    // immutableCopyOf step as a new message. Any omitted argument keeps its current value, and
    // that includes unknownFields.
    fun copy(
        uuid: String = this.uuid,
        name: String = this.name,
        tagName: String = this.tagName,
        startTime: Long = this.startTime,
        duration: Long = this.duration,
        timelineIndex: Int = this.timelineIndex,
        audios: List<AudioModel> = this.audios,
        stickers: List<StickerModel> = this.stickers,
        filterModels: List<FilterModel> = this.filterModels,
        specialEffects: List<SpecialEffectModel> = this.specialEffects,
        extras: Map<String, Long> = this.extras,
        unknownFields: ByteString = this.unknownFields
    ): EffectGroupModel = EffectGroupModel(uuid, name, tagName, startTime, duration, timelineIndex, audios,
        stickers, filterModels, specialEffects, extras, unknownFields)

    // Mutable counterpart with the same defaults as the constructor. Fields can be assigned
    // directly or through the chaining setters below, and build() is the way back to a message.
    class Builder : Message.Builder<EffectGroupModel, Builder>() {
        @JvmField
        var uuid: String = ""

        @JvmField
        var name: String = ""

        @JvmField
        var tagName: String = ""

        @JvmField
        var startTime: Long = 0L

        @JvmField
        var duration: Long = 0L

        @JvmField
        var timelineIndex: Int = 0

        @JvmField
        var audios: List<AudioModel> = emptyList()

        @JvmField
        var stickers: List<StickerModel> = emptyList()

        @JvmField
        var filterModels: List<FilterModel> = emptyList()

        @JvmField
        var specialEffects: List<SpecialEffectModel> = emptyList()

        @JvmField
        var extras: Map<String, Long> = emptyMap()

        /**
         *  唯一标识 不用必须
         */
        fun uuid(uuid: String): Builder {
            this.uuid = uuid
            return this
        }

        /**
         *  特效名称
         */
        fun name(name: String): Builder {
            this.name = name
            return this
        }

        /**
         *  实验标识
         */
        fun tagName(tagName: String): Builder {
            this.tagName = tagName
            return this
        }

        /**
         *  在主轴的起始时间
         */
        fun startTime(startTime: Long): Builder {
            this.startTime = startTime
            return this
        }

        /**
         *  持续时间
         */
        fun duration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        /**
         *  层级
         */
        fun timelineIndex(timelineIndex: Int): Builder {
            this.timelineIndex = timelineIndex
            return this
        }

        /**
         *  音乐特效
         */
        fun audios(audios: List<AudioModel>): Builder {
            // Rejects a list that contains a null element at this call. The list itself is held by
            // reference until build() passes it to the constructor. The three list setters below
            // do the same.
            checkElementsNotNull(audios)
            this.audios = audios
            return this
        }

        /**
         *  贴纸特效
         */
        fun stickers(stickers: List<StickerModel>): Builder {
            checkElementsNotNull(stickers)
            this.stickers = stickers
            return this
        }

        /**
         *  滤镜特效
         */
        fun filterModels(filterModels: List<FilterModel>): Builder {
            checkElementsNotNull(filterModels)
            this.filterModels = filterModels
            return this
        }

        /**
         *  效果特效
         */
        fun specialEffects(specialEffects: List<SpecialEffectModel>): Builder {
            checkElementsNotNull(specialEffects)
            this.specialEffects = specialEffects
            return this
        }

        /**
         *  其他
         */
        fun extras(extras: Map<String, Long>): Builder {
            // Unlike the four list setters, this setter performs no element check.
            this.extras = extras
            return this
        }

        // Hands every field to the constructor, along with the unknown bytes gathered through
        // addUnknownFields (as newBuilder does), so list normalisation happens in the constructor
        // rather than in the builder.
        public override fun build(): EffectGroupModel = EffectGroupModel(
            uuid = uuid,
            name = name,
            tagName = tagName,
            startTime = startTime,
            duration = duration,
            timelineIndex = timelineIndex,
            audios = audios,
            stickers = stickers,
            filterModels = filterModels,
            specialEffects = specialEffects,
            extras = extras,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED because a nested EffectGroupModel is written as a length-prefixed
         * record, and PROTO_3 matches the omit-default behaviour used in encode.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<EffectGroupModel> = object :
                ProtoAdapter<EffectGroupModel>(FieldEncoding.LENGTH_DELIMITED,
                EffectGroupModel::class, "type.googleapis.com/publisher.EffectGroupModel",
                Syntax.PROTO_3, null) {
            // Lazy, so the map adapter is created on first use and then shared by encodedSize,
            // encode and decode.
            private val extrasAdapter by lazy {ProtoAdapter.newMapAdapter(ProtoAdapter.STRING,
                    ProtoAdapter.INT64)}
            // Must mirror encode exactly: the same fields are skipped under the same default
            // checks, and the unknown bytes are counted, because this number becomes the length
            // prefix when the message is nested. For a message with only duration = 5, the tag
            // byte (5 shl 3 = 40) and the one-byte varint 5 give a total of 2.
            override fun encodedSize(`value`: EffectGroupModel): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size+=     STRING.encodedSizeWithTag(1, value.uuid)
                if (value.name != "") size+=     STRING.encodedSizeWithTag(2, value.name)
                if (value.tagName != "") size+=     STRING.encodedSizeWithTag(3, value.tagName)
                if (value.startTime != 0L) size+=     INT64.encodedSizeWithTag(4, value.startTime)
                if (value.duration != 0L) size+=     INT64.encodedSizeWithTag(5, value.duration)
                if (value.timelineIndex != 0) size+=     INT32.encodedSizeWithTag(6, value.timelineIndex)
                // Repeated and map adapters add nothing for an empty collection, so these lines
                // need no default check.
                size+=     AudioModel.ADAPTER.asRepeated().encodedSizeWithTag(7, value.audios)
                size+=     StickerModel.ADAPTER.asRepeated().encodedSizeWithTag(8, value.stickers)
                size+=     FilterModel.ADAPTER.asRepeated().encodedSizeWithTag(9, value.filterModels)
                size+=     SpecialEffectModel.ADAPTER.asRepeated().encodedSizeWithTag(10, value.specialEffects)
                size+=     extrasAdapter.encodedSizeWithTag(11, value.extras)
                return size
            }

            // Known fields are written in tag order, then the unknown bytes are appended
            // unchanged. This preserves fields this code does not recognise across a
            // decode-then-encode round trip.
            override fun encode(writer: ProtoWriter, `value`: EffectGroupModel) {
                if (value.uuid != "") STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.name != "") STRING.encodeWithTag(writer, 2, value.name)
                if (value.tagName != "") STRING.encodeWithTag(writer, 3, value.tagName)
                if (value.startTime != 0L) INT64.encodeWithTag(writer, 4, value.startTime)
                if (value.duration != 0L) INT64.encodeWithTag(writer, 5, value.duration)
                if (value.timelineIndex != 0) INT32.encodeWithTag(writer, 6, value.timelineIndex)
                AudioModel.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.audios)
                StickerModel.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.stickers)
                FilterModel.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.filterModels)
                SpecialEffectModel.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.specialEffects)
                extrasAdapter.encodeWithTag(writer, 11, value.extras)
                writer.writeBytes(value.unknownFields)
            }

            // Locals start at the proto3 defaults, so a tag missing from the input leaves its
            // default in place. A scalar tag that appears twice keeps the last value read, while
            // list tags append one element per occurrence.
            override fun decode(reader: ProtoReader): EffectGroupModel {
                var uuid: String = ""
                var name: String = ""
                var tagName: String = ""
                var startTime: Long = 0L
                var duration: Long = 0L
                var timelineIndex: Int = 0
                val audios = mutableListOf<AudioModel>()
                val stickers = mutableListOf<StickerModel>()
                val filterModels = mutableListOf<FilterModel>()
                val specialEffects = mutableListOf<SpecialEffectModel>()
                val extras = mutableMapOf<String, Long>()
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields
                // below, which returns the bytes that readUnknownField skipped along the way.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uuid = STRING.decode(reader)
                        2 -> name = STRING.decode(reader)
                        3 -> tagName = STRING.decode(reader)
                        4 -> startTime = INT64.decode(reader)
                        5 -> duration = INT64.decode(reader)
                        6 -> timelineIndex = INT32.decode(reader)
                        7 -> audios.add(AudioModel.ADAPTER.decode(reader))
                        8 -> stickers.add(StickerModel.ADAPTER.decode(reader))
                        9 -> filterModels.add(FilterModel.ADAPTER.decode(reader))
                        10 -> specialEffects.add(SpecialEffectModel.ADAPTER.decode(reader))
                        // Each tag-11 record carries one entry, and putAll merges it into the map,
                        // so a key that appears twice keeps the value read last.
                        11 -> extras.putAll(extrasAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EffectGroupModel(
                    uuid = uuid,
                    name = name,
                    tagName = tagName,
                    startTime = startTime,
                    duration = duration,
                    timelineIndex = timelineIndex,
                    audios = audios,
                    stickers = stickers,
                    filterModels = filterModels,
                    specialEffects = specialEffects,
                    extras = extras,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Keeps every scalar field and the extras map, redacts each nested element through
            // that element type's own adapter, and drops unknownFields entirely.
            override fun redact(`value`: EffectGroupModel): EffectGroupModel =
                value.copy(
                    audios = value.audios.redactElements(AudioModel.ADAPTER),
                    stickers = value.stickers.redactElements(StickerModel.ADAPTER),
                    filterModels = value.filterModels.redactElements(FilterModel.ADAPTER),
                    specialEffects = value.specialEffects.redactElements(SpecialEffectModel.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Parcels are written and read through ADAPTER, so a parcelled message holds the same
         * fields, unknown bytes included, as its protobuf encoding.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<EffectGroupModel> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

/*
 * Holds one immutable proto3 message: identity strings, three 64-bit numbers, a flag, a JSON
 * string, and lists and single instances of nested models such as clips, audios, stickers, filters
 * and transitions. The companion ADAPTER turns an instance into wire bytes and back. encodedSize
 * and encode walk the fields with the same skip rules, decode fills local defaults tag by tag, and
 * redact rebuilds a copy with nested data redacted. Bytes under unrecognised tags are kept in
 * unknownFields and written back at the end of encode, so a round trip keeps them. Builder, copy
 * and decode all end in the primary constructor, so every list field passes through
 * immutableCopyOf there.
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
 * Every constructor default equals the proto3 identity value that encode skips: empty string, 0,
 * false, null or an empty list. A model built with no arguments therefore encodes to zero bytes,
 * and it compares equal to one decoded from an empty buffer. unknownFields defaults to
 * ByteString.EMPTY and is handed to the AndroidMessage base class together with ADAPTER, which
 * serialises the model.
 */
class MediaModel(
    uuid: String = "",
    name: String = "",
    version: String = "",
    createTime: Long = 0,
    updateTime: Long = 0,
    duration: Long = 0,
    mediaClips: List<MediaClip> = emptyList(),
    audios: List<AudioModel> = emptyList(),
    stickers: List<StickerModel> = emptyList(),
    backgroundModel: BackgroundModel? = null,
    filterModels: List<FilterModel> = emptyList(),
    specialEffects: List<SpecialEffectModel> = emptyList(),
    transitions: List<TransitionModel> = emptyList(),
    pips: List<PipModel> = emptyList(),
    beautyModel: List<BeautyModel> = emptyList(),
    stretchModel: List<StretchModel> = emptyList(),
    smoothModel: List<SmoothModel> = emptyList(),
    lightTemplateJson: String = "",
    aiModels: List<AiModel> = emptyList(),
    fontModels: List<FontModel> = emptyList(),
    paintModels: List<PaintModel> = emptyList(),
    alignedModels: List<AlignedModel> = emptyList(),
    coverInfo: CoverInfo? = null,
    contributeInfo: ContributeInfo? = null,
    effectGroupModels: List<EffectGroupModel> = emptyList(),
    globalConfig: GlobalConfig? = null,
    filterDisable: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MediaModel, MediaModel.Builder>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY marks a field that is left out of the output when it holds its identity value.
     * Here that value is the empty string, so a uuid of "" and a uuid never set cannot be told
     * apart after decoding.
     */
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
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val version: String = version

    /**
     * Stored as a plain Long with INT64 encoding. Zero is skipped on output. A value of 1 costs 2
     * bytes: one tag byte (4 shl 3 = 32) and one varint byte. Under INT64 a negative value takes a
     * 10-byte varint, so -1 costs 11 bytes.
     */
    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val createTime: Long = createTime

    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val updateTime: Long = updateTime

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val duration: Long = duration

    /**
     * REPEATED fields are written as one tagged, length-prefixed record per element in list order.
     * decode appends records in the order it meets them, so element order survives a round trip.
     * An empty list adds no bytes. Tag 1001 shifted left by 3 with wire type 2 gives 8010, which
     * needs a 2-byte varint key per element.
     */
    @JvmField
    @WireField(
        tag = 1001,
        adapter = "com.tencent.videocut.model.MediaClip#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val mediaClips: List<MediaClip> = immutableCopyOf("mediaClips", mediaClips)

    @JvmField
    @WireField(
        tag = 1002,
        adapter = "com.tencent.videocut.model.AudioModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val audios: List<AudioModel> = immutableCopyOf("audios", audios)

    @JvmField
    @WireField(
        tag = 2001,
        adapter = "com.tencent.videocut.model.StickerModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val stickers: List<StickerModel> = immutableCopyOf("stickers", stickers)

    /**
     * Message-typed singular fields are nullable, and null is the identity value that encode
     * skips. On decode an absent field stays null. If the tag appears more than once, decode keeps
     * only the last occurrence, because each match overwrites the local variable.
     */
    @JvmField
    @WireField(
        tag = 2002,
        adapter = "com.tencent.videocut.model.BackgroundModel#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val backgroundModel: BackgroundModel? = backgroundModel

    @JvmField
    @WireField(
        tag = 2003,
        adapter = "com.tencent.videocut.model.FilterModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val filterModels: List<FilterModel> = immutableCopyOf("filterModels", filterModels)

    @JvmField
    @WireField(
        tag = 2004,
        adapter = "com.tencent.videocut.model.SpecialEffectModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val specialEffects: List<SpecialEffectModel> = immutableCopyOf("specialEffects", specialEffects)

    @JvmField
    @WireField(
        tag = 2005,
        adapter = "com.tencent.videocut.model.TransitionModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val transitions: List<TransitionModel> = immutableCopyOf("transitions", transitions)

    @JvmField
    @WireField(
        tag = 2006,
        adapter = "com.tencent.videocut.model.PipModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val pips: List<PipModel> = immutableCopyOf("pips", pips)

    @JvmField
    @WireField(
        tag = 2007,
        adapter = "com.tencent.videocut.model.BeautyModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val beautyModel: List<BeautyModel> = immutableCopyOf("beautyModel", beautyModel)

    @JvmField
    @WireField(
        tag = 2008,
        adapter = "com.tencent.videocut.model.StretchModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val stretchModel: List<StretchModel> = immutableCopyOf("stretchModel", stretchModel)

    @JvmField
    @WireField(
        tag = 2009,
        adapter = "com.tencent.videocut.model.SmoothModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val smoothModel: List<SmoothModel> = immutableCopyOf("smoothModel", smoothModel)

    /**
     * Kept and encoded as an ordinary string; nothing in this class parses or checks its JSON
     * contents. Tag 2010 gives the key 16082, which is just under 16384 and so fits in a 2-byte
     * varint.
     */
    @JvmField
    @WireField(
        tag = 2010,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val lightTemplateJson: String = lightTemplateJson

    @JvmField
    @WireField(
        tag = 2011,
        adapter = "com.tencent.videocut.model.AiModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val aiModels: List<AiModel> = immutableCopyOf("aiModels", aiModels)

    @JvmField
    @WireField(
        tag = 2012,
        adapter = "com.tencent.videocut.model.FontModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val fontModels: List<FontModel> = immutableCopyOf("fontModels", fontModels)

    @JvmField
    @WireField(
        tag = 2013,
        adapter = "com.tencent.videocut.model.PaintModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val paintModels: List<PaintModel> = immutableCopyOf("paintModels", paintModels)

    @JvmField
    @WireField(
        tag = 2014,
        adapter = "com.tencent.videocut.model.AlignedModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val alignedModels: List<AlignedModel> = immutableCopyOf("alignedModels", alignedModels)

    @JvmField
    @WireField(
        tag = 3001,
        adapter = "com.tencent.videocut.model.CoverInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val coverInfo: CoverInfo? = coverInfo

    /**
     * Declared between coverInfo (3001) and effectGroupModels (3002), so encode writes tag 4001
     * before tag 3002. Proto decoders, including decode below, match on the tag rather than the
     * position, so this order does not affect reading.
     */
    @JvmField
    @WireField(
        tag = 4001,
        adapter = "com.tencent.videocut.model.ContributeInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val contributeInfo: ContributeInfo? = contributeInfo

    @JvmField
    @WireField(
        tag = 3002,
        adapter = "com.tencent.videocut.model.EffectGroupModel#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val effectGroupModels: List<EffectGroupModel> = immutableCopyOf("effectGroupModels", effectGroupModels)

    @JvmField
    @WireField(
        tag = 5001,
        adapter = "com.tencent.videocut.model.GlobalConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val globalConfig: GlobalConfig? = globalConfig

    /**
     * A Boolean encoded as a varint and written only when true. Tag 5002 gives the key 40016,
     * which is above 16383 and so takes 3 bytes. A true value therefore costs 4 bytes in total,
     * and false costs nothing.
     */
    @JvmField
    @WireField(
        tag = 5002,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val filterDisable: Boolean = filterDisable

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so build() on the result
     * gives a model equal to this one. The builder receives the same list instances this model
     * holds. Its setters replace a list as a whole rather than adding to it, so editing the
     * builder does not touch this model's fields.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uuid = uuid
        builder.name = name
        builder.version = version
        builder.createTime = createTime
        builder.updateTime = updateTime
        builder.duration = duration
        builder.mediaClips = mediaClips
        builder.audios = audios
        builder.stickers = stickers
        builder.backgroundModel = backgroundModel
        builder.filterModels = filterModels
        builder.specialEffects = specialEffects
        builder.transitions = transitions
        builder.pips = pips
        builder.beautyModel = beautyModel
        builder.stretchModel = stretchModel
        builder.smoothModel = smoothModel
        builder.lightTemplateJson = lightTemplateJson
        builder.aiModels = aiModels
        builder.fontModels = fontModels
        builder.paintModels = paintModels
        builder.alignedModels = alignedModels
        builder.coverInfo = coverInfo
        builder.contributeInfo = contributeInfo
        builder.effectGroupModels = effectGroupModels
        builder.globalConfig = globalConfig
        builder.filterDisable = filterDisable
        // Without this call build() would drop fields under unrecognised tags, and a decode, edit
        // and encode cycle would lose them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two models are equal only when their unknown bytes and all 27 declared fields match. Lists
     * compare element by element in order, so the same clips in a different order make the models
     * unequal. Nested models use their own equals. The identity check on the first line is a
     * shortcut for comparing an instance with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaModel) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (version != other.version) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (duration != other.duration) return false
        if (mediaClips != other.mediaClips) return false
        if (audios != other.audios) return false
        if (stickers != other.stickers) return false
        if (backgroundModel != other.backgroundModel) return false
        if (filterModels != other.filterModels) return false
        if (specialEffects != other.specialEffects) return false
        if (transitions != other.transitions) return false
        if (pips != other.pips) return false
        if (beautyModel != other.beautyModel) return false
        if (stretchModel != other.stretchModel) return false
        if (smoothModel != other.smoothModel) return false
        if (lightTemplateJson != other.lightTemplateJson) return false
        if (aiModels != other.aiModels) return false
        if (fontModels != other.fontModels) return false
        if (paintModels != other.paintModels) return false
        if (alignedModels != other.alignedModels) return false
        if (coverInfo != other.coverInfo) return false
        if (contributeInfo != other.contributeInfo) return false
        if (effectGroupModels != other.effectGroupModels) return false
        if (globalConfig != other.globalConfig) return false
        if (filterDisable != other.filterDisable) return false
        return true
    }

    /**
     * The hash is computed once and cached in the base class's hashCode slot, where 0 means not
     * yet computed. A model whose fields hash to exactly 0 is recomputed on each call, but it
     * still gets the same result.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, so
            // field order matters. Int overflow wraps silently. Long.hashCode folds the high 32
            // bits into the low ones, so a duration of 5 adds 5. Boolean.hashCode gives 1231 for
            // true and 1237 for false. Null nested models add 0.
            result = result * 37 + uuid.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + createTime.hashCode()
            result = result * 37 + updateTime.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + mediaClips.hashCode()
            result = result * 37 + audios.hashCode()
            result = result * 37 + stickers.hashCode()
            // Nullable fields add 0 when null. A null model and a model whose own hash is 0
            // therefore mix in the same way, and equals is what separates them.
            result = result * 37 + (backgroundModel?.hashCode() ?: 0)
            result = result * 37 + filterModels.hashCode()
            result = result * 37 + specialEffects.hashCode()
            result = result * 37 + transitions.hashCode()
            result = result * 37 + pips.hashCode()
            result = result * 37 + beautyModel.hashCode()
            result = result * 37 + stretchModel.hashCode()
            result = result * 37 + smoothModel.hashCode()
            result = result * 37 + lightTemplateJson.hashCode()
            result = result * 37 + aiModels.hashCode()
            result = result * 37 + fontModels.hashCode()
            result = result * 37 + paintModels.hashCode()
            result = result * 37 + alignedModels.hashCode()
            result = result * 37 + (coverInfo?.hashCode() ?: 0)
            result = result * 37 + (contributeInfo?.hashCode() ?: 0)
            result = result * 37 + effectGroupModels.hashCode()
            result = result * 37 + (globalConfig?.hashCode() ?: 0)
            result = result * 37 + filterDisable.hashCode()
            // Stores the result so later calls return at once. This is sound only because every
            // field is a val that holds read-only data.
            super.hashCode = result
        }
        return result
    }

    /**
     * String fields and the six scalar or boolean fields are always printed. List fields appear
     * only when non-empty, and nullable models only when non-null. An all-default model prints its
     * three strings, three zeros, lightTemplateJson and filterDisable=false. String values go
     * through sanitize, while nested models print through their own toString. unknownFields is
     * never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("uuid=${sanitize(uuid)}")
        result.add("name=${sanitize(name)}")
        result.add("version=${sanitize(version)}")
        result.add("createTime=$createTime")
        result.add("updateTime=$updateTime")
        result.add("duration=$duration")
        if (mediaClips.isNotEmpty()) result.add("mediaClips=$mediaClips")
        if (audios.isNotEmpty()) result.add("audios=$audios")
        if (stickers.isNotEmpty()) result.add("stickers=$stickers")
        if (backgroundModel != null) result.add("backgroundModel=$backgroundModel")
        if (filterModels.isNotEmpty()) result.add("filterModels=$filterModels")
        if (specialEffects.isNotEmpty()) result.add("specialEffects=$specialEffects")
        if (transitions.isNotEmpty()) result.add("transitions=$transitions")
        if (pips.isNotEmpty()) result.add("pips=$pips")
        if (beautyModel.isNotEmpty()) result.add("beautyModel=$beautyModel")
        if (stretchModel.isNotEmpty()) result.add("stretchModel=$stretchModel")
        if (smoothModel.isNotEmpty()) result.add("smoothModel=$smoothModel")
        result.add("lightTemplateJson=${sanitize(lightTemplateJson)}")
        if (aiModels.isNotEmpty()) result.add("aiModels=$aiModels")
        if (fontModels.isNotEmpty()) result.add("fontModels=$fontModels")
        if (paintModels.isNotEmpty()) result.add("paintModels=$paintModels")
        if (alignedModels.isNotEmpty()) result.add("alignedModels=$alignedModels")
        if (coverInfo != null) result.add("coverInfo=$coverInfo")
        if (contributeInfo != null) result.add("contributeInfo=$contributeInfo")
        if (effectGroupModels.isNotEmpty()) result.add("effectGroupModels=$effectGroupModels")
        if (globalConfig != null) result.add("globalConfig=$globalConfig")
        result.add("filterDisable=$filterDisable")
        return result.joinToString(prefix = "MediaModel{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including unknownFields. The result is
     * built through the primary constructor, so list arguments go through immutableCopyOf again
     * and a copy with no arguments equals the original. redact below relies on this method to
     * replace only nested fields.
     */
    fun copy(
        uuid: String = this.uuid,
        name: String = this.name,
        version: String = this.version,
        createTime: Long = this.createTime,
        updateTime: Long = this.updateTime,
        duration: Long = this.duration,
        mediaClips: List<MediaClip> = this.mediaClips,
        audios: List<AudioModel> = this.audios,
        stickers: List<StickerModel> = this.stickers,
        backgroundModel: BackgroundModel? = this.backgroundModel,
        filterModels: List<FilterModel> = this.filterModels,
        specialEffects: List<SpecialEffectModel> = this.specialEffects,
        transitions: List<TransitionModel> = this.transitions,
        pips: List<PipModel> = this.pips,
        beautyModel: List<BeautyModel> = this.beautyModel,
        stretchModel: List<StretchModel> = this.stretchModel,
        smoothModel: List<SmoothModel> = this.smoothModel,
        lightTemplateJson: String = this.lightTemplateJson,
        aiModels: List<AiModel> = this.aiModels,
        fontModels: List<FontModel> = this.fontModels,
        paintModels: List<PaintModel> = this.paintModels,
        alignedModels: List<AlignedModel> = this.alignedModels,
        coverInfo: CoverInfo? = this.coverInfo,
        contributeInfo: ContributeInfo? = this.contributeInfo,
        effectGroupModels: List<EffectGroupModel> = this.effectGroupModels,
        globalConfig: GlobalConfig? = this.globalConfig,
        filterDisable: Boolean = this.filterDisable,
        unknownFields: ByteString = this.unknownFields
    ): MediaModel = MediaModel(
        uuid, name, version, createTime, updateTime, duration, mediaClips, audios, stickers, backgroundModel, filterModels, specialEffects, transitions, pips, beautyModel, stretchModel, smoothModel, lightTemplateJson, aiModels, fontModels, paintModels, alignedModels, coverInfo, contributeInfo, effectGroupModels, globalConfig, filterDisable, unknownFields
        )

    companion object {
        // Sets the Java serialisation version id of the class to 0.
        const val serialVersionUID: Long = 0L

        // Creates the single adapter that encodedSize, encode, decode, redact and CREATOR all rely
        // on. It is declared LENGTH_DELIMITED, so when a MediaModel is nested in another message
        // it is written with a length prefix. It is declared PROTO_3, which matches the
        // skip-on-identity handling of the singular fields. The string argument is the type URL
        // reported for this message.
        @JvmField
        val ADAPTER: ProtoAdapter<MediaModel> = object : ProtoAdapter<MediaModel>(
            FieldEncoding.LENGTH_DELIMITED,
            MediaModel::class,
            "type.googleapis.com/publisher.MediaModel",
            Syntax.PROTO_3,
            null
        ) {
            // Must mirror encode field for field, with the same skip conditions. The writer sizes
            // the length prefix from this number, so any mismatch corrupts the output. It starts
            // from the size of the unknown bytes because encode appends them unchanged. For
            // example, a uuid of "abc" adds 5: a key byte, a length byte and 3 content bytes.
            override fun encodedSize(value: MediaModel): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
                if (value.createTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.createTime)
                if (value.updateTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.updateTime)
                if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.duration)
                // Repeated sizes need no emptiness check, because asRepeated adds one tagged
                // record per element and 0 for an empty list.
                size += MediaClip.ADAPTER.asRepeated().encodedSizeWithTag(1001, value.mediaClips)
                size += AudioModel.ADAPTER.asRepeated().encodedSizeWithTag(1002, value.audios)
                size += StickerModel.ADAPTER.asRepeated().encodedSizeWithTag(2001, value.stickers)
                // The value is only counted when non-null, which matches the null skip in encode.
                // Tag 2002 gives a 2-byte key, and the nested body adds its own length prefix and
                // size.
                if (value.backgroundModel != null) size += BackgroundModel.ADAPTER.encodedSizeWithTag(2002, value.backgroundModel)
                size += FilterModel.ADAPTER.asRepeated().encodedSizeWithTag(2003, value.filterModels)
                size += SpecialEffectModel.ADAPTER.asRepeated().encodedSizeWithTag(2004, value.specialEffects)
                size += TransitionModel.ADAPTER.asRepeated().encodedSizeWithTag(2005, value.transitions)
                size += PipModel.ADAPTER.asRepeated().encodedSizeWithTag(2006, value.pips)
                size += BeautyModel.ADAPTER.asRepeated().encodedSizeWithTag(2007, value.beautyModel)
                size += StretchModel.ADAPTER.asRepeated().encodedSizeWithTag(2008, value.stretchModel)
                size += SmoothModel.ADAPTER.asRepeated().encodedSizeWithTag(2009, value.smoothModel)
                if (value.lightTemplateJson != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2010, value.lightTemplateJson)
                size += AiModel.ADAPTER.asRepeated().encodedSizeWithTag(2011, value.aiModels)
                size += FontModel.ADAPTER.asRepeated().encodedSizeWithTag(2012, value.fontModels)
                size += PaintModel.ADAPTER.asRepeated().encodedSizeWithTag(2013, value.paintModels)
                size += AlignedModel.ADAPTER.asRepeated().encodedSizeWithTag(2014, value.alignedModels)
                if (value.coverInfo != null) size += CoverInfo.ADAPTER.encodedSizeWithTag(3001, value.coverInfo)
                if (value.contributeInfo != null) size += ContributeInfo.ADAPTER.encodedSizeWithTag(4001, value.contributeInfo)
                size += EffectGroupModel.ADAPTER.asRepeated().encodedSizeWithTag(3002, value.effectGroupModels)
                if (value.globalConfig != null) size += GlobalConfig.ADAPTER.encodedSizeWithTag(5001, value.globalConfig)
                // Comparing with false reads oddly but matches the identity rule. Only true is
                // counted: a 3-byte key and a 1-byte value.
                if (value.filterDisable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5002, value.filterDisable)
                return size
            }

            // Writes the fields in declaration order, not tag order, and then appends the
            // preserved unknown bytes without change. The conditions here and in encodedSize must
            // stay identical. A field written here but not counted there, or the other way round,
            // makes the declared length disagree with the bytes written.
            override fun encode(writer: ProtoWriter, value: MediaModel) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
                if (value.createTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.createTime)
                if (value.updateTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.updateTime)
                if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.duration)
                MediaClip.ADAPTER.asRepeated().encodeWithTag(writer, 1001, value.mediaClips)
                AudioModel.ADAPTER.asRepeated().encodeWithTag(writer, 1002, value.audios)
                StickerModel.ADAPTER.asRepeated().encodeWithTag(writer, 2001, value.stickers)
                if (value.backgroundModel != null) BackgroundModel.ADAPTER.encodeWithTag(writer, 2002, value.backgroundModel)
                FilterModel.ADAPTER.asRepeated().encodeWithTag(writer, 2003, value.filterModels)
                SpecialEffectModel.ADAPTER.asRepeated().encodeWithTag(writer, 2004, value.specialEffects)
                TransitionModel.ADAPTER.asRepeated().encodeWithTag(writer, 2005, value.transitions)
                PipModel.ADAPTER.asRepeated().encodeWithTag(writer, 2006, value.pips)
                BeautyModel.ADAPTER.asRepeated().encodeWithTag(writer, 2007, value.beautyModel)
                StretchModel.ADAPTER.asRepeated().encodeWithTag(writer, 2008, value.stretchModel)
                SmoothModel.ADAPTER.asRepeated().encodeWithTag(writer, 2009, value.smoothModel)
                if (value.lightTemplateJson != "") ProtoAdapter.STRING.encodeWithTag(writer, 2010, value.lightTemplateJson)
                AiModel.ADAPTER.asRepeated().encodeWithTag(writer, 2011, value.aiModels)
                FontModel.ADAPTER.asRepeated().encodeWithTag(writer, 2012, value.fontModels)
                PaintModel.ADAPTER.asRepeated().encodeWithTag(writer, 2013, value.paintModels)
                AlignedModel.ADAPTER.asRepeated().encodeWithTag(writer, 2014, value.alignedModels)
                if (value.coverInfo != null) CoverInfo.ADAPTER.encodeWithTag(writer, 3001, value.coverInfo)
                if (value.contributeInfo != null) ContributeInfo.ADAPTER.encodeWithTag(writer, 4001, value.contributeInfo)
                EffectGroupModel.ADAPTER.asRepeated().encodeWithTag(writer, 3002, value.effectGroupModels)
                if (value.globalConfig != null) GlobalConfig.ADAPTER.encodeWithTag(writer, 5001, value.globalConfig)
                if (value.filterDisable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5002, value.filterDisable)
                // Placing the unknown bytes last means they follow every known field. The proto
                // format allows this, and decode on the next read sorts them back out by tag.
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field at its identity value, so a field missing from the input keeps
            // the constructor default. Repeated fields collect into mutable lists. The constructor
            // at the end passes them through immutableCopyOf.
            override fun decode(reader: ProtoReader): MediaModel {
                var uuid = ""
                var name = ""
                var version = ""
                var createTime = 0L
                var updateTime = 0L
                var duration = 0L
                val mediaClips = mutableListOf<MediaClip>()
                val audios = mutableListOf<AudioModel>()
                val stickers = mutableListOf<StickerModel>()
                var backgroundModel: BackgroundModel? = null
                val filterModels = mutableListOf<FilterModel>()
                val specialEffects = mutableListOf<SpecialEffectModel>()
                val transitions = mutableListOf<TransitionModel>()
                val pips = mutableListOf<PipModel>()
                val beautyModel = mutableListOf<BeautyModel>()
                val stretchModel = mutableListOf<StretchModel>()
                val smoothModel = mutableListOf<SmoothModel>()
                var lightTemplateJson = ""
                val aiModels = mutableListOf<AiModel>()
                val fontModels = mutableListOf<FontModel>()
                val paintModels = mutableListOf<PaintModel>()
                val alignedModels = mutableListOf<AlignedModel>()
                var coverInfo: CoverInfo? = null
                var contributeInfo: ContributeInfo? = null
                val effectGroupModels = mutableListOf<EffectGroupModel>()
                var globalConfig: GlobalConfig? = null
                var filterDisable = false
                // beginMessage has to come before the first nextTag, and its returned token has to
                // go to endMessageAndGetUnknownFields. The pair marks where this message's bytes
                // end and gathers whatever readUnknownField stored in between.
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop. Tags can arrive in any order and any number of times. Singular fields
                    // keep the last value read, and repeated fields append every record.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> version = ProtoAdapter.STRING.decode(reader)
                        4 -> createTime = ProtoAdapter.INT64.decode(reader)
                        5 -> updateTime = ProtoAdapter.INT64.decode(reader)
                        6 -> duration = ProtoAdapter.INT64.decode(reader)
                        1001 -> mediaClips.add(MediaClip.ADAPTER.decode(reader))
                        1002 -> audios.add(AudioModel.ADAPTER.decode(reader))
                        2001 -> stickers.add(StickerModel.ADAPTER.decode(reader))
                        2002 -> backgroundModel = BackgroundModel.ADAPTER.decode(reader)
                        2003 -> filterModels.add(FilterModel.ADAPTER.decode(reader))
                        2004 -> specialEffects.add(SpecialEffectModel.ADAPTER.decode(reader))
                        2005 -> transitions.add(TransitionModel.ADAPTER.decode(reader))
                        2006 -> pips.add(PipModel.ADAPTER.decode(reader))
                        2007 -> beautyModel.add(BeautyModel.ADAPTER.decode(reader))
                        2008 -> stretchModel.add(StretchModel.ADAPTER.decode(reader))
                        2009 -> smoothModel.add(SmoothModel.ADAPTER.decode(reader))
                        2010 -> lightTemplateJson = ProtoAdapter.STRING.decode(reader)
                        2011 -> aiModels.add(AiModel.ADAPTER.decode(reader))
                        2012 -> fontModels.add(FontModel.ADAPTER.decode(reader))
                        2013 -> paintModels.add(PaintModel.ADAPTER.decode(reader))
                        2014 -> alignedModels.add(AlignedModel.ADAPTER.decode(reader))
                        3001 -> coverInfo = CoverInfo.ADAPTER.decode(reader)
                        3002 -> effectGroupModels.add(EffectGroupModel.ADAPTER.decode(reader))
                        4001 -> contributeInfo = ContributeInfo.ADAPTER.decode(reader)
                        5001 -> globalConfig = GlobalConfig.ADAPTER.decode(reader)
                        // Any other tag is handed to readUnknownField, which stores it so that
                        // re-encoding keeps it, rather than failing on fields this class does not
                        // declare.
                        5002 -> filterDisable = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MediaModel(uuid, name, version, createTime, updateTime, duration, mediaClips, audios, stickers, backgroundModel, filterModels, specialEffects, transitions, pips, beautyModel, stretchModel, smoothModel, lightTemplateJson, aiModels, fontModels, paintModels, alignedModels, coverInfo, contributeInfo, effectGroupModels, globalConfig, filterDisable, reader.endMessageAndGetUnknownFields(unknownFields))
        }

            // Returns a copy in which each nested model and each list element has been run through
            // its own adapter's redact, and null nested models stay null. uuid, name, version, the
            // three numbers, lightTemplateJson and filterDisable pass through unchanged.
            // unknownFields is replaced with ByteString.EMPTY, so bytes under unrecognised tags do
            // not survive redaction.
            override fun redact(value: MediaModel): MediaModel {
                return value.copy(mediaClips = value.mediaClips.redactElements(MediaClip.ADAPTER), audios = value.audios.redactElements(AudioModel.ADAPTER), stickers = value.stickers.redactElements(StickerModel.ADAPTER), backgroundModel = value.backgroundModel?.let { BackgroundModel.ADAPTER.redact(it) }, filterModels = value.filterModels.redactElements(FilterModel.ADAPTER), specialEffects = value.specialEffects.redactElements(SpecialEffectModel.ADAPTER), transitions = value.transitions.redactElements(TransitionModel.ADAPTER), pips = value.pips.redactElements(PipModel.ADAPTER), beautyModel = value.beautyModel.redactElements(BeautyModel.ADAPTER), stretchModel = value.stretchModel.redactElements(StretchModel.ADAPTER), smoothModel = value.smoothModel.redactElements(SmoothModel.ADAPTER), aiModels = value.aiModels.redactElements(AiModel.ADAPTER), fontModels = value.fontModels.redactElements(FontModel.ADAPTER), paintModels = value.paintModels.redactElements(PaintModel.ADAPTER), alignedModels = value.alignedModels.redactElements(AlignedModel.ADAPTER), coverInfo = value.coverInfo?.let { CoverInfo.ADAPTER.redact(it) }, contributeInfo = value.contributeInfo?.let { ContributeInfo.ADAPTER.redact(it) }, effectGroupModels = value.effectGroupModels.redactElements(EffectGroupModel.ADAPTER), globalConfig = value.globalConfig?.let { GlobalConfig.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
            }
        }

        // Builds the Parcelable creator from ADAPTER, so this model travels through a Parcel in
        // its proto form. Parcel reading therefore goes through decode and carries the same
        // unknown-field handling.
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Mutable counterpart to MediaModel, obtained from newBuilder or built directly. Every field
     * starts at the same identity value as the constructor default, so Builder().build() equals
     * MediaModel().
     */
    class Builder : Message.Builder<MediaModel, Builder>() {
        @JvmField
        var uuid: String = ""

        @JvmField
        var name: String = ""

        @JvmField
        var version: String = ""

        @JvmField
        var createTime: Long = 0L

        @JvmField
        var updateTime: Long = 0L

        @JvmField
        var duration: Long = 0L

        /**
         * Holds whatever list was last assigned, possibly a caller's mutable list. Changes made to
         * that list before build() will show up in the built model.
         */
        @JvmField
        var mediaClips: List<MediaClip> = emptyList()

        @JvmField
        var audios: List<AudioModel> = emptyList()

        @JvmField
        var stickers: List<StickerModel> = emptyList()

        @JvmField
        var backgroundModel: BackgroundModel? = null

        @JvmField
        var filterModels: List<FilterModel> = emptyList()

        @JvmField
        var specialEffects: List<SpecialEffectModel> = emptyList()

        @JvmField
        var transitions: List<TransitionModel> = emptyList()

        @JvmField
        var pips: List<PipModel> = emptyList()

        @JvmField
        var beautyModel: List<BeautyModel> = emptyList()

        @JvmField
        var stretchModel: List<StretchModel> = emptyList()

        @JvmField
        var smoothModel: List<SmoothModel> = emptyList()

        @JvmField
        var lightTemplateJson: String = ""

        @JvmField
        var aiModels: List<AiModel> = emptyList()

        @JvmField
        var fontModels: List<FontModel> = emptyList()

        @JvmField
        var paintModels: List<PaintModel> = emptyList()

        @JvmField
        var alignedModels: List<AlignedModel> = emptyList()

        @JvmField
        var coverInfo: CoverInfo? = null

        @JvmField
        var contributeInfo: ContributeInfo? = null

        @JvmField
        var effectGroupModels: List<EffectGroupModel> = emptyList()

        @JvmField
        var globalConfig: GlobalConfig? = null

        @JvmField
        var filterDisable: Boolean = false

        /**
         * Each setter returns this builder through apply, so calls can be chained before build().
         */
        fun uuid(uuid: String) = apply { this.uuid = uuid }
        fun name(name: String) = apply { this.name = name }
        fun version(version: String) = apply { this.version = version }
        fun createTime(createTime: Long) = apply { this.createTime = createTime }
        fun updateTime(updateTime: Long) = apply { this.updateTime = updateTime }
        fun duration(duration: Long) = apply { this.duration = duration }
        /**
         * Rejects a list that contains null elements, which Java callers can pass despite the
         * non-null element type. Because the check runs before the assignment, a failing call
         * leaves the previous list in place.
         */
        fun mediaClips(mediaClips: List<MediaClip>) = apply {
            checkElementsNotNull(mediaClips)
            this.mediaClips = mediaClips
        }

        fun audios(audios: List<AudioModel>) = apply {
            checkElementsNotNull(audios)
            this.audios = audios
        }

        fun stickers(stickers: List<StickerModel>) = apply {
            checkElementsNotNull(stickers)
            this.stickers = stickers
        }

        /**
         * Nullable setters accept null, which clears the field back to its identity value, and
         * encode then skips it.
         */
        fun backgroundModel(backgroundModel: BackgroundModel?) = apply { this.backgroundModel = backgroundModel }
        fun filterModels(filterModels: List<FilterModel>) = apply {
            checkElementsNotNull(filterModels)
            this.filterModels = filterModels
        }

        fun specialEffects(specialEffects: List<SpecialEffectModel>) = apply {
            checkElementsNotNull(specialEffects)
            this.specialEffects = specialEffects
        }

        fun transitions(transitions: List<TransitionModel>) = apply {
            checkElementsNotNull(transitions)
            this.transitions = transitions
        }

        fun pips(pips: List<PipModel>) = apply {
            checkElementsNotNull(pips)
            this.pips = pips
        }

        fun beautyModel(beautyModel: List<BeautyModel>) = apply {
            checkElementsNotNull(beautyModel)
            this.beautyModel = beautyModel
        }

        fun stretchModel(stretchModel: List<StretchModel>) = apply {
            checkElementsNotNull(stretchModel)
            this.stretchModel = stretchModel
        }

        fun smoothModel(smoothModel: List<SmoothModel>) = apply {
            checkElementsNotNull(smoothModel)
            this.smoothModel = smoothModel
        }

        fun lightTemplateJson(lightTemplateJson: String) = apply { this.lightTemplateJson = lightTemplateJson }
        fun aiModels(aiModels: List<AiModel>) = apply {
            checkElementsNotNull(aiModels)
            this.aiModels = aiModels
        }

        fun fontModels(fontModels: List<FontModel>) = apply {
            checkElementsNotNull(fontModels)
            this.fontModels = fontModels
        }

        fun paintModels(paintModels: List<PaintModel>) = apply {
            checkElementsNotNull(paintModels)
            this.paintModels = paintModels
        }

        fun alignedModels(alignedModels: List<AlignedModel>) = apply {
            checkElementsNotNull(alignedModels)
            this.alignedModels = alignedModels
        }

        fun coverInfo(coverInfo: CoverInfo?) = apply { this.coverInfo = coverInfo }
        fun contributeInfo(contributeInfo: ContributeInfo?) = apply { this.contributeInfo = contributeInfo }
        /**
         * Follows the same check-then-assign pattern as every list setter. Replacing the list as a
         * whole is the only way to change it, since the builder offers no method for adding single
         * items.
         */
        fun effectGroupModels(effectGroupModels: List<EffectGroupModel>) = apply {
            checkElementsNotNull(effectGroupModels)
            this.effectGroupModels = effectGroupModels
        }

        fun globalConfig(globalConfig: GlobalConfig?) = apply { this.globalConfig = globalConfig }
        fun filterDisable(filterDisable: Boolean) = apply { this.filterDisable = filterDisable }
        /**
         * Builds the model through the primary constructor with named arguments, so list fields
         * pass through immutableCopyOf here. buildUnknownFields supplies the bytes gathered by
         * addUnknownFields, so a builder from newBuilder keeps the source's unknown fields. The
         * builder stays usable after build(), and calling build() again gives an equal model.
         */
        override fun build(): MediaModel = MediaModel(
            uuid = uuid,
            name = name,
            version = version,
            createTime = createTime,
            updateTime = updateTime,
            duration = duration,
            mediaClips = mediaClips,
            audios = audios,
            stickers = stickers,
            backgroundModel = backgroundModel,
            filterModels = filterModels,
            specialEffects = specialEffects,
            transitions = transitions,
            pips = pips,
            beautyModel = beautyModel,
            stretchModel = stretchModel,
            smoothModel = smoothModel,
            lightTemplateJson = lightTemplateJson,
            aiModels = aiModels,
            fontModels = fontModels,
            paintModels = paintModels,
            alignedModels = alignedModels,
            coverInfo = coverInfo,
            contributeInfo = contributeInfo,
            effectGroupModels = effectGroupModels,
            globalConfig = globalConfig,
            filterDisable = filterDisable,
            unknownFields = buildUnknownFields()
        )
    }
}

/*
 * Models one sticker in a video template as an immutable proto3 message whose fields map to wire
 * tags 1 through 9, with the Wire runtime doing the protobuf work. Instances come from the
 * constructor, from copy, from Builder.build or from ADAPTER.decode, and every one of these routes
 * ends in the primary constructor, which freezes the keyframe list. ADAPTER does the byte-level
 * work: encodedSize and encode skip any field that holds its default, decode rebuilds an instance
 * tag by tag, and redact strips nested data and unknown bytes. The Parcelable CREATOR reuses
 * ADAPTER, so parcels and protobuf bytes share one format.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * 贴纸信息
 */
class StickerItem(
    basicEffectInfo: BasicEffectInfo? = null,
    position: Position? = null,
    textInfo: TextStickerInfo? = null,
    isEditable: Boolean = false,
    stickerType: StickerType = StickerType.ST_UNKNOWN_TYPE,
    enterAnimation: StickerAnimation? = null,
    exitAnimation: StickerAnimation? = null,
    loopAnimation: StickerAnimation? = null,
    keyframe: List<StickerKeyframe> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StickerItem, StickerItem.Builder>(ADAPTER, unknownFields) {
    /**
     * 基础信息
     *
     */
    @field:WireField(
        tag = 1,
        adapter = "com.tencent.videocut.template.BasicEffectInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * Null means absent: encode writes nothing for tag 1, and decode leaves the field null when
     * the tag never appears in the input.
     */
    @JvmField
    val basicEffectInfo: BasicEffectInfo? = basicEffectInfo

    /**
     * 位置信息
     *
     */
    @field:WireField(
        tag = 2,
        adapter = "com.tencent.videocut.template.Position#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * As with the other nullable message fields, null is both the default and the omitted state,
     * so after a round trip a missing tag 2 cannot be told apart from an explicit null.
     */
    @JvmField
    val position: Position? = position

    /**
     * 文本信息
     *
     */
    @field:WireField(
        tag = 3,
        adapter = "com.tencent.videocut.template.TextStickerInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * If tag 3 occurs more than once in the input, decode keeps only the last value, because it
     * assigns the field instead of merging the values.
     */
    @JvmField
    val textInfo: TextStickerInfo? = textInfo

    /**
     * 是否可编辑
     *
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * False is the identity value, so only true is ever written to the wire under tag 4.
     */
    @JvmField
    val isEditable: Boolean = isEditable

    /**
     * 贴纸类型
     *
     */
    @field:WireField(
        tag = 5,
        adapter = "com.tencent.videocut.template.StickerType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * ST_UNKNOWN_TYPE is both the default and the value that encode skips, and decode keeps it
     * when tag 5 holds a number that StickerType does not know.
     */
    @JvmField
    val stickerType: StickerType = stickerType

    /**
     * 入场动画
     *
     */
    @field:WireField(
        tag = 6,
        adapter = "com.tencent.videocut.template.StickerAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * The enter, exit and loop animations share one adapter and differ only in their tags, 6, 7
     * and 8.
     */
    @JvmField
    val enterAnimation: StickerAnimation? = enterAnimation

    /**
     * 出场动画
     *
     */
    @field:WireField(
        tag = 7,
        adapter = "com.tencent.videocut.template.StickerAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val exitAnimation: StickerAnimation? = exitAnimation

    /**
     * 循环动画
     *
     */
    @field:WireField(
        tag = 8,
        adapter = "com.tencent.videocut.template.StickerAnimation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val loopAnimation: StickerAnimation? = loopAnimation

    /**
     * 贴纸关键帧
     *
     */
    @field:WireField(
        tag = 9,
        adapter = "com.tencent.videocut.template.StickerKeyframe#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Stored as an immutable copy, so later changes to the caller's list, including the mutable
     * list that decode builds, do not reach this message. An empty list writes nothing and is left
     * out of toString.
     */
    @JvmField
    val keyframe: List<StickerKeyframe> = immutableCopyOf("keyframe", keyframe)

    /**
     * Hands every field, the frozen keyframe list and the retained unknown bytes to a fresh
     * Builder, so newBuilder().build() yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.basicEffectInfo = basicEffectInfo
        builder.position = position
        builder.textInfo = textInfo
        builder.isEditable = isEditable
        builder.stickerType = stickerType
        builder.enterAnimation = enterAnimation
        builder.exitAnimation = exitAnimation
        builder.loopAnimation = loopAnimation
        builder.keyframe = keyframe
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Value equality covers every field plus unknownFields, so two messages with the same known
     * fields but different unrecognised bytes are unequal. Keyframe lists compare element by
     * element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StickerItem) return false
        if (unknownFields != other.unknownFields) return false
        if (basicEffectInfo != other.basicEffectInfo) return false
        if (position != other.position) return false
        if (textInfo != other.textInfo) return false
        if (isEditable != other.isEditable) return false
        if (stickerType != other.stickerType) return false
        if (enterAnimation != other.enterAnimation) return false
        if (exitAnimation != other.exitAnimation) return false
        if (loopAnimation != other.loopAnimation) return false
        if (keyframe != other.keyframe) return false
        return true
    }

    /**
     * The hash is computed once and cached in the inherited hashCode slot, where 0 means not yet
     * computed, so a message whose hash really is 0 is recomputed on each call. Each field is
     * folded in as result * 37 + that field's hash, and a null field adds 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + basicEffectInfo.hashCode()
            result = result * 37 + position.hashCode()
            result = result * 37 + textInfo.hashCode()
            result = result * 37 + isEditable.hashCode()
            result = result * 37 + stickerType.hashCode()
            result = result * 37 + enterAnimation.hashCode()
            result = result * 37 + exitAnimation.hashCode()
            result = result * 37 + loopAnimation.hashCode()
            result = result * 37 + keyframe.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only the fields that are set: nulls and an empty keyframe list are dropped, while
     * isEditable and stickerType always appear, even at their defaults. Unknown fields are never
     * shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (basicEffectInfo != null) result += """basicEffectInfo=$basicEffectInfo"""
        if (position != null) result += """position=$position"""
        if (textInfo != null) result += """textInfo=$textInfo"""
        result += """isEditable=$isEditable"""
        result += """stickerType=$stickerType"""
        if (enterAnimation != null) result += """enterAnimation=$enterAnimation"""
        if (exitAnimation != null) result += """exitAnimation=$exitAnimation"""
        if (loopAnimation != null) result += """loopAnimation=$loopAnimation"""
        if (keyframe.isNotEmpty()) result += """keyframe=$keyframe"""
        return result.joinToString(prefix = "StickerItem{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so naming one field changes only that field.
     * The result goes through the primary constructor, which copies keyframe again into an
     * immutable list.
     */
    fun copy(
        basicEffectInfo: BasicEffectInfo? = this.basicEffectInfo,
        position: Position? = this.position,
        textInfo: TextStickerInfo? = this.textInfo,
        isEditable: Boolean = this.isEditable,
        stickerType: StickerType = this.stickerType,
        enterAnimation: StickerAnimation? = this.enterAnimation,
        exitAnimation: StickerAnimation? = this.exitAnimation,
        loopAnimation: StickerAnimation? = this.loopAnimation,
        keyframe: List<StickerKeyframe> = this.keyframe,
        unknownFields: ByteString = this.unknownFields
    ): StickerItem = StickerItem(
        basicEffectInfo, position, textInfo, isEditable, stickerType, enterAnimation, exitAnimation,
        loopAnimation, keyframe, unknownFields
    )

    /**
     * Mutable staging area whose defaults equal the constructor's, so build() on an untouched
     * Builder gives the same message as StickerItem().
     */
    class Builder : Message.Builder<StickerItem, Builder>() {
        @JvmField
        var basicEffectInfo: BasicEffectInfo? = null

        @JvmField
        var position: Position? = null

        @JvmField
        var textInfo: TextStickerInfo? = null

        /**
         * 是否可编辑
         *
         */
        @JvmField
        var isEditable: Boolean = false

        // Starts at the identity value that encode omits, so leaving this unset means no tag 5 is
        // written.
        @JvmField
        var stickerType: StickerType = StickerType.ST_UNKNOWN_TYPE

        @JvmField
        var enterAnimation: StickerAnimation? = null

        @JvmField
        var exitAnimation: StickerAnimation? = null

        @JvmField
        var loopAnimation: StickerAnimation? = null

        // The keyframe(...) setter checks the elements of a list before storing it, and build()
        // copies whatever list this field holds into an immutable one.
        @JvmField
        var keyframe: List<StickerKeyframe> = emptyList()

        fun basicEffectInfo(basicEffectInfo: BasicEffectInfo?) = apply {
            this.basicEffectInfo = basicEffectInfo
        }

        fun position(position: Position?) = apply {
            this.position = position
        }

        fun textInfo(textInfo: TextStickerInfo?) = apply {
            this.textInfo = textInfo
        }

        fun isEditable(isEditable: Boolean) = apply {
            this.isEditable = isEditable
        }

        fun stickerType(stickerType: StickerType) = apply {
            this.stickerType = stickerType
        }

        fun enterAnimation(enterAnimation: StickerAnimation?) = apply {
            this.enterAnimation = enterAnimation
        }

        fun exitAnimation(exitAnimation: StickerAnimation?) = apply {
            this.exitAnimation = exitAnimation
        }

        fun loopAnimation(loopAnimation: StickerAnimation?) = apply {
            this.loopAnimation = loopAnimation
        }

        fun keyframe(keyframe: List<StickerKeyframe>) = apply {
            // Throws for a list that contains a null element before anything is assigned, so a
            // rejected list leaves the previous value in place.
            checkElementsNotNull(keyframe)
            this.keyframe = keyframe
        }

        // Collects the unknown fields gathered through addUnknownFields, so the bytes carried over
        // by newBuilder survive a rebuild.
        override fun build(): StickerItem = StickerItem(
            basicEffectInfo, position, textInfo, isEditable, stickerType, enterAnimation, exitAnimation,
            loopAnimation, keyframe, buildUnknownFields()
        )
    }

    companion object {
        /**
         * Length-delimited because the message is embedded as a run of bytes. The type URL names
         * the message when it is packed into an Any, and PROTO_3 selects proto3 default handling.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<StickerItem> = object : ProtoAdapter<StickerItem>(
            FieldEncoding.LENGTH_DELIMITED,
            StickerItem::class,
            "type.googleapis.com/tvc.protocol.template.StickerItem",
            Syntax.PROTO_3,
            null
        ) {
            // Must apply the same skip conditions as encode, field for field; if they differ, the
            // length prefix that an enclosing message writes disagrees with the bytes that follow.
            // Unknown bytes count at their raw length.
            override fun encodedSize(value: StickerItem): Int {
                var size = value.unknownFields.size
                if (value.basicEffectInfo != null) size += BasicEffectInfo.ADAPTER.encodedSizeWithTag(1, value.basicEffectInfo)
                if (value.position != null) size += Position.ADAPTER.encodedSizeWithTag(2, value.position)
                if (value.textInfo != null) size += TextStickerInfo.ADAPTER.encodedSizeWithTag(3, value.textInfo)
                if (value.isEditable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.isEditable)
                if (value.stickerType != StickerType.ST_UNKNOWN_TYPE) size += StickerType.ADAPTER.encodedSizeWithTag(5, value.stickerType)
                if (value.enterAnimation != null) size += StickerAnimation.ADAPTER.encodedSizeWithTag(6, value.enterAnimation)
                if (value.exitAnimation != null) size += StickerAnimation.ADAPTER.encodedSizeWithTag(7, value.exitAnimation)
                if (value.loopAnimation != null) size += StickerAnimation.ADAPTER.encodedSizeWithTag(8, value.loopAnimation)
                // No guard is needed here: the repeated adapter sizes an empty list as 0 and
                // otherwise adds up one tagged, length-prefixed entry per keyframe.
                size += StickerKeyframe.ADAPTER.asRepeated().encodedSizeWithTag(9, value.keyframe)
                return size
            }

            // Writes the known fields in tag order and appends the retained unknown bytes last, so
            // a re-encoded message may order those bytes differently from the input it was decoded
            // from.
            override fun encode(writer: ProtoWriter, value: StickerItem) {
                if (value.basicEffectInfo != null) BasicEffectInfo.ADAPTER.encodeWithTag(writer, 1, value.basicEffectInfo)
                if (value.position != null) Position.ADAPTER.encodeWithTag(writer, 2, value.position)
                if (value.textInfo != null) TextStickerInfo.ADAPTER.encodeWithTag(writer, 3, value.textInfo)
                // Comparing with false follows proto3, where the default boolean is never written.
                if (value.isEditable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isEditable)
                if (value.stickerType != StickerType.ST_UNKNOWN_TYPE) StickerType.ADAPTER.encodeWithTag(writer, 5, value.stickerType)
                if (value.enterAnimation != null) StickerAnimation.ADAPTER.encodeWithTag(writer, 6, value.enterAnimation)
                if (value.exitAnimation != null) StickerAnimation.ADAPTER.encodeWithTag(writer, 7, value.exitAnimation)
                if (value.loopAnimation != null) StickerAnimation.ADAPTER.encodeWithTag(writer, 8, value.loopAnimation)
                // Each keyframe becomes its own tag-9 record, and an empty list emits nothing.
                StickerKeyframe.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.keyframe)
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field at its default and overwrites it as tags arrive, so absent tags
            // leave their defaults and a singular tag seen twice keeps its last value. Repeated
            // tag 9 appends instead of overwriting.
            override fun decode(reader: ProtoReader): StickerItem {
                var basicEffectInfo: BasicEffectInfo? = null
                var position: Position? = null
                var textInfo: TextStickerInfo? = null
                var isEditable: Boolean = false
                var stickerType: StickerType = StickerType.ST_UNKNOWN_TYPE
                var enterAnimation: StickerAnimation? = null
                var exitAnimation: StickerAnimation? = null
                var loopAnimation: StickerAnimation? = null
                val keyframe = mutableListOf<StickerKeyframe>()
                // forEachTag drives the loop over the input and returns the bytes of every tag
                // passed to readUnknownField or addUnknownField; these become the message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> basicEffectInfo = BasicEffectInfo.ADAPTER.decode(reader)
                        2 -> position = Position.ADAPTER.decode(reader)
                        3 -> textInfo = TextStickerInfo.ADAPTER.decode(reader)
                        4 -> isEditable = ProtoAdapter.BOOL.decode(reader)
                        // A number outside StickerType raises EnumConstantNotFoundException.
                        // Rather than failing the whole decode, the raw number is saved as an
                        // unknown varint on tag 5 and stickerType keeps its previous value, such
                        // as ST_UNKNOWN_TYPE when that number was the only tag 5; encode later
                        // writes the number back out through unknownFields.
                        5 -> try {
                            stickerType = StickerType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> enterAnimation = StickerAnimation.ADAPTER.decode(reader)
                        7 -> exitAnimation = StickerAnimation.ADAPTER.decode(reader)
                        8 -> loopAnimation = StickerAnimation.ADAPTER.decode(reader)
                        // Keyframes keep their wire order; the constructor below freezes this
                        // mutable list.
                        9 -> keyframe.add(StickerKeyframe.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StickerItem(
                    basicEffectInfo = basicEffectInfo,
                    position = position,
                    textInfo = textInfo,
                    isEditable = isEditable,
                    stickerType = stickerType,
                    enterAnimation = enterAnimation,
                    exitAnimation = exitAnimation,
                    loopAnimation = loopAnimation,
                    keyframe = keyframe,
                    unknownFields = unknownFields
                )
            }

            // Redacts nested messages recursively and clears unknownFields, but leaves the scalar
            // isEditable and stickerType values unchanged; nested fields that are null stay null.
            override fun redact(value: StickerItem): StickerItem = value.copy(
                basicEffectInfo = value.basicEffectInfo?.let(BasicEffectInfo.ADAPTER::redact),
                position = value.position?.let(Position.ADAPTER::redact),
                textInfo = value.textInfo?.let(TextStickerInfo.ADAPTER::redact),
                enterAnimation = value.enterAnimation?.let(StickerAnimation.ADAPTER::redact),
                exitAnimation = value.exitAnimation?.let(StickerAnimation.ADAPTER::redact),
                loopAnimation = value.loopAnimation?.let(StickerAnimation.ADAPTER::redact),
                keyframe = value.keyframe.redactElements(StickerKeyframe.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number used when the message goes through Java serialization.
         */
        const val serialVersionUID: Long = 0L

        /**
         * Built from ADAPTER, so a Parcel carries the message in its protobuf encoding and reads
         * it back through decode.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StickerItem> = AndroidMessage.newCreator(ADAPTER)
    }
}

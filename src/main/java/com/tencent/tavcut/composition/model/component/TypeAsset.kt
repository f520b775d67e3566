/*
 * Defines an immutable proto3 message, TypeAsset, and its nested message Replacement, which the
 * Wire library encodes and decodes and which can pass through Android parcels. Each message keeps
 * its field values plus any unrecognized bytes as unknownFields. Its Builder collects values and
 * build() turns them into a new instance, while newBuilder() and copy() go the other way for
 * edits. The companion ADAPTER objects hold the wire format: encodedSize and encode skip every
 * field equal to its default, decode rebuilds an instance tag by tag, and TypeAsset's adapter
 * hands each tag-8 entry to Replacement.ADAPTER. ReplaceType names the known values of
 * Replacement.replaceType, which is itself kept as a plain Int.
 */
package com.tencent.tavcut.composition.model.component

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * An asset entry made of seven scalar fields plus an ordered list of Replacement messages. All
 * fields are read-only vals, so edits go through copy() or newBuilder() and produce a new
 * instance.
 */
class TypeAsset : AndroidMessage<TypeAsset, TypeAsset.Builder> {
    /**
     * Tag numbers in these annotations must match the literals used in ADAPTER's encodedSize,
     * encode and decode; changing one without the others makes data written by one side unreadable
     * by the other. OMIT_IDENTITY means a field holding its default (0, false or an empty string)
     * is not written at all.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, tag = 1)
    @JvmField val entityId: Int
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, tag = 2)
    @JvmField val componentID: Int
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, tag = 3)
    @JvmField val enabled: Boolean
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, tag = 4)
    @JvmField val type: String
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, tag = 5)
    @JvmField val src: String
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, tag = 6)
    @JvmField val usage: Int
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, tag = 7)
    @JvmField val version: Int
    /**
     * Repeated field: each element is written as its own tag-8 record in list order, and decode
     * appends the records in the order they arrive; an empty list writes nothing.
     */
    @field:WireField(adapter = "com.tencent.tavcut.composition.model.component.TypeAsset\$Replacement#ADAPTER", label = WireField.Label.REPEATED, tag = 8)
    @JvmField val replacement: List<Replacement>

    /**
     * Every parameter has its proto3 default, so a TypeAsset built with no arguments and empty
     * unknownFields encodes to zero bytes.
     */
    constructor (
        entityId: Int = 0,
        componentID: Int = 0,
        enabled: Boolean = false,
        type: String = "",
        src: String = "",
        usage: Int = 0,
        version: Int = 0,
        replacement: List<Replacement> = listOf(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : super(ADAPTER, unknownFields) {
        this.entityId = entityId
        this.componentID = componentID
        this.enabled = enabled
        this.type = type
        this.src = src
        this.usage = usage
        this.version = version
        // Stored through immutableCopyOf, so the message does not share a caller's mutable list,
        // such as the one decode fills.
        this.replacement = immutableCopyOf("replacement", replacement)
    }

    /**
     * Copies every field into a fresh Builder, including the unknown bytes, so build() on an
     * untouched builder yields an instance equal to this one. The builder's replacement setter
     * replaces the list as a whole rather than appending to it.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.entityId = entityId
        builder.componentID = componentID
        builder.enabled = enabled
        builder.type = type
        builder.src = src
        builder.usage = usage
        builder.version = version
        builder.replacement = replacement
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two instances are equal only if their unknownFields bytes also match, so a message decoded
     * from data carrying extra tags differs from one built with the same known fields. The list
     * comparison is element by element and depends on order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TypeAsset) return false
        if (unknownFields != other.unknownFields) return false
        if (entityId != other.entityId) return false
        if (componentID != other.componentID) return false
        if (enabled != other.enabled) return false
        if (type != other.type) return false
        if (src != other.src) return false
        if (usage != other.usage) return false
        if (version != other.version) return false
        if (replacement != other.replacement) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * hash that really comes out as 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, wrapping on Int overflow: a running value of 10 followed by
     * entityId 3 gives 10 * 37 + 3 = 373.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + entityId.hashCode()
            result = result * 37 + componentID.hashCode()
            result = result * 37 + enabled.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + src.hashCode()
            result = result * 37 + usage.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + replacement.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists every scalar field even at its default but omits replacement when it is empty; string
     * fields pass through Wire's sanitize first. An asset with only entityId 4 set prints as
     * TypeAsset{entityId=4, componentID=0, enabled=false, type=, src=, usage=0, version=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """entityId=$entityId"""
        result += """componentID=$componentID"""
        result += """enabled=$enabled"""
        result += """type=${sanitize(type)}"""
        result += """src=${sanitize(src)}"""
        result += """usage=$usage"""
        result += """version=$version"""
        if (replacement.isNotEmpty()) result += """replacement=$replacement"""
        return result.joinToString(prefix = "TypeAsset{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<TypeAsset, Builder>() {
        @JvmField var entityId: Int = 0
        @JvmField var componentID: Int = 0
        @JvmField var enabled: Boolean = false
        @JvmField var type: String = ""
        @JvmField var src: String = ""
        @JvmField var usage: Int = 0
        @JvmField var version: Int = 0
        @JvmField var replacement: List<Replacement> = listOf()

        fun entityId(entityId: Int): Builder {
            this.entityId = entityId
            return this
        }

        fun componentID(componentID: Int): Builder {
            this.componentID = componentID
            return this
        }

        fun enabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun type(type: String): Builder {
            this.type = type
            return this
        }

        fun src(src: String): Builder {
            this.src = src
            return this
        }

        fun usage(usage: Int): Builder {
            this.usage = usage
            return this
        }

        fun version(version: Int): Builder {
            this.version = version
            return this
        }

        /**
         * Rejects a list that contains null elements before storing it. Assigning the replacement
         * var directly skips this check, and the list is copied only when build() reaches the
         * constructor.
         */
        fun replacement(replacement: List<Replacement>): Builder {
            checkElementsNotNull(replacement)
            this.replacement = replacement
            return this
        }

        /**
         * Passes the staged values plus buildUnknownFields(), which holds the bytes added through
         * addUnknownFields, so unknown data survives a newBuilder/build round trip.
         */
        override fun build(): TypeAsset {
            return TypeAsset(
                entityId,
                componentID,
                enabled,
                type,
                src,
                usage,
                version,
                replacement,
                buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Single shared codec for TypeAsset; the constructor hands it to the superclass and
         * CREATOR is built from it. LENGTH_DELIMITED lets a TypeAsset sit inside another message
         * as a length-prefixed run of bytes.
         */
        @JvmField val ADAPTER: ProtoAdapter<TypeAsset> = object : ProtoAdapter<TypeAsset>(
            FieldEncoding.LENGTH_DELIMITED,
            TypeAsset::class,
            "type.googleapis.com/publisher.TypeAsset",
            Syntax.PROTO_3,
            null
        ) {
            // Must count exactly the bytes that encode writes, using the same skip conditions,
            // because a nested TypeAsset is written behind a length prefix taken from this sum.
            // For example, entityId 1 alone costs 2 bytes (one tag byte, one varint byte), type
            // "ab" alone costs 4 (tag, length, two characters), and usage -1 costs 11 because a
            // negative int32 is sign-extended to a ten-byte varint.
            override fun encodedSize(value: TypeAsset): Int {
                var size = value.unknownFields.size
                if (value.entityId != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.entityId)
                if (value.componentID != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.componentID)
                if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enabled)
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.type)
                if (value.src != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.src)
                if (value.usage != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.usage)
                if (value.version != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.version)
                // No default check here: the repeated adapter sizes each element as a tag-8
                // length-delimited record and returns 0 for an empty list.
                size += Replacement.ADAPTER.asRepeated().encodedSizeWithTag(8, value.replacement)
                return size
            }

            // Known fields are written in ascending tag order and the preserved unknown bytes go
            // last. Re-encoding a decoded message therefore places unknown fields after the known
            // ones, even if they came first in the input.
            override fun encode(writer: ProtoWriter, value: TypeAsset) {
                if (value.entityId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.entityId)
                if (value.componentID != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.componentID)
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabled)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.type)
                if (value.src != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.src)
                if (value.usage != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.usage)
                if (value.version != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.version)
                Replacement.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.replacement)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): TypeAsset {
                // Locals start at the proto3 defaults, so any tag missing from the input keeps its
                // default, and an absent field cannot be told apart from one sent as zero.
                var entityId = 0
                var componentID = 0
                var enabled = false
                var type = ""
                var src = ""
                var usage = 0
                var version = 0
                val replacement = mutableListOf<Replacement>()
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields
                // after the loop, which ties the end of reading to this message's start.
                val token = reader.beginMessage()
                // Read tags until the end of the message (-1)
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // A scalar tag seen twice keeps the last value read, while tag 8 appends, so
                    // replacement order follows the input. Any other tag is kept by
                    // readUnknownField and returned later as unknownFields rather than dropped.
                    when (tag) {
                        1 -> entityId = ProtoAdapter.INT32.decode(reader)
                        2 -> componentID = ProtoAdapter.INT32.decode(reader)
                        3 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        4 -> type = ProtoAdapter.STRING.decode(reader)
                        5 -> src = ProtoAdapter.STRING.decode(reader)
                        6 -> usage = ProtoAdapter.INT32.decode(reader)
                        7 -> version = ProtoAdapter.INT32.decode(reader)
                        8 -> replacement.add(Replacement.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return TypeAsset(
                    entityId = entityId,
                    componentID = componentID,
                    enabled = enabled,
                    type = type,
                    src = src,
                    usage = usage,
                    version = version,
                    replacement = replacement,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and redacts each Replacement through its own adapter. No
            // TypeAsset field is annotated as redacted, so every scalar value is kept as it is.
            override fun redact(value: TypeAsset): TypeAsset {
                return value.copy(
                    replacement = value.replacement.redactElements(Replacement.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        const val serialVersionUID = 0L

        /**
         * Parcel support: the creator reads a parcel back through ADAPTER, so parceling uses the
         * same encoding as above.
         */
        @JvmField val CREATOR: Parcelable.Creator<TypeAsset> = AndroidMessage.newCreator(ADAPTER)
    }

    /**
     * Every argument defaults to the current value, so copy(version = 2) changes one field and
     * keeps the rest, unknown bytes included. The list goes through the constructor and is passed
     * through immutableCopyOf again.
     */
    fun copy(
        entityId: Int = this.entityId,
        componentID: Int = this.componentID,
        enabled: Boolean = this.enabled,
        type: String = this.type,
        src: String = this.src,
        usage: Int = this.usage,
        version: Int = this.version,
        replacement: List<Replacement> = this.replacement,
        unknownFields: ByteString = this.unknownFields
    ) = TypeAsset(
        entityId, componentID, enabled, type, src, usage, version,
        replacement, unknownFields)

    /**
     * One entry of TypeAsset.replacement, carrying seven scalar fields and an optional nested
     * TextReplaceItem. Its codec follows the same omit-defaults rules as TypeAsset.
     */
    class Replacement : AndroidMessage<Replacement, Replacement.Builder> {
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, tag = 1)
        @JvmField val index: Int
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, tag = 2)
        @JvmField val src: String
        // Held as a raw Int, so values other than the four ReplaceType constants are stored and
        // re-encoded unchanged. ReplaceType.fromValue maps the known ones and returns null for the
        // rest.
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, tag = 3)
        @JvmField val replaceType: Int
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, tag = 4)
        @JvmField val sourceIndex: Int
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, tag = 5)
        @JvmField val scaleMode: Int
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, tag = 6)
        @JvmField val interactive: Boolean
        // Nullable nested message: null means absent and nothing is written for tag 7, while a
        // non-null item is written even when all of its own fields hold defaults.
        @field:WireField(adapter = "com.tencent.tavcut.composition.model.component.TextReplaceItem#ADAPTER", label = WireField.Label.OMIT_IDENTITY, tag = 7)
        @JvmField val textReplaceItem: TextReplaceItem?
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, tag = 8)
        @JvmField val inheritParentTransform: Boolean

        // No field here is a list, so values are stored without any copying step.
        constructor (
            index: Int = 0,
            src: String = "",
            replaceType: Int = 0,
            sourceIndex: Int = 0,
            scaleMode: Int = 0,
            interactive: Boolean = false,
            textReplaceItem: TextReplaceItem? = null,
            inheritParentTransform: Boolean = false,
            unknownFields: ByteString = ByteString.EMPTY
        ) : super(ADAPTER, unknownFields) {
            this.index = index
            this.src = src
            this.replaceType = replaceType
            this.sourceIndex = sourceIndex
            this.scaleMode = scaleMode
            this.interactive = interactive
            this.textReplaceItem = textReplaceItem
            this.inheritParentTransform = inheritParentTransform
        }

        // Works like TypeAsset.newBuilder; the TextReplaceItem reference is passed to the builder
        // as it is.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.index = index
            builder.src = src
            builder.replaceType = replaceType
            builder.sourceIndex = sourceIndex
            builder.scaleMode = scaleMode
            builder.interactive = interactive
            builder.textReplaceItem = textReplaceItem
            builder.inheritParentTransform = inheritParentTransform
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // Equality includes unknownFields and compares textReplaceItem with its own equals,
        // treating two nulls as equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Replacement) return false
            if (unknownFields != other.unknownFields) return false
            if (index != other.index) return false
            if (src != other.src) return false
            if (replaceType != other.replaceType) return false
            if (sourceIndex != other.sourceIndex) return false
            if (scaleMode != other.scaleMode) return false
            if (interactive != other.interactive) return false
            if (textReplaceItem != other.textReplaceItem) return false
            if (inheritParentTransform != other.inheritParentTransform) return false
            return true
        }

        // Uses the same cached multiply-by-37 scheme as TypeAsset. A null textReplaceItem adds 0
        // at its step, just as an item whose hash is 0 would.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + index.hashCode()
                result = result * 37 + src.hashCode()
                result = result * 37 + replaceType.hashCode()
                result = result * 37 + sourceIndex.hashCode()
                result = result * 37 + scaleMode.hashCode()
                result = result * 37 + interactive.hashCode()
                result = result * 37 + (textReplaceItem?.hashCode() ?: 0)
                result = result * 37 + inheritParentTransform.hashCode()
                hashCode = result
            }
            return result
        }

        // Prints textReplaceItem only when it is set; every other field appears even at its
        // default.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """index=$index"""
            result += """src=${sanitize(src)}"""
            result += """replaceType=$replaceType"""
            result += """sourceIndex=$sourceIndex"""
            result += """scaleMode=$scaleMode"""
            result += """interactive=$interactive"""
            if (textReplaceItem != null) result += """textReplaceItem=$textReplaceItem"""
            result += """inheritParentTransform=$inheritParentTransform"""
            return result.joinToString(prefix = "Replacement{", separator = ", ", postfix = "}")
        }

        // Staging area with the constructor's defaults; build() carries over any unknown bytes
        // added through addUnknownFields.
        class Builder : Message.Builder<Replacement, Builder>() {
            @JvmField var index: Int = 0
            @JvmField var src: String = ""
            @JvmField var replaceType: Int = 0
            @JvmField var sourceIndex: Int = 0
            @JvmField var scaleMode: Int = 0
            @JvmField var interactive: Boolean = false
            @JvmField var textReplaceItem: TextReplaceItem? = null
            @JvmField var inheritParentTransform: Boolean = false

            fun index(index: Int): Builder {
                this.index = index
                return this
            }

            fun src(src: String): Builder {
                this.src = src
                return this
            }

            fun replaceType(replaceType: Int): Builder {
                this.replaceType = replaceType
                return this
            }

            fun sourceIndex(sourceIndex: Int): Builder {
                this.sourceIndex = sourceIndex
                return this
            }

            fun scaleMode(scaleMode: Int): Builder {
                this.scaleMode = scaleMode
                return this
            }

            fun interactive(interactive: Boolean): Builder {
                this.interactive = interactive
                return this
            }

            fun textReplaceItem(textReplaceItem: TextReplaceItem?): Builder {
                this.textReplaceItem = textReplaceItem
                return this
            }

            fun inheritParentTransform(inheritParentTransform: Boolean): Builder {
                this.inheritParentTransform = inheritParentTransform
                return this
            }

            override fun build(): Replacement {
                return Replacement(
                    index,
                    src,
                    replaceType,
                    sourceIndex,
                    scaleMode,
                    interactive,
                    textReplaceItem,
                    inheritParentTransform,
                    buildUnknownFields()
                )
            }
        }

        companion object {
            /**
             * Codec for one Replacement. TypeAsset.ADAPTER calls it once per element of the
             * repeated tag-8 field, so this encodedSize feeds the length prefix of each element.
             */
            @JvmField val ADAPTER: ProtoAdapter<Replacement> = object : ProtoAdapter<Replacement>(
                FieldEncoding.LENGTH_DELIMITED,
                Replacement::class,
                "type.googleapis.com/publisher.TypeAsset.Replacement",
                Syntax.PROTO_3,
                null
            ) {
                // Sizes must track encode exactly. For example, index 2 with src "x" and nothing
                // else gives 2 bytes for tag 1 plus 3 bytes for tag 2 (tag, length 1, one
                // character), 5 in all; a tag-7 item adds its own length-delimited size when
                // present.
                override fun encodedSize(value: Replacement): Int {
                    var size = value.unknownFields.size
                    if (value.index != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.index)
                    if (value.src != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.src)
                    if (value.replaceType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.replaceType)
                    if (value.sourceIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.sourceIndex)
                    if (value.scaleMode != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.scaleMode)
                    if (value.interactive != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.interactive)
                    if (value.textReplaceItem != null) size += TextReplaceItem.ADAPTER.encodedSizeWithTag(7, value.textReplaceItem)
                    if (value.inheritParentTransform != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.inheritParentTransform)
                    return size
                }

                // Writes tags in ascending order and appends the unknown bytes last, as
                // TypeAsset's encode does.
                override fun encode(writer: ProtoWriter, value: Replacement) {
                    if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.index)
                    if (value.src != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.src)
                    if (value.replaceType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.replaceType)
                    if (value.sourceIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sourceIndex)
                    if (value.scaleMode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.scaleMode)
                    if (value.interactive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.interactive)
                    if (value.textReplaceItem != null) TextReplaceItem.ADAPTER.encodeWithTag(writer, 7, value.textReplaceItem)
                    if (value.inheritParentTransform != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.inheritParentTransform)
                    writer.writeBytes(value.unknownFields)
                }

                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): Replacement {
                    var index = 0
                    var src = ""
                    var replaceType = 0
                    var sourceIndex = 0
                    var scaleMode = 0
                    var interactive = false
                    var textReplaceItem: TextReplaceItem? = null
                    var inheritParentTransform = false
                    val token = reader.beginMessage()
                    // Read tags until the end of the message (-1)
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> index = ProtoAdapter.INT32.decode(reader)
                            2 -> src = ProtoAdapter.STRING.decode(reader)
                            3 -> replaceType = ProtoAdapter.INT32.decode(reader)
                            4 -> sourceIndex = ProtoAdapter.INT32.decode(reader)
                            5 -> scaleMode = ProtoAdapter.INT32.decode(reader)
                            6 -> interactive = ProtoAdapter.BOOL.decode(reader)
                            // A second tag 7 replaces the item read earlier rather than being
                            // combined with it.
                            7 -> textReplaceItem = TextReplaceItem.ADAPTER.decode(reader)
                            8 -> inheritParentTransform = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return Replacement(
                        index = index,
                        src = src,
                        replaceType = replaceType,
                        sourceIndex = sourceIndex,
                        scaleMode = scaleMode,
                        interactive = interactive,
                        textReplaceItem = textReplaceItem,
                        inheritParentTransform = inheritParentTransform,
                        unknownFields = unknownFields
                    )
                }

                // Clears the unknown bytes and, when an item is present, redacts it through
                // TextReplaceItem.ADAPTER; the scalar fields are kept.
                override fun redact(value: Replacement): Replacement {
                    return value.copy(
                        textReplaceItem = value.textReplaceItem?.let { TextReplaceItem.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            const val serialVersionUID = 0L

            @JvmField val CREATOR: Parcelable.Creator<Replacement> = AndroidMessage.newCreator(ADAPTER)
        }

        // Works like TypeAsset.copy: any argument left out keeps the current value, unknown bytes
        // included.
        fun copy(
            index: Int = this.index,
            src: String = this.src,
            replaceType: Int = this.replaceType,
            sourceIndex: Int = this.sourceIndex,
            scaleMode: Int = this.scaleMode,
            interactive: Boolean = this.interactive,
            textReplaceItem: TextReplaceItem? = this.textReplaceItem,
            inheritParentTransform: Boolean = this.inheritParentTransform,
            unknownFields: ByteString = this.unknownFields
        ) = Replacement(index, src, replaceType, sourceIndex, scaleMode, interactive,
            textReplaceItem, inheritParentTransform, unknownFields)

        // Named values for Replacement.replaceType. No field in this file has this enum type, so
        // conversion from the stored Int goes through fromValue.
        enum class ReplaceType(
            override val value: Int
        ) : WireEnum {
            NONE(0),

            TEXT(1),

            IMAGE(2),

            FILTER_REPLACEMENT(3),
            ;

            companion object {
                /**
                 * Enum codec with NONE as the proto3 default; it looks numbers up through
                 * fromValue, so an unlisted number yields no constant.
                 */
                @JvmField val ADAPTER: ProtoAdapter<ReplaceType> = object : EnumAdapter<ReplaceType>(
                    ReplaceType::class,
                    Syntax.PROTO_3,
                    NONE
                ) {
                    override fun fromValue(value: Int): ReplaceType? = ReplaceType.fromValue(value)
                }

                /**
                 * Maps 0 to 3 onto constants and returns null otherwise: fromValue(2) gives IMAGE
                 * and fromValue(7) gives null.
                 */
                @JvmStatic fun fromValue(value: Int): ReplaceType? = when (value) {
                    0 -> NONE
                    1 -> TEXT
                    2 -> IMAGE
                    3 -> FILTER_REPLACEMENT
                    else -> null
                }
            }
        }
    }
}

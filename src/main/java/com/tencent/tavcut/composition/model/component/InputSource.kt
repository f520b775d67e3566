/*
 * Models one input source as a proto3 message with thirteen tagged fields, plus a nested Event
 * message that holds five packed integer lists, and binds both to the Wire runtime. Bytes come in
 * through each companion ADAPTER's decode, which fills local variables tag by tag and then calls
 * the constructor. encode and encodedSize walk the same fields in tag order and must agree byte
 * for byte. Builder and newBuilder move between the immutable message and a mutable form, while
 * copy rebuilds an instance with chosen fields replaced. CREATOR lets Android parcel both types,
 * and it uses the same ADAPTER for the bytes.
 */
package com.tencent.tavcut.composition.model.component

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable value: every property is a val, list properties hold immutable copies, and
 * unrecognised bytes travel as a ByteString. The scalar and message fields use OMIT_IDENTITY, so a
 * field holding its default ("", 0 or null) is not written and reads back as that same default. An
 * explicit loopCount of 0 therefore cannot be told apart from an absent one after a round trip.
 */
class InputSource(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val key: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val type: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val path: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val label: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.tencent.tavcut.composition.model.component.TimeRange#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val timeRange: TimeRange? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val loopCount: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.tencent.tavcut.composition.model.component.InputSource${'$'}Event#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val events: Event? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val inputKey: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val timeStretchMode: Int = 0,
    @field:WireField(
        tag = 10,
        adapter = "com.tencent.tavcut.composition.model.component.Rect#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val clipRect: Rect? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.tencent.tavcut.composition.model.component.PostEffectOptions#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val postEffectOptions: PostEffectOptions? = null,
    matrix: List<Float> = emptyList(),
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    @JvmField
    val inputType: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<InputSource, InputSource.Builder>(ADAPTER, unknownFields) {
    // matrix is a plain constructor parameter, so its WireField annotation sits on this body
    // property, which stores the list after passing it through immutableCopyOf. Tag 12 is PACKED,
    // unlike the OMIT_IDENTITY scalars.
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.PACKED
    )
    @JvmField
    val matrix: List<Float> = immutableCopyOf("matrix", matrix)

    // Hands the current values to a fresh Builder. The matrix reference is shared, which is
    // harmless because the property already holds an immutable copy. Unknown fields are carried
    // over, so calling build() on the untouched builder yields a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.type = type
        builder.path = path
        builder.label = label
        builder.timeRange = timeRange
        builder.loopCount = loopCount
        builder.events = events
        builder.inputKey = inputKey
        builder.timeStretchMode = timeStretchMode
        builder.clipRect = clipRect
        builder.postEffectOptions = postEffectOptions
        builder.matrix = matrix
        builder.inputType = inputType
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares unknownFields before any declared field, so two messages with identical fields but
    // different unrecognised bytes are unequal. Nested messages compare through their own equals.
    // matrix compares element by element in order, so [1.0, 0.0] differs from [0.0, 1.0].
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is InputSource) {
            return false
        }
        if (unknownFields != other.unknownFields) {
            return false
        }
        if (key != other.key) {
            return false
        }

        if (type != other.type) {
            return false
        }

        if (path != other.path) {
            return false
        }

        if (label != other.label) {
            return false
        }

        if (timeRange != other.timeRange) {
            return false
        }
        if (loopCount != other.loopCount) {
            return false
        }
        if (events != other.events) {
            return false
        }
        if (inputKey != other.inputKey) {
            return false
        }
        if (timeStretchMode != other.timeStretchMode) {
            return false
        }
        if (clipRect != other.clipRect) {
            return false
        }
        if (postEffectOptions != other.postEffectOptions) {
            return false
        }
        if (matrix != other.matrix) {
            return false
        }
        if (inputType != other.inputType) {
            return false
        }
        return true
    }

    // Computes the hash once and caches it in the base class field, where 0 means "not yet
    // computed". A message whose hash happens to be exactly 0 is recomputed on every call, but it
    // still returns the same value. Each step multiplies the running total by 37 before adding the
    // next field, so the order of the terms matters. A null nested message adds 0.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + key.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + path.hashCode()
            result = result * 37 + label.hashCode()
            result = result * 37 + (timeRange?.hashCode() ?: 0)
            result = result * 37 + loopCount
            result = result * 37 + (events?.hashCode() ?: 0)
            result = result * 37 + inputKey.hashCode()
            result = result * 37 + timeStretchMode
            result = result * 37 + (clipRect?.hashCode() ?: 0)
            result = result * 37 + (postEffectOptions?.hashCode() ?: 0)
            result = result * 37 + matrix.hashCode()
            result = result * 37 + inputType.hashCode()
            super.hashCode = result
        }
        return result
    }

    // String and int fields are always listed, even when empty or zero, and strings go through
    // sanitize first. Nested messages appear only when non-null, and matrix appears only when
    // non-empty. The output therefore never shows "timeRange=null".
    override fun toString(): String {
        val arrayList = mutableListOf<String>()
        arrayList.add("key=${sanitize(key)}")
        arrayList.add("type=${sanitize(type)}")
        arrayList.add("path=${sanitize(path)}")
        arrayList.add("label=${sanitize(label)}")
        if (timeRange != null) {
            arrayList.add("timeRange=$timeRange")
        }
        arrayList.add("loopCount=$loopCount")
        if (events != null) {
            arrayList.add("events=$events")
        }
        arrayList.add("inputKey=${sanitize(inputKey)}")
        arrayList.add("timeStretchMode=$timeStretchMode")
        if (clipRect != null) {
            arrayList.add("clipRect=$clipRect")
        }
        if (postEffectOptions != null) {
            arrayList.add("postEffectOptions=$postEffectOptions")
        }
        if (matrix.isNotEmpty()) {
            arrayList.add("matrix=$matrix")
        }
        arrayList.add("inputType=${sanitize(inputType)}")
        return arrayList.joinToString(
            separator = ", ",
            prefix = "InputSource{",
            postfix = "}"
        )
    }

    // Builds through the primary constructor, so a supplied matrix is copied again by
    // immutableCopyOf. If unknownFields is left out, the current bytes are kept; pass
    // ByteString.EMPTY to drop them, as redact does.
    fun copy(
        key: String = this.key,
        type: String = this.type,
        path: String = this.path,
        label: String = this.label,
        timeRange: TimeRange? = this.timeRange,
        loopCount: Int = this.loopCount,
        events: Event? = this.events,
        inputKey: String = this.inputKey,
        timeStretchMode: Int = this.timeStretchMode,
        clipRect: Rect? = this.clipRect,
        postEffectOptions: PostEffectOptions? = this.postEffectOptions,
        matrix: List<Float> = this.matrix,
        inputType: String = this.inputType,
        unknownFields: ByteString = this.unknownFields
    ): InputSource = InputSource(
        key,
        type,
        path,
        label,
        timeRange,
        loopCount,
        events,
        inputKey,
        timeStretchMode,
        clipRect,
        postEffectOptions,
        matrix,
        inputType,
        unknownFields
    )

    // Setting the @JvmField properties directly skips the checkElementsNotNull call made in matrix().
    // build() still passes the list through the constructor.
    class Builder : Message.Builder<InputSource, Builder>() {
        // These defaults mirror the constructor's, so build() with nothing set gives a message
        // equal to InputSource() unless unknown fields were added to the builder.
        @JvmField
        var key: String = ""
        @JvmField
        var type: String = ""
        @JvmField
        var path: String = ""
        @JvmField
        var label: String = ""
        @JvmField
        var timeRange: TimeRange? = null
        @JvmField
        var loopCount: Int = 0
        @JvmField
        var events: Event? = null
        @JvmField
        var inputKey: String = ""
        @JvmField
        var timeStretchMode: Int = 0
        @JvmField
        var clipRect: Rect? = null
        @JvmField
        var postEffectOptions: PostEffectOptions? = null
        @JvmField
        var matrix: List<Float> = emptyList()
        @JvmField
        var inputType: String = ""

        // Each setter assigns its value and returns this for chaining. None of them validates its
        // argument, so an empty string or a 0 set here is simply omitted when the message is
        // encoded.
        fun key(key: String): Builder {
            this.key = key
            return this
        }

        fun type(type: String): Builder {
            this.type = type
            return this
        }

        fun path(path: String): Builder {
            this.path = path
            return this
        }

        fun label(label: String): Builder {
            this.label = label
            return this
        }

        fun timeRange(timeRange: TimeRange?): Builder {
            this.timeRange = timeRange
            return this
        }

        fun loopCount(loopCount: Int): Builder {
            this.loopCount = loopCount
            return this
        }

        fun events(events: Event?): Builder {
            this.events = events
            return this
        }

        fun inputKey(inputKey: String): Builder {
            this.inputKey = inputKey
            return this
        }

        fun timeStretchMode(timeStretchMode: Int): Builder {
            this.timeStretchMode = timeStretchMode
            return this
        }

        fun clipRect(clipRect: Rect?): Builder {
            this.clipRect = clipRect
            return this
        }

        fun postEffectOptions(postEffectOptions: PostEffectOptions?): Builder {
            this.postEffectOptions = postEffectOptions
            return this
        }

        // checkElementsNotNull rejects a list that contains null. Such a list can only come from
        // Java callers, since the Kotlin type forbids null elements. The list itself is stored,
        // not a copy.
        fun matrix(matrix: List<Float>): Builder {
            checkElementsNotNull(matrix)
            this.matrix = matrix
            return this
        }

        fun inputType(inputType: String): Builder {
            this.inputType = inputType
            return this
        }

        // buildUnknownFields supplies the bytes added through addUnknownFields, which includes
        // those that newBuilder carried over.
        override fun build(): InputSource = InputSource(
            key,
            type,
            path,
            label,
            timeRange,
            loopCount,
            events,
            inputKey,
            timeStretchMode,
            clipRect,
            postEffectOptions,
            matrix,
            inputType,
            buildUnknownFields()
        )
    }

    // Nested message of five independent repeated int32 lists, each packed on the wire and stored
    // as an immutable copy. It has no scalar fields, so an Event whose lists are all empty encodes
    // to nothing but its unknown fields.
    class Event(
        DefalutTrail: List<Int> = emptyList(),
        HighlightValueTrail: List<Int> = emptyList(),
        DrumTrail: List<Int> = emptyList(),
        SlowRhythmTrail: List<Int> = emptyList(),
        StartValueTrail: List<Int> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Event, Event.Builder>(ADAPTER, unknownFields) {
        /**
         * Like matrix, each list is declared in the class body so the constructor argument can
         * pass through immutableCopyOf. Tags 1 to 5 all use the packed INT32 adapter.
         */
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.PACKED
        )
        @JvmField
        val DefalutTrail: List<Int> = immutableCopyOf("DefalutTrail", DefalutTrail)

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.PACKED
        )
        @JvmField
        val HighlightValueTrail: List<Int> = immutableCopyOf("HighlightValueTrail", HighlightValueTrail)

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.PACKED
        )
        @JvmField
        val DrumTrail: List<Int> = immutableCopyOf("DrumTrail", DrumTrail)

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.PACKED
        )
        @JvmField
        val SlowRhythmTrail: List<Int> = immutableCopyOf("SlowRhythmTrail", SlowRhythmTrail)

        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.PACKED
        )
        @JvmField
        val StartValueTrail: List<Int> = immutableCopyOf("StartValueTrail", StartValueTrail)

        /**
         * Shares the five immutable lists with the new Builder and carries over the unknown
         * fields, so build() reproduces an equal Event.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.DefalutTrail = DefalutTrail
            builder.HighlightValueTrail = HighlightValueTrail
            builder.DrumTrail = DrumTrail
            builder.SlowRhythmTrail = SlowRhythmTrail
            builder.StartValueTrail = StartValueTrail
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Follows the same order as InputSource.equals: unknown bytes first, then each list in tag
         * order. Lists with equal content compare equal whatever their concrete class.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Event) return false
            if (unknownFields != other.unknownFields) return false
            if (DefalutTrail != other.DefalutTrail) return false
            if (HighlightValueTrail != other.HighlightValueTrail) return false
            if (DrumTrail != other.DrumTrail) return false
            if (SlowRhythmTrail != other.SlowRhythmTrail) return false
            if (StartValueTrail != other.StartValueTrail) return false
            return true
        }

        /**
         * Uses the same cache-on-first-call scheme as InputSource.hashCode, with 0 meaning not yet
         * computed and 37 as the multiplier.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + DefalutTrail.hashCode()
                result = result * 37 + HighlightValueTrail.hashCode()
                result = result * 37 + DrumTrail.hashCode()
                result = result * 37 + SlowRhythmTrail.hashCode()
                result = result * 37 + StartValueTrail.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Every list is omitted when empty, so an Event with no elements prints as "Event{}".
         */
        override fun toString(): String {
            val arrayList = mutableListOf<String>()
            if (DefalutTrail.isNotEmpty()) arrayList.add("DefalutTrail=$DefalutTrail")
            if (HighlightValueTrail.isNotEmpty()) arrayList.add("HighlightValueTrail=$HighlightValueTrail")
            if (DrumTrail.isNotEmpty()) arrayList.add("DrumTrail=$DrumTrail")
            if (SlowRhythmTrail.isNotEmpty()) arrayList.add("SlowRhythmTrail=$SlowRhythmTrail")
            if (StartValueTrail.isNotEmpty()) arrayList.add("StartValueTrail=$StartValueTrail")
            return arrayList.joinToString(
                separator = ", ",
                prefix = "Event{",
                postfix = "}"
            )
        }

        /**
         * Each list goes back through the constructor and is copied again. Leaving unknownFields
         * out keeps the current bytes.
         */
        fun copy(
            DefalutTrail: List<Int> = this.DefalutTrail,
            HighlightValueTrail: List<Int> = this.HighlightValueTrail,
            DrumTrail: List<Int> = this.DrumTrail,
            SlowRhythmTrail: List<Int> = this.SlowRhythmTrail,
            StartValueTrail: List<Int> = this.StartValueTrail,
            unknownFields: ByteString = this.unknownFields
        ): Event = Event(
            DefalutTrail,
            HighlightValueTrail,
            DrumTrail,
            SlowRhythmTrail,
            StartValueTrail,
            unknownFields
        )

        companion object {
            // LENGTH_DELIMITED means that when InputSource embeds an Event under tag 7, it is
            // written as a tag, a length varint taken from encodedSize, and then the bytes from
            // encode. The type URL names it publisher.InputSource.Event.
            @JvmField
            val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
                FieldEncoding.LENGTH_DELIMITED, Event::class,
                "type.googleapis.com/publisher.InputSource.Event", Syntax.PROTO_3, null
            ) {
                // A packed list costs one tag byte, a length varint and the varints of its
                // elements, and an empty list adds nothing. For example, DefalutTrail [1, 300]
                // costs 1 + 1 + (1 + 2) = 5 bytes, because 300 needs two varint bytes. A negative
                // element such as -1 takes ten bytes, since int32 values are sign-extended.
                override fun encodedSize(value: Event): Int {
                    var size = value.unknownFields.size + ProtoAdapter.INT32.asPacked()
                        .encodedSizeWithTag(1, value.DefalutTrail)
                    size += ProtoAdapter.INT32.asPacked()
                        .encodedSizeWithTag(2, value.HighlightValueTrail)
                    size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(3, value.DrumTrail)
                    size += ProtoAdapter.INT32.asPacked()
                        .encodedSizeWithTag(4, value.SlowRhythmTrail)
                    size += ProtoAdapter.INT32.asPacked()
                        .encodedSizeWithTag(5, value.StartValueTrail)
                    return size
                }

                // Writes tags 1 to 5 in ascending order. This must stay in step with encodedSize,
                // because the length prefix a caller writes for this message comes from that size.
                override fun encode(writer: ProtoWriter, value: Event) {
                    ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 1, value.DefalutTrail)
                    ProtoAdapter.INT32.asPacked()
                        .encodeWithTag(writer, 2, value.HighlightValueTrail)
                    ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 3, value.DrumTrail)
                    ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 4, value.SlowRhythmTrail)
                    ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 5, value.StartValueTrail)
                    // appends the unknown fields as raw bytes
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): Event {
                    // Fresh ArrayLists are created on every call, so no decoded state carries over
                    // from one message to the next.
                    val DefalutTrail: MutableList<Int> = ArrayList()
                    val HighlightValueTrail: MutableList<Int> = ArrayList()
                    val DrumTrail: MutableList<Int> = ArrayList()
                    val SlowRhythmTrail: MutableList<Int> = ArrayList()
                    val StartValueTrail: MutableList<Int> = ArrayList()
                    // starts the message; the token later yields the unknown fields
                    val token = reader.beginMessage()
                    // Each pass consumes one field. ProtoReader presents a packed list as the same
                    // tag once per element, so packed and unpacked encodings of a list decode
                    // alike.
                    while (true) {
                        // next field tag, -1 at the end of the message
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            // Elements are appended in the order read, so a list split across
                            // several tag-1 records is concatenated: [1, 2] followed by [3] yields
                            // [1, 2, 3].
                            1 -> DefalutTrail.add(ProtoAdapter.INT32.decode(reader))
                            2 -> HighlightValueTrail.add(ProtoAdapter.INT32.decode(reader))
                            3 -> DrumTrail.add(ProtoAdapter.INT32.decode(reader))
                            4 -> SlowRhythmTrail.add(ProtoAdapter.INT32.decode(reader))
                            5 -> StartValueTrail.add(ProtoAdapter.INT32.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable ArrayLists are passed in, and each goes through immutableCopyOf in
                    // the property initializers.
                    return Event(
                        DefalutTrail = DefalutTrail,
                        HighlightValueTrail = HighlightValueTrail,
                        DrumTrail = DrumTrail,
                        SlowRhythmTrail = SlowRhythmTrail,
                        StartValueTrail = StartValueTrail,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Event declares no redacted fields, so redaction only drops the unknown bytes and
                // keeps all five lists.
                override fun redact(value: Event): Event =
                    value.copy(unknownFields = ByteString.EMPTY)
            }

            // The creator rebuilds an Event by decoding the parcel's bytes with ADAPTER, so
            // parcelling preserves exactly what encode writes.
            @JvmField
            val CREATOR: Parcelable.Creator<Event> =
                AndroidMessage.newCreator(ADAPTER)
            // Fixed version for Java serialization of the message.
            const val serialVersionUID: Long = 0L
        }

        /**
         * Mutable counterpart of Event. The five lists default to empty and can be set directly or
         * through the checking setters below.
         */
        class Builder : Message.Builder<Event, Builder>() {
            @JvmField
            var DefalutTrail: List<Int> = emptyList()
            @JvmField
            var HighlightValueTrail: List<Int> = emptyList()
            @JvmField
            var DrumTrail: List<Int> = emptyList()
            @JvmField
            var SlowRhythmTrail: List<Int> = emptyList()
            @JvmField
            var StartValueTrail: List<Int> = emptyList()

            /**
             * The caller's list is stored by reference, so changes the caller makes to it before
             * build() are seen by build().
             */
            fun DefalutTrail(DefalutTrail: List<Int>): Builder {
                checkElementsNotNull(DefalutTrail)
                this.DefalutTrail = DefalutTrail
                return this
            }

            fun HighlightValueTrail(HighlightValueTrail: List<Int>): Builder {
                checkElementsNotNull(HighlightValueTrail)
                this.HighlightValueTrail = HighlightValueTrail
                return this
            }

            fun DrumTrail(DrumTrail: List<Int>): Builder {
                checkElementsNotNull(DrumTrail)
                this.DrumTrail = DrumTrail
                return this
            }

            fun SlowRhythmTrail(SlowRhythmTrail: List<Int>): Builder {
                checkElementsNotNull(SlowRhythmTrail)
                this.SlowRhythmTrail = SlowRhythmTrail
                return this
            }

            fun StartValueTrail(StartValueTrail: List<Int>): Builder {
                checkElementsNotNull(StartValueTrail)
                this.StartValueTrail = StartValueTrail
                return this
            }

            /**
             * The constructor passes every list through immutableCopyOf again, whichever way it was
             * set.
             */
            override fun build(): Event {
                return Event(
                    DefalutTrail,
                    HighlightValueTrail,
                    DrumTrail,
                    SlowRhythmTrail,
                    StartValueTrail,
                    buildUnknownFields()
                )
            }
        }
    }

    companion object {
        /**
         * Adapter for the outer message, registered under the type URL publisher.InputSource with
         * proto3 syntax. decode, encode, encodedSize and redact all go through this single object.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<InputSource> = object : ProtoAdapter<InputSource>(
            FieldEncoding.LENGTH_DELIMITED,
            InputSource::class,
            "type.googleapis.com/publisher.InputSource",
            Syntax.PROTO_3,
            null
        ) {
            // Uses the same skip conditions as encode, field by field. For example, key "ab" costs
            // 1 tag byte + 1 length byte + 2 = 4 bytes. loopCount 3 costs 2 bytes, while loopCount
            // -1 costs 11 bytes, since a negative int32 becomes a ten-byte varint.
            override fun encodedSize(value: InputSource): Int {
                // Starts from the raw unknown bytes, because encode appends them unchanged after
                // the known fields.
                var size = value.unknownFields.size
                if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
                if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
                if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.label)
                if (value.timeRange != null) size += TimeRange.ADAPTER.encodedSizeWithTag(5, value.timeRange)
                if (value.loopCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.loopCount)
                // A nested message costs its tag, a length varint and the nested adapter's
                // encodedSize. A non-null but empty Event still adds 2 bytes here.
                if (value.events != null) size += Event.ADAPTER.encodedSizeWithTag(7, value.events)
                if (value.inputKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.inputKey)
                if (value.timeStretchMode != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.timeStretchMode)
                if (value.clipRect != null) size += Rect.ADAPTER.encodedSizeWithTag(10, value.clipRect)
                if (value.postEffectOptions != null) size += PostEffectOptions.ADAPTER.encodedSizeWithTag(11, value.postEffectOptions)
                // No emptiness test is needed here, because the packed adapter returns 0 for an
                // empty list. Nine floats, for instance, cost 1 + 1 + 9 × 4 = 38 bytes.
                size += ProtoAdapter.FLOAT.asPacked().encodedSizeWithTag(12, value.matrix)
                if (value.inputType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.inputType)
                return size
            }

            // Writes fields in ascending tag order and skips defaults using the same tests as
            // encodedSize. Changing one condition without the other makes any length prefix
            // computed from encodedSize disagree with the bytes written.
            override fun encode(writer: ProtoWriter, value: InputSource) {
                if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
                if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.label)
                if (value.timeRange != null) TimeRange.ADAPTER.encodeWithTag(writer, 5, value.timeRange)
                if (value.loopCount != 0)
                    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.loopCount)
                if (value.events != null)
                    Event.ADAPTER.encodeWithTag(writer, 7, value.events)
                if (value.inputKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.inputKey)
                if (value.timeStretchMode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.timeStretchMode)
                if (value.clipRect != null)
                    Rect.ADAPTER.encodeWithTag(writer, 10, value.clipRect)
                if (value.postEffectOptions != null) PostEffectOptions.ADAPTER.encodeWithTag(writer, 11, value.postEffectOptions)
                // An empty matrix writes nothing, matching the zero that encodedSize reports for
                // it.
                ProtoAdapter.FLOAT.asPacked().encodeWithTag(writer, 12, value.matrix)
                if (value.inputType != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.inputType)
                // appends the unknown fields as raw bytes
                writer.writeBytes(value.unknownFields)
            }


            override fun decode(reader: ProtoReader): InputSource {
                // The strings start as "" and are typed nullable only so orEmpty can be applied at
                // the end. A field missing from the input keeps its default, and nested messages
                // stay null unless their tag appears.
                var key: String? = ""
                var type: String? = ""
                var path: String? = ""
                var label: String? = ""
                var timeRange: TimeRange? = null
                var loopCount = 0
                var events: Event? = null
                var inputKey: String? = ""
                var timeStretchMode = 0
                var clipRect: Rect? = null
                var postEffectOptions: PostEffectOptions? = null
                // Collects the matrix elements as they arrive; the constructor then copies this
                // list into an immutable one.
                var matrix = mutableListOf<Float>()
                var inputType: String? = ""
                // starts the message; the token later yields the unknown fields
                val token = reader.beginMessage()
                // Tags outside 1..13 go back to the reader so they are kept and returned by
                // reader.endMessageAndGetUnknownFields(token). encode then writes them after all known fields.
                while (true) {
                    // next field tag, -1 at the end of the message
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Singular fields are assigned rather than merged, so when a tag repeats,
                        // the last value read is kept.
                        1 -> key = ProtoAdapter.STRING.decode(reader)
                        2 -> type = ProtoAdapter.STRING.decode(reader)
                        3 -> path = ProtoAdapter.STRING.decode(reader)
                        4 -> label = ProtoAdapter.STRING.decode(reader)
                        // The nested adapter reads only the length-delimited bytes of this field
                        // and keeps its own unknown fields separate from this message's.
                        5 -> timeRange = TimeRange.ADAPTER.decode(reader)
                        6 -> loopCount = ProtoAdapter.INT32.decode(reader)
                        7 -> events = Event.ADAPTER.decode(reader)
                        8 -> inputKey = ProtoAdapter.STRING.decode(reader)
                        9 -> timeStretchMode = ProtoAdapter.INT32.decode(reader)
                        10 -> clipRect = Rect.ADAPTER.decode(reader)
                        11 -> postEffectOptions = PostEffectOptions.ADAPTER.decode(reader)
                        // Adds one float per pass, so elements from several tag-12 records
                        // accumulate in the order read.
                        12 -> matrix.add(ProtoAdapter.FLOAT.decode(reader))
                        13 -> inputType = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unknown fields can be collected only after the loop, using the token from
                // beginMessage. The nullable strings are turned back into non-null values with
                // orEmpty.
                return InputSource(
                    key = key.orEmpty(),
                    type = type.orEmpty(),
                    path = path.orEmpty(),
                    label = label.orEmpty(),
                    timeRange = timeRange,
                    loopCount = loopCount,
                    events = events,
                    inputKey = inputKey.orEmpty(),
                    timeStretchMode = timeStretchMode,
                    clipRect = clipRect,
                    postEffectOptions = postEffectOptions,
                    matrix = matrix,
                    inputType = inputType.orEmpty(),
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Recurses into each non-null nested message through its own adapter and drops the
            // unknown fields. String, int and matrix values are kept because no field here is
            // marked redacted.
            override fun redact(value: InputSource): InputSource = value.copy(
                timeRange = value.timeRange?.let { TimeRange.ADAPTER.redact(it) },
                events = value.events?.let { Event.ADAPTER.redact(it) },
                clipRect = value.clipRect?.let { Rect.ADAPTER.redact(it) },
                postEffectOptions = value.postEffectOptions?.let { PostEffectOptions.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixed version for Java serialization of the message.
         */
        const val serialVersionUID: Long = 0L

        /**
         * The creator decodes parcelled bytes with ADAPTER, so a parcel round trip keeps unknown
         * fields just as the binary form does.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InputSource> =
            AndroidMessage.newCreator(ADAPTER)
    }
}

/*
 * Holds nine integer alignment settings as an immutable proto3 message that the Wire library can
 * serialize and Android can pass through a Parcel. Callers build instances directly, with copy, or
 * through the mutable Builder, which newBuilder fills from an existing message. The companion
 * ADAPTER converts between instances and wire bytes. decode collects tags into local variables and
 * then creates one immutable instance. encode and encodedSize skip every field equal to zero and
 * append any bytes the decoder did not recognise, so tags this class does not know still survive a
 * round trip. The hash is computed lazily and cached on the instance.
 */
package com.tencent.videocut.model

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

/**
 * Every field defaults to 0, and OMIT_IDENTITY means a zero value is never written to the wire. A
 * field left unset and one set to 0 therefore decode to the same thing. unknownFields keeps the
 * raw bytes of any tag outside 1..9.
 */
class AlignRule(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY
        )
        public val bindRule: Int = 0,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY
        )
        public val sketchRule: Int = 0,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY
        )
        public val moveRule: Int = 0,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY
        )
        public val scaleRule: Int = 0,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY
        )
        public val splitRule: Int = 0,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY
        )
        public val lenRule: Int = 0,
        @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY
        )
        public val wrapRule: Int = 0,
        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY
        )
        public val removeRule: Int = 0,
        @field:WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY
        )
        public val freezeRule: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY
) : com.squareup.wire.AndroidMessage<AlignRule, AlignRule.Builder>(ADAPTER, unknownFields) {
    // Each default argument reads the current value, so copy(moveRule = 2) changes only moveRule
    // and keeps the other eight fields and the unknown bytes.
    public fun copy(
            bindRule: Int = this.bindRule,
            sketchRule: Int = this.sketchRule,
            moveRule: Int = this.moveRule,
            scaleRule: Int = this.scaleRule,
            splitRule: Int = this.splitRule,
            lenRule: Int = this.lenRule,
            wrapRule: Int = this.wrapRule,
            removeRule: Int = this.removeRule,
            freezeRule: Int = this.freezeRule,
            unknownFields: ByteString = this.unknownFields
    ): AlignRule = AlignRule(bindRule, sketchRule, moveRule, scaleRule, splitRule, lenRule,
            wrapRule, removeRule, freezeRule, unknownFields)

    // The new Builder gets its own copy of every value, so changing it never alters this instance.
    // A later build() creates a separate message.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.bindRule = bindRule
        builder.sketchRule = sketchRule
        builder.moveRule = moveRule
        builder.scaleRule = scaleRule
        builder.splitRule = splitRule
        builder.lenRule = lenRule
        builder.wrapRule = wrapRule
        builder.removeRule = removeRule
        builder.freezeRule = freezeRule
        // Without this line, a message rebuilt from this Builder would lose any tags the class
        // does not recognise.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown bytes take part in the comparison, so two messages with identical rule values but
    // different unrecognised tags are not equal. This matches hashCode, which also mixes in
    // unknownFields.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AlignRule) return false
        if (unknownFields != other.unknownFields) return false
        if (bindRule != other.bindRule) return false
        if (sketchRule != other.sketchRule) return false
        if (moveRule != other.moveRule) return false
        if (scaleRule != other.scaleRule) return false
        if (splitRule != other.splitRule) return false
        if (lenRule != other.lenRule) return false
        if (wrapRule != other.wrapRule) return false
        if (removeRule != other.removeRule) return false
        if (freezeRule != other.freezeRule) return false
        return true
    }

    public override fun hashCode(): Int {
        // hashCode is the cache field inherited from the message base class, and 0 means not yet
        // computed. If the real hash happens to be 0, it is simply recomputed on each call. Each
        // step multiplies by 37 before adding the next field, so order matters. For example,
        // bindRule=1 contributes 37^8 to the result while sketchRule=1 contributes only 37^7. Int
        // overflow wraps silently.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bindRule
            result = result * 37 + sketchRule
            result = result * 37 + moveRule
            result = result * 37 + scaleRule
            result = result * 37 + splitRule
            result = result * 37 + lenRule
            result = result * 37 + wrapRule
            result = result * 37 + removeRule
            result = result * 37 + freezeRule
            hashCode = result
        }
        return result
    }

    // All nine values are printed, zeros included, while unknownFields is left out. A default
    // instance prints as AlignRule{bindRule=0, sketchRule=0, …, freezeRule=0}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """bindRule=$bindRule"""
        result += """sketchRule=$sketchRule"""
        result += """moveRule=$moveRule"""
        result += """scaleRule=$scaleRule"""
        result += """splitRule=$splitRule"""
        result += """lenRule=$lenRule"""
        result += """wrapRule=$wrapRule"""
        result += """removeRule=$removeRule"""
        result += """freezeRule=$freezeRule"""
        return result.joinToString(prefix = "AlignRule{", separator = ", ", postfix = "}")
    }

    // This is the mutable counterpart of the message. Its fields are @JvmField so Java code can
    // assign them directly. Values not set stay 0, just like the constructor defaults.
    public class Builder : Message.Builder<AlignRule, Builder>() {
        @JvmField
        public var bindRule: Int = 0

        @JvmField
        public var sketchRule: Int = 0

        @JvmField
        public var moveRule: Int = 0

        @JvmField
        public var scaleRule: Int = 0

        @JvmField
        public var splitRule: Int = 0

        @JvmField
        public var lenRule: Int = 0

        @JvmField
        public var wrapRule: Int = 0

        @JvmField
        public var removeRule: Int = 0

        @JvmField
        public var freezeRule: Int = 0

        /**
         * Each setter returns the same Builder through apply, so calls can be chained, for example
         * Builder().moveRule(1).scaleRule(2).build().
         */
        public fun bindRule(bindRule: Int): Builder = apply {
            this.bindRule = bindRule
        }

        public fun sketchRule(sketchRule: Int): Builder = apply {
            this.sketchRule = sketchRule
        }

        public fun moveRule(moveRule: Int): Builder = apply {
            this.moveRule = moveRule
        }

        public fun scaleRule(scaleRule: Int): Builder = apply {
            this.scaleRule = scaleRule
        }

        public fun splitRule(splitRule: Int): Builder = apply {
            this.splitRule = splitRule
        }

        public fun lenRule(lenRule: Int): Builder = apply {
            this.lenRule = lenRule
        }

        public fun wrapRule(wrapRule: Int): Builder = apply {
            this.wrapRule = wrapRule
        }

        public fun removeRule(removeRule: Int): Builder = apply {
            this.removeRule = removeRule
        }

        public fun freezeRule(freezeRule: Int): Builder = apply {
            this.freezeRule = freezeRule
        }

        /**
         * buildUnknownFields returns whatever addUnknownFields collected, so unknown tags copied
         * in by newBuilder reach the new message.
         */
        public override fun build(): AlignRule = AlignRule(
                bindRule = bindRule,
                sketchRule = sketchRule,
                moveRule = moveRule,
                scaleRule = scaleRule,
                splitRule = splitRule,
                lenRule = lenRule,
                wrapRule = wrapRule,
                removeRule = removeRule,
                freezeRule = freezeRule,
                unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * The encoding is LENGTH_DELIMITED because a message is embedded in others as a
         * length-prefixed byte block. The type URL and PROTO_3 syntax describe this message to
         * Wire.
         */
        @JvmField
        public val ADAPTER: com.squareup.wire.ProtoAdapter<AlignRule> = object :
                com.squareup.wire.ProtoAdapter<AlignRule>(
                        FieldEncoding.LENGTH_DELIMITED,
                        AlignRule::class,
                        "type.googleapis.com/publisher.AlignRule",
                        Syntax.PROTO_3,
                        null
                ) {
            // The result must match exactly the bytes encode writes, so the same zero checks are
            // repeated here. For example, a message with only bindRule=5 takes 2 bytes: one key
            // byte for tag 1 and one varint byte for 5. A negative int32 is sign-extended to a
            // 10-byte varint under the protobuf standard, so bindRule=-1 takes 11 bytes.
            public override fun encodedSize(value: AlignRule): Int {
                var size = value.unknownFields.size
                if (value.bindRule != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
                        value.bindRule)
                if (value.sketchRule != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                        value.sketchRule)
                if (value.moveRule != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                        value.moveRule)
                if (value.scaleRule != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
                        value.scaleRule)
                if (value.splitRule != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
                        value.splitRule)
                if (value.lenRule != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
                        value.lenRule)
                if (value.wrapRule != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7,
                        value.wrapRule)
                if (value.removeRule != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8,
                        value.removeRule)
                if (value.freezeRule != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(9,
                        value.freezeRule)
                return size
            }

            // Fields are written in tag order 1 through 9, and the unknown bytes always come last.
            // A decoded message with interleaved unknown tags is therefore re-encoded in a
            // different byte order, but with the same content.
            public override fun encode(writer: ProtoWriter, value: AlignRule) {
                if (value.bindRule != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.bindRule)
                if (value.sketchRule != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.sketchRule)
                if (value.moveRule != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.moveRule)
                if (value.scaleRule != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.scaleRule)
                if (value.splitRule != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.splitRule)
                if (value.lenRule != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.lenRule)
                if (value.wrapRule != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.wrapRule)
                if (value.removeRule != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.removeRule)
                if (value.freezeRule != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.freezeRule)
                writer.writeBytes(value.unknownFields)
            }

            // The locals start at 0, so any tag missing from the input leaves its field at 0. If a
            // tag appears more than once, the last value read overwrites the earlier ones.
            public override fun decode(reader: ProtoReader): AlignRule {
                var bindRule = 0
                var sketchRule = 0
                var moveRule = 0
                var scaleRule = 0
                var splitRule = 0
                var lenRule = 0
                var wrapRule = 0
                var removeRule = 0
                var freezeRule = 0
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields when
                // the loop ends. That pairing closes this message's bounds and returns the unknown
                // bytes gathered by readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up, which is the only
                    // way out of this loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> bindRule = ProtoAdapter.INT32.decode(reader)
                        2 -> sketchRule = ProtoAdapter.INT32.decode(reader)
                        3 -> moveRule = ProtoAdapter.INT32.decode(reader)
                        4 -> scaleRule = ProtoAdapter.INT32.decode(reader)
                        5 -> splitRule = ProtoAdapter.INT32.decode(reader)
                        6 -> lenRule = ProtoAdapter.INT32.decode(reader)
                        7 -> wrapRule = ProtoAdapter.INT32.decode(reader)
                        8 -> removeRule = ProtoAdapter.INT32.decode(reader)
                        9 -> freezeRule = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AlignRule(
                        bindRule = bindRule,
                        sketchRule = sketchRule,
                        moveRule = moveRule,
                        scaleRule = scaleRule,
                        splitRule = splitRule,
                        lenRule = lenRule,
                        wrapRule = wrapRule,
                        removeRule = removeRule,
                        freezeRule = freezeRule,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are removed. None of the nine rule fields is marked as
            // redacted, so their values are kept.
            public override fun redact(value: AlignRule): AlignRule = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        const val serialVersionUID: Long = 0L

        /**
         * The creator is built from ADAPTER, so a message read back from a Parcel is decoded by
         * the same code as the decode method above.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<AlignRule> = AndroidMessage.newCreator(ADAPTER)
    }
}

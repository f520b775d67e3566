/*
 * Holds twelve float colour adjustments as an immutable protobuf message and converts it to and
 * from the proto3 wire format through the companion ADAPTER. On the way out, encodedSize and
 * encode apply the same checks, and each writes a value only when it is not 0f. On the way in,
 * decode starts every value at 0f and overwrites it for each tag it meets. Tags the decoder does
 * not recognise are kept as unknownFields, carried through newBuilder, copy and equals, and
 * written back after the known values, so a round trip keeps them. Builder is the mutable
 * counterpart: newBuilder fills it from a model and build turns it back into a new one.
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
import okio.ByteString

/** Colour adjustment values of a filter. */
class ColorFilterModel(
    sharpen: Float = 0f,
    brightness: Float = 0f,
    contrast: Float = 0f,
    hue: Float = 0f,
    highlight: Float = 0f,
    shadow: Float = 0f,
    saturation: Float = 0f,
    colorTemperature: Float = 0f,
    grainSmudge: Float = 0f,
    vibrance: Float = 0f,
    highlightShadow: Float = 0f,
    vignetting: Float = 0f,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ColorFilterModel, ColorFilterModel.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is the field number on the wire. OMIT_IDENTITY makes 0f count as unset, so the value
     * is never written at 0f and an absent tag decodes to 0f. Each of the other eleven float
     * values below follows the same rule under its own tag, from 2 to 12.
     */
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sharpen: Float = sharpen

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val brightness: Float = brightness

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val contrast: Float = contrast

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val hue: Float = hue

    @JvmField
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val highlight: Float = highlight

    @JvmField
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val shadow: Float = shadow

    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val saturation: Float = saturation

    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * colorTemperature sits at tag 8. It keeps the same 0f default as the rest, so a neutral value
     * and a missing one cannot be told apart after decoding.
     */
    val colorTemperature: Float = colorTemperature

    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val grainSmudge: Float = grainSmudge

    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val vibrance: Float = vibrance

    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    val highlightShadow: Float = highlightShadow

    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * Tag 12 is the highest number used here. A new value needs a fresh tag carried through the
     * annotation, encodedSize, encode, decode, newBuilder, equals, hashCode, toString, copy and
     * Builder, or some of these paths will drop it.
     */
    val vignetting: Float = vignetting

    /**
     * Copies every value and the unknown fields into a fresh Builder. Changing one setter and
     * calling build therefore gives a model that differs only in that value.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sharpen = sharpen
        builder.brightness = brightness
        builder.contrast = contrast
        builder.hue = hue
        builder.highlight = highlight
        builder.shadow = shadow
        builder.saturation = saturation
        builder.colorTemperature = colorTemperature
        builder.grainSmudge = grainSmudge
        builder.vibrance = vibrance
        builder.highlightShadow = highlightShadow
        builder.vignetting = vignetting
        // Without this step a rebuilt model would lose the tags that decode could not place.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares the unknown bytes first, then each value in tag order. Two models decoded from
     * inputs that differ only in unrecognised tags are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ColorFilterModel) return false
        if (unknownFields != other.unknownFields) return false
        if (sharpen != other.sharpen) return false
        if (brightness != other.brightness) return false
        if (contrast != other.contrast) return false
        if (hue != other.hue) return false
        if (highlight != other.highlight) return false
        if (shadow != other.shadow) return false
        if (saturation != other.saturation) return false
        if (colorTemperature != other.colorTemperature) return false
        if (grainSmudge != other.grainSmudge) return false
        if (vibrance != other.vibrance) return false
        if (highlightShadow != other.highlightShadow) return false
        if (vignetting != other.vignetting) return false
        return true
    }

    /**
     * The result is cached in the base class field hashCode, where 0 means not yet computed, so a
     * model whose computed hash is 0 recomputes it on each call. Each step multiplies the running
     * value by 37 and adds the next value's hash. With unknown-field hash u and two values a and
     * b, the result would be (u * 37 + a) * 37 + b, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sharpen.hashCode()
            result = result * 37 + brightness.hashCode()
            result = result * 37 + contrast.hashCode()
            result = result * 37 + hue.hashCode()
            result = result * 37 + highlight.hashCode()
            result = result * 37 + shadow.hashCode()
            result = result * 37 + saturation.hashCode()
            result = result * 37 + colorTemperature.hashCode()
            result = result * 37 + grainSmudge.hashCode()
            result = result * 37 + vibrance.hashCode()
            result = result * 37 + highlightShadow.hashCode()
            result = result * 37 + vignetting.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Prints all twelve values, including those at 0f, and leaves out the unknown fields. A model
     * with only brightness 0.5 prints ColorFilterModel{sharpen=0.0, brightness=0.5, ...} with the
     * other ten shown as 0.0.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("sharpen=$sharpen")
        result.add("brightness=$brightness")
        result.add("contrast=$contrast")
        result.add("hue=$hue")
        result.add("highlight=$highlight")
        result.add("shadow=$shadow")
        result.add("saturation=$saturation")
        result.add("colorTemperature=$colorTemperature")
        result.add("grainSmudge=$grainSmudge")
        result.add("vibrance=$vibrance")
        result.add("highlightShadow=$highlightShadow")
        result.add("vignetting=$vignetting")
        return result.joinToString(prefix = "ColorFilterModel{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new model. Any argument left out keeps this model's value, and unknownFields carry
     * over unless replaced, as redact does.
     */
    fun copy(
        sharpen: Float = this.sharpen,
        brightness: Float = this.brightness,
        contrast: Float = this.contrast,
        hue: Float = this.hue,
        highlight: Float = this.highlight,
        shadow: Float = this.shadow,
        saturation: Float = this.saturation,
        colorTemperature: Float = this.colorTemperature,
        grainSmudge: Float = this.grainSmudge,
        vibrance: Float = this.vibrance,
        highlightShadow: Float = this.highlightShadow,
        vignetting: Float = this.vignetting,
        unknownFields: ByteString = this.unknownFields
    ): ColorFilterModel = ColorFilterModel(
        sharpen = sharpen, brightness = brightness, contrast = contrast, hue = hue, highlight = highlight, shadow = shadow, saturation = saturation, colorTemperature = colorTemperature, grainSmudge = grainSmudge, vibrance = vibrance, highlightShadow = highlightShadow, vignetting = vignetting, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        // This single adapter serves the superclass constructor, CREATOR, and every encode and
        // decode of this type. The type URL names the message when it is packed into a protobuf
        // Any, and PROTO_3 selects proto3 rules.
        @JvmField
        val ADAPTER: ProtoAdapter<ColorFilterModel> = object : ProtoAdapter<ColorFilterModel>(
            FieldEncoding.LENGTH_DELIMITED,
            ColorFilterModel::class,
            "type.googleapis.com/publisher.ColorFilterModel",
            Syntax.PROTO_3,
            null
        ) {
            // Must count exactly the bytes encode writes, using the same non-zero checks, because
            // this total becomes the length prefix when the model is nested in another message.
            // Each written float costs 5 bytes: four fixed bytes plus a one-byte key, since even
            // tag 12 gives (12 << 3) | 5 = 101, below 128. A model with only brightness 0.5 sizes
            // to 5 bytes plus its unknown fields.
            override fun encodedSize(value: ColorFilterModel): Int {
                var size = value.unknownFields.size
                if (value.sharpen != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.sharpen)
                if (value.brightness != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.brightness)
                if (value.contrast != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.contrast)
                if (value.hue != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.hue)
                if (value.highlight != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.highlight)
                if (value.shadow != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.shadow)
                if (value.saturation != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.saturation)
                if (value.colorTemperature != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.colorTemperature)
                if (value.grainSmudge != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.grainSmudge)
                if (value.vibrance != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.vibrance)
                if (value.highlightShadow != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.highlightShadow)
                if (value.vignetting != 0f) size += ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.vignetting)
                return size
            }

            // Writes the known values in tag order and appends the raw unknown bytes last. A NaN
            // value is not equal to 0f, so it is written like any other non-zero value.
            override fun encode(writer: ProtoWriter, value: ColorFilterModel) {
                if (value.sharpen != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.sharpen)
                if (value.brightness != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.brightness)
                if (value.contrast != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.contrast)
                if (value.hue != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.hue)
                if (value.highlight != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.highlight)
                if (value.shadow != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.shadow)
                if (value.saturation != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.saturation)
                if (value.colorTemperature != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.colorTemperature)
                if (value.grainSmudge != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.grainSmudge)
                if (value.vibrance != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.vibrance)
                if (value.highlightShadow != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.highlightShadow)
                if (value.vignetting != 0f) ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.vignetting)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts at 0f so that a value encode left out for being zero comes back
            // as 0f. beginMessage returns a token that must be handed to
            // endMessageAndGetUnknownFields once the loop ends.
            override fun decode(reader: ProtoReader): ColorFilterModel {
                var sharpen: Float = 0f
                var brightness: Float = 0f
                var contrast: Float = 0f
                var hue: Float = 0f
                var highlight: Float = 0f
                var shadow: Float = 0f
                var saturation: Float = 0f
                var colorTemperature: Float = 0f
                var grainSmudge: Float = 0f
                var vibrance: Float = 0f
                var highlightShadow: Float = 0f
                var vignetting: Float = 0f
                val unknownFields = reader.beginMessage()
                while (true) {
                    // nextTag yields -1 at the end of this message. If a tag appears twice, the
                    // later value overwrites the earlier one.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> sharpen = ProtoAdapter.FLOAT.decode(reader)
                        2 -> brightness = ProtoAdapter.FLOAT.decode(reader)
                        3 -> contrast = ProtoAdapter.FLOAT.decode(reader)
                        4 -> hue = ProtoAdapter.FLOAT.decode(reader)
                        5 -> highlight = ProtoAdapter.FLOAT.decode(reader)
                        6 -> shadow = ProtoAdapter.FLOAT.decode(reader)
                        7 -> saturation = ProtoAdapter.FLOAT.decode(reader)
                        8 -> colorTemperature = ProtoAdapter.FLOAT.decode(reader)
                        9 -> grainSmudge = ProtoAdapter.FLOAT.decode(reader)
                        10 -> vibrance = ProtoAdapter.FLOAT.decode(reader)
                        11 -> highlightShadow = ProtoAdapter.FLOAT.decode(reader)
                        // Any tag outside 1 to 12 falls to readUnknownField. That call keeps the
                        // tag in the reader so that endMessageAndGetUnknownFields can return it
                        // below.
                        12 -> vignetting = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The bytes gathered for unrecognised tags become the model's unknownFields, so
                // encoding the result writes them back.
                return ColorFilterModel(sharpen = sharpen, brightness = brightness, contrast = contrast, hue = hue, highlight = highlight, shadow = shadow, saturation = saturation, colorTemperature = colorTemperature, grainSmudge = grainSmudge, vibrance = vibrance, highlightShadow = highlightShadow, vignetting = vignetting, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            // Drops only the unknown fields. None of the twelve values is annotated for redaction,
            // so all of them pass through unchanged.
            override fun redact(value: ColorFilterModel): ColorFilterModel = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Lets the model travel through an Android Parcel by turning it into bytes and back with
        // ADAPTER.
        @JvmField
        val CREATOR: Parcelable.Creator<ColorFilterModel> = AndroidMessage.newCreator(ADAPTER)
    }

    class Builder : Message.Builder<ColorFilterModel, Builder>() {
        @JvmField
        var sharpen: Float = 0f

        @JvmField
        var brightness: Float = 0f

        @JvmField
        var contrast: Float = 0f

        @JvmField
        var hue: Float = 0f

        @JvmField
        var highlight: Float = 0f

        @JvmField
        var shadow: Float = 0f

        @JvmField
        var saturation: Float = 0f

        @JvmField
        var colorTemperature: Float = 0f

        @JvmField
        var grainSmudge: Float = 0f

        @JvmField
        var vibrance: Float = 0f

        @JvmField
        var highlightShadow: Float = 0f

        @JvmField
        var vignetting: Float = 0f

        fun sharpen(sharpen: Float) = apply { this.sharpen = sharpen }

        fun brightness(brightness: Float) = apply { this.brightness = brightness }

        fun contrast(contrast: Float) = apply { this.contrast = contrast }

        fun hue(hue: Float) = apply { this.hue = hue }

        fun highlight(highlight: Float) = apply { this.highlight = highlight }

        fun shadow(shadow: Float) = apply { this.shadow = shadow }

        fun saturation(saturation: Float) = apply { this.saturation = saturation }

        fun colorTemperature(colorTemperature: Float) = apply { this.colorTemperature = colorTemperature }

        fun grainSmudge(grainSmudge: Float) = apply { this.grainSmudge = grainSmudge }

        fun vibrance(vibrance: Float) = apply { this.vibrance = vibrance }

        fun highlightShadow(highlightShadow: Float) = apply { this.highlightShadow = highlightShadow }

        fun vignetting(vignetting: Float) = apply { this.vignetting = vignetting }

        /**
         * Takes a snapshot of the current values, so the builder can be changed and built again
         * without touching models already built. buildUnknownFields returns whatever
         * addUnknownFields supplied, such as the bytes newBuilder copied in.
         */
        override fun build(): ColorFilterModel = ColorFilterModel(
            sharpen = sharpen,
            brightness = brightness,
            contrast = contrast,
            hue = hue,
            highlight = highlight,
            shadow = shadow,
            saturation = saturation,
            colorTemperature = colorTemperature,
            grainSmudge = grainSmudge,
            vibrance = vibrance,
            highlightShadow = highlightShadow,
            vignetting = vignetting,
            unknownFields = buildUnknownFields()
        )
    }
}

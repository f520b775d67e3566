/*
 * Wraps a list of KeyFrame messages and a boolean flag as an immutable proto3 Wire message that
 * also keeps unrecognised fields as raw bytes. The list is a repeated field: ADAPTER writes each
 * frame as its own tag-1 record through KeyFrame.ADAPTER and reads the records back in order, so
 * all per-frame encoding and redaction is delegated to KeyFrame. Builder, newBuilder and copy move
 * values in and out of the message, and each of them creates the result through the constructor,
 * where the list passes through immutableCopyOf.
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
import java.io.IOException
import okio.ByteString

class KeyFrameModel(
    frames: List<KeyFrame> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val frequentUpdateFlag: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<KeyFrameModel, KeyFrameModel.Builder>(ADAPTER, unknownFields) {
    /**
     * frames is declared in the class body rather than as a constructor val, so the incoming list
     * goes through immutableCopyOf, labelled with the field name "frames", before being stored.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.tencent.videocut.model.KeyFrame#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val frames: List<KeyFrame> = immutableCopyOf("frames", frames)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.frames = frames
        builder.frequentUpdateFlag = frequentUpdateFlag
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Frame lists compare element by element in order using KeyFrame.equals, and the unknown bytes
     * must match as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KeyFrameModel) return false
        if (unknownFields != other.unknownFields) return false
        return frames == other.frames
                && frequentUpdateFlag == other.frequentUpdateFlag
    }

    /**
     * Cached like KeyFrame.hashCode, with the list hash built from the hash of each frame.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + frames.hashCode()
            result = result * 37 + frequentUpdateFlag.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty frame list is left out of the text, while the flag always appears.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (frames.isNotEmpty()) result += """frames=$frames"""
        result += """frequentUpdateFlag=$frequentUpdateFlag"""
        return result.joinToString(prefix = "KeyFrameModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        frames: List<KeyFrame> = this.frames,
        frequentUpdateFlag: Boolean = this.frequentUpdateFlag,
        unknownFields: ByteString = this.unknownFields
    ): KeyFrameModel = KeyFrameModel(frames, frequentUpdateFlag, unknownFields)

    class Builder : Message.Builder<KeyFrameModel, Builder>() {
        @JvmField
        var frames: List<KeyFrame> = emptyList()

        @JvmField
        var frequentUpdateFlag: Boolean = false

        // checkElementsNotNull rejects a list that contains null before it is stored; assigning
        // the JvmField directly, as newBuilder does, skips that check.
        fun frames(frames: List<KeyFrame>) = apply {
            checkElementsNotNull(frames)
            this.frames = frames
        }

        fun frequentUpdateFlag(frequentUpdateFlag: Boolean) = apply {
            this.frequentUpdateFlag = frequentUpdateFlag
        }

        override fun build(): KeyFrameModel = KeyFrameModel(
            frames = frames,
            frequentUpdateFlag = frequentUpdateFlag,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<KeyFrameModel> = object : ProtoAdapter<KeyFrameModel>(
            FieldEncoding.LENGTH_DELIMITED,
            KeyFrameModel::class,
            "type.googleapis.com/publisher.KeyFrameModel",
            Syntax.PROTO_3,
            null
        ) {
            // The repeated adapter adds one tagged, length-delimited record per frame and nothing
            // for an empty list, so no emptiness check is needed; the flag counts only when true,
            // as one key byte plus one varint byte, 2 bytes.
            override fun encodedSize(value: KeyFrameModel): Int {
                var size = value.unknownFields.size
                size += KeyFrame.ADAPTER.asRepeated().encodedSizeWithTag(1, value.frames)
                if (value.frequentUpdateFlag != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.frequentUpdateFlag)
                return size
            }

            override fun encode(writer: ProtoWriter, value: KeyFrameModel) {
                // Frames are written in list order, which decode relies on to rebuild the same
                // order.
                KeyFrame.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.frames)
                if (value.frequentUpdateFlag != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.frequentUpdateFlag)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): KeyFrameModel {
                // Each tag-1 record appends one frame, so a stream with three tag-1 records yields
                // three frames in the order they appeared, and a stream with none leaves the list
                // empty.
                val frames = mutableListOf<KeyFrame>()
                var frequentUpdateFlag = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> frames.add(KeyFrame.ADAPTER.decode(reader))
                        2 -> frequentUpdateFlag = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)

                    }
                }
                return KeyFrameModel(
                    frames = frames,
                    frequentUpdateFlag = frequentUpdateFlag,
                    unknownFields = unknownFields
                )
            }

            // Redacts each frame through KeyFrame.ADAPTER, which redacts that frame's transforms
            // and drops its unknown bytes, then drops this message's own unknown bytes;
            // frequentUpdateFlag is kept.
            override fun redact(value: KeyFrameModel): KeyFrameModel = value.copy(
                frames = value.frames.redactElements(KeyFrame.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcel support, as in KeyFrame, goes through ADAPTER's encoding.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KeyFrameModel> = AndroidMessage.newCreator(ADAPTER)

        const val serialVersionUID: Long = 0L
    }
}

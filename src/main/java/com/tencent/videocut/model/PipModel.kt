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

/** A picture-in-picture clip. */
class PipModel(
    mediaClip: MediaClip? = null,
    startOffset: Long = 0L,
    timelineIndex: Int = 0,
    uuid: String = "",
    durationUs: Long = 0L,
    clip: MediaClip? = null,
    start: Long = 0L,
    index: Int = 0,
    duration: Long = 0L,
    sourceDuration: Long = 0L,
    keyFrameList: List<KeyFrame> = emptyList(),
    speedConfig: Boolean = false,
    trackIndex: Int = 0,
    sourceStart: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PipModel, PipModel.Builder>(ADAPTER, unknownFields) {
    @JvmField
    @WireField(
        tag = 1,
        adapter = "com.tencent.videocut.model.MediaClip#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val mediaClip: MediaClip? = mediaClip

    @JvmField
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val startOffset: Long = startOffset

    @JvmField
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val timelineIndex: Int = timelineIndex

    @JvmField
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val uuid: String = uuid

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
        adapter = "com.tencent.videocut.model.MediaClip#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val clip: MediaClip? = clip

    @JvmField
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val start: Long = start

    @JvmField
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val index: Int = index

    @JvmField
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val duration: Long = duration

    @JvmField
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceDuration: Long = sourceDuration

    @JvmField
    @WireField(
        tag = 11,
        adapter = "com.tencent.videocut.model.KeyFrame#ADAPTER",
        label = WireField.Label.REPEATED
    )
    val keyFrameList: List<KeyFrame> = immutableCopyOf("keyFrameList", keyFrameList)

    @JvmField
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
    )
    val speedConfig: Boolean = speedConfig

    @JvmField
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY
    )
    val trackIndex: Int = trackIndex

    @JvmField
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY
    )
    val sourceStart: Long = sourceStart

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.mediaClip = mediaClip
        builder.startOffset = startOffset
        builder.timelineIndex = timelineIndex
        builder.uuid = uuid
        builder.durationUs = durationUs
        builder.clip = clip
        builder.start = start
        builder.index = index
        builder.duration = duration
        builder.sourceDuration = sourceDuration
        builder.keyFrameList = keyFrameList
        builder.speedConfig = speedConfig
        builder.trackIndex = trackIndex
        builder.sourceStart = sourceStart
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PipModel) return false
        if (unknownFields != other.unknownFields) return false
        if (mediaClip != other.mediaClip) return false
        if (startOffset != other.startOffset) return false
        if (timelineIndex != other.timelineIndex) return false
        if (uuid != other.uuid) return false
        if (durationUs != other.durationUs) return false
        if (clip != other.clip) return false
        if (start != other.start) return false
        if (index != other.index) return false
        if (duration != other.duration) return false
        if (sourceDuration != other.sourceDuration) return false
        if (keyFrameList != other.keyFrameList) return false
        if (speedConfig != other.speedConfig) return false
        if (trackIndex != other.trackIndex) return false
        if (sourceStart != other.sourceStart) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (mediaClip?.hashCode() ?: 0)
            result = result * 37 + startOffset.hashCode()
            result = result * 37 + timelineIndex.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + durationUs.hashCode()
            result = result * 37 + (clip?.hashCode() ?: 0)
            result = result * 37 + start.hashCode()
            result = result * 37 + index.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + sourceDuration.hashCode()
            result = result * 37 + keyFrameList.hashCode()
            result = result * 37 + speedConfig.hashCode()
            result = result * 37 + trackIndex.hashCode()
            result = result * 37 + sourceStart.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (mediaClip != null) result.add("mediaClip=$mediaClip")
        result.add("startOffset=$startOffset")
        result.add("timelineIndex=$timelineIndex")
        result.add("uuid=${sanitize(uuid)}")
        result.add("durationUs=$durationUs")
        if (clip != null) result.add("clip=$clip")
        result.add("start=$start")
        result.add("index=$index")
        result.add("duration=$duration")
        result.add("sourceDuration=$sourceDuration")
        if (keyFrameList.isNotEmpty()) result.add("keyFrameList=$keyFrameList")
        result.add("speedConfig=$speedConfig")
        result.add("trackIndex=$trackIndex")
        result.add("sourceStart=$sourceStart")
        return result.joinToString(prefix = "PipModel{", separator = ", ", postfix = "}")
    }

    fun copy(
        mediaClip: MediaClip? = this.mediaClip,
        startOffset: Long = this.startOffset,
        timelineIndex: Int = this.timelineIndex,
        uuid: String = this.uuid,
        durationUs: Long = this.durationUs,
        clip: MediaClip? = this.clip,
        start: Long = this.start,
        index: Int = this.index,
        duration: Long = this.duration,
        sourceDuration: Long = this.sourceDuration,
        keyFrameList: List<KeyFrame> = this.keyFrameList,
        speedConfig: Boolean = this.speedConfig,
        trackIndex: Int = this.trackIndex,
        sourceStart: Long = this.sourceStart,
        unknownFields: ByteString = this.unknownFields
    ): PipModel = PipModel(
        mediaClip = mediaClip, startOffset = startOffset, timelineIndex = timelineIndex, uuid = uuid, durationUs = durationUs, clip = clip, start = start, index = index, duration = duration, sourceDuration = sourceDuration, keyFrameList = keyFrameList, speedConfig = speedConfig, trackIndex = trackIndex, sourceStart = sourceStart, unknownFields = unknownFields
    )

    companion object {
        const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<PipModel> = object : ProtoAdapter<PipModel>(
            FieldEncoding.LENGTH_DELIMITED,
            PipModel::class,
            "type.googleapis.com/publisher.PipModel",
            Syntax.PROTO_3,
            null
        ) {
            override fun encodedSize(value: PipModel): Int {
                var size = value.unknownFields.size
                if (value.mediaClip != null) size += MediaClip.ADAPTER.encodedSizeWithTag(1, value.mediaClip)
                if (value.startOffset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.startOffset)
                if (value.timelineIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.timelineIndex)
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.uuid)
                if (value.durationUs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.durationUs)
                if (value.clip != null) size += MediaClip.ADAPTER.encodedSizeWithTag(6, value.clip)
                if (value.start != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.start)
                if (value.index != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.index)
                if (value.duration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.duration)
                if (value.sourceDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.sourceDuration)
                size += KeyFrame.ADAPTER.asRepeated().encodedSizeWithTag(11, value.keyFrameList)
                if (value.speedConfig != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.speedConfig)
                if (value.trackIndex != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.trackIndex)
                if (value.sourceStart != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.sourceStart)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PipModel) {
                if (value.mediaClip != null) MediaClip.ADAPTER.encodeWithTag(writer, 1, value.mediaClip)
                if (value.startOffset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startOffset)
                if (value.timelineIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.timelineIndex)
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.uuid)
                if (value.durationUs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.durationUs)
                if (value.clip != null) MediaClip.ADAPTER.encodeWithTag(writer, 6, value.clip)
                if (value.start != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.start)
                if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.index)
                if (value.duration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.duration)
                if (value.sourceDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.sourceDuration)
                KeyFrame.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.keyFrameList)
                if (value.speedConfig != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.speedConfig)
                if (value.trackIndex != 0) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.trackIndex)
                if (value.sourceStart != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.sourceStart)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PipModel {
                var mediaClip: MediaClip? = null
                var startOffset: Long = 0L
                var timelineIndex: Int = 0
                var uuid: String = ""
                var durationUs: Long = 0L
                var clip: MediaClip? = null
                var start: Long = 0L
                var index: Int = 0
                var duration: Long = 0L
                var sourceDuration: Long = 0L
                val keyFrameList = mutableListOf<KeyFrame>()
                var speedConfig: Boolean = false
                var trackIndex: Int = 0
                var sourceStart: Long = 0L
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> mediaClip = MediaClip.ADAPTER.decode(reader)
                        2 -> startOffset = ProtoAdapter.INT64.decode(reader)
                        3 -> timelineIndex = ProtoAdapter.INT32.decode(reader)
                        4 -> uuid = ProtoAdapter.STRING.decode(reader)
                        5 -> durationUs = ProtoAdapter.INT64.decode(reader)
                        6 -> clip = MediaClip.ADAPTER.decode(reader)
                        7 -> start = ProtoAdapter.INT64.decode(reader)
                        8 -> index = ProtoAdapter.INT32.decode(reader)
                        9 -> duration = ProtoAdapter.INT64.decode(reader)
                        10 -> sourceDuration = ProtoAdapter.INT64.decode(reader)
                        11 -> keyFrameList.add(KeyFrame.ADAPTER.decode(reader))
                        12 -> speedConfig = ProtoAdapter.BOOL.decode(reader)
                        13 -> trackIndex = ProtoAdapter.INT32.decode(reader)
                        14 -> sourceStart = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PipModel(mediaClip = mediaClip, startOffset = startOffset, timelineIndex = timelineIndex, uuid = uuid, durationUs = durationUs, clip = clip, start = start, index = index, duration = duration, sourceDuration = sourceDuration, keyFrameList = keyFrameList, speedConfig = speedConfig, trackIndex = trackIndex, sourceStart = sourceStart, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
            }

            override fun redact(value: PipModel): PipModel = value.copy(
                mediaClip = value.mediaClip?.let { MediaClip.ADAPTER.redact(it) },
                clip = value.clip?.let { MediaClip.ADAPTER.redact(it) },
                keyFrameList = value.keyFrameList.redactElements(KeyFrame.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PipModel> = AndroidMessage.newCreator(ADAPTER)
    }

    class Builder : Message.Builder<PipModel, Builder>() {
        @JvmField
        var mediaClip: MediaClip? = null

        @JvmField
        var startOffset: Long = 0L

        @JvmField
        var timelineIndex: Int = 0

        @JvmField
        var uuid: String = ""

        @JvmField
        var durationUs: Long = 0L

        @JvmField
        var clip: MediaClip? = null

        @JvmField
        var start: Long = 0L

        @JvmField
        var index: Int = 0

        @JvmField
        var duration: Long = 0L

        @JvmField
        var sourceDuration: Long = 0L

        @JvmField
        var keyFrameList: List<KeyFrame> = emptyList()

        @JvmField
        var speedConfig: Boolean = false

        @JvmField
        var trackIndex: Int = 0

        @JvmField
        var sourceStart: Long = 0L

        fun mediaClip(mediaClip: MediaClip?) = apply { this.mediaClip = mediaClip }

        fun startOffset(startOffset: Long) = apply { this.startOffset = startOffset }

        fun timelineIndex(timelineIndex: Int) = apply { this.timelineIndex = timelineIndex }

        fun uuid(uuid: String) = apply { this.uuid = uuid }

        fun durationUs(durationUs: Long) = apply { this.durationUs = durationUs }

        fun clip(clip: MediaClip?) = apply { this.clip = clip }

        fun start(start: Long) = apply { this.start = start }

        fun index(index: Int) = apply { this.index = index }

        fun duration(duration: Long) = apply { this.duration = duration }

        fun sourceDuration(sourceDuration: Long) = apply { this.sourceDuration = sourceDuration }

        fun keyFrameList(keyFrameList: List<KeyFrame>) = apply {
            checkElementsNotNull(keyFrameList)
            this.keyFrameList = keyFrameList
        }

        fun speedConfig(speedConfig: Boolean) = apply { this.speedConfig = speedConfig }

        fun trackIndex(trackIndex: Int) = apply { this.trackIndex = trackIndex }

        fun sourceStart(sourceStart: Long) = apply { this.sourceStart = sourceStart }

        override fun build(): PipModel = PipModel(
            mediaClip = mediaClip,
            startOffset = startOffset,
            timelineIndex = timelineIndex,
            uuid = uuid,
            durationUs = durationUs,
            clip = clip,
            start = start,
            index = index,
            duration = duration,
            sourceDuration = sourceDuration,
            keyFrameList = keyFrameList,
            speedConfig = speedConfig,
            trackIndex = trackIndex,
            sourceStart = sourceStart,
            unknownFields = buildUnknownFields()
        )
    }
}

/*
 * Decodes one ResourceModel message by hand from a Wire ProtoReader. Each field starts at a
 * default, the tag loop overwrites it as tags arrive, and the collected values and unknown fields
 * are passed to the constructor. Enum tags 3 and 16 keep a number they do not recognise as an
 * unknown varint field instead of aborting. Unlisted tags go to readUnknownField.
 */
package com.tencent.videocut.data.adapter

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.tencent.videocut.model.CurveSpeed
import com.tencent.videocut.model.MaterialType
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.RectF
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.TimeMark
import java.io.IOException

/**
 * Decodes a [ResourceModel] field by field. Enum values that the current schema
 * does not know are kept as unknown fields instead of failing the decode.
 */
internal object ResourceModelMigrationAdapter {

    @Throws(IOException::class)
    fun decode(reader: ProtoReader): ResourceModel {
        // Created lazily, so the map adapter exists only if tag 6 appears. Each tag-6 occurrence
        // holds one entry, which putAll merges into extrasField. A repeated key keeps the later
        // value.
        val extrasAdapter by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

        // These defaults are what an absent field leaves in the result. For example, bytes holding
        // only tag 1 give time 0 and mediaType VIDEO.
        var id: String = ""
        var time: Long = 0L
        var mediaType: MediaType = MediaType.VIDEO
        var materialSize: SizeF? = null
        var materialRotation: Float = 0F
        var extrasField: MutableMap<String, String> = mutableMapOf()
        var sourceRect: RectF? = null
        var isVolumeOff: Boolean = false
        var videoPath: String = ""
        var orgRes: SelectRangeRes? = null
        var reverseRes: SelectRangeRes? = null
        var voiceChangeRes: SelectRangeRes? = null
        var version: Int = 0
        var customName: String = ""
        var patternName: String = ""
        var materialType: MaterialType = MaterialType.IP_MATERIAL
        var startTime: Long = 0L
        var endTime: Long = 0L
        // Repeated field: each tag-20 occurrence appends one TimeMark, keeping the order seen on
        // the wire.
        var timePointArray: MutableList<TimeMark> = mutableListOf()
        var curveSpeed: CurveSpeed? = null
        var remark: String = ""

        // The token must be handed back to endMessageAndGetUnknownFields after the loop. The pair
        // limits reading to this message's length.
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            // nextTag() returns -1 at the end of the message
            if (tag == -1) break
            when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> time = ProtoAdapter.INT64.decode(reader)
                // For a number MediaType does not know, such as 7, mediaType keeps its default and
                // 7 is stored in unknownFields under tag 3.
                3 -> try { mediaType = MediaType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                4 -> materialSize = SizeF.ADAPTER.decode(reader)
                5 -> materialRotation = ProtoAdapter.FLOAT.decode(reader)
                6 -> extrasField.putAll(extrasAdapter.decode(reader))
                7 -> sourceRect = RectF.ADAPTER.decode(reader)
                8 -> isVolumeOff = ProtoAdapter.BOOL.decode(reader)
                9 -> videoPath = ProtoAdapter.STRING.decode(reader)
                10 -> orgRes = SelectRangeRes.ADAPTER.decode(reader)
                11 -> reverseRes = SelectRangeRes.ADAPTER.decode(reader)
                12 -> voiceChangeRes = SelectRangeRes.ADAPTER.decode(reader)
                13 -> version = ProtoAdapter.INT32.decode(reader)
                14 -> customName = ProtoAdapter.STRING.decode(reader)
                15 -> patternName = ProtoAdapter.STRING.decode(reader)
                16 -> try { materialType = MaterialType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                17 -> remark = ProtoAdapter.STRING.decode(reader)
                18 -> startTime = ProtoAdapter.INT64.decode(reader)
                19 -> endTime = ProtoAdapter.INT64.decode(reader)
                20 -> timePointArray.add(TimeMark.ADAPTER.decode(reader))
                21 -> curveSpeed = CurveSpeed.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage and returns every field kept through
        // readUnknownField or addUnknownField.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)

        // Arguments are positional and do not follow tag order: patternName (15) comes after
        // timePointArray, and remark (17) comes after materialType. New fields must match the
        // constructor order.
        return ResourceModel(
            id,
            time,
            mediaType,
            materialSize,
            materialRotation,
            extrasField,
            sourceRect,
            isVolumeOff,
            videoPath,
            orgRes,
            reverseRes,
            voiceChangeRes,
            version,
            customName,
            startTime,
            endTime,
            timePointArray,
            patternName,
            materialType,
            remark,
            curveSpeed,
            unknownFields,
        )
    }
}

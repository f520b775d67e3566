/*
 * Gson adapter that writes SubtitleType as its integer value and reads it back through fromValue,
 * returning ST_ORIGIN only when the reader is null.
 */
package app.template.ui

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.videocut.template.SubtitleType

/**
 * 字幕类型Adapter
 */
class SubtitleTypeAdapter : TypeAdapter<SubtitleType>() {
    override fun write(out: JsonWriter?, value: SubtitleType?) {
        // A null writer or value leaves the output untouched.
        if (out == null || value == null) return
        out.value(value.value)
    }

    override fun read(`in`: JsonReader?): SubtitleType {
        return `in`?.run {
            SubtitleType.fromValue(nextInt())
        } ?: SubtitleType.ST_ORIGIN
    }
}

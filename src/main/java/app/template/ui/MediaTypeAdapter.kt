/*
 * Gson adapter that converts MediaType to its integer value and back through fromValue; VIDEO is
 * returned only when the reader is null.
 */
package app.template.ui

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.videocut.template.MediaType

/**
 * 媒体类型转换
 */
class MediaTypeAdapter : TypeAdapter<MediaType>() {
    override fun write(out: JsonWriter?, value: MediaType?) {
        // Nothing is written for a null writer or value.
        if (out == null || value == null) return
        out.value(value.value)
    }

    override fun read(`in`: JsonReader?): MediaType {
        return `in`?.run {
            MediaType.fromValue(nextInt())
        } ?: MediaType.VIDEO
    }
}

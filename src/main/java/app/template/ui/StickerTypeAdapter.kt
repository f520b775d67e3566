/*
 * Gson adapter that writes StickerType as its integer value and reads it back through fromValue,
 * returning ST_UNKNOWN_TYPE only when the reader is null.
 */
package app.template.ui

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.videocut.template.StickerType

/**
 * 贴纸类型Adapter
 */
class StickerTypeAdapter : TypeAdapter<StickerType>() {
    override fun write(out: JsonWriter?, value: StickerType?) {
        // A null writer or value leaves the output untouched.
        if (out == null || value == null) return
        out.value(value.value)
    }

    override fun read(`in`: JsonReader?): StickerType {
        return `in`?.run {
            StickerType.fromValue(nextInt())
        } ?: StickerType.ST_UNKNOWN_TYPE
    }
}

/*
 * Gson adapter that stores MediaSizeRatio as its integer value and restores it through fromValue,
 * falling back to SR_DEFAULT only when the reader is null.
 */
package app.template.ui

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.videocut.template.MediaSizeRatio

/**
 * 媒体比例Adapter
 */
class MediaSizeRatioAdapter : TypeAdapter<MediaSizeRatio>() {
    override fun write(out: JsonWriter?, value: MediaSizeRatio?) {
        // A null writer or value produces no output.
        if (out == null || value == null) return
        out.value(value.value)
    }

    override fun read(`in`: JsonReader?): MediaSizeRatio {
        return `in`?.run {
            MediaSizeRatio.fromValue(nextInt())
        } ?: MediaSizeRatio.SR_DEFAULT
    }
}

/*
 * Gson adapter that maps AudioType to its integer value and back through fromValue, falling back
 * to AT_MUSIC only when the reader is null.
 */
package app.template.ui

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.videocut.template.AudioType

class AudioTypeAdapter : TypeAdapter<AudioType>() {
    override fun write(out: JsonWriter?, value: AudioType?) {
        // Nothing is written when either the writer or the value is null.
        if (out == null || value == null) return
        out.value(value.value)
    }

    override fun read(`in`: JsonReader?): AudioType {
        return `in`?.run {
            AudioType.fromValue(nextInt())
        } ?: AudioType.AT_MUSIC
    }
}

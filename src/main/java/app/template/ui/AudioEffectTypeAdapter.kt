/*
 * Gson adapter that writes an AudioEffectType as its integer value and reads one back through
 * fromValue, giving DEFAULT only when the reader itself is null.
 */
package app.template.ui

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.videocut.template.AudioEffectType

class AudioEffectTypeAdapter : TypeAdapter<AudioEffectType>() {
    override fun write(out: JsonWriter?, value: AudioEffectType?) {
        // A null writer or value writes nothing at all, not even a JSON null token.
        if (out == null || value == null) return
        out.value(value.value)
    }

    override fun read(`in`: JsonReader?): AudioEffectType {
        return`in`?.run {
            AudioEffectType.fromValue(nextInt())
        } ?: AudioEffectType.DEFAULT
    }
}

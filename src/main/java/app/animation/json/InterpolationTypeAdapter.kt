/*
 * Gson adapter that stores InterpolationType as its integer value and maps integers back to the
 * enum.
 */
package app.animation.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.videocut.render.sticker.animation.InterpolationType

class InterpolationTypeAdapter : TypeAdapter<InterpolationType>() {

    override fun write(out: JsonWriter?, value: InterpolationType?) {
        if (out != null && value != null) {
            // Only the enum's integer is written, not its name.
            out.value(value.value)
        }
    }

    /**
     * Reads one int and maps it through fromValue; a null reader or an unknown number both yield
     * LINEAR.
     */
    override fun read(`in`: JsonReader?): InterpolationType? {
        `in`?.let {
            InterpolationType.fromValue(`in`.nextInt())?.let {
                return it
            }
        }
        return InterpolationType.LINEAR
    }
}

/*
 * Gson adapter that stores EffectAnimationType as its integer value and maps integers back to the
 * enum.
 */
package app.animation.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.videocut.render.sticker.animation.EffectAnimationType

class EffectAnimationTypeAdapter : TypeAdapter<EffectAnimationType>() {

    override fun write(out: JsonWriter?, value: EffectAnimationType?) {
       if (out != null && value != null) {
           // Only the enum's integer is written, not its name.
           out.value(value.value)
       }
    }

    /**
     * Reads one int and maps it through fromValue; a null reader or an unknown number both yield
     * EFFECT_TYPE_PAG.
     */
    override fun read(`in`: JsonReader?): EffectAnimationType? {
        `in`?.let {
            EffectAnimationType.fromValue(`in`.nextInt())?.let {
                return it
            }
        }
        return EffectAnimationType.EFFECT_TYPE_PAG
    }
}

/*
 * Gson type adapter that writes an AnimationMode as its integer value and reads that integer back
 * into a mode.
 */
package app.edit.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.videocut.base.edit.utils.SpecialEffectConfig
import com.tencent.videocut.model.AnimationMode

/**
 * 动画模式适配器
 * 处理Int到AnimationMode的转换
 */
class AnimationModeAdapter : TypeAdapter<AnimationMode>() {

    /**
     * A null mode writes nothing at all rather than a JSON null.
     */
    override fun write(out: JsonWriter?, animationMode: AnimationMode?) {
        animationMode?.let { out?.value(it.value) }
    }

    override fun read(`in`: JsonReader?): AnimationMode {
        // Reads one int token; a null reader or a null fromValue result falls back to
        // SpecialEffectConfig.defaultAnimationMode.
        return `in`?.nextInt()?.let { AnimationMode.fromValue(it) } ?: SpecialEffectConfig.defaultAnimationMode
    }
}

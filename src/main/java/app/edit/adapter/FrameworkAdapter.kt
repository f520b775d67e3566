/*
 * Gson type adapter that writes a SpecialEffectConfig.Framework as its integer value and maps
 * integers back on read.
 */
package app.edit.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tencent.videocut.base.edit.utils.SpecialEffectConfig

/**
 * 框架类型适配器
 * 处理Int到Framework的转换
 */
class FrameworkAdapter : TypeAdapter<SpecialEffectConfig.Framework>() {

    override fun write(out: JsonWriter?, framework: SpecialEffectConfig.Framework?) {
        framework?.let { out?.value(it.value) }
    }

    /**
     * Reads one int token; a null reader or a null fromValue result yields
     * SpecialEffectConfig.defaultFramework instead.
     */
    override fun read(`in`: JsonReader?): SpecialEffectConfig.Framework {
        return `in`?.nextInt()?.let { SpecialEffectConfig.Framework.fromValue(it) }
            ?: SpecialEffectConfig.defaultFramework
    }
}

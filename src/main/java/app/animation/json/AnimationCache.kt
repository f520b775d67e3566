package app.animation.json

import app.util.JsonUtils
import com.google.gson.GsonBuilder
import com.tencent.videocut.render.sticker.animation.EffectAnimationType
import com.tencent.videocut.render.sticker.animation.InterpolationType

/**
 * The readers of animation.json by its version. Every version known here has the same layout, so
 * one reader serves them all.
 */
object AnimationCache {

    private val gsonBuilder = GsonBuilder()
        .registerTypeAdapter(InterpolationType::class.java, InterpolationTypeAdapter())
        .registerTypeAdapter(EffectAnimationType::class.java, EffectAnimationTypeAdapter())

    private val reader = object : AnimationJsonSource {
        override fun loadAnimationJson(path: String): StickerAnimationJson? =
            JsonUtils.fromJson(path, StickerAnimationJson::class.java, gsonBuilder)
    }

    fun getAnimation(version: Int): AnimationJsonSource = reader
}

package app.animation.json

import com.google.gson.annotations.SerializedName

/**
 * The content of an animation's animation.json: its version, the transform keyframes and the
 * effect files (PAG) that it plays.
 */
data class StickerAnimationJson(
    @SerializedName("version") val version: Int = 0,
    @SerializedName("transform") val transform: List<TransformAnimationItem> = listOf(),
    @SerializedName("effects") val effects: List<EffectAnimationItem> = listOf()
)

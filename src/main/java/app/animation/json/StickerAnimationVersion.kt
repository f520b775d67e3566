package app.animation.json

import com.google.gson.annotations.SerializedName

/**
 * The version field of animation.json, read before the whole file; null when the file has none.
 */
data class StickerAnimationVersion(
    @SerializedName("version") val version: Int? = null
)

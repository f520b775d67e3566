/*
 * Mutable Gson model for one effect entry: its type, a path to the effect file, and a
 * fit-true-size flag.
 */
package app.animation.json

import com.google.gson.annotations.SerializedName
import com.tencent.videocut.render.sticker.animation.EffectAnimationType

data class EffectAnimationItem(
    @SerializedName("type")
    var type: EffectAnimationType? = null,
    @SerializedName("effectPath")
    var effectPath: String? = null,
    @SerializedName("needFitTrueSize")
    var needFitTrueSize: Boolean = false
)

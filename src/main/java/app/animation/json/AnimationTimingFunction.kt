/*
 * Gson model that pairs an interpolation type with its numeric parameters; the companion gives a
 * linear preset.
 */
package app.animation.json

import com.google.gson.annotations.SerializedName
import com.tencent.videocut.render.sticker.animation.InterpolationType

data class AnimationTimingFunction(
    @SerializedName("interpolationType")
    val interpolationType: InterpolationType,
    @SerializedName("interpolationValue")
    val interpolationValue: List<Float>
) {

    companion object {
        /**
         * Linear interpolation needs no parameters, so its value list is left empty.
         */
        fun linear(): AnimationTimingFunction {
            return AnimationTimingFunction(
                interpolationType = InterpolationType.LINEAR,
                interpolationValue = listOf()
            )
        }
    }
}

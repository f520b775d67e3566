package app.animation.json

import com.google.gson.annotations.SerializedName

/**
 * One transform keyframe of animation.json. [time] is a fraction of the clip's duration; the other
 * values are numbers or expressions over the sticker's TransformParams (e.g. "selfCenterX + 20").
 */
data class TransformAnimationItem(
    @SerializedName("time") val time: Float = 0f,
    @SerializedName("scaleX") val scaleX: String? = null,
    @SerializedName("scaleY") val scaleY: String? = null,
    @SerializedName("rotation") val rotation: String? = null,
    @SerializedName("centerX") val centerX: String? = null,
    @SerializedName("centerY") val centerY: String? = null,
    @SerializedName("pivotX") val pivotX: String? = null,
    @SerializedName("pivotY") val pivotY: String? = null,
    @SerializedName("needCorrectCenter") val needCorrectCenter: Boolean = false,
    @SerializedName("timingFunction") val timingFunction: AnimationTimingFunction? = null
)

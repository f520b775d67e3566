/*
 * Gson model for one animated property: its path, a value type, and raw keyframe rows.
 */
package app.animation.json

import com.google.gson.annotations.SerializedName

data class ACLPAnimationKeyFrame(
    @SerializedName("propertyPath") val propertyPath: String,
    @SerializedName("valueType") val valueType: Int = 0,
    @SerializedName("keyframes") val keyFrames: List<List<*>>
)

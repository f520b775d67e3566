/*
 * Gson model for one animation clip: its duration (required), frame rate, type and the property
 * tracks it animates.
 */
package app.animation.json

import com.google.gson.annotations.SerializedName

data class ACLPAnimationClip(
    @SerializedName("name") val name: String = "动画",
    @SerializedName("clipType") val clipType: Int = 0,
    @SerializedName("duration") val duration: Long,
    @SerializedName("fps") val fps: Int = 30,
    @SerializedName("propertyTracks") val propertyTracks: List<ACLPAnimationKeyFrame>
)

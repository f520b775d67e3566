/*
 * Gson model for a whole animation: an entity id, a version and its list of clips.
 */
package app.animation.json

import com.google.gson.annotations.SerializedName

data class ACLPAnimation(
    @SerializedName("entityId") val entityId: Int = 0,
    @SerializedName("version") val version: Int = 1,
    @SerializedName("clips") val clips: List<ACLPAnimationClip>
)

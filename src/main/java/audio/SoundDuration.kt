/*
 * Gson target holding a sound effect length in seconds, defaulting to 0.
 */
package audio

import com.google.gson.annotations.SerializedName

data class SoundDuration(
    // 时长， s
    @SerializedName("sound_effect_duration")
    var soundEffectDurationS: Float = 0f
)

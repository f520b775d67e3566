/*
 * Gson model for the sound_effect_duration JSON field, defaulting to 0.
 */
package app.music.apply

import com.google.gson.annotations.SerializedName

data class SoundDuration(@SerializedName("sound_effect_duration") var soundEffectDurationS: Float = 0F)

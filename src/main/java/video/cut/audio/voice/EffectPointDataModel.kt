/*
 * Maps one named effect's points, indexing each point by its position in this effect's list.
 */
package video.cut.audio.voice

import com.google.gson.annotations.SerializedName
import com.tencent.videocut.model.AudioPoint

data class EffectPointDataModel(
    @SerializedName("effectPoints")
    var effectPoints: List<MusicEffectPoint>?, // 点集合
    @SerializedName("name")
    var name: String? // 音效名
) {
    fun getAudioPoints(): List<AudioPoint> {
        // Throws if effectPoints is null; indices restart at 0 for each effect.
        return effectPoints!!.mapIndexed { index: Int, it: MusicEffectPoint ->
            it.toAudioPoint(index)
        }
    }
}

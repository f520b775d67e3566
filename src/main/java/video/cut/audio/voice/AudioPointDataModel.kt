/*
 * Gson-mapped container that flattens the points of every effect entry into one list, in effect
 * order.
 */
package video.cut.audio.voice

import com.google.gson.annotations.SerializedName
import com.tencent.videocut.model.AudioPoint

data class AudioPointDataModel(
    @SerializedName("version")
    var version: String?,
    @SerializedName("allData")
    var allData: List<EffectPointDataModel>?
) {
    fun getAudioPoints(): List<AudioPoint> {
        val points = ArrayList<AudioPoint>()
        // Throws if allData was absent from the parsed data.
        allData!!.forEach {
            points.addAll(it.getAudioPoints())
        }
        return points
    }
}

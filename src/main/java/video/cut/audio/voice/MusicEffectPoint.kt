/*
 * Gson-mapped effect point that converts to an AudioPoint, changing its millisecond time to
 * microseconds.
 */
package video.cut.audio.voice

import app.util.TimeUtil2
import com.google.gson.annotations.SerializedName
import com.tencent.videocut.model.AudioPoint

data class MusicEffectPoint(
    @SerializedName("duration")
    var duration: Long,
    @SerializedName("effectId")
    var effectId: String?,
    @SerializedName("time")
    var time: Long, // 相对音频的时间 精度ms
    @SerializedName("type")
    var type: String? // 点类型
) {
    fun toAudioPoint(it: Int): AudioPoint {
        // A null type becomes an empty string; duration and effectId are not carried over.
        return AudioPoint(type ?: "", TimeUtil2.millisToMicros(time), it)
    }
}

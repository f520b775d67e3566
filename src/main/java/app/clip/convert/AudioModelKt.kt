package app.clip.convert

import com.tencent.videocut.model.AudioModel

/** The audio's length on the timeline in us: selectDuration at its speed (0 or less counts as 1). */
fun AudioModel.getAudioDuration(): Long = (selectDuration / (if (speed > 0f) speed else 1f)).toLong()

package app.core.edit.model.ext

import app.clip.convert.AudioModelUtils
import com.tencent.videocut.model.AudioModel

/** The path whose waveform is drawn for this audio (the audio before any voice change). */
fun AudioModel.toWaveDataPath(): String = AudioModelUtils.getWavePath(this)

/*
 * Waveform samples for one audio path, with the sampling rate per second.
 */
package com.tencent.videocut.entity

data class AudioWaveEntity(val audioPath: String, val perSecondSample: Int, val data: List<Float>)

// Stand-in for the AV engine's PCM audio format: sample rate (Hz), channel count and PCM encoding (an AudioFormat.ENCODING_* value).
package com.tencent.tav.decoder

data class AudioInfo(val sampleRate: Int, val channelCount: Int, val pcmEncoding: Int)

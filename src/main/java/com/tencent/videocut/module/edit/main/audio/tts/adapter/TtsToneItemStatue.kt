/*
 * States a tone item can be in: idle, loading, playing, or failed.
 */
package com.tencent.videocut.module.edit.main.audio.tts.adapter

enum class TtsToneItemStatue {
    NORMAL, LOADING, PLAYING, FAILED
}

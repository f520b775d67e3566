/*
 * Which step of reverse or voice-change processing is running.
 */
package com.tencent.videocut.base.edit.utils

/**
 * 倒放/变声等当前进度
 */
enum class ProcessPhase {
    NONE,
    REVERSE,
    VOICE_CHANGE
}

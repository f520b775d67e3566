/*
 * Two playback states of a template video: playing or paused.
 */
package com.tencent.videocut.template

enum class TemplatePlayStatus {
    PLAY,
    PAUSED
}

/*
 * Playback states a preview card moves through: not started, playing, or paused.
 */
package com.tencent.videocut.template.adapter

enum class HolderState {
    Idle, Playing, Paused
}

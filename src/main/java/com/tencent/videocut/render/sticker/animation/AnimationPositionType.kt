/*
 * Three animation phases: entry, exit and a repeating loop.
 */
package com.tencent.videocut.render.sticker.animation

enum class AnimationPositionType {
    ENTER, EXIT, LOOP
}

/*
 * Media kinds for frame-drop reports, each carrying a fixed integer code.
 */
package com.tencent.videocut.base.performance.framedrop.report

enum class MediaType(val value: Int) {
    VIDEO(0),
    IMAGE(1),
    AUDIO(2)
}

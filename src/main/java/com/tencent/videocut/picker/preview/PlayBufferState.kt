/*
 * Two phases of preview playback buffering: buffering has started, and buffering has ended.
 */
package com.tencent.videocut.picker.preview

public enum class PlayBufferState {
    BufferingStart,
    BufferingEnd
}

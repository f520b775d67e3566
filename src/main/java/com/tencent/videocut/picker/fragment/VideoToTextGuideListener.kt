package com.tencent.videocut.picker.fragment

import com.tencent.guide.GuideBuilder

/**
 * Listener of the video-to-text guide: the picker page marks the guide as seen when it shows it,
 * so showing and dismissing need nothing more.
 */
class VideoToTextGuideListener : GuideBuilder.OnVisibilityChangedListener {
    override fun onShown() {
    }

    override fun onDismiss() {
    }
}

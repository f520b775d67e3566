/*
 * Extensions that show a TavPAGView and play an asset with a repeat count (default 1), or stop it
 * and hide it as GONE.
 */
package template.pag.view

import android.view.View
import com.tencent.libui.pag.TavPAGView

/**
 * 播放pag动画
 */
internal fun com.tencent.libui.pag.TavPAGView.show(path: String, repeatCount: Int = 1) {
    visibility = View.VISIBLE
    // Path and repeat count are set before play so playback starts with them.
    setAssetsPath(path)
    setRepeatCount(repeatCount)
    play()
}

/**
 * 停止并隐藏pag动画
 */
internal fun com.tencent.libui.pag.TavPAGView.hide() {
    visibility = View.GONE
    stop()
}

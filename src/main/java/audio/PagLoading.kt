/*
 * Starts a looping PAG loading animation or hides and stops it, with visibility as the guard so a
 * repeated call does nothing.
 */
package audio

import android.view.View
import com.tencent.libui.pag.TavPAGView

/**
 * 启动加载动画
 */
fun TavPAGView.startLoading() {
    if (visibility == View.VISIBLE) {
        return
    }
    visibility = View.VISIBLE
    setAssetsPath("ui_res/icon_loading.pag")
    setRepeatCount(-1)
    play()
}

/**
 * 停止加载动画
 */
fun TavPAGView.stopLoading() {
    if (visibility == View.GONE) {
        return
    }
    visibility = View.GONE
    stop()
}

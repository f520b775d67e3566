/*
 * Extension functions that start a looping PAG loading animation from an asset path and hide it
 * again. They use the view's visibility as the running flag: the start functions return when
 * already VISIBLE, so the animation is not restarted, and stopLoading returns when already GONE.
 */
package app.ui.loading

import android.view.View
import com.tencent.libui.pag.TavPAGView

fun TavPAGView.applyBlackLoading() {
    if (visibility == View.VISIBLE) {
        return
    }
    visibility = View.VISIBLE
    setAssetsPath("ui_res/icon_loading_black.pag")
    setRepeatCount(-1)
    play()
}

fun TavPAGView.applyWhiteLoading() {
    if (visibility == View.VISIBLE) {
        return
    }
    visibility = View.VISIBLE
    setAssetsPath("ui_res/icon_loading.pag")
    setRepeatCount(-1)
    play()
}

fun TavPAGView.stopLoading() {
    if (visibility == View.GONE) {
        return
    }
    visibility = View.GONE
    stop()
}

/**
 * Same steps as the black and white variants, with the asset path given by the caller.
 */
fun TavPAGView.applyLoading(pagPath: String) {
    if (visibility == View.VISIBLE) {
        return
    }
    visibility = View.VISIBLE
    setAssetsPath(pagPath)
    setRepeatCount(-1)
    play()
}

/*
 * Toggles a looping loading animation; each function returns early when visibility already
 * matches, so repeats don't restart playback.
 */
package app.music.apply

import android.view.View
import androidx.core.view.isVisible
import com.tencent.libui.pag.TavPAGView

fun TavPAGView.showMusicLoading() {
    if (visibility == View.VISIBLE) return
    isVisible = true
    setAssetsPath("ui_res/icon_loading.pag")
    setRepeatCount(-1)
    play()
}

fun TavPAGView.hideMusicLoading() {
    if (visibility == View.GONE) return
    isVisible = false
    stop()
}

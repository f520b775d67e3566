/*
 * Adds a new full-size animation view over the given tab, loads the guide animation from the app's
 * assets path, and plays it once.
 */
package lib.core.app.module.shared.pag.anim

import android.content.Context
import android.view.ViewGroup
import com.tencent.libui.pag.TavPAGView

/** Plays a panel tab's guide animation once, drawn over the tab. */
object PagAnimationHelper {
    private const val TAB_GUIDE_PAG = "ui_resource/material_collection_empty.pag"

    fun play(tabView: ViewGroup, context: Context) {
        val pagView = TavPAGView(context)
        tabView.addView(pagView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        pagView.setAssetsPath(TAB_GUIDE_PAG)
        pagView.setRepeatCount(1)
        pagView.play()
    }
}

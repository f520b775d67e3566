package shared.core.ui.pag

import org.libpag.PAGView

/**
 * Plays a PAG animation file (an asset path) in a view, looping until [stop].
 */
object PagViewHelper {
    fun play(view: PAGView, assetPath: String) {
        view.setPath("assets://$assetPath")
        view.setRepeatCount(0)
        view.play()
    }

    fun stop(view: PAGView) {
        view.stop()
    }
}

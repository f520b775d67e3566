package app.core.player.control

import resource.ids.Player

/** Playback controls shown over a video view, following one player at a time. */
interface PlayerCtrlView {
    val isShowing: Boolean

    fun attach(player: Player)

    fun detach()

    fun show()

    fun hide()
}

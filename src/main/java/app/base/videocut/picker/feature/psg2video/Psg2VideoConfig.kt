package app.base.videocut.picker.feature.psg2video

import java.io.Serializable

/** How the text input page shows a kind of text-to-video: with a film/series and its actors, or not. */
data class Psg2VideoConfig(
    val hasActorList: Boolean = false
) : Serializable {
    /** A page about a film/series (IP): it shows the IP's title, subtitle and cover. */
    fun isIpMode(): Boolean = hasActorList
}

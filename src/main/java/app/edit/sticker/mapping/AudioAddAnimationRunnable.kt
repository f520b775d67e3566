/*
 * When posted, runs the audio-track add animation for one view at a track position;
 * EnableViewCallback re-enables the view, which was disabled before posting, when it ends.
 */
package app.edit.sticker.mapping

import com.tencent.videocut.module.edit.main.audio.view.GaltaViaView
import com.tencent.videocut.module.edit.main.timeline.TrackAnimator
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView

class AudioAddAnimationRunnable(
    private val view: GaltaViaView,
    sourceView: StoreTimelineView,
    private val position: Int
) : Runnable {
    override fun run() {
        TrackAnimator.doAddAudioTrackAnimation(
            view,
            position,
            EnableViewCallback()
        )
    }
}

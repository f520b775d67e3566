/*
 * Watches the record-over animation. Clicks are disabled while it plays. When it ends, the
 * listener detaches, playback stops and seeks to the start, a throttled click that restarts the
 * countdown is installed, and the mask is hidden.
 */
package com.tencent.videocut.template.edit.main.record

import app.util.ClickThrottleListener
import org.libpag.PAGView

internal class RecordOverListener(
    val fragment: RecordFragment,
) : PAGView.PAGViewListener {
    override fun onAnimationStart(view: PAGView?) {
        view?.setOnClickListener(null)
    }

    override fun onAnimationEnd(view: PAGView?) {
        // Removing itself first makes this end handling run once per registration.
        view?.removeListener(this)
        fragment.stopAndSeekToStart()
        view?.setOnClickListener(
            ClickThrottleListener(
                clickAction = RecordOverClickAction(this)
            )
        )
        fragment.hideRecordMask()
    }

    override fun onAnimationCancel(view: PAGView?) {
    }

    override fun onAnimationRepeat(view: PAGView?) {
    }
}

/*
 * Builds a new timeline panel view controller and subscribes its timeline to the shared player
 * progress repository as a progress listener.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.videocut.base.edit.PlayerProgressRepository

import app.base.timeline.widget.panel.interaction.progress.ProgressListener

import java.lang.ref.WeakReference

object PanelControllerFactory : () -> TimelinePanelViewController {
    override fun invoke(): TimelinePanelViewController {
        return TimelinePanelViewController().apply {
            // The WeakReference means this registration by itself does not keep the timeline
            // alive.
            PlayerProgressRepository.Companion.instance().addProgressListener(WeakReference<ProgressListener>(timeline))
        }
    }
}

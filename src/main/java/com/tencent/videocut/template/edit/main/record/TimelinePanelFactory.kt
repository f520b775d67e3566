/*
 * Creates a new TimelinePanelViewController on every call, so callers never share an instance.
 */
package com.tencent.videocut.template.edit.main.record

import com.tencent.tavcut.timeline.widget.panel.TimelinePanelViewController

internal object TimelinePanelFactory : () -> TimelinePanelViewController {
    override fun invoke(): TimelinePanelViewController {
        return TimelinePanelViewController()
    }
}

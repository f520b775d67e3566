/*
 * Gates timeline events by their runtime type, returning true for nine event classes and false for
 * everything else.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.tavcut.timeline.widget.event.type.TimelineEvent
import com.tencent.tavcut.timeline.widget.event.type.ClickEvent
import app.base.timeline.widget.panel.interaction.event.DragEvent
import com.tencent.tavcut.timeline.widget.event.type.ScaleEvent
import app.base.timeline.widget.panel.interaction.event.LongPressEvent
import app.base.timeline.widget.panel.interaction.event.MoveEvent
import com.tencent.tavcut.timeline.widget.event.type.SeekEvent
import app.base.timeline.widget.panel.interaction.event.SelectEvent
import app.base.timeline.widget.panel.interaction.event.ScrollEvent
import app.base.timeline.widget.panel.interaction.event.TrimEvent

// Passes only the event kinds the panel view handles.
object PanelEventFilter : (TimelineEvent) -> Boolean {
    override fun invoke(event: TimelineEvent): Boolean {
        // An unlisted event type, including a new TimelineEvent subclass, returns false and is
        // filtered out until it is added here; the order of the checks does not change the result,
        // since each is a plain type test.
        return event is ScrollEvent || event is ScaleEvent || event is SeekEvent || event is ClickEvent
                || event is SelectEvent || event is DragEvent || event is LongPressEvent || event is TrimEvent || event is MoveEvent
    }
}

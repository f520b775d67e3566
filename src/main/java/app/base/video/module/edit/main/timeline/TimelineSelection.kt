package app.base.video.module.edit.main.timeline

import app.edit.action3.TimelineItem

/**
 * True when no item of the timeline is selected.
 */
fun isEmptySelection(selection: TimelineItem<*>?): Boolean = selection == null

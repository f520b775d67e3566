/*
 * Holds a single process-wide TimelineModel reference that callers set, read and clear; null means
 * no timeline is held.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.core.media.timeline.model.data.TimelineModel

class TimelineRepository private constructor() {

    companion object {
        /**
         * Built on first access under a lock, so concurrent first calls all get the same instance.
         */
        val instance: TimelineRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TimelineRepository()
        }
    }

    /**
     * Starts null and becomes null again after clearTimeline; getTimeline returns this same
     * reference.
     */
    private var timeline: TimelineModel? = null

    fun clearTimeline() {
        timeline = null
    }

    fun getTimeline(): TimelineModel? {
        return timeline
    }

    fun setTimeline(timeline: TimelineModel?) {
        this.timeline = timeline
    }
}

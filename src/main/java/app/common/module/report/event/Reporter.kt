package app.common.module.report.event

import app.report7.ElementReporter

/**
 * Reports playback events of the template lists.
 */
object Reporter {
    /**
     * A preview video is ready to play: [costTime] is the time in ms from the play request to the
     * prepared player.
     */
    fun reportStartPlayEndEvent(videoId: String, costTime: Long, extra: String) {
        ElementReporter.reportEvent(
            "tvc_start_play_end", mapOf(
                "video_id" to videoId,
                "cost_time" to costTime.toString(),
                "extra" to extra
            )
        )
    }
}

// Stand-in for the video-play analytics reporter: no analytics service here, so each event goes to the log.
package app.media.report.video.api.stat.play.event

import com.tencent.logger.Logger
import com.tencent.thumbplayer.api.ITPPlayer

class VideoReporter private constructor() {

    fun reportPrepared(player: ITPPlayer) = log("prepared", player)

    fun reportCompletion(player: ITPPlayer) = log("completion", player)

    fun reportError(player: ITPPlayer, errorType: Int, errorCode: Int) = log("error $errorType/$errorCode", player)

    fun reportInfo(player: ITPPlayer, what: Int, arg1: Long, arg2: Long) = log("info $what ($arg1, $arg2)", player)

    private fun log(event: String, player: ITPPlayer) {
        Logger.d("VideoReporter", "$event at ${player.currentPositionMs} ms")
    }

    companion object {
        private val instance = VideoReporter()

        @JvmStatic
        fun get(): VideoReporter = instance
    }
}

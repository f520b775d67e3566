/*
 * Collects per-frame render metrics for one session at a time and passes them to a reporter that
 * callers can replace. Frames arrive through recordFrame and go to the current ReportSession,
 * which keeps only frames of the first session id it sees. The session skips the first four frames
 * when computing statistics and derives FPS, frame-cost and jank counts from the rest. Every
 * accepted frame also goes to a JankVisualize buffer. startSession must run first, because
 * recordFrame does nothing without a session. endSession reports the map and, when the
 * enable_tavcut_metric flag is set, writes the buffered frames to a CSV on a coroutine.
 */
package com.tencent.videocut.base.performance.framedrop

import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import i.a.z0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import g.i.y.cache.CacheService
import app.device.service.PermissionService as ContributeSwitchService
import shared.core.infra.common.files.AppFiles
import shared.core.render.metric.FrameRecordListener
import java.io.File

/**
 * 视频指标监听器
 */
object TavCutMetricMonitor : FrameRecordListener {

    private const val TAG = "MetricMonitor"

    /**
     * Receives the metric map from endSession; the default does nothing, so callers assign it to
     * publish results.
     */
    var reporter: (Map<String, String>) -> Unit = {}

    /**
     * The flag is looked up on each call, so a change takes effect at the next endSession.
     */
    fun isMetricEnabled(): Boolean {
        return Router.getService(ContributeSwitchService::class.java)
            .hasFlag("enable_tavcut_metric")
    }

    private val scope = CoroutineScope(z0.b())

    private var reportSession: ReportSession? = null
    private var jankVisualize: JankVisualize? = null

    /**
     * 开启 Session
     */
    fun startSession() {
        // Each call replaces both objects and drops any unreported data; the session writes into
        // the same visualizer that endSession later dumps.
        jankVisualize = JankVisualize()
        reportSession = ReportSession(jankVisualize)
    }

    /**
     * 结束 Session
     */
    fun endSession() {
        // A session with fewer than 5 frames is not reported, but it is still cleared.
        reportSession?.apply {
            if (frameCount < 5) return@apply // 帧数不足时不上报
            Logger.i(TAG, toString())
            reporter(toMetricMap())
            if (isMetricEnabled()) {
                // The coroutine reads the jankVisualize field when it runs, not at launch, and
                // clears it only after the dump; when the flag is off the visualizer stays until
                // the next startSession.
                scope.launch {
                    jankVisualize?.dump()?.let {
                        Logger.i(TAG, "jank visualize csv file: $it")
                    }
                    jankVisualize = null
                }
            }
        }
        reportSession = null
    }

    override fun recordFrame(sessionId: String, timeUs: Long, data: HashMap<String, Long>) {
        reportSession?.recordFrame(sessionId, timeUs, data)
    }

    /**
     * Keeps every frame up to the last jank mark plus at most 30 newer ones.
     */
    private class JankVisualize {

        private var jankIndex: Int = 0

        private var frames = mutableListOf<Pair<Long, Map<String, Long>>>()

        fun markJankIndex() {
            // The mark is set after the jank frame was added, so that frame and everything before
            // it are frozen and later frames can no longer evict them.
            jankIndex = frames.size
        }

        fun addFrame(timeUs: Long, data: Map<String, Long>) {
            frames.add(timeUs to data)
            // Example: with jankIndex 10 and 41 frames, 31 lie past the mark, so the frame at
            // index 10 is dropped and the 30 newest unmarked frames are left.
            if (frames.size - jankIndex > 30) { // 前 30 帧
                frames.removeAt(jankIndex)
            }
        }

        fun dump(): String? {
            // Only frames up to the last mark are written and the trailing unmarked frames are
            // discarded; if no mark was ever made, the list becomes empty and no file is written.
            frames = frames.subList(0, jankIndex)
            if (frames.isEmpty()) return null
            val filePath = File(
                Router.getService(CacheService::class.java).getSubDirPath(AppFiles.cacheDir(), "jank"),
                "${System.currentTimeMillis()}.csv"
            ).path

            csvWriter().open(filePath) {
                // 表头
                writeRow(
                    mutableListOf("timestamp").apply {
                        // Column names come from the last kept frame's keys, while each row writes
                        // its own map's values in that map's iteration order.
                        addAll(frames.last().second.keys)
                    }
                )
                // 数据行
                frames.map {
                    mutableListOf<Any>(it.first).apply { addAll(it.second.values) }
                }.forEach { row ->
                    writeRow(row)
                }
            }
            return filePath
        }
    }

    private class ReportSession(val jankVisualize: JankVisualize?) {
        var frameCount: Int = 0
            private set

        private var sessionId: String? = null

        // 普通掉帧次数（帧耗时超过 84ms）
        private var normalJankCount = 0

        // 大掉帧次数（帧耗时超过 125ms）
        private var bigJankCount = 0

        private var fpsAverage: Float = 0f
        private var minFps: Float = Float.MAX_VALUE
        private var maxFps: Float = 0f

        private var maxFrameCost: Float = 0f
        private var averageFrameCost: Float = 0f

        private var firstFrameTime: Long = 0L

        private var jank1Count = 0
        private var jank2Count = 0
        private var jank3Count = 0
        private var jank4Count = 0
        private var jank5Count = 0

        private var sessionStart: Long = -1
        private var sessionEnd: Long = -1

        private val frameTimes = mutableListOf<Long>()

        fun recordFrame(sessionId: String, timeUs: Long, data: HashMap<String, Long>) {
            // The first id seen is latched; frames tagged with any other id are ignored for the
            // rest of the session.
            if (this.sessionId == null) {
                this.sessionId = sessionId
            }
            if (sessionId != this.sessionId) return
            val time = data["all"] ?: 0L
            // firstFrameTime holds the "all" cost of the first frame whose cost is non-zero, not a
            // timestamp.
            if (firstFrameTime == 0L) {
                firstFrameTime = time
            }
            // Every accepted frame, the skipped warm-up frames included, goes to the visualizer
            // before any jank mark is set for it.
            jankVisualize?.addFrame(timeUs, data)
            frameCount++
            // 前 5 帧丢弃
            if (frameCount < 5) return
            // sessionStart is the timestamp of the fifth frame, the first one that is measured.
            if (sessionStart == -1L) {
                sessionStart = timeUs
            }
            sessionEnd = timeUs
            updateFrameCost(data)
            updateFPSMetric(timeUs)
        }

        fun toMetricMap(): Map<String, String> {
            return mapOf(
                "perf_fps_avg" to fpsAverage.toString(),
                "perf_fps_min" to minFps.toString(),
                "perf_fps_max" to maxFps.toString(),
                "perf_frame_cost_max" to maxFrameCost.toString(),
                "perf_frame_cost_avg" to averageFrameCost.toString(),
                "perf_jank_normal" to normalJankCount.toString(),
                "perf_jank_big" to bigJankCount.toString(),
                "perf_frame_count" to frameCount.toString(),
                "perf_session_start" to sessionStart.toString(),
                "perf_session_end" to sessionEnd.toString(),
                "perf_first_frame_time" to firstFrameTime.toString(),
                "perf_jank_1_frame" to jank1Count.toString(),
                "perf_jank_2_frame" to jank2Count.toString(),
                "perf_jank_3_frame" to jank3Count.toString(),
                "perf_jank_4_frame" to jank4Count.toString(),
                "perf_jank_5_frame" to jank5Count.toString(),
            )
        }

        override fun toString(): String {
            // Converts microseconds to seconds, e.g. 2500000 becomes 2.5.
            fun formatTime(time: Long) = time.toFloat() / 1000_000
            // A session is labelled smooth only when the lowest one-second frame count is at least
            // 24 and no big jank occurred; frameCount - 5 counts the frames after the one at
            // sessionStart.
            return "[${if (minFps >= 24 && bigJankCount <= 0) "流畅" else "卡顿"}], " +
                    "FPS[aver: ${String.format("%.1f", fpsAverage)}, min:${minFps}, max:${maxFps}], " +
                    "JANK:[normal:${normalJankCount}, big: $bigJankCount], " +
                    "elapsed:[aver: ${String.format("%.1f", averageFrameCost / 1_000f)}ms, max: ${String.format("%.1f", maxFrameCost / 1_000f)}ms], " +
                    "timeRange:[" +
                    "start:${String.format("%.3f", formatTime(sessionStart))}s, " +
                    "end:${String.format("%.3f", formatTime(sessionEnd))}s, " +
                    "frameCount:${frameCount - 5}" +
                    "]"
        }

        private fun updateFrameCost(data: HashMap<String, Long>) {
            val allCostNs = data["all"] ?: 0L
            if (allCostNs > maxFrameCost) {
                maxFrameCost = allCostNs.toFloat()
            }
            if (averageFrameCost <= 0) {
                averageFrameCost = allCostNs.toFloat()
            } else {
                // This is a running mean over the measured frames, leaving out the 4 skipped
                // frames. For example, an average of 20000 with frameCount 6 (2 measured) and a
                // cost of 32000 gives 20000*1/2 + 32000/2 = 26000.
                val measuredCount = frameCount - 4
                averageFrameCost = averageFrameCost * ((measuredCount - 1).toFloat() / measuredCount) +
                        (allCostNs / measuredCount.toFloat())
            }
            when {
                // Costs are bucketed by how many 33333-unit intervals they exceed, checked from
                // largest down so each frame lands in one bucket: a cost of 70000 is above 66666
                // but not 99999, so it goes to jank2Count.
                allCostNs > 33333 * 5 -> jank5Count++
                allCostNs > 33333 * 4 -> jank4Count++
                allCostNs > 33333 * 3 -> jank3Count++
                allCostNs > 33333 * 2 -> jank2Count++
                allCostNs > 33333 * 1 -> jank1Count++
            }
            when {
                // A big jank also marks the visualizer, so the frames leading up to this one
                // survive for the CSV; a cost of 100000 only counts as a normal jank.
                allCostNs > 125000 -> {
                    bigJankCount++
                    jankVisualize?.markJankIndex()
                }
                allCostNs > 84000 -> normalJankCount++
            }
        }

        private fun updateFPSMetric(timeUs: Long) {
            // Frames since the start are divided by elapsed seconds: at frameCount 65 and 2000000
            // µs after sessionStart this gives 60 / 2 = 30.
            fpsAverage = (frameCount - 5) / ((timeUs - sessionStart).toFloat() / 1000_000)
            // frameTimes is a one-second sliding window, and a count is taken only once some
            // timestamp has aged out, so the first second of measuring never updates min or max.
            // For example, 20 timestamps in the window gives a count of 20, which is under 24 and
            // marks a jank.
            if (frameTimes.removeAll { it < timeUs - 1000_000 }) {
                frameTimes += timeUs
                val currentFrameCount = frameTimes.size.toFloat()
                if (currentFrameCount < 24) {
                    jankVisualize?.markJankIndex()
                }
                if (currentFrameCount < minFps) {
                    minFps = currentFrameCount
                }
                if (currentFrameCount > maxFps) {
                    maxFps = currentFrameCount
                }
            } else {
                frameTimes += timeUs
            }
        }
    }

}

/*
 * Measures the average render time of each session in the preview and export scenes and reports it
 * when the session is released. register adds a listener that passes on only PLAY and EXPORTER
 * events. Create opens an accumulator for the session id, and RenderBegin events wait in a list.
 * Each RenderEnd pairs with the earliest waiting begin of the same session and adds the elapsed
 * time. Release removes the accumulator and reports its rounded average.
 */
package com.tencent.videocut.report

import app.common.editor.report.data.DataReportUtils
import tav.PagDecoder as AudioWaveFacade
import app.common.sdk.monitor.SessionEventListener
import com.tencent.tavcut.performance.SessionEvent
import com.tencent.tavcut.performance.SessionEvent.Type
import com.tencent.tavcut.rendermodel.RenderScene
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToLong

object TavCutRenderReportHelper {
    /**
     * Holds one accumulator per session id, present only between Create and Release.
     */
    private val renderRepository by lazy { ConcurrentHashMap<String, RenderCostData>() }
    /**
     * RenderBegin events that still wait for their RenderEnd, in arrival order.
     */
    private val renderEvents by lazy { CopyOnWriteArrayList<SessionEvent>() }

    private data class RenderCostData(
        val sessionId: String,
        var accumulation: Long = 0,
        var count: Int = 0
    ) {
        fun add(time: Long) {
            accumulation += time
            count++
        }

        fun average(): Long {
            // For example, 50 over 3 renders gives 16.67, which rounds to 17. A session with no
            // renders yields 0.
            return if (count > 0) (accumulation.toFloat() / count).roundToLong() else 0

        }
    }

    fun register() {
        AudioWaveFacade.addSessionEventListener(ReportListener())
    }

    /**
     * Removes only the first match, so each end pairs with the oldest begin of its session.
     */
    private fun <T> CopyOnWriteArrayList<T>.findAndRemove(predicate: (T) -> Boolean): T? {
        return firstOrNull(predicate)?.also {
            remove(it)
        }
    }

    private fun isRenderScene(event: SessionEvent): Boolean {
        return when (event.scene) {
            RenderScene.PLAY, RenderScene.EXPORTER -> true
            else -> false
        }
    }

    private fun sceneName(scene: RenderScene): String {
        return when (scene) {
            RenderScene.PLAY -> "preview"
            RenderScene.EXPORTER -> "export"
            else -> "unknown"
        }
    }

    private fun onEvent(event: SessionEvent) {
        when (event.type) {
            // putIfAbsent keeps the existing totals if Create arrives again for the same session.
            Type.Create -> renderRepository.putIfAbsent(event.sessionId, RenderCostData(event.sessionId))
            Type.RenderBegin -> renderEvents.add(event)
            Type.RenderEnd -> handleRenderEnd(event)
            Type.Release -> onRelease(event)
            else -> {
                // ignore
            }
        }
    }

    private fun handleRenderEnd(event: SessionEvent) {
        // A RenderEnd with no waiting begin is dropped. One whose session has no accumulator is
        // timed but not recorded.
        renderEvents.findAndRemove { it.sessionId == event.sessionId }?.also {
            val cost = event.timestamp - it.timestamp
            renderRepository[event.sessionId]?.add(cost)
        }
    }

    private fun onRelease(event: SessionEvent) {
        renderRepository.remove(event.sessionId)?.also {
            // The scene name is sent in the material_id field, with render node 9.
            reportMaterialRenderTime(sceneName(event.scene), "9", it.average())
        }
    }

    private class ReportListener : SessionEventListener {
        override fun onSessionEvent(event: SessionEvent) {
            if (isRenderScene(event)) {
                onEvent(event)
            }
        }
    }

    private fun reportMaterialRenderTime(materialId: String, renderNode: String, costTime: Long) {
        val map = mapOf("material_id" to materialId, "render_node" to renderNode, "cost_time" to costTime.toString())
        DataReportUtils.report("tvc_material_render_time", map)
    }
}

package com.tencent.videocut.module.edit.main.audio.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import app.core.media.audio.wave.callback.WaveDataListener
import app.thread.MainThreadDispatcher
import com.tencent.videocut.base.edit.wave.TrackAudioWaveManager
import galtavia.AudioWaveTrackModel
import timeline.BaseTimeBarAdapter
import timeline.ControllableView
import timeline.widget.scale.ScaleCalculator

/**
 * The audio wave track under the timeline: a horizontally scrolled content layout ([getContainer])
 * as wide as the track, on which the waveform of each audio ([models]) is drawn where the audio
 * lies on the timeline, at the zoom of the timeline panel that its controller belongs to.
 */
open class AudioWaveTrackScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ControllableView {

    private var controller: BaseTimeBarAdapter<*>? = null
    private val waveView = WaveView(context)
    private val container = RelativeLayout(context).apply {
        addView(waveView, RelativeLayout.LayoutParams(MATCH, MATCH))
    }

    /** The audios whose waveforms are drawn; their wave data is loaded as needed. */
    var models: List<AudioWaveTrackModel> = emptyList()
        set(value) {
            field = value
            value.forEach { loadWave(it) }
            waveView.invalidate()
        }

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        addView(container, FrameLayout.LayoutParams(0, MATCH))
    }

    override fun setController(controller: BaseTimeBarAdapter<*>) {
        this.controller = controller
    }

    fun setWaveData(models: List<AudioWaveTrackModel>) {
        this.models = models
    }

    fun getContainer(): RelativeLayout = container

    fun setTrackWidth(width: Int) {
        container.layoutParams = container.layoutParams.apply { this.width = width.coerceAtLeast(0) }
        waveView.invalidate()
    }

    fun setContentTopMargin(marginTop: Int) {
        container.layoutParams = (container.layoutParams as MarginLayoutParams).apply { topMargin = marginTop }
    }

    fun setContentViewHeight(height: Int) {
        container.layoutParams = container.layoutParams.apply { this.height = height }
    }

    fun setContentBackgroundRes(resId: Int) {
        container.setBackgroundResource(resId)
    }

    private fun loadWave(model: AudioWaveTrackModel) {
        if (model.audioPath.isEmpty() ||
            TrackAudioWaveManager.isWaveReady(model.audioPath, model.perSecondSampleCnt)
        ) return
        TrackAudioWaveManager.registerWaveDataListener(
            model.audioPath,
            model.perSecondSampleCnt,
            listener = object : WaveDataListener {
                override fun onWaveData(data: List<Float>) = redraw()
                override fun onCaptureFinished(allData: List<Float>) = redraw()
                override fun onError(errCode: Int, errMsg: String) = Unit
            }
        )
    }

    private fun redraw() {
        MainThreadDispatcher.postToMainThread { waveView.invalidate() }
    }

    /** Draws one bar a sample point, as high as its amplitude, centred on the track. */
    private inner class WaveView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x99, 0xFF, 0xFF, 0xFF) }

        override fun onDraw(canvas: Canvas) {
            val scale: ScaleCalculator = controller?.scaleCalculator ?: return
            val centerY = height / 2f
            models.forEach { model ->
                val data = TrackAudioWaveManager.getWaveData(model.audioPath, model.perSecondSampleCnt) ?: return@forEach
                val perSample = US_PER_SECOND / model.perSecondSampleCnt.coerceAtLeast(1)
                val speed = if (model.speed > 0f) model.speed else 1f
                val first = (model.startOffsetTime / perSample).toInt().coerceAtLeast(0)
                val last = ((model.startOffsetTime + model.durationInTimeline * speed) / perSample).toInt()
                    .coerceAtMost(data.size - 1)
                for (i in first..last) {
                    val timeInTimeline = model.startTimeInTimeline + ((i * perSample - model.startOffsetTime) / speed).toLong()
                    val x = scale.timeToPosition(timeInTimeline).toFloat()
                    val half = (data[i].coerceIn(0f, 1f) * centerY).coerceAtLeast(1f)
                    canvas.drawLine(x, centerY - half, x, centerY + half, paint)
                }
            }
        }
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val US_PER_SECOND = 1_000_000L
    }
}

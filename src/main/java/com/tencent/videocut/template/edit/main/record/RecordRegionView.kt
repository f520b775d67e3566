package com.tencent.videocut.template.edit.main.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.tencent.videocut.base.edit.wave.WavePathProvider
import com.tencent.videocut.model.AudioModel

/**
 * The record range of the record panel's track: draws the waves of the recorded audios, each at
 * its x offset (px) from the range start, and of the take being recorded from [leftOffset] up to
 * the playhead, under a mask over the recorded part (or the whole range).
 */
class RecordRegionView(context: Context) : View(context) {

    private var wavePathProvider: WavePathProvider? = null
    private var bgWaves: List<Pair<Int, AudioModel>> = emptyList()
    private var currentAudio: AudioModel? = null
    private var playHeadX = 0
    private var leftOffset = 0
    private var fullMask = false

    // Samples of the wave that the whole record range holds
    private var totalSampleCount = 0

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val maskPaint = Paint().apply { color = Color.argb(0x66, 0xFF, 0x4D, 0x4D) }
    private val wavePath = Path()

    fun getWavePathProvider(): WavePathProvider? = wavePathProvider

    fun setWavePathProvider(provider: WavePathProvider) {
        wavePathProvider = provider
        invalidate()
    }

    fun setTotalSampleCount(count: Int) {
        totalSampleCount = count
    }

    /**
     * [audioModel] is the take being recorded; [x] is the playhead's offset from the range start.
     */
    fun setAudioModel(audioModel: AudioModel, x: Int) {
        currentAudio = audioModel
        playHeadX = x
        invalidate()
    }

    fun setLeftOffset(x: Int) {
        leftOffset = x
        invalidate()
    }

    fun setFullMask(full: Boolean) {
        fullMask = full
        invalidate()
    }

    fun setBgWaveAudioModels(waves: List<Pair<Int, AudioModel>>) {
        bgWaves = waves
        invalidate()
    }

    fun clearAudios() {
        bgWaves = emptyList()
        currentAudio = null
        playHeadX = 0
        leftOffset = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when {
            fullMask -> canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
            currentAudio != null && playHeadX > leftOffset ->
                canvas.drawRect(leftOffset.toFloat(), 0f, playHeadX.toFloat(), height.toFloat(), maskPaint)
        }
        bgWaves.forEach { (x, audio) -> drawWave(canvas, audio, x, width - x) }
        currentAudio?.let { drawWave(canvas, it, leftOffset, playHeadX - leftOffset) }
    }

    private fun drawWave(canvas: Canvas, audio: AudioModel, x: Int, maxWidth: Int) {
        if (maxWidth <= 0) return
        // The provider reuses its paths, so each pair is copied before the next compute.
        val paths = wavePathProvider?.compute(0, height, maxWidth, audio) ?: return
        wavePath.reset()
        wavePath.addPath(paths.first)
        wavePath.addPath(paths.second)
        canvas.save()
        canvas.translate(x.toFloat(), 0f)
        canvas.drawPath(wavePath, wavePaint)
        canvas.restore()
    }
}

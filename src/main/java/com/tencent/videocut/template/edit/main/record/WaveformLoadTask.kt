/*
 * Starts waveform loading for a list of audios. It prepares the fragment's wave path provider and
 * region view, then registers one WaveformLoadCallback per audio. All callbacks share this task's
 * counter, failed-id list and dialog. The remaining counter must start at audios.size, or the
 * cleanup fires early or never.
 */
package com.tencent.videocut.template.edit.main.record

import app.ui.dialog.LoadingDialog
import app.clip.convert.AudioModelUtils
import app.util.TimeUtil2
import com.tencent.videocut.base.edit.wave.TrackAudioWaveManager
import com.tencent.videocut.model.AudioModel
import java.util.concurrent.atomic.AtomicInteger

internal class WaveformLoadTask(
    val fragment: RecordFragment,
    val audios: List<AudioModel>,
    val audioIds: MutableList<String>,
    val remaining: AtomicInteger,
    val loadingDialog: LoadingDialog
) : Runnable {
    override fun run() {
        fragment.initWavePathProvider()
        // The region gets 30 samples per second of the time range; a 2,000,000 microsecond
        // duration gives 2 seconds and 60 samples.
        fragment.regionView?.setTotalSampleCount(
            (TimeUtil2.microsToSecondsF(fragment.timeRange.duration.toFloat()) * 30).toInt()
        )
        for (model in audios) {
            TrackAudioWaveManager.registerWaveDataListener(
                AudioModelUtils.getWavePath(model),
                listener = WaveformLoadCallback(model, this)
            )
        }
    }

}

/*
 * Per-audio waveform listener that shares a countdown and a failed-id list with its
 * WaveformLoadTask. Whichever callback brings the countdown to zero, whether by finishing or by
 * failing, runs the cleanup once on the main thread.
 */
package com.tencent.videocut.template.edit.main.record

import app.edit.action.BatchDelAudioAction
import app.thread.MainThreadDispatcher
import app.core.media.audio.wave.callback.WaveDataListener
import com.tencent.videocut.model.AudioModel

internal class WaveformLoadCallback(
    private val model: AudioModel,
    private val task: WaveformLoadTask,
) : WaveDataListener {

    /**
     * Partial wave data is ignored; only completion or failure moves the countdown.
     */
    override fun onWaveData(data: List<Float>) {
    }

    override fun onCaptureFinished(allData: List<Float>) {
        notifyIfAllLoaded()
    }

    override fun onError(code: Int, errMsg: String) {
        // The failed audio's uuid is queued before the countdown, so the final batch delete
        // includes it.
        task.audioIds.add(model.uuid)
        notifyIfAllLoaded()
    }

    // Once every audio has reported, drop the ones whose wave failed to load
    private fun notifyIfAllLoaded() {
        if (task.remaining.decrementAndGet() == 0) {
            // The dialog and fragment are UI objects, so the cleanup is posted to the main thread.
            MainThreadDispatcher.postToMainThread {
                task.fragment.previewViewModel.dispatch(BatchDelAudioAction(task.audioIds))
                task.loadingDialog.dismiss()
                task.fragment.enterEditMode()
            }
        }
    }
}

/*
 * Runs one audio extraction for a SplitParam and passes its outcome to all registered listeners.
 * start checks the source file, then asks AudioCodec to extract slices into outputDir and stores
 * the asynchronous result before calling finish. finish, which MediaSplitter.cancel can also call,
 * sets the volatile finished flag and hands the param to the owner's callback. It then converts
 * any stored slices to SliceEntity, notifies the listeners and clears them.
 */
package com.tencent.videocut.base.edit.timbre.split

import com.tencent.videocut.base.edit.timbre.codec.AudioCodec
import com.tencent.videocut.entity.timbre.SliceEntity
import com.tencent.videocut.utils.FileUtils
import video.timbre.synthesis.ValueCallback
import video.timbre.model.TimbreSlice
import app.edit.timbre.split.SplitParam
import g.i.y.listener.ListenerSink as ListenerRegistry
import g.i.y.listener.ObservableListeners
import perf.trace.TimeCostTracer as TimingRecorder

internal class SplitTask(
    private val param: SplitParam,
    private val outputDir: String,
    private val callback: ValueCallback<SplitParam>,
) {

    /**
     * A missing or empty slice list goes to onFail, using the failure's text or "split failed"; a
     * null value notifies no one.
     */
    class ListenerHub : ObservableListeners<MediaSplitter.Listener, Result<List<SliceEntity>>>({ listener, value ->
        value?.let {
            val models = it.getOrNull()
            if (models.isNullOrEmpty()) {
                listener.onFail(it.exceptionOrNull()?.toString() ?: "split failed")
            } else {
                listener.onSlices(models)
            }
        }
    })

    private val listenerHub = ListenerHub()

    val listeners: ListenerRegistry<MediaSplitter.Listener>
        get() = listenerHub

    @Volatile
    private var finished = false

    private var result: Result<List<TimbreSlice>>? = null

    private val audioCodec = AudioCodec()

    fun start() {
        // A task finished before start, as after a cancel, never extracts.
        if (finished) {
            return
        }
        val recorder = TimingRecorder("TimbreChanger", "extractAudioSlices")
        if (!FileUtils.fileExist(param.mediaFilePath)) {
            result = Result.failure(IllegalArgumentException("media file not exist!"))
            finish()
            return
        }
        val extractParam = AudioCodec.AudioExtractParam(
            param.mediaFilePath,
            outputDir,
            param.startTime,
            param.duration,
            param.limitDurationUs,
        )
        audioCodec.extractAudioSlices(extractParam) { extractResult ->
            recorder.report()
            // A codec result that arrives after finish is dropped, so finish does not run a second
            // time.
            if (!finished) {
                result = extractResult
                finish()
            }
        }
    }

    val slices: List<SliceEntity>?
        get() {
            return result?.getOrNull()?.map { trunk -> trunk.toSliceEntity(param) }
        }

    fun finish() {
        finished = true
        // The owner's callback reads slices, so the result must be stored before this call.
        callback.accept(param)
        val trunks = slices
        val result = if (trunks.isNullOrEmpty()) {
            // With no slices, the stored error is reported; if none was stored, as after a cancel,
            // a manual-stop error is used.
            Result.failure<List<SliceEntity>>(this.result?.exceptionOrNull() ?: IllegalStateException("split task has manually been stopped"))
        } else {
            Result.success(trunks)
        }
        listenerHub.notifyListeners(result)
        listenerHub.clearListeners()
    }
}

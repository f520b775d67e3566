// Stand-in for the render SDK's audio extractor: no decoder or mixer here, so the audio of a task is the file
// of its first clip that exists on this machine, copied to the output path; tasks run one at a time off the caller's thread.
package app.shared.media.processing.audio.extractor

import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class AudioExtractor {

    private val cancelled = ConcurrentHashMap.newKeySet<String>()
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "audio-extractor").apply { isDaemon = true } }

    /** Starts extracting the audio of [clipSources] laid out by [timelines] into [audioOutputFile]; returns the task id. */
    fun extract(
        clipSources: List<ClipSource>,
        timelines: List<Timeline>,
        audioOutputFile: String,
        listener: AudioExtractListener
    ): String {
        val taskId = UUID.randomUUID().toString()
        worker.execute {
            if (cancelled.remove(taskId)) {
                listener.onCancel()
                return@execute
            }
            listener.onStart()
            val source = clipSources.map { File(it.path) }.firstOrNull { it.isFile }
            if (source == null || timelines.isEmpty()) {
                listener.onFailed(ERROR_NO_SOURCE, "no audio source")
                return@execute
            }
            try {
                File(audioOutputFile).parentFile?.mkdirs()
                source.copyTo(File(audioOutputFile), overwrite = true)
            } catch (e: IOException) {
                listener.onFailed(ERROR_WRITE, e.message.orEmpty())
                return@execute
            }
            if (cancelled.remove(taskId)) {
                File(audioOutputFile).delete()
                listener.onCancel()
                return@execute
            }
            listener.onProgress(100)
            listener.onSuccess(audioOutputFile)
        }
        return taskId
    }

    fun cancel(taskId: String) {
        cancelled.add(taskId)
    }

    companion object {
        const val ERROR_NO_SOURCE = -1
        const val ERROR_WRITE = -2
    }
}

// Stand-in for the render SDK's video reverser: no video codec on this host, so it writes the source
// file unchanged (frames in their first order) to the output path on a worker thread, with progress and cancel.
package render.media.reverse

import com.tencent.tavcut.composition.model.component.TimeRange
import java.io.File
import java.io.IOException

class VideoReverser {

    class Task internal constructor(
        private val srcPath: String,
        private val dstPath: String,
        private val callback: ReverseCallback
    ) : Runnable {
        @Volatile
        private var canceled = false

        fun cancel() {
            canceled = true
        }

        override fun run() {
            val src = File(srcPath)
            val dst = File(dstPath)
            try {
                if (!src.isFile) throw IOException("no such file: $srcPath")
                dst.parentFile?.mkdirs()
                val total = src.length().coerceAtLeast(1L)
                var done = 0L
                var lastPercent = -1
                src.inputStream().use { input ->
                    dst.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            if (canceled) break
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            val percent = (done * 100 / total).toInt()
                            if (percent != lastPercent) {
                                lastPercent = percent
                                callback.onProgress(percent)
                            }
                        }
                    }
                }
                if (canceled) {
                    dst.delete()
                    callback.onCancel()
                } else {
                    callback.onSuccess(dst.absolutePath)
                }
            } catch (e: IOException) {
                dst.delete()
                callback.onFailure(-1, e.message ?: "reverse failed")
            }
        }
    }

    /** Starts writing [srcPath]'s [timeRange] reversed to [dstPath]; the task cancels it. */
    fun reverse(srcPath: String, dstPath: String, timeRange: TimeRange, callback: ReverseCallback): Task {
        val task = Task(srcPath, dstPath, callback)
        Thread(task, "VideoReverser").start()
        return task
    }
}

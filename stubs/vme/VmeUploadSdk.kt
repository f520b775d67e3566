// Stand-in for the VME upload SDK (which can't be had): sends each UploadFile with its apply meta through the app's own OkHttp client (HttpClientProvider) to the upload address (setting tvc.upload.url, else https://<host>/upload), one file at a time by priority, and reports start, progress and the stored file's address (or the failure) to the file's listener.
package vme

import android.content.Context
import app.base.transfer.upload.UploadResult
import app.net.client.HttpClientProvider
import com.google.gson.JsonParser
import com.tencent.highway.transaction.UploadFile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import vme.log.VmeLogHandler
import java.io.File
import java.io.IOException
import java.util.Base64
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object VmeUploadSdk {
    const val UPLOAD_URL_PROPERTY = "tvc.upload.url"
    const val ERROR_NOT_INITIALIZED = -20001
    const val ERROR_FILE = -20002
    const val ERROR_NETWORK = -20003
    const val ERROR_SERVER = -20004
    private const val TAG = "Upload"
    private const val CHUNK = 64 * 1024L

    private var logger: VmeLogHandler? = null
    private var context: Context? = null
    private var appId = 0
    private var host = ""
    private var debug = false
    private var mode = 0
    private val nextId = AtomicInteger(1)
    private val files = mutableSetOf<UploadFile>()
    private val client: OkHttpClient by lazy { HttpClientProvider.createClient() }
    private val worker = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, PriorityBlockingQueue()) {
        Thread(it, "vme-upload").apply { isDaemon = true }
    }

    fun setLogger(handler: VmeLogHandler) {
        logger = handler
    }

    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun setAppId(appId: Int) {
        this.appId = appId
    }

    fun setHost(host: String) {
        this.host = host
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    /** The network mode that the app asks for; logged with each transfer. */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    /** Queues [file] and returns its transaction id. */
    fun sendUploadFile(file: UploadFile): Int {
        val id = nextId.getAndIncrement()
        file.transactionId = id
        synchronized(files) { files.add(file) }
        worker.execute(Task(file))
        return id
    }

    fun cancelAll() {
        synchronized(files) { files.toList() }.forEach { it.cancel() }
    }

    fun stop() {
        worker.queue.clear()
        cancelAll()
    }

    private class Task(val file: UploadFile) : Runnable, Comparable<Task> {
        override fun compareTo(other: Task): Int =
            compareValuesBy(this, other, { it.file.priority }, { it.file.transactionId })

        override fun run() {
            try {
                if (!file.isCancelled) transfer(file)
            } finally {
                synchronized(files) { files.remove(file) }
            }
        }
    }

    private fun uploadUrl(): String = System.getProperty(UPLOAD_URL_PROPERTY) ?: "https://$host/upload"

    private fun transfer(file: UploadFile) {
        val listener = file.listener
        listener.onStart(file)
        if (context == null) {
            listener.onFailure(file, ERROR_NOT_INITIALIZED, "sdk not initialized")
            return
        }
        val local = File(file.filePath)
        if (!local.isFile) {
            listener.onFailure(file, ERROR_FILE, "file not found: ${file.filePath}")
            return
        }
        val total = local.length()
        logger?.i(TAG, "send ${file.transactionId} ${local.name} ($total bytes) app $appId mode $mode")
        val body = FileBody(local) { written ->
            if (!file.isCancelled) listener.onProgress(file, written, total)
        }
        val request = Request.Builder()
            .url(uploadUrl())
            .header("X-Upload-Meta", Base64.getEncoder().encodeToString(file.applyMeta))
            .header("X-Upload-Extra", file.extra)
            .header("X-Upload-App", appId.toString())
            .post(body)
            .build()
        val call = client.newCall(request)
        file.call = call
        if (file.isCancelled) return
        try {
            call.execute().use { response ->
                if (file.isCancelled) return
                val text = response.body?.string().orEmpty()
                if (debug) logger?.d(TAG, "answer ${file.transactionId}: ${response.code} $text")
                val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
                val code = json?.get("code")?.asInt ?: ERROR_SERVER
                val url = json?.get("url")?.takeUnless { it.isJsonNull }?.asString
                if (!response.isSuccessful || code != 0 || url.isNullOrEmpty()) {
                    val msg = json?.get("msg")?.asString ?: "http ${response.code}"
                    listener.onFailure(file, if (code != 0) code else ERROR_SERVER, msg)
                    return
                }
                val vid = json.get("vid")?.takeUnless { it.isJsonNull }?.asString
                listener.onSuccess(file, UploadResult(listOf(url), vid))
            }
        } catch (e: IOException) {
            if (!file.isCancelled) {
                logger?.e(TAG, "send ${file.transactionId} failed", e)
                listener.onFailure(file, ERROR_NETWORK, e.message ?: "network error")
            }
        }
    }

    /** The file's bytes, reporting the count written after each chunk. */
    private class FileBody(val file: File, val onWritten: (Long) -> Unit) : RequestBody() {
        override fun contentType() = "application/octet-stream".toMediaType()

        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            file.source().use { source ->
                var written = 0L
                while (true) {
                    val read = source.read(sink.buffer, CHUNK)
                    if (read == -1L) break
                    written += read
                    sink.flush()
                    onWritten(written)
                }
            }
        }
    }
}

// Stand-in for the app's backend (which can't be had): decodes the gateway's cmd requests (over a local HTTP server or LocalWnsClient) and answers from data loaded into it; keeps the files that the upload SDK sends; serves the light SDK's asset package; tells the video SDK's getter the address of the video held or uploaded under a vid.
package backend

import app.config2.FontFormatHelper
import com.google.gson.JsonObject
import com.google.protobuf.ByteString
import com.google.protobuf.Message
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tencent.trpcprotocol.dalvora.common.appHeader.Downstream
import com.tencent.trpcprotocol.dalvora.common.appHeader.Response
import com.tencent.trpcprotocol.dalvora.common.appHeader.ResponseHead
import com.tencent.trpcprotocol.dalvora.common.appHeader.Upstream
import com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.ApplyUploadMeta
import com.tencent.videocut.base.core.DynamicResManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Serves the HTTP gateway (`POST /http/gateway`, an Upstream of cmd requests answered by a Downstream),
 * plain JSON posts by path, file downloads by path and uploads (`POST /upload`: the file's bytes, its
 * ApplyUploadMeta in the header X-Upload-Meta), and the light SDK's asset package at the address that
 * DynamicResManager asks for. Point the app at it with the settings [GATEWAY_URL_PROPERTY]
 * and [UPLOAD_URL_PROPERTY] (done by [start]).
 */
object LocalBackend {
    /** The system property that HttpStrategy reads as its gateway URL. */
    const val GATEWAY_URL_PROPERTY = "tvc.gateway.url"
    const val GATEWAY_PATH = "/http/gateway"
    /** The system property that the upload SDK reads as its upload address. */
    const val UPLOAD_URL_PROPERTY = "tvc.upload.url"
    const val UPLOAD_PATH = "/upload"
    /** The system property that ServerUrlProvider reads as the speech services' (TTS, timbre, ASR) base URL. */
    const val SERVER_URL_PROPERTY = "tvc.server.url"
    /** ResponseHead.ret for a cmd that the backend holds no data for. */
    const val RET_NO_DATA = 404

    private class Answer(val request: Message?, val response: Message)

    private val answers = mutableMapOf<String, MutableList<Answer>>()
    private val texts = mutableMapOf<String, String>()
    private val files = mutableMapOf<String, File>()
    val received = CopyOnWriteArrayList<String>()
    /** Uploaded files by the path that serves them back. */
    val uploaded = ConcurrentHashMap<String, ByteArray>()
    /** The paths that serve the videos held ([holdVideo]) or uploaded, by their vids. */
    private val videos = ConcurrentHashMap<String, String>()
    private var server: HttpServer? = null

    /** The light SDK's asset package: a plain package for the renderer stand-in, which loads nothing from it. */
    private val lightAssets: ByteArray = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use {
            it.putNextEntry(ZipEntry("light_assets/light.conf"))
            it.write("Stand-in for the light SDK's asset package (which can't be had): the renderer stand-in loads nothing from it.\n".toByteArray())
            it.closeEntry()
        }
    }.toByteArray()

    /** Base URL of the running server (http://localhost:port), or null when stopped. */
    val baseUrl: String?
        get() = server?.let { "http://localhost:${it.address.port}" }

    @Synchronized
    fun start(): String {
        server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { exchange -> handle(exchange) }
            it.start()
            server = it
        }
        val url = baseUrl + GATEWAY_PATH
        System.setProperty(GATEWAY_URL_PROPERTY, url)
        System.setProperty(UPLOAD_URL_PROPERTY, baseUrl + UPLOAD_PATH)
        System.setProperty(SERVER_URL_PROPERTY, baseUrl!!)
        return url
    }

    fun stop() {
        // not under the lock: stop waits for the request being answered, and answering takes the lock
        synchronized(this) { server.also { server = null } }?.stop(0)
        System.clearProperty(GATEWAY_URL_PROPERTY)
        System.clearProperty(UPLOAD_URL_PROPERTY)
        System.clearProperty(SERVER_URL_PROPERTY)
    }

    /**
     * Holds [response] for [cmd]; with [request], only requests whose decoded fields equal the fields set
     * in it get this answer.
     */
    @Synchronized
    fun hold(cmd: String, response: Message, request: Message? = null) {
        answers.getOrPut(cmd) { mutableListOf() }.add(Answer(request, response))
    }

    /** Holds the JSON text answered to a POST on [path]. */
    @Synchronized
    fun holdJson(path: String, json: String) {
        texts[path] = json
    }

    /** Holds a file of this machine served to a GET on [path]. */
    @Synchronized
    fun holdFile(path: String, file: File) {
        files[path] = file
    }

    /** Holds a file of this machine as the video under [vid], served to a GET on /videos/<vid>/<name>. */
    fun holdVideo(vid: String, file: File) {
        "/videos/$vid/${file.name}".let { holdFile(it, file); videos[vid] = it }
    }

    /** The address of the video held or uploaded under [vid], or null when the backend holds none (or is stopped). */
    fun videoUrl(vid: String): String? = videos[vid]?.let { path -> baseUrl?.let { it + path } }

    @Synchronized
    fun clear() {
        answers.clear()
        texts.clear()
        files.clear()
        received.clear()
        uploaded.clear()
        videos.clear()
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val path = it.requestURI.path
            val body = it.requestBody.readBytes()
            val (status, bytes) = when {
                it.requestMethod == "POST" && path == GATEWAY_PATH -> answerGateway(body)
                it.requestMethod == "POST" && path == UPLOAD_PATH ->
                    answerUpload(it.requestHeaders.getFirst("X-Upload-Meta"), body)
                it.requestMethod == "POST" -> synchronized(this) { texts[path] }
                    ?.let { text -> 200 to text.toByteArray() } ?: (404 to ByteArray(0))
                else -> synchronized(this) { files[path] }?.takeIf { f -> f.isFile }
                    ?.let { f -> 200 to f.readBytes() } ?: uploaded[path]?.let { bytes -> 200 to bytes }
                    ?: (200 to lightAssets).takeIf { path == URI(DynamicResManager.findResInfo(FontFormatHelper.getFontFormatName())!!.url).path }
                    ?: (404 to ByteArray(0))
            }
            received.add(path)
            it.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) it.responseBody.write(bytes)
        }
    }

    private fun answerGateway(body: ByteArray): Pair<Int, ByteArray> {
        return answer(body)?.let { 200 to it } ?: (400 to ByteArray(0))
    }

    /**
     * Keeps an uploaded file and answers with its address (and, for a video, i.e. a meta with VideoParam, a new vid);
     * an upload without a readable meta is refused.
     */
    private fun answerUpload(metaHeader: String?, body: ByteArray): Pair<Int, ByteArray> {
        val answer = JsonObject()
        val meta = metaHeader?.let { runCatching { ApplyUploadMeta.parseFrom(Base64.getDecoder().decode(it)) }.getOrNull() }
        if (meta == null) {
            answer.addProperty("code", 400)
            answer.addProperty("msg", "no upload meta")
            return 400 to answer.toString().toByteArray()
        }
        val id = UUID.randomUUID().toString()
        val stored = "/files/$id/" + meta.fileName.ifEmpty { "file" }
        uploaded[stored] = body
        answer.addProperty("code", 0)
        answer.addProperty("url", baseUrl + stored)
        if (meta.hasVideoParam()) answer.addProperty("vid", "v$id".also { videos[it] = stored })
        return 200 to answer.toString().toByteArray()
    }

    /** The Downstream (bytes) answering an Upstream (bytes), or null when [body] is no Upstream. */
    fun answer(body: ByteArray): ByteArray? {
        val upstream = runCatching { Upstream.parseFrom(body) }.getOrNull() ?: return null
        val downstream = Downstream.newBuilder()
        upstream.requestList.forEach { request ->
            val cmd = request.head.cmd
            received.add(cmd)
            val answer = TextToVideoServer.answer(cmd, request.body)
                ?: synchronized(this) { answers[cmd]?.toList() }?.firstOrNull { matches(it.request, request.body) }?.response
            val head = ResponseHead.newBuilder().setCmd(cmd).setId(request.head.id)
            val response = Response.newBuilder()
            if (answer == null) {
                head.setRet(RET_NO_DATA).setMsg("no data for $cmd")
            } else {
                head.setRet(0)
                response.setBody(answer.toByteString())
            }
            downstream.addResponse(response.setHead(head).build())
        }
        return downstream.build().toByteArray()
    }

    /** Decodes [body] as the held request's message and compares the fields that the held one sets. */
    private fun matches(held: Message?, body: ByteString): Boolean {
        held ?: return true
        val decoded = runCatching { held.parserForType.parseFrom(body) }.getOrNull() ?: return false
        return held.allFields.all { (field, value) -> decoded.getField(field) == value }
    }
}

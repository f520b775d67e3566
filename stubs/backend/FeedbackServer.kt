// Stand-in for the feedback server and the COS bucket behind it (which can't be had): a local HTTP server that takes the feedback's uploads and submissions, keeps them for runs and tests to read, and answers as the app expects.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Serves, under one base URL:
 * - `POST /api/feedbacks`: a feedback (JSON), kept in [submissions] and answered with a new id;
 * - `POST /api/upload*`: a picture or video (multipart form), kept in [files] and answered with its address;
 * - `GET /cos-key/...`: a temporary COS key; `PUT /cos/...` (whole or in parts): a file, kept in [files];
 * - any other POST: kept in [posts], answered with code 0; any other GET: a file held at that path, else 404.
 * [start] points the app at it through the settings that UrlConfig and the COS uploader read.
 */
object FeedbackServer {
    const val FEEDBACK_URL_PROPERTY = "tvc.feedback.url"
    const val COS_KEY_URL_PROPERTY = "tvc.cos.key.url"
    const val COS_BUCKET_URL_PROPERTY = "tvc.cos.bucket.url"

    /** One request as it arrived: its path, query and body. */
    class Received(val path: String, val query: String, val body: ByteArray) {
        val text: String get() = String(body, Charsets.UTF_8)
        /** The body read as a JSON object. */
        val json: JsonObject get() = JsonParser.parseString(text).asJsonObject
    }

    val submissions = CopyOnWriteArrayList<Received>()
    val posts = CopyOnWriteArrayList<Received>()
    /** Uploaded files by the path that serves them back. */
    val files = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    private val parts = java.util.concurrent.ConcurrentHashMap<String, java.util.TreeMap<Int, ByteArray>>()
    private val nextId = AtomicInteger(1)
    private val random = SecureRandom()
    private var server: HttpServer? = null

    val baseUrl: String?
        get() = server?.let { "http://localhost:${it.address.port}" }

    @Synchronized
    fun start(): String {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
                it.createContext("/") { exchange -> handle(exchange) }
                it.start()
            }
        }
        val base = baseUrl!!
        System.setProperty(FEEDBACK_URL_PROPERTY, base)
        System.setProperty(COS_KEY_URL_PROPERTY, "$base/cos-key/%supload")
        System.setProperty(COS_BUCKET_URL_PROPERTY, "$base/cos/ap-%s.myqcloud.com%s")
        return base
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        listOf(FEEDBACK_URL_PROPERTY, COS_KEY_URL_PROPERTY, COS_BUCKET_URL_PROPERTY).forEach { System.clearProperty(it) }
    }

    fun clear() {
        submissions.clear()
        posts.clear()
        files.clear()
        parts.clear()
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val path = it.requestURI.path
            val query = it.requestURI.rawQuery.orEmpty()
            val body = it.requestBody.readBytes()
            val received = Received(path, query, body)
            val params = query.split("&").filter { p -> p.isNotEmpty() }.associate { p ->
                val kv = p.split("=", limit = 2)
                URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
            val method = it.requestMethod
            val (status, answer) = when {
                method == "POST" && path == "/api/feedbacks" -> {
                    submissions.add(received)
                    200 to """{"code":0,"msg":"ok","result":true,"data":{"id":"${nextId.getAndIncrement()}"}}"""
                }
                method == "POST" && path.startsWith("/api/upload") -> uploadForm(it, body)
                method == "GET" && path.startsWith("/cos-key/") -> 200 to tempKey()
                path.startsWith("/cos/") -> cos(it, method, path, params, body)
                method == "POST" -> {
                    posts.add(received)
                    200 to """{"code":0,"errcode":0,"msg":"ok","result":true}"""
                }
                else -> files[path]?.let { bytes ->
                    it.sendResponseHeaders(200, bytes.size.toLong())
                    it.responseBody.write(bytes)
                    return
                } ?: (404 to "")
            }
            val bytes = answer.toByteArray()
            it.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) it.responseBody.write(bytes)
        }
    }

    /** Keeps the file part of a multipart form and answers with its address. */
    private fun uploadForm(exchange: HttpExchange, body: ByteArray): Pair<Int, String> {
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim()
        if (boundary.isEmpty()) return 400 to """{"code":400,"msg":"not a form"}"""
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { it.contains("filename=\"") }
            ?: return 400 to """{"code":400,"msg":"no file"}"""
        val name = part.substringAfter("filename=\"").substringBefore("\"")
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        val stored = "/files/${UUID.randomUUID()}_$name"
        files[stored] = content.toByteArray(Charsets.ISO_8859_1)
        val url = baseUrl + stored
        return 200 to """{"code":0,"msg":"ok","result":true,"data":{"cdnUrl":"$url","playUrl":"$url","videoId":"${stored.substringAfterLast('/')}"}}"""
    }

    private fun tempKey(): String {
        val now = System.currentTimeMillis() / 1000
        fun secret() = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        return """{"errcode":0,"msg":"ok","data":{"cosRootPath":"/feedback","tmpSecret":{"id":"${secret()}","key":"${secret()}","sessionToken":"${secret()}","startTime":$now,"expiredTime":${now + 1800}}}}"""
    }

    /** A whole-file PUT, or the three steps of a multipart upload (start, parts, complete). */
    private fun cos(exchange: HttpExchange, method: String, path: String, params: Map<String, String>,
                    body: ByteArray): Pair<Int, String> {
        val uploadId = params["uploadId"]
        return when {
            method == "POST" && params.containsKey("uploads") -> {
                val id = UUID.randomUUID().toString()
                parts[id] = java.util.TreeMap()
                200 to "<InitiateMultipartUploadResult><UploadId>$id</UploadId></InitiateMultipartUploadResult>"
            }
            method == "PUT" && uploadId != null -> {
                val part = params["partNumber"]?.toIntOrNull() ?: return 400 to ""
                val held = parts[uploadId] ?: return 404 to ""
                held[part] = body
                exchange.responseHeaders.add("ETag", "\"" + md5(body) + "\"")
                exchange.responseHeaders.add("x-cos-request-id", UUID.randomUUID().toString())
                200 to ""
            }
            method == "POST" && uploadId != null -> {
                val held = parts.remove(uploadId) ?: return 404 to ""
                files[path] = held.values.fold(ByteArray(0)) { all, part -> all + part }
                200 to "<CompleteMultipartUploadResult><Key>$path</Key></CompleteMultipartUploadResult>"
            }
            method == "PUT" -> {
                files[path] = body
                exchange.responseHeaders.add("ETag", "\"" + md5(body) + "\"")
                200 to ""
            }
            else -> files[path]?.let { 200 to String(it, Charsets.ISO_8859_1) } ?: (404 to "")
        }
    }

    private fun md5(bytes: ByteArray) =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}

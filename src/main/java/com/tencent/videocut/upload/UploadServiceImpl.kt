/*
 * Maps each upload request to a Kind (image, audio, video or generic file) and runs it through
 * upload, a callbackFlow that wraps one SDK UploadFile and turns its listener callbacks into
 * UploadState values. The uploads map ties each transaction id to its file and flow channel, so
 * cancelUpload can stop a transfer from outside. awaitClose removes that entry when the flow ends.
 * A watchdog coroutine in the same flow fails the upload when progress stalls or the total time
 * runs over the configured limits. Successful states are stored as JSON in UploadCache under a
 * path, size and mtime key, which resumeUpload reads back; a failure deletes that record.
 */
package com.tencent.videocut.upload

import android.media.MediaMetadataRetriever
import app.base.transfer.upload.UploadResult
import app.config2.AppContextHolder
import app.network.config.QuaConfig
import app.upload.NetworkInfo2
import app.upload.UploadCache
import app.upload.UploadConfigManager
import app.upload.UploadFileInput
import app.upload.UploadService
import app.upload.UploadState
import app.upload.VideoMetaItem
import com.google.gson.Gson
import com.tencent.highway.transaction.UploadFile
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars.ApplyUploadMeta
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import java.io.File
import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap

/**
 * Uploads local files through the upload SDK (VmeSdkManager). Each call's Flow goes APPLY, LOADING (progress),
 * then SUCCESS (with the stored file's address, and a video's vid) or FAILED, and ends; cancelUpload ends it
 * without a further state.
 */
@Service(mode = Service.Mode.LAZY_SINGLETON)
class UploadServiceImpl : UploadService {

    /** What differs between images, audio, videos and other files. */
    private class Kind(
        val resType: ResType,
        val resultCheck: (UploadResult?, UploadFile?) -> Int,
        val logStart: UploadServiceImpl.(UploadFileInput) -> Unit,
        val logCompletion: UploadServiceImpl.(UploadFileInput) -> Unit,
        val failureMessage: (UploadFileInput) -> String,
    )

    /**
     * Created on first use, that is, by the first upload sent.
     */
    private val vmeSdkManager by lazy(VmeSdkManagerProvider)
    /**
     * Entries are added when a transfer is sent and removed by cancelUpload or when its flow
     * closes; the concurrent map lets those two paths run on different threads.
     */
    private val uploads = ConcurrentHashMap<Int, Pair<UploadFile, SendChannel<UploadState>>>()
    private val gson = Gson()

    override fun onCreate() {}

    internal fun log(message: () -> String) {
        Logger.i(TAG, message())
    }

    /** Images (covers, pictures): the result must carry the picture's address. */
    override fun startUpload(input: UploadFileInput): Flow<UploadState> = upload(input, IMAGE)

    /** Videos and audio, told apart by the file's type. */
    override fun observeUploadState(input: UploadFileInput): Flow<UploadState> =
        upload(input, if (mimeType(input.filePath).startsWith("audio/")) AUDIO else VIDEO)

    /** A file of any kind, tried again up to [MAX_RETRY] times while it fails. */
    override fun uploadWithRetry(input: UploadFileInput): Flow<UploadState> = flow {
        // Counts failed attempts so far; with MAX_RETRY = 2 there are at most three attempts in
        // total.
        var attempt = 0
        while (true) {
            var failed: UploadState? = null
            // Each round collects a fresh upload. APPLY and LOADING states of every attempt pass
            // through, so observed progress can restart from zero after a retry.
            upload(input, FILE).collect { state ->
                if (state.state == State.FAILED && attempt < MAX_RETRY) failed = state else emit(state)
            }
            // Only a held-back failure loops again. On attempt 2 the FAILED state is emitted
            // instead of held, failed stays null, and the loop ends; a cancelled upload also ends
            // the loop with no state.
            if (failed == null) break
            attempt++
            log { "retry $attempt,path = ${input.filePath}, error = ${failed?.errorCode}" }
        }
    }

    /** A file whose upload already succeeded (same path, size and time) answers from the record kept then. */
    override fun resumeUpload(input: UploadFileInput): Flow<UploadState> {
        // The key includes the file's current size and mtime, so a file changed since its upload
        // misses the record. A record that no longer parses as JSON gives null and falls through
        // to a fresh upload.
        val record = UploadCache.loadUploadRecord(recordKey(input.filePath))?.let {
            runCatching { gson.fromJson(String(it), UploadState::class.java) }.getOrNull()
        }
        // Only a stored SUCCESS short-circuits. That single old state, including its old
        // transactionId, is the whole Flow.
        if (record?.state == State.SUCCESS) {
            log { "resume from record,path = ${input.filePath}" }
            return flowOf(record)
        }
        // The kind is picked from the MIME type guessed from the file name.
        return upload(input, kindOf(input.filePath))
    }

    override fun cancelUpload(transactionId: Int) {
        // Removing first means awaitClose's own remove finds nothing. Closing the channel ends the
        // collector's flow without sending a FAILED state.
        uploads.remove(transactionId)?.let { (file, channel) ->
            log { "cancel upload $transactionId,path = ${file.filePath}" }
            file.cancel()
            channel.close()
        }
    }

    private fun upload(input: UploadFileInput, kind: Kind): Flow<UploadState> = callbackFlow {
        val path = input.filePath
        // Idle timer for the watchdog; onProgress refreshes it, and it starts at flow start, so
        // time spent before the first progress counts.
        var lastActive = System.currentTimeMillis()
        kind.logStart(this@UploadServiceImpl, input)
        val listener = object : UploadFile.Listener {
            override fun onStart(file: UploadFile) {
                // trySend doesn't suspend; a state sent after the channel has closed is dropped.
                trySend(
                    UploadState(
                        State.APPLY, path, total = File(path).length(), transactionId = file.transactionId,
                        resType = kind.resType
                    )
                )
            }

            override fun onProgress(file: UploadFile, uploaded: Long, total: Long) {
                lastActive = System.currentTimeMillis()
                trySend(
                    UploadState(
                        State.LOADING, path, progress = uploaded, total = total,
                        transactionId = file.transactionId, resType = kind.resType
                    )
                )
            }

            override fun onSuccess(file: UploadFile, result: UploadResult) {
                // A non-zero code from the kind's check turns an SDK success into a failure
                // carrying that code and the kind's message.
                val code = kind.resultCheck(result, file)
                if (code != 0) {
                    onFailure(file, code, kind.failureMessage(input))
                    return
                }
                // Progress and total both take the file size read from disk, so observers see 100
                // %.
                val size = File(path).length()
                val state = UploadState(
                    State.SUCCESS, path, vid = result.vid, progress = size, total = size,
                    transactionId = file.transactionId, resultUrl = result.resultList.firstOrNull(),
                    resType = kind.resType
                )
                // The record is written before the state is sent, so resumeUpload can answer for
                // this file as soon as SUCCESS is observed.
                UploadCache.saveUploadRecord(recordKey(path), gson.toJson(state).toByteArray())
                kind.logCompletion(this@UploadServiceImpl, input)
                trySend(state)
                // Ends the flow; awaitClose then stops the watchdog and drops the map entry.
                close()
            }

            override fun onFailure(file: UploadFile, code: Int, message: String) {
                Logger.e(TAG, "${kind.failureMessage(input)}: $code $message")
                // Clears any success stored earlier for the same path, size and mtime, so
                // resumeUpload uploads again.
                UploadCache.removeUploadRecord(recordKey(path))
                trySend(
                    UploadState(
                        State.FAILED, path, errorCode = code, errorMsg = message,
                        transactionId = file.transactionId, resType = kind.resType
                    )
                )
                close()
            }
        }
        val uploadFile = UploadFile(
            path, applyMeta(input, kind.resType).toByteArray(), priorityOf(input.priority),
            UploadConfigManager.toJson(), listener
        )
        // The SDK's transaction id keys the map and is what callers pass to cancelUpload.
        val transactionId = vmeSdkManager.sendUploadFile(uploadFile)
        // The channel is stored so cancelUpload can end this flow.
        uploads[transactionId] = uploadFile to channel
        // Ticks every second and reads both limits once at start. Example: with progressTimeout
        // 30000 and the last progress at t = 10 s, the tick at t = 41 s sees 31000 > 30000 and
        // fails the upload. A total timeout of 0 or less disables the second check.
        val watchdog = launch {
            val startedAt = System.currentTimeMillis()
            val progressTimeout = UploadConfigManager.getProgressTimeout()
            val timeout = UploadConfigManager.getTimeout()
            while (true) {
                delay(WATCH_INTERVAL_MS)
                val now = System.currentTimeMillis()
                if (now - lastActive > progressTimeout || (timeout > 0 && now - startedAt > timeout)) {
                    // Cancels the SDK transfer, then reports through the same listener, so the
                    // FAILED state, record removal and close all follow the normal failure path.
                    uploadFile.cancel()
                    listener.onFailure(uploadFile, ERROR_TIMEOUT, "upload timeout")
                    break
                }
            }
        }
        // Keeps the flow open until success, failure, cancelUpload or the collector's own
        // cancellation, then releases the watchdog and the map entry.
        awaitClose {
            watchdog.cancel()
            uploads.remove(transactionId)
        }
    }

    private fun applyMeta(input: UploadFileInput, resType: ResType): ApplyUploadMeta {
        val context = AppContextHolder.getAppContext()
        // Only video uploads carry video parameters, built from the file's own metadata.
        val videoParam = if (resType == ResType.VIDEO) {
            VideoUploadInfoBuilder(VideoUploadInfoInitializer(input, readVideoMeta(input.filePath)))
        } else {
            null
        }
        return ApplyUploadMetaBuilder {
            qua = QuaConfig.getQua()
            fileName = File(input.filePath).name
            netType = NetworkInfo2.getNetworkType(context)
            netCarrier = NetworkInfo2.getCarrierName(context)
            videoParam?.let { setVideoParam(it) }
        }
    }

    /** Bitrate (bit/s), size and duration (ms) of a video; 0 where the file doesn't say. */
    private fun readVideoMeta(path: String): VideoMetaItem {
        // The retriever is released in finally even when setDataSource throws; any failure gives
        // all-zero metadata.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            // A key that is missing or not numeric counts as 0.
            fun value(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
            VideoMetaItem(
                value(MediaMetadataRetriever.METADATA_KEY_BITRATE).toInt(),
                value(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
                value(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt(),
                value(MediaMetadataRetriever.METADATA_KEY_DURATION)
            )
        } catch (e: Exception) {
            VideoMetaItem(0, 0, 0, 0)
        } finally {
            runCatching { retriever.release() }
        }
    }

    /**
     * Example: "cover.png" guesses "image/png" and becomes IMAGE; a name with no known extension
     * gives "" and becomes FILE.
     */
    private fun kindOf(path: String): Kind {
        val type = mimeType(path)
        return when {
            type.startsWith("image/") -> IMAGE
            type.startsWith("audio/") -> AUDIO
            type.startsWith("video/") -> VIDEO
            else -> FILE
        }
    }

    /**
     * guessContentTypeFromName gives null for unknown names; orEmpty makes every startsWith check
     * fail instead of throwing.
     */
    private fun mimeType(path: String): String = URLConnection.guessContentTypeFromName(File(path).name).orEmpty()

    /** The same file (path, size, time) keeps one record. */
    private fun recordKey(path: String): String = File(path).let { "$path:${it.length()}:${it.lastModified()}" }

    private fun priorityOf(priority: UploadPriority): Int = when (priority) {
        UploadPriority.PRIORITY_HIGH -> 0
        UploadPriority.PRIORITY_MEDIUM -> 1
        UploadPriority.PRIORITY_LOW -> 2
    }

    companion object {
        private const val TAG = "UploadService"
        private const val MAX_RETRY = 2
        private const val WATCH_INTERVAL_MS = 1000L
        /**
         * Public so callers can tell a watchdog timeout apart by its errorCode.
         */
        const val ERROR_TIMEOUT = -10004

        /**
         * VIDEO and FILE share their check and messages and differ only in resType, which decides
         * whether applyMeta adds video parameters.
         */
        private val IMAGE = Kind(
            ResType.IMAGE, UploadImageResultCheck, { logStartUploadImage(it) }, { logUploadImageCompletion(it) },
            { "upload image exception,path = ${it.filePath}" }
        )
        private val AUDIO = Kind(
            ResType.AUDIO, UploadAudioResultCheck, { logStartUploadAudio(it) }, { logUploadAudioCompletion(it) },
            { UploadAudioExceptionMessage() }
        )
        private val VIDEO = Kind(
            ResType.VIDEO, UploadFileResultCheck, { logStartUploadFile(it) }, { logUploadFileCompletion(it) },
            { UploadFileExceptionMessage() }
        )
        private val FILE = Kind(
            ResType.FILE, UploadFileResultCheck, { logStartUploadFile(it) }, { logUploadFileCompletion(it) },
            { UploadFileExceptionMessage() }
        )
    }
}

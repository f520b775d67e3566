/*
 * Sends an audio file to a voice synthesis endpoint and saves the synthesized audio. synthesize
 * base64-encodes the input, builds a POST request and subscribes through the NetworkService
 * obtained from Router. ResponseParser turns the reply into a SynthesisResponseModel, and the
 * result callback checks it for a body, Ret 0 and a non-empty audioOutput. Decoded output is
 * written as an mp3 under dstDir and reported through onSuccess; encoding, transport, server and
 * decoding failures go to onError with a code and message. When the server reports success with
 * empty output, a copy of the source file is reported instead.
 */
package video.timbre.service

import android.util.Base64
import android.webkit.MimeTypeMap
import app.device.service.NetworkService
import app.net.callback.HttpRequest
import app.net.callback.HttpResponse
import app.net.callback.ResultCallback
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.network.interfaces.HttpMethod
import com.tencent.videocut.utils.FileUtils
import edit.overlay.ServerUrlProvider
import perf.trace.TimeCostTracer
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import video.timbre.model.ResponseParser
import video.timbre.model.SynthesisReqModel
import video.timbre.model.SynthesisResponseModel

class TimbreChanger2 {
    companion object {
        private const val TAG = "TimbreChanger"
    }

    /**
     * Both methods carry the input path so callers can match results to requests. Every call in
     * this class passes isCacheFile as false.
     */
    interface SynthesisCallback {
        fun onError(audioFilePath: String, code: Int, message: String)
        fun onSuccess(audioFilePath: String, outputPath: String, isCacheFile: Boolean)
    }

    /**
     * 合成音频文件
     *
     * @param audioFilePath 输入音频文件路径
     * @param dstDir 输出文件目录
     * @param timbreType  音色类型
     * @param callback 回调
     */
    fun synthesize(
        audioFilePath: String,
        dstDir: String,
        timbreType: String,
        callback: SynthesisCallback
    ) {
        val trace = TimeCostTracer(TAG, "SynthesisRequest")
        // Reads the whole file into memory on the calling thread; null means the path is missing
        // or is a directory.
        val base64Str = encodeFileToBase64(audioFilePath)
        if (base64Str == null) {
            callback.onError(audioFilePath, -1, "encode audio file to base64 str failed")
            return
        }
        val fileName = File(audioFilePath).name
        // Takes the text before the first dot. For example, clip.v2.m4a with dstDir /out and
        // timbre robot gives /out/clip-robot-syn.mp3.
        val togetherFilePrefix = fileName.split(".").firstOrNull() ?: fileName
        val outputPath ="$dstDir${File.separator}$togetherFilePrefix-$timbreType-syn.mp3"
        val request = buildRequest(base64Str, timbreType)
        trace.mark("createRequest")
        Router.getService(NetworkService::class.java).subscribe(request, object : ResultCallback<SynthesisResponseModel?>{
            override fun onResult(httpResponse: HttpResponse<SynthesisResponseModel?>) {
                trace.mark("server response")
                trace.report()
                val response = httpResponse.responseBody
                Logger.info(TAG, "request voiceSynthesis ends，timbreType: $timbreType, response: isSuccess=${response?.isSuccess} errMsg=${response?.errMsg} filePath:$audioFilePath")
                if (response == null) {
                    // There is no parsed body, so the transport's serverCode and resultMsg are
                    // reported instead.
                    callback.onError(audioFilePath, httpResponse.serverCode, httpResponse.resultMsg)
                    return
                }
                if (response.isSuccess.not()) {
                    val emptyTips = if (response.audioOutput.isNullOrBlank()) "body#audioOutput is empty" else ""
                    // A missing Ret is reported as -1.
                    callback.onError(audioFilePath, response.ret ?: -1, response.errMsg + " $emptyTips")
                    return
                }
                if (response.audioOutput.isNullOrBlank()) {
                    // 服务器返回成功但audioOutput为空，尝试直接使用原音频作为结果
                    val ext = MimeTypeMap.getFileExtensionFromUrl(audioFilePath.replace(" ", ""))
                    // Keeps the source extension rather than mp3, giving for example
                    // /out/clip-robot-syn.m4a.
                    val uploadFilePath ="$dstDir${File.separator}$togetherFilePrefix-$timbreType-syn.$ext"
                    // If the copy fails, control falls through to decoding, where a null or empty
                    // output ends in onError.
                    if (!ext.isNullOrBlank() && FileUtils.copyFile(audioFilePath, uploadFilePath) == true) {
                        Logger.info(TAG, "use src audio as timbre result file, srcFile=$audioFilePath")
                        callback.onSuccess(audioFilePath, uploadFilePath, false)
                        return
                    }
                }
                // Restarts timing so the second report covers only decoding.
                trace.reset()
                val outFile = decodeBase64ToFile(response.audioOutput ?: "", outputPath)
                if (outFile != null) {
                    trace.mark("decodeBase64ToFile")
                    trace.report()
                    callback.onSuccess(audioFilePath, outputPath, false)
                    return
                }
                callback.onError(audioFilePath, -1, "decode data64 to file failed with audioOutput=${response.audioOutput}")
            }
        })
    }

    /**
     * Posts to the base URL plus /voiceSynthesis with a SynthesisReqModel body and a map holding
     * an Appid entry, and parses the reply with ResponseParser.
     */
    private fun buildRequest(audioStr: String, timbreType: String): HttpRequest<SynthesisResponseModel?> {
        return HttpRequest(
            ServerUrlProvider.getBaseUrl() + "/voiceSynthesis",
            "voiceSynthesis",
            "YOUR_SECRET_KEY",
            HttpMethod.POST,
            SynthesisReqModel(audioStr, timbreType),
            mutableMapOf("Appid" to "YOUR_APP_ID"),
            ResponseParser()
        )
    }

    /**
     * 文件转Base64字符串
     *
     * @param path 文件路径
     * @return 文件的base64字符串，文件不存在或为目录时返回null
     */
    private fun encodeFileToBase64(path: String): String? {
        val file = File(path)
        // Read errors are not caught here, so they propagate out of synthesize before any callback
        // runs.
        if (!file.exists() || file.isDirectory) {
            return null
        }
        val buffer = FileInputStream(file).use { it.readBytes() }
        // DEFAULT flags wrap the encoded text with line breaks.
        return Base64.encodeToString(buffer, Base64.DEFAULT)
    }

    /**
     * Base64字符串转File文件
     *
     * @param base64 base64编码的字符
     * @param path 保存文件路径
     * @return File，异常返回null
     */
    private fun decodeBase64ToFile(base64: String, path: String): File? {
        // Empty input returns null before any file is prepared.
        if (base64.isEmpty()) {
            return null
        }
        var data: ByteArray
        try {
            // Malformed base64 throws IllegalArgumentException, which is caught below like write
            // failures.
            data = Base64.decode(base64, Base64.DEFAULT)
            FileUtils.prepareFile(path)
            val file = File(path)
            // The inner use closes the buffered stream, which flushes it before the file is
            // returned.
            FileOutputStream(file).use { fileOutputStream ->
                BufferedOutputStream(fileOutputStream).use {
                    it.write(data)
                }
            }
            return file
        } catch (e: IOException) {
            Logger.e(TAG, "SynthesisRequest-decodeBase64ToFile Fail", e)
            return null
        } catch (illegalEx: IllegalArgumentException) {
            Logger.e(TAG, "SynthesisRequest-decodeBase64ToFile Fail", illegalEx)
            return null
        }
    }


}

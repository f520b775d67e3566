/*
 * Downloads and assembles a light template. It makes sure the render library is present, downloads
 * the template material and parses its JSON, then fetches the template's AI model resources,
 * background music and fonts, folding each result into the LightTemplateModel through copy. Each
 * service call returns an observable that is bridged to a coroutine with
 * suspendCancellableCoroutine on the main dispatcher, and run awaits these steps one after
 * another. Every step reports scaled progress under its own key to a ProgressCalculator, whose sum
 * is posted to the listener. A TemplateErrorException from any step ends the run and is reported
 * through onFailed along with the progress reached so far.
 */
package com.tencent.videocut.template

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.config2.FontFormatHelper
import app.config2.MaterialPathProvider
import app.device.service.PrivacyInitializer
import download.core.DownloadInfo
import download.core.DownloadableRes
import app.media2.MaterialDownloadService
import app.media2.MediaQueryService
import app.media.resolveTemplateJsonPath
import app.thread.MainThreadDispatcher
import app.core.render.RenderHelper
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.Interface.eQQMusicInfoType
import com.tencent.videocut.base.core.DynamicResManager
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.model.AiModel
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.FontModel
import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.model.SizeF
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 模板下载解析多种资源相关任务，
 * 支持配置字体、音乐、模型文件以及json文件的下载解析
 */
class TemplateDownloadTask(
    private val input: MaterialEntity,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: TemplateResolver.PrepareListener<LightTemplateModel>
) {

    /**
     * Carries one of the ERROR_CODE values and a message; run catches only this type, so any other
     * exception propagates out of run unreported to the listener.
     */
    class TemplateErrorException(val code: Int, val msg: String) : Exception()

    companion object {
        const val TAG = "TemplateDownloadTask"
        const val PROGRESS_MAX = 100
        /**
         * The step shares are so 0.1, template 0.3, AI 0.1, music 0.2 and font 0.3, which sum to
         * 1.0, so all steps complete give 100; when the render library is already installed the
         * "so" key is never set and the total ends at 90.
         */
        const val PROGRESS_MUSIC_PERCENT = 0.2f
        const val PROGRESS_SO_PERCENT = 0.1f
        const val PROGRESS_FONT_PERCENT = 0.3f
        const val PROGRESS_TEMPLATE_PERCENT = 0.3f
        const val PROGRESS_TEMPLATE_AI_PERCENT = 0.1f

        /**
         * Passed as errCode to listener.onFailed.
         */
        const val ERROR_CODE_DOWNLOAD_RES = -1106
        const val ERROR_CODE_MATERIAL_FAILED = -1104
        const val ERROR_CODE_TEMPLATE_FAILED = -1103
        const val ERROR_CODE_LIGHT_PARSER_FAILED = -1105
        const val ERROR_CODE_MUSIC_FAILED = -1101
        const val ERROR_CODE_FONT_FAILED = -1102
    }

    /**
     * Keeps the latest scaled value per step key, so a repeated update for one key replaces its
     * value instead of adding to it; the total is the sum truncated to Int, e.g. so at 50% (5.0)
     * plus template complete (30.0) gives 35.
     */
    inner class ProgressCalculator(val observer: ((Int) -> Unit) = {}) {
        private val holder = ConcurrentHashMap<String, Float>()

        fun progress(): Int {
            return holder.values.sum().toInt()
        }

        fun update(key: String, value: Float) {
            holder[key] = value
            // The observer gets the new total on every update, even when the value has not
            // changed.
            observer.invoke(holder.values.sum().toInt())
        }
    }

    /**
     * Steps run strictly in order: render library, template material, JSON and assets parse, AI
     * models, music, fonts; the later steps need the jsonPath and parsed resource from the earlier
     * ones.
     */
    suspend fun run() {
        val progressCalculator = ProgressCalculator {
            onProgressChanged(it)
        }

        try {
            // Only when the render library is missing is it downloaded, located by the name
            // FontFormatHelper.getFontFormatName() returns; a missing entry fails with
            // ERROR_CODE_DOWNLOAD_RES.
            if (!RenderHelper.isLightInstalled()) {
                val resInfo = DynamicResManager.findResInfo(FontFormatHelper.getFontFormatName())
                    ?: throw TemplateErrorException(ERROR_CODE_DOWNLOAD_RES, "light asset not found")

                val soDownloadInfo = downloadRes(DownloadableRes(ResType.TYPE_SO, resInfo.url)) {
                    progressCalculator.update("so", it * PROGRESS_SO_PERCENT)
                }

                val configService = Router.getService(PrivacyInitializer::class.java)
                // The downloaded path is handed to isAgreed, and a false result fails the run with
                // ERROR_CODE_LIGHT_PARSER_FAILED.
                if (!configService.isAgreed(soDownloadInfo.savePath)) {
                    throw TemplateErrorException(ERROR_CODE_LIGHT_PARSER_FAILED, "load so failed")
                }
            }

            // 下载模板素材
            val templatePath = downloadMaterial(input) {
                progressCalculator.update("template", it * PROGRESS_TEMPLATE_PERCENT)
            }

            // template is reassigned through copy at each later step, so each step keeps the
            // fields the earlier ones set.
            var template = LightTemplateModel(input.id, templatePath, input.name)
            val jsonPath = template.resolveTemplateJsonPath()
                ?: throw TemplateErrorException(ERROR_CODE_LIGHT_PARSER_FAILED, "template json not found")

            // A null render model is tolerated: templateJson and renderSize then keep their
            // defaults.
            RenderHelper.createRenderModel(jsonPath)?.let {
                template = template.copy(templateJson = it.templateJson)
                it.renderSize?.let { layout ->
                    template = template.copy(renderSize = SizeF(layout.width.toFloat(), layout.height.toFloat()))
                }
            }

            // The parsed assets supply the background music IDs and font assets used below.
            val resource = RenderHelper.parseLightAssets(jsonPath)
                ?: throw TemplateErrorException(ERROR_CODE_LIGHT_PARSER_FAILED, "light template parsed failed")

            // Keys of dynamic model resources that this template's JSON needs, checked against the
            // keys DynamicResManager knows.
            val keys = RenderHelper.getTemplateResKeys(jsonPath, DynamicResManager.getModelKeys())
            if (keys.isEmpty()) {
                progressCalculator.update("template_ai", PROGRESS_TEMPLATE_AI_PERCENT * PROGRESS_MAX)
            } else {
                // Keys with no resource info are dropped without error.
                val resInfos = keys.mapNotNull {
                    DynamicResManager.findResInfo(it)
                }
                // With no resolvable models the full AI share is granted at once; the loop below
                // does nothing and aiModels becomes an empty list.
                if (resInfos.isEmpty()) {
                    progressCalculator.update("template_ai", PROGRESS_TEMPLATE_AI_PERCENT * PROGRESS_MAX)
                }

                val models = mutableListOf<AiModel>()
                resInfos.forEach {
                    // Models download one at a time and split the AI share evenly, e.g. with 2
                    // models each finished one adds 100 * 0.1 / 2 = 5, totalling 10.
                    val result = downloadRes(DownloadableRes(ResType.TYPE_SO, it.url)) { dp ->
                        progressCalculator.update("template_ai_${it.key}", dp * PROGRESS_TEMPLATE_AI_PERCENT / resInfos.size)
                    }
                    models.add(AiModel(result.savePath.toString(), it.agent))
                }
                template = template.copy(aiModels = models)
            }

            // Only the first background music ID is used; any others are ignored.
            val musicId = resource.bgmMusicIDs.firstOrNull()
            if (musicId == null) {
                progressCalculator.update("music", PROGRESS_MUSIC_PERCENT * PROGRESS_MAX)
            } else {
                // Throws ERROR_CODE_MUSIC_FAILED if the query errors or returns no entry for this
                // ID.
                val entity = fetchMusicInfo(musicId)

                val musicDownload = downloadRes(DownloadableRes(ResType.TYPE_MUSIC, entity.songUrl)) {
                    progressCalculator.update("music", it * PROGRESS_MUSIC_PERCENT)
                }
                // Replaces audioModels with a single track at normal speed and volume.
                template = template.copy(audioModels = listOf(AudioModel(
                    id = entity.songMId,
                    path = musicDownload.savePath,
                    speed = 1.0f,
                    volume = 1.0f,
                    duration = entity.songDuration
                )))
            }

            // fontAssets may be null, which is treated like an empty list and grants the full font
            // share.
            if (resource.fontAssets.isNullOrEmpty()) {
                progressCalculator.update("font", PROGRESS_FONT_PERCENT * PROGRESS_MAX)
            } else {
                val names = resource.fontAssets.map { it.fontFamily }
                // Only fonts whose material name matches a requested family come back; no matches
                // is not an error.
                val materials = fetchFontInfo(names)
                if (materials.isEmpty()) {
                    progressCalculator.update("font", PROGRESS_FONT_PERCENT * PROGRESS_MAX)
                } else {
                    // Fonts download sequentially and split the font share, e.g. 3 fonts give 100
                    // * 0.3 / 3 = 10 each.
                    val fontDownloads = materials.map {
                        it to downloadMaterial(it) { dp ->
                            progressCalculator.update("font_${it.id}", dp * PROGRESS_FONT_PERCENT / materials.size)
                        }
                    }
                    val modelList = fontDownloads.mapIndexed { index, download ->
                        val style = resource.fontAssets.first { asset -> asset.fontFamily == download.first.name }.fontStyle
                        FontModel(download.first.name, style, download.second)
                    }
                    template = template.copy(fontModels = modelList)
                }
            }

            // The success callback is delivered on the main thread.
            withContext(Dispatchers.Main) { listener.onSuccess(template) }

        } catch (e: TemplateErrorException) {
            // Reports the progress reached before the failure.
            onFailed(e.code, e.msg, progressCalculator.progress())
        }
    }

    /**
     * Switches to the main dispatcher so the query is observed, and its callbacks run, on the main
     * thread.
     */
    suspend fun fetchFontInfo(fontNames: List<String>): List<MaterialEntity> = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            Router.getService(MediaQueryService::class.java)
                .getMaterialsByCategoryId(MaterialPathProvider.fontsPath)
                .observe(lifecycleOwner, Observer {
                    // Keeps only the font materials whose name is one of the requested families.
                    val result = it.data?.filter { strId ->
                        fontNames.contains(strId.name)
                    }
                    // status 0 and 3 deliver data, 2 reports an error
                    when (it.status) {
                        // Statuses 0 and 3 resume with the matches or an empty list; statuses
                        // other than 0, 2 and 3 are ignored, so the coroutine keeps waiting for a
                        // later emission.
                        0, 3 -> {
                            if (!result.isNullOrEmpty()) {
                                continuation.safeResume(result)
                            } else {
                                continuation.safeResume(emptyList())
                            }
                        }
                        2 -> continuation.safeResumeException(TemplateErrorException(ERROR_CODE_FONT_FAILED, "fetchFontInfo Error${it.message}"))
                        else -> {}
                    }
                })
        }
    }

    /**
     * Resolves one music ID to its MusicEntity, failing with ERROR_CODE_MUSIC_FAILED on an error
     * status or a missing entry.
     */
    suspend fun fetchMusicInfo(musicId: String): MusicEntity = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            val req = listOf(musicId)
            Router.getService(MediaQueryService::class.java)
                .getMusicInfo(req, eQQMusicInfoType.eQQMusicInfoType_eMusicFull)
                .observe(lifecycleOwner, Observer {
                    // The result is keyed by music ID, so an entry for exactly the requested ID is
                    // needed.
                    val entity = it.data?.get(musicId)
                    // status 0 and 3 deliver data, 2 reports an error
                    when (it.status) {
                        0, 3 -> {
                            if (entity != null) {
                                continuation.safeResume(entity)
                            } else {
                                continuation.safeResumeException(TemplateErrorException(ERROR_CODE_MUSIC_FAILED, "fetch music result is empty, musicId = $musicId"))
                            }
                        }
                        2 -> {
                            continuation.safeResumeException(TemplateErrorException(ERROR_CODE_MUSIC_FAILED, "fetch music failed: ${it.message}"))
                        }
                        else -> {}
                    }
                })
        }
    }

    /**
     * Downloads a material and resumes with its save path; DOWNLOADING forwards progress from 0 to
     * 100, and other statuses are ignored.
     */
    suspend fun downloadMaterial(entity: MaterialEntity, progressCallback: (Int) -> Unit): String =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                Router.getService(MaterialDownloadService::class.java)
                    .downloadMaterial(entity)
                    .observe(lifecycleOwner, Observer {
                        when (it.status) {
                            DownloadStatus.COMPLETE -> {
                                // Reports the full PROGRESS_MAX before resuming so the step's
                                // share is complete even if the last DOWNLOADING value was lower.
                                progressCallback.invoke(PROGRESS_MAX)
                                continuation.safeResume(it.savePath)
                            }
                            DownloadStatus.FAILED -> continuation.safeResumeException(TemplateErrorException(ERROR_CODE_MATERIAL_FAILED, "material download failed:${it.error}"))
                            DownloadStatus.DOWNLOADING -> progressCallback.invoke(it.progress)
                            else -> {}
                        }
                    })
            }
        }

    /**
     * Same flow as downloadMaterial but resumes with the whole DownloadInfo, so callers read
     * savePath from it; failures use ERROR_CODE_DOWNLOAD_RES.
     */
    suspend fun downloadRes(info: DownloadableRes, progressCallback: (Int) -> Unit): DownloadInfo<DownloadableRes> =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                Router.getService(MaterialDownloadService::class.java)
                    .downloadResource(info)
                    .observe(lifecycleOwner, Observer {
                        when (it.status) {
                            DownloadStatus.COMPLETE -> {
                                progressCallback.invoke(PROGRESS_MAX)
                                continuation.safeResume(it)
                            }
                            DownloadStatus.FAILED -> continuation.safeResumeException(TemplateErrorException(ERROR_CODE_DOWNLOAD_RES, "resource download failed: ${it.error}"))
                            DownloadStatus.DOWNLOADING -> progressCallback.invoke(it.progress)
                            else -> {}
                        }
                    })
            }
        }

    /**
     * Logs the failure and notifies the listener on the main thread.
     */
    suspend fun onFailed(errCode: Int, errMsg: String, progress: Int) {
        Logger.log(TAG, "onFailed() called with: errCode = $errCode, errMsg = $errMsg, progress = $progress")
        withContext(Dispatchers.Main) {
            listener.onFailed(errCode, errMsg)
        }
    }

    /**
     * Not suspending because it is called from inside download callbacks; the progress is posted
     * to the main thread for the listener.
     */
    private fun onProgressChanged(progress: Int) {
        MainThreadDispatcher.postToMainThread {
            listener.onProgress(progress)
        }
    }

    /**
     * Observers can emit again after the coroutine is resumed or cancelled, and resuming twice
     * throws IllegalStateException; checking isActive drops those later emissions.
     */
    private fun <T> CancellableContinuation<T>.safeResume(value: T) {
        if (isActive) {
            resume(value)
        }
    }

    /**
     * Same guard for the failure path, so a late FAILED or error status after a result is ignored.
     */
    private fun <T> CancellableContinuation<T>.safeResumeException(e: Throwable) {
        if (isActive) {
            resumeWithException(e)
        }
    }
}

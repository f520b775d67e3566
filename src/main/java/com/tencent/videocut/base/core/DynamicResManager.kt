/*
 * Resolves named remote resources to download URLs and fetches them through the router's
 * MaterialDownloadService. findResInfo looks a key up in RES_INFOS and, when the "tvc.server.url"
 * system property is set, keeps only the URL's path and puts that property in front of it.
 * downloadRes takes the resolved URL, starts the download on the main thread, and suspends on the
 * returned LiveData until it reports COMPLETE or FAILED. Progress goes to a caller listener on the
 * way. getModelKeys filters MODEL_KEYS down to keys that RES_INFOS can resolve.
 */
package com.tencent.videocut.base.core

import androidx.lifecycle.Observer
import download.core.DownloadInfo
import download.core.DownloadableRes
import app.media2.MaterialDownloadService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.ResType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.net.URI

/**
 * 动态资源管理
 */
object DynamicResManager {

    /**
     * The defaults let a bare ResInfo() exist; agent stays empty for entries that give none, and
     * nothing in this object reads it.
     */
    data class ResInfo(val key: String = "", val url: String = "", val agent: String = "")

    // urls and keys
    val RES_INFOS = listOf<ResInfo>(
        ResInfo("light.base32", "https://cdn.example/android/res/27749/light_assets_32.zip"),
        ResInfo("light.base64", "https://cdn.example/android/res/27749/light_assets_64.zip"),
        ResInfo("ai.hand", "https://cdn.example/android/res/2618/LightHandModel.zip", "HAND_AGENT"),
        ResInfo("ai.catFace", "https://cdn.example/android/res/2618/LightCatModel.zip", "CAT_AGENT"),
        ResInfo("ai.body", "https://cdn.example/android/res/27525/LightFullBody.zip", "FULL_BODY_AGENT"),
        ResInfo(
            "ai.gender",
            "https://cdn.example/android/res/2618/LightGenderModel.zip",
            "GENDER_AGENT"
        ),
        ResInfo(
            "ai.rgbDepth",
            "https://cdn.example/android/res/27525/LightDepthModel.zip",
            "DEPTH_AGENT"
        ),
        ResInfo(
            "ai.segmentHair",
            "https://cdn.example/android/res/2618/LightSegmentHair.zip",
            "HAIR_SEG_AGENT"
        ),
        ResInfo(
            "ai.segmentSky",
            "https://cdn.example/android/res/2618/LightSegmentSky.zip",
            "SKY_SEG_AGENT"
        ),
        ResInfo("material.sticker3d", "https://cdn.example/android/res/2618/ace3d.zip", "Ace_3d_Engine"),
        ResInfo(
            "ai.headInset",
            "https://cdn.example/android/res/2618/LightSegmentHead.zip",
            "HEAD_SEG_AGENT"
        ),
        ResInfo(
            "ai.motion.face",
            "https://cdn.example/android/res/27525/LightMotionFaceMesh.zip",
            "MOTION_FACE_AGENT"
        ),
        ResInfo(
            "ai.motion.body",
            "https://cdn.example/android/res/27525/LightMotionKeypoint2D.zip",
            "MOTION_BODY_AGENT"
        ),
        ResInfo(
            "ai.motion.meshNet",
            "https://cdn.example/android/res/27525/LightMotionMeshNet.zip",
            "MOTION_MESH_NET_AGENT"
        ),
        ResInfo(
            "ai.expression",
            "https://cdn.example/android/res/2618/LightSmileModel.zip",
            "SMILE_AGENT"
        ),
        ResInfo(
            "ai.segmentGround",
            "https://cdn.example/android/res/27525/LightSegmentGround.zip",
            "GROUND_SEG_AGENT"
        ),
        ResInfo(
            "ai.viewPoint",
            "https://cdn.example/android/res/2618/LightGazeEstimate.zip",
            "VIEW_POINT_AGENT"
        ),
        ResInfo(
            "ai.estimation",
            "https://cdn.example/android/res/2618/LightEstimation.zip",
            "ESTIMATION_AGENT"
        ),
        ResInfo("ai.age", "https://cdn.example/android/res/2618/LightAgeModel.zip", "AGE_AGENT"),
        ResInfo(
            "so.ffmpeg32",
            "https://static.example/android_misc_res/ffmpeg_so/v7/armv7a/libffmpeg.zip"
        ),
        ResInfo(
            "so.ffmpeg64",
            "https://static.example/android_misc_res/ffmpeg_so/v7/armv8a/libffmpeg.zip",
        ),
        ResInfo("ai.cv", "https://cdn.example/android/res/27702/classify_model.zip")
    )

    /**
     * "ai.face3d" has no RES_INFOS entry, so getModelKeys leaves it out.
     */
    val MODEL_KEYS = listOf<String>(
        "ai.hand",
        "ai.catFace",
        "ai.body",
        "ai.gender",
        "ai.face3d",
        "ai.rgbDepth",
        "ai.segmentHair",
        "ai.segmentSky",
        "material.sticker3d",
        "ai.headInset",
        "ai.motion.face",
        "ai.motion.body",
        "ai.motion.meshNet",
        "ai.expression",
        "ai.segmentGround",
        "ai.viewPoint",
        "ai.estimation",
        "ai.age",
    )

    /**
     * The filter keeps MODEL_KEYS order and scans RES_INFOS for each key; of the 18 keys, only
     * "ai.face3d" fails that check, so 17 come back.
     */
    fun getModelKeys(): List<String> {
        return MODEL_KEYS.filter { key -> RES_INFOS.any { it.key == key } }
    }

    fun findResInfo(key: String): ResInfo? {
        return RES_INFOS.firstOrNull { it.key == key }?.let { info ->
            // The setting "tvc.server.url" (read as ServerUrlProvider reads it) serves the same paths from that server.
            System.getProperty("tvc.server.url")?.let { info.copy(url = it + URI(info.url).path) } ?: info
        }
    }

    /**
     * Returns the DownloadInfo that reported COMPLETE. Throws IllegalStateException for an unknown
     * key or a failed download, and if the caller is cancelled, the wait is cancelled with it.
     */
    suspend fun downloadRes(
        key: String,
        progressListener: (Int) -> Unit = {}
    ): DownloadInfo<DownloadableRes> {
        // Only the key and url are destructured, so the entry's agent plays no part in the
        // download.
        val (_: String, url: String) = findResInfo(key)
            ?: throw IllegalStateException("${key} res not found ")
        // Every key is requested as ResType.TYPE_SO, whatever it holds.
        val downloadableRes = DownloadableRes(ResType.TYPE_SO, url)
        // LiveData's observeForever and removeObserver must be called on the main thread, so the
        // whole observe/wait/remove sequence runs on Dispatchers.Main.
        return withContext(Dispatchers.Main) {
            // 触发数据的更新
            val resLiveData = Router.getService(MaterialDownloadService::class.java)
                .downloadResource(downloadableRes)
            // The observer is declared outside suspendCancellableCoroutine so the finally block
            // can reach it and unregister it.
            lateinit var observer: Observer<DownloadInfo<DownloadableRes>>
            val result = try {
                suspendCancellableCoroutine<DownloadInfo<DownloadableRes>> { continuation ->
                    observer = Observer<DownloadInfo<DownloadableRes>> {
                        when (it.status) {
                            DownloadStatus.COMPLETE -> {
                                // The LiveData can emit again after the first terminal status or
                                // after cancellation, and a second resume would throw, so only a
                                // still-active continuation is resumed.
                                if (continuation.isActive) {
                                    continuation.resume(it)
                                }
                            }

                            DownloadStatus.FAILED -> {
                                if (continuation.isActive) {
                                    continuation.resumeWithException(
                                        IllegalStateException("resource download failed: ${it.error}")
                                    )
                                }
                            }

                            DownloadStatus.DOWNLOADING -> {
                                // The listener runs on the main thread with the raw progress
                                // value, once per DOWNLOADING emission.
                                progressListener(it.progress)
                            }

                            else -> {}
                        }
                    }
                    // observeForever delivers the LiveData's current value at once if it already
                    // has one, so a resource that is already complete resumes straight away.
                    resLiveData.observeForever(observer)
                }
            } finally {
                // The observer is not tied to a lifecycle, so this removal on success, failure or
                // cancellation is the only thing that stops it outliving the call.
                resLiveData.removeObserver(observer)
            }
            result
        }
    }
}

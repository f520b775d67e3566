/*
 * Refreshes the music files of a draft's MediaModel. run builds a song request and a stuck-point
 * request for each music entity. downloadUpdatedRes submits them all as one batch through the
 * router's MaterialDownloadService and suspends on the main thread until the batch LiveData
 * reports COMPLETE or FAILED. On success, applyDownloadResults writes the saved paths back onto
 * the model's audios by materialId. Because isFailureComplete returns true, a failed batch is
 * reported as finished at 100 while run returns null.
 */
package com.tencent.videocut.base.edit.draft

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.model.MediaModel
import app.draft.media.ScaledProgressTask
import app.media2.MaterialDownloadService
import download.core.BatchDownloadInfo
import download.core.DownloadInfo
import download.core.DownloadableRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class MusicUpdateTask(
    private val mediaModel: MediaModel,
    private val musicEntityList: Map<String, MusicEntity>,
    scaleAmount: Float
) : ScaledProgressTask<MediaModel>(scaleAmount) {

    private fun getResourceService() = Router.getService(MaterialDownloadService::class.java)

    override fun isFailureComplete(): Boolean {
        // 音乐更新失败时仍确保执行完成
        return true
    }

    override suspend fun run(): MediaModel? {
        // Each map key keeps its entity's two requests, song first and then stuck-point JSON; the
        // keys are later matched against the audios' materialIds.
        val update = musicEntityList.mapValues {
            listOf(
                DownloadableRes(
                    ResType.TYPE_MUSIC,
                    it.value.songUrl
                ),
                DownloadableRes(
                    ResType.TYPE_MUSIC_POINT,
                    it.value.stuckPointJsonUrl
                )
            )
        }

        return downloadUpdatedRes(update)
    }

    private suspend fun downloadUpdatedRes(resList: Map<String, List<DownloadableRes>>): MediaModel? {
        // The switch to Main is needed because LiveData's observeForever and removeObserver must
        // be called on the main thread.
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<MediaModel?> {
                Logger.d("DraftOpenManager", "开始更新音乐")
                // Flattening drops the grouping by entity, so results are matched back later by
                // equal DownloadableRes keys rather than by position.
                val flat: List<DownloadableRes> = mutableListOf<DownloadableRes>().apply {
                    resList.values.forEach {
                        addAll(it)
                    }
                }
                val data = getResourceService().downloadResList(flat)
                // 下载结束后移除观察者
                var clearTask: () -> Unit = {}
                val observer = Observer<BatchDownloadInfo<DownloadableRes>> { status ->
                    Logger.d("DraftOpenManager", "更新状态改变")
                    when (status.status) {
                        DownloadStatus.COMPLETE -> {
                            // Status 1 marks this task done.
                            postProgress(1, status.progress.toFloat())
                            clearTask()
                            it.resume(applyDownloadResults(status.detail))
                        }
                        DownloadStatus.FAILED -> {
                            // A -1 status goes through isFailureComplete, so it is posted as
                            // progress 100 with status 1.
                            postProgress(-1, status.progress.toFloat())
                            clearTask()
                            it.resume(null)
                        }
                        else -> {
                            postProgress(0, status.progress.toFloat())
                        }
                    }
                }
                clearTask = {
                    data.removeObserver(observer)
                }
                // clearTask is assigned before observing, so a terminal status delivered straight
                // away on registration can still remove the observer.
                data.observeForever(observer)
                it.invokeOnCancellation {
                    // The handler may run off the main thread, so the removal is posted there.
                    Handler(Looper.getMainLooper()).post { clearTask() }
                }
            }
        }
    }

    private fun applyDownloadedRes(
        mediaModel: MediaModel,
        audioRes: Map<String, DownloadInfo<DownloadableRes>?>,
        audioStuck: Map<String, DownloadInfo<DownloadableRes>?>
    ): MediaModel {
        val audios = mediaModel.audios.toMutableList()
        // Audios with a blank materialId keep their original values. For the rest, the song and
        // stuck-point results apply independently: if only the song saved, the audio gets the new
        // path and keeps its old musicPointPath.
        audios.forEachIndexed { index, it ->
            if (it.materialId.isBlank()) {
                return@forEachIndexed
            }
            val audio =
                audioRes[it.materialId]?.let { d -> it.copy(path = d.savePath) } ?: it
            val stuck =
                audioStuck[it.materialId]?.let { d -> audio.copy(musicPointPath = d.savePath) }
                    ?: audio
            audios[index] = stuck
        }
        return mediaModel.copy(audios = audios)
    }

    private fun applyDownloadResults(
        detail: Map<String, DownloadInfo<DownloadableRes>>
    ): MediaModel {
        // Only downloads with a non-blank savePath count, keyed by their entity, so a lookup below
        // finds a result only for a request equal to one built in run.
        val flat = detail.values.filter { it.savePath.isNotBlank() }.associateBy { it.entity }
        // For each entity key this holds null when its song has no saved file.
        val audioRes = musicEntityList.mapValues {
            flat[DownloadableRes(
                ResType.TYPE_MUSIC,
                it.value.songUrl
            )]
        }
        val audioStuck = musicEntityList.mapValues {
            flat[DownloadableRes(
                ResType.TYPE_MUSIC_POINT,
                it.value.stuckPointJsonUrl
            )]
        }
        return applyDownloadedRes(mediaModel, audioRes, audioStuck)
    }
}

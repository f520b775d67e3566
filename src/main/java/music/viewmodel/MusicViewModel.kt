/*
 * Downloads a music entity's song through MaterialDownloadService, adding its stuck-point JSON
 * when that URL is present, and republishes each batch update as a copy of the entity carrying
 * both download infos. musicData follows only the latest load, because each loadMusic detaches the
 * previous download source before attaching the new one. Once the song download completes, the
 * updated entity is also posted to pendingMusic, which getCurrentMusic exposes read-only. A failed
 * song download shows a toast instead.
 */
package music.viewmodel

import download.core.BatchDownloadInfo
import download.core.DownloadableRes
import app.download.ui.StringIds
import app.media2.MaterialDownloadService
import app.config2.AppContextHolder
import app.ui.ToastUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.ResType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class MusicViewModel : ViewModel() {

    /**
     * Its download sources are observed only while it has an active observer, so no updates arrive
     * when nothing watches it.
     */
    val musicData = MediatorLiveData<MusicEntity>()
    val pendingMusic = MutableLiveData<MusicEntity>()

    /**
     * Kept so the next load can remove it from musicData.
     */
    private var musicInfoSource: LiveData<BatchDownloadInfo<DownloadableRes>>? = null

    /**
     * Looked up from the router on every access rather than cached.
     */
    val musicService: MaterialDownloadService
        get() = Router.getService(MaterialDownloadService::class.java)

    fun loadMusic(entity: MusicEntity) {
        val musicResList = mutableListOf<DownloadableRes>()
        musicResList.add(
            DownloadableRes(
                type = ResType.TYPE_MUSIC,
                downloadUrl = entity.songUrl,
            )
        )
        // The song is always requested; the stuck-point file is requested only for a non-empty
        // URL.
        if (entity.stuckPointJsonUrl.isNotEmpty()) {
            musicResList.add(
                DownloadableRes(
                    type = ResType.TYPE_MUSIC_POINT,
                    downloadUrl = entity.stuckPointJsonUrl,
                )
            )
        }

        val musicInfoLiveData = musicService.downloadResList(musicResList)
        // Without this removal, an earlier download still emitting could overwrite musicData with
        // a different entity.
        musicInfoSource?.let { musicData.removeSource(it) }
        musicInfoSource = musicInfoLiveData
        // observe the download result of the music resources
        musicData.addSource(musicInfoLiveData, Observer<BatchDownloadInfo<DownloadableRes>> { msInfo ->
            val updatedMusicInfo = entity.copy(
                downloadInfo = msInfo.detail[entity.songUrl],
                musicPointDownloadInfo = msInfo.detail[entity.stuckPointJsonUrl],
            )
            // musicData is updated on every emission, whatever the status.
            setMusicData(updatedMusicInfo)
            // Only the song's status is checked; the stuck-point status is carried in the copy,
            // and statuses other than COMPLETE and FAILED only refresh musicData.
            msInfo.detail[entity.songUrl]?.let {
                if (it.status == DownloadStatus.COMPLETE) {
                    setPendingMusic(updatedMusicInfo)
                } else if (it.status == DownloadStatus.FAILED) {
                    ToastUtils.instance.showToastRes(
                        AppContextHolder.appContext,
                        StringIds.music_download_failed
                    )

                }
            }
        })
    }

    fun setPendingMusic(entity: MusicEntity) {
        // Uses setValue, so callers must be on the main thread; the observer path satisfies this
        // because MediatorLiveData dispatches there.
        pendingMusic.value = entity
    }

    fun setMusicData(entity: MusicEntity) {
        musicData.value = entity
    }

    /**
     * The music whose song download has completed, to be played by the list that asked for it.
     */
    fun getCurrentMusic(): LiveData<MusicEntity> = pendingMusic
}

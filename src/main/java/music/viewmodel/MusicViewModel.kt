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
import f.n.e0
import f.n.r
import f.n.t
import f.n.u

class MusicViewModel : e0() {

    val musicData = r<MusicEntity>()
    val pendingMusic = t<MusicEntity>()

    val musicService: MaterialDownloadService
        get() = Router.getService(MaterialDownloadService::class.java)

    fun loadMusic(entity: MusicEntity) {
        val musicResList = mutableListOf<DownloadableRes>()
        musicResList.add(
            DownloadableRes(
                type = ResType.TYPE_MUSIC,
                url = entity.songUrl,
            )
        )
        // The stuck-point JSON is optional and is queued only when its URL is non-empty. The song
        // itself is always queued.
        if (entity.stuckPointJsonUrl.isNotEmpty()) {
            musicResList.add(
                DownloadableRes(
                    type = ResType.TYPE_MUSIC_POINT,
                    url = entity.stuckPointJsonUrl,
                )
            )
        }

        val musicInfoLiveData = musicService.downloadResList(musicResList)
        // observe the download result of the music resources
        musicData.a(musicInfoLiveData, u<BatchDownloadInfo<DownloadableRes>> { msInfo ->
            val updatedMusicInfo = entity.copy(
                songDownloadInfo = msInfo.detail[entity.songUrl],
                stuckPointDownloadInfo = msInfo.detail[entity.stuckPointJsonUrl],
            )
            // musicData is updated on every batch update, not only at the end, so observers see
            // intermediate states too.
            setMusicData(updatedMusicInfo)
            // Only the song's status decides what happens next. The stuck-point file's status
            // never triggers the pending update or the toast.
            msInfo.detail[entity.songUrl]?.let {
                if (it.status == DownloadStatus.COMPLETE) {
                    // pendingMusic receives the entity only once the song download is COMPLETE.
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
        pendingMusic.c(entity)
    }

    fun setMusicData(entity: MusicEntity) {
        musicData.c(entity)
    }
}

package com.tencent.videocut.module.music

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.ui.ToastUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.report.ReportableFragment
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.downloader.ResDownloadRequest
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.ResType
import app.media2.MaterialDownloadService
import com.tencent.videocut.module.music.adapter.MusicListAdapter
import com.tencent.videocut.module.music.utils.toPlayItem
import com.tencent.videocut.module.music.utils.transToVideoEntity
import com.tencent.videocut.module.music.view.MusicPlayTrackView
import com.tencent.videocut.module.music.viewModel.BasePlayViewModel

/**
 * Base for music pickers that sends list-item and track callbacks to playViewModel. Subclasses
 * supply that view model and updateMusic.
 */
abstract class MusicBaseActivity : AppCompatActivity(), MusicListAdapter.ItemListener,
    MusicPlayTrackView.TrackListener, ReportableFragment {
    abstract val playViewModel: BasePlayViewModel
    override val reportId: String
        get() = "10200003"

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        h.i.n.a.a.p.b.a().a(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        h.i.n.a.a.p.b.a().a(this, ev, result, false)
        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        h.i.n.a.a.p.b.a().a(this, newConfig)
    }

    /**
     * The chosen music goes back to the caller under "key_selected_music". dst_start and
     * dst_duration are not used here.
     */
    override fun onMusicSelected(musicEntity: MusicEntity, dst_start: Long, dst_duration: Long) {
        setResult(Activity.RESULT_OK, Intent().putExtra("key_selected_music", musicEntity.transToVideoEntity()))
        finish()
    }

    override fun seekTo(position: Long) {
        playViewModel.seekTo(position)
    }

    override fun stopPlayingIfNeeded() {
        if (playViewModel.isPlaying()) playViewModel.stopPlay()
    }

    override fun releasePlayer() {
        playViewModel.resetPlay()
        playViewModel.pausePlay()
    }

    /**
     * Only these four statuses start a new download batch. COMPLETE plays at once. Any other
     * status is ignored, so another tap starts no second batch.
     */
    override fun onDownloadStatusChanged(musicEntity: MusicEntity) {
        when (musicEntity.nonNullDownloadInfo.status) {
            DownloadStatus.NOT_STARTED,
            DownloadStatus.FAILED,
            DownloadStatus.PAUSED,
            DownloadStatus.CANCELED -> {
                // The play item is marked as loading before the download begins.
                playViewModel.setLoadingMusic(musicEntity.toPlayItem())
                val downList = arrayListOf(
                    ResDownloadRequest(
                        type = ResType.TYPE_MUSIC,
                        url = musicEntity.songUrl,
                        prodId = musicEntity.songMId
                    )
                )

                // The stuck-point JSON is requested only when its URL is set. Otherwise the batch
                // holds only the song.
                if (musicEntity.stuckPointJsonUrl.isNotEmpty()) {
                    downList += ResDownloadRequest(
                        type = ResType.TYPE_MUSIC_POINT,
                        url = musicEntity.stuckPointJsonUrl
                    )
                }
                val download =
                    Router.getService(MaterialDownloadService::class.java).batchDownload(downList)
                // The observer is tied to this activity's lifecycle. Each emission copies the
                // progress for both URLs onto a new entity, so its row can be redrawn.
                download.observe(this) {
                    val downLoadingEntity = musicEntity.copy(
                        musicDownloadInfo = it.downloadInfoMap[musicEntity.songUrl],
                        stuckPointDownloadInfo = it.downloadInfoMap[musicEntity.stuckPointJsonUrl]
                    )
                    updateMusic(downLoadingEntity)
                    val downloadInfo = it.downloadInfoMap[musicEntity.songUrl]
                    // Playing and the failure toast follow the song's status only. A stuck-point
                    // failure alone shows nothing.
                    downloadInfo ?: return@observe
                    when (downloadInfo.status) {
                        DownloadStatus.COMPLETE -> {
                            // Plays only while resumed, so a download that finishes after onPause
                            // starts no audio.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                playViewModel.playAfterDownload(
                                    downLoadingEntity.toPlayItem(), applicationContext
                                )
                            }
                        }
                        DownloadStatus.FAILED -> {
                            ToastUtils.showToastRes(applicationContext, R.string.music_download_failed)
                        }
                        else -> {
                        }
                    }
                }
            }
            DownloadStatus.COMPLETE ->
                playViewModel.playMusic(musicEntity.toPlayItem(), applicationContext)
            else -> {
            }
        }
    }

    /**
     * Called with every download progress emission.
     */
    abstract fun updateMusic(musicEntity: MusicEntity)
}

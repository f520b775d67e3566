/*
 * Base screen for picking music: it routes list-row taps and the track view's seek and drag events
 * to a play view model that each subclass supplies, and returns the chosen track to the caller. A
 * tap on a row whose song is not downloaded yet loads it into the player, asks the material
 * download service for the song and, when one exists, its beat-point JSON, then observes progress
 * and hands each refreshed entity to the subclass through updateMusic. Playback is requested only
 * when the song download reports complete while the screen is resumed; a row that is already
 * downloaded plays or toggles at once. Touch and configuration events are also forwarded to the
 * click tracker.
 */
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
import download.core.DownloadableRes as ResDownloadRequest
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.ResType
import app.media2.MaterialDownloadService
import app.music.list.MusicAdapter as MusicListAdapter
import app.music.apply.toPlayItem
import app.music.apply.toMusicApplyModel as transToVideoEntity
import com.tencent.videocut.module.music.view.MusicPlayTrackView
import com.tencent.videocut.module.music.viewModel.BasePlayViewModel
import video.report.api.ClickTracker

abstract class MusicBaseActivity : AppCompatActivity(), MusicListAdapter.MusicActionListener,
    MusicPlayTrackView.TrackListener, ReportableFragment {
    /**
     * Supplied by each subclass; every playback call in this class goes through it.
     */
    abstract val playViewModel: BasePlayViewModel
    override val reportId: String
        get() = "10200003"

    /**
     * The tracker is told twice per touch: before dispatch with a false result and a true flag,
     * then after dispatch with the real result and a false flag.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, ev, result, false)
        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onActivityConfigurationChanged(this, newConfig)
    }

    /**
     * Choosing a track ends the picker: the converted entity goes back under key_selected_music
     * with RESULT_OK, and the start and duration arguments are not used.
     */
    override fun onPlay(musicEntity: MusicEntity, dst_start: Long, dst_duration: Long) {
        setResult(Activity.RESULT_OK, Intent().putExtra("key_selected_music", musicEntity.transToVideoEntity()))
        finish()
    }

    override fun onSeek(position: Long) {
        playViewModel.seekTo(position)
    }

    override fun onDragStart() {
        // The pause is issued only while the player is playing, so dragging over a stopped track
        // sends no pause call.
        if (playViewModel.musicPlayer.isPlaying) playViewModel.pausePlayback()
    }

    /**
     * Playback stays paused after a drag; a tap on the row plays again.
     */
    override fun onDragEnd() {
    }

    fun releasePlayer() {
        // Rewinding to zero before the pause means the next play of this item starts from the
        // beginning.
        playViewModel.seekTo(0L)
        playViewModel.pausePlayback()
    }

    override fun onItemClick(musicEntity: MusicEntity) {
        // The song's download status picks the branch: the four not-present states start a
        // download, COMPLETE plays or toggles, and any other status, such as a download in
        // progress, does nothing, so repeated taps start no second download.
        when (musicEntity.nonNullDownloadInfo.status) {
            DownloadStatus.NOT_STARTED,
            DownloadStatus.FAILED,
            DownloadStatus.PAUSED,
            DownloadStatus.CANCELED -> {
                // The item is loaded before its download starts; the completion branch below
                // passes the finished item to playIfCurrent.
                playViewModel.loadItem(musicEntity.toPlayItem())
                val downList = arrayListOf(
                    ResDownloadRequest(
                        type = ResType.TYPE_MUSIC,
                        downloadUrl = musicEntity.songUrl
                    )
                )

                // The beat-point file is requested only when the entity has a URL for it; both
                // requests report through one observed result keyed by URL.
                if (musicEntity.stuckPointJsonUrl.isNotEmpty()) {
                    downList += ResDownloadRequest(
                        type = ResType.TYPE_MUSIC_POINT,
                        downloadUrl = musicEntity.stuckPointJsonUrl
                    )
                }
                val download =
                    Router.getService(MaterialDownloadService::class.java).downloadResList(downList)
                // Observing with this activity as owner ends updates when it is destroyed; each
                // emission's detail map is looked up by URL.
                download.observe(this) {
                    // A copy with both download infos refreshed goes to the subclass on every
                    // emission, even before the song's entry appears, so the row can show
                    // progress.
                    val downLoadingEntity = musicEntity.copy(
                        downloadInfo = it.detail[musicEntity.songUrl],
                        musicPointDownloadInfo = it.detail[musicEntity.stuckPointJsonUrl]
                    )
                    updateMusic(downLoadingEntity)
                    val downloadInfo = it.detail[musicEntity.songUrl]
                    downloadInfo ?: return@observe
                    when (downloadInfo.status) {
                        DownloadStatus.COMPLETE -> {
                            // Checking for RESUMED means a download that finishes while the screen
                            // is paused or stopped requests no playback.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                playViewModel.playIfCurrent(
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
                playViewModel.playOrToggle(musicEntity.toPlayItem(), applicationContext)
            else -> {
            }
        }
    }

    /**
     * Called on each download update with a fresh entity copy, so the subclass can refresh the
     * matching row.
     */
    abstract fun updateMusic(musicEntity: MusicEntity)
}

/*
 * Drives a preview player for effect-group materials and publishes its state through LiveData
 * fields that a view can observe. The player is built lazily and bound once to listeners that push
 * prepared, playing, play-progress and loading-state values. prepare sets the data source and
 * attaches a video view. Start, pause and seek are ignored, or deferred through a flag, until
 * preparedLiveData turns true. A material restored from saved state is downloaded by
 * loadSelectedMaterial and relayed through downloadResultLiveData, and applyDownloadResult hands
 * the result to the edit store and dispatches an effect action.
 */
package com.tencent.videocut.module.edit.main.effectgroup.preview

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.tencent.player.core.WsPlayerFactory
import com.tencent.videocut.base.edit.PlayerProgressRepository
import app.config2.AppContextHolder
import app.edit.action2.BaseEffectAction
import app.edit.action2.EffectGroupAddAction
import app.livedata.Resource as Resource2
import app.base.module.arch.viewmodel.BaseViewModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupMaterialDownloader
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupOperationHelper
import video.loading.VideoLoadingState
import app.effect.model.EffectCategory
import app.effect.model.EffectGroupWrapper
import app.edit.state.EditState
import com.tencent.videocut.reduxcore.Store
import app.util.PathUtils
import resource.ids.Player
import resource.ids.VideoInfo2
import resource.ids.VideoView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class EffectGroupPreviewModel constructor(
    store: Store<EditState>,
    private val playerRepo: PlayerProgressRepository
) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * Records whether playback should start once preparation finishes. The prepared listener reads
     * it, and startPlayback and pausePlayback set it even when the player is not ready.
     */
    private var playRequested = false

    /** 视频播放进度 */
    val progressLiveData = MutableLiveData<Pair<Int, Long>>()

    /** 视频是否正在播放 */
    val playingLiveData = MutableLiveData<Boolean>(false)

    /** 视频是否准备完成 */
    val preparedLiveData = MutableLiveData<Boolean>(false)

    /** 视频加载状态信息 */
    val loadingStateLiveData = MutableLiveData<VideoLoadingState>()

    /** 下载状态 */
    val downloadResultLiveData = MediatorLiveData<Resource2<EffectGroupWrapper>>()

    /** 当前选择的素材 */
    val selectedMaterialLiveData = MutableLiveData<EffectCategory>()

    /**
     * Assigned only in restoreState here; loadSelectedMaterial does nothing while it is null.
     */
    private var currentMaterial: EffectCategory? = null

    /**
     * The download LiveData currently attached to downloadResultLiveData. It is kept so it can be
     * removed before a new one is added, which leaves only the latest download feeding observers.
     */
    private var downloadSource: LiveData<Resource2<EffectGroupWrapper>>? = null

    /**
     * Starts at progress 0 with status -1; updateProgress turns -1 into 0 on the first download
     * callback.
     */
    private var currentLoadingState = VideoLoadingState(0, -1)

    /** 当前播放器数据源的地址 */
    private var videoUrl: String? = null

    /**
     * Read from saved state with an empty-string default, which hasSelectedMaterial treats the
     * same as null.
     */
    private var selectedMaterialId: String? = null

    /** 上次视频加载状态切换时间 */
    private var lastSwitchTime: Long = 0

    /** 播放器 */
    private val player: Player by lazy {
        // The first access to player, from any method, builds it, so the timeout and bindPlayer
        // listener setup run once per view model.
        val created = WsPlayerFactory.createPlayer(AppContextHolder.appContext)
        created.setTimeout(10000L)
        bindPlayer(created)
        created
    }

    private val effectGroupMaterialDownloader by lazy { EffectGroupMaterialDownloader() }

    fun prepare(
        context: Context,
        url: String,
        playerVideoView: VideoView,
        play: Boolean,
        force: Boolean = false
    ) {
        // The view is rebound on every call, even when preparePlayer returns early.
        preparePlayer(context, url, play, force)
        player.bindVideoView(playerVideoView)
    }

    fun applyDownloadResult(editViewModel: EditViewModel, downloadResult: EffectGroupWrapper) {
        // key is selectedMaterialId, which is null when no state was restored.
        EffectGroupOperationHelper.dispatchAddEffectGroupModelAction(
            editViewModel = editViewModel,
            playerRepo = playerRepo,
            downloadResult = downloadResult,
            key = selectedMaterialId
        )
        dispatchEffectAction()
    }

    fun cancelDownload() {
        effectGroupMaterialDownloader.cancelDownloads()
    }

    fun pausePlayback() {
        playRequested = false
        // The flag is cleared before the check, so a pending auto-start is cancelled even when
        // this returns early.
        if (preparedLiveData.value != true) {
            return
        }
        if (player.isPlaying) {
            player.pause()
        }
    }

    fun isPlaying() = player.isPlaying

    fun isPrepared() = preparedLiveData.value == true

    fun resyncPosition() {
        if (preparedLiveData.value != true) {
            return
        }
        val pos = player.currentPosition
        // Seeks to the position the player already reports, using the same flag as seekTo.
        player.seekTo(pos, true)
    }

    fun startPlayback() {
        playRequested = true
        if (preparedLiveData.value != true) {
            return
        }
        // Before preparation only the flag is set, and onPrepared starts playback later.
        player.start()
    }

    fun dispatchEffectAction() {
        if (hasSelectedMaterial()) {
            // A non-blank selected id leads to BaseEffectAction, otherwise EffectGroupAddAction is
            // dispatched.
            dispatch(BaseEffectAction())
        } else {
            dispatch(EffectGroupAddAction())
        }
    }

    private fun hasSelectedMaterial(): Boolean {
        return !selectedMaterialId.isNullOrBlank()
    }

    private fun preparePlayer(
        context: Context,
        url: String,
        play: Boolean,
        force: Boolean
    ) {
        // A playing player is never re-prepared, not even with force.
        if (player.isPlaying) return
        // 地址为空或与当前视频相同时，仅在强制刷新时重新准备
        if (url.isBlank() || videoUrl == url) {
            // With force true, both a repeated url and a blank one go on to reset and reload.
            if (!force) {
                return
            }
        }
        resetPlayer()
        val videoInfo = VideoInfo2.Builder(
            url, PathUtils.getCachePath(url)
        ).build()
        player.setDataSource(context, videoInfo)
        // Stored before preparation completes, so a second call with the same url during
        // preparation returns early unless forced.
        videoUrl = url
        player.prepareAsync()
        // Set after resetPlayer cleared it, so the prepared listener sees this call's play value.
        playRequested = play
    }

    private fun resetPlayer() {
        currentLoadingState = VideoLoadingState(0, -1)
        // Observers get the initial (0, -1) state before any new callbacks.
        loadingStateLiveData.value = currentLoadingState
        preparedLiveData.value = false
        playRequested = false
        player.reset()
        // Looping is set again after reset, as bindPlayer sets it only when the player is built.
        player.setLoopback(true)
    }

    fun seekTo(position: Long) {
        if (preparedLiveData.value != true) {
            return
        }
        player.seekTo(position, true)
    }

    /**
     * 选择素材，加载素材
     */
    fun loadSelectedMaterial() {
        currentMaterial ?: return
        // Choosing the material whose id already matches skips the download and dispatches an
        // action directly.
        if (selectedMaterialId != null && selectedMaterialId == currentMaterial?.id) {
            dispatchEffectAction()
            return
        }
        val liveData = effectGroupMaterialDownloader.loadEffectGroup(currentMaterial!!)
        downloadSource?.let { downloadResultLiveData.removeSource(it) }
        downloadSource = liveData
        // The observer copies each result unchanged.
        downloadResultLiveData.addSource(liveData, object : Observer<Resource2<EffectGroupWrapper>> {
            override fun onChanged(result: Resource2<EffectGroupWrapper>) {
                downloadResultLiveData.value = result
            }
        })
    }

    private fun bindPlayer(player: Player) {
        player.setLoopback(true)
        val registry = player.getEventRegistry()
        registry.preparedRegistry.addListener(object :
            Player.OnPreparedListener {
            override fun onPrepared(mp: Player) {
                preparedLiveData.value = true
                // Starts playback requested while preparation was still running.
                if (playRequested) {
                    mp.start()
                }
            }
        })
        registry.stateChangeRegistry
            .addListener(object : Player.OnStateChangeListener {
                override fun onStateChange(oldState: Int, newState: Int) {
                    // Repeated states are ignored.
                    if (newState == oldState) return
                    // playingLiveData is written only when its value changes, and newState 5 is
                    // the only state that makes it true.
                    if (playingLiveData.value != (newState == 5)
                    ) {
                        val isPlaying = newState == 5
                        playingLiveData.value = isPlaying
                    }
                    if (newState == 10) {
                        updateLoadingState(currentLoadingState.copy(status = 4))
                    }
                }
            })
        registry.downloadRegistry
            .addListener(object : Player.OnDownloadListener {
                override fun onDownloadProgress(
                    index: Int,
                    downloaded: Long,
                    total: Long
                ) {
                    updateProgress(downloaded, total)
                    // The whole file is in: the download is complete.
                    if (total in 1..downloaded) {
                        // Example: total 500 with 500 downloaded gives status 3; a total of 0
                        // never matches the range.
                        updateLoadingState(currentLoadingState.copy(status = 3))
                    }
                }

                override fun onServerIp(serverIp: String?) {
                }

                override fun onRequestMoreData() {
                }
            })
        registry.playProgressRegistry
            .addListener(object : Player.OnPlayProgressListener {
                override fun onPlayProgress(position: Long, duration: Long) {
                    // While the public suppressProgress flag is true, neither loading state nor
                    // progress is updated.
                    if (suppressProgress) return
                    updateLoadingState(currentLoadingState.copy(status = 1))
                    // For example, position 2,500 of duration 10,000 publishes 25,000 with the
                    // duration.
                    progressLiveData.value = Pair(toProgress(position, duration), duration)
                }
            })
        registry.bufferingRegistry
            .addListener(object : Player.OnBufferingListener {
                override fun onBufferingStart(mp: Player) {
                    updateLoadingState(currentLoadingState.copy(status = 1))
                }

                override fun onBufferingEnd(mp: Player) {
                    updateLoadingState(currentLoadingState.copy(status = 0))
                }
            })
    }

    private fun updateLoadingState(state: VideoLoadingState) {
        // While the current state reports isLoading, every update is dropped until resetPlayer
        // replaces currentLoadingState directly.
        if (currentLoadingState.isLoading) return
        if (state != currentLoadingState) {
            // The time is recorded only when entering status 0 from another status, so later
            // status-0 updates with new progress do not restart the 10-second window.
            if (state.status == 0 && state.status != currentLoadingState.status) {
                lastSwitchTime = System.currentTimeMillis()
            }
            currentLoadingState = VideoLoadingState(state.progress, state.status)
            loadingStateLiveData.value = currentLoadingState
        } else if (currentLoadingState.status == 0) {
            // 状态 0 持续超过 10 秒后切换为状态 2
            if (System.currentTimeMillis() - lastSwitchTime > 10 * 1000) {
                // The copy differs from the current status 0, so the recursive call takes the
                // first branch and stops.
                updateLoadingState(currentLoadingState.copy(status = 2))
            }
        }
    }

    /** 更新视频加载进度 */
    private fun updateProgress(position: Long, duration: Long) {
        val status =
            if (currentLoadingState.status == -1) {
                // Turning -1 into 0 makes the first download callback count as a switch to status
                // 0, which starts the timer in updateLoadingState.
                0
            } else {
                currentLoadingState.status
            }
        val progress = toProgress(position, duration)
        updateLoadingState(VideoLoadingState(progress, status))
    }

    private fun toProgress(currentTime: Long, duration: Long) =
        if (duration == 0L) PROGRESS_MAX else (PROGRESS_MAX * (currentTime.toFloat() / duration)).toInt()

    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        // The value stored under "material_data" is cast to EffectCategory.
        val material = savedInstanceState.getParcelable<Parcelable>(
            "material_data"
        ) as EffectCategory
        currentMaterial = material
        selectedMaterialLiveData.value = currentMaterial
        // A missing id becomes "", which counts as no selection.
        selectedMaterialId = savedInstanceState.getString(
            "selected_material_id", ""
        )
    }

    /** 是否暂停进度上报 */
    var suppressProgress = false

    override fun onCleared() {
        super.onCleared()
        // Because player is lazy, this builds one if nothing accessed it before.
        player.release()
    }

    companion object {
        /** 进度最大值 */
        private const val PROGRESS_MAX = 100000
    }
}

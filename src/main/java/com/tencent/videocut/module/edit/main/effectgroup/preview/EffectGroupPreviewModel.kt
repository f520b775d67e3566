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
import com.tencent.videocut.module.edit.main.effectgroup.model.EffectGroupMaterial
import app.effect.model.EffectGroupWrapper
import app.edit.state.EditState
import com.tencent.videocut.reduxcore.Store
import app.util.PathUtils
import resource.ids.Player
import resource.ids.VideoInfo2
import resource.ids.VideoView
import f.n.r
import f.n.t
import f.n.u

class EffectGroupPreviewModel constructor(
    store: Store<EditState>,
    private val playerRepo: PlayerProgressRepository
) : BaseViewModel<EditState, Store<EditState>>(store) {

    private var playRequested = false

    /** 视频播放进度 */
    val progressLiveData = t<Pair<Int, Long>>()

    /** 视频是否正在播放 */
    val playingLiveData = t<Boolean>(false)

    /** 视频是否准备完成 */
    val preparedLiveData = t<Boolean>(false)

    /** 视频加载状态信息 */
    val loadingStateLiveData = t<VideoLoadingState>()

    /** 下载状态 */
    val downloadResultLiveData = r<Resource2<EffectGroupWrapper>>()

    /** 当前选择的素材 */
    val selectedMaterialLiveData = t<EffectGroupMaterial>()

    private var currentMaterial: EffectGroupMaterial? = null

    private var currentLoadingState = VideoLoadingState(0, -1)

    private var selectedMaterialId: String? = null

    /** 上次视频加载状态切换时间 */
    private var lastSwitchTime: Long = 0

    /** 播放器 */
    private val player: Player by lazy {
        // Creating the player also binds its listeners, so they are registered once, before any
        // source is set; buffering may wait up to 10000 ms.
        val created = WsPlayerFactory.instance.createPlayer(AppContextHolder.appContext)
        created.setBufferTimeout(10000L)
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
        // This runs first so the lazy player exists, with listeners bound, before the view is
        // attached.
        preparePlayer(context, url, play, force)
        player.setVideoView(playerVideoView)
    }

    fun applyDownloadResult(editViewModel: EditViewModel, downloadResult: EffectGroupWrapper) {
        EffectGroupOperationHelper.instance.addDownloadedEffectGroups(
            editViewModel = editViewModel,
            playerRepo = playerRepo,
            downloadResult = downloadResult,
            materialId = selectedMaterialId
        )
        dispatchEffectAction()
    }

    fun cancelDownload() {
        effectGroupMaterialDownloader.cancel()
    }

    fun pausePlayback() {
        // The request is cleared even before preparation, so a prepare still pending does not
        // start playback on completion.
        playRequested = false
        if (preparedLiveData.a() != true) {
            return
        }
        if (player.isPlaying) {
            player.pause()
        }
    }

    fun isPlaying() = player.isPlaying

    fun isPrepared() = preparedLiveData.a() == true

    fun resyncPosition() {
        if (preparedLiveData.a() != true) {
            return
        }
        val pos = player.currentPosition
        player.seekTo(pos, true)
    }

    fun startPlayback() {
        // If not yet prepared, the flag makes onPrepared start playback later.
        playRequested = true
        if (preparedLiveData.a() != true) {
            return
        }
        player.start()
    }

    fun dispatchEffectAction() {
        if (hasSelectedMaterial()) {
            dispatch(BaseEffectAction())
        } else {
            dispatch(EffectGroupAddAction())
        }
    }

    private fun hasSelectedMaterial(): Boolean {
        // An empty id, which restoreState stores when none was saved, counts as no selection, so
        // EffectGroupAddAction is dispatched.
        return !selectedMaterialId.isNullOrBlank()
    }

    private fun preparePlayer(
        context: Context,
        url: String,
        play: Boolean,
        force: Boolean
    ) {
        // A playing player is never re-prepared; a blank or unchanged url is reused unless force
        // is set.
        if (player.isPlaying) return
        // 地址为空或与当前视频相同时，仅在强制刷新时重新准备
        if (url.isBlank() || player.videoInfo?.url == url) {
            if (!force) {
                return
            }
        }
        resetPlayer()
        val videoInfo = VideoInfo2.Builder(
            url, PathUtils.getCachePath(url)
        ).build()
        player.setDataSource(context, videoInfo)
        player.prepareAsync()
        // This is set after resetPlayer, which clears the flag, and is read later in onPrepared.
        playRequested = play
    }

    private fun resetPlayer() {
        // This is the same initial state as the field, so the next download progress moves status
        // from -1 to 0.
        currentLoadingState = VideoLoadingState(0, -1)
        loadingStateLiveData.c(currentLoadingState)
        preparedLiveData.c(false)
        playRequested = false
        player.reset()
        // Loopback is applied again after each reset, as in bindPlayer.
        player.setLoopback(true)
    }

    fun seekTo(position: Long) {
        if (preparedLiveData.a() != true) {
            return
        }
        player.seekTo(position, true)
    }

    /**
     * 选择素材，加载素材
     */
    fun loadSelectedMaterial() {
        currentMaterial ?: return
        // When the material is already the selected one, the action is dispatched without
        // downloading again.
        if (selectedMaterialId != null && selectedMaterialId == currentMaterial?.id) {
            dispatchEffectAction()
            return
        }
        val liveData = effectGroupMaterialDownloader.download(currentMaterial!!)
        // Each download result is forwarded unchanged to downloadResultLiveData observers.
        downloadResultLiveData.a(liveData, object : u<Resource2<EffectGroupWrapper>> {
            override fun onChanged(result: Resource2<EffectGroupWrapper>) {
                downloadResultLiveData.c(result)
            }
        })
    }

    private fun bindPlayer(player: Player) {
        player.setLoopback(true)
        val registry = player.getEventRegistry()
        registry.getPreparedRegistry().addListener(object :
            Player.PreparedListener {
            override fun onPrepared(mp: Player) {
                preparedLiveData.c(true)
                if (playRequested) {
                    mp.start()
                }
            }
        })
        registry.getStateChangeRegistry()
            .addListener(object : Player.StateChangeListener {
                override fun onStateChange(oldState: Int, newState: Int) {
                    if (newState == oldState) return
                    // Only state 5 counts as playing; the value is posted only when it changes, so
                    // observers see no repeats.
                    if (playingLiveData.a() != (newState == 5)
                    ) {
                        val isPlaying = newState == 5
                        playingLiveData.c(isPlaying)
                    }
                    if (newState == 10) {
                        updateLoadingState(currentLoadingState.copy(status = 4))
                    }
                }
            })
        registry.getDownloadRegistry()
            .addListener(object : Player.DownloadListener {
                override fun onDownloadProgress(
                    index: Int,
                    downloaded: Long,
                    total: Long
                ) {
                    updateProgress(downloaded, total)
                }

                override fun onDownloadComplete() {
                    updateLoadingState(currentLoadingState.copy(status = 3))
                }

                override fun onDownloadError(s: String?) {
                }
            })
        registry.getPlayProgressRegistry()
            .addListener(object : Player.PlayProgressListener {
                override fun onPlayProgress(position: Long, duration: Long) {
                    // While suppressProgress is true, play progress changes neither the loading
                    // state nor the progress value.
                    if (suppressProgress) return
                    updateLoadingState(currentLoadingState.copy(status = 1))
                    progressLiveData.c(Pair(toProgress(position, duration), duration))
                }
            })
        registry.getBufferingRegistry()
            .addListener(object : Player.BufferingListener {
                override fun onBufferingStart(mp: Player) {
                    updateLoadingState(currentLoadingState.copy(status = 1))
                }

                override fun onBufferingEnd(mp: Player) {
                    updateLoadingState(currentLoadingState.copy(status = 0))
                }
            })
    }

    private fun updateLoadingState(state: VideoLoadingState) {
        if (currentLoadingState.isLoading()) return
        if (state != currentLoadingState) {
            // The time is stamped only on entering status 0, which starts the 10-second timer
            // below.
            if (state.status == 0 && state.status != currentLoadingState.status) {
                lastSwitchTime = System.currentTimeMillis()
            }
            currentLoadingState = VideoLoadingState(state.progress, state.status)
            loadingStateLiveData.c(currentLoadingState)
        } else if (currentLoadingState.status == 0) {
            // 状态 0 持续超过 10 秒后切换为状态 2
            if (System.currentTimeMillis() - lastSwitchTime > 10 * 1000) {
                // This recurses at most once, because status 2 differs from the current state. For
                // example, if status 0 began at t, an identical update after t + 10.001 s switches
                // to 2.
                updateLoadingState(currentLoadingState.copy(status = 2))
            }
        }
    }

    /** 更新视频加载进度 */
    private fun updateProgress(position: Long, duration: Long) {
        val status =
            if (currentLoadingState.status == -1) {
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
        val material = savedInstanceState.getParcelable<Parcelable>(
            "material_data"
        ) as EffectGroupMaterial
        currentMaterial = material
        selectedMaterialLiveData.c(currentMaterial)
        // A missing id becomes an empty string, which counts as no selection.
        selectedMaterialId = savedInstanceState.getString(
            "selected_material_id", ""
        )
    }

    /** 是否暂停进度上报 */
    var suppressProgress = false

    companion object {
        /** 进度最大值 */
        private const val PROGRESS_MAX = 100000
    }
}

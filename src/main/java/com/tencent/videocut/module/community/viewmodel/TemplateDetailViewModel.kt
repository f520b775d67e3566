/*
 * Drives template video playback and template lookup for a detail screen. A lazily created player
 * is given its listeners and looping in registerListeners. playTemplate loads a URL through
 * prepareAndPlay and then binds the view, after which player callbacks feed four LiveData streams:
 * prepared flag, playing flag, playback progress, and one shared VideoLoading instance updated
 * through setPlayState. The wantsPlay flag carries start and pause requests made before
 * preparation through to onPrepared. Template data is fetched separately through the media query
 * service or posted directly into templateInfo.
 */
package com.tencent.videocut.module.community.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.player.core.WsPlayerFactory
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.utils.corMap
import app.config2.AppContextHolder
import app.policy.PolicyManager
import app.device.service.NetworkService
import app.livedata.Resource as Resource2
import app.share.switchmap.getVideoUrl
import app.download.switchmap2.VideoLoading
import app.media2.MediaQueryService
import app.util.PathUtils
import resource.ids.Player
import resource.ids.VideoInfo2
import resource.ids.VideoView

/**
 * 模板详情页视图模型
 * 管理模板详情页的数据，包括模板信息、播放控制
 */
class TemplateDetailViewModel : ViewModel() {
    val resourceService by lazy{
        Router.getService(MediaQueryService::class.java)
    }

    private val templateInfoLiveData = MutableLiveData<Resource2<TemplateCardEntity?>>()

    private val progressLiveData = MutableLiveData<Pair<Int, Long>>()

    private val playStateLiveData = MutableLiveData<VideoLoading>()

    private val isPlayingLiveData = MutableLiveData(false)

    private val isPreparedLiveData = MutableLiveData(false)

    /**
     * One mutable instance reused for every post to playStateLiveData; setPlayState and
     * resetPlayer change its fields in place, so observers receive the same object each time.
     */
    private val playState = VideoLoading(0, -1)

    /**
     * Remembers whether playback was requested, so onPrepared can start playback that was asked
     * for before preparation finished.
     */
    private var wantsPlay = false

    val templateInfo get() = templateInfoLiveData as LiveData<Resource2<TemplateCardEntity?>>

    val progressData get() = progressLiveData

    val playStateData get() = playStateLiveData

    val playingData get() = isPlayingLiveData

    val preparedData get() = isPreparedLiveData

    /**
     * Time the state last entered status 0; setPlayState compares against it to switch to status 2
     * once status 0 has lasted over 10 seconds.
     */
    private var lastResetTime = 0L

    /**
     * Created on first access, including a first access from releasePlayer; the system player is
     * chosen only when PolicyManager reports the policy confirmed.
     */
    val player by lazy {
        WsPlayerFactory.createPlayer(
            AppContextHolder.appContext,
            useSystemPlayer = PolicyManager.isPolicyConfirmed()
        ).apply {
            // Looping is set before any data source is attached.
            registerListeners(this)
        }
    }

    fun isPlaying() = player.isPlaying

    /**
     * While true, play progress callbacks are dropped, so neither progressLiveData nor the play
     * state is updated.
     */
    var seeking = false

    var videoUrl = ""
    
    /**
     * Reads the last applied value; postValue reaches the main thread later, so this can still
     * report the old state right after resetPlayer or onPrepared.
     */
    fun isPrepared() = isPreparedLiveData.value == true
    
    fun playTemplate(
        context: Context,
        cardEntity: TemplateCardEntity,
        playerVideoView: VideoView,
        wantsPlay: Boolean,
        forceReload: Boolean = false
    ) {
        // Loading runs before the view is bound, and the view is rebound even when prepareAndPlay
        // returns early.
        prepareAndPlay(context, cardEntity, wantsPlay, forceReload)
        setVideoView(playerVideoView)
    }
    
    fun startPlayback() {
        wantsPlay = true
        // Before preparation only the request is stored; onPrepared performs the start.
        if (!isPrepared()) return
        player.start()
    }
    
    fun pausePlayback() {
        wantsPlay = false
        if (!isPrepared()) return
        if (player.isPlaying) {
            player.pause()
        }
    }
    
    fun seekToCurrentPosition() {
        if (!isPrepared()) return
        val currentPosition = player.getCurrentPosition()
        player.seekTo(currentPosition, true)
    }
    
    fun releasePlayer() {
        if (player.isPlaying) {
            player.pause()
            player.stop()
        }
        // Release always runs, while pause and stop are called only when the player is playing.
        player.release()
    }

    private fun setVideoView(playerVideoView: VideoView) {
        player.bindVideoView(playerVideoView)
    }
    
    // 辅助方法：加载模板到播放器
    private fun prepareAndPlay(context: Context, entity: TemplateCardEntity, wantsPlay: Boolean, forceReload: Boolean) {
        if (player.isPlaying) return
        
        // Null, and so an early return, when the entity has no URL or, without forceReload, when
        // the player already holds that URL; calling again with the same card and forceReload
        // false leaves the current source untouched.
        val url = entity.getVideoUrl().takeUnless { !forceReload && player.getVideoInfo()?.getUrl() == it } ?: return
        
        resetPlayer()
        player.setDataSource(context, VideoInfo2.Builder(url, PathUtils.getCachePath(url)).build())
        player.prepareAsync()
        // Clears shown progress and turns an initial status of -1 into 0, which starts the
        // 10-second wait in setPlayState.
        onProgressChanged(0, 0)
        // Stored after prepareAsync; onPrepared reads it to decide whether to call start.
        this.wantsPlay = wantsPlay
    }

    fun resetPlayer() {
        // 重置为初始状态
        playState.progress = 0
        playState.status = -1
        // Status -1 is the initial value; onProgressChanged later treats it as 0.
        playStateLiveData.postValue(playState)
        isPreparedLiveData.postValue(false)
        player.reset()
        // Looping is applied again after reset, matching the setting made when the player is
        // created.
        player.setLoopback(true) // 确保循环播放
    }

    fun seekTo(value: Long) {
        if (!isPrepared()) return
        player.seekTo(value, true)
    }

    private fun registerListeners(player: Player) {
        player.setLoopback(true) // 设置循环播放
        player.getEventRegistry().apply {
            preparedRegistry.addListener(object : Player.OnPreparedListener {
                override fun onPrepared(mp: Player) {
                    isPreparedLiveData.postValue(true)
                    // Starts only if a play request is still pending, that is, pausePlayback has
                    // not cleared it since.
                    if (wantsPlay){
                        mp.start()
                    }
                    setPlayState(playState.copy(status = 1))
                }
            })

            stateChangeRegistry.addListener(object : Player.OnStateChangeListener {
                override fun onStateChange(oldState: Int, newState: Int) {
                    // 状态未变化时不重复触发事件
                    if (newState == oldState) return
                    
                    // 如果状态变了，再更新UI
                    if (isPlayingLiveData.value != (newState == 5)){
                        // True only for state 5, and posted only when it differs from the current
                        // value, so observers are not notified again with the same flag.
                        isPlayingLiveData.postValue(newState == 5)
                    }

                    if (newState == 10) {
                        setPlayState(playState.copy(status = 4))
                    }
                }
            })

            downloadRegistry.addListener(object : Player.OnDownloadListener {
                override fun onDownloadProgress(status: Int, downloaded: Long, total: Long) {
                    onProgressChanged(downloaded, total)
                }

                // The download starts once the server answers.
                override fun onServerIp(serverIp: String?) {
                    setPlayState(playState.copy(status = 1))
                }

                override fun onRequestMoreData() {
                }
            })

            playProgressRegistry.addListener(object : Player.OnPlayProgressListener {
                override fun onPlayProgress(progress: Long, duration: Long) {
                    if (seeking) return
                    
                    // 收到进度回调时，更新为播放中状态
                    setPlayState(playState.copy(status = 1))
                    // Progress is scaled against duration; 2500 of 10000 posts the pair (25000,
                    // 10000).
                    progressLiveData.postValue(
                        Pair(
                            progress.toProgressPermille(duration),
                            duration
                        )
                    )
                }
            })

            bufferingRegistry.addListener(object : Player.OnBufferingListener {
                override fun onBufferingStart(mp: Player) {
                    setPlayState(playState.copy(status = 0))
                }

                override fun onBufferingEnd(mp: Player) {
                    setPlayState(playState.copy(status = 1))
                }
            })
        }
    }
    
    fun batchGetTemplateInfoById(id: String, templateType: Int): LiveData<Resource2<TemplateCardEntity?>> {
        // Requests a single id and takes that id's entry from the returned map; a missing entry
        // gives null data while status, error code and message pass through.
        return resourceService.getTemplateCards(cardIds = listOf(id), type = templateType).corMap {
            Resource2(
                it.status,
                it.errorCode,
                it.message,
                it.data?.get(id),
            )
        }
    }

    fun postTemplateInfo(cardEntity: TemplateCardEntity?) {
        if (cardEntity != null) {
            templateInfoLiveData.postValue(Resource2.success(cardEntity))
        } else {
            // A null entity is reported as an error with code 1 and no message.
            templateInfoLiveData.postValue(Resource2.error(null, 1, null))
        }
    }

    /**
     * Compares by equals with the shared instance; on a change it copies progress and status into
     * playState and posts it. When the same state arrives again while status is 0 and more than 10
     * seconds have passed since entering 0, it calls itself once with status 2, which differs and
     * so takes the update branch.
     */
    private fun setPlayState(freshState: VideoLoading) {
        // 状态相同则不重复更新
        if (freshState != playState) {
            // 只有在状态真正变化时才更新UI
            // 检测到切换到加载中状态时，记录时间
            if (freshState.status == 0 && freshState.status != playState.status) {
                lastResetTime = System.currentTimeMillis()
            }
            
            // 更新状态
            playState.progress = freshState.progress
            playState.status = freshState.status
            playStateLiveData.postValue(playState)
        } else if (playState.status == 0) {
            // 检测持续加载状态
            if (System.currentTimeMillis() - lastResetTime > 10_000) { // 10秒超时
                setPlayState(playState.copy(status = 2))
            }
        }
    }


    // 将进度转换为 0~100000 的比例值
    private fun Long.toProgressPermille(duration: Long): Int {
        // Zero duration gives 0 instead of dividing by zero; 3 of 4 gives 75000, the top of the 0
        // to 100000 range being reached when progress equals duration.
        return if(duration == 0L) 0 else ((this.toFloat() / duration) * 100000).toInt()
    }

    // 进度变化回调
    private fun onProgressChanged(downloaded: Long, total: Long) {
        // 初始状态(-1)按加载中(0)处理
        val freshStatus = if (playState.status == -1) 0 else playState.status
        val progress = downloaded.toProgressPermille(total)
        // Keeps the current status unless it is -1; from the reset state, 512 of 1024 bytes posts
        // progress 50000 with status 0.
        setPlayState(VideoLoading(progress, freshStatus))
    }

    /**
     * False for null or empty input and for the name that matches the current network environment
     * (main, pre or test, ignoring case); any other string gives true.
     */
    fun String?.isUrlAllowedForEnv(): Boolean {
        if (this.isNullOrEmpty()) return false

        val networkEnv = Router.getService(NetworkService::class.java).getNetworkEnv()


        if (networkEnv == NetworkEnv.ENV_OFFICIAL && "main".equals(this, ignoreCase = true)) {
            return false // 必须是非 main 环境
        }

        if (networkEnv == NetworkEnv.ENV_PRE_PUBLISH && "pre".equals(this, ignoreCase = true)) {
            return false // 必须是非 pre 环境
        }

        if (networkEnv == NetworkEnv.ENV_TEST && "test".equals(this, ignoreCase = true)) {
            return false // 必须是非 test 环境
        }

        return true

    }
}

/*
 * Backs a sound-effect picker: it loads categories and paged per-category materials through
 * MediaQueryService, runs paged keyword searches, previews one sound at a time in a lazily built
 * player, and dispatches the chosen sound to the edit store. Category results are cached twice:
 * pageResults keeps the last Resource per category for status and the next-page marker, and
 * materialsByCategory keeps the accumulated material list. Preview state lives in a single mutable
 * PlayConfig, playState, which is re-posted to playProgressLiveData after each change. The
 * soundActive flag decides whether an asynchronously prepared sound actually starts.
 */
package com.tencent.videocut.module.edit.main.audio.sound.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.logger.Logger
import com.tencent.player.core.WsPlayerFactory
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialSearchParams
import com.tencent.videocut.entity.MaterialSearchResult
import com.tencent.videocut.entity.MaterialSearchScene
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.safeAddSource
import app.base.module.arch.viewmodel.BaseViewModel
import app.config2.AppContextHolder
import app.config2.MaterialPathProvider
import app.edit.action2.ChangePlayerStatusAction
import app.livedata.Resource
import app.download.ui.SoundApplyModel
import audio.toAudioModel
import playback.MaterialPageInfo
import playback.PlayConfig
import playback.PlayItem
import app.edit.state.EditState
import app.edit.action3.AddAudioEffectAction
import app.media2.MediaQueryService
import resource.ids.Player
import resource.ids.VideoInfo2
import media.player.api.factory.PlayerConfig

class SoundEffectViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store) {
    private val resService: MediaQueryService by lazy {
        Router.getService(MediaQueryService::class.java)
    }
    /**
     * Used as the default key when searchSound is called without one, so a load-more repeats the
     * last search.
     */
    private var searchKey = ""
    /**
     * Rebuilt by searchSound and patched with the returned searchId by fetchSearchResult.
     */
    var searchParams = MaterialSearchParams(
        strSearch = searchKey,
        attachInfo = "",
        sceneId = MaterialSearchScene.SOUND_EFFECT,
        categoryId = MaterialPathProvider.soundEffectPath
    )
    /**
     * Each value pairs the request parameters with its result, so observers can tell which query a
     * response belongs to.
     */
    val searchResult = MediatorLiveData<Pair<MaterialSearchParams, Resource<MaterialSearchResult>>>()
    /**
     * Holds the current search source, so a new search can detach the previous one before
     * attaching its own.
     */
    private var searchLiveData: LiveData<Pair<MaterialSearchParams, Resource<MaterialSearchResult>>>? = null

    val categoryResult = MediatorLiveData<Resource<List<CategoryEntity>>>()

    val materialResult = MediatorLiveData<Resource<MaterialPageInfo>>()
    /**
     * Keyed by category id; the data of the last page supplies the attachInfo for the next one.
     */
    val pageResults = mutableMapOf<String, Resource<MaterialPageInfo>>()

    /**
     * Lists grow across pages and their entities are mutated in place by
     * updateMaterialDownloadInfo.
     */
    val materialsByCategory = mutableMapOf<String, MutableList<MaterialEntity>>()

    /**
     * Built on first access with the application context and a 20000 ms timeout; listeners are
     * attached once, here.
     */
    private val musicPlayer: Player by lazy {
        WsPlayerFactory.createPlayer(AppContextHolder.appContext, PlayerConfig.create(2)).apply {
            setTimeout(20000L)
            setupPlayerListeners(this)
        }
    }

    val playProgressLiveData = MutableLiveData<PlayConfig>()
    /**
     * Set when playback is requested and cleared by pauseSound; onPrepared only starts the player
     * while it is true, so a pause during async preparation keeps the sound silent.
     */
    private var soundActive = false
    /**
     * The same instance is mutated and posted each time, so observers receive one shared object
     * rather than snapshots.
     */
    val playState = PlayConfig()

    /**
     * Stops any current sound, resets the player and prepares the new source asynchronously;
     * playback begins later in the onPrepared listener. isReady is set at once, so progress and
     * state events are published from here on.
     */
    fun prepareSound(playItem: PlayItem, context: Context) {
        if (musicPlayer.isPlaying()) {
            musicPlayer.pause()
            musicPlayer.stop()
        }
        musicPlayer.reset()
        soundActive = true
        musicPlayer.setDataSource(
            context,
            VideoInfo2.Builder(playItem.savePath, playItem.resId).build()
        )
        musicPlayer.prepareAsync()
        playState.apply {
            playTimeUs = 0L
            isPlaying = false
            selectResId = playItem.resId
            isReady = true
        }
        playProgressLiveData.value = playState
    }

    private fun setupPlayerListeners(player: Player) {
        player.setLoopback(false)
        with(player.eventRegistry) {
            preparedRegistry.addListener(object : Player.OnPreparedListener {
                override fun onPrepared(mp: Player) {
                    if (soundActive) mp.start()
                }
            })
            completionRegistry.addListener(object : Player.OnCompletionListener {
                override fun onCompletion(mp: Player) {
                    // With loopback off, completion rewinds to position 0 instead of repeating.
                    seekTo(0)
                }
            })
            playProgressRegistry.addListener(object : Player.OnPlayProgressListener {
                override fun onPlayProgress(currentTime: Long, duration: Long) {
                    // Events are ignored while isReady is false, as after startPlay, so a stale
                    // sound cannot overwrite the new selection's state.
                    if (playState.isReady) {
                        playState.apply {
                            playTimeUs = currentTime
                            durationUs = duration
                        }
                        playProgressLiveData.value = playState
                    }
                }
            })
            stateChangeRegistry.addListener(object : Player.OnStateChangeListener {
                override fun onStateChange(oldState: Int, newState: Int) {
                    if (playState.isReady) {
                        // Only new state 5 counts as playing; every other state clears isPlaying.
                        playState.isPlaying = newState == 5
                        playProgressLiveData.value = playState
                    }
                }
            })
            errorRegistry.addListener(ErrorListener())
        }
    }
    private class ErrorListener : Player.OnErrorListener {
        override fun onError(mp: Player, what: Int, extra: Int) {}
    }

    /**
     * Pauses the main edit player first. A different item, or one not yet ready, is prepared from
     * scratch; tapping the same ready item again toggles between pause and start.
     */
    fun togglePlay(playItem: PlayItem, context: Context) {
        dispatch(ChangePlayerStatusAction(false))
        if (playState.selectResId != playItem.resId || !playState.isReady) {
            prepareSound(playItem, context)
            return
        }
        if (musicPlayer.isPlaying()) musicPlayer.pause() else {
            soundActive = true
            musicPlayer.start()
        }
    }

    /**
     * Acts only on the selected item while soundActive is set, then defers to togglePlay, which
     * pauses it if it is playing.
     */
    fun playIfSame(playItem: PlayItem, context: Context) {
        if (playState.selectResId == playItem.resId && soundActive) {
            togglePlay(playItem, context)
        }
    }

    /**
     * Marks the item selected and active but leaves isReady false and sets no data source;
     * progress events stay ignored until prepareSound runs.
     */
    fun startPlay(playItem: PlayItem) {
        if (musicPlayer.isPlaying()) {
            musicPlayer.pause()
            musicPlayer.stop()
        }
        soundActive = true
        playState.apply {
            playTimeUs = 0L
            isPlaying = false
            selectResId = playItem.resId
            isReady = false
        }
        playProgressLiveData.value = playState
    }

    /**
     * Seeking also pauses, and the reported time is set to the requested position without waiting
     * for the player.
     */
    fun seekTo(timeUs: Long) {
        musicPlayer.seekTo(timeUs)
        musicPlayer.pause()
        playState.playTimeUs = timeUs
        playProgressLiveData.value = playState
    }

    /**
     * 根据分类加载音效数据
     *
     * @param categoryEntity 分类信息
     * @param isLoadMore 是否是加载更多
     */
    fun loadSoundEffectByCategory(categoryEntity: CategoryEntity, isLoadMore: Boolean = false) {
        // For a load-more request the stored attachInfo of the category's last page is sent; the
        // mapped page records the category and the isLoadMore flag.
        val categoryId = categoryEntity.id
        materialResult.safeAddSource(
            resService.getMaterialPage(
                MaterialPathProvider.soundEffectPath,
                categoryId,
                getAttachInfo(isLoadMore, categoryId)
            ).corMap {
                Resource(
                    it.status,
                    it.errorCode,
                    it.message,
                    MaterialPageInfo(it.data, categoryEntity, isLoadMore)
                )
            }
        ) {
            // status 0 carries a loaded page; 1 and 2 are only recorded
            when (it.status) {
                0 -> {
                    it.data?.let {
                        val data = it.result
                        if (data != null) {
                            // A load-more appends only when a list already exists for the
                            // category; a first page replaces the list.
                            if (isLoadMore) {
                                materialsByCategory[categoryId]?.addAll(data.materials)
                            } else {
                                materialsByCategory[categoryId] = data.materials.toMutableList()
                            }
                        }
                    }
                    pageResults[categoryId] = it
                }
                1, 2 -> {
                    // A later page that is loading or failed keeps the last page's data, so its
                    // paging marker is not lost.
                    val previousData = if (isLoadMore) pageResults[categoryId]?.data else null
                    pageResults[categoryId] = previousData?.let { data ->
                        Resource(it.status, it.errorCode, it.message, data.copy(isLoadMore = true))
                    } ?: it
                }
            }
            // Observers get the raw result, even when pageResults kept the previous page's data.
            materialResult.value = it
        }
    }

    /**
     * 获取 attachInfo
     * @param isLoadMore 是否是加载更多
     * @param categoryId 分类 ID
     * @return attachInfo
     */
    fun getAttachInfo(isLoadMore: Boolean, categoryId: String): String {
        // Example: a first page or an unseen category sends an empty marker; a later page sends
        // the attachInfo of the last cached page.
        return if (isLoadMore) {
            pageResults[categoryId]?.data?.result?.attachInfo ?: ""
        } else {
            ""
        }
    }

    /**
     * Null when the category has never been requested.
     */
    fun getCategoryStatus(categoryEntity: CategoryEntity): Int? {
        return pageResults[categoryEntity.id]?.status
    }

    fun updateMaterialDownloadInfo(updateEntity: MaterialEntity) {
        val entityId = updateEntity.id
        // Every matching entity in every category is updated, since one material may be listed
        // under several categories.
        for ((_, values) in materialsByCategory) {
            values.forEach { entity ->
                if (entity.id == entityId) {
                    entity.downloadInfo = updateEntity.downloadInfo
                }
            }
        }
    }

    /**
     * 根据关键词搜索音效
     *
     * @param key 关键词
     * @param isLoadMore 是否是加载更多
     */
    fun searchSound(key: String = searchKey, isLoadMore: Boolean = false) {
        // A new search resets searchId and starts at page 1. A load-more advances only when the
        // last result had status 0, e.g. currentPageNum 2 gives pageNum 3; otherwise the previous
        // params are sent again.
        searchKey = key
        if (!isLoadMore) {
            searchParams = searchParams.copy(
                searchId = "",
                strSearch = key,
                pageNum = 1,
                attachInfo = ""
            )
        } else if (searchResult.value?.second?.status == 0) {
            searchParams = searchParams.copy(
                searchId = searchResult.value?.second?.data?.searchId ?: "",
                strSearch = key,
                pageNum = (searchResult.value?.second?.data?.currentPageNum ?: 0) + 1,
                attachInfo = searchResult.value?.second?.data?.attachInfo ?: ""
            )
        }
        fetchSearchResult(searchParams)
    }

    fun fetchSearchResult(params: MaterialSearchParams) {
        // Detaching the old source stops an earlier, slower response from overwriting a newer one.
        searchLiveData?.let {
            searchResult.removeSource(it)
        }
        val newResult = resService.searchMaterials(params).corMap {
            params to it
        }
        searchResult.safeAddSource(newResult) {
            // The first element of the pair keeps the params as sent; only searchParams receives
            // the returned searchId, or an empty one when there is no data.
            searchParams = searchParams.copy(searchId = it.second.data?.searchId ?: "")
            searchResult.value = it
        }
        searchLiveData = newResult
    }


    fun addSound(soundApplyModel: SoundApplyModel, name: String) {
        // The sound is placed in the timeline at the preview player's current position read from
        // the store state.
        val startOffsetUs = select { it.previewState.currentPlayerProgress }
        val audioModel = soundApplyModel.toAudioModel(name).copy(startTimeInTimeline = startOffsetUs)
        Logger.d(TAG, "add sound = ${audioModel}")
        dispatch(AddAudioEffectAction(audioModel))
    }

    fun releasePlayer() {
        if (musicPlayer.isPlaying()) {
            musicPlayer.pause()
            musicPlayer.stop()
        }
        musicPlayer.release()
    }

    /**
     * Clearing soundActive also stops a pending prepare from auto-starting and makes playIfSame do
     * nothing.
     */
    fun pauseSound() {
        if (musicPlayer.isPlaying()) musicPlayer.pause()
        soundActive = false
    }

    companion object {
        private const val TAG = "SoundEffectViewModel"
    }

    fun loadCategories() {
        // Each category result from the service is forwarded to observers.
        categoryResult.safeAddSource(resService.getCategories(MaterialPathProvider.soundEffectPath)) {
            categoryResult.value = it
        }
    }
}

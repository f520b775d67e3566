/*
 * Loads the device's albums, images and videos through MediaStore fetchers and publishes them as
 * LiveData for the picker. setConfig must run first: it builds the fetchers, loads the album list,
 * starts loading the last-used album and registers a content observer. The observer and both
 * fetchers report back through one shared callback object. That object routes album lists to the
 * album LiveData and appends inserted media to pending image and video lists, which are filtered
 * before posting. Video width, height and duration are read page by page on an IO scope, cached by
 * path and merged into the posted video list.
 */
package com.tencent.videocut.picker.data

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.res4.MediaData
import app.res4.PickerStateStore
import app.res4.PickersConfig
import app.res4.StringResources
import com.tencent.videocut.picker.fetcher.BaseAlbumDataFetcher as AlbumDataFetcher
import picker.fetch.GroupedAlbumDataFetcher as AlbumDataFetcherAboveAndroidQ
import picker.fetch.CountAlbumDataFetcher as AlbumDataFetcherBelowAndroidQ
import app.preview.model.AlbumData
import g.i.y.w.media.observer.MediaObserver as MediaContentObserver
import app.picker.callback.PickerDataCallback
import app.picker.callback.PickerService
import media.compress.SdkVersionChecker
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.fetcher.MediaDataFetcher
import com.tencent.videocut.utils.VideoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

@Service(mode = Service.Mode.INSTANCE)
class LocalMediaServiceImpl() : PickerService {

    /**
     * This stays null when Router has no app context; every registration and query made through it
     * then does nothing.
     */
    private var contentResolver: ContentResolver? = null
    private var albumFetcher: AlbumDataFetcher? = null
    private var mediaDataFetcher: MediaDataFetcher? = null
    private var contentObserver: MediaContentObserver? = null
    /**
     * It is assigned only in initialize, and resetFetchers and createAlbumFetcher read it, so
     * calling setSearchKeyword before setConfig throws.
     */
    private lateinit var config: PickersConfig

    private val albumsLiveData = MutableLiveData<List<AlbumData>>()
    private val imagesLiveData = MutableLiveData<List<MediaData>>()
    private val videosLiveData = MutableLiveData<List<MediaData>>()
    private val albumNameLiveData = MutableLiveData<String>()

    /**
     * This is set by setSearchKeyword and read back when albums reload, so the selection can be
     * restored or dropped.
     */
    private var currentAlbumId: String? = null
    private val albumList = mutableListOf<AlbumData>()
    /**
     * These lists are copy-on-write, so filtering and the snapshot in loadVideoInfo can read them
     * while callbacks keep appending.
     */
    private val pendingImages = CopyOnWriteArrayList<MediaData>()
    private val pendingVideos = CopyOnWriteArrayList<MediaData>()
    /**
     * The same scope is passed to every MediaDataFetcher; once clear cancels it, later launches in
     * it do not run.
     */
    private val workScope by lazy { CoroutineScope(Dispatchers.IO) }
    /**
     * Maps mediaPath to (width, height, duration). resetFetchers does not clear it, so info read
     * for one album is reused after switching albums.
     */
    private val videoInfoCache = ConcurrentHashMap<String, Triple<Int, Int, Long>>()

    companion object {
        private val IMAGE_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        private val VIDEO_URI: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * One instance serves the content observer, the album fetcher and every MediaDataFetcher, so
     * all of them feed the same lists.
     */
    private val mediaListener = object : PickerDataCallback {
        override fun onRefresh() {
            restartAlbumFetcher()
        }

        override fun onCategoriesLoaded(albumDatas: List<AlbumData>) {
            refreshAlbumSelection(albumDatas)
        }

        override fun onItemsAppended(albumDatas: List<AlbumData>) {
            applyAlbums(albumDatas)
        }

        override fun onItemsInserted(mediaDatas: List<MediaData>, kind: Int) {
            // kind 1 marks images, anything else videos
            if (kind == 1) appendImages(mediaDatas) else appendVideos(mediaDatas)
        }
    }

    /**
     * The old fetcher's jobs are cancelled and the pending lists cleared before the new album is
     * requested, so no items from the previous album are appended after the switch. Nothing is
     * re-posted until new items arrive.
     */
    override fun setSearchKeyword(albumID: String) {
        resetFetchers()
        currentAlbumId = albumID
        mediaDataFetcher?.updateAlbum(albumID)
    }

    override fun getTitle(): MutableLiveData<String> = albumNameLiveData

    /**
     * The video list is what this method exposes, while getMediaItems exposes the image list.
     */
    override fun getSelectedItems(): MutableLiveData<List<MediaData>> = videosLiveData

    override fun getMediaItems(): MutableLiveData<List<MediaData>> = imagesLiveData

    override fun getCategories(): MutableLiveData<List<AlbumData>> = albumsLiveData

    override fun setConfig(pickersConfig: PickersConfig) {
        // Initialization runs before registration because the observer that is registered is
        // created in initialize.
        initialize(pickersConfig)
        registerObservers()
    }

    override fun loadVideoInfo(page: Int) {
        // Pages are 1-based and hold 100 items. Page 1 covers indices 0 to 99, and page 3 of 250
        // videos covers 200 to 249. The page must be at least 1, or subList throws; a page that
        // starts past the end, as after an album switch cleared the list, loads nothing.
        // toList copies first, so the subset stays fixed while more videos are appended.
        val snapshot = pendingVideos.toList()
        val end = minOf(page * 100, snapshot.size)
        val subset = snapshot.subList(minOf((page - 1) * 100, end), end)
        workScope.launch {
            updateVideoInfo(subset)
        }
    }

    override fun setSelectLimit(limit: Int) {
        // Selection limits are applied by the picker's selector; the media lists do not depend on them.
    }

    override fun clear() {
        albumFetcher?.release()
        // The lazily created scope stays cancelled, so this instance cannot load further video
        // info afterwards.
        workScope.cancel()
        unregisterObservers()
    }

    private fun initialize(config: PickersConfig) {
        // The content resolver and config are assigned before any fetcher is created, since the
        // fetchers take both.
        contentResolver = Router.getAppContext()?.contentResolver
        this.config = config
        contentObserver = MediaContentObserver(mediaListener)
        albumFetcher = createAlbumFetcher()
        albumFetcher?.setCallback(mediaListener)
        albumFetcher?.fetchAlbums()
        mediaDataFetcher = MediaDataFetcher(workScope, contentResolver, config)
        mediaDataFetcher?.setListener(mediaListener)
        // The album id restored from PickerStateStore may no longer exist; refreshAlbumSelection
        // falls back to all albums once the list arrives.
        setSearchKeyword(PickerStateStore.state.lastAlbumId)
    }

    private fun registerObservers() {
        contentObserver?.let {
            // Passing true also reports changes to URIs below these collections.
            contentResolver?.registerContentObserver(IMAGE_URI, true, it)
            contentResolver?.registerContentObserver(VIDEO_URI, true, it)
        }
    }

    private fun unregisterObservers() {
        contentObserver?.let { contentResolver?.unregisterContentObserver(it) }
    }

    private fun restartAlbumFetcher() {
        // The old fetcher is reset before it is replaced, so it stops reporting into the shared
        // callback.
        albumFetcher?.reset()
        albumFetcher = createAlbumFetcher()
        albumFetcher?.setCallback(mediaListener)
        albumFetcher?.fetchAlbums(true)
    }

    private fun resetFetchers() {
        mediaDataFetcher?.cancelJobs()
        mediaDataFetcher = MediaDataFetcher(workScope, contentResolver, config)
        mediaDataFetcher?.setListener(mediaListener)
        pendingImages.clear()
        pendingVideos.clear()
    }

    private fun refreshAlbumSelection(items: List<AlbumData>) {
        applyAlbums(items)
        // For example, if currentAlbumId is "123" and an album with that id is named Camera, the
        // title becomes Camera and that album reloads. If no album matches, including when the id
        // is null, the all-albums title and "-1" are used. Either branch clears the items already
        // loaded.
        val name = items.firstOrNull { it.albumId == currentAlbumId }?.displayName
        if (name != null) {
            albumNameLiveData.postValue(name)
            currentAlbumId?.let { setSearchKeyword(it) }
        } else {
            albumNameLiveData.postValue(Router.getAppContext()?.getString(StringResources.all_album))
            // "-1" selects all albums
            setSearchKeyword("-1")
        }
    }

    private fun applyAlbums(items: List<AlbumData>) {
        albumList.clear()
        albumList.addAll(items)
        // A copy is posted, so the next clear on albumList does not change a list that observers
        // already hold.
        albumsLiveData.postValue(albumList.toList())
    }

    private fun appendImages(items: List<MediaData>) {
        pendingImages.addAll(items)
        // Images with a non-positive width or height are left out of the posted list but remain in
        // pendingImages.
        imagesLiveData.postValue(filterValidImages())
    }

    private fun filterValidImages(): List<MediaData> = pendingImages.filter { it.height > 0 && it.width > 0 }

    private fun appendVideos(items: List<MediaData>) {
        pendingVideos.addAll(items)
        videosLiveData.postValue(buildVideoList())
    }

    private fun buildVideoList(): List<MediaData> {
        // Videos with no cached info pass through unchanged. Videos with info stay only if all
        // three values are positive. For example, (1080, 1920, 5000) sets width 1080, height 1920,
        // duration 5000 and isSizeReal.
        return pendingVideos.filter { input ->
            val meta = videoInfoCache[input.mediaPath]
            meta == null || hasValidInfo(meta)
        }.map { item ->
            val meta = videoInfoCache[item.mediaPath]
            if (meta != null) item.copy(
                duration = meta.third,
                height = meta.second,
                width = meta.first,
                isSizeReal = true
            ) else item
        }
    }

    private fun updateVideoInfo(source: List<MediaData>) {
        // Only paths with no cached entry are read. The list is posted again only when at least
        // one new entry was added, so a page that is already cached causes no update.
        var changed = false
        source.forEach {
            val path = it.mediaPath
            if (videoInfoCache[path] == null) {
                changed = true
                // Stored as (width, height, duration); a result with any value that is not
                // positive later removes the video from the posted list.
                videoInfoCache[path] = VideoUtils.readInfo(path)
            }
        }
        if (changed) {
            videosLiveData.postValue(buildVideoList())
        }
    }

    private fun hasValidInfo(triple: Triple<Int, Int, Long>): Boolean = triple.first > 0 && triple.second > 0 && triple.third > 0

    private fun createAlbumFetcher(): AlbumDataFetcher {
        // From Android Q a selection may not carry GROUP BY, so albums are tallied in memory there.
        return if (SdkVersionChecker.isTargetSdkAtLeast29()) {
            AlbumDataFetcherAboveAndroidQ(contentResolver, config.selectType)
        } else {
            AlbumDataFetcherBelowAndroidQ(contentResolver, config.selectType)
        }
    }

    override fun onCreate() {
        Logger.d("LocalMediaServiceImpl", "repository created!")
    }
}

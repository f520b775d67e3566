/*
 * Backs a media picker screen by exposing LiveData for the page index, preview list, result,
 * progress, loading and state. It forwards album queries, search keywords, limits and config to a
 * PickerService that Router resolves. When a selection is confirmed, onMediaSelected first runs
 * isLightInstalled, which may download a resource. compressMediaData then checks that every file
 * exists and starts a MediaDataCompressor, whose callback moves stateLiveData to processing, done
 * or failed and posts the result Intent. The compressor field blocks a second run and is cleared
 * on success, failure, callback cancel and cancelCompress. Picker limits live in
 * pickersConfigLiveData and are changed by copying the current config.
 */
package com.tencent.videocut.picker.viewmodel

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.ToastUtils
import app.core.render.RenderHelper
import app.business.report.BusinessReporter
import app.config2.AppConfigStore
import app.config2.AppContextHolder
import app.config2.FontFormatHelper
import app.device.service.PrivacyInitializer
import app.res4.MediaDownloadService as MediaCompressTask
import app.res4.MediaData
import app.res4.MediaDataCompressor
import app.res4.PickerStateStore
import app.res4.PickersConfig
import app.res4.StringResources
import app.preview.model.AlbumData
import media.compress.MediaCompressUtil
import app.picker.callback.PickerController
import app.picker.callback.PickerService
import app.business.report.BusinessReporter as TranscodeReporter
import g.i.y.config.VideoConfig
import app.thread.MainThreadDispatcher
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.core.DynamicResManager
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaPickerViewModel : ViewModel() {
    /**
     * Set in onMediaSelected just before compression starts; the reported transcode and
     * time-consuming durations are all measured from this moment.
     */
    private var startTime: Long = 0

    @JvmField val pageIndexLiveData = MutableLiveData<Int>()

    @JvmField val showDataLiveData = MutableLiveData<Pair<List<MediaData>, Int>>()

    @JvmField val resultLiveData = MutableLiveData<Pair<Boolean, Intent>>()

    @JvmField val progressLiveData = MutableLiveData<Float>()

    /**
     * Holds one of the STATE_ constants from the companion object, written by the compress
     * callbacks, cancelCompress and isLightInstalled.
     */
    @JvmField val stateLiveData = MutableLiveData<Int>()

    /**
     * Picker配置
     */
    @JvmField val pickersConfigLiveData = MutableLiveData<PickersConfig>()

    // ====== media picker config parameters
    val pickersConfig: PickersConfig
        // 3: all media types
        get() = pickersConfigLiveData.value ?: PickersConfig(3)

    /**
     * Replaced by selectAlbum and handed back unchanged by getAlbumId.
     */
    private var albumId: String = "-1"

    /**
     * Non-null while a compression run is in progress; compressMediaData returns early when it is
     * set, so repeated confirms do not start a second run.
     */
    private var compressor: MediaDataCompressor? = null

    private var pickerOperator: PickerController? = null

    var pickersFromScence: PickersFromScence = PickersFromScence.DEFAULT_FROM_HOME
        private set

    /**
     * Resolved through Router on first use; every album, selection, keyword and config call of
     * this class goes through it.
     */
    private val localMediaDataService: PickerService by lazy {
        Router.getService(PickerService::class.java)
    }

    private val nextBtnEnableLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }

    @JvmField val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Copied from PickerStateStore once, when the view model is created, and returned as is by
     * getMediaConfig.
     */
    @JvmField val mediaConfig = PickerStateStore.state.copy()

    fun clearLocalMedia() {
        localMediaDataService.clear()
    }

    /**
     * Drops the service's media data when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        clearLocalMedia()
    }


    /**
     * 获取相册列表
     */
    fun getAlbumListLiveData(type: Int): MutableLiveData<List<MediaData>> {
        // Type 1 returns all media items; any other value returns the selected items.
        return when (type) {
            1 -> localMediaDataService.getMediaItems()
            else -> localMediaDataService.getSelectedItems()
        }
    }

    /**
     * 获取相册名
     */
    fun getAlbumNameLiveData(): MutableLiveData<String> {
        return localMediaDataService.getTitle()
    }

    /**
     * 获取相册分类
     */
    fun getAlbumListLiveData(): MutableLiveData<List<AlbumData>> {
        return localMediaDataService.getCategories()
    }

    fun getPageIndexLiveData(): MutableLiveData<Int> {
        return pageIndexLiveData
    }

    /**
     * 获取预览列表
     */
    fun getShowDataLiveData(): MutableLiveData<Pair<List<MediaData>, Int>> {
        return showDataLiveData
    }

    fun getResultLiveData(): MutableLiveData<Pair<Boolean, Intent>> {
        return resultLiveData
    }

    fun getProgressLiveData(): MutableLiveData<Float> {
        return progressLiveData;
    }

    fun getStateLiveData(): MutableLiveData<Int> {
        return stateLiveData
    }

    fun getPickersConfigLiveData(): MutableLiveData<PickersConfig> {
        return pickersConfigLiveData
    }

    fun getNextBtnEnableLiveData(): LiveData<Boolean> {
        return nextBtnEnableLiveData
    }

    fun getLoadingLiveData(): LiveData<Boolean> {
        return loadingLiveData
    }

    fun getMediaConfig(): PickerStateStore.LastPickerState {
        return mediaConfig
    }

    fun readPickersFromScene(intent: Intent) {
        // A missing or null extra falls back to DEFAULT_FROM_HOME.
        pickersFromScence =
            intent.getSerializableExtra("pickers_from_scene") as PickersFromScence?
                ?: PickersFromScence.DEFAULT_FROM_HOME
    }

    /**
     * 发送要显示的MediaData集合
     * @param showDataList 要显示的mediaData列表
     * @param pickedMediaData
     */
    fun postShowData(showDataList: List<MediaData>, pickedMediaData: MediaData?) {
        // The index is matched by mediaPath, not by identity; for paths [a, b, c] and a picked b
        // it is 1, an unmatched path gives -1, and no picked item gives 0.
        val index: Int = if (pickedMediaData != null) {
            indexOfMedia(showDataList, pickedMediaData)
        } else {
            0
        }
        showDataLiveData.value = Pair(showDataList, index)
    }

    /**
     *  根据相册ID选择相册
     */
    fun selectAlbum(albumID: String) {
        // The id is kept locally, used as the service search keyword and saved in the store as the
        // last album.
        this.albumId = albumID
        localMediaDataService.setSearchKeyword(albumID)
        PickerStateStore.setLastAlbumId(albumID)
    }

    /**
     *  设置下一步按钮是否可用
     *  @param enabled 是否可用
     */
    fun setNextBtnEnabled(enabled: Boolean) {
        nextBtnEnableLiveData.value = enabled

    }

    fun setOperator(operator: PickerController) {
        this.pickerOperator = operator
    }

    /**
     *  对选中的媒体文件进行压缩
     */
    private fun compressMediaData(checkedMediaList: List<MediaData>) {
        // The first missing file shows a toast and aborts the whole run, before the compressor
        // guard and before any report is made.
        checkedMediaList.forEach { mediaData ->
            if (!FileUtils.isFileExist(mediaData.mediaPath)) {
                ToastUtils.showToastResWithDuration(
                    AppContextHolder.appContext,
                    StringResources.tavcut_picker_media_is_removed,
                    Toast.LENGTH_SHORT)
                return
            }
        }

        if (compressor != null) {
            return
        }

        // Records whether at least one item needs compression under the current compress config.
        TranscodeReporter.setTranscode(hasMatchingMedia(checkedMediaList))

        compressor =
            MediaDataCompressor(checkedMediaList, createCompressConfig, object : MediaCompressTask.DownloadCallback {
                override fun onSuccess(data: List<MediaData>) {
                    Logger.i("MediaPickerViewModel", "")
                    postMediaResult(data)
                    reportPickStats()
                    // Status 1 is reported only when at least one result carries a non-blank
                    // compressPath; failure reports 2 and cancel reports 3.
                    if (data.any {
                            !it.compressPath.isNullOrBlank()
                        }) {
                        reportCompressResult("1")
                    }
                }

                override fun onFailure(errorCode: Int?, errorMsg: String?) {
                    Logger.e("MediaPickerViewModel", "")
                    onCompressFailed()
                    reportCompressErrorStats()
                    reportCompressResult("2")
                }

                override fun onCancel() {
                    Logger.i("MediaPickerViewModel", "")
                    onCompressFailed()
                    reportCompressCancelStats()
                    reportCompressResult("3")
                }

                override fun onProgress(progress: Float) {
                    // Only the first progress event switches the state to processing; later events
                    // just update the progress value.
                    if (stateLiveData.value != STATE_PROCESSING) {
                        stateLiveData.value = STATE_PROCESSING
                    }
                    progressLiveData.value = progress
                }
            })

        // Uses compressor?. because cancelCompress may already have cleared the field before this
        // coroutine runs.
        viewModelScope.launch(Dispatchers.Main) {
            compressor?.start()
        }
    }

    private fun onCompressFailed() {
        // Clearing the field lets the next onMediaSelected call start a fresh run.
        compressor = null
        ToastUtils.showToastResWithDuration(AppContextHolder.appContext, StringResources.compress_failed, Toast.LENGTH_SHORT)
        stateLiveData.value = STATE_FAILED
    }

    private fun postMediaResult(resultList: List<MediaData>) {
        compressor = null
        val intent = Intent()
        intent.putParcelableArrayListExtra("media_list", ArrayList(resultList))
        // Progress is forced to 1 only if an onProgress event put the state into processing;
        // isLightInstalled always leaves it at done.
        if (stateLiveData.value == STATE_PROCESSING) progressLiveData.value = 1f
        stateLiveData.value = STATE_DONE
        // Emits a success flag with an Intent carrying the results under "media_list".
        resultLiveData.value = Pair(true, intent)
    }

    /**
     *  取消压缩数据时调用
     */
    fun cancelCompress() {
        // The progress reset is posted asynchronously, while the canceled state is set at once;
        // the field is then cleared so a new run can start.
        progressLiveData.postValue(0.0f)
        compressor?.cancel()
        stateLiveData.value = STATE_CANCELED
        compressor = null
    }

    fun onMediaSelected(list: List<MediaData>) {
        // Runs on Main because isLightInstalled is a suspend function that writes LiveData.value;
        // compression starts only when it returns true.
        viewModelScope.launch(Dispatchers.Main) {
            if (isLightInstalled()) {
                startTime = System.currentTimeMillis()
                compressMediaData(list)
            }
        }
    }

    fun updateMediaType(selectTotalNum: Int) {
        localMediaDataService.setSelectLimit(selectTotalNum)
    }

    fun notifyOperator(showDataList: List<MediaData>, showMedia: MediaData?) {
        pickerOperator?.replaceMedia(showDataList, showMedia)
    }

    fun setPickersConfig(pickersConfig: PickersConfig?) {
        pickersConfigLiveData.value = pickersConfig
    }

    fun updatePickersConfig(pickersConfig: PickersConfig?) {
        // A null config is ignored; a non-null one is both stored here and pushed to the service.
        if (pickersConfig != null) {
            setPickersConfig(pickersConfig)
            localMediaDataService.setConfig(pickersConfig)
        }
    }

    fun updateVideoMaxDuration(maxVideoDuration: Long) {
        // Copies the current config, or the default PickersConfig(3) when none is set, with one
        // field changed; unlike updatePickersConfig this does not call the service's setConfig.
        setPickersConfig(pickersConfig.copy(maxDuration = maxVideoDuration))
    }

    fun updateMinDuration(minDuration: Long) {
        setPickersConfig(pickersConfig.copy(minDuration = minDuration))
    }

    fun setMediaSortType(pickerSortType: Int) {
        setPickersConfig(pickersConfig.copy(pickerSortType = pickerSortType))
    }

    private fun indexOfMedia(list: List<MediaData>, media: MediaData): Int {
        return list.indexOfFirst { it.mediaPath == media.mediaPath }
    }

    fun getAlbumId(): String {
        return albumId
    }

    fun showLoading() {
        loadingLiveData.value = true
    }

    fun applyMediaFilter(type: Int) {
        PickerStateStore.setLastMediaType(type)
    }

    fun applyMediaKeyword(keyword: String?) {
        PickerStateStore.setLastAlbumName(keyword)
    }

    fun applyMediaSort(sort: Int) {
        PickerStateStore.setLastPickerType(sort)
    }

    fun isSelectionValid(list: List<MediaData>): Boolean {
        // media type 1 is counted against the image limits, type 0 against the video limits
        val picCount = list.count { it.type == 1 }
        // Items whose type is neither 0 nor 1 are not counted. Example: with selectType 3,
        // selectNumLimit 5 and a total range of 1..9, three images and two videos give 5, which is
        // valid.
        val videoCount = list.count { it.type == 0 }
        return when (pickersConfig.selectType) {
            1 -> {
                picCount in pickersConfig.minImageNum..pickersConfig.maxImageNum
            }
            2 -> {
                videoCount in pickersConfig.minVideoNum..pickersConfig.maxVideoNum
            }
            else -> {
                // limit 0: images and videos are limited separately, otherwise by their total
                if (pickersConfig.selectNumLimit == 0) {
                    videoCount in pickersConfig.minVideoNum..pickersConfig.maxVideoNum
                            && picCount in pickersConfig.minImageNum..pickersConfig.maxImageNum
                } else {
                    (picCount + videoCount) in pickersConfig.minTotalNum..pickersConfig.maxTotalNum
                }
            }
        }
    }

    /**
     * Builds a new VideoConfig on every access, so a changed AppConfigStore value takes effect on
     * the next check.
     */
    private val createCompressConfig: VideoConfig
        get() = VideoConfig(maxGop = AppConfigStore.getMaxDuration())

    fun hasMatchingMedia(media: List<MediaData>): Boolean {
        // True if at least one item needs compression; an empty list gives false.
        return media.any { MediaCompressUtil.needCompress(it, createCompressConfig) }
    }

    private fun reportCompressResult(status: String) {
        // Reports the time since startTime together with the outcome status code.
        BusinessReporter.reportTimeConsuming("", System.currentTimeMillis() - startTime, status)
    }

    suspend fun isLightInstalled(): Boolean {
        var result = false
        // When rendering is already available, this returns true without touching stateLiveData.
        if (RenderHelper.isLightInstalled()) {
            result = true
        } else {
            try {
                stateLiveData.value = STATE_PROCESSING
                // A missing download result or save path becomes an empty path passed to isAgreed.
                val savePath = DynamicResManager.downloadRes(FontFormatHelper.getFontFormatName())?.savePath ?: ""
                result = Router.getService(PrivacyInitializer::class.java).isAgreed(savePath)
            } catch (ex: IllegalStateException) {
                Logger.e("MediaPickerViewModel", ex)
                MainThreadDispatcher.runOnMainThread(DynamicResLoadFailedTask)
            } finally {
                // Always ends in the done state, even when the result is false.
                stateLiveData.value = STATE_DONE
            }
        }
        return result
    }

    fun getFilteredMediaList(type: Int): List<MediaData> {
        val original = getAlbumListLiveData(type).value
        if (original == null) {
            return emptyList()
        }
        // Drops videos (type 0) shorter than minDuration and keeps every image; with minDuration
        // 3000, a video of 2000 is removed. A null list gives an empty result.
        val filterResult = original.filter { mediaData: MediaData ->
            return@filter !(mediaData.type == 0 && mediaData.duration < pickersConfig.minDuration)
        }
        return filterResult
    }

    /**
     *  埋点相关统计
     */
    private fun reportPickStats() {
        // Success path: records the elapsed time and reports stage 1.
        val time = System.currentTimeMillis() - startTime
        TranscodeReporter.setTranscodeCostTime(time)
        TranscodeReporter.reportStage1()
    }

    /**
     * 埋点相关统计
     */
    private fun reportCompressErrorStats() {
        // Failure path: records the elapsed time and reports stage 2 type 3.
        val time = System.currentTimeMillis() - startTime
        TranscodeReporter.setTranscodeCostTime(time)
        TranscodeReporter.reportStage2Type3()
    }


    /**
     * 埋点相关统计
     */
    private fun reportCompressCancelStats() {
        // Cancel path: records the elapsed time and reports stage 3.
        val time = System.currentTimeMillis() - startTime
        TranscodeReporter.setTranscodeCostTime(time)
        TranscodeReporter.reportStage3()
    }

    /**
     * A single stateless Runnable that isLightInstalled posts to the main thread when the resource
     * download fails.
     */
    private object DynamicResLoadFailedTask : Runnable {
        override fun run() {
            ToastUtils.showToastRes(AppContextHolder.appContext, StringResources.dynamic_res_load_failed)
        }
    }

    /**
     * These values are stored in stateLiveData; they are private, so observers outside this class
     * compare against the raw numbers.
     */
    companion object {
        private const val STATE_FAILED = -1
        private const val STATE_PROCESSING = 0
        private const val STATE_DONE = 1
        private const val STATE_CANCELED = 2
    }
}

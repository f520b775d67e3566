/*
 * Builds a single-selection picker whose chosen video is turned into an audio file. createOperator
 * gives the picker a MediaSelectOperator with SingleSelectionStrategy, and bindViewModels then
 * takes the first selected item and passes its path to extractAudio. Extraction writes to a cache
 * path and reports progress to a loading dialog on the main thread. On success it posts an Intent
 * carrying audio_path to the picker's resultLiveData.
 */
package com.tencent.videocut.picker.txvideo.operator

import android.content.Intent
import app.core.render.RenderHelper
import app.shared.media.processing.audio.extractor.AudioExtractListener
import app.shared.media.processing.audio.extractor.AudioExtractor
import app.ui.dialog.LoadingDialog2 as LoadingDialog
import app.ui.ToastUtils
import app.config2.GlobalContext
import g.i.y.cache.CacheService
import app.res4.PickersConfig
import app.core.video.picker.R
import media.compress.AudioPaths
import app.picker.material.MaterialProvider as IDialogProvider
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import com.tencent.videocut.utils.VideoUtils
import java.util.UUID
import app.picker.replace.BaseOperatorFactory
import app.picker.callback.PickerController
import g.i.y.w.media.select.MediaSelectOperator
import app.picker.selection.SingleSelectionStrategy
import app.thread.MainThreadDispatcher
import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.utils.FileUtils

class TxVideoExtractMusicOperator(private val iDialogProvider: IDialogProvider) : BaseOperatorFactory() {

    override fun getTitle(): String = GlobalContext.getContext().getString(R.string.extract_tv_title)

    private val cacheService: CacheService by lazy {
        Router.getService(CacheService::class.java)
    }
    /**
     * Read from the provider on every access, so each use sees whatever dialog the provider holds
     * at that moment, possibly null.
     */
    private val dialog: LoadingDialog?
        get() {
            return this.iDialogProvider.getMaterialFactory()
        }

    private val audioExtractor: AudioExtractor by lazy {
        RenderHelper.getAudioExtractor()
    }

    override fun createOperator(
        mediaSelectViewModel: MediaSelectViewModel,
        mediaPickerViewModel: MediaPickerViewModel,
        config: PickersConfig
    ): PickerController = MediaSelectOperator(mediaSelectViewModel, mediaPickerViewModel, SingleSelectionStrategy())

    override fun bindViewModels(mediaSelectViewModel: MediaSelectViewModel, mediaPickerViewModel: MediaPickerViewModel) {
        // Returns quietly when nothing is selected or the selected item has no mediaPath; only
        // index 0 is used.
        val selected = mediaSelectViewModel.selectedList.getOrNull(0) ?: return
        extractAudio(selected.data.mediaPath ?: return, mediaPickerViewModel)
    }

    private fun extractAudio(videoPath: String, pickerViewModel: MediaPickerViewModel) {
        val targetPath = AudioPaths.buildAudioFilePath(GlobalContext.getContext(), cacheService)
        // The target file is created if absent; a null from createFile aborts with an error toast
        // before any extraction starts.
        if (FileUtils.exists(targetPath).not()) {
            if (FileUtils.createFile(targetPath) == null) {
                ToastUtils.instance.showToastResWithDuration(GlobalContext.getContext(), R.string.extract_error, 1)
                return
            }
        }

        // One ClipSource is built for the video, with a random UUID as its id and the duration
        // read by VideoUtils. It is paired with a single Timeline whose range is TimeRange(0L).
        audioExtractor.extract(
            listOf(ClipSource(UUID.randomUUID().toString(), videoPath, ClipSource.ClipType.VIDEO, VideoUtils.getDuration(videoPath), 1.0f, 1.0f, 0L)),
            listOf(Timeline(range = TimeRange(0L))),
            targetPath, object : AudioExtractListener {
            // Every callback below switches to the main thread before touching the dialog, toast
            // or LiveData, since setting LiveData.value must happen on the main thread.
            override fun onProgress(progress: Int) {
                MainThreadDispatcher.runOnMainThread {
                    dialog?.setProgress(progress.toFloat())
                }
            }

            override fun onSuccess(audioPath: String) {
                MainThreadDispatcher.runOnMainThread {
                    dialog?.dismiss()
                    val data = Intent()
                    data.putExtra("audio_path", audioPath)
                    // The true in the pair marks success; the Intent holds the path the extractor
                    // reported, under the audio_path key.
                    pickerViewModel.resultLiveData.value = (true to data)
                }
            }

            override fun onFailed(code: Int, errMsg: String) {
                MainThreadDispatcher.runOnMainThread {
                    dialog?.dismiss()
                    ToastUtils.instance.showToastResWithDuration(GlobalContext.getContext(), R.string.extract_error, 1)
                }
            }

            // Cancellation leaves the dialog and the result untouched.
            override fun onCancel() {
            }

        })
        dialog?.show()
    }
}

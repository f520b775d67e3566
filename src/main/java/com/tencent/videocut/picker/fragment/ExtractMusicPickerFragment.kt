/*
 * Lets the user pick one video and extract its audio into a cache file, then hands the audio path
 * back through the shared picker view model. Once permission is granted, it reads the picker
 * config from the activity intent, installs a single-selection operator, shows a child media list
 * and wires the extract button, which is visible only while the selection LiveData is non-empty.
 * Pressing extract starts an extractor task over one clip and one timeline. The listener hops to
 * the main thread to drive a lazily created loading dialog, and cancelling that dialog cancels the
 * task by its stored id.
 */
package com.tencent.videocut.picker.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Transformations
import g.i.y.cache.CacheService
import app.config2.GlobalContext
import app.res4.PickersConfig
import app.core.editor.picker.R
import media.compress.AudioPaths
import app.picker.fragment.PermissionCheckFragment
import app.picker.binding.MediaPickerBinding as ExtractMusicPickerFragmentBinding
import g.i.y.w.media.select.SingleMediaSelectOperator
import app.picker.selection.SingleSelectionStrategy
import app.util.ClickThrottleListener
import app.thread.MainThreadDispatcher
import app.core.render.RenderHelper
import app.shared.media.processing.audio.extractor.AudioExtractListener
import video.report.api.ClickTracker
import app.ui.dialog.LoadingDialog2 as LoadingDialog
import app.ui.ToastUtils
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import com.tencent.videocut.picker.data.ClickPositionType
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.utils.VideoUtils
import java.util.UUID

/**
 * 视频取音页面
 */
class ExtractMusicPickerFragment :
    PermissionCheckFragment(R.layout.extract_music_picker_fragment) {

    /**
     * Both view models are scoped to the activity, so selection and picker state are shared with
     * anything else in it that uses activityViewModels.
     */
    private val mediaPickerViewModel: MediaPickerViewModel by activityViewModels()
    private val mediaSelectViewModel: MediaSelectViewModel by activityViewModels()

    private lateinit var binding: ExtractMusicPickerFragmentBinding
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the id returned by the most recent extract call, and each new extraction overwrites
     * it; the dialog's cancel button reads it at click time.
     */
    private var taskId: String = ""
    private val audioExtractor by lazy { RenderHelper.getAudioExtractor() }
    private val cacheService by lazy { Router.getService(CacheService::class.java) }

    /**
     * Configuration runs before setupUi so the select operator is installed before thumbnail
     * clicks are routed to canSelect.
     */
    override fun onPermissionGranted() {
        initPickerConfig()
        observeExtractVisibility()
        setupUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is assigned before the super call so it is already initialised if the base class
        // reaches onPermissionGranted during that call.
        binding = ExtractMusicPickerFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 有选中素材时才显示提取按钮
     */
    private fun observeExtractVisibility() {
        // Maps the selection list to a Boolean, so an empty selection hides the extract button and
        // any selection shows it.
        Transformations.map(mediaSelectViewModel.selectMediaLiveData) { it.isNotEmpty() }
            .observe(viewLifecycleOwner) { hasExt ->
                binding.tvExtract.visibility = if (hasExt) View.VISIBLE else View.GONE
            }
    }

    private fun setupUi() {
        showMediaList()
        initExtractButton()
        observeClickEvents()
    }

    /**
     * 点击缩略图时选中素材，点击预览时展示预览
     */
    private fun observeClickEvents() {
        mediaSelectViewModel.clickMediaLiveData.observe(viewLifecycleOwner) { click ->
            when (click.clickType) {
                ClickPositionType.THUMBNAIL_CLICK -> {
                    mediaSelectViewModel.canSelect(click.mediaData)
                }

                ClickPositionType.PREVIEW_CLICK -> {
                    // Preview gets the filtered list for media type 0, the same type given to the
                    // child list, along with the clicked item.
                    mediaPickerViewModel.postShowData(
                        mediaPickerViewModel.getFilteredMediaList(0),
                        click.mediaData
                    )
                }

                else -> {}
            }
        }
    }

    private fun showMediaList() {
        val videoMediaListFragment = MediaListFragment().apply {
            arguments = Bundle().apply { putInt(MEDIA_TYPE, 0) }
        }
        // Replacing by container and tag means a repeated call swaps the list fragment instead of
        // stacking a second one.
        childFragmentManager.beginTransaction()
            .replace(R.id.rv_media_list, videoMediaListFragment, VIDEO_LIST_FRAGMENT)
            .commit()
    }

    /**
     * 读取页面入参，初始化选择器配置和选择操作
     */
    private fun initPickerConfig() {
        // The apply block reads the scene pickers from the intent as a side effect before the
        // config extra is taken. The fallback PickersConfig(2) is used when there is no activity,
        // no intent or no extra.
        val pickerConfig = activity?.intent?.apply {
            mediaPickerViewModel.readPickersFromScene(this)
        }?.getParcelableExtra<PickersConfig>(PICKERS_CONFIG) ?: PickersConfig(2)

        mediaSelectViewModel.setOperator(
            SingleMediaSelectOperator(
                mediaSelectViewModel,
                mediaPickerViewModel,
                SingleSelectionStrategy()
            ))
        mediaPickerViewModel.updatePickersConfig(pickerConfig)
    }

    override fun getPickerType() = TYPE_EXTRACT_MUSIC

    private fun initExtractButton() {
        // The throttle wrapper guards against rapid repeat taps starting several extractions.
        binding.tvExtract.setOnClickListener(ClickThrottleListener {
            // Only the first selected item is used; with no selection or a null path the click
            // does nothing.
            val mediaData = mediaSelectViewModel.selectedList.getOrNull(0)
            mediaData?.data?.mediaPath?.let { extractAudio(it) }
        })
    }

    private fun extractAudio(sourcePath: String) {
        // The returned id is kept so the cancel button can stop this task, and the dialog is shown
        // only after extract has returned.
        taskId = audioExtractor.extract(
            listOf(buildClipSource(sourcePath)),
            listOf(buildTimeline()),
            AudioPaths.buildAudioFilePath(context, cacheService),
            object : AudioExtractListener {
                override fun onStart() {}
                override fun onSuccess(audioPath: String) {
                    // Callbacks are posted to the main thread because they touch the dialog and
                    // LiveData. ensureLoadingDialog also creates the dialog if a callback arrives
                    // before it exists.
                    MainThreadDispatcher.runOnMainThread {
                        ensureLoadingDialog()?.dismiss()
                        val resultIntent = Intent().apply { putExtra(AUDIO_PATH, audioPath) }
                        // A true flag paired with an intent carrying the path under AUDIO_PATH is
                        // the success result.
                        mediaPickerViewModel.resultLiveData.value =
                            Pair(true, resultIntent)
                    }
                }

                override fun onProgress(progress: Int) {
                    MainThreadDispatcher.runOnMainThread {
                        ensureLoadingDialog()?.setProgress(progress.toFloat())
                    }
                }

                override fun onFailed(errorCode: Int, errMsg: String) {
                    MainThreadDispatcher.runOnMainThread {
                        ensureLoadingDialog()?.dismiss()
                        ToastUtils.instance.showToastResWithDuration(
                            GlobalContext.getContext(),
                            R.string.extract_error,
                            1
                        )
                    }
                }
            }
        )
        ensureLoadingDialog()?.show()
    }

    private fun buildTimeline(): Timeline {
        return Timeline(range = TimeRange(0L))
    }

    private fun buildClipSource(sourcePath: String): ClipSource {
        // A fresh random id is made on every call, so repeated extractions never reuse a clip id.
        val id = UUID.randomUUID().toString()
        return ClipSource(
            id,
            sourcePath,
            ClipSource.ClipType.VIDEO,
            VideoUtils.getDuration(sourcePath),
            1.0f,
            1.0f,
            0L
        )
    }

    /**
     * Creates the dialog once and reuses it for later extractions, so its cancel listener always
     * cancels whichever task id is current.
     */
    private fun ensureLoadingDialog(): LoadingDialog? {
        if (loadingDialog == null) {
            val context = binding.root.context
            loadingDialog = LoadingDialog(context).apply {
                createDialog()
                // 取消时中止提取任务并关闭弹窗
                setCancelClickListener { view ->
                    audioExtractor.cancel(taskId)
                    dismiss()
                    ClickTracker.getInstance().onViewClicked(view)
                }
                setDescription(GlobalContext.getContext().getString(R.string.extract_loading_title))
            }
        }
        return loadingDialog
    }

    companion object {
        private const val MEDIA_TYPE = "mediaType"
        private const val VIDEO_LIST_FRAGMENT = "video_fragment"
        private const val PICKERS_CONFIG = "pickers_config"
        private const val AUDIO_PATH = "audio_path"
        private const val TYPE_EXTRACT_MUSIC = 1
    }

}

/*
 * Hosts a single-image picker: once permission is granted it reads the picker settings and an
 * optional crop size from the activity intent, adds a media list child fragment and reports
 * thumbnail taps to the picker view model as a one-item selection. The view model's progress and
 * state streams drive a compress dialog that is created on first use. When a result arrives, the
 * first returned media item becomes a clip and is routed to the template cut screen. Both view
 * models are activity-scoped, so their state is shared with other fragments of the same activity.
 */
package com.tencent.videocut.picker.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import video.report.api.ClickTracker
import app.ui.dialog.LoadingDialog2 as LoadingDialog
import app.config2.AppContextHolder
import app.cut.param.CutParam
import app.clip.convert.getSize
import app.res4.MediaData
import app.res4.PickersConfig
import app.common.video.picker.R
import app.picker.binding.MediaListBinding2 as PicBackgroundPickerFragmentBinding
import app.picker.fragment.PermissionCheckFragment
import app.res4.toMediaClip
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.picker.data.ClickPositionType
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class PicBackgroundPickerFragment : PermissionCheckFragment(R.layout.pic_background_picker_fragment) {

    /**
     * Activity-scoped, so the selection and compress state seen here is the same instance that
     * other fragments of the activity use.
     */
    private val pickerViewModel by activityViewModels<MediaPickerViewModel>()
    private val selectViewModel by activityViewModels<MediaSelectViewModel>()

    private lateinit var binding: PicBackgroundPickerFragmentBinding
    /**
     * Created by ensureCompressDialog on the first progress, state or cancel need, then reused for
     * every later update.
     */
    private var compressDialog: LoadingDialog? = null
    /**
     * Crop size taken from the intent; when null, navigateToCut falls back to the clip's own size.
     */
    private var cropConfig: SizeF? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PicBackgroundPickerFragmentBinding.bind(view)
        observeViewModel()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun observeViewModel() {
        pickerViewModel.progressLiveData.observe(viewLifecycleOwner) {
            // The emitted value is scaled by 100 before being shown, so a value of 0.25 is passed
            // as 25.
            ensureCompressDialog()?.setProgress(it * 100)
        }
        // Only the first MediaData in the "media_list" extra of the result's second element is
        // used; an empty list navigates nowhere.
        pickerViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            result.second.getParcelableArrayListExtra<MediaData>(
                "media_list"
            ).firstOrNull()?.let {
                navigateToCut(it)
            }
        }
        pickerViewModel.stateLiveData.observe(viewLifecycleOwner) {
            // State 0 calls isReady on the dialog, and every other state value calls isAlive.
            when (it) {
                0 -> {
                    ensureCompressDialog()?.isReady()
                }
                else -> {
                    ensureCompressDialog()?.isAlive()
                }
            }
        }
    }

    /**
     * Order matters here: the intent config is pushed into the view model before the media list
     * fragment is added and clicks are observed.
     */
    override fun onPermissionGranted() {
        readIntentConfig()
        
        // 配置读取完成后设置子组件
        setupChildren()
    }

    /**
     * Builds the dialog from binding.root's context, so it must not run before onViewCreated has
     * bound the view.
     */
    private fun ensureCompressDialog(): LoadingDialog? {
        if (compressDialog == null) {
            compressDialog = LoadingDialog(binding.root.context).apply {
                createDialog()
                // Cancel tells the view model to stop compressing, calls isAlive on the dialog and
                // reports the click to the tracker.
                setCancelClickListener { view ->
                    pickerViewModel.cancelCompress()
                    isAlive()
                    ClickTracker.getInstance().onViewClicked(view)
                }
                setDescription(AppContextHolder.getAppContext().getString(R.string.compress_title))
            }
        }
        return compressDialog
    }

    /**
     *  组装所有Fragment
     */
    private fun setupChildren() {
        addMediaListFragment()
        observeThumbnailClick()
    }

    /**
     * 缩略图 点击 的跳转逻辑
     */
    private fun observeThumbnailClick() {
        // Only THUMBNAIL_CLICK is handled, passing a one-element list to onMediaSelected; other
        // click types are ignored.
        selectViewModel.clickMediaLiveData.observe(viewLifecycleOwner) { value ->
            when (value.clickType) {
                ClickPositionType.THUMBNAIL_CLICK -> {
                    val mediaData = value.mediaData
                    pickerViewModel.onMediaSelected(listOf(mediaData))
                }
                else -> {}
            }
        }
    }

    /**
     * Scene pickers are read from the intent first; PickersConfig(1) is used when there is no
     * activity or no "pickers_config" extra.
     */
    private fun readIntentConfig() {
        activity?.intent?.let(pickerViewModel::readPickersFromScene)
        (activity?.intent?.getParcelableExtra<PickersConfig>("pickers_config")
            ?: PickersConfig(1)).apply {
                // Stored on the fragment rather than the config object and used later by
                // navigateToCut.
                cropConfig = activity?.intent?.getParcelableExtra("pic_crop_config")
                pickerViewModel.updatePickersConfig(this)
            }
    }

    /**
     *  添加图片列表Fragment
     */
    private fun addMediaListFragment() {
            // The list fragment gets mediaType 1 as its argument and is added to the rv_media_list
            // container under the tag "video_fragment".
            val fragment = MediaListFragment().apply {
                val bundle = Bundle().apply {
                    putInt("mediaType", 1)
                }
                arguments = bundle
            }
            childFragmentManager.beginTransaction().apply {
                add(R.id.rv_media_list, fragment, "video_fragment")
                commit()
            }
    }

    private fun navigateToCut(mediaData: MediaData) {
        val mediaClip = mediaData.toMediaClip()
        // When cropConfig is 1080x1920, CutParam gets a new SizeF(1080, 1920); otherwise it gets
        // the clip's getSize(). In both cases true is passed as the third argument.
        Router.build(UriBuilder.scheme("tvc").host("templateCut").build())
            .withAll(
                Bundle().apply {
                    putParcelable(
                        ARG_CLIP_RECT,
                        CutParam(mediaClip, cropConfig?.let { SizeF(it.width, it.height) }
                            ?: mediaClip.getSize(), true)
                    )
                    // Marks the request with origin value 1 under "cut_from", next to the CutParam
                    // stored under "clip_rect".
                    putInt(KEY_NAVIGATE_FROM, NAVIGATE_FROM_PIC_BACKGROUND_PICKER)
                }
            )
            .navigate(requireContext(), REQUEST_CODE_TEMPLATE_CUT)
    }

    companion object {
        private const val ARG_CLIP_RECT = "clip_rect"
        private const val KEY_NAVIGATE_FROM = "cut_from"
        private const val NAVIGATE_FROM_PIC_BACKGROUND_PICKER = 1
        private const val REQUEST_CODE_TEMPLATE_CUT = 1
    }
}

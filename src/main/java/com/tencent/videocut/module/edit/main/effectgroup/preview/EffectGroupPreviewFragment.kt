/*
 * Shows a preview of one effect group: its title, description, a cover placeholder, a looping
 * preview video with a seek bar, and a button that downloads and applies the group. Arguments go
 * into EffectGroupPreviewModel in onCreate, and the model's LiveData then drives the view. A
 * selected material starts video preparation, loading states hide the spinner and fade the cover,
 * and download results open or close a dialog. A finished download is handed back to the model
 * together with the activity-scoped EditViewModel. The preview model is built from the
 * EditViewModel's store, so both act on one store.
 */
package com.tencent.videocut.module.edit.main.effectgroup.preview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.livedata.Resource
import app.image.ImageLoader2 as ImageLoader
import app.base.common.module.edit.R
import app.ui.binding4.EffectGroupDetailBinding
import app.effect.model.EffectCategory
import app.effect.model.EffectGroupWrapper
import video.loading.VideoLoadingState
import app.edit.action3.CloseTopDetailAction
import app.edit.viewmodel.StoreViewModelFactory
import app.util.ClickThrottleListener
import app.util.NetworkUtil
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.ui.binding.SeekbarTextBinding
import app.ui.dialog.LoadingDialog
import app.ui.loading.applyWhiteLoading
import app.ui.loading.stopLoading
import app.ui.ToastUtils
import com.tencent.libui.widget.SeekbarTextLayout
import com.tencent.videocut.module.edit.main.EditViewModel

/**
 * 特效组预览页面
 */
class EffectGroupPreviewFragment : BaseFragment(R.layout.fragment_effect_group_preview) {
    
    companion object
    
    // 视图绑定
    private var _binding: EffectGroupDetailBinding? = null
    /**
     * Throws if read before bindViews or after onDestroyView. Every observer is therefore tied to
     * viewLifecycleOwner, which is destroyed before onDestroyView runs.
     */
    private val binding get() = _binding!!
    private var _progressLayout: SeekbarTextBinding? = null
    private val progressLayout get() = _progressLayout!!
    
    // ViewModel
    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Scoped to this fragment, but its factory takes the store of the activity-scoped
     * EditViewModel.
     */
    private val previewModel: EffectGroupPreviewModel by viewModels {
        StoreViewModelFactory(editViewModel.getStore())
    }
    
    // Loading 对话框
    private var loadingDialog: LoadingDialog? = null
    
    /**
     * restoreState runs once per fragment instance, before any view exists, so the model holds the
     * data by the time observers attach in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加载arguments中的数据
        previewModel.restoreState(arguments)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Any running download is cancelled and the dialog is dismissed, so neither outlives the
        // view whose bindings are cleared next.
        previewModel.cancelDownload()
        loadingDialog?.dismiss()
        loadingDialog = null
        _binding = null
        _progressLayout = null
    }
    
    override fun onPause() {
        super.onPause()
        previewModel.pausePlayback()
    }
    
    override fun onResume() {
        super.onResume()
        previewModel.startPlayback()
        // After restarting playback, the progress display is brought back in line with the player,
        // since it may have changed while paused.
        previewModel.resyncPosition()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 绑定视图
        bindViews(view)
        
        // 初始化各个组件
        initSeekBar()
        // These run after bindViews because every one of them reads binding or progressLayout.
        initPlayButton()
        initViewModel()
        initUseButton()
        initTitleBar()
        
        // 显示Loading
        showVideoLoading()
    }
    
    /**
     * 绑定视图
     */
    private fun bindViews(view: View) {
        _binding = EffectGroupDetailBinding.bind(view)
        // The seek bar row has its own binding, found by id inside the fragment's view.
        _progressLayout = SeekbarTextBinding.bind(view.findViewById(R.id.progress_layout))
    }
    
    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        binding.titleBar.setLeftBtnClickListener(ClickThrottleListener {
            // Passes this fragment's class so the action names which detail page to close.
            editViewModel.dispatch(CloseTopDetailAction(EffectGroupPreviewFragment::class.java))
        })
    }
    
    /**
     * 初始化应用按钮
     */
    private fun initUseButton() {
        binding.effectGroupUse.setOnClickListener(ClickThrottleListener {
            previewModel.loadSelectedMaterial()
        })
    }
    
    /**
     * 初始化播放按钮
     */
    private fun initPlayButton() {
        // A tap pauses when playing. Otherwise it starts playback only if loading has completed
        // and the network is connected. resyncPosition runs in the non-playing branch even when
        // playback did not start.
        binding.videoView.setOnClickListener { view ->
            if (previewModel.isPlaying()) {
                previewModel.pausePlayback()
            } else {
                // Null until the first state arrives. The == true test then fails, and the tap
                // only resyncs.
                val loadingState = previewModel.loadingStateLiveData.value
                if (loadingState?.isCompleted == true) {
                    if (!NetworkUtil.isNetworkConnected(requireContext())) {
                        ToastUtils.showCenterToast(requireContext(), getString(R.string.network_error))
                    } else {
                        previewModel.startPlayback()
                    }
                }
                previewModel.resyncPosition()
            }
            ClickTracker.getInstance().onViewClicked(view)
        }
    }
    
    /**
     * 初始化进度条
     */
    private fun initSeekBar() {
        progressLayout.progressLayout.apply {
            // The bar's range is 0..100000, and the progress later passed to seekTo comes from
            // this bar.
            setMax(100000)
            seekCallback = object : SeekbarTextLayout.SeekCallback {
                override fun onProgressChanged(progress: Long) {}
                override fun onStartTracking(progress: Long) {
                    // onProgressChanged does nothing, so the drag position is acted on only when
                    // tracking stops.
                    previewModel.suppressProgress = true
                }
                // The seeking flag stays set until after seekTo and resyncPosition have run.
                override fun onStopTracking(progress: Long) {
                    previewModel.seekTo(progress)
                    previewModel.resyncPosition()
                    previewModel.suppressProgress = false
                }
            }
        }
    }
    
    /**
     * 初始化ViewModel观察者
     */
    private fun initViewModel() {
        previewModel.apply {
            // 观察数据变化
            selectedMaterialLiveData.observe(viewLifecycleOwner) { effectCategory ->
                bindEffectGroupInfo(effectCategory)
            }
            
            // Seeking is enabled or disabled to match the model's prepared flag.
            preparedLiveData.observe(viewLifecycleOwner) { canSeek ->
                progressLayout.progressLayout.setSeekEnable(canSeek)
            }
            
            // Each emission is destructured into progress and duration and shown together.
            progressLiveData.observe(viewLifecycleOwner) { (progress, duration) ->
                progressLayout.progressLayout.setProgressAndDuration(progress, duration)
            }
            
            playingLiveData.observe(viewLifecycleOwner) { playingLive ->
                updatePlayState(playingLive)
            }
            
            loadingStateLiveData.observe(viewLifecycleOwner) { state ->
                handleLoadingState(state)
            }
            
            downloadResultLiveData.observe(viewLifecycleOwner) { resource ->
                handleDownloadResult(resource)
            }
        }
    }
    
    /**
     * 显示视频Loading
     */
    private fun showVideoLoading() {
        // The spinner is started here at the end of onViewCreated. Only handleLoadingState stops
        // it, for statuses 1, 3 and 4.
        binding.videoLoadingView.setScaleMode(1)
        binding.videoLoadingView.applyWhiteLoading()
    }
    
    /**
     * 隐藏视频Loading
     */
    private fun hideVideoLoading() {
        binding.videoLoadingView.stopLoading()
    }
    
    /**
     * 淡出占位符
     */
    private fun fadeOutPlaceholder() {
        val placeholderView = binding.placeholderView
        // Waits 300 ms, then fades alpha to 0 over 300 ms, so the cover is gone about 600 ms after
        // loading ends. The view stays in the layout with zero alpha.
        placeholderView.postDelayed({
            placeholderView.animate()
                .alpha(0F)
                .setDuration(300)
                .start()
        }, 300)
    }
    
    /**
     * 处理加载状态
     */
    private fun handleLoadingState(state: VideoLoadingState) {
        // Statuses 1 and 3 are handled alike. Status 2 only toasts and leaves the spinner running.
        // Status 4 also stops the spinner and shows the play button. Any other status is ignored.
        when (state.status) {
            1 -> {
                // Loading end
                hideVideoLoading()
                fadeOutPlaceholder()
            }
            3 -> {
                // Loading end
                hideVideoLoading()
                fadeOutPlaceholder()
            }
            2 -> {
                // Network error
                ToastUtils.showCenterToast(requireContext(), getString(R.string.network_error))
            }
            4 -> {
                // Error, show the play button again
                ToastUtils.showCenterToast(requireContext(), getString(R.string.network_error))
                binding.playBtn.visibility = View.VISIBLE
                hideVideoLoading()
            }
        }
    }
    
    /**
     * 处理下载结果
     */
    private fun handleDownloadResult(resource: Resource<EffectGroupWrapper>?) {
        // A null resource is ignored.
        resource ?: return
        when (resource.status) {
            1 -> {
                // 显示加载对话框
                showLoadingDialog()
            }
            0 -> {
                // 关闭加载对话框
                loadingDialog?.dismiss()
                
                // The dialog closes even if data is null, and in that case nothing is applied.
                resource.data?.let { effectGroup ->
                    previewModel.applyDownloadResult(editViewModel, effectGroup)
                }
            }
            2 -> {
                ToastUtils.showToastRes(context, R.string.download_effect_group_failed)
                loadingDialog?.dismiss()
            }
        }
    }
    
    /**
     * 显示加载对话框
     */
    private fun showLoadingDialog() {
        // Each status-1 result builds a new dialog and stores it in loadingDialog. Its button
        // dismisses it and cancels the download, which would lead to a later result through
        // downloadResultLiveData.
        loadingDialog = LoadingDialog(context).apply {
            createDialog()
            setMessage(getString(R.string.effect_group_applying_tips))
            setButtonClickListener(ClickThrottleListener {
                dismiss()
                previewModel.cancelDownload()
            })
            show()
        }
    }
    
    /**
     * 更新播放状态
     */
    private fun updatePlayState(isPlaying: Boolean) {
        // 如果预览视频还未准备好，忽略播放状态更新
        if (!previewModel.isPrepared()) {
            // Before the video is prepared, playing changes leave the play button and screen-on
            // flag as they are.
            return
        }

        if (isPlaying) {
            binding.playBtn.visibility = View.GONE
            // The screen is kept on only while the preview plays.
            binding.rootView.keepScreenOn = true
        } else {
            binding.playBtn.visibility = View.VISIBLE
            binding.rootView.keepScreenOn = false
        }
    }
    
    /**
     * 绑定特效组信息
     */
    private fun bindEffectGroupInfo(effectCategory: EffectCategory) {
        // 设置标题和描述
        binding.effectGroupTitle.text = effectCategory.name
        // Turns the two-character sequence backslash-n into a real line break. For example, the
        // text A\nB is shown as A and B on two lines.
        binding.effectGroupDesc.text = effectCategory.desc.replace("\\n", "\n")
        
        // 加载视频
        previewModel.prepare(
            context = requireContext(),
            url = effectCategory.previewVideoUrl,
            playerVideoView = binding.videoView,
            play = true
        )
        
        // 加载占位图
        ImageLoader.load(requireContext(), effectCategory.coverUrl)
            .into(binding.placeholderView)
    }
}

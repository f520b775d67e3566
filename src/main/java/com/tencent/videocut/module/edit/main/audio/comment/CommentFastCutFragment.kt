package com.tencent.videocut.module.edit.main.audio.comment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.caption.download.CaptionData
import app.core.editor.module.edit.databinding.FragmentCommentFastCutBinding
import app.edit.core.StringResources
import app.edit.viewmodel.ReducerViewModelFactory
import app.thread.MainThreadDispatcher
import app.util.ClickThrottleListener
import asr.callback.AsrCallback
import caption.CaptionListener
import com.tencent.logger.Logger
import com.tencent.vcut.R
import com.tencent.videocut.module.edit.main.EditViewModel
import video.report.api.ui.base.BaseFragment

/**
 * 解说快剪页面：识别选中音频的字词，删除选中的字词段落，确认后合成为一条音频，取消则恢复原音频
 */
class CommentFastCutFragment : BaseFragment(R.layout.fragment_comment_fast_cut) {

    private var binding: FragmentCommentFastCutBinding? = null
    private val captionAdapter = CaptionListAdapter()

    private val editViewModel: EditViewModel by activityViewModels()
    private val viewModel: CommentFastCutViewModel by viewModels { ReducerViewModelFactory(editViewModel.store) }

    companion object {
        private const val TAG = "CommentFastCutFragment"
    }

    // Recognition reports from worker threads; the list and the view model's state change on the main thread.
    private val asrCallback = object : AsrCallback {
        override fun onComplete() {
        }

        override fun onProgress(progress: Int) {
            MainThreadDispatcher.runOnMainThread {
                binding?.tvStatus?.text = "${getString(StringResources.recognize_caption)} $progress%"
            }
        }

        override fun onResult(captionDataList: List<CaptionData>) {
            MainThreadDispatcher.runOnMainThread {
                val items = with(viewModel) { captionDataList.toCaptionItems() }
                binding?.tvStatus?.text = ""
                captionAdapter.submitList(items)
            }
        }

        override fun onFailed(errorCode: Int, errorMsg: String) {
            Logger.e(TAG, "caption fetch failed, errCode = $errorCode, errMsg = $errorMsg")
            MainThreadDispatcher.runOnMainThread {
                binding?.tvStatus?.setText(StringResources.text_sticker_recognition_failed)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCommentFastCutBinding.bind(view)
        this.binding = binding
        initViews(binding)
        viewModel.captionReady.observe(viewLifecycleOwner) { ready ->
            binding.tvDelete.isEnabled = ready
            binding.cbMultipleSelect.isEnabled = ready
        }
        binding.tvStatus.setText(StringResources.recognize_caption)
        viewModel.startCaptionFetch(requireContext(), asrCallback)
    }

    private fun initViews(binding: FragmentCommentFastCutBinding) {
        binding.rvCaptions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCaptions.adapter = captionAdapter
        captionAdapter.setListener(object : CaptionListener {
            override fun onSeek(position: Long) {
                // Caption positions are relative to the start of the audio.
                val audioStart = viewModel.getCurrentAudio()?.startTimeInTimeline ?: 0L
                viewModel.playerRepository.seekTime.value = audioStart + position
            }
        })
        binding.cbMultipleSelect.setOnCheckedChangeListener { _, checked ->
            captionAdapter.submitList(captionAdapter.currentList.map { it.copy(isMultipleMode = checked, isSelected = false) })
        }
        binding.tvDelete.setOnClickListener(ClickThrottleListener {
            val selected = captionAdapter.currentList.filter { it.isSelected }
            if (selected.isNotEmpty()) {
                viewModel.removeCaptions(selected)
                captionAdapter.submitList(captionAdapter.currentList - selected)
            }
        })
        binding.tvConfirm.setOnClickListener(ClickThrottleListener {
            binding.tvConfirm.isEnabled = false
            viewModel.compositeAudios(object : CommentFastCutViewModel.ExportListener {
                override fun onFinish(audioPath: String) {
                    MainThreadDispatcher.runOnMainThread {
                        // An empty path means the compositing failed: the captions' audios stay as they are.
                        if (audioPath.isNotEmpty()) {
                            viewModel.dispatchCompositing(audioPath)
                        }
                        viewModel.navigateToFragment()
                    }
                }
            })
        })
        binding.tvCancel.setOnClickListener(ClickThrottleListener {
            viewModel.abandonCaptionModify()
            viewModel.navigateToFragment()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cancelTasks()
        binding = null
    }
}

/*
 * Turns the selected-media screen into the last step of video-to-text: the next button gets a new
 * label and sends the picked items to a view model shared across the activity.
 */
package com.tencent.videocut.picker.fragment

import androidx.fragment.app.activityViewModels
import com.tencent.videocut.utils.ResourceUtil as ResourceUtils
import app.base.videocut.picker.R
import app.shared.editor.picker.viewmodel.text.VideoToTextViewModel
import com.tencent.videocut.utils.DebounceClickListener

class VideoToTextSelectedFragment : SelectedMediaFragment() {
    /**
     * Scoped to the activity, so the submitted list goes to the same instance that other screens
     * in that activity read.
     */
    private val viewModel by activityViewModels<VideoToTextViewModel>()
    override fun initUI() {
        super.initUI()
        binding.apply {
            tvGoNext.setOnClickListener(DebounceClickListener {
                // Only each entry's data is sent, in the order getSelectedList returns it.
                viewModel.submitMediaList(selectViewModel.getSelectedList().map { it.data })
            })
            tvGoNext.text = ResourceUtils.getString(root.context, R.string.video_to_text_btn)
        }
    }
}

/*
 * Runs a one-shot media swap in the template editor. On attach, the view model starts a replace
 * under request code 1. The picked list comes back through onActivityResult, and its first
 * MediaData goes to replaceMedia. Any other outcome dispatches a close action for this fragment
 * class.
 */
package com.tencent.videocut.template.edit.main.media.replace

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import video.report.api.ui.base.BaseFragment
import app.res4.MediaData
import app.edit.action.CloseBottomDetailAction
import app.template.viewmodel.StoreOnlyViewModelFactory
import com.tencent.videocut.template.edit.main.TemplateEditViewModel

/**
 * Starts replacing the selected media when attached and closes itself
 * when nothing is selected or no media was picked.
 */
class MediaReplaceFragment : BaseFragment() {
    private val templateEditViewModel by activityViewModels<TemplateEditViewModel>()

    /**
     * The factory is given the activity-scoped store, so this view model reads and dispatches
     * against the same state as the editor.
     */
    private val mediaReplaceViewModel: MediaReplaceViewModel by viewModels {
        StoreOnlyViewModelFactory(
            templateEditViewModel.store
        )
    }

    private fun openMediaPicker() {
        // Uses this fragment's class as the key of the close action, for both the no-selection and
        // the no-result paths.
        mediaReplaceViewModel.dispatch(CloseBottomDetailAction(this@MediaReplaceFragment::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_MEDIA_REPLACE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getParcelableArrayListExtra<MediaData>("media_list")?.also { mediaList ->
                    if (mediaList.isNotEmpty()) {
                        // Only the first item is used, and the return skips the close dispatch
                        // below.
                        mediaReplaceViewModel.replaceMedia(mediaList[0])
                        return
                    }
                }
            }
            // cancel, end
            openMediaPicker()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!mediaReplaceViewModel.jumpToReplaceMedia(REQUEST_CODE_MEDIA_REPLACE)) {
            openMediaPicker()
        }
    }

    companion object {
        const val REQUEST_CODE_MEDIA_REPLACE = 1
    }
}

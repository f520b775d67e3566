/*
 * Extracts the audio track from the currently selected video clip as soon as the view is created,
 * then closes itself. It first looks up the selected clip's source file path on the main timeline,
 * then among the picture-in-picture clips. It hands that path to the view model and observes the
 * results. Progress updates a lazily built loading dialog. Failure, success or cancelling all
 * dismiss the dialog and dispatch a close action.
 */
package com.tencent.videocut.module.edit.main.cut.separateaudio

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.logger.Logger
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.cut.separateaudio.viewmodel.SeparateAudioViewModel
import app.config2.GlobalContext
import common.core.app.framework.store.action.CloseFragmentAction
import common.core.app.module.edit.R
import common.core.app.module.edit.factory.SeparateAudioViewModelFactory
import common.core.app.module.edit.main.cut.separate.result.ExtractResult
import common.core.app.utils.pip.PipModelUtil
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment
import app.ui.dialog.LoadingDialog
import app.feedback.util.ToastUtil

class SeparateAudioFragment : BaseFragment(R.layout.fragment_blank) {

    companion object {
        private const val TAG = "SeparateAudioFragment"
    }

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * The factory takes the store of the activity-scoped EditViewModel, so actions dispatched here
     * reach the same store as the editor.
     */
    private val separateAudioViewModel: SeparateAudioViewModel by viewModels {
        SeparateAudioViewModelFactory(editViewModel.store)
    }

    /**
     * Built on first use by getLoadingDialog and reused afterwards.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startExtractAudio(view.context)
    }

    private fun dispatchClose() {
        separateAudioViewModel.dispatch(
            CloseFragmentAction(
                SeparateAudioFragment::class.java
            )
        )
    }

    /**
     * Returns null while the fragment has no context. Otherwise it creates the dialog once, so
     * show, dismiss and updateMessage all act on one instance.
     */
    private fun getLoadingDialog(): LoadingDialog? {
        val ctx = context ?: return null
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(ctx).apply {
                setup()
                // Cancelling stops the extraction, hides the dialog and closes the fragment, then
                // reports the click.
                setCancelClickListener { v ->
                    separateAudioViewModel.cancelExtract()
                    dismiss()
                    dispatchClose()
                    ClickReporter.getInstance().click(v)
                }
                val recognitionTitle =
                    GlobalContext.getContext().getString(R.string.extract_loading_title)
                setTitle(recognitionTitle)
            }
        }
        return loadingDialog
    }

    private fun startExtractAudio(context: Context) {
        // Null when nothing is selected; then neither lookup below can yield a path.
        val clipId = separateAudioViewModel.selectOnce { it.selectState.selectedClip() }?.clipId()
        var started = false
        val path = separateAudioViewModel.selectOnce {
            it.timeline.mediaClips
        }.find {
            it.resource?.uuid == clipId
        }?.resource?.orgRes?.path
        if (path != null) {
            started = true
            extractAudio(context, path)
        } else {
            // Fallback: picture-in-picture clips are matched through PipModelUtil.getClipId
            // instead of the resource uuid.
            val path2 = separateAudioViewModel.selectOnce {
                it.timeline.pips
            }.find {
                PipModelUtil.getClipId(it) == clipId
            }?.mediaClip?.resource?.orgRes?.path
            if (path2 != null) {
                started = true
                extractAudio(context, path2)
            }
        }
        // Reached when neither list gave a path; logs an error and closes without showing the
        // dialog.
        if (!started) {
            Logger.e(TAG, "分离原声错误，没有选中的视频")
            dispatchClose()
        }
    }

    private fun extractAudio(context: Context, path: String) {
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed. The
        // observer is registered before the dialog is shown.
        separateAudioViewModel.startExtract(context, path).observe(viewLifecycleOwner) {
            handleExtractResult(it)
        }
        getLoadingDialog()?.show()
    }

    private fun handleExtractResult(result: ExtractResult) {
        // A failed result is checked before a finished one; any other result counts as progress.
        when {
            result.isFailed -> {
                getLoadingDialog()?.dismiss()
                ToastUtil.showToast(context, R.string.extract_error, Toast.LENGTH_LONG)
                dispatchClose()
            }
            result.isFinished -> {
                getLoadingDialog()?.dismiss()
                val path = result.resultPath()
                // Passes the output path to the view model before the close action is dispatched.
                separateAudioViewModel.handleExtractAudioSuccess(path ?: "")
                dispatchClose()
            }
            else -> {
                getLoadingDialog()?.updateMessage(result.progressText)
            }
        }
    }
}

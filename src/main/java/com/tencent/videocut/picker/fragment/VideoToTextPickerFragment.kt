/*
 * Video-to-text variant of the media picker: it supplies VideoToTextSelectedFragment and reacts to
 * the activity-scoped VideoToTextViewModel. The loading LiveData shows or drops a single reusable
 * loading dialog. That dialog's button cancels recognition through ClipClickListener, and a false
 * recognizeResult shows a failure toast. On view creation it also tries to show a one-time guide
 * on the view of the PickerTopFragment.
 */
package com.tencent.videocut.picker.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.tencent.guide.GuideBuilder
import com.tencent.videocut.lib.once.Once
import app.ui.dialog.LoadingDialog
import app.feedback.util.ToastUtil
import app.shared.editor.picker.R
import app.shared.editor.picker.guide.GuideStyle
import app.shared.editor.picker.viewmodel.text.VideoToTextViewModel
import com.tencent.report.sdk.event.collect.ClickReporter

class VideoToTextPickerFragment : MediaPickerFragment() {
    private val viewModel: VideoToTextViewModel by activityViewModels()
    private var loadingDialog: LoadingDialog? = null

    override fun createSelectedFragment(): SelectedFragment {
        return VideoToTextSelectedFragment()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            toggleLoading(it)
        }
        viewModel.recognizeResult.observe(viewLifecycleOwner) {
            // recognizeResult holds a nullable Boolean, so only an explicit false toasts; null and
            // true are ignored.
            if (it == false) {
                ToastUtil.show(binding.root.context, R.string.fetch_caption_failed)
            }
        }
    }

    /**
     * The dialog is built lazily and reused while loading stays true. It is dropped on false, so
     * the next true builds a fresh one.
     */
    private fun toggleLoading(show: Boolean) {
        if (show) {
            val dialog = loadingDialog ?: createLoadingDialog()
            dialog.show()
            loadingDialog = dialog
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    private fun createLoadingDialog(): LoadingDialog {
        val dialog = LoadingDialog(context)
        dialog.createDialog()
        dialog.setButtonClickListener(ClipClickListener(dialog, this))
        val text = getString(R.string.text_sticker_recognizing)
        dialog.setMessage(text)
        return dialog
    }

    /**
     * Recognition is cancelled before dismissing. Clearing loadingDialog keeps a later
     * toggleLoading(false) from dismissing this dialog again.
     */
    private fun dismissLoading(loading: LoadingDialog) {
        viewModel.cancelRecognize()
        loading.dismiss()
        loadingDialog = null
    }

    /**
     * Dismissed with the view so the dialog does not stay on screen after the fragment's view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        showGuide()
    }

    private fun showGuide() {
        // No guide is shown if no fragment has this tag, if it is not a PickerTopFragment, or if
        // its view is null.
        val ft = parentFragmentManager.findFragmentByTag("main_fragment_tag")
        val topFragment = ft as? PickerTopFragment
        topFragment?.apply {
            val container = topFragment.view ?: return@apply
            // The guide shows only when Once.shouldShow returns true for this key, and the key is marked
            // right after.
            if (Once.shouldShow(1, "has_show_video_to_text_tab")) {
                // Posted so the guide targets the container after it has been laid out.
                container.post {
                    val builder = GuideBuilder()
                    builder.setTargetView(container)
                    builder.setAlpha(0)
                    builder.setAutoDismiss(true)
                    builder.setHighTargetCorner(true)
                    builder.setEnterAnimationId(R.anim.guide_alpha_in_animation)
                    builder.setExitAnimationId(R.anim.guide_alpha_out_animation)
                    builder.addComponent(GuideStyle(0))
                    builder.setOnVisibilityChangedListener(VideoToTextGuideListener())
                    val guide = builder.createGuide()
                    guide.show(this@VideoToTextPickerFragment.requireActivity())
                }
                // Runs synchronously, before the posted block builds and shows the guide.
                Once.recordTimes(1, "has_show_video_to_text_tab", true)
            }
        }
    }

    /**
     * Keeps the dialog and fragment so a button click cancels recognition, dismisses that dialog
     * and then reports the click.
     */
    internal class ClipClickListener(private val loading: LoadingDialog, private val fragment: VideoToTextPickerFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.dismissLoading(loading)
            ClickReporter.instance().report(v)
        }

    }
}

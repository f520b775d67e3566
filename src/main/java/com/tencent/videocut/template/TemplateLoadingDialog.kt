/*
 * A full-screen loading dialog for template rendering. It plays a looping PAG animation, shows a
 * percentage label and has a cancel button. The views exist only after onCreate, which also binds
 * the dialog page to ElementReporter and registers the cancel report. show restarts the animation,
 * and dismiss stops it after reporting the cancel again with the latest progress. Pressing cancel
 * calls cancel() and then reports the click to ClickTracker.
 */
package com.tencent.videocut.template

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import app.template.ui.binding.ProgressDialogBinding
import app.report2.TemplateReporter
import app.report7.ElementReporter
import app.main.report.sdk.api.widget.dialog.ThemedDialog
import video.report.api.ClickTracker

class TemplateLoadingDialog(context: Context) : ThemedDialog(context, R.style.TemplateLoadingDialog) {


    private var binding: ProgressDialogBinding? = null

    private var message: CharSequence = ""
    private var progress = 0

    private var maxValue: Int = DEFAULT_MAX

    val max: Int
        get() {
            return maxValue
        }

    init {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding?.rootView)
        binding?.btnCancel?.setOnClickListener { view ->
            cancel()
            ClickTracker.getInstance().onViewClicked(view)
        }
        // Loads the animation from the app's assets and starts it as soon as the content view is
        // set.
        binding?.loadingView?.setAssetsPath("recommend_template_loading.pag")
        binding?.loadingView?.play()
        binding?.loadingView?.setRepeatCount(0)
        // Runs after inflation, because the report needs btnCancel to exist.
        initReport()
    }

    private fun initReport() {
        ElementReporter.bindDialogPage(this)
        binding?.btnCancel?.let {
            // Reports with the progress value held when the dialog is created.
            TemplateReporter.reportRenderCancel(it, progress)
        }
    }

    fun setMax(max: Int): TemplateLoadingDialog {
        this.maxValue = max
        return this
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        // Only the text label is updated. This layout has no progress bar to drive.
        binding?.tvProgress?.text = "${this.progress}%"
    }

    override fun show() {
        if (isShowing) {
            return
        }
        super.show()
        // Restarts the animation on each fresh show, because dismiss stops it.
        binding?.loadingView?.play()
    }

    override fun dismiss() {
        // The report is sent before the views are torn down, carrying the last progress set
        // through setProgress.
        binding?.btnCancel?.let {
            TemplateReporter.reportRenderCancel(it, progress)
        }
        binding?.loadingView?.stop()
        super.dismiss()
    }

    companion object {
        const val DEFAULT_MAX = 100
    }
}

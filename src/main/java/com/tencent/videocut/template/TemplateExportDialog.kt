/*
 * A full-screen progress dialog for template export. It shows a percentage label, a progress bar
 * and a cancel button, and touches outside it do not dismiss it. The view binding exists only
 * after onCreate, so the setters write to the views only once the dialog has been created.
 * Pressing cancel cancels the dialog first and then reports the click to ClickTracker.
 */
package com.tencent.videocut.template

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import app.template.ui.binding.ExportDialogBinding
import app.main.report.sdk.api.widget.dialog.ThemedDialog
import video.report.api.ClickTracker

class TemplateExportDialog(context: Context) : ThemedDialog(context, R.style.TemplateLoadingDialog) {

    private var binding: ExportDialogBinding? = null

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
        // Until this runs, binding is null, and setProgress only records the number without
        // touching any view.
        binding = ExportDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding?.rootView)
        binding?.btnCancel?.setOnClickListener { view ->
            cancel()
            ClickTracker.getInstance().onViewClicked(view)
        }
    }

    /**
     * Returns the dialog itself so the call can be chained, for example setMax(100).show().
     */
    fun setMax(max: Int): TemplateExportDialog {
        this.maxValue = max
        return this
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        // The label shows the raw integer followed by a percent sign, so setProgress(42) displays
        // "42%".
        binding?.tvProgress?.text = "${this.progress}%"
        binding?.progress?.progress = this.progress
    }

    override fun show() {
        // A second show while the dialog is visible returns early instead of showing it again.
        if (isShowing) {
            return
        }
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        const val DEFAULT_MAX = 100
    }
}
